/*
 * Connects an MVPTeamTargetAdapter.ViewHolder to the views of one team row. The constructor finds
 * each required view under the given root by id and stores it in the holder's matching field, and
 * unbind later nulls those same fields. The constructor must run before the holder's fields are
 * read. unbind may run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPTeamTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MVPTeamTargetAdapter.ViewHolder target;

  public MVPTeamTargetAdapter$ViewHolder_ViewBinding(MVPTeamTargetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view is not of the requested class, so a layout lacking any of these eleven ids cannot
    // be bound.
    target.txtTeam = Utils.findRequiredViewAsType(source, R.id.txtTeam, "field 'txtTeam'", TextView.class);
    target.llTeamTarget = Utils.findRequiredViewAsType(source, R.id.llTeamTarget, "field 'llTeamTarget'", LinearLayout.class);
    target.txtTeamBase = Utils.findRequiredViewAsType(source, R.id.txtTeamBase, "field 'txtTeamBase'", TextView.class);
    target.txtTeamMOP = Utils.findRequiredViewAsType(source, R.id.txtTeamMOP, "field 'txtTeamMOP'", TextView.class);
    target.txtTeamWtgMOP = Utils.findRequiredViewAsType(source, R.id.txtTeamWtgMOP, "field 'txtTeamWtgMOP'", TextView.class);
    target.txtTeamMVPWtg = Utils.findRequiredViewAsType(source, R.id.txtTeamMVPWtg, "field 'txtTeamMVPWtg'", TextView.class);
    target.txtTeamTCall = Utils.findRequiredViewAsType(source, R.id.txtTeamTCall, "field 'txtTeamTCall'", TextView.class);
    target.txtTeamACall = Utils.findRequiredViewAsType(source, R.id.txtTeamACall, "field 'txtTeamACall'", TextView.class);
    target.edtTeamPCall = Utils.findRequiredViewAsType(source, R.id.edtTeamPCall, "field 'edtTeamPCall'", EditText.class);
    target.rvClients = Utils.findRequiredViewAsType(source, R.id.rvClients, "field 'rvClients'", RecyclerView.class);
    target.btnAddNewClient = Utils.findRequiredViewAsType(source, R.id.btnAddNewClient, "field 'btnAddNewClient'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before touching the views, so the cleared
    // state is recorded first.
    MVPTeamTargetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even if the holder object itself
    // stays reachable.
    target.txtTeam = null;
    target.llTeamTarget = null;
    target.txtTeamBase = null;
    target.txtTeamMOP = null;
    target.txtTeamWtgMOP = null;
    target.txtTeamMVPWtg = null;
    target.txtTeamTCall = null;
    target.txtTeamACall = null;
    target.edtTeamPCall = null;
    target.rvClients = null;
    target.btnAddNewClient = null;
  }
}
