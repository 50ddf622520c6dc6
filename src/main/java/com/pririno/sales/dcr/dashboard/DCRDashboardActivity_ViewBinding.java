/*
 * Binds the DCR dashboard layout into fields of a DCRDashboardActivity and routes six clickable
 * views, including the two date text views, to the activity's onClick. Construction finds every
 * required view by id under a root, casts it to the field type, and keeps each clickable view in a
 * private field with a debouncing listener attached. unbind nulls all activity view fields first
 * and then detaches those six listeners, and may run only once per binding.
 */
package com.pririno.sales.dcr.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Ties one DCRDashboardActivity instance to its views for the lifetime between construction and
 * unbind.
 */
public class DCRDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private DCRDashboardActivity target;

  /**
   * Kept only so unbind can remove listeners after the activity's own view fields are cleared.
   */
  private View imgDrawerClickView;

  private View txtFromDateClickView;

  private View txtToDateClickView;

  private View imgMenuClickView;

  private View imgWatchVideoClickView;

  private View imgCloseVideoClickView;

  /**
   * Searches from the window's decor view, which only contains these ids once the activity's
   * content view has been set.
   */
  public DCRDashboardActivity_ViewBinding(DCRDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes Utils throw, which stops binding partway
   * through with later fields unset.
   */
  public DCRDashboardActivity_ViewBinding(final DCRDashboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerClickView = view;
    // Debounces repeated clicks before calling onClick; the listener keeps a reference to target
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // txtFromDate and txtToDate are TextViews yet receive click listeners, so taps on the dates
    // reach the same onClick as the image buttons.
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    txtFromDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    txtToDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCallSummary = Utils.findRequiredViewAsType(source, R.id.txtCallSummary, "field 'txtCallSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCallsTarget = Utils.findRequiredViewAsType(source, R.id.txtCallsTarget, "field 'txtCallsTarget'", TextView.class);
    target.txtCallsMade = Utils.findRequiredViewAsType(source, R.id.txtCallsMade, "field 'txtCallsMade'", TextView.class);
    target.txtCallsClosed = Utils.findRequiredViewAsType(source, R.id.txtCallsClosed, "field 'txtCallsClosed'", TextView.class);
    target.txtToBeClosed = Utils.findRequiredViewAsType(source, R.id.txtToBeClosed, "field 'txtToBeClosed'", TextView.class);
    target.txtToBeMade = Utils.findRequiredViewAsType(source, R.id.txtToBeMade, "field 'txtToBeMade'", TextView.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", Spinner.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    // Here spnUsers is bound as a plain Spinner, so any Spinner subclass in the layout satisfies
    // the cast.
    target.spnUsers = Utils.findRequiredViewAsType(source, R.id.spnUsers, "field 'spnUsers'", Spinner.class);
    target.progressBarUser = Utils.findRequiredViewAsType(source, R.id.progressBarUser, "field 'progressBarUser'", ProgressBar.class);
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    // llRoot is taken as a plain View with no cast, so any view type with that id is accepted.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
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
    target.rvTodayMeeting = Utils.findRequiredViewAsType(source, R.id.rvTodayMeeting, "field 'rvTodayMeeting'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.pbTodaysMeeting = Utils.findRequiredViewAsType(source, R.id.pbTodaysMeeting, "field 'pbTodaysMeeting'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep using the activity after the field is nulled as the
    // already-unbound marker.
    DCRDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, including the non-clickable summary
    // text views and progress bars.
    target.imgDrawer = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.txtCallSummary = null;
    target.imgMenu = null;
    target.txtCallsTarget = null;
    target.txtCallsMade = null;
    target.txtCallsClosed = null;
    target.txtToBeClosed = null;
    target.txtToBeMade = null;
    target.spnState = null;
    target.spnUnit = null;
    target.spnUsers = null;
    target.progressBarUser = null;
    target.progressBarState = null;
    target.progressBarUnit = null;
    target.llRoot = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;
    target.rvTodayMeeting = null;
    target.txtError = null;
    target.pbTodaysMeeting = null;

    // Detaching each listener releases its captured activity reference before the stored view
    // reference is dropped.
    imgDrawerClickView.setOnClickListener(null);
    imgDrawerClickView = null;
    txtFromDateClickView.setOnClickListener(null);
    txtFromDateClickView = null;
    txtToDateClickView.setOnClickListener(null);
    txtToDateClickView = null;
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    imgWatchVideoClickView.setOnClickListener(null);
    imgWatchVideoClickView = null;
    imgCloseVideoClickView.setOnClickListener(null);
    imgCloseVideoClickView = null;
  }
}
