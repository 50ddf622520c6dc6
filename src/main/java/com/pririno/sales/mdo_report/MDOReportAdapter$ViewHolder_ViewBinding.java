/*
 * Binds the ten views of one report row holder to views found by id in an inflated row, and clears
 * them again on unbind. The constructor fills every field at once, and unbind may run only once,
 * since a second call finds the target already cleared and throws.
 */
package com.pririno.sales.mdo_report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MDOReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MDOReportAdapter.ViewHolder target;

  public MDOReportAdapter$ViewHolder_ViewBinding(MDOReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once with an error
    // naming the quoted field, rather than leaving a null field.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvActualLY = Utils.findRequiredViewAsType(source, R.id.tvActualLY, "field 'tvActualLY'", TextView.class);
    target.tvTargetCY = Utils.findRequiredViewAsType(source, R.id.tvTargetCY, "field 'tvTargetCY'", TextView.class);
    target.tvTodayBilling = Utils.findRequiredViewAsType(source, R.id.tvTodayBilling, "field 'tvTodayBilling'", TextView.class);
    target.tvCyMTD = Utils.findRequiredViewAsType(source, R.id.tvCyMTD, "field 'tvCyMTD'", TextView.class);
    target.tvPerGrowth = Utils.findRequiredViewAsType(source, R.id.tvPerGrowth, "field 'tvPerGrowth'", TextView.class);
    target.tvMTDLy = Utils.findRequiredViewAsType(source, R.id.tvMTDLy, "field 'tvMTDLy'", TextView.class);
    target.tvYTDPerGr = Utils.findRequiredViewAsType(source, R.id.tvYTDPerGr, "field 'tvYTDPerGr'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MDOReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind throws instead of
    // touching the holder again.
    this.target = null;

    target.tvState = null;
    target.tvSection = null;
    target.tvActualLY = null;
    target.tvTargetCY = null;
    target.tvTodayBilling = null;
    target.tvCyMTD = null;
    target.tvPerGrowth = null;
    target.tvMTDLy = null;
    target.tvYTDPerGr = null;
    target.llMain = null;
  }
}
