/*
 * Connects each field of RORDataAdapter.ViewHolder to the view with the matching id inside an
 * inflated row, and disconnects them again. ButterKnife.bind in the holder's constructor finds
 * this class by name and runs its constructor with the holder and its row view. unbind may then be
 * called once to null every bound field.
 */
package com.pririno.sales.home_bl_state;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class RORDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RORDataAdapter.ViewHolder target;

  public RORDataAdapter$ViewHolder_ViewBinding(RORDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // viewDashed is held as a plain View, so no type is requested.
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
  public void unbind() {
    RORDataAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
