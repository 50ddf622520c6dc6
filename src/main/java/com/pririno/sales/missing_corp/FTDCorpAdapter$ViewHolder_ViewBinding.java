/*
 * Connects an FTDCorpAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor finds each child view by its layout id under the given root and stores it in the
 * matching holder field. unbind sets each of those fields back to null. The two lists must stay in
 * step: a field added to the holder needs a lookup here and a matching clear in unbind.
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

public class FTDCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private FTDCorpAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another class than the one passed, makes
   * the library throw during construction rather than leave a null field. The quoted text names
   * the field in that error.
   */
  public FTDCorpAdapter$ViewHolder_ViewBinding(FTDCorpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // Plain findRequiredView with no cast, since the holder field is typed only as View.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txtCaption, "field 'txtCaption'", TextView.class);
    target.txtPubSubState = Utils.findRequiredViewAsType(source, R.id.txtPubSubState, "field 'txtPubSubState'", TextView.class);
    target.txtModCenter = Utils.findRequiredViewAsType(source, R.id.txtModCenter, "field 'txtModCenter'", TextView.class);
    target.txtFTDRP = Utils.findRequiredViewAsType(source, R.id.txtFTDRP, "field 'txtFTDRP'", TextView.class);
    target.txtFTDND = Utils.findRequiredViewAsType(source, R.id.txtFTDND, "field 'txtFTDND'", TextView.class);
    target.txtFTDTT = Utils.findRequiredViewAsType(source, R.id.txtFTDTT, "field 'txtFTDTT'", TextView.class);
    target.txtFTDDJ = Utils.findRequiredViewAsType(source, R.id.txtFTDDJ, "field 'txtFTDDJ'", TextView.class);
    target.txtFTDPK = Utils.findRequiredViewAsType(source, R.id.txtFTDPK, "field 'txtFTDPK'", TextView.class);
    target.txtFTDHH = Utils.findRequiredViewAsType(source, R.id.txtFTDHH, "field 'txtFTDHH'", TextView.class);
    target.txtFTDPR = Utils.findRequiredViewAsType(source, R.id.txtFTDPR, "field 'txtFTDPR'", TextView.class);
    target.txtFTDGS = Utils.findRequiredViewAsType(source, R.id.txtFTDGS, "field 'txtFTDGS'", TextView.class);
    target.txtFTDSN = Utils.findRequiredViewAsType(source, R.id.txtFTDSN, "field 'txtFTDSN'", TextView.class);
    target.txtFTDLM = Utils.findRequiredViewAsType(source, R.id.txtFTDLM, "field 'txtFTDLM'", TextView.class);
    target.txtFTDSK = Utils.findRequiredViewAsType(source, R.id.txtFTDSK, "field 'txtFTDSK'", TextView.class);
    target.txtFTDNB = Utils.findRequiredViewAsType(source, R.id.txtFTDNB, "field 'txtFTDNB'", TextView.class);
    target.txtFTDHB = Utils.findRequiredViewAsType(source, R.id.txtFTDHB, "field 'txtFTDHB'", TextView.class);
    target.txtMissingType = Utils.findRequiredViewAsType(source, R.id.txtMissingType, "field 'txtMissingType'", TextView.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.llComp = Utils.findRequiredViewAsType(source, R.id.llComp, "field 'llComp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FTDCorpAdapter.ViewHolder target = this.target;
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    // Dropping the view references lets the row's views be freed even while the holder object
    // itself is still reachable.
    target.llMain = null;
    target.txtClient = null;
    target.imgArrow = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtCaption = null;
    target.txtPubSubState = null;
    target.txtModCenter = null;
    target.txtFTDRP = null;
    target.txtFTDND = null;
    target.txtFTDTT = null;
    target.txtFTDDJ = null;
    target.txtFTDPK = null;
    target.txtFTDHH = null;
    target.txtFTDPR = null;
    target.txtFTDGS = null;
    target.txtFTDSN = null;
    target.txtFTDLM = null;
    target.txtFTDSK = null;
    target.txtFTDNB = null;
    target.txtFTDHB = null;
    target.txtMissingType = null;
    target.txtDB = null;
    target.llComp = null;
  }
}
