/*
 * Shows a table of missing corporate entries for one of three toggle positions, mapped to FTD, MTD
 * and YTD, with FTD rows fetched for the date shown in txtMissingDate. Each load first requests a
 * priority list of column codes. That list sets the header titles and, when it holds exactly 13
 * codes, picks the JSON key for each value column; only then does setFTDHeaderTitle start the
 * request for the toggle's position. FTD rows form one flat list sorted by client name. MTD and
 * YTD rows form a tree that grows by splicing child rows into one list as the user taps rows of
 * levels 0 to 2. A long press handled by onLongClickCompListener opens a remarks dialog, filled by
 * two parallel requests, that submits a remark type and reason for the row's id.
 */
package com.pririno.sales.missing_corp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTDCorp;
import com.pririno.sales.bean.MissingMTDYTDCorpData;
import com.pririno.sales.bean.MissingRemarks;
import com.pririno.sales.bean.MissingRemarksDetails;
import com.pririno.sales.bean.States;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All loading starts from onCreateView, from the toggle listener and from onActivityResult, and
 * every path runs through fetchData. The fields below are shared by the network callbacks, so a
 * response reads whatever the toggle, date text and priority list hold when it arrives, not when
 * its request was sent.
 */
public class ReportsCorpFragment extends Fragment {

    @BindView(R.id.llRoot)
    View llRoot;

    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;

    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;

    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Positions 0, 1 and 2 stand for FTD, MTD and YTD. getTabSelection and setFTDHeaderTitle read
     * the position straight from this view, while switchPosition keeps a copy for the remarks
     * requests.
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;

    /**
     * Shown only for position 0; llMTDYTDHeader below is shown for positions 1 and 2, which share
     * one column layout.
     */
    @BindView(R.id.llFTDHeader)
    LinearLayout llFTDHeader;
    @BindView(R.id.llMTDYTDHeader)
    LinearLayout llMTDYTDHeader;

    @BindView(R.id.scrollViewReport)
    HorizontalScrollView scrollViewReport;

    //region Reference ID

    @BindView(R.id.txtComp1Title)
    TextView txtComp1Title;
    /**
     * Together with txtComp1Title above, titles 1 to 13 are overwritten by setFTDHeaderTitle, in
     * the order of the priority list; titles 14 to 18 are never set from code and keep their
     * layout text.
     */
    @BindView(R.id.txtComp2Title)
    TextView txtComp2Title;
    @BindView(R.id.txtComp3Title)
    TextView txtComp3Title;
    @BindView(R.id.txtComp4Title)
    TextView txtComp4Title;
    @BindView(R.id.txtComp5Title)
    TextView txtComp5Title;
    @BindView(R.id.txtComp6Title)
    TextView txtComp6Title;
    @BindView(R.id.txtComp7Title)
    TextView txtComp7Title;
    @BindView(R.id.txtComp8Title)
    TextView txtComp8Title;
    @BindView(R.id.txtComp9Title)
    TextView txtComp9Title;
    @BindView(R.id.txtComp10Title)
    TextView txtComp10Title;
    @BindView(R.id.txtComp11Title)
    TextView txtComp11Title;
    @BindView(R.id.txtComp12Title)
    TextView txtComp12Title;
    @BindView(R.id.txtComp13Title)
    TextView txtComp13Title;
    @BindView(R.id.txtComp14Title)
    TextView txtComp14Title;
    @BindView(R.id.txtComp15Title)
    TextView txtComp15Title;
    @BindView(R.id.txtComp16Title)
    TextView txtComp16Title;
    @BindView(R.id.txtComp17Title)
    TextView txtComp17Title;
    @BindView(R.id.txtComp18Title)
    TextView txtComp18Title;

    //endregion

    //region Month

    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;

    /**
     * Set to GONE in onCreateView and in every toggle branch, so the month spinner below is never
     * shown in the current flow.
     */
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;

    @BindView(R.id.spnMonth)
    Spinner spnMonth;

    //endregion

    int switchPosition = 0;

    /**
     * Built once in onCreateView as "<start>-<next>" and sent with every FTD, MTD and YTD request,
     * including the drill-down ones.
     */
    String financialYear = "";
    /**
     * Holds only the most recently created dialog; showProgressDialog replaces the reference on
     * each call, so dismissProgressDialog can close only the latest one.
     */
    private ProgressDialog progressDialog;
    /**
     * The latest FTD or MTD/YTD list request. Its callbacks compare themselves against this field
     * and drop the response when a newer request has replaced it.
     */
    private Call<JsonElement> currentCall;
    /**
     * Read once in onCreateView; its user id, unit and level are sent with every request.
     */
    private Login.Data loginInfo;

    /**
     * Both are set to null before every load, so the next result builds a fresh adapter rather
     * than growing the old one.
     */
    MissingCorpMTDYTDAdapter missingCorpMTDYTDAdapter = null;
    FTDCorpAdapter ftdCorpAdapter = null;
    ArrayList<MissingFTDCorp> arrFTDCorp = new ArrayList<>();
    /**
     * Flat list behind the MTD/YTD adapter. When a row expands, its children from model.models are
     * inserted right after it, so a row's index shifts whenever a row above it expands.
     */
    ArrayList<MissingMTDYTDCorpData> arrMTDYTDCorp = new ArrayList<>();

    public static ReportsCorpFragment reportsFragment;
    /**
     * Static, so a single list is shared by every instance of this fragment class. With exactly 13
     * codes it decides the JSON keys in all four MTD/YTD loaders and in the FTD loader; with any
     * other count, the fixed keys are used.
     */
    public static ArrayList<String> arrPriorityFTD = new ArrayList<>();
    SharedObjects sharedObjects;
    /**
     * Remark types for the dialog spinner. addRemarksMessage always rebuilds it with a placeholder
     * at index 0, which submit rejects as a choice.
     */
    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();

    //region Popup Dialog
    EditText edtReasonComp;
    /**
     * Reassigned each time the dialog opens, so preselectSavedRemark and the submit handler act on
     * the dialog opened most recently.
     */
    Spinner spnRemarksComp;
    Button btnSubmit;
    //endregion

    boolean isRequestCalled = false;

    /**
     * Saved remark for the row whose dialog is opening. It is cleared when the request starts, and
     * preselectSavedRemark reads only its first entry.
     */
    ArrayList<MissingRemarksDetails.Data> arrMissingRemarksDetails = new ArrayList<>();

    public ReportsCorpFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isResumed();
        }
    }

    /**
     * Binds the views, reads the login and financial year, sets the layout for toggle position 0,
     * then starts the first load. The date text must be set before fetchData, because getFTDCorp
     * reads it when it builds its request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_missing_corp_reports, container, false);

        ButterKnife.bind(this, view);

        getUserVisibleHint();

        sharedObjects = new SharedObjects(getActivity());
        reportsFragment = new ReportsCorpFragment();

        loginInfo = sharedObjects.getUserInfo();

        // Integer.parseInt throws NumberFormatException if the stored year is not a plain integer,
        // and that would stop the view from being created.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        // These visibilities must match position 0 set on the toggle just below, because the
        // listener does not fire for that initial call.
        rlMissingDate.setVisibility(View.VISIBLE);
        rlMonth.setVisibility(View.GONE);

        llFTDHeader.setVisibility(View.VISIBLE);
        llMTDYTDHeader.setVisibility(View.GONE);

        toggleSwitch.setCheckedPosition(0);

        // Each change rebuilds the screen for the new period: the header layout switches, the date
        // resets to today, old adapters are dropped, and both the list and the error text stay
        // hidden until the new response decides which one to show.
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {

            @Override
            public void onToggleSwitchChanged(int position) {

                // Kept in step with the toggle so that getMissingRemarksDetails and
                // submitMissingRemarks send the right FTD/MTD/YTD type.
                switchPosition = position;

                // Switching modes always discards a date picked earlier, so returning to FTD loads
                // today's rows.
                txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

                if (position == 0) {
                    rlMissingDate.setVisibility(View.VISIBLE);
                    rlMonth.setVisibility(View.GONE);

                    llFTDHeader.setVisibility(View.VISIBLE);
                    llMTDYTDHeader.setVisibility(View.GONE);
                } else if (position == 1) {
                    rlMissingDate.setVisibility(View.GONE);
                    rlMonth.setVisibility(View.GONE);

                    llFTDHeader.setVisibility(View.GONE);
                    llMTDYTDHeader.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    rlMissingDate.setVisibility(View.GONE);
                    rlMonth.setVisibility(View.GONE);

                    llFTDHeader.setVisibility(View.GONE);
                    llMTDYTDHeader.setVisibility(View.VISIBLE);
                }

                // Clearing both adapters and hiding the list stops rows of the previous period
                // from showing while the new request runs.
                ftdCorpAdapter = null;
                missingCorpMTDYTDAdapter = null;

                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);

                Log.e("Switch", "" + switchPosition);

                // Reloads the priority list as well, not only the report, since setFTDHeaderTitle
                // is the step that starts the period request.
                fetchData();
            }


        });

        spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        fetchData();

        return view;
    }

    /**
     * Maps toggle positions 0, 1 and 2 to "FTD", "MTD" and "YTD"; any other position yields an
     * empty string. For example, position 2 sends "YTD" to the MTD/YTD endpoints.
     */
    public String getTabSelection() {
        String type = "";
        if (toggleSwitch.getCheckedPosition() == 0) {
            type = "FTD";
        } else if (toggleSwitch.getCheckedPosition() == 1) {
            type = "MTD";
        } else if (toggleSwitch.getCheckedPosition() == 2) {
            type = "YTD";
        }
        return type;
    }

    /**
     * With no network it shows an alert and sends nothing, so the list keeps whatever visibility
     * it had.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {

            // Resetting the MTD/YTD adapter to null makes the first setMTDYTDAdapter call after
            // the load take its creation branch, instead of treating index 0 as a row to expand.
            ftdCorpAdapter = null;
            missingCorpMTDYTDAdapter = null;

            getMissingCorpPriority();

        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //region API Call-back

    //region getMissingCorpPriority

    private void getMissingCorpPriority() {

        showProgressDialog();

        // Asks for the priority list of the fixed "CORPORATE" group. Every outcome that reaches
        // setFTDHeaderTitle goes on to load the report.
        RestClient.get().getMissingCorpPriority("CORPORATE").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {

                    // The dialog is dismissed first, so it closes even when the fragment has been
                    // detached and the method returns early below.
                    dismissProgressDialog();

                    // Emptied before any parsing, so a partial list never survives a failed or
                    // unsuccessful response.
                    arrPriorityFTD = new ArrayList<>();

                    if (!isAdded()) {
                        return;
                    }

                    if (response.isSuccessful()) {

                        Log.e("getMissingCorpPriority", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // getString throws JSONException if the status key is missing, which sends
                        // control to the catch, where the fixed column keys are used.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            // A data value that is missing or is not an array leaves the list
                            // empty instead of throwing.
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Each entry contributes its "COMP" value. The FTD and
                                        // MTD/YTD loaders later use these values, lowercased, as
                                        // JSON keys.
                                        arrPriorityFTD.add(object.getString("COMP"));
                                    }
                                }
                            }
                        }
                    }

                    // The main report is loaded only after the priority list has settled, on
                    // success or failure, because both the header titles and the JSON keys depend
                    // on it. If a parse error lands in the catch, the report is loaded with the
                    // fixed order.
                    setFTDHeaderTitle();

                } catch (Exception e) {
                    // A failure partway through can leave some codes already added, so the list is
                    // emptied again here before the titles and report load.
                    e.printStackTrace();
                    arrPriorityFTD = new ArrayList<>();
                    setFTDHeaderTitle();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                dismissProgressDialog();

                // The report still loads after a network failure, with the fixed keys, unless the
                // fragment has been detached.
                arrPriorityFTD = new ArrayList<>();
                if (!isAdded()) {
                    return;
                }
                setFTDHeaderTitle();
            }
        });
    }

    //endregion

    private void setFTDHeaderTitle() {

        // Writes the priority codes into the header titles, then starts the report request for the
        // toggle's current position. It is the only place the report requests are started from.
        Log.e("arrPriorityFTD", arrPriorityFTD.size() + " s");

        // Only indexes 0 to 12 match a title view. With 15 codes, the 14th and 15th are ignored;
        // with 0 codes, all titles keep their previous text.
        if (arrPriorityFTD.size() > 0) {

            for (int i = 0; i < arrPriorityFTD.size(); i++) {
                if (i == 0) {
                    txtComp1Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 1) {
                    txtComp2Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 2) {
                    txtComp3Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 3) {
                    txtComp4Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 4) {
                    txtComp5Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 5) {
                    txtComp6Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 6) {
                    txtComp7Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 7) {
                    txtComp8Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 8) {
                    txtComp9Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 9) {
                    txtComp10Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 10) {
                    txtComp11Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 11) {
                    txtComp12Title.setText(arrPriorityFTD.get(i));
                }
                if (i == 12) {
                    txtComp13Title.setText(arrPriorityFTD.get(i));
                }
            }
        }

        // Positions 1 and 2 share one loader; getMTDYTDCorp tells them apart through
        // getTabSelection.
        if (toggleSwitch.getCheckedPosition() == 0) {
            getFTDCorp();
        } else if (toggleSwitch.getCheckedPosition() == 1) {
            getMTDYTDCorp();
        } else if (toggleSwitch.getCheckedPosition() == 2) {
            getMTDYTDCorp();
        }

    }

    //region getFTD

    private void getFTDCorp() {

        // Loads the flat FTD list for the date in txtMissingDate at the "NATIONAL" level. Every
        // response path ends in setFTDCorpAdapter, which chooses between the list and the error
        // text.
        showProgressDialog();

        // The date is sent exactly as displayed, in the slash format that onActivityResult and the
        // toggle listener write.
        Call<JsonElement> ftdCall = RestClient.get().getMissing_FTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), "NATIONAL", txtMissingDate.getText().toString(), financialYear);
        // Recorded before enqueue, so any earlier FTD or MTD/YTD call still in flight fails the
        // identity check in its callback.
        currentCall = ftdCall;
        ftdCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // For example, switching from FTD to MTD and back quickly starts three list
                // requests, but only the third one's response is used. A stale response also skips
                // dismissProgressDialog.
                if (call != currentCall)
                    return;

                try {
                    if (response.isSuccessful()) {

                        Log.e("getMissing_FTD", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // The list is replaced only after the body has parsed. If parsing fails,
                        // the list is emptied and the error text is shown.
                        arrFTDCorp = new ArrayList<>();

                        // When the status is not success, no rows are added, and setFTDCorpAdapter
                        // then shows the error text.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                            if (data.length() > 0) {

                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject object = data.getJSONObject(i);

                                    // Rows are nested per unit: every UNIT_DATA array is flattened
                                    // into the single list. A data entry without UNIT_DATA throws
                                    // and sends control to the catch.
                                    JSONArray jsonArray = object.getJSONArray("UNIT_DATA");

                                    if (jsonArray.length() > 0) {

                                        for (int j = 0; j < jsonArray.length(); j++) {

                                            JSONObject jObject = jsonArray.getJSONObject(j);

                                            // With exactly 13 priority codes, the 13 value columns
                                            // are read in priority order under each code
                                            // lowercased; for example, a code "ABC" is read from
                                            // key "abc". Any other count falls back to the fixed
                                            // keys below. A missing value key throws here, unlike
                                            // the optional keys, which default to "".
                                            if (arrPriorityFTD.size() == 13) {
                                                arrFTDCorp.add(new MissingFTDCorp(0,
                                                        jObject.has("id") ? jObject.getString("id") : "",
                                                        jObject.has("clientid") ? jObject.getString("clientid") : "",
                                                        jObject.has("clientname") ? jObject.getString("clientname") : "",
                                                        jObject.has("caption") ? jObject.getString("caption") : "",
                                                        jObject.has("p_state") ? jObject.getString("p_state") : "",
                                                        jObject.has("p_unit") ? jObject.getString("p_unit") : "",
                                                        jObject.getString(arrPriorityFTD.get(0).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(1).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(2).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(3).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(4).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(5).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(6).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(7).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(8).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(9).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(10).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(11).toLowerCase()),
                                                        jObject.getString(arrPriorityFTD.get(12).toLowerCase()),
                                                        jObject.has("missingtype") ? jObject.getString("missingtype") : "",
                                                        "", "", "", "", "", "", "", "", "", "", "", jObject.getString("db"), false));
                                            } else {
                                                // The fixed key order used when the priority list
                                                // does not have 13 entries. These 13 keys and "db"
                                                // are required in every row.
                                                arrFTDCorp.add(new MissingFTDCorp(0,
                                                        jObject.has("id") ? jObject.getString("id") : "",
                                                        jObject.has("clientid") ? jObject.getString("clientid") : "",
                                                        jObject.has("clientname") ? jObject.getString("clientname") : "",
                                                        jObject.has("caption") ? jObject.getString("caption") : "",
                                                        jObject.has("p_state") ? jObject.getString("p_state") : "",
                                                        jObject.has("p_unit") ? jObject.getString("p_unit") : "",
                                                        jObject.getString("rp"),
                                                        jObject.getString("nd"),
                                                        jObject.getString("tt"),
                                                        jObject.getString("dj"),
                                                        jObject.getString("pk"),
                                                        jObject.getString("hh"),
                                                        jObject.getString("pr"),
                                                        jObject.getString("gs"),
                                                        jObject.getString("sn"),
                                                        jObject.getString("lm"),
                                                        jObject.getString("sk"),
                                                        jObject.getString("nb"),
                                                        jObject.getString("hb"),
                                                        jObject.has("missingtype") ? jObject.getString("missingtype") : "",
                                                        "", "", "", "", "", "", "", "", "", "", "", jObject.getString("db"), false));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Runs for a successful HTTP response whatever the status, so an
                        // unsuccessful status still reaches the error text through the empty list.
                        setFTDCorpAdapter();
                    } else {
                        arrFTDCorp = new ArrayList<>();
                        setFTDCorpAdapter();
                    }

                    dismissProgressDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    // A row missing a required key ends the whole parse, so the rows parsed so far
                    // are dropped along with it.
                    arrFTDCorp = new ArrayList<>();
                    setFTDCorpAdapter();
                    // setFTDCorpAdapter still runs before this check; only the Toast needs the
                    // activity.
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The same staleness rule as onResponse: only the latest list request may change
                // the screen.
                if (call != currentCall)
                    return;
                dismissProgressDialog();

                arrFTDCorp = new ArrayList<>();
                setFTDCorpAdapter();

                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sorts the rows and attaches a new adapter when there are any, otherwise shows the error
     * text. A new adapter is built on every call.
     */
    private void setFTDCorpAdapter() {
        if (arrFTDCorp.size() > 0) {

            // String.compareTo is case-sensitive and compares UTF-16 values, so after trimming,
            // "Zeta" sorts before "alpha" because uppercase letters come first. Surrounding spaces
            // do not affect the order.
            Collections.sort(arrFTDCorp, new Comparator<MissingFTDCorp>() {
                @Override
                public int compare(MissingFTDCorp missingFTDData, MissingFTDCorp missingFTDData2) {
                    return missingFTDData.clientName.trim().compareTo(missingFTDData2.clientName.trim());
                }
            });

            rvMissing.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);

            // A plain tap does nothing in FTD mode; only the two long-press callbacks have
            // effects.
            ftdCorpAdapter = new FTDCorpAdapter(getActivity(), new FTDCorpAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTDCorp model) {

                }

                @Override
                public void onLongClickListener(int pos, MissingFTDCorp model) {

                    // Flips the row's highlight flag and redraws only that row. The flag lives on
                    // the model, so it is lost when the list is reloaded.
                    Log.e("onLong Level", model.level + " " + pos);
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }

                    ftdCorpAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTDCorp model) {

                    // Users for whom checkUserIsFromTop returns true get no dialog. For others, a
                    // row with an empty id is ignored, because the remarks endpoints are keyed by
                    // that id.
                    if (!AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                        if (!TextUtils.isEmpty(model.id)) {
                            // Both requests start together. The details answer may come before or
                            // after the dialog opens, which is why preselectSavedRemark is called
                            // from both sides.
                            getMissingRemarksDetails(model.id);
                            getRemarksCorp(model.clientName, model.id);
                        }
                    }
                }
            });
            rvMissing.setAdapter(ftdCorpAdapter);
            ftdCorpAdapter.setData(arrFTDCorp);

            rvMissing.setNestedScrollingEnabled(false);

        } else {
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }

    }


    //endregion

    //region getMTD/YTD

    private void getMTDYTDCorp() {

        // Loads the top-level (level 0) MTD or YTD rows. No date is sent; the period comes from
        // getTabSelection, and the result replaces the whole tree.
        showProgressDialog();

        Call<JsonElement> mtdYtdCall = RestClient.get().getMissing_MTD_YTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), financialYear);
        currentCall = mtdYtdCall;
        mtdYtdCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (call != currentCall)
                    return;
                try {
                    if (response.isSuccessful()) {

                        Log.e("getMTDYTDCorp", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // Replaced only once the body has parsed as JSON. Until then, the previous
                        // list object stays in the field.
                        arrMTDYTDCorp = new ArrayList<>();

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    // The same column-key rule as FTD: 13 priority codes give
                                    // lowercased code keys, and any other count uses the fixed
                                    // keys. Every key here, including "vertical", "caption",
                                    // "missingtype", "db" and "totalmkt", is required.
                                    if (arrPriorityFTD.size() == 13) {
                                        // Level 0 rows have an empty id and carry their vertical
                                        // in two places; the second copy is what the level-0 tap
                                        // handler sends as parentVertical.
                                        arrMTDYTDCorp.add(new MissingMTDYTDCorpData(0,
                                                "",
                                                object.getString("vertical"),
                                                object.getString("caption"),
                                                object.getString("missingtype"),
                                                object.getString(arrPriorityFTD.get(0).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(1).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(2).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(3).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(4).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(5).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(6).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(7).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(8).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(9).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(10).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(11).toLowerCase()),
                                                object.getString(arrPriorityFTD.get(12).toLowerCase()),
                                                object.getString("db"),
                                                object.getString("totalmkt"),
                                                R.color.level0,
                                                true, false, object.getString("vertical"), "", ""));
                                    } else {
                                        arrMTDYTDCorp.add(new MissingMTDYTDCorpData(0,
                                                "",
                                                object.getString("vertical"),
                                                object.getString("caption"),
                                                object.getString("missingtype"),
                                                object.getString("rp"),
                                                object.getString("nd"),
                                                object.getString("tt"),
                                                object.getString("dj"),
                                                object.getString("pk"),
                                                object.getString("hh"),
                                                object.getString("pr"),
                                                object.getString("gs"),
                                                object.getString("sn"),
                                                object.getString("lm"),
                                                object.getString("sk"),
                                                object.getString("nb"),
                                                object.getString("hb"),
                                                object.getString("db"),
                                                object.getString("totalmkt"),
                                                R.color.level0,
                                                true, false, object.getString("vertical"), "", ""));
                                    }
                                }

                                // Called only when data is non-empty. Because fetchData cleared
                                // the adapter, this call takes the creation branch, and index 0 is
                                // not used.
                                setMTDYTDAdapter(0);
                            }

                            // This check decides between the list and the error text, so an empty
                            // data array shows the error text without touching the adapter.
                            if (arrMTDYTDCorp.size() > 0) {
                                rvMissing.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                rvMissing.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvMissing.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvMissing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }

                    dismissProgressDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();

                    // A parse failure shows the error text but leaves any adapter already attached
                    // in place, since only visibility is changed.
                    arrMTDYTDCorp = new ArrayList<>();

                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (call != currentCall)
                    return;
                dismissProgressDialog();

                arrMTDYTDCorp = new ArrayList<>();

                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Has two modes. With no adapter yet, it builds one over arrMTDYTDCorp; otherwise it expands
     * the row at position by splicing that row's children in right after it.
     */
    private void setMTDYTDAdapter(int position) {

        if (missingCorpMTDYTDAdapter == null) {
            missingCorpMTDYTDAdapter = new MissingCorpMTDYTDAdapter(getActivity(), new MissingCorpMTDYTDAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingMTDYTDCorpData model) {

                    Log.e("Level", "" + model.level);

                    // Each level has its own drill-down request: 0 goes to client rows, 1 to state
                    // rows, and 2 to unit rows. Level 3 rows have no handler, so tapping them does
                    // nothing.
                    if (model.level == 0) {
                        getMTDYTDCorpVertical(model, pos);
                    } else if (model.level == 1) {
                        getMTDYTDCorpVerticalClient(model, pos);
                    } else if (model.level == 2) {
                        getMTDYTDCorpVerticalClientState(model, pos);
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingMTDYTDCorpData model) {

                    Log.e("onLong Level", model.level + " " + pos);

                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }

                    missingCorpMTDYTDAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onLongClickCompListener(int pos, MissingMTDYTDCorpData model) {

                    if (!AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                        // The remarks dialog opens only for level 1 rows, which are client rows
                        // with an id, and only in MTD; long presses in YTD or on other levels are
                        // ignored.
                        if (model.level == 1 && toggleSwitch.getCheckedPosition() == 1) {

                            getMissingRemarksDetails(model.id);
                            getRemarksCorp(model.Vertical, model.id);
                        }
                    }
                }
            });
            rvMissing.setAdapter(missingCorpMTDYTDAdapter);
            // Created once per load; later expansions reuse it through the else branch and its
            // notify calls.
            missingCorpMTDYTDAdapter.setData(arrMTDYTDCorp);

        } else {

            // Example: expanding the row at position 2, which has 3 children, in a list of 10
            // inserts the children at 3 to 5. The size becomes 13, then ranges of 8 rows from
            // index 5 and 11 rows from index 2 are refreshed.
            MissingMTDYTDCorpData model = arrMTDYTDCorp.get(position);

            arrMTDYTDCorp.addAll(position + 1, model.models);
            missingCorpMTDYTDAdapter.notifyItemRangeInserted(position + 1, model.models.size());
            missingCorpMTDYTDAdapter.notifyItemRangeChanged(model.models.size() + position, (arrMTDYTDCorp.size() - (model.models.size() + position)));
            missingCorpMTDYTDAdapter.notifyItemRangeChanged(position, arrMTDYTDCorp.size() - position);
            // The row is marked OPENED only after its children have been inserted.
            model.state = States.OPENED;

        }

    }

    /**
     * Fetches the client rows (level 1) under a level 0 vertical and splices them in below the
     * tapped row.
     */
    private void getMTDYTDCorpVertical(MissingMTDYTDCorpData model, int pos) {

        // One shared flag guards all three drill-down requests, so taps on any row are ignored
        // while one of them is pending. Each callback clears the flag before doing anything else.
        if (!isRequestCalled) {

            isRequestCalled = true;
            showProgressDialog();

            RestClient.get().getMissing_MTD_YTD_CorpVertical(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), financialYear, model.parentVertical).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {

                        // Cleared before the isAdded check, so a response that arrives after
                        // detaching does not leave later taps blocked.
                        isRequestCalled = false;

                        if (!isAdded()) {
                            dismissProgressDialog();
                            return;
                        }

                        if (response.isSuccessful()) {
                            Log.e("getMTDYTDCorpVertical", response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);

                                        if (arrPriorityFTD.size() == 13) {
                                            // Children are appended to the model at pos, so pos
                                            // must still be the tapped row's index in
                                            // arrMTDYTDCorp when the response arrives. The color
                                            // level1 and the parent vertical plus this row's
                                            // client id travel down to the next level's request.
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(1,
                                                    object.getString("id"),
                                                    object.getString("clientname"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString(arrPriorityFTD.get(0).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(1).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(2).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(3).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(4).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(5).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(6).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(7).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(8).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(9).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(10).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(11).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(12).toLowerCase()),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level1,
                                                    true, false, model.parentVertical, object.getString("clientid"), ""));
                                        } else {
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(1,
                                                    object.getString("id"),
                                                    object.getString("clientname"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString("rp"),
                                                    object.getString("nd"),
                                                    object.getString("tt"),
                                                    object.getString("dj"),
                                                    object.getString("pk"),
                                                    object.getString("hh"),
                                                    object.getString("pr"),
                                                    object.getString("gs"),
                                                    object.getString("sn"),
                                                    object.getString("lm"),
                                                    object.getString("sk"),
                                                    object.getString("nb"),
                                                    object.getString("hb"),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level1,
                                                    true, false, model.parentVertical, object.getString("clientid"), ""));
                                        }
                                    }

                                    // Runs only for a non-empty array. An empty result inserts
                                    // nothing and only closes the progress dialog.
                                    setMTDYTDAdapter(pos);
                                }

                            } else {
                                // An unsuccessful status shows the server's message text. If the
                                // message key is missing, this throws and the catch shows the
                                // generic Toast instead.
                                Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Fetches the state rows (level 2) for a client row, filtered by the vertical and client id
     * that the level 1 row carries.
     */
    private void getMTDYTDCorpVerticalClient(MissingMTDYTDCorpData model, int pos) {

        if (!isRequestCalled) {

            isRequestCalled = true;
            showProgressDialog();

            RestClient.get().getMissing_MTD_YTD_CorpVerticalClient(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), financialYear, model.parentVertical, model.parentClientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {

                        isRequestCalled = false;

                        if (!isAdded()) {
                            dismissProgressDialog();
                            return;
                        }

                        if (response.isSuccessful()) {
                            Log.e("VerticalClient", response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);

                                        if (arrPriorityFTD.size() == 13) {
                                            // Level 2 rows are labelled with p_state, and they
                                            // pass p_state on as the state the unit-level request
                                            // sends.
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(2,
                                                    "",
                                                    object.getString("p_state"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString(arrPriorityFTD.get(0).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(1).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(2).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(3).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(4).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(5).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(6).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(7).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(8).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(9).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(10).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(11).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(12).toLowerCase()),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level2,
                                                    true, false, model.parentVertical, model.parentClientId, object.getString("p_state")));
                                        } else {
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(2,
                                                    "",
                                                    object.getString("p_state"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString("rp"),
                                                    object.getString("nd"),
                                                    object.getString("tt"),
                                                    object.getString("dj"),
                                                    object.getString("pk"),
                                                    object.getString("hh"),
                                                    object.getString("pr"),
                                                    object.getString("gs"),
                                                    object.getString("sn"),
                                                    object.getString("lm"),
                                                    object.getString("sk"),
                                                    object.getString("nb"),
                                                    object.getString("hb"),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level2,
                                                    true, false, model.parentVertical, model.parentClientId, object.getString("p_state")));
                                        }
                                    }

                                    setMTDYTDAdapter(pos);
                                }

                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Fetches the unit rows (level 3) for a state row. It is the deepest level, so the rows it
     * builds carry empty parent fields.
     */
    private void getMTDYTDCorpVerticalClientState(MissingMTDYTDCorpData model, int pos) {

        if (!isRequestCalled) {

            isRequestCalled = true;
            showProgressDialog();

            RestClient.get().getMissing_MTD_YTD_CorpVerticalClientState(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), financialYear, model.parentVertical, model.parentClientId, model.parentState).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {

                        isRequestCalled = false;

                        if (!isAdded()) {
                            dismissProgressDialog();
                            return;
                        }

                        if (response.isSuccessful()) {
                            Log.e("VerticalClientState", response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);

                                        if (arrPriorityFTD.size() == 13) {
                                            // Labelled by p_unit, with color level3. Its first
                                            // flag is false, unlike the true passed for levels 0
                                            // to 2.
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(3,
                                                    "",
                                                    object.getString("p_unit"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString(arrPriorityFTD.get(0).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(1).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(2).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(3).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(4).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(5).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(6).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(7).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(8).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(9).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(10).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(11).toLowerCase()),
                                                    object.getString(arrPriorityFTD.get(12).toLowerCase()),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level3,
                                                    false, false, "", "", ""));
                                        } else {
                                            arrMTDYTDCorp.get(pos).models.add(new MissingMTDYTDCorpData(3,
                                                    "",
                                                    object.getString("p_unit"),
                                                    object.getString("caption"),
                                                    object.getString("missingtype"),
                                                    object.getString("rp"),
                                                    object.getString("nd"),
                                                    object.getString("tt"),
                                                    object.getString("dj"),
                                                    object.getString("pk"),
                                                    object.getString("hh"),
                                                    object.getString("pr"),
                                                    object.getString("gs"),
                                                    object.getString("sn"),
                                                    object.getString("lm"),
                                                    object.getString("sk"),
                                                    object.getString("nb"),
                                                    object.getString("hb"),
                                                    object.getString("db"),
                                                    object.getString("totalmkt"),
                                                    R.color.level3,
                                                    false, false, "", "", ""));
                                        }
                                    }

                                    setMTDYTDAdapter(pos);
                                }

                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    //endregion

    //region getRemarks

    private void getRemarksCorp(String clientName, String missingId) {

        // Loads the remark types for the dialog, then opens it. The placeholder that
        // addRemarksMessage adds becomes index 0 of the spinner.
        showProgressDialog();

        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    // Closed first so that the remarks dialog, opened below, is not covered by it.
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getRemarks", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // With a successful HTTP response but a status that is not success, no
                        // dialog opens and the long press has no visible effect.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            // The body is parsed a second time with Gson, into the typed bean that
                            // holds the remark list.
                            MissingRemarks missingRemarks = new Gson().fromJson(response.body().toString(), MissingRemarks.class);

                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                // The placeholder must be added before the server entries, because
                                // addRemarksMessage replaces the list and the submit check treats
                                // index 0 as "no choice".
                                addRemarksMessage(false);
                                arrRemarks.addAll(missingRemarks.getData());
                                showFeedbackDialogCorp(clientName, missingId);
                            } else {
                                addRemarksMessage(true);
                                showFeedbackDialogCorp(clientName, missingId);
                            }
                        }
                    } else {
                        // After an HTTP error the dialog still opens, with only the "No Remarks
                        // Found" placeholder, so submit cannot pass the selection check.
                        addRemarksMessage(true);
                        showFeedbackDialogCorp(clientName, missingId);
                    }

                } catch (Exception e) {
                    // A parse or Gson failure ends here without opening the dialog.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();

                // The placeholder list is rebuilt even when the fragment is detached, but the
                // dialog opens only while the fragment is attached.
                addRemarksMessage(true);
                if (!isAdded()) {
                    return;
                }
                showFeedbackDialogCorp(clientName, missingId);
            }
        });
    }

    /**
     * Resets arrRemarks to a single placeholder: "No Remarks Found" when isEmpty is true,
     * otherwise "Select Remarks", which the real entries then follow.
     */
    public void addRemarksMessage(boolean isEmpty) {

        arrRemarks = new ArrayList<>();
        MissingRemarks missingRemarks = new MissingRemarks();
        MissingRemarks.Data data = missingRemarks.new Data();
        // An id of "0" marks the placeholder; submit relies on its position being 0, not on this
        // id.
        data.setId("0");
        if (isEmpty) {
            data.setRemark_type("No Remarks Found");
        } else {
            data.setRemark_type("Select Remarks");
        }
        arrRemarks.add(data);
    }

    //endregion

    //endregion


    //region Button Action

    @OnClick({R.id.txtMissingDate})
    public void onClick(View view) {
        // Opens CalendarActivity when there is a network connection, with the next day as the
        // SelectedFromDate extra; the answer comes back through onActivityResult.
        if (view.getId() == R.id.txtMissingDate) {
            if (AppUtils.isNetworkConnected(getActivity())) {
                Intent i = new Intent(getActivity(), CalendarActivity.class).putExtra("type", "missing_date").putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS").putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                startActivityForResult(i, AppConstants.INTENT_MISSING_DATE_S);
            } else {
                AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code is accepted. A null Intent, or an empty or missing SelectedDate, leaves
        // the date and the list unchanged.
        if (requestCode == AppConstants.INTENT_MISSING_DATE_S && data != null) {

            String date = data.getStringExtra("SelectedDate");

            if (TextUtils.isEmpty(date)) return;

            // CalendarActivity returns the date in the API format, and it is converted to the
            // slash format that getFTDCorp sends.
            txtMissingDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));

            // Reloads the priority list and then the report for the current toggle position, using
            // the new date text.
            fetchData();

            // fetchData has only enqueued the priority request at this point, so hiding the views
            // here does not hide the new results, which arrive later.
            ftdCorpAdapter = null;

            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
        }
    }

    //endregion

    //region Popup Dialog

    private void showFeedbackDialogCorp(String clientName, String missingId) {

        // Opens a new dialog on each call. It shows the remark spinner over arrRemarks, a reason
        // field and the client name, and it submits against missingId.
        final Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background, centered gravity, 0.80 dim and full width set below come
        // from the code here, whatever R.style.CustomDialog sets.
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_missing_feedback_corp);
        // Not cancelable, so back presses and outside taps do nothing; only the close icon or a
        // successful submit dismisses it.
        dialogDate.setCancelable(false);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Stored in fields rather than locals, so that preselectSavedRemark can reach them from
        // the details callback as well as from the delayed runnable.
        edtReasonComp = dialogDate.findViewById(R.id.edtReasonComp);
        spnRemarksComp = dialogDate.findViewById(R.id.spnRemarksComp);
        TextView clientNameTitle = dialogDate.findViewById(R.id.txtClientName);
        clientNameTitle.setText(clientName);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        btnSubmit = dialogDate.findViewById(R.id.btnSubmit);

        // The spinner uses arrRemarks as it stands now. addRemarksMessage later assigns a new list
        // to the field instead of changing this one.
        ArrayAdapter<MissingRemarks.Data> remarksCompArrayAdapter = new ArrayAdapter<MissingRemarks.Data>(getActivity(), R.layout.itemview_spinner_14, arrRemarks);
        spnRemarksComp.setAdapter(remarksCompArrayAdapter);

        // The selection is applied 500 ms later because arrMissingRemarksDetails is filled by a
        // separate request started just before this dialog. If that request answers later, its
        // response applies the selection instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preselectSavedRemark();
            }
        }, 500);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button is disabled for 2000 ms after each press, so repeated quick taps do
                // not send the same remark twice.
                btnSubmit.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);

                // Checks run in this order: the list is empty, then the placeholder is selected,
                // then the reason is blank. Only the blank reason sets an error on the field
                // instead of showing a Toast.
                if (arrRemarks.size() == 0) {
                    Toast.makeText(getActivity(), "Select Remarks", Toast.LENGTH_SHORT).show();
                } else if (spnRemarksComp.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Select Remarks", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtReasonComp.getText().toString().trim())) {
                    edtReasonComp.setError("Enter reason");
                    edtReasonComp.requestFocus();
                } else {
                    // The remark type text of the chosen entry is sent, not its id, together with
                    // the trimmed reason.
                    submitMissingRemarks(dialogDate, missingId, arrRemarks.get(spnRemarksComp.getSelectedItemPosition()).getRemark_type(), edtReasonComp.getText().toString().trim());
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Prefills the dialog from the first saved remark. It does nothing until both the visible
     * spinner and the saved details exist, so it is harmless when called early or twice.
     */
    private void preselectSavedRemark() {
        // isShown is false until the dialog is on screen, which covers a details response that
        // arrives before showFeedbackDialogCorp has run.
        if (spnRemarksComp == null || !spnRemarksComp.isShown()) {
            return;
        }
        if (arrMissingRemarksDetails.size() > 0) {
            if (arrRemarks.size() > 0) {
                String remark_type = arrMissingRemarksDetails.get(0).getRemark_type();

                // The loop does not stop at the first match, so when two remark types match
                // case-insensitively, the later one ends up selected. An empty saved type selects
                // nothing.
                for (int i = 0; i < arrRemarks.size(); i++) {
                    if (!TextUtils.isEmpty(remark_type)) {
                        if (arrRemarks.get(i).getRemark_type().equalsIgnoreCase(remark_type)) {
                            spnRemarksComp.setSelection(i);
                        }
                    }
                }

                // Replaces any text already typed in the reason field, even when no remark type
                // matched.
                edtReasonComp.setText(arrMissingRemarksDetails.get(0).getRemark_content());
            }
        }
    }

    //endregion

    //region Progress dialog

    public void showProgressDialog() {
        // Creates and shows a new spinner dialog on every call without closing the old one. It is
        // cancelable, so the user can dismiss it while the request is still running.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * A null field or a dialog that is already hidden is ignored, so extra calls after a request
     * finishes do nothing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //endregion

    private void getMissingRemarksDetails(String missingId) {

        // The type comes from switchPosition, which matches the toggle because the listener
        // updates it on every change and both start at 0.
        String type = "";
        if (switchPosition == 0) {
            type = "FTD";
        } else if (switchPosition == 1) {
            type = "MTD";
        } else if (switchPosition == 2) {
            type = "YTD";
        }

        // Cleared at once, so a delayed preselect for this dialog cannot use the saved remark of a
        // previously pressed row.
        arrMissingRemarksDetails = new ArrayList<>();
        RestClient.get().getMissingCorpRemarksDetails(loginInfo.getUSER_ID(), missingId, type).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    // Cleared again when the response arrives. Without a successful status and
                    // non-empty data, the list stays empty and the dialog opens without a prefill.
                    arrMissingRemarksDetails = new ArrayList<>();

                    if (response.isSuccessful()) {

                        Log.e("CorpRemarksDetail", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MissingRemarksDetails missingRemarksDetails = new Gson().fromJson(response.body().toString(), MissingRemarksDetails.class);

                            if (missingRemarksDetails.getData() != null && missingRemarksDetails.getData().size() > 0) {
                                arrMissingRemarksDetails.addAll(missingRemarksDetails.getData());
                                // Covers a response that arrives after the 500 ms runnable; if the
                                // dialog is not showing yet, the runnable applies these details
                                // instead.
                                preselectSavedRemark();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed request leaves the details empty, so the dialog opens without a saved
                // selection.
                arrMissingRemarksDetails = new ArrayList<>();
            }
        });
    }

    /**
     * Sends the chosen remark and reason for missingId, using the type for the current toggle
     * position. The dialog stays open unless the server reports success.
     */
    private void submitMissingRemarks(final Dialog dialogDate, String missingId, String remarksComp1, String reasonComp1) {

        String type = "";
        if (switchPosition == 0) {
            type = "FTD";
        } else if (switchPosition == 1) {
            type = "MTD";
        } else if (switchPosition == 2) {
            type = "YTD";
        }

        showProgressDialog();

        // The type is fixed when the submit is sent; changing the toggle while the dialog is open
        // would change it, because switchPosition is read here.
        RestClient.get().submitMissingCorpRemarks(loginInfo.getUSER_ID(), missingId, type, remarksComp1, reasonComp1).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("submitMissingRemarks", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // Only a success status closes the dialog; otherwise the user can
                            // correct the input and press submit again.
                            if (dialogDate.isShowing()) {
                                dialogDate.dismiss();
                            }
                        }

                        // The server's message is shown for both success and failure statuses; if
                        // the message key is missing, this throws and the catch only logs it.
                        Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure after a successful HTTP response shows no message and leaves
                    // the dialog open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The progress dialog is closed even when detached, but the Toast is skipped
                // because it needs the activity.
                dismissProgressDialog();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
