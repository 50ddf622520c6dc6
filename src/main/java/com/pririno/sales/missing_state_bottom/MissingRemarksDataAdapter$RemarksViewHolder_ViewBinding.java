/*
 * Connects one remarks row's views to the matching fields of its holder, and later releases them.
 * The constructor looks up each of the thirteen views by id inside the row view and stores each
 * one, typed, in the holder. unbind sets the same fields to null and forgets the holder, so a
 * second call throws.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MissingRemarksDataAdapter$RemarksViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MissingRemarksDataAdapter.RemarksViewHolder target;

  public MissingRemarksDataAdapter$RemarksViewHolder_ViewBinding(
      MissingRemarksDataAdapter.RemarksViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that uses the quoted field name when the id is
    // missing from the row layout or the view has another class, so every id below must exist in
    // that layout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TextView.class);
    target.txtComp = Utils.findRequiredViewAsType(source, R.id.txtComp, "field 'txtComp'", TextView.class);
    target.txtCompValue = Utils.findRequiredViewAsType(source, R.id.txtCompValue, "field 'txtCompValue'", TextView.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtMissingGroup = Utils.findRequiredViewAsType(source, R.id.txtMissingGroup, "field 'txtMissingGroup'", TextView.class);
    target.txtMissingType = Utils.findRequiredViewAsType(source, R.id.txtMissingType, "field 'txtMissingType'", TextView.class);
  }

  @Override
  public void unbind() {
    MissingRemarksDataAdapter.RemarksViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, so the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the row's views be released while the holder object is
    // still reachable.
    target.llMain = null;
    target.txtClient = null;
    target.txtDate = null;
    target.txtRemarkType = null;
    target.txtRemarks = null;
    target.txtComp = null;
    target.txtCompValue = null;
    target.txtDB = null;
    target.txtSegment = null;
    target.txtCategory = null;
    target.txtEdition = null;
    target.txtMissingGroup = null;
    target.txtMissingType = null;
  }
}
