/*
 * Connects a BuyingPatternRateActivity layout to the activity's fields through ButterKnife. The
 * filter, drawer, search and month views each get a click listener that calls the activity's one
 * onClick. The one-argument constructor looks views up under the window's decor view, and the
 * two-argument one looks them up under the given root. unbind clears the fields and detaches the
 * listeners, and may run only once.
 */
package com.pririno.sales.buying_pattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.pririno.sales.R;

public class BuyingPatternRateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call detects this and throws.
   */
  private BuyingPatternRateActivity target;

  /**
   * The clickable views are kept here, apart from the target fields, so unbind can still detach
   * their listeners after the fields are cleared.
   */
  private View imgDrawerView;

  private View txtMonthView;

  private View imgSearchView;

  private View imgFilterView;

  @UiThread
  public BuyingPatternRateActivity_ViewBinding(BuyingPatternRateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyingPatternRateActivity_ViewBinding(final BuyingPatternRateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.imgFilter is absent from the layout. The description string names both the
    // field and the method in the error message.
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once. All four clickable views route into the same onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or the
    // view is not a TextView.
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonth, "field 'txtMonth' and method 'onClick'");
    target.txtMonth = Utils.castView(view, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are assigned without click handlers.
    target.spnFY = Utils.findRequiredViewAsType(source, R.id.spnFY, "field 'spnFY'", Spinner.class);
    target.chipMonth = Utils.findRequiredViewAsType(source, R.id.chipMonth, "field 'chipMonth'", ChipGroup.class);
    target.progressBarFY = Utils.findRequiredViewAsType(source, R.id.progressBarFY, "field 'progressBarFY'", ProgressBar.class);
    target.progressBarBilling = Utils.findRequiredViewAsType(source, R.id.progressBarBilling, "field 'progressBarBilling'", ProgressBar.class);
    target.progressBarMonth = Utils.findRequiredViewAsType(source, R.id.progressBarMonth, "field 'progressBarMonth'", ProgressBar.class);
    target.spnRBSI = Utils.findRequiredViewAsType(source, R.id.spnRBSI, "field 'spnRBSI'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyingPatternRateActivity target = this.target;
    // Copying target to a local and nulling the field first makes any second unbind fail fast
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFilter = null;
    target.txtClient = null;
    target.rvRate = null;
    target.txtError = null;
    target.imgDrawer = null;
    target.imgSearch = null;
    target.txtMonth = null;
    target.spnFY = null;
    target.chipMonth = null;
    target.progressBarFY = null;
    target.progressBarBilling = null;
    target.progressBarMonth = null;
    target.spnRBSI = null;

    // The anonymous listeners capture the activity, so detaching them means these views no longer
    // hold the activity after unbind.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
