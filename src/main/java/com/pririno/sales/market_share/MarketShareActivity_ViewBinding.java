/*
 * Binds thirty views of an activity's layout by resource id into the activity's fields, among them
 * spinners, switches, two recycler views and a swipe-refresh layout. Clicks on seven views are
 * sent to the activity's one onClick method. Every lookup is required, so a missing id or a view
 * of another type stops construction with an exception, and the layout must be set before binding.
 * unbind undoes the work in two passes, fields first and then listeners, and refuses a second
 * call.
 */
package com.pririno.sales.market_share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Implements the Unbinder contract, so a caller can release all thirty field bindings and seven
 * listeners through one unbind call.
 */
public class MarketShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MarketShareActivity target;

  /**
   * One view is kept per listener, seven in all, because unbind still needs these views after it
   * has set the activity's fields to null; imgSearch has no activity field at all.
   */
  private View imgDrawerClickView;

  private View txtEditionClickView;

  private View txtFromDateClickView;

  private View txtToDateClickView;

  private View txtSearchClientClickView;

  private View imgRemoveClientClickView;

  private View imgSearchClickView;

  /**
   * Searches the whole window by starting from the decor view.
   */
  public MarketShareActivity_ViewBinding(MarketShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, so their order matters only on failure: views bound before a
   * failing id stay assigned on the activity when the exception leaves the constructor.
   */
  public MarketShareActivity_ViewBinding(final MarketShareActivity target, View source) {
    this.target = target;

    View view;
    // For a view that needs both a field and a listener, it is found once as a plain View, then
    // castView checks its type, so the same object serves both.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerClickView = view;
    // The clicked view is passed on unchanged, so one onClick serves all seven views; a tap on
    // txtFromDate, for example, arrives as that TextView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The type check uses the imported toggle switch class, so swapping that widget in the layout
    // for another switch type fails here.
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
    target.switchPercValue = Utils.findRequiredViewAsType(source, R.id.switchPercValue, "field 'switchPercValue'", Switch.class);
    target.spnShareType = Utils.findRequiredViewAsType(source, R.id.spnShareType, "field 'spnShareType'", Spinner.class);
    target.rvMarketShare = Utils.findRequiredViewAsType(source, R.id.rvMarketShare, "field 'rvMarketShare'", RecyclerView.class);
    target.rvMarketShareCorner = Utils.findRequiredViewAsType(source, R.id.rvMarketShareCorner, "field 'rvMarketShareCorner'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.tvMarketShareUpto = Utils.findRequiredViewAsType(source, R.id.tvMarketShareUpto, "field 'tvMarketShareUpto'", TextView.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    // Bound without a cast, so only the presence of the id is checked and the field receives a
    // plain View.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.switchGRCValue = Utils.findRequiredViewAsType(source, R.id.switchGRCValue, "field 'switchGRCValue'", Switch.class);
    view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
    target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    txtEditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spnCitySatellite = Utils.findRequiredViewAsType(source, R.id.spnCitySatellite, "field 'spnCitySatellite'", Spinner.class);
    target.spnHelpLine = Utils.findRequiredViewAsType(source, R.id.spnHelpLine, "field 'spnHelpLine'", Spinner.class);
    target.llCityHelpFilter = Utils.findRequiredViewAsType(source, R.id.llCityHelpFilter, "field 'llCityHelpFilter'", LinearLayout.class);
    target.rlMarkerShareType = Utils.findRequiredViewAsType(source, R.id.rlMarkerShareType, "field 'rlMarkerShareType'", RelativeLayout.class);
    // txtFromDate and txtToDate each get their own listener, yet both calls end in the same
    // onClick with a different view argument.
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
    view = Utils.findRequiredView(source, R.id.txtSearchClient, "field 'txtSearchClient' and method 'onClick'");
    target.txtSearchClient = Utils.castView(view, R.id.txtSearchClient, "field 'txtSearchClient'", TextView.class);
    txtSearchClientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveClient, "field 'imgRemoveClient' and method 'onClick'");
    target.imgRemoveClient = Utils.castView(view, R.id.imgRemoveClient, "field 'imgRemoveClient'", ImageView.class);
    imgRemoveClientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", Spinner.class);
    target.progressBarCategory = Utils.findRequiredViewAsType(source, R.id.progressBarCategory, "field 'progressBarCategory'", ProgressBar.class);
    target.llDates = Utils.findRequiredViewAsType(source, R.id.llDates, "field 'llDates'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // Attaches a listener only, with no activity field; the description names just the method for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs in two passes: it first sets all thirty fields to null, then detaches the seven listeners
   * and drops their views.
   */
  @Override
  public void unbind() {
    MarketShareActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException here, before any
    // click view, which is null by then, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a call that fails partway cannot be repeated.
    this.target = null;

    target.imgDrawer = null;
    target.swipeRefreshLayout = null;
    target.toggleSwitch = null;
    target.switchPercValue = null;
    target.spnShareType = null;
    target.rvMarketShare = null;
    target.rvMarketShareCorner = null;
    target.txtError = null;
    target.tvMarketShareUpto = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
    target.txtComp1 = null;
    target.txtComp2 = null;
    target.txtComp3 = null;
    target.llRoot = null;
    target.switchGRCValue = null;
    target.txtEdition = null;
    target.spnCitySatellite = null;
    target.spnHelpLine = null;
    target.llCityHelpFilter = null;
    target.rlMarkerShareType = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.txtSearchClient = null;
    target.imgRemoveClient = null;
    target.spnCategory = null;
    target.progressBarCategory = null;
    target.llDates = null;
    target.llContainer = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // holding the anonymous listener, and through it the activity, after unbinding.
    imgDrawerClickView.setOnClickListener(null);
    imgDrawerClickView = null;
    txtEditionClickView.setOnClickListener(null);
    txtEditionClickView = null;
    txtFromDateClickView.setOnClickListener(null);
    txtFromDateClickView = null;
    txtToDateClickView.setOnClickListener(null);
    txtToDateClickView = null;
    txtSearchClientClickView.setOnClickListener(null);
    txtSearchClientClickView = null;
    imgRemoveClientClickView.setOnClickListener(null);
    imgRemoveClientClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
  }
}
