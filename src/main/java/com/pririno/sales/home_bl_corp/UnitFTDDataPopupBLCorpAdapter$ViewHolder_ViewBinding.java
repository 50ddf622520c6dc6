/*
 * Binds UnitFTDDataPopupBLCorpAdapter.ViewHolder. It finds the six views of a popup row by id,
 * stores them in the holder's fields, and unbind sets them back to null.
 */
package com.pririno.sales.home_bl_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class UnitFTDDataPopupBLCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitFTDDataPopupBLCorpAdapter.ViewHolder target;

  @UiThread
  public UnitFTDDataPopupBLCorpAdapter$ViewHolder_ViewBinding(UnitFTDDataPopupBLCorpAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the holder that was bound.
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    // The dashed line is bound as a plain View, so only its presence is checked here, not its
    // class.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.txtLY = Utils.findRequiredViewAsType(source, R.id.txtLY, "field 'txtLY'", TextView.class);
    target.txtCY = Utils.findRequiredViewAsType(source, R.id.txtCY, "field 'txtCY'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitFTDDataPopupBLCorpAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.txtState = null;
    target.viewDashed = null;
    target.txtLY = null;
    target.txtCY = null;
    target.llMain = null;
  }
}
