/*
 * Binds the views of a BuyingPatternCorpActivity to its fields and routes taps on nine views to
 * the activity's single onClick(View) method. The two-argument constructor does all the work: it
 * looks up each view by id under a root view, checks its type, stores it in a target field and,
 * for clickable views, attaches a debouncing listener. It keeps each clickable view in a private
 * field so that unbind() can later detach those listeners and clear every target field. The
 * constructor must run before unbind(), and unbind() may run only once.
 */
package com.pririno.sales.buying_pattern_corp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.google.android.material.chip.ChipGroup;

public class BuyingPatternCorpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that the bindings
   * were already cleared.
   */
  private BuyingPatternCorpActivity target;

  /**
   * Each of these View fields holds one view that got a click listener, so unbind() can remove it;
   * views bound only to a field, such as llRoot or the progress bars, have no slot here because
   * nothing is attached to them.
   */
  private View view7f0a01ed;

  private View view7f0a05c4;

  private View view7f0a0589;

  private View view7f0a06fd;

  private View view7f0a0089;

  private View view7f0a0087;

  private View view7f0a05c6;

  private View view7f0a0801;

  private View view7f0a02e7;

  public BuyingPatternCorpActivity_ViewBinding(BuyingPatternCorpActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPatternCorpActivity_ViewBinding(final BuyingPatternCorpActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // findRequiredView throws IllegalStateException naming the description string if the id is
    // missing, and castView throws if the view is not an ImageView, so a layout mismatch fails
    // here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01ed = view;
    // All nine listeners call the same target.onClick, so the activity must tell the views apart
    // by p0's id; the debouncing listener drops repeat taps that arrive before it has reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast and no listener.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'txtCategory' and method 'onClick'");
    target.txtCategory = Utils.castView(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    view7f0a05c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAgency, "field 'txtAgency' and method 'onClick'");
    target.txtAgency = Utils.castView(view, R.id.txtAgency, "field 'txtAgency'", TextView.class);
    view7f0a0589 = view;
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
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need a
    // field but no click handling.
    target.spnFY = Utils.findRequiredViewAsType(source, R.id.spnFY, "field 'spnFY'", Spinner.class);
    target.progressBarAgency = Utils.findRequiredViewAsType(source, R.id.progressBarAgency, "field 'progressBarAgency'", ProgressBar.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarCategory = Utils.findRequiredViewAsType(source, R.id.progressBarCategory, "field 'progressBarCategory'", ProgressBar.class);
    target.progressBarMonth = Utils.findRequiredViewAsType(source, R.id.progressBarMonth, "field 'progressBarMonth'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    target.chipMonth = Utils.findRequiredViewAsType(source, R.id.chipMonth, "field 'chipMonth'", ChipGroup.class);
    target.chipCategory = Utils.findRequiredViewAsType(source, R.id.chipCategory, "field 'chipCategory'", ChipGroup.class);
    target.chipAgency = Utils.findRequiredViewAsType(source, R.id.chipAgency, "field 'chipAgency'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.btnRevenue, "field 'btnRevenue' and method 'onClick'");
    target.btnRevenue = Utils.castView(view, R.id.btnRevenue, "field 'btnRevenue'", Button.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRate, "field 'btnRate' and method 'onClick'");
    target.btnRate = Utils.castView(view, R.id.btnRate, "field 'btnRate'", Button.class);
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClient, "field 'txtClient' and method 'onClick'");
    target.txtClient = Utils.castView(view, R.id.txtClient, "field 'txtClient'", TextView.class);
    view7f0a05c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUnit, "field 'txtUnit' and method 'onClick'");
    target.txtUnit = Utils.castView(view, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    view7f0a0801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRevenueTrend gets a listener but no field on the activity; view7f0a02e7 is the only
    // reference to it, kept so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.llRevenueTrend, "method 'onClick'");
    view7f0a02e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingPatternCorpActivity target = this.target;
    // A second unbind() call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree, so the views can be
    // freed even if the activity object lives on.
    target.imgDrawer = null;
    target.llRoot = null;
    target.txtCategory = null;
    target.txtAgency = null;
    target.txtMonth = null;
    target.spnFY = null;
    target.progressBarAgency = null;
    target.progressBarUnit = null;
    target.progressBarCategory = null;
    target.progressBarMonth = null;
    target.progressBarClient = null;
    target.chipMonth = null;
    target.chipCategory = null;
    target.chipAgency = null;
    target.btnRevenue = null;
    target.btnRate = null;
    target.txtClient = null;
    target.txtUnit = null;

    // Each anonymous listener holds the final target, so detaching them stops the views from
    // keeping the activity reachable.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a05c4.setOnClickListener(null);
    view7f0a05c4 = null;
    view7f0a0589.setOnClickListener(null);
    view7f0a0589 = null;
    view7f0a06fd.setOnClickListener(null);
    view7f0a06fd = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a05c6.setOnClickListener(null);
    view7f0a05c6 = null;
    view7f0a0801.setOnClickListener(null);
    view7f0a0801 = null;
    view7f0a02e7.setOnClickListener(null);
    view7f0a02e7 = null;
  }
}
