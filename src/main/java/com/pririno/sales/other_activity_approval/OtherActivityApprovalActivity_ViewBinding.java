/*
 * Binds the approval screen's views to the activity's fields and sends taps on the drawer icon to
 * the activity's onClick. The constructor looks up each required view under the given root and
 * stores it in the target. It also keeps the drawer view so that unbind can clear both the fields
 * and the listener.
 */
package com.pririno.sales.other_activity_approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririno.sales.R;

public class OtherActivityApprovalActivity_ViewBinding implements Unbinder {
  private OtherActivityApprovalActivity target;

  private View viewImgDrawer;

  @UiThread
  public OtherActivityApprovalActivity_ViewBinding(OtherActivityApprovalActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivityApprovalActivity_ViewBinding(final OtherActivityApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.rvLeaveRequest = Utils.findRequiredViewAsType(source, R.id.rvLeaveRequest, "field 'rvLeaveRequest'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtLeaveCountMsg = Utils.findRequiredViewAsType(source, R.id.txtLeaveCountMsg, "field 'txtLeaveCountMsg'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    // Kept so that unbind can detach the listener after the target's field has been set to null.
    viewImgDrawer = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherActivityApprovalActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaveRequest = null;
    target.txtError = null;
    target.txtLeaveCountMsg = null;
    target.tabLayout = null;
    target.imgDrawer = null;

    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
  }
}
