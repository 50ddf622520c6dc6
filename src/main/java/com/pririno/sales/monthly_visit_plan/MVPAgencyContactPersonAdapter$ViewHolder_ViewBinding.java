/*
 * Binds the same five row widgets as the custom list row binding, but for the adapter's ViewHolder
 * type, and releases them on unbind. The constructor fills all fields from the source view, and
 * unbind may run only once.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPAgencyContactPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MVPAgencyContactPersonAdapter.ViewHolder target;

  public MVPAgencyContactPersonAdapter$ViewHolder_ViewBinding(
      MVPAgencyContactPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtAgencyContact = Utils.findRequiredViewAsType(source, R.id.txtAgencyContact, "field 'txtAgencyContact'", TextView.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextView.class);
    // The view at this id must be an EditText; a plain TextView there would fail the type check.
    target.edtAgencyPlanned = Utils.findRequiredViewAsType(source, R.id.edtAgencyPlanned, "field 'edtAgencyPlanned'", EditText.class);
    target.ivAgencySave = Utils.findRequiredViewAsType(source, R.id.ivAgencySave, "field 'ivAgencySave'", ImageView.class);
    target.txtAgencyActualCall = Utils.findRequiredViewAsType(source, R.id.txtAgencyActualCall, "field 'txtAgencyActualCall'", TextView.class);
  }

  @Override
  public void unbind() {
    MVPAgencyContactPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the exception above.
    this.target = null;

    target.txtAgencyContact = null;
    target.txtRole = null;
    target.edtAgencyPlanned = null;
    target.ivAgencySave = null;
    target.txtAgencyActualCall = null;
  }
}
