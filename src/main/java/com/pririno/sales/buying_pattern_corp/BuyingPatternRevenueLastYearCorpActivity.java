/*
 * Shows a revenue trend table for one client, or for all clients when no client was passed in. The
 * table is a fixed first column (rvRevenueCorner) beside a scrolling data grid (rvRevenue), and
 * both lists hold the same row objects. onCreate builds the year labels, tags the two lists and
 * links their scrolling, then fetchData loads the top-level rows and appends a totals row. A state
 * click on a top-level row in the first column fetches child rows that carry a BILLDATE and
 * splices them in under it; a state click on a child row fetches its creative and shows an image
 * preview. The isRequestCalled flag lets only one of these drill-down requests run at a time.
 */
package com.pririno.sales.buying_pattern_corp;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternLYCategory;
import com.pririno.sales.bean.BuyingPatternRevenueLastYearData;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.buying_pattern.BuyingPatternRevenueLastYearAdapter;
import com.pririno.sales.buying_pattern.BuyingPatternRevenueLastYearHeaderAdapter;
import com.pririno.sales.buying_pattern.CreativeLinksAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.GridSpacingItemDecoration;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's fields carry shared state between the network callbacks and setRevenueAdapter:
 * the two row lists, the two adapters and the in-flight flag, all read and written on the main
 * thread by the Retrofit callbacks.
 */
public class BuyingPatternRevenueLastYearCorpActivity extends BaseActivity {
    /**
     * The fixed first column, tagged 0 in onCreate; its adapter's click listener drives every
     * drill-down.
     */
    @BindView(R.id.rvRevenueCorner)
    RecyclerView rvRevenueCorner;
    /**
     * The data grid, tagged 1 in onCreate; its adapter's click listener does nothing, so it only
     * mirrors the first column.
     */
    @BindView(R.id.rvRevenue)
    RecyclerView rvRevenue;
    @BindView(R.id.txtTitleOverAllMktLY)
    TextView txtTitleOverAllMktLY;
    @BindView(R.id.txtTitleOverAllMktCY)
    TextView txtTitleOverAllMktCY;
    @BindView(R.id.txtTitleDBMktLY)
    TextView txtTitleDBMktLY;
    @BindView(R.id.txtTitleDBMktCY)
    TextView txtTitleDBMktCY;
    /**
     * Parent that the scroll listener searches with findViewWithTag to find the partner list, so
     * both lists must sit inside it.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.spnSegment)
    Spinner spnSegment;

    @BindView(R.id.txtTitleRevenueLLY)
    TextView txtTitleRevenueLLY;
    @BindView(R.id.txtTitleRevenueLY)
    TextView txtTitleRevenueLY;
    @BindView(R.id.txtTitleRevenueCY)
    TextView txtTitleRevenueCY;
    @BindView(R.id.txtTitlePerMSDBShare)
    TextView txtTitlePerMSDBShare;
    @BindView(R.id.txtTitlePerMSDBShareLLY)
    TextView txtTitlePerMSDBShareLLY;

    /**
     * Null when the intent has no "clientData" extra; every request then sends the client code "0"
     * instead of a real code.
     */
    ClientSearch.Data clientBean = null;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.txtClient)
    TextView txtClient;
    /**
     * Not bound by ButterKnife; it is looked up by hand in onCreate after binding.
     */
    TextView txtAppTitle;
    @BindView(R.id.txtError)
    TextView txtError;
    private ProgressDialog progressDialog;
    /**
     * Read from the "unit" intent extra and passed unchanged to the table and category requests;
     * it is null if the extra is missing.
     */
    String unit = "";
    /**
     * "0" stands for all segments; any other value is the spinner's display text sent as the
     * segment filter.
     */
    String segment = "0";
    /**
     * Rows of the data grid: the top-level rows, then the totals row, with any fetched child rows
     * inserted directly after their parent.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrRevenue = new ArrayList<>();

    /**
     * Same row objects in the same order as arrRevenue, which is why a click position from the
     * first column can index arrRevenue.
     */
    ArrayList<BuyingPatternRevenueLastYearData> arrRevenueHeader = new ArrayList<>();
    /**
     * Replaced with a new empty list at the start of every category response and on failure, so it
     * holds only the latest successful result.
     */
    ArrayList<BuyingPatternLYCategory.Data> arrCategory = new ArrayList<>();

    SharedObjects sharedObjects;
    /**
     * Both are built once in onCreate, used for the column titles and sent with every date-wise
     * request.
     */
    String financialYear, prevToPrevFinancialYear;
    private Login.Data loginInfo;

    /**
     * When these are null, the next setRevenueAdapter builds a fresh adapter over the whole list;
     * when set, it only inserts the expanded child rows.
     */
    BuyingPatternRevenueLastYearAdapter buyingPatternRevenueLastYearAdapter;
    BuyingPatternRevenueLastYearHeaderAdapter buyingPatternRevenueLastYearHeaderAdapter;

    /**
     * Tag of the list that most recently saw a touch. Only that list forwards its scroll, so the
     * forwarded scrollBy on the partner does not bounce back.
     */
    int mTouchedRvTag;

    /**
     * One flag shared by the date-wise and creative-link requests. While true, clicks that would
     * start either request are ignored. Each callback resets it.
     */
    boolean isRequestCalled = false;
    List<String> arrType = new ArrayList<>();

    /**
     * Set by the spinner's touch listener so that only a selection the user makes reloads the
     * table. A selection made in code, such as the one after the adapter is set, does not.
     */
    private Boolean spinnerTouched = false;

    /**
     * Applies the saved locale to the base context first, then wraps that context for ViewPump, so
     * both take effect for this screen.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and the tags
     * must be set before the listeners that read them can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_revenue_last_year_corp);
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.revenue_trend));

        // Without the extra, clientBean stays null and the client label keeps its layout text.
        if (getIntent().hasExtra("clientData"))
            clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        else
            clientBean = null;


        // getStringExtra returns null when the "unit" extra is absent, and that null is what the
        // requests then receive.
        unit = getIntent().getStringExtra("unit");
        // Arrays.asList gives a fixed-size list backed by the resource array, so adding to or
        // removing from arrType would throw.
        arrType = Arrays.asList(getResources().getStringArray(R.array.arr_segment_buying_pattern));
        setTypeAdapter();

        if (clientBean != null)
            txtClient.setText(clientBean.getClientname());

        // Built as "<stored financial year>-<getNextYear of it>". Integer.parseInt throws
        // NumberFormatException if the stored year is not a plain number, which would stop
        // onCreate.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        prevToPrevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // Built from getPrevToPreviousYear of the financial year minus one, joined with its next
        // year. It labels only the LLY revenue column.
        String prevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()) - 1)));

        // The previous year joined with its next year. This value labels the LY columns and is
        // sent as the second year of the date-wise request.
        prevToPrevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // Revenue column titles: LY uses prevToPrevFinancialYear, CY uses financialYear and LLY
        // uses prevFinancialYear, matching the names as they stand.
        txtTitleRevenueLY.setText("Revenue (Lakhs) " + prevToPrevFinancialYear);
        txtTitleRevenueCY.setText("Revenue (Lakhs) " + financialYear);
        txtTitleRevenueLLY.setText("Revenue (Lakhs) " + prevFinancialYear);

        // The current-year share column pairs with financialYear and the second share column with
        // prevToPrevFinancialYear.
        txtTitlePerMSDBShare.setText("% MS DB Share " + financialYear);
        txtTitlePerMSDBShareLLY.setText("% MS DB Share " + prevToPrevFinancialYear);

        txtTitleOverAllMktLY.setText(prevToPrevFinancialYear);
        txtTitleOverAllMktCY.setText(financialYear);

        txtTitleDBMktLY.setText(prevToPrevFinancialYear);
        txtTitleDBMktCY.setText(financialYear);

        // The tags 0 and 1 are the values the scroll listener loops over (i < 2) and looks up with
        // findViewWithTag, so they must stay exactly these two numbers.
        rvRevenueCorner.setTag(0);
        rvRevenue.setTag(1);

        // One shared scroll listener on both lists; it uses each list's tag to tell which list is
        // scrolling.
        rvRevenueCorner.addOnScrollListener(myRecyclerScrollListener);
        rvRevenue.addOnScrollListener(myRecyclerScrollListener);

        // The touch listener on both lists records which one the finger is on, before any scroll
        // it causes is dispatched.
        rvRevenueCorner.addOnItemTouchListener(myRecyclerTouchListener);

        rvRevenue.addOnItemTouchListener(myRecyclerTouchListener);


        // The first load runs right away; later reloads come only from spinner selections the user
        // makes.
        fetchData();
    }

    /**
     * Uses the raw ArrayAdapter type over the fixed segment list from resources.
     */
    private void setTypeAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.itemview_spinner, arrType);
        spnSegment.setAdapter(adapter);

        spnSegment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "All Segment" is mapped to "0". getBuyingPatternLastYearWithMsData recomputes
                // segment from the selected position anyway, so position 0 counts as all segments
                // whatever its text.
                segment = spnSegment.getItemAtPosition(position).toString();
                if (segment.equals("All Segment")) {
                    segment = "0";
                }

                // Skips the call that setAdapter triggers at setup, because spinnerTouched is
                // still false then.
                if (spinnerTouched) {
                    fetchData();
                }
                // Cleared after every selection, so a later selection made in code does not reload
                // until the user touches the spinner again.
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A touch only sets the flag; the reload happens in onItemSelected once a choice is made.
        spnSegment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched = true;
                // Returning false lets the spinner still handle the touch and open its dropdown.
                return false;
            }
        });
    }

    /**
     * With a connection, it clears both adapters so the next response rebuilds them from scratch,
     * and hides the table and error while loading. Without one, it shows an alert and leaves the
     * current table as it is.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            // These must be null so that setRevenueAdapter goes down its build branch and binds
            // the new lists instead of splicing into the old ones.
            buyingPatternRevenueLastYearAdapter = null;
            buyingPatternRevenueLastYearHeaderAdapter = null;

            // Both lists and the error text stay hidden until the response decides which one to
            // show.
            rvRevenue.setVisibility(View.GONE);
            rvRevenueCorner.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);

            getBuyingPatternLastYearWithMsData();
        } else {
            // No request is made, so the progress dialog is never shown on this path.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * Requests category-wise rows for the current unit, client and segment into arrCategory. It
     * shows no progress dialog and does not update the table.
     */
    private void getBuyingPatternLastYearCategoryWise() {
        if (spnSegment.getSelectedItemPosition() == 0) {
            segment = "0";
        } else {
            segment = spnSegment.getSelectedItem().toString();
        }

        // "0" is sent when no client was passed in.
        String clientCode = "0";
        if (clientBean != null)
            clientCode = clientBean.getClientcode();

        // The fourth argument is always the literal "0" here.
        RestClient.get().getBuyingPatternLastYearCategoryWise(unit, clientCode, loginInfo.getUSER_LEVEL(), "0", segment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The list is reset before the status check, so a failed, non-success or
                    // unparsable response leaves it empty.
                    arrCategory = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("MsData Category", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            BuyingPatternLYCategory data = new Gson().fromJson(response.body().toString(), BuyingPatternLYCategory.class);
                            // Null or empty data leaves arrCategory empty without an error.
                            if (data.getData() != null && data.getData().size() > 0) {

                                arrCategory.addAll(data.getData());
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure leaves an empty list, the same as a response with no data.
                arrCategory = new ArrayList<>();
            }
        });

    }

    /**
     * Loads the top-level rows, sums them into a totals row and binds both lists. Any error ends
     * with both lists hidden and the error text shown.
     */
    private void getBuyingPatternLastYearWithMsData() {
        buyingPatternRevenueLastYearAdapter = null;
        buyingPatternRevenueLastYearHeaderAdapter = null;

        // Creates a new progress dialog each time; dismissProgressDialog closes only the one
        // created by the latest call.
        showProgressDialog();
        // Position 0 of the spinner always means all segments and is sent as "0"; any other
        // position sends the item's text.
        if (spnSegment.getSelectedItemPosition() == 0) {
            segment = "0";
        } else {
            segment = spnSegment.getSelectedItem().toString();
        }

        String clientCode = "0";
        if (clientBean != null)
            clientCode = clientBean.getClientcode();

        // The response body is parsed again as org.json text rather than read as the Gson
        // JsonElement, and every field is read with getString.
        RestClient.get().getBuyingPatternLastYearWithMsDataCorp(unit, clientCode, loginInfo.getUSER_LEVEL(), segment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    // Dismissed before parsing, so the dialog closes even if parsing throws.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // Fresh lists are needed because the adapters were cleared and will be
                        // bound to these new instances.
                        arrRevenue = new ArrayList<>();
                        arrRevenue.clear();

                        arrRevenueHeader = new ArrayList<>();
                        arrRevenueHeader.clear();

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject objData = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);

                            // "result" must exist and be a JSON array. Anything else leaves the
                            // lists empty, so the error text is shown below.
                            if (objData.has("result")) {
                                if (objData.get("result") instanceof JSONArray) {
                                    JSONArray jsonArray2 = objData.getJSONArray("result");
                                    // An empty array adds no totals row and does not bind the
                                    // adapters.
                                    if (jsonArray2.length() > 0) {
                                        // Running totals across all rows: revenue for three years,
                                        // market and DB amounts for two years.
                                        double totalRbCY = 0, totalSiCY = 0, totalRbLY = 0, totalSiLY = 0, totalRbLLY = 0, totalSiLLY = 0, mktCY = 0, mktLY = 0, dbLLY = 0, dbCY = 0;

                                        for (int j = 0; j < jsonArray2.length(); j++) {
                                            JSONObject objResult = jsonArray2.getJSONObject(j);

                                            // Empty text or the literal text "null" reads as 0.
                                            // Any other non-numeric text makes Double.parseDouble
                                            // throw, which drops to the catch and shows the error.
                                            // For example, "12.5" gives 12.5 and "" gives 0.
                                            double rbCY = TextUtils.isEmpty(objResult.getString("RB_CYACH")) || objResult.getString("RB_CYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("RB_CYACH"));
                                            double rbLY = TextUtils.isEmpty(objResult.getString("RB_LYACH")) || objResult.getString("RB_LYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("RB_LYACH"));
                                            double siCY = TextUtils.isEmpty(objResult.getString("SI_CYACH")) || objResult.getString("SI_CYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("SI_CYACH"));
                                            double siLY = TextUtils.isEmpty(objResult.getString("SI_LYACH")) || objResult.getString("SI_LYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("SI_LYACH"));

                                            // Growth is computed from the CY and LY values in that
                                            // order, and stored with String.valueOf, so it is not
                                            // rounded.
                                            double rbGrowth = AppConstants.calculateGrowthDouble(rbCY, rbLY);
                                            double siGrowth = AppConstants.calculateGrowthDouble(siCY, siLY);

                                            AppConstants.calculateMSPerDB(AppConstants.parseAmount(objResult.getString("DBCY")), AppConstants.parseAmount(objResult.getString("CYMKT")));

                                            // The row stores the raw response strings, not the
                                            // parsed doubles, so blanks or "null" reach the
                                            // adapter as text. MONAT saved here is what a later
                                            // drill-down sends for this row.
                                            arrRevenue.add(new BuyingPatternRevenueLastYearData(0, objResult.getString("RB_CYACH"), objResult.getString("SI_CYACH"), objResult.getString("RB_LYACH"), objResult.getString("SI_LYACH"), objResult.getString("RB_LLYACH"), objResult.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), objResult.getString("LLYMKT"), objResult.getString("CYMKT"), objResult.getString("DBLLY"), objResult.getString("DBCY"), objResult.getString("MIS_MONTH"), objResult.getString("MONAT"), objResult.getString("DBMSSHARE_2021_2022"), objResult.getString("DBMSSHARE_2019_2020"), R.color.level0, 1, false));

                                                // These running sums count empty values and the
                                                // literal text "null" as 0, like the growth
                                                // values above.
                                                totalRbCY = totalRbCY + AppConstants.parseAmount(objResult.getString("RB_CYACH"));
                                                totalSiCY = totalSiCY + AppConstants.parseAmount(objResult.getString("SI_CYACH"));

                                                totalRbLY = totalRbLY + AppConstants.parseAmount(objResult.getString("RB_LYACH"));
                                                totalSiLY = totalSiLY + AppConstants.parseAmount(objResult.getString("SI_LYACH"));

                                                totalRbLLY = totalRbLLY + AppConstants.parseAmount(objResult.getString("RB_LLYACH"));
                                                totalSiLLY = totalSiLLY + AppConstants.parseAmount(objResult.getString("SI_LLYACH"));

                                                mktLY = mktLY + AppConstants.parseAmount(objResult.getString("LLYMKT"));
                                                mktCY = mktCY + AppConstants.parseAmount(objResult.getString("CYMKT"));

                                                dbLLY = dbLLY + AppConstants.parseAmount(objResult.getString("DBLLY"));
                                                dbCY = dbCY + AppConstants.parseAmount(objResult.getString("DBCY"));

                                                // These shares are recomputed from the running
                                                // totals on every pass, but only the values from the
                                                // last pass reach the totals row.
                                                double msDbShare1 = 0;
                                                double msDbShare2 = 0;
                                                // A zero or negative DB or market total leaves the
                                                // share at 0 instead of being computed.
                                                if (dbCY > 0 && mktCY > 0) {
                                                    msDbShare1 = AppConstants.calculateMSPerDB(dbCY, mktCY);
                                                }
                                                if (dbLLY > 0 && mktLY > 0) {
                                                    msDbShare2 = AppConstants.calculateMSPerDB(dbLLY, mktLY);
                                                }

                                            // Runs once, after the last row has been added to the
                                            // sums, so the totals row is always the final item of
                                            // arrRevenue.
                                            if (j == jsonArray2.length() - 1) {
                                                // Totals row
                                                double rbGrowthTotal = AppConstants.calculateGrowthDouble(totalRbCY, totalRbLY);
                                                // Growth for the totals row comes from the summed
                                                // totals, not from an average of the row growths.
                                                // For example, RB CY 10 and 20 with LY 5 and 5
                                                // passes 30 and 10.
                                                double siGrowthTotal = AppConstants.calculateGrowthDouble(totalSiCY, totalSiLY);

                                                // Revenue and growth values get two decimals; market
                                                // and DB values get none. The month slot holds
                                                // AppConstants.TOTAL and MONAT is empty. The CY
                                                // share goes where top-level rows keep
                                                // DBMSSHARE_2021_2022, and the other share where
                                                // they keep DBMSSHARE_2019_2020.
                                                arrRevenue.add(new BuyingPatternRevenueLastYearData(0, AppConstants.convertValuesWithTwoDec(totalRbCY + ""), AppConstants.convertValuesWithTwoDec(totalSiCY + ""), AppConstants.convertValuesWithTwoDec(totalRbLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLY + ""), AppConstants.convertValuesWithTwoDec(totalRbLLY + ""), AppConstants.convertValuesWithTwoDec(totalSiLLY + ""), AppConstants.convertValuesWithTwoDec(rbGrowthTotal + ""), AppConstants.convertValuesWithTwoDec(siGrowthTotal + ""), AppConstants.convertValuesWithoutDec(mktLY + ""), AppConstants.convertValuesWithoutDec(mktCY + ""), AppConstants.convertValuesWithoutDec(dbLLY + ""), AppConstants.convertValuesWithoutDec(dbCY + ""), AppConstants.TOTAL, "", AppConstants.roundDecimals(msDbShare1), AppConstants.roundDecimals(msDbShare2), R.color.total, 0, false));

                                            }
                                        }

                                        // The first column gets the same row objects, so later
                                        // changes to a row, such as its state, show in both lists.
                                        arrRevenueHeader.addAll(arrRevenue);
                                        // The adapters are null here, so this binds fresh
                                        // adapters; the position argument is not used on that
                                        // branch.
                                        setRevenueAdapter(0);
                                    }
                                }
                            }

                            // The table is shown only if at least one row was parsed; otherwise
                            // the error text replaces it.
                            if (arrRevenue.size() > 0) {
                                rvRevenue.setVisibility(View.VISIBLE);
                                rvRevenueCorner.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                rvRevenue.setVisibility(View.GONE);
                                rvRevenueCorner.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvRevenue.setVisibility(View.GONE);
                            rvRevenueCorner.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvRevenue.setVisibility(View.GONE);
                        rvRevenueCorner.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rvRevenue.setVisibility(View.GONE);
                    rvRevenueCorner.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // A network failure shows a toast as well as the error text, which a parse error
                // does not.
                dismissProgressDialog();

                Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                rvRevenue.setVisibility(View.GONE);
                rvRevenueCorner.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the child rows for the clicked top-level row (matched by its MONAT) and inserts them
     * after that row in both lists. pos must be the row's index in arrRevenue, which holds because
     * the first column lists the same rows in the same order.
     */
    private void getBuyingPatternLastYearWithMsDataDateWise(BuyingPatternRevenueLastYearData model, int pos) {
        // While another drill-down or creative-link request is running, the click is dropped with
        // no feedback.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            if (spnSegment.getSelectedItemPosition() == 0) {
                segment = "0";
            } else {
                segment = spnSegment.getSelectedItem().toString();
            }

            String clientCode = "0";
            if (clientBean != null)
                clientCode = clientBean.getClientcode();

            // Sends both year strings built in onCreate plus the row's MONAT; the segment is
            // recomputed from the spinner just above.
            RestClient.get().getBuyingPatternLastYearWithMsDataDateWiseCorp(unit, clientCode, loginInfo.getUSER_LEVEL(), financialYear, prevToPrevFinancialYear, model.MONAT, segment).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Reset first, so a parse error further down cannot leave further clicks
                        // blocked.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("MsData Date", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                // Unlike the main load, data here is the array itself rather than
                                // an object holding "result".
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                // An empty array adds nothing and leaves both lists untouched.
                                if (jsonArray.length() > 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject objResult = jsonArray.getJSONObject(j);

                                        double rbCY = TextUtils.isEmpty(objResult.getString("RB_CYACH")) || objResult.getString("RB_CYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("RB_CYACH"));
                                        double rbLY = TextUtils.isEmpty(objResult.getString("RB_LYACH")) || objResult.getString("RB_LYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("RB_LYACH"));
                                        double siCY = TextUtils.isEmpty(objResult.getString("SI_CYACH")) || objResult.getString("SI_CYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("SI_CYACH"));
                                        double siLY = TextUtils.isEmpty(objResult.getString("SI_LYACH")) || objResult.getString("SI_LYACH").equalsIgnoreCase("null") ? 0 : Double.parseDouble(objResult.getString("SI_LYACH"));

                                        double rbGrowth = AppConstants.calculateGrowthDouble(rbCY, rbLY);
                                        double siGrowth = AppConstants.calculateGrowthDouble(siCY, siLY);

                                        AppConstants.calculateMSPerDB(AppConstants.parseAmount(objResult.getString("DBCY")), AppConstants.parseAmount(objResult.getString("CYMKT")));

                                        // Child rows go into the parent's models list, not
                                        // straight into arrRevenue; setRevenueAdapter splices them
                                        // in. They also keep BILLDATE and event_name, which the
                                        // long-click and creative-link paths read.
                                        arrRevenue.get(pos).models.add(new BuyingPatternRevenueLastYearData(1, objResult.getString("RB_CYACH"), objResult.getString("SI_CYACH"), objResult.getString("RB_LYACH"), objResult.getString("SI_LYACH"), objResult.getString("RB_LLYACH"), objResult.getString("SI_LLYACH"), String.valueOf(rbGrowth), String.valueOf(siGrowth), objResult.getString("LLYMKT"), objResult.getString("CYMKT"), objResult.getString("DBLLY"), objResult.getString("DBCY"), objResult.getString("MIS_MONTH"), objResult.getString("MONAT"), objResult.getString("BILLDATE"), objResult.getString("event_name"), objResult.getString("DBMSSHARE_2021_2022"), objResult.getString("DBMSSHARE_2019_2020"), R.color.level1, 0, false));

                                    }

                                    // Rebuilds the first column's list from arrRevenue before the
                                    // splice, so both lists have the same order when
                                    // setRevenueAdapter inserts at pos.
                                    arrRevenueHeader.clear();
                                    arrRevenueHeader.addAll(arrRevenue);
                                    // Both adapters already exist here, so this takes the insert
                                    // branch for the row at pos.
                                    setRevenueAdapter(pos);
                                }
                            } else {
                                // A non-success status shows the server's message as a toast.
                                Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                        // Dismissed here even after a non-success status. A parse error skips this
                        // line and is handled in the catch below.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Binds or updates both lists. The first call after a reload creates both adapters over the
     * full lists; later calls insert the clicked row's children after position. The first column's
     * listener is the only one that starts drill-downs or forwards open and close to the grid.
     */
    private void setRevenueAdapter(int position) {
        // Null only after fetchData or the main load cleared it; in that case position is ignored.
        if (buyingPatternRevenueLastYearHeaderAdapter == null) {
            buyingPatternRevenueLastYearHeaderAdapter = new BuyingPatternRevenueLastYearHeaderAdapter(this, new BuyingPatternRevenueLastYearHeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, BuyingPatternRevenueLastYearData model) {
                    Log.e("Level", "" + model.level);
                    // Top-level rows fetch their children and child rows fetch their creative;
                    // rows of any other level do nothing.
                    if (model.level == 0)
                        getBuyingPatternLastYearWithMsDataDateWise(model, pos);
                    else if (model.level == 1)
                        getBuyingPatternCreativeLinks(model);
                }

                @Override
                public void onLongClickListener(int pos, BuyingPatternRevenueLastYearData model) {
                    Log.e("onLong Level", model.level + " " + pos);
                    // Long clicks show the bill date only on child rows that have one, followed by
                    // the event name in parentheses when that is set, for example "date (event)".
                    if (model.level != 0) {
                        String eventName = "";
                        if (!TextUtils.isEmpty(model.event_name))
                            eventName = model.event_name;
                        if (!TextUtils.isEmpty(model.BILLDATE)) {
                            if (!TextUtils.isEmpty(eventName))
                                AppConstants.showAlertDialog(model.BILLDATE + " (" + eventName + ")", BuyingPatternRevenueLastYearCorpActivity.this);
                            else
                                AppConstants.showAlertDialog(model.BILLDATE, BuyingPatternRevenueLastYearCorpActivity.this);
                        }
                    }
                }

                @Override
                public void onHeaderCloseClickListener(int pos, BuyingPatternRevenueLastYearData model) {
                    Log.e("Header", "onClose");
                    // Open and close in the first column are mirrored on the grid so that both
                    // lists keep the same rows showing.
                    if (buyingPatternRevenueLastYearAdapter != null)
                        buyingPatternRevenueLastYearAdapter.onClosed(pos, model);
                }

                @Override
                public void onHeaderOpenClickListener(int pos, BuyingPatternRevenueLastYearData model) {
                    Log.e("Header", "onOpen " + pos);
                    if (buyingPatternRevenueLastYearAdapter != null)
                        buyingPatternRevenueLastYearAdapter.onOpen(pos, model);
                }
            });

            rvRevenueCorner.setAdapter(buyingPatternRevenueLastYearHeaderAdapter);
            buyingPatternRevenueLastYearHeaderAdapter.setData(arrRevenueHeader);
            Log.e("Adapter Header", "If - " + arrRevenueHeader.size());
        } else {
            // m is the same object as arrRevenue.get(position), because both lists hold the same
            // rows.
            BuyingPatternRevenueLastYearData m = arrRevenueHeader.get(position);
            // Children go right after their parent. For example, position 2 with 3 children in a
            // list of 10 fills indexes 3 to 5, and the list grows to 13.
            arrRevenueHeader.addAll(position + 1, m.models);
            // With the example numbers this reports 3 rows inserted from index 3.
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeInserted(position + 1, m.models.size());
            // This rebinds from position + size to the end, which is 5 to 12 in the example. The
            // next call rebinds from the parent itself, 2 to 12, so the parent redraws in its
            // opened state.
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeChanged((position + m.models.size()), arrRevenueHeader.size() - (position + m.models.size()));
            buyingPatternRevenueLastYearHeaderAdapter.notifyItemRangeChanged(position, arrRevenueHeader.size() - position);
            Log.e("Adapter Header", "else : " + arrRevenueHeader.size() + " " + new Gson().toJson(m));
            // The row object is shared, so setting its state here also changes it in arrRevenue.
            m.state = States.OPENED;
        }

        // The grid's adapter is built after the first column's, on the same null check pattern,
        // and its click listeners do nothing.
        if (buyingPatternRevenueLastYearAdapter == null) {
            buyingPatternRevenueLastYearAdapter = new BuyingPatternRevenueLastYearAdapter(this, new BuyingPatternRevenueLastYearAdapter.OnStateClickListener() {
                // Clicks on the grid are ignored; drill-downs only start from the first column.
                @Override
                public void onStateClickListener(int pos, BuyingPatternRevenueLastYearData model) {

                }

                @Override
                public void onLongClickListener(int pos, BuyingPatternRevenueLastYearData model) {
                    Log.e("onLong Level", model.level + " " + pos);
                }
            });
            rvRevenue.setAdapter(buyingPatternRevenueLastYearAdapter);
            buyingPatternRevenueLastYearAdapter.setData(arrRevenue);
        } else {
            // Same insertion as in the first column, with the same positions, so both lists stay
            // the same length.
            BuyingPatternRevenueLastYearData m = arrRevenue.get(position);
            arrRevenue.addAll(position + 1, m.models);
            buyingPatternRevenueLastYearAdapter.notifyItemRangeInserted(position + 1, m.models.size());
            buyingPatternRevenueLastYearAdapter.notifyItemRangeChanged((position + m.models.size()), arrRevenue.size() - (position + m.models.size()));
            buyingPatternRevenueLastYearAdapter.notifyItemRangeChanged(position, arrRevenue.size() - position);
            m.state = States.OPENED;
        }
    }

    /**
     * Only child rows reach this, since only they have a BILLDATE. It asks for the creative of
     * that bill date, then shows either the server's message or an image preview.
     */
    private void getBuyingPatternCreativeLinks(BuyingPatternRevenueLastYearData model) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String clientCode = "0";
            if (clientBean != null)
                clientCode = clientBean.getClientcode();

            // This uses the logged-in user's unit rather than the unit extra, and converts
            // BILLDATE from the table's date format to the API format.
            RestClient.get().getBuyingPatternCreativeLinks(clientCode, loginInfo.getUNIT(),
                    SharedObjects.convertDateFormat(model.BILLDATE, AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY_1, AppConstants.DateFormats.DATE_FORMAT_API)).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag and dialog are handled before parsing; a later parse error is
                        // only printed.
                        isRequestCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("CreativeLinks", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONObject obj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                // A non-empty "msg" is shown in an alert instead of a preview.
                                if (obj.has("msg") && !TextUtils.isEmpty(obj.getString("msg"))) {
                                    String msg = obj.getString("msg");
                                    if (!TextUtils.isEmpty(msg))
                                        AppConstants.showAlertDialog(msg, BuyingPatternRevenueLastYearCorpActivity.this);
                                } else {
                                    // getString throws if "jpgUrl" is missing, which ends in the
                                    // catch with no message to the user. The other three fields
                                    // fall back to "".
                                    String jpgUrl = obj.getString("jpgUrl");
                                    String edition = "", position = "", size = "";
                                    if (obj.has("edition"))
                                        edition = obj.getString("edition");
                                    if (obj.has("size"))
                                        size = obj.getString("size");
                                    if (obj.has("page_position"))
                                        position = obj.getString("page_position");

                                    // A URL that is empty or does not start with "http" shows
                                    // nothing.
                                    if (!TextUtils.isEmpty(jpgUrl) && jpgUrl.startsWith("http"))
                                        showCreativePreview(jpgUrl, edition, size, position);
                                }
                            } else {
                                Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows a dialog listing links in a grid inside a RecyclerView, with a close button.
     */
    public void showCreativeLinksDialog(ArrayList<String> arrLinks) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_creative_links);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);

        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = (TextView) dialogDate.findViewById(R.id.txtTitle);
        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);

        RecyclerView rvLinks = (RecyclerView) dialogDate.findViewById(R.id.rvLinks);
        CreativeLinksAdapter adapter = new CreativeLinksAdapter(arrLinks, this);
        rvLinks.setAdapter(adapter);
        // Item decoration from the app's GridSpacingItemDecoration with the arguments 3, 8 and
        // false.
        rvLinks.addItemDecoration(new GridSpacingItemDecoration(3, 8, false));

        adapter.setOnItemClickListener(new CreativeLinksAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, String bean) {
                // A click only shows a toast, and only for text that is empty or not an http link;
                // http links do nothing here.
                if (TextUtils.isEmpty(bean) || !bean.startsWith("http"))
                    Toast.makeText(BuyingPatternRevenueLastYearCorpActivity.this, bean, Toast.LENGTH_SHORT).show();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // The dialog was just created, so this check always passes.
        if (!dialogDate.isShowing())
            dialogDate.show();
    }

    /**
     * Shows the creative image in a zoomable PhotoView, with its edition, position and size as
     * text and a spinner while the image loads.
     */
    private void showCreativePreview(String imgLink, String edition, String size, String position) {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_creative_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);

        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtEdition = (TextView) dialogDate.findViewById(R.id.txtEdition);
        TextView txtPosition = (TextView) dialogDate.findViewById(R.id.txtPosition);
        TextView txtSize = (TextView) dialogDate.findViewById(R.id.txtSize);

        txtEdition.setText(edition);
        txtPosition.setText(position);
        txtSize.setText(size);

        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);
        PhotoView imgPreview = (PhotoView) dialogDate.findViewById(R.id.imgPreview);
        final ProgressBar progressBar = (ProgressBar) dialogDate.findViewById(R.id.progressBar);

        // The spinner is hidden on both success and error; on error Picasso shows ic_no_image in
        // its place.
        progressBar.setVisibility(View.VISIBLE);

        // noFade draws the image without Picasso's fade-in.
        Picasso.get()
                .load(imgLink)
                .noFade()
                .error(R.drawable.ic_no_image)
                .into(imgPreview, new com.squareup.picasso.Callback() {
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
     * Saves the time the screen became visible, and onStop reads it back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The preference key "EntryTime" is shared with onStop, so the two must match.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports this screen as "Buying Pattern" with the saved entry time and the current time,
        // tagged "corp" or "state" by AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), (AppConstants.isCorporate ? "corp" : "state"), this);
    }

    @OnClick({R.id.imgDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Keeps the header and data tables scrolling together
    private RecyclerView.OnScrollListener myRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only the list the touch listener recorded replays the same dx/dy on the list with the
            // other tag. This keeps the fixed header column and the data grid vertically in step.
            if ((int) recyclerView.getTag() == mTouchedRvTag) {
                // Tags are only 0 and 1, so this loop visits just the one partner list. The
                // partner's own onScrolled fires from scrollBy, but its tag differs from
                // mTouchedRvTag, so it does not forward the scroll back.
                for (int i = 0; i<2; i++) {
                    if (i != (int) recyclerView.getTag()) {
                        // findViewWithTag compares with equals, so the boxed i matches the Integer
                        // set by setTag(0) or setTag(1).
                        RecyclerView anotherRecyclerView = (RecyclerView) llContainer.findViewWithTag(i);
                        if (anotherRecyclerView != null) {
                            anotherRecyclerView.scrollBy(dx, dy);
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
     * Tracks which list the user is touching, for the scroll listener.
     */
    private RecyclerView.OnItemTouchListener myRecyclerTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Called for each touch event before the list handles it, so the tag is current before
            // any scroll that the touch causes.
            mTouchedRvTag = (int) rv.getTag();
            // Returning false never takes the touch, so scrolling and item clicks work as normal.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * Each call replaces the field with a new dialog. It is cancelable, so Back hides it while the
     * request keeps running.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not shown if the activity is finishing, which avoids showing a window for an activity
        // that is going away.
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * Must only run after showProgressDialog has been called at least once, because the field
     * starts as null.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
