/*
 * Looks up every view of one MTDYTDStateBottomAdapter row by its resource id and stores it in the
 * matching field of that row's ViewHolder, and can later clear those fields again. The ViewHolder
 * constructor's ButterKnife.bind call reaches this constructor, which does all lookups at once, so
 * the row layout must contain every id listed here. unbind may run only once per binding, because
 * it drops the held ViewHolder and a second call has nothing left to clear.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Implements Unbinder so whoever holds the binding can drop the view references stored in the
 * ViewHolder.
 */
public class MTDYTDStateBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also serves as the flag that makes a second unbind call throw.
   */
  private MTDYTDStateBottomAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws, with the field's name in its message, if the id is
   * absent from source or the view found is of another type. viewDashed uses findRequiredView
   * because its field is a plain View and needs no cast.
   */
  @UiThread
  public MTDYTDStateBottomAdapter$ViewHolder_ViewBinding(MTDYTDStateBottomAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    MTDYTDStateBottomAdapter.ViewHolder target = this.target;
    // A second call ends here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call hits the guard above.
    this.target = null;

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
