/*
 * Fills the five view fields of one agency row holder from its inflated item view, and clears them
 * again in unbind. The holder's constructor triggers this through ButterKnife.bind, and a missing
 * id or a wrong view class throws IllegalStateException there.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPAgencyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MVPAgencyContactAdapter.ViewHolder target;

    public MVPAgencyContactAdapter$ViewHolder_ViewBinding(MVPAgencyContactAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtAgencyName = Utils.findRequiredViewAsType(source, R.id.txtAgencyName, "field 'txtAgencyName'", TextView.class);
        target.llAgencyContacts = Utils.findRequiredViewAsType(source, R.id.llAgencyContacts, "field 'llAgencyContacts'", LinearLayout.class);
        target.txtAgencyContactLabel = Utils.findRequiredViewAsType(source, R.id.txtAgencyContactLabel, "field 'txtAgencyContactLabel'", TextView.class);
        // The divider is held as a plain View because only its visibility is changed.
        target.agencyContactDivider = Utils.findRequiredView(source, R.id.agencyContactDivider, "field 'agencyContactDivider'");
        target.rvAgencyContact = Utils.findRequiredViewAsType(source, R.id.rvAgencyContact, "field 'rvAgencyContact'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MVPAgencyContactAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAgencyName = null;
        target.llAgencyContacts = null;
        target.txtAgencyContactLabel = null;
        target.agencyContactDivider = null;
        target.rvAgencyContact = null;
    }
}
