/*
 * Binds each view field of the quarter KPI row holder to the view with the matching id in the
 * inflated row, then lets those bindings be cleared again. The constructor looks up and casts each
 * id, throwing if one is missing. unbind nulls the same fields and drops the target, so it may run
 * only once.
 */
package com.pririno.sales.home_bl_corp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BusinessKPIQuarterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Becomes null after unbind, which is what the double-unbind check tests.
   */
  private BusinessKPIQuarterAdapter.ViewHolder target;

  @UiThread
  public BusinessKPIQuarterAdapter$ViewHolder_ViewBinding(BusinessKPIQuarterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has the wrong type, so the layout must
    // define all of these ids.
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtProm = Utils.findRequiredViewAsType(source, R.id.txtProm, "field 'txtProm'", TextView.class);
    target.txtAct = Utils.findRequiredViewAsType(source, R.id.txtAct, "field 'txtAct'", TextView.class);
    target.txtVar = Utils.findRequiredViewAsType(source, R.id.txtVar, "field 'txtVar'", TextView.class);
    target.txtAchTitle = Utils.findRequiredViewAsType(source, R.id.txtAchTitle, "field 'txtAchTitle'", TextView.class);
    target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'", TextView.class);
    target.txtGrTitle = Utils.findRequiredViewAsType(source, R.id.txtGrTitle, "field 'txtGrTitle'", TextView.class);
    target.txtGr = Utils.findRequiredViewAsType(source, R.id.txtGr, "field 'txtGr'", TextView.class);
    target.cardProm = Utils.findRequiredViewAsType(source, R.id.cardProm, "field 'cardProm'", CardView.class);
    target.cardAct = Utils.findRequiredViewAsType(source, R.id.cardAct, "field 'cardAct'", CardView.class);
    // viewDivider is looked up without a cast because its field is a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessKPIQuarterAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields set in the constructor are nulled so the holder no longer keeps the row's
    // views.
    target.txtMonth = null;
    target.txtProm = null;
    target.txtAct = null;
    target.txtVar = null;
    target.txtAchTitle = null;
    target.txtAch = null;
    target.txtGrTitle = null;
    target.txtGr = null;
    target.cardProm = null;
    target.cardAct = null;
    target.viewDivider = null;
  }
}
