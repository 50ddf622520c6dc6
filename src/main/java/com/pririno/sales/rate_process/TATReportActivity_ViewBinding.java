/*
 * Connects TATReportActivity's views to its fields and sends clicks on its two clickable views to
 * its onClick. The one-argument constructor uses the activity window's decor view as the source.
 * The other constructor finds each required view by id and assigns the matching field. It also
 * keeps both clickable views so unbind can remove their listeners. unbind clears the fields and
 * listeners once; calling it again throws IllegalStateException.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;

public class TATReportActivity_ViewBinding implements Unbinder {
  private TATReportActivity target;

  private View view7f0a01ed;

  private View view7f0a03dc;

  public TATReportActivity_ViewBinding(TATReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TATReportActivity_ViewBinding(final TATReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    view7f0a01ed = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes the rest
    // through doClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onClick'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    view7f0a03dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TATReportActivity target = this.target;
    // Setting target to null is what marks the bindings as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.rlDate = null;
    target.txtDate = null;
    target.txtError = null;
    target.rvReport = null;

    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
  }
}
