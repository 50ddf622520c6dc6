/*
 * Binds the four views of a MarketShareCorpHeaderAdapter.ViewHolder by resource id, and unbind
 * clears them again. Utils.findRequiredViewAsType throws if a view is absent or has another type.
 * unbind can run once per binding: a second call throws IllegalStateException because target is
 * already null.
 */
package com.pririno.sales.market_share_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MarketShareCorpHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketShareCorpHeaderAdapter.ViewHolder target;

  public MarketShareCorpHeaderAdapter$ViewHolder_ViewBinding(
      MarketShareCorpHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tvVertical, "field 'tvVertical'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketShareCorpHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before its fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing fields twice.
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.rlIndicator = null;
    target.tvVertical = null;
  }
}
