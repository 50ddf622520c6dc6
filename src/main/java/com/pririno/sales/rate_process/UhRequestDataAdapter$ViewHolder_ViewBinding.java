/*
 * Wires the six TextView fields of an adapter row holder to their views in a row layout, and later
 * clears them. The constructor looks each view up by id in the source view and stores it on the
 * holder; unbind nulls the same fields and can run only once.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class UhRequestDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UhRequestDataAdapter.ViewHolder target;

    public UhRequestDataAdapter$ViewHolder_ViewBinding(UhRequestDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks this id or the view there is not a
        // TextView; the quoted name is used in that error message.
        target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
        target.txtPage = Utils.findRequiredViewAsType(source, R.id.txtPage, "field 'txtPage'", TextView.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
        target.txtRBSI = Utils.findRequiredViewAsType(source, R.id.txtRBSI, "field 'txtRBSI'", TextView.class);
        target.txtRateProposed = Utils.findRequiredViewAsType(source, R.id.txtRateProposed, "field 'txtRateProposed'", TextView.class);
        target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txtVolume, "field 'txtVolume'", TextView.class);

    }

    @Override
    public void unbind() {
        UhRequestDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields is what makes a second unbind throw
        // instead of touching the holder again.
        this.target = null;

        target.txtEdition = null;
        target.txtPage = null;
        target.txtSize = null;
        target.txtRBSI = null;
        target.txtRateProposed = null;
        target.txtVolume = null;
    }
}
