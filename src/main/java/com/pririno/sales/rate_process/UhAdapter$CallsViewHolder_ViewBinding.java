/*
 * Wires a CallsViewHolder to the views inside its item layout and later releases them. The
 * constructor looks up each id under the source view and stores it, cast to the field's type, in
 * the matching holder field. unbind sets every one of those fields back to null and drops the
 * holder reference. Construction must come first, and unbind works only once per binding.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class UhAdapter$CallsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private UhAdapter.CallsViewHolder target;

  public UhAdapter$CallsViewHolder_ViewBinding(UhAdapter.CallsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the id is missing under source or
    // the view is not of the requested type, so a layout lacking any of these ids fails here
    // rather than at bind time.
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.elClient = Utils.findRequiredViewAsType(source, R.id.elClient, "field 'elClient'", ExpansionLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtReqDate = Utils.findRequiredViewAsType(source, R.id.txtReqDate, "field 'txtReqDate'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", TextView.class);
    target.txtOpenReport = Utils.findRequiredViewAsType(source, R.id.txtOpenReport, "field 'txtOpenReport'", TextView.class);
    target.txtRequestBy = Utils.findRequiredViewAsType(source, R.id.txtRequestBy, "field 'txtRequestBy'", TextView.class);
    target.txtRequestId = Utils.findRequiredViewAsType(source, R.id.txtRequestId, "field 'txtRequestId'", TextView.class);
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txtHistory, "field 'txtHistory'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.rvRequestData = Utils.findRequiredViewAsType(source, R.id.rvRequestData, "field 'rvRequestData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UhAdapter.CallsViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object holds no reference to the holder once unbind
    // returns.
    this.target = null;

    // The holder object may outlive the binding, but after this it no longer points at any of
    // these views.
    target.txtClient = null;
    target.elClient = null;
    target.txtType = null;
    target.txtLevel = null;
    target.txtStatus = null;
    target.txtReqDate = null;
    target.txtUnit = null;
    target.txtCategory = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtOpenReport = null;
    target.txtRequestBy = null;
    target.txtRequestId = null;
    target.txtHistory = null;
    target.llData = null;
    target.rvRequestData = null;
  }
}
