/*
 * Looks up the twelve row views of a MissingRemarksDashboardStateBottomAdapter.ViewHolder by id
 * inside the given source view and writes them into the holder's fields, then clears those fields
 * again on unbind. All lookups happen once, in the constructor. Unbinding is allowed only once,
 * because the stored target reference is what marks the binding as live.
 */
package com.pririno.sales.missing_state_bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class MissingRemarksDashboardStateBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it stays set until unbind, and null means the bindings were already
   * cleared.
   */
  private MissingRemarksDashboardStateBottomAdapter.ViewHolder target;

  /**
   * Every lookup is required: if the layout lacks one of these ids or the view has another type,
   * ButterKnife throws and the holder is never fully bound.
   */
  public MissingRemarksDashboardStateBottomAdapter$ViewHolder_ViewBinding(
      MissingRemarksDashboardStateBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissingRemarksDashboardStateBottomAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.imgArrow = null;
    target.llMain = null;
    target.txtDescription = null;
    target.txtComp1 = null;
    target.txtComp2 = null;
    target.txtComp3 = null;
    target.txtComp4 = null;
    target.txtTotal = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
    target.llComp4 = null;
  }
}
