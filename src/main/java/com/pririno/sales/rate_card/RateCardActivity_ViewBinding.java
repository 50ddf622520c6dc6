/*
 * Binds the rate card screen's list, error text, drawer icon and root layout to the activity's
 * fields, and sends drawer icon taps to the activity's onClick. unbind clears the fields and
 * removes the listener through the drawer view kept here.
 */
package com.pririno.sales.rate_card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class RateCardActivity_ViewBinding implements Unbinder {
  private RateCardActivity target;

  /**
   * The only click-bound view. Holding it lets unbind remove its listener after the field is set
   * to null.
   */
  private View imgDrawerView;

  @UiThread
  public RateCardActivity_ViewBinding(RateCardActivity target) {
    // Looks views up from the decor view, so the activity's layout must be set before this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateCardActivity_ViewBinding(final RateCardActivity target, View source) {
    this.target = target;

    View view;
    target.rvRateCard = Utils.findRequiredViewAsType(source, R.id.rvRateCard, "field 'rvRateCard'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no type check and no click binding.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRateCard = null;
    target.txtError = null;
    target.imgDrawer = null;
    target.llRoot = null;

    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
  }
}
