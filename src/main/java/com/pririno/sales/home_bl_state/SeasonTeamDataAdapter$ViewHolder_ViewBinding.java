/*
 * Fills each view field of a SeasonTeamDataAdapter.ViewHolder from its row layout, and later
 * clears them again. The constructor looks up every id in the source view and writes the result
 * straight into the holder's fields. unbind drops those references and may run only once per
 * binding. The holder's constructor calls ButterKnife.bind, which finds this class by name and
 * creates it.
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

public class SeasonTeamDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SeasonTeamDataAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and checks the view's class. The quoted string names
   * the field in the exception ButterKnife raises when the view is missing or has another type, so
   * a layout that lacks any of these ids fails here rather than at first use.
   */
  public SeasonTeamDataAdapter$ViewHolder_ViewBinding(SeasonTeamDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // viewDashed is declared as a plain View, so no type check is needed and findRequiredView is
    // used.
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
    SeasonTeamDataAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    // Drops the holder's references to the row's views. Reading any of these fields after unbind
    // gives null.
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
