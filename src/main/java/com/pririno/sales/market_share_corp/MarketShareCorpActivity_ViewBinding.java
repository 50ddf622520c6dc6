/*
 * Binds the views of a market-share screen's layout into the fields of a MarketShareCorpActivity
 * and later releases them. The constructor looks up every view by id under a root view, casts each
 * to its field's type and stores it on the activity. Four clickable views (drawer icon, submit
 * button, client search text and remove-client icon) get debounced listeners that all forward to
 * the activity's single onClick. unbind() must run at most once: it clears the fields, detaches
 * the four listeners and drops its own references.
 */
package com.pririno.sales.market_share_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class MarketShareCorpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null value means the bindings are already
   * cleared and a second unbind() is rejected.
   */
  private MarketShareCorpActivity target;

  /**
   * The four clickable views are kept here as well as on the target, because unbind() nulls the
   * target's fields before it detaches their listeners.
   */
  private View imgDrawerView;

  private View btnSubmitView;

  private View txtSearchClientView;

  private View imgRemoveClientView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found; the window must already have its content set.
   */
  public MarketShareCorpActivity_ViewBinding(MarketShareCorpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketShareCorpActivity_ViewBinding(final MarketShareCorpActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the id is absent, instead of
    // leaving a null field to fail later; the cast on the next line likewise fails when the view's
    // type does not match.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // an earlier click, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the activity's onClick has to tell
        // them apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMarketShare = Utils.findRequiredViewAsType(source, R.id.rvMarketShare, "field 'rvMarketShare'", RecyclerView.class);
    target.rvMarketShareCorner = Utils.findRequiredViewAsType(source, R.id.rvMarketShareCorner, "field 'rvMarketShareCorner'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    // Looked up without a type cast, so the field takes the view as a plain View whatever its
    // concrete class.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llDBIns = Utils.findRequiredViewAsType(source, R.id.llDBIns, "field 'llDBIns'", LinearLayout.class);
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
    target.cbC1 = Utils.findRequiredViewAsType(source, R.id.cbC1, "field 'cbC1'", MaterialCheckBox.class);
    target.cbC2 = Utils.findRequiredViewAsType(source, R.id.cbC2, "field 'cbC2'", MaterialCheckBox.class);
    target.cbC3 = Utils.findRequiredViewAsType(source, R.id.cbC3, "field 'cbC3'", MaterialCheckBox.class);
    target.cbC4 = Utils.findRequiredViewAsType(source, R.id.cbC4, "field 'cbC4'", MaterialCheckBox.class);
    target.spnInsertion = Utils.findRequiredViewAsType(source, R.id.spnInsertion, "field 'spnInsertion'", Spinner.class);
    target.spnViewTypes = Utils.findRequiredViewAsType(source, R.id.spnViewTypes, "field 'spnViewTypes'", Spinner.class);
    // Bound the same way as the drawer icon: the lookup is required, the view is cast, kept for
    // unbind() and given a debounced click forward.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
    // The search text is handled as a clickable view that forwards to onClick, not only as a
    // display field.
    view = Utils.findRequiredView(source, R.id.txtSearchClient, "field 'txtSearchClient' and method 'onClick'");
    target.txtSearchClient = Utils.castView(view, R.id.txtSearchClient, "field 'txtSearchClient'", TextView.class);
    txtSearchClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveClient, "field 'imgRemoveClient' and method 'onClick'");
    target.imgRemoveClient = Utils.castView(view, R.id.imgRemoveClient, "field 'imgRemoveClient'", ImageView.class);
    imgRemoveClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so a repeated call
    // hits the guard and throws rather than clearing twice.
    MarketShareCorpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means any later access from the activity gets null instead of a
    // view from a torn-down layout.
    target.imgDrawer = null;
    target.swipeRefreshLayout = null;
    target.rvMarketShare = null;
    target.rvMarketShareCorner = null;
    target.txtError = null;
    target.llRoot = null;
    target.llDBIns = null;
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
    target.cbC1 = null;
    target.cbC2 = null;
    target.cbC3 = null;
    target.cbC4 = null;
    target.spnInsertion = null;
    target.spnViewTypes = null;
    target.btnSubmit = null;
    target.toggleSwitch = null;
    target.spnType = null;
    target.txtSearchClient = null;
    target.imgRemoveClient = null;
    target.llContainer = null;

    // Listeners are detached through the saved view references, since the target's fields are
    // already null by this point; this also ends the anonymous listeners' hold on the target.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    txtSearchClientView.setOnClickListener(null);
    txtSearchClientView = null;
    imgRemoveClientView.setOnClickListener(null);
    imgRemoveClientView = null;
  }
}
