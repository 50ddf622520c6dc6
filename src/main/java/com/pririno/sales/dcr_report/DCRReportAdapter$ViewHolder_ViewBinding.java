/*
 * Finds each view field of a report row holder by resource id inside the row's root view and
 * stores it on the holder, then clears those references again on unbind. The constructor fills
 * eleven fields and unbind nulls the same eleven. The binding is single-use: unbind drops the
 * holder reference and throws if it is called a second time.
 */
package com.pririno.sales.dcr_report;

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

public class DCRReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private DCRReportAdapter.ViewHolder target;

  @UiThread
  public DCRReportAdapter$ViewHolder_ViewBinding(DCRReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view is not of the given class, so a layout change that drops one of these ids fails at
    // bind time rather than on first use.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    // viewDashed is only used as a plain View, so no class check is requested.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTargetCalls = Utils.findRequiredViewAsType(source, R.id.txtTargetCalls, "field 'txtTargetCalls'", TextView.class);
    target.txtPlannedCalls = Utils.findRequiredViewAsType(source, R.id.txtPlannedCalls, "field 'txtPlannedCalls'", TextView.class);
    target.txtActualCalls = Utils.findRequiredViewAsType(source, R.id.txtActualCalls, "field 'txtActualCalls'", TextView.class);
    target.txtActualCallsTillDate = Utils.findRequiredViewAsType(source, R.id.txtActualCallsTillDate, "field 'txtActualCallsTillDate'", TextView.class);
    target.imgRemarks = Utils.findRequiredViewAsType(source, R.id.imgRemarks, "field 'imgRemarks'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCRReportAdapter.ViewHolder target = this.target;
    // A second unbind reaches this branch because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable for any later unbind.
    this.target = null;

    // Nulling every field lets the row views be released even while the holder object itself is
    // still referenced.
    target.imgArrow = null;
    target.llMain = null;
    target.llRemarks = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtName = null;
    target.txtTargetCalls = null;
    target.txtPlannedCalls = null;
    target.txtActualCalls = null;
    target.txtActualCallsTillDate = null;
    target.imgRemarks = null;
  }
}
