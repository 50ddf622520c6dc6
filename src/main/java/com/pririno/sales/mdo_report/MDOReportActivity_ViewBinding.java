/*
 * Binds MDOReportActivity's five views by resource id, either from its window or from a given root
 * view. It also routes clicks on imgDrawer to the activity's onClick through a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind nulls the fields and
 * removes the click listener, and it throws IllegalStateException if called a second time.
 */
package com.pririno.sales.mdo_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.pririno.sales.table_view.TableView;

public class MDOReportActivity_ViewBinding implements Unbinder {
  private MDOReportActivity target;

  private View imgDrawerView;

  public MDOReportActivity_ViewBinding(MDOReportActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MDOReportActivity_ViewBinding(final MDOReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    // The view is kept so unbind can remove its click listener after the target fields are
    // cleared.
    imgDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMDOReport = Utils.findRequiredViewAsType(source, R.id.rvMDOReport, "field 'rvMDOReport'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.myTableView = Utils.findRequiredViewAsType(source, R.id.myTableView, "field 'myTableView'", TableView.class);
  }

  @Override
  public void unbind() {
    MDOReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.rvMDOReport = null;
    target.txtError = null;
    target.llRoot = null;
    target.myTableView = null;

    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
  }
}
