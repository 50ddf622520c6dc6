/*
 * Connects the view fields of TeamDataAdapter.ViewHolder to the views with the same ids inside one
 * inflated row, and releases them again. ButterKnife.bind, called from the holder's constructor,
 * creates this object. The constructor looks up each id in the row and stores the view in the
 * matching holder field. Calling unbind afterwards nulls all nineteen fields and the holder
 * reference. It may succeed only once.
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

/**
 * ButterKnife.bind finds this class by name: the holder's binary name followed by _ViewBinding.
 * Renaming either the holder or this class breaks that lookup.
 */
public class TeamDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamDataAdapter.ViewHolder target;

  public TeamDataAdapter$ViewHolder_ViewBinding(TeamDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if the row layout has no view
    // with that id, or if the view cannot be cast to the requested type. item_team_data must
    // therefore contain every id bound here.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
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
    target.tvROIH = Utils.findRequiredViewAsType(source, R.id.tvROIH, "field 'tvROIH'", TextView.class);
    target.llGr = Utils.findRequiredViewAsType(source, R.id.llGr, "field 'llGr'", LinearLayout.class);
    target.llROIH = Utils.findRequiredViewAsType(source, R.id.llROIH, "field 'llROIH'", LinearLayout.class);
    target.viewDividerROIH = Utils.findRequiredView(source, R.id.viewDividerROIH, "field 'viewDividerROIH'");
  }

  @Override
  public void unbind() {
    TeamDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared before its fields are. A second unbind call then finds null
    // above and throws, rather than clearing the fields twice.
    this.target = null;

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
    target.tvROIH = null;
    target.llGr = null;
    target.llROIH = null;
    target.viewDividerROIH = null;
  }
}
