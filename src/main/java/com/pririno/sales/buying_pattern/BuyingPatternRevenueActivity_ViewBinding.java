/*
 * Wires BuyingPatternRevenueActivity's fields to views found by id under a root view, and routes
 * clicks on imgDrawer, llTotal and llHeader to the activity's onClick. The constructor does every
 * lookup at once and keeps the three clickable views in its own fields. unbind later nulls every
 * field it bound, detaches those three listeners, and can succeed only once per instance.
 */
package com.pririno.sales.buying_pattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BuyingPatternRevenueActivity_ViewBinding implements Unbinder {
  private BuyingPatternRevenueActivity target;

  private View view7f0a01ed;

  private View view7f0a0300;

  private View view7f0a02b8;

  /**
   * Uses the window's decor view as the root, so the activity must have called setContentView
   * before this runs.
   */
  public BuyingPatternRevenueActivity_ViewBinding(BuyingPatternRevenueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPatternRevenueActivity_ViewBinding(final BuyingPatternRevenueActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01ed = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler need only the typed lookup, and their views are not kept
    // here.
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.rvRevenue = Utils.findRequiredViewAsType(source, R.id.rvRevenue, "field 'rvRevenue'", RecyclerView.class);
    target.rvSI = Utils.findRequiredViewAsType(source, R.id.rvSI, "field 'rvSI'", RecyclerView.class);
    target.txtSIError = Utils.findRequiredViewAsType(source, R.id.txtSIError, "field 'txtSIError'", TextView.class);
    target.txtRevenueError = Utils.findRequiredViewAsType(source, R.id.txtRevenueError, "field 'txtRevenueError'", TextView.class);
    target.pbSI = Utils.findRequiredViewAsType(source, R.id.pbSI, "field 'pbSI'", ProgressBar.class);
    target.pbRevenue = Utils.findRequiredViewAsType(source, R.id.pbRevenue, "field 'pbRevenue'", ProgressBar.class);
    target.txtTotalRB = Utils.findRequiredViewAsType(source, R.id.txtTotalRB, "field 'txtTotalRB'", TextView.class);
    target.txtTotalSI = Utils.findRequiredViewAsType(source, R.id.txtTotalSI, "field 'txtTotalSI'", TextView.class);
    target.txtTotalRevenue = Utils.findRequiredViewAsType(source, R.id.txtTotalRevenue, "field 'txtTotalRevenue'", TextView.class);
    target.txtTotalMSLO = Utils.findRequiredViewAsType(source, R.id.txtTotalMSLO, "field 'txtTotalMSLO'", TextView.class);
    target.txtTotalMSLC = Utils.findRequiredViewAsType(source, R.id.txtTotalMSLC, "field 'txtTotalMSLC'", TextView.class);
    target.txtTotalLoMktVol = Utils.findRequiredViewAsType(source, R.id.txtTotalLoMktVol, "field 'txtTotalLoMktVol'", TextView.class);
    target.txtTotalLcMktVol = Utils.findRequiredViewAsType(source, R.id.txtTotalLcMktVol, "field 'txtTotalLcMktVol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTotal, "field 'llTotal' and method 'onClick'");
    target.llTotal = Utils.castView(view, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting target to null right after the check is what makes a second call hit the exception
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    BuyingPatternRevenueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // txtAppTitle is absent from this list because it is not bound here; the activity looks it up
    // itself.
    target.imgDrawer = null;
    target.txtClient = null;
    target.rvRevenue = null;
    target.rvSI = null;
    target.txtSIError = null;
    target.txtRevenueError = null;
    target.pbSI = null;
    target.pbRevenue = null;
    target.txtTotalRB = null;
    target.txtTotalSI = null;
    target.txtTotalRevenue = null;
    target.txtTotalMSLO = null;
    target.txtTotalMSLC = null;
    target.txtTotalLoMktVol = null;
    target.txtTotalLcMktVol = null;
    target.llTotal = null;
    target.llHeader = null;

    // Listeners are removed through the views stored in this class, because the activity's own
    // fields were nulled just above.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
  }
}
