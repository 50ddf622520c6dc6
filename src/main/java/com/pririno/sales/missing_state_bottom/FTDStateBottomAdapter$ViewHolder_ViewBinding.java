/*
 * Fills each view field of FTDStateBottomAdapter.ViewHolder from a row's layout and clears the
 * same fields again on unbind. The constructor looks up every id under source and assigns the
 * result to the holder field of the same name. The field name is passed as text so that a failed
 * lookup can name the field. Calls must run in this order: construct once, then unbind once,
 * because a second unbind throws.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class FTDStateBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private FTDStateBottomAdapter.ViewHolder target;

  /**
   * Every lookup is required. findRequiredView throws if source has no view with that id, and
   * findRequiredViewAsType also throws when the view found is not of the stated class. A layout
   * lacking any one of these ids therefore cannot be bound at all.
   */
  public FTDStateBottomAdapter$ViewHolder_ViewBinding(FTDStateBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // viewDashed is declared only as View, so it is looked up without a class check.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtSegmentClient = Utils.findRequiredViewAsType(source, R.id.txtSegmentClient, "field 'txtSegmentClient'", TextView.class);
    target.txtSqDB = Utils.findRequiredViewAsType(source, R.id.txtSqDB, "field 'txtSqDB'", TextView.class);
    target.txtSqComp1 = Utils.findRequiredViewAsType(source, R.id.txtSqComp1, "field 'txtSqComp1'", TextView.class);
    target.txtSqComp2 = Utils.findRequiredViewAsType(source, R.id.txtSqComp2, "field 'txtSqComp2'", TextView.class);
    target.txtSqComp3 = Utils.findRequiredViewAsType(source, R.id.txtSqComp3, "field 'txtSqComp3'", TextView.class);
    target.txtSqComp4 = Utils.findRequiredViewAsType(source, R.id.txtSqComp4, "field 'txtSqComp4'", TextView.class);
    target.txtSqTotal = Utils.findRequiredViewAsType(source, R.id.txtSqTotal, "field 'txtSqTotal'", TextView.class);
    target.txtMsDB = Utils.findRequiredViewAsType(source, R.id.txtMsDB, "field 'txtMsDB'", TextView.class);
    target.txtMsComp1 = Utils.findRequiredViewAsType(source, R.id.txtMsComp1, "field 'txtMsComp1'", TextView.class);
    target.txtMsComp2 = Utils.findRequiredViewAsType(source, R.id.txtMsComp2, "field 'txtMsComp2'", TextView.class);
    target.txtMsComp3 = Utils.findRequiredViewAsType(source, R.id.txtMsComp3, "field 'txtMsComp3'", TextView.class);
    target.txtMsComp4 = Utils.findRequiredViewAsType(source, R.id.txtMsComp4, "field 'txtMsComp4'", TextView.class);
    target.txtMissingType = Utils.findRequiredViewAsType(source, R.id.txtMissingType, "field 'txtMissingType'", TextView.class);
    target.llDBComp1 = Utils.findRequiredViewAsType(source, R.id.llDBComp1, "field 'llDBComp1'", LinearLayout.class);
    target.llDBComp2 = Utils.findRequiredViewAsType(source, R.id.llDBComp2, "field 'llDBComp2'", LinearLayout.class);
    target.llDBComp3 = Utils.findRequiredViewAsType(source, R.id.llDBComp3, "field 'llDBComp3'", LinearLayout.class);
    target.llDBComp4 = Utils.findRequiredViewAsType(source, R.id.llDBComp4, "field 'llDBComp4'", LinearLayout.class);
    target.llMSComp1 = Utils.findRequiredViewAsType(source, R.id.llMSComp1, "field 'llMSComp1'", LinearLayout.class);
    target.llMSComp2 = Utils.findRequiredViewAsType(source, R.id.llMSComp2, "field 'llMSComp2'", LinearLayout.class);
    target.llMSComp3 = Utils.findRequiredViewAsType(source, R.id.llMSComp3, "field 'llMSComp3'", LinearLayout.class);
    target.llMSComp4 = Utils.findRequiredViewAsType(source, R.id.llMSComp4, "field 'llMSComp4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and this.target is cleared before the fields are nulled. The
    // fields below are still reached through the local, and any later unbind sees null and throws
    // instead of clearing twice.
    FTDStateBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields match the constructor's list one for one, so a holder field added there
    // must also be cleared here.
    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtSegmentClient = null;
    target.txtSqDB = null;
    target.txtSqComp1 = null;
    target.txtSqComp2 = null;
    target.txtSqComp3 = null;
    target.txtSqComp4 = null;
    target.txtSqTotal = null;
    target.txtMsDB = null;
    target.txtMsComp1 = null;
    target.txtMsComp2 = null;
    target.txtMsComp3 = null;
    target.txtMsComp4 = null;
    target.txtMissingType = null;
    target.llDBComp1 = null;
    target.llDBComp2 = null;
    target.llDBComp3 = null;
    target.llDBComp4 = null;
    target.llMSComp1 = null;
    target.llMSComp2 = null;
    target.llMSComp3 = null;
    target.llMSComp4 = null;
  }
}
