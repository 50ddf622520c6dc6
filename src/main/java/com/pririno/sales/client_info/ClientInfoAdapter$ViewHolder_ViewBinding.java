/*
 * Fills the row fields of ClientInfoAdapter.ViewHolder from a row view by id, and clears them
 * again on unbind. The constructor requires each id to be present under source and of the field's
 * declared class, and it throws with a message naming the field if either check fails. No
 * listeners are set here; the adapter attaches row clicks itself in onBindViewHolder.
 */
package com.pririno.sales.client_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class ClientInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the binding as already cleared.
   */
  private ClientInfoAdapter.ViewHolder target;

  /**
   * source is the row's root view, which the adapter inflates from itemview_client_info, so every
   * id below must occur within that one row layout.
   */
  public ClientInfoAdapter$ViewHolder_ViewBinding(ClientInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRevenueLy = Utils.findRequiredViewAsType(source, R.id.tvRevenueLy, "field 'tvRevenueLy'", TextView.class);
    target.tvRevenueAOP = Utils.findRequiredViewAsType(source, R.id.tvRevenueAOP, "field 'tvRevenueAOP'", TextView.class);
    target.tvRevenueCY = Utils.findRequiredViewAsType(source, R.id.tvRevenueCY, "field 'tvRevenueCY'", TextView.class);
    target.tvRevenueGR = Utils.findRequiredViewAsType(source, R.id.tvRevenueGR, "field 'tvRevenueGR'", TextView.class);
    target.tvMarketShareGR = Utils.findRequiredViewAsType(source, R.id.tvMarketShareGR, "field 'tvMarketShareGR'", TextView.class);
    target.tvMarketShareLY = Utils.findRequiredViewAsType(source, R.id.tvMarketShareLY, "field 'tvMarketShareLY'", TextView.class);
    target.tvMarketShareCY = Utils.findRequiredViewAsType(source, R.id.tvMarketShareCY, "field 'tvMarketShareCY'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // viewDashed is bound as a plain View, so no class check is made for it.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.llGr = Utils.findRequiredViewAsType(source, R.id.llGr, "field 'llGr'", LinearLayout.class);
    target.tvMSLY = Utils.findRequiredViewAsType(source, R.id.tvMSLY, "field 'tvMSLY'", TextView.class);
    target.tvMSCY = Utils.findRequiredViewAsType(source, R.id.tvMSCY, "field 'tvMSCY'", TextView.class);
    target.tvDBLY = Utils.findRequiredViewAsType(source, R.id.tvDBLY, "field 'tvDBLY'", TextView.class);
    target.tvDBCY = Utils.findRequiredViewAsType(source, R.id.tvDBCY, "field 'tvDBCY'", TextView.class);
    target.llDateDetailView = Utils.findRequiredViewAsType(source, R.id.llDateDetailView, "field 'llDateDetailView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientInfoAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to its row views; any later use of these
    // fields would find null.
    target.tvDate = null;
    target.tvRevenueLy = null;
    target.tvRevenueAOP = null;
    target.tvRevenueCY = null;
    target.tvRevenueGR = null;
    target.tvMarketShareGR = null;
    target.tvMarketShareLY = null;
    target.tvMarketShareCY = null;
    target.llMain = null;
    target.imgArrow = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.llGr = null;
    target.tvMSLY = null;
    target.tvMSCY = null;
    target.tvDBLY = null;
    target.tvDBCY = null;
    target.llDateDetailView = null;
  }
}
