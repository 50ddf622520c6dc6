/*
 * Connects a ScrollingRecyclerActivity to the views in its layout and later disconnects them. The
 * constructor looks up each required view under source by id, checks its class and stores it on
 * the target. The drawer image also gets a click listener that forwards taps to target.onClick.
 * unbind then nulls every one of those fields and detaches that listener, so it must come after
 * construction and may run only once.
 */
package com.pririno.sales.scrolling_recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class ScrollingRecyclerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, which is what makes a
   * second unbind throw.
   */
  private ScrollingRecyclerActivity target;

  /**
   * Keeps the drawer view so unbind can still detach its click listener after target.imgDrawer has
   * been nulled.
   */
  private View view7f0a01e8;

  /**
   * Searches the activity window's decor view, so the content view must already be set; otherwise
   * the required-view lookups throw.
   */
  public ScrollingRecyclerActivity_ViewBinding(ScrollingRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrollingRecyclerActivity_ViewBinding(final ScrollingRecyclerActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01e8 = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners; each lookup also checks the view's class,
    // so an element of another type throws instead of being stored.
    target.your_rv_1 = Utils.findRequiredViewAsType(source, R.id.your_rv_1, "field 'your_rv_1'", RecyclerView.class);
    target.your_rv_column_header = Utils.findRequiredViewAsType(source, R.id.your_rv_column_header, "field 'your_rv_column_header'", RecyclerView.class);
    target.your_view_container = Utils.findRequiredViewAsType(source, R.id.your_view_container, "field 'your_view_container'", LinearLayout.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
    target.spnUrbanRural = Utils.findRequiredViewAsType(source, R.id.spnUrbanRural, "field 'spnUrbanRural'", Spinner.class);
    target.spnYear = Utils.findRequiredViewAsType(source, R.id.spnYear, "field 'spnYear'", Spinner.class);
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth, "field 'spnMonth'", Spinner.class);
    target.rlUrbanRural = Utils.findRequiredViewAsType(source, R.id.rlUrbanRural, "field 'rlUrbanRural'", RelativeLayout.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrollingRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind fails the check above
    // instead of nulling fields again.
    this.target = null;

    target.imgDrawer = null;
    target.your_rv_1 = null;
    target.your_rv_column_header = null;
    target.your_view_container = null;
    target.toggleSwitch = null;
    target.spnUrbanRural = null;
    target.spnYear = null;
    target.spnMonth = null;
    target.rlUrbanRural = null;
    target.llComp4 = null;
    target.llComp3 = null;
    target.llComp2 = null;
    target.llComp1 = null;
    target.txtComp4 = null;
    target.txtComp3 = null;
    target.txtComp2 = null;
    target.txtComp1 = null;

    // The listener is removed through the stored view because target.imgDrawer was already set to
    // null above.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
  }
}
