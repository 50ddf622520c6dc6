/*
 * Connects MonthlyVisitPlanActivity to its layout. The constructor finds each required view by id
 * under a root view and stores it in the activity's field. For five of those views it installs a
 * click listener that forwards to the activity's single onClick. unbind reverses this once,
 * nulling the activity's fields and removing the five listeners through references held here. A
 * second unbind throws.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MonthlyVisitPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MonthlyVisitPlanActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them after the activity's own
   * fields have been cleared.
   */
  private View imgDrawerView;
  private View imgMenuView;
  private View addNewClientView;
  private View imgWatchVideoView;
  private View imgCloseVideoView;

  public MonthlyVisitPlanActivity_ViewBinding(MonthlyVisitPlanActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set; any
    // view not found there makes the lookup throw with the field's description.
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyVisitPlanActivity_ViewBinding(final MonthlyVisitPlanActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the untyped view can take the click listener while the
    // field receives the ImageView.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
    // one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.rvClient, "field 'rvClient'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.cardTotal = Utils.findRequiredViewAsType(source, R.id.cardTotal, "field 'cardTotal'", CardView.class);
    target.cardDate = Utils.findRequiredViewAsType(source, R.id.cardDate, "field 'cardDate'", CardView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtBase = Utils.findRequiredViewAsType(source, R.id.txtBase, "field 'txtBase'", TextView.class);
    target.txtMOP = Utils.findRequiredViewAsType(source, R.id.txtMOP, "field 'txtMOP'", TextView.class);
    target.txtWtgMOP = Utils.findRequiredViewAsType(source, R.id.txtWtgMOP, "field 'txtWtgMOP'", TextView.class);
    target.txtMVPWtg = Utils.findRequiredViewAsType(source, R.id.txtMVPWtg, "field 'txtMVPWtg'", TextView.class);
    target.txtTCall = Utils.findRequiredViewAsType(source, R.id.txtTCall, "field 'txtTCall'", TextView.class);
    target.txtPCall1 = Utils.findRequiredViewAsType(source, R.id.txtPCall1, "field 'txtPCall1'", TextView.class);
    target.txtACall = Utils.findRequiredViewAsType(source, R.id.txtACall, "field 'txtACall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button's view is saved as addNewClientView, and unbind detaches its listener under that
    // name.
    view = Utils.findRequiredView(source, R.id.btnAddNewClient, "field 'btnAddNewClient' and method 'onClick'");
    target.btnAddNewClient = Utils.castView(view, R.id.btnAddNewClient, "field 'btnAddNewClient'", Button.class);
    addNewClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is kept as a plain View, so no type check is made on it.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
    target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
    imgWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
    target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
    imgCloseVideoView = view;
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
    // Reads the target into a local and clears the field first, so the cleared state is recorded
    // before any views are released.
    MonthlyVisitPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.rvClient = null;
    target.txtDate = null;
    target.cardTotal = null;
    target.cardDate = null;
    target.txtError = null;
    target.txtBase = null;
    target.txtMOP = null;
    target.txtWtgMOP = null;
    target.txtMVPWtg = null;
    target.txtTCall = null;
    target.txtPCall1 = null;
    target.txtACall = null;
    target.imgMenu = null;
    target.btnAddNewClient = null;
    target.llRoot = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above; each listener captures the activity, so leaving them attached would keep it
    // referenced from the views.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    addNewClientView.setOnClickListener(null);
    addNewClientView = null;
    imgWatchVideoView.setOnClickListener(null);
    imgWatchVideoView = null;
    imgCloseVideoView.setOnClickListener(null);
    imgCloseVideoView = null;
  }
}
