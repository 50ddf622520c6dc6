/*
 * Binds NewEntryActivity's view fields to views found by resource id under a root view, and routes
 * taps on nineteen of those views to the activity's single onClick(View) method. The constructor
 * looks up each id, casts the view to the field's declared type and assigns it on the activity.
 * For the clickable views it also keeps its own reference here, so that unbind can later detach
 * their listeners. unbind reverses everything: it nulls each activity field, clears each stored
 * listener and marks this binding as spent. A second unbind call throws.
 */
package com.pririno.sales.new_entry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class NewEntryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and reset to null by unbind, which uses that null
   * to detect a repeated unbind.
   */
  private NewEntryActivity target;

  /**
   * Each of these nineteen fields holds a view that received a click listener, one per listener
   * set in the constructor. They are kept separately from the activity's fields so unbind can
   * still reach every listener, including txtPunch's, which has no activity field at all.
   */
  private View imgDrawerView;
  private View ibMeetingHistoryView;
  private View btnOtherActivityView;
  private View txtMeetingDateView;
  private View txtSelectAgencyView;
  private View txtSelectClientView;
  private View ibClientHistoryView;
  private View txtSelectContactPersonView;
  private View edtSalesIdeaView;
  private View txtNewMeetingDateView;
  private View btnProposalFileView;
  private View btnPresentFileView;
  private View btnSubmitView;
  private View btnCancelView;
  private View fabSpeechView;
  private View llHelpNeededView;
  private View imgPreviewPresentView;
  private View imgPreviewProposalView;
  private View txtPunchView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found. The content layout must already be set when this runs, or the first required
   * lookup fails and the activity gets no bindings.
   */
  public NewEntryActivity_ViewBinding(NewEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every annotated field on target from views under source, in a fixed order. Every lookup
   * is required: a missing id or a view of the wrong class stops construction with an error whose
   * text comes from the description string passed to each call. That text names the field and, for
   * clickable views, the onClick method. Fields assigned before the failure stay set on target.
   */
  public NewEntryActivity_ViewBinding(final NewEntryActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: found once, cast into the activity field,
    // then stored here and given a listener.
    View view;
    // Clickable views are found as plain View first and cast in a separate step. The uncast
    // reference is what gets stored and gets the listener, because setOnClickListener only needs a
    // View.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // ButterKnife's debouncing listener ignores a further click on any debounced view until the
    // main thread has run once more. A fast double tap therefore calls onClick only once instead
    // of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through unchanged, so the activity's one onClick has to tell
        // views apart, for example by their ids. All nineteen listeners share this handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMeetingHistory, "field 'ibMeetingHistory' and method 'onClick'");
    target.ibMeetingHistory = Utils.castView(view, R.id.ibMeetingHistory, "field 'ibMeetingHistory'", ImageButton.class);
    ibMeetingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOtherActivity, "field 'btnOtherActivity' and method 'onClick'");
    target.btnOtherActivity = Utils.castView(view, R.id.btnOtherActivity, "field 'btnOtherActivity'", TextView.class);
    btnOtherActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMeetingDate, "field 'txtMeetingDate' and method 'onClick'");
    target.txtMeetingDate = Utils.castView(view, R.id.txtMeetingDate, "field 'txtMeetingDate'", TextView.class);
    txtMeetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use a single call that finds and casts together; nothing for
    // them is kept here, so unbind only nulls their activity fields.
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", SearchableSpinner.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.spnSalesOffice = Utils.findRequiredViewAsType(source, R.id.spnSalesOffice, "field 'spnSalesOffice'", SearchableSpinner.class);
    target.progressBarSalesOffice = Utils.findRequiredViewAsType(source, R.id.progressBarSalesOffice, "field 'progressBarSalesOffice'", ProgressBar.class);
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    // The agency and client pickers are plain TextViews made clickable here; their progress bars
    // and status text views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.txtSelectAgency, "field 'txtSelectAgency' and method 'onClick'");
    target.txtSelectAgency = Utils.castView(view, R.id.txtSelectAgency, "field 'txtSelectAgency'", TextView.class);
    txtSelectAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarAgency = Utils.findRequiredViewAsType(source, R.id.progressBarAgency, "field 'progressBarAgency'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtSelectClient, "field 'txtSelectClient' and method 'onClick'");
    target.txtSelectClient = Utils.castView(view, R.id.txtSelectClient, "field 'txtSelectClient'", TextView.class);
    txtSelectClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtClientOS = Utils.findRequiredViewAsType(source, R.id.txtClientOS, "field 'txtClientOS'", TextView.class);
    target.txtClientStatusValue = Utils.findRequiredViewAsType(source, R.id.txtClientStatusValue, "field 'txtClientStatusValue'", TextView.class);
    target.txtAgencyOS = Utils.findRequiredViewAsType(source, R.id.txtAgencyOS, "field 'txtAgencyOS'", TextView.class);
    target.txtAgencyStatusValue = Utils.findRequiredViewAsType(source, R.id.txtAgencyStatusValue, "field 'txtAgencyStatusValue'", TextView.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ibClientHistory, "field 'ibClientHistory' and method 'onClick'");
    target.ibClientHistory = Utils.castView(view, R.id.ibClientHistory, "field 'ibClientHistory'", ImageButton.class);
    ibClientHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagContactPerson = Utils.findRequiredViewAsType(source, R.id.tagContactPerson, "field 'tagContactPerson'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSelectContactPerson, "field 'txtSelectContactPerson' and method 'onClick'");
    target.txtSelectContactPerson = Utils.castView(view, R.id.txtSelectContactPerson, "field 'txtSelectContactPerson'", TextView.class);
    txtSelectContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBarContactPerson = Utils.findRequiredViewAsType(source, R.id.progressBarContactPerson, "field 'progressBarContactPerson'", ProgressBar.class);
    target.spnOutcome = Utils.findRequiredViewAsType(source, R.id.spnOutcome, "field 'spnOutcome'", Spinner.class);
    target.spnObjective = Utils.findRequiredViewAsType(source, R.id.spnObjective, "field 'spnObjective'", Spinner.class);
    target.progressBarOutcome = Utils.findRequiredViewAsType(source, R.id.progressBarOutcome, "field 'progressBarOutcome'", ProgressBar.class);
    target.progressBarObjective = Utils.findRequiredViewAsType(source, R.id.progressBarObjective, "field 'progressBarObjective'", ProgressBar.class);
    // Although edtSalesIdea is an EditText, it is also routed to onClick, so each tap on it runs
    // the activity's handler as well as the normal text-editing behaviour.
    view = Utils.findRequiredView(source, R.id.edtSalesIdea, "field 'edtSalesIdea' and method 'onClick'");
    target.edtSalesIdea = Utils.castView(view, R.id.edtSalesIdea, "field 'edtSalesIdea'", EditText.class);
    edtSalesIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtClientChallenge = Utils.findRequiredViewAsType(source, R.id.edtClientChallenge, "field 'edtClientChallenge'", EditText.class);
    target.spnCallStatus = Utils.findRequiredViewAsType(source, R.id.spnCallStatus, "field 'spnCallStatus'", Spinner.class);
    target.llFollowup = Utils.findRequiredViewAsType(source, R.id.llFollowup, "field 'llFollowup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtNewMeetingDate, "field 'txtNewMeetingDate' and method 'onClick'");
    target.txtNewMeetingDate = Utils.castView(view, R.id.txtNewMeetingDate, "field 'txtNewMeetingDate'", TextView.class);
    txtNewMeetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnProposalFile, "field 'btnProposalFile' and method 'onClick'");
    target.btnProposalFile = Utils.castView(view, R.id.btnProposalFile, "field 'btnProposalFile'", Button.class);
    btnProposalFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPresentFile, "field 'btnPresentFile' and method 'onClick'");
    target.btnPresentFile = Utils.castView(view, R.id.btnPresentFile, "field 'btnPresentFile'", Button.class);
    btnPresentFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtExpected = Utils.findRequiredViewAsType(source, R.id.edtExpected, "field 'edtExpected'", EditText.class);
    target.tagParticipants = Utils.findRequiredViewAsType(source, R.id.tagParticipants, "field 'tagParticipants'", TagContainerLayout.class);
    target.spnParticipants = Utils.findRequiredViewAsType(source, R.id.spnParticipants, "field 'spnParticipants'", SearchableSpinner.class);
    target.progressBarParticipants = Utils.findRequiredViewAsType(source, R.id.progressBarParticipants, "field 'progressBarParticipants'", ProgressBar.class);
    // Submit and Cancel go through the same onClick as every other clickable view here; nothing in
    // this binding tells them apart.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSpeech, "field 'fabSpeech' and method 'onClick'");
    target.fabSpeech = Utils.castView(view, R.id.fabSpeech, "field 'fabSpeech'", FloatingActionButton.class);
    fabSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The checkbox is bound without a listener, while its container llHelpNeeded, bound next,
    // receives the click.
    target.cbHelpNeeded = Utils.findRequiredViewAsType(source, R.id.cbHelpNeeded, "field 'cbHelpNeeded'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llHelpNeeded, "field 'llHelpNeeded' and method 'onClick'");
    target.llHelpNeeded = Utils.castView(view, R.id.llHelpNeeded, "field 'llHelpNeeded'", LinearLayout.class);
    llHelpNeededView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPresentFile = Utils.findRequiredViewAsType(source, R.id.txtPresentFile, "field 'txtPresentFile'", TextView.class);
    target.txtProposalFile = Utils.findRequiredViewAsType(source, R.id.txtProposalFile, "field 'txtProposalFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPreviewPresent, "field 'imgPreviewPresent' and method 'onClick'");
    target.imgPreviewPresent = Utils.castView(view, R.id.imgPreviewPresent, "field 'imgPreviewPresent'", ImageView.class);
    imgPreviewPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPreviewProposal, "field 'imgPreviewProposal' and method 'onClick'");
    target.imgPreviewProposal = Utils.castView(view, R.id.imgPreviewProposal, "field 'imgPreviewProposal'", ImageView.class);
    imgPreviewProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRBSI = Utils.findRequiredViewAsType(source, R.id.llRBSI, "field 'llRBSI'", LinearLayout.class);
    target.llSalesIdea = Utils.findRequiredViewAsType(source, R.id.llSalesIdea, "field 'llSalesIdea'", LinearLayout.class);
    target.llClientChallenge = Utils.findRequiredViewAsType(source, R.id.llClientChallenge, "field 'llClientChallenge'", LinearLayout.class);
    target.llExpected = Utils.findRequiredViewAsType(source, R.id.llExpected, "field 'llExpected'", LinearLayout.class);
    target.txtSalesIdeaTitle = Utils.findRequiredViewAsType(source, R.id.txtSalesIdeaTitle, "field 'txtSalesIdeaTitle'", TextView.class);
    target.txtPresentationTitle = Utils.findRequiredViewAsType(source, R.id.txtPresentationTitle, "field 'txtPresentationTitle'", TextView.class);
    target.txtPresentationTitleOptional = Utils.findRequiredViewAsType(source, R.id.txtPresentationTitleOptional, "field 'txtPresentationTitleOptional'", TextView.class);
    target.spnRBSI = Utils.findRequiredViewAsType(source, R.id.spnRBSI, "field 'spnRBSI'", Spinner.class);
    target.spnMeetingCategory = Utils.findRequiredViewAsType(source, R.id.spnMeetingCategory, "field 'spnMeetingCategory'", Spinner.class);
    target.tvClientNo = Utils.findRequiredViewAsType(source, R.id.tvClientNo, "field 'tvClientNo'", TextView.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.llClient, "field 'llClient'", LinearLayout.class);
    target.llAgencySelect = Utils.findRequiredViewAsType(source, R.id.llAgencySelect, "field 'llAgencySelect'", LinearLayout.class);
    target.llCustomerType = Utils.findRequiredViewAsType(source, R.id.llCustomerType, "field 'llCustomerType'", LinearLayout.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rlUnit, "field 'rlUnit'", RelativeLayout.class);
    // txtPunch has no field on the activity: only the click is wired. So the lookup description
    // names just the method, and unbind has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.txtPunch, "method 'onClick'");
    txtPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings, normally when the activity's views are being destroyed. Nulling fields
   * and listeners drops the references between the activity and its views, so neither keeps the
   * other reachable after teardown.
   */
  @Override
  public void unbind() {
    NewEntryActivity target = this.target;
    // Guard against double unbinding. After the first call target is null, so any later call
    // throws instead of running into the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Activity fields are nulled in the same order they were bound. Code in the activity that
    // touches one of these views after unbind will meet null.
    target.imgDrawer = null;
    target.ibMeetingHistory = null;
    target.btnOtherActivity = null;
    target.txtMeetingDate = null;
    target.spnUnit = null;
    target.progressBarUnit = null;
    target.spnSalesOffice = null;
    target.progressBarSalesOffice = null;
    target.radioCustomerType = null;
    target.llAgency = null;
    target.txtSelectAgency = null;
    target.progressBarAgency = null;
    target.txtSelectClient = null;
    target.txtClientOS = null;
    target.txtClientStatusValue = null;
    target.txtAgencyOS = null;
    target.txtAgencyStatusValue = null;
    target.progressBarClient = null;
    target.ibClientHistory = null;
    target.tagContactPerson = null;
    target.txtSelectContactPerson = null;
    target.progressBarContactPerson = null;
    target.spnOutcome = null;
    target.spnObjective = null;
    target.progressBarOutcome = null;
    target.progressBarObjective = null;
    target.edtSalesIdea = null;
    target.edtClientChallenge = null;
    target.spnCallStatus = null;
    target.llFollowup = null;
    target.txtNewMeetingDate = null;
    target.edtRemarks = null;
    target.btnProposalFile = null;
    target.btnPresentFile = null;
    target.edtExpected = null;
    target.tagParticipants = null;
    target.spnParticipants = null;
    target.progressBarParticipants = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.fabSpeech = null;
    target.llMain = null;
    target.cbHelpNeeded = null;
    target.llHelpNeeded = null;
    target.txtPresentFile = null;
    target.txtProposalFile = null;
    target.imgPreviewPresent = null;
    target.imgPreviewProposal = null;
    target.llRBSI = null;
    target.llSalesIdea = null;
    target.llClientChallenge = null;
    target.llExpected = null;
    target.txtSalesIdeaTitle = null;
    target.txtPresentationTitle = null;
    target.txtPresentationTitleOptional = null;
    target.spnRBSI = null;
    target.spnMeetingCategory = null;
    target.tvClientNo = null;
    target.llClient = null;
    target.llAgencySelect = null;
    target.llCustomerType = null;
    target.rlUnit = null;

    // Detaching each listener drops the anonymous listener, which holds the activity, from the
    // view. Each stored reference is then cleared so this binding no longer holds the view either.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    ibMeetingHistoryView.setOnClickListener(null);
    ibMeetingHistoryView = null;
    btnOtherActivityView.setOnClickListener(null);
    btnOtherActivityView = null;
    txtMeetingDateView.setOnClickListener(null);
    txtMeetingDateView = null;
    txtSelectAgencyView.setOnClickListener(null);
    txtSelectAgencyView = null;
    txtSelectClientView.setOnClickListener(null);
    txtSelectClientView = null;
    ibClientHistoryView.setOnClickListener(null);
    ibClientHistoryView = null;
    txtSelectContactPersonView.setOnClickListener(null);
    txtSelectContactPersonView = null;
    edtSalesIdeaView.setOnClickListener(null);
    edtSalesIdeaView = null;
    txtNewMeetingDateView.setOnClickListener(null);
    txtNewMeetingDateView = null;
    btnProposalFileView.setOnClickListener(null);
    btnProposalFileView = null;
    btnPresentFileView.setOnClickListener(null);
    btnPresentFileView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    fabSpeechView.setOnClickListener(null);
    fabSpeechView = null;
    llHelpNeededView.setOnClickListener(null);
    llHelpNeededView = null;
    imgPreviewPresentView.setOnClickListener(null);
    imgPreviewPresentView = null;
    imgPreviewProposalView.setOnClickListener(null);
    imgPreviewProposalView = null;
    // The only place txtPunch's listener is removed, since that view exists in this binding alone.
    txtPunchView.setOnClickListener(null);
    txtPunchView = null;
  }
}
