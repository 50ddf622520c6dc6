/*
 * Binds the header row's single TextView into HeaderViewHolder when ButterKnife.bind runs, and
 * clears it again on unbind.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPClientContactAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MVPClientContactAdapter.HeaderViewHolder target;

  public MVPClientContactAdapter$HeaderViewHolder_ViewBinding(
      MVPClientContactAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.txtContactHeader = Utils.findRequiredViewAsType(source, R.id.txtContactHeader, "field 'txtContactHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MVPClientContactAdapter.HeaderViewHolder target = this.target;
    // A second call throws here because the first call already nulled the target, so the holder's
    // field is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContactHeader = null;
  }
}
