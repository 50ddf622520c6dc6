/*
 * Wires the views of one category row into the holder's fields by looking up their IDs in the
 * inflated row, and clears those fields again on unbind. The constructor is reached through
 * ButterKnife.bind in the holder constructor, and unbind may run only once, because it drops the
 * stored target and a second call throws.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CategoryDataAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private CategoryDataAdapter.ViewHolder target;

    public CategoryDataAdapter$ViewHolder_ViewBinding(CategoryDataAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the row layout or the view has
        // another type; the quoted text names the field in that error.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        // viewDashed is declared as a plain View, so the untyped lookup is enough.
        target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
        target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
        target.tvFTMLY = Utils.findRequiredViewAsType(source, R.id.tvFTMLY, "field 'tvFTMLY'", TextView.class);
        target.tvFTMAOP = Utils.findRequiredViewAsType(source, R.id.tvFTMAOP, "field 'tvFTMAOP'", TextView.class);
        target.tvFTMSOP = Utils.findRequiredViewAsType(source, R.id.tvFTMSOP, "field 'tvFTMSOP'", TextView.class);
        target.tvFTDLY = Utils.findRequiredViewAsType(source, R.id.tvFTDLY, "field 'tvFTDLY'", TextView.class);
        target.tvFTDCY = Utils.findRequiredViewAsType(source, R.id.tvFTDCY, "field 'tvFTDCY'", TextView.class);
        target.tvMTDLY = Utils.findRequiredViewAsType(source, R.id.tvMTDLY, "field 'tvMTDLY'", TextView.class);
        target.tvMTDCY = Utils.findRequiredViewAsType(source, R.id.tvMTDCY, "field 'tvMTDCY'", TextView.class);
        target.tvMTDGR = Utils.findRequiredViewAsType(source, R.id.tvMTDGR, "field 'tvMTDGR'", TextView.class);
        target.tvMTDPROJ = Utils.findRequiredViewAsType(source, R.id.tvMTDPROJ, "field 'tvMTDPROJ'", TextView.class);
        target.llGr = Utils.findRequiredViewAsType(source, R.id.llGr, "field 'llGr'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        // The local copy lets the null check and the clearing below work on one reference.
        CategoryDataAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind reaches the exception instead of
        // clearing the fields again.
        this.target = null;

        // After this the holder's view fields are null and must not be touched until a new binding
        // fills them.
        target.imgArrow = null;
        target.llMain = null;
        target.tvState = null;
        target.viewDashed = null;
        target.rlIndicator = null;
        target.llState = null;
        target.tvFTMLY = null;
        target.tvFTMAOP = null;
        target.tvFTMSOP = null;
        target.tvFTDLY = null;
        target.tvFTDCY = null;
        target.tvMTDLY = null;
        target.tvMTDCY = null;
        target.tvMTDGR = null;
        target.tvMTDPROJ = null;
        target.llGr = null;
    }
}
