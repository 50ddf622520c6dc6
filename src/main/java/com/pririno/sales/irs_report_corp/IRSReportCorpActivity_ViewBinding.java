/*
 * Binds the report screen's views into IRSReportCorpActivity's fields, wires four of them to the
 * activity's single onClick handler, and undoes all of that on unbind. The constructor looks up
 * each view by id under a source view and casts it to the field's declared type. It keeps the
 * clickable views in private fields so unbind can later detach their listeners. unbind can succeed
 * only once after construction: it clears the stored target first, so a second call throws, and
 * then it nulls every view field on the activity and removes each listener.
 */
package com.pririno.sales.irs_report_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class IRSReportCorpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private IRSReportCorpActivity target;

  /**
   * Kept only so unbind can remove the click listener from the drawer icon; the same holds for the
   * three view fields below.
   */
  private View imgDrawerView;

  private View txtStateView;

  private View imgShareView;

  /**
   * The search icon has no activity field, so this reference is the only handle unbind has on it.
   */
  private View imgSearchView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be present somewhere
   * in the activity's whole view hierarchy; call it after the content view is set, or the required
   * lookups fail.
   */
  @UiThread
  public IRSReportCorpActivity_ViewBinding(IRSReportCorpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IRSReportCorpActivity_ViewBinding(final IRSReportCorpActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the same found view is both cast into its field and given a
    // listener, so each id is looked up only once.
    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description if the id is
    // absent under source; castView throws if the found view is not of the named class.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // Every clickable view forwards to the same target.onClick, so that method has to tell the
    // sources apart by the clicked view; the debouncing base class ignores further clicks until a
    // reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is looked up as a plain View with no cast, so any view type with this id is accepted.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    // findRequiredViewAsType combines the lookup and the cast; these fields get no listener, so no
    // reference to them is stored for unbind.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.spnYear = Utils.findRequiredViewAsType(source, R.id.spnYear, "field 'spnYear'", Spinner.class);
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spnMonth, "field 'spnMonth'", Spinner.class);
    target.llComp4 = Utils.findRequiredViewAsType(source, R.id.llComp4, "field 'llComp4'", LinearLayout.class);
    target.llComp3 = Utils.findRequiredViewAsType(source, R.id.llComp3, "field 'llComp3'", LinearLayout.class);
    target.llComp2 = Utils.findRequiredViewAsType(source, R.id.llComp2, "field 'llComp2'", LinearLayout.class);
    target.llComp1 = Utils.findRequiredViewAsType(source, R.id.llComp1, "field 'llComp1'", LinearLayout.class);
    target.llComp1Lead = Utils.findRequiredViewAsType(source, R.id.llComp1Lead, "field 'llComp1Lead'", LinearLayout.class);
    target.llComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp1LeadPer, "field 'llComp1LeadPer'", LinearLayout.class);
    target.llComp2Lead = Utils.findRequiredViewAsType(source, R.id.llComp2Lead, "field 'llComp2Lead'", LinearLayout.class);
    target.llComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp2LeadPer, "field 'llComp2LeadPer'", LinearLayout.class);
    target.llComp3Lead = Utils.findRequiredViewAsType(source, R.id.llComp3Lead, "field 'llComp3Lead'", LinearLayout.class);
    target.llComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp3LeadPer, "field 'llComp3LeadPer'", LinearLayout.class);
    target.llComp4Lead = Utils.findRequiredViewAsType(source, R.id.llComp4Lead, "field 'llComp4Lead'", LinearLayout.class);
    target.llComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.llComp4LeadPer, "field 'llComp4LeadPer'", LinearLayout.class);
    target.txtComp4 = Utils.findRequiredViewAsType(source, R.id.txtComp4, "field 'txtComp4'", TextView.class);
    target.txtComp3 = Utils.findRequiredViewAsType(source, R.id.txtComp3, "field 'txtComp3'", TextView.class);
    target.txtComp2 = Utils.findRequiredViewAsType(source, R.id.txtComp2, "field 'txtComp2'", TextView.class);
    target.txtComp1 = Utils.findRequiredViewAsType(source, R.id.txtComp1, "field 'txtComp1'", TextView.class);
    target.txtComp1Lead = Utils.findRequiredViewAsType(source, R.id.txtComp1Lead, "field 'txtComp1Lead'", TextView.class);
    target.txtComp1LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp1LeadPer, "field 'txtComp1LeadPer'", TextView.class);
    target.txtDB = Utils.findRequiredViewAsType(source, R.id.txtDB, "field 'txtDB'", TextView.class);
    target.txtComp2Lead = Utils.findRequiredViewAsType(source, R.id.txtComp2Lead, "field 'txtComp2Lead'", TextView.class);
    target.txtComp2LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp2LeadPer, "field 'txtComp2LeadPer'", TextView.class);
    target.txtComp3Lead = Utils.findRequiredViewAsType(source, R.id.txtComp3Lead, "field 'txtComp3Lead'", TextView.class);
    target.txtComp3LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp3LeadPer, "field 'txtComp3LeadPer'", TextView.class);
    target.txtComp4Lead = Utils.findRequiredViewAsType(source, R.id.txtComp4Lead, "field 'txtComp4Lead'", TextView.class);
    target.txtComp4LeadPer = Utils.findRequiredViewAsType(source, R.id.txtComp4LeadPer, "field 'txtComp4LeadPer'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", ToggleSwitch.class);
    view = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'onClick'");
    target.txtState = Utils.castView(view, R.id.txtState, "field 'txtState'", TextView.class);
    txtStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarState = Utils.findRequiredViewAsType(source, R.id.progressBarState, "field 'progressBarState'", ProgressBar.class);
    target.spnAge = Utils.findRequiredViewAsType(source, R.id.spnAge, "field 'spnAge'", Spinner.class);
    target.spnMarket = Utils.findRequiredViewAsType(source, R.id.spnMarket, "field 'spnMarket'", Spinner.class);
    target.spnNccs = Utils.findRequiredViewAsType(source, R.id.spnNccs, "field 'spnNccs'", Spinner.class);
    target.spnGender = Utils.findRequiredViewAsType(source, R.id.spnGender, "field 'spnGender'", Spinner.class);
    target.progressBarMarket = Utils.findRequiredViewAsType(source, R.id.progressBarMarket, "field 'progressBarMarket'", ProgressBar.class);
    target.progressBarAge = Utils.findRequiredViewAsType(source, R.id.progressBarAge, "field 'progressBarAge'", ProgressBar.class);
    target.progressBarNccs = Utils.findRequiredViewAsType(source, R.id.progressBarNccs, "field 'progressBarNccs'", ProgressBar.class);
    target.progressBarGender = Utils.findRequiredViewAsType(source, R.id.progressBarGender, "field 'progressBarGender'", ProgressBar.class);
    target.llABCHeader = Utils.findRequiredViewAsType(source, R.id.llABCHeader, "field 'llABCHeader'", LinearLayout.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rlState, "field 'rlState'", RelativeLayout.class);
    target.llMarketAge = Utils.findRequiredViewAsType(source, R.id.llMarketAge, "field 'llMarketAge'", LinearLayout.class);
    target.llGenderNccs = Utils.findRequiredViewAsType(source, R.id.llGenderNccs, "field 'llGenderNccs'", LinearLayout.class);
    target.llIRSHeader = Utils.findRequiredViewAsType(source, R.id.llIRSHeader, "field 'llIRSHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here; the activity keeps no field for the search icon.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IRSReportCorpActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields sees null, so it must not touch
    // them once unbind has run.
    target.imgDrawer = null;
    target.llRoot = null;
    target.rvReport = null;
    target.txtError = null;
    target.spnYear = null;
    target.spnMonth = null;
    target.llComp4 = null;
    target.llComp3 = null;
    target.llComp2 = null;
    target.llComp1 = null;
    target.llComp1Lead = null;
    target.llComp1LeadPer = null;
    target.llComp2Lead = null;
    target.llComp2LeadPer = null;
    target.llComp3Lead = null;
    target.llComp3LeadPer = null;
    target.llComp4Lead = null;
    target.llComp4LeadPer = null;
    target.txtComp4 = null;
    target.txtComp3 = null;
    target.txtComp2 = null;
    target.txtComp1 = null;
    target.txtComp1Lead = null;
    target.txtComp1LeadPer = null;
    target.txtDB = null;
    target.txtComp2Lead = null;
    target.txtComp2LeadPer = null;
    target.txtComp3Lead = null;
    target.txtComp3LeadPer = null;
    target.txtComp4Lead = null;
    target.txtComp4LeadPer = null;
    target.txtTitle = null;
    target.toggleSwitch = null;
    target.txtState = null;
    target.progressBarState = null;
    target.spnAge = null;
    target.spnMarket = null;
    target.spnNccs = null;
    target.spnGender = null;
    target.progressBarMarket = null;
    target.progressBarAge = null;
    target.progressBarNccs = null;
    target.progressBarGender = null;
    target.llABCHeader = null;
    target.rlState = null;
    target.llMarketAge = null;
    target.llGenderNccs = null;
    target.llIRSHeader = null;
    target.imgShare = null;

    // The anonymous listeners capture the activity as the final target, so removing them stops the
    // views from keeping the activity reachable; each view reference is dropped afterwards.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtStateView.setOnClickListener(null);
    txtStateView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
