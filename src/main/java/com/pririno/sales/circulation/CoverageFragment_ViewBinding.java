package com.pririno.sales.circulation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

/**
 * Connects CoverageFragment's annotated fields and click method to views in an inflated layout.
 * The constructor looks up each required view, casts it to its declared type and stores it on the
 * target. It also routes taps on txtCity and txtState to target.onClick through debouncing
 * listeners, and keeps those two views so their listeners can be removed later. unbind clears
 * every field and both listeners and clears the target reference.
 */
public class CoverageFragment_ViewBinding implements Unbinder {
  private CoverageFragment target;

  private View view7f0a05c5;

  private View view7f0a07c4;

  @UiThread
  public CoverageFragment_ViewBinding(final CoverageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw an exception that names the
    // field, so the layout must contain all four ids.
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'onClick'");
    target.txtCity = Utils.castView(view, R.id.txtCity, "field 'txtCity'", TextView.class);
    view7f0a05c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'onClick'");
    target.txtState = Utils.castView(view, R.id.txtState, "field 'txtState'", TextView.class);
    view7f0a07c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtError = null;
    target.txtCity = null;
    target.txtState = null;
    target.rvProducts = null;

    view7f0a05c5.setOnClickListener(null);
    view7f0a05c5 = null;
    view7f0a07c4.setOnClickListener(null);
    view7f0a07c4 = null;
  }
}
