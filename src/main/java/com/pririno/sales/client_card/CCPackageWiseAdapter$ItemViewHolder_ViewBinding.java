/*
 * Connects a CCPackageWiseAdapter.ItemViewHolder to the six views of its row. The constructor
 * looks up each view by id in the row view and assigns it to the holder, and unbind sets them all
 * back to null. unbind drops its own reference first, so a second call finds nothing and throws.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCPackageWiseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCPackageWiseAdapter.ItemViewHolder target;

  public CCPackageWiseAdapter$ItemViewHolder_ViewBinding(
      CCPackageWiseAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The view found is cast to LinearLayout; the quoted label names the field in the error raised
    // when the id is absent.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txtPackage, "field 'txtPackage'", TextView.class);
    target.txtPreviousYear = Utils.findRequiredViewAsType(source, R.id.txtPreviousYear, "field 'txtPreviousYear'", TextView.class);
    target.txtCurrentYear = Utils.findRequiredViewAsType(source, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
    target.txtPerCont = Utils.findRequiredViewAsType(source, R.id.txtPerCont, "field 'txtPerCont'", TextView.class);
    target.txtPerGrowth = Utils.findRequiredViewAsType(source, R.id.txtPerGrowth, "field 'txtPerGrowth'", TextView.class);
  }

  @Override
  public void unbind() {
    CCPackageWiseAdapter.ItemViewHolder target = this.target;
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
