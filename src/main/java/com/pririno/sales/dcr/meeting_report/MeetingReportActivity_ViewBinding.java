/*
 * Connects the views of the meeting report layout to fields of MeetingReportActivity and sends
 * clicks on six of them to the activity's single onClick method. The constructor finds each view
 * by id under a root view, casts it, and stores it on the activity. It also keeps its own
 * reference to each clickable view, so unbind can later detach that view's listener. unbind must
 * follow construction at most once: it nulls every field the constructor set, then removes the six
 * listeners.
 */
package com.pririno.sales.dcr.meeting_report;

import android.view.View;
import android.widget.Button;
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MeetingReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MeetingReportActivity target;

  /**
   * Held only so unbind can remove this view's click listener, like the five View fields below.
   */
  private View imgDrawerView;

  private View llFilterView;

  private View imgCloseView;

  private View txtFromDateView;

  private View txtToDateView;

  private View btnSubmitView;

  public MeetingReportActivity_ViewBinding(MeetingReportActivity target) {
    // The decor view roots the lookup at the whole window, so the activity's content view must
    // already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingReportActivity_ViewBinding(final MeetingReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source; the description string is used in that error
    // message to name the field and method.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener ignores a further click that arrives before the main thread's next
    // loop pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onClick, so the activity must tell the views apart
        // by the passed view, e.g. its id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call; a view of another type throws
    // instead of being stored.
    target.rvMeetingReport = Utils.findRequiredViewAsType(source, R.id.rvMeetingReport, "field 'rvMeetingReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    txtFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    txtToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", Spinner.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    // Users and clients use SearchableSpinner while the other selectors use plain Spinner; the
    // activity's field types must match the classes named here.
    target.spnUsers = Utils.findRequiredViewAsType(source, R.id.spnUsers, "field 'spnUsers'", SearchableSpinner.class);
    target.spnClient = Utils.findRequiredViewAsType(source, R.id.spnClient, "field 'spnClient'", SearchableSpinner.class);
    target.spnAgency = Utils.findRequiredViewAsType(source, R.id.spnAgency, "field 'spnAgency'", Spinner.class);
    target.spnBrand = Utils.findRequiredViewAsType(source, R.id.spnBrand, "field 'spnBrand'", Spinner.class);
    target.spnOutcome = Utils.findRequiredViewAsType(source, R.id.spnOutcome, "field 'spnOutcome'", Spinner.class);
    target.spnMeeting = Utils.findRequiredViewAsType(source, R.id.spnMeeting, "field 'spnMeeting'", Spinner.class);
    target.spnCallStatus = Utils.findRequiredViewAsType(source, R.id.spnCallStatus, "field 'spnCallStatus'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four progress bars, one each for the state, unit, user and client selectors, are bound by
    // name only; nothing here shows or hides them.
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarUser = Utils.findRequiredViewAsType(source, R.id.progressBarUser, "field 'progressBarUser'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    // The field name differs from the layout id bottom_sheet, so renaming either one needs a
    // change here.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingReportActivity target = this.target;
    // A second unbind on the same instance fails here rather than nulling fields on an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a retry after an exception below still hits
    // the guard above.
    this.target = null;

    target.imgDrawer = null;
    target.rvMeetingReport = null;
    target.txtError = null;
    target.llFilter = null;
    target.imgClose = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.spnState = null;
    target.spnUnit = null;
    target.spnUsers = null;
    target.spnClient = null;
    target.spnAgency = null;
    target.spnBrand = null;
    target.spnOutcome = null;
    target.spnMeeting = null;
    target.spnCallStatus = null;
    target.btnSubmit = null;
    target.progressBarState = null;
    target.progressBarUnit = null;
    target.progressBarUser = null;
    target.progressBarClient = null;
    target.layoutBottomSheet = null;

    // Listeners are removed through the saved views, not the activity's fields, because those
    // fields were just set to null.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtFromDateView.setOnClickListener(null);
    txtFromDateView = null;
    txtToDateView.setOnClickListener(null);
    txtToDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
