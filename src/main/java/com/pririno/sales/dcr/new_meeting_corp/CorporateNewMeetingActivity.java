/*
 * Runs the corporate meeting form on top of MeetingFormActivity, filling the shared fields it
 * reads: login info, edit record, customer type and ids, contact ids and objectives. onCreate
 * binds views and sets defaults, prefills from an edit record, and then, only when online, loads
 * units, objectives and participants asynchronously through MeetingForm. The user picks or adds a
 * client or agency and then its contact persons, and contactIds stays index-aligned with the
 * contact tags. Changing the customer type or the customer clears the contacts. submit runs its
 * checks and sends every field positionally to addMeetingCorp, passing the edit record's DCR id or
 * "0" for a new meeting.
 */
package com.pririno.sales.dcr.new_meeting_corp;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.MeetingContactPerson;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.new_entry.MeetingForm;
import com.pririno.sales.new_entry.MeetingFormActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Corporate meeting entry: a new meeting, or the edit of one (extra "Data" = DCRRecord.Data).
 * The meeting (unit, client or agency, contact persons, objective and its category, call status,
 * follow-up or escalation with participants, remarks, help needed) is saved with addMeetingCorp.
 */
public class CorporateNewMeetingActivity extends MeetingFormActivity {

    /**
     * Request code for the speech-input result; onActivityResult hands every other request code
     * that comes with data to onDatePicked.
     */
    private static final int REQUEST_SPEECH = 2;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.txtMeetingDate)
    TextView txtMeetingDate;
    @BindView(R.id.ibAddClient)
    ImageButton ibAddClient;
    @BindView(R.id.ibAddAgency)
    ImageButton ibAddAgency;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.spnSalesOffice)
    Spinner spnSalesOffice;
    @BindView(R.id.spnObjective)
    Spinner spnObjective;
    @BindView(R.id.spnCallStatus)
    Spinner spnCallStatus;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarSalesOffice)
    ProgressBar progressBarSalesOffice;
    @BindView(R.id.progressBarAgency)
    ProgressBar progressBarAgency;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    @BindView(R.id.progressBarObjective)
    ProgressBar progressBarObjective;
    @BindView(R.id.progressBarContactPerson)
    ProgressBar progressBarContactPerson;
    @BindView(R.id.llAgency)
    LinearLayout llAgency;
    @BindView(R.id.tagParticipantsEscalateMeeting)
    TagContainerLayout tagParticipantsEscalateMeeting;
    @BindView(R.id.tagParticipantsNewMeeting)
    TagContainerLayout tagParticipantsNewMeeting;
    @BindView(R.id.tagContactPerson)
    TagContainerLayout tagContactPerson;
    @BindView(R.id.radioCustomerType)
    RadioGroup radioCustomerType;
    @BindView(R.id.radioCallTypeNewMeeting)
    RadioGroup radioCallTypeNewMeeting;
    @BindView(R.id.llFollowup)
    LinearLayout llFollowup;
    @BindView(R.id.llEscalate)
    LinearLayout llEscalate;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.txtEscalateMeetingDate)
    TextView txtEscalateMeetingDate;
    @BindView(R.id.txtEscalateMeetingStartTime)
    TextView txtEscalateMeetingStartTime;
    @BindView(R.id.txtNewMeetingDate)
    TextView txtNewMeetingDate;
    @BindView(R.id.txtNewStartTime)
    TextView txtNewStartTime;
    @BindView(R.id.spnParticipantsEscalateMeeting)
    SearchableSpinner spnParticipantsEscalateMeeting;
    @BindView(R.id.spnParticipantsNewMeeting)
    SearchableSpinner spnParticipantsNewMeeting;
    @BindView(R.id.progressBarParticipantsNewMeeting)
    ProgressBar progressBarParticipantsNewMeeting;
    @BindView(R.id.progressBarParticipantsEscalateMeeting)
    ProgressBar progressBarParticipantsEscalateMeeting;
    @BindView(R.id.edtMeetingDiscussionRemarks)
    EditText edtMeetingDiscussionRemarks;
    @BindView(R.id.txtObjCategory)
    TextView txtObjCategory;
    @BindView(R.id.spnObjCategory)
    Spinner spnObjCategory;
    @BindView(R.id.llObjCategory)
    LinearLayout llObjCategory;
    @BindView(R.id.llEdtCategory)
    LinearLayout llEdtCategory;
    @BindView(R.id.edtObjCategory)
    EditText edtObjCategory;
    @BindView(R.id.llUnitSalesOfficeView)
    LinearLayout llUnitSalesOfficeView;
    @BindView(R.id.txtContactPersonData)
    TextView txtContactPersonData;
    @BindView(R.id.txtClientData)
    TextView txtClientData;
    @BindView(R.id.llSalesOffice)
    LinearLayout llSalesOffice;
    @BindView(R.id.llUnit)
    LinearLayout llUnit;
    @BindView(R.id.txtContactPersonMsg)
    TextView txtContactPersonMsg;
    @BindView(R.id.txtContactPerson)
    TextView txtContactPerson;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llMainView)
    LinearLayout llMainView;
    @BindView(R.id.llHelpNeeded)
    LinearLayout llHelpNeeded;
    @BindView(R.id.cbHelpNeeded)
    CheckBox cbHelpNeeded;
    @BindView(R.id.fabSpeech)
    FloatingActionButton fabSpeech;
    @BindView(R.id.txtSelectAgency)
    TextView txtSelectAgency;
    @BindView(R.id.txtSelectClient)
    TextView txtSelectClient;

    /**
     * Ids picked in the follow-up and escalation participant spinners, each list paired with its
     * own tag container; submit sends the escalation list for status "3" and the follow-up list
     * otherwise.
     */
    private final ArrayList<String> followUpParticipantIds = new ArrayList<>();
    private final ArrayList<String> escalateParticipantIds = new ArrayList<>();
    /**
     * Follow-up start time, which submit reads from this field and not from txtNewStartTime; the
     * time picker updates both together.
     */
    private String newStartTime = "10:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_new_meeting);
        ButterKnife.bind(this);
        loginInfo = new SharedObjects(this).getUserInfo();
        TextView txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.new_meeting));
        if (getIntent().hasExtra(AppConstants.INTENT_BEAN))
            editData = (DCRRecord.Data) getIntent().getSerializableExtra(AppConstants.INTENT_BEAN);
        // The meeting date is held in the API format and only shown in slash format; an edit
        // record that has a date keeps it, otherwise today's date is used.
        meetingDate = editData != null && !TextUtils.isEmpty(editData.getDom()) ? editData.getDom() : SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API);
        txtMeetingDate.setText(SharedObjects.convertDateFormat(meetingDate, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        // Escalations are taken up the next working day at 10:00.
        Calendar next = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the last day of a month this moves to
        // the first day of the next.
        next.add(Calendar.DAY_OF_MONTH, 1);
        txtEscalateMeetingDate.setText(SharedObjects.pad(next.get(Calendar.DAY_OF_MONTH)) + "/" + SharedObjects.pad(next.get(Calendar.MONTH) + 1) + "/" + next.get(Calendar.YEAR));
        txtEscalateMeetingStartTime.setText("10:00");
        txtNewStartTime.setText(newStartTime);
        spnParticipantsNewMeeting.setTitle(getString(R.string.participants));
        spnParticipantsNewMeeting.setPositiveButton(getString(R.string.ok));
        spnParticipantsEscalateMeeting.setTitle(getString(R.string.participants));
        spnParticipantsEscalateMeeting.setPositiveButton(getString(R.string.ok));
        // With no sales office name in the login, the spinner still gets a single "-" entry, so it
        // is never empty.
        MeetingForm.setSpinner(this, spnSalesOffice, Arrays.asList(TextUtils.isEmpty(loginInfo.getSALES_OFFICE_NAME()) ? "-" : loginInfo.getSALES_OFFICE_NAME()));
        MeetingForm.setSpinner(this, spnCallStatus, Arrays.asList(getResources().getStringArray(R.array.arr_call_status_entry)));
        spnCallStatus.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            protected void onSelected(int position) {
                // CALL_STATUS_IDS is read by spinner position, so it must stay in the same order
                // as arr_call_status_entry; id "7" shows the follow-up section, "3" shows the
                // escalation section, and any other id hides both.
                llFollowup.setVisibility(CALL_STATUS_IDS[position].equals("7") ? View.VISIBLE : View.GONE);
                llEscalate.setVisibility(CALL_STATUS_IDS[position].equals("3") ? View.VISIBLE : View.GONE);
            }
        });
        // Client is the default type. prefill may switch it, and it runs before the radio listener
        // below is attached, so its check() call does not trigger the reset in that listener.
        setCustomerType("c");
        if (editData != null)
            prefill();
        radioCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type drops both customer ids to "0", resets the pick labels and the
                // contacts, and reloads objectives for the new type with no preselection.
                setCustomerType(checkedId == R.id.radioAgency ? "a" : "c");
                clientId = "0";
                agencyId = "0";
                txtSelectClient.setText(getString(R.string.select_client));
                txtSelectAgency.setText(getString(R.string.select_agency));
                txtClientData.setText("");
                clearContactPersons();
                loadObjectives(null);
            }
        });
        tagContactPerson.setOnTagClickListener(new TagContainerLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // The id and the tag are removed at the same index, which keeps contactIds aligned
                // with the tags that submit relies on.
                contactIds.remove(position);
                tagContactPerson.removeTag(position);
                txtContactPersonData.setText(TextUtils.join(", ", tagContactPerson.getTags()));
            }
        });
        removableTags(tagParticipantsNewMeeting, followUpParticipantIds);
        removableTags(tagParticipantsEscalateMeeting, escalateParticipantIds);
        // When offline only an alert is shown, and units, objectives and participants are not
        // loaded here.
        if (SharedObjects.isNetworkConnected(this)) {
            // In edit mode the record's unit is preselected, otherwise the user's own unit.
            loadUnits(spnUnit, progressBarUnit, editData != null ? editData.getUnitid() : loginInfo.getUNIT());
            loadObjectives(editData);
            // The participant list is loaded once and shared by both spinners, while each spinner
            // records its picks in its own id list and tag container.
            MeetingForm.loadParticipants(this, loginInfo, progressBarParticipantsNewMeeting, users -> {
                arrParticipants = users;
                participantSpinner(spnParticipantsNewMeeting, tagParticipantsNewMeeting, followUpParticipantIds);
                participantSpinner(spnParticipantsEscalateMeeting, tagParticipantsEscalateMeeting, escalateParticipantIds);
            });
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /** Edit mode: the record's customer, contact persons, call status and remarks are shown. */
    private void prefill() {
        ((TextView) findViewById(R.id.txtAppTitle)).setText(getString(R.string.edit_meeting));
        // Any customer type other than "a" (case ignored), including an empty one, is treated as a
        // client.
        boolean isAgency = "a".equalsIgnoreCase(editData.getCustometype());
        radioCustomerType.check(isAgency ? R.id.radioAgency : R.id.radioClient);
        setCustomerType(isAgency ? "a" : "c");
        // Empty ids become "0", the same value a type switch resets them to.
        clientId = TextUtils.isEmpty(editData.getClientid()) ? "0" : editData.getClientid();
        agencyId = TextUtils.isEmpty(editData.getAgencyid()) ? "0" : editData.getAgencyid();
        if (!TextUtils.isEmpty(editData.getClientname()))
            txtSelectClient.setText(editData.getClientname());
        if (!TextUtils.isEmpty(editData.getAgencyname()))
            txtSelectAgency.setText(editData.getAgencyname());
        txtClientData.setText(isAgency ? editData.getAgencyname() : editData.getClientname());
        if (!TextUtils.isEmpty(editData.getCpid()) && !TextUtils.isEmpty(editData.getContactperson())) {
            // Ids and names are comma-separated lists paired by index up to the shorter one:
            // "12,15" with "A, B" adds ids 12 and 15 with tags "A" and "B".
            List<String> ids = Arrays.asList(editData.getCpid().split(","));
            List<String> names = Arrays.asList(editData.getContactperson().split(","));
            for (int i = 0; i < ids.size() && i < names.size(); i++) {
                contactIds.add(ids.get(i).trim());
                tagContactPerson.addTag(names.get(i).trim());
            }
            // The raw name string is shown here, while later changes rebuild this text from the
            // tags joined with ", ".
            txtContactPersonData.setText(editData.getContactperson());
        }
        if (!TextUtils.isEmpty(editData.getActivestatus())) {
            // The record's active status is matched against the call status ids; a status that is
            // not in the list leaves the spinner on its default.
            int index = Arrays.asList(CALL_STATUS_IDS).indexOf(editData.getActivestatus());
            if (index >= 0)
                spnCallStatus.setSelection(index);
        }
        edtMeetingDiscussionRemarks.setText(editData.getRemarks());
    }

    private void setCustomerType(String type) {
        customerType = type;
        // Only "a" and "c" are passed in; "a" shows the agency row and hides both the client label
        // and its add button.
        llAgency.setVisibility(type.equals("a") ? View.VISIBLE : View.GONE);
        txtSelectClient.setVisibility(type.equals("c") ? View.VISIBLE : View.GONE);
        ibAddClient.setVisibility(type.equals("c") ? View.VISIBLE : View.GONE);
    }

    private void clearContactPersons() {
        // Contact persons belong to one customer, so this runs whenever the customer or its type
        // changes, and the "no contact" hint shows again.
        contactIds.clear();
        tagContactPerson.removeAllTags();
        txtContactPersonData.setText("");
        txtContactPersonMsg.setVisibility(View.VISIBLE);
    }

    /** Objectives of the customer type; an objective with options shows the category choice. */
    private void loadObjectives(DCRRecord.Data preselect) {
        // The listener is set inside the callback, after the adapter exists; each later selection
        // redraws the option area and again tries to select the edit record's option.
        MeetingForm.loadObjectives(this, customerType, progressBarObjective, objectives -> {
            arrObjective = objectives;
            MeetingForm.setSpinner(this, spnObjective, arrObjective);
            spnObjective.setOnItemSelectedListener(new SimpleSelection() {
                @Override
                protected void onSelected(int position) {
                    showOptions(arrObjective.get(position), preselect);
                }
            });
            // The edit record's objective is matched by id, and the last match wins; with no
            // record or no match the first objective is used. A match at index 2 selects entry 2
            // and shows its options straight away, without waiting for the listener.
            int selected = 0;
            for (int i = 0; preselect != null && i < arrObjective.size(); i++) {
                if (arrObjective.get(i).id.equals(preselect.getObjectiveid()))
                    selected = i;
            }
            // An empty objective list selects nothing and leaves the option area as it was.
            if (!arrObjective.isEmpty()) {
                spnObjective.setSelection(selected);
                showOptions(arrObjective.get(selected), preselect);
            }
            // The record's description goes into the free-text category field whether or not the
            // objective has options.
            if (preselect != null && !TextUtils.isEmpty(preselect.getDescription()))
                edtObjCategory.setText(preselect.getDescription());
        });
    }

    private void showOptions(MeetingForm.Objective objective, DCRRecord.Data preselect) {
        // An objective with options shows the category spinner, and one without options shows the
        // free-text field instead, so exactly one of the two is visible.
        llObjCategory.setVisibility(objective.options.isEmpty() ? View.GONE : View.VISIBLE);
        llEdtCategory.setVisibility(objective.options.isEmpty() ? View.VISIBLE : View.GONE);
        txtObjCategory.setText(objective.name);
        MeetingForm.setSpinner(this, spnObjCategory, objective.options);
        // Options are matched by id against the edit record; with no match the spinner keeps its
        // current entry.
        for (int i = 0; preselect != null && i < objective.options.size(); i++) {
            if (objective.options.get(i).id.equals(preselect.getObj_option_id()))
                spnObjCategory.setSelection(i);
        }
    }

    private void pickCustomer() {
        // Customers are listed per unit, so nothing opens until chosenUnit returns a unit.
        MeetingUnit.Data unit = chosenUnit(spnUnit);
        if (unit == null)
            return;
        if (customerType.equals("c")) {
            MeetingForm.pickClient(this, unit.getUNIT_ID(), progressBarClient, this::addClient, client -> {
                // A newly picked customer replaces the old contact persons, since those were
                // chosen for the previous customer.
                clientId = client.getCLIENT_ID();
                txtSelectClient.setText(client.getCLIENT_NAME());
                txtClientData.setText(client.getCLIENT_NAME());
                clearContactPersons();
            });
        } else {
            MeetingForm.pickAgency(this, unit.getUNIT_ID(), progressBarAgency, this::addAgency, agency -> {
                agencyId = agency.getAGENCY_ID();
                txtSelectAgency.setText(agency.getAGENCY_NAME());
                txtClientData.setText(agency.getAGENCY_NAME());
                clearContactPersons();
            });
        }
    }

    private void pickContactPersons() {
        if (!customerChosen())
            return;
        // The current contactIds are passed along, and the result replaces the whole selection
        // instead of adding to it.
        MeetingForm.pickContactPersons(this, customerType, customerId(), contactIds, progressBarContactPerson, chosen -> {
            contactIds.clear();
            tagContactPerson.removeAllTags();
            for (MeetingContactPerson.Data cp : chosen) {
                contactIds.add(cp.getID());
                tagContactPerson.addTag(cp.getCONTACT_NAME());
            }
            txtContactPersonData.setText(TextUtils.join(", ", tagContactPerson.getTags()));
            // The "no contact" hint shows only when the new selection is empty.
            txtContactPersonMsg.setVisibility(chosen.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Asks for a name; the new client's id (the answer's data) becomes the chosen client. */
    private void addClient() {
        askName(R.string.add_client, name -> {
            // selectedUnit may be null here, and the request then falls back to the login's unit.
            MeetingUnit.Data unit = selectedUnit(spnUnit);
            showProgressDialog();
            MeetingForm.call(this, RestClient.get().addMeetingClient(name, unit == null ? loginInfo.getUNIT() : unit.getUNIT_ID(), loginInfo.getSALES_OFFICE_NAME(), loginInfo.getUSER_ALIAS(), "A", "", ""), null, body -> {
                dismissProgressDialog();
                // Only a response with a readable data field changes the chosen client; otherwise
                // the form stays as it was.
                String id = dataOf(body);
                if (id != null) {
                    clientId = id;
                    txtSelectClient.setText(name);
                    txtClientData.setText(name);
                    clearContactPersons();
                }
            });
        });
    }

    private void addAgency() {
        askName(R.string.add_agency, name -> {
            MeetingUnit.Data unit = selectedUnit(spnUnit);
            showProgressDialog();
            MeetingForm.call(this, RestClient.get().addMeetingAgency(name, "A", loginInfo.getUSER_ALIAS(), unit == null ? loginInfo.getUNIT() : unit.getUNIT_ID(), loginInfo.getSALES_OFFICE_NAME()), null, body -> {
                dismissProgressDialog();
                String id = dataOf(body);
                if (id != null) {
                    agencyId = id;
                    txtSelectAgency.setText(name);
                    txtClientData.setText(name);
                    clearContactPersons();
                }
            });
        });
    }

    /**
     * Returns the value under AppConstants.ResponseStatus.data as a string; a null body, invalid
     * JSON or a missing field gives null, which the add methods treat as no change.
     */
    private String dataOf(String body) {
        try {
            return body == null ? null : new JSONObject(body).getString(AppConstants.ResponseStatus.data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The positive button ignores a name that is blank after trimming, and the dialog closes
     * either way; done receives the trimmed name.
     */
    private void askName(int title, MeetingForm.Done<String> done) {
        EditText edtName = new EditText(this);
        new AlertDialog.Builder(this).setTitle(getString(title)).setView(edtName)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.add), (dialog, which) -> {
                    if (!TextUtils.isEmpty(edtName.getText().toString().trim()))
                        done.done(edtName.getText().toString().trim());
                }).show();
    }

    /** A new contact person of the chosen client or agency; once saved it is ticked for this meeting. */
    private void addContactPerson() {
        // The contact person is created for the chosen customer, so a customer must be chosen
        // first.
        if (!customerChosen())
            return;
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_add_contact_person);
        EditText edtName = dialog.findViewById(R.id.edtName);
        EditText edtMobile = dialog.findViewById(R.id.edtMobile);
        EditText edtDesignation = dialog.findViewById(R.id.edtDesignation);
        EditText edtEmail = dialog.findViewById(R.id.edtEmail);
        dialog.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnAdd).setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            // Only the name is required; the dialog stays open with an error on the name field
            // until a name is entered.
            if (TextUtils.isEmpty(name)) {
                edtName.setError(getString(R.string.enter_name));
                return;
            }
            dialog.dismiss();
            showProgressDialog();
            // This request sends the login's unit and sales office, not the unit chosen in the
            // spinner.
            MeetingForm.call(this, RestClient.get().addMeetingContactPersonCorp(loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), edtDesignation.getText().toString().trim(), "COO",
                    edtMobile.getText().toString().trim(), loginInfo.getUSER_ALIAS(), customerType, customerId(), name, edtEmail.getText().toString().trim()), null, body -> {
                dismissProgressDialog();
                try {
                    if (body != null) {
                        // The new id is read from the cp_id field of the nested data object. The
                        // id and the tag are appended together so their indexes stay aligned, and
                        // a parse failure adds neither.
                        contactIds.add(new JSONObject(body).getJSONObject(AppConstants.ResponseStatus.data).getString("cp_id"));
                        tagContactPerson.addTag(name);
                        txtContactPersonData.setText(TextUtils.join(", ", tagContactPerson.getTags()));
                        txtContactPersonMsg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        dialog.show();
    }

    @Override
    protected void submit() {
        MeetingUnit.Data unit = chosenUnit(spnUnit);
        // The unit, customer, contact and objective checks run in this order, and the first one
        // that fails stops the submit.
        if (unit == null || !customerChosen() || !contactsChosen() || !objectiveChosen(spnObjective))
            return;
        MeetingForm.Objective objective = arrObjective.get(spnObjective.getSelectedItemPosition());
        // "0" is sent as the option id when the objective has no options or no option is selected.
        String optionId = "0";
        if (!objective.options.isEmpty() && spnObjCategory.getSelectedItemPosition() >= 0)
            optionId = objective.options.get(spnObjCategory.getSelectedItemPosition()).id;
        // Math.max turns a missing selection (-1) into the first call status.
        String callStatus = CALL_STATUS_IDS[Math.max(0, spnCallStatus.getSelectedItemPosition())];
        // A follow-up ("7") cannot be sent without newMeetingDate, while the escalation date
        // always has the default set in onCreate.
        if (callStatus.equals("7") && TextUtils.isEmpty(newMeetingDate)) {
            Toast.makeText(this, getString(R.string.select_follow_up_date), Toast.LENGTH_SHORT).show();
            return;
        }
        String escalateDate = SharedObjects.convertDateFormat(txtEscalateMeetingDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
        // Status "7" sends the follow-up date and start time, "3" sends the escalation date
        // converted to API format with its time, and any other status sends empty strings.
        String nextDate = callStatus.equals("7") ? newMeetingDate : callStatus.equals("3") ? escalateDate : "";
        String nextTime = callStatus.equals("7") ? newStartTime : callStatus.equals("3") ? txtEscalateMeetingStartTime.getText().toString() : "";
        // The escalation ids go with status "3"; for every other status the follow-up ids are
        // joined, even while that section is hidden.
        String participants = MeetingForm.join(callStatus.equals("3") ? escalateParticipantIds : followUpParticipantIds);
        // With no call type checked, findViewById receives -1 and returns null, so an empty call
        // type is sent.
        RadioButton callType = findViewById(radioCallTypeNewMeeting.getCheckedRadioButtonId());
        String now = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API);
        // In edit mode the original start time is kept; a new meeting uses the current time, which
        // is also sent in two other positions.
        String startTime = editData != null && !TextUtils.isEmpty(editData.getStarttime()) ? editData.getStarttime() : now;
        showProgressDialog();
        // The arguments are positional and must match the addMeetingCorp signature. The next date
        // and time go as one "date time" value, or as an empty string without a next date, and the
        // last argument is the edit record's DCR id or "0".
        MeetingForm.call(this, RestClient.get().addMeetingCorp(customerType, agencyId, clientId, "0", MeetingForm.join(contactIds), objective.id, optionId, meetingDate,
                startTime, now, edtMeetingDiscussionRemarks.getText().toString().trim(), edtObjCategory.getText().toString().trim(), participants, callStatus,
                loginInfo.getUSER_ALIAS(), now, unit.getUNIT_ID(), TextUtils.isEmpty(loginInfo.getSALES_OFFICE_ID()) ? "" : loginInfo.getSALES_OFFICE_ID(),
                nextDate, callType == null ? "" : callType.getText().toString(), "", "", TextUtils.isEmpty(nextDate) ? "" : nextDate + " " + nextTime, "",
                "", cbHelpNeeded.isChecked() ? "1" : "0", "0", "", "", "0", "0", "0", "1", loginInfo.getUSER_ID(), "corpandroid", "1",
                editData == null ? "0" : editData.getDcrid()), null, this::onSaved);
    }

    @OnClick({R.id.imgDrawer, R.id.txtMeetingDate, R.id.ibAddClient, R.id.ibAddAgency, R.id.btnSubmit, R.id.btnCancel, R.id.txtNewMeetingDate, R.id.txtNewStartTime,
            R.id.txtContactPersonData, R.id.txtClientData, R.id.txtContactPerson, R.id.llHelpNeeded, R.id.fabSpeech, R.id.txtSelectAgency, R.id.txtSelectClient, R.id.ibAddContactPerson})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNewStartTime:
                // The picker always opens at 10:00 in 24-hour mode, not at the current
                // newStartTime.
                new TimePickerDialog(this, (picker, hour, minute) -> {
                    newStartTime = SharedObjects.pad(hour) + ":" + SharedObjects.pad(minute);
                    txtNewStartTime.setText(newStartTime);
                }, 10, 0, true).show();
                break;
            case R.id.ibAddClient:
                addClient();
                break;
            case R.id.ibAddAgency:
                addAgency();
                break;
            case R.id.txtSelectClient:
            case R.id.txtSelectAgency:
            case R.id.txtClientData:
                // In edit mode the customer cannot be picked again, although the add buttons still
                // run.
                if (editData == null)
                    pickCustomer();
                break;
            case R.id.txtContactPerson:
            case R.id.txtContactPersonData:
                pickContactPersons();
                break;
            case R.id.ibAddContactPerson:
                addContactPerson();
                break;
            default:
                // The remaining bound views go to onFormClick, along with the meeting date view,
                // the help checkbox and the speech request code. These are the drawer, meeting
                // date, submit, cancel, new meeting date, help and speech views.
                onFormClick(view, txtMeetingDate, cbHelpNeeded, REQUEST_SPEECH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent, such as a cancelled picker, is ignored.
        if (data == null)
            return;
        // Any request other than speech is handed to onDatePicked together with both date views.
        if (requestCode == REQUEST_SPEECH)
            appendSpeech(data, edtMeetingDiscussionRemarks);
        else
            onDatePicked(requestCode, data, txtMeetingDate, txtNewMeetingDate);
    }
}
