/*
 * Copies twelve views from an inflated row into the matching fields of an
 * AddRateProcessDataAdapter.ViewHolder, and sets those fields back to null on unbind. The
 * constructor must run on the row view before the holder's fields are read. Unbind is meant to run
 * once, and a second call throws.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class AddRateProcessDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null is what marks the bindings as already cleared.
   */
  private AddRateProcessDataAdapter.ViewHolder target;

  public AddRateProcessDataAdapter$ViewHolder_ViewBinding(AddRateProcessDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there is not of the given class, so the layout and this field list must change together.
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txtPage, "field 'txtPage'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.txtRBSI = Utils.findRequiredViewAsType(source, R.id.txtRBSI, "field 'txtRBSI'", TextView.class);
    target.txtSIName = Utils.findRequiredViewAsType(source, R.id.txtSIName, "field 'txtSIName'", TextView.class);
    target.txtSIGroup = Utils.findRequiredViewAsType(source, R.id.txtSIGroup, "field 'txtSIGroup'", TextView.class);
    target.txtRateProposed = Utils.findRequiredViewAsType(source, R.id.txtRateProposed, "field 'txtRateProposed'", TextView.class);
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txtVolume, "field 'txtVolume'", TextView.class);
    target.txtNoOfAds = Utils.findRequiredViewAsType(source, R.id.txtNoOfAds, "field 'txtNoOfAds'", TextView.class);
    target.txtTotalVolume = Utils.findRequiredViewAsType(source, R.id.txtTotalVolume, "field 'txtTotalVolume'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // repeated call hits the null check and throws instead of clearing twice.
    AddRateProcessDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.txtEdition = null;
    target.txtPage = null;
    target.txtSize = null;
    target.txtRBSI = null;
    target.txtSIName = null;
    target.txtSIGroup = null;
    target.txtRateProposed = null;
    target.txtVolume = null;
    target.txtNoOfAds = null;
    target.txtTotalVolume = null;
    target.imgDelete = null;
    target.imgPreview = null;
  }
}
