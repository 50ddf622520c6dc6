/*
 * Wires the row holder's view fields to the children of an inflated row, and later releases them.
 * The constructor looks up each id under the source view and casts it to the field's type. unbind
 * sets the stored target and every field back to null. unbind is meant to run once after the
 * constructor; a second call finds no target and throws.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPTeamClientsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set by the constructor and nulled by unbind, so a
   * null value here means the bindings were already cleared.
   */
  private MVPTeamClientsAdapter.ViewHolder target;

  /**
   * Each lookup is required: if an id is absent under source, or the found view cannot be cast to
   * the named class, the Utils call throws, and the quoted field name goes into that error
   * message.
   */
  @UiThread
  public MVPTeamClientsAdapter$ViewHolder_ViewBinding(MVPTeamClientsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.txtBase = Utils.findRequiredViewAsType(source, R.id.txtBase, "field 'txtBase'", TextView.class);
    target.txtMOP = Utils.findRequiredViewAsType(source, R.id.txtMOP, "field 'txtMOP'", TextView.class);
    target.txtWtgMOP = Utils.findRequiredViewAsType(source, R.id.txtWtgMOP, "field 'txtWtgMOP'", TextView.class);
    target.txtMVPWtg = Utils.findRequiredViewAsType(source, R.id.txtMVPWtg, "field 'txtMVPWtg'", TextView.class);
    target.txtTCall = Utils.findRequiredViewAsType(source, R.id.txtTCall, "field 'txtTCall'", TextView.class);
    target.txtACall = Utils.findRequiredViewAsType(source, R.id.txtACall, "field 'txtACall'", TextView.class);
    target.edtPCall = Utils.findRequiredViewAsType(source, R.id.edtPCall, "field 'edtPCall'", EditText.class);
    target.llClientTarget = Utils.findRequiredViewAsType(source, R.id.llClientTarget, "field 'llClientTarget'", LinearLayout.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.llClient, "field 'llClient'", LinearLayout.class);
    target.txtClientContactLabel = Utils.findRequiredViewAsType(source, R.id.txtClientContactLabel, "field 'txtClientContactLabel'", TextView.class);
    target.rvClientContact = Utils.findRequiredViewAsType(source, R.id.rvClientContact, "field 'rvClientContact'", RecyclerView.class);
    // Looked up without a cast because the field is a plain View; the adapter only changes its
    // visibility.
    target.clientContactDivider = Utils.findRequiredView(source, R.id.clientContactDivider, "field 'clientContactDivider'");
    target.txtAgencyLabel = Utils.findRequiredViewAsType(source, R.id.txtAgencyLabel, "field 'txtAgencyLabel'", TextView.class);
    target.rvAgency = Utils.findRequiredViewAsType(source, R.id.rvAgency, "field 'rvAgency'", RecyclerView.class);
    target.btnAddNewAgency = Utils.findRequiredViewAsType(source, R.id.btnAddNewAgency, "field 'btnAddNewAgency'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // repeated call reaches the null check and throws instead of clearing a second time.
    MVPTeamClientsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClient = null;
    target.txtBase = null;
    target.txtMOP = null;
    target.txtWtgMOP = null;
    target.txtMVPWtg = null;
    target.txtTCall = null;
    target.txtACall = null;
    target.edtPCall = null;
    target.llClientTarget = null;
    target.llAgency = null;
    target.llClient = null;
    target.txtClientContactLabel = null;
    target.rvClientContact = null;
    target.clientContactDivider = null;
    target.txtAgencyLabel = null;
    target.rvAgency = null;
    target.btnAddNewAgency = null;
  }
}
