/*
 * Binds the ten views of one incentive row to a ViewHolder's fields by id and clears them again on
 * unbind. Unlike the activity binding, it sets no click listeners, so it keeps no views of its
 * own.
 */
package com.pririno.sales.incentive_calculator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class IncentiveCalculatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncentiveCalculatorAdapter.ViewHolder target;

  /**
   * source is the row's item view, and each lookup throws if its id is absent there or the view
   * has another type, so the row layout must contain all ten ids.
   */
  public IncentiveCalculatorAdapter$ViewHolder_ViewBinding(IncentiveCalculatorAdapter.ViewHolder target,
      View source) {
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
  public void unbind() {
    IncentiveCalculatorAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so it must not be filled again through them.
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
