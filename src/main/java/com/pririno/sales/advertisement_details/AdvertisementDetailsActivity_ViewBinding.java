/*
 * Binds the activity's views by id from a root view onto the activity's fields. Clicks on the
 * drawer icon, the from and to date fields, the client field and the search icon all go to the
 * activity's single onClick, which receives the tapped view. Each clickable view is also kept in a
 * private field so that unbind can later remove its listener. Binding happens entirely in the
 * constructor, and unbind is expected to run exactly once afterward to clear both the fields and
 * the listeners.
 */
package com.pririno.sales.advertisement_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AdvertisementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AdvertisementDetailsActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the next four view fields follow
   * the same pattern.
   */
  private View view7f0a01ed;

  private View view7f0a069a;

  private View view7f0a07e5;

  private View view7f0a05c6;

  private View view7f0a022c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public AdvertisementDetailsActivity_ViewBinding(AdvertisementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementDetailsActivity_ViewBinding(final AdvertisementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout lacking the
    // view fails here at bind time instead of causing a null field later.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01ed = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. Every
    // listener passes the tapped view on, so the activity tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so no type check is applied to llRoot.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    view7f0a069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    view7f0a07e5 = view;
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
    // The spinner and the two progress bars are only assigned and get no listener.
    target.spnSI = Utils.findRequiredViewAsType(source, R.id.spnSI, "field 'spnSI'", SearchableSpinner.class);
    target.progressBarSI = Utils.findRequiredViewAsType(source, R.id.progressBarSI, "field 'progressBarSI'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    // imgSearch has no field on the activity; its view is stored only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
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
    // The target is read into a local and cleared first, so a second unbind throws
    // IllegalStateException instead of failing on the already-nulled view fields.
    AdvertisementDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgDrawer = null;
    target.llRoot = null;
    target.rvReport = null;
    target.txtError = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.txtClient = null;
    target.spnSI = null;
    target.progressBarSI = null;
    target.progressBarClient = null;

    // Removing the listeners stops the views from keeping references to the anonymous listeners,
    // which capture the activity.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a07e5.setOnClickListener(null);
    view7f0a07e5 = null;
    view7f0a05c6.setOnClickListener(null);
    view7f0a05c6 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
  }
}
