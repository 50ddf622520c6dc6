/*
 * Shows revenue figures for one client or one response category. It requests month-wise data from
 * a REST service and lays the rows out as a two-part table and a stacked, grouped month chart;
 * when the flag extra is "1" a second request fills a category-wise grouped chart. onCreate reads
 * the extras, picks which spinner is shown, builds the year titles and calls fetchData, which
 * clears the views and starts the requests. Touch-driven spinner selections call fetchData again.
 * The month rows live in arrRevenue and a parallel arrRevenueHeader that feed the main list and
 * the corner list; clicking a month row fetches its date rows and inserts them after it in both
 * lists, and clicking a date row fetches a creative image to preview. The two lists scroll
 * together through tags and shared listeners, and isRequestCalled lets only one date-wise or
 * creative request run at a time.
 */
package com.pririno.sales.buying_pattern;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternLYCategory;
import com.pririno.sales.bean.BuyingPatternRevenueLastYearData;
import com.pririno.sales.bean.BuyingPatternTrendCategory;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.GridSpacingItemDecoration;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.MyDecimalValueFormatter;
import com.pririno.sales.utils.SharedObjects;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its screen state in package-private fields shared by the request callbacks, the spinner
 * listeners and the adapter callbacks below, so each callback works on whatever the most recent
 * request or selection left in those fields.
 */
public class BuyingPatternRevenueLastYearActivity extends BaseActivity {

    /**
     * Main table list, tagged 1 in onCreate; it shows arrRevenue through
     * buyingPatternRevenueLastYearAdapter and has its scrolling mirrored onto rvRevenueCorner.
     */
    @BindView(R.id.rvRevenue)
    RecyclerView rvRevenue;

    /**
     * Corner list, tagged 0 in onCreate; it shows arrRevenueHeader through the header adapter,
     * whose click callbacks drive row expansion, creative lookups and open/close mirroring.
     */
    @BindView(R.id.rvRevenueCorner)
    RecyclerView rvRevenueCorner;

    /**
     * Shown while getCategory runs and hidden in both of its callbacks.
     */
    @BindView(R.id.progressBarCategory)
    ProgressBar progressBarCategory;

    /**
     * Shown when the month-wise request fails, returns a non-success status, returns no rows or
     * throws while parsing.
     */
    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Shown only by the failure callback of the category-wise request; an empty category response
     * hides the chart without showing this text.
     */
    @BindView(R.id.txtErrorGraph)
    TextView txtErrorGraph;

    /**
     * Each of these year titles is set once in onCreate from the year strings computed there and
     * is not changed when the data is fetched again.
     */
    @BindView(R.id.txtTitleRevenueLY)
    TextView txtTitleRevenueLY;

    @BindView(R.id.txtTitleRevenueCY)
    TextView txtTitleRevenueCY;

    @BindView(R.id.txtTitleRevenueLLY)
    TextView txtTitleRevenueLLY;

    @BindView(R.id.txtTitleDBMktLY)
    TextView txtTitleDBMktLY;

    @BindView(R.id.txtTitleDBMktCY)
    TextView txtTitleDBMktCY;

    @BindView(R.id.txtTitleOverAllMktLY)
    TextView txtTitleOverAllMktLY;

    @BindView(R.id.txtTitleOverAllMktCY)
    TextView txtTitleOverAllMktCY;

    @BindView(R.id.txtTitlePerMSDBShare)
    TextView txtTitlePerMSDBShare;

    @BindView(R.id.txtTitlePerMSDBShareLLY)
    TextView txtTitlePerMSDBShareLLY;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    /**
     * Grouped bar chart with one group per category row; it is filled only by the category-wise
     * request, which fetchData starts only when flag is "1".
     */
    @BindView(R.id.barChart)
    com.github.mikephil.charting.charts.BarChart barChart;

    /**
     * Grouped chart of stacked bars, one group per row of arrLineChart, which holds either the
     * month rows or the date rows of one month.
     */
    @BindView(R.id.barChartMonthWise)
    BarChart barChartMonthWise;

    /**
     * Parent searched by tag in the scroll listener to find the sibling list, so both
     * RecyclerViews must sit inside it for the scrolling to be mirrored.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * Its visibility decides whether each request reads the segment from spnSegment; it is visible
     * only when flag is not "2".
     */
    @BindView(R.id.llSegment)
    LinearLayout llSegment;

    /**
     * Hidden together with llSegment when flag is "2" and shown otherwise.
     */
    @BindView(R.id.llHideBar)
    LinearLayout llHideBar;

    /**
     * Filled by setMonthAdapter from arrRevenueMonth, whose first entry is the "All" total row;
     * picking it redraws the month chart and picking any other entry loads that month's dates.
     */
    @BindView(R.id.spnMonth)
    Spinner spnMonth;

    @BindView(R.id.spnSegment)
    Spinner spnSegment;

    /**
     * Shows the client name, or in flag "2" mode the label of the chosen response category.
     */
    @BindView(R.id.txtClient)
    TextView txtClient;

    /**
     * X-axis labels of the category chart, one per arrCategory entry at the same index as its bar
     * group.
     */
    String[] arrLabels;
    /**
     * Data sets of the category chart built from arrCategory; they are recreated on every
     * setBarChart call.
     */
    BarDataSet barDataSet1, barDataSet2, barDataSet3;
    /**
     * Stacked data sets of the month chart built from arrLineChart; they are recreated on every
     * setBarChartMonthWise call.
     */
    BarDataSet barDataSet1MS, barDataSet2MS, barDataSet3MS;

    /**
     * Stays null when the intent has no "clientData" extra, in which case every request sends "0"
     * as the client code.
     */
    ClientSearch.Data clientBean = null;
    TextView txtAppTitle;

    /**
     * Set to null by fetchData and getBuyingPatternLastYearWithMsData so that the next
     * setRevenueAdapter call creates a new adapter; while non-null, setRevenueAdapter instead
     * inserts expanded rows into the existing one.
     */
    BuyingPatternRevenueLastYearAdapter buyingPatternRevenueLastYearAdapter;
    BuyingPatternRevenueLastYearHeaderAdapter buyingPatternRevenueLastYearHeaderAdapter;

    /**
     * Taken from the "unit" extra and sent unchanged to every revenue request.
     */
    String unit = "";
    /**
     * Shared by the spinner listeners and all request builders; each request overwrites it from
     * spnSegment or spnCategory before use, so its latest value is what gets sent.
     */
    String segment = "";
    /**
     * Full-length year string from onCreate, sent with each date-wise request.
     */
    String financialYear;
    /**
     * Set twice in onCreate; the value that stays is the full, untrimmed previous-year form, which
     * the titles and the date-wise requests use.
     */
    String prevToPrevFinancialYear;

    /**
     * Month rows from the last month-wise response followed by one total row; expanding a month
     * inserts its date rows right after it.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrRevenue = new ArrayList<>();
    /**
     * Must hold the same rows in the same order as arrRevenue, because a position reported by the
     * corner list is used to index both lists.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrRevenueHeader = new ArrayList<>();
    /**
     * Spinner source for spnMonth: the "All" total row first, then the month rows, without the
     * total row that ends arrRevenue.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrRevenueMonth = new ArrayList<>();

    @BindView(R.id.rlResponseCategory)
    RelativeLayout rlResponseCategory;

    /**
     * Used only in flag "2" mode, where its selected label is turned into the segment and
     * sub-segment codes of each request.
     */
    @BindView(R.id.spnCategoryRT)
    Spinner spnCategory;

    /* To Load Category */
    private ArrayAdapter adapterCategory;
    /**
     * Rows of the last category-wise response; it is reset to a new empty list before each
     * response is parsed and on failure.
     */
    ArrayList<BuyingPatternLYCategory.Data> arrCategory = new ArrayList<>();
    /**
     * Holds the most recent dialog from showProgressDialog; dismissProgressDialog acts only on
     * that one.
     */
    private ProgressDialog progressDialog;
    String flag;
    /**
     * Busy flag checked by the date-wise and creative requests: a call made while it is true does
     * nothing, and each callback sets it back to false.
     */
    boolean isRequestCalled = false;
    /**
     * Labels of the segment spinner; the label "All Segment" is sent as "0".
     */
    List<String> arrType = new ArrayList<>();
    /**
     * Labels of the response-category spinner in flag "2" mode.
     */
    List<String> arrCatType = new ArrayList<>();
    /**
     * Set true by the spinners' touch listeners and cleared after each selection, so only
     * selections that follow a touch call fetchData, and selections made while adapters are
     * attached do not.
     */
    private Boolean spinnerTouched = false;
    /**
     * Category rows for setCategoryAdapter; addCategoryMessage replaces it with a one-entry list,
     * so that entry always comes first.
     */
    ArrayList<BuyingPatternTrendCategory.Data> arrCategoryList = new ArrayList<>();
    SharedObjects sharedObjects;
    private Login.Data loginInfo;

    /**
     * Rows that setBarChartMonthWise draws: the month rows when "All" is picked or after the
     * month-wise response, or one month's date rows after a date-wise response.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrLineChart = new ArrayList<>();

    /**
     * Raw list reassigned by each category getBarEntries method, which also returns it.
     */
    ArrayList barEntries;
    /**
     * Tag of the list that last received a touch; only scrolls of that list are copied to the
     * other one.
     */
    int mTouchedRvTag;
    float defaultBarWidth = -1;

    /**
     * Wraps the base context first with the locale set by LocaleManager and then with ViewPump, so
     * resources and inflated views use that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_revenue_last_year);
        // Binds the annotated view fields and the imgDrawer click; this must run before any of
        // those views is touched below.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.revenue_trend));

        if (getIntent().hasExtra("clientData")) {
            clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        } else {
            clientBean = null;
        }

        // These extras are read without checks; flag is compared with equals right below and in
        // fetchData, so it must be present.
        unit = getIntent().getStringExtra("unit");
        segment = getIntent().getStringExtra("selItem");
        flag = getIntent().getStringExtra("flag");

        arrType = Arrays.asList(getResources().getStringArray(R.array.arr_segment_buying_pattern));
        arrCatType = Arrays.asList(getResources().getStringArray(R.array.arr_segment_buying_pattern_BP_response));

        // Flag "2" shows only the response-category spinner and hides the segment row; any other
        // flag shows the segment spinner and the client name from clientBean.
        if (flag.equals("2")) {
            rlResponseCategory.setVisibility(View.VISIBLE);
            llSegment.setVisibility(View.GONE);
            llHideBar.setVisibility(View.GONE);
            setCatTypeAdapter();
        } else {
            setTypeAdapter();
            txtClient.setText(clientBean.getClientname());
            rlResponseCategory.setVisibility(View.GONE);
            llSegment.setVisibility(View.VISIBLE);
            llHideBar.setVisibility(View.VISIBLE);
        }

        // Builds the year string as getFinancialYear(), a hyphen, then getNextYear of that year
        // parsed as an int.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        prevToPrevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // Uses getPrevToPreviousYear of the financial year minus one, followed by a hyphen and
        // getNextYear of that result.
        String lastToLastFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1)));

        // Previous year in full, a hyphen, then getNextYear of it; this replaces the trimmed form
        // computed just above.
        prevToPrevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // The three revenue titles pair the previous, current and earlier year strings with the
        // same fixed prefix.
        txtTitleRevenueLY.setText("Revenue (Lakhs) " + prevToPrevFinancialYear);
        txtTitleRevenueCY.setText("Revenue (Lakhs) " + financialYear);
        txtTitleRevenueLLY.setText("Revenue (Lakhs) " + lastToLastFinancialYear);

        txtTitlePerMSDBShare.setText("% MS DB Share " + financialYear);
        txtTitlePerMSDBShareLLY.setText("% MS DB Share " + prevToPrevFinancialYear);

        txtTitleOverAllMktLY.setText(prevToPrevFinancialYear);
        txtTitleOverAllMktCY.setText(financialYear);

        txtTitleDBMktLY.setText(prevToPrevFinancialYear);
        txtTitleDBMktCY.setText(financialYear);

        // Tags 0 and 1 are the only values the scroll listener loops over, so each list must keep
        // one of them for mirroring to work.
        rvRevenueCorner.setTag(0);
        rvRevenue.setTag(1);

        // Both lists share one scroll listener and one touch listener; the touch listener records
        // which list the user is moving and the scroll listener copies only that list's scroll.
        rvRevenueCorner.addOnScrollListener(myRecyclerScrollListener);
        rvRevenue.addOnScrollListener(myRecyclerScrollListener);

        rvRevenueCorner.addOnItemTouchListener(myRecyclerTouchListener);
        rvRevenue.addOnItemTouchListener(myRecyclerTouchListener);

        SharedObjects.isNetworkConnected(this);
        // Starts the first load; the spinner listeners above fetch again only after a touch.
        fetchData();
    }

    /**
     * Back arrow in the title bar; it closes the screen through onBackPressed.
     */
    @OnClick(R.id.imgDrawer)
    public void onClick(View view) {
        if (view.getId() == R.id.imgDrawer) {
            onBackPressed();
        }
    }

    /**
     * Fills spnCategory with the fixed response-category labels; each selection forces segment to
     * "RESPONSE", shows the label in txtClient, and reloads only when a touch preceded it.
     */
    private void setCatTypeAdapter() {
        ArrayAdapter<String> adapterType = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrCatType);
        spnCategory.setAdapter(adapterType);
        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String categoryName = spnCategory.getItemAtPosition(i).toString();
                segment = "RESPONSE";
                txtClient.setText(categoryName);
                if (spinnerTouched) {
                    fetchData();
                }
                // Cleared after every selection so that the next one made in code does not reload.
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Marks the next selection as user-made; returning false leaves the touch to the spinner
        // so it still opens its list.
        spnCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                return false;
            }
        });
    }

    /**
     * Loads the category list for spnCategory, sorts it by trimmed name and prepends a placeholder
     * entry; if the response is not successful nothing is changed.
     */
    private void getCategory() {
        progressBarCategory.setVisibility(View.VISIBLE);
        Call<JsonElement> mService = RestClient.get().getBuyingPatternCategoryList();
        mService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        Log.e("getCategory", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternTrendCategory data = new Gson().fromJson(response.body().toString(), BuyingPatternTrendCategory.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Resets the list to the "Select Category" entry before adding the
                                // sorted rows, so with names "B" and "A" the spinner shows Select
                                // Category, A, B.
                                addCategoryMessage(false);
                                Collections.sort(data.getData(), new Comparator<BuyingPatternTrendCategory.Data>() {
                                    @Override
                                    public int compare(BuyingPatternTrendCategory.Data data, BuyingPatternTrendCategory.Data t1) {
                                        return data.getCATEGORY_NAME().trim().compareTo(t1.getCATEGORY_NAME().trim());
                                    }
                                });
                                arrCategoryList.addAll(data.getData());
                            } else {
                                // An empty or missing data list leaves only the "No Category
                                // Found" entry.
                                addCategoryMessage(true);
                            }
                        } else {
                            addCategoryMessage(true);
                        }
                        // Runs for any successful HTTP response, including a non-success status,
                        // so the spinner always gets at least the placeholder entry.
                        setCategoryAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure still fills the spinner, with the single "No Category Found"
                // entry.
                progressBarCategory.setVisibility(View.GONE);
                addCategoryMessage(true);
                setCategoryAdapter();
                Log.e("getCategory", "Error");
            }
        });
    }

    /**
     * Replaces arrCategoryList with a new one-entry list whose ID is "0"; callers that add real
     * rows must call it first, or the rows are lost.
     */
    public void addCategoryMessage(boolean isNoData) {
        arrCategoryList = new ArrayList<>();
        BuyingPatternTrendCategory model = new BuyingPatternTrendCategory();
        BuyingPatternTrendCategory.Data obj = model.new Data();
        obj.setCATEGORY_ID("0");
        if (isNoData) {
            obj.setCATEGORY_NAME("No Category Found");
        } else {
            obj.setCATEGORY_NAME("Select Category");
        }
        arrCategoryList.add(obj);
    }

    /**
     * Replaces both the adapter and the selection listener set by setCatTypeAdapter; this listener
     * only reloads after a touch and does not change segment or txtClient.
     */
    private void setCategoryAdapter() {
        // ArrayAdapter shows each row through its toString, so the text of each spinner entry
        // comes from the Data class.
        adapterCategory = new ArrayAdapter<BuyingPatternTrendCategory.Data>(this, R.layout.itemview_spinner, arrCategoryList);
        spnCategory.setAdapter(adapterCategory);

        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerTouched) {
                    fetchData();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched = true;
                return false;
            }
        });

    }

    /**
     * Fills the segment spinner; the label "All Segment" becomes "0" before it is stored in
     * segment, and a reload happens only after a touch.
     */
    private void setTypeAdapter() {
        ArrayAdapter<String> adapterType = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrType);
        spnSegment.setAdapter(adapterType);

        spnSegment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                segment = spnSegment.getItemAtPosition(i).toString();
                if (segment.equals("All Segment")) {
                    segment = "0";
                }
                if (spinnerTouched) {
                    fetchData();
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnSegment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                return false;
            }
        });
    }

    /**
     * Draws the category chart from arrCategory: three bar groups per category, built from the
     * LLY, LY and CY values, in that order, with labels from MIS_CATG_LOW.
     */
    private void setBarChart() {

        arrLabels = new String[arrCategory.size()];
        for (int i = 0; i < arrCategory.size(); i++) {
            // Empty labels and the literal text "null" in any letter case both become an empty
            // label, so no "null" appears under a bar group.
            if (!TextUtils.isEmpty(arrCategory.get(i).getMIS_CATG_LOW()) && !arrCategory.get(i).getMIS_CATG_LOW().equalsIgnoreCase("null")) {
                arrLabels[i] = arrCategory.get(i).getMIS_CATG_LOW();
            } else {
                arrLabels[i] = "";
            }
        }

        Log.e("arrLabels", arrLabels.length + " ");

        // Local year strings for the legend only; they drop the first two characters of the start
        // year and hide the fields of the same name.
        String financialYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        String prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        String lastToLastFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1)));

        // Per this code, the set built from the LY values carries the "LLY" legend with the
        // earlier year, and the set built from the LLY values carries the "LLLY" legend.
        barDataSet1 = new BarDataSet(getBarEntriesLY(), "LLY (" + prevToPrevFinancialYear + ")");
        barDataSet1.setColor(ContextCompat.getColor(this, R.color.colorAccent));

        barDataSet2 = new BarDataSet(getBarEntriesCY(), "CY (" + financialYear + ")");
        barDataSet2.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        barDataSet3 = new BarDataSet(getBarEntriesLLY(), "LLLY (" + lastToLastFinancialYear + ")");
        barDataSet3.setColor(ContextCompat.getColor(this, R.color.graph1_lly));


        // The data set order fixes the left-to-right bar order in each group: set 3, then set 1,
        // then set 2.
        BarData data = new BarData(barDataSet3, barDataSet1, barDataSet2);
        data.setValueFormatter(new MyDecimalValueFormatter());
        barDataSet1.setValueTextSize(12f);
        barDataSet2.setValueTextSize(12f);
        barDataSet3.setValueTextSize(12f);
        barChart.setData(data);
        // Adds 10 pixels of bottom offset so the bottom labels and legend have room.
        barChart.setExtraOffsets(0f, 0f, 0f, 10f);
        barChart.getLegend().setTextSize(12f);

        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);

// Hide the gridlines
        barChart.getAxisLeft().setDrawGridLines(false);

        XAxis xAxis = barChart.getXAxis();
        // Hide the gridlines
        xAxis.setDrawGridLines(false);
        // IndexAxisValueFormatter maps each x value to arrLabels at that index, which is why the
        // bar entries use the category index as x.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(arrLabels));
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(arrLabels.length);
        // Shows at most 3 x units at once; since each group is 1 unit wide, about three categories
        // fit and the rest are reached by scrolling.
        barChart.setVisibleXRangeMaximum(3);

        // With 3 data sets, the width of one group is 3 × (0.15 + 0.1) + 0.25 = 1.0, so groups sit
        // at 0–1, 1–2 and so on.
        int groupCount = arrLabels.length;
        float groupSpace = 0.25f;
        float barSpace = 0.1f;
        float barWidth = 0.15f;

        // The bar width must be set before getGroupWidth and groupBars below, as both depend on
        // it.
        data.setBarWidth(barWidth);
        // Sets the value text size of every data set, replacing the 12f sizes set above.
        data.setValueTextSize(16f);

        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setGranularity(10f);
        rightYAxis.setAxisMinimum(0);
        // Only the left axis is drawn; the right axis settings above have no visible effect while
        // it is disabled.
        rightYAxis.setEnabled(false);

        barChart.getXAxis().setAxisMinimum(0);
        barChart.animateXY(2000, 2000);
        // With the 1.0 group width, 5 categories give an x range of 0 to 5, which ends exactly
        // after the last group.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace)
                * groupCount + 0);
        // Spreads the bars of each x index across its group starting at x = 0; it must run after
        // setData and setBarWidth.
        barChart.groupBars(0f, groupSpace, barSpace);
        // Tapping a bar does not highlight it.
        barChart.setHighlightPerTapEnabled(false);
        barChart.invalidate();
    }

    /**
     * Two colours, one for each stack part (RB then SI) of the month chart's LY data set.
     */
    private int[] getColorsLY() {
        int colors[] = new int[2];
        colors[0] = ContextCompat.getColor(this, R.color.graph1);
        colors[1] = ContextCompat.getColor(this, R.color.graph2);
        return colors;
    }

    /**
     * Stack colours of the month chart's CY data set, in the same RB, SI order.
     */
    private int[] getColorsCY() {
        int colors[] = new int[2];
        colors[0] = ContextCompat.getColor(this, R.color.colorPrimary);
        colors[1] = ContextCompat.getColor(this, R.color.colorAccent);
        return colors;
    }

    /**
     * Stack colours of the month chart's LLY data set, in the same RB, SI order.
     */
    private int[] getColorsLLLY() {
        int colors[] = new int[2];
        colors[0] = ContextCompat.getColor(this, R.color.graph1_lly);
        colors[1] = ContextCompat.getColor(this, R.color.graph2_lly);
        return colors;
    }

    /**
     * Draws the month chart from arrLineChart: each row gives three stacked bars (LLY, LY and CY
     * values), each split into RB and SI, with labels from MIS_MONTH.
     */
    private void setBarChartMonthWise() {

        String arrLabels[] = new String[arrLineChart.size()];
        for (int i = 0; i < arrLineChart.size(); i++) {
            if (!TextUtils.isEmpty(arrLineChart.get(i).MIS_MONTH)) {
                arrLabels[i] = arrLineChart.get(i).MIS_MONTH;
            } else {
                arrLabels[i] = "";
            }
        }

        Log.e("arrLabels MW", arrLabels.length + " ");

        String financialYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        String prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        String lastToLastFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1)));

        // Legends use the same year strings and set-to-label pairing as the category chart.
        barDataSet1MS = new BarDataSet(getBarEntriesLYMonthWise(), "LLY (" + prevToPrevFinancialYear + ")");
        barDataSet1MS.setColor(ContextCompat.getColor(this, R.color.colorAccent));

        barDataSet2MS = new BarDataSet(getBarEntriesCYMonthWise(), "CY (" + financialYear + ")");
        barDataSet2MS.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        barDataSet3MS = new BarDataSet(getBarEntriesLLYMonthWise(), "LLLY (" + lastToLastFinancialYear + ")");
        barDataSet3MS.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // setColors replaces the single colours set above, giving each stack part its own colour.
        barDataSet1MS.setColors(getColorsLY());
        barDataSet2MS.setColors(getColorsCY());
        barDataSet3MS.setColors(getColorsLLLY());

        // Legend names for the two stack parts, matching the {RB, SI} order used by the entry
        // builders.
        barDataSet1MS.setStackLabels(new String[]{"RB", "SI"});
        barDataSet2MS.setStackLabels(new String[]{"RB", "SI"});
        barDataSet3MS.setStackLabels(new String[]{"RB", "SI"});

        BarData data = new BarData(barDataSet3MS, barDataSet1MS, barDataSet2MS);
        data.setValueFormatter(new MyDecimalValueFormatter());
        barDataSet1MS.setValueTextSize(10f);
        barDataSet2MS.setValueTextSize(10f);
        barDataSet3MS.setValueTextSize(10f);

        barChartMonthWise.setData(data);
        barChartMonthWise.setExtraOffsets(0f, 0f, 0f, 10f);
        barChartMonthWise.getLegend().setTextSize(12f);

        barChartMonthWise.getDescription().setEnabled(false);
        barChartMonthWise.setPinchZoom(false);

// Hide the gridlines
        barChartMonthWise.getAxisLeft().setDrawGridLines(false);

        XAxis xAxis = barChartMonthWise.getXAxis();
        // Hide the gridlines
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(arrLabels));
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        // The x axis starts at 0 to match groupBars(0f, …) below.
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(arrLabels.length);
        barChartMonthWise.setDragEnabled(true);
        // Shows at most 5 group widths at once, and dragging is turned on to reach the rest.
        barChartMonthWise.setVisibleXRangeMaximum(5);

        int groupCount = arrLabels.length;
        float groupSpace = 0.25f;
        float barSpace = 0.1f;
        float barWidth = 0.15f;

        data.setBarWidth(barWidth);
        data.setValueTextSize(10f);

        YAxis rightYAxis = barChartMonthWise.getAxisRight();
        rightYAxis.setGranularity(10f);
        rightYAxis.setAxisMinimum(0);
        rightYAxis.setEnabled(false);

        barChartMonthWise.animateXY(2000, 2000);
        barChartMonthWise.getXAxis().setAxisMaximum(arrLabels.length);
        barChartMonthWise.getXAxis().setCenterAxisLabels(true);
        // The value that stays is group width × group count; with three sets this is 1.0 per
        // group, so 12 months span 0 to 12.
        barChartMonthWise.getXAxis().setAxisMaximum(barChartMonthWise.getBarData().getGroupWidth(groupSpace, barSpace)
                * groupCount + 0);
        barChartMonthWise.groupBars(0f, groupSpace, barSpace);
        barChartMonthWise.setHighlightPerTapEnabled(false);
        // Makes the drawn x range fit the grouped bars with half a bar of padding at each edge.
        barChartMonthWise.setFitBars(true);
        barChartMonthWise.invalidate();
    }

    /**
     * One stacked entry per arrLineChart row at x = index, holding RB_LYACH and SI_LYACH; both
     * strings must parse as floats, or Float.parseFloat throws and chart setup stops.
     */
    private ArrayList<BarEntry> getBarEntriesLYMonthWise() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < arrLineChart.size(); i++) {
            float RB = Float.parseFloat(arrLineChart.get(i).RB_LYACH);
            float SI = Float.parseFloat(arrLineChart.get(i).SI_LYACH);
            barEntries.add(new BarEntry(i, new float[]{RB, SI}));
        }
        return barEntries;
    }

    /**
     * Same layout as the LY builder, using RB_CYACH and SI_CYACH.
     */
    private ArrayList<BarEntry> getBarEntriesCYMonthWise() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < arrLineChart.size(); i++) {
            float RB = Float.parseFloat(arrLineChart.get(i).RB_CYACH);
            float SI = Float.parseFloat(arrLineChart.get(i).SI_CYACH);
            Float.parseFloat(arrLineChart.get(i).SI_CYACH);
            barEntries.add(new BarEntry(i, new float[]{RB, SI}));
        }
        return barEntries;
    }

    /**
     * Same layout, using RB_LLYACH and SI_LLYACH.
     */
    private ArrayList<BarEntry> getBarEntriesLLYMonthWise() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < arrLineChart.size(); i++) {
            float RB = Float.parseFloat(arrLineChart.get(i).RB_LLYACH);
            float SI = Float.parseFloat(arrLineChart.get(i).SI_LLYACH);
            barEntries.add(new BarEntry(i, new float[]{RB, SI}));
        }
        return barEntries;
    }

    /**
     * One plain entry per category at x = index from getLYACH; a value that is not a number makes
     * Float.parseFloat throw, which the calling response handler catches.
     */
    private ArrayList<BarEntry> getBarEntriesLY() {
        barEntries = new ArrayList<>();
        for (int i = 0; i < arrCategory.size(); i++) {
            float LY = Float.parseFloat(arrCategory.get(i).getLYACH());
            barEntries.add(new BarEntry(i, LY));
        }
        return barEntries;
    }

    /**
     * Same as the LY builder, reading getCYACH.
     */
    private ArrayList<BarEntry> getBarEntriesCY() {
        barEntries = new ArrayList<>();
        for (int i = 0; i < arrCategory.size(); i++) {
            float CY = Float.parseFloat(arrCategory.get(i).getCYACH());
            barEntries.add(new BarEntry(i, CY));
        }
        return barEntries;
    }

    /**
     * Same as the LY builder, reading getLLYACH.
     */
    private ArrayList<BarEntry> getBarEntriesLLY() {
        barEntries = new ArrayList<>();
        for (int i = 0; i < arrCategory.size(); i++) {
            float LLY = Float.parseFloat(arrCategory.get(i).getLLYACH());
            barEntries.add(new BarEntry(i, LLY));
        }
        return barEntries;
    }

    /**
     * Full reload: without a connection it only shows an alert; otherwise it drops both table
     * adapters, hides every result view and starts the month-wise request, plus the category
     * request when flag is "1".
     */
    private void fetchData() {
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }

        // With both adapters null, the next setRevenueAdapter call builds new ones over the new
        // lists instead of inserting expanded rows into the old ones.
        buyingPatternRevenueLastYearAdapter = null;
        buyingPatternRevenueLastYearHeaderAdapter = null;

        barChartMonthWise.setVisibility(View.GONE);
        barChart.setVisibility(View.GONE);
        txtErrorGraph.setVisibility(View.GONE);
        rvRevenue.setVisibility(View.GONE);
        rvRevenueCorner.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);

        // Both requests run at the same time; their callbacks touch different views, so they may
        // finish in either order.
        getBuyingPatternLastYearWithMsData();
        if (flag.equalsIgnoreCase("1")) {
            getBuyingPatternLastYearCategoryWise();
        }
    }

    /**
     * Requests category totals for the chart, reading the segment from spnSegment when the segment
     * row is shown (position 0 sends "0") and "0" for the client when clientBean is null.
     */
    private void getBuyingPatternLastYearCategoryWise() {
        barChart.setVisibility(View.GONE);
        txtErrorGraph.setVisibility(View.GONE);
        if (llSegment.getVisibility() == View.VISIBLE) {
            if (spnSegment.getSelectedItemPosition() == 0) {
                segment = "0";
            } else {
                segment = spnSegment.getSelectedItem().toString();
            }
        }

        String clientCode = "0";
        if (clientBean != null) {
            clientCode = clientBean.getClientcode();
        }

        Call<JsonElement> mService = RestClient.get().getBuyingPatternLastYearCategoryWise(unit, clientCode, loginInfo.getUSER_LEVEL(), "0", segment);
        mService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    // Cleared before the status check so that a failed or empty response leaves no
                    // rows from an earlier request.
                    arrCategory = new ArrayList<>();
                    if (response.isSuccessful()) {

                        Log.e("MsData Category", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternLYCategory revenue = new Gson().fromJson(response.body().toString(), BuyingPatternLYCategory.class);
                            // The chart is shown only when there is at least one row; otherwise it
                            // stays hidden and no error text is shown.
                            if (revenue.getData() != null && revenue.getData().size() > 0) {
                                arrCategory.addAll(revenue.getData());
                                barChart.setVisibility(View.VISIBLE);
                                txtErrorGraph.setVisibility(View.GONE);
                                setBarChart();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                barChart.setVisibility(View.GONE);
                txtErrorGraph.setVisibility(View.VISIBLE);
                arrCategory = new ArrayList<>();
            }
        });
    }

    /**
     * Loads the month rows, fills the table lists, the month spinner and the month chart, and
     * appends totals; the request takes the segment from whichever spinner is visible.
     */
    private void getBuyingPatternLastYearWithMsData() {
        buyingPatternRevenueLastYearAdapter = null;
        buyingPatternRevenueLastYearHeaderAdapter = null;

        // The matching dismiss happens at the start of each callback.
        showProgressDialog();
        if (llSegment.getVisibility() == View.VISIBLE) {
            if (spnSegment.getSelectedItemPosition() == 0) {
                segment = "0";
            } else {
                segment = spnSegment.getSelectedItem().toString();
            }
        }
        String subSegment = "0";
        // In flag "2" mode the label picks both codes: "Notice" sends segment "RESPONSE" and
        // sub-segment "NOTICE", while any label not listed is sent as the sub-segment as it
        // stands, and the segment keeps its current value.
        if (rlResponseCategory.getVisibility() == View.VISIBLE) {
            subSegment = spnCategory.getSelectedItem().toString();
            String category = spnCategory.getSelectedItem().toString();
            if (category.equals("Running Classified")) {
                segment = "RESPONSE";
                subSegment = "RC";
            } else if (category.equals("Display Classified")) {
                segment = "RESPONSE";
                subSegment = "DC";
            } else if (category.equals("Notice")) {
                segment = "RESPONSE";
                subSegment = "NOTICE";
            } else if (category.equals("Appointment")) {
                segment = "RESPONSE";
                subSegment = "APT";
            } else if (category.equals("Obituary")) {
                segment = "RESPONSE";
                subSegment = "OBI";
            }
        }

        String clientCode = "0";
        if (clientBean != null) {
            clientCode = clientBean.getClientcode();
        }

        Call<JsonElement> mService = RestClient.get().getBuyingPatternLastYearWithMsData(unit, clientCode, loginInfo.getUSER_LEVEL(), segment, subSegment);
        mService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    // Dismissed before parsing, so the spinner does not stay up if parsing throws.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // New list objects are built for every response, so rows from an earlier
                        // response never mix with the new ones.
                        arrRevenue = new ArrayList<>();
                        arrRevenue.clear();

                        arrRevenueHeader = new ArrayList<>();
                        arrRevenueHeader.clear();

                        arrRevenueMonth = new ArrayList<>();
                        arrLineChart = new ArrayList<>();

                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {

                            JSONObject data = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                            // The rows must be a JSON array under data.result; any other shape
                            // leaves the lists empty and the error text is shown.
                            if (data.has("result") && data.get("result") instanceof JSONArray) {
                                JSONArray result = data.getJSONArray("result");
                                if (result.length() > 0) {

                                    double totalRbCY = 0, totalSiCY = 0, totalRbLY = 0, totalSiLY = 0, totalRbLLY = 0, totalSiLLY = 0, totalLLYMkt = 0, totalCYMkt = 0, totalDBLLY = 0, totalDBCY = 0;
                                    for (int i = 0; i < result.length(); i++) {

                                        JSONObject object = result.getJSONObject(i);

                                        // These four values only feed the growth figures, and an
                                        // empty or "null" string counts as 0 there.
                                        double rbCY = 0, rbLY = 0, siCY = 0, siLY = 0;
                                        if (!TextUtils.isEmpty(object.getString("RB_CYACH")) && !object.getString("RB_CYACH").equalsIgnoreCase("null")) {
                                            rbCY = Double.parseDouble(object.getString("RB_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("RB_LYACH")) && !object.getString("RB_LYACH").equalsIgnoreCase("null")) {
                                            rbLY = Double.parseDouble(object.getString("RB_LYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_CYACH")) && !object.getString("SI_CYACH").equalsIgnoreCase("null")) {
                                            siCY = Double.parseDouble(object.getString("SI_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_LYACH")) && !object.getString("SI_LYACH").equalsIgnoreCase("null")) {
                                            siLY = Double.parseDouble(object.getString("SI_LYACH"));
                                        }

                                        // Growth for each row comes from AppConstants using the CY
                                        // and LY values of the same kind, and is stored as text in
                                        // the row.
                                        Double rbGrowth = AppConstants.calculateGrowthDouble(rbCY, rbLY);
                                        Double siGrowth = AppConstants.calculateGrowthDouble(siCY, siLY);
                                        AppConstants.calculateMSPerDB(Double.parseDouble(object.getString("DBCY")), Double.parseDouble(object.getString("CYMKT")));

                                        // Two separate objects are built with the same values, one
                                        // for the table and one for the chart, so changes to a
                                        // table row's state or child rows do not reach the chart
                                        // copy.
                                        BuyingPatternRevenueLastYearData model = new BuyingPatternRevenueLastYearData(0, object.getString("RB_CYACH"), object.getString("SI_CYACH"), object.getString("RB_LYACH"), object.getString("SI_LYACH"), object.getString("RB_LLYACH"), object.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), object.getString("LLYMKT"), object.getString("CYMKT"), object.getString("DBLLY"), object.getString("DBCY"), object.getString("MIS_MONTH"), object.getString("MONAT"), object.getString("DBMSSHARE_2021_2022"), object.getString("DBMSSHARE_2019_2020"), R.color.level0, 1, false);
                                        BuyingPatternRevenueLastYearData chartModel = new BuyingPatternRevenueLastYearData(0, object.getString("RB_CYACH"), object.getString("SI_CYACH"), object.getString("RB_LYACH"), object.getString("SI_LYACH"), object.getString("RB_LLYACH"), object.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), object.getString("LLYMKT"), object.getString("CYMKT"), object.getString("DBLLY"), object.getString("DBCY"), object.getString("MIS_MONTH"), object.getString("MONAT"), object.getString("DBMSSHARE_2021_2022"), object.getString("DBMSSHARE_2019_2020"), R.color.level0, 1, false);
                                        arrRevenue.add(model);
                                        arrLineChart.add(chartModel);

                                        // These totals parse the raw strings without the
                                        // empty/"null" guard, so such a value throws, the catch
                                        // below runs and txtError is shown.
                                        totalRbCY += Double.parseDouble(object.getString("RB_CYACH"));
                                        totalSiCY += Double.parseDouble(object.getString("SI_CYACH"));
                                        totalRbLY += Double.parseDouble(object.getString("RB_LYACH"));
                                        totalSiLY += Double.parseDouble(object.getString("SI_LYACH"));
                                        totalRbLLY += Double.parseDouble(object.getString("RB_LLYACH"));
                                        totalSiLLY += Double.parseDouble(object.getString("SI_LLYACH"));
                                        totalLLYMkt += Double.parseDouble(object.getString("LLYMKT"));
                                        totalCYMkt += Double.parseDouble(object.getString("CYMKT"));
                                        totalDBLLY += Double.parseDouble(object.getString("DBLLY"));
                                        totalDBCY += Double.parseDouble(object.getString("DBCY"));

                                        // Share totals are computed only when both totals are
                                        // positive and are 0 otherwise; they are recomputed on
                                        // every row, but only the last row's values are used.
                                        double msDBShareTotal = 0;
                                        if (totalDBCY > 0 && totalCYMkt > 0) {
                                            msDBShareTotal = AppConstants.calculateMSPerDB(totalDBCY, totalCYMkt);
                                        }

                                        double msDBShareLLYTotal = 0;
                                        if (totalDBLLY > 0 && totalLLYMkt > 0) {
                                            msDBShareLLYTotal = AppConstants.calculateMSPerDB(totalDBLLY, totalLLYMkt);
                                        }

                                        // On the last row the running totals are complete, so the
                                        // two total rows are built only here.
                                        if (i == result.length() - 1) {

                                            Double rbGrowthTotal = AppConstants.calculateGrowthDouble(totalRbCY, totalRbLY);
                                            Double siGrowthTotal = AppConstants.calculateGrowthDouble(totalSiCY, totalSiLY);

                                            // Spinner total row labelled "All" with month number
                                            // "0"; amounts have two decimals, and market and DB
                                            // totals have none.
                                            BuyingPatternRevenueLastYearData modelTotal = new BuyingPatternRevenueLastYearData(0, AppConstants.convertValuesWithTwoDec(totalRbCY + ""), AppConstants.convertValuesWithTwoDec(totalSiCY + ""), AppConstants.convertValuesWithTwoDec(totalRbLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLY + ""), AppConstants.convertValuesWithTwoDec(totalRbLLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLLY + ""), AppConstants.convertValuesWithTwoDec(rbGrowthTotal + ""), AppConstants.convertValuesWithTwoDec(siGrowthTotal + ""), AppConstants.convertValuesWithoutDec(totalLLYMkt + ""), AppConstants.convertValuesWithoutDec(totalCYMkt + ""), AppConstants.convertValuesWithoutDec(totalDBLLY + ""), AppConstants.convertValuesWithoutDec(totalDBCY + ""), "All", "0", AppConstants.roundDecimals(msDBShareTotal), AppConstants.roundDecimals(msDBShareLLYTotal), R.color.total, 0, false);
                                            arrRevenueMonth.add(modelTotal);
                                            // Copied before the table total row is appended, so
                                            // the month spinner lists "All" and the months but not
                                            // the "Total" row: with 3 months it holds All, m1, m2,
                                            // m3.
                                            arrRevenueMonth.addAll(arrRevenue);

                                            // Same figures as the spinner total row, labelled with
                                            // AppConstants.TOTAL and with an empty month number;
                                            // as the last row of arrRevenue it is the one the
                                            // "All" chart rebuild leaves out.
                                            BuyingPatternRevenueLastYearData revenueTotal = new BuyingPatternRevenueLastYearData(0, AppConstants.convertValuesWithTwoDec(totalRbCY + ""), AppConstants.convertValuesWithTwoDec(totalSiCY + ""), AppConstants.convertValuesWithTwoDec(totalRbLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLY + ""), AppConstants.convertValuesWithTwoDec(totalRbLLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLLY + ""), AppConstants.convertValuesWithTwoDec(rbGrowthTotal + ""), AppConstants.convertValuesWithTwoDec(siGrowthTotal + ""), AppConstants.convertValuesWithoutDec(totalLLYMkt + ""), AppConstants.convertValuesWithoutDec(totalCYMkt + ""), AppConstants.convertValuesWithoutDec(totalDBLLY + ""), AppConstants.convertValuesWithoutDec(totalDBCY + ""), AppConstants.TOTAL, "", AppConstants.roundDecimals(msDBShareTotal), AppConstants.roundDecimals(msDBShareLLYTotal), R.color.total, 0, false);
                                            arrRevenue.add(revenueTotal);
                                        }
                                    }

                                    setMonthAdapter();
                                    // Copied after the total row is added, so the corner list and
                                    // the main list have the same rows in the same order.
                                    arrRevenueHeader.addAll(arrRevenue);
                                    // Both adapters are null here, so this call creates them and
                                    // the position argument is not used.
                                    setRevenueAdapter(0);
                                }
                            }

                            // Any row at all shows the month chart and both lists; otherwise only
                            // the error text is shown.
                            if (arrRevenue.size() > 0) {
                                setBarChartMonthWise();
                                barChartMonthWise.setVisibility(View.VISIBLE);
                                rvRevenue.setVisibility(View.VISIBLE);
                                rvRevenueCorner.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                barChartMonthWise.setVisibility(View.GONE);
                                rvRevenue.setVisibility(View.GONE);
                                rvRevenueCorner.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            barChartMonthWise.setVisibility(View.GONE);
                            rvRevenue.setVisibility(View.GONE);
                            rvRevenueCorner.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        barChartMonthWise.setVisibility(View.GONE);
                        rvRevenue.setVisibility(View.GONE);
                        rvRevenueCorner.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A parsing error shows the error text; the other result views keep the state
                    // fetchData gave them.
                    e.printStackTrace();
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(BuyingPatternRevenueLastYearActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                rvRevenue.setVisibility(View.GONE);
                rvRevenueCorner.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Binds arrRevenueMonth to spnMonth; index 0 ("All") rebuilds the chart from the month rows
     * already loaded, and any other index requests the date rows of that month by its MONAT value.
     */
    private void setMonthAdapter() {

        ArrayAdapter adapterMonth = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrRevenueMonth);
        spnMonth.setAdapter(adapterMonth);
        spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                arrLineChart = new ArrayList<>();
                if (pos == 0) {
                    // Keeps rows whose level is 0 and skips the last row; for Apr, May, Total it
                    // keeps Apr and May, and after Apr is expanded into Apr, d1, d2, May, Total
                    // the child rows and Total are still left out.
                    for (int i = 0; i < arrRevenue.size(); i++) {
                        if (i != arrRevenue.size() - 1 && arrRevenue.get(i).level == 0) {
                            arrLineChart.add(arrRevenue.get(i));
                        }
                    }
                    setBarChartMonthWise();
                } else {
                    try {
                        // Any exception from this lookup or request start is ignored, so the chart
                        // keeps what it showed before.
                        getBuyingPatternLastYearWithMsDataDateWiseForLineChart(arrRevenueMonth.get(pos).MONAT);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches the date rows of one month for the chart only: it replaces arrLineChart with them
     * and redraws; while another date-wise or creative request is running the call does nothing.
     */
    private void getBuyingPatternLastYearWithMsDataDateWiseForLineChart(String monthNo) {

        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            if (llSegment.getVisibility() == View.VISIBLE) {
                if (spnSegment.getSelectedItemPosition() == 0) {
                    segment = "0";
                } else {
                    segment = spnSegment.getSelectedItem().toString();
                }
            }

            String subSegment = "0";
            // Uses the same label-to-code mapping as the month-wise request, so both requests send
            // matching segment and sub-segment values.
            if (rlResponseCategory.getVisibility() == View.VISIBLE) {
                subSegment = spnCategory.getSelectedItem().toString();
                String category = spnCategory.getSelectedItem().toString();
                if (category.equals("Running Classified")) {
                    segment = "RESPONSE";
                    subSegment = "RC";
                } else if (category.equals("Display Classified")) {
                    segment = "RESPONSE";
                    subSegment = "DC";
                } else if (category.equals("Notice")) {
                    segment = "RESPONSE";
                    subSegment = "NOTICE";
                } else if (category.equals("Appointment")) {
                    segment = "RESPONSE";
                    subSegment = "APT";
                } else if (category.equals("Obituary")) {
                    segment = "RESPONSE";
                    subSegment = "OBI";
                }
            }

            String subSegmentQ = subSegment;
            String clientCode = "0";
            if (clientBean != null) {
                clientCode = clientBean.getClientcode();
            }

            // Sends the full current and previous year strings and the month number along with the
            // unit, client and user level.
            Call<JsonElement> mService = RestClient.get().getBuyingPatternLastYearWithMsDataDateWise(unit, clientCode, loginInfo.getUSER_LEVEL(), financialYear, prevToPrevFinancialYear, monthNo, segment, subSegmentQ);
            mService.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Cleared first so that a later selection can start a new request even if
                        // parsing below throws.
                        isRequestCalled = false;
                        // Cleared before the status check, so a failed or empty response leaves
                        // arrLineChart empty but does not redraw the chart.
                        arrLineChart = new ArrayList<>();

                        if (response.isSuccessful()) {

                            Log.e("MsData Date LC", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {

                                // Here the data field must be a JSON array itself, unlike the
                                // month-wise response, which nests its rows under data.result.
                                JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {

                                    for (int i = 0; i < data.length(); i++) {

                                        JSONObject object = data.getJSONObject(i);
                                        double rbCY = 0, rbLY = 0, siCY = 0, siLY = 0;
                                        if (!TextUtils.isEmpty(object.getString("RB_CYACH")) && !object.getString("RB_CYACH").equalsIgnoreCase("null")) {
                                            rbCY = Double.parseDouble(object.getString("RB_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("RB_LYACH")) && !object.getString("RB_LYACH").equalsIgnoreCase("null")) {
                                            rbLY = Double.parseDouble(object.getString("RB_LYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_CYACH")) && !object.getString("SI_CYACH").equalsIgnoreCase("null")) {
                                            siCY = Double.parseDouble(object.getString("SI_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_LYACH")) && !object.getString("SI_LYACH").equalsIgnoreCase("null")) {
                                            siLY = Double.parseDouble(object.getString("SI_LYACH"));
                                        }

                                        Double rbGrowth = AppConstants.calculateGrowthDouble(rbCY, rbLY);
                                        Double siGrowth = AppConstants.calculateGrowthDouble(siCY, siLY);

                                        BuyingPatternRevenueLastYearData model = new BuyingPatternRevenueLastYearData(1, object.getString("RB_CYACH"), object.getString("SI_CYACH"), object.getString("RB_LYACH"), object.getString("SI_LYACH"), object.getString("RB_LLYACH"), object.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), object.getString("LLYMKT"), object.getString("CYMKT"), object.getString("DBLLY"), object.getString("DBCY"), object.getString("BILLDATE"), object.getString("MONAT"), object.getString("BILLDATE"), object.getString("event_name"), "", "", R.color.level1, 0, false);
                                        arrLineChart.add(model);
                                    }
                                    barChartMonthWise.setVisibility(View.VISIBLE);
                                    setBarChartMonthWise();
                                }
                            } else {
                                // A non-success status shows the server's message text as a toast.
                                Toast.makeText(BuyingPatternRevenueLastYearActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Dismissed in both the normal and the catch path, so the dialog never
                        // stays up after a response.
                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(BuyingPatternRevenueLastYearActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Expands one month row: it adds the date rows to that row's models list, copies arrRevenue
     * into the corner list again and lets setRevenueAdapter insert the rows after pos in both
     * lists.
     */
    private void getBuyingPatternLastYearWithMsDataDateWise(BuyingPatternRevenueLastYearData model, int pos) {

        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            if (llSegment.getVisibility() == View.VISIBLE) {
                if (spnSegment.getSelectedItemPosition() == 0) {
                    segment = "0";
                } else {
                    segment = spnSegment.getSelectedItem().toString();
                }
            }
            String subSegment = "0";
            if (rlResponseCategory.getVisibility() == View.VISIBLE) {
                subSegment = spnCategory.getSelectedItem().toString();
                String category = spnCategory.getSelectedItem().toString();
                if (category.equals("Running Classified")) {
                    segment = "RESPONSE";
                    subSegment = "RC";
                } else if (category.equals("Display Classified")) {
                    segment = "RESPONSE";
                    subSegment = "DC";
                } else if (category.equals("Notice")) {
                    segment = "RESPONSE";
                    subSegment = "NOTICE";
                } else if (category.equals("Appointment")) {
                    segment = "RESPONSE";
                    subSegment = "APT";
                } else if (category.equals("Obituary")) {
                    segment = "RESPONSE";
                    subSegment = "OBI";
                }
            }
            String subSegmentQ = subSegment;
            String clientCode = "0";
            if (clientBean != null) {
                clientCode = clientBean.getClientcode();
            }

            // Uses the clicked row's month number; the other arguments are chosen the same way as
            // in the chart date-wise request.
            Call<JsonElement> mService = RestClient.get().getBuyingPatternLastYearWithMsDataDateWise(unit, clientCode, loginInfo.getUSER_LEVEL(), financialYear, prevToPrevFinancialYear, model.MONAT, segment, subSegmentQ);
            mService.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        isRequestCalled = false;
                        if (response.isSuccessful()) {

                            Log.e("MsData Date", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {

                                    for (int i = 0; i < data.length(); i++) {

                                        JSONObject object = data.getJSONObject(i);
                                        double rbCY = 0, rbLY = 0, siCY = 0, siLY = 0;
                                        if (!TextUtils.isEmpty(object.getString("RB_CYACH")) && !object.getString("RB_CYACH").equalsIgnoreCase("null")) {
                                            rbCY = Double.parseDouble(object.getString("RB_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("RB_LYACH")) && !object.getString("RB_LYACH").equalsIgnoreCase("null")) {
                                            rbLY = Double.parseDouble(object.getString("RB_LYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_CYACH")) && !object.getString("SI_CYACH").equalsIgnoreCase("null")) {
                                            siCY = Double.parseDouble(object.getString("SI_CYACH"));
                                        }

                                        if (!TextUtils.isEmpty(object.getString("SI_LYACH")) && !object.getString("SI_LYACH").equalsIgnoreCase("null")) {
                                            siLY = Double.parseDouble(object.getString("SI_LYACH"));
                                        }

                                        Double rbGrowth = AppConstants.calculateGrowthDouble(rbCY, rbLY);
                                        Double siGrowth = AppConstants.calculateGrowthDouble(siCY, siLY);
                                        AppConstants.calculateMSPerDB(Double.parseDouble(object.getString("DBCY")), Double.parseDouble(object.getString("CYMKT")));

                                        BuyingPatternRevenueLastYearData model1 = new BuyingPatternRevenueLastYearData(1, object.getString("RB_CYACH"), object.getString("SI_CYACH"), object.getString("RB_LYACH"), object.getString("SI_LYACH"), object.getString("RB_LLYACH"), object.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), object.getString("LLYMKT"), object.getString("CYMKT"), object.getString("DBLLY"), object.getString("DBCY"), object.getString("MIS_MONTH"), object.getString("MONAT"), object.getString("BILLDATE"), object.getString("event_name"), object.getString("DBMSSHARE_2021_2022"), object.getString("DBMSSHARE_2019_2020"), R.color.level1, 0, false);
                                        // pos is the position reported by the corner list, which
                                        // indexes arrRevenue too because both lists hold the same
                                        // rows; models is added to, not replaced, so fetching the
                                        // same month again leaves both sets of rows in it.
                                        arrRevenue.get(pos).models.add(model1);
                                    }

                                    // After this copy, arrRevenueHeader.get(pos) is the same
                                    // object as arrRevenue.get(pos), so setRevenueAdapter inserts
                                    // the same child rows into both lists.
                                    arrRevenueHeader.clear();
                                    arrRevenueHeader.addAll(arrRevenue);
                                    setRevenueAdapter(pos);
                                }
                            } else {
                                Toast.makeText(BuyingPatternRevenueLastYearActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(BuyingPatternRevenueLastYearActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Creates each adapter over its list when it is null; otherwise it inserts the child rows of
     * the row at position right after that row and marks it opened. For Apr, May, Total with May
     * expanded into d1, d2, both lists become Apr, May, d1, d2, Total.
     */
    private void setRevenueAdapter(int position) {

        if (buyingPatternRevenueLastYearHeaderAdapter == null) {
            buyingPatternRevenueLastYearHeaderAdapter = new BuyingPatternRevenueLastYearHeaderAdapter(this, new BuyingPatternRevenueLastYearHeaderAdapter.OnStateClickListener() {

                @Override
                public void onStateClickListener(int position, BuyingPatternRevenueLastYearData model) {
                    Log.e("Level", model.level + "");
                    if (model.level == 0) {
                        getBuyingPatternLastYearWithMsDataDateWise(model, position);
                    } else if (model.level == 1) {
                        getBuyingPatternCreativeLinks(model);
                    }
                }

                @Override
                public void onLongClickListener(int position, BuyingPatternRevenueLastYearData model) {

                    Log.e("onLong Level", model.level + " " + position);

                    // A long press on a child row shows its bill date, followed by the event name
                    // in brackets when one is present; month rows show nothing.
                    if (model.level != 0) {
                        String editionName = "";
                        if (!TextUtils.isEmpty(model.event_name)) {
                            editionName = model.event_name;
                        }

                        if (!TextUtils.isEmpty(model.BILLDATE)) {
                            if (!TextUtils.isEmpty(editionName)) {
                                AppConstants.showAlertDialog(model.BILLDATE + " (" + editionName + ")", BuyingPatternRevenueLastYearActivity.this);
                            } else {
                                AppConstants.showAlertDialog(model.BILLDATE, BuyingPatternRevenueLastYearActivity.this);
                            }
                        }
                    }
                }

                @Override
                public void onHeaderCloseClickListener(int position, BuyingPatternRevenueLastYearData model) {
                    Log.e("Header", "onClose");
                    if (buyingPatternRevenueLastYearAdapter != null) {
                        buyingPatternRevenueLastYearAdapter.onClosed(position, model);
                    }
                }

                @Override
                public void onHeaderOpenClickListener(int position, BuyingPatternRevenueLastYearData model) {
                    Log.e("Header", "onOpen " + position);
                    if (buyingPatternRevenueLastYearAdapter != null) {
                        buyingPatternRevenueLastYearAdapter.onOpen(position, model);
                    }
                }
            });
            rvRevenueCorner.setAdapter(buyingPatternRevenueLastYearHeaderAdapter);
            // The data is set right after the adapter is attached; this first call shows the month
            // rows and the total row.
            buyingPatternRevenueLastYearHeaderAdapter.setData(arrRevenueHeader);
            Log.e("Adapter Header", "If - " + arrRevenueHeader.size());
        } else {
            BuyingPatternRevenueLastYearData clickedParent = arrRevenueHeader.get(position);
            // Inserts after the clicked row and notifies the inserted range plus everything below
            // it, so rows after the insertion are rebound at their new positions.
            arrRevenueHeader.addAll(position + 1, clickedParent.models);
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeInserted(position + 1, clickedParent.models.size());
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeChanged(position + clickedParent.models.size(), arrRevenueHeader.size() - (position + clickedParent.models.size()));
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeChanged(position, arrRevenueHeader.size() - position);
            Log.e("Adapter Header", "else : " + arrRevenueHeader.size() + " " + new Gson().toJson(clickedParent));

            // Marked opened after the insertion; the header callbacks above rely on this state
            // when rows are closed or opened later.
            clickedParent.state = States.OPENED;
        }

        // The main list's listeners do nothing but log; every expansion and lookup is driven by
        // clicks on the corner list.
        if (buyingPatternRevenueLastYearAdapter == null) {
            buyingPatternRevenueLastYearAdapter = new BuyingPatternRevenueLastYearAdapter(this, new BuyingPatternRevenueLastYearAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, BuyingPatternRevenueLastYearData model) {

                }

                @Override
                public void onLongClickListener(int position, BuyingPatternRevenueLastYearData model) {
                    Log.e("onLong Level", model.level + " " + position);
                }
            });
            rvRevenue.setAdapter(buyingPatternRevenueLastYearAdapter);
            buyingPatternRevenueLastYearAdapter.setData(arrRevenue);
        } else {
            BuyingPatternRevenueLastYearData clickedParent = arrRevenue.get(position);
            // Same insertion as in the corner list, with the same child rows at the same
            // positions, keeping the two lists row-aligned.
            arrRevenue.addAll(position + 1, clickedParent.models);
            buyingPatternRevenueLastYearAdapter.notifyItemRangeInserted(position + 1, clickedParent.models.size());
            buyingPatternRevenueLastYearAdapter.notifyItemRangeChanged(position + clickedParent.models.size(), arrRevenue.size() - (position + clickedParent.models.size()));
            buyingPatternRevenueLastYearAdapter.notifyItemRangeChanged(position, arrRevenue.size() - position);

            clickedParent.state = States.OPENED;
        }
    }

    /**
     * Looks up the creative for a date row: it converts the row's bill date between the two date
     * formats and sends it with the client code and the logged-in user's unit, not the unit extra;
     * the busy flag blocks overlapping calls.
     */
    private void getBuyingPatternCreativeLinks(BuyingPatternRevenueLastYearData model) {

        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            String clientCode = "0";
            if (clientBean != null) {
                clientCode = clientBean.getClientcode();
            }

            Call<JsonElement> mService = RestClient.get().getBuyingPatternCreativeLinks(clientCode, loginInfo.getUNIT(), SharedObjects.convertDateFormat(model.BILLDATE, AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY_1, AppConstants.DateFormats.DATE_FORMAT_API));
            mService.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        // Flag and dialog are reset before parsing, so a parsing error cannot
                        // leave later lookups blocked.
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("CreativeLinks", response.body().toString());

                            JSONObject object = new JSONObject(response.body().toString());
                            String status = object.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONObject data = object.getJSONObject(AppConstants.ResponseStatus.data);
                                // A non-empty "msg" in data is shown as an alert instead of a
                                // preview.
                                if (data.has("msg") && !TextUtils.isEmpty(data.getString("msg"))) {
                                    String msg = data.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        AppConstants.showAlertDialog(msg, BuyingPatternRevenueLastYearActivity.this);
                                    }
                                } else {
                                    // "jpgUrl" is required here: if it is missing, getString
                                    // throws and the catch below swallows it; edition, size and
                                    // page_position are optional and default to empty.
                                    String imgLink = data.getString("jpgUrl");
                                    String editionName = "";
                                    if(data.has("edition")) {
                                        editionName = data.getString("edition");
                                    }

                                    String page = "";
                                    if(data.has("size")) {
                                        page = data.getString("size");
                                    }

                                    String position = "";
                                    if(data.has("page_position")) {
                                        position = data.getString("page_position");
                                    }
                                    // The preview opens only for a non-empty link that starts with
                                    // "http".
                                    if (!TextUtils.isEmpty(imgLink) && imgLink.startsWith("http")) {
                                        showCreativePreview(imgLink, editionName, page, position);
                                    }
                                }

                            } else {
                                Toast.makeText(BuyingPatternRevenueLastYearActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(BuyingPatternRevenueLastYearActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a centred dialog that lists the given links in a grid decoration created with 3, 8
     * and false; tapping an entry that is empty or does not start with "http" shows that text as a
     * toast.
     */
    public void showCreativeLinksDialog(ArrayList<String> arrLinks) {
        Dialog dialogDate = new Dialog(BuyingPatternRevenueLastYearActivity.this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_creative_links);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and dims what is behind the dialog to 0.8, then widens the dialog
        // to the full screen width with its height set by its content.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        RecyclerView rvLinks = dialogDate.findViewById(R.id.rvLinks);
        CreativeLinksAdapter adapter = new CreativeLinksAdapter(arrLinks, this);
        rvLinks.setAdapter(adapter);
        rvLinks.addItemDecoration(new GridSpacingItemDecoration(3, 8, false));
        adapter.setOnItemClickListener(new CreativeLinksAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, String bean) {
                if (TextUtils.isEmpty(bean) || !bean.startsWith("http")) {
                    Toast.makeText(BuyingPatternRevenueLastYearActivity.this, bean, Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Shows the dialog only if it is not already on screen.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Opens a zoomable preview of the creative image with its edition, position and size text; a
     * spinner stays up until Picasso either loads the image or falls back to the no-image
     * drawable.
     */
    private void showCreativePreview(String imgLink, String editionName, String page, String position) {
        Dialog dialogDate = new Dialog(BuyingPatternRevenueLastYearActivity.this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_creative_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtEdition = dialogDate.findViewById(R.id.txtEdition);
        TextView txtPosition = dialogDate.findViewById(R.id.txtPosition);
        TextView txtSize = dialogDate.findViewById(R.id.txtSize);

        txtEdition.setText(editionName);
        txtPosition.setText(position);
        txtSize.setText(page);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        PhotoView imgPreview = dialogDate.findViewById(R.id.imgPreview);

        ProgressBar progressBar = dialogDate.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // noFade shows the image without Picasso's fade-in; the progress bar is hidden on both
        // success and error, so it never stays visible.
        Picasso.get().load(imgLink).noFade().error(R.drawable.ic_no_image).into(imgPreview, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        dialogDate.show();
    }

    /**
     * Stores the time the screen became visible in preferences, so onStop can report the visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the screen visit with the stored entry time, the current time and "corp" or "state"
     * taken from AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * Calls finish after the default back handling, so the screen is closed when back is pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new cancelable spinner dialog on every call and keeps only the latest in
     * progressDialog; it is shown only while the activity is not finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(BuyingPatternRevenueLastYearActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        if (!BuyingPatternRevenueLastYearActivity.this.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Needs showProgressDialog to have run at least once, since it reads progressDialog without a
     * null check.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Copies the scroll of the list the user touched to the other list. For a drag of dy = 30 on
     * the corner list (tag 0), the loop finds tag 1 in llContainer and scrolls it by 30; that
     * list's own onScrolled does not pass the tag check, so the scroll does not bounce back.
     */
    private RecyclerView.OnScrollListener myRecyclerScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if ((int) recyclerView.getTag() == mTouchedRvTag) {
                for (int i = 0; i < 2; i++) {
                    // The loop covers only tags 0 and 1, matching the two tags set in onCreate.
                    if (i != (int) recyclerView.getTag()) {
                        RecyclerView childRecyclerView = llContainer.findViewWithTag(i);
                        if (childRecyclerView != null) {
                            childRecyclerView.scrollBy(dx, dy);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

    };


    /**
     * Records which list a touch started on so that only its scroll is mirrored; returning false
     * lets the list handle the touch as usual.
     */
    private RecyclerView.OnItemTouchListener myRecyclerTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mTouchedRvTag = (int) rv.getTag();
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // do nothing
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

}
