/*
 * Binds the nine views of one rate card row into the matching fields of RateCardAdapter.ViewHolder
 * when the holder is built, and sets them back to null when unbind is called. The binding holds
 * the target until unbind, so unbind can only succeed once.
 */
package com.pririno.sales.rate_card;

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

public class RateCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private RateCardAdapter.ViewHolder target;

  @UiThread
  public RateCardAdapter$ViewHolder_ViewBinding(RateCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through the row's root view and fails with an error naming the field if the
    // id is absent or the view has another type.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // viewDashed is only shown or hidden, so it is kept as a plain View with no type check.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtBasicRate = Utils.findRequiredViewAsType(source, R.id.txtBasicRate, "field 'txtBasicRate'", TextView.class);
    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txtFront, "field 'txtFront'", TextView.class);
    target.txtPage3 = Utils.findRequiredViewAsType(source, R.id.txtPage3, "field 'txtPage3'", TextView.class);
    target.txtBackPage = Utils.findRequiredViewAsType(source, R.id.txtBackPage, "field 'txtBackPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtState = null;
    target.txtBasicRate = null;
    target.txtFront = null;
    target.txtPage3 = null;
    target.txtBackPage = null;
  }
}
