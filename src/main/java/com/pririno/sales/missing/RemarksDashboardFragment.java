/*
 * Shows the logged-in user's missing-remark counts as a dashboard and lets the user edit single
 * remarks. onCreateView binds the views and loads the editions. It wires the toggle, spinner,
 * edition dialog and date picker so that any filter change calls fetchData, which passes the
 * current filters to getRemarksDashboard. The response becomes a list with a TOTAL row, the server
 * rows with computed totals and a BLANKS row, which setRemarksDashboardAdapter displays. Tapping a
 * row opens a dialog that loads that row's remarks and saves an edited one. Filter state lives in
 * switchPosition, the spinner selection and the texts of txtEdition and txtMissingDate, which are
 * read back each time a request is built.
 */
package com.pririno.sales.missing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.bean.MissingRemarksDashboard;
import com.pririno.sales.bean.MissingRemarksEdit;
import com.pririno.sales.market_share.EditionsAdapter;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksDashboardFragment extends Fragment {

    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    /**
     * Built from the arr_missing_type_bottom string array through Arrays.asList, so the list is
     * fixed-size; getRemarksDashboard maps the selected text to a server type code.
     */
    List<String> arrMissingType;

    /**
     * Positions 0, 1 and 2 are copied into switchPosition, which getTabSelection turns into FTD,
     * MTD or YTD.
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;

    @BindView(R.id.rvRemarksDashboard)
    RecyclerView rvRemarksDashboard;

    @BindView(R.id.rlMissingType)
    View rlMissingType;

    /**
     * Visible only while the toggle is at position 0; the other two positions hide it.
     */
    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;

    @BindView(R.id.rlEdition)
    RelativeLayout rlEdition;

    /**
     * Its text doubles as filter state: when it reads "All", getSelectedEditions sends "0" instead
     * of the adapter's selection.
     */
    @BindView(R.id.txtEdition)
    TextView txtEdition;

    /**
     * Holds the chosen date in DATE_FORMAT_SLASH; getRemarksDashboard converts it to
     * DATE_FORMAT_API before sending.
     */
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;

    /**
     * Shown in place of the dashboard list when setRemarksDashboardAdapter finds no rows.
     */
    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Mirrors the toggle's checked position and is read by getTabSelection for both the dashboard
     * and the remarks requests.
     */
    int switchPosition = 0;

    public static RemarksDashboardFragment reportsFragment;

    /**
     * Set once in onCreateView and sent unchanged with every dashboard request.
     */
    String financialYear = "";

    SharedObjects sharedObjects;
    /**
     * Read once in onCreateView; every request method takes the user id or level from it, so it
     * must be set before any fetch.
     */
    private Login.Data loginInfo;

    private ProgressDialog progressDialog;
    /**
     * The most recent dashboard call. Both dashboard callbacks compare their call against it and
     * return early when they differ, so an older, slower response can never overwrite a newer one.
     */
    private Call<JsonElement> currentCall;

    /**
     * Replaced, not appended to, by getEditions or addEditionsMessage. showEditionsDialog builds a
     * fresh adapter on it each time the dialog opens.
     */
    ArrayList<MarketShareEditions.Data> arrEditions = new ArrayList<>();

    /**
     * Stays null until the edition dialog has opened with a non-empty arrEditions;
     * getSelectedEditions treats null as no selection made.
     */
    EditionsAdapter editionsAdapter;

    RecyclerView rvEdition;

    /**
     * Rebuilt from scratch on every dashboard response or failure before
     * setRemarksDashboardAdapter reads it.
     */
    ArrayList<MissingRemarksDashboard.TableData> arrRemarksDashboard = new ArrayList<>();

    /**
     * Both are assigned in showEditMissingDialog and are used by getMissingRemarks, so the dialog
     * must be built before remarks are fetched.
     */
    ProgressBar progressBarRemarks;
    Dialog dialogEditMissing;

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

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_remarks_dashboard, container, false);
        ButterKnife.bind(this, view);
        getUserVisibleHint();
        sharedObjects = new SharedObjects(getActivity());
        reportsFragment = new RemarksDashboardFragment();

        loginInfo = sharedObjects.getUserInfo();
        // Joins SharedObjects.getFinancialYear() and getNextYear of its integer value with a
        // hyphen; Integer.parseInt throws if the stored year is not numeric.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        // Starts at position 0 so the toggle agrees with the initial switchPosition of 0 and the
        // visible date row.
        toggleSwitch.setCheckedPosition(0);

        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                switchPosition = position;
                // Every toggle change resets the date filter to today, so a date picked earlier is
                // dropped.
                txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                if (position == 0) {
                    rlMissingDate.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    rlMissingDate.setVisibility(View.GONE);
                } else if (position == 2) {
                    rlMissingDate.setVisibility(View.GONE);
                }
                // Both views are hidden while the request runs; setRemarksDashboardAdapter shows
                // exactly one of them once a response or failure arrives.
                rvRemarksDashboard.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                Log.e("Switch", "" + switchPosition);
                fetchData();
            }
        });

        arrMissingType = Arrays.asList(getResources().getStringArray(R.array.arr_missing_type_bottom));
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.itemview_spinner, arrMissingType);
        spnMissingType.setAdapter(arrayAdapter);

        // A Spinner usually reports its initial selection once laid out, so this listener also
        // triggers the first dashboard load.
        spnMissingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // fetchData only enqueues the request, so hiding the views afterwards still
                // happens before the callback can show them again.
                fetchData();
                rvRemarksDashboard.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts the date filter at today in the slash format that getRemarksDashboard later
        // converts.
        txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        // Call Edition API
        getEditions();
        return view;
    }

    /**
     * Loads the user's editions into arrEditions for the edition dialog. A success with data
     * replaces the list; an empty list or non-success status leaves a single "No Edition Found"
     * placeholder; an unsuccessful HTTP response leaves arrEditions unchanged, which is empty at
     * first.
     */
    private void getEditions() {
        RestClient.get().getMarketShareEditions(
                sharedObjects.getUserInfo().getUSER_ID()
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getMarketShareEditions", response.body().toString());
                        // The body is parsed twice: once as a JSONObject to read the status field,
                        // then through Gson into the bean once the status matches.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareEditions marketShareEditions = new Gson().fromJson(response.body().toString(), MarketShareEditions.class);
                            if (marketShareEditions.getData() != null && marketShareEditions.getData().size() > 0) {
                                // A new list is made before copying so that repeated loads do not
                                // add duplicates.
                                arrEditions = new ArrayList<>();
                                arrEditions.addAll(marketShareEditions.getData());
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
                // The placeholder is set before the isAdded check, so arrEditions is updated even
                // when no toast can be shown.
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
     * Replaces arrEditions with one entry whose id is "0", labelled "No Edition Found" when
     * isEmpty is true and "All" otherwise. Because the list is then non-empty, showEditionsDialog
     * displays this entry instead of its error text.
     */
    public void addEditionsMessage(boolean isEmpty) {
        arrEditions = new ArrayList<>();
        MarketShareEditions marketShareEditions = new MarketShareEditions();
        MarketShareEditions.Data data = marketShareEditions.new Data();
        data.setId("0");
        if (isEmpty) {
            data.setEdition("No Edition Found");
        } else {
            data.setEdition("All");
        }
        arrEditions.add(data);
    }

    /**
     * Builds the edition parameter. It returns "0" when txtEdition reads "All" or the adapter is
     * null, and otherwise the selected edition names, each quoted and joined by commas: selections
     * A and B give "'A','B',", which is trimmed to "'A','B'". An adapter with nothing selected
     * gives an empty string.
     */
    public String getSelectedEditions() {
        String selEditions = "0,";
        if (!txtEdition.getText().toString().trim().equalsIgnoreCase("All")) {
            if (editionsAdapter != null) {
                selEditions = "";
                if (editionsAdapter.getSelectedEditionsList().size() > 0) {
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        selEditions += "'" + editionsAdapter.getSelectedEditionsList().get(i).getEdition() + "',";
                    }
                }
            }
        }
        Log.e("Editions", selEditions);
        // Drops the trailing comma; the isEmpty guard keeps substring from running on an empty
        // string, where length minus one would be -1.
        if (!TextUtils.isEmpty(selEditions)) {
            selEditions = selEditions.substring(0, selEditions.length() - 1);
        }
        return selEditions;
    }

    /**
     * Maps switchPosition 0, 1 and 2 to "FTD", "MTD" and "YTD"; any other value gives an empty
     * string.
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
     * Every filter change goes through here, so the dashboard is only requested when SharedObjects
     * reports a connection; otherwise an alert is shown and the views stay hidden.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {
            getRemarksDashboard();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    /**
     * Reads the current filters, sends the dashboard request and turns the response into display
     * rows. The progress dialog opened here is closed in both callbacks unless the call has been
     * superseded.
     */
    private void getRemarksDashboard() {
        showProgressDialog();
        String missingType = spnMissingType.getSelectedItem().toString();
        //Missing Type(es):=>lo,lc,grc
        if (missingType.equalsIgnoreCase("lo")) {
            missingType = "LOCAL";
        } else if (missingType.equalsIgnoreCase("lc")) {
            missingType = "STATE";
        } else if (missingType.equalsIgnoreCase("grc")) {
            missingType = "OTHER STATE";
        } else {
            missingType = "";
        }

        // Turns the displayed slash-format date back into the API format the server expects.
        String missingDate = SharedObjects.convertDateFormat(txtMissingDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);

        Call<JsonElement> dashboardCall = RestClient.get().getMissingRemarksDashboard(
                loginInfo.getUSER_ID(),
                loginInfo.getUSER_LEVEL(),
                getSelectedEditions(),
                "0",
                financialYear,
                missingDate,
                getTabSelection(),
                missingType.toUpperCase()
        );
        // This must be recorded before enqueue so that the callbacks can recognise whether they
        // belong to the latest request.
        currentCall = dashboardCall;
        dashboardCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A superseded call returns here without touching the list or the progress dialog;
                // the newer call handles both.
                if (call != currentCall)
                    return;
                try {
                    dismissProgressDialog();
                    // Cleared first so that every path out of this try, whether success,
                    // non-success status or HTTP error, shows only this response's rows.
                    arrRemarksDashboard = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("RemarksDashboard", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            MissingRemarksDashboard missingRemarksDashboard = new Gson().fromJson(response.body().toString(), MissingRemarksDashboard.class);
                            if (missingRemarksDashboard.getData() != null) {
                                if (missingRemarksDashboard.getData().getTable_data() != null && missingRemarksDashboard.getData().getTable_data().size() > 0) {

                                    int sumComp1 = 0;
                                    int sumComp2 = 0;
                                    int sumComp3 = 0;
                                    int sumComp4 = 0;

                                    // The totals stay 0 when total_missing_count is missing or
                                    // empty; in that case no TOTAL or BLANKS row is added.
                                    int totalComp1 = 0, totalComp2 = 0, totalComp3 = 0, totalComp4 = 0;
                                    int blankComp1 = 0, blankComp2 = 0, blankComp3 = 0, blankComp4 = 0;

                                    if (missingRemarksDashboard.getData().getTotal_missing_count() != null && missingRemarksDashboard.getData().getTotal_missing_count().size() > 0) {
                                        // Only the first element of total_missing_count is read,
                                        // and each component string must parse as an integer.
                                        totalComp1 = Integer.parseInt(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp1_total());
                                        totalComp2 = Integer.parseInt(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp2_total());
                                        totalComp3 = Integer.parseInt(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp3_total());
                                        totalComp4 = Integer.parseInt(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp4_total());

                                        MissingRemarksDashboard missingRemarksDashboardTotal = new MissingRemarksDashboard();
                                        MissingRemarksDashboard.TableData totalData = missingRemarksDashboardTotal.new TableData();
                                        totalData.setComp1(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp1_total());
                                        totalData.setComp2(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp2_total());
                                        totalData.setComp3(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp3_total());
                                        totalData.setComp4(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getComp4_total());
                                        // The TOTAL row is added first so that it heads the list,
                                        // and it takes its total from grand_total rather than a
                                        // computed sum.
                                        totalData.setRemark_type(AppConstants.TOTAL);
                                        totalData.setTotal(missingRemarksDashboard.getData().getTotal_missing_count().get(0).getGrand_total());
                                        arrRemarksDashboard.add(totalData);
                                    }

                                    // Each server row is summed per component into sumComp1 to
                                    // sumComp4 and added after the TOTAL row.
                                    for (int i = 0; i < missingRemarksDashboard.getData().getTable_data().size(); i++) {

                                        // Integer.parseInt throws on a non-numeric or null
                                        // component. The catch below then empties the list
                                        // and calls setRemarksDashboardAdapter, so the error
                                        // text is shown.
                                        sumComp1 = sumComp1 + Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp1());
                                        sumComp2 = sumComp2 + Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp2());
                                        sumComp3 = sumComp3 + Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp3());
                                        sumComp4 = sumComp4 + Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp4());

                                        // The row total is recomputed from its four components and
                                        // overwrites whatever total the server row carried.
                                        int total = Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp1()) +
                                                Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp2()) +
                                                Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp3()) +
                                                Integer.parseInt(missingRemarksDashboard.getData().getTable_data().get(i).getComp4());

                                        missingRemarksDashboard.getData().getTable_data().get(i).setTotal(String.valueOf(total));
                                        arrRemarksDashboard.add(missingRemarksDashboard.getData().getTable_data().get(i));
                                    }

                                    // Blanks are what the totals leave unaccounted for by the
                                    // rows. For example, totals of 10, 5, 0 and 2 with row sums of
                                    // 7, 5, 0 and 1 give 3, 0, 0 and 1, for a blanks total of 4.
                                    blankComp1 = totalComp1 - sumComp1;
                                    blankComp2 = totalComp2 - sumComp2;
                                    blankComp3 = totalComp3 - sumComp3;
                                    blankComp4 = totalComp4 - sumComp4;

                                    MissingRemarksDashboard missingRemarksDashboardBlanks = new MissingRemarksDashboard();
                                    MissingRemarksDashboard.TableData blanksData = missingRemarksDashboardBlanks.new TableData();
                                    blanksData.setComp1(String.valueOf(blankComp1));
                                    blanksData.setComp2(String.valueOf(blankComp2));
                                    blanksData.setComp3(String.valueOf(blankComp3));
                                    blanksData.setComp4(String.valueOf(blankComp4));
                                    blanksData.setRemark_type(AppConstants.BLANKS);
                                    blanksData.setTotal(String.valueOf(blankComp1 + blankComp2 + blankComp3 + blankComp4));
                                    // The BLANKS row is appended last, and only when totals exist,
                                    // since without them every blank value would be 0 minus the
                                    // sum.
                                    if (missingRemarksDashboard.getData().getTotal_missing_count() != null && missingRemarksDashboard.getData().getTotal_missing_count().size() > 0) {
                                        arrRemarksDashboard.add(blanksData);
                                    }

                                }
                            }
                        }
                    }
                    // This runs for every path through the try, including a non-success status or
                    // an empty table_data, so an empty list shows txtError.
                    setRemarksDashboardAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure discards the rows built so far, so a partial dashboard is
                    // never shown.
                    arrRemarksDashboard = new ArrayList<>();
                    setRemarksDashboardAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (call != currentCall)
                    return;
                // A current call that failed closes its progress dialog and falls back to the
                // error text through an empty list.
                dismissProgressDialog();
                arrRemarksDashboard = new ArrayList<>();
                setRemarksDashboardAdapter();
            }
        });
    }

    /**
     * Shows txtError for an empty list and otherwise a new adapter over arrRemarksDashboard, so
     * each call replaces the previous adapter and its click listener.
     */
    private void setRemarksDashboardAdapter() {
        if (arrRemarksDashboard.isEmpty()) {
            rvRemarksDashboard.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        } else {
            MissingRemarksDashboardAdapter missingRemarksDashboardAdapter = new MissingRemarksDashboardAdapter(arrRemarksDashboard, getActivity());
            rvRemarksDashboard.setAdapter(missingRemarksDashboardAdapter);
            missingRemarksDashboardAdapter.setOnItemClickListener(new MissingRemarksDashboardAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MissingRemarksDashboard.TableData tableData) {
                    // Passes the tapped row's id to the remarks dialog; the TOTAL and BLANKS rows
                    // are built without setting an id.
                    showEditMissingDialog(tableData.getId());
                }
            });
            rvRemarksDashboard.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the remark-editing dialog, then loads the remarks for the given row id into
     * it.
     */
    private void showEditMissingDialog(String id) {
        dialogEditMissing = new Dialog(getActivity(), R.style.CustomDialog);
        dialogEditMissing.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEditMissing.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogEditMissing.setContentView(R.layout.dialog_edit_missing_remark);
        // The dialog cannot be cancelled, so imgClose is the only way to dismiss it.
        dialogEditMissing.setCancelable(false);
        Window window = dialogEditMissing.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and dims the screen behind the dialog to 0.80, then sizes the
        // window to full width and content height.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogEditMissing.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // These fields are reassigned on every opening, so getMissingRemarks always writes into
        // the dialog shown most recently.
        progressBarRemarks = dialogEditMissing.findViewById(R.id.progressBarRemarks);
        rvRemarks = dialogEditMissing.findViewById(R.id.rvRemarks);
        rvRemarks.setHasFixedSize(true);
        ImageView imgClose = dialogEditMissing.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEditMissing.dismiss();
            }
        });

        if (!dialogEditMissing.isShowing()) {
            dialogEditMissing.show();
        }
        // The fetch is started after show, so the progress bar and list it updates are already on
        // screen.
        getMissingRemarks(id);
    }

    RecyclerView rvRemarks;
    ArrayList<MissingRemarksEdit.Data> arrMissingRemarks;

    /**
     * Fetches the remarks for one dashboard row, sending the user id, the current tab and the row
     * id, and fills arrMissingRemarks for setMissingRemarksAdapter.
     */
    public void getMissingRemarks(String id) {
        progressBarRemarks.setVisibility(View.VISIBLE);
        RestClient.get().getMissingRemarks(
                loginInfo.getUSER_ID(),
                getTabSelection(),
                id
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // The progress bar and the list are reset before the isAdded check, so the dialog
                // stops loading even when the fragment has been detached.
                progressBarRemarks.setVisibility(View.GONE);
                arrMissingRemarks = new ArrayList<>();
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        Log.e("getMissingRemarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            MissingRemarksEdit missingRemarksEdit = new Gson().fromJson(response.body().toString(), MissingRemarksEdit.class);
                            if (missingRemarksEdit.getData() != null && missingRemarksEdit.getData().size() > 0) {
                                arrMissingRemarks.addAll(missingRemarksEdit.getData());
                            }
                        } else {
                            // A non-success status shows the server's message and leaves the list
                            // empty.
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // This runs after success, error status or a parse failure, but
                // setMissingRemarksAdapter does nothing for an empty list.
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

    /**
     * Only a non-empty list gets an adapter. The logged-in user level is passed in, and a tapped
     * item's remark is saved only when its content is not empty.
     */
    private void setMissingRemarksAdapter() {
        if (arrMissingRemarks.size() > 0) {
            EditMissingRemarkAdapter editMissingRemarkAdapter = new EditMissingRemarkAdapter(getActivity(), arrMissingRemarks, loginInfo.getUSER_LEVEL());
            rvRemarks.setAdapter(editMissingRemarkAdapter);
            rvRemarks.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            editMissingRemarkAdapter.setOnItemClickListener(new EditMissingRemarkAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MissingRemarksEdit.Data data) {
                    // The keyboard is hidden before validation, so it closes whether or not the
                    // save goes ahead.
                    SharedObjects.hideKeyboard(rvRemarks, getActivity());
                    if (!TextUtils.isEmpty(data.getRemark_content())) {
                        editMissingRemark(data);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.enter_remarks), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Posts the user id, the remark's missing id and its content. The reply's message field is
     * shown as a toast whatever its status, and the dashboard is not reloaded afterwards.
     */
    public void editMissingRemark(MissingRemarksEdit.Data data) {
        showProgressDialog();
        RestClient.post().editMissingRemark(
                loginInfo.getUSER_ID(),
                data.getMissing_id(),
                data.getRemark_content()
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        Log.e("editMissingRemark", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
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
     * Returns the raw spinner text, not the LOCAL, STATE or OTHER STATE code that
     * getRemarksDashboard sends.
     */
    public String getSelectedType() {
        String type = spnMissingType.getSelectedItem().toString();
        return type;
    }

    /**
     * The edition label opens the edition dialog, and the date label opens CalendarActivity when
     * AppUtils reports a connection.
     */
    @OnClick({R.id.txtEdition, R.id.txtMissingDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtEdition:
                showEditionsDialog();
                break;
            case R.id.txtMissingDate:
                if (AppUtils.isNetworkConnected(getActivity())) {
                    // Starts the picker with SharedObjects.getNextDate as SelectedFromDate; its
                    // result comes back through onActivityResult under INTENT_MISSING_DATE_S.
                    startActivityForResult(new Intent(getActivity(), CalendarActivity.class)
                                    .putExtra("type", "missing_date")
                                    .putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS")
                                    .putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)),
                            AppConstants.INTENT_MISSING_DATE_S);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
                break;
        }
    }

    /**
     * Builds a cancellable edition picker over arrEditions. Add and Clear both rewrite txtEdition
     * and reload the dashboard; only closing leaves the filter as it was.
     */
    private void showEditionsDialog() {
        Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_edition);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rvEdition = dialogDate.findViewById(R.id.rvEdition);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        Button btnClear = dialogDate.findViewById(R.id.btnClear);
        TextView txtEditionError = dialogDate.findViewById(R.id.txtEditionError);

        // An empty arrEditions happens only when getEditions got an unsuccessful HTTP response or
        // has not returned yet; the placeholder entry counts as non-empty.
        if (arrEditions.size() > 0) {
            editionsAdapter = new EditionsAdapter(arrEditions, getActivity());
            rvEdition.setAdapter(editionsAdapter);
            rvEdition.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
            // Taps are left to the adapter itself; this listener does nothing.
            editionsAdapter.setOnItemClickListener(new EditionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MarketShareEditions.Data data) {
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
            public void onClick(View v) {
                // Clear unchecks every entry in arrEditions and sets the label to "All", which
                // makes getSelectedEditions send "0" on the following fetch.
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
                rvRemarksDashboard.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add joins the adapter's selected entries with trailing commas; with no adapter
                // or no selection, it falls back to "All,".
                String selEditions = "";
                if (editionsAdapter != null && editionsAdapter.getSelectedEditionsList().size() > 0) {
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        selEditions += editionsAdapter.getSelectedEditionsList().get(i) + ",";
                    }
                } else {
                    selEditions = "All,";
                }
                // Removing the last character strips the final comma, so "All," becomes "All"; at
                // least one comma is always present here.
                txtEdition.setText(selEditions.substring(0, selEditions.length() - 1));
                dialogDate.dismiss();
                fetchData();
                rvRemarksDashboard.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Makes a new spinner dialog on each call and replaces the previous reference, so
     * dismissProgressDialog closes only the latest one. It is shown only while the activity is not
     * finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Both null and not-showing are tolerated, so callbacks may call this whether or not a dialog
     * was shown.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles only INTENT_MISSING_DATE_S results that carry a non-empty SelectedDate extra; a
     * missing intent or an empty date leaves the current filter unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstants.INTENT_MISSING_DATE_S) {
            if (data != null) {
                String stringExtra = data.getStringExtra("SelectedDate");
                if (TextUtils.isEmpty(stringExtra)) {
                    return;
                } else {
                    // The picker returns the date in DATE_FORMAT_API; it is stored for display in
                    // the slash format and converted back when the request is built.
                    txtMissingDate.setText(SharedObjects.convertDateFormat(stringExtra, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                    fetchData();
                    rvRemarksDashboard.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                }
            }
        }
    }
}
