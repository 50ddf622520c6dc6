/*
 * Connects each view field of MVPClientTargetAdapter.ViewHolder to the view with the matching id
 * inside one inflated row, and clears those fields again on unbind. The constructor looks up all
 * seventeen views at once. unbind nulls the same fields and may run only once for each binding.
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

public class MVPClientTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Keeps the holder so unbind can reach it later. It becomes null after the first unbind, which
     * marks the binding as cleared.
     */
    private MVPClientTargetAdapter.ViewHolder target;

    public MVPClientTargetAdapter$ViewHolder_ViewBinding(MVPClientTargetAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given type. The quoted
        // field name is what the library reports if the view is missing or has the wrong type.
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
        // The divider is looked up without a cast because its field is declared as a plain View.
        target.clientContactDivider = Utils.findRequiredView(source, R.id.clientContactDivider, "field 'clientContactDivider'");
        target.txtAgencyLabel = Utils.findRequiredViewAsType(source, R.id.txtAgencyLabel, "field 'txtAgencyLabel'", TextView.class);
        target.rvAgency = Utils.findRequiredViewAsType(source, R.id.rvAgency, "field 'rvAgency'", RecyclerView.class);
        target.btnAddNewAgency = Utils.findRequiredViewAsType(source, R.id.btnAddNewAgency, "field 'btnAddNewAgency'", Button.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local before the field is nulled. A second unbind then finds
        // null and throws instead of clearing the views twice.
        MVPClientTargetAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set means the holder no longer refers to the row's
        // views once the binding is cleared.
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
