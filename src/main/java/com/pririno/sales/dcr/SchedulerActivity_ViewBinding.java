/*
 * Binds the scheduler screen's layout views into fields of a SchedulerActivity and wires eight of
 * those views to the activity's single onClick method. The constructor looks up each required view
 * by id from a root view, casts it to the field's declared type, and for clickable ones stores the
 * view in a private field and attaches a debouncing listener. unbind reverses this: it clears
 * every view field on the activity, then removes the eight listeners. The binding must be
 * constructed after the layout exists and unbound at most once.
 */
package com.pririno.sales.dcr;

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

/**
 * Holds the activity while bound; the stored click views outlive the field assignments so their
 * listeners can be removed later.
 */
public class SchedulerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect a second
   * call.
   */
  private SchedulerActivity target;

  /**
   * Each ...ClickView field keeps a reference to a view that received a listener, so unbind can
   * detach it without going through the activity's fields, which it has already nulled.
   */
  private View imgDrawerClickView;

  private View imgPreviousMonthClickView;

  private View imgNextMonthClickView;

  private View llFilterClickView;

  private View imgCloseClickView;

  private View btnFilterSubmitClickView;

  private View imgWatchVideoClickView;

  private View imgCloseVideoClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the first required lookup fails.
   */
  public SchedulerActivity_ViewBinding(SchedulerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in this fixed order; if any id is absent or its view has the wrong class, Utils
   * throws and the remaining fields stay unassigned.
   */
  public SchedulerActivity_ViewBinding(final SchedulerActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when R.id.imgDrawer is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerClickView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind clears it; every clickable view here forwards to the same onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType is the one-step form of findRequiredView plus castView, used for
    // views that get no listener.
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgPreviousMonth, "field 'imgPreviousMonth' and method 'onClick'");
    target.imgPreviousMonth = Utils.castView(view, R.id.imgPreviousMonth, "field 'imgPreviousMonth'", ImageView.class);
    imgPreviousMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextMonth, "field 'imgNextMonth' and method 'onClick'");
    target.imgNextMonth = Utils.castView(view, R.id.imgNextMonth, "field 'imgNextMonth'", ImageView.class);
    imgNextMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txtCurrentDate, "field 'txtCurrentDate'", TextView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id: layoutBottomSheet is bound from
    // R.id.bottom_sheet.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", Spinner.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    // spnUsers and spnClient must be SearchableSpinner instances in the layout, while the other
    // spinners only need to be Spinner.
    target.spnUsers = Utils.findRequiredViewAsType(source, R.id.spnUsers, "field 'spnUsers'", SearchableSpinner.class);
    target.spnClient = Utils.findRequiredViewAsType(source, R.id.spnClient, "field 'spnClient'", SearchableSpinner.class);
    target.spnMeeting = Utils.findRequiredViewAsType(source, R.id.spnMeeting, "field 'spnMeeting'", Spinner.class);
    target.progressBarUser = Utils.findRequiredViewAsType(source, R.id.progressBarUser, "field 'progressBarUser'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilterSubmit, "field 'btnFilterSubmit' and method 'onClick'");
    target.btnFilterSubmit = Utils.castView(view, R.id.btnFilterSubmit, "field 'btnFilterSubmit'", Button.class);
    btnFilterSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
    target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
    imgWatchVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
    target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
    imgCloseVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the rest of the method still has
    // it.
    SchedulerActivity target = this.target;
    // A second unbind call finds the field already null and throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer refers to views after
    // unbinding.
    target.imgDrawer = null;
    target.rvCalendar = null;
    target.imgPreviousMonth = null;
    target.imgNextMonth = null;
    target.txtCurrentDate = null;
    target.rvEvents = null;
    target.llFilter = null;
    target.imgClose = null;
    target.layoutBottomSheet = null;
    target.spnState = null;
    target.spnUnit = null;
    target.spnUsers = null;
    target.spnClient = null;
    target.spnMeeting = null;
    target.progressBarUser = null;
    target.progressBarClient = null;
    target.progressBarUnit = null;
    target.progressBarState = null;
    target.txtError = null;
    target.btnFilterSubmit = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;

    // Removing each listener drops the captured activity reference from the view, then the stored
    // view reference itself is released.
    imgDrawerClickView.setOnClickListener(null);
    imgDrawerClickView = null;
    imgPreviousMonthClickView.setOnClickListener(null);
    imgPreviousMonthClickView = null;
    imgNextMonthClickView.setOnClickListener(null);
    imgNextMonthClickView = null;
    llFilterClickView.setOnClickListener(null);
    llFilterClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    btnFilterSubmitClickView.setOnClickListener(null);
    btnFilterSubmitClickView = null;
    imgWatchVideoClickView.setOnClickListener(null);
    imgWatchVideoClickView = null;
    imgCloseVideoClickView.setOnClickListener(null);
    imgCloseVideoClickView = null;
  }
}
