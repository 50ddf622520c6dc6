/*
 * Connects the adapter's ViewHolder fields to the views of one inflated row and later releases
 * them. The constructor looks up each child of the source view by its resource id, checks that it
 * has the expected widget type and stores it in the matching holder field. unbind then nulls every
 * one of those fields. The object keeps its target only between these two calls, so unbind can run
 * once per binding.
 */
package com.pririno.sales.buying_pattern_corp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BuyingPatternRateCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private BuyingPatternRateCorpAdapter.ViewHolder target;

  public BuyingPatternRateCorpAdapter$ViewHolder_ViewBinding(BuyingPatternRateCorpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when no view of that type is found,
    // so a row layout missing any of these ids fails here, when the holder is created.
    target.txtVertical = Utils.findRequiredViewAsType(source, R.id.txtVertical, "field 'txtVertical'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    target.txtMisCL = Utils.findRequiredViewAsType(source, R.id.txtMisCL, "field 'txtMisCL'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
    target.txtPubState = Utils.findRequiredViewAsType(source, R.id.txtPubState, "field 'txtPubState'", TextView.class);
    target.txtBKUnit = Utils.findRequiredViewAsType(source, R.id.txtBKUnit, "field 'txtBKUnit'", TextView.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txtCaption, "field 'txtCaption'", TextView.class);
    target.txtMisCat = Utils.findRequiredViewAsType(source, R.id.txtMisCat, "field 'txtMisCat'", TextView.class);
    target.txtBillDate = Utils.findRequiredViewAsType(source, R.id.txtBillDate, "field 'txtBillDate'", TextView.class);
    target.txtSpace = Utils.findRequiredViewAsType(source, R.id.txtSpace, "field 'txtSpace'", TextView.class);
    target.txtTCC = Utils.findRequiredViewAsType(source, R.id.txtTCC, "field 'txtTCC'", TextView.class);
    target.txtNetAmount = Utils.findRequiredViewAsType(source, R.id.txtNetAmount, "field 'txtNetAmount'", TextView.class);
    target.txtGrossRate = Utils.findRequiredViewAsType(source, R.id.txtGrossRate, "field 'txtGrossRate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyingPatternRateCorpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above and throws.
    this.target = null;

    target.txtVertical = null;
    target.txtText = null;
    target.txtMisCL = null;
    target.txtOrderNo = null;
    target.txtPubState = null;
    target.txtBKUnit = null;
    target.txtCaption = null;
    target.txtMisCat = null;
    target.txtBillDate = null;
    target.txtSpace = null;
    target.txtTCC = null;
    target.txtNetAmount = null;
    target.txtGrossRate = null;
    target.llMain = null;
  }
}
