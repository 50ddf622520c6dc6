/*
 * Connects a NewMeetingActivity to the views of its layout. Each view is looked up by resource id,
 * cast to the widget type of the matching activity field and stored in that field, and nineteen of
 * them also get a click listener. Every listener forwards to the activity's single onClick method,
 * so that method must tell the sources apart by the view it receives. The binder keeps its own
 * reference to each clickable view so that unbind can detach the listeners later. Binding fails if
 * the layout is not yet inflated into the source view, and unbind may run only once; a second call
 * throws.
 */
package com.pririno.sales.dcr.new_meeting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Implements ButterKnife's Unbinder, so a holder of this object can release every binding it made
 * through the one unbind call without knowing the activity's fields.
 */
public class NewMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private NewMeetingActivity target;

  /**
   * Clickable views are also held here, apart from the activity's fields, because unbind clears
   * the activity's fields first and still needs these to remove the listeners. Field-only bindings
   * such as the spinners need no such copy, since they carry no listener.
   */
  private View imgDrawerView;

  private View txtMeetingDateView;

  private View txtStartTimeView;

  private View txtEndTimeView;

  private View btnOtherActivityView;

  private View ibAddBrandView;

  private View ibAddClientView;

  private View ibAddAgencyView;

  private View btnProposalFileView;

  private View btnPresentFileView;

  private View btnSubmitView;

  private View btnCancelView;

  private View ibMeetingHistoryView;

  private View ibClientHistoryView;

  private View txtNewMeetingDateView;

  private View txtNewStartTimeView;

  private View fabSpeechView;

  private View llHelpNeededView;

  /**
   * Only clickable view with no matching activity field; it is held here purely so that its
   * listener can be removed in unbind.
   */
  private View ibAddContactPersonView;

  public NewMeetingActivity_ViewBinding(NewMeetingActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any source view, so the same bindings can run against a root other than the decor
   * view. target is final so that the anonymous listeners can capture it. Each lookup throws if
   * the id is absent from source, and each cast throws if the view is not of the stated class. The
   * description string names the field or method in that error, so a layout change that drops or
   * retypes one of these views fails here at bind time.
   */
  public NewMeetingActivity_ViewBinding(final NewMeetingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into the activity field,
    // remembered in the binder field and then given a listener.
    View view;
    // The untyped lookup is used here rather than findRequiredViewAsType because the plain View is
    // needed for the binder field and the listener as well as for the cast.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another debounced click,
    // so a fast double tap does not run onClick twice. doClick is the hook it calls for each click
    // it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick receives imgDrawer here and must branch on
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMeetingDate, "field 'txtMeetingDate' and method 'onClick'");
    // Same four steps as for imgDrawer; only the id, the field and the cast class change.
    target.txtMeetingDate = Utils.castView(view, R.id.txtMeetingDate, "field 'txtMeetingDate'", TextView.class);
    txtMeetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtStartTime, "field 'txtStartTime' and method 'onClick'");
    target.txtStartTime = Utils.castView(view, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    txtStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEndTime, "field 'txtEndTime' and method 'onClick'");
    target.txtEndTime = Utils.castView(view, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
    txtEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOtherActivity, "field 'btnOtherActivity' and method 'onClick'");
    // The field is typed TextView, so the layout view for this id may be a TextView or any
    // subclass of it, Button included.
    target.btnOtherActivity = Utils.castView(view, R.id.btnOtherActivity, "field 'btnOtherActivity'", TextView.class);
    btnOtherActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibAddBrand, "field 'ibAddBrand' and method 'onClick'");
    target.ibAddBrand = Utils.castView(view, R.id.ibAddBrand, "field 'ibAddBrand'", ImageButton.class);
    ibAddBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibAddClient, "field 'ibAddClient' and method 'onClick'");
    target.ibAddClient = Utils.castView(view, R.id.ibAddClient, "field 'ibAddClient'", ImageButton.class);
    ibAddClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibAddAgency, "field 'ibAddAgency' and method 'onClick'");
    target.ibAddAgency = Utils.castView(view, R.id.ibAddAgency, "field 'ibAddAgency'", ImageButton.class);
    ibAddAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views without click handling use findRequiredViewAsType, which does the lookup
    // and the cast in one step. Their references live only in the activity fields.
    target.spnBrand = Utils.findRequiredViewAsType(source, R.id.spnBrand, "field 'spnBrand'", SearchableSpinner.class);
    // spnBrand, spnClient, spnAgency and spnParticipants are cast to SearchableSpinner, while the
    // other spinners use the plain Spinner class. The layout must declare the searchable class, or
    // a subclass, for those ids, or the cast throws.
    target.spnClient = Utils.findRequiredViewAsType(source, R.id.spnClient, "field 'spnClient'", SearchableSpinner.class);
    target.spnAgency = Utils.findRequiredViewAsType(source, R.id.spnAgency, "field 'spnAgency'", SearchableSpinner.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    target.spnSalesOffice = Utils.findRequiredViewAsType(source, R.id.spnSalesOffice, "field 'spnSalesOffice'", Spinner.class);
    target.spnOutcome = Utils.findRequiredViewAsType(source, R.id.spnOutcome, "field 'spnOutcome'", Spinner.class);
    target.spnObjective = Utils.findRequiredViewAsType(source, R.id.spnObjective, "field 'spnObjective'", Spinner.class);
    target.spnContactPerson = Utils.findRequiredViewAsType(source, R.id.spnContactPerson, "field 'spnContactPerson'", Spinner.class);
    target.spnCallStatus = Utils.findRequiredViewAsType(source, R.id.spnCallStatus, "field 'spnCallStatus'", Spinner.class);
    target.spnParticipants = Utils.findRequiredViewAsType(source, R.id.spnParticipants, "field 'spnParticipants'", SearchableSpinner.class);
    // Each ProgressBar is bound on its own; nothing here changes its visibility or state.
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarBrand = Utils.findRequiredViewAsType(source, R.id.progressBarBrand, "field 'progressBarBrand'", ProgressBar.class);
    target.progressBarSalesOffice = Utils.findRequiredViewAsType(source, R.id.progressBarSalesOffice, "field 'progressBarSalesOffice'", ProgressBar.class);
    target.progressBarAgency = Utils.findRequiredViewAsType(source, R.id.progressBarAgency, "field 'progressBarAgency'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    target.progressBarOutcome = Utils.findRequiredViewAsType(source, R.id.progressBarOutcome, "field 'progressBarOutcome'", ProgressBar.class);
    target.progressBarObjective = Utils.findRequiredViewAsType(source, R.id.progressBarObjective, "field 'progressBarObjective'", ProgressBar.class);
    target.progressBarContactPerson = Utils.findRequiredViewAsType(source, R.id.progressBarContactPerson, "field 'progressBarContactPerson'", ProgressBar.class);
    target.progressBarParticipants = Utils.findRequiredViewAsType(source, R.id.progressBarParticipants, "field 'progressBarParticipants'", ProgressBar.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    // TagContainerLayout comes from the app's own tag_view package, so the layout must use that
    // class for the four tag ids.
    target.tagParticipants = Utils.findRequiredViewAsType(source, R.id.tagParticipants, "field 'tagParticipants'", TagContainerLayout.class);
    target.tagParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.tagParticipantsEscalateMeeting, "field 'tagParticipantsEscalateMeeting'", TagContainerLayout.class);
    target.tagParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.tagParticipantsNewMeeting, "field 'tagParticipantsNewMeeting'", TagContainerLayout.class);
    target.tagContactPerson = Utils.findRequiredViewAsType(source, R.id.tagContactPerson, "field 'tagContactPerson'", TagContainerLayout.class);
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    target.radioCallType = Utils.findRequiredViewAsType(source, R.id.radioCallType, "field 'radioCallType'", RadioGroup.class);
    target.radioCallTypeNewMeeting = Utils.findRequiredViewAsType(source, R.id.radioCallTypeNewMeeting, "field 'radioCallTypeNewMeeting'", RadioGroup.class);
    target.llFollowup = Utils.findRequiredViewAsType(source, R.id.llFollowup, "field 'llFollowup'", LinearLayout.class);
    target.llEscalate = Utils.findRequiredViewAsType(source, R.id.llEscalate, "field 'llEscalate'", LinearLayout.class);
    // Clickable bindings resume. Each lookup is independent, so the order only decides which
    // missing or mistyped view is reported first.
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
    // btnSubmit and btnCancel go through the same onClick as every other source, so what they do
    // depends wholly on that method's branch for their ids.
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
    view = Utils.findRequiredView(source, R.id.ibMeetingHistory, "field 'ibMeetingHistory' and method 'onClick'");
    target.ibMeetingHistory = Utils.castView(view, R.id.ibMeetingHistory, "field 'ibMeetingHistory'", ImageButton.class);
    ibMeetingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClientHistory, "field 'ibClientHistory' and method 'onClick'");
    target.ibClientHistory = Utils.castView(view, R.id.ibClientHistory, "field 'ibClientHistory'", ImageButton.class);
    ibClientHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtEscalateMeetingDate and txtEscalateMeetingStartTime are bound as fields only and get no
    // listener. txtNewMeetingDate and txtNewStartTime, which follow, do get one.
    target.edtOutcomeDesc = Utils.findRequiredViewAsType(source, R.id.edtOutcomeDesc, "field 'edtOutcomeDesc'", EditText.class);
    target.txtEscalateMeetingDate = Utils.findRequiredViewAsType(source, R.id.txtEscalateMeetingDate, "field 'txtEscalateMeetingDate'", TextView.class);
    target.txtEscalateMeetingStartTime = Utils.findRequiredViewAsType(source, R.id.txtEscalateMeetingStartTime, "field 'txtEscalateMeetingStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtNewMeetingDate, "field 'txtNewMeetingDate' and method 'onClick'");
    target.txtNewMeetingDate = Utils.castView(view, R.id.txtNewMeetingDate, "field 'txtNewMeetingDate'", TextView.class);
    txtNewMeetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNewStartTime, "field 'txtNewStartTime' and method 'onClick'");
    target.txtNewStartTime = Utils.castView(view, R.id.txtNewStartTime, "field 'txtNewStartTime'", TextView.class);
    txtNewStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs and the escalate and new-meeting spinners are field-only, so edits and
    // selections in them reach the activity only through listeners it sets up itself.
    target.spnConfidence = Utils.findRequiredViewAsType(source, R.id.spnConfidence, "field 'spnConfidence'", Spinner.class);
    target.spnParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.spnParticipantsEscalateMeeting, "field 'spnParticipantsEscalateMeeting'", SearchableSpinner.class);
    target.spnParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.spnParticipantsNewMeeting, "field 'spnParticipantsNewMeeting'", SearchableSpinner.class);
    target.progressBarParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.progressBarParticipantsNewMeeting, "field 'progressBarParticipantsNewMeeting'", ProgressBar.class);
    target.progressBarParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.progressBarParticipantsEscalateMeeting, "field 'progressBarParticipantsEscalateMeeting'", ProgressBar.class);
    target.edtClientChallenge = Utils.findRequiredViewAsType(source, R.id.edtClientChallenge, "field 'edtClientChallenge'", EditText.class);
    target.edtSalesIdea = Utils.findRequiredViewAsType(source, R.id.edtSalesIdea, "field 'edtSalesIdea'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
    target.edtTarget = Utils.findRequiredViewAsType(source, R.id.edtTarget, "field 'edtTarget'", EditText.class);
    target.edtExpected = Utils.findRequiredViewAsType(source, R.id.edtExpected, "field 'edtExpected'", EditText.class);
    target.edtRO = Utils.findRequiredViewAsType(source, R.id.edtRO, "field 'edtRO'", EditText.class);
    // The FloatingActionButton class comes from the Material Components library, and its click
    // takes the same debounced path to onClick.
    view = Utils.findRequiredView(source, R.id.fabSpeech, "field 'fabSpeech' and method 'onClick'");
    target.fabSpeech = Utils.castView(view, R.id.fabSpeech, "field 'fabSpeech'", FloatingActionButton.class);
    fabSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llHelpNeeded is a LinearLayout that takes clicks, so a tap anywhere on the row reaches
    // onClick. The checkbox cbHelpNeeded bound next is field-only and gets no listener here.
    view = Utils.findRequiredView(source, R.id.llHelpNeeded, "field 'llHelpNeeded' and method 'onClick'");
    target.llHelpNeeded = Utils.castView(view, R.id.llHelpNeeded, "field 'llHelpNeeded'", LinearLayout.class);
    llHelpNeededView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbHelpNeeded = Utils.findRequiredViewAsType(source, R.id.cbHelpNeeded, "field 'cbHelpNeeded'", CheckBox.class);
    // The description names only the method because the activity has no field for this view. No
    // cast is done and nothing is stored in the target, so any View with this id is accepted.
    view = Utils.findRequiredView(source, R.id.ibAddContactPerson, "method 'onClick'");
    ibAddContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity's view references and detaches every listener, so the views stop calling
   * the activity's onClick. Fields must not be used after this call, because each one is null.
   */
  @Override
  public void unbind() {
    NewMeetingActivity target = this.target;
    // A null target means unbind already ran. Failing here with a clear message avoids a
    // NullPointerException on the binder's view fields, which the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above still rejects a later call even if a step
    // below throws.
    this.target = null;

    // Every field the constructor assigned on the activity is nulled. ibAddContactPerson has no
    // such field, so nothing is cleared for it in this block.
    target.imgDrawer = null;
    target.txtMeetingDate = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.btnOtherActivity = null;
    target.ibAddBrand = null;
    target.ibAddClient = null;
    target.ibAddAgency = null;
    target.spnBrand = null;
    target.spnClient = null;
    target.spnAgency = null;
    target.spnUnit = null;
    target.spnSalesOffice = null;
    target.spnOutcome = null;
    target.spnObjective = null;
    target.spnContactPerson = null;
    target.spnCallStatus = null;
    target.spnParticipants = null;
    target.progressBarUnit = null;
    target.progressBarBrand = null;
    target.progressBarSalesOffice = null;
    target.progressBarAgency = null;
    target.progressBarClient = null;
    target.progressBarOutcome = null;
    target.progressBarObjective = null;
    target.progressBarContactPerson = null;
    target.progressBarParticipants = null;
    target.llAgency = null;
    target.tagParticipants = null;
    target.tagParticipantsEscalateMeeting = null;
    target.tagParticipantsNewMeeting = null;
    target.tagContactPerson = null;
    target.radioCustomerType = null;
    target.radioCallType = null;
    target.radioCallTypeNewMeeting = null;
    target.llFollowup = null;
    target.llEscalate = null;
    target.btnProposalFile = null;
    target.btnPresentFile = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.ibMeetingHistory = null;
    target.ibClientHistory = null;
    target.edtOutcomeDesc = null;
    target.txtEscalateMeetingDate = null;
    target.txtEscalateMeetingStartTime = null;
    target.txtNewMeetingDate = null;
    target.txtNewStartTime = null;
    target.spnConfidence = null;
    target.spnParticipantsEscalateMeeting = null;
    target.spnParticipantsNewMeeting = null;
    target.progressBarParticipantsNewMeeting = null;
    target.progressBarParticipantsEscalateMeeting = null;
    target.edtClientChallenge = null;
    target.edtSalesIdea = null;
    target.edtRemarks = null;
    target.edtTarget = null;
    target.edtExpected = null;
    target.edtRO = null;
    target.fabSpeech = null;
    target.llHelpNeeded = null;
    target.cbHelpNeeded = null;

    // Setting the listener to null lets go of the anonymous DebouncingOnClickListener, which
    // captured the activity, so this view no longer points back to it. The binder's own reference
    // is then cleared as well.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtMeetingDateView.setOnClickListener(null);
    txtMeetingDateView = null;
    txtStartTimeView.setOnClickListener(null);
    txtStartTimeView = null;
    txtEndTimeView.setOnClickListener(null);
    txtEndTimeView = null;
    btnOtherActivityView.setOnClickListener(null);
    btnOtherActivityView = null;
    ibAddBrandView.setOnClickListener(null);
    ibAddBrandView = null;
    ibAddClientView.setOnClickListener(null);
    ibAddClientView = null;
    ibAddAgencyView.setOnClickListener(null);
    ibAddAgencyView = null;
    btnProposalFileView.setOnClickListener(null);
    btnProposalFileView = null;
    btnPresentFileView.setOnClickListener(null);
    btnPresentFileView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ibMeetingHistoryView.setOnClickListener(null);
    ibMeetingHistoryView = null;
    ibClientHistoryView.setOnClickListener(null);
    ibClientHistoryView = null;
    txtNewMeetingDateView.setOnClickListener(null);
    txtNewMeetingDateView = null;
    txtNewStartTimeView.setOnClickListener(null);
    txtNewStartTimeView = null;
    fabSpeechView.setOnClickListener(null);
    fabSpeechView = null;
    llHelpNeededView.setOnClickListener(null);
    llHelpNeededView = null;
    // Last of the nineteen pairs. Their order does not matter, since each pair touches only its
    // own view.
    ibAddContactPersonView.setOnClickListener(null);
    ibAddContactPersonView = null;
  }
}
