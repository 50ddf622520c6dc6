/*
 * Binds the six views of one revenue detail row into the item holder's fields and releases them on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when an id is
 * missing or the view is not the requested LinearLayout or TextView, so a mismatched layout fails
 * when the holder is created. The target field tracks state: it is null after the first unbind,
 * and a second call throws.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCDBRevenueAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCDBRevenueAdapter.ItemViewHolder target;

  public CCDBRevenueAdapter$ItemViewHolder_ViewBinding(CCDBRevenueAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txtPackage, "field 'txtPackage'", TextView.class);
    target.txtPreviousYear = Utils.findRequiredViewAsType(source, R.id.txtPreviousYear, "field 'txtPreviousYear'", TextView.class);
    target.txtCurrentYear = Utils.findRequiredViewAsType(source, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
    target.txtPerCont = Utils.findRequiredViewAsType(source, R.id.txtPerCont, "field 'txtPerCont'", TextView.class);
    target.txtPerGrowth = Utils.findRequiredViewAsType(source, R.id.txtPerGrowth, "field 'txtPerGrowth'", TextView.class);
  }

  @Override
  public void unbind() {
    CCDBRevenueAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.txtPackage = null;
    target.txtPreviousYear = null;
    target.txtCurrentYear = null;
    target.txtPerCont = null;
    target.txtPerGrowth = null;
  }
}
