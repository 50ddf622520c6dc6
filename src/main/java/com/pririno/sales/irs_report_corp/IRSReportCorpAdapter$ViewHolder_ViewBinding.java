/*
 * Fills the fields of IRSReportCorpAdapter.ViewHolder from its row view and clears them again on
 * unbind; no listeners are set, so unbind only nulls fields and rejects a second call by checking
 * the stored target.
 */
package com.pririno.sales.irs_report_corp;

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

public class IRSReportCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IRSReportCorpAdapter.ViewHolder target;

  /**
   * Every lookup is required, so the row layout must contain all nine ids with matching types, or
   * construction throws IllegalStateException naming the field.
   */
  @UiThread
  public IRSReportCorpAdapter$ViewHolder_ViewBinding(IRSReportCorpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // viewDashed stays a plain View, so its type is not checked.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txtAge, "field 'txtAge'", TextView.class);
    target.txtNccs = Utils.findRequiredViewAsType(source, R.id.txtNccs, "field 'txtNccs'", TextView.class);
    target.txtPublication = Utils.findRequiredViewAsType(source, R.id.txtPublication, "field 'txtPublication'", TextView.class);
    target.txtReach = Utils.findRequiredViewAsType(source, R.id.txtReach, "field 'txtReach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IRSReportCorpAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtGender = null;
    target.txtAge = null;
    target.txtNccs = null;
    target.txtPublication = null;
    target.txtReach = null;
  }
}
