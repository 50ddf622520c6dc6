/*
 * Binds the views of a BuyingPatternRateCorpActivity to its fields and sends taps on four of them
 * to the activity's onClick(View) method. The constructor looks up each required view under a root
 * view, checks its type and assigns it. For the clickable ones it also attaches a debouncing
 * listener and keeps the view in a private field. unbind() uses those fields to remove the
 * listeners, then nulls every target field, and it may run only once.
 */
package com.pririno.sales.buying_pattern_corp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.google.android.material.chip.ChipGroup;

public class BuyingPatternRateCorpActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); that null is how a repeated unbind() is detected.
   */
  private BuyingPatternRateCorpActivity target;

  /**
   * These four fields hold the only views with listeners (imgDrawer, txtMonth, imgFilter,
   * imgSearch), so unbind() can detach exactly these.
   */
  private View view7f0a01ed;

  private View view7f0a06fd;

  private View view7f0a0216;

  private View view7f0a022c;

  public BuyingPatternRateCorpActivity_ViewBinding(BuyingPatternRateCorpActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPatternRateCorpActivity_ViewBinding(final BuyingPatternRateCorpActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent or the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01ed = view;
    // Every listener here forwards to the same onClick, which must switch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonth, "field 'txtMonth' and method 'onClick'");
    target.txtMonth = Utils.castView(view, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    view7f0a06fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get fields only, so a single typed lookup is enough for each.
    target.spnFY = Utils.findRequiredViewAsType(source, R.id.spnFY, "field 'spnFY'", Spinner.class);
    target.spnRBSI = Utils.findRequiredViewAsType(source, R.id.spnRBSI, "field 'spnRBSI'", Spinner.class);
    target.chipMonth = Utils.findRequiredViewAsType(source, R.id.chipMonth, "field 'chipMonth'", ChipGroup.class);
    target.progressBarBilling = Utils.findRequiredViewAsType(source, R.id.progressBarBilling, "field 'progressBarBilling'", ProgressBar.class);
    target.progressBarFY = Utils.findRequiredViewAsType(source, R.id.progressBarFY, "field 'progressBarFY'", ProgressBar.class);
    // txtClient is a field only here, with no click handler, unlike in the corp activity's
    // binding.
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.progressBarMonth = Utils.findRequiredViewAsType(source, R.id.progressBarMonth, "field 'progressBarMonth'", ProgressBar.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    view7f0a0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgSearch follows the same pattern as imgFilter: it needs both a field and a listener, so it
    // also gets a private slot.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    view7f0a022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingPatternRateCorpActivity target = this.target;
    // Fails fast on a second unbind() rather than dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.txtMonth = null;
    target.spnFY = null;
    target.spnRBSI = null;
    target.chipMonth = null;
    target.progressBarBilling = null;
    target.progressBarFY = null;
    target.txtClient = null;
    target.progressBarMonth = null;
    target.rvRate = null;
    target.txtError = null;
    target.imgFilter = null;
    target.imgSearch = null;

    // Removing the listeners matters because each one holds the activity; left attached, they
    // would keep it reachable through the views.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a06fd.setOnClickListener(null);
    view7f0a06fd = null;
    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
  }
}
