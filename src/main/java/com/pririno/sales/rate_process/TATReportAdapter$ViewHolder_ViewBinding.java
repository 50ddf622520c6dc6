/*
 * Connects each field of the adapter's row holder to its view inside an inflated row and later
 * releases those references. The constructor runs once per holder, looking up every view id within
 * the given source view and storing the result on the target. unbind reverses this and may run
 * only once, because the first call clears the stored target.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class TATReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private TATReportAdapter.ViewHolder target;

    /**
     * ButterKnife.bind(this, itemView) in the holder's constructor finds this class by name (the
     * holder's binary name plus _ViewBinding), so source is the whole row view.
     */
    public TATReportAdapter$ViewHolder_ViewBinding(TATReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view's hierarchy by id and fails with an error naming
        // the quoted field if the id is absent, so every id here must exist in the row layout; the
        // typed form also checks that the view is of the listed class.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // The dashed view is kept as a plain View, so no type is checked for it.
        target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
        target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
        target.txtSerialNo = Utils.findRequiredViewAsType(source, R.id.txtSerialNo, "field 'txtSerialNo'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
        target.txtRateRequestID = Utils.findRequiredViewAsType(source, R.id.txtRateRequestID, "field 'txtRateRequestID'", TextView.class);
        target.txtInitiatedBy = Utils.findRequiredViewAsType(source, R.id.txtInitiatedBy, "field 'txtInitiatedBy'", TextView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtUHDate = Utils.findRequiredViewAsType(source, R.id.txtUHDate, "field 'txtUHDate'", TextView.class);
        target.txtUHTime = Utils.findRequiredViewAsType(source, R.id.txtUHTime, "field 'txtUHTime'", TextView.class);
        target.txtUHAction = Utils.findRequiredViewAsType(source, R.id.txtUHAction, "field 'txtUHAction'", TextView.class);
        target.txtCOODate = Utils.findRequiredViewAsType(source, R.id.txtCOODate, "field 'txtCOODate'", TextView.class);
        target.txtCOOTime = Utils.findRequiredViewAsType(source, R.id.txtCOOTime, "field 'txtCOOTime'", TextView.class);
        target.txtCOOAction = Utils.findRequiredViewAsType(source, R.id.txtCOOAction, "field 'txtCOOAction'", TextView.class);
        target.txtSPCDate = Utils.findRequiredViewAsType(source, R.id.txtSPCDate, "field 'txtSPCDate'", TextView.class);
        target.txtSPCTime = Utils.findRequiredViewAsType(source, R.id.txtSPCTime, "field 'txtSPCTime'", TextView.class);
        target.txtSPCAction = Utils.findRequiredViewAsType(source, R.id.txtSPCAction, "field 'txtSPCAction'", TextView.class);
        target.txtPYCDate = Utils.findRequiredViewAsType(source, R.id.txtPYCDate, "field 'txtPYCDate'", TextView.class);
        target.txtPYCTime = Utils.findRequiredViewAsType(source, R.id.txtPYCTime, "field 'txtPYCTime'", TextView.class);
        target.txtPYCAction = Utils.findRequiredViewAsType(source, R.id.txtPYCAction, "field 'txtPYCAction'", TextView.class);
        target.txtTotalTat = Utils.findRequiredViewAsType(source, R.id.txtTotalTat, "field 'txtTotalTat'", TextView.class);
    }

    @Override
    public void unbind() {
        TATReportAdapter.ViewHolder target = this.target;
        // A second unbind is treated as an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the row views be collected even while the holder object itself
        // stays reachable.
        target.imgArrow = null;
        target.llMain = null;
        target.viewDashed = null;
        target.rlIndicator = null;
        target.txtSerialNo = null;
        target.txtUnit = null;
        target.txtRateRequestID = null;
        target.txtInitiatedBy = null;
        target.txtLevel = null;
        target.txtDate = null;
        target.txtTime = null;
        target.txtUHDate = null;
        target.txtUHTime = null;
        target.txtUHAction = null;
        target.txtCOODate = null;
        target.txtCOOTime = null;
        target.txtCOOAction = null;
        target.txtSPCDate = null;
        target.txtSPCTime = null;
        target.txtSPCAction = null;
        target.txtPYCDate = null;
        target.txtPYCTime = null;
        target.txtPYCAction = null;
        target.txtTotalTat = null;
    }
}
