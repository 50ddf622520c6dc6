/*
 * Connects CirculationActivity to its layout. Each constructor finds the required views under a
 * root view, stores them in the activity's fields, and routes clicks on the drawer icon and on the
 * state, unit and edition labels to the activity's onClick. unbind reverses this by nulling the
 * activity's fields and detaching the four click listeners, and it may be called only once.
 */
package com.pririno.sales.circulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CirculationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CirculationActivity target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view.
   */
  private View imgDrawerView;

  private View txtStateView;

  private View txtUnitView;

  private View txtEditionView;

  @UiThread
  public CirculationActivity_ViewBinding(CirculationActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationActivity_ViewBinding(final CirculationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout, so a layout that drops a view breaks at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'onClick'");
    target.txtState = Utils.castView(view, R.id.txtState, "field 'txtState'", TextView.class);
    txtStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bars, the list and the error text are bound without click handling.
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtUnit, "field 'txtUnit' and method 'onClick'");
    target.txtUnit = Utils.castView(view, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    txtUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
    target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    txtEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarEdition = Utils.findRequiredViewAsType(source, R.id.progressBarEdition, "field 'progressBarEdition'", ProgressBar.class);
    target.rvCirculation = Utils.findRequiredViewAsType(source, R.id.rvCirculation, "field 'rvCirculation'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.llRoot = null;
    target.txtState = null;
    target.progressBarState = null;
    target.txtUnit = null;
    target.progressBarUnit = null;
    target.txtEdition = null;
    target.progressBarEdition = null;
    target.rvCirculation = null;
    target.txtError = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtStateView.setOnClickListener(null);
    txtStateView = null;
    txtUnitView.setOnClickListener(null);
    txtUnitView = null;
    txtEditionView.setOnClickListener(null);
    txtEditionView = null;
  }
}
