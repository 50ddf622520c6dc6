/*
 * Binds the five widgets of a CustomListViewHolder row to views found by id in its item layout,
 * and clears them again on unbind. The constructor fills every field at once, and unbind may run
 * only once, after which the holder's fields are all null.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPAgencyContactPersonAdapter$CustomListViewHolder_ViewBinding implements Unbinder {
  private MVPAgencyContactPersonAdapter.CustomListViewHolder target;

  public MVPAgencyContactPersonAdapter$CustomListViewHolder_ViewBinding(
      MVPAgencyContactPersonAdapter.CustomListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the layout lacks the id or the view there has
    // a different type.
    target.txtAgencyContact = Utils.findRequiredViewAsType(source, R.id.txtAgencyContact, "field 'txtAgencyContact'", TextView.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextView.class);
    target.edtAgencyPlanned = Utils.findRequiredViewAsType(source, R.id.edtAgencyPlanned, "field 'edtAgencyPlanned'", EditText.class);
    target.ivAgencySave = Utils.findRequiredViewAsType(source, R.id.ivAgencySave, "field 'ivAgencySave'", ImageView.class);
    target.txtAgencyActualCall = Utils.findRequiredViewAsType(source, R.id.txtAgencyActualCall, "field 'txtAgencyActualCall'", TextView.class);
  }

  @Override
  public void unbind() {
    MVPAgencyContactPersonAdapter.CustomListViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAgencyContact = null;
    target.txtRole = null;
    target.edtAgencyPlanned = null;
    target.ivAgencySave = null;
    target.txtAgencyActualCall = null;
  }
}
