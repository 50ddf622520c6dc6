/*
 * Builds a report screen with two modes chosen by a toggle switch. In position 0, four filter
 * spinners (market, age, gender, nccs) are loaded from the server and combined with the year and
 * month spinners. Those filters fetch a flat list of rows into rvReport, or ask the server for a
 * file to share. In position 1, a state picked from a searchable dialog, plus year and month,
 * fetches a category report with up to four competitor columns and a computed total row appended
 * at the end. onCreate starts the filter and state requests in parallel, and each callback
 * rebuilds only its own spinner or list. The search button then goes through fetchData, which
 * clears the matching adapter field so the next result builds a new adapter rather than expanding
 * rows of the old one.
 */
package com.pririno.sales.irs_report_corp;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.GlobalState;
import com.pririno.sales.bean.IRSFilterCorp;
import com.pririno.sales.bean.IRSReportCorpData;
import com.pririno.sales.bean.IRSReportStateData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.irs_report.IRSReportStateAdapter;
import com.pririno.sales.irs_report.StateAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.ServerSetting;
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

public class IRSReportCorpActivity extends NavigationDrawer {
    /**
     * Filter option lists, one per spinner. Each stays null until its first response or failure.
     * Once built, index 0 always holds a prompt ("Select ...") or a "No ... Found" entry and never
     * a real option. That is why the request builders treat spinner position 0 as "no filter" and
     * send "0".
     */
    ArrayList<IRSFilterCorp.Data> arrMarket, arrAge, arrGender, arrNccs;

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.rvReport)
    RecyclerView rvReport;
    /**
     * prevToPrevFinancialYear is the only concrete year offered by spnYear; both values are set
     * once in onCreate before the year spinner is built.
     */
    String prevToPrevFinancialYear, financialYear;
    @BindView(R.id.spnYear)
    Spinner spnYear;
    @BindView(R.id.spnMonth)
    Spinner spnMonth;
    /**
     * Month and year choices are rebuilt from scratch by setMonthAdapter and setYearAdapter.
     * Position 0 of each is an "All ..." entry that is sent to the server as "0".
     */
    private ArrayAdapter adapterYear, adapterMonth;
    ArrayList<String> arrYear, arrMonth;

    /**
     * Rows of the position-0 report. A new list is assigned on every response and handed to
     * irsReportCorpAdapter through setData. Its expansion branch inserts child rows into this same
     * list, so the list and adapter must stay paired.
     */
    ArrayList<IRSReportCorpData> arrIRSCorpData = new ArrayList<>();
    IRSReportCorpAdapter irsReportCorpAdapter;

    /**
     * Rows of the position-1 report. A new list is assigned on each getIRSCategory response, and
     * sub-rows fetched by getIRSSubCategory are inserted right after their parent row in this same
     * list.
     */
    ArrayList<IRSReportStateData> arrReport = new ArrayList<>();
    IRSReportStateAdapter irsReportStateAdapter;
    /**
     * Set while a sub-category request is in flight so that repeated row taps do not start
     * overlapping requests. Both callbacks of getIRSSubCategory clear it again.
     */
    boolean isRequestCalled = false;
    @BindView(R.id.llRoot)
    View llRoot;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    DrawerLayout drawer;
    TextView txtUserName, txtUserDesignation, txtAppTitle, txtToolbarUserName;
    CircularImageView imgUser;
    TextView txtUserSap;
    Toolbar toolbar;
    @BindView(R.id.spnMarket)
    Spinner spnMarket;
    @BindView(R.id.spnAge)
    Spinner spnAge;
    @BindView(R.id.progressBarMarket)
    ProgressBar progressBarMarket;
    @BindView(R.id.progressBarAge)
    ProgressBar progressBarAge;
    @BindView(R.id.progressBarGender)
    ProgressBar progressBarGender;
    @BindView(R.id.progressBarNccs)
    ProgressBar progressBarNccs;
    @BindView(R.id.spnGender)
    Spinner spnGender;
    @BindView(R.id.spnNccs)
    Spinner spnNccs;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.llGenderNccs)
    LinearLayout llGenderNccs;
    @BindView(R.id.llMarketAge)
    LinearLayout llMarketAge;
    @BindView(R.id.llIRSHeader)
    LinearLayout llIRSHeader;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.llABCHeader)
    LinearLayout llABCHeader;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtComp1)
    TextView txtComp1;
    @BindView(R.id.txtComp1Lead)
    TextView txtComp1Lead;
    @BindView(R.id.txtComp1LeadPer)
    TextView txtComp1LeadPer;
    @BindView(R.id.txtComp2)
    TextView txtComp2;
    @BindView(R.id.txtComp2Lead)
    TextView txtComp2Lead;
    @BindView(R.id.txtComp2LeadPer)
    TextView txtComp2LeadPer;
    @BindView(R.id.txtComp3)
    TextView txtComp3;
    @BindView(R.id.txtComp3Lead)
    TextView txtComp3Lead;
    @BindView(R.id.txtComp3LeadPer)
    TextView txtComp3LeadPer;
    @BindView(R.id.txtComp4)
    TextView txtComp4;
    @BindView(R.id.txtComp4Lead)
    TextView txtComp4Lead;
    @BindView(R.id.txtComp4LeadPer)
    TextView txtComp4LeadPer;
    /**
     * Each competitor has three header layouts (name, lead, lead %). getIRSCategory shows or hides
     * all three together depending on whether the server names that competitor "NA".
     */
    @BindView(R.id.llComp3LeadPer)
    LinearLayout llComp3LeadPer;
    @BindView(R.id.llComp1)
    LinearLayout llComp1;
    @BindView(R.id.llComp1Lead)
    LinearLayout llComp1Lead;
    @BindView(R.id.llComp2)
    LinearLayout llComp2;
    @BindView(R.id.llComp2Lead)
    LinearLayout llComp2Lead;
    @BindView(R.id.llComp2LeadPer)
    LinearLayout llComp2LeadPer;
    @BindView(R.id.llComp3)
    LinearLayout llComp3;
    @BindView(R.id.llComp3Lead)
    LinearLayout llComp3Lead;
    @BindView(R.id.llComp4LeadPer)
    LinearLayout llComp4LeadPer;
    @BindView(R.id.llComp4)
    LinearLayout llComp4;
    @BindView(R.id.llComp4Lead)
    LinearLayout llComp4Lead;
    @BindView(R.id.llComp1LeadPer)
    LinearLayout llComp1LeadPer;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.rlState)
    RelativeLayout rlState;
    @BindView(R.id.txtDB)
    TextView txtDB;
    /**
     * Selectable states, rebuilt by every getStateList callback. Three names are excluded by
     * checkStates. selectedState must be non-null before a position-1 search is sent, because
     * getIRSCategory reads its display name.
     */
    ArrayList<GlobalState.Data> arrStates = new ArrayList<>();
    private GlobalState.Data selectedState;

    private StateAdapter stateAdapter;
    /**
     * Kept as a field so that a state list arriving while this dialog is open can refresh it, and
     * so the item click handler can dismiss it.
     */
    Dialog dialogStateSearch;
    RecyclerView rvClient;
    TextView txtClientError;

    /**
     * The locale is applied to the incoming context first and the ViewPump wrapper is put around
     * that result, so inflated views see both.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irs_report_corp);
        // setLayout must run before setUserProfile, because it creates sharedObjects and finds
        // imgUser in the drawer header. ButterKnife.bind must run before any bound view such as
        // toggleSwitch or spnYear is touched below.
        setLayout();
        ButterKnife.bind(this);

        Log.e("IRS", "Corp");

        setUserProfile();

        // The year below is derived from the financial year minus one and must be computed before
        // setYearAdapter, which adds it as the second year choice.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1);
        financialYear = SharedObjects.getFinancialYear();

        // The toggle's listener is attached only after this call, so this call does not fire it.
        // The visibility calls that follow repeat the listener's position-0 branch by hand to give
        // the screen a matching start state.
        toggleSwitch.setCheckedPosition(0);
        txtTitle.setText("Description");

        setYearAdapter();
        setMonthAdapter();

        rlState.setVisibility(View.GONE);
        llABCHeader.setVisibility(View.GONE);
        llIRSHeader.setVisibility(View.VISIBLE);
        llMarketAge.setVisibility(View.VISIBLE);
        llGenderNccs.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
        // Runs on every mode change. It resets year and month to their "All" entries and restores
        // the generic lead % labels that getIRSCategory may have replaced with server names. It
        // then swaps the header and filter groups and hides the previous results, so rows from one
        // mode are never shown under the other mode's header.
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int i) {
                spnMonth.setSelection(0);
                spnYear.setSelection(0);
                txtComp1LeadPer.setText("DB Lead\nComp1 (%)");
                txtComp2LeadPer.setText("DB Lead\nComp2 (%)");
                txtComp3LeadPer.setText("DB Lead\nComp3 (%)");
                txtComp4LeadPer.setText("DB Lead\nComp4 (%)");
                if (i == 0) {
                    imgShare.setVisibility(View.VISIBLE);
                    rlState.setVisibility(View.GONE);
                    llABCHeader.setVisibility(View.GONE);
                    llIRSHeader.setVisibility(View.VISIBLE);
                    llMarketAge.setVisibility(View.VISIBLE);
                    llGenderNccs.setVisibility(View.VISIBLE);
                } else {
                    imgShare.setVisibility(View.GONE);
                    rlState.setVisibility(View.VISIBLE);
                    llABCHeader.setVisibility(View.VISIBLE);
                    llIRSHeader.setVisibility(View.GONE);
                    llMarketAge.setVisibility(View.GONE);
                    llGenderNccs.setVisibility(View.GONE);

                    // Placeholder column titles for position 1. getIRSCategory overwrites them
                    // with competitor names from the server once a report arrives.
                    txtTitle.setText("Center");
                    txtComp1Lead.setText("DB Lead\nComp1");
                    txtComp2Lead.setText("DB Lead\nComp2");
                    txtComp3Lead.setText("DB Lead\nComp3");
                    txtComp4Lead.setText("DB Lead\nComp4");
                    txtDB.setText("DB");
                }
                // Month choices differ by mode (Q4 in position 0, H2 and H1 in position 1), so the
                // list is rebuilt after every switch.
                setMonthAdapter();
                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });
        // The four filter requests and the state request run concurrently and their callbacks may
        // arrive in any order. Each callback touches only its own progress bar, list and spinner,
        // so the order does not matter.
        if (SharedObjects.isNetworkConnected(IRSReportCorpActivity.this)) {
            getIRSFilter("market");
            getIRSFilter("age");
            getIRSFilter("gender");
            getIRSFilter("nccs");

            getStateList();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), IRSReportCorpActivity.this);
        }
    }

    /**
     * Handles any one of the four filter types. The type string picks the progress bar, the list
     * and the spinner, compared without regard to case. A type outside the four still sends the
     * request but changes no view.
     */
    private void getIRSFilter(String type) {
        if (type.equalsIgnoreCase("market")) {
            progressBarMarket.setVisibility(View.VISIBLE);
        } else if (type.equalsIgnoreCase("age")) {
            progressBarAge.setVisibility(View.VISIBLE);
        } else if (type.equalsIgnoreCase("gender")) {
            progressBarGender.setVisibility(View.VISIBLE);
        } else if (type.equalsIgnoreCase("nccs")) {
            progressBarNccs.setVisibility(View.VISIBLE);
        }
        // The same type string is captured by the callback and decides which spinner the response
        // fills.
        RestClient.get().getIRSFilterForCorp(type).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The progress bar is hidden first, before any parsing, so a parsing exception
                // caught below still leaves the bar hidden.
                try {
                    if (type.equalsIgnoreCase("market")) {
                        progressBarMarket.setVisibility(View.GONE);
                    } else if (type.equalsIgnoreCase("age")) {
                        progressBarAge.setVisibility(View.GONE);
                    } else if (type.equalsIgnoreCase("gender")) {
                        progressBarGender.setVisibility(View.GONE);
                    } else if (type.equalsIgnoreCase("nccs")) {
                        progressBarNccs.setVisibility(View.GONE);
                    }
                    // Only an HTTP success reaches the adapter calls below. On any other status
                    // the spinner keeps whatever adapter and list it had before, which is none on
                    // the first load.
                    if (response.isSuccessful()) {
                        Log.e("getIRSFilter", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        // Code For Status Success
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            IRSFilterCorp irsFilterCorp = new Gson().fromJson(response.body().toString(), IRSFilterCorp.class);
                            if (irsFilterCorp.getData() != null && irsFilterCorp.getData().size() > 0) {
                                // The prompt is created before the server options are appended, so
                                // the prompt is always at index 0. For example, three markets from
                                // the server give a four-entry list in which positions 1 to 3 are
                                // real choices.
                                if (type.equalsIgnoreCase("market")) {
                                    addIRSFilterMarketMessage(false);
                                    arrMarket.addAll(irsFilterCorp.getData());
                                } else if (type.equalsIgnoreCase("age")) {
                                    addIRSFilterAgeMessage(false);
                                    arrAge.addAll(irsFilterCorp.getData());
                                } else if (type.equalsIgnoreCase("gender")) {
                                    addIRSFilterGenderMessage(false);
                                    arrGender.addAll(irsFilterCorp.getData());
                                } else if (type.equalsIgnoreCase("nccs")) {
                                    addIRSFilterNccsMessage(false);
                                    arrNccs.addAll(irsFilterCorp.getData());
                                }
                            } else {
                                // A successful status with no data yields a single "No ... Found"
                                // entry, so the spinner still shows one readable row and position
                                // 0 still means "no filter".
                                if (type.equalsIgnoreCase("market")) {
                                    addIRSFilterMarketMessage(true);
                                } else if (type.equalsIgnoreCase("age")) {
                                    addIRSFilterAgeMessage(true);
                                } else if (type.equalsIgnoreCase("gender")) {
                                    addIRSFilterGenderMessage(true);
                                } else if (type.equalsIgnoreCase("nccs")) {
                                    addIRSFilterNccsMessage(true);
                                }
                            }
                        } else {
                            // A non-success status is treated the same as an empty list.
                            if (type.equalsIgnoreCase("market")) {
                                addIRSFilterMarketMessage(true);
                            } else if (type.equalsIgnoreCase("age")) {
                                addIRSFilterAgeMessage(true);
                            } else if (type.equalsIgnoreCase("gender")) {
                                addIRSFilterGenderMessage(true);
                            } else if (type.equalsIgnoreCase("nccs")) {
                                addIRSFilterNccsMessage(true);
                            }
                        }
                        // Reached for every parsed response, whether it held data or not. The
                        // spinner always gets a fresh adapter over the list built above.
                        if (type.equalsIgnoreCase("market")) {
                            setIRSFilterMarketAdapter();
                        } else if (type.equalsIgnoreCase("age")) {
                            setIRSFilterAgeAdapter();
                        } else if (type.equalsIgnoreCase("gender")) {
                            setIRSFilterGenderAdapter();
                        } else if (type.equalsIgnoreCase("nccs")) {
                            setIRSFilterNccsAdapter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure falls back to the "No ... Found" entry, so the spinner is never
            // left without an adapter after a failed call.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (type.equalsIgnoreCase("market")) {
                    progressBarMarket.setVisibility(View.GONE);
                    addIRSFilterMarketMessage(true);
                    setIRSFilterMarketAdapter();
                } else if (type.equalsIgnoreCase("age")) {
                    progressBarAge.setVisibility(View.GONE);
                    addIRSFilterAgeMessage(true);
                    setIRSFilterAgeAdapter();
                } else if (type.equalsIgnoreCase("gender")) {
                    progressBarGender.setVisibility(View.GONE);
                    addIRSFilterGenderMessage(true);
                    setIRSFilterGenderAdapter();
                } else if (type.equalsIgnoreCase("nccs")) {
                    progressBarNccs.setVisibility(View.GONE);
                    addIRSFilterNccsMessage(true);
                    setIRSFilterNccsAdapter();
                }
                Log.e("getIRSFilter", "Error");
            }
        });
    }

    /**
     * Replaces arrMarket with a new list holding one placeholder entry. Callers append real
     * options afterwards, so this must run before addAll or the options would be discarded.
     * isEmpty picks the "No Market Found" text over the "Select Market" prompt.
     */
    public void addIRSFilterMarketMessage(boolean isEmpty) {
        arrMarket = new ArrayList<>();
        IRSFilterCorp irsFilterCorp = new IRSFilterCorp();
        IRSFilterCorp.Data model = irsFilterCorp.new Data();
        if (isEmpty) {
            model.setName("No Market Found");
        } else {
            model.setName("Select Market");
        }
        arrMarket.add(model);
    }

    /**
     * Binds a new ArrayAdapter over the current arrMarket. The selection listener does nothing,
     * because the chosen item is read on demand when a report is fetched or shared.
     */
    private void setIRSFilterMarketAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrMarket);
        spnMarket.setAdapter(adapter);
        spnMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern as the market list: a new list with one placeholder, to which the caller then
     * appends the server's age options.
     */
    public void addIRSFilterAgeMessage(boolean isEmpty) {
        arrAge = new ArrayList<>();
        IRSFilterCorp irsFilterCorp = new IRSFilterCorp();
        IRSFilterCorp.Data model = irsFilterCorp.new Data();
        if (isEmpty) {
            model.setName("No Age Found");
        } else {
            model.setName("Select Age");
        }
        arrAge.add(model);
    }

    /**
     * Binds spnAge to the current arrAge. The selection is read later by getIRSDataCorp and
     * shareIRSDataForCorp, not here.
     */
    private void setIRSFilterAgeAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrAge);
        spnAge.setAdapter(adapter);
        spnAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Starts a new gender list with its placeholder. It must be called before the server options
     * are appended, since it replaces the list.
     */
    public void addIRSFilterGenderMessage(boolean isEmpty) {
        arrGender = new ArrayList<>();
        IRSFilterCorp irsFilterCorp = new IRSFilterCorp();
        IRSFilterCorp.Data model = irsFilterCorp.new Data();
        if (isEmpty) {
            model.setName("No Gender Found");
        } else {
            model.setName("Select Gender");
        }
        arrGender.add(model);
    }

    /**
     * Binds spnGender to the current arrGender; selection changes have no immediate effect.
     */
    private void setIRSFilterGenderAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrGender);
        spnGender.setAdapter(adapter);
        spnGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Starts a new nccs list with its placeholder. The isEmpty flag chooses between the "No Nccs
     * Found" and "Select Nccs" texts.
     */
    public void addIRSFilterNccsMessage(boolean isEmpty) {
        arrNccs = new ArrayList<>();
        IRSFilterCorp irsFilterCorp = new IRSFilterCorp();
        IRSFilterCorp.Data model = irsFilterCorp.new Data();
        if (isEmpty) {
            model.setName("No Nccs Found");
        } else {
            model.setName("Select Nccs");
        }
        arrNccs.add(model);
    }

    /**
     * Binds spnNccs to the current arrNccs; its selection is read only when a request is built.
     */
    private void setIRSFilterNccsAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrNccs);
        spnNccs.setAdapter(adapter);
        spnNccs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Offers two choices: "All Year", sent as "0", and the single computed year at position 1.
     */
    private void setYearAdapter() {
        arrYear = new ArrayList<>();
        arrYear.add("All Year");
        arrYear.add(prevToPrevFinancialYear);
        adapterYear = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrYear);
        spnYear.setAdapter(adapterYear);
    }

    /**
     * The month choices follow the toggle. Position 0 gives ["All Month", "Q4"] and position 1
     * gives ["All Month", "H2", "H1"]. Position 0 is always sent as "0", otherwise the entry's
     * text is sent.
     */
    private void setMonthAdapter() {
        arrMonth = new ArrayList<>();
        arrMonth.add("All Month");
        if (toggleSwitch.getCheckedPosition() == 0) {
            arrMonth.add("Q4");
        } else {
            arrMonth.add("H2");
            arrMonth.add("H1");
        }
        adapterMonth = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrMonth);
        spnMonth.setAdapter(adapterMonth);
    }

    /**
     * One handler for four views. The drawer icon toggles the drawer, the share icon shares the
     * position-0 report, the search icon fetches the report for the current mode, and the state
     * text opens the state picker.
     */
    @OnClick({R.id.txtState, R.id.imgShare, R.id.imgDrawer, R.id.imgSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                // Open and close both use the start edge, matching the GravityCompat.START side
                // that isDrawerOpen checks.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.imgShare:
                if (SharedObjects.isNetworkConnected(IRSReportCorpActivity.this)) {
                    shareIRSDataForCorp();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), IRSReportCorpActivity.this);
                }
                break;
            case R.id.imgSearch:
                fetchData();
                break;
            case R.id.txtState:
                showStateSearchDialog();
                break;
        }
    }

    /**
     * Hides the previous results first, so a failed or invalid request never leaves stale rows on
     * screen. It then sends one request chosen by the toggle position.
     */
    private void fetchData() {
        rvReport.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        if (SharedObjects.isNetworkConnected(IRSReportCorpActivity.this)) {
            if (toggleSwitch.getCheckedPosition() == 0) {

                // Clearing the adapter makes setIRSCorpDataAdapter build a new adapter for the new
                // rows, instead of taking its branch that inserts child rows into the old list.
                irsReportCorpAdapter = null;
                getIRSDataCorp();
            } else {
                // Two checks are needed: the label still showing the "select state" text, and no
                // state object having been picked. Either one stops the request with a short
                // toast, because getIRSCategory reads selectedState's display name.
                if (txtState.getText().toString().equalsIgnoreCase(getString(R.string.select_state))) {
                    Toast.makeText(IRSReportCorpActivity.this, getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedState == null) {
                    Toast.makeText(IRSReportCorpActivity.this, getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cleared for the same reason as the position-0 adapter, so setReportAdapter
                // creates a new adapter over the new arrReport.
                irsReportStateAdapter = null;
                getIRSCategory();
            }
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), IRSReportCorpActivity.this);
        }
    }

    /**
     * Loads the states for the picker dialog. It also preselects a default state, which enables a
     * position-1 search without opening the dialog.
     */
    private void getStateList() {
        progressBarState.setVisibility(View.VISIBLE);
        Call<JsonElement> responseCall = RestClient.get().getStateList();
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    progressBarState.setVisibility(View.GONE);
                    // The list is cleared before the status is checked, so a non-success response
                    // leaves the picker empty rather than holding states from an earlier call.
                    arrStates = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getStateList", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        // Code For Status Success
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            GlobalState globalState = new Gson().fromJson(response.body().toString(), GlobalState.class);

                            if (globalState.getData() != null && globalState.getData().size() > 0) {
                                // Sorts by trimmed display name using String.compareTo, which is
                                // case-sensitive, so an uppercase initial sorts before a lowercase
                                // one.
                                Collections.sort(globalState.getData(), new Comparator<GlobalState.Data>() {
                                    @Override
                                    public int compare(GlobalState.Data lhs, GlobalState.Data rhs) {
                                        return lhs.getDisplayName().trim().compareTo(rhs.getDisplayName().trim());
                                    }
                                });

                                for (int i = 0; i < globalState.getData().size(); i++) {
                                    // Names matched by checkStates (compared without regard to
                                    // case) are left out of the picker.
                                    if (!checkStates(globalState.getData().get(i).getDisplayName())) {
                                        arrStates.add(globalState.getData().get(i));
                                    }
                                }
                                // Preselects "MADHYA PRADESH" when it is present, comparing
                                // without regard to case. If several entries match, the last one
                                // wins, because the loop does not stop early.
                                for (int p = 0; p < arrStates.size(); p++) {
                                    if ("MADHYA PRADESH".equalsIgnoreCase(arrStates.get(p).getDisplayName())) {
                                        txtState.setText(arrStates.get(p).getDisplayName());
                                        selectedState = arrStates.get(p);
                                    }
                                }
                                // If the picker was opened before this response arrived, its list
                                // is rebuilt now so the user sees the loaded states.
                                if (dialogStateSearch != null && dialogStateSearch.isShowing()) {
                                    setStateAdapter();
                                }
                            }
                        } else {
                            Toast.makeText(IRSReportCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                progressBarState.setVisibility(View.GONE);
                // A network failure leaves the picker empty, and setStateAdapter will then show
                // its "No state found" text.
                arrStates = new ArrayList<>();
                Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true for the three excluded names, compared without regard to case. A null or empty
     * name returns false, since TextUtils.isEmpty covers both, so such entries are kept.
     */
    public boolean checkStates(String stateName) {
        if (!TextUtils.isEmpty(stateName)) {
            if (stateName.equalsIgnoreCase("CORPORATE")) {
                return true;
            } else if (stateName.equalsIgnoreCase("ORISSA")) {
                return true;
            } else if (stateName.equalsIgnoreCase("HIMACHAL PRADESH")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps toggle position 0 to "IRS" and 1 to "ABC". Any other position gives an empty string.
     * getIRSCategory sends this value as the report type.
     */
    public String getType() {
        if (toggleSwitch.getCheckedPosition() == 0) {
            return "IRS";
        } else if (toggleSwitch.getCheckedPosition() == 1) {
            return "ABC";
        }
        return "";
    }

    /**
     * Fetches the position-0 report. Each filter is sent as the selected item's toString() only
     * when a real option is chosen, and as "0" otherwise.
     */
    private void getIRSDataCorp() {
        showProgressDialog();
        // For example, a market list of ["Select Market", "A", "B"] with the second real entry
        // chosen has position 2, so that item's text is sent. Position 0, or a list not yet loaded
        // (null), sends "0". The null check is needed because these lists stay null until their
        // filter callback runs.
        String market = arrMarket != null && arrMarket.size() > 0 && spnMarket.getSelectedItemPosition() != 0 ? spnMarket.getSelectedItem().toString() : "0";
        String age = arrAge != null && arrAge.size() > 0 && spnAge.getSelectedItemPosition() != 0 ? spnAge.getSelectedItem().toString() : "0";
        String gender = arrGender != null && arrGender.size() > 0 && spnGender.getSelectedItemPosition() != 0 ? spnGender.getSelectedItem().toString() : "0";
        String nccs = arrNccs != null && arrNccs.size() > 0 && spnNccs.getSelectedItemPosition() != 0 ? spnNccs.getSelectedItem().toString() : "0";
        // Month and year use their spinner position only: position 0 ("All ...") becomes "0" and
        // anything else is sent as the displayed text.
        String month = spnMonth.getSelectedItemPosition() == 0 ? "0" : spnMonth.getSelectedItem().toString();
        String year = spnYear.getSelectedItemPosition() == 0 ? "0" : spnYear.getSelectedItem().toString();

        Call<JsonElement> responseCall = RestClient.get().getIRSDataForCorp(market, age, gender, nccs, year, month);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("IRSDataForCorp", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // Reset before the status check, so every failing path below ends with an
                        // empty list and the error text.
                        arrIRSCorpData = new ArrayList<>();
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The rows must arrive as a JSONArray under the data key. Any other
                            // shape skips parsing, and the size check below then shows the error
                            // text.
                            if (object.has(AppConstants.ResponseStatus.data) && object.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // Each row must carry all six keys read here. getString
                                        // throws on a missing key, and the catch at the end then
                                        // shows the error text.
                                        IRSReportCorpData model = new IRSReportCorpData(0, jsonObject.getString("id"),
                                                jsonObject.getString("gender"), jsonObject.getString("age"),
                                                jsonObject.getString("nccs"), jsonObject.getString("market"),
                                                jsonObject.getString("publication"), jsonObject.getString("reach"),
                                                R.color.level0, 0, false);
                                        arrIRSCorpData.add(model);
                                    }
                                    Log.e("IRS Corp", arrIRSCorpData.size() + "");
                                    // fetchData has just nulled the adapter, so this call builds a
                                    // new one. The position argument matters only to the expansion
                                    // branch.
                                    setIRSCorpDataAdapter(0);
                                }
                            }
                            // Visibility follows the parsed row count, so a successful response
                            // with an empty array still shows the error text.
                            if (arrIRSCorpData.size() > 0) {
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
                    e.printStackTrace();
                    Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    rvReport.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                dismissProgressDialog();
                Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Has two roles. With no adapter, it creates one and hands it arrIRSCorpData. With an existing
     * adapter, it inserts the child models of the row at position directly after that row and
     * notifies the adapter. It then marks the row OPENED.
     */
    private void setIRSCorpDataAdapter(final int position) {
        if (irsReportCorpAdapter == null) {
            // A plain tap on a row does nothing in this mode. A long press toggles the row's
            // highlight flag and redraws only that row.
            irsReportCorpAdapter = new IRSReportCorpAdapter(IRSReportCorpActivity.this, new IRSReportCorpAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, IRSReportCorpData model) {

                }

                @Override
                public void onLongClickListener(int position, IRSReportCorpData model) {
                    Log.e("onLong Level", model.level + " " + position);
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    irsReportCorpAdapter.notifyItemChanged(position);
                }
            });
            rvReport.setAdapter(irsReportCorpAdapter);
            irsReportCorpAdapter.setData(arrIRSCorpData);
        } else {
            final IRSReportCorpData itemModel = arrIRSCorpData.get(position);
            // Worked example: a row at position 2 with 3 child models, in a list of 10. Children
            // go to positions 3 to 5 and the list grows to 13. Then notifyItemRangeInserted(3, 3),
            // notifyItemRangeChanged(5, 8) and notifyItemRangeChanged(2, 11) refresh everything
            // from the parent row down.
            arrIRSCorpData.addAll(position + 1, itemModel.models);
            irsReportCorpAdapter.notifyItemRangeInserted(position + 1, itemModel.models.size());
            irsReportCorpAdapter.notifyItemRangeChanged(itemModel.models.size() + position, arrIRSCorpData.size() - (itemModel.models.size() + position));
            irsReportCorpAdapter.notifyItemRangeChanged(position, arrIRSCorpData.size() - position);
            // The OPENED state is set after the insert, on the parent row itself, so the adapter
            // can render it as expanded.
            itemModel.state = States.OPENED;
        }
    }

    /**
     * Asks the server for a file of the position-0 report built from the same filters as
     * getIRSDataCorp and shares it as text. A real market is required: "0" means none was chosen
     * and stops here before any dialog is shown.
     */
    private void shareIRSDataForCorp() {
        String market = arrMarket != null && arrMarket.size() > 0 && spnMarket.getSelectedItemPosition() != 0 ? spnMarket.getSelectedItem().toString() : "0";
        if (market.equalsIgnoreCase("0")) {
            Toast.makeText(IRSReportCorpActivity.this, "Please select market", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog is shown only after the market check, so the early return never
        // leaves a dialog open.
        showProgressDialog();
        String age = arrAge != null && arrAge.size() > 0 && spnAge.getSelectedItemPosition() != 0 ? spnAge.getSelectedItem().toString() : "0";
        String gender = arrGender != null && arrGender.size() > 0 && spnGender.getSelectedItemPosition() != 0 ? spnGender.getSelectedItem().toString() : "0";
        String nccs = arrNccs != null && arrNccs.size() > 0 && spnNccs.getSelectedItemPosition() != 0 ? spnNccs.getSelectedItem().toString() : "0";
        String month = spnMonth.getSelectedItemPosition() == 0 ? "0" : spnMonth.getSelectedItem().toString();
        String year = spnYear.getSelectedItemPosition() == 0 ? "0" : spnYear.getSelectedItem().toString();

        Call<JsonElement> responseCall = RestClient.get().shareIRSDataForCorp(market, age, gender, nccs, year, month);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("shareIRSDataForCorp", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        // Code For Status Success
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The data must be a JSONObject here, unlike the array returned by the
                            // report call. A successful status with any other shape shows the
                            // server's message instead.
                            if (object.has(AppConstants.ResponseStatus.data) && object.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                JSONObject jsonObject = object.getJSONObject(AppConstants.ResponseStatus.data);

                                // Without a file key nothing is shared and no message is shown.
                                // With one, the file name is appended to the reports address (which
                                // ServerSetting points at this machine when set) and shared behind
                                // the report title through AppConstants.shareText.
                                if (jsonObject.has("file")) {
                                    String file = jsonObject.getString("file");
                                    String url = ServerSetting.map("https://reports.example/" + file);

                                    String shareInfo = getString(R.string.irs_abc_report) + "\n" + url;

                                    AppConstants.shareText(IRSReportCorpActivity.this, shareInfo);
                                }
                            } else {
                                Toast.makeText(IRSReportCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(IRSReportCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                dismissProgressDialog();
                Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the position-1 category report for the selected state. It relies on fetchData having
     * checked that selectedState is not null. Only year, month, state and getType() are sent; the
     * four filter spinners play no part in this mode.
     */
    private void getIRSCategory() {
        showProgressDialog();
        String month = spnMonth.getSelectedItemPosition() == 0 ? "0" : spnMonth.getSelectedItem().toString();
        String year = spnYear.getSelectedItemPosition() == 0 ? "0" : spnYear.getSelectedItem().toString();
        Call<JsonElement> responseCall = RestClient.get().getIRSCategory(selectedState.getDisplayName(), year, month, getType());
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("IRSCategory", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // Reset before the status check, so every failure path ends with an empty
                        // list and the error text.
                        arrReport = new ArrayList<>();
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (object.has(AppConstants.ResponseStatus.data) && object.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                JSONObject jsonObjectData = object.getJSONObject(AppConstants.ResponseStatus.data);

                                // The comp object must always be present when data is an object. A
                                // missing key throws, and the catch then shows the error text.
                                JSONObject jsonObjectComp = jsonObjectData.getJSONObject("comp");
                                boolean isComp1 = false;
                                boolean isComp2 = false;
                                boolean isComp3 = false;
                                boolean isComp4 = false;
                                // A competitor named "NA" hides its three header layouts. Any
                                // other name shows them and sets isComp1, which is passed into
                                // every row so the row cells can match the header.
                                if (jsonObjectComp.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                    llComp1.setVisibility(View.GONE);
                                    llComp1Lead.setVisibility(View.GONE);
                                    llComp1LeadPer.setVisibility(View.GONE);
                                } else {
                                    isComp1 = true;
                                    llComp1.setVisibility(View.VISIBLE);
                                    llComp1Lead.setVisibility(View.VISIBLE);
                                    llComp1LeadPer.setVisibility(View.VISIBLE);
                                    // Position 0 adds a " (000's)" unit to the name and lead
                                    // titles. Position 1 shows the bare name. The lead % title is
                                    // the same in both modes.
                                    if (toggleSwitch.getCheckedPosition() == 0) {
                                        txtComp1.setText(jsonObjectComp.getString("COMP1_NAME") + " (000's)");
                                        txtComp1Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP1_NAME") + " (000's)");
                                    } else {
                                        txtComp1.setText(jsonObjectComp.getString("COMP1_NAME"));
                                        txtComp1Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP1_NAME"));
                                    }
                                    txtComp1LeadPer.setText("DB Lead\n" + jsonObjectComp.getString("COMP1_NAME") + " (%)");
                                }

                                // Second competitor, same rule: "NA" hides its header group and
                                // leaves isComp2 false.
                                if (jsonObjectComp.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                    llComp2.setVisibility(View.GONE);
                                    llComp2Lead.setVisibility(View.GONE);
                                    llComp2LeadPer.setVisibility(View.GONE);
                                } else {
                                    isComp2 = true;
                                    llComp2.setVisibility(View.VISIBLE);
                                    llComp2Lead.setVisibility(View.VISIBLE);
                                    llComp2LeadPer.setVisibility(View.VISIBLE);
                                    if (toggleSwitch.getCheckedPosition() == 0) {
                                        txtComp2.setText(jsonObjectComp.getString("COMP2_NAME") + " (000's)");
                                        txtComp2Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP2_NAME") + " (000's)");
                                    } else {
                                        txtComp2.setText(jsonObjectComp.getString("COMP2_NAME"));
                                        txtComp2Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP2_NAME"));
                                    }
                                    txtComp2LeadPer.setText("DB Lead\n" + jsonObjectComp.getString("COMP2_NAME") + " (%)");
                                }

                                // Third competitor, same rule, driving llComp3 and its lead
                                // layouts and the isComp3 flag.
                                if (jsonObjectComp.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                    llComp3.setVisibility(View.GONE);
                                    llComp3Lead.setVisibility(View.GONE);
                                    llComp3LeadPer.setVisibility(View.GONE);
                                } else {
                                    isComp3 = true;
                                    llComp3.setVisibility(View.VISIBLE);
                                    llComp3Lead.setVisibility(View.VISIBLE);
                                    llComp3LeadPer.setVisibility(View.VISIBLE);
                                    if (toggleSwitch.getCheckedPosition() == 0) {
                                        txtComp3.setText(jsonObjectComp.getString("COMP3_NAME") + " (000's)");
                                        txtComp3Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP3_NAME") + " (000's)");
                                    } else {
                                        txtComp3.setText(jsonObjectComp.getString("COMP3_NAME"));
                                        txtComp3Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP3_NAME"));
                                    }
                                    txtComp3LeadPer.setText("DB Lead\n" + jsonObjectComp.getString("COMP3_NAME") + " (%)");
                                }

                                // Fourth competitor, same rule, driving llComp4 and its lead
                                // layouts and the isComp4 flag.
                                if (jsonObjectComp.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                    llComp4.setVisibility(View.GONE);
                                    llComp4Lead.setVisibility(View.GONE);
                                    llComp4LeadPer.setVisibility(View.GONE);
                                } else {
                                    isComp4 = true;
                                    llComp4.setVisibility(View.VISIBLE);
                                    llComp4Lead.setVisibility(View.VISIBLE);
                                    llComp4LeadPer.setVisibility(View.VISIBLE);
                                    if (toggleSwitch.getCheckedPosition() == 0) {
                                        txtComp4.setText(jsonObjectComp.getString("COMP4_NAME") + " (000's)");
                                        txtComp4Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP4_NAME") + " (000's)");
                                    } else {
                                        txtComp4.setText(jsonObjectComp.getString("COMP4_NAME"));
                                        txtComp4Lead.setText("DB Lead\n" + jsonObjectComp.getString("COMP4_NAME"));
                                    }
                                    txtComp4LeadPer.setText("DB Lead\n" + jsonObjectComp.getString("COMP4_NAME") + " (%)");
                                }

                                // The rows sit in a nested data array inside the outer data
                                // object. Without it, only the headers are updated and the size
                                // check below shows the error text.
                                if (jsonObjectData.has(AppConstants.ResponseStatus.data) && jsonObjectData.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                    JSONArray jsonArrayData = jsonObjectData.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArrayData.length() > 0) {
                                        // Rows built while position 0 is selected get level 1, and
                                        // rows built in position 1 get level 0. The row tap
                                        // handler in setReportAdapter checks this level.
                                        int level = 0;
                                        if (toggleSwitch.getCheckedPosition() == 0) {
                                            level = 1;
                                        }
                                        // Running sums across all rows, used only for the total
                                        // row in position 1. Positive and negative competitor
                                        // differences are kept apart per competitor.
                                        double totalDb = 0.0;
                                        double totalC1 = 0.0;
                                        double totalC2 = 0.0;
                                        double totalC3 = 0.0;
                                        double totalC4 = 0.0;
                                        double compDiff1Plus = 0.0;
                                        double compDiff1Minus = 0.0;
                                        double compDiff2Plus = 0.0;
                                        double compDiff2Minus = 0.0;
                                        double compDiff3Plus = 0.0;
                                        double compDiff3Minus = 0.0;
                                        double compDiff4Plus = 0.0;
                                        double compDiff4Minus = 0.0;

                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);

                                            // In position 0 a row keeps only its type and category
                                            // (an empty or literal "null" category becomes "").
                                            // All numeric cells are left empty and no totals or
                                            // total row are produced.
                                            if (toggleSwitch.getCheckedPosition() == 0) {
                                                String category = "";
                                                if (!TextUtils.isEmpty(jsonObject.getString("Category")) && !jsonObject.getString("Category").equalsIgnoreCase("null")) {
                                                    category = jsonObject.getString("Category");
                                                }
                                                IRSReportStateData model = new IRSReportStateData(0, jsonObject.getString("type"), category,
                                                        "", "", isComp1, "", isComp2, "", isComp3, "",
                                                        isComp4, "", "", "", "", "", "", "",
                                                        "", R.color.level0, level, false);
                                                arrReport.add(model);
                                            } else {
                                                String centerName = "";
                                                // The center name follows the same rule: an empty
                                                // value or the literal text "null" becomes an empty
                                                // string.
                                                if (!TextUtils.isEmpty(jsonObject.getString("center")) && !jsonObject.getString("center").equalsIgnoreCase("null")) {
                                                    centerName = jsonObject.getString("center");
                                                }
                                                IRSReportStateData model = new IRSReportStateData(0, jsonObject.getString("type"), centerName,
                                                        jsonObject.getString("db"), jsonObject.getString("c1"), isComp1,
                                                        jsonObject.getString("c2"), isComp2, jsonObject.getString("c3"), isComp3,
                                                        jsonObject.getString("c4"), isComp4, jsonObject.getString("comp_diff"), jsonObject.getString("diff_per"),
                                                        jsonObject.getString("comp_diff2"), jsonObject.getString("diff_per2"), jsonObject.getString("comp_diff3"), jsonObject.getString("diff_per3"),
                                                        jsonObject.getString("comp_diff4"), jsonObject.getString("diff_per4"),
                                                        R.color.level0, level, false);
                                                arrReport.add(model);

                                                double db = 0.0;
                                                double c1 = 0.0;
                                                double c2 = 0.0;
                                                double c3 = 0.0;
                                                double c4 = 0.0;

                                                // Each numeric cell is parsed only when it is
                                                // non-empty and not the literal "null"; otherwise it
                                                // counts as 0. Text that is not a number makes
                                                // Double.parseDouble throw, and the catch then
                                                // abandons the whole response.
                                                if (!TextUtils.isEmpty(jsonObject.getString("db")) && !jsonObject.getString("db").equalsIgnoreCase("null")) {
                                                    db = Double.parseDouble(jsonObject.getString("db"));
                                                }
                                                totalDb = totalDb + db;

                                                if (!TextUtils.isEmpty(jsonObject.getString("c1")) && !jsonObject.getString("c1").equalsIgnoreCase("null")) {
                                                    c1 = Double.parseDouble(jsonObject.getString("c1"));
                                                }
                                                totalC1 = totalC1 + c1;

                                                if (!TextUtils.isEmpty(jsonObject.getString("c2")) && !jsonObject.getString("c2").equalsIgnoreCase("null")) {
                                                    c2 = Double.parseDouble(jsonObject.getString("c2"));
                                                }
                                                totalC2 = totalC2 + c2;

                                                if (!TextUtils.isEmpty(jsonObject.getString("c3")) && !jsonObject.getString("c3").equalsIgnoreCase("null")) {
                                                    c3 = Double.parseDouble(jsonObject.getString("c3"));
                                                }
                                                totalC3 = totalC3 + c3;

                                                if (!TextUtils.isEmpty(jsonObject.getString("c4")) && !jsonObject.getString("c4").equalsIgnoreCase("null")) {
                                                    c4 = Double.parseDouble(jsonObject.getString("c4"));
                                                }
                                                totalC4 = totalC4 + c4;

                                                double compDiff = 0.0;
                                                if (!TextUtils.isEmpty(jsonObject.getString("comp_diff")) && !jsonObject.getString("comp_diff").equalsIgnoreCase("null")) {
                                                    compDiff = Double.parseDouble(jsonObject.getString("comp_diff"));
                                                }
                                                // Positive and negative differences go into separate
                                                // sums, and a value of exactly 0 goes to neither.
                                                // For example, differences 30, -10 and 5 give a plus
                                                // sum of 35 and a minus sum of -10.
                                                if (compDiff > 0.0) {
                                                    compDiff1Plus = compDiff1Plus + compDiff;
                                                } else if (compDiff < 0.0) {
                                                    compDiff1Minus = compDiff1Minus + compDiff;
                                                }

                                                double compDiff2 = 0.0;
                                                if (!TextUtils.isEmpty(jsonObject.getString("comp_diff2")) && !jsonObject.getString("comp_diff2").equalsIgnoreCase("null")) {
                                                    compDiff2 = Double.parseDouble(jsonObject.getString("comp_diff2"));
                                                }
                                                if (compDiff2 > 0.0) {
                                                    compDiff2Plus = compDiff2Plus + compDiff2;
                                                } else if (compDiff2 < 0.0) {
                                                    compDiff2Minus = compDiff2Minus + compDiff2;
                                                }

                                                double compDiff3 = 0.0;
                                                if (!TextUtils.isEmpty(jsonObject.getString("comp_diff3")) && !jsonObject.getString("comp_diff3").equalsIgnoreCase("null")) {
                                                    compDiff3 = Double.parseDouble(jsonObject.getString("comp_diff3"));
                                                }
                                                if (compDiff3 > 0.0) {
                                                    compDiff3Plus = compDiff3Plus + compDiff3;
                                                } else if (compDiff3 < 0.0) {
                                                    compDiff3Minus = compDiff3Minus + compDiff3;
                                                }

                                                double compDiff4 = 0.0;
                                                if (!TextUtils.isEmpty(jsonObject.getString("comp_diff4")) && !jsonObject.getString("comp_diff4").equalsIgnoreCase("null")) {
                                                    compDiff4 = Double.parseDouble(jsonObject.getString("comp_diff4"));
                                                }
                                                if (compDiff4 > 0.0) {
                                                    compDiff4Plus = compDiff4Plus + compDiff4;
                                                } else if (compDiff4 < 0.0) {
                                                    compDiff4Minus = compDiff4Minus + compDiff4;
                                                }

                                                // After the last row, sort and append the total row
                                                if (i == (jsonArrayData.length() - 1)) {
                                                    // The net difference is the two sums added back
                                                    // together. With the example above, 35 + (-10) = 25.
                                                    double totalCompDiff1 = compDiff1Minus + compDiff1Plus;
                                                    double totalCompDiff2 = compDiff2Minus + compDiff2Plus;
                                                    double totalCompDiff3 = compDiff3Minus + compDiff3Plus;
                                                    double totalCompDiff4 = compDiff4Minus + compDiff4Plus;
                                                    Log.e("compDiff", totalCompDiff1 + " - " + totalCompDiff2 + " - " + totalCompDiff3 + " + " + totalCompDiff4);
                                                    // The percentage defaults to 100 and is replaced
                                                    // only when both the net difference and the
                                                    // competitor total are positive. For example, a net
                                                    // difference of 50 over a total of 200 gives (50 /
                                                    // 200) * 100 = 25. A net difference of 0 or less
                                                    // keeps 100.
                                                    double totalDiff_per1 = 100.0;
                                                    if (totalCompDiff1 > 0 && totalC1 > 0)
                                                        totalDiff_per1 = (totalCompDiff1 / totalC1) * 100;
                                                    double totalDiff_per2 = 100.0;
                                                    if (totalCompDiff2 > 0 && totalC2 > 0)
                                                        totalDiff_per2 = (totalCompDiff2 / totalC2) * 100;
                                                    double totalDiff_per3 = 100.0;
                                                    if (totalCompDiff3 > 0 && totalC3 > 0)
                                                        totalDiff_per3 = (totalCompDiff3 / totalC3) * 100;
                                                    double totalDiff_per4 = 100.0;
                                                    if (totalCompDiff4 > 0 && totalC4 > 0)
                                                        totalDiff_per4 = (totalCompDiff4 / totalC4) * 100;
                                                    Log.e("diffPerTotal", totalDiff_per1 + " - " + totalDiff_per2 + " - " + totalDiff_per3 + " + " + totalDiff_per4);

                                                    // The sort runs after the last data row is added and
                                                    // before the total row is appended, so the total row
                                                    // always stays last. It compares the Category field,
                                                    // trimmed and case-sensitive.
                                                    Collections.sort(arrReport, new Comparator<IRSReportStateData>() {
                                                        @Override
                                                        public int compare(IRSReportStateData lhs, IRSReportStateData rhs) {
                                                            return lhs.Category.trim().compareTo(rhs.Category.trim());
                                                        }
                                                    });

                                                    // The total row uses type "ABC", the
                                                    // AppConstants.TOTAL label and the R.color.total
                                                    // colour. Every sum and percentage is formatted
                                                    // through AppConstants.convertValuesWithoutDec, and
                                                    // the same isComp flags as the data rows are used so
                                                    // hidden columns stay hidden.
                                                    IRSReportStateData model2 = new IRSReportStateData(0, "ABC", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec("" + totalDb),
                                                            AppConstants.convertValuesWithoutDec("" + totalC1), isComp1, AppConstants.convertValuesWithoutDec("" + totalC2), isComp2,
                                                            AppConstants.convertValuesWithoutDec("" + totalC3), isComp3,
                                                            AppConstants.convertValuesWithoutDec("" + totalC4), isComp4,
                                                            AppConstants.convertValuesWithoutDec("" + totalCompDiff1), AppConstants.convertValuesWithoutDec("" + totalDiff_per1),
                                                            AppConstants.convertValuesWithoutDec("" + totalCompDiff2), AppConstants.convertValuesWithoutDec("" + totalDiff_per2),
                                                            AppConstants.convertValuesWithoutDec("" + totalCompDiff3), AppConstants.convertValuesWithoutDec("" + totalDiff_per3),
                                                            AppConstants.convertValuesWithoutDec("" + totalCompDiff4), AppConstants.convertValuesWithoutDec("" + totalDiff_per4),
                                                            R.color.total, 0, false);
                                                    arrReport.add(model2);
                                                }
                                            }
                                        }
                                        // fetchData nulled irsReportStateAdapter before this
                                        // request, so this call always builds a new adapter over
                                        // the new arrReport.
                                        setReportAdapter(0);
                                    }
                                }
                            }
                            // As in the position-0 report, the shown view depends on the row
                            // count, so an empty data array shows the error text even on success.
                            if (arrReport.size() > 0) {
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
                    e.printStackTrace();
                    Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    rvReport.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                dismissProgressDialog();
                Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                rvReport.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Mirrors setIRSCorpDataAdapter for position-1 rows. The first call creates the adapter and
     * hands it arrReport. Later calls insert the fetched sub-rows of the row at position directly
     * below it, notify the adapter and mark that row OPENED.
     */
    private void setReportAdapter(final int position) {
        if (irsReportStateAdapter == null) {
            irsReportStateAdapter = new IRSReportStateAdapter(IRSReportCorpActivity.this, new IRSReportStateAdapter.OnStateClickListener() {
                // A tap requests sub-rows only for a row whose level is 0, and only while toggle
                // position 0 is selected. Every other tap is just logged.
                @Override
                public void onStateClickListener(int position, IRSReportStateData model) {
                    Log.e("Level", model.level + "");
                    if (model.level == 0) {
                        if (toggleSwitch.getCheckedPosition() == 0) {
                            getIRSSubCategory(model, position);
                        }
                    }
                }

                // A long press toggles the row's highlight flag and redraws just that row, without
                // touching the data list.
                @Override
                public void onLongClickListener(int position, IRSReportStateData model) {
                    Log.e("onLong Level", model.level + " " + position);
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    irsReportStateAdapter.notifyItemChanged(position);
                }

            });
            rvReport.setAdapter(irsReportStateAdapter);
            irsReportStateAdapter.setData(arrReport);
        } else {
            final IRSReportStateData itemModel = arrReport.get(position);
            // Same index arithmetic as the position-0 expansion. For a parent at position 4 with 2
            // sub-rows, they land at positions 5 and 6, and every row from the parent down is then
            // redrawn.
            arrReport.addAll(position + 1, itemModel.models);
            irsReportStateAdapter.notifyItemRangeInserted(position + 1, itemModel.models.size());
            irsReportStateAdapter.notifyItemRangeChanged(itemModel.models.size() + position, arrReport.size() - (itemModel.models.size() + position));
            irsReportStateAdapter.notifyItemRangeChanged(position, arrReport.size() - position);
            itemModel.state = States.OPENED;
        }
    }

    /**
     * Fetches the sub-rows of one category row for the selected state, year and month. Taps made
     * while a request is pending are ignored through isRequestCalled. The sub-rows are added to
     * the parent's models list, and setReportAdapter(position) then inserts them into the visible
     * list.
     */
    private void getIRSSubCategory(final IRSReportStateData model, final int position) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String month = spnMonth.getSelectedItemPosition() == 0 ? "0" : spnMonth.getSelectedItem().toString();
            String year = spnYear.getSelectedItemPosition() == 0 ? "0" : spnYear.getSelectedItem().toString();
            Call<JsonElement> responseCall = RestClient.get().getIRSSubCategory(selectedState.getDisplayName(), year, month, model.Category);
            responseCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                    try {
                        // The flag is cleared first, before any parsing, so a parse error caught
                        // below does not block later taps.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("getIRSSubCategory", response.body().toString());
                            JSONObject object = new JSONObject(response.body().toString());

                            // Code For Status Success
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                // Here the data must be a JSONArray. A missing key or a different
                                // type throws, and the catch dismisses the dialog instead.
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String centerName = "";
                                        if (!TextUtils.isEmpty(jsonObject.getString("SubCategory")) && !jsonObject.getString("SubCategory").equalsIgnoreCase("null")) {
                                            centerName = jsonObject.getString("SubCategory");
                                        }
                                        // Sub-rows copy the parent's comp1 to comp4 flags, so
                                        // their cells hide the same competitor columns as the
                                        // header. They also use the R.color.level1 colour.
                                        IRSReportStateData subModel = new IRSReportStateData(1, jsonObject.getString("irs_type"), centerName,
                                                jsonObject.getString("db"), jsonObject.getString("c1"), model.comp1,
                                                jsonObject.getString("c2"), model.comp2, jsonObject.getString("c3"), model.comp3,
                                                jsonObject.getString("c4"), model.comp4, jsonObject.getString("comp_diff"), jsonObject.getString("diff_per"),
                                                jsonObject.getString("comp_diff2"), jsonObject.getString("diff_per2"),
                                                jsonObject.getString("comp_diff3"), jsonObject.getString("diff_per3"),
                                                jsonObject.getString("comp_diff4"), jsonObject.getString("diff_per4"),
                                                R.color.level1, 0, false);
                                        // Sub-rows are added to the parent model's models list,
                                        // which the expansion branch of setReportAdapter reads to
                                        // insert them.
                                        arrReport.get(position).models.add(subModel);
                                    }
                                    // Called with the parent's position while the adapter exists,
                                    // so this takes the expansion branch rather than creating a
                                    // new adapter.
                                    setReportAdapter(position);
                                }
                            } else {
                                Toast.makeText(IRSReportCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The progress dialog is dismissed after all parsing, on both successful
                        // and non-successful HTTP statuses.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(IRSReportCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Records when the screen became visible. onStop reads this preference back as the start time
     * of the tracking entry.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the visit with the stored entry time and the current time as exit time, tagged
     * "corp" or "state" from AppConstants.isCorporate. This runs every time the activity stops,
     * not only when it finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.irs_report),
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", IRSReportCorpActivity.this);
    }

    /**
     * Loads the profile picture stored as base64 in preferences. With no stored image the header
     * keeps its layout default. It needs setLayout to have created sharedObjects and found imgUser
     * first.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    private void setLayout() {
        // Sets the hardware acceleration flag on this activity's window. The flag value is passed
        // as both value and mask, so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content undimmed while the drawer slides. The content is
        // moved and scaled by the toggle below instead.
        drawer.setScrimColor(Color.TRANSPARENT);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content follows the drawer edge and shrinks by up to one sixth. For example,
                // at slideOffset 0.6 it moves 60% of the drawer width and scales to 1 - 0.6 / 6 =
                // 0.9.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        // Registering the toggle as the drawer listener is what makes onDrawerSlide above run.
        // syncState then aligns the toolbar icon with the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        // This activity, through NavigationDrawer, handles menu selections. The IRS report entry
        // is checked so the menu shows the current screen.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_irs_report).setChecked(true);
        View headerView = navigationView.getHeaderView(0);
        txtUserName = (TextView) headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) headerView.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(IRSReportCorpActivity.this);
        loginInfo = sharedObjects.getUserInfo();
        // The header name shows the unit in brackets when both are present, for example name X and
        // unit Y give "X [Y]". With only a name it shows the name alone. With no login info the
        // text is left as the layout has it.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }

        // The designation line combines level and employee id when both exist, otherwise shows the
        // level alone.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }

        // The SAP line is shown only when an id exists, and is hidden otherwise so no empty label
        // takes space.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        // The title shows "<level> VIEW [<unit>]" when both are known, and falls back to the
        // report title string otherwise.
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
        // This last call replaces what the branch above set, so the toolbar always ends up showing
        // the report title string.
        txtToolbarUserName.setText(getString(R.string.irs_abc_report));
    }

    /**
     * Builds a new dialog on every tap, reusing the client search layout with its add-new entry
     * hidden. It assigns the dialog, its list and its error view to fields that getStateList and
     * setStateAdapter use.
     */
    private void showStateSearchDialog() {
        dialogStateSearch = new Dialog(IRSReportCorpActivity.this, R.style.CustomDialog);
        dialogStateSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStateSearch.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogStateSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogStateSearch.setCancelable(true);

        Window window = dialogStateSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag while keeping a strong 0.8 dim behind the centred dialog. The
        // layout call below then makes it full width and as tall as its content.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogStateSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rvClient = (RecyclerView) dialogStateSearch.findViewById(R.id.rvClient);
        rvClient.setLayoutManager(new CustomLinearLayoutManager(IRSReportCorpActivity.this, LinearLayoutManager.VERTICAL,
                false));

        EditText edtSearch = (EditText) dialogStateSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogStateSearch.findViewById(R.id.imgClose);
        TextView txtTitle = (TextView) dialogStateSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.state));
        txtClientError = (TextView) dialogStateSearch.findViewById(R.id.txtClientError);
        txtClientError.setText("No state found");
        TextView txtAddNewClient = (TextView) dialogStateSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);

        // The adapter is set before the search listener is attached. Filtering has an effect only
        // when setStateAdapter created an adapter, which needs at least one loaded state, and the
        // listener checks stateAdapter for null.
        setStateAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (stateAdapter != null) {
                    // Each keystroke passes the whole current text to the adapter's filter. The
                    // adapter reports whether anything matched through onViewHideListener.
                    stateAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogStateSearch.dismiss();
            }
        });
        // A freshly built dialog is not showing yet, so in practice this always shows it.
        if (!dialogStateSearch.isShowing()) {
            dialogStateSearch.show();
        }
    }

    /**
     * Creates the state adapter only when states are loaded. Otherwise it shows the "No state
     * found" text in place of the list. It is called both when the dialog opens and when a late
     * state list arrives while the dialog is open.
     */
    public void setStateAdapter() {
        if (arrStates.size() > 0) {
            stateAdapter = new StateAdapter(arrStates, IRSReportCorpActivity.this);
            rvClient.setAdapter(stateAdapter);
            rvClient.addItemDecoration(new SimpleDividerItemDecoration(IRSReportCorpActivity.this, 0));
            stateAdapter.setOnItemClickListener(new StateAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, GlobalState.Data bean) {
                    // Entries with an empty name or the "No state found" text are ignored. A real
                    // state becomes selectedState, its name is shown on txtState, and the dialog
                    // closes.
                    if (!TextUtils.isEmpty(bean.getDisplayName()) && !bean.getDisplayName().equalsIgnoreCase("No state found")) {
                        selectedState = bean;
                        Log.e("selectedState", new Gson().toJson(selectedState));
                        txtState.setText(bean.getDisplayName());
                        dialogStateSearch.dismiss();
                    }
                }

                @Override
                public void onViewHideListener(boolean status) {
                    if (status) {
                        txtClientError.setVisibility(View.GONE);
                        rvClient.setVisibility(View.VISIBLE);
                    } else {
                        txtClientError.setVisibility(View.VISIBLE);
                        rvClient.setVisibility(View.GONE);
                    }
                }
            });
            // A newly built adapter starts unfiltered and non-empty, so the list is shown and the
            // error text hidden.
            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        } else {
            txtClientError.setVisibility(View.VISIBLE);
            rvClient.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores 12 in the shared AppConstants.POSITION, then re-checks this screen's menu entry
        // and applies the corporate-based menu hiding. Any exception there is only printed.
        AppConstants.POSITION = AppConstants.MenuPosition.IRS_REPORT;
        try {
            navigationView = (NavigationView) findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_irs_report).setChecked(true);

            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, IRSReportCorpActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activity without calling super, so any back handling in the superclass, such as
     * closing an open drawer, is skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Holds the most recently created progress dialog. dismissProgressDialog reads it, so it is
     * null until showProgressDialog has run at least once.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Creates a new cancelable spinner dialog on every call and replaces the field, so
     * dismissProgressDialog acts on the dialog from the latest call. The dialog is not shown while
     * the activity is finishing.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(IRSReportCorpActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only when the current dialog is showing, so calling it again after the dialog has
     * closed does nothing. It must follow showProgressDialog, which creates the dialog.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
