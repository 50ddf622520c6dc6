/*
 * Connects each view field of MarketShare_BL_Adapter.ViewHolder to its child view in one row
 * layout, and later detaches them. The constructor looks up each id under source, checks the
 * view's type and stores it in the holder. unbind first drops the holder reference and then nulls
 * the same nineteen fields, so the holder no longer points at the row's views. Construct first,
 * then call unbind at most once.
 */
package com.pririno.sales.market_share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MarketShare_BL_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as used
   * up.
   */
  private MarketShare_BL_Adapter.ViewHolder target;

  @UiThread
  public MarketShare_BL_Adapter$ViewHolder_ViewBinding(MarketShare_BL_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing under source or the view is not the given class, so a row layout that lacks any of
    // these ids cannot be bound.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvMarketGrowth = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowth, "field 'tvMarketGrowth'", TextView.class);
    target.tvMarketGrowthLY = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowthLY, "field 'tvMarketGrowthLY'", TextView.class);
    target.tvMarketGrowthCY = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowthCY, "field 'tvMarketGrowthCY'", TextView.class);
    target.tvDBLy = Utils.findRequiredViewAsType(source, R.id.tvDBLy, "field 'tvDBLy'", TextView.class);
    target.tvDBCy = Utils.findRequiredViewAsType(source, R.id.tvDBCy, "field 'tvDBCy'", TextView.class);
    target.tvComp1Ly = Utils.findRequiredViewAsType(source, R.id.tvComp1Ly, "field 'tvComp1Ly'", TextView.class);
    target.tvComp1Cy = Utils.findRequiredViewAsType(source, R.id.tvComp1Cy, "field 'tvComp1Cy'", TextView.class);
    target.tvComp2Ly = Utils.findRequiredViewAsType(source, R.id.tvComp2Ly, "field 'tvComp2Ly'", TextView.class);
    target.tvComp2Cy = Utils.findRequiredViewAsType(source, R.id.tvComp2Cy, "field 'tvComp2Cy'", TextView.class);
    target.tvComp3Ly = Utils.findRequiredViewAsType(source, R.id.tvComp3Ly, "field 'tvComp3Ly'", TextView.class);
    target.tvComp3Cy = Utils.findRequiredViewAsType(source, R.id.tvComp3Cy, "field 'tvComp3Cy'", TextView.class);
    target.tvDBGR = Utils.findRequiredViewAsType(source, R.id.tvDBGR, "field 'tvDBGR'", TextView.class);
    target.tvComp1GR = Utils.findRequiredViewAsType(source, R.id.tvComp1GR, "field 'tvComp1GR'", TextView.class);
    target.tvComp2GR = Utils.findRequiredViewAsType(source, R.id.tvComp2GR, "field 'tvComp2GR'", TextView.class);
    target.tvComp3GR = Utils.findRequiredViewAsType(source, R.id.tvComp3GR, "field 'tvComp3GR'", TextView.class);
    // The three Comp containers are taken as LinearLayout so that the adapter can hide a whole
    // Comp block with one visibility change.
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are.
    MarketShare_BL_Adapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves are not changed.
    target.llMain = null;
    target.tvMarketGrowth = null;
    target.tvMarketGrowthLY = null;
    target.tvMarketGrowthCY = null;
    target.tvDBLy = null;
    target.tvDBCy = null;
    target.tvComp1Ly = null;
    target.tvComp1Cy = null;
    target.tvComp2Ly = null;
    target.tvComp2Cy = null;
    target.tvComp3Ly = null;
    target.tvComp3Cy = null;
    target.tvDBGR = null;
    target.tvComp1GR = null;
    target.tvComp2GR = null;
    target.tvComp3GR = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
  }
}
