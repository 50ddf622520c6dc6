/*
 * Shows a report screen with a navigation drawer. The user picks a state, a year, a period and one
 * of two report types on a toggle, then the screen fetches and lists rows from the server.
 * onCreate loads the state list and preselects the logged-in user's state. The search icon runs
 * fetchData, which calls getIRSCategory; that rebuilds the competitor column headers and arrReport
 * and hands the list to setReportAdapter. In the first toggle mode, a tap on a top-level row calls
 * getIRSSubCategory, and setReportAdapter inserts its results below that row. arrReport,
 * irsReportStateAdapter, selectedState and the toggle position are shared across these calls, and
 * the adapter field must be null before a fresh list is shown.
 */
package com.pririno.sales.irs_report;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.GlobalState;
import com.pririno.sales.bean.IRSReportStateData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.CustomLinearLayoutManager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRSReportStateActivity extends NavigationDrawer {

    @BindView(R.id.rvReport)
    RecyclerView rvReport;
    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Its state decides what setReportAdapter does: null means build a new adapter over arrReport,
     * and non-null means expand the row at the given position. fetchData sets it to null before
     * each new load.
     */
    IRSReportStateAdapter irsReportStateAdapter;
    /**
     * Holds the rows on screen: top-level rows from getIRSCategory, plus a total row in the second
     * mode, with expanded sub rows inserted right after their parent. Each category response
     * replaces it with a new list.
     */
    ArrayList<IRSReportStateData> arrReport = new ArrayList<>();
    /**
     * True while a sub-category request is in flight. Taps on other rows are dropped until the
     * response or failure handler clears it.
     */
    boolean isRequestCalled = false;

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    @BindView(R.id.llRoot)
    View llRoot;
    /**
     * Read once in setLayout from sharedObjects. It fills the drawer header and gives the state
     * that getStateList preselects; it may be null, and every use checks for that.
     */
    private Login.Data loginInfo;
    CircularImageView imgUser;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtAppTitle, txtToolbarUserName;
    ImageView imgGlobalLanguage, imgGlobalSearch;
    Toolbar toolbar;
    /**
     * Created in setLayout. setUserProfile, onStart and onStop all depend on it, so setLayout has
     * to run before any of them.
     */
    private SharedObjects sharedObjects;
    @BindView(R.id.txtState)
    TextView txtState;
    /**
     * Its display name is sent with both the category and sub-category requests. It is set either
     * by picking a row in the state dialog or by matching the login state in getStateList, and
     * fetchData refuses to load while it is null.
     */
    private GlobalState.Data selectedState;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.spnYear)
    Spinner spnYear;
    @BindView(R.id.spnMonth)
    Spinner spnMonth;

    /**
     * showStateSearchDialog builds a new dialog on every call. rvClient and txtClientError always
     * point into the latest dialog, and setStateAdapter writes to them, so setStateAdapter is only
     * called while such a dialog exists.
     */
    Dialog dialogStateSearch;
    RecyclerView rvClient;
    TextView txtClientError;
    private StateAdapter stateAdapter;
    /**
     * The sorted server list without the names that checkStates excludes. It stays empty until
     * getStateList succeeds, and while it is empty the dialog shows its error text instead of a
     * list.
     */
    ArrayList<GlobalState.Data> arrStates = new ArrayList<>();
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;

    /**
     * Each competitor column has value, lead and lead % header texts plus the layouts holding
     * them. getIRSCategory hides all three layouts when the server names that competitor NA.
     */
    @BindView(R.id.txtComp1)
    TextView txtComp1;
    @BindView(R.id.txtComp2)
    TextView txtComp2;
    @BindView(R.id.txtComp3)
    TextView txtComp3;
    @BindView(R.id.txtComp4)
    TextView txtComp4;
    @BindView(R.id.txtDB)
    TextView txtDB;
    @BindView(R.id.llComp1)
    LinearLayout llComp1;
    @BindView(R.id.llComp2)
    LinearLayout llComp2;
    @BindView(R.id.llComp3)
    LinearLayout llComp3;
    @BindView(R.id.llComp4)
    LinearLayout llComp4;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.txtComp1Lead)
    TextView txtComp1Lead;
    @BindView(R.id.txtComp2Lead)
    TextView txtComp2Lead;
    @BindView(R.id.txtComp3Lead)
    TextView txtComp3Lead;
    @BindView(R.id.txtComp4Lead)
    TextView txtComp4Lead;

    @BindView(R.id.txtComp1LeadPer)
    TextView txtComp1LeadPer;
    @BindView(R.id.txtComp2LeadPer)
    TextView txtComp2LeadPer;
    @BindView(R.id.txtComp3LeadPer)
    TextView txtComp3LeadPer;
    @BindView(R.id.txtComp4LeadPer)
    TextView txtComp4LeadPer;

    @BindView(R.id.llComp1Lead)
    LinearLayout llComp1Lead;
    @BindView(R.id.llComp2Lead)
    LinearLayout llComp2Lead;
    @BindView(R.id.llComp3Lead)
    LinearLayout llComp3Lead;
    @BindView(R.id.llComp4Lead)
    LinearLayout llComp4Lead;
    @BindView(R.id.llComp1LeadPer)
    LinearLayout llComp1LeadPer;
    @BindView(R.id.llComp2LeadPer)
    LinearLayout llComp2LeadPer;
    @BindView(R.id.llComp3LeadPer)
    LinearLayout llComp3LeadPer;
    @BindView(R.id.llComp4LeadPer)
    LinearLayout llComp4LeadPer;
    /**
     * Backing lists for the two spinners; setMonthAdapter rebuilds arrMonth on every mode change.
     */
    ArrayList<String> arrYear, arrMonth;
    private ArrayAdapter adapterYear, adapterMonth;
    /**
     * prevToPrevFinancialYear is the only concrete year in the year spinner, listed after All
     * Year.
     */
    String prevToPrevFinancialYear, financialYear;

    /**
     * Applies the saved locale to the base context first, then wraps the result with ViewPump.
     * Resources therefore load in the chosen language, and ViewPump's inflation hooks act on this
     * activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * The order of the setup calls matters. setLayout creates sharedObjects, finds the header
     * image and reads loginInfo, and setUserProfile and getStateList use all three. The toggle is
     * set to position 0 before setMonthAdapter, which reads that position to choose its entries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irs_report_state);
        setLayout();
        // Binds the annotated views. The slide listener set up in setLayout touches llRoot only
        // when the drawer actually moves, which is after this bind, so calling setLayout first
        // does not leave it with an unbound view.
        ButterKnife.bind(this);
        setUserProfile();

        // Integer.parseInt throws if the stored financial year is not a plain integer, and that
        // would stop onCreate here. The value computed is the single year the year spinner offers
        // besides All Year.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1);
        financialYear = (SharedObjects.getFinancialYear());

        // Position 0 is the default mode: its requests carry type IRS, and its headers show
        // figures in thousands under a Description column.
        toggleSwitch.setCheckedPosition(0);
        txtTitle.setText("Description");
        setYearAdapter();
        setMonthAdapter();

        // On every mode change the headers go back to generic Comp labels until the next fetch
        // renames them from the server. The period list is rebuilt for the new mode, and the old
        // rows and error text are hidden so results from the other mode are not left on screen.
        // The adapter itself is only discarded on the next fetchData.
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // Both spinners return to their All entries, which getIRSCategory sends as 0. The
                // month adapter rebuilt below also starts at its first entry.
                spnMonth.setSelection(0);
                spnYear.setSelection(0);

                txtComp1LeadPer.setText("DB Lead\nComp1 (%)");
                txtComp2LeadPer.setText("DB Lead\nComp2 (%)");
                txtComp3LeadPer.setText("DB Lead\nComp3 (%)");
                txtComp4LeadPer.setText("DB Lead\nComp4 (%)");
                // Mode 0 shows values in thousands, hence the (000's) suffix and the Description
                // title. Mode 1 shows plain figures per Center.
                if (position == 0) {
                    txtTitle.setText("Description");
                    txtComp1Lead.setText("DB Lead\nComp1 (000's)");
                    txtComp2Lead.setText("DB Lead\nComp2 (000's)");
                    txtComp3Lead.setText("DB Lead\nComp3 (000's)");
                    txtComp4Lead.setText("DB Lead\nComp4 (000's)");
                    txtDB.setText("DB (000's)");
                } else {
                    txtTitle.setText("Center");
                    txtComp1Lead.setText("DB Lead\nComp1");
                    txtComp2Lead.setText("DB Lead\nComp2");
                    txtComp3Lead.setText("DB Lead\nComp3");
                    txtComp4Lead.setText("DB Lead\nComp4");
                    txtDB.setText("DB");
                }
                setMonthAdapter();

                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });

        // The state list is needed before any report can be fetched. Without a connection only an
        // alert appears, and nothing calls getStateList again while this activity lives, so the
        // picker stays empty.
        if (SharedObjects.isNetworkConnected(IRSReportStateActivity.this)) {
            getStateList();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), IRSReportStateActivity.this);
        }
    }

    /**
     * Index 0 (All Year) is sent to the server as 0. Index 1 sends the prevToPrevFinancialYear
     * text unchanged.
     */
    private void setYearAdapter() {
        arrYear = new ArrayList<>();
        arrYear.add("All Year");
        arrYear.add(prevToPrevFinancialYear);
        adapterYear = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrYear);
        spnYear.setAdapter(adapterYear);
    }

    /**
     * Builds the period choices for the current toggle mode: mode 0 offers All Month and Q4, and
     * mode 1 offers All Month, H2 and H1. Index 0 is sent as 0 and any other entry by its label,
     * so choosing H1 in mode 1 sends "H1". Replacing the adapter also resets the selection to All
     * Month.
     */
    private void setMonthAdapter() {

        arrMonth = new ArrayList<>();

        arrMonth.add("All Month");
        if (toggleSwitch.getCheckedPosition().intValue() == 0) {
            arrMonth.add("Q4");
        } else {
            arrMonth.add("H2");
            arrMonth.add("H1");
        }

        adapterMonth = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrMonth);
        spnMonth.setAdapter(adapterMonth);
    }

    /**
     * A state counts as chosen only when the label no longer shows the select_state text and
     * selectedState is set. If either check fails, the same toast appears and no request is made.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(IRSReportStateActivity.this)) {
            if (txtState.getText().toString().equalsIgnoreCase(getString(R.string.select_state))) {
                Toast.makeText(this, getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectedState == null) {
                Toast.makeText(this, getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                return;
            }

            // Clearing the adapter makes setReportAdapter build a fresh adapter for the new
            // result. Without it, setReportAdapter would take its expand-row path instead.
            irsReportStateAdapter = null;
            // The actual request; its response decides whether the list or the error text is
            // shown.
            getIRSCategory();

        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), IRSReportStateActivity.this);
        }
    }

    /**
     * Loads the states, sorts them by trimmed display name, drops the excluded names and
     * preselects the entry matching the login state. progressBarState is visible only while the
     * call is running.
     */
    private void getStateList() {
        progressBarState.setVisibility(View.VISIBLE);
        RestClient.get().getStateList().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarState.setVisibility(View.GONE);
                    // arrStates is reset before the status check. If the call fails, the status is
                    // not success or parsing throws, the list stays empty and the picker shows its
                    // error text.
                    arrStates = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getStateList", "" + response.body().toString());
                        // The body is parsed into a JSONObject only to read the status field. The
                        // same text is then parsed a second time by Gson into GlobalState.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            GlobalState bean = new Gson().fromJson(response.body().toString(), GlobalState.class);

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // String.compareTo is case-sensitive, so names in lowercase sort
                                // after every uppercase name. Trimming keeps leading spaces from
                                // moving a name to the top.
                                Collections.sort(bean.getData(), new Comparator<GlobalState.Data>() {
                                    @Override
                                    public int compare(GlobalState.Data o1, GlobalState.Data o2) {
                                        return o1.getDisplayName().trim().compareTo(o2.getDisplayName().trim());
                                    }
                                });

                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if (!checkStates(bean.getData().get(i).getDisplayName())) {
                                        arrStates.add(bean.getData().get(i));
                                    }
                                }
                                // The match ignores letter case. The loop does not stop at the
                                // first hit, so if several states match, the last one in sorted
                                // order ends up in the label and in selectedState.
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSTATE()) && arrStates.size() > 0) {
                                    for (int i = 0; i < arrStates.size(); i++) {
                                        if (loginInfo.getSTATE().equalsIgnoreCase(arrStates.get(i).getDisplayName())) {
                                            txtState.setText(arrStates.get(i).getDisplayName());
                                            selectedState = arrStates.get(i);
                                        }
                                    }
                                }

                                // Covers the case where the user opened the picker before this
                                // response arrived: the open dialog gets its list now. Otherwise
                                // setStateAdapter runs the next time the dialog opens.
                                if (dialogStateSearch != null) {
                                    if (dialogStateSearch.isShowing()) {
                                        setStateAdapter();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(IRSReportStateActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, with no toast. progressBarState was already
                    // hidden at the start of onResponse.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure empties the list, so the picker shows its error text, and a
                // generic toast appears.
                progressBarState.setVisibility(View.GONE);
                arrStates = new ArrayList<>();
                Toast.makeText(IRSReportStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true for names to leave out of the state list: CORPORATE, ORISSA and HIMACHAL
     * PRADESH, in any letter case. A null or empty name returns false, so it is kept.
     */
    public boolean checkStates(String stateName) {
        if (!TextUtils.isEmpty(stateName)) {
            if (stateName.equalsIgnoreCase("CORPORATE")) {
                return true;
            }
            if (stateName.equalsIgnoreCase("ORISSA")) {
                return true;
            }
            if (stateName.equalsIgnoreCase("HIMACHAL PRADESH")) {
                return true;
            }

            return false;
        }
        return false;
    }

    /**
     * Maps the toggle position to the report type sent with getIRSCategory: 0 gives IRS, 1 gives
     * ABC, and any other position gives an empty string.
     */
    public String getType() {
        if (toggleSwitch.getCheckedPosition().intValue() == 0) {
            return "IRS";
        } else if (toggleSwitch.getCheckedPosition().intValue() == 1) {
            return "ABC";
        } else {
            return "";
        }
    }

    /**
     * Fetches the top-level report for selectedState, the chosen year and period and getType(),
     * then rebuilds the headers and arrReport from the reply. It relies on fetchData having
     * checked selectedState; with a null state it throws before any request is sent.
     */
    private void getIRSCategory() {
        showProgressDialog();
        String selectedMonth;
        String selectedYear;

        // An All entry at index 0 becomes "0", and any other entry is sent by its label; for
        // example, Q4 in mode 0 is sent as "Q4".
        if (spnMonth.getSelectedItemPosition() == 0) {
            selectedMonth = "0";
        } else {
            selectedMonth = spnMonth.getSelectedItem().toString();
        }

        if (spnYear.getSelectedItemPosition() == 0) {
            selectedYear = "0";
        } else {
            selectedYear = spnYear.getSelectedItem().toString();
        }

        // The progress dialog shown above is closed at the start of both onResponse and onFailure.
        RestClient.get().getIRSCategory(selectedState.getDisplayName(), selectedYear, selectedMonth, getType()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("IRSCategory", "" + response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // A new list is made before anything else is parsed, so the visibility
                        // check further down counts only rows from this response.
                        arrReport = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // Rows are read only when data is a JSON object holding a comp object
                            // and an inner data array. Any other shape adds no rows, so the error
                            // text appears.
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                JSONObject data = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                // getJSONObject and getString throw JSONException when a key is
                                // missing. That ends parsing in the catch block, which shows a
                                // toast and the error text.
                                JSONObject compObject = data.getJSONObject("comp");
                                // Each flag records whether a competitor column is visible. It is
                                // passed into every row so the row's cells can follow the same
                                // visibility as the headers.
                                boolean isShowComp1 = false, isShowComp2 = false, isShowComp3 = false, isShowComp4 = false;

                                // A competitor named NA hides its three header cells (value, lead
                                // and lead %). Any other name shows them and becomes the header
                                // text, with (000's) added in mode 0; for example, a name X in
                                // mode 0 gives the lead header "DB Lead\nX (000's)". The % header
                                // always ends in (%).
                                if (compObject.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                    llComp1.setVisibility(View.GONE);
                                    llComp1Lead.setVisibility(View.GONE);
                                    llComp1LeadPer.setVisibility(View.GONE);
                                    isShowComp1 = false;
                                } else {
                                    llComp1.setVisibility(View.VISIBLE);
                                    llComp1Lead.setVisibility(View.VISIBLE);
                                    llComp1LeadPer.setVisibility(View.VISIBLE);
                                    isShowComp1 = true;
                                    if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                        txtComp1.setText(compObject.getString("COMP1_NAME") + " (000's)");
                                        txtComp1Lead.setText("DB Lead\n" + compObject.getString("COMP1_NAME") + " (000's)");
                                    } else {
                                        txtComp1.setText(compObject.getString("COMP1_NAME"));
                                        txtComp1Lead.setText("DB Lead\n" + compObject.getString("COMP1_NAME"));
                                    }
                                    txtComp1LeadPer.setText("DB Lead\n" + compObject.getString("COMP1_NAME") + " (%)");
                                }

                                // Same rule as the first competitor, applied to COMP2_NAME and the
                                // second column set.
                                if (compObject.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                    llComp2.setVisibility(View.GONE);
                                    llComp2Lead.setVisibility(View.GONE);
                                    llComp2LeadPer.setVisibility(View.GONE);
                                    isShowComp2 = false;
                                } else {
                                    llComp2.setVisibility(View.VISIBLE);
                                    llComp2Lead.setVisibility(View.VISIBLE);
                                    llComp2LeadPer.setVisibility(View.VISIBLE);
                                    isShowComp2 = true;
                                    if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                        txtComp2.setText(compObject.getString("COMP2_NAME") + " (000's)");
                                        txtComp2Lead.setText("DB Lead\n" + compObject.getString("COMP2_NAME") + " (000's)");
                                    } else {
                                        txtComp2.setText(compObject.getString("COMP2_NAME"));
                                        txtComp2Lead.setText("DB Lead\n" + compObject.getString("COMP2_NAME"));
                                    }
                                    txtComp2LeadPer.setText("DB Lead\n" + compObject.getString("COMP2_NAME") + " (%)");
                                }

                                // Same rule, applied to COMP3_NAME and the third column set.
                                if (compObject.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                    llComp3.setVisibility(View.GONE);
                                    llComp3Lead.setVisibility(View.GONE);
                                    llComp3LeadPer.setVisibility(View.GONE);
                                    isShowComp3 = false;
                                } else {
                                    llComp3.setVisibility(View.VISIBLE);
                                    llComp3Lead.setVisibility(View.VISIBLE);
                                    llComp3LeadPer.setVisibility(View.VISIBLE);
                                    isShowComp3 = true;

                                    if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                        txtComp3.setText(compObject.getString("COMP3_NAME") + " (000's)");
                                        txtComp3Lead.setText("DB Lead\n" + compObject.getString("COMP3_NAME") + " (000's)");
                                    } else {
                                        txtComp3.setText(compObject.getString("COMP3_NAME"));
                                        txtComp3Lead.setText("DB Lead\n" + compObject.getString("COMP3_NAME"));
                                    }
                                    txtComp3LeadPer.setText("DB Lead\n" + compObject.getString("COMP3_NAME") + " (%)");
                                }

                                // Same rule, applied to COMP4_NAME and the fourth column set.
                                if (compObject.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                    llComp4.setVisibility(View.GONE);
                                    llComp4Lead.setVisibility(View.GONE);
                                    llComp4LeadPer.setVisibility(View.GONE);
                                    isShowComp4 = false;
                                } else {
                                    llComp4.setVisibility(View.VISIBLE);
                                    llComp4Lead.setVisibility(View.VISIBLE);
                                    llComp4LeadPer.setVisibility(View.VISIBLE);
                                    isShowComp4 = true;

                                    if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                        txtComp4.setText(compObject.getString("COMP4_NAME") + " (000's)");
                                        txtComp4Lead.setText("DB Lead\n" + compObject.getString("COMP4_NAME") + " (000's)");
                                    } else {
                                        txtComp4.setText(compObject.getString("COMP4_NAME"));
                                        txtComp4Lead.setText("DB Lead\n" + compObject.getString("COMP4_NAME"));
                                    }
                                    txtComp4LeadPer.setText("DB Lead\n" + compObject.getString("COMP4_NAME") + " (%)");
                                }

                                // When the inner array is empty, no rows are added and
                                // setReportAdapter is not called, so the list stays hidden and the
                                // error text appears.
                                if (data.has(AppConstants.ResponseStatus.data) && data.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                    JSONArray jsonArrayData = data.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArrayData.length() > 0) {

                                        // Running sums used only in mode 1. The grandTotal values
                                        // add up the db and c1 to c4 figures. The positive and
                                        // negative diff sums split each competitor's comp_diff
                                        // values by sign. All of them feed only the total row
                                        // built after the last row.
                                        double grandTotalDb = 0;
                                        double grandTotalComp1Db = 0;
                                        double grandTotalComp2Db = 0;
                                        double grandTotalComp3Db = 0;
                                        double grandTotalComp4Db = 0;

                                        double positiveDiff1 = 0;
                                        double negativeDiff1 = 0;
                                        double positiveDiff2 = 0;
                                        double negativeDiff2 = 0;
                                        double positiveDiff3 = 0;
                                        double negativeDiff3 = 0;
                                        double positiveDiff4 = 0;
                                        double negativeDiff4 = 0;

                                        // catOrder is 1 for every row in mode 0 and 0 in mode 1;
                                        // the total row is always built with 0.
                                        int catOrder = 1;
                                        if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                            catOrder = 1;
                                        } else {
                                            catOrder = 0;
                                        }

                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonOb = jsonArrayData.getJSONObject(i);

                                            // Mode 0 rows carry only type and Category. Every
                                            // figure field is an empty string, and this branch
                                            // builds no sums, sort or total row.
                                            if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                                                String category = "";
                                                // The text "null" is treated the same as an empty
                                                // value, so such a row gets an empty label rather
                                                // than the word null.
                                                if (!TextUtils.isEmpty(jsonOb.getString("Category")) && !jsonOb.getString("Category").equalsIgnoreCase("null")) {
                                                    category = jsonOb.getString("Category");
                                                }

                                                arrReport.add(new IRSReportStateData(
                                                        0,
                                                        jsonOb.getString("type"),
                                                        category,
                                                        "",
                                                        "",
                                                        isShowComp1,
                                                        "",
                                                        isShowComp2,
                                                        "",
                                                        isShowComp3,
                                                        "",
                                                        isShowComp4,
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        R.color.level0,
                                                        catOrder, false));

                                            } else {

                                                // In mode 1 the label comes from center, with the
                                                // same handling of empty or "null" text. The figures
                                                // are stored exactly as the server's strings,
                                                // without formatting.
                                                String center = "";
                                                if (!TextUtils.isEmpty(jsonOb.getString("center")) && !jsonOb.getString("center").equalsIgnoreCase("null")) {
                                                    center = jsonOb.getString("center");
                                                }

                                                arrReport.add(new IRSReportStateData(
                                                        0,
                                                        jsonOb.getString("type"),
                                                        center,
                                                        jsonOb.getString("db"),
                                                        jsonOb.getString("c1"),
                                                        isShowComp1,
                                                        jsonOb.getString("c2"),
                                                        isShowComp2,
                                                        jsonOb.getString("c3"),
                                                        isShowComp3,
                                                        jsonOb.getString("c4"),
                                                        isShowComp4,
                                                        jsonOb.getString("comp_diff"),
                                                        jsonOb.getString("diff_per"),
                                                        jsonOb.getString("comp_diff2"),
                                                        jsonOb.getString("diff_per2"),
                                                        jsonOb.getString("comp_diff3"),
                                                        jsonOb.getString("diff_per3"),
                                                        jsonOb.getString("comp_diff4"),
                                                        jsonOb.getString("diff_per4"),
                                                        R.color.level0,
                                                        catOrder, false));

                                                // Double.parseDouble throws on any non-numeric text
                                                // other than these two skipped cases. The catch
                                                // below would then end parsing and show the error
                                                // text.
                                                if (!TextUtils.isEmpty(jsonOb.getString("db")) && !jsonOb.getString("db").equalsIgnoreCase("null"))
                                                    grandTotalDb = grandTotalDb + Double.parseDouble(jsonOb.getString("db"));
                                                if (!TextUtils.isEmpty(jsonOb.getString("c1")) && !jsonOb.getString("c1").equalsIgnoreCase("null"))
                                                    grandTotalComp1Db = grandTotalComp1Db + Double.parseDouble(jsonOb.getString("c1"));
                                                if (!TextUtils.isEmpty(jsonOb.getString("c2")) && !jsonOb.getString("c2").equalsIgnoreCase("null"))
                                                    grandTotalComp2Db = grandTotalComp2Db + Double.parseDouble(jsonOb.getString("c2"));
                                                if (!TextUtils.isEmpty(jsonOb.getString("c3")) && !jsonOb.getString("c3").equalsIgnoreCase("null"))
                                                    grandTotalComp3Db = grandTotalComp3Db + Double.parseDouble(jsonOb.getString("c3"));
                                                if (!TextUtils.isEmpty(jsonOb.getString("c4")) && !jsonOb.getString("c4").equalsIgnoreCase("null"))
                                                    grandTotalComp4Db = grandTotalComp4Db + Double.parseDouble(jsonOb.getString("c4"));

                                                // Each diff defaults to 0 when missing, and a zero
                                                // diff goes into neither sum. For example, diffs of
                                                // 30, -10 and 0 give a positive sum of 30, a
                                                // negative sum of -10 and, later, a totalDiff1 of
                                                // 20.
                                                double diff1 = 0, diff2 = 0, diff3 = 0, diff4 = 0;
                                                if (!TextUtils.isEmpty(jsonOb.getString("comp_diff")) && !jsonOb.getString("comp_diff").equalsIgnoreCase("null"))
                                                    diff1 = Double.parseDouble(jsonOb.getString("comp_diff"));

                                                if (diff1 > 0) {
                                                    positiveDiff1 = positiveDiff1 + diff1;
                                                } else if (diff1 < 0) {
                                                    negativeDiff1 = negativeDiff1 + diff1;
                                                }

                                                if (!TextUtils.isEmpty(jsonOb.getString("comp_diff2")) && !jsonOb.getString("comp_diff2").equalsIgnoreCase("null"))
                                                    diff2 = Double.parseDouble(jsonOb.getString("comp_diff2"));

                                                if (diff2 > 0) {
                                                    positiveDiff2 = positiveDiff2 + diff2;
                                                } else if (diff2 < 0) {
                                                    negativeDiff2 = negativeDiff2 + diff2;
                                                }

                                                if (!TextUtils.isEmpty(jsonOb.getString("comp_diff3")) && !jsonOb.getString("comp_diff3").equalsIgnoreCase("null"))
                                                    diff3 = Double.parseDouble(jsonOb.getString("comp_diff3"));

                                                if (diff3 > 0) {
                                                    positiveDiff3 = positiveDiff3 + diff3;
                                                } else if (diff3 < 0) {
                                                    negativeDiff3 = negativeDiff3 + diff3;
                                                }

                                                if (!TextUtils.isEmpty(jsonOb.getString("comp_diff4")) && !jsonOb.getString("comp_diff4").equalsIgnoreCase("null"))
                                                    diff4 = Double.parseDouble(jsonOb.getString("comp_diff4"));

                                                if (diff4 > 0) {
                                                    positiveDiff4 = positiveDiff4 + diff4;
                                                } else if (diff4 < 0) {
                                                    negativeDiff4 = negativeDiff4 + diff4;
                                                }

                                                // After the last row, sort the rows and append the total row
                                                if (i == jsonArrayData.length() - 1) {
                                                    // Adding the two signed sums back together gives the
                                                    // plain sum of all diffs for that competitor.
                                                    double totalDiff1 = negativeDiff1 + positiveDiff1;
                                                    double totalDiff2 = negativeDiff2 + positiveDiff2;
                                                    double totalDiff3 = negativeDiff3 + positiveDiff3;
                                                    double totalDiff4 = negativeDiff4 + positiveDiff4;

                                                    double calPercentage1 = 0, calPercentage2 = 0, calPercentage3 = 0, calPercentage4 = 0;
                                                    // The percentage is the total diff divided by the
                                                    // competitor's grand total; for example, 50 over 200
                                                    // gives 25. When either number is zero or negative,
                                                    // the field is set to 100 instead, which also means
                                                    // the division never runs with a zero total.
                                                    if (totalDiff1 > 0 && grandTotalComp1Db > 0) {
                                                        calPercentage1 = 100 * (totalDiff1 / grandTotalComp1Db);
                                                    } else {
                                                        calPercentage1 = 100;
                                                    }

                                                    if (totalDiff2 > 0 && grandTotalComp2Db > 0) {
                                                        calPercentage2 = 100 * (totalDiff2 / grandTotalComp2Db);
                                                    } else {
                                                        calPercentage2 = 100;
                                                    }

                                                    if (totalDiff3 > 0 && grandTotalComp3Db > 0) {
                                                        calPercentage3 = 100 * (totalDiff3 / grandTotalComp3Db);
                                                    } else {
                                                        calPercentage3 = 100;
                                                    }

                                                    if (totalDiff4 > 0 && grandTotalComp4Db > 0) {
                                                        calPercentage4 = 100 * (totalDiff4 / grandTotalComp4Db);
                                                    } else {
                                                        calPercentage4 = 100;
                                                    }

                                                    // The sort runs before the total row is appended, so
                                                    // TOTAL always stays last whatever its label is. It
                                                    // orders rows by their trimmed Category using
                                                    // case-sensitive String.compareTo.
                                                    Collections.sort(arrReport, new Comparator<IRSReportStateData>() {
                                                        @Override
                                                        public int compare(IRSReportStateData o1, IRSReportStateData o2) {
                                                            return o1.Category.trim().compareTo(o2.Category.trim());
                                                        }
                                                    });

                                                    // The total row is typed ABC and uses the total
                                                    // colour instead of level0. Each sum and percentage
                                                    // goes through convertValuesWithoutDec, while
                                                    // ordinary rows keep the server's text.
                                                    arrReport.add(new IRSReportStateData(
                                                            0,
                                                            "ABC",
                                                            AppConstants.TOTAL,
                                                            AppConstants.convertValuesWithoutDec("" + grandTotalDb),
                                                            AppConstants.convertValuesWithoutDec("" + grandTotalComp1Db),
                                                            isShowComp1,
                                                            AppConstants.convertValuesWithoutDec("" + grandTotalComp2Db),
                                                            isShowComp2,
                                                            AppConstants.convertValuesWithoutDec("" + grandTotalComp3Db),
                                                            isShowComp3,
                                                            AppConstants.convertValuesWithoutDec("" + grandTotalComp4Db),
                                                            isShowComp4,
                                                            AppConstants.convertValuesWithoutDec("" + totalDiff1),
                                                            AppConstants.convertValuesWithoutDec("" + calPercentage1),
                                                            AppConstants.convertValuesWithoutDec("" + totalDiff2),
                                                            AppConstants.convertValuesWithoutDec("" + calPercentage2),
                                                            AppConstants.convertValuesWithoutDec("" + totalDiff3),
                                                            AppConstants.convertValuesWithoutDec("" + calPercentage3),
                                                            AppConstants.convertValuesWithoutDec("" + totalDiff4),
                                                            AppConstants.convertValuesWithoutDec("" + calPercentage4),
                                                            R.color.total,
                                                            0,
                                                            false));
                                                }
                                            }
                                        }

                                        // fetchData has already cleared irsReportStateAdapter, so
                                        // the 0 passed here is ignored and a new adapter is built
                                        // over arrReport.
                                        setReportAdapter(0);
                                    }
                                }
                            }

                            // Visibility is decided only after parsing: if there are rows, the
                            // list is shown; otherwise the error text is.
                            if (arrReport.size() > 0) {
                                rvReport.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                rvReport.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A status other than success shows the error text without any toast.
                            rvReport.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvReport.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any JSON, parse or number error ends up here. The user gets a toast and the
                    // error text, and any rows parsed before the error are not shown.
                    e.printStackTrace();
                    Toast.makeText(IRSReportStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    rvReport.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the progress dialog closes and the list is hidden behind
                // the error text.
                dismissProgressDialog();
                Toast.makeText(IRSReportStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Chooses between two paths based on whether irsReportStateAdapter is null. If it is null, it
     * builds an adapter with click handlers, attaches it and gives it arrReport, and pos is not
     * used. If not, it expands the row at pos by inserting that row's collected sub rows right
     * after it and marking the row OPENED.
     */
    private void setReportAdapter(int pos) {
        if (irsReportStateAdapter == null) {
            irsReportStateAdapter = new IRSReportStateAdapter(IRSReportStateActivity.this, new IRSReportStateAdapter.OnStateClickListener() {
                // Only top-level rows that are not yet opened, and only in mode 0, request sub
                // categories. Taps on sub rows, opened rows or any row in mode 1 do nothing beyond
                // the log line.
                @Override
                public void onStateClickListener(int pos, IRSReportStateData states) {
                    Log.e("Level", "" + states.level);
                    if (states.level == 0 && states.state != States.OPENED) {
                        if (toggleSwitch.getCheckedPosition().intValue() == 0) {
                            getIRSSubCategory(states, pos);
                        }
                    }
                }

                // A long press flips highlight on the row object and redraws only that position,
                // so the change appears without rebinding the other rows.
                @Override
                public void onLongClickListener(int pos, IRSReportStateData states) {
                    Log.e("onLong Level", "" + states.level + " " + pos);
                    if (states.highlight) {
                        states.highlight = false;
                    } else {
                        states.highlight = true;
                    }
                    irsReportStateAdapter.notifyItemChanged(pos);
                }
            });
            rvReport.setAdapter(irsReportStateAdapter);
            irsReportStateAdapter.setData(arrReport);
        } else {
            // Expand the clicked row by inserting its sub rows below it
            IRSReportStateData model = arrReport.get(pos);
            // Example: pos 2 with 3 sub rows puts them at positions 3 to 5 and moves every later
            // row down by 3. The insert notice covers positions 3 to 5.
            arrReport.addAll(pos + 1, model.models);
            irsReportStateAdapter.notifyItemRangeInserted(pos + 1, model.models.size());
            // Both change notices rebind the rows from the expanded row to the end of the list, so
            // positions shifted by the insert are redrawn.
            irsReportStateAdapter.notifyItemRangeChanged(pos + model.models.size(), (arrReport.size() - (pos + model.models.size())));
            irsReportStateAdapter.notifyItemRangeChanged(pos, arrReport.size() - pos);
            // Marking the row OPENED after the insert stops the click handler from fetching and
            // inserting the same rows a second time.
            model.state = States.OPENED;
        }
    }

    /**
     * Fetches the sub categories of one top-level row and expands that row. Only one request runs
     * at a time: taps made while isRequestCalled is true are dropped without notice.
     */
    private void getIRSSubCategory(IRSReportStateData states, int pos) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String selectedMonth;
            String selectedYear;

            // Year and period are read from the spinners at the moment of the tap, with the same
            // All mapping to "0" that getIRSCategory uses.
            if (spnMonth.getSelectedItemPosition() == 0) {
                selectedMonth = "0";
            } else {
                selectedMonth = spnMonth.getSelectedItem().toString();
            }

            if (spnYear.getSelectedItemPosition() == 0) {
                selectedYear = "0";
            } else {
                selectedYear = spnYear.getSelectedItem().toString();
            }

            // The parent row's Category is sent as the category, together with the name of
            // selectedState.
            RestClient.get().getIRSSubCategory(selectedState.getDisplayName(), selectedYear, selectedMonth, states.Category).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a later parse error does not
                        // block further taps.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("getIRSSubCategory", "" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty array adds nothing and leaves the row closed, so a
                                // later tap on it sends the request again.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonOb = jsonArray.getJSONObject(i);

                                        String category = "";
                                        if (!TextUtils.isEmpty(jsonOb.getString("SubCategory")) && !jsonOb.getString("SubCategory").equalsIgnoreCase("null")) {
                                            category = jsonOb.getString("SubCategory");
                                        }

                                        // Sub-rows are level 1 with the level-1 colour, and
                                        // inherit the parent's competitor visibility flags. They
                                        // are collected in the parent's models list, which the
                                        // expand path in setReportAdapter then inserts.
                                        arrReport.get(pos).models.add(new IRSReportStateData(
                                                1,
                                                jsonOb.getString("irs_type"),
                                                category,
                                                jsonOb.getString("db"),
                                                jsonOb.getString("c1"),
                                                states.comp1,
                                                jsonOb.getString("c2"),
                                                states.comp2,
                                                jsonOb.getString("c3"),
                                                states.comp3,
                                                jsonOb.getString("c4"),
                                                states.comp4,
                                                jsonOb.getString("comp_diff"),
                                                jsonOb.getString("diff_per"),
                                                jsonOb.getString("comp_diff2"),
                                                jsonOb.getString("diff_per2"),
                                                jsonOb.getString("comp_diff3"),
                                                jsonOb.getString("diff_per3"),
                                                jsonOb.getString("comp_diff4"),
                                                jsonOb.getString("diff_per4"),
                                                R.color.level1,
                                                0, false));
                                    }
                                    // The tap came through the adapter, so irsReportStateAdapter
                                    // is non-null here and this call takes the expand path for
                                    // pos.
                                    setReportAdapter(pos);
                                }
                            } else {
                                Toast.makeText(IRSReportStateActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached after a failed HTTP status, a failed server status or a
                        // successful expansion; the progress dialog closes in every one of these
                        // cases.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse error the flag is already cleared, so the user can tap again
                        // after the toast.
                        dismissProgressDialog();
                        Toast.makeText(IRSReportStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A network failure clears the flag and closes the dialog, so the same row can
                    // be tapped again.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(IRSReportStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Stores the time the screen became visible under EntryTime; onStop reads it back as the start
     * of the tracked visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the visit to screen tracking with the stored entry time, the current time as the
     * exit time, and corp or state depending on AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.irs_report), sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", IRSReportStateActivity.this);
    }

    /**
     * Sets the header photo only when user_img is non-empty, decoding it from base64. Otherwise
     * the layout's own image stays.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Sets up the toolbar, the drawer and the navigation header from saved login data. It also
     * creates sharedObjects and loads loginInfo, which later methods rely on.
     */
    private void setLayout() {
        // Asks for hardware acceleration on this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content undimmed; the slide listener below moves and
        // shrinks the content instead.
        drawer.setScrimColor(Color.TRANSPARENT);

        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content slides with the drawer and shrinks by up to a sixth. With a 300 px
                // drawer at slideOffset 0.5, it moves 150 px and scales to about 0.917; fully
                // open, it moves the full drawer width and scales to about 0.833.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));


            }
        };
        // Registering the toggle as the drawer listener makes the slide handler above run.
        // syncState then sets the toolbar icon to match whether the drawer is open.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's item as checked in the drawer menu; onResume marks it again every
        // time the screen returns.
        navigationView.getMenu().findItem(R.id.nav_irs_report).setChecked(true);

        View header = navigationView.getHeaderView(0);
        txtUserName = (TextView) header.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) header.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) header.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) header.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        // Shows the name with the unit in brackets when both exist, or the name alone when only it
        // exists. Otherwise the layout text stays.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }

        // Shows the level with the employee ID when both exist, or the level alone.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }

        // The SAP line is shown only when there is a SAP ID and is removed from the layout
        // otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        // The title reads as the user level followed by VIEW and the unit when both exist;
        // otherwise it falls back to the report's own title string.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.irs_abc_report));
        }

        txtToolbarUserName = (TextView) findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        // This call runs after the branch above and replaces whatever it set, so the toolbar
        // always ends up showing the report title.
        txtToolbarUserName.setText(getString(R.string.irs_abc_report));

        // The language and search icons in the header open the language and global search dialogs
        // inherited from NavigationDrawer.
        imgGlobalLanguage = (ImageView) header.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = (ImageView) header.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * ButterKnife sends clicks from three views here. The state label opens the picker, the search
     * icon starts a fetch, and the drawer icon opens or closes the drawer from the start edge.
     */
    @OnClick({R.id.imgSearch, R.id.txtState, R.id.imgDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtState:
                showStateSearchDialog();
                break;

            case R.id.imgSearch:
                fetchData();
                break;

            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
        }
    }

    /**
     * Builds a new picker dialog on every tap, reusing the client-search layout with its
     * add-client link hidden, and fills it from arrStates. The shared rvClient and txtClientError
     * fields are repointed at this dialog, so setStateAdapter and the refresh in getStateList work
     * against it.
     */
    private void showStateSearchDialog() {
        dialogStateSearch = new Dialog(IRSReportStateActivity.this, R.style.CustomDialog);
        dialogStateSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStateSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogStateSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogStateSearch.setCancelable(true);

        Window window = dialogStateSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and sets the dim to 0.8, so the screen behind is darkened rather
        // than blurred. The width then spans the screen and the height follows the content.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogStateSearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Assigned to the field, not a local, so setStateAdapter can attach the adapter to this
        // dialog's list.
        rvClient = (RecyclerView) dialogStateSearch.findViewById(R.id.rvClient);
        rvClient.setLayoutManager(new CustomLinearLayoutManager(IRSReportStateActivity.this, LinearLayoutManager.VERTICAL, false));

        final EditText edtSearch = (EditText) dialogStateSearch.findViewById(R.id.edtSearch);
        final ImageView imgClose = (ImageView) dialogStateSearch.findViewById(R.id.imgClose);
        TextView txtTitle = (TextView) dialogStateSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.state));

        txtClientError = (TextView) dialogStateSearch.findViewById(R.id.txtClientError);
        // This text shows whenever there are no states or the filter leaves nothing.
        txtClientError.setText("No state found");

        TextView txtAddNewClient = (TextView) dialogStateSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);

        setStateAdapter();

        // Each keystroke passes the full search text to the adapter's filter. If there is no
        // adapter because arrStates was empty, typing does nothing.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (stateAdapter != null) {
                    stateAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The close icon dismisses the dialog without changing the chosen state.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogStateSearch.dismiss();
            }
        });

        // Showing only when not already visible keeps a repeated call from showing it twice.
        if (!dialogStateSearch.isShowing())
            dialogStateSearch.show();
    }

    /**
     * If states are available, attaches a new StateAdapter; choosing a row sets selectedState and
     * the label, then closes the dialog. If there are none, only the error text shows. Needs
     * rvClient and txtClientError from a dialog built by showStateSearchDialog.
     */
    public void setStateAdapter() {
        if (arrStates.size() > 0) {
            stateAdapter = new
                    StateAdapter(arrStates, IRSReportStateActivity.this);
            rvClient.setAdapter(stateAdapter);
            // Adds a divider between the state rows in the picker list.
            rvClient.addItemDecoration(new
                    SimpleDividerItemDecoration(IRSReportStateActivity.this, 0));
            stateAdapter.setOnItemClickListener(new StateAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int pos, GlobalState.Data bean) {
                    // A row named "No state found" is ignored, so tapping it neither sets a state
                    // nor closes the dialog.
                    if (!TextUtils.isEmpty(bean.getDisplayName()) && !bean.getDisplayName().equalsIgnoreCase("No state found")) {

                        selectedState = bean;

                        Log.e("selectedState", "" + new Gson().toJson(bean));
                        txtState.setText(bean.getDisplayName());
                        dialogStateSearch.dismiss();

                    }
                }

                // Swaps the list and the error text according to the flag the adapter passes: true
                // shows the list and false shows the error text.
                @Override
                public void onViewHideListener(boolean isShow) {
                    if (isShow) {
                        txtClientError.setVisibility(View.GONE);
                        rvClient.setVisibility(View.VISIBLE);
                    } else {
                        txtClientError.setVisibility(View.VISIBLE);
                        rvClient.setVisibility(View.GONE);
                    }
                }
            });

            // On a fresh fill the list is shown and the error text hidden, whatever the previous
            // filter state was.
            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        } else {
            txtClientError.setVisibility(View.VISIBLE);
            rvClient.setVisibility(View.GONE);
        }
    }

    /**
     * On every resume, records this screen as the current menu position, re-checks its drawer item
     * and hides drawer entries according to the corporate flag. Any error here is logged and
     * otherwise ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppConstants.POSITION = AppConstants.MenuPosition.IRS_REPORT;
        try {
            navigationView = (NavigationView) findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_irs_report).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, IRSReportStateActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes this activity without calling super.onBackPressed, so no other back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Holds the most recent dialog from showProgressDialog. Each call replaces it, so
     * dismissProgressDialog and onDestroy act only on the latest one.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity goes away, so its window does
        // not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a new cancelable spinner dialog, so the user can close it with back while the request
     * keeps running.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Skipped while the activity is finishing, because showing a dialog for a window that is
        // going away can fail.
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * Dismisses only when the dialog is showing, so one the user already cancelled, or one never
     * shown, is left alone.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
