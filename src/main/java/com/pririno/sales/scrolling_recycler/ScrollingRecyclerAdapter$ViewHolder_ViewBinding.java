/*
 * Binds the twelve row views of a ScrollingRecyclerAdapter.ViewHolder from the row's inflated view
 * by id, and clears them again in unbind. Only field lookups happen here: no listeners are
 * attached, so unbind only has to null the fields.
 */
package com.pririno.sales.scrolling_recycler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class ScrollingRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as cleared.
   */
  private ScrollingRecyclerAdapter.ViewHolder target;

  /**
   * source is the row's item view. Every lookup is required, so a row layout that lacks one of
   * these ids, or holds a view of another class under it, throws while the view holder is being
   * created.
   */
  public ScrollingRecyclerAdapter$ViewHolder_ViewBinding(ScrollingRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtDBLead = Utils.findRequiredViewAsType(source, R.id.txtDBLead, "field 'txtDBLead'", TextView.class);
    target.txtDBLeadPer = Utils.findRequiredViewAsType(source, R.id.txtDBLeadPer, "field 'txtDBLeadPer'", TextView.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScrollingRecyclerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target before it cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data to the holder again would fail
    // on the first field it touches.
    target.llMain = null;
    target.txtDB = null;
    target.txtComp1 = null;
    target.txtComp2 = null;
    target.txtComp3 = null;
    target.txtComp4 = null;
    target.txtDBLead = null;
    target.txtDBLeadPer = null;
    target.llComp1 = null;
    target.llComp2 = null;
    target.llComp3 = null;
    target.llComp4 = null;
  }
}
