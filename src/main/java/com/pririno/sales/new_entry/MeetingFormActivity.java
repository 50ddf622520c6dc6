/*
 * Base activity holding what the two meeting forms share: the selected unit, the customer type and
 * ids, contact ids, dates, the loaded lists, participant tags, speech input and handling of the
 * save's answer. Subclasses bind their own views and pass them into these helpers, which read and
 * update the protected fields here. The validation helpers show their own toast and return false
 * or null, so a caller just returns on failure. NewEntryActivity's submit shows the progress
 * dialog before its request and hands the answer's body to onSaved, which dismisses the dialog.
 */
package com.pririno.sales.new_entry;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.tag_view.TagContainerLayout;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * What both meeting forms (state NewEntryActivity, corporate CorporateNewMeetingActivity) hold
 * alike: the chosen unit, customer and contact persons, the picked dates, participants, speech
 * input, the progress dialog and the answer of the save.
 */
public abstract class MeetingFormActivity extends BaseActivity {

    /**
     * Request codes for the calendar screen. Subclasses pick other codes for their own results.
     */
    protected static final int REQUEST_MEETING_DATE = 0, REQUEST_NEW_MEETING_DATE = 1;
    // Call status codes of AppConstants.getStatusName, in the order of R.array.arr_call_status_entry.
    protected static final String[] CALL_STATUS_IDS = {"1", "7", "3", "6", "8"};

    protected Login.Data loginInfo;
    protected DCRRecord.Data editData;
    private ProgressDialog progressDialog;
    protected ArrayList<MeetingUnit.Data> arrUnit = new ArrayList<>();
    protected ArrayList<MeetingForm.Objective> arrObjective = new ArrayList<>();
    protected ArrayList<UserDCR.Data> arrParticipants = new ArrayList<>();
    /**
     * Final, so the tag listener and the contact picker keep working on the same list. It stays in
     * the same order as the contact tags.
     */
    protected final ArrayList<String> contactIds = new ArrayList<>();
    /**
     * "c" for client or "a" for agency; it decides which of clientId and agencyId counts.
     */
    protected String customerType = "c";
    /**
     * "0" means nothing is picked yet, which is what customerChosen tests.
     */
    protected String clientId = "0", agencyId = "0";
    /**
     * Both dates are in the API date format. An empty newMeetingDate means no follow-up date has
     * been picked.
     */
    protected String meetingDate, newMeetingDate = "";

    protected String customerId() {
        // For example, with customerType "a", clientId "5" and agencyId "0", the result is "0", so
        // no customer counts as chosen.
        return customerType.equals("c") ? clientId : agencyId;
    }

    protected MeetingUnit.Data selectedUnit(Spinner spnUnit) {
        int i = spnUnit.getSelectedItemPosition();
        // Returns null when nothing is selected (position -1) or when the position lies outside
        // arrUnit, for example before units have loaded.
        return i >= 0 && i < arrUnit.size() ? arrUnit.get(i) : null;
    }

    /** The selected unit, or null after asking for one. */
    protected MeetingUnit.Data chosenUnit(Spinner spnUnit) {
        MeetingUnit.Data unit = selectedUnit(spnUnit);
        if (unit == null)
            Toast.makeText(this, getString(R.string.select_unit), Toast.LENGTH_SHORT).show();
        return unit;
    }

    protected boolean customerChosen() {
        if (customerId().equals("0")) {
            Toast.makeText(this, getString(customerType.equals("c") ? R.string.select_client : R.string.select_agency), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Contact persons and an objective are needed before a save. */
    protected boolean contactsChosen() {
        // Only the contact list is tested here; the objective has its own check in
        // objectiveChosen.
        if (contactIds.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_contact_person), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    protected boolean objectiveChosen(Spinner spnObjective) {
        // Both conditions are tested because submit indexes arrObjective by the selected position.
        if (arrObjective.isEmpty() || spnObjective.getSelectedItemPosition() < 0) {
            Toast.makeText(this, getString(R.string.select_objective), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The login's units, with unitId (if among them) selected. */
    protected void loadUnits(Spinner spnUnit, ProgressBar progressBar, String unitId) {
        MeetingForm.loadUnits(this, loginInfo, progressBar, units -> {
            // arrUnit is replaced by the loaded list, which also becomes the spinner's data, so
            // positions in both agree.
            arrUnit = units;
            MeetingForm.setSpinner(this, spnUnit, arrUnit);
            // The match ignores case. If several units match, the last one stays selected; with no
            // match the spinner keeps its first row.
            for (int i = 0; i < arrUnit.size(); i++) {
                if (arrUnit.get(i).getUNIT_ID() != null && arrUnit.get(i).getUNIT_ID().equalsIgnoreCase(unitId))
                    spnUnit.setSelection(i);
            }
        });
    }

    /** Picking a colleague in the spinner adds them to the tags (once). */
    protected void participantSpinner(Spinner spinner, TagContainerLayout tags, ArrayList<String> ids) {
        ArrayList<Object> items = new ArrayList<>();
        // Row 0 is a prompt, so spinner position p maps to arrParticipants[p - 1]. For example,
        // position 3 is the third colleague.
        items.add(getString(R.string.select_participants));
        items.addAll(arrParticipants);
        MeetingForm.setSpinner(this, spinner, items);
        spinner.setOnItemSelectedListener(new SimpleSelection() {
            @Override
            protected void onSelected(int position) {
                if (position == 0)
                    return;
                UserDCR.Data user = arrParticipants.get(position - 1);
                // A colleague already in ids is not added a second time.
                if (!ids.contains(user.getId())) {
                    ids.add(user.getId());
                    tags.addTag(user.getName_first());
                }
                // Going back to the prompt lets the same row fire again. The reselection reaches
                // onSelected with 0 and is ignored.
                spinner.setSelection(0);
            }
        });
    }

    protected void removableTags(TagContainerLayout tags, ArrayList<String> ids) {
        tags.setOnTagClickListener(new TagContainerLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // Relies on ids and tags staying in the same order, so the crossed tag's position
                // is also its id's index.
                ids.remove(position);
                tags.removeTag(position);
            }
        });
    }

    protected abstract void submit();

    /** The clicks both forms take alike: back, the dates, help needed, speech and the save. */
    protected void onFormClick(View view, TextView txtMeetingDate, CheckBox cbHelpNeeded, int speechRequest) {
        switch (view.getId()) {
            case R.id.imgDrawer:
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.txtMeetingDate:
                // Both calendar requests come back to onDatePicked, which tells them apart by
                // request code.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "from").putExtra("NoRestriction", "NoRestriction"), REQUEST_MEETING_DATE);
                break;
            case R.id.txtNewMeetingDate:
                // The follow-up picker receives the meeting date as currently shown, in slash
                // format, under SelectedFromDate.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "to").putExtra("FutureDate", "FutureDate")
                        .putExtra("SelectedFromDate", txtMeetingDate.getText().toString()), REQUEST_NEW_MEETING_DATE);
                break;
            case R.id.llHelpNeeded:
                cbHelpNeeded.setChecked(!cbHelpNeeded.isChecked());
                break;
            case R.id.fabSpeech:
                try {
                    // Free-form recognition. The result comes back to onActivityResult under
                    // speechRequest and goes to appendSpeech.
                    startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), speechRequest);
                } catch (ActivityNotFoundException e) {
                    // A device without a speech recognizer gets a message instead of a crash.
                    Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSubmit:
                // When offline, submit is not called at all and an alert is shown instead.
                MeetingForm.whenOnline(this, this::submit);
                break;
        }
    }

    /** The calendar's answer goes to the meeting date or the follow-up date. */
    protected void onDatePicked(int requestCode, Intent data, TextView txtMeetingDate, TextView txtNewMeetingDate) {
        String date = data.getStringExtra(AppConstants.INTENT_SELECTED_DATE);
        // A missing date leaves both fields unchanged.
        if (TextUtils.isEmpty(date))
            return;
        // The date is stored in API format for the save and shown in slash format.
        String shown = SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH);
        if (requestCode == REQUEST_MEETING_DATE) {
            meetingDate = date;
            txtMeetingDate.setText(shown);
        } else if (requestCode == REQUEST_NEW_MEETING_DATE) {
            newMeetingDate = date;
            txtNewMeetingDate.setText(shown);
        }
    }

    protected static void appendSpeech(Intent data, EditText target) {
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // Only the first result is used, separated by a space when the field already has text. For
        // example, "met owner" plus "call back" gives "met owner call back".
        if (results != null && !results.isEmpty())
            target.append((target.length() > 0 ? " " : "") + results.get(0));
    }

    /** The answer of the save: its message is shown and the form closes. */
    protected void onSaved(String body) {
        dismissProgressDialog();
        // A null body means MeetingForm.call has already shown the failure, and the form stays
        // open for another try.
        if (body != null) {
            try {
                Toast.makeText(this, new JSONObject(body).getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The form closes even if the message cannot be read.
            finish();
        }
    }

    /**
     * Lets a spinner listener be written with just the selected position.
     */
    protected abstract static class SimpleSelection implements AdapterView.OnItemSelectedListener {
        protected abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            onSelected(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    public void showProgressDialog() {
        // Each show replaces the stored dialog, so only the latest one can be dismissed here.
        progressDialog = MeetingForm.showProgress(this);
    }

    public void dismissProgressDialog() {
        MeetingForm.dismiss(progressDialog);
    }
}
