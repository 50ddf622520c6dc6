/*
 * Connects BuyingPatternRevenueLastYearCorpActivity's fields to the views in its layout. The
 * constructor requires every listed id to exist under the source view, and a missing id fails
 * there. It attaches a click handler only to imgDrawer. unbind nulls each bound field and removes
 * that one listener, and throws if called again.
 */
package com.pririno.sales.buying_pattern_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class BuyingPatternRevenueLastYearCorpActivity_ViewBinding implements Unbinder {
  private BuyingPatternRevenueLastYearCorpActivity target;

  /**
   * Only imgDrawer has a click handler, so it is the only view kept for unbind to detach.
   */
  private View imgDrawerView;

  public BuyingPatternRevenueLastYearCorpActivity_ViewBinding(
      BuyingPatternRevenueLastYearCorpActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPatternRevenueLastYearCorpActivity_ViewBinding(
      final BuyingPatternRevenueLastYearCorpActivity target, View source) {
    this.target = target;

    View view;
    // This lookup carries both the field and the onClick method in its description, which is used
    // in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // Clicks are debounced before they reach the activity's onClick, so a quick double tap fires
    // it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.rvRevenue = Utils.findRequiredViewAsType(source, R.id.rvRevenue, "field 'rvRevenue'", RecyclerView.class);
    // Every remaining field is found and cast in a single step; a view whose type differs from the
    // field's declared type fails at bind time.
    target.rvRevenueCorner = Utils.findRequiredViewAsType(source, R.id.rvRevenueCorner, "field 'rvRevenueCorner'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtTitleRevenueLY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueLY, "field 'txtTitleRevenueLY'", TextView.class);
    target.txtTitleRevenueCY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueCY, "field 'txtTitleRevenueCY'", TextView.class);
    target.txtTitleOverAllMktLY = Utils.findRequiredViewAsType(source, R.id.txtTitleOverAllMktLY, "field 'txtTitleOverAllMktLY'", TextView.class);
    target.txtTitleOverAllMktCY = Utils.findRequiredViewAsType(source, R.id.txtTitleOverAllMktCY, "field 'txtTitleOverAllMktCY'", TextView.class);
    target.txtTitleDBMktLY = Utils.findRequiredViewAsType(source, R.id.txtTitleDBMktLY, "field 'txtTitleDBMktLY'", TextView.class);
    target.txtTitleDBMktCY = Utils.findRequiredViewAsType(source, R.id.txtTitleDBMktCY, "field 'txtTitleDBMktCY'", TextView.class);
    target.spnSegment = Utils.findRequiredViewAsType(source, R.id.spnSegment, "field 'spnSegment'", Spinner.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.txtTitlePerMSDBShare = Utils.findRequiredViewAsType(source, R.id.txtTitlePerMSDBShare, "field 'txtTitlePerMSDBShare'", TextView.class);
    target.txtTitleRevenueLLY = Utils.findRequiredViewAsType(source, R.id.txtTitleRevenueLLY, "field 'txtTitleRevenueLLY'", TextView.class);
    target.txtTitlePerMSDBShareLLY = Utils.findRequiredViewAsType(source, R.id.txtTitlePerMSDBShareLLY, "field 'txtTitlePerMSDBShareLLY'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyingPatternRevenueLastYearCorpActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.txtClient = null;
    target.rvRevenue = null;
    target.rvRevenueCorner = null;
    target.txtError = null;
    target.txtTitleRevenueLY = null;
    target.txtTitleRevenueCY = null;
    target.txtTitleOverAllMktLY = null;
    target.txtTitleOverAllMktCY = null;
    target.txtTitleDBMktLY = null;
    target.txtTitleDBMktCY = null;
    target.spnSegment = null;
    target.llContainer = null;
    target.txtTitlePerMSDBShare = null;
    target.txtTitleRevenueLLY = null;
    target.txtTitlePerMSDBShareLLY = null;

    // Detaching the listener drops the view's reference to the activity once the bindings are
    // cleared.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
  }
}
