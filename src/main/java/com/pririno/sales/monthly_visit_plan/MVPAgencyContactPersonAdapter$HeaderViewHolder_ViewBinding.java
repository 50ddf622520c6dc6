/*
 * Binds the header row's single text view, txtContactHeader, from its layout and nulls it on
 * unbind; a second unbind throws because the stored target is cleared first.
 */
package com.pririno.sales.monthly_visit_plan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MVPAgencyContactPersonAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MVPAgencyContactPersonAdapter.HeaderViewHolder target;

  public MVPAgencyContactPersonAdapter$HeaderViewHolder_ViewBinding(
      MVPAgencyContactPersonAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Binding fails if the header layout has no view with this id.
    target.txtContactHeader = Utils.findRequiredViewAsType(source, R.id.txtContactHeader, "field 'txtContactHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MVPAgencyContactPersonAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContactHeader = null;
  }
}
