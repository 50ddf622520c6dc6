/*
 * Connects an AddRateProcessActivity to the views in its layout and sends the clicks of fourteen
 * of those views to the activity's single onClick method. The constructor looks up each view by
 * resource id in a source view, casts it to the field's declared type and stores it on the
 * activity. Views that take clicks are also kept in the view7f… fields of this class. unbind()
 * later clears the activity's fields and the listeners through those saved references.
 * Construction must happen once, after the layout exists. unbind() may then run exactly once.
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
 * Holds the bound activity and the clickable views, so that the bindings and listeners made in the
 * constructor can be undone later in unbind().
 */
public class AddRateProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(), so a null value here means the
   * bindings have already been released.
   */
  private AddRateProcessActivity target;

  /**
   * Each view7f… field keeps one clickable view, here imgDrawer, so that unbind() can detach its
   * listener after the activity's own field has been nulled.
   */
  private View view7f0a01ed;

  private View view7f0a05c6;

  private View view7f0a0756;

  private View view7f0a008f;

  private View view7f0a0084;

  private View view7f0a01e4;

  private View view7f0a0630;

  private View view7f0a069a;

  private View view7f0a07e5;

  private View view7f0a0091;

  private View view7f0a0797;

  private View view7f0a0798;

  private View view7f0a0075;

  private View view7f0a0229;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public AddRateProcessActivity_ViewBinding(AddRateProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws at once, and the
   * fields assigned before that point stay set. The target parameter is final because the
   * anonymous click listeners below capture it.
   */
  public AddRateProcessActivity_ViewBinding(final AddRateProcessActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each value is copied into its own
    // field before the next lookup.
    View view;
    // The description string is only used to build the exception message if the id is absent from
    // the source view's hierarchy.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    // The reference is saved before the listener is attached, so unbind() can always reach every
    // view that got a listener.
    view7f0a01ed = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onClick with the clicked view, so the activity must
        // branch on that view's id to know which control was pressed.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept
    // here because unbind() only needs to null the activity's field.
    target.radioRateType = Utils.findRequiredViewAsType(source, R.id.radioRateType, "field 'radioRateType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txtClient, "field 'txtClient' and method 'onClick'");
    target.txtClient = Utils.castView(view, R.id.txtClient, "field 'txtClient'", TextView.class);
    view7f0a05c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The declared class must match the layout: spnUnit, spnEdition, spnCategory and spnSchemes
    // are SearchableSpinner, while spnPage, spnSize and spnRBSI are plain Spinner, and a mismatch
    // makes the cast throw.
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", SearchableSpinner.class);
    target.spnEdition = Utils.findRequiredViewAsType(source, R.id.spnEdition, "field 'spnEdition'", SearchableSpinner.class);
    target.spnPage = Utils.findRequiredViewAsType(source, R.id.spnPage, "field 'spnPage'", Spinner.class);
    target.spnSize = Utils.findRequiredViewAsType(source, R.id.spnSize, "field 'spnSize'", Spinner.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", SearchableSpinner.class);
    target.spnSchemes = Utils.findRequiredViewAsType(source, R.id.spnSchemes, "field 'spnSchemes'", SearchableSpinner.class);
    target.spnRBSI = Utils.findRequiredViewAsType(source, R.id.spnRBSI, "field 'spnRBSI'", Spinner.class);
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
    // txtPubDate follows the clickable pattern, which means its id must also exist in the layout.
    view = Utils.findRequiredView(source, R.id.txtPubDate, "field 'txtPubDate' and method 'onClick'");
    target.txtPubDate = Utils.castView(view, R.id.txtPubDate, "field 'txtPubDate'", TextView.class);
    view7f0a0756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing matters most here, because a second tap on btnSubmit within the same frame is
    // swallowed and does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0a008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnPreview reports to the same onClick as btnSubmit, so only the view id tells the two
    // apart.
    view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onClick'");
    target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", Button.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // imgAdd is bound as an ImageView, so the layout element must be an ImageView or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view7f0a0630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtFromDate and txtToDate each get a separate listener but share the handler, as described
    // above.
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
    // The RecyclerView is only located here, and setting its adapter and layout manager is left to
    // the activity.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnViewReport, "field 'btnViewReport' and method 'onClick'");
    target.btnViewReport = Utils.castView(view, R.id.btnViewReport, "field 'btnViewReport'", Button.class);
    view7f0a0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSIGroup, "field 'txtSIGroup' and method 'onClick'");
    target.txtSIGroup = Utils.castView(view, R.id.txtSIGroup, "field 'txtSIGroup'", TextView.class);
    view7f0a0797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSIName, "field 'txtSIName' and method 'onClick'");
    target.txtSIName = Utils.castView(view, R.id.txtSIName, "field 'txtSIName'", TextView.class);
    view7f0a0798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSI = Utils.findRequiredViewAsType(source, R.id.llSI, "field 'llSI'", LinearLayout.class);
    // btnAttachment and imgRemoveAttachment below both go to onClick, and the activity tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btnAttachment, "field 'btnAttachment' and method 'onClick'");
    target.btnAttachment = Utils.castView(view, R.id.btnAttachment, "field 'btnAttachment'", Button.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAttachmentFile = Utils.findRequiredViewAsType(source, R.id.txtAttachmentFile, "field 'txtAttachmentFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment' and method 'onClick'");
    target.imgRemoveAttachment = Utils.castView(view, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment'", ImageView.class);
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of lookups does not matter, because each one searches the same source
    // independently, so views bound last are found as reliably as the first.
    target.progressBarSchemes = Utils.findRequiredViewAsType(source, R.id.progressBarSchemes, "field 'progressBarSchemes'", ProgressBar.class);
    target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
  }

  /**
   * Releases everything the constructor set up: the activity's view fields, the click listeners
   * and this binding's own references.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target has been
    // cleared.
    AddRateProcessActivity target = this.target;
    // A second call to unbind() finds target already null and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest marks the binding as released even if a later step throws.
    this.target = null;

    // Nulling each field lets the activity drop its view references. After this, any code in the
    // activity that reads these fields gets null.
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

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // view that outlives the activity would otherwise keep it in memory.
    view7f0a01ed.setOnClickListener(null);
    // The saved reference is dropped right after its listener is removed, so this binding no
    // longer holds the view either.
    view7f0a01ed = null;
    view7f0a05c6.setOnClickListener(null);
    view7f0a05c6 = null;
    view7f0a0756.setOnClickListener(null);
    view7f0a0756 = null;
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a0630.setOnClickListener(null);
    view7f0a0630 = null;
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a07e5.setOnClickListener(null);
    view7f0a07e5 = null;
    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
    view7f0a0797.setOnClickListener(null);
    view7f0a0797 = null;
    view7f0a0798.setOnClickListener(null);
    view7f0a0798 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    // imgRemoveAttachment is the last of the fourteen saved views. Any new clickable binding needs
    // its own field, its own capture in the constructor and its own pair of lines here.
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
  }
}
