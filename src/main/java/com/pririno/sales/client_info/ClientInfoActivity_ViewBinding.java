/*
 * Wires ClientInfoActivity's view fields to the views found by id under a root view, and routes
 * clicks on the drawer image and on both cards to the activity's onClick. The constructor looks up
 * each required view and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every field it set on the activity and removes
 * those listeners, and it works only once per binding.
 */
package com.pririno.sales.client_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class ClientInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ClientInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two card fields below
   * serve the same purpose.
   */
  private View imgDrawerView;

  private View cardContactPersonView;

  private View cardClientDetailsView;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * whole view hierarchy.
   */
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when an id is absent from source, and castView throws when the
   * view is of the wrong class; the quoted description names the field in that message.
   */
  public ClientInfoActivity_ViewBinding(final ClientInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops a second tap that arrives
    // right after the first, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick, which must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spnMarketShareType = Utils.findRequiredViewAsType(source, R.id.spnMarketShareType, "field 'spnMarketShareType'", Spinner.class);
    target.rvClientInfo = Utils.findRequiredViewAsType(source, R.id.rvClientInfo, "field 'rvClientInfo'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.spnClient = Utils.findRequiredViewAsType(source, R.id.spnClient, "field 'spnClient'", SearchableSpinner.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    target.llDataView = Utils.findRequiredViewAsType(source, R.id.llDataView, "field 'llDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardContactPerson, "field 'cardContactPerson' and method 'onClick'");
    target.cardContactPerson = Utils.castView(view, R.id.cardContactPerson, "field 'cardContactPerson'", CardView.class);
    cardContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardClientDetails, "field 'cardClientDetails' and method 'onClick'");
    target.cardClientDetails = Utils.castView(view, R.id.cardClientDetails, "field 'cardClientDetails'", CardView.class);
    cardClientDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot is bound as a plain View, so no class check is made for it.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
  }

  @Override
  public void unbind() {
    ClientInfoActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawer = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.spnMarketShareType = null;
    target.rvClientInfo = null;
    target.txtError = null;
    target.spnClient = null;
    target.progressBarClient = null;
    target.llDataView = null;
    target.cardContactPerson = null;
    target.cardClientDetails = null;
    target.llRoot = null;

    // The listeners capture target, so removing them also drops their hold on the activity.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    cardContactPersonView.setOnClickListener(null);
    cardContactPersonView = null;
    cardClientDetailsView.setOnClickListener(null);
    cardClientDetailsView = null;
  }
}
