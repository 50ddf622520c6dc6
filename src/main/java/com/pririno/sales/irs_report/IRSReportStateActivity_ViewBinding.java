/*
 * Wires an IRSReportStateActivity to its layout by looking up each view id, storing the views in
 * the activity's fields, and routing clicks on the drawer icon, the state label and the search
 * icon to the activity's onClick. The constructor does all lookups at once. unbind reverses them
 * by nulling the activity's fields and detaching the three click listeners. The activity's content
 * view must already be set when binding starts, and unbind may run only once per binding.
 */
package com.pririno.sales.irs_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Butter Knife Unbinder for one activity instance. It holds the activity plus the three clickable
 * views so their listeners can be removed later.
 */
public class IRSReportStateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private IRSReportStateActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View imgDrawerView;

  private View txtStateView;

  private View imgSearchView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * view tree. Call it after setContentView, or the required lookups fail.
   */
  public IRSReportStateActivity_ViewBinding(IRSReportStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source. Binding then stops at the first
   * missing view, and the fields already assigned keep their values.
   */
  public IRSReportStateActivity_ViewBinding(final IRSReportStateActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that names the missing field and
    // method.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the same kind of message if
    // the layout declares another widget type.
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run. All three clickable views forward to the single target.onClick, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is stored as a plain View, so no type check is done on it.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.spnYear = Utils.findRequiredViewAsType(source, R.id.spnYear, "field 'spnYear'", Spinner.class);
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth, "field 'spnMonth'", Spinner.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp1Lead = Utils.findRequiredViewAsType(source, R.id.llComp1Lead, "field 'llComp1Lead'", LinearLayout.class);
    target.llComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp1LeadPer, "field 'llComp1LeadPer'", LinearLayout.class);
    target.llComp2Lead = Utils.findRequiredViewAsType(source, R.id.llComp2Lead, "field 'llComp2Lead'", LinearLayout.class);
    target.llComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp2LeadPer, "field 'llComp2LeadPer'", LinearLayout.class);
    target.llComp3Lead = Utils.findRequiredViewAsType(source, R.id.llComp3Lead, "field 'llComp3Lead'", LinearLayout.class);
    target.llComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp3LeadPer, "field 'llComp3LeadPer'", LinearLayout.class);
    target.llComp4Lead = Utils.findRequiredViewAsType(source, R.id.llComp4Lead, "field 'llComp4Lead'", LinearLayout.class);
    target.llComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp4LeadPer, "field 'llComp4LeadPer'", LinearLayout.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp1Lead = Utils.findRequiredViewAsType(source, R.id.txtComp1Lead, "field 'txtComp1Lead'", TextView.class);
    target.txtComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp1LeadPer, "field 'txtComp1LeadPer'", TextView.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.txtComp2Lead = Utils.findRequiredViewAsType(source, R.id.txtComp2Lead, "field 'txtComp2Lead'", TextView.class);
    target.txtComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp2LeadPer, "field 'txtComp2LeadPer'", TextView.class);
    target.txtComp3Lead = Utils.findRequiredViewAsType(source, R.id.txtComp3Lead, "field 'txtComp3Lead'", TextView.class);
    target.txtComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp3LeadPer, "field 'txtComp3LeadPer'", TextView.class);
    target.txtComp4Lead = Utils.findRequiredViewAsType(source, R.id.txtComp4Lead, "field 'txtComp4Lead'", TextView.class);
    target.txtComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp4LeadPer, "field 'txtComp4LeadPer'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
    // txtState is both a bound field and a click source, like imgDrawer, so the found view is
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'onClick'");
    target.txtState = Utils.castView(view, R.id.txtState, "field 'txtState'", TextView.class);
    txtStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    // imgSearch has no field in the activity; this reference is the only one kept, and it exists
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call therefore throws instead of running again.
    IRSReportStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field the constructor assigned lets the views be released while the activity
    // object lives on. A field added to the constructor needs a matching line here.
    target.imgDrawer = null;
    target.llRoot = null;
    target.rvReport = null;
    target.txtError = null;
    target.spnYear = null;
    target.spnMonth = null;
    target.llComp4 = null;
    target.llComp3 = null;
    target.llComp2 = null;
    target.llComp1 = null;
    target.llComp1Lead = null;
    target.llComp1LeadPer = null;
    target.llComp2Lead = null;
    target.llComp2LeadPer = null;
    target.llComp3Lead = null;
    target.llComp3LeadPer = null;
    target.llComp4Lead = null;
    target.llComp4LeadPer = null;
    target.txtComp4 = null;
    target.txtComp3 = null;
    target.txtComp2 = null;
    target.txtComp1 = null;
    target.txtComp1Lead = null;
    target.txtComp1LeadPer = null;
    target.txtDB = null;
    target.txtComp2Lead = null;
    target.txtComp2LeadPer = null;
    target.txtComp3Lead = null;
    target.txtComp3LeadPer = null;
    target.txtComp4Lead = null;
    target.txtComp4LeadPer = null;
    target.txtTitle = null;
    target.toggleSwitch = null;
    target.txtState = null;
    target.progressBarState = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped. Without this, the views keep the activity reachable.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtStateView.setOnClickListener(null);
    txtStateView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
