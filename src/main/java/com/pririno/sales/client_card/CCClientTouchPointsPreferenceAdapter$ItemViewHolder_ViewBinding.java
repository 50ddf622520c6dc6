/*
 * Copies each view of one touch-points row into the matching field of its item holder, and empties
 * those fields again when the binding is released. The constructor resolves every field from the
 * source view through Utils.findRequiredViewAsType. That call throws as soon as an id is missing
 * or the view has another type, so a layout lacking any of these ids fails when the holder is
 * built. The target reference doubles as the bound/unbound flag: unbind may run once, and a second
 * call throws.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCClientTouchPointsPreferenceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is non-null from construction until unbind, and
   * null afterwards marks the binding as released.
   */
  private CCClientTouchPointsPreferenceAdapter.ItemViewHolder target;

  public CCClientTouchPointsPreferenceAdapter$ItemViewHolder_ViewBinding(CCClientTouchPointsPreferenceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message, so a failed lookup tells which
    // field could not be bound.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMovie = Utils.findRequiredViewAsType(source, R.id.txtMovie, "field 'txtMovie'", TextView.class);
    target.txtTypeMovie = Utils.findRequiredViewAsType(source, R.id.txtTypeMovie, "field 'txtTypeMovie'", TextView.class);
    target.txtFood = Utils.findRequiredViewAsType(source, R.id.txtFood, "field 'txtFood'", TextView.class);
    target.txtTypeFood = Utils.findRequiredViewAsType(source, R.id.txtTypeFood, "field 'txtTypeFood'", TextView.class);
    target.txtFitness = Utils.findRequiredViewAsType(source, R.id.txtFitness, "field 'txtFitness'", TextView.class);
    target.txtFitnessMantra = Utils.findRequiredViewAsType(source, R.id.txtFitnessMantra, "field 'txtFitnessMantra'", TextView.class);
    target.txtGreenryProjects = Utils.findRequiredViewAsType(source, R.id.txtGreenryProjects, "field 'txtGreenryProjects'", TextView.class);
    target.txtReadingBooks = Utils.findRequiredViewAsType(source, R.id.txtReadingBooks, "field 'txtReadingBooks'", TextView.class);
    target.txtTypeofBooks = Utils.findRequiredViewAsType(source, R.id.txtTypeofBooks, "field 'txtTypeofBooks'", TextView.class);
    target.txtPolitical = Utils.findRequiredViewAsType(source, R.id.txtPolitical, "field 'txtPolitical'", TextView.class);
    target.txtSports = Utils.findRequiredViewAsType(source, R.id.txtSports, "field 'txtSports'", TextView.class);
    target.txtTypeSports = Utils.findRequiredViewAsType(source, R.id.txtTypeSports, "field 'txtTypeSports'", TextView.class);
    target.txtCSR = Utils.findRequiredViewAsType(source, R.id.txtCSR, "field 'txtCSR'", TextView.class);
    target.txtTypeCSR = Utils.findRequiredViewAsType(source, R.id.txtTypeCSR, "field 'txtTypeCSR'", TextView.class);
    target.txtAutomobiles = Utils.findRequiredViewAsType(source, R.id.txtAutomobiles, "field 'txtAutomobiles'", TextView.class);
    target.txtGadgets = Utils.findRequiredViewAsType(source, R.id.txtGadgets, "field 'txtGadgets'", TextView.class);
  }

  @Override
  public void unbind() {
    CCClientTouchPointsPreferenceAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above instead of
    // working on an already emptied holder.
    this.target = null;

    // Dropping every view reference lets the row's views be freed even while the holder object
    // itself is still referenced.
    target.llMain = null;
    target.txtDesignation = null;
    target.txtName = null;
    target.txtMovie = null;
    target.txtTypeMovie = null;
    target.txtFood = null;
    target.txtTypeFood = null;
    target.txtFitness = null;
    target.txtFitnessMantra = null;
    target.txtGreenryProjects = null;
    target.txtReadingBooks = null;
    target.txtTypeofBooks = null;
    target.txtPolitical = null;
    target.txtSports = null;
    target.txtTypeSports = null;
    target.txtCSR = null;
    target.txtTypeCSR = null;
    target.txtAutomobiles = null;
    target.txtGadgets = null;
  }
}
