/*
 * Fills the nine view fields of a market-share item holder by looking up each id in the inflated
 * row and casting it to LinearLayout or TextView, and nulls them all on unbind.
 * findRequiredViewAsType throws at bind time when an id is missing from the layout, so a layout
 * change that drops a view fails as soon as a row is created rather than later as a null field.
 * The binding keeps the holder as its target until unbind, which may be called only once.
 */
package com.pririno.sales.client_card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class CCAdvtMarketShareAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCAdvtMarketShareAdapter.ItemViewHolder target;

  @UiThread
  public CCAdvtMarketShareAdapter$ItemViewHolder_ViewBinding(
      CCAdvtMarketShareAdapter.ItemViewHolder target, View source) {
    // The holder is kept so unbind can clear the same object later.
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtMarketVolume = Utils.findRequiredViewAsType(source, R.id.txtMarketVolume, "field 'txtMarketVolume'", TextView.class);
    target.txtDBVolume = Utils.findRequiredViewAsType(source, R.id.txtDBVolume, "field 'txtDBVolume'", TextView.class);
    target.txtDBPerShare = Utils.findRequiredViewAsType(source, R.id.txtDBPerShare, "field 'txtDBPerShare'", TextView.class);
    target.txtMarketGrowth = Utils.findRequiredViewAsType(source, R.id.txtMarketGrowth, "field 'txtMarketGrowth'", TextView.class);
    target.txtDBGrowth = Utils.findRequiredViewAsType(source, R.id.txtDBGrowth, "field 'txtDBGrowth'", TextView.class);
    target.txtMarketVolumePrev = Utils.findRequiredViewAsType(source, R.id.txtMarketVolumePrev, "field 'txtMarketVolumePrev'", TextView.class);
    target.txtDBVolumePrev = Utils.findRequiredViewAsType(source, R.id.txtDBVolumePrev, "field 'txtDBVolumePrev'", TextView.class);
  }

  @Override
  public void unbind() {
    CCAdvtMarketShareAdapter.ItemViewHolder target = this.target;
    // A repeat unbind throws IllegalStateException, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field cleared here must match one assigned in the constructor, or that view reference
    // outlives unbind.
    target.llMain = null;
    target.txtState = null;
    target.txtMarketVolume = null;
    target.txtDBVolume = null;
    target.txtDBPerShare = null;
    target.txtMarketGrowth = null;
    target.txtDBGrowth = null;
    target.txtMarketVolumePrev = null;
    target.txtDBVolumePrev = null;
  }
}
