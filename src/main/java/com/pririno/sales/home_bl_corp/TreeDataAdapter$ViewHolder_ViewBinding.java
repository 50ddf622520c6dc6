/*
 * Binds TreeDataAdapter.ViewHolder. The constructor looks up each of the thirteen row views by id
 * inside the inflated item view and stores it in the holder field of the same name, and unbind
 * sets them back to null. ButterKnife.bind in the holder's constructor applies this binding, so
 * every id used here must exist in the item_category_data layout that TreeDataAdapter inflates.
 */
package com.pririno.sales.home_bl_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class TreeDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TreeDataAdapter.ViewHolder target;

  @UiThread
  public TreeDataAdapter$ViewHolder_ViewBinding(TreeDataAdapter.ViewHolder target, View source) {
    // Kept only so that unbind can reach the same holder later.
    this.target = target;

    // If the id is absent from the item view, or the view has a different class, this throws with
    // the quoted field description in the message. A layout that drops one of these ids therefore
    // fails as soon as a row is created.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvFTMLY = Utils.findRequiredViewAsType(source, R.id.tvFTMLY, "field 'tvFTMLY'", TextView.class);
    target.tvFTMAOP = Utils.findRequiredViewAsType(source, R.id.tvFTMAOP, "field 'tvFTMAOP'", TextView.class);
    target.tvFTMSOP = Utils.findRequiredViewAsType(source, R.id.tvFTMSOP, "field 'tvFTMSOP'", TextView.class);
    target.tvFTDLY = Utils.findRequiredViewAsType(source, R.id.tvFTDLY, "field 'tvFTDLY'", TextView.class);
    target.tvFTDCY = Utils.findRequiredViewAsType(source, R.id.tvFTDCY, "field 'tvFTDCY'", TextView.class);
    target.tvMTDLY = Utils.findRequiredViewAsType(source, R.id.tvMTDLY, "field 'tvMTDLY'", TextView.class);
    target.tvMTDCY = Utils.findRequiredViewAsType(source, R.id.tvMTDCY, "field 'tvMTDCY'", TextView.class);
    target.tvMTDGR = Utils.findRequiredViewAsType(source, R.id.tvMTDGR, "field 'tvMTDGR'", TextView.class);
    target.tvMTDPROJ = Utils.findRequiredViewAsType(source, R.id.tvMTDPROJ, "field 'tvMTDPROJ'", TextView.class);
    target.llGr = Utils.findRequiredViewAsType(source, R.id.llGr, "field 'llGr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeDataAdapter.ViewHolder target = this.target;
    // Calling unbind a second time on the same binding throws instead of doing nothing, because
    // the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.tvState = null;
    target.tvFTMLY = null;
    target.tvFTMAOP = null;
    target.tvFTMSOP = null;
    target.tvFTDLY = null;
    target.tvFTDCY = null;
    target.tvMTDLY = null;
    target.tvMTDCY = null;
    target.tvMTDGR = null;
    target.tvMTDPROJ = null;
    target.llGr = null;
  }
}
