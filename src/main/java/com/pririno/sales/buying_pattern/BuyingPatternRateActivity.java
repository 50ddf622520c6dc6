/*
 * Shows a client's buying-pattern rate rows and lets the user narrow them by billing type,
 * financial year, months and local filters. onCreate reads the client, agency, year, month,
 * category and unit from the launching intent and, when online, fires four independent Retrofit
 * requests. The billing-type, financial-year and month requests fill their selectors, while
 * getRate loads the rate rows and derives the edition, page, size and bill-date choices from those
 * rows. The search icon rebuilds the month list from the chips picked in the month dialog and
 * calls getRate again, whereas the filter dialog only narrows rows the rate adapter already holds,
 * through customFilter. Each spinner list is rebuilt with a placeholder at index 0, which the code
 * reads as no selection.
 */
package com.pririno.sales.buying_pattern;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.BillingRateProcess;
import com.pririno.sales.bean.BuyingPatternRate;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MonthBPBean;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyingPatternRateActivity extends BaseActivity {

    /**
     * Fields annotated with BindView stay null until ButterKnife.bind runs in onCreate, so no code
     * may touch them before that call.
     */
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.txtClient)
    TextView txtClient;
    @BindView(R.id.rvRate)
    RecyclerView rvRate;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.spnFY)
    Spinner spnFY;
    @BindView(R.id.chipMonth)
    ChipGroup chipMonth;
    @BindView(R.id.progressBarFY)
    ProgressBar progressBarFY;
    @BindView(R.id.progressBarBilling)
    ProgressBar progressBarBilling;
    @BindView(R.id.progressBarMonth)
    ProgressBar progressBarMonth;
    /**
     * Billing type spinner. Its selected position is used directly as an index into
     * arrBillingType, so its adapter and that list must stay in step.
     */
    @BindView(R.id.spnRBSI)
    Spinner spnRBSI;
    /**
     * Agency id from the launching intent, passed unchanged to every rate request.
     */
    String agencyId;
    BuyingPatternRateAdapter buyingPatternRateAdapter;
    TextView txtMonthError;
    MonthAdapter monthAdapter;
    TextView txtAppTitle;
    /**
     * Filled in the order cfy, lfy, pre_lfy by getFinancialYearForBuyingPattern; the spinner
     * position maps straight to this index.
     */
    ArrayList<String> arrFY = new ArrayList<>();
    private ArrayAdapter adapterFy;
    /**
     * Built in onCreate as a start year and its next year joined by a hyphen, using the
     * SharedObjects year helpers.
     */
    String prevFinancialYear;
    String prevToPrevFinancialYear;
    /**
     * Billing types for spnRBSI. addBillingMessage puts a placeholder at index 0, and server
     * entries follow it, so position n in the spinner is index n here.
     */
    ArrayList<BillingRateProcess.Data> arrBillingType = new ArrayList<>();
    ArrayList<String> arrEdition = new ArrayList<>();
    RecyclerView rvMonth;
    ArrayList<String> arrPages = new ArrayList<>();
    ArrayList<String> arrSize = new ArrayList<>();
    ArrayList<String> arrBillDate = new ArrayList<>();
    /**
     * Months offered in the month dialog. Each item carries a checked flag, and setSelectedMonth
     * turns the checked items into chips.
     */
    ArrayList<MonthBPBean.Data> arrMonth = new ArrayList<>();
    SharedObjects sharedObjects;

    /**
     * Financial year sent with the rate request. It starts from the intent extra and is
     * overwritten whenever the FY spinner reports a selection.
     */
    String fy = "";
    /**
     * Scratch string used while building the quoted month list from the chips. newMonth holds the
     * trimmed form actually sent, with "0" meaning no months.
     */
    String month = "";
    String category = "";
    String unit = "";
    ArrayList<BuyingPatternRate.Data> arrRate = new ArrayList<>();
    /**
     * Current choices in the filter dialog spinners. They survive reopening the dialog and are
     * cleared on every rate response or failure.
     */
    String selectedEdition = "";
    String selectedPage = "";
    String selectedSize = "";
    String selectedBillDate = "";
    String newMonth = "";
    String financialYear;
    /**
     * Filter dialog spinners. They are reassigned each time showFilterDialog inflates a new dialog
     * and are null until the first time it opens.
     */
    SearchableSpinner spnEdition;
    SearchableSpinner spnPage;
    SearchableSpinner spnSize;
    Spinner spnBillDate;
    int chipsMonthCount;
    /**
     * Replaced by a new dialog on each showProgressDialog call; dismissProgressDialog acts only on
     * the latest one.
     */
    private ProgressDialog progressDialog;
    private Login.Data loginInfo;
    ClientSearch.Data clientBean;

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the stored locale first, then lets ViewPump wrap that localized context, so both
        // take effect for this activity.
        Context context = LocaleManager.setLocale(base);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_rate);
        ButterKnife.bind(this);
        // loginInfo supplies the user id that every request in this activity sends.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.rate));

        // Three labels built as a start year and its next year joined by a hyphen: the current
        // financial year, the one before it, and the one before that.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" +
                SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" +
                SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // The clientData extra is required, because txtClient reads its client name a few lines
        // below without a null check.
        clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        agencyId = getIntent().getStringExtra("agency");
        fy = getIntent().getStringExtra("fy");
        month = getIntent().getStringExtra("month");
        // newMonth starts equal to the intent month, so the first getRate call sends the caller's
        // month unchanged.
        newMonth = getIntent().getStringExtra("month");
        category = getIntent().getStringExtra("category");
        unit = getIntent().getStringExtra("unit");

        txtClient.setText(clientBean.getClientname());
        rvRate.setNestedScrollingEnabled(false);

        // The four requests run in parallel, and their callbacks may arrive in any order; each one
        // updates only its own lists and views.
        if (SharedObjects.isNetworkConnected(BuyingPatternRateActivity.this)) {
            getBillingType();
            getFinancialYearForBuyingPattern();
            getMonthsForBuyingPattern();
            getRate();
        } else {
            // When offline only the alert is shown, no request is made, and the selectors and rate
            // list keep their initial empty state.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), BuyingPatternRateActivity.this);
        }
    }

    // Get Buying Pattern Rate
    private void getRate() {
        // The progress dialog is dismissed at the start of both callbacks below, so it never
        // outlives the request.
        showProgressDialog();

        // Billing type "0" is sent unless a real entry is chosen. If the billing response has not
        // arrived yet, arrBillingType is still empty and the isEmpty check keeps "0", even though
        // a spinner with no adapter reports a position other than 0.
        String selectedBillingType = "0";
        if (spnRBSI.getSelectedItemPosition() != 0 && !arrBillingType.isEmpty()) {
            selectedBillingType = arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name().trim();
        }

        // The last three "0" arguments are fixed in every call; only unit, client code, months,
        // category, agency, year and billing type vary.
        RestClient.get().getBuyingPatternRate(unit, clientBean.getClientcode(), newMonth,
                category, agencyId, fy, selectedBillingType,
                "0", "0", "0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // Rows and filter selections are reset before any branch runs, so stale data
                    // from an earlier search never mixes with the new response.
                    arrRate = new ArrayList<>();
                    selectedEdition = "";
                    selectedPage = "";
                    selectedSize = "";
                    selectedBillDate = "";
                    if (response.isSuccessful()) {
                        Log.e("getRate", response.body().toString());
                        // The raw JSON status is checked first, and Gson maps the body to
                        // BuyingPatternRate only when it reports success.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternRate buyingPatternRate = new Gson().fromJson(response.body().toString(), BuyingPatternRate.class);
                            if (buyingPatternRate.getData() != null && buyingPatternRate.getData().size() > 0) {
                                arrRate.addAll(buyingPatternRate.getData());

                                // The maps keep one entry per distinct value; for example, rows
                                // with editions A, B and A give two edition choices. Because a
                                // HashMap has no defined order, the spinner order need not follow
                                // the response order.
                                Map<String, String> editionMap = new HashMap<>();
                                Map<String, String> pageMap = new HashMap<>();
                                Map<String, String> sizeMap = new HashMap<>();
                                Map<String, String> billDateMap = new HashMap<>();
                                for (int i = 0; i < arrRate.size(); i++) {
                                    editionMap.put(arrRate.get(i).getEDITION(), arrRate.get(i).getEDITION());
                                    pageMap.put(arrRate.get(i).getPAGE(), arrRate.get(i).getPAGE());
                                    sizeMap.put(arrRate.get(i).getADSIZE(), arrRate.get(i).getADSIZE());
                                    billDateMap.put(arrRate.get(i).getBILLDATE(), arrRate.get(i).getBILLDATE());
                                }

                                // Each dimension list is rebuilt with its "Select" placeholder at
                                // index 0, and the distinct values are then appended after it.
                                if (!editionMap.isEmpty()) {
                                    addEditionMessage(false);
                                    for (Map.Entry<String, String> entry : editionMap.entrySet()) {
                                        arrEdition.add(entry.getKey());
                                    }
                                } else {
                                    addEditionMessage(true);
                                }

                                if (!pageMap.isEmpty()) {
                                    addPageMessage(false);
                                    for (Map.Entry<String, String> entry : pageMap.entrySet()) {
                                        arrPages.add(entry.getKey());
                                    }
                                } else {
                                    addPageMessage(true);
                                }

                                if (!sizeMap.isEmpty()) {
                                    addSizeMessage(false);
                                    for (Map.Entry<String, String> entry : sizeMap.entrySet()) {
                                        arrSize.add(entry.getKey());
                                    }
                                } else {
                                    addSizeMessage(true);
                                }

                                // Bill dates are copied into a temporary list so they can be
                                // sorted before they are appended after the placeholder.
                                if (!billDateMap.isEmpty()) {
                                    addBillDateMessage(false);
                                    ArrayList<String> arrBillDates = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : billDateMap.entrySet()) {
                                        arrBillDates.add(entry.getKey());
                                    }
                                    // The comparator orders newest first (date1 against date0),
                                    // and the reverse below turns that into oldest first. A string
                                    // the format cannot parse compares as equal to anything, so it
                                    // stays where the sort happens to leave it.
                                    Collections.sort(arrBillDates, new Comparator<String>() {
                                        @Override
                                        public int compare(String arg0, String arg1) {
                                            int val = 0;
                                            // A new SimpleDateFormat is created on each
                                            // comparison, with Locale.ENGLISH so that month
                                            // abbreviations parse the same way on any device
                                            // language.
                                            SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YY, Locale.ENGLISH);
                                            try {
                                                Date date0 = dateFormat.parse(arg0);
                                                Date date1 = dateFormat.parse(arg1);
                                                val = date1.compareTo(date0);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            return val;
                                        }
                                    });
                                    // After the reverse, for example, dates parsed as 5, 1 and 3
                                    // of the same month end up ordered 1, 3, 5.
                                    Collections.reverse(arrBillDates);
                                    arrBillDate.addAll(arrBillDates);
                                } else {
                                    addBillDateMessage(true);
                                }
                            }
                        } else {
                            // A non-success status fills every dimension with its "No ... Found"
                            // placeholder and shows the server's message in an alert.
                            addEditionMessage(true);
                            addPageMessage(true);
                            addSizeMessage(true);
                            addBillDateMessage(true);
                            AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), BuyingPatternRateActivity.this);
                        }
                    } else {
                        // An HTTP error response gets the same placeholders but shows no message.
                        addEditionMessage(true);
                        addPageMessage(true);
                        addSizeMessage(true);
                        addBillDateMessage(true);
                    }
                    // The rate view is refreshed on every non-exception path, so the error text
                    // appears when arrRate ended up empty.
                    setRateAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even after a parse or mapping exception, the view is refreshed so it
                    // reflects whatever arrRate held when the exception was thrown.
                    setRateAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failure mirrors the error paths: rows and selections are cleared and all
                // four dimensions show their "No ... Found" placeholder.
                dismissProgressDialog();
                arrRate = new ArrayList<>();
                selectedEdition = "";
                selectedPage = "";
                selectedSize = "";
                selectedBillDate = "";
                setRateAdapter();
                addEditionMessage(true);
                addPageMessage(true);
                addSizeMessage(true);
                addBillDateMessage(true);
            }
        });
    }

    // Set Rate adapter to recycler view
    private void setRateAdapter() {
        // A new adapter is built on every call. When arrRate is empty the old adapter is left on
        // rvRate but hidden, and the error text shows instead.
        if (!arrRate.isEmpty()) {
            buyingPatternRateAdapter = new BuyingPatternRateAdapter(arrRate, BuyingPatternRateActivity.this);
            rvRate.setAdapter(buyingPatternRateAdapter);
            buyingPatternRateAdapter.setOnItemClickListener(new BuyingPatternRateAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, BuyingPatternRate.Data data) {

                }

                @Override
                public void onViewHideListener(boolean isDataSearched) {
                    // The adapter reports through this callback whether a filter left any rows, so
                    // the list and the error text swap visibility.
                    if (isDataSearched) {
                        txtError.setVisibility(View.GONE);
                        rvRate.setVisibility(View.VISIBLE);
                    } else {
                        rvRate.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                }
            });
            rvRate.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvRate.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    // Get Financial Year For Buying Pattern
    private void getFinancialYearForBuyingPattern() {
        // The spinner progress bar is hidden at the start of both callbacks.
        progressBarFY.setVisibility(View.VISIBLE);
        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarFY.setVisibility(View.GONE);
                    // The list is replaced rather than cleared, so an adapter made from the old
                    // list keeps its entries until setFYAdapter builds a new one.
                    arrFY = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("FY", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && !jsonObject.isNull(AppConstants.ResponseStatus.data)) {
                                JSONObject jsonData = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                // Index order matters: position 0 is the current year, 1 the last,
                                // 2 the one before.
                                arrFY.add(jsonData.getString("cfy"));
                                arrFY.add(jsonData.getString("lfy"));
                                arrFY.add(jsonData.getString("pre_lfy"));
                            } else {
                                Toast.makeText(BuyingPatternRateActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BuyingPatternRateActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BuyingPatternRateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // This runs on error responses too, giving the spinner an empty list. An
                    // exception thrown earlier in the try block skips it.
                    setFYAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarFY.setVisibility(View.GONE);
                // On failure the spinner gets an empty list, and the guard in its listener keeps
                // fy unchanged.
                arrFY = new ArrayList<>();
                setFYAdapter();
            }
        });
    }

    // Set Adaper to Financial Year spinner
    private void setFYAdapter() {
        adapterFy = new ArrayAdapter<>(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFy);
        spnFY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Without this guard, a selection event on an empty list would throw on
                // get(position).
                if (!arrFY.isEmpty()) {
                    fy = arrFY.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restores the year passed in by the caller, comparing without case. If several entries
        // match, the last matching index wins.
        if (!TextUtils.isEmpty(fy)) {
            for (int i = 0; i < arrFY.size(); i++) {
                if (fy.equalsIgnoreCase(arrFY.get(i))) {
                    spnFY.setSelection(i);
                }
            }
        }
    }

    // Get Months For Buying Pattern
    private void getMonthsForBuyingPattern() {
        // Months are only stored here; nothing is shown until the user opens the month dialog.
        progressBarMonth.setVisibility(View.VISIBLE);
        RestClient.get().getMonthsForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarMonth.setVisibility(View.GONE);
                    arrMonth = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("Month", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MonthBPBean monthBPBean = new Gson().fromJson(response.body().toString(), MonthBPBean.class);
                            if (monthBPBean.getData() != null && monthBPBean.getData().size() > 0) {
                                arrMonth.addAll(monthBPBean.getData());
                                // Every month starts unchecked, so no chip exists until the user
                                // checks some in the dialog and presses Add.
                                for (int i = 0; i < arrMonth.size(); i++) {
                                    arrMonth.get(i).setChecked(false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure arrMonth is emptied, and the month dialog then shows its "No months
                // found" text.
                Log.e("getMarketShare", "Error");
                progressBarMonth.setVisibility(View.GONE);
                arrMonth = new ArrayList<>();
            }
        });
    }

    // Reset edition list with its placeholder entry
    public void addEditionMessage(boolean empty) {
        // The field is replaced rather than cleared, so an adapter built earlier keeps the old
        // list. That is why setEditionAdapter creates a fresh adapter each time the filter dialog
        // opens.
        arrEdition = new ArrayList<>();
        if (empty) {
            arrEdition.add("No Edition Found");
        } else {
            arrEdition.add("Select Edition");
        }
    }

    // Set Edition Adapter
    private void setEditionAdapter() {
        // The adapter is built over the current arrEdition, and then the previously chosen
        // edition, if any, is selected again.
        ArrayAdapter editionAdapter = new ArrayAdapter(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrEdition);
        spnEdition.setAdapter(editionAdapter);
        if (!TextUtils.isEmpty(selectedEdition) && !arrEdition.isEmpty()) {
            for (int i = 0; i < arrEdition.size(); i++) {
                if (selectedEdition.equalsIgnoreCase(arrEdition.get(i))) {
                    spnEdition.setSelection(i);
                }
            }
        }

        spnEdition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the chosen string, including the placeholder at position 0. The apply
                // button tests the position instead, so the placeholder is never sent as a filter.
                selectedEdition = arrEdition.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Get Billing Type
    private void getBillingType() {
        // This progress bar is hidden at the start of both callbacks; an exception thrown in
        // onResponse leaves the spinner without an adapter.
        progressBarBilling.setVisibility(View.VISIBLE);
        RestClient.get().getBillingType(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarBilling.setVisibility(View.GONE);
                    arrBillingType = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBillingType", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BillingRateProcess billingRateProcess = new Gson().fromJson(response.body().toString(), BillingRateProcess.class);
                            if (billingRateProcess.getData() != null && billingRateProcess.getData().size() > 0) {
                                // The placeholder goes in first and the server entries follow, so
                                // spinner positions line up with arrBillingType indexes, as
                                // getRate relies on.
                                addBillingMessage(false);
                                arrBillingType.addAll(billingRateProcess.getData());
                            } else {
                                addBillingMessage(true);
                            }
                        } else {
                            addBillingMessage(true);
                        }
                    } else {
                        addBillingMessage(true);
                    }
                    setBillingAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarBilling.setVisibility(View.GONE);
                addBillingMessage(true);
                setBillingAdapter();
            }
        });
    }

    // Reset billing type list with its placeholder entry
    public void addBillingMessage(boolean empty) {
        // Builds a placeholder Data with an empty bt_value; only its name differs between the
        // empty and non-empty cases.
        arrBillingType = new ArrayList<>();
        BillingRateProcess billingRateProcess = new BillingRateProcess();
        BillingRateProcess.Data data = billingRateProcess.new Data();
        data.setBt_value("");
        if (empty) {
            data.setBt_name("No Billing Type Found");
        } else {
            data.setBt_name("Select Billing Type");
        }
        arrBillingType.add(data);
    }

    // Set Billing Adapter
    private void setBillingAdapter() {
        // ArrayAdapter shows each Data item by its toString, and spnRBSI gets a new adapter over
        // the current list.
        ArrayAdapter billingTypeAdapter = new ArrayAdapter(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrBillingType);
        spnRBSI.setAdapter(billingTypeAdapter);
    }

    // Reset page list with its placeholder entry
    public void addPageMessage(boolean empty) {
        // Same placeholder rule as the edition list: "No Page Found" when empty, "Select Page" at
        // index 0 otherwise.
        arrPages = new ArrayList<>();
        if (empty) {
            arrPages.add("No Page Found");
        } else {
            arrPages.add("Select Page");
        }
    }

    // Set Page Adapter
    private void setPageAdapter() {
        // Restores the previously chosen page by case-insensitive match; the last match wins.
        ArrayAdapter pageAdapter = new ArrayAdapter(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrPages);
        spnPage.setAdapter(pageAdapter);
        if (!TextUtils.isEmpty(selectedPage) && !arrPages.isEmpty()) {
            for (int i = 0; i < arrPages.size(); i++) {
                if (selectedPage.equalsIgnoreCase(arrPages.get(i))) {
                    spnPage.setSelection(i);
                }
            }
        }

        spnPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedPage = arrPages.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Reset size list with its placeholder entry
    public void addSizeMessage(boolean empty) {
        // Same placeholder rule for sizes, with index 0 reserved for the message entry.
        arrSize = new ArrayList<>();
        if (empty) {
            arrSize.add("No Size Found");
        } else {
            arrSize.add("Select Size");
        }
    }

    // Set Size Adapter
    private void setSizeAdapter() {
        // Restores the previously chosen size the same way as the edition and page spinners.
        ArrayAdapter sizeAdapter = new ArrayAdapter(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrSize);
        spnSize.setAdapter(sizeAdapter);
        if (!TextUtils.isEmpty(selectedSize) && !arrSize.isEmpty()) {
            for (int i = 0; i < arrSize.size(); i++) {
                if (selectedSize.equalsIgnoreCase(arrSize.get(i))) {
                    spnSize.setSelection(i);
                }
            }
        }

        spnSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedSize = arrSize.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Reset bill date list with its placeholder entry
    public void addBillDateMessage(boolean empty) {
        // Same placeholder rule for bill dates; getRate appends the sorted dates after index 0.
        arrBillDate = new ArrayList<>();
        if (empty) {
            arrBillDate.add("No Bill Date Found");
        } else {
            arrBillDate.add("Select Bill Date");
        }
    }

    // Set Bill Date Adapter
    private void setBillDateAdapter() {
        // Unlike the other three, spnBillDate is a plain Spinner, so it gets no title or positive
        // button in showFilterDialog.
        ArrayAdapter billDateAdapter = new ArrayAdapter(BuyingPatternRateActivity.this, R.layout.itemview_spinner_14, arrBillDate);
        spnBillDate.setAdapter(billDateAdapter);
        if (!TextUtils.isEmpty(selectedBillDate) && !arrBillDate.isEmpty()) {
            for (int i = 0; i < arrBillDate.size(); i++) {
                if (selectedBillDate.equalsIgnoreCase(arrBillDate.get(i))) {
                    spnBillDate.setSelection(i);
                }
            }
        }

        spnBillDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedBillDate = arrBillDate.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Month Dialog
    private void showMonthDialog() {
        // A fresh dialog and RecyclerView are built on every open, so the divider decoration added
        // below is never stacked twice on one list.
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reuses the contact-person search layout, and hides its search row because months need no
        // search.
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        // Dims the activity behind the dialog at 0.8 and clears the blur flag, so it is dimmed but
        // not blurred.
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rvMonth = dialogDate.findViewById(R.id.rvContactPerson);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.month));
        RelativeLayout rlSearch = dialogDate.findViewById(R.id.rlSearch);
        rlSearch.setVisibility(View.GONE);
        EditText edtSearch = dialogDate.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        txtMonthError = dialogDate.findViewById(R.id.txtCPError);
        txtMonthError.setText("No months found");
        // MonthAdapter receives arrMonth. setSelectedMonth later reads the checked flags on
        // arrMonth's items to build the chips.
        if (arrMonth.size() > 0) {
            monthAdapter = new MonthAdapter(arrMonth, BuyingPatternRateActivity.this);
            rvMonth.setAdapter(monthAdapter);
            rvMonth.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternRateActivity.this, 0));
            monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MonthBPBean.Data data) {

                }

                @Override
                public void onViewHideListener(boolean isDataSearched) {

                }
            });
            txtMonthError.setVisibility(View.GONE);
            rvMonth.setVisibility(View.VISIBLE);
        } else {
            txtMonthError.setVisibility(View.VISIBLE);
            rvMonth.setVisibility(View.GONE);
        }

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // monthAdapter stays null until a dialog has opened with at least one month, hence
                // the null check before filtering.
                if (monthAdapter != null) {
                    monthAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chips are rebuilt before the dialog closes. Closing with the X icon keeps
                // the old chips even if items were checked in the meantime.
                setSelectedMonth();
                dialogDate.dismiss();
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

    // Show checked months as removable chips
    private void setSelectedMonth() {
        // All chips are removed and rebuilt from the checked flags. For example, checked items at
        // indexes 2 and 5 give two chips whose ids are 2 and 5.
        chipMonth.removeAllViews();
        if (arrMonth.size() > 0) {
            for (int i = 0; i < arrMonth.size(); i++) {
                if (arrMonth.get(i).isChecked()) {

                    final Chip chip = getChipSelectedMonth(arrMonth.get(i));
                    chip.setId(i);
                    // The Roboto font is loaded from assets for each chip created.
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chip's tag carries its month. Every month with the same full
                            // name is unchecked, so the next Add will not rebuild this chip.
                            MonthBPBean.Data data = ((MonthBPBean.Data) chip.getTag());
                            Log.e("remove", data.getMonth_full_name());
                            for (int i = 0; i < arrMonth.size(); i++) {
                                if (data.getMonth_full_name().equalsIgnoreCase(arrMonth.get(i).getMonth_full_name())) {
                                    arrMonth.get(i).setChecked(false);
                                }
                            }
                            // Only the chip is removed here; the rate list changes only when the
                            // search icon is pressed.
                            chipMonth.removeView(chip);
                        }
                    });
                    chipMonth.addView(chip);
                }
            }
        }
    }

    /**
     * Creates a styled chip for one month. The month object is kept in the tag because
     * setSelectedMonth and the search click read it back from there.
     */
    private Chip getChipSelectedMonth(MonthBPBean.Data data) {
        final Chip chip = new Chip(this);
        ChipDrawable drawable = ChipDrawable.createFromResource(this, R.xml.chip_selected_category);
        chip.setChipDrawable(drawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        // Converts 10dp to pixels for the current screen; for example, at density 3.0 this gives
        // 30, and the int cast drops any fraction.
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(data.getMonth_full_name());
        chip.setTag(data);
        return chip;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records when the screen became visible, so onStop can report the entry and exit times
        // together.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the session on every resume while online; checkUser may end this activity and
        // open the login screen.
        if (AppUtils.isNetworkConnected(BuyingPatternRateActivity.this)) {
            checkUser();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the entry time stored in onStart, the current time, and "corp" or "state"
        // according to AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state",
                BuyingPatternRateActivity.this);
    }

    @OnClick({R.id.imgDrawer, R.id.txtMonth, R.id.imgSearch, R.id.imgFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            case R.id.txtMonth:
                showMonthDialog();
                break;
            case R.id.imgSearch:
                // month is rebuilt from the chips on each search, so months removed through their
                // close icons are no longer sent.
                month = "";
                chipsMonthCount = chipMonth.getChildCount();
                if (chipsMonthCount == 0) {
                    month = "";
                } else {
                    for (int i = 0; i < chipsMonthCount; i++) {
                        Chip chip = (Chip) chipMonth.getChildAt(i);
                        MonthBPBean.Data data = ((MonthBPBean.Data) chip.getTag());
                        // Each chip adds its month number in single quotes followed by a comma;
                        // for example, chips for months 4 and 5 give "'4','5',".
                        month = month + "'" + data.getMonth_number() + "',";
                    }
                }

                newMonth = "0";
                if (!TextUtils.isEmpty(month)) {
                    // Drops the trailing comma, so "'4','5'," becomes "'4','5'". With no chips
                    // month is empty and "0" is sent instead.
                    newMonth = month.substring(0, month.length() - 1);
                } else {
                    newMonth = "0";
                }

                // A new search clears all filter selections, because getRate resets them in its
                // callbacks.
                getRate();
                break;
            case R.id.imgFilter:
                showFilterDialog();
                break;
        }
    }

    // Show filter dialog
    private void showFilterDialog() {
        // A new dialog is built on each open, and the spinner fields are pointed at its views
        // before the adapters are attached.
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_buying_pattern_rate_filters);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        ProgressBar progressBarEdition = dialogDate.findViewById(R.id.progressBarEdition);
        ProgressBar progressBarPage = dialogDate.findViewById(R.id.progressBarPage);
        ProgressBar progressBarSize = dialogDate.findViewById(R.id.progressBarSize);
        ProgressBar progressBarBillDate = dialogDate.findViewById(R.id.progressBarBillDate);

        spnEdition = dialogDate.findViewById(R.id.spnEdition);
        spnPage = dialogDate.findViewById(R.id.spnPage);
        spnSize = dialogDate.findViewById(R.id.spnSize);
        spnBillDate = dialogDate.findViewById(R.id.spnBillDate);

        // Only the searchable spinners get a title and an OK button; the bill-date spinner is a
        // plain Spinner.
        spnEdition.setTitle("Edition");
        spnEdition.setPositiveButton("OK");
        spnPage.setTitle("Page");
        spnPage.setPositiveButton("OK");
        spnSize.setTitle("Size");
        spnSize.setPositiveButton("OK");

        // These must run after the findViewById calls above, since each one sets an adapter on the
        // spinner fields just assigned.
        setEditionAdapter();
        setPageAdapter();
        setSizeAdapter();
        setBillDateAdapter();

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnApplyLocalFilter = dialogDate.findViewById(R.id.btnApplyLocalFilter);

        btnApplyLocalFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                // The adapter is null when no rate rows have loaded yet, so applying filters then
                // only closes the dialog.
                if (buyingPatternRateAdapter != null) {
                    // Position 0 is the placeholder, so it is passed as an empty string. The
                    // argument order is page, bill date, edition, size.
                    buyingPatternRateAdapter.customFilter(spnPage.getSelectedItemPosition() == 0 ? "" : spnPage.getSelectedItem().toString(),
                            spnBillDate.getSelectedItemPosition() == 0 ? "" : spnBillDate.getSelectedItem().toString(),
                            spnEdition.getSelectedItemPosition() == 0 ? "" : spnEdition.getSelectedItem().toString(),
                            spnSize.getSelectedItemPosition() == 0 ? "" : spnSize.getSelectedItem().toString());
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                if (TextUtils.isEmpty(data.getStringExtra("SelectedDate"))) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so this screen is closed once the
        // default handling has run.
        super.onBackPressed();
        finish();
    }

    public void showProgressDialog() {
        // A new dialog is created on each call, so dismissProgressDialog only closes the one most
        // recently shown.
        progressDialog = new ProgressDialog(BuyingPatternRateActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is not shown while the activity is finishing, since a window cannot be added
        // to a closing activity.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void checkUser() {
        // The device's ANDROID_ID is sent with the user id, so the server can decide whether this
        // user is still valid on this device.
        String androidId = Settings.Secure.getString(BuyingPatternRateActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        RestClient.get().checkUser(loginInfo.getUSER_ID(), androidId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Compares with the literal "true" here rather than the success constant
                        // used by the other requests.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals("true")) {
                            if (jsonObject.getString("result").equalsIgnoreCase("false")) {
                                // When the server returns result "false", the stored login data is
                                // cleared and the user is marked as logged out before the login
                                // screen opens.
                                sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                                sharedObjects.removeSinglePreference("user_info");
                                sharedObjects.removeSinglePreference("user_info_org");
                                sharedObjects.removeSinglePreference("user_img");
                                sharedObjects.removeSinglePreference("user_is_corporate");
                                Intent intent = new Intent(BuyingPatternRateActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, so back cannot return here. NO_ANIMATION and the zero
                                // transitions make the switch instant.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });

    }
}
