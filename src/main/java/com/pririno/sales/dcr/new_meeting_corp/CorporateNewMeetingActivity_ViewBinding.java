/*
 * Finds every widget of the corporate new-meeting form in a view tree, casts each one to its
 * expected widget class and stores it in the matching field of a CorporateNewMeetingActivity. It
 * also attaches debounced click listeners that all forward to the activity's single onClick
 * method. All binding happens in the constructor, so the activity's view fields can be used only
 * after it returns and before unbind runs. Views that receive a listener are also kept in this
 * object's own fields. unbind clears the activity's fields, then detaches those listeners through
 * the kept references, and may run only once per instance.
 */
package com.pririno.sales.dcr.new_meeting_corp;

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

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririno.sales.R;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Holds the activity only while bound; the whole object is a one-shot binding whose state goes
 * from bound to cleared and never back.
 */
public class CorporateNewMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; unbind reads null here as the sign
   * that bindings were already released.
   */
  private CorporateNewMeetingActivity target;

  /**
   * Each of these View fields keeps the exact view that was given a click listener. unbind can
   * then remove the listener even after it has nulled the activity's own field for that view.
   */
  private View imgDrawerView;

  private View txtMeetingDateView;

  private View ibAddClientView;

  private View ibAddAgencyView;

  private View btnSubmitView;

  private View btnCancelView;

  private View txtNewMeetingDateView;

  private View txtNewStartTimeView;

  private View txtContactPersonDataView;

  private View txtClientDataView;

  private View txtContactPersonView;

  private View llHelpNeededView;

  private View fabSpeechView;

  private View txtSelectAgencyView;

  private View txtSelectClientView;

  /**
   * This is the only listener-holding reference with no matching activity field. The
   * contact-person add button is bound for clicks alone, so unbind can reach it only through this
   * field.
   */
  private View ibAddContactPersonView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * It must therefore be called after the activity's layout is in place, or the required lookups
   * below fail.
   */
  public CorporateNewMeetingActivity_ViewBinding(CorporateNewMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence of required lookups. A missing id or a view of the wrong class
   * throws at that step, leaving the activity with only the fields bound before it set. The target
   * parameter is captured by every anonymous listener created here.
   */
  public CorporateNewMeetingActivity_ViewBinding(final CorporateNewMeetingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable widget: the widget is found as a plain View, cast for the
    // activity's field, stored for unbind, and then given its listener.
    View view;
    // The description string names the field and the handler; the lookup puts it into the
    // exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.imgDrawer, "field 'imgDrawer' and method 'onClick'");
    target.imgDrawer = Utils.castView(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    imgDrawerView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap on the drawer icon
    // does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. Since every listener in this constructor calls the same
        // onClick, the activity must tell the sources apart from that view, for example by its id.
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
    // Views without a click handler are found and cast in one step and are not tracked in this
    // object, because unbind has no listener to remove from them.
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    target.spnSalesOffice = Utils.findRequiredViewAsType(source, R.id.spnSalesOffice, "field 'spnSalesOffice'", Spinner.class);
    target.spnObjective = Utils.findRequiredViewAsType(source, R.id.spnObjective, "field 'spnObjective'", Spinner.class);
    target.spnCallStatus = Utils.findRequiredViewAsType(source, R.id.spnCallStatus, "field 'spnCallStatus'", Spinner.class);
    target.progressBarUnit = Utils.findRequiredViewAsType(source, R.id.progressBarUnit, "field 'progressBarUnit'", ProgressBar.class);
    target.progressBarSalesOffice = Utils.findRequiredViewAsType(source, R.id.progressBarSalesOffice, "field 'progressBarSalesOffice'", ProgressBar.class);
    // One progress bar is bound per list that loads data, namely unit, sales office, agency,
    // client, objective and contact person, and two more for the participant lists further down.
    target.progressBarAgency = Utils.findRequiredViewAsType(source, R.id.progressBarAgency, "field 'progressBarAgency'", ProgressBar.class);
    target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
    target.progressBarObjective = Utils.findRequiredViewAsType(source, R.id.progressBarObjective, "field 'progressBarObjective'", ProgressBar.class);
    target.progressBarContactPerson = Utils.findRequiredViewAsType(source, R.id.progressBarContactPerson, "field 'progressBarContactPerson'", ProgressBar.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    // TagContainerLayout comes from the project's tag_view package; the layout must declare that
    // class at these ids or the cast fails.
    target.tagParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.tagParticipantsEscalateMeeting, "field 'tagParticipantsEscalateMeeting'", TagContainerLayout.class);
    target.tagParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.tagParticipantsNewMeeting, "field 'tagParticipantsNewMeeting'", TagContainerLayout.class);
    target.tagContactPerson = Utils.findRequiredViewAsType(source, R.id.tagContactPerson, "field 'tagContactPerson'", TagContainerLayout.class);
    // Both radio groups are bound without listeners here; any selection handling has to be
    // attached by the activity itself after binding.
    target.radioCustomerType = Utils.findRequiredViewAsType(source, R.id.radioCustomerType, "field 'radioCustomerType'", RadioGroup.class);
    target.radioCallTypeNewMeeting = Utils.findRequiredViewAsType(source, R.id.radioCallTypeNewMeeting, "field 'radioCallTypeNewMeeting'", RadioGroup.class);
    target.llFollowup = Utils.findRequiredViewAsType(source, R.id.llFollowup, "field 'llFollowup'", LinearLayout.class);
    target.llEscalate = Utils.findRequiredViewAsType(source, R.id.llEscalate, "field 'llEscalate'", LinearLayout.class);
    // The submit and cancel buttons follow the same find, cast, store and listen pattern, so both
    // end up in the shared onClick as well.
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
    // The escalation date and start time are plain text views with no click handler, unlike the
    // new-meeting date and time bound next, which open onClick.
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
    // These two are cast to the library's SearchableSpinner, not a plain Spinner. The layout must
    // use that exact class or the cast throws.
    target.spnParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.spnParticipantsEscalateMeeting, "field 'spnParticipantsEscalateMeeting'", SearchableSpinner.class);
    target.spnParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.spnParticipantsNewMeeting, "field 'spnParticipantsNewMeeting'", SearchableSpinner.class);
    target.progressBarParticipantsNewMeeting = Utils.findRequiredViewAsType(source, R.id.progressBarParticipantsNewMeeting, "field 'progressBarParticipantsNewMeeting'", ProgressBar.class);
    target.progressBarParticipantsEscalateMeeting = Utils.findRequiredViewAsType(source, R.id.progressBarParticipantsEscalateMeeting, "field 'progressBarParticipantsEscalateMeeting'", ProgressBar.class);
    target.edtMeetingDiscussionRemarks = Utils.findRequiredViewAsType(source, R.id.edtMeetingDiscussionRemarks, "field 'edtMeetingDiscussionRemarks'", EditText.class);
    target.txtObjCategory = Utils.findRequiredViewAsType(source, R.id.txtObjCategory, "field 'txtObjCategory'", TextView.class);
    target.spnObjCategory = Utils.findRequiredViewAsType(source, R.id.spnObjCategory, "field 'spnObjCategory'", Spinner.class);
    target.llObjCategory = Utils.findRequiredViewAsType(source, R.id.llObjCategory, "field 'llObjCategory'", LinearLayout.class);
    target.llEdtCategory = Utils.findRequiredViewAsType(source, R.id.llEdtCategory, "field 'llEdtCategory'", LinearLayout.class);
    target.edtObjCategory = Utils.findRequiredViewAsType(source, R.id.edtObjCategory, "field 'edtObjCategory'", EditText.class);
    target.llUnitSalesOfficeView = Utils.findRequiredViewAsType(source, R.id.llUnitSalesOfficeView, "field 'llUnitSalesOfficeView'", LinearLayout.class);
    // Contact person data and client data are text views made clickable, so tapping the text
    // itself reaches onClick.
    view = Utils.findRequiredView(source, R.id.txtContactPersonData, "field 'txtContactPersonData' and method 'onClick'");
    target.txtContactPersonData = Utils.castView(view, R.id.txtContactPersonData, "field 'txtContactPersonData'", TextView.class);
    txtContactPersonDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClientData, "field 'txtClientData' and method 'onClick'");
    target.txtClientData = Utils.castView(view, R.id.txtClientData, "field 'txtClientData'", TextView.class);
    txtClientDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSalesOffice = Utils.findRequiredViewAsType(source, R.id.llSalesOffice, "field 'llSalesOffice'", LinearLayout.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.llUnit, "field 'llUnit'", LinearLayout.class);
    target.txtContactPersonMsg = Utils.findRequiredViewAsType(source, R.id.txtContactPersonMsg, "field 'txtContactPersonMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtContactPerson, "field 'txtContactPerson' and method 'onClick'");
    target.txtContactPerson = Utils.castView(view, R.id.txtContactPerson, "field 'txtContactPerson'", TextView.class);
    txtContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view and main layout are bound only as references; no listeners are attached to
    // them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.llMainView, "field 'llMainView'", LinearLayout.class);
    // The whole help-needed row forwards clicks to onClick. The checkbox bound just after it gets
    // no listener of its own here.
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
    // FloatingActionButton comes from the Material Components library; its clicks go to the same
    // onClick as every other control.
    view = Utils.findRequiredView(source, R.id.fabSpeech, "field 'fabSpeech' and method 'onClick'");
    target.fabSpeech = Utils.castView(view, R.id.fabSpeech, "field 'fabSpeech'", FloatingActionButton.class);
    fabSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Agency and client selection text views are clickable, alongside the add buttons bound
    // earlier for the same two lists.
    view = Utils.findRequiredView(source, R.id.txtSelectAgency, "field 'txtSelectAgency' and method 'onClick'");
    target.txtSelectAgency = Utils.castView(view, R.id.txtSelectAgency, "field 'txtSelectAgency'", TextView.class);
    txtSelectAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSelectClient, "field 'txtSelectClient' and method 'onClick'");
    target.txtSelectClient = Utils.castView(view, R.id.txtSelectClient, "field 'txtSelectClient'", TextView.class);
    txtSelectClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a method is requested for this id, so the view is not cast and no activity field is
    // set. Its description string mentions just the handler.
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
   * Releases references in a set order. It captures and nulls the target first so that a repeated
   * call is detected, then nulls every activity view field, and then detaches the listeners.
   */
  @Override
  public void unbind() {
    CorporateNewMeetingActivity target = this.target;
    // A second call, or any call after a failed clear, throws here before touching any view. This
    // keeps the listener fields below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that still reads these fields, such as a late callback, gets
    // null instead of a view.
    target.imgDrawer = null;
    target.txtMeetingDate = null;
    target.ibAddClient = null;
    target.ibAddAgency = null;
    target.spnUnit = null;
    target.spnSalesOffice = null;
    target.spnObjective = null;
    target.spnCallStatus = null;
    target.progressBarUnit = null;
    target.progressBarSalesOffice = null;
    target.progressBarAgency = null;
    target.progressBarClient = null;
    target.progressBarObjective = null;
    target.progressBarContactPerson = null;
    target.llAgency = null;
    target.tagParticipantsEscalateMeeting = null;
    target.tagParticipantsNewMeeting = null;
    target.tagContactPerson = null;
    target.radioCustomerType = null;
    target.radioCallTypeNewMeeting = null;
    target.llFollowup = null;
    target.llEscalate = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.txtEscalateMeetingDate = null;
    target.txtEscalateMeetingStartTime = null;
    target.txtNewMeetingDate = null;
    target.txtNewStartTime = null;
    target.spnParticipantsEscalateMeeting = null;
    target.spnParticipantsNewMeeting = null;
    target.progressBarParticipantsNewMeeting = null;
    target.progressBarParticipantsEscalateMeeting = null;
    target.edtMeetingDiscussionRemarks = null;
    target.txtObjCategory = null;
    target.spnObjCategory = null;
    target.llObjCategory = null;
    target.llEdtCategory = null;
    target.edtObjCategory = null;
    target.llUnitSalesOfficeView = null;
    target.txtContactPersonData = null;
    target.txtClientData = null;
    target.llSalesOffice = null;
    target.llUnit = null;
    target.txtContactPersonMsg = null;
    target.txtContactPerson = null;
    target.scrollView = null;
    target.llMainView = null;
    target.llHelpNeeded = null;
    target.cbHelpNeeded = null;
    target.fabSpeech = null;
    target.txtSelectAgency = null;
    target.txtSelectClient = null;

    // Listeners are detached through the saved references, because the activity fields are already
    // null. Each listener captured the activity, so a listener left attached would keep it
    // reachable from the view.
    imgDrawerView.setOnClickListener(null);
    imgDrawerView = null;
    txtMeetingDateView.setOnClickListener(null);
    txtMeetingDateView = null;
    ibAddClientView.setOnClickListener(null);
    ibAddClientView = null;
    ibAddAgencyView.setOnClickListener(null);
    ibAddAgencyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    txtNewMeetingDateView.setOnClickListener(null);
    txtNewMeetingDateView = null;
    txtNewStartTimeView.setOnClickListener(null);
    txtNewStartTimeView = null;
    txtContactPersonDataView.setOnClickListener(null);
    txtContactPersonDataView = null;
    txtClientDataView.setOnClickListener(null);
    txtClientDataView = null;
    txtContactPersonView.setOnClickListener(null);
    txtContactPersonView = null;
    llHelpNeededView.setOnClickListener(null);
    llHelpNeededView = null;
    fabSpeechView.setOnClickListener(null);
    fabSpeechView = null;
    txtSelectAgencyView.setOnClickListener(null);
    txtSelectAgencyView = null;
    txtSelectClientView.setOnClickListener(null);
    txtSelectClientView = null;
    // The click-only contact-person button is released last, the same way as the others, which
    // leaves this object holding no views.
    ibAddContactPersonView.setOnClickListener(null);
    ibAddContactPersonView = null;
  }
}
