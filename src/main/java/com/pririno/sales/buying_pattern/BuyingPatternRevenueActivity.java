/*
 * Shows a buying-pattern revenue report for one client. onCreate reads the client and filter
 * values from the launching intent, then sends two independent Retrofit requests: one for monthly
 * revenue rows and one for SI rows. Each callback builds its own list (arrRevenue or arrSI) from
 * scratch and passes it to a matching set…Adapter method. That method sums the rows into totals
 * and attaches a RecyclerView adapter, or falls back to zeros or an error text when the list is
 * empty. HTTP failures, non-success statuses and parse exceptions all end in that empty-list path,
 * so a failed load shows as empty. onStart and onStop bracket each visible period for screen
 * tracking, and the header and total rows toggle the revenue list.
 */
package com.pririno.sales.buying_pattern;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternRevenue;
import com.pririno.sales.bean.BuyingPatternSI;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyingPatternRevenueActivity extends BaseActivity {

    SharedObjects sharedObjects;
    private Login.Data loginInfo;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    /**
     * Looked up by hand in onCreate rather than bound, so the binding's unbind does not clear it.
     */
    TextView txtAppTitle;
    @BindView(R.id.txtClient)
    TextView txtClient;

    @BindView(R.id.rvRevenue)
    RecyclerView rvRevenue;
    @BindView(R.id.rvSI)
    RecyclerView rvSI;
    @BindView(R.id.txtSIError)
    TextView txtSIError;
    @BindView(R.id.txtRevenueError)
    TextView txtRevenueError;
    @BindView(R.id.pbSI)
    ProgressBar pbSI;
    @BindView(R.id.pbRevenue)
    ProgressBar pbRevenue;
    @BindView(R.id.txtTotalRB)
    TextView txtTotalRB;
    @BindView(R.id.txtTotalSI)
    TextView txtTotalSI;
    @BindView(R.id.txtTotalRevenue)
    TextView txtTotalRevenue;
    @BindView(R.id.txtTotalMSLO)
    TextView txtTotalMSLO;
    @BindView(R.id.txtTotalMSLC)
    TextView txtTotalMSLC;
    @BindView(R.id.txtTotalLoMktVol)
    TextView txtTotalLoMktVol;
    @BindView(R.id.txtTotalLcMktVol)
    TextView txtTotalLcMktVol;
    @BindView(R.id.llTotal)
    LinearLayout llTotal;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    /**
     * Client chosen by the caller, read from the "clientData" extra. Its code goes into both
     * requests and its name into txtClient, and onCreate dereferences it, so the launching intent
     * must carry it.
     */
    ClientSearch.Data clientBean;
    /**
     * Filter values from the intent extras, passed unchanged and in the same argument order to
     * both report requests.
     */
    String fy = "";
    String month = "";
    String category = "";
    String unit = "";
    String agencyId;

    /**
     * Stays null until the revenue callback runs, and stays null for good when there was no
     * network, which is why onClick checks for null.
     */
    ArrayList<BuyingPatternRevenue.Data> arrRevenue;
    ArrayList<BuyingPatternSI.Data> arrSI;
    private ProgressDialog progressDialog;

    /**
     * The context returned by LocaleManager.setLocale is wrapped by ViewPump, so the ViewPump
     * wrapper is the outermost layer the activity sees.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_revenue);
        // Binding must follow setContentView, because the lookups search the window that this
        // layout was just inflated into.
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.revenue));
        clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        agencyId = getIntent().getStringExtra("agency");
        fy = getIntent().getStringExtra("fy");
        month = getIntent().getStringExtra("month");
        category = getIntent().getStringExtra("category");
        unit = getIntent().getStringExtra("unit");

        txtClient.setText(clientBean.getClientname());

        // Without a connection neither request is sent: the lists stay null and only the alert
        // appears.
        if (SharedObjects.isNetworkConnected(this)) {
            // The two requests run concurrently and may finish in either order. Each callback
            // touches only its own list, progress bar and views, so neither depends on the other.
            getRevenue();
            getSIDetails();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), BuyingPatternRevenueActivity.this);
        }
    }

    /**
     * Requests the revenue rows and turns every outcome into a call to setRevenueAdapter with a
     * non-null list. Retrofit delivers these callbacks on the Android main thread, so they can
     * update views directly.
     */
    private void getRevenue() {

        pbRevenue.setVisibility(View.VISIBLE);
        RestClient.get().getBuyingPatternRevenue(unit, clientBean.getClientcode(), month, category, agencyId, fy).
                enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        try {

                            pbRevenue.setVisibility(View.GONE);
                            // Reset before any parsing, so an unsuccessful HTTP response falls
                            // through to setRevenueAdapter with an empty list and zero totals.
                            arrRevenue = new ArrayList<>();

                            if (response.isSuccessful()) {
                                Log.e("getRevenue", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // When the status is not the success value, the server's message
                                // is shown in an alert and the list stays empty.
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    BuyingPatternRevenue revenue = new Gson().fromJson(response.body().toString(), BuyingPatternRevenue.class);
                                    if (revenue.getData() != null && revenue.getData().size() > 0) {

                                        arrRevenue.addAll(revenue.getData());

                                        //Sort by month in ascending order
                                        Collections.sort(arrRevenue, new Comparator<BuyingPatternRevenue.Data>() {
                                            @Override
                                            public int compare(BuyingPatternRevenue.Data data, BuyingPatternRevenue.Data data2) {
                                                // Months are compared as whole numbers, so "10"
                                                // sorts after "9". Subtraction cannot overflow for
                                                // month-sized values. A MONAT value that isn't
                                                // numeric throws here, and the catch below then
                                                // shows the report as empty.
                                                return Integer.parseInt(data.getMONAT()) - Integer.parseInt(data2.getMONAT());
                                            }
                                        });
                                    }
                                } else {
                                    AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), BuyingPatternRevenueActivity.this);
                                }
                            }

                            //Set adapter
                            setRevenueAdapter();

                        } catch (Exception e) {
                            // Catches JSON errors, a missing status key, a bad month in the sort
                            // and bad numbers in setRevenueAdapter alike. The list is replaced
                            // rather than cleared, so partial rows are dropped and the totals fall
                            // back to zero.
                            e.printStackTrace();
                            arrRevenue = new ArrayList<>();
                            setRevenueAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A network or conversion failure ends in the same empty result as the
                        // other paths.
                        pbRevenue.setVisibility(View.GONE);
                        arrRevenue = new ArrayList<>();
                        setRevenueAdapter();
                    }
                });

    }

    /**
     * Fills the seven total TextViews and the revenue adapter from arrRevenue. Each total is a
     * plain sum of per-row strings: rows with RBACH "10.5" and "4.5" give totRB 15.0, which
     * String.valueOf turns into "15.0" before convertValues formats it. A value Double.parseDouble
     * cannot read throws out of this method.
     */
    private void setRevenueAdapter() {
        // arrRevenue must be non-null here. Both callbacks assign it before calling, and onClick
        // treats a list not yet loaded as empty.
        if (!arrRevenue.isEmpty()) {

            double totRB = 0, totSI = 0, totREV = 0, totLOMKTVOL = 0, totLCMKTVOL = 0, totLOMktVolAch = 0, totLCMktVolAch = 0;
            double totalMslo, totalMslc;

            for (int i = 0; i < arrRevenue.size(); i++) {
                totRB = totRB + Double.parseDouble(arrRevenue.get(i).getRBACH());
                totSI = totSI + Double.parseDouble(arrRevenue.get(i).getSIACH());
                totREV = totREV + Double.parseDouble(arrRevenue.get(i).getACH());
                totLOMKTVOL = totLOMKTVOL + Double.parseDouble(arrRevenue.get(i).getLOTOTMKT());
                totLCMKTVOL = totLCMKTVOL + Double.parseDouble(arrRevenue.get(i).getLCTOTMKT());
                totLOMktVolAch = totLOMktVolAch + Double.parseDouble(arrRevenue.get(i).getLOMKT());
                totLCMktVolAch = totLCMktVolAch + Double.parseDouble(arrRevenue.get(i).getLCMKT());
            }

            // Both shares are computed once from the summed achieved and total volumes, not from
            // per-row shares.
            totalMslo = AppConstants.calculateMSPerDB(totLOMktVolAch, totLOMKTVOL);
            totalMslc = AppConstants.calculateMSPerDB(totLCMktVolAch, totLCMKTVOL);

            txtTotalRB.setText(AppConstants.convertValues(String.valueOf(totRB)));
            txtTotalSI.setText(AppConstants.convertValues(String.valueOf(totSI)));
            txtTotalRevenue.setText(AppConstants.convertValues(String.valueOf(totREV)));
            // Shares and volumes use the formatter without decimals, while RB, SI and revenue
            // above use convertValues.
            txtTotalMSLO.setText(AppConstants.convertValuesWithoutDec(String.valueOf(totalMslo)));
            txtTotalMSLC.setText(AppConstants.convertValuesWithoutDec(String.valueOf(totalMslc)));
            txtTotalLoMktVol.setText(AppConstants.convertValuesWithoutDec(String.valueOf(totLOMKTVOL)));
            txtTotalLcMktVol.setText(AppConstants.convertValuesWithoutDec(String.valueOf(totLCMKTVOL)));

            // Set only when there is data. On the empty path rvRevenue keeps whatever adapter it
            // had, and its visibility is left to onClick.
            BuyingPatternRevenueAdapter mAdapter = new BuyingPatternRevenueAdapter(arrRevenue, BuyingPatternRevenueActivity.this);
            rvRevenue.setAdapter(mAdapter);

        } else {
            // Totals show "0" here, and txtRevenueError is not touched.
            txtTotalRB.setText("0");
            txtTotalSI.setText("0");
            txtTotalRevenue.setText("0");
            txtTotalMSLO.setText("0");
            txtTotalMSLC.setText("0");
            txtTotalLoMktVol.setText("0");
            txtTotalLcMktVol.setText("0");
        }
    }

    /**
     * Same flow as getRevenue but for SI rows, except that a non-success status shows no alert. It
     * just leaves the list empty, which ends in txtSIError.
     */
    private void getSIDetails() {

        pbSI.setVisibility(View.VISIBLE);
        RestClient.get().getBuyingPatternSIDetail(unit, clientBean.getClientcode(), month, category, agencyId, fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    pbSI.setVisibility(View.GONE);
                    arrSI = new ArrayList<>();

                    if (response.isSuccessful()) {
                        Log.e("getSIDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternSI revenue = new Gson().fromJson(response.body().toString(), BuyingPatternSI.class);
                            if (revenue.getData() != null && revenue.getData().size() > 0) {
                                arrSI.addAll(revenue.getData());
                            }
                        }
                    }

                    //Set adapter
                    setSIDetailsAdapter();

                } catch (Exception e) {
                    // Any exception, including a bad SIREV number in setSIDetailsAdapter, replaces
                    // the list, so the error text shows instead of a partial list.
                    e.printStackTrace();
                    arrSI = new ArrayList<>();
                    setSIDetailsAdapter();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbSI.setVisibility(View.GONE);
                arrSI = new ArrayList<>();
                setSIDetailsAdapter();
            }
        });

    }

    /**
     * Sums SIREV over the rows and appends one extra row with SUPP_GRP set to AppConstants.TOTAL
     * and the formatted sum, so the adapter renders the total as the last item. For example, SIREV
     * "100" and "50" give 150.0, sent through convertValues. A non-empty list shows rvSI and hides
     * txtSIError, and an empty list does the reverse.
     */
    private void setSIDetailsAdapter() {

        if (!arrSI.isEmpty()) {

            double totSIREV = 0;
            for (int i = 0; i < arrSI.size(); i++) {
                totSIREV = totSIREV + Double.parseDouble(arrSI.get(i).getSIREV());
            }
            BuyingPatternSI si = new BuyingPatternSI();
            // Data is an inner class, so creating one needs an enclosing BuyingPatternSI instance.
            BuyingPatternSI.Data bean = si.new Data();
            bean.setSUPP_GRP(AppConstants.TOTAL);
            bean.setSIREV(AppConstants.convertValues(String.valueOf(totSIREV)));
            // This mutates arrSI itself, so a second call on the same list would add a second
            // total row. Each call therefore follows a fresh assignment.
            arrSI.add(bean);
            BuyingPatternSIAdapter mAdapter = new BuyingPatternSIAdapter(arrSI, BuyingPatternRevenueActivity.this);
            rvSI.setAdapter(mAdapter);
            rvSI.setVisibility(View.VISIBLE);
            txtSIError.setVisibility(View.GONE);

        } else {
            rvSI.setVisibility(View.GONE);
            txtSIError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores this visit's start time under "EntryTime" for onStop to read back; each start
     * overwrites the previous value.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the "Buying Pattern" screen with the stored entry time, the current time, and "corp"
     * or "state" taken from AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * The header and total rows share one toggle. With revenue rows, a tap flips rvRevenue between
     * visible and gone and hides txtRevenueError. With no rows, including before the response
     * arrives or without network, rvRevenue stays gone and the tap flips txtRevenueError instead.
     */
    @OnClick({R.id.imgDrawer, R.id.llTotal, R.id.llHeader})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            case R.id.llTotal:
            case R.id.llHeader:
                if (arrRevenue == null || arrRevenue.isEmpty()) {
                    rvRevenue.setVisibility(View.GONE);
                    if (txtRevenueError.getVisibility() == View.VISIBLE) {
                        txtRevenueError.setVisibility(View.GONE);
                    } else {
                        txtRevenueError.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rvRevenue.getVisibility() == View.VISIBLE) {
                        rvRevenue.setVisibility(View.GONE);
                    } else {
                        rvRevenue.setVisibility(View.VISIBLE);
                    }
                    txtRevenueError.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a new cancelable spinner dialog on each call, and skips showing it while the activity
     * is finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(BuyingPatternRevenueActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Acts on the dialog created by the latest showProgressDialog, so that method must have run
     * first.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
