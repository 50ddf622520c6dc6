/*
 * Connects an ExAdapter.ViewHolder's view fields to the views in one inflated card and later
 * disconnects them. The constructor looks up each id under the given root view and stores the
 * typed result in the matching holder field. unbind nulls those same fields and drops the holder
 * reference. The two calls must come in that order, and unbind may run only once per binding.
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

public class ExAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private ExAdapter.ViewHolder target;

  public ExAdapter$ViewHolder_ViewBinding(ExAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view there is not of the stated
    // class, the lookup throws an exception whose message carries the quoted field description, so
    // the holder never receives a null view.
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.elClient = Utils.findRequiredViewAsType(source, R.id.elClient, "field 'elClient'", ExpansionLayout.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtReqDate = Utils.findRequiredViewAsType(source, R.id.txtReqDate, "field 'txtReqDate'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", TextView.class);
    target.txtRequestId = Utils.findRequiredViewAsType(source, R.id.txtRequestId, "field 'txtRequestId'", TextView.class);
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txtHistory, "field 'txtHistory'", TextView.class);
    target.rvRequestData = Utils.findRequiredViewAsType(source, R.id.rvRequestData, "field 'rvRequestData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call throws at the check above
    // instead of nulling an already cleared holder again.
    this.target = null;

    target.txtClient = null;
    target.elClient = null;
    target.llRemarks = null;
    target.llData = null;
    target.txtType = null;
    target.txtLevel = null;
    target.txtStatus = null;
    target.txtReqDate = null;
    target.txtUnit = null;
    target.txtCategory = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtRequestId = null;
    target.txtHistory = null;
    target.rvRequestData = null;
  }
}
