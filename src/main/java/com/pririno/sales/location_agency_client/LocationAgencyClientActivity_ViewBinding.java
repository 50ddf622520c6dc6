/*
 * Looks up views in an activity's layout by resource id, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's single onClick method. The constructor does all
 * of the binding at once. It must run after the layout is in place, because every lookup is
 * required and throws when a view is missing or has the wrong type. unbind reverses the work: it
 * clears every stored field and then removes every listener, and it may run only once per binding.
 */
package com.pririno.sales.location_agency_client;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.google.android.material.button.MaterialButton;

public class LocationAgencyClientActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; unbind reads it to reject a second call.
   */
  private LocationAgencyClientActivity target;

  /**
   * Each ...ClickView field keeps the exact view that received a listener, so unbind can remove
   * that listener later, including on btnSubmit, which has no field on the activity.
   */
  private View imgDrawerClickView;

  private View txtSearchClientClickView;

  private View btnCaptureImageClickView;

  private View txtSearchAgencyClickView;

  private View btnSubmitClickView;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * window.
   */
  public LocationAgencyClientActivity_ViewBinding(LocationAgencyClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationAgencyClientActivity_ViewBinding(final LocationAgencyClientActivity target,
      View source) {
    this.target = target;

    View view;
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // The view is found once as a plain View and then cast for the field, so the field and the
    // listener share one object; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerClickView = view;
    // The debouncing listener ignores a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is made here, so only the presence of the id is checked.
    target.llRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    view = Utils.findRequiredView(source, R.id.txtSearchClient, "field 'txtSearchClient' and method 'onClick'");
    target.txtSearchClient = Utils.castView(view, R.id.txtSearchClient, "field 'txtSearchClient'", TextView.class);
    txtSearchClientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCaptureImage, "field 'btnCaptureImage' and method 'onClick'");
    target.btnCaptureImage = Utils.castView(view, R.id.btnCaptureImage, "field 'btnCaptureImage'", MaterialButton.class);
    btnCaptureImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtSearchAgency, "field 'txtSearchAgency' and method 'onClick'");
    target.txtSearchAgency = Utils.castView(view, R.id.txtSearchAgency, "field 'txtSearchAgency'", TextView.class);
    txtSearchAgencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlClient = Utils.findRequiredViewAsType(source, R.id.rlClient, "field 'rlClient'", RelativeLayout.class);
    target.rlAgency = Utils.findRequiredViewAsType(source, R.id.rlAgency, "field 'rlAgency'", RelativeLayout.class);
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    // Attaches a listener without setting a field; the description string names only the method,
    // for use in the missing-view error.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationAgencyClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated unbind fails at the check above.
    this.target = null;

    target.nestedScroll = null;
    target.imgDrawer = null;
    target.llRoot = null;
    target.txtSearchClient = null;
    target.txtAddress = null;
    target.btnCaptureImage = null;
    target.imgPreview = null;
    target.txtSearchAgency = null;
    target.rlClient = null;
    target.rlAgency = null;
    target.radioCustomerType = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // reaches the activity.
    imgDrawerClickView.setOnClickListener(null);
    imgDrawerClickView = null;
    txtSearchClientClickView.setOnClickListener(null);
    txtSearchClientClickView = null;
    btnCaptureImageClickView.setOnClickListener(null);
    btnCaptureImageClickView = null;
    txtSearchAgencyClickView.setOnClickListener(null);
    txtSearchAgencyClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
