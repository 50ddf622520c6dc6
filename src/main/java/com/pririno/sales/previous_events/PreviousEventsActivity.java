/*
 * Shows a list of previous events that the user filters by financial year, month, state, unit and
 * an entry of the spnSI spinner. onCreate builds the drawer and header, builds three
 * financial-year labels, fills the year and month spinners and then loads states. The steps chain:
 * the state reply auto-selects the login user's state and calls getUnit, the unit reply
 * auto-selects the login unit and calls getSI, and getSI refills spnSI. The search icon checks
 * every selection before getPreviousEvents fills rvReport, and a row's request action opens a mail
 * dialog that posts through sendEmail. All of these callbacks read and replace the shared lists
 * arrStates, arrUnit and arrSI and the fields selectedState and selectedUnit.
 */
package com.pririno.sales.previous_events;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.GlobalState;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.PreviousEventsData;
import com.pririno.sales.bean.SI;
import com.pririno.sales.bean.UnitByState;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.irs_report.StateAdapter;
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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer-based screen. setLayout and ButterKnife.bind must both run in onCreate before any view
 * field is used.
 */
public class PreviousEventsActivity extends NavigationDrawer {

    @BindView(R.id.spnMonth)
    Spinner spnMonth;
    /**
     * Rebuilt by setPreviousEventsAdapter on each report reply that has rows, so long-click
     * refreshes target the adapter currently bound to rvReport.
     */
    PreviousEventsAdapter previousEventsAdapter;
    /**
     * Rows of the last successful report. getPreviousEvents replaces it with a new list once a
     * reply body parses, before reading its status.
     */
    ArrayList<PreviousEventsData> arrPreviousEvents = new ArrayList<>();

    /**
     * Null until the state dialog is first opened. getStateList checks it so that it only
     * refreshes a dialog that is showing.
     */
    Dialog dialogStateSearch;
    @BindView(R.id.rvReport)
    RecyclerView rvReport;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.progressBarSI)
    ProgressBar progressBarSI;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    /**
     * Both are assigned only when their search dialog is built, and are replaced each time that
     * dialog opens. setStateAdapter and setUnitAdapter therefore need the matching dialog to
     * exist.
     */
    RecyclerView rvUnit, rvState;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtUnit)
    TextView txtUnit;
    @BindView(R.id.spnSI)
    SearchableSpinner spnSI;
    /**
     * Error labels taken from the latest state and unit dialogs. The adapters' hide callbacks
     * toggle them against rvState and rvUnit.
     */
    TextView txtStateError, txtUnitError;
    /**
     * Created in setLayout. setUserProfile, onStart and onStop all read preferences through it.
     */
    private SharedObjects sharedObjects;
    /**
     * Stored user details from sharedObjects.getUserInfo(). It may be null, and every use is
     * guarded, including the state and unit auto-selection in the network replies.
     */
    private Login.Data loginInfo;
    private NavigationView navigationView;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtToolbarUserName;
    CircularImageView imgUser;
    Toolbar toolbar;
    ImageView imgGlobalLanguage, imgGlobalSearch;
    TextView txtAppTitle;
    private ProgressDialog progressDialog;
    boolean isRequestCalled = false;
    /**
     * Backs spnSI one-to-one, so a spinner position indexes straight into this list. After a
     * reply, index 0 holds the placeholder from addSIMessage.
     */
    ArrayList<SI.Data> arrSI = new ArrayList<>();
    /**
     * Holds the three labels from onCreate, newest year first. getPreviousEvents reads the entry
     * at spnFY's position.
     */
    ArrayList<String> arrFY = new ArrayList<>();
    /**
     * "All" followed by the entries of R.array.arr_month. The selected position is sent as the
     * month value: 0 for All, 1 for the first array entry, and so on.
     */
    List<String> arrMonth;
    ArrayList<UnitByState.Data> arrUnit = new ArrayList<>();
    /**
     * Set by auto-selection in getUnit or by a tap in the unit dialog. It is cleared when a new
     * state is picked. getSI does nothing while it is null.
     */
    private UnitByState.Data selectedUnit;
    /**
     * Set by auto-selection in getStateList or by a tap in the state dialog. getPreviousEvents
     * sends its display name.
     */
    private GlobalState.Data selectedState;
    private UnitByStateAdapter unitAdapter;
    private StateAdapter stateAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped for the stored locale first and then for ViewPump, so inflated
        // views use the chosen language.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setLayout looks up the toolbar, drawer and navigation
        // views, and before ButterKnife binds fields.
        setContentView(R.layout.activity_previous_events);
        setLayout();
        // Binding has to come before the spinner setup below, because setFYAdapter and
        // setMonthAdapter use spnFY and spnMonth.
        ButterKnife.bind(this);
        // Depends on setLayout having created sharedObjects and found imgUser in the drawer
        // header.
        setUserProfile();
        // Label in the form start year, a dash, then getNextYear of that year. Integer.parseInt
        // throws NumberFormatException here if the stored year is not numeric, which stops
        // onCreate.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        // The same form, one year back: getPreviousYear gives the start year and getNextYear of
        // that start gives the end.
        prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // The same form, two years back through getPrevToPreviousYear.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // Needs all three labels above to be set, since it copies them into arrFY.
        setFYAdapter();
        setMonthAdapter();

        spnSI.setTitle("SI");
        spnSI.setPositiveButton("OK");
        // Begins the state, unit, SI chain. Nothing else is requested until the state list reply
        // arrives.
        fetchData();
    }

    /**
     * Kept so the spinners' data stay reachable. Each spinner's list is set up once in onCreate.
     */
    private ArrayAdapter adapterFy;
    private ArrayAdapter adapterMonth;
    @BindView(R.id.spnFY)
    Spinner spnFY;

    /**
     * Marks that the next selection callback comes from the user touching a spinner. Setting an
     * adapter also fires onItemSelected, and this flag keeps that call from starting a getSI
     * request. Both the year and month spinners share it.
     */
    private Boolean spinnerTouched = false;
    private void setFYAdapter() {

        // A fresh list is built so the adapter sees exactly the three labels in newest-first
        // order.
        arrFY = new ArrayList<>();
        arrFY.add(financialYear);
        arrFY.add(prevFinancialYear);
        arrFY.add(prevToPrevFinancialYear);

        adapterFy = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFy);
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // after the flag is set.
        spnFY.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched = true;
                return false;
            }
        });
        spnFY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a user change reloads spnSI, because the SI request depends on the chosen
                // month and year. The flag is cleared afterwards so a later programmatic selection
                // does not trigger a reload.
                if (spinnerTouched) {
                    getSI();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setMonthAdapter() {

        // "All" is put in front so that position 0 means every month and the array's entries shift
        // to positions 1 and up.
        arrMonth = new ArrayList<>();
        arrMonth.add("All");
        arrMonth.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_month)));

        adapterMonth = new ArrayAdapter(this, R.layout.itemview_spinner, arrMonth);
        spnMonth.setAdapter(adapterMonth);
        // Same touch guard as the year spinner, and it shares the spinnerTouched flag.
        spnMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched = true;
                return false;
            }
        });
        spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A month change also refreshes spnSI. If no unit is selected yet, getSI returns
                // without a request.
                if (spinnerTouched) {
                    getSI();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Connectivity is checked only here, at the start. When offline, an alert is shown and states,
     * units and spnSI are left unloaded.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            getStateList();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * States available for selection, sorted and without CORPORATE. The state dialog and the
     * search checks read it.
     */
    ArrayList<GlobalState.Data> arrStates = new ArrayList<>();
    /**
     * Labels for the current and two earlier financial years, built once in onCreate.
     */
    String financialYear, prevFinancialYear, prevToPrevFinancialYear;

    private void getStateList() {
        progressBarState.setVisibility(View.VISIBLE);
        // The reply runs on the main thread, so the callbacks below can touch views directly.
        RestClient.get().getStateList().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The spinner is hidden first, so it disappears on every path through this
                    // reply, including parse errors.
                    progressBarState.setVisibility(View.GONE);

                    // Cleared before parsing. If the body turns out to be unusable, arrStates
                    // stays empty and the search reports "No States Found".
                    arrStates = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getStateList", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The status field must equal the success constant. Any other status goes
                        // to the toast branch with the server's message.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {

                            GlobalState globalState = new Gson().fromJson(
                                    response.body().toString(),
                                    GlobalState.class);
                            if (globalState.getData() != null && globalState.getData().size() > 0) {

                                // Sorting uses trimmed names with case-sensitive compareTo, so
                                // uppercase letters come before lowercase. For example, "Alpha", "
                                // beta" and "Gamma" sort to "Alpha", "Gamma", " beta".
                                Collections.sort(globalState.getData(), new Comparator<GlobalState.Data>() {
                                    @Override
                                    public int compare(GlobalState.Data data, GlobalState.Data t1) {
                                        return data.getDisplayName().trim().compareTo(t1.getDisplayName().trim());
                                    }
                                });

                                // Copies each sorted state except those that checkStates flags,
                                // which keeps the sorted order.
                                for (int i = 0; i < globalState.getData().size(); i++) {
                                    if (!checkStates(globalState.getData().get(i).getDisplayName()))
                                        arrStates.add(globalState.getData().get(i));
                                }

                                // Auto-selects the user's state. The comparison ignores case, so a
                                // stored "abc" matches a state named "ABC". Each match sets the
                                // label and selectedState and calls getUnit.
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSTATE()) && arrStates.size() > 0) {
                                    for (int i = 0; i < arrStates.size(); i++) {
                                        if (loginInfo.getSTATE().equalsIgnoreCase(arrStates.get(i).getDisplayName())) {
                                            txtState.setText(arrStates.get(i).getDisplayName());
                                            selectedState = arrStates.get(i);
                                            getUnit(selectedState.getDisplayName());
                                        }
                                    }
                                }

                                // If the user opened the state dialog before this reply arrived,
                                // the dialog list is refreshed here. rvState only exists while
                                // the dialog has been built, hence the isShowing check.
                                if (dialogStateSearch != null && dialogStateSearch.isShowing())
                                    setStateAdapter();

                            }
                        } else {
                            // Shows the server's message when the status is not success. The state
                            // list stays empty.
                            Toast.makeText(PreviousEventsActivity.this,
                                    jsonObject.getString(AppConstants.ResponseStatus.message),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a null body or a name that is null during the sort,
                    // is printed and swallowed. arrStates keeps whatever had been added before the
                    // exception.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarState.setVisibility(View.GONE);

                // On a network failure the list is left empty and a generic error toast is shown.
                arrStates = new ArrayList<>();
                Toast.makeText(PreviousEventsActivity.this,
                        PreviousEventsActivity.this.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when the name equals "CORPORATE" ignoring case, for example "Corporate".
     * Null or empty names return false and are kept.
     */
    public boolean checkStates(String state) {
        boolean skip = false;

        if (!TextUtils.isEmpty(state)) {
            if (state.equalsIgnoreCase("CORPORATE"))
                skip = true;
        }
        return skip;
    }


    /**
     * Reloads spnSI for the selected unit, month and year. Called by auto-selection, unit taps and
     * user changes on either spinner.
     */
    private void getSI() {

        // Without a unit there is nothing to ask for, so the spinner keeps its current entries.
        if (selectedUnit == null) {
            return;
        }

        progressBarSI.setVisibility(View.VISIBLE);
        // Sends the unit, two fixed "0" values, the month position as text, for example "0" for
        // All or "3" for the third month entry, and the selected year label.
        RestClient.get().getSI(selectedUnit.getUnit(), "0", "0", spnMonth.getSelectedItemPosition()+"",spnFY.getSelectedItem().toString()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Reset before parsing. If an exception follows, arrSI stays empty and the
                    // imgSearch check reports "No SI Found".
                    arrSI = new ArrayList<>();
                    progressBarSI.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getSI", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {
                            SI si = new Gson().fromJson(response.body().toString(), SI.class);
                            if (si.getData() != null && si.getData().size() > 0) {
                                // Puts the "Select SI" placeholder first. The sorted entries
                                // appended below then take positions 1 to n, so a reply of two
                                // entries gives a list of three.
                                addSIMessage(false);

                                Collections.sort(si.getData(), new Comparator<SI.Data>() {
                                    @Override
                                    public int compare(SI.Data data, SI.Data t1) {
                                        // Sorts by trimmed getSUPP with case-sensitive ordering.
                                        // getSUPP must not return null here, or the catch below
                                        // handles the exception.
                                        return data.getSUPP().trim().compareTo(t1.getSUPP().trim());
                                    }
                                });

                                arrSI.addAll(si.getData());
                            } else {
                                // An empty data list, a non-success status and an unsuccessful
                                // HTTP reply all leave only the "No SI Found" row. Its position 0
                                // then fails the imgSearch check.
                                addSIMessage(true);
                            }
                        } else {
                            addSIMessage(true);
                        }
                    } else {
                        addSIMessage(true);
                    }
                    // A new adapter is set after every parsed reply, so the spinner always shows
                    // the current arrSI, starting at position 0.
                    setSIAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSI.setVisibility(View.GONE);
                // A network failure is shown the same way as an empty reply: one "No SI Found"
                // row.
                addSIMessage(true);
                setSIAdapter();
            }
        });
    }

    /**
     * Replaces arrSI with a one-row list. Callers that add real entries must call this first, or
     * the entries would be discarded.
     */
    public void addSIMessage(boolean status) {
        arrSI = new ArrayList<>();
        SI model = new SI();
        SI.Data modelData = model.new Data();
        // "No SI Found" when the list is empty, otherwise a "Select SI" placeholder
        if (status)
            modelData.setSUPP("No SI Found");
        else
            modelData.setSUPP("Select SI");
        arrSI.add(modelData);
    }

    /**
     * A new adapter is created on each call. The selection listener does nothing, because the
     * chosen position is read later through getSelectedItemPosition.
     */
    private void setSIAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrSI);
        spnSI.setAdapter(adapter);
        spnSI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Loads the units of the given state into arrUnit, auto-selects the login user's unit and then
     * continues to getSI.
     */
    private void getUnit(String state) {
        progressBarUnit.setVisibility(View.VISIBLE);
        RestClient.get().getUnitsByState(state).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);

                    // Cleared up front, so a non-success status or an unusable body leaves no
                    // units, and the search reports "No Unit Found".
                    arrUnit = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getUnit", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {
                            UnitByState unit = new Gson().fromJson(
                                    response.body().toString(),
                                    UnitByState.class);
                            if (unit.getData() != null && unit.getData().size() > 0) {

                                Collections.sort(unit.getData(), new Comparator<UnitByState.Data>() {
                                    @Override
                                    public int compare(UnitByState.Data data, UnitByState.Data t1) {
                                        // Units are ordered by trimmed name, case-sensitive, the
                                        // same as states.
                                        return data.getUnit().trim().compareTo(t1.getUnit().trim());
                                    }
                                });

                                arrUnit.addAll(unit.getData());

                                //Select Default
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT())) {
                                    // Stops at the first unit that matches the stored unit
                                    // ignoring case, so getSI runs at most once here.
                                    for (int i = 0; i < arrUnit.size(); i++) {
                                        if (loginInfo.getUNIT().equalsIgnoreCase(arrUnit.get(i).getUnit())) {
                                            selectedUnit = arrUnit.get(i);
                                            txtUnit.setText(selectedUnit.getUnit());

                                            getSI();
                                            break;
                                        }
                                    }
                                }

                                // Refreshes the unit dialog only while it is showing, so a dialog
                                // opened before this reply gets the new list.
                                if (dialogUnitSearch != null && dialogUnitSearch.isShowing())
                                    setUnitAdapter();

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);

                // On failure the unit list stays empty. No toast is shown for this call.
                arrUnit = new ArrayList<>();
            }
        });
    }

    /**
     * Sends the year label at spnFY's position, the month position, the selected state name, the
     * getSUPP value at spnSI's position and the unit name. onClick's checks ensure that
     * selectedState and selectedUnit are set and that the spnSI position is not 0 before this
     * runs.
     */
    private void getPreviousEvents() {
        showProgressDialog();
        RestClient.get().getPreviousEvents(arrFY.get(spnFY.getSelectedItemPosition()).toString(), String.valueOf(spnMonth.getSelectedItemPosition()), selectedState.getDisplayName(), arrSI.get(spnSI.getSelectedItemPosition()).getSUPP(), selectedUnit.getUnit()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    // The progress dialog is dismissed first, so it closes on every path,
                    // including the catch below.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getPreviousEvents", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is reset only after the body parses. A parse failure hides the
                        // previous results and shows the error text.
                        arrPreviousEvents = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {
                            // Rows are read only when data is a JSON array. Any other shape leaves
                            // the list empty, and the error text is shown.
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                JSONArray jsonArrayReport = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArrayReport.length() > 0) {
                                    // Each row must contain all nine keys used below. A missing
                                    // key makes getString throw a JSONException, which the catch
                                    // turns into a toast and the error view.
                                    for (int i = 0; i < jsonArrayReport.length(); i++) {
                                        JSONObject jsonObjectReport = jsonArrayReport.getJSONObject(i);
                                        // Besides the nine strings, each row gets fixed values: 0,
                                        // R.color.level0, 0 and false.
                                        arrPreviousEvents.add(new PreviousEventsData(
                                                0,
                                                jsonObjectReport.getString("STATE"),
                                                jsonObjectReport.getString("UNIT"),
                                                jsonObjectReport.getString("FYEAR"),
                                                jsonObjectReport.getString("MIS_MONTH"),
                                                jsonObjectReport.getString("EVENTDATE"),
                                                jsonObjectReport.getString("SI_NAME"),
                                                jsonObjectReport.getString("EVENTNAME"),
                                                jsonObjectReport.getString("SUPP"),
                                                R.color.level0,
                                                0,
                                                false
                                        ));
                                    }
                                    // The adapter is rebuilt only when rows were read. With no
                                    // rows, the old adapter stays attached but rvReport is hidden.
                                    setPreviousEventsAdapter(0);
                                }
                            }

                            // The list is shown when it has rows. Otherwise txtError is shown, and
                            // the same happens on a non-success status or an unsuccessful HTTP
                            // reply.
                            if (arrPreviousEvents.size() > 0) {
                                rvReport.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                rvReport.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvReport.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvReport.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors from this reply land here. A toast is shown and the error text
                    // replaces the list.
                    e.printStackTrace();
                    Toast.makeText(PreviousEventsActivity.this,
                            PreviousEventsActivity.this.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show();
                    rvReport.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(PreviousEventsActivity.this,
                        PreviousEventsActivity.this.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new adapter on rvReport with three callbacks. A state tap only logs the row's
     * level, a request tap opens the mail dialog, and a long press toggles the row's highlight.
     */
    private void setPreviousEventsAdapter(int level) {
        previousEventsAdapter = new PreviousEventsAdapter(this, new PreviousEventsAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int position, PreviousEventsData bean) {
                Log.e("Level", bean.level + "");
                int level = bean.level;
            }

            @Override
            public void onRequestClickListener(int position, PreviousEventsData bean) {
                openSendEmailDialog();
            }

            @Override
            public void onLongClickListener(int position, PreviousEventsData bean) {
                Log.e("onLong Level", bean.level + " " + position);

                // Flips the flag on the bound row object, then notifyItemChanged redraws only that
                // row.
                if (bean.highlight)
                    bean.highlight = false;
                else
                    bean.highlight = true;
                previousEventsAdapter.notifyItemChanged(position);

            }
        });
        rvReport.setAdapter(previousEventsAdapter);

        // setData is called after the adapter is attached, so the list appears as soon as the data
        // is passed in.
        previousEventsAdapter.setData(arrPreviousEvents);
    }

    /**
     * Builds a mail dialog that cannot be cancelled, so only its two buttons close it. The
     * receiver and message are filled in and locked.
     */
    private void openSendEmailDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_send_email_previous_events);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and sets a 0.4 dim, so the screen behind is darkened but not
        // blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final EditText edtEmailReceiver = dialog.findViewById(R.id.edtEmailReceiver);
        final EditText edtSubject = dialog.findViewById(R.id.edtSubject);
        final EditText edtMessage = dialog.findViewById(R.id.edtMessage);
        // The subject is filled in and locked only when a real spnSI entry is chosen. For example,
        // position 2 gives "SI - " plus the getSUPP of arrSI's entry 2 plus " - Details". At
        // position 0 the subject stays empty and editable.
        if(spnSI.getSelectedItemPosition() != 0 && arrSI.size() > 0){
            edtSubject.setText("SI - "+arrSI.get(spnSI.getSelectedItemPosition()).getSUPP()+" - Details");
            edtSubject.setEnabled(false);
            edtSubject.setClickable(false);
        }

        edtMessage.setText("This was a wonderful Initiative. Can you please mail me the details - Creative, success story, USP and Testimonials. Thanks.");
        edtMessage.setEnabled(false);
        edtMessage.setClickable(false);

        edtEmailReceiver.setText("events@mail.example");
        edtEmailReceiver.setEnabled(false);
        edtEmailReceiver.setClickable(false);


        final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the receiver, subject and message in that order. The first empty one gets
                // an error and focus, and nothing is sent.
                if (TextUtils.isEmpty(edtEmailReceiver.getText().toString().trim())) {
                    edtEmailReceiver.setError(getString(R.string.err_receiver_email));
                    edtEmailReceiver.requestFocus();
                } else if (TextUtils.isEmpty(edtSubject.getText().toString().trim())) {
                    edtSubject.setError(getString(R.string.err_subject));
                    edtSubject.requestFocus();
                } else if (TextUtils.isEmpty(edtMessage.getText().toString().trim())) {
                    edtMessage.setError(getString(R.string.err_message));
                    edtMessage.requestFocus();
                } else {
                    // The mail dialog is closed before sendEmail opens the progress dialog.
                    dialog.dismiss();
                    sendEmail(edtEmailReceiver.getText().toString().trim(), edtSubject.getText().toString().trim(), edtMessage.getText().toString().trim());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Posts the mail fields, then shows the server's message whatever the status is. Only a
     * JSONException from the body is caught here.
     */
    private void sendEmail(String emailReceiver, String subject, String message) {
        showProgressDialog();
        RestClient.post().sendMailPreviousEvents(emailReceiver, subject, message).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("sendEmail", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The success branch is empty, so the toast below runs for both success
                        // and other statuses.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        }
                        Toast.makeText(PreviousEventsActivity.this,
                                jsonObject.getString(AppConstants.ResponseStatus.message),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // A network failure gives the generic error toast, and the mail is not sent again.
                Toast.makeText(PreviousEventsActivity.this,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records when the screen became visible. onStop reads it back as the start time for
        // tracking.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the visit with the start time saved in onStart, the current time and "corp" or
        // "state" depending on AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.previous_events),
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);

    }

    public void setUserProfile() {
        // The header image is decoded from the stored base64 text only when that preference is not
        // empty. Otherwise the image keeps its layout default.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Sets up the toolbar, the drawer with its sliding content effect, the navigation header text
     * and the header buttons. It also creates sharedObjects and reads loginInfo.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content visible while it slides and shrinks beside the
        // drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content moves by the drawer's visible width and shrinks by up to one sixth.
                // For example, with a 300px drawer at offset 0.6, llRoot moves 180px and scales to
                // 0.9.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };

        drawer.setDrawerListener(toggle);
        // Matches the toggle icon to the drawer's current open state.
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Checks this screen's item in the drawer menu. onResume checks it again.
        navigationView.getMenu().findItem(R.id.nav_previous_events).setChecked(true);

        View headerView = navigationView.getHeaderView(0);
        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        // Must come before setUserProfile, onStart and onStop, which all use sharedObjects. The
        // same applies to the loginInfo checks that follow.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Shows the name with the unit in brackets, for example "Name [U1]". When the unit is
        // missing, only the name is shown.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtUserName.setText(loginInfo.getUSER_NAME());
        // Shows the user level and ID, for example "L - Emp ID : 42". When the ID is missing, only
        // the level is shown.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        // The SAP line is shown only when a SAP ID is stored. Otherwise it is removed from the
        // layout.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else
            txtUserSap.setVisibility(View.GONE);

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title becomes the level plus " VIEW [unit]", for example "L VIEW [U1]". Without
        // those values it falls back to the screen name.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        else
            txtAppTitle.setText(getString(R.string.previous_events));

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        else
            txtToolbarUserName.setText("");
        // Sets the toolbar name to the screen name, replacing whatever the branch above set.
        txtToolbarUserName.setText(getString(R.string.previous_events));

        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });


    }

    /**
     * Handles the drawer button, the state and unit pickers and the search icon. The search is
     * checked in this order: SI, then state, then unit, and each failed check shows a toast and
     * returns.
     */
    @OnClick({R.id.imgDrawer, R.id.txtState, R.id.imgSearch, R.id.txtUnit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDrawer:
                // Toggles the drawer from the left edge.
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.txtState:
                showStateSearchDialog();
                break;
            case R.id.txtUnit:
                showUnitSearchDialog();
                break;
            case R.id.imgSearch:
                // arrSI is empty only after a state or unit pick reset it and before getSI
                // replies, or after getSI hit an exception. In every other case it holds at least
                // the placeholder row.
                if (arrSI.isEmpty()) {
                    Toast.makeText(this,
                            "No SI Found",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Position 0 is always a placeholder, either "Select SI" or "No SI Found", so a
                // real entry has to be chosen.
                if (spnSI.getSelectedItemPosition() == 0) {
                    Toast.makeText(this,
                            getString(R.string.select_si),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty state list means the state load failed or returned nothing usable.
                if (arrStates.isEmpty()) {
                    Toast.makeText(this,
                            "No States Found",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The label still shows the select-state prompt, so no state has been chosen yet.
                if (txtState.getText().toString().equalsIgnoreCase(getString(R.string.select_state))) {
                    Toast.makeText(this,
                            getString(R.string.select_state),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Also checked against the field itself, because the label and selectedState are
                // set in separate places.
                if (selectedState == null) {
                    Toast.makeText(this,
                            getString(R.string.select_state),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // A state was chosen but its units were not loaded, or none came back.
                if (arrUnit.isEmpty()) {
                    Toast.makeText(this,
                            "No Unit Found",
                            Toast.LENGTH_SHORT).show();
                    return;
                }


                // A state pick resets this label to the select-unit prompt, so it catches a new
                // state chosen without a unit.
                if (txtUnit.getText().toString().equalsIgnoreCase(getString(R.string.select_unit1))) {
                    Toast.makeText(this,
                            getString(R.string.select_unit1),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (selectedUnit == null) {
                    Toast.makeText(this,
                            getString(R.string.select_unit1),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // All checks passed, so every value getPreviousEvents reads is present.
                getPreviousEvents();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the state search dialog box
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void showStateSearchDialog() {
        // A new dialog is built on each open, and its RecyclerView replaces rvState. An adapter
        // refresh from getStateList() therefore targets the dialog shown most recently.
        dialogStateSearch = new Dialog(this, R.style.CustomDialog);
        dialogStateSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStateSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogStateSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogStateSearch.setCancelable(true);
        Window window = dialogStateSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogStateSearch.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // The dialog's list replaces the field. setStateAdapter, called below, binds it.
        rvState = dialogStateSearch.findViewById(R.id.rvClient);
        rvState.setLayoutManager(new CustomLinearLayoutManager(
                PreviousEventsActivity.this, RecyclerView.VERTICAL, false));

        EditText edtSearch = dialogStateSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogStateSearch.findViewById(R.id.imgClose);
        TextView txtTitle = dialogStateSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.state));
        // Must be set before setStateAdapter, which toggles this label's visibility.
        txtStateError = dialogStateSearch.findViewById(R.id.txtClientError);
        txtStateError.setText("No state found");
        TextView txtNewClient = dialogStateSearch.findViewById(R.id.txtAddNewClient);
        txtNewClient.setVisibility(View.GONE);

        setStateAdapter();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing filters through the adapter's Filter. The adapter's hide callback then
                // switches between the list and the error label.
                if (stateAdapter != null)
                    stateAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The close icon dismisses the dialog. The dialog can also be cancelled by back or an
        // outside tap, since it is cancelable.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogStateSearch.dismiss();
            }
        });

        if (!dialogStateSearch.isShowing()) {
            dialogStateSearch.show();
        }
    }

    /**
     * Binds arrStates to the state dialog, or shows the "No state found" text when the list is
     * empty. It must only run once rvState exists.
     */
    public void setStateAdapter() {

        // With no states, only the error label is shown and no adapter is attached.
        if (arrStates.size() > 0) {

            stateAdapter = new StateAdapter(arrStates, PreviousEventsActivity.this);
            rvState.setAdapter(stateAdapter);
            // A divider is added on every call, so calling this again on the same rvState adds
            // another decoration.
            rvState.addItemDecoration(new SimpleDividerItemDecoration(
                    PreviousEventsActivity.this, 0));
            stateAdapter.setOnItemClickListener(new StateAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, GlobalState.Data bean) {
                    // Rows with an empty name or the "No state found" text are ignored, so a
                    // placeholder row cannot become the selection.
                    if (!TextUtils.isEmpty(bean.getDisplayName()) && !bean.getDisplayName().equalsIgnoreCase("No state found")) {
                        selectedState = bean;
                        Log.e("selectedState", new Gson().toJson(selectedState));
                        txtState.setText(bean.getDisplayName());
                        dialogStateSearch.dismiss();
                        // The old unit is cleared because units depend on the state. The unit
                        // label goes back to its prompt, so the search blocks until a unit is
                        // chosen again.
                        selectedUnit = null;
                        txtUnit.setText(getString(R.string.select_unit1));

                        //Reset SI Spinner
                        spnSI.setSelection(0);
                        // arrSI is emptied and the spinner rebuilt with no rows, so the search
                        // reports "No SI Found" until getUnit's chain refills it.
                        arrSI = new ArrayList<>();
                        setSIAdapter();
                        // Loads the new state's units. If the login unit is among them, the chain
                        // continues to getSI.
                        getUnit(selectedState.getDisplayName());
                    }
                }

                @Override
                public void onViewHideListener(boolean isState) {
                    // true means the filter left rows to show. false shows the error label instead
                    // of the list.
                    if (isState) {
                        txtStateError.setVisibility(View.GONE);
                        rvState.setVisibility(View.VISIBLE);
                    } else {
                        txtStateError.setVisibility(View.VISIBLE);
                        rvState.setVisibility(View.GONE);
                    }
                }
            });

            txtStateError.setVisibility(View.GONE);
            rvState.setVisibility(View.VISIBLE);
        } else {
            txtStateError.setVisibility(View.VISIBLE);
            rvState.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the unit dialog is first opened. getUnit checks it so that it only refreshes a
     * dialog that is showing.
     */
    Dialog dialogUnitSearch;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void showUnitSearchDialog() {
        // Built the same way as the state dialog, on the same layout. The list field rvUnit is
        // replaced on each open.
        dialogUnitSearch = new Dialog(this, R.style.CustomDialog);
        dialogUnitSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUnitSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUnitSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogUnitSearch.setCancelable(true);
        Window window = dialogUnitSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogUnitSearch.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        rvUnit = dialogUnitSearch.findViewById(R.id.rvClient);
        rvUnit.setLayoutManager(new CustomLinearLayoutManager(
                PreviousEventsActivity.this, RecyclerView.VERTICAL, false));

        EditText edtSearch = dialogUnitSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogUnitSearch.findViewById(R.id.imgClose);
        TextView txtTitle = dialogUnitSearch.findViewById(R.id.txtTitle);
        txtTitle.setText("Unit");
        // Must be set before setUnitAdapter, which toggles this label.
        txtUnitError = dialogUnitSearch.findViewById(R.id.txtClientError);
        txtUnitError.setText("No Unit Found");
        TextView txtNewClient = dialogUnitSearch.findViewById(R.id.txtAddNewClient);
        txtNewClient.setVisibility(View.GONE);

        // Binds whatever arrUnit holds now. If units arrive later, getUnit calls this again while
        // the dialog is showing.
        setUnitAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the unit list as the user types. Results are shown through
                // onViewHideListener.
                if (unitAdapter != null)
                    unitAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUnitSearch.dismiss();
            }
        });

        if (!dialogUnitSearch.isShowing()) {
            dialogUnitSearch.show();
        }
    }

    /**
     * Binds arrUnit to the unit dialog, or shows the error label when there are no units. It needs
     * rvUnit and txtUnitError from showUnitSearchDialog, and each call adds another divider
     * decoration to rvUnit.
     */
    private void setUnitAdapter() {
        if (arrUnit.size() > 0) {
            unitAdapter = new UnitByStateAdapter(arrUnit, PreviousEventsActivity.this);
            rvUnit.setAdapter(unitAdapter);
            rvUnit.addItemDecoration(new SimpleDividerItemDecoration(
                    PreviousEventsActivity.this, 0));
            unitAdapter.setOnItemClickListener(new UnitByStateAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, UnitByState.Data bean) {
                    // Rows with an empty name or the "No Unit Found" text are ignored.
                    if (!TextUtils.isEmpty(bean.getUnit()) && !bean.getUnit().equalsIgnoreCase("No Unit Found")) {
                        selectedUnit = bean;
                        txtUnit.setText(bean.getUnit());
                        dialogUnitSearch.dismiss();

                        //Reset SI Spinner
                        spnSI.setSelection(0);
                        // Clears the old unit's entries before getSI requests the entries for the
                        // new unit with the current month and year.
                        arrSI = new ArrayList<>();
                        setSIAdapter();
                        getSI();
                    }
                }

                @Override
                public void onViewHideListener(boolean isState) {
                    if (isState) {
                        txtUnitError.setVisibility(View.GONE);
                        rvUnit.setVisibility(View.VISIBLE);
                    } else {
                        txtUnitError.setVisibility(View.VISIBLE);
                        rvUnit.setVisibility(View.GONE);
                    }
                }
            });

            txtUnitError.setVisibility(View.GONE);
            rvUnit.setVisibility(View.VISIBLE);
        } else {
            txtUnitError.setVisibility(View.VISIBLE);
            rvUnit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the active menu position for the shared drawer code.
        AppConstants.POSITION = AppConstants.MenuPosition.PREVIOUS_EVENTS;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_previous_events).setChecked(true);
            // Hides drawer items depending on the corporate flag. Any exception here is printed
            // and otherwise ignored.
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity right away.
        finish();
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is created on each call, replacing the field, so dismissProgressDialog acts
        // on the latest one. It is cancelable, so the user can close it with back.
        progressDialog = new ProgressDialog(PreviousEventsActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is not shown while the activity is finishing.
        if (!PreviousEventsActivity.this.isFinishing())
            progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Relies on showProgressDialog having run first, because progressDialog starts null. It
        // dismisses only the dialog created most recently.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
