/*
 * Fills a PackageWiseCorpAdapter.ItemViewHolder from its inflated row: each required child view is
 * located by id, cast to its widget class and placed in the holder field of the same name. unbind
 * undoes this by nulling every field and releasing the holder, and may run only once.
 */
package com.pririno.sales.client_dossier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class PackageWiseCorpAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null value here marks the binding as already cleared.
   */
  private PackageWiseCorpAdapter.ItemViewHolder target;

  @UiThread
  public PackageWiseCorpAdapter$ItemViewHolder_ViewBinding(PackageWiseCorpAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source or the found view is not of the
    // expected class; the quoted name identifies the field in that error.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txtPackage, "field 'txtPackage'", TextView.class);
    target.txtPrevNetAmt = Utils.findRequiredViewAsType(source, R.id.txtPrevNetAmt, "field 'txtPrevNetAmt'", TextView.class);
    target.txtPrevPerCont = Utils.findRequiredViewAsType(source, R.id.txtPrevPerCont, "field 'txtPrevPerCont'", TextView.class);
    target.txtCurrentNetAmt = Utils.findRequiredViewAsType(source, R.id.txtCurrentNetAmt, "field 'txtCurrentNetAmt'", TextView.class);
    target.txtCurrentPerCont = Utils.findRequiredViewAsType(source, R.id.txtCurrentPerCont, "field 'txtCurrentPerCont'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageWiseCorpAdapter.ItemViewHolder target = this.target;
    // The guard depends on target being cleared right below, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the holder's hold on the row's views.
    target.llMain = null;
    target.txtEdition = null;
    target.txtPackage = null;
    target.txtPrevNetAmt = null;
    target.txtPrevPerCont = null;
    target.txtCurrentNetAmt = null;
    target.txtCurrentPerCont = null;
  }
}
