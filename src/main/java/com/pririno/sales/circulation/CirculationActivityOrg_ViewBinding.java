/*
 * Connects a CirculationActivityOrg to its layout: the constructor looks up the root, drawer icon,
 * tab strip and pager by id, stores them in the activity's fields, and sends drawer icon taps to
 * the activity's onClick. unbind undoes all of this once, clearing the fields and removing the
 * listener.
 */
package com.pririno.sales.circulation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririno.sales.R;
import com.pririno.sales.utils.CustomViewPager;

public class CirculationActivityOrg_ViewBinding implements Unbinder {
  private CirculationActivityOrg target;

  private View viewImgDrawer;

  @UiThread
  public CirculationActivityOrg_ViewBinding(CirculationActivityOrg target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationActivityOrg_ViewBinding(final CirculationActivityOrg target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    viewImgDrawer = view;
    // A debouncing listener passes taps on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationActivityOrg target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgDrawer = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The icon view is kept in a field so its listener can be removed here.
    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
  }
}
