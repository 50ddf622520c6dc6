/*
 * Connects a CustomListViewHolder to the views of its inflated contact row, and later releases
 * them, through the ButterKnife Unbinder contract. The constructor looks up five views by id in
 * the source view and stores each one in the holder's matching field. unbind then detaches them.
 * ButterKnife.bind, called in the holder's constructor, creates the instance.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPClientContactAdapter$CustomListViewHolder_ViewBinding implements Unbinder {
  private MVPClientContactAdapter.CustomListViewHolder target;

  public MVPClientContactAdapter$CustomListViewHolder_ViewBinding(
      MVPClientContactAdapter.CustomListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or the view there is not of
    // the given class, and the quoted field name appears in that error.
    target.txtClientContact = Utils.findRequiredViewAsType(source, R.id.txtClientContact, "field 'txtClientContact'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.edtClientPlanned = Utils.findRequiredViewAsType(source, R.id.edtClientPlanned, "field 'edtClientPlanned'", EditText.class);
    target.ivClientSave = Utils.findRequiredViewAsType(source, R.id.ivClientSave, "field 'ivClientSave'", ImageView.class);
    target.txtClientActualCall = Utils.findRequiredViewAsType(source, R.id.txtClientActualCall, "field 'txtClientActualCall'", TextView.class);
  }

  @Override
  public void unbind() {
    MVPClientContactAdapter.CustomListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClientContact = null;
    target.txtDesignation = null;
    target.edtClientPlanned = null;
    target.ivClientSave = null;
    target.txtClientActualCall = null;
  }
}
