/*
 * Connects the views of a GeoTagActivity layout to that activity's fields and sends clicks on
 * eight of them to its single onClick, using ButterKnife's helpers. The two-argument constructor
 * does every lookup against a root view. The one-argument form uses the window's decor view, so it
 * only works after the activity has set its content view. Each view that gets a click listener is
 * also kept in a field here, so unbind can first detach the listeners and then drop every view
 * reference held by this binding and by the activity.
 */
package com.pririno.sales.new_entry;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.google.android.material.button.MaterialButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class GeoTagActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GeoTagActivity target;

  /**
   * These fields exist only so that unbind can remove each listener again. For views that are also
   * activity fields, they hold the same instance.
   */
  private View viewImgDrawer;

  private View viewBtnCaptureImage;

  private View viewTxtSelectClient;

  private View viewTxtSelectAgency;

  private View viewImgDelete;

  private View viewTxtSkip;

  private View viewBtnSaveFillDCR;

  private View viewBtnSaveFillDCRLater;

  @UiThread
  public GeoTagActivity_ViewBinding(GeoTagActivity target) {
    // Looks the views up from the whole window, which holds them only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoTagActivity_ViewBinding(final GeoTagActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description when the id is missing or the view has
    // another type. A layout change therefore shows up at bind time, not later as a null field.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // For views bound both as a field and as a click target, the view is fetched once and cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    viewImgDrawer = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice. Each view passes itself, and the
    // activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCaptureImage, "field 'btnCaptureImage' and method 'onClick'");
    target.btnCaptureImage = Utils.castView(view, R.id.btnCaptureImage, "field 'btnCaptureImage'", MaterialButton.class);
    viewBtnCaptureImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtSelectClient, "field 'txtSelectClient' and method 'onClick'");
    target.txtSelectClient = Utils.castView(view, R.id.txtSelectClient, "field 'txtSelectClient'", TextView.class);
    viewTxtSelectClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSelectAgency, "field 'txtSelectAgency' and method 'onClick'");
    target.txtSelectAgency = Utils.castView(view, R.id.txtSelectAgency, "field 'txtSelectAgency'", TextView.class);
    viewTxtSelectAgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", SearchableSpinner.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.llAgency, "field 'llAgency'", RelativeLayout.class);
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarAgency = Utils.findRequiredViewAsType(source, R.id.progressBarAgency, "field 'progressBarAgency'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    // These three views have no field in the activity. They are looked up only so the click
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.txtSkip, "method 'onClick'");
    viewTxtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveFillDCR, "method 'onClick'");
    viewBtnSaveFillDCR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveFillDCRLater, "method 'onClick'");
    viewBtnSaveFillDCRLater = view;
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
    GeoTagActivity target = this.target;
    // A second unbind is refused with an exception rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent for the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to these views.
    target.nestedScroll = null;
    target.imgDrawer = null;
    target.btnCaptureImage = null;
    target.txtAddress = null;
    target.txtSelectClient = null;
    target.txtSelectAgency = null;
    target.spnUnit = null;
    target.llAgency = null;
    target.radioCustomerType = null;
    target.progressBarUnit = null;
    target.progressBarAgency = null;
    target.progressBarClient = null;
    target.imgDelete = null;
    target.imgPreview = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls into the activity.
    viewImgDrawer.setOnClickListener(null);
    viewImgDrawer = null;
    viewBtnCaptureImage.setOnClickListener(null);
    viewBtnCaptureImage = null;
    viewTxtSelectClient.setOnClickListener(null);
    viewTxtSelectClient = null;
    viewTxtSelectAgency.setOnClickListener(null);
    viewTxtSelectAgency = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
    viewBtnSaveFillDCR.setOnClickListener(null);
    viewBtnSaveFillDCR = null;
    viewBtnSaveFillDCRLater.setOnClickListener(null);
    viewBtnSaveFillDCRLater = null;
  }
}
