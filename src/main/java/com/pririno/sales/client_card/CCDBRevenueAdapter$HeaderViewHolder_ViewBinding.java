/*
 * Fills the two year labels of the revenue header holder from its row view and nulls them on
 * unbind. Lookups throw if either id is absent, and unbinding twice throws because the first call
 * clears the target.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCDBRevenueAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CCDBRevenueAdapter.HeaderViewHolder target;

  public CCDBRevenueAdapter$HeaderViewHolder_ViewBinding(CCDBRevenueAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtLastYear = Utils.findRequiredViewAsType(source, R.id.txtLastYear, "field 'txtLastYear'", TextView.class);
    target.txtCurrentYear = Utils.findRequiredViewAsType(source, R.id.txtCurrentYear, "field 'txtCurrentYear'", TextView.class);
  }

  @Override
  public void unbind() {
    CCDBRevenueAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLastYear = null;
    target.txtCurrentYear = null;
  }
}
