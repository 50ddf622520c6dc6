/*
 * Binds the block-status activity's views to its fields by resource id and routes taps on the
 * select-all checkbox, the drawer icon and the send-email row to the activity's one onClick. The
 * constructor fills the fields and registers the listeners. unbind undoes both and may run only
 * once. It keeps its own references to the three clickable views so it can still detach their
 * listeners after the activity's fields are nulled.
 */
package com.pririno.sales.client_agency_block_status;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pririno.sales.R;

public class ClientAgencyBlockStatusActivity_ViewBinding implements Unbinder {
  private ClientAgencyBlockStatusActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind can clear their listeners;
   * llSendEmail has no activity field at all.
   */
  private View viewCbSelectAll;

  private View viewImgDrawer;

  private View viewLlSendEmail;

  @UiThread
  public ClientAgencyBlockStatusActivity_ViewBinding(ClientAgencyBlockStatusActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content; Utils.findRequiredView throws when an id is missing and names the field in the
    // message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAgencyBlockStatusActivity_ViewBinding(final ClientAgencyBlockStatusActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'", MaterialCheckBox.class);
    viewCbSelectAll = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    viewImgDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.llSendEmail, "method 'onClick'");
    viewLlSendEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAgencyBlockStatusActivity target = this.target;
    // A second unbind fails fast here rather than nulling fields and detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.cbSelectAll = null;
    target.radioCustomerType = null;
    target.rvStatus = null;
    target.llRoot = null;
    target.imgDrawer = null;
    target.txtError = null;

    // Listeners are removed through the views saved here, because the activity's fields were
    // nulled just above.
    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
    viewLlSendEmail.setOnClickListener(null);
    viewLlSendEmail = null;
  }
}
