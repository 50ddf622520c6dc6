/*
 * Shows revenue figures for the client passed in the launching intent: a Revenue list with seven
 * summed totals, and an SI list that ends in a total row. onCreate reads the client and filter
 * values from the intent and, when online, starts two independent Retrofit calls. Each call
 * rebuilds its own list (arrRevenue or arrSI) on every outcome and then calls its matching
 * set…Adapter method, which fills the totals or the list. Taps on the header or totals row show or
 * hide the revenue list. onStart and onStop bracket a visit, storing an entry time and then
 * reporting it.
 */
package com.pririno.sales.buying_pattern_corp;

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
import com.pririno.sales.buying_pattern.BuyingPatternRevenueAdapter;
import com.pririno.sales.buying_pattern.BuyingPatternSIAdapter;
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

public class BuyingPatternRevenueCorpActivity extends BaseActivity {

    /**
     * Handles clicks for the three views that the binding class wires here. imgDrawer closes the
     * screen. A header or totals tap toggles rvRevenue when there are rows, and otherwise toggles
     * the error text so that an empty result can still be shown and hidden.
     */
    @OnClick({R.id.imgDrawer, R.id.llTotal, R.id.llHeader})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;

            case R.id.llHeader:
            case R.id.llTotal:
                // arrRevenue stays null until the first revenue callback runs, so a tap made
                // before then takes this branch too and only toggles the error text.
                if (arrRevenue == null || arrRevenue.isEmpty()) {
                    rvRevenue.setVisibility(View.GONE);
                    if (txtRevenueError.getVisibility() == View.VISIBLE) {
                        txtRevenueError.setVisibility(View.GONE);
                    } else {
                        txtRevenueError.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only the list's visibility changes here; setRevenueAdapter never changes it,
                    // so the list starts in whatever state the layout gives it.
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

    /**
     * Applies the saved locale first and then wraps the result for ViewPump, so inflated views get
     * both the locale's resources and the font handling.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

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
    private ProgressDialog progressDialog;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;


    /**
     * These are overwritten in onCreate from intent extras and become null for any extra that is
     * absent. They go unchanged into both service calls.
     */
    String fy = "", month = "", category = "", unit = "";
    TextView txtAppTitle;

    /**
     * Both lists are replaced, never appended to, by each callback. arrSI also gets one extra
     * total row added after the data rows.
     */
    ArrayList<BuyingPatternRevenue.Data> arrRevenue;
    ArrayList<BuyingPatternSI.Data> arrSI;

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

    ClientSearch.Data clientBean;
    SharedObjects sharedObjects;
    String agencyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_revenue_corp);
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);

        txtAppTitle = this.findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.revenue));

        // The intent must carry a "clientData" extra; the name and client code are read from it
        // without a null check.
        clientBean = (ClientSearch.Data) getIntent().getSerializableExtra("clientData");
        agencyId = getIntent().getStringExtra("agency");
        fy = getIntent().getStringExtra("fy");
        month = getIntent().getStringExtra("month");
        category = getIntent().getStringExtra("category");
        unit = getIntent().getStringExtra("unit");

        txtClient.setText(clientBean.getClientname());

        // When offline, neither request starts, so the lists stay null, no totals are written and
        // only the alert appears.
        if (SharedObjects.isNetworkConnected(this)) {
            getRevenue();
            getSIDetails();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }


    /**
     * Calls the corporate revenue endpoint with the intent's filters. Every path, whether success,
     * error status, HTTP failure, parse error or network failure, hides the progress bar and ends
     * in setRevenueAdapter with a non-null list.
     */
    private void getRevenue() {
        pbRevenue.setVisibility(View.VISIBLE);
        RestClient.get().getBuyingPatternRevenueCorp(unit, clientBean.getClientcode(), month, category, agencyId, fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    pbRevenue.setVisibility(View.GONE);
                    // The list is reset before parsing, so a failed or unsuccessful response
                    // leaves an empty list rather than the previous data.
                    arrRevenue = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getRevenue", response.body().toString());
                        JSONObject job = new JSONObject(response.body().toString());
                        // A body whose status is not the success value produces no rows and shows
                        // the server's message field in an alert; the totals then drop to "0".
                        if (job.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            BuyingPatternRevenue buyingPattern = new Gson().fromJson(response.body().toString(), BuyingPatternRevenue.class);

                            if (buyingPattern.getData() != null && buyingPattern.getData().size() > 0) {
                                arrRevenue.addAll(buyingPattern.getData());

                                // Sorts by MONAT as an integer, ascending, so "3" comes before
                                // "11", which a string comparison would reverse. A non-numeric
                                // MONAT throws here and lands in the catch.
                                Collections.sort(arrRevenue, new Comparator<BuyingPatternRevenue.Data>() {
                                    public int compare(BuyingPatternRevenue.Data bean1, BuyingPatternRevenue.Data bean2) {
                                        return Integer.parseInt(bean1.getMONAT()) - Integer.parseInt(bean2.getMONAT());
                                    }
                                });
                            }
                        } else {
                            AppConstants.showAlertDialog(job.getString(AppConstants.ResponseStatus.message), BuyingPatternRevenueCorpActivity.this);
                        }
                    }
                    // This runs for a non-2xx HTTP response too. The list is empty in that case,
                    // so zeros are shown with no message.
                    setRevenueAdapter();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in parsing, sorting or summing discards the rows added so far,
                    // so the totals fall back to "0" instead of showing partial sums.
                    arrRevenue = new ArrayList<>();
                    setRevenueAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // For a network failure the outcome is the same as an empty result: zero totals
                // and no adapter.
                pbRevenue.setVisibility(View.GONE);
                arrRevenue = new ArrayList<>();
                setRevenueAdapter();
            }
        });

    }

    /**
     * Sums seven numeric string fields over every row and writes the formatted totals. The lists
     * must be non-null when this runs. A value that is not numeric throws NumberFormatException;
     * from onResponse that is caught and the method reruns with an empty list.
     */
    private void setRevenueAdapter() {
        if (!arrRevenue.isEmpty()) {
            double rb = 0, si = 0, smRev = 0, tLoMsValue = 0, tLcMsValue = 0, tLoMktVol = 0, tLcMktVol = 0, tLoMkt = 0, tLcMkt = 0;
            for (int i = 0; i < arrRevenue.size(); i++) {
                rb = rb + Double.parseDouble(arrRevenue.get(i).getRBACH());
                si = si + Double.parseDouble(arrRevenue.get(i).getSIACH());
                smRev = smRev + Double.parseDouble(arrRevenue.get(i).getACH());
                tLoMktVol = tLoMktVol + Double.parseDouble(arrRevenue.get(i).getLOTOTMKT());
                tLcMktVol = tLcMktVol + Double.parseDouble(arrRevenue.get(i).getLCTOTMKT());
                tLoMkt = tLoMkt + Double.parseDouble(arrRevenue.get(i).getLOMKT());
                tLcMkt = tLcMkt + Double.parseDouble(arrRevenue.get(i).getLCMKT());
            }

            // The two share values come from the summed market figures, not from averaging per-row
            // shares. For example, rows with LOMKT 10 and 30 pass 40 together with the summed
            // LOTOTMKT.
            tLoMsValue = AppConstants.calculateMSPerDB(tLoMkt, tLoMktVol);
            tLcMsValue = AppConstants.calculateMSPerDB(tLcMkt, tLcMktVol);

            // "" + rb gives Double.toString form, for example 1250.5 becomes "1250.5", before
            // AppConstants formats it.
            txtTotalRB.setText(AppConstants.convertValues("" + rb));
            txtTotalSI.setText(AppConstants.convertValues("" + si));
            txtTotalRevenue.setText(AppConstants.convertValues("" + smRev));
            txtTotalMSLO.setText(AppConstants.convertValuesWithoutDec("" + tLoMsValue));
            txtTotalMSLC.setText(AppConstants.convertValuesWithoutDec("" + tLcMsValue));
            txtTotalLoMktVol.setText(AppConstants.convertValuesWithoutDec("" + tLoMktVol));
            txtTotalLcMktVol.setText(AppConstants.convertValuesWithoutDec("" + tLcMktVol));


            // The adapter receives the sorted list itself, in month order.
            BuyingPatternRevenueAdapter adapter = new BuyingPatternRevenueAdapter(arrRevenue, this);
            rvRevenue.setAdapter(adapter);
        } else {
            // In the empty case no adapter is set, so rvRevenue keeps whatever adapter it had from
            // an earlier call, or none.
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
     * Follows the same request pattern as getRevenue. The difference is that a non-success status
     * shows no alert; it simply ends with an empty list and the SI error text.
     */
    private void getSIDetails() {
        pbSI.setVisibility(View.VISIBLE);
        RestClient.get().getBuyingPatternSIDetailCorp(unit, clientBean.getClientcode(), month, category, agencyId, fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    pbSI.setVisibility(View.GONE);
                    arrSI = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getSIDetails", response.body().toString());
                        JSONObject job = new JSONObject(response.body().toString());
                        if (job.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            BuyingPatternSI buyingPattern = new Gson().fromJson(response.body().toString(), BuyingPatternSI.class);

                            if (buyingPattern.getData() != null && buyingPattern.getData().size() > 0) {
                                arrSI.addAll(buyingPattern.getData());
                            }
                        }
                    }
                    setSIDetailsAdapter();

                } catch (Exception e) {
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
     * With rows present, sums SIREV, appends a total row at the end and shows the list. For
     * example, rows of 100.5 and 200 produce a last row with SUPP_GRP set to AppConstants.TOTAL
     * and SIREV set to the formatted 300.5. With no rows, it shows the error text instead.
     */
    private void setSIDetailsAdapter() {
        if (!arrSI.isEmpty()) {
            double siDetail = 0;
            for (int i = 0; i < arrSI.size(); i++) {
                siDetail = siDetail + Double.parseDouble(arrSI.get(i).getSIREV());
            }
            // The total row is an inner Data instance, so it needs an enclosing BuyingPatternSI
            // object to be created.
            BuyingPatternSI buyingPatternSI = new BuyingPatternSI();
            BuyingPatternSI.Data dataSI = buyingPatternSI.new Data();
            dataSI.setSUPP_GRP(AppConstants.TOTAL);
            dataSI.setSIREV(AppConstants.convertValues("" + siDetail));
            // Adding the row changes arrSI itself, so its size becomes the data row count plus
            // one. Calling this method again on the same list would count that total row as data.
            arrSI.add(dataSI);

            BuyingPatternSIAdapter adapter = new BuyingPatternSIAdapter(arrSI, this);
            rvSI.setAdapter(adapter);
            rvSI.setVisibility(View.VISIBLE);
            txtSIError.setVisibility(View.GONE);
        } else {
            rvSI.setVisibility(View.GONE);
            txtSIError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls finish explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start overwrites the stored entry time, so each report in onStop covers only the
        // most recent visible span.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports this visit using the stored entry time and the current time, both in the API
        // date format, tagged "corp" or "state" from the global flag.
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),  AppConstants.isCorporate?"corp":"state", this);
    }

    /**
     * Builds a new cancelable spinner dialog on each call and skips showing it while the activity
     * is finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!this.isFinishing())
            progressDialog.show();
    }

    /**
     * Requires an earlier showProgressDialog call, because progressDialog is null until then.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
