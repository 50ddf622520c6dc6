/*
 * Links IncentiveCalculatorCorpActivity's view fields to the views in its window and sends clicks
 * on four of those views to the activity's onClick. The constructor finds each view by id under a
 * root view, checks that it has the field's type and stores it on the activity. For the four
 * clickable views it also keeps the view in its own field, so unbind can remove the listener
 * later. unbind reverses the work: it nulls each activity field, removes the four listeners and
 * clears the target. The cleared target makes a second unbind throw.
 */
package com.pririno.sales.incentive_calculator_corp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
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

public class IncentiveCalculatorCorpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private IncentiveCalculatorCorpActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View imgDrawerView;

  private View imgSearchView;

  private View txtCatchUpView;

  private View txtPLIPolicyView;

  @UiThread
  public IncentiveCalculatorCorpActivity_ViewBinding(IncentiveCalculatorCorpActivity target) {
    // Searches the window's decor view, so any view anywhere in the activity's window can be
    // found; the activity's layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncentiveCalculatorCorpActivity_ViewBinding(final IncentiveCalculatorCorpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view really is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // All four listeners call the same target.onClick, so the activity must branch on the clicked
    // view's id to tell the drawer, search, catch-up and policy clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is taken without a type check, so the activity field receives a plain View.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.rvIncentive = Utils.findRequiredViewAsType(source, R.id.rvIncentive, "field 'rvIncentive'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtCYAchTitle = Utils.findRequiredViewAsType(source, R.id.txtCYAchTitle, "field 'txtCYAchTitle'", TextView.class);
    target.txtLLYMTDTitle = Utils.findRequiredViewAsType(source, R.id.txtLLYMTDTitle, "field 'txtLLYMTDTitle'", TextView.class);
    target.txtLLYFTMTitle = Utils.findRequiredViewAsType(source, R.id.txtLLYFTMTitle, "field 'txtLLYFTMTitle'", TextView.class);
    target.spnBase = Utils.findRequiredViewAsType(source, R.id.spnBase, "field 'spnBase'", Spinner.class);
    target.spnIncentive = Utils.findRequiredViewAsType(source, R.id.spnIncentive, "field 'spnIncentive'", Spinner.class);
    target.llIncentive = Utils.findRequiredViewAsType(source, R.id.llIncentive, "field 'llIncentive'", LinearLayout.class);
    target.llAchievement = Utils.findRequiredViewAsType(source, R.id.llAchievement, "field 'llAchievement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtOutput = Utils.findRequiredViewAsType(source, R.id.txtOutput, "field 'txtOutput'", TextView.class);
    target.edtAchievement = Utils.findRequiredViewAsType(source, R.id.edtAchievement, "field 'edtAchievement'", EditText.class);
    target.edtOtherIncentive = Utils.findRequiredViewAsType(source, R.id.edtOtherIncentive, "field 'edtOtherIncentive'", EditText.class);
    target.rlOtherIncentive = Utils.findRequiredViewAsType(source, R.id.rlOtherIncentive, "field 'rlOtherIncentive'", RelativeLayout.class);
    target.rgCalculate = Utils.findRequiredViewAsType(source, R.id.rgCalculate, "field 'rgCalculate'", RadioGroup.class);
    target.llQuarters = Utils.findRequiredViewAsType(source, R.id.llQuarters, "field 'llQuarters'", LinearLayout.class);
    target.llMonthly = Utils.findRequiredViewAsType(source, R.id.llMonthly, "field 'llMonthly'", LinearLayout.class);
    target.spnQuarter = Utils.findRequiredViewAsType(source, R.id.spnQuarter, "field 'spnQuarter'", Spinner.class);
    target.spnUsers = Utils.findRequiredViewAsType(source, R.id.spnUsers, "field 'spnUsers'", Spinner.class);
    target.progressBarUser = Utils.findRequiredViewAsType(source, R.id.progressBarUser, "field 'progressBarUser'", ProgressBar.class);
    target.txtAchievement = Utils.findRequiredViewAsType(source, R.id.txtAchievement, "field 'txtAchievement'", TextView.class);
    target.llIncentiveCalculator = Utils.findRequiredViewAsType(source, R.id.llIncentiveCalculator, "field 'llIncentiveCalculator'", LinearLayout.class);
    // txtCatchUp is bound only for its click: no activity field is set, so txtCatchUpView is the
    // only reference held to it.
    view = Utils.findRequiredView(source, R.id.txtCatchUp, "method 'onClick'");
    txtCatchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like txtCatchUp, txtPLIPolicy has no activity field and is kept only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.txtPLIPolicy, "method 'onClick'");
    txtPLIPolicyView = view;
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
    IncentiveCalculatorCorpActivity target = this.target;
    // The first unbind sets target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so activity code that runs after
    // unbind must not touch them.
    target.imgDrawer = null;
    target.llRoot = null;
    target.rvIncentive = null;
    target.txtError = null;
    target.txtCYAchTitle = null;
    target.txtLLYMTDTitle = null;
    target.txtLLYFTMTitle = null;
    target.spnBase = null;
    target.spnIncentive = null;
    target.llIncentive = null;
    target.llAchievement = null;
    target.imgSearch = null;
    target.txtOutput = null;
    target.edtAchievement = null;
    target.edtOtherIncentive = null;
    target.rlOtherIncentive = null;
    target.rgCalculate = null;
    target.llQuarters = null;
    target.llMonthly = null;
    target.spnQuarter = null;
    target.spnUsers = null;
    target.progressBarUser = null;
    target.txtAchievement = null;
    target.llIncentiveCalculator = null;

    // Listeners are removed before the stored views are dropped, because once nulled these views
    // can no longer be reached from this object.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    txtCatchUpView.setOnClickListener(null);
    txtCatchUpView = null;
    txtPLIPolicyView.setOnClickListener(null);
    txtPLIPolicyView = null;
  }
}
