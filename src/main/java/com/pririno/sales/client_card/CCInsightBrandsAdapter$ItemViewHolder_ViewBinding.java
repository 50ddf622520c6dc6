/*
 * Connects the views of one brand insight item row to the fields of a
 * CCInsightBrandsAdapter.ItemViewHolder and later releases them. The constructor finds each id
 * inside the row view and stores the result on the holder; unbind clears those fields along with
 * its own reference, so it can run only once.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCInsightBrandsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCInsightBrandsAdapter.ItemViewHolder target;

  public CCInsightBrandsAdapter$ItemViewHolder_ViewBinding(
      CCInsightBrandsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class; the quoted text
    // names the field in the error raised when the view is missing.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtSr = Utils.findRequiredViewAsType(source, R.id.txtSr, "field 'txtSr'", TextView.class);
    target.txtBrands = Utils.findRequiredViewAsType(source, R.id.txtBrands, "field 'txtBrands'", TextView.class);
    target.txtProducts = Utils.findRequiredViewAsType(source, R.id.txtProducts, "field 'txtProducts'", TextView.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    CCInsightBrandsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.txtSr = null;
    target.txtBrands = null;
    target.txtProducts = null;
    target.txtRemarks = null;
  }
}
