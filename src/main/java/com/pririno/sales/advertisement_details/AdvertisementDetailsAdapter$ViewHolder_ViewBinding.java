/*
 * Looks up each row view's children by id, checks their types, and stores them in the matching
 * ViewHolder fields; unbind clears those fields again. All lookups happen in the constructor, so a
 * row layout missing any of these ids fails as soon as the holder is bound. No listeners are
 * attached here, so unbinding only sets the fields to null.
 */
package com.pririno.sales.advertisement_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class AdvertisementDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvertisementDetailsAdapter.ViewHolder target;

  public AdvertisementDetailsAdapter$ViewHolder_ViewBinding(AdvertisementDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // Bound as a plain View with no cast, because the adapter only changes its visibility.
    target.viewDashed = Utils.findRequiredView(source, R.id.viewDashed, "field 'viewDashed'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rlIndicator, "field 'rlIndicator'", RelativeLayout.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    target.txtSI = Utils.findRequiredViewAsType(source, R.id.txtSI, "field 'txtSI'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txtPage, "field 'txtPage'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisementDetailsAdapter.ViewHolder target = this.target;
    // The target is checked and then cleared, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgArrow = null;
    target.llMain = null;
    target.viewDashed = null;
    target.rlIndicator = null;
    target.txtUnit = null;
    target.txtSI = null;
    target.txtDate = null;
    target.txtClient = null;
    target.txtSize = null;
    target.txtEdition = null;
    target.txtPage = null;
    target.txtValue = null;
  }
}
