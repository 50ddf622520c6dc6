/*
 * Shows meeting reports for a date range with filters set in a top sheet. Opening the screen loads
 * the state list and a first report with default filters. Picking a state loads its units, and
 * picking a unit loads users, clients and agencies, each reset to a single placeholder row
 * whenever its parent changes. Every request uses a ListCallback subclass, which hides that list's
 * progress bar and passes onSuccess either the response body or null. Spinner positions index
 * straight into the arr lists, with position 0 meaning no choice. The from and to dates come back
 * from CalendarActivity through onActivityResult.
 */
package com.pririno.sales.dcr.meeting_report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.ClientDCR;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MeetingAgency;
import com.pririno.sales.bean.MeetingReport;
import com.pririno.sales.bean.StateDCR;
import com.pririno.sales.bean.UnitDCR;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.TopSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Meeting report: the meetings of a date range, filtered in a top sheet by state, unit, user,
 * client, agency, brand, outcome, meeting type and call status (getMeetingReport).
 */
public class MeetingReportActivity extends BaseActivity {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.rvMeetingReport)
    RecyclerView rvMeetingReport;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.spnState)
    Spinner spnState;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.spnUsers)
    SearchableSpinner spnUsers;
    @BindView(R.id.spnClient)
    SearchableSpinner spnClient;
    @BindView(R.id.spnAgency)
    Spinner spnAgency;
    @BindView(R.id.spnBrand)
    Spinner spnBrand;
    @BindView(R.id.spnOutcome)
    Spinner spnOutcome;
    @BindView(R.id.spnMeeting)
    Spinner spnMeeting;
    @BindView(R.id.spnCallStatus)
    Spinner spnCallStatus;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarUser)
    ProgressBar progressBarUser;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    /**
     * Expands and collapses the filter panel; the click handler reads its state before changing
     * it.
     */
    TopSheetBehavior sheetBehavior;
    private Login.Data loginInfo;
    /**
     * Replaced by each showProgressDialog call; dismissProgressDialog acts only on the most recent
     * one.
     */
    private ProgressDialog progressDialog;

    // Row 0 of every list is the placeholder text; the server rows follow.
    ArrayList<Object> arrState = new ArrayList<>();
    ArrayList<Object> arrUnit = new ArrayList<>();
    ArrayList<Object> arrUser = new ArrayList<>();
    ArrayList<Object> arrClient = new ArrayList<>();
    /**
     * Holds AgencyItem wrappers after the placeholder, so the spinner shows agency names.
     */
    ArrayList<Object> arrAgency = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_report);
        ButterKnife.bind(this);
        loginInfo = new SharedObjects(this).getUserInfo();
        TextView txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.meeting_report));
        spnUsers.setTitle(getString(R.string.select_user));
        spnUsers.setPositiveButton(getString(R.string.ok));
        spnClient.setTitle(getString(R.string.select_client));
        spnClient.setPositiveButton(getString(R.string.ok));
        // The default range runs from the first day of the current month to today, in slash
        // format.
        txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        sheetBehavior = TopSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setTopSheetCallback(new TopSheetBehavior.TopSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset, Boolean isOpening) {
            }
        });
        // Fixed lists from resources; filterValue treats their first entry as "no filter".
        setArrayAdapter(spnBrand, R.array.arr_brand);
        setArrayAdapter(spnOutcome, R.array.arr_outcome);
        setArrayAdapter(spnMeeting, R.array.arr_meeting);
        setArrayAdapter(spnCallStatus, R.array.arr_call_status);
        // The unit-dependent spinners get placeholder adapters now, because later code casts their
        // adapters to ArrayAdapter and reads their selected positions.
        resetList(arrUnit, spnUnit, R.string.select_unit);
        resetUnitChildren();
        if (SharedObjects.isNetworkConnected(this)) {
            // Both requests start together; the first report runs before any state is chosen, so
            // it uses the login user, client and agency "0", and an empty state and unit.
            getDCRState();
            getMeetingReport();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    private void setArrayAdapter(Spinner spinner, int arrayId) {
        // The resource array becomes a fixed-size list.
        List<String> items = Arrays.asList(getResources().getStringArray(arrayId));
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner_14, items));
    }

    /**
     * The adapter wraps this same list object, so rows added later appear after
     * notifyDataSetChanged without a new adapter.
     */
    private void resetList(ArrayList<Object> list, Spinner spinner, int placeholder) {
        list.clear();
        list.add(getString(placeholder));
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner_14, list));
    }

    /**
     * These three lists depend on the unit, so they are cleared together whenever the state or
     * unit changes.
     */
    private void resetUnitChildren() {
        resetList(arrUser, spnUsers, R.string.self);
        resetList(arrClient, spnClient, R.string.all_clients);
        resetList(arrAgency, spnAgency, R.string.all_agencies);
    }

    /**
     * Turns the displayed slash date into the format the API expects.
     */
    private String apiDate(TextView textView) {
        return SharedObjects.convertDateFormat(textView.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
    }

    private String selectedState() {
        int i = spnState.getSelectedItemPosition();
        // The placeholder or no selection gives ""; any later row is cast to StateDCR.Data.
        return i > 0 ? ((StateDCR.Data) arrState.get(i)).getStatename() : "";
    }

    private UnitDCR.Data selectedUnit() {
        int i = spnUnit.getSelectedItemPosition();
        // Returns null for the placeholder; the user, client and agency loaders call methods on
        // the result directly, so they run only after a unit with position above 0 is picked.
        return i > 0 ? (UnitDCR.Data) arrUnit.get(i) : null;
    }

    /**
     * Answers with the body of a successful response, or shows the server's message; the
     * progress bar goes once the call ends either way.
     */
    private abstract class ListCallback implements Callback<JsonElement> {
        /**
         * Null for calls that have no progress bar of their own.
         */
        final ProgressBar progressBar;

        ListCallback(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // Shown as soon as the callback is built, which is right before enqueue.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }

        abstract void onSuccess(String body);

        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            try {
                // Every branch other than a success status calls onSuccess(null), so subclasses
                // reset their list even on failure; an exception thrown inside onSuccess(body)
                // also lands in the catch and triggers onSuccess(null).
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("MeetingReport", response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The body is parsed once here as JSONObject to check the status, and again by
                    // Gson inside onSuccess.
                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        onSuccess(response.body().toString());
                    } else {
                        // The list is reset first, then the server's own message is shown.
                        onSuccess(null);
                        Toast.makeText(MeetingReportActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onSuccess(null);
                    Toast.makeText(MeetingReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onSuccess(null);
                Toast.makeText(MeetingReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // A transport failure also resets the list, so a stale list never stays on screen.
            onSuccess(null);
            Toast.makeText(MeetingReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void getDCRState() {
        // The state list depends on the login user and the current date range.
        RestClient.get().getDCRState(loginInfo.getUSER_ID(), apiDate(txtFromDate), apiDate(txtToDate)).enqueue(new ListCallback(progressBarState) {
            @Override
            void onSuccess(String body) {
                // Reset to the placeholder before adding rows, so repeated loads never duplicate
                // states.
                resetList(arrState, spnState, R.string.select_state);
                if (body != null) {
                    StateDCR stateDCR = new Gson().fromJson(body, StateDCR.class);
                    if (stateDCR.getData() != null)
                        arrState.addAll(stateDCR.getData());
                }
                ((ArrayAdapter<?>) spnState.getAdapter()).notifyDataSetChanged();
                // Installed only after the list is filled; a new state clears the unit and its
                // children, and units are requested only for a real state.
                spnState.setOnItemSelectedListener(new SimpleSelection() {
                    @Override
                    void onSelected(int position) {
                        resetList(arrUnit, spnUnit, R.string.select_unit);
                        resetUnitChildren();
                        if (position > 0)
                            getDCRUnit();
                    }
                });
                // The loop does not stop at a match, so the last state equal to the login's state,
                // ignoring case, is selected; that selection change fires the listener above,
                // which loads units.
                for (int i = 1; i < arrState.size(); i++) {
                    if (!TextUtils.isEmpty(loginInfo.getSTATE()) && loginInfo.getSTATE().equalsIgnoreCase(((StateDCR.Data) arrState.get(i)).getStatename()))
                        spnState.setSelection(i);
                }
            }
        });
    }

    private void getDCRUnit() {
        // Units are filtered by the selected state's name as well as the user and date range.
        RestClient.get().getDCRUnit(loginInfo.getUSER_ID(), apiDate(txtFromDate), apiDate(txtToDate), selectedState()).enqueue(new ListCallback(progressBarUnit) {
            @Override
            void onSuccess(String body) {
                resetList(arrUnit, spnUnit, R.string.select_unit);
                if (body != null) {
                    UnitDCR unitDCR = new Gson().fromJson(body, UnitDCR.class);
                    if (unitDCR.getData() != null)
                        arrUnit.addAll(unitDCR.getData());
                }
                ((ArrayAdapter<?>) spnUnit.getAdapter()).notifyDataSetChanged();
                spnUnit.setOnItemSelectedListener(new SimpleSelection() {
                    @Override
                    void onSelected(int position) {
                        // Users, clients and agencies all start from placeholders again; for a
                        // real unit the three lists are requested in parallel.
                        resetUnitChildren();
                        if (position > 0) {
                            getDCRUsers();
                            getDCRClients();
                            getMeetingAgency();
                        }
                    }
                });
                // Preselects the login's unit the same way, which through the listener loads its
                // users, clients and agencies.
                for (int i = 1; i < arrUnit.size(); i++) {
                    if (!TextUtils.isEmpty(loginInfo.getUNIT()) && loginInfo.getUNIT().equalsIgnoreCase(((UnitDCR.Data) arrUnit.get(i)).getUnit()))
                        spnUnit.setSelection(i);
                }
            }
        });
    }

    private void getDCRUsers() {
        // The user list also depends on the login's user level and the chosen state and unit.
        RestClient.get().getDCRUsers(loginInfo.getUSER_ID(), apiDate(txtFromDate), apiDate(txtToDate), loginInfo.getUSER_LEVEL(), selectedState(), selectedUnit().getUnit()).enqueue(new ListCallback(progressBarUser) {
            @Override
            void onSuccess(String body) {
                // Position 0 here reads as self, which getMeetingReport maps to the login's own
                // id.
                resetList(arrUser, spnUsers, R.string.self);
                if (body != null) {
                    UserDCR userDCR = new Gson().fromJson(body, UserDCR.class);
                    if (userDCR.getData() != null)
                        arrUser.addAll(userDCR.getData());
                }
                ((ArrayAdapter<?>) spnUsers.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    private void getDCRClients() {
        // Clients are filtered by unit name only, not by dates or user.
        RestClient.get().getDCRClients(selectedUnit().getUnit()).enqueue(new ListCallback(progressBarClient) {
            @Override
            void onSuccess(String body) {
                resetList(arrClient, spnClient, R.string.all_clients);
                if (body != null) {
                    ClientDCR clientDCR = new Gson().fromJson(body, ClientDCR.class);
                    if (clientDCR.getData() != null)
                        arrClient.addAll(clientDCR.getData());
                }
                ((ArrayAdapter<?>) spnClient.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    private void getMeetingAgency() {
        // Agencies are requested by unit id rather than unit name, and no progress bar is shown.
        RestClient.get().getMeetingAgency(selectedUnit().getUnit_id()).enqueue(new ListCallback(null) {
            @Override
            void onSuccess(String body) {
                resetList(arrAgency, spnAgency, R.string.all_agencies);
                if (body != null) {
                    MeetingAgency meetingAgency = new Gson().fromJson(body, MeetingAgency.class);
                    if (meetingAgency.getData() != null) {
                        // Each agency is wrapped so the spinner shows its name while the id stays
                        // available.
                        for (MeetingAgency.Data agency : meetingAgency.getData())
                            arrAgency.add(new AgencyItem(agency));
                    }
                }
                ((ArrayAdapter<?>) spnAgency.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the report for the chosen filters. With no user picked, the login's own meetings
     * are reported; "0" stands for every client and agency, "" for every brand, outcome, meeting
     * type and call status.
     */
    private void getMeetingReport() {
        int user = spnUsers.getSelectedItemPosition();
        // For example, position 2 uses the ps_id of the second user from the server; position 0
        // uses the login's USER_ID.
        String userId = user > 0 ? ((UserDCR.Data) arrUser.get(user)).getPs_id() : loginInfo.getUSER_ID();
        int client = spnClient.getSelectedItemPosition();
        String clientId = client > 0 ? ((ClientDCR.Data) arrClient.get(client)).getClientid() : "0";
        int agency = spnAgency.getSelectedItemPosition();
        // The agency id is read from the wrapped data, since arrAgency holds AgencyItem objects.
        String agencyId = agency > 0 ? ((AgencyItem) arrAgency.get(agency)).data.getAGENCY_ID() : "0";
        UnitDCR.Data unit = selectedUnit();
        // Dismissed in onSuccess, which ListCallback calls on success, error and failure alike.
        showProgressDialog();
        RestClient.get().getMeetingReport(userId, apiDate(txtFromDate), apiDate(txtToDate), selectedState(), unit == null ? "" : unit.getUnit(), clientId, agencyId,
                filterValue(spnBrand), filterValue(spnOutcome), filterValue(spnMeeting), filterValue(spnCallStatus)).enqueue(new ListCallback(null) {
            @Override
            void onSuccess(String body) {
                dismissProgressDialog();
                // Starts empty, so any failure shows the error text instead of the previous
                // report.
                ArrayList<MeetingReport.Data> arrReport = new ArrayList<>();
                if (body != null) {
                    MeetingReport meetingReport = new Gson().fromJson(body, MeetingReport.class);
                    if (meetingReport.getData() != null)
                        arrReport.addAll(meetingReport.getData());
                }
                rvMeetingReport.setAdapter(new MeetingReportAdapter(arrReport, MeetingReportActivity.this));
                // Exactly one of the list and the error text is visible.
                rvMeetingReport.setVisibility(arrReport.size() > 0 ? View.VISIBLE : View.GONE);
                txtError.setVisibility(arrReport.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private String filterValue(Spinner spinner) {
        // For example, a brand spinner at position 2 sends that entry's text; position 0 sends "".
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
    }

    @OnClick({R.id.imgDrawer, R.id.llFilter, R.id.imgClose, R.id.txtFromDate, R.id.txtToDate, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            case R.id.llFilter:
                // Expands only when the sheet is not already expanded.
                if (sheetBehavior.getState() != TopSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.imgClose:
                if (sheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.txtFromDate:
                // The request code tells onActivityResult which date field to fill.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "from"), AppConstants.INTENT_FROM_DATE);
                break;
            case R.id.txtToDate:
                // The current from date is passed along with the request.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "to")
                        .putExtra("SelectedFromDate", txtFromDate.getText().toString()), AppConstants.INTENT_TO_DATE);
                break;
            case R.id.btnSubmit:
                // Offline, the alert is shown and the sheet stays open, with no request sent.
                if (!SharedObjects.isNetworkConnected(this)) {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                    return;
                }
                // The sheet is collapsed before fetching, so the results are visible.
                if (sheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                getMeetingReport();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a date, leaves both fields unchanged.
        if (data == null || TextUtils.isEmpty(data.getStringExtra("SelectedDate")))
            return;
        // The calendar returns an API-format date, converted here to the slash format shown on
        // screen.
        String date = SharedObjects.convertDateFormat(data.getStringExtra("SelectedDate"), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH);
        if (requestCode == AppConstants.INTENT_FROM_DATE) {
            txtFromDate.setText(date);
            // The range may not end before it starts.
            if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH))
                txtToDate.setText(date);
        } else if (requestCode == AppConstants.INTENT_TO_DATE) {
            // A new to date is not checked against the from date.
            txtToDate.setText(date);
        }
    }

    /**
     * Reduces the spinner listener to a position callback; a "nothing selected" event is ignored.
     */
    private abstract static class SimpleSelection implements AdapterView.OnItemSelectedListener {
        abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            onSelected(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /** An agency row of the spinner, shown by its name. */
    private static class AgencyItem {
        final MeetingAgency.Data data;

        AgencyItem(MeetingAgency.Data data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows each item through toString, so this makes the agency name the
            // visible text.
            return data.getAGENCY_NAME();
        }
    }

    public void showProgressDialog() {
        // A new dialog on each call; it can be cancelled with back, which hides it while the
        // request keeps running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Skips showing the dialog while the activity is finishing, when its window may already be
        // gone.
        if (!isFinishing())
            progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Safe to call when no dialog was ever created or it was already closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
