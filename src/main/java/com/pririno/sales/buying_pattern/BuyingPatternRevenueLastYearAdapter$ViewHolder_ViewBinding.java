/*
 * Fills the view fields of one row holder of the revenue list from its row view, and clears them
 * again. The constructor looks up each id only inside the given row view, casts the result to
 * TextView or LinearLayout and stores it on the holder. Every lookup is required, so a missing or
 * mistyped view in the row layout fails at bind time rather than later. unbind nulls the same
 * fields and throws on a second call.
 */
package com.pririno.sales.buying_pattern;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BuyingPatternRevenueLastYearAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets this to null to mark the binding as cleared.
     */
    private BuyingPatternRevenueLastYearAdapter.ViewHolder target;

    /**
     * source must be the inflated row view. Ids are searched only within it, so each holder gets
     * the views of its own row.
     */
    public BuyingPatternRevenueLastYearAdapter$ViewHolder_ViewBinding(BuyingPatternRevenueLastYearAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // llMain is the row container; the adapter sets its background colour on each bind.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain,
                "field 'llMain'", LinearLayout.class);
        target.txtRevenueLLYRB = Utils.findRequiredViewAsType(source, R.id.txtRevenueLLYRB,
                "field 'txtRevenueLLYRB'", TextView.class);
        target.txtRevenueLLYSI = Utils.findRequiredViewAsType(source, R.id.txtRevenueLLYSI,
                "field 'txtRevenueLLYSI'", TextView.class);
        target.txtRevenueLLYTotal = Utils.findRequiredViewAsType(source, R.id.txtRevenueLLYTotal,
                "field 'txtRevenueLLYTotal'", TextView.class);
        target.txtRevenueLYRB = Utils.findRequiredViewAsType(source, R.id.txtRevenueLYRB,
                "field 'txtRevenueLYRB'", TextView.class);
        target.txtRevenueLYSI = Utils.findRequiredViewAsType(source, R.id.txtRevenueLYSI,
                "field 'txtRevenueLYSI'", TextView.class);
        target.txtRevenueCYRB = Utils.findRequiredViewAsType(source, R.id.txtRevenueCYRB,
                "field 'txtRevenueCYRB'", TextView.class);
        target.txtRevenueCYSI = Utils.findRequiredViewAsType(source, R.id.txtRevenueCYSI,
                "field 'txtRevenueCYSI'", TextView.class);
        target.txtGrowthRB = Utils.findRequiredViewAsType(source, R.id.txtGrowthRB,
                "field 'txtGrowthRB'", TextView.class);
        target.txtGrowthSI = Utils.findRequiredViewAsType(source, R.id.txtGrowthSI,
                "field 'txtGrowthSI'", TextView.class);
        target.txtOverAllMktLY = Utils.findRequiredViewAsType(source, R.id.txtOverAllMktLY,
                "field 'txtOverAllMktLY'", TextView.class);
        target.txtOverAllMktCY = Utils.findRequiredViewAsType(source, R.id.txtOverAllMktCY,
                "field 'txtOverAllMktCY'", TextView.class);
        target.txtDBLY = Utils.findRequiredViewAsType(source, R.id.txtDBLY,
                "field 'txtDBLY'", TextView.class);
        target.txtDBCY = Utils.findRequiredViewAsType(source, R.id.txtDBCY,
                "field 'txtDBCY'", TextView.class);
        target.txtMSDBShare = Utils.findRequiredViewAsType(source, R.id.txtMSDBShare,
                "field 'txtMSDBShare'", TextView.class);
        target.txtRevenueLYTotal = Utils.findRequiredViewAsType(source, R.id.txtRevenueLYTotal,
                "field 'txtRevenueLYTotal'", TextView.class);
        target.txtRevenueCYTotal = Utils.findRequiredViewAsType(source, R.id.txtRevenueCYTotal,
                "field 'txtRevenueCYTotal'", TextView.class);
        target.txtGrowthTotal = Utils.findRequiredViewAsType(source, R.id.txtGrowthTotal,
                "field 'txtGrowthTotal'", TextView.class);
        // This is the last lookup. The set of fields bound here must match the holder's @BindView
        // fields, and unbind clears each of them again.
        target.txtMSDBShareLLY = Utils.findRequiredViewAsType(source, R.id.txtMSDBShareLLY,
                "field 'txtMSDBShareLLY'", TextView.class);
    }

    /**
     * Clears every field set in the constructor. There is no listener to detach, because none was
     * attached.
     */
    @Override
    public void unbind() {
        BuyingPatternRevenueLastYearAdapter.ViewHolder target = this.target;
        // A repeated call throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llMain = null;
        target.txtRevenueLLYRB = null;
        target.txtRevenueLLYSI = null;
        target.txtRevenueLLYTotal = null;
        target.txtRevenueLYRB = null;
        target.txtRevenueLYSI = null;
        target.txtRevenueCYRB = null;
        target.txtRevenueCYSI = null;
        target.txtGrowthRB = null;
        target.txtGrowthSI = null;
        target.txtOverAllMktLY = null;
        target.txtOverAllMktCY = null;
        target.txtDBLY = null;
        target.txtDBCY = null;
        target.txtMSDBShare = null;
        target.txtRevenueLYTotal = null;
        target.txtRevenueCYTotal = null;
        target.txtGrowthTotal = null;
        target.txtMSDBShareLLY = null;
    }
}
