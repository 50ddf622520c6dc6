/*
 * Connects the ten view fields of UnitFTDDataPopupBLAdapter.ViewHolder to the views with matching
 * ids in one inflated row. ButterKnife.bind, called from the holder's constructor, creates this
 * object. A later unbind call nulls those fields and the holder reference, and it throws if called
 * a second time.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class UnitFTDDataPopupBLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitFTDDataPopupBLAdapter.ViewHolder target;

  public UnitFTDDataPopupBLAdapter$ViewHolder_ViewBinding(UnitFTDDataPopupBLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id or the
    // view has another type. itemview_unit_ftd_bl must therefore contain all ten ids.
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtLY = Utils.findRequiredViewAsType(source, R.id.txtLY, "field 'txtLY'", TextView.class);
    target.txtCY = Utils.findRequiredViewAsType(source, R.id.txtCY, "field 'txtCY'", TextView.class);
    target.txtRB = Utils.findRequiredViewAsType(source, R.id.txtRB, "field 'txtRB'", TextView.class);
    target.txtSI = Utils.findRequiredViewAsType(source, R.id.txtSI, "field 'txtSI'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitFTDDataPopupBLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so a repeated unbind reaches
    // the null check above and throws.
    this.target = null;

    target.txtState = null;
    target.txtLY = null;
    target.txtCY = null;
    target.txtRB = null;
    target.txtSI = null;
    target.imgArrow = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.llState = null;
    target.llMain = null;
  }
}
