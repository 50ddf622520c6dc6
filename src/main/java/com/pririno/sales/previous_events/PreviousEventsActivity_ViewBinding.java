/*
 * Binds the previous-events screen's views to the activity's fields: spinners, list, progress
 * bars, the root layout and the clickable views. Taps on the drawer icon, the state text, the unit
 * text and the search icon all go to the one target.onClick, which has to tell them apart by view.
 * Each clickable view is also kept in its own field here, so that unbind can remove its listener
 * once the target's fields are cleared.
 */
package com.pririno.sales.previous_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.pririno.sales.R;

public class PreviousEventsActivity_ViewBinding implements Unbinder {
  private PreviousEventsActivity target;

  /**
   * Each of these four fields holds a view whose click listener is set in the constructor. unbind
   * uses them to detach those listeners.
   */
  private View viewImgDrawer;

  private View viewTxtState;

  private View viewTxtUnit;

  private View viewImgSearch;

  @UiThread
  public PreviousEventsActivity_ViewBinding(PreviousEventsActivity target) {
    // The activity's decor view is the lookup root, so this needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousEventsActivity_ViewBinding(final PreviousEventsActivity target, View source) {
    this.target = target;

    View view;
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth, "field 'spnMonth'", Spinner.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.progressBarSI = Utils.findRequiredViewAsType(source, R.id.progressBarSI, "field 'progressBarSI'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    // Both a field and a click target. The same found view is cast for the field and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    viewImgDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'onClick'");
    target.txtState = Utils.castView(view, R.id.txtState, "field 'txtState'", TextView.class);
    viewTxtState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUnit, "field 'txtUnit' and method 'onClick'");
    target.txtUnit = Utils.castView(view, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    viewTxtUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Butter Knife checks the cast against the library spinner class, so the layout view with this
    // id must be a SearchableSpinner.
    target.spnSI = Utils.findRequiredViewAsType(source, R.id.spnSI, "field 'spnSI'", SearchableSpinner.class);
    target.spnFY = Utils.findRequiredViewAsType(source, R.id.spnFY, "field 'spnFY'", Spinner.class);
    // This view only has a click binding and has no field on the activity. viewImgSearch is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
    viewImgSearch = view;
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
    PreviousEventsActivity target = this.target;
    // Calling unbind again after a first unbind throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnMonth = null;
    target.rvReport = null;
    target.txtError = null;
    target.progressBarSI = null;
    target.progressBarUnit = null;
    target.progressBarState = null;
    target.llRoot = null;
    target.imgDrawer = null;
    target.txtState = null;
    target.txtUnit = null;
    target.spnSI = null;
    target.spnFY = null;

    // Listeners are removed from the kept views, not from the activity's fields, which have
    // already been set to null above.
    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
    viewTxtState.setOnClickListener(null);
    viewTxtState = null;
    viewTxtUnit.setOnClickListener(null);
    viewTxtUnit = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
