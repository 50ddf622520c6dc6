/*
 * Looks up each view of a BusinessKPIQuarterStateAdapter row by id, stores it in the matching
 * ViewHolder field, and clears those fields on unbind. ButterKnife.bind, called in the ViewHolder
 * constructor, finds this class by the holder's name and runs its constructor once for each row.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BusinessKPIQuarterStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private BusinessKPIQuarterStateAdapter.ViewHolder target;

  public BusinessKPIQuarterStateAdapter$ViewHolder_ViewBinding(
      BusinessKPIQuarterStateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing from
    // the row layout or the view is of another class.
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'",
        TextView.class);
    target.txtProm = Utils.findRequiredViewAsType(source, R.id.txtProm, "field 'txtProm'",
        TextView.class);
    target.txtAct = Utils.findRequiredViewAsType(source, R.id.txtAct, "field 'txtAct'",
        TextView.class);
    target.txtVar = Utils.findRequiredViewAsType(source, R.id.txtVar, "field 'txtVar'",
        TextView.class);
    target.txtAchTitle = Utils.findRequiredViewAsType(source, R.id.txtAchTitle, "field 'txtAchTitle'",
        TextView.class);
    target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'",
        TextView.class);
    target.txtGrTitle = Utils.findRequiredViewAsType(source, R.id.txtGrTitle, "field 'txtGrTitle'",
        TextView.class);
    target.txtGr = Utils.findRequiredViewAsType(source, R.id.txtGr, "field 'txtGr'",
        TextView.class);
    target.cardProm = Utils.findRequiredViewAsType(source, R.id.cardProm, "field 'cardProm'",
        CardView.class);
    target.cardAct = Utils.findRequiredViewAsType(source, R.id.cardAct, "field 'cardAct'",
        CardView.class);
    // viewDivider is kept as a plain View, so only its presence is checked.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    BusinessKPIQuarterStateAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row views.
    target.txtMonth = null;
    target.txtProm = null;
    target.txtAct = null;
    target.txtVar = null;
    target.txtAchTitle = null;
    target.txtAch = null;
    target.txtGrTitle = null;
    target.txtGr = null;
    target.cardProm = null;
    target.cardAct = null;
    target.viewDivider = null;
  }
}
