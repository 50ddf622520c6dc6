/*
 * Binds the help-desk form's views to fields of AddHelpDeskActivity and routes clicks on seven of
 * them to the activity's onClick. The constructor looks up each id under a root view, casts the
 * result to the field's type and stores it on the activity. For clickable views it also keeps the
 * view itself here and attaches a debouncing listener. unbind reverses all of this exactly once:
 * it nulls the activity's fields, then uses the kept views to detach their listeners.
 */
package com.pririno.sales.help_desk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddHelpDeskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then doubles as the marker that the bindings were already
   * cleared.
   */
  private AddHelpDeskActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after it has
   * already nulled the matching fields on the activity.
   */
  private View imgDrawerView;
  private View btnSubmitView;
  private View btnAttachmentView;
  private View imgRemoveAttachmentView;
  private View imgWatchVideoView;
  private View imgCloseVideoView;
  private View btnPreviewAttachmentView;

  public AddHelpDeskActivity_ViewBinding(AddHelpDeskActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the ids may sit
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddHelpDeskActivity_ViewBinding(final AddHelpDeskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout type change fails at bind
    // time rather than later.
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with the same missing-id and
    // wrong-type failures.
    target.spnLocation = Utils.findRequiredViewAsType(source, R.id.spnLocation, "field 'spnLocation'", SearchableSpinner.class);
    target.spnProblem = Utils.findRequiredViewAsType(source, R.id.spnProblem, "field 'spnProblem'", SearchableSpinner.class);
    target.progressBarLocation = Utils.findRequiredViewAsType(source, R.id.progressBarLocation, "field 'progressBarLocation'", ProgressBar.class);
    target.progressBarProblem = Utils.findRequiredViewAsType(source, R.id.progressBarProblem, "field 'progressBarProblem'", ProgressBar.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAttachment, "field 'btnAttachment' and method 'onClick'");
    target.btnAttachment = Utils.castView(view, R.id.btnAttachment, "field 'btnAttachment'", Button.class);
    btnAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment' and method 'onClick'");
    target.imgRemoveAttachment = Utils.castView(view, R.id.imgRemoveAttachment, "field 'imgRemoveAttachment'", ImageView.class);
    imgRemoveAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWatchVideo, "field 'imgWatchVideo' and method 'onClick'");
    target.imgWatchVideo = Utils.castView(view, R.id.imgWatchVideo, "field 'imgWatchVideo'", ImageView.class);
    imgWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCloseVideo, "field 'imgCloseVideo' and method 'onClick'");
    target.imgCloseVideo = Utils.castView(view, R.id.imgCloseVideo, "field 'imgCloseVideo'", ImageView.class);
    imgCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video container and attachment label are bound for the activity to show, hide or fill;
    // no listener is attached.
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.llVideoView, "field 'llVideoView'", LinearLayout.class);
    target.txtAttachmentFile = Utils.findRequiredViewAsType(source, R.id.txtAttachmentFile, "field 'txtAttachmentFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPreviewAttachment, "field 'btnPreviewAttachment' and method 'onClick'");
    target.btnPreviewAttachment = Utils.castView(view, R.id.btnPreviewAttachment, "field 'btnPreviewAttachment'", Button.class);
    btnPreviewAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHelpDeskActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the activity, even if a later line
    // throws.
    this.target = null;

    target.imgDrawer = null;
    target.spnLocation = null;
    target.spnProblem = null;
    target.progressBarLocation = null;
    target.progressBarProblem = null;
    target.edtReason = null;
    target.btnSubmit = null;
    target.btnAttachment = null;
    target.imgRemoveAttachment = null;
    target.imgWatchVideo = null;
    target.imgCloseVideo = null;
    target.llVideoView = null;
    target.txtAttachmentFile = null;
    target.btnPreviewAttachment = null;

    // Listeners are detached through the views kept here, since the activity's fields were nulled
    // above.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAttachmentView.setOnClickListener(null);
    btnAttachmentView = null;
    imgRemoveAttachmentView.setOnClickListener(null);
    imgRemoveAttachmentView = null;
    imgWatchVideoView.setOnClickListener(null);
    imgWatchVideoView = null;
    imgCloseVideoView.setOnClickListener(null);
    imgCloseVideoView = null;
    btnPreviewAttachmentView.setOnClickListener(null);
    btnPreviewAttachmentView = null;
  }
}
