/*
 * Binds each view field of a BuyingPatternRateAdapter.ViewHolder to its child view in the row's
 * layout, and clears those fields again later. The constructor looks up all eight ids in source
 * and assigns each one to the holder, so the layout must contain every one of them with the stated
 * type. unbind nulls the same fields and may run only once per binding.
 */
package com.pririno.sales.buying_pattern;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BuyingPatternRateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyingPatternRateAdapter.ViewHolder target;

  public BuyingPatternRateAdapter$ViewHolder_ViewBinding(BuyingPatternRateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txtPage, "field 'txtPage'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.txtBillDate = Utils.findRequiredViewAsType(source, R.id.txtBillDate, "field 'txtBillDate'", TextView.class);
    target.txtRev = Utils.findRequiredViewAsType(source, R.id.txtRev, "field 'txtRev'", TextView.class);
    target.txtVol = Utils.findRequiredViewAsType(source, R.id.txtVol, "field 'txtVol'", TextView.class);
    target.txtNetRate = Utils.findRequiredViewAsType(source, R.id.txtNetRate, "field 'txtNetRate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyingPatternRateAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEdition = null;
    target.txtPage = null;
    target.txtSize = null;
    target.txtBillDate = null;
    target.txtRev = null;
    target.txtVol = null;
    target.txtNetRate = null;
    target.llMain = null;
  }
}
