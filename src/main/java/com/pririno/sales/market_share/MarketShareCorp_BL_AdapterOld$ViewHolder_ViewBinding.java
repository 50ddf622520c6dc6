/*
 * Connects every view field of a MarketShareCorp_BL_AdapterOld.ViewHolder to the matching child
 * view of one inflated row, and later drops those references. The constructor looks up each layout
 * id inside the given source view and stores the result in the holder field of the same name.
 * unbind clears the stored holder and then sets each of its view fields to null. Calls must come
 * in order: construct first, then unbind at most once, because a second unbind finds the target
 * already cleared and throws IllegalStateException.
 */
package com.pririno.sales.market_share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * As an Unbinder, an instance can be kept by whoever owns the row and asked once to release the
 * holder's view references.
 */
public class MarketShareCorp_BL_AdapterOld$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MarketShareCorp_BL_AdapterOld.ViewHolder target;

  public MarketShareCorp_BL_AdapterOld$ViewHolder_ViewBinding(
      MarketShareCorp_BL_AdapterOld.ViewHolder target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same holder.
    this.target = target;

    // Each lookup searches only the row's own view tree, not the whole screen. If an id is missing
    // or the view has another class, the lookup fails at construction with a message that names
    // the quoted field, rather than failing later when the adapter writes text into the row.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // viewDashed is fetched without a type, so any view class at that id is accepted and the field
    // stays a plain View.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tvVertical, "field 'tvVertical'", TextView.class);
    target.tvMarketGrowth = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowth, "field 'tvMarketGrowth'", TextView.class);
    target.tvMarketGrowthLY = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowthLY, "field 'tvMarketGrowthLY'", TextView.class);
    target.tvMarketGrowthCY = Utils.findRequiredViewAsType(source, R.id.tvMarketGrowthCY, "field 'tvMarketGrowthCY'", TextView.class);
    target.tvDBLy = Utils.findRequiredViewAsType(source, R.id.tvDBLy, "field 'tvDBLy'", TextView.class);
    target.tvDBLyPer = Utils.findRequiredViewAsType(source, R.id.tvDBLyPer, "field 'tvDBLyPer'", TextView.class);
    target.tvDBCy = Utils.findRequiredViewAsType(source, R.id.tvDBCy, "field 'tvDBCy'", TextView.class);
    target.tvDBCyPer = Utils.findRequiredViewAsType(source, R.id.tvDBCyPer, "field 'tvDBCyPer'", TextView.class);
    target.tvComp1Ly = Utils.findRequiredViewAsType(source, R.id.tvComp1Ly, "field 'tvComp1Ly'", TextView.class);
    target.tvComp1LyPer = Utils.findRequiredViewAsType(source, R.id.tvComp1LyPer, "field 'tvComp1LyPer'", TextView.class);
    target.tvComp1Cy = Utils.findRequiredViewAsType(source, R.id.tvComp1Cy, "field 'tvComp1Cy'", TextView.class);
    target.tvComp1CyPer = Utils.findRequiredViewAsType(source, R.id.tvComp1CyPer, "field 'tvComp1CyPer'", TextView.class);
    target.tvComp2Ly = Utils.findRequiredViewAsType(source, R.id.tvComp2Ly, "field 'tvComp2Ly'", TextView.class);
    target.tvComp2LyPer = Utils.findRequiredViewAsType(source, R.id.tvComp2LyPer, "field 'tvComp2LyPer'", TextView.class);
    target.tvComp2Cy = Utils.findRequiredViewAsType(source, R.id.tvComp2Cy, "field 'tvComp2Cy'", TextView.class);
    target.tvComp2CyPer = Utils.findRequiredViewAsType(source, R.id.tvComp2CyPer, "field 'tvComp2CyPer'", TextView.class);
    target.tvComp3Ly = Utils.findRequiredViewAsType(source, R.id.tvComp3Ly, "field 'tvComp3Ly'", TextView.class);
    target.tvComp3LyPer = Utils.findRequiredViewAsType(source, R.id.tvComp3LyPer, "field 'tvComp3LyPer'", TextView.class);
    target.tvComp3Cy = Utils.findRequiredViewAsType(source, R.id.tvComp3Cy, "field 'tvComp3Cy'", TextView.class);
    target.tvComp3CyPer = Utils.findRequiredViewAsType(source, R.id.tvComp3CyPer, "field 'tvComp3CyPer'", TextView.class);
    target.tvDBGR = Utils.findRequiredViewAsType(source, R.id.tvDBGR, "field 'tvDBGR'", TextView.class);
    target.tvComp1GR = Utils.findRequiredViewAsType(source, R.id.tvComp1GR, "field 'tvComp1GR'", TextView.class);
    target.tvComp2GR = Utils.findRequiredViewAsType(source, R.id.tvComp2GR, "field 'tvComp2GR'", TextView.class);
    target.tvComp3GR = Utils.findRequiredViewAsType(source, R.id.tvComp3GR, "field 'tvComp3GR'", TextView.class);
    // The three competitor containers are bound like the text views, so their ids must also exist
    // in the row layout.
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the holder can still be reached after this.target
    // is cleared just below.
    MarketShareCorp_BL_AdapterOld.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above, even if
    // nulling the fields were to stop partway.
    this.target = null;

    // After this the holder object is still alive but every view field reads null, so code that
    // uses these fields after unbind gets a NullPointerException.
    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.tvVertical = null;
    target.tvMarketGrowth = null;
    target.tvMarketGrowthLY = null;
    target.tvMarketGrowthCY = null;
    target.tvDBLy = null;
    target.tvDBLyPer = null;
    target.tvDBCy = null;
    target.tvDBCyPer = null;
    target.tvComp1Ly = null;
    target.tvComp1LyPer = null;
    target.tvComp1Cy = null;
    target.tvComp1CyPer = null;
    target.tvComp2Ly = null;
    target.tvComp2LyPer = null;
    target.tvComp2Cy = null;
    target.tvComp2CyPer = null;
    target.tvComp3Ly = null;
    target.tvComp3LyPer = null;
    target.tvComp3Cy = null;
    target.tvComp3CyPer = null;
    target.tvDBGR = null;
    target.tvComp1GR = null;
    target.tvComp2GR = null;
    target.tvComp3GR = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
  }
}
