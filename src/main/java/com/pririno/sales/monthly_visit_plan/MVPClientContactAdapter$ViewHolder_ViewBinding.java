/*
 * Binds the same five row views as the CustomListViewHolder binding, but into the adapter's
 * ViewHolder class. It finds them by id in the constructor, and unbind releases the holder and
 * nulls each field.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPClientContactAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MVPClientContactAdapter.ViewHolder target;

    public MVPClientContactAdapter$ViewHolder_ViewBinding(
            MVPClientContactAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind can reach the holder's fields later.
        this.target = target;

        // A lookup fails at once if the inflated layout lacks the id or holds a view of another
        // class.
        target.txtClientContact = Utils.findRequiredViewAsType(source, R.id.txtClientContact, "field 'txtClientContact'", TextView.class);
        target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
        target.edtClientPlanned = Utils.findRequiredViewAsType(source, R.id.edtClientPlanned, "field 'edtClientPlanned'", EditText.class);
        target.ivClientSave = Utils.findRequiredViewAsType(source, R.id.ivClientSave, "field 'ivClientSave'", ImageView.class);
        target.txtClientActualCall = Utils.findRequiredViewAsType(source, R.id.txtClientActualCall, "field 'txtClientActualCall'", TextView.class);
    }

    @Override
    public void unbind() {
        MVPClientContactAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields makes a repeat call fail here with
        // IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtClientContact = null;
        target.txtDesignation = null;
        target.edtClientPlanned = null;
        target.ivClientSave = null;
        target.txtClientActualCall = null;
    }
}
