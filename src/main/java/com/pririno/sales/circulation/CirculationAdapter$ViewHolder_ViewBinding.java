/*
 * Fills a circulation list row holder's view fields from an inflated row and clears them again on
 * unbind. Every lookup is required, so the row layout has to contain all eight ids.
 */
package com.pririno.sales.circulation;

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

public class CirculationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CirculationAdapter.ViewHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind, with source being the row's root view.
   */
  @UiThread
  public CirculationAdapter$ViewHolder_ViewBinding(CirculationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", TextView.class);
    target.txtTown = Utils.findRequiredViewAsType(source, R.id.txtTown, "field 'txtTown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared here, since this binding attaches no click listeners to
    // detach.
    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtUnit = null;
    target.txtState = null;
    target.txtCity = null;
    target.txtTown = null;
  }
}
