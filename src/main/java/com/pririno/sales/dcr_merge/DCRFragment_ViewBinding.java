/*
 * Connects DCRFragment's view fields to the views in its layout and routes taps on nine of those
 * views to the fragment's single onClick(View). unbind undoes all of it. The constructor looks up
 * each view by id in the given root, casts it to the field's type, and stores the clickable views
 * so their listeners can be removed later. unbind may run only once; after it, every bound field
 * of the fragment is null.
 */
package com.pririno.sales.dcr_merge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Binds one fragment instance. target becomes null after unbind, which is how a second unbind is
 * detected.
 */
public class DCRFragment_ViewBinding implements Unbinder {
  private DCRFragment target;

  /**
   * These nine View fields hold the clickable views so unbind can clear their listeners. The five
   * cards have no fragment field, so these fields are their only references here.
   */
  private View viewTxtFromDate;

  private View viewTxtToDate;

  private View viewImgWatchVideo;

  private View viewImgCloseVideo;

  private View viewCardCallsTarget;

  private View viewCardCallsMade;

  private View viewCardCallsClosed;

  private View viewCardToBeMade;

  private View viewCardToBeClosed;

  @UiThread
  public DCRFragment_ViewBinding(final DCRFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn: it is found, optionally cast into a fragment
    // field, kept in a field here, and then given a listener.
    View view;
    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has another type, so the layout and the fragment must stay in step.
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", Spinner.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    target.spnUsers = Utils.findRequiredViewAsType(source, R.id.spnUsers, "field 'spnUsers'", Spinner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.txtCallsTarget = Utils.findRequiredViewAsType(source, R.id.txtCallsTarget, "field 'txtCallsTarget'", TextView.class);
    target.txtCallsMade = Utils.findRequiredViewAsType(source, R.id.txtCallsMade, "field 'txtCallsMade'", TextView.class);
    target.txtCallsClosed = Utils.findRequiredViewAsType(source, R.id.txtCallsClosed, "field 'txtCallsClosed'", TextView.class);
    target.txtToBeClosed = Utils.findRequiredViewAsType(source, R.id.txtToBeClosed, "field 'txtToBeClosed'", TextView.class);
    target.txtToBeMade = Utils.findRequiredViewAsType(source, R.id.txtToBeMade, "field 'txtToBeMade'", TextView.class);
    // The from-date text is both a field and a click target, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    viewTxtFromDate = view;
    // DebouncingOnClickListener drops further taps until it re-enables itself on the main thread
    // after the first one, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the fragment tells
        // them apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    viewTxtToDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handler are found and cast in one call.
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtCallSummary = Utils.findRequiredViewAsType(source, R.id.txtCallSummary, "field 'txtCallSummary'", TextView.class);
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarUser = Utils.findRequiredViewAsType(source, R.id.progressBarUser, "field 'progressBarUser'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbTodaysMeeting = Utils.findRequiredViewAsType(source, R.id.pbTodaysMeeting, "field 'pbTodaysMeeting'", ProgressBar.class);
    target.rvTodayMeeting = Utils.findRequiredViewAsType(source, R.id.rvTodayMeeting, "field 'rvTodayMeeting'", RecyclerView.class);
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
    // The watch-video and close-video images are wired like the date texts: each gets a field and
    // a click route.
    view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
    target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
    viewImgWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
    target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
    viewImgCloseVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cards are only click targets: the description string names just the method, and no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.cardCallsTarget, "method 'onClick'");
    viewCardCallsTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCallsMade, "method 'onClick'");
    viewCardCallsMade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCallsClosed, "method 'onClick'");
    viewCardCallsClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardToBeMade, "method 'onClick'");
    viewCardToBeMade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardToBeClosed, "method 'onClick'");
    viewCardToBeClosed = view;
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
    DCRFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks this binding as used for the check above.
    this.target = null;

    // All 22 view fields bound in the constructor are nulled, so the fragment holds no views once
    // it is unbound.
    target.spnState = null;
    target.spnUnit = null;
    target.spnUsers = null;
    target.scrollView = null;
    target.txtCallsTarget = null;
    target.txtCallsMade = null;
    target.txtCallsClosed = null;
    target.txtToBeClosed = null;
    target.txtToBeMade = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.txtError = null;
    target.txtCallSummary = null;
    target.progressBarState = null;
    target.progressBarUnit = null;
    target.progressBarUser = null;
    target.swipeRefreshLayout = null;
    target.pbTodaysMeeting = null;
    target.rvTodayMeeting = null;
    target.llVideoView = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;

    // Each listener is removed before its reference is dropped, so a tap on a view that is still
    // attached no longer reaches the fragment.
    viewTxtFromDate.setOnClickListener(null);
    viewTxtFromDate = null;
    viewTxtToDate.setOnClickListener(null);
    viewTxtToDate = null;
    viewImgWatchVideo.setOnClickListener(null);
    viewImgWatchVideo = null;
    viewImgCloseVideo.setOnClickListener(null);
    viewImgCloseVideo = null;
    viewCardCallsTarget.setOnClickListener(null);
    viewCardCallsTarget = null;
    viewCardCallsMade.setOnClickListener(null);
    viewCardCallsMade = null;
    viewCardCallsClosed.setOnClickListener(null);
    viewCardCallsClosed = null;
    viewCardToBeMade.setOnClickListener(null);
    viewCardToBeMade = null;
    viewCardToBeClosed.setOnClickListener(null);
    viewCardToBeClosed = null;
  }
}
