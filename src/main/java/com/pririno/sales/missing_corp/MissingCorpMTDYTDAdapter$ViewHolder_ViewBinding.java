/*
 * Connects a MissingCorpMTDYTDAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each id inside the given root view and stores it in the matching holder field, and
 * unbind releases them again. The constructor must run before the holder's fields are read. unbind
 * is single-use, and afterwards every view field it touched is null.
 */
package com.pririno.sales.missing_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MissingCorpMTDYTDAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MissingCorpMTDYTDAdapter.ViewHolder target;

    public MissingCorpMTDYTDAdapter$ViewHolder_ViewBinding(MissingCorpMTDYTDAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only within source, the row root. It fails with an exception naming
        // the quoted field when the id is absent or the view is not of the requested class, so a
        // layout lacking any of these ids breaks row creation.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // viewDashed is held as a plain View, so no class check is requested for it.
        target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
        target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
        target.txtVertical = Utils.findRequiredViewAsType(source, R.id.txtVertical, "field 'txtVertical'", TextView.class);
        target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txtCaption, "field 'txtCaption'", TextView.class);
        target.txtMissingType = Utils.findRequiredViewAsType(source, R.id.txtMissingType, "field 'txtMissingType'", TextView.class);
        target.txtDJ = Utils.findRequiredViewAsType(source, R.id.txtDJ, "field 'txtDJ'", TextView.class);
        target.txtGS = Utils.findRequiredViewAsType(source, R.id.txtGS, "field 'txtGS'", TextView.class);
        target.txtHB = Utils.findRequiredViewAsType(source, R.id.txtHB, "field 'txtHB'", TextView.class);
        target.txtHH = Utils.findRequiredViewAsType(source, R.id.txtHH, "field 'txtHH'", TextView.class);
        target.txtLM = Utils.findRequiredViewAsType(source, R.id.txtLM, "field 'txtLM'", TextView.class);
        target.txtNB = Utils.findRequiredViewAsType(source, R.id.txtNB, "field 'txtNB'", TextView.class);
        target.txtND = Utils.findRequiredViewAsType(source, R.id.txtND, "field 'txtND'", TextView.class);
        target.txtPK = Utils.findRequiredViewAsType(source, R.id.txtPK, "field 'txtPK'", TextView.class);
        target.txtPR = Utils.findRequiredViewAsType(source, R.id.txtPR, "field 'txtPR'", TextView.class);
        target.txtRP = Utils.findRequiredViewAsType(source, R.id.txtRP, "field 'txtRP'", TextView.class);
        target.txtSK = Utils.findRequiredViewAsType(source, R.id.txtSK, "field 'txtSK'", TextView.class);
        target.txtSN = Utils.findRequiredViewAsType(source, R.id.txtSN, "field 'txtSN'", TextView.class);
        target.txtTT = Utils.findRequiredViewAsType(source, R.id.txtTT, "field 'txtTT'", TextView.class);
        target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
        target.txtTotalMarket = Utils.findRequiredViewAsType(source, R.id.txtTotalMarket, "field 'txtTotalMarket'", TextView.class);
        target.llComp = Utils.findRequiredViewAsType(source, R.id.llComp, "field 'llComp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MissingCorpMTDYTDAdapter.ViewHolder target = this.target;
        // Reading and clearing target before nulling the fields makes a repeated unbind throw
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be collected even if the holder
        // object lives on.
        target.imgArrow = null;
        target.llMain = null;
        target.viewDashed = null;
        target.rlIndicator = null;
        target.txtVertical = null;
        target.txtCaption = null;
        target.txtMissingType = null;
        target.txtDJ = null;
        target.txtGS = null;
        target.txtHB = null;
        target.txtHH = null;
        target.txtLM = null;
        target.txtNB = null;
        target.txtND = null;
        target.txtPK = null;
        target.txtPR = null;
        target.txtRP = null;
        target.txtSK = null;
        target.txtSN = null;
        target.txtTT = null;
        target.txtDB = null;
        target.txtTotalMarket = null;
        target.llComp = null;
    }
}
