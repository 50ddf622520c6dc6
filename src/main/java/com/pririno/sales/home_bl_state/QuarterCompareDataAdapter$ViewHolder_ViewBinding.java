/*
 * Finds the figure texts, the percentage title texts and the two clickable cards of a
 * quarter-comparison row by resource id and stores them in QuarterCompareDataAdapter's ViewHolder;
 * unbind clears them again. All lookups happen in the constructor, and a missing id or wrong view
 * class throws there.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class QuarterCompareDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private QuarterCompareDataAdapter.ViewHolder target;

  /**
   * The row layout must contain every id listed below, and txtAchTitle and txtGrTitle must be
   * found here before the holder can read their backgrounds.
   */
  public QuarterCompareDataAdapter$ViewHolder_ViewBinding(QuarterCompareDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtProm = Utils.findRequiredViewAsType(source, R.id.txtProm, "field 'txtProm'", TextView.class);
    target.txtAct = Utils.findRequiredViewAsType(source, R.id.txtAct, "field 'txtAct'", TextView.class);
    target.txtVar = Utils.findRequiredViewAsType(source, R.id.txtVar, "field 'txtVar'", TextView.class);
    target.txtAchTitle = Utils.findRequiredViewAsType(source, R.id.txtAchTitle, "field 'txtAchTitle'", TextView.class);
    target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'", TextView.class);
    target.txtGrTitle = Utils.findRequiredViewAsType(source, R.id.txtGrTitle, "field 'txtGrTitle'", TextView.class);
    target.txtGr = Utils.findRequiredViewAsType(source, R.id.txtGr, "field 'txtGr'", TextView.class);
    target.cardProm = Utils.findRequiredViewAsType(source, R.id.cardProm, "field 'cardProm'", CardView.class);
    target.cardAct = Utils.findRequiredViewAsType(source, R.id.cardAct, "field 'cardAct'", CardView.class);
  }

  @Override
  public void unbind() {
    QuarterCompareDataAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProm = null;
    target.txtAct = null;
    target.txtVar = null;
    target.txtAchTitle = null;
    target.txtAch = null;
    target.txtGrTitle = null;
    target.txtGr = null;
    target.cardProm = null;
    target.cardAct = null;
  }
}
