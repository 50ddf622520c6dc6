/*
 * Connects the fields of one dashboard row holder to the views in its inflated row layout, then
 * releases them. The constructor runs once per holder and looks up each view by id under the row's
 * root view. `unbind` clears those fields again. The holder therefore uses its view fields only
 * between construction and `unbind`.
 */
package com.pririno.sales.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CategoryDashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`; a null value marks the bindings as already
   * cleared.
   */
  private CategoryDashboardAdapter.ViewHolder target;

  /**
   * Each lookup searches `source` for the id and casts the view to the given class. It throws if
   * the view is missing or of another type, and the quoted field name identifies the failing field
   * in that error.
   */
  public CategoryDashboardAdapter$ViewHolder_ViewBinding(CategoryDashboardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // Only `viewDashed` is looked up without a cast because its field is a plain `View`.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tvFTMLY = Utils.findRequiredViewAsType(source, R.id.tvFTMLY, "field 'tvFTMLY'", TextView.class);
    target.tvFTMAOP = Utils.findRequiredViewAsType(source, R.id.tvFTMAOP, "field 'tvFTMAOP'", TextView.class);
    target.tvFTMSOP = Utils.findRequiredViewAsType(source, R.id.tvFTMSOP, "field 'tvFTMSOP'", TextView.class);
    target.tvFTDLY = Utils.findRequiredViewAsType(source, R.id.tvFTDLY, "field 'tvFTDLY'", TextView.class);
    target.tvFTDCY = Utils.findRequiredViewAsType(source, R.id.tvFTDCY, "field 'tvFTDCY'", TextView.class);
    target.tvMTDLY = Utils.findRequiredViewAsType(source, R.id.tvMTDLY, "field 'tvMTDLY'", TextView.class);
    target.tvMTDCY = Utils.findRequiredViewAsType(source, R.id.tvMTDCY, "field 'tvMTDCY'", TextView.class);
    target.tvMTDGR = Utils.findRequiredViewAsType(source, R.id.tvMTDGR, "field 'tvMTDGR'", TextView.class);
    target.tvMTDPROJ = Utils.findRequiredViewAsType(source, R.id.tvMTDPROJ, "field 'tvMTDPROJ'", TextView.class);
    target.tvROIH = Utils.findRequiredViewAsType(source, R.id.tvROIH, "field 'tvROIH'", TextView.class);
    target.llGr = Utils.findRequiredViewAsType(source, R.id.llGr, "field 'llGr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before the views are released, so a second call to `unbind`
    // reaches the check above and throws instead of running twice.
    CategoryDashboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
    target.llMain = null;
    target.tvState = null;
    target.imgArrow = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.tvFTMLY = null;
    target.tvFTMAOP = null;
    target.tvFTMSOP = null;
    target.tvFTDLY = null;
    target.tvFTDCY = null;
    target.tvMTDLY = null;
    target.tvMTDCY = null;
    target.tvMTDGR = null;
    target.tvMTDPROJ = null;
    target.tvROIH = null;
    target.llGr = null;
  }
}
