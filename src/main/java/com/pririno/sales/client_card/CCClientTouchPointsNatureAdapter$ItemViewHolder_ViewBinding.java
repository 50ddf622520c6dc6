/*
 * Looks up the twelve views of a touch-points item row by id (one LinearLayout and eleven
 * TextViews) and assigns them to the matching ItemViewHolder fields, then nulls every one on
 * unbind. Each lookup requires its id to exist in the row layout, so the layout and this list of
 * fields must change together. unbind uses the target field as a once-only flag and throws
 * IllegalStateException if it is called again.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCClientTouchPointsNatureAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCClientTouchPointsNatureAdapter.ItemViewHolder target;

  @UiThread
  public CCClientTouchPointsNatureAdapter$ItemViewHolder_ViewBinding(
      CCClientTouchPointsNatureAdapter.ItemViewHolder target, View source) {
    // The holder is kept so unbind can clear exactly the fields set here.
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtRoleInDecision = Utils.findRequiredViewAsType(source, R.id.txtRoleInDecision, "field 'txtRoleInDecision'", TextView.class);
    target.txtBehaviour = Utils.findRequiredViewAsType(source, R.id.txtBehaviour, "field 'txtBehaviour'", TextView.class);
    target.txtDBOrient = Utils.findRequiredViewAsType(source, R.id.txtDBOrient, "field 'txtDBOrient'", TextView.class);
    target.txtNatureOf = Utils.findRequiredViewAsType(source, R.id.txtNatureOf, "field 'txtNatureOf'", TextView.class);
    target.txtRateNego = Utils.findRequiredViewAsType(source, R.id.txtRateNego, "field 'txtRateNego'", TextView.class);
    target.txtCommit = Utils.findRequiredViewAsType(source, R.id.txtCommit, "field 'txtCommit'", TextView.class);
    target.txtCoverage = Utils.findRequiredViewAsType(source, R.id.txtCoverage, "field 'txtCoverage'", TextView.class);
    target.txtAdSpend = Utils.findRequiredViewAsType(source, R.id.txtAdSpend, "field 'txtAdSpend'", TextView.class);
    target.txtHospitality = Utils.findRequiredViewAsType(source, R.id.txtHospitality, "field 'txtHospitality'", TextView.class);
  }

  @Override
  public void unbind() {
    CCClientTouchPointsNatureAdapter.ItemViewHolder target = this.target;
    // target is null only after an earlier unbind, so this guard makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover the same fields as the constructor, or a view reference stays alive
    // after unbind.
    target.llMain = null;
    target.txtDesignation = null;
    target.txtName = null;
    target.txtRoleInDecision = null;
    target.txtBehaviour = null;
    target.txtDBOrient = null;
    target.txtNatureOf = null;
    target.txtRateNego = null;
    target.txtCommit = null;
    target.txtCoverage = null;
    target.txtAdSpend = null;
    target.txtHospitality = null;
  }
}
