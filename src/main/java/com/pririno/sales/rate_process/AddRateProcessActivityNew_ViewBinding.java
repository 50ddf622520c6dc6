/*
 * Looks up the activity's widgets by resource id, stores them in the activity's fields, and sends
 * clicks from fourteen of them to the activity's single onClick method. The constructor finds each
 * view under a root view, casts it to the field's declared type and writes it directly into the
 * target, so those fields must be reachable from this package. The fourteen clickable views are
 * also kept here so that unbind can remove their listeners. unbind clears the target's fields and
 * the listeners, and must run exactly once, because a second call throws.
 */
package com.pririno.sales.rate_process;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Each instance serves one activity. The fields below hold the clickable views so their listeners
 * can be detached later, since the target's own fields are nulled first.
 */
public class AddRateProcessActivityNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it doubles as the flag that tells unbind
   * whether the bindings were already cleared.
   */
  private AddRateProcessActivityNew target;
  /**
   * The next fourteen fields each hold one view that got a click listener, in the same order the
   * constructor attaches them and unbind removes them.
   */
  private View imgDrawerView;
  private View txtClientView;
  private View txtPubDateView;
  private View btnSubmitView;
  private View btnPreviewView;
  private View imgAddView;
  private View txtEditionView;
  private View txtFromDateView;
  /**
   * Holds the view with id txtToDate, despite the extra word in this field's name compared with
   * its neighbours.
   */
  private View txtToDateClickView;
  private View btnViewReportView;
  private View txtSIGroupView;
  private View txtSINameView;
  private View btnAttachmentView;
  private View imgRemoveAttachmentView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required id is not found and the lookup throws.
   */
  public AddRateProcessActivityNew_ViewBinding(AddRateProcessActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it. source is the root that all
   * ids are resolved under. The description strings are passed only so that a missing id or wrong
   * type produces a readable exception naming the field.
   */
  public AddRateProcessActivityNew_ViewBinding(final AddRateProcessActivityNew target, View source) {
    View view;
    this.target = target;
    // Clickable views go through two steps, a generic lookup and then a cast into the field, so
    // the uncast View can be kept for the listener. If a lookup throws partway through, the fields
    // and listeners set before it stay on the target, and no binding object is returned that could
    // undo them.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    this.imgDrawerView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled and re-enables on the next main-thread pass. A fast double tap, or taps
    // on two bound views in the same frame, therefore reach onClick only once.
    this.imgDrawerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler, so the activity has to tell them
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    // Views without a listener use the combined lookup-and-cast call, because no uncast reference
    // has to be kept for them.
    target.radioRateType = Utils.findRequiredViewAsType(source, R.id.radioRateType, "field 'radioRateType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txtClient, "field 'txtClient' and method 'onClick'");
    target.txtClient = Utils.castView(view, R.id.txtClient, "field 'txtClient'", TextView.class);
    this.txtClientView = view;
    this.txtClientView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The declared types must match the layout. spnUnit, spnEdition, spnCategory and spnSchemes
    // are searchable spinners, while spnPage, spnSize and spnRBSI are plain Spinners. A mismatch
    // throws during the cast.
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", SearchableSpinner.class);
    target.spnEdition = Utils.findRequiredViewAsType(source, R.id.spnEdition, "field 'spnEdition'", SearchableSpinner.class);
    target.spnPage = Utils.findRequiredViewAsType(source, R.id.spnPage, "field 'spnPage'", Spinner.class);
    target.spnSize = Utils.findRequiredViewAsType(source, R.id.spnSize, "field 'spnSize'", Spinner.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", SearchableSpinner.class);
    target.spnSchemes = Utils.findRequiredViewAsType(source, R.id.spnSchemes, "field 'spnSchemes'", SearchableSpinner.class);
    target.spnRBSI = Utils.findRequiredViewAsType(source, R.id.spnRBSI, "field 'spnRBSI'", Spinner.class);
    // The progress bars and the relative and linear layouts bound below are only assigned to
    // fields. Any showing, hiding or wiring of them happens in the activity.
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarEdition = Utils.findRequiredViewAsType(source, R.id.progressBarEdition, "field 'progressBarEdition'", ProgressBar.class);
    target.progressBarPage = Utils.findRequiredViewAsType(source, R.id.progressBarPage, "field 'progressBarPage'", ProgressBar.class);
    target.progressBarSize = Utils.findRequiredViewAsType(source, R.id.progressBarSize, "field 'progressBarSize'", ProgressBar.class);
    target.progressBarBilling = Utils.findRequiredViewAsType(source, R.id.progressBarBilling, "field 'progressBarBilling'", ProgressBar.class);
    target.progressBarCategory = Utils.findRequiredViewAsType(source, R.id.progressBarCategory, "field 'progressBarCategory'", ProgressBar.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
    target.edtPaidAds = Utils.findRequiredViewAsType(source, R.id.edtPaidAds, "field 'edtPaidAds'", EditText.class);
    target.edtRateProposed = Utils.findRequiredViewAsType(source, R.id.edtRateProposed, "field 'edtRateProposed'", EditText.class);
    target.edtFreeAds = Utils.findRequiredViewAsType(source, R.id.edtFreeAds, "field 'edtFreeAds'", EditText.class);
    target.edtPerOfSpaceBanking = Utils.findRequiredViewAsType(source, R.id.edtPerOfSpaceBanking, "field 'edtPerOfSpaceBanking'", EditText.class);
    target.edtVolOfSpaceBanking = Utils.findRequiredViewAsType(source, R.id.edtVolOfSpaceBanking, "field 'edtVolOfSpaceBanking'", EditText.class);
    target.edtVolume = Utils.findRequiredViewAsType(source, R.id.edtVolume, "field 'edtVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtPubDate, "field 'txtPubDate' and method 'onClick'");
    target.txtPubDate = Utils.castView(view, R.id.txtPubDate, "field 'txtPubDate'", TextView.class);
    this.txtPubDateView = view;
    this.txtPubDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    this.btnSubmitView = view;
    this.btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onClick'");
    target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", Button.class);
    this.btnPreviewView = view;
    this.btnPreviewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPaidAds = Utils.findRequiredViewAsType(source, R.id.rlPaidAds, "field 'rlPaidAds'", RelativeLayout.class);
    target.rlFreeAds = Utils.findRequiredViewAsType(source, R.id.rlFreeAds, "field 'rlFreeAds'", RelativeLayout.class);
    target.rlPercSpaceBanking = Utils.findRequiredViewAsType(source, R.id.rlPercSpaceBanking, "field 'rlPercSpaceBanking'", RelativeLayout.class);
    target.rlVolSpaceBanking = Utils.findRequiredViewAsType(source, R.id.rlVolSpaceBanking, "field 'rlVolSpaceBanking'", RelativeLayout.class);
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rlFrom, "field 'rlFrom'", RelativeLayout.class);
    target.rlTo = Utils.findRequiredViewAsType(source, R.id.rlTo, "field 'rlTo'", RelativeLayout.class);
    target.rlRBSI = Utils.findRequiredViewAsType(source, R.id.rlRBSI, "field 'rlRBSI'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    this.imgAddView = view;
    this.imgAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.llPackage, "field 'llPackage'", LinearLayout.class);
    target.edtNoOfAds = Utils.findRequiredViewAsType(source, R.id.edtNoOfAds, "field 'edtNoOfAds'", EditText.class);
    target.edtTotalVolume = Utils.findRequiredViewAsType(source, R.id.edtTotalVolume, "field 'edtTotalVolume'", EditText.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtEdition, "field 'txtEdition' and method 'onClick'");
    target.txtEdition = Utils.castView(view, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    this.txtEditionView = view;
    this.txtEditionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onClick'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    this.txtFromDateView = view;
    this.txtFromDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onClick'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    // Stored under the txtToDateClickView name, so unbind has to clear that same field to detach
    // this view's listener.
    this.txtToDateClickView = view;
    this.txtToDateClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView reference is bound here. Its adapter and layout manager are not set in
    // this class.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnViewReport, "field 'btnViewReport' and method 'onClick'");
    target.btnViewReport = Utils.castView(view, R.id.btnViewReport, "field 'btnViewReport'", Button.class);
    this.btnViewReportView = view;
    this.btnViewReportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSIGroup, "field 'txtSIGroup' and method 'onClick'");
    target.txtSIGroup = Utils.castView(view, R.id.txtSIGroup, "field 'txtSIGroup'", TextView.class);
    this.txtSIGroupView = view;
    this.txtSIGroupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSIName, "field 'txtSIName' and method 'onClick'");
    target.txtSIName = Utils.castView(view, R.id.txtSIName, "field 'txtSIName'", TextView.class);
    this.txtSINameView = view;
    this.txtSINameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSI = Utils.findRequiredViewAsType(source, R.id.llSI, "field 'llSI'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAttachment, "field 'btnAttachment' and method 'onClick'");
    target.btnAttachment = Utils.castView(view, R.id.btnAttachment, "field 'btnAttachment'", Button.class);
    this.btnAttachmentView = view;
    this.btnAttachmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAttachmentFile = Utils.findRequiredViewAsType(source, R.id.txtAttachmentFile, "field 'txtAttachmentFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment' and method 'onClick'");
    target.imgRemoveAttachment = Utils.castView(view, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment'", ImageView.class);
    this.imgRemoveAttachmentView = view;
    this.imgRemoveAttachmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups come after the attachment views but are independent of them. Lookup
    // order matters only in deciding which fields are already set if a missing id aborts the
    // constructor.
    target.progressBarSchemes = Utils.findRequiredViewAsType(source, R.id.progressBarSchemes, "field 'progressBarSchemes'", ProgressBar.class);
    target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
  }

  /**
   * Ends the binding. It must not be called again, and after it returns every bound field on the
   * activity is null, so the activity must not touch those views afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled below, before the fields are cleared through
    // it.
    AddRateProcessActivityNew target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else, so if a later step throws, a retry reports the bindings as
    // already cleared rather than half-clearing them again.
    this.target = null;
    // Dropping each view reference from the activity lets the view tree be collected even if the
    // activity object itself lives on.
    target.imgDrawer = null;
    target.radioRateType = null;
    target.txtClient = null;
    target.spnUnit = null;
    target.spnEdition = null;
    target.spnPage = null;
    target.spnSize = null;
    target.spnCategory = null;
    target.spnSchemes = null;
    target.spnRBSI = null;
    target.progressBarUnit = null;
    target.progressBarEdition = null;
    target.progressBarPage = null;
    target.progressBarSize = null;
    target.progressBarBilling = null;
    target.progressBarCategory = null;
    target.edtRemarks = null;
    target.edtPaidAds = null;
    target.edtRateProposed = null;
    target.edtFreeAds = null;
    target.edtPerOfSpaceBanking = null;
    target.edtVolOfSpaceBanking = null;
    target.edtVolume = null;
    target.txtPubDate = null;
    target.btnSubmit = null;
    target.btnPreview = null;
    target.rlPaidAds = null;
    target.rlFreeAds = null;
    target.rlPercSpaceBanking = null;
    target.rlVolSpaceBanking = null;
    target.rlFrom = null;
    target.rlTo = null;
    target.rlRBSI = null;
    target.imgAdd = null;
    target.llData = null;
    target.llPackage = null;
    target.edtNoOfAds = null;
    target.edtTotalVolume = null;
    target.txtNote = null;
    target.txtUnit = null;
    target.txtEdition = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.rvData = null;
    target.btnViewReport = null;
    target.txtSIGroup = null;
    target.txtSIName = null;
    target.llSI = null;
    target.btnAttachment = null;
    target.txtAttachmentFile = null;
    target.imgRemoveAttachment = null;
    target.progressBarSchemes = null;
    target.rlScheme = null;
    // Each listener captured the activity, so while it stays attached the views keep the activity
    // reachable. Setting null both removes that reference and stops further clicks from reaching
    // onClick.
    this.imgDrawerView.setOnClickListener(null);
    // Releasing the stored view after detaching its listener leaves this object holding no
    // references to views or to the target.
    this.imgDrawerView = null;
    this.txtClientView.setOnClickListener(null);
    this.txtClientView = null;
    this.txtPubDateView.setOnClickListener(null);
    this.txtPubDateView = null;
    this.btnSubmitView.setOnClickListener(null);
    this.btnSubmitView = null;
    this.btnPreviewView.setOnClickListener(null);
    this.btnPreviewView = null;
    this.imgAddView.setOnClickListener(null);
    this.imgAddView = null;
    this.txtEditionView.setOnClickListener(null);
    this.txtEditionView = null;
    this.txtFromDateView.setOnClickListener(null);
    this.txtFromDateView = null;
    this.txtToDateClickView.setOnClickListener(null);
    this.txtToDateClickView = null;
    this.btnViewReportView.setOnClickListener(null);
    this.btnViewReportView = null;
    this.txtSIGroupView.setOnClickListener(null);
    this.txtSIGroupView = null;
    this.txtSINameView.setOnClickListener(null);
    this.txtSINameView = null;
    this.btnAttachmentView.setOnClickListener(null);
    this.btnAttachmentView = null;
    this.imgRemoveAttachmentView.setOnClickListener(null);
    this.imgRemoveAttachmentView = null;
  }
}
