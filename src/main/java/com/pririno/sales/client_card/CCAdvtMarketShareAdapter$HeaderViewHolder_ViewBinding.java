/*
 * Looks up the header row's two TextViews by id in the inflated view and stores them in the
 * HeaderViewHolder fields, then nulls them again on unbind. The constructor must run before the
 * adapter sets the header labels. Unbind may run only once per instance.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCAdvtMarketShareAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CCAdvtMarketShareAdapter.HeaderViewHolder target;

  @UiThread
  public CCAdvtMarketShareAdapter$HeaderViewHolder_ViewBinding(
      CCAdvtMarketShareAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.txtLYDBVolume = Utils.findRequiredViewAsType(source, R.id.txtLYDBVolume, "field 'txtLYDBVolume'", TextView.class);
    target.txtLYMktVolume = Utils.findRequiredViewAsType(source, R.id.txtLYMktVolume, "field 'txtLYMktVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    CCAdvtMarketShareAdapter.HeaderViewHolder target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLYDBVolume = null;
    target.txtLYMktVolume = null;
  }
}
