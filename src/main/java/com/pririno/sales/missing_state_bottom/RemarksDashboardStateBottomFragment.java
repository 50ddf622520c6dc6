/*
 * Shows a dashboard of missing-remark counts for a team, lets the user filter it, drill down into
 * subordinates and edit the remarks behind a row. onCreateView loads editions and remark types.
 * onResume or any filter change calls fetchData, which rebuilds the list through
 * getRemarksDashboardTeam. Tapping a row either drills down through getRemarksDashboardSelf, which
 * inserts child rows under it, or opens a paged remarks dialog via getMissingRemarks and
 * getMissingRemarksOnLoadMore. Each dashboard and remarks request reads the shared filter state
 * (dates, editions, spinners, clientId) through the getter methods, and the isCalled flag lets
 * only one row request run at a time.
 */
package com.pririno.sales.missing_state_bottom;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.bean.MissingClients;
import com.pririno.sales.bean.MissingRemarks;
import com.pririno.sales.bean.MissingRemarksDashboardStateBottomData;
import com.pririno.sales.bean.MissingRemarksDashboardStateBottomRemarks;
import com.pririno.sales.bean.MissingRemarksEdit;
import com.pririno.sales.bean.States;
import com.pririno.sales.market_share.EditionsAdapter;
import com.pririno.sales.missing.EditMissingRemarkAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppConstants.DateFormats;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.pririno.sales.utils.SharedObjects.hideKeyboard;
import static com.pririno.sales.utils.SharedObjects.isNetworkConnected;

public class RemarksDashboardStateBottomFragment extends Fragment {

    /**
     * Client search dialog, kept as a field so the client adapter's click listener in
     * setClientAdapter can dismiss it after a pick. Each showClientSearchDialog call replaces it
     * with a new instance.
     */
    Dialog dialogClientSearch;

    /**
     * Views bound by ButterKnife.bind in onCreateView. They are usable only after that call, so
     * fetchData, the filter getters and anything else touching them must run after the view
     * exists.
     */
    @BindView(R.id.spnType)
    Spinner spnType;


    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;

    @BindView(R.id.llComp1)
    LinearLayout llComp1;

    @BindView(R.id.llComp2)
    LinearLayout llComp2;

    @BindView(R.id.llComp3)
    LinearLayout llComp3;

    @BindView(R.id.llComp4)
    LinearLayout llComp4;

    @BindView(R.id.txtComp1Title)
    TextView txtComp1Title;

    @BindView(R.id.txtComp2Title)
    TextView txtComp2Title;

    @BindView(R.id.txtComp3Title)
    TextView txtComp3Title;

    @BindView(R.id.txtComp4Title)
    TextView txtComp4Title;

    @BindView(R.id.rvRemarksDashboard)
    RecyclerView rvRemarksDashboard;


    @BindView(R.id.rlEdition)
    RelativeLayout rlEdition;

    @BindView(R.id.txtEdition)
    TextView txtEdition;

    @BindView(R.id.rlMissingType)
    View rlMissingType;

    @BindView(R.id.spnRemarksType)
    Spinner spnRemarksType;

    @BindView(R.id.txtError)
    TextView txtError;

    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;

    @BindView(R.id.txtFromDate)
    TextView txtFromDate;

    @BindView(R.id.txtToDate)
    TextView txtToDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Used when the fragment sits in a pager. Becoming visible while already resumed does not fire
     * the lifecycle onResume, so it is called by hand, which sets fragmentVisible and refetches.
     * When the fragment is not yet resumed nothing happens here, and the real onResume reads the
     * hint itself later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            fragmentVisible = true;
            onResume();
        }
    }

    /**
     * Static handle to the instance whose view was created last, returned by GetInstance.
     * onDestroy clears it only while it still points at that same instance.
     */
    public static RemarksDashboardStateBottomFragment reportsFragment;

    private Login.Data loginInfo;
    /**
     * Rows of the remarks dialog for the row last opened by getMissingRemarks. It is replaced on
     * each first-page response, and during paging its last slot may hold a null loading
     * placeholder.
     */
    private ArrayList<MissingRemarksDashboardStateBottomRemarks.Data> arrRemarksData;


    public static RemarksDashboardStateBottomFragment GetInstance() {
        return reportsFragment;
    }


    private ProgressDialog progressDialog;
    SharedObjects sharedObjects;

    /**
     * Starts at 0, which getTabSelection turns into FTD.
     */
    int switchPosition = 0;

    String financialYear = "";
    EditionsAdapter editionsAdapter;
    /**
     * Editions offered in the editions dialog. It starts empty and is replaced either by the
     * server list in getEditions or by the single placeholder entry with id 0 from
     * addEditionsMessage. btnClear resets the checked flag stored on each entry.
     */
    ArrayList<MarketShareEditions.Data> arrEditions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_missing_remarks_dashboard_state_bottom, container, false);

        ButterKnife.bind(this, rootView);

        getUserVisibleHint();

        sharedObjects = new SharedObjects(getActivity());

        reportsFragment = this;
        loginInfo = sharedObjects.getUserInfo();


        // Joins the financial start year from SharedObjects and whatever getNextYear returns for
        // it with a hyphen. Integer.parseInt throws if the stored year text is not numeric.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        // Both dates start at today, so a fresh screen asks for a single day's data until the user
        // picks a range.
        txtFromDate.setText(SharedObjects.getTodaysDate(DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(DateFormats.DATE_FORMAT_SLASH));

        // The index order of this array matters: getMissingTypeValue maps positions 0, 1 and 2 to
        // ALL, FULL and SHARE, whatever text the array shows.
        arrType = Arrays.asList(getResources().getStringArray(R.array.arr_missing_pure));
        ArrayAdapter dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner, arrType);
        spnType.setAdapter(dataAdapter);

        // spinnerTouched is raised on a touch and cleared after the next selection callback.
        // Setting an adapter fires an initial onItemSelected from code, and the flag keeps that,
        // and the setSelection calls in resetFilter, from each starting a fetch. Only a selection
        // that follows a touch refetches. The one flag is shared by all three filter spinners.
        spnType.setOnTouchListener((v, event) -> {
            spinnerTouched = true;
            return false;
        });

        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spinnerTouched) {
                    fetchData();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // getMissingGroupSelection compares the selected text of this array case-insensitively
        // against lo, lc and grc. Any other entry yields an empty group.
        arrMissingType = Arrays.asList(getResources().getStringArray(R.array.arr_missing_type_bottom));
        ArrayAdapter dataAdapterUnit = new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner, arrMissingType);
        spnMissingType.setAdapter(dataAdapterUnit);
        spnMissingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (spinnerTouched) {
                    fetchData();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMissingType.setOnTouchListener((v, event) -> {
            spinnerTouched = true;
            return false;
        });

        // This spinner has no adapter yet. setRemarksAdapter fills it once getRemarks answers, and
        // until then arrRemarks is empty, so getRemarksSelection returns an empty id.
        spnRemarksType.setOnTouchListener((v, event) -> {
            spinnerTouched = true;
            return false;
        });

        spnRemarksType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (spinnerTouched) {
                    fetchData();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Editions and remark types are loaded once per view creation, and only with a network.
        // The dashboard itself is fetched from onResume rather than here.
        if (isNetworkConnected(getActivity())) {
            getEditions();
            getRemarks();
        }


        return rootView;
    }

    /**
     * Loads the user's editions into arrEditions. A success with rows replaces the list. An empty
     * list, a non-success status or a transport failure leaves the single No Edition Found
     * placeholder instead. An unsuccessful HTTP response changes nothing, and parse errors are
     * only logged.
     */
    private void getEditions() {
        RestClient.get().getMarketShareEditions(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    if (response.isSuccessful()) {

                        Log.e("getMarketShareEditions", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MarketShareEditions marketShareEdition = new Gson().fromJson(response.body().toString(), MarketShareEditions.class);
                            // Rows replace the list. An empty data array falls back to the
                            // placeholder, so the dialog still has one row to show.
                            if (marketShareEdition.getData() != null && marketShareEdition.getData().size() > 0) {
                                arrEditions = new ArrayList<>();
                                arrEditions.addAll(marketShareEdition.getData());
                            } else {
                                addEditionsMessage(true);
                            }

                        } else {
                            addEditionsMessage(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The placeholder is set before the isAdded check, so arrEditions changes even
                // when the fragment has been detached. Only the toast is skipped.
                addEditionsMessage(true);
                Log.e("getMarketShareEditions", "Error");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrEditions with one entry whose id is 0: No Edition Found when isEmpty is true,
     * All otherwise. The editions dialog then shows that row rather than its error text, because
     * it only checks that the list has entries.
     */
    public void addEditionsMessage(boolean isEmpty) {
        arrEditions = new ArrayList<>();
        MarketShareEditions ed = new MarketShareEditions();
        MarketShareEditions.Data em = ed.new Data();
        em.setId("0");

        if (isEmpty) {
            em.setEdition("No Edition Found");
        } else {
            em.setEdition("All");
        }
        arrEditions.add(em);
    }

    /**
     * Builds the editions argument for the dashboard and remarks requests. When the label reads
     * All, the result is 0. Otherwise each selected edition is wrapped in single quotes and joined
     * with commas, so selections A and B give 'A','B'. If the label is not All and no adapter
     * exists yet, 0 is returned. If an adapter exists but nothing is selected, the empty string is
     * returned.
     */
    public String getSelectedEditions() {
        boolean isAll = txtEdition.getText().toString().trim().equalsIgnoreCase("All");
        String Editions = "0,";
        if (!isAll) {
            if (editionsAdapter != null) {
                Editions = "";
                if (editionsAdapter.getSelectedEditionsList().size() > 0) {
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        Editions = Editions + "'" + editionsAdapter.getSelectedEditionsList().get(i).getEdition() + "',";
                    }
                }
            }

        }

        Log.e("Editions", Editions);

        // Drops the trailing comma that every non-empty branch leaves. The guard keeps substring
        // from being called on the empty string, where length minus one would be negative.
        if (!android.text.TextUtils.isEmpty(Editions)) {
            Editions = Editions.substring(0, Editions.length() - 1);
        }

        return Editions;
    }


    // Missing Type
    List<String> arrType;
    List<String> arrMissingType;
    /**
     * fetchData sets this to null so the next setRemarksDashboardAdapter call builds a new
     * adapter. While it is non-null, that method treats each call as expanding a row instead.
     */
    MissingRemarksDashboardStateBottomAdapter missingRemarksDashboardStateBottomAdapter;

    // Remarks
    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();
    /**
     * These must refer to live views before getMissingRemarks(String) or setMissingRemarksAdapter
     * runs, because both use them without a null check.
     */
    ProgressBar progressBarRemarks;
    RecyclerView rvRemarks;

    /**
     * Shared touch flag for the three filter spinners. The touch listeners in onCreateView set it,
     * and the selection listeners clear it.
     */
    private Boolean spinnerTouched = false;

    /**
     * Loads remark types for the remarks filter spinner. A success with rows yields Select Remarks
     * at index 0 followed by the server rows. Any other handled outcome yields the single No
     * Remarks Found entry. setRemarksAdapter runs after each handled response, and after a
     * transport failure only while the fragment is attached.
     */
    private void getRemarks() {
        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("getRemarks", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MissingRemarks missingRemarks = new Gson().fromJson(response.body().toString(), MissingRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                // addRemarksMessage swaps arrRemarks for a new list holding only
                                // the placeholder, so the rows must be appended after it.
                                // Reversing these two lines would throw the rows away.
                                addRemarksMessage(false);
                                arrRemarks.addAll(missingRemarks.getData());
                            } else {
                                addRemarksMessage(true);
                                Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            addRemarksMessage(true);
                            Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        addRemarksMessage(true);
                    }

                    setRemarksAdapter();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                addRemarksMessage(true);
                setRemarksAdapter();
            }
        });
    }

    /**
     * Creates a new adapter over the current arrRemarks list object. Because addRemarksMessage
     * replaces that object, the spinner must be re-adapted after each reload to show the new list.
     */
    public void setRemarksAdapter() {
        ArrayAdapter dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner, arrRemarks);
        spnRemarksType.setAdapter(dataAdapter);
    }


    /**
     * Maps switchPosition to the period text: 0 gives FTD, 1 MTD and 2 YTD, and any other value
     * gives an empty string. submitMissingRemarks sends this value, while the dashboard and
     * remarks requests pass FTD as a literal.
     */
    public String getTabSelection() {
        String selectedTab = "";
        if (switchPosition == 0) {
            selectedTab = "FTD";
        } else if (switchPosition == 1) {
            selectedTab = "MTD";
        } else if (switchPosition == 2) {
            selectedTab = "YTD";
        }
        return selectedTab;
    }

    /**
     * Maps the missing-type spinner text to the group value sent to the server, ignoring case: lo
     * gives LOCAL, lc gives STATE and grc gives OTHER STATE. Any other text gives an empty string.
     * getSelectedItem is read without a null check, so the spinner must hold items.
     */
    public String getMissingGroupSelection() {
        String missingGroup = "";
        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
            missingGroup = "LOCAL";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
            missingGroup = "STATE";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
            missingGroup = "OTHER STATE";
        }
        return missingGroup;
    }


    /**
     * Returns the id of the chosen remark type, or an empty string when the list is empty or the
     * placeholder at index 0 is selected. The index comes from the spinner but is resolved against
     * arrRemarks, so both must hold the same entries in the same order.
     */
    public String getRemarksSelection() {
        String remarks = "";
        if (arrRemarks != null && arrRemarks.size() > 0 && spnRemarksType.getSelectedItemPosition() != 0) {
            remarks = arrRemarks.get(spnRemarksType.getSelectedItemPosition()).getId();
        }
        return remarks;
    }

    /**
     * Reads the label in DATE_FORMAT_SLASH, the format that onCreateView and the picker write, and
     * converts it to DATE_FORMAT_SLASH_DDMMYY for the requests.
     */
    public String getFromDate() {
        String fromDate = SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                DateFormats.DATE_FORMAT_SLASH, DateFormats.DATE_FORMAT_SLASH_DDMMYY);
        return fromDate;
    }

    public String getToDate() {
        String toDate = SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                DateFormats.DATE_FORMAT_SLASH, DateFormats.DATE_FORMAT_SLASH_DDMMYY);
        return toDate;
    }

    /**
     * Position 0 gives ALL, 1 gives FULL and 2 gives SHARE. Any other position, including -1 when
     * nothing is selected, gives an empty string. The chosen literal is upper-cased before it is
     * returned.
     */
    public String getMissingTypeValue() {
        return (spnType.getSelectedItemPosition() == 0 ? "All" :
                spnType.getSelectedItemPosition() == 1 ? "Full" :
                        spnType.getSelectedItemPosition() == 2 ? "Share" : "").toUpperCase();
    }

    /**
     * Returns every filter to its start state: All editions, today for both dates, the first entry
     * of each of the three spinners and no client. setSelection alone does not fetch, because
     * spinnerTouched is not raised, so the fetchData at the end makes a single request with all
     * the reset values.
     */
    public void resetFilter() {
        txtEdition.setText("All");
        txtFromDate.setText(SharedObjects.getTodaysDate(DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(DateFormats.DATE_FORMAT_SLASH));
        spnMissingType.setSelection(0);
        spnRemarksType.setSelection(0);
        txtSearchClient.setText(getString(R.string.search_client));
        clientId = "0";
        spnType.setSelection(0);
        fetchData();
    }

    /**
     * Guard shared by getRemarksDashboardSelf and getMissingRemarks. While either has a request in
     * flight, taps that would start either are ignored. Each of their callbacks, success or
     * failure, clears it.
     */
    boolean isCalled = false;
    /**
     * Flat list behind the dashboard RecyclerView. Top-level rows come from
     * getRemarksDashboardTeam. Expanding a row splices its child rows in directly after it, so
     * positions shift with each expansion.
     */
    ArrayList<MissingRemarksDashboardStateBottomData> arrRemarksDashboard = new ArrayList();


    /**
     * Starts a fresh dashboard load. Dropping the adapter makes the next
     * setRemarksDashboardAdapter build a new one rather than expand a row. Hiding both the list
     * and the error text leaves the area blank until the response decides which to show. Without a
     * network only an alert appears, and the current list stays as it was.
     */
    private void fetchData() {
        if (isNetworkConnected(getActivity())) {
            missingRemarksDashboardStateBottomAdapter = null;
            rvRemarksDashboard.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
            getRemarksDashboardTeam();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    /**
     * Mirrors the user-visible hint, set in onResume and setUserVisibleHint.
     * getRemarksDashboardTeam shows the server's non-success message only while this is true, so
     * hidden pages stay quiet.
     */
    boolean fragmentVisible = false;

    /**
     * Loads the top-level dashboard rows for the signed-in user with the current filters. The
     * fixed 0 sits in the argument slot where the drill-down passes a row's IS_SELF value. On
     * success each JSON row becomes a level-0 model, and the list goes to
     * setRemarksDashboardAdapter, which relies on fetchData having nulled the adapter.
     */
    private void getRemarksDashboardTeam(
    ) {
        showProgressDialog();
        RestClient.get().
                getMissingRemarksDashboardStateBottomLevelTeam(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), "FTD", getMissingGroupSelection(),
                        getFromDate(), getToDate(), getSelectedEditions(),
                        getMissingTypeValue(), "0", getRemarksSelection(), clientId)

                .
                        enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(
                            Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("RemarksDashboardTeam", response.body().toString());
                                JSONObject object = new JSONObject(response.body().toString());
                                // The list is replaced before the status check, so a non-success
                                // response still ends with an empty list and the error text.
                                arrRemarksDashboard = new ArrayList<>();
                                if (object.getString(AppConstants.ResponseStatus.status).
                                        equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray
                                            jsonArray = object.getJSONArray
                                            (AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            double comp1Total = 0, comp2Total = 0, comp3Total = 0, comp4Total = 0;

                                            // A blank value or the literal string "null" (what
                                            // getString yields for JSON null) is treated as 0. Any
                                            // other non-numeric text throws, and the catch then
                                            // shows the empty message.
                                            if (!android.text.TextUtils.isEmpty(jsonObject.
                                                    getString("COMP1_VAL"))
                                                    && !jsonObject.getString("COMP1_VAL").
                                                    equalsIgnoreCase("null")) {
                                                comp1Total = Double.parseDouble(jsonObject.getString("COMP1_VAL"));
                                            }

                                            if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP2_VAL")) && !jsonObject.getString("COMP2_VAL").equalsIgnoreCase("null")) {
                                                comp2Total = Double.parseDouble(jsonObject.getString("COMP2_VAL"));
                                            }

                                            if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP3_VAL")) && !jsonObject.getString("COMP3_VAL").equalsIgnoreCase("null")) {
                                                comp3Total = Double.parseDouble(jsonObject.getString("COMP3_VAL"));
                                            }

                                            if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP4_VAL")) && !jsonObject.getString("COMP4_VAL").equalsIgnoreCase("null")) {
                                                comp4Total = Double.parseDouble(jsonObject.getString("COMP4_VAL"));
                                            }

                                            double comp1Value = 0.0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("COMP1_VAL")) && !jsonObject.getString("COMP1_VAL").equalsIgnoreCase("null") && !jsonObject.getString("COMP1_VAL").equalsIgnoreCase("null")) {
                                                comp1Value = Double.parseDouble(jsonObject.getString("COMP1_VAL"));
                                            }

                                            double comp2Value = 0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("COMP2_VAL")) && !jsonObject.getString("COMP2_VAL").equalsIgnoreCase("null")) {
                                                comp2Value = Double.parseDouble(jsonObject.getString("COMP2_VAL"));
                                            }

                                            double comp3Value = 0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("COMP3_VAL")) && !jsonObject.getString("COMP3_VAL").equalsIgnoreCase("null")) {
                                                comp3Value = Double.parseDouble(jsonObject.getString("COMP3_VAL"));
                                            }

                                            double comp4Value = 0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("COMP4_VAL")) && !jsonObject.getString("COMP4_VAL").equalsIgnoreCase("null")) {
                                                comp4Value = Double.parseDouble(jsonObject.getString("COMP4_VAL"));
                                            }

                                            // With COMP1_VAL 12, COMP2_VAL null, COMP3_VAL blank
                                            // and COMP4_VAL 3.5, the sum is 15.5 before
                                            // convertValuesWithoutDec formats it.
                                            double totalComp = comp1Value + comp2Value + comp3Value + comp4Value;


                                            // Level 0 marks a top-level row, and
                                            // getRemarksDashboardSelf builds children one level
                                            // deeper from it. The employee name fills two
                                            // constructor slots. The four COMPn_VAL strings go to
                                            // convertValuesWithoutDec unchanged, so the blank and
                                            // null handling above affects only the total.
                                            MissingRemarksDashboardStateBottomData model = new MissingRemarksDashboardStateBottomData(0,
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_NAME"),
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_ID"),
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_NAME"),
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_SAP_ID"),
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_LEVEL"),
                                                    jsonObject.getString("DRILLDOWN_EMPLOYEE_UNIT"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1_VAL")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2_VAL")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3_VAL")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4_VAL")),
                                                    jsonObject.getString("COMP1_NAME"),
                                                    jsonObject.getString("COMP2_NAME"),
                                                    jsonObject.getString("COMP3_NAME"),
                                                    jsonObject.getString("COMP4_NAME"),
                                                    AppConstants.convertValuesWithoutDec(String.valueOf(totalComp)),
                                                    jsonObject.getString("IS_SELF"),
                                                    R.color.level0, 1, false);
                                            arrRemarksDashboard.add(model);
                                        }
                                    }
                                } else if (fragmentVisible) {
                                    Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }

                                // Reached for both a success and a non-success status, so an empty
                                // list still switches the view to the error text.
                                setRemarksDashboardAdapter(0);

                            } else {
                                // An unsuccessful HTTP response shows the error text without
                                // touching arrRemarksDashboard. The catch below does the same for
                                // malformed JSON or unparseable numbers.
                                rvRemarksDashboard.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            rvRemarksDashboard.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onFailure(
                            Call<JsonElement> call, Throwable t) {
                        // A transport failure only clears the list. The views keep the hidden
                        // state fetchData set, so neither the list nor the error text appears.
                        dismissProgressDialog();
                        arrRemarksDashboard = new ArrayList<>();
                    }
                });
    }


    /**
     * Has two modes, chosen by whether the adapter exists. With no adapter, it builds one over
     * arrRemarksDashboard and ignores position. With an adapter, it expands the row at position by
     * inserting that row's models right after it. Callers pick the mode through fetchData, which
     * nulls the adapter, or through getRemarksDashboardSelf, which fills the parent's models
     * first.
     */
    private void setRemarksDashboardAdapter(final int position) {
        if (missingRemarksDashboardStateBottomAdapter == null) {
            missingRemarksDashboardStateBottomAdapter = new MissingRemarksDashboardStateBottomAdapter(getActivity(), new MissingRemarksDashboardStateBottomAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int pos, MissingRemarksDashboardStateBottomData model) {


                    Log.e("Level", model.level + " -");
                    // IS_SELF 1 opens the paged remarks dialog for that row, and 0 drills down to
                    // its team. Any other value, or an empty one, does nothing.
                    if (!android.text.TextUtils.isEmpty(model.IS_SELF) && model.IS_SELF.equalsIgnoreCase("1")) {
                        getMissingRemarks(pos, model);
                    }
                    if (!android.text.TextUtils.isEmpty(model.IS_SELF) && model.IS_SELF.equalsIgnoreCase("0")) {
                        getRemarksDashboardSelf(pos, model);
                    }
                }

                @Override
                public void onLongClickCompListener(int pos, MissingRemarksDashboardStateBottomData model) {
                    Log.e("LongClickComp", model.level + " -");
                    android.text.TextUtils.isEmpty(model.ID);
                }
            });
            rvRemarksDashboard.setAdapter(missingRemarksDashboardStateBottomAdapter);

            // add data to adapter
            missingRemarksDashboardStateBottomAdapter.setData(arrRemarksDashboard);

        } else {
            MissingRemarksDashboardStateBottomData model = arrRemarksDashboard.get(position);
            //when need open, this method get data form model and insert it to main list after position of parent.
            arrRemarksDashboard.addAll(position + 1, model.models);

            //for perform open item animation. just call this methods. don't need to call any heavy methods
            missingRemarksDashboardStateBottomAdapter.notifyItemRangeInserted(position + 1, model.models.size());
            // With a parent at position 2, three children and 10 rows before, the insertion covers
            // positions 3 to 5 and the list reaches 13. This line refreshes 8 rows from position
            // 5, and the next refreshes 11 rows from position 2, so the rows below re-bind at
            // their shifted positions.
            missingRemarksDashboardStateBottomAdapter.notifyItemRangeChanged((position + model.models.size()), arrRemarksDashboard.size() - (position + model.models.size()));
            missingRemarksDashboardStateBottomAdapter.notifyItemRangeChanged(position, arrRemarksDashboard.size() - position);

            //update model state opened in main list
            model.state = States.OPENED;
        }

        // Chooses between the list and the error text from the list size, covering both modes.
        // After an expansion the list holds at least the parent row, so the list is shown.
        if (arrRemarksDashboard.size() > 0) {
            rvRemarksDashboard.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvRemarksDashboard.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }

    }


    ///Drill Down Api
    private void getRemarksDashboardSelf(final int position, MissingRemarksDashboardStateBottomData bean) {
        // Drill-down for a row whose IS_SELF is 0. It requests the team under the row's employee,
        // using the row's id, unit, level and IS_SELF in place of the user's, with the current
        // filters. Child rows are built one level deeper than the parent, appended to the parent's
        // models and spliced in by setRemarksDashboardAdapter(position). An empty answer inserts
        // nothing.
        if (!isCalled) {
            isCalled = true;
            showProgressDialog();


            RestClient.get().
                    getMissingRemarksDashboardStateBottomLevelTeam(bean.EMPLOYEE_ID,
                            bean.EMPLOYEE_UNIT, bean.EMPLOYEE_LEVEL, "FTD",
                            getMissingGroupSelection(), getFromDate(), getToDate(), getSelectedEditions(),
                             getMissingTypeValue(), bean.IS_SELF, getRemarksSelection(), clientId)

                    .
                            enqueue(new Callback<JsonElement>() {
                                @Override
                                public void onResponse(
                                        Call<JsonElement> call, Response<JsonElement> response) {
                                    // Cleared before parsing, so an exception below cannot leave
                                    // later taps blocked.
                                    isCalled = false;
                                    try {
                                        dismissProgressDialog();
                                        if (response.isSuccessful()) {
                                            Log.e("RemarksDashboardSelf", response.body().toString());
                                            JSONObject object = new JSONObject(response.body().toString());
                                            if (object.getString(AppConstants.ResponseStatus.status).
                                                    equals(AppConstants.ResponseStatus.status_success)) {
                                                JSONArray

                                                        jsonArray = object.getJSONArray
                                                        (AppConstants.ResponseStatus.data);
                                                if (jsonArray.length() > 0) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                        // Children sit one level below the parent, so a
                                                        // level-0 parent gives level 1. Their row colour
                                                        // comes from AppConstants.getColorByLevel for that
                                                        // level.
                                                        int level1 = bean.level + 1;
                                                        int color = AppConstants.getColorByLevel(level1);


                                                        double comp1Total = 0, comp2Total = 0, comp3Total = 0, comp4Total = 0;

                                                        if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP1_VAL")) && !jsonObject.getString("COMP1_VAL").equalsIgnoreCase("null")) {
                                                            comp1Total = Double.parseDouble(jsonObject.getString("COMP1_VAL"));
                                                        }

                                                        if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP2_VAL")) && !jsonObject.getString("COMP2_VAL").equalsIgnoreCase("null")) {
                                                            comp2Total = Double.parseDouble(jsonObject.getString("COMP2_VAL"));
                                                        }

                                                        if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP3_VAL")) && !jsonObject.getString("COMP3_VAL").equalsIgnoreCase("null")) {
                                                            comp3Total = Double.parseDouble(jsonObject.getString("COMP3_VAL"));
                                                        }

                                                        if (!android.text.TextUtils.isEmpty(jsonObject.getString("COMP4_VAL")) && !jsonObject.getString("COMP4_VAL").equalsIgnoreCase("null")) {
                                                            comp4Total = Double.parseDouble(jsonObject.getString("COMP4_VAL"));
                                                        }

                                                        double comp1Value = 0.0;
                                                        if (!TextUtils.isEmpty(jsonObject.getString("COMP1_VAL")) && !jsonObject.getString("COMP1_VAL").equalsIgnoreCase("null") && !jsonObject.getString("COMP1_VAL").equalsIgnoreCase("null")) {
                                                            comp1Value = Double.parseDouble(jsonObject.getString("COMP1_VAL"));
                                                        }

                                                        double comp2Value = 0;
                                                        if (!TextUtils.isEmpty(jsonObject.getString("COMP2_VAL")) && !jsonObject.getString("COMP2_VAL").equalsIgnoreCase("null")) {
                                                            comp2Value = Double.parseDouble(jsonObject.getString("COMP2_VAL"));
                                                        }

                                                        double comp3Value = 0;
                                                        if (!TextUtils.isEmpty(jsonObject.getString("COMP3_VAL")) && !jsonObject.getString("COMP3_VAL").equalsIgnoreCase("null")) {
                                                            comp3Value = Double.parseDouble(jsonObject.getString("COMP3_VAL"));
                                                        }

                                                        double comp4Value = 0;
                                                        if (!TextUtils.isEmpty(jsonObject.getString("COMP4_VAL")) && !jsonObject.getString("COMP4_VAL").equalsIgnoreCase("null")) {
                                                            comp4Value = Double.parseDouble(jsonObject.getString("COMP4_VAL"));
                                                        }

                                                        double totalComp = comp1Value + comp2Value + comp3Value + comp4Value;


                                                        MissingRemarksDashboardStateBottomData model = new MissingRemarksDashboardStateBottomData(level1,
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_NAME"),
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_ID"),
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_NAME"),
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_SAP_ID"),
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_LEVEL"),
                                                                jsonObject.getString("DRILLDOWN_EMPLOYEE_UNIT"),
                                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1_VAL")),
                                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2_VAL")),
                                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3_VAL")),
                                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4_VAL")),
                                                                jsonObject.getString("COMP1_NAME"),
                                                                jsonObject.getString("COMP2_NAME"),
                                                                jsonObject.getString("COMP3_NAME"),
                                                                jsonObject.getString("COMP4_NAME"),
                                                                AppConstants.convertValuesWithoutDec(String.valueOf(totalComp)),
                                                                jsonObject.getString("IS_SELF"),
                                                                color, 1, false);
                                                        // Children are collected on the parent model, which
                                                        // is what setRemarksDashboardAdapter reads when it
                                                        // splices them in.
                                                        bean.models.add(model);
                                                    }

                                                    // Runs only when rows came back. It passes the
                                                    // tapped row's position so the children are inserted
                                                    // directly below it.
                                                    setRemarksDashboardAdapter(position);
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                                @Override
                                public void onFailure(
                                        Call<JsonElement> call, Throwable t) {
                                    dismissProgressDialog();
                                    isCalled = false;
                                    if (!isAdded()) {
                                        return;
                                    }
                                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            });


        }

    }


    /////Remarks
    public int pageNo = 1;
    /**
     * Page size for the remarks dialog. pageNo is the next page to request: it starts at 1 and
     * advances after each non-empty page, so after the first page it is 2.
     */
    public int dataCount = 10;
    /**
     * Paging flags read by the dialog's scroll listener, which asks for a new page only while
     * neither is set. isLoading covers a request in flight. isLastPage is set once a page comes
     * back empty, non-success or failed, which stops paging until getMissingRemarks resets both.
     */
    private boolean isLoading = false, isLastPage = false;
    ArrayList<MissingRemarksEdit.Data> arrMissingRemarks;


    MissingRemarksDataAdapter missingRemarksDataAdapter;

    /**
     * Client filter sent with every dashboard and remarks request. 0 means no client: it is set at
     * start, in resetFilter and when the client is removed. Otherwise it holds the
     * REMARK_CLIENT_ID of the picked client.
     */
    String clientId = "0";

    /**
     * Opens the remarks list for a row whose IS_SELF is 1. It resets paging to page 1, asks for
     * the first dataCount remarks of the row's employee under the current filters, and on rows
     * opens dialogMissingRemarks with arrRemarksData filled. An empty first page shows the server
     * message and opens no dialog.
     */
    private void getMissingRemarks(int position, MissingRemarksDashboardStateBottomData bean) {
        if (!isCalled) {
            isCalled = true;
            pageNo = 1;
            isLoading = false;
            isLastPage = false;
            showProgressDialog();
            RestClient.get().getMissingRemarksDashboardStateBottomLevelRemarks(
                    bean.EMPLOYEE_ID, bean.EMPLOYEE_UNIT, bean.EMPLOYEE_LEVEL, "FTD",
                    getMissingGroupSelection(), getFromDate(), getToDate(),
                    getSelectedEditions(),  getMissingTypeValue(),
                    bean.IS_SELF, getRemarksSelection(), clientId, String.valueOf(pageNo),
                    String.valueOf(dataCount)).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    isCalled = false;
                    try {
                        dismissProgressDialog();
                        // Replaced at the start of each first-page response, so a previous
                        // dialog's rows and any leftover placeholder are discarded.
                        arrRemarksData = new ArrayList<>();
                        if (response.isSuccessful()) {
                            Log.e("getMissingRemarks", response.body().toString());
                            JSONObject object = new JSONObject(response.body().toString());
                            // Unlike the load-more path, this does not test the status field.
                            // Whether rows arrived is judged only from the parsed data.
                            final MissingRemarksDashboardStateBottomRemarks missingRemarks = new Gson()
                                    .fromJson(response.body().toString(), MissingRemarksDashboardStateBottomRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                // Advanced before the dialog opens, so the first scroll-triggered
                                // load asks for page 2.
                                pageNo++;
                                arrRemarksData.addAll(missingRemarks.getData());
                                dialogMissingRemarks(bean);
                            } else {
                                Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    arrRemarksData = new ArrayList<>();
                    dismissProgressDialog();
                    isCalled = false;
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Fetches page pageNo for the open remarks dialog. Before it runs, the scroll listener has
     * appended a null entry that shows a loading row. Each handled outcome removes the last entry,
     * which is that null, then refreshes the adapter and calls setLoaded. A non-empty page is
     * appended and advances pageNo. Any other result marks the last page.
     */
    private void getMissingRemarksOnLoadMore(MissingRemarksDashboardStateBottomData bean) {
        isLoading = true;
        RestClient.get().
                getMissingRemarksDashboardStateBottomLevelRemarks(
                        bean.EMPLOYEE_ID, bean.EMPLOYEE_UNIT, bean.EMPLOYEE_LEVEL, "FTD",
                        getMissingGroupSelection(), getFromDate(), getToDate(), getSelectedEditions(),
                        getMissingTypeValue(), bean.IS_SELF, getRemarksSelection(), clientId,
                        String.valueOf(pageNo), String.valueOf(dataCount)
                ).enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("MissingRemarksLoadMore", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MissingRemarksDashboardStateBottomRemarks missingRemarks = new Gson()
                                    .fromJson(response.body().toString(), MissingRemarksDashboardStateBottomRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                pageNo++;
                                if (missingRemarksDataAdapter != null) {
                                    // Removing the placeholder before appending keeps the new rows
                                    // directly after the previous page. notifyItemRemoved uses the
                                    // new size, which is the placeholder's former index.
                                    arrRemarksData.remove(arrRemarksData.size() - 1);
                                    missingRemarksDataAdapter.notifyItemRemoved(arrRemarksData.size());
                                    arrRemarksData.addAll(missingRemarks.getData());
                                    missingRemarksDataAdapter.notifyDataSetChanged();
                                    missingRemarksDataAdapter.setLoaded();
                                    Log.e("isLoading onMore 1", missingRemarksDataAdapter.isLoading + "");
                                }
                                isLoading = false;
                                isLastPage = false;
                            } else {
                                if (missingRemarksDataAdapter != null) {
                                    if (arrRemarksData.size() > 0) {
                                        arrRemarksData.remove(arrRemarksData.size() - 1);
                                        missingRemarksDataAdapter.notifyItemRemoved(arrRemarksData.size());
                                    }
                                    missingRemarksDataAdapter.notifyDataSetChanged();
                                    missingRemarksDataAdapter.setLoaded();
                                }
                                isLoading = false;
                                isLastPage = true;
                                Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            if (missingRemarksDataAdapter != null) {
                                if (arrRemarksData.size() > 0) {
                                    arrRemarksData.remove(arrRemarksData.size() - 1);
                                    missingRemarksDataAdapter.notifyItemRemoved(arrRemarksData.size());
                                }
                                missingRemarksDataAdapter.notifyDataSetChanged();
                                missingRemarksDataAdapter.setLoaded();
                            }
                            isLoading = false;
                            isLastPage = true;

                        }
                    } else {

                        if (missingRemarksDataAdapter != null) {
                            if (arrRemarksData.size() > 0) {
                                arrRemarksData.remove(arrRemarksData.size() - 1);
                                missingRemarksDataAdapter.notifyItemRemoved(arrRemarksData.size());
                            }
                            missingRemarksDataAdapter.notifyDataSetChanged();
                            missingRemarksDataAdapter.setLoaded();
                        }
                        isLoading = false;
                        isLastPage = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (missingRemarksDataAdapter != null) {
                    if (arrRemarksData.size() > 0) {
                        arrRemarksData.remove(arrRemarksData.size() - 1);
                        missingRemarksDataAdapter.notifyItemRemoved(arrRemarksData.size());
                    }
                    missingRemarksDataAdapter.notifyDataSetChanged();
                    missingRemarksDataAdapter.setLoaded();
                }
                isLoading = false;
                isLastPage = true;
                Log.e("getDCRCallSummary", "Error");
            }
        });
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled, listing arrRemarksData for the given
     * row. The title is the employee name unless that name is empty or the text null. Tapping a
     * remark closes this dialog and starts getRemarks(bean1), which opens the edit dialog once the
     * remark types load. Scrolling to the last row loads the next page through
     * getMissingRemarksOnLoadMore.
     */
    private void dialogMissingRemarks(MissingRemarksDashboardStateBottomData bean) {
        Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_missing_remarks_state_bottom);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_BLUR_BEHIND leaves only the 0.8 dim behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView rvData = (RecyclerView) dialogDate.findViewById(R.id.rvData);
        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);
        TextView txtTitle = (TextView) dialogDate.findViewById(R.id.txtTitle);

        if (!android.text.TextUtils.isEmpty(bean.EMPLOYEE_NAME) && !bean.EMPLOYEE_NAME.equalsIgnoreCase("null")) {
            txtTitle.setText(bean.EMPLOYEE_NAME);
        }

        // The adapter field is replaced here, so load-more updates go to the adapter of the dialog
        // opened last.
        if (arrRemarksData != null && arrRemarksData.size() > 0) {
            missingRemarksDataAdapter = new MissingRemarksDataAdapter(arrRemarksData, getActivity());
            rvData.setAdapter(missingRemarksDataAdapter);

            missingRemarksDataAdapter
                    .setOnItemClickListener(new MissingRemarksDataAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int pos, MissingRemarksDashboardStateBottomRemarks.Data bean1) {
                            // Closing first means the edit dialog opens on its own. The remarks
                            // list is not reopened after saving.
                            dialogDate.dismiss();
                            getRemarks(bean1);
                        }
                    });

            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With 10 rows loaded, bringing index 9 fully into view starts the next page.
                    // The two flags stop repeated starts while scrolling continues.
                    if (!isLoading && !isLastPage) {
                        if (linearLayoutManager != null &&
                                linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                                        arrRemarksData.size() - 1) {
                            // The append is posted because RecyclerView does not allow adapter
                            // changes while it is dispatching a scroll callback.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // null entry shows the loading row until the next page arrives
                                    arrRemarksData.add(null);
                                    missingRemarksDataAdapter.notifyItemInserted(arrRemarksData.size() - 1);
                                    getMissingRemarksOnLoadMore(bean);
                                    isLoading = true;
                                }
                            });
                        }
                    }
                }
            });
        }


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing())
            dialogDate.show();
    }


    /**
     * Reloads the remark types before opening the edit dialog for one remark, so its spinner has a
     * current list with Select Remarks at index 0. Only a success with rows opens
     * showFeedbackDialog. Other outcomes show a message and no dialog.
     */
    private void getRemarks(MissingRemarksDashboardStateBottomRemarks.Data bean) {
        showProgressDialog();
        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getRemarks", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MissingRemarks missingRemarks = new Gson().fromJson(response.body().toString(), MissingRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                addRemarksMessage(false);
                                arrRemarks.addAll(missingRemarks.getData());
                                showFeedbackDialog(bean);
                            } else {

                                Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();


                            }

                        } else {
                            Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts arrRemarks over as a new list holding one entry with id 0. It reads No Remarks Found
     * when isEmpty is true and Select Remarks otherwise. After this call index 0 holds the
     * placeholder, which is why the selection checks elsewhere reject position 0.
     */
    public void addRemarksMessage(boolean isEmpty) {
        arrRemarks = new ArrayList<>();
        MissingRemarks mr = new MissingRemarks();
        MissingRemarks.Data rd = mr.new Data();
        rd.setId("0");
        if (isEmpty) {
            rd.setRemark_type("No Remarks Found");
        } else {
            rd.setRemark_type("Select Remarks");
        }
        arrRemarks.add(rd);
    }


    /**
     * Held as fields so the submit listener and its delayed re-enable can reach them. Each
     * showFeedbackDialog call points them at the newest dialog's views.
     */
    EditText edtReasonComp1;
    Button btnSubmit;

    /**
     * Shows the edit dialog for one remark. Only the first component block is visible. The
     * remark-type spinner lists arrRemarks with the remark's current type preselected, and the
     * text box holds its current content. Submit validates both and sends them through
     * submitMissingRemarks with action UPDATE. Because the dialog cannot be cancelled, it closes
     * only through the close icon or a successful submit.
     */
    private void showFeedbackDialog(MissingRemarksDashboardStateBottomRemarks.Data bean) {
        Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_missing_feedback);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        edtReasonComp1 = (EditText) dialogDate.findViewById(R.id.edtReasonComp1);
        Spinner spnRemarksComp1 = (Spinner) dialogDate.findViewById(R.id.spnRemarksComp1);
        TextView txtClientName = (TextView) dialogDate.findViewById(R.id.txtClientName);
        LinearLayout llComp1 = (LinearLayout) dialogDate.findViewById(R.id.llComp1);
        LinearLayout llComp2 = (LinearLayout) dialogDate.findViewById(R.id.llComp2);
        LinearLayout llComp3 = (LinearLayout) dialogDate.findViewById(R.id.llComp3);
        LinearLayout llComp4 = (LinearLayout) dialogDate.findViewById(R.id.llComp4);
        llComp1.setVisibility(View.VISIBLE);
        llComp2.setVisibility(View.GONE);
        llComp3.setVisibility(View.GONE);
        llComp4.setVisibility(View.GONE);

        CheckBox cbSame = (CheckBox) dialogDate.findViewById(R.id.cbSame);
        cbSame.setVisibility(View.GONE);


        if (!android.text.TextUtils.isEmpty(bean.getNICKNAME())) {
            txtClientName.setText(bean.getNICKNAME());
        }


        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);

        btnSubmit = (Button) dialogDate.findViewById(R.id.btnSubmit);

        ArrayAdapter dataAdapterType = new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner_14, arrRemarks);
        spnRemarksComp1.setAdapter(dataAdapterType);

        // Ids are matched case-insensitively over the whole list without breaking, so if several
        // entries shared the id the last one would be selected. With no match, the placeholder at
        // index 0 stays selected.
        if (!android.text.TextUtils.isEmpty(bean.getREMARK_TYPE()) && arrRemarks.size() > 0) {
            for (int i = 0; i < arrRemarks.size(); i++) {
                if (arrRemarks.get(i).getId().equalsIgnoreCase(bean.getREMARK_TYPE())) {
                    spnRemarksComp1.setSelection(i);
                }
            }
        }

        if (!android.text.TextUtils.isEmpty(bean.getREMARK_CONTENT())) {
            edtReasonComp1.setText(bean.getREMARK_CONTENT());
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabling the button for 2000 ms keeps repeated taps from sending several
                // submissions. The re-enable is timed and is not tied to the response.
                btnSubmit.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);

                // Validation runs in order: an empty type list, then the placeholder at position
                // 0, then blank reason text after trimming. Only the last shows its error on the
                // field itself.
                if (arrRemarks.size() == 0) {
                    Toast.makeText(getActivity(), "Select remarks", Toast.LENGTH_SHORT).show();
                } else if (spnRemarksComp1.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Select remarks", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtReasonComp1.getText().toString().trim())) {
                    edtReasonComp1.setError("Enter reason");
                    edtReasonComp1.requestFocus();
                } else {
                    // The id at the spinner's position is sent, so arrRemarks must still be the
                    // list this spinner was built on. getRemarks replaces it only before opening
                    // the dialog.
                    submitMissingRemarks(dialogDate,
                            arrRemarks.get(spnRemarksComp1.getSelectedItemPosition()).getId(),
                            edtReasonComp1.getText().toString().trim(),
                            "UPDATE", bean);
                }


            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });


        if (!dialogDate.isShowing())
            dialogDate.show();
    }


    /*Missing remark add remark*/
    private void submitMissingRemarks(Dialog dialogDate, String Comp1RemarkType, String Comp1RemarkContent, String ACTION,
                                      MissingRemarksDashboardStateBottomRemarks.Data bean) {
        // Sends one remark update for the given remark id. It passes the period from
        // getTabSelection, group STATE, the chosen type and content in the first component slots,
        // and the action. Every other slot is an empty string.
        showProgressDialog();

        RestClient.get().submitMissingRemarks(loginInfo.getUSER_ID(),
                getTabSelection(), "", "STATE", Comp1RemarkType, Comp1RemarkContent,
                "", "", "", "",
                "", "", "", "",
                "", "", "", "",
                "", "",
                ACTION, bean.getID()

                , "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "", "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("submitMissingRemarks", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The dialog is dismissed only on a success status, and the server
                            // message is shown whatever the status. isShowing guards against
                            // dismissing a dialog the user already closed with the close icon.
                            if (dialogDate.isShowing())
                                dialogDate.dismiss();
                        }

                        Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Loads editable remarks for the given id and period into arrMissingRemarks and hands them to
     * setMissingRemarksAdapter. The list is reset on each response. setMissingRemarksAdapter still
     * runs after a non-success status or a parse error, finds the list empty and leaves the views
     * as they were.
     */
    public void getMissingRemarks(String id) {
        progressBarRemarks.setVisibility(View.VISIBLE);
        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID(), getTabSelection(), id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarRemarks.setVisibility(View.GONE);
                arrMissingRemarks = new ArrayList<>();

                try {
                    if (response.isSuccessful()) {

                        Log.e("getMissingRemarks", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MissingRemarksEdit missingRemarksEdit = new Gson().fromJson(response.body().toString(), MissingRemarksEdit.class);
                            if (missingRemarksEdit.getData() != null && missingRemarksEdit.getData().size() > 0) {
                                arrMissingRemarks.addAll(missingRemarksEdit.getData());
                            }

                        } else {
                            Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                }
                setMissingRemarksAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarRemarks.setVisibility(View.GONE);
                if (dialogEditMissing != null && dialogEditMissing.isShowing()) {
                    dialogEditMissing.show();
                }
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    Dialog dialogEditMissing;

    /**
     * Builds a fresh EditMissingRemarkAdapter only when rows exist. A tap hides the keyboard and
     * sends the row's remark through editMissingRemark. If the content is empty, the user is asked
     * to enter remarks instead.
     */
    private void setMissingRemarksAdapter() {
        if (arrMissingRemarks.size() > 0) {
            EditMissingRemarkAdapter remarkAdapter = new EditMissingRemarkAdapter(getActivity(), arrMissingRemarks, loginInfo.getUSER_LEVEL());
            rvRemarks.setAdapter(remarkAdapter);
            rvRemarks.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            remarkAdapter.setOnItemClickListener(new EditMissingRemarkAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MissingRemarksEdit.Data bean) {

                    hideKeyboard(rvRemarks, getActivity());

                    if (!android.text.TextUtils.isEmpty(bean.getRemark_content())) {
                        editMissingRemark(bean);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.enter_remarks), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Posts the edited content for one missing entry, identified by its missing id, under the
     * signed-in user. The reply's message is shown, and parse errors in the reply are ignored.
     */
    public void editMissingRemark(MissingRemarksEdit.Data bean) {
        showProgressDialog();

        RestClient.post().editMissingRemark(loginInfo.getUSER_ID(), bean.getMissing_id(), bean.getRemark_content()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        Log.e("editMissingRemark", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        Toast.makeText(getActivity(), object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Raw display text of the missing-type spinner, not the mapped group value that
     * getMissingGroupSelection returns.
     */
    public String getSelectedType() {
        return spnMissingType.getSelectedItem().toString();
    }


    /**
     * Routes taps on the filter controls. The date fields open the picker, with true for the
     * from-date. Removing the client resets clientId to 0 and refetches at once. The client field
     * opens the search only with a network, and the edition field opens the editions dialog. The
     * pickers and dialogs refetch through their own confirm actions.
     */
    @OnClick({R.id.txtEdition, R.id.txtSearchClient, R.id.txtFromDate, R.id.txtToDate, R.id.imgRemoveClient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtFromDate:
                showDatePickerDialog(true);
                break;
            case R.id.imgRemoveClient:
                txtSearchClient.setText(getString(R.string.search_client));
                clientId = "0";
                fetchData();
                break;
            case R.id.txtToDate:
                showDatePickerDialog(false);
                break;

            case R.id.txtSearchClient:
                if (isNetworkConnected(getActivity())) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
                break;

            case R.id.txtEdition:
                showEditionsDialog();
                break;
        }
    }

    /**
     * Views of the current client search dialog, reassigned each time it opens. getClient and
     * setClientAdapter write to them, so they must run after showClientSearchDialog has set them.
     */
    RecyclerView rvSearch;

    TextView txtSearchError;
    ProgressBar progressBarSearch;

    MissingClientAdapter clientAdapter;
    ArrayList<MissingClients.Data> arrClients = new ArrayList<>();

    /**
     * Opens a cancelable client picker, clears arrClients and starts getClient. Text typed into
     * the search box goes to the adapter's filter, and while clientAdapter is still null typing
     * has no effect.
     */
    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(getActivity(), R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvSearch = (RecyclerView) dialogClientSearch.findViewById(R.id.rvSearch);
        rvSearch.setVisibility(View.GONE);
        arrClients = new ArrayList<>();
        EditText edtSearch = (EditText) dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = (TextView) dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = (TextView) dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));

        // getClient is started only after the progress bar, list and error view have been looked
        // up, because it and setClientAdapter write to all three.
        getClient();
        edtSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (clientAdapter != null) {
                    clientAdapter.getFilter().filter(s.toString());
                }

            }


            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }


            public void afterTextChanged(Editable s) {

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSearch.dismiss();
            }
        });
        if (!dialogClientSearch.isShowing())
            dialogClientSearch.show();
    }

    /**
     * Fetches the clients for the user and level into arrClients. It then calls setClientAdapter
     * whether the list is filled or empty, so an empty result shows the error text. A transport
     * failure takes the same path with an empty list.
     */
    private void getClient() {
        progressBarSearch.setVisibility(View.VISIBLE);
        RestClient.get().getMissingClients(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {

                        Log.e("getClient", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());

                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            final MissingClients missingClients = new Gson().fromJson(response.body().toString(),
                                    MissingClients.class);
                            if (missingClients.getData() != null && missingClients.getData().size() > 0) {
                                arrClients.addAll(missingClients.getData());
                            }
                        }
                    }
                    setClientAdapter();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                setClientAdapter();
                Log.e("getClient", "Error");
            }
        });
    }


    /**
     * Sorts clients by trimmed NICKNAME with String.compareTo, which is case-sensitive, so Zeta
     * sorts before alpha. Picking a client closes the search, shows its nickname, sets clientId
     * from its REMARK_CLIENT_ID and refetches. onViewHideListener lets the adapter switch the
     * view: true shows the list and false the error text.
     */
    public void setClientAdapter() {
        if (arrClients.size() > 0) {
            Collections.sort(arrClients, new Comparator<MissingClients.Data>() {
                @Override
                public int compare(MissingClients.Data object1, MissingClients.Data object2) {
                    return object1.getNICKNAME().trim().compareTo(object2.getNICKNAME().trim());
                }
            });

            clientAdapter = new MissingClientAdapter(arrClients, getActivity());
            rvSearch.setAdapter(clientAdapter);
            rvSearch.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
            clientAdapter.setOnItemClickListener(new MissingClientAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MissingClients.Data bean) {
                    dialogClientSearch.dismiss();
                    txtSearchClient.setText(bean.getNICKNAME());
                    clientId = bean.getREMARK_CLIENT_ID();
                    fetchData();

                }

                @Override
                public void onViewHideListener(boolean isNoViewShow) {
                    if (isNoViewShow) {
                        txtSearchError.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                    } else {
                        txtSearchError.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                    }
                }
            });
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    RecyclerView rvEdition;

    /**
     * Opens the edition picker over arrEditions, with a fresh EditionsAdapter each time. Clear
     * unchecks every entry, sets the label to All and refetches. Add writes the selected entries,
     * joined by commas, into the label and refetches. getSelectedEditions later reads that label
     * to decide between 0 and the quoted selection.
     */
    private void showEditionsDialog() {
        Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_edition);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvEdition = (RecyclerView) dialogDate.findViewById(R.id.rvEdition);
        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = (Button) dialogDate.findViewById(R.id.btnAdd);
        Button btnClear = (Button) dialogDate.findViewById(R.id.btnClear);
        TextView txtEditionError = (TextView) dialogDate.findViewById(R.id.txtEditionError);
        if (arrEditions.size() > 0) {
            editionsAdapter = new EditionsAdapter(arrEditions, getActivity());
            rvEdition.setAdapter(editionsAdapter);
            rvEdition.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
            editionsAdapter.setOnItemClickListener(new EditionsAdapter.OnItemClickListener() {


                @Override
                public void onItemClickListener(int position, MarketShareEditions.Data bean) {


                }


            });

            txtEditionError.setVisibility(View.GONE);
            rvEdition.setVisibility(View.VISIBLE);
        } else {
            txtEditionError.setVisibility(View.VISIBLE);
            rvEdition.setVisibility(View.GONE);
        }

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!arrEditions.isEmpty()) {
                    for (int i = 0; i < arrEditions.size(); i++) {
                        arrEditions.get(i).setChecked(false);
                    }
                    if (editionsAdapter != null)
                        editionsAdapter.notifyDataSetChanged();
                }

                txtEdition.setText("All");
                dialogDate.dismiss();
                fetchData();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seed All, with its trailing comma, survives when no adapter exists or
                // nothing is checked. The substring below trims the last comma in either case,
                // leaving All or the joined selection.
                String Editions = "All,";
                if (editionsAdapter != null && editionsAdapter.getSelectedEditionsList().size() > 0) {
                    Editions = "";
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        Editions = Editions + editionsAdapter.getSelectedEditionsList().get(i) + ",";
                    }
                }
                txtEdition.setText(Editions.substring(0, Editions.length() - 1));
                dialogDate.dismiss();
                fetchData();
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing())
            dialogDate.show();
    }


    /**
     * Records the visibility hint in fragmentVisible and refetches the dashboard only while
     * visible. Each time a visible page resumes, the list is rebuilt from the server with the
     * current filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentVisible = getUserVisibleHint();
        if (getUserVisibleHint()) {
            Log.e("Fragment", "visible");
            fetchData();
        } else {
            Log.e("Fragment", "not visible");
        }

    }

    /**
     * The identity check stops a fragment destroyed after a newer one was created from clearing
     * the newer one's static handle.
     */
    @Override
    public void onDestroy() {
        if (reportsFragment == this) {
            reportsFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates a new cancelable spinner dialog on each call and keeps only the latest in
     * progressDialog, so each show must be followed by its dismiss before the next show. The
     * dialog is not shown while the activity is finishing, and getActivity must not be null when
     * this is called.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (!getActivity().isFinishing())
            progressDialog.show();
    }

    /**
     * Dismisses only the dialog from the latest show, and only while it is still on screen. A user
     * cancel or an earlier dismiss makes this a no-op.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a calendar for the from-date (true) or the to-date (false). Both share an upper bound
     * of 31 March of the year after the financial start year. The from-date's lower bound is 31
     * March of the start year. The to-date's lower bound is the current from-date, so an earlier
     * to-date cannot be picked. Taps outside the bounds are ignored.
     */
    public void showDatePickerDialog(boolean isFromDate) {
        Calendar calendarMin;
        Calendar calendarMax;
        int startYear = Integer.parseInt(SharedObjects.getFinancialYear());
        int endYear = startYear + 1;
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        FloatingActionButton fabDone = (FloatingActionButton) dialog.findViewById(R.id.fabDone);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);

        calendarMin = Calendar.getInstance();
        calendarMax = Calendar.getInstance();
        calendarMax.set(Calendar.YEAR, endYear);
        calendarMax.set(Calendar.MONTH, Calendar.MARCH);
        calendarMax.set(Calendar.DAY_OF_MONTH, 31);
        Log.e("Calendar Max", calendarMax.toString());
        calendarView.setMaximumDate(calendarMax);

        if (isFromDate) {
            calendarMin.set(Calendar.YEAR, startYear);
            calendarMin.set(Calendar.MONTH, Calendar.MARCH);
            calendarMin.set(Calendar.DAY_OF_MONTH, 31);
            Log.e("Calendar Min", calendarMin.toString());
            calendarView.setMinimumDate(calendarMin);
        }

        if (!isFromDate) {
            // the to-date cannot be earlier than the selected from-date (dd/MM/yyyy)
            String[] fromParts = txtFromDate.getText().toString().trim().split("/");
            // Calendar months start at 0, so month text 4 becomes 3. A label not in dd/MM/yyyy
            // form makes parseInt or the array index throw.
            int fromDay = Integer.parseInt(fromParts[0]);
            int fromMonth = Integer.parseInt(fromParts[1]) - 1;
            int fromYear = Integer.parseInt(fromParts[2]);
            calendarMin.set(Calendar.MONTH, fromMonth);
            calendarMin.set(Calendar.DAY_OF_MONTH, fromDay);
            calendarMin.set(Calendar.YEAR, fromYear);
            calendarMin.set(Calendar.HOUR_OF_DAY, 0);
            calendarMin.set(Calendar.MINUTE, 0);
            calendarMin.set(Calendar.SECOND, 0);
            calendarMin.set(Calendar.MILLISECOND, 0);
            calendarView.setMinimumDate(calendarMin);
        }

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                Calendar calendar = eventDay.getCalendar();

                // For the from-date the comparison is strict and the minimum keeps the current
                // time of day, so the minimum day itself is normally rejected while later days
                // pass. The to-date minimum starts at midnight and is inclusive, so the from-date
                // day itself can be picked.
                if ((isFromDate ? calendar.getTimeInMillis() > calendarMin.getTimeInMillis()
                        : calendar.getTimeInMillis() >= calendarMin.getTimeInMillis())
                        && calendar.getTimeInMillis() <= calendarMax.getTimeInMillis()) {
                    // The picked day is written in DATE_FORMAT_SLASH, the same format that
                    // getFromDate, getToDate and the to-date bound parser read back.
                    Date dateNow = calendar.getTime();
                    SimpleDateFormat sdf = new
                            SimpleDateFormat(DateFormats.DATE_FORMAT_SLASH);
                    String currentDateandTime = sdf.format(dateNow);
                    if (isFromDate) {
                        txtFromDate.setText(currentDateandTime);
                        // When checkDateIsFuture returns true for the new from-date against the
                        // to-date, the to-date is set to the same day.
                        if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(),
                                txtToDate.getText().toString(), DateFormats.DATE_FORMAT_SLASH)) {
                            txtToDate.setText(currentDateandTime);
                        }
                    } else {
                        txtToDate.setText(currentDateandTime);
                    }
                }

            }
        });
        // Done closes the picker and refetches whether or not a date changed. The labels already
        // hold the dates, because each valid tap writes them at once.
        fabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fetchData();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }
}
