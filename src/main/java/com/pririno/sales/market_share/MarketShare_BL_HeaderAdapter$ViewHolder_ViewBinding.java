/*
 * Binds the five view fields of a MarketShare_BL_HeaderAdapter.ViewHolder to the views of one
 * inflated row, and clears them again in unbind. The constructor needs a row whose layout holds
 * all five ids, and unbind may be called only once.
 */
package com.pririno.sales.market_share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MarketShare_BL_HeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketShare_BL_HeaderAdapter.ViewHolder target;

  @UiThread
  public MarketShare_BL_HeaderAdapter$ViewHolder_ViewBinding(MarketShare_BL_HeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or, for typed lookups, if the
    // view has another type; viewDashed is kept as a plain View.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tvVertical, "field 'tvVertical'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketShare_BL_HeaderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.tvVertical = null;
  }
}
