/*
 * Connects BuyingPatternRevenueCorpActivity to its layout. The constructor looks up each bound id
 * under the source view, stores the views in the activity's fields and sends clicks on imgDrawer,
 * llTotal and llHeader to the activity's onClick. unbind reverses this: it nulls every field and
 * detaches the three listeners, and can run only once.
 */
package com.pririno.sales.buying_pattern_corp;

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

public class BuyingPatternRevenueCorpActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind and also serves as the record that the bindings have already
   * been cleared.
   */
  private BuyingPatternRevenueCorpActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners even after
   * the target's fields are nulled.
   */
  private View imgDrawerView;

  private View llTotalView;

  private View llHeaderView;

  public BuyingPatternRevenueCorpActivity_ViewBinding(BuyingPatternRevenueCorpActivity target) {
    // Searches from the window's decor view, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPatternRevenueCorpActivity_ViewBinding(final BuyingPatternRevenueCorpActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source. The description string names the field and
    // method for that error, so a layout missing any required id fails during binding.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on llTotal does not
    // toggle the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single call; a view of the wrong type
    // fails here instead of later in the activity.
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
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingPatternRevenueCorpActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed so the views no longer hold references back to the activity once
    // it is unbound.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
  }
}
