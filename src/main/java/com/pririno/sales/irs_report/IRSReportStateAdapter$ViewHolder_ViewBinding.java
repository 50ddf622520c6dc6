/*
 * Binds each view field of IRSReportStateAdapter.ViewHolder to its child in the row layout by
 * resource id, and releases those fields again. The constructor looks up every id under the source
 * view and assigns it straight into the holder's package-private fields, checking the view class
 * where one is given. unbind clears the same fields and drops the target reference. Call unbind at
 * most once after construction, because a second call throws.
 */
package com.pririno.sales.irs_report;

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

public class IRSReportStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null in unbind, and that null is how a
   * repeated unbind call is detected.
   */
  private IRSReportStateAdapter.ViewHolder target;

  /**
   * Each Utils.findRequiredView call throws if the id is not found under source. The quoted "field
   * '…'" text names the field in that error message, so a missing or mistyped id in the layout
   * fails while the holder is being built rather than at first use.
   */
  @UiThread
  public IRSReportStateAdapter$ViewHolder_ViewBinding(IRSReportStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // viewDashed is declared as a plain View, so it is looked up without a class to cast to,
    // unlike the other fields.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtComp1Lead = Utils.findRequiredViewAsType(source, R.id.txtComp1Lead, "field 'txtComp1Lead'", TextView.class);
    target.txtComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp1LeadPer, "field 'txtComp1LeadPer'", TextView.class);
    target.txtComp2Lead = Utils.findRequiredViewAsType(source, R.id.txtComp2Lead, "field 'txtComp2Lead'", TextView.class);
    target.txtComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp2LeadPer, "field 'txtComp2LeadPer'", TextView.class);
    target.txtComp3Lead = Utils.findRequiredViewAsType(source, R.id.txtComp3Lead, "field 'txtComp3Lead'", TextView.class);
    target.txtComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp3LeadPer, "field 'txtComp3LeadPer'", TextView.class);
    target.txtComp4Lead = Utils.findRequiredViewAsType(source, R.id.txtComp4Lead, "field 'txtComp4Lead'", TextView.class);
    target.txtComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp4LeadPer, "field 'txtComp4LeadPer'", TextView.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
    target.llComp1Lead = Utils.findRequiredViewAsType(source, R.id.llComp1Lead, "field 'llComp1Lead'", LinearLayout.class);
    target.llComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp1LeadPer, "field 'llComp1LeadPer'", LinearLayout.class);
    target.llComp2Lead = Utils.findRequiredViewAsType(source, R.id.llComp2Lead, "field 'llComp2Lead'", LinearLayout.class);
    target.llComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp2LeadPer, "field 'llComp2LeadPer'", LinearLayout.class);
    target.llComp3Lead = Utils.findRequiredViewAsType(source, R.id.llComp3Lead, "field 'llComp3Lead'", LinearLayout.class);
    target.llComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp3LeadPer, "field 'llComp3LeadPer'", LinearLayout.class);
    target.llComp4Lead = Utils.findRequiredViewAsType(source, R.id.llComp4Lead, "field 'llComp4Lead'", LinearLayout.class);
    target.llComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp4LeadPer, "field 'llComp4LeadPer'", LinearLayout.class);
  }

  /**
   * Clears the holder's view references so the row's views are no longer reachable through it. A
   * second call sees the null target and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable while its fields are cleared, even though
    // this.target is reset first.
    IRSReportStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same fields as the constructor. A field bound there but not cleared
    // here keeps its view referenced after unbind.
    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtName = null;
    target.txtDB = null;
    target.txtComp1 = null;
    target.txtComp2 = null;
    target.txtComp3 = null;
    target.txtComp4 = null;
    target.txtComp1Lead = null;
    target.txtComp1LeadPer = null;
    target.txtComp2Lead = null;
    target.txtComp2LeadPer = null;
    target.txtComp3Lead = null;
    target.txtComp3LeadPer = null;
    target.txtComp4Lead = null;
    target.txtComp4LeadPer = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
    target.llComp4 = null;
    target.llComp1Lead = null;
    target.llComp1LeadPer = null;
    target.llComp2Lead = null;
    target.llComp2LeadPer = null;
    target.llComp3Lead = null;
    target.llComp3LeadPer = null;
    target.llComp4Lead = null;
    target.llComp4LeadPer = null;
  }
}
