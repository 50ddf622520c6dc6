/*
 * Fills the ten view fields of IncentiveCalculatorCorpAdapter.ViewHolder from one row view and
 * later clears them. The constructor looks up each id under the row's root view, checks its type
 * and assigns it to the holder. unbind nulls those fields and its own target, so it works only
 * once. No click listeners are set here; row clicks are wired in the adapter.
 */
package com.pririno.sales.incentive_calculator_corp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class IncentiveCalculatorCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncentiveCalculatorCorpAdapter.ViewHolder target;

  @UiThread
  public IncentiveCalculatorCorpAdapter$ViewHolder_ViewBinding(IncentiveCalculatorCorpAdapter.ViewHolder target,
      View source) {
    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so the row layout must contain all ten ids.
    this.target = target;

    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtLLYMTD = Utils.findRequiredViewAsType(source, R.id.txtLLYMTD, "field 'txtLLYMTD'", TextView.class);
    target.txtLLYFTM = Utils.findRequiredViewAsType(source, R.id.txtLLYFTM, "field 'txtLLYFTM'", TextView.class);
    target.txtTarget = Utils.findRequiredViewAsType(source, R.id.txtTarget, "field 'txtTarget'", TextView.class);
    target.txtCYAch = Utils.findRequiredViewAsType(source, R.id.txtCYAch, "field 'txtCYAch'", TextView.class);
    target.txtAchPer = Utils.findRequiredViewAsType(source, R.id.txtAchPer, "field 'txtAchPer'", TextView.class);
    target.txtGrowthPer = Utils.findRequiredViewAsType(source, R.id.txtGrowthPer, "field 'txtGrowthPer'", TextView.class);
    target.txtIncentive = Utils.findRequiredViewAsType(source, R.id.txtIncentive, "field 'txtIncentive'", TextView.class);
    target.txtEmoji = Utils.findRequiredViewAsType(source, R.id.txtEmoji, "field 'txtEmoji'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncentiveCalculatorCorpAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonth = null;
    target.txtLLYMTD = null;
    target.txtLLYFTM = null;
    target.txtTarget = null;
    target.txtCYAch = null;
    target.txtAchPer = null;
    target.txtGrowthPer = null;
    target.txtIncentive = null;
    target.txtEmoji = null;
    target.llMain = null;
  }
}
