/*
 * Binds the incentive calculator activity's views to its fields and wires four clickable views to
 * its onClick handler, then undoes both on unbind. The constructor looks up each view by id in the
 * source view and stores it on the target. It also keeps the four clickable views in its own
 * fields so unbind can remove their listeners. unbind may run only once, and after it the target's
 * bound fields are null and must not be used.
 */
package com.pririno.sales.incentive_calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class IncentiveCalculatorActivity_ViewBinding implements Unbinder {
  private IncentiveCalculatorActivity target;

  private View imgDrawerView;

  private View imgSearchView;

  private View txtCatchUpView;

  private View txtPLIPolicyView;

  /**
   * With no source given, the activity's window decor view is searched, so the layout must already
   * be set on the activity before this runs or the required lookups fail.
   */
  public IncentiveCalculatorActivity_ViewBinding(IncentiveCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveCalculatorActivity_ViewBinding(final IncentiveCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes the description string when
    // the id is absent, so a missing view fails here at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    // Kept only so unbind can clear this view's click listener.
    imgDrawerView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    // findRequiredViewAsType also checks the type and throws if the view with this id is not a
    // RecyclerView.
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
    // txtCatchUp and txtPLIPolicy are looked up only to attach a click listener and are not stored
    // on the activity, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.txtCatchUp, "method 'onClick'");
    txtCatchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, so that method has to tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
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
  public void unbind() {
    IncentiveCalculatorActivity target = this.target;
    // A second unbind call reaches here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind fail at the check above.
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop keeping it reachable; the fields are then nulled too.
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
