/*
 * Connects an ItemViewHolder to its row layout: the constructor finds each required child view by
 * id and stores it in the matching holder field, and unbind clears those fields and drops the
 * holder. Unbinding works once; a second call throws.
 */
package com.pririno.sales.client_dossier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class PackageWiseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PackageWiseAdapter.ItemViewHolder target;

  @UiThread
  public PackageWiseAdapter$ItemViewHolder_ViewBinding(PackageWiseAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the constructor
    // throw, with the quoted field name in the message.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txtPackage, "field 'txtPackage'", TextView.class);
    target.txtPrevAprMar = Utils.findRequiredViewAsType(source, R.id.txtPrevAprMar, "field 'txtPrevAprMar'", TextView.class);
    target.txtPrevAprFeb = Utils.findRequiredViewAsType(source, R.id.txtPrevAprFeb, "field 'txtPrevAprFeb'", TextView.class);
    target.txtCurrentAprFeb = Utils.findRequiredViewAsType(source, R.id.txtCurrentAprFeb, "field 'txtCurrentAprFeb'", TextView.class);
    target.txtPerCont = Utils.findRequiredViewAsType(source, R.id.txtPerCont, "field 'txtPerCont'", TextView.class);
    target.txtPerGrowth = Utils.findRequiredViewAsType(source, R.id.txtPerGrowth, "field 'txtPerGrowth'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageWiseAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer keeps this row's views reachable after
    // unbinding.
    target.llMain = null;
    target.txtPackage = null;
    target.txtPrevAprMar = null;
    target.txtPrevAprFeb = null;
    target.txtCurrentAprFeb = null;
    target.txtPerCont = null;
    target.txtPerGrowth = null;
  }
}
