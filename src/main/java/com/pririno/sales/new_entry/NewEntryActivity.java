/*
 * Shows the state meeting form and saves it as a multipart request. onCreate sets up the fixed
 * spinners and listeners, applies either an edit record or a geo-tag entry, and then loads units,
 * objectives and participants from the server; the unit chosen by prefill is selected once the
 * units arrive. The form is either in "m" (meeting) or "o" (other activity) mode, toggled by
 * btnOtherActivity; that mode hides the customer parts and blanks their fields at save. Clicks
 * arrive in onClick, which passes the shared ones on to onFormClick, while file chooser, calendar
 * and speech results come back through onActivityResult. submit validates the form, reads any
 * picked files into memory, sends everything through addMeeting, and on success closes the form
 * through onSaved.
 */
package com.pririno.sales.new_entry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.GeoTagList;
import com.pririno.sales.bean.MeetingClientHistory;
import com.pririno.sales.bean.MeetingContactPerson;
import com.pririno.sales.bean.MeetingHistory;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


/**
 * State DCR entry: a new meeting (or other activity), the edit of one (extra "Data" =
 * DCRRecord.Data) or the entry that follows a geo-tag (extra "GeoTagData" = GeoTagList.Data).
 * It is saved with addMeeting, the proposal and presentation files riding along as parts.
 */
public class NewEntryActivity extends MeetingFormActivity {

    /**
     * These codes stay clear of the base class's 0 and 1, because onActivityResult sends any other
     * code on to onDatePicked.
     */
    private static final int REQUEST_PROPOSAL = 2, REQUEST_PRESENTATION = 3, REQUEST_SPEECH = 4;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.ibMeetingHistory)
    ImageButton ibMeetingHistory;
    @BindView(R.id.btnOtherActivity)
    TextView btnOtherActivity;
    @BindView(R.id.txtMeetingDate)
    TextView txtMeetingDate;
    @BindView(R.id.spnUnit)
    SearchableSpinner spnUnit;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.spnSalesOffice)
    SearchableSpinner spnSalesOffice;
    @BindView(R.id.progressBarSalesOffice)
    ProgressBar progressBarSalesOffice;
    @BindView(R.id.radioCustomerType)
    RadioGroup radioCustomerType;
    @BindView(R.id.llAgency)
    LinearLayout llAgency;
    @BindView(R.id.txtSelectAgency)
    TextView txtSelectAgency;
    @BindView(R.id.progressBarAgency)
    ProgressBar progressBarAgency;
    @BindView(R.id.txtSelectClient)
    TextView txtSelectClient;
    @BindView(R.id.txtClientOS)
    TextView txtClientOS;
    @BindView(R.id.txtClientStatusValue)
    TextView txtClientStatusValue;
    @BindView(R.id.txtAgencyOS)
    TextView txtAgencyOS;
    @BindView(R.id.txtAgencyStatusValue)
    TextView txtAgencyStatusValue;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    @BindView(R.id.ibClientHistory)
    ImageButton ibClientHistory;
    @BindView(R.id.tagContactPerson)
    TagContainerLayout tagContactPerson;
    @BindView(R.id.txtSelectContactPerson)
    TextView txtSelectContactPerson;
    @BindView(R.id.progressBarContactPerson)
    ProgressBar progressBarContactPerson;
    @BindView(R.id.spnOutcome)
    Spinner spnOutcome;
    @BindView(R.id.spnObjective)
    Spinner spnObjective;
    @BindView(R.id.progressBarOutcome)
    ProgressBar progressBarOutcome;
    @BindView(R.id.progressBarObjective)
    ProgressBar progressBarObjective;
    @BindView(R.id.edtSalesIdea)
    EditText edtSalesIdea;
    @BindView(R.id.edtClientChallenge)
    EditText edtClientChallenge;
    @BindView(R.id.spnCallStatus)
    Spinner spnCallStatus;
    @BindView(R.id.llFollowup)
    LinearLayout llFollowup;
    @BindView(R.id.txtNewMeetingDate)
    TextView txtNewMeetingDate;
    @BindView(R.id.edtRemarks)
    EditText edtRemarks;
    @BindView(R.id.btnProposalFile)
    Button btnProposalFile;
    @BindView(R.id.btnPresentFile)
    Button btnPresentFile;
    @BindView(R.id.edtExpected)
    EditText edtExpected;
    @BindView(R.id.tagParticipants)
    TagContainerLayout tagParticipants;
    @BindView(R.id.spnParticipants)
    SearchableSpinner spnParticipants;
    @BindView(R.id.progressBarParticipants)
    ProgressBar progressBarParticipants;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.fabSpeech)
    FloatingActionButton fabSpeech;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.cbHelpNeeded)
    CheckBox cbHelpNeeded;
    @BindView(R.id.llHelpNeeded)
    LinearLayout llHelpNeeded;
    @BindView(R.id.txtPresentFile)
    TextView txtPresentFile;
    @BindView(R.id.txtProposalFile)
    TextView txtProposalFile;
    @BindView(R.id.imgPreviewPresent)
    ImageView imgPreviewPresent;
    @BindView(R.id.imgPreviewProposal)
    ImageView imgPreviewProposal;
    @BindView(R.id.llRBSI)
    LinearLayout llRBSI;
    @BindView(R.id.llSalesIdea)
    LinearLayout llSalesIdea;
    @BindView(R.id.llClientChallenge)
    LinearLayout llClientChallenge;
    @BindView(R.id.llExpected)
    LinearLayout llExpected;
    @BindView(R.id.txtSalesIdeaTitle)
    TextView txtSalesIdeaTitle;
    @BindView(R.id.txtPresentationTitle)
    TextView txtPresentationTitle;
    @BindView(R.id.txtPresentationTitleOptional)
    TextView txtPresentationTitleOptional;
    @BindView(R.id.spnRBSI)
    Spinner spnRBSI;
    @BindView(R.id.spnMeetingCategory)
    Spinner spnMeetingCategory;
    @BindView(R.id.tvClientNo)
    TextView tvClientNo;
    @BindView(R.id.llClient)
    LinearLayout llClient;
    @BindView(R.id.llAgencySelect)
    LinearLayout llAgencySelect;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.rlUnit)
    RelativeLayout rlUnit;

    /**
     * Kept in the same order as the participant tags, as removableTags needs.
     */
    private final ArrayList<String> participantIds = new ArrayList<>();
    /**
     * "m" for meeting or "o" for other activity; read by setCustomerType and by submit.
     */
    private String formType = "m";
    /**
     * The unit to select once units load: the login's unit, unless the edit record or the geo-tag
     * gives one.
     */
    private String preselectUnitId;
    /**
     * Set when the form opens, from the record being edited, or by punching in; sent as starttime
     * with the save.
     */
    private String startTime;
    /**
     * The chosen files. They stay null until a file is picked, even when editing a record that
     * names files.
     */
    private Uri proposalUri, presentationUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_entry);
        ButterKnife.bind(this);
        loginInfo = new SharedObjects(this).getUserInfo();
        TextView txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.new_meeting));
        spnUnit.setTitle(getString(R.string.select_unit));
        spnUnit.setPositiveButton(getString(R.string.ok));
        spnSalesOffice.setTitle(getString(R.string.sales_office));
        spnSalesOffice.setPositiveButton(getString(R.string.ok));
        spnParticipants.setTitle(getString(R.string.participants));
        spnParticipants.setPositiveButton(getString(R.string.ok));
        // The start time uses the full date-time format, while meetingDate holds only the API
        // date.
        startTime = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API);
        meetingDate = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API);
        preselectUnitId = loginInfo.getUNIT();
        // The sales office spinner only shows the login's office, or "-" when it has none. The
        // save sends the office id from loginInfo, not from this spinner.
        MeetingForm.setSpinner(this, spnSalesOffice, Arrays.asList(TextUtils.isEmpty(loginInfo.getSALES_OFFICE_NAME()) ? "-" : loginInfo.getSALES_OFFICE_NAME()));
        MeetingForm.setSpinner(this, spnOutcome, Arrays.asList(getResources().getStringArray(R.array.arr_outcome_entry)));
        MeetingForm.setSpinner(this, spnRBSI, Arrays.asList(getResources().getStringArray(R.array.arr_rbsi)));
        MeetingForm.setSpinner(this, spnMeetingCategory, Arrays.asList(getResources().getStringArray(R.array.arr_meeting_category)));
        MeetingForm.setSpinner(this, spnCallStatus, Arrays.asList(getResources().getStringArray(R.array.arr_call_status_entry)));
        // The position indexes CALL_STATUS_IDS. For example, position 1 maps to "7", which shows
        // the follow-up date row.
        spnCallStatus.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            protected void onSelected(int position) {
                llFollowup.setVisibility(CALL_STATUS_IDS[position].equals("7") ? View.VISIBLE : View.GONE);
            }
        });
        radioCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the type drops the picked customer and contact persons, which belong
                // to the old type, and reloads objectives, which depend on the type.
                setCustomerType(checkedId == R.id.radioAgency ? "a" : "c");
                clientId = "0";
                agencyId = "0";
                txtSelectClient.setText(getString(R.string.select_client));
                txtSelectAgency.setText(getString(R.string.select_agency));
                tvClientNo.setText("");
                clearContactPersons();
                loadObjectives();
            }
        });
        removableTags(tagContactPerson, contactIds);
        removableTags(tagParticipants, participantIds);
        // Applied before prefill, so the form shows client mode unless the record says otherwise.
        setCustomerType("c");
        // An edit record takes priority over a geo-tag. editData stays null for new entries, which
        // loadObjectives and showHistory test.
        if (getIntent().hasExtra(AppConstants.INTENT_BEAN)) {
            editData = (DCRRecord.Data) getIntent().getSerializableExtra(AppConstants.INTENT_BEAN);
            txtAppTitle.setText(getString(R.string.edit_meeting));
            prefill(editData);
        } else if (getIntent().hasExtra(AppConstants.INTENT_BEAN_GEO_TAG)) {
            prefill((GeoTagList.Data) getIntent().getSerializableExtra(AppConstants.INTENT_BEAN_GEO_TAG));
        }
        // Set after prefill so that an edited record shows its own date.
        txtMeetingDate.setText(SharedObjects.convertDateFormat(meetingDate, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        // Lookups only start when online. Offline, the form stays without units, objectives or
        // participants and shows an alert saying so.
        if (SharedObjects.isNetworkConnected(this)) {
            loadUnits(spnUnit, progressBarUnit, preselectUnitId);
            loadObjectives();
            // The participant spinner is built only once the colleagues are known, so its rows
            // line up with arrParticipants.
            MeetingForm.loadParticipants(this, loginInfo, progressBarParticipants, users -> {
                arrParticipants = users;
                participantSpinner(spnParticipants, tagParticipants, participantIds);
            });
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
        // The outcome and sales office lists are local, so their progress bars are hidden at once.
        progressBarOutcome.setVisibility(View.GONE);
        progressBarSalesOffice.setVisibility(View.GONE);
    }

    /** Edit: the record's customer, contact persons, answers and texts are shown. */
    private void prefill(DCRRecord.Data data) {
        // Empty record fields keep the values onCreate already set.
        if (!TextUtils.isEmpty(data.getDom()))
            meetingDate = data.getDom();
        if (!TextUtils.isEmpty(data.getStarttime()))
            startTime = data.getStarttime();
        if (!TextUtils.isEmpty(data.getUnitid()))
            preselectUnitId = data.getUnitid();
        // Only "o" switches the mode; any other form type keeps meeting mode.
        if ("o".equalsIgnoreCase(data.getFormtype()))
            setFormType("o");
        boolean isAgency = "a".equalsIgnoreCase(data.getCustometype());
        // The radio is checked before the ids are set, because its listener may fire and reset
        // both ids and the contact persons.
        radioCustomerType.check(isAgency ? R.id.radioAgency : R.id.radioClient);
        clientId = TextUtils.isEmpty(data.getClientid()) ? "0" : data.getClientid();
        agencyId = TextUtils.isEmpty(data.getAgencyid()) ? "0" : data.getAgencyid();
        if (!TextUtils.isEmpty(data.getClientname()))
            txtSelectClient.setText(data.getClientname());
        if (!TextUtils.isEmpty(data.getAgencyname()))
            txtSelectAgency.setText(data.getAgencyname());
        if (!TextUtils.isEmpty(data.getCpid()) && !TextUtils.isEmpty(data.getContactperson())) {
            // Ids and names are paired by position, with spaces around each part trimmed. For
            // example, cpid "4,9" with a single name adds only id 4.
            List<String> ids = Arrays.asList(data.getCpid().split(","));
            List<String> names = Arrays.asList(data.getContactperson().split(","));
            for (int i = 0; i < ids.size() && i < names.size(); i++) {
                contactIds.add(ids.get(i).trim());
                tagContactPerson.addTag(names.get(i).trim());
            }
        }
        selectText(spnOutcome, data.getOutcomedata());
        selectText(spnMeetingCategory, data.getCategoryname());
        // The record's status code is looked up in CALL_STATUS_IDS; an unknown code keeps the
        // current selection.
        int index = Arrays.asList(CALL_STATUS_IDS).indexOf(data.getActivestatus());
        if (index >= 0)
            spnCallStatus.setSelection(index);
        edtSalesIdea.setText(data.getSalesidea());
        edtClientChallenge.setText(data.getChallange());
        edtRemarks.setText(data.getRemarks());
        edtExpected.setText(data.getExpectvalue());
        // Only the file names are shown. proposalUri and presentationUri stay null, so a save
        // sends no file unless one is picked again.
        if (!TextUtils.isEmpty(data.getPrposalfile()))
            txtProposalFile.setText(data.getPrposalfile());
        if (!TextUtils.isEmpty(data.getPresentationfile()))
            txtPresentFile.setText(data.getPresentationfile());
    }

    /** After a geo-tag: its unit, customer type and client / agency are taken over. */
    private void prefill(GeoTagList.Data data) {
        if (!TextUtils.isEmpty(data.getUNIT_ID()))
            preselectUnitId = data.getUNIT_ID();
        // As in the other prefill, the radio is checked first so its listener's reset cannot wipe
        // the ids set below.
        boolean isAgency = "a".equalsIgnoreCase(data.getCUSTOMER_TYPE());
        radioCustomerType.check(isAgency ? R.id.radioAgency : R.id.radioClient);
        // An empty id or "0" means the geo-tag had no such customer, so the form keeps its "0".
        if (!TextUtils.isEmpty(data.getCLIENTID()) && !data.getCLIENTID().equals("0")) {
            clientId = data.getCLIENTID();
            txtSelectClient.setText(data.getCLIENTNAME());
            tvClientNo.setText(data.getCLIENTSAPID());
        }
        if (!TextUtils.isEmpty(data.getAGENCYID()) && !data.getAGENCYID().equals("0")) {
            agencyId = data.getAGENCYID();
            txtSelectAgency.setText(data.getAGENCYNAME());
        }
    }

    private void selectText(Spinner spinner, String text) {
        // Compares each item's text ignoring case and the last match wins; a null text or no match
        // leaves the spinner as it was.
        for (int i = 0; text != null && i < spinner.getCount(); i++) {
            if (text.equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i))))
                spinner.setSelection(i);
        }
    }

    private void setCustomerType(String type) {
        customerType = type;
        // Customer rows only show in meeting mode, and then only the row for the current type.
        llAgency.setVisibility(formType.equals("m") && type.equals("a") ? View.VISIBLE : View.GONE);
        llClient.setVisibility(formType.equals("m") && type.equals("c") ? View.VISIBLE : View.GONE);
    }

    /** "o" (other activity) has no customer, contact persons, RBSI, sales idea, challenge or value. */
    private void setFormType(String type) {
        formType = type;
        // One visibility value serves every meeting-only part.
        int meetingOnly = type.equals("m") ? View.VISIBLE : View.GONE;
        llCustomerType.setVisibility(meetingOnly);
        // Re-applies the client and agency rows, because their visibility depends on formType too.
        setCustomerType(customerType);
        txtSelectContactPerson.setVisibility(meetingOnly);
        tagContactPerson.setVisibility(meetingOnly);
        llRBSI.setVisibility(meetingOnly);
        llSalesIdea.setVisibility(meetingOnly);
        llClientChallenge.setVisibility(meetingOnly);
        llExpected.setVisibility(meetingOnly);
        // The button is labelled with the mode it switches to.
        btnOtherActivity.setText(getString(type.equals("m") ? R.string.other_activity : R.string.meeting));
    }

    private void clearContactPersons() {
        contactIds.clear();
        tagContactPerson.removeAllTags();
    }

    private void loadObjectives() {
        // Reloaded on every type change. When editing, the record's objective is selected by id
        // once the list arrives, and the last match wins.
        MeetingForm.loadObjectives(this, customerType, progressBarObjective, objectives -> {
            arrObjective = objectives;
            MeetingForm.setSpinner(this, spnObjective, arrObjective);
            for (int i = 0; editData != null && i < arrObjective.size(); i++) {
                if (arrObjective.get(i).id.equals(editData.getObjectiveid()))
                    spnObjective.setSelection(i);
            }
        });
    }

    private void pickCustomer(boolean isClient) {
        // Customers are listed per unit, so a unit must be chosen first.
        MeetingUnit.Data unit = chosenUnit(spnUnit);
        if (unit == null)
            return;
        if (isClient) {
            // Passing null hides the search dialog's add-new entry.
            MeetingForm.pickClient(this, unit.getUNIT_ID(), progressBarClient, null, client -> {
                clientId = client.getCLIENT_ID();
                txtSelectClient.setText(client.getCLIENT_NAME());
                tvClientNo.setText(client.getSAP_CODE());
                // Contact persons of the previous customer no longer apply.
                clearContactPersons();
            });
        } else {
            MeetingForm.pickAgency(this, unit.getUNIT_ID(), progressBarAgency, null, agency -> {
                agencyId = agency.getAGENCY_ID();
                txtSelectAgency.setText(agency.getAGENCY_NAME());
                clearContactPersons();
            });
        }
    }

    private void pickContactPersons() {
        if (!customerChosen())
            return;
        // The current ids go in so those rows start ticked. The result replaces the whole contact
        // list and its tags.
        MeetingForm.pickContactPersons(this, customerType, customerId(), contactIds, progressBarContactPerson, chosen -> {
            clearContactPersons();
            for (MeetingContactPerson.Data cp : chosen) {
                contactIds.add(cp.getID());
                tagContactPerson.addTag(cp.getCONTACT_NAME());
            }
        });
    }

    /** Earlier meetings of this customer (client history) or of this meeting's thread. */
    private void showHistory(boolean ofClient) {
        // Client history needs a chosen customer and is fetched by type and id. Meeting history
        // exists only for an edited record and is fetched by its dcrid.
        if (ofClient && !customerChosen())
            return;
        if (!ofClient && editData == null) {
            Toast.makeText(this, getString(R.string.no_history), Toast.LENGTH_SHORT).show();
            return;
        }
        // A progress dialog covers the wait here, so call gets no progress bar.
        showProgressDialog();
        MeetingForm.call(this, ofClient ? RestClient.get().getMeetingClientHistory(customerType, customerId()) : RestClient.get().getMeetingHistory(editData.getDcrid()), null, body -> {
            dismissProgressDialog();
            ArrayList<String> rows = new ArrayList<>();
            // Both kinds of answer become text rows through historyRow. Client rows join objective
            // and contact as "objective - contact".
            if (body != null && ofClient) {
                MeetingClientHistory bean = new Gson().fromJson(body, MeetingClientHistory.class);
                for (int i = 0; bean.getData() != null && i < bean.getData().size(); i++) {
                    MeetingClientHistory.Data d = bean.getData().get(i);
                    rows.add(historyRow(d.getDom(), d.getActivestatus(), d.getObjective() + " - " + d.getContact(), d.getOutcomedata(), d.getDescription()));
                }
            } else if (body != null) {
                MeetingHistory bean = new Gson().fromJson(body, MeetingHistory.class);
                for (int i = 0; bean.getData() != null && i < bean.getData().size(); i++) {
                    MeetingHistory.Data d = bean.getData().get(i);
                    rows.add(historyRow(d.getDom(), d.getActivestatus(), d.getContactperson(), d.getOutcomedata(), d.getDescription()));
                }
            }
            // An empty or failed answer still opens the dialog, with a single no-history row.
            if (rows.isEmpty())
                rows.add(getString(R.string.no_history));
            // No dialog is shown while the activity is closing, since the answer can arrive after
            // it.
            if (!isFinishing())
                new AlertDialog.Builder(this).setTitle(getString(ofClient ? R.string.client_history : R.string.meeting_history))
                        .setItems(rows.toArray(new String[0]), null).setPositiveButton(getString(R.string.ok), null).show();
        });
    }

    private String historyRow(String dom, String status, String who, String outcome, String description) {
        // Date and status share the first line, followed by who, then outcome and description,
        // each on its own line when present. An empty date or status leaves that part blank.
        String date = TextUtils.isEmpty(dom) ? "" : SharedObjects.convertDateFormat(dom, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH);
        return date + "  " + (TextUtils.isEmpty(status) ? "" : AppConstants.getStatusName(status)) + "\n" + who
                + (TextUtils.isEmpty(outcome) ? "" : "\n" + outcome) + (TextUtils.isEmpty(description) ? "" : "\n" + description);
    }

    private static RequestBody text(String value) {
        // Null becomes an empty text part, so every field in the map is sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private MultipartBody.Part filePart(String name, Uri uri) {
        // No picked file gives null. submit tells this apart from a read failure by also checking
        // the uri.
        if (uri == null)
            return null;
        // The whole file is read into memory and the stream is closed afterwards. Any error gives
        // null, which makes submit show a message and stop.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            // An unknown content type is sent as generic binary data.
            String type = getContentResolver().getType(uri);
            return MultipartBody.Part.createFormData(name, fileName(uri), RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), out.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String fileName(Uri uri) {
        // The last path segment may still contain slashes, so only the part after the last one is
        // kept. For example, "docs/plan.pdf" gives "plan.pdf".
        String name = uri.getLastPathSegment();
        return name == null ? "file" : name.substring(name.lastIndexOf('/') + 1);
    }

    @Override
    protected void submit() {
        // Checks run in order: the unit, then customer and contact persons (in meeting mode only),
        // the objective, and the follow-up date. Each failing check has already shown its own
        // message.
        MeetingUnit.Data unit = chosenUnit(spnUnit);
        if (unit == null)
            return;
        if (formType.equals("m") && (!customerChosen() || !contactsChosen()))
            return;
        if (!objectiveChosen(spnObjective))
            return;
        // No selection (-1) is read as position 0, which is status "1".
        String callStatus = CALL_STATUS_IDS[Math.max(0, spnCallStatus.getSelectedItemPosition())];
        if (callStatus.equals("7") && TextUtils.isEmpty(newMeetingDate)) {
            Toast.makeText(this, getString(R.string.select_follow_up_date), Toast.LENGTH_SHORT).show();
            return;
        }
        // In other-activity mode, the customer, contact, RBSI, sales idea, challenge and value
        // fields are sent empty or as "0".
        boolean meeting = formType.equals("m");
        Map<String, RequestBody> fields = new HashMap<>();
        // "0" asks for a new record; an edit sends the record's own id.
        fields.put("dcrid", text(editData == null ? "0" : editData.getDcrid()));
        fields.put("formtype", text(formType));
        fields.put("custometype", text(meeting ? customerType : ""));
        // Only the id for the current customer type is sent; the other one goes as "0".
        fields.put("clientid", text(meeting && customerType.equals("c") ? clientId : "0"));
        fields.put("agencyid", text(meeting && customerType.equals("a") ? agencyId : "0"));
        fields.put("cpid", text(meeting ? MeetingForm.join(contactIds) : ""));
        fields.put("unitid", text(unit.getUNIT_ID()));
        fields.put("salesofficeid", text(loginInfo.getSALES_OFFICE_ID()));
        fields.put("dom", text(meetingDate));
        fields.put("starttime", text(startTime));
        // The end time is taken at the moment of saving.
        fields.put("endtime", text(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API)));
        fields.put("outcome", text(String.valueOf(spnOutcome.getSelectedItem())));
        // The position is valid here, because objectiveChosen has ruled out both an empty list and
        // no selection.
        fields.put("objectiveid", text(arrObjective.get(spnObjective.getSelectedItemPosition()).id));
        fields.put("rbsi", text(meeting ? String.valueOf(spnRBSI.getSelectedItem()) : ""));
        fields.put("categoryname", text(String.valueOf(spnMeetingCategory.getSelectedItem())));
        fields.put("activestatus", text(callStatus));
        // The follow-up date is sent only with status "7", so a date picked before the status was
        // changed is dropped.
        fields.put("followupdate", text(callStatus.equals("7") ? newMeetingDate : ""));
        fields.put("salesidea", text(meeting ? edtSalesIdea.getText().toString().trim() : ""));
        fields.put("challange", text(meeting ? edtClientChallenge.getText().toString().trim() : ""));
        fields.put("remarks", text(edtRemarks.getText().toString().trim()));
        fields.put("expectvalue", text(meeting ? edtExpected.getText().toString().trim() : ""));
        // Participants are joined with commas, giving empty text when there are none.
        fields.put("participent_id", text(MeetingForm.join(participantIds)));
        fields.put("helpneeded", text(cbHelpNeeded.isChecked() ? "1" : "0"));
        fields.put("userid", text(loginInfo.getUSER_ID()));
        fields.put("source", text("android"));
        // Files are read before the progress dialog appears, and a picked file that cannot be read
        // stops the save.
        MultipartBody.Part proposalPart = filePart("prposalfile", proposalUri), presentationPart = filePart("presentationfile", presentationUri);
        if ((proposalUri != null && proposalPart == null) || (presentationUri != null && presentationPart == null)) {
            Toast.makeText(this, getString(R.string.file_not_read), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // onSaved closes the progress dialog and, on success, the form.
        MeetingForm.call(this, RestClient.get().addMeeting(fields, proposalPart, presentationPart), null, this::onSaved);
    }

    private void pickFile(int requestCode) {
        // Offers any openable file type in a chooser; the result comes back under requestCode.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), getString(R.string.select_file)), requestCode);
    }

    private void viewFile(Uri uri) {
        if (uri == null)
            return;
        try {
            // The viewing app gets read permission on this one uri. If no app can view it, a
            // message is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, getContentResolver().getType(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_app_to_open), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.imgDrawer, R.id.ibMeetingHistory, R.id.btnOtherActivity, R.id.txtMeetingDate, R.id.txtSelectAgency, R.id.txtSelectClient, R.id.ibClientHistory,
            R.id.txtSelectContactPerson, R.id.edtSalesIdea, R.id.txtNewMeetingDate, R.id.btnProposalFile, R.id.btnPresentFile, R.id.btnSubmit, R.id.btnCancel,
            R.id.fabSpeech, R.id.llHelpNeeded, R.id.imgPreviewPresent, R.id.imgPreviewProposal, R.id.txtPunch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibMeetingHistory:
                showHistory(false);
                break;
            case R.id.ibClientHistory:
                showHistory(true);
                break;
            case R.id.btnOtherActivity:
                // Toggles between meeting and other activity.
                setFormType(formType.equals("m") ? "o" : "m");
                break;
            case R.id.txtSelectClient:
                pickCustomer(true);
                break;
            case R.id.txtSelectAgency:
                pickCustomer(false);
                break;
            case R.id.txtSelectContactPerson:
                pickContactPersons();
                break;
            case R.id.btnProposalFile:
                pickFile(REQUEST_PROPOSAL);
                break;
            case R.id.btnPresentFile:
                pickFile(REQUEST_PRESENTATION);
                break;
            case R.id.imgPreviewProposal:
                viewFile(proposalUri);
                break;
            case R.id.imgPreviewPresent:
                viewFile(presentationUri);
                break;
            case R.id.txtPunch:
                // Punching in marks now as the meeting's start.
                startTime = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API);
                ((TextView) view).setText(getString(R.string.punched_in_at, SharedObjects.getTodaysDate(AppConstants.DateFormats.TIME_FORMAT_12)));
                break;
            default:
                // Back, both dates, help needed, speech and save are shared with the other form
                // and handled in onFormClick.
                onFormClick(view, txtMeetingDate, cbHelpNeeded, REQUEST_SPEECH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, as a cancelled pick usually returns, are ignored.
        if (data == null)
            return;
        if (requestCode == REQUEST_SPEECH) {
            // Dictation goes into the field being typed in, the remarks otherwise.
            appendSpeech(data, getCurrentFocus() instanceof EditText ? (EditText) getCurrentFocus() : edtRemarks);
        } else if (requestCode == REQUEST_PROPOSAL && data.getData() != null) {
            // Reached only when the result carries a uri. It replaces any earlier choice and shows
            // the preview button.
            proposalUri = data.getData();
            txtProposalFile.setText(fileName(proposalUri));
            imgPreviewProposal.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_PRESENTATION && data.getData() != null) {
            presentationUri = data.getData();
            txtPresentFile.setText(fileName(presentationUri));
            imgPreviewPresent.setVisibility(View.VISIBLE);
        } else {
            // Any other code, including the calendar's 0 and 1, is treated as a date result.
            onDatePicked(requestCode, data, txtMeetingDate, txtNewMeetingDate);
        }
    }
}
