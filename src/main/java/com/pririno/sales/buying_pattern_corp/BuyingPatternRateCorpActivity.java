/*
 * Shows server rate rows for one client, with a financial year spinner, a billing type spinner,
 * month chips and a local filter dialog. onCreate reads the client, agency, fy, month, category
 * and unit from the launching intent. When online, it starts four independent requests: billing
 * types, financial years, months and the rate list. getRate sends the current fy, billing type and
 * newMonth, then resets arrRate and the four single-entry label lists that showFilterDialog later
 * binds to its spinners. Checked months become chips when Add is pressed in showMonthDialog, and
 * the search icon joins their month numbers into newMonth and calls getRate again. onStart and
 * onStop record and report time on screen, and onResume asks the server whether this device
 * session is still valid.
 */
package com.pririno.sales.buying_pattern_corp;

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
import android.widget.LinearLayout;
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
import com.pririno.sales.bean.BuyingPatternRateCorp;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MonthBPBean;
import com.pririno.sales.buying_pattern.MonthAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.RestClientStage;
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

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks and click handlers all run on the main thread, so they read and replace the
 * shared list fields below without locking.
 */
public class BuyingPatternRateCorpActivity extends BaseActivity {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    /**
     * Not bound by ButterKnife; it is looked up in onCreate and given the rate title.
     */
    TextView txtAppTitle;
    @BindView(R.id.spnFY)
    Spinner spnFY;
    private ArrayAdapter adapterFy;
    ArrayList<String> arrFY = new ArrayList<>();
    /**
     * The index matches the spnRBSI position: entry 0 is the label from addBillingMessage and
     * server billing types follow, so getRate can read the selected item by position.
     */
    ArrayList<BillingRateProcess.Data> arrBillingType = new ArrayList<>();
    /**
     * Each of these four lists is replaced by its add...Message method with a single label entry,
     * "Select ..." when rows exist and "No ... Found" otherwise; the filter dialog's spinners
     * display them.
     */
    ArrayList<String> arrEdition = new ArrayList<>();
    ArrayList<String> arrPages = new ArrayList<>();
    ArrayList<String> arrSize = new ArrayList<>();
    ArrayList<String> arrBillDate = new ArrayList<>();
    /**
     * Assigned only inside showFilterDialog, so these stay null until the filter dialog first
     * opens and then point at the latest dialog's spinners.
     */
    SearchableSpinner spnEdition, spnPage, spnSize;
    Spinner spnBillDate;
    @BindView(R.id.progressBarFY)
    ProgressBar progressBarFY;
    @BindView(R.id.progressBarMonth)
    ProgressBar progressBarMonth;
    @BindView(R.id.progressBarBilling)
    ProgressBar progressBarBilling;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.spnRBSI)
    Spinner spnRBSI;
    @BindView(R.id.rvRate)
    RecyclerView rvRate;
    RecyclerView rvMonth;
    MonthAdapter monthAdapter;
    @BindView(R.id.chipMonth)
    ChipGroup chipMonth;
    /**
     * Chip count read by the search click, which loops over that many chips.
     */
    int chipsMonthCount;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.txtClient)
    TextView txtClient;
    BuyingPatternRateCorpAdapter buyingPatternRateAdapter;
    private Login.Data loginInfo;
    /**
     * fy and month start from intent extras; fy is then replaced by the financial year spinner
     * selection, and month is rebuilt from the chips by the search click.
     */
    String fy = "", month = "";
    String category = "", unit = "";
    /**
     * Reassigned every time the month dialog opens.
     */
    TextView txtMonthError;
    ClientSearch.Data clientBean;
    SharedObjects sharedObjects;
    ArrayList<BuyingPatternRateCorp.Data> arrRate = new ArrayList<>();
    /**
     * Taken from the intent and passed unchanged to every rate request.
     */
    String agencyId;
    /**
     * Text of the last chosen filter entries; each set...Adapter method uses it to restore the
     * spinner position, and getRate clears all four so a fresh result set starts unselected.
     */
    String selectedEdition = "";
    String selectedPage = "";
    String selectedSize = "";
    String selectedBillDate = "";
    /**
     * Holds the dialog from the latest showProgressDialog call, which dismissProgressDialog
     * closes; it is null until showProgressDialog first runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by getMonthsForBuyingPattern with every item unchecked; setSelectedMonth builds chips
     * from the items whose checked flag is set.
     */
    ArrayList<MonthBPBean.Data> arrMonth = new ArrayList<>();
    /**
     * Built in onCreate as a start year, a hyphen and the value getNextYear returns for it, for
     * the current, previous and year-before-previous financial years.
     */
    String financialYear, prevFinancialYear, prevToPrevFinancialYear;
    /**
     * The month argument actually sent by getRate: the month extra at first, then either the
     * joined chip months or "0".
     */
    String newMonth = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the locale-adjusted context from LocaleManager with ViewPump, so the activity's
        // resources and inflated views pass through both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_rate_corp);
        // Must follow setContentView; it fills the bound view fields from the inflated layout, and
        // they are null before it.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        txtAppTitle=findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.rate));
        // Integer.parseInt requires getFinancialYear to return a plain numeric year; otherwise
        // onCreate throws NumberFormatException.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // The launching intent must supply clientData: its name is read just below, and its code
        // is sent with every rate request.
        clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        agencyId = getIntent().getStringExtra("agency");
        fy = getIntent().getStringExtra("fy");
        month = getIntent().getStringExtra("month");
        // month and newMonth start equal; only newMonth reaches the server, while month is scratch
        // space for the search click.
        newMonth = getIntent().getStringExtra("month");
        category = getIntent().getStringExtra("category");
        unit = getIntent().getStringExtra("unit");

        txtClient.setText(clientBean.getClientname());
        rvRate.setNestedScrollingEnabled(false);

        if (SharedObjects.isNetworkConnected(this)) {
            // The four requests run independently and their callbacks can arrive in any order;
            // each callback fills only its own list and widgets.
            getBillingType();
            getFinancialYearForBuyingPattern();
            getMonthsForBuyingPattern();
            // Callbacks run only after onCreate returns, so getBillingType's response has not been
            // handled yet. arrBillingType is still empty here, and getRate sends "0" as the
            // billing type.
            getRate();
        } else {
            // Offline, only this alert is shown; no request is sent and the spinners and list get
            // no adapters.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * Fetches rate rows for the current fy, billing type and newMonth, then rebuilds the list and
     * resets the filter label lists.
     */
    private void getRate() {
        showProgressDialog();
        // Position 0 is the label entry, and before the billing types load the list is empty, so
        // both cases send "0"; otherwise the trimmed bt_name at the same index is sent. Example:
        // types A and B give the list [label, A, B], and picking position 2 sends B's name.
        String bt = spnRBSI.getSelectedItemPosition() == 0 || arrBillingType.isEmpty() ? "0" : arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name().trim();
        // Arguments in order: unit, client code, newMonth, category, agency, fy, billing type and
        // three fixed "0" values.
        RestClientStage.get().getBuyingPatternRateCorp(unit, clientBean.getClientcode(), newMonth, category, agencyId, fy, bt, "0", "0", "0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // The old rows and remembered filter selections are dropped before any
                    // parsing, so an exception below still leaves an empty list for
                    // setRateAdapter.
                    arrRate = new ArrayList<>();
                    selectedEdition = "";
                    selectedPage = "";
                    selectedSize = "";
                    selectedBillDate = "";
                    if (response.isSuccessful()) {
                        Log.e("getRate", response.body().toString());
                        // The body is parsed twice: once as a JSONObject to read the status and
                        // message, then with Gson into BuyingPatternRateCorp for the rows.
                        JSONObject mainJson = new JSONObject(response.body().toString());
                        String status = mainJson.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternRateCorp beanRate = new Gson().fromJson(response.body().toString(), BuyingPatternRateCorp.class);
                            // A null or empty data array leaves arrRate empty, so the four labels
                            // below take their "No ... Found" form.
                            if (beanRate.getData() != null && beanRate.getData().size() > 0) {
                                arrRate.addAll(beanRate.getData());
                            }
                            addEditionMessage(arrRate.isEmpty());
                            addPageMessage(arrRate.isEmpty());
                            addSizeMessage(arrRate.isEmpty());
                            addBillDateMessage(arrRate.isEmpty());
                        } else {
                            addEditionMessage(true);
                            addPageMessage(true);
                            addSizeMessage(true);
                            addBillDateMessage(true);
                            // A non-success status also shows the server's message text in an
                            // alert.
                            AppConstants.showAlertDialog(mainJson.getString(AppConstants.ResponseStatus.message), BuyingPatternRateCorpActivity.this);
                        }
                    } else {
                        // An HTTP error code sets the empty-state labels without showing any
                        // message.
                        addEditionMessage(true);
                        addPageMessage(true);
                        addSizeMessage(true);
                        addBillDateMessage(true);
                    }
                    // Runs on every handled path, so the visibility of the list and txtError
                    // matches arrRate.
                    setRateAdapter();
                } catch (Exception e) {
                    // A missing body, bad JSON or a missing status key lands here. arrRate is
                    // already empty, so the error text shows, but the four label lists keep their
                    // previous contents.
                    e.printStackTrace();
                    setRateAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // A network failure gets the same reset as an empty result. setRateAdapter runs
                // before the label lists are replaced, which does not matter because it does not
                // read them.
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


    /**
     * The adapter is rebuilt only when there are rows. With no rows, the old adapter is no
     * longer used for filtering and the list is hidden behind txtError.
     */
    private void setRateAdapter() {
        if (!arrRate.isEmpty()) {
            buyingPatternRateAdapter = new BuyingPatternRateCorpAdapter(arrRate, this);
            rvRate.setAdapter(buyingPatternRateAdapter);
            // The adapter reports through onViewHideListener which view should show: true shows
            // the list and false shows txtError in its place.
            buyingPatternRateAdapter.setOnItemClickListener(new BuyingPatternRateCorpAdapter.OnItemClickListener() {
                @Override
                public void onViewHideListener(boolean hideShow) {
                    if (hideShow) {
                        txtError.setVisibility(View.GONE);
                        rvRate.setVisibility(View.VISIBLE);
                    } else {
                        rvRate.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onItemClickListener(int pos, BuyingPatternRateCorp.Data bean) {

                }
            });
            rvRate.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            // Nulling the field makes the apply button in showFilterDialog skip customFilter.
            buyingPatternRateAdapter = null;
            rvRate.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the financial year labels into spnFY, showing progressBarFY while the request runs.
     */
    private void getFinancialYearForBuyingPattern() {
        progressBarFY.setVisibility(View.VISIBLE);
        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarFY.setVisibility(View.GONE);
                    arrFY = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("FY", response.body().toString());
                        JSONObject mainJson = new JSONObject(response.body().toString());
                        String status = mainJson.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            if (mainJson.has(AppConstants.ResponseStatus.data) && !mainJson.isNull(AppConstants.ResponseStatus.data)) {
                                JSONObject dataObject = mainJson.getJSONObject(AppConstants.ResponseStatus.data);
                                // A success response with data yields exactly three entries, in
                                // the order cfy, lfy, pre_lfy; if any key is missing, getString
                                // throws and the catch skips setFYAdapter.
                                arrFY.add(dataObject.getString("cfy"));
                                arrFY.add(dataObject.getString("lfy"));
                                arrFY.add(dataObject.getString("pre_lfy"));
                            } else {
                                // A success status without data shows the server message as a
                                // toast and leaves arrFY empty.
                                Toast.makeText(BuyingPatternRateCorpActivity.this, mainJson.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BuyingPatternRateCorpActivity.this, mainJson.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BuyingPatternRateCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on every path that throws nothing, so a failed load installs an
                    // empty adapter over any previous one.
                    setFYAdapter();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarFY.setVisibility(View.GONE);
                arrFY = new ArrayList<>();
                setFYAdapter();
            }
        });
    }

    /**
     * Binds arrFY to spnFY and keeps fy in step with the user's choice; a year change is only sent
     * with the next getRate.
     */
    private void setFYAdapter() {
        adapterFy = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFy);

        spnFY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Guard for an empty list, where there is no entry to read.
                if (!arrFY.isEmpty())
                    fy = arrFY.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the intent's fy by case-insensitive text match, and if several entries match,
        // the last one wins. When nothing matches, the spinner stays on its first entry, and the
        // selection callback then sets fy to that entry.
        if (!TextUtils.isEmpty(fy)) {
            for (int i = 0; i < arrFY.size(); i++) {
                if (fy.equalsIgnoreCase(arrFY.get(i))) {
                    spnFY.setSelection(i);
                }
            }
        }
    }


    /**
     * Fills arrMonth only; nothing is shown until the month dialog opens and reads arrMonth at
     * that moment.
     */
    private void getMonthsForBuyingPattern() {
        progressBarMonth.setVisibility(View.VISIBLE);
        RestClient.get().getMonthsForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarMonth.setVisibility(View.GONE);
                    arrMonth = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("Month", response.body().toString());
                        JSONObject mainJson = new JSONObject(response.body().toString());
                        String status = mainJson.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            MonthBPBean beanMonth = new Gson().fromJson(response.body().toString(), MonthBPBean.class);
                            if (beanMonth.getData() != null && beanMonth.getData().size() > 0) {
                                arrMonth.addAll(beanMonth.getData());
                                // Every month starts unchecked, so no chip exists until the user
                                // ticks months and presses Add.
                                for (int i = 0; i < arrMonth.size(); i++) {
                                    arrMonth.get(i).setChecked(false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, with no toast or alert.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getMarketShare", "Error");
                progressBarMonth.setVisibility(View.GONE);
                arrMonth = new ArrayList<>();
            }
        });
    }

    /**
     * Replaces arrEdition with a one-item label list; the edition spinner shows it the next time
     * setEditionAdapter runs.
     */
    public void addEditionMessage(boolean isEmptyList) {
        arrEdition = new ArrayList<>();
        if (isEmptyList) {
            arrEdition.add("No Edition Found");
        } else {
            arrEdition.add("Select Edition");
        }
    }

    /**
     * Binds arrEdition to the filter dialog's edition spinner, restores the last chosen text and
     * then records new choices in selectedEdition.
     */
    private void setEditionAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrEdition);
        spnEdition.setAdapter(adapter);

        // The selection is restored before the listener is attached; an empty or unmatched
        // selectedEdition leaves the spinner at position 0, the label.
        if (!TextUtils.isEmpty(selectedEdition) && !arrEdition.isEmpty()) {
            for (int i = 0; i < arrEdition.size(); i++) {
                if (selectedEdition.equalsIgnoreCase(arrEdition.get(i))) {
                    spnEdition.setSelection(i);
                }
            }
        }

        spnEdition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Storing the text rather than the position lets the restore loop above find the
                // entry again by content in a rebuilt list.
                selectedEdition = arrEdition.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads billing types into spnRBSI, always keeping a label entry at position 0.
     */
    private void getBillingType() {
        progressBarBilling.setVisibility(View.VISIBLE);
        RestClient.get().getBillingType(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarBilling.setVisibility(View.GONE);
                    arrBillingType = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBillingType", response.body().toString());
                        JSONObject mainJson = new JSONObject(response.body().toString());
                        String status = mainJson.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BillingRateProcess beanBilling = new Gson().fromJson(response.body().toString(), BillingRateProcess.class);
                            if (beanBilling.getData() != null && beanBilling.getData().size() > 0) {
                                // addBillingMessage replaces arrBillingType with a fresh list, so
                                // it must run before addAll; calling it afterwards would drop the
                                // server entries.
                                addBillingMessage(false);
                                arrBillingType.addAll(beanBilling.getData());
                            } else {
                                // An empty or missing data array, a non-success status and an HTTP
                                // error all leave only the "No Billing Type Found" entry.
                                addBillingMessage(true);
                            }
                        } else {
                            addBillingMessage(true);
                        }
                    } else {
                        addBillingMessage(true);
                    }
                    // No listener is attached; getRate reads the spnRBSI position when it runs.
                    setBillingAdapter();
                } catch (Exception e) {
                    // On a parse error the spinner keeps its previous adapter, and
                    // progressBarBilling is already hidden.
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

    /**
     * Builds the label entry as a Data with an empty bt_value; getRate never sends it, because
     * position 0 maps to "0".
     */
    public void addBillingMessage(boolean isEmptyList) {
        arrBillingType = new ArrayList<>();
        BillingRateProcess bean = new BillingRateProcess();
        // Data is an inner class, so it is created through a BillingRateProcess instance.
        BillingRateProcess.Data dataBillingtype = bean.new Data();
        dataBillingtype.setBt_value("");
        if (isEmptyList) {
            dataBillingtype.setBt_name("No Billing Type Found");
        } else {
            dataBillingtype.setBt_name("Select Billing Type");
        }
        arrBillingType.add(dataBillingtype);
    }

    private void setBillingAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrBillingType);
        spnRBSI.setAdapter(adapter);
    }

    /**
     * Same single-label pattern as addEditionMessage, for the page spinner.
     */
    public void addPageMessage(boolean isEmptyList) {
        arrPages = new ArrayList<>();
        if (isEmptyList) {
            arrPages.add("No Page Found");
        } else {
            arrPages.add("Select Page");
        }
    }

    private void setPageAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrPages);
        spnPage.setAdapter(adapter);

        if (!TextUtils.isEmpty(selectedPage) && !arrPages.isEmpty()) {
            for (int i = 0; i < arrPages.size(); i++) {
                if (selectedPage.equalsIgnoreCase(arrPages.get(i))) {
                    spnPage.setSelection(i);
                }
            }
        }

        spnPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPage = arrPages.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void addSizeMessage(boolean isEmptyList) {
        arrSize = new ArrayList<>();
        if (isEmptyList) {
            arrSize.add("No Size Found");
        } else {
            arrSize.add("Select Size");
        }
    }

    private void setSizeAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrSize);
        spnSize.setAdapter(adapter);

        if (!TextUtils.isEmpty(selectedSize) && !arrSize.isEmpty()) {
            for (int i = 0; i < arrSize.size(); i++) {
                if (selectedSize.equalsIgnoreCase(arrSize.get(i))) {
                    spnSize.setSelection(i);
                }
            }
        }

        spnSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSize = arrSize.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void addBillDateMessage(boolean isEmptyList) {
        arrBillDate = new ArrayList<>();
        if (isEmptyList) {
            arrBillDate.add("No Bill Date Found");
        } else {
            arrBillDate.add("Select Bill Date");
        }
    }

    /**
     * Bill date uses a plain Spinner, unlike the three searchable ones, so showFilterDialog gives
     * it no title or button.
     */
    private void setBillDateAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.itemview_spinner_14, arrBillDate);
        spnBillDate.setAdapter(adapter);

        if (!TextUtils.isEmpty(selectedBillDate) && !arrBillDate.isEmpty()) {
            for (int i = 0; i < arrBillDate.size(); i++) {
                if (selectedBillDate.equalsIgnoreCase(arrBillDate.get(i))) {
                    spnBillDate.setSelection(i);
                }
            }
        }

        spnBillDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedBillDate = arrBillDate.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens a dialog that lists arrMonth through MonthAdapter; Add turns the checked items into
     * chips, while the close icon only dismisses.
     */
    private void showMonthDialog() {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reuses the contact person search layout; its title becomes the month label and its
        // search row is hidden below.
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Blur is cleared, and a dim of 0.8 darkens the screen behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvMonth = (RecyclerView) dialogDate.findViewById(R.id.rvContactPerson);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.month));
        RelativeLayout rlSearch = (RelativeLayout) dialogDate.findViewById(R.id.rlSearch);
        rlSearch.setVisibility(View.GONE);
        EditText edtSearch = (EditText) dialogDate.findViewById(R.id.edtSearch);
        ImageView imgClear = (ImageView) dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = (Button) dialogDate.findViewById(R.id.btnAdd);
        txtMonthError = (TextView) dialogDate.findViewById(R.id.txtCPError);
        txtMonthError.setText("No months found");

        // setSelectedMonth later reads isChecked from arrMonth's items, so the dialog's choices
        // reach the chips only through those flags.
        if (arrMonth.size() > 0) {
            monthAdapter = new MonthAdapter(arrMonth, this);
            rvMonth.setAdapter(monthAdapter);
            // rvMonth is a new view each time the dialog opens, so one divider decoration is added
            // per view.
            rvMonth.addItemDecoration(new SimpleDividerItemDecoration(this, 0));

            monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
                @Override
                public void onViewHideListener(boolean hideShow) {

                }

                @Override
                public void onItemClickListener(int pos, MonthBPBean.Data bean) {

                }
            });
            txtMonthError.setVisibility(View.GONE);
            rvMonth.setVisibility(View.VISIBLE);
        } else {
            txtMonthError.setVisibility(View.VISIBLE);
            rvMonth.setVisibility(View.GONE);
        }

        // The search row is hidden, but the watcher still filters monthAdapter if the field's text
        // changes; the null check covers the case where no adapter has been created yet.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (monthAdapter != null) {
                    monthAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chips are rebuilt before dismissing; the rate list is not fetched again until
                // the search icon is pressed.
                setSelectedMonth();
                dialogDate.dismiss();
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Removes every chip and adds one per checked month in arrMonth order, so chip order follows
     * the month list and not the order of ticking.
     */
    private void setSelectedMonth() {
        chipMonth.removeAllViews();
        if (arrMonth.size() > 0) {
            for (int pos = 0; pos < arrMonth.size(); pos++) {
                if (arrMonth.get(pos).isChecked()) {
                    Chip chip = getChipSelectedMonth(arrMonth.get(pos));
                    // The chip id is the month's index in arrMonth.
                    chip.setId(pos);
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag set in getChipSelectedMonth identifies the month. Every
                            // entry with the same full name, ignoring case, is unchecked, so
                            // reopening the dialog shows it cleared.
                            MonthBPBean.Data beanMonth = (MonthBPBean.Data) chip.getTag();
                            Log.e("remove", beanMonth.getMonth_full_name());
                            for (int pos1 = 0; pos1 < arrMonth.size(); pos1++) {
                                if (beanMonth.getMonth_full_name().equalsIgnoreCase(arrMonth.get(pos1).getMonth_full_name())) {
                                    arrMonth.get(pos1).setChecked(false);
                                }
                            }
                            // Removing a chip sends no request; the search click reads whichever
                            // chips remain.
                            chipMonth.removeView(chip);
                        }
                    });
                    chipMonth.addView(chip);
                }
            }
        }
    }

    /**
     * Builds a styled chip for one month and stores the bean as its tag, which the close icon
     * handler and the search click both read back.
     */
    private Chip getChipSelectedMonth(MonthBPBean.Data bean) {
        Chip chip = new Chip(this);
        ChipDrawable drawable = ChipDrawable.createFromResource(this, R.xml.chip_selected_category);
        chip.setChipDrawable(drawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        // 10 dp is converted to pixels for the current density and truncated; at density 2.0 this
        // gives 20 px on each side.
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(bean.getMonth_full_name());
        chip.setTag(bean);
        return chip;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Saved here and read in onStop, so each span from start to stop is reported once.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onResume() {
        super.onResume();
       // When offline, the session check is skipped.
       if(AppUtils.isNetworkConnected(this))
        checkUser();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the screen name, the saved entry time, the current time and whether the user is
        // corporate or state.
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API)
                , AppConstants.isCorporate ? "corp" : "state", this);
    }

    @OnClick({R.id.imgDrawer, R.id.imgFilter, R.id.txtMonth, R.id.imgSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDrawer:
                // The drawer icon acts as a back button on this screen.
                onBackPressed();
                break;
            case R.id.imgFilter:
                showFilterDialog();
                break;
            case R.id.txtMonth:
                showMonthDialog();
                break;
            case R.id.imgSearch:
                // month is rebuilt from the chips each time, so the intent's value stops mattering
                // after the first search.
                month = "";
                chipsMonthCount = chipMonth.getChildCount();
                if (chipsMonthCount == 0) {
                    month = "";
                } else {
                    for (int i = 0; i < chipsMonthCount; i++) {
                        Chip chip = (Chip) chipMonth.getChildAt(i);
                        MonthBPBean.Data beanMonth = (MonthBPBean.Data) chip.getTag();
                        // Each month number is quoted and followed by a comma; for chips with
                        // months 4 and 5, month becomes '4','5', with a trailing comma.
                        month = month + "'" + beanMonth.getMonth_number() + "',";
                    }
                }
                newMonth="0";

                if (!TextUtils.isEmpty(month)) {
                    // Drops the trailing comma, giving '4','5' in the example; with no chips,
                    // newMonth stays "0".
                    newMonth = month.substring(0, month.length() - 1);
                }else{
                    newMonth="0";
                }

                // Sends the request with the new months and the current fy and billing type
                // selections.
                getRate();
                break;
        }
    }

    /**
     * Opens the local filter dialog over the current rows. It rebinds the four filter spinners to
     * the label lists, and on apply passes their choices to the adapter's customFilter without a
     * new request.
     */
    private void showFilterDialog() {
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

        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ProgressBar progressBarEdition = (ProgressBar) dialogDate.findViewById(R.id.progressBarEdition);
        ProgressBar progressBarPage = (ProgressBar) dialogDate.findViewById(R.id.progressBarPage);
        ProgressBar progressBarSize = (ProgressBar) dialogDate.findViewById(R.id.progressBarSize);
        ProgressBar progressBarBillDate = (ProgressBar) dialogDate.findViewById(R.id.progressBarBillDate);
        // The spinner fields are reassigned for this dialog and must be set before the
        // set...Adapter calls below, which read them.
        spnEdition = (SearchableSpinner) dialogDate.findViewById(R.id.spnEdition);
        spnPage = (SearchableSpinner) dialogDate.findViewById(R.id.spnPage);
        spnSize = (SearchableSpinner) dialogDate.findViewById(R.id.spnSize);
        spnBillDate = (Spinner) dialogDate.findViewById(R.id.spnBillDate);

        // Titles and buttons of the searchable spinner dialogs

        spnEdition.setTitle("Edition");
        spnEdition.setPositiveButton("OK");
        spnPage.setTitle("Page");
        spnPage.setPositiveButton("OK");
        spnSize.setTitle("Size");
        spnSize.setPositiveButton("OK");

        setEditionAdapter();
        setPageAdapter();
        setSizeAdapter();
        setBillDateAdapter();
        ImageView imgClear = (ImageView) dialogDate.findViewById(R.id.imgClose);
        Button btnApplyLocalFilter = dialogDate.findViewById(R.id.btnApplyLocalFilter);
        btnApplyLocalFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                // With no rows the adapter is null, and the choices are dropped.
                if (buyingPatternRateAdapter != null) {
                    // Position 0 is the label and is sent as an empty string. The arguments go
                    // page, bill date, edition, size, which differs from the order in which the
                    // spinners are found above.
                    buyingPatternRateAdapter.customFilter(spnPage.getSelectedItemPosition() == 0 ? "" : spnPage.getSelectedItem().toString(), spnBillDate.getSelectedItemPosition() == 0 ? "" : spnBillDate.getSelectedItem().toString(), spnEdition.getSelectedItemPosition() == 0 ? "" : spnEdition.getSelectedItem().toString(), spnSize.getSelectedItemPosition() == 0 ? "" : spnSize.getSelectedItem().toString());
                }
            }
        });
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new cancelable spinner dialog on each call and shows it unless the activity is
     * finishing; cancelling only hides the dialog, and the request keeps running.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (!BuyingPatternRateCorpActivity.this.isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // progressDialog is null until showProgressDialog has run, so this must be called after
        // it.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void checkUser() {
        // ANDROID_ID identifies this device to the server along with the user id.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RestClient.get().checkUser(loginInfo.getUSER_ID(),android_id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject object = new JSONObject(response.body().toString());
                        String status = object.getString(AppConstants.ResponseStatus.status);
                        // Only a status of "true" together with a result of "false" logs out; any
                        // other reply, an HTTP error or a network failure keeps the user on this
                        // screen.
                        if (status.equals("true") && object.getString("result").equalsIgnoreCase("false")) {

                            // Marks the logout and removes four stored user entries before
                            // switching to LoginActivity.
                            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
                            sharedObjects.removeSinglePreference("user_info");
                            sharedObjects.removeSinglePreference("user_info_org");
                            sharedObjects.removeSinglePreference("user_img");
                            sharedObjects.removeSinglePreference("user_is_corporate");

                            Intent intent = new Intent(BuyingPatternRateCorpActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK drops this activity and the rest of its
                            // task, so back from the login screen cannot return here; animations
                            // are turned off for the switch.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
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
