/*
 * Looks up each view of a market-share row inside a source view and stores it in the matching
 * field of a MarketShareCorpAdapter.ViewHolder, then can clear those fields again. The constructor
 * does every lookup in one pass and remembers the holder as target. unbind later sets back to null
 * each field the constructor assigned and drops target. The two methods mirror each other field
 * for field. unbind can succeed only once per binding object, because a second call finds target
 * already null and throws.
 */
package com.pririno.sales.market_share_corp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Implementing Unbinder lets the owner of the holder release all of these view references through
 * a single unbind call.
 */
public class MarketShareCorpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It becomes null in unbind, and that null is how unbind
   * detects a repeated call.
   */
  private MarketShareCorpAdapter.ViewHolder target;

  /**
   * source is the inflated row root. Every lookup is required: findRequiredViewAsType raises an
   * IllegalStateException, quoting the field text passed here, when source has no view with that
   * id or the view is not of the requested class. A layout missing any one id therefore fails as
   * soon as the holder is created rather than later at a setText call.
   */
  @UiThread
  public MarketShareCorpAdapter$ViewHolder_ViewBinding(MarketShareCorpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in order, so the first failing id stops the constructor and leaves every later
    // field of the holder unassigned.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvMktLy = Utils.findRequiredViewAsType(source, R.id.tvMktLy, "field 'tvMktLy'", TextView.class);
    target.tvMktCy = Utils.findRequiredViewAsType(source, R.id.tvMktCy, "field 'tvMktCy'", TextView.class);
    target.tvMktGr = Utils.findRequiredViewAsType(source, R.id.tvMktGr, "field 'tvMktGr'", TextView.class);
    target.tvDBInsLy = Utils.findRequiredViewAsType(source, R.id.tvDBInsLy, "field 'tvDBInsLy'", TextView.class);
    target.tvDBInsCy = Utils.findRequiredViewAsType(source, R.id.tvDBInsCy, "field 'tvDBInsCy'", TextView.class);
    target.tvDBVolLy = Utils.findRequiredViewAsType(source, R.id.tvDBVolLy, "field 'tvDBVolLy'", TextView.class);
    target.tvDBVolCy = Utils.findRequiredViewAsType(source, R.id.tvDBVolCy, "field 'tvDBVolCy'", TextView.class);
    target.tvDBMSLy = Utils.findRequiredViewAsType(source, R.id.tvDBMSLy, "field 'tvDBMSLy'", TextView.class);
    target.tvDBMSCy = Utils.findRequiredViewAsType(source, R.id.tvDBMSCy, "field 'tvDBMSCy'", TextView.class);
    target.tvC1InsLy = Utils.findRequiredViewAsType(source, R.id.tvC1InsLy, "field 'tvC1InsLy'", TextView.class);
    target.tvC1InsCy = Utils.findRequiredViewAsType(source, R.id.tvC1InsCy, "field 'tvC1InsCy'", TextView.class);
    target.tvC1VolLy = Utils.findRequiredViewAsType(source, R.id.tvC1VolLy, "field 'tvC1VolLy'", TextView.class);
    target.tvC1VolCy = Utils.findRequiredViewAsType(source, R.id.tvC1VolCy, "field 'tvC1VolCy'", TextView.class);
    target.tvC1MSLy = Utils.findRequiredViewAsType(source, R.id.tvC1MSLy, "field 'tvC1MSLy'", TextView.class);
    target.tvC1MSCy = Utils.findRequiredViewAsType(source, R.id.tvC1MSCy, "field 'tvC1MSCy'", TextView.class);
    target.tvC2InsLy = Utils.findRequiredViewAsType(source, R.id.tvC2InsLy, "field 'tvC2InsLy'", TextView.class);
    target.tvC2InsCy = Utils.findRequiredViewAsType(source, R.id.tvC2InsCy, "field 'tvC2InsCy'", TextView.class);
    target.tvC2VolLy = Utils.findRequiredViewAsType(source, R.id.tvC2VolLy, "field 'tvC2VolLy'", TextView.class);
    target.tvC2VolCy = Utils.findRequiredViewAsType(source, R.id.tvC2VolCy, "field 'tvC2VolCy'", TextView.class);
    target.tvC2MSLy = Utils.findRequiredViewAsType(source, R.id.tvC2MSLy, "field 'tvC2MSLy'", TextView.class);
    target.tvC2MSCy = Utils.findRequiredViewAsType(source, R.id.tvC2MSCy, "field 'tvC2MSCy'", TextView.class);
    target.tvC3InsLy = Utils.findRequiredViewAsType(source, R.id.tvC3InsLy, "field 'tvC3InsLy'", TextView.class);
    target.tvC3InsCy = Utils.findRequiredViewAsType(source, R.id.tvC3InsCy, "field 'tvC3InsCy'", TextView.class);
    target.tvC3VolLy = Utils.findRequiredViewAsType(source, R.id.tvC3VolLy, "field 'tvC3VolLy'", TextView.class);
    target.tvC3VolCy = Utils.findRequiredViewAsType(source, R.id.tvC3VolCy, "field 'tvC3VolCy'", TextView.class);
    target.tvC3MSLy = Utils.findRequiredViewAsType(source, R.id.tvC3MSLy, "field 'tvC3MSLy'", TextView.class);
    target.tvC3MSCy = Utils.findRequiredViewAsType(source, R.id.tvC3MSCy, "field 'tvC3MSCy'", TextView.class);
    target.tvC4InsLy = Utils.findRequiredViewAsType(source, R.id.tvC4InsLy, "field 'tvC4InsLy'", TextView.class);
    target.tvC4InsCy = Utils.findRequiredViewAsType(source, R.id.tvC4InsCy, "field 'tvC4InsCy'", TextView.class);
    target.tvC4VolLy = Utils.findRequiredViewAsType(source, R.id.tvC4VolLy, "field 'tvC4VolLy'", TextView.class);
    target.tvC4VolCy = Utils.findRequiredViewAsType(source, R.id.tvC4VolCy, "field 'tvC4VolCy'", TextView.class);
    target.tvC4MSLy = Utils.findRequiredViewAsType(source, R.id.tvC4MSLy, "field 'tvC4MSLy'", TextView.class);
    target.tvC4MSCy = Utils.findRequiredViewAsType(source, R.id.tvC4MSCy, "field 'tvC4MSCy'", TextView.class);
    // The containers are bound separately from the text views because the adapter shows or hides
    // whole column groups through these layouts, not through individual text views.
    target.llDBIns = Utils.findRequiredViewAsType(source, R.id.llDBIns, "field 'llDBIns'", LinearLayout.class);
    target.llDBMS = Utils.findRequiredViewAsType(source, R.id.llDBMS, "field 'llDBMS'", LinearLayout.class);
    target.llC1Ins = Utils.findRequiredViewAsType(source, R.id.llC1Ins, "field 'llC1Ins'", LinearLayout.class);
    target.llC1Vol = Utils.findRequiredViewAsType(source, R.id.llC1Vol, "field 'llC1Vol'", LinearLayout.class);
    target.llC1MS = Utils.findRequiredViewAsType(source, R.id.llC1MS, "field 'llC1MS'", LinearLayout.class);
    target.llC2Ins = Utils.findRequiredViewAsType(source, R.id.llC2Ins, "field 'llC2Ins'", LinearLayout.class);
    target.llC2Vol = Utils.findRequiredViewAsType(source, R.id.llC2Vol, "field 'llC2Vol'", LinearLayout.class);
    target.llC2MS = Utils.findRequiredViewAsType(source, R.id.llC2MS, "field 'llC2MS'", LinearLayout.class);
    target.llC3Ins = Utils.findRequiredViewAsType(source, R.id.llC3Ins, "field 'llC3Ins'", LinearLayout.class);
    target.llC3Vol = Utils.findRequiredViewAsType(source, R.id.llC3Vol, "field 'llC3Vol'", LinearLayout.class);
    target.llC3MS = Utils.findRequiredViewAsType(source, R.id.llC3MS, "field 'llC3MS'", LinearLayout.class);
    target.llC4Ins = Utils.findRequiredViewAsType(source, R.id.llC4Ins, "field 'llC4Ins'", LinearLayout.class);
    target.llC4Vol = Utils.findRequiredViewAsType(source, R.id.llC4Vol, "field 'llC4Vol'", LinearLayout.class);
    target.llC4MS = Utils.findRequiredViewAsType(source, R.id.llC4MS, "field 'llC4MS'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the field can be cleared before the holder's fields are
    // nulled through the local.
    MarketShareCorpAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding object fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer points at any of its row views, so an adapter method
    // that touched these fields would hit null.
    target.llMain = null;
    target.tvMktLy = null;
    target.tvMktCy = null;
    target.tvMktGr = null;
    target.tvDBInsLy = null;
    target.tvDBInsCy = null;
    target.tvDBVolLy = null;
    target.tvDBVolCy = null;
    target.tvDBMSLy = null;
    target.tvDBMSCy = null;
    target.tvC1InsLy = null;
    target.tvC1InsCy = null;
    target.tvC1VolLy = null;
    target.tvC1VolCy = null;
    target.tvC1MSLy = null;
    target.tvC1MSCy = null;
    target.tvC2InsLy = null;
    target.tvC2InsCy = null;
    target.tvC2VolLy = null;
    target.tvC2VolCy = null;
    target.tvC2MSLy = null;
    target.tvC2MSCy = null;
    target.tvC3InsLy = null;
    target.tvC3InsCy = null;
    target.tvC3VolLy = null;
    target.tvC3VolCy = null;
    target.tvC3MSLy = null;
    target.tvC3MSCy = null;
    target.tvC4InsLy = null;
    target.tvC4InsCy = null;
    target.tvC4VolLy = null;
    target.tvC4VolCy = null;
    target.tvC4MSLy = null;
    target.tvC4MSCy = null;
    target.llDBIns = null;
    target.llDBMS = null;
    target.llC1Ins = null;
    target.llC1Vol = null;
    target.llC1MS = null;
    target.llC2Ins = null;
    target.llC2Vol = null;
    target.llC2MS = null;
    target.llC3Ins = null;
    target.llC3Vol = null;
    target.llC3MS = null;
    target.llC4Ins = null;
    target.llC4Vol = null;
    target.llC4MS = null;
  }
}
