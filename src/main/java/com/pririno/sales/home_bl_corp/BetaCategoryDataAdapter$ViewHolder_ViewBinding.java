/*
 * Binds each view field of the category row holder to the view with the matching id in the
 * inflated row, then lets those bindings be cleared again. The constructor looks up each id in
 * source and casts it to the field's type, failing at once if a required view is absent. unbind
 * nulls the same fields and forgets the target, so a holder can be unbound only once.
 */
package com.pririno.sales.home_bl_corp;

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

public class BetaCategoryDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BetaCategoryDataAdapter.ViewHolder target;

  @UiThread
  public BetaCategoryDataAdapter$ViewHolder_ViewBinding(BetaCategoryDataAdapter.ViewHolder target,
      View source) {
    // The target is stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so the layout must contain every one of these ids.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // viewDashed is bound as a plain View with no cast, because its field is declared as View.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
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
    BetaCategoryDataAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulls every field set in the constructor so the holder stops holding views from the row.
    target.imgArrow = null;
    target.llMain = null;
    target.tvState = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.llState = null;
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
