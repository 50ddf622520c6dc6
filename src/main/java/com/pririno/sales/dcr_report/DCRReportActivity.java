/*
 * Loads the target-vs-actual report for one month from the server, turns the nested JSON into a
 * tree of rows, and hands the top level to DCRReportAdapter, which calls back here when a row's
 * details or remarks are tapped. month is the shared state: the previous and next arrows shift it
 * and fetch again, and both the fetch and the remarks request format it through apiMonth. Only the
 * latest fetch may update the screen; older responses are dropped by comparing them against
 * reportCall.
 */
package com.pririno.sales.dcr_report;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.TargetVsActualReport;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DCR report: target vs actual calls of the user's team for one month, as an expandable tree
 * (each row's "team" holds the rows below it). A leaf shows its figures; a level 1 row takes
 * remarks (state users).
 */
public class DCRReportActivity extends NavigationDrawer implements DCRReportAdapter.OnStateClickListener {

    RecyclerView rvReport;
    TextView txtError, txtMonth;
    NavigationView navigationView;
    DCRReportAdapter adapter;
    /**
     * Starts at today. The arrows change it with add(Calendar.MONTH, ±1), which rolls the year
     * over, so going back from January lands on December of the previous year.
     */
    Calendar month = Calendar.getInstance();
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    /**
     * The fetch in flight, or null. A callback whose call is not this one belongs to a superseded
     * fetch and is ignored.
     */
    private Call<JsonElement> reportCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcr_report);
        // Supplies the user id and level sent with each request; it is read once when the screen
        // is created.
        loginInfo = new SharedObjects(this).getUserInfo();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        txtMonth = findViewById(R.id.txtMonth);
        TextView txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.dcr_report));
        adapter = new DCRReportAdapter(this, this);
        rvReport.setAdapter(adapter);
        ImageView imgDrawer = findViewById(R.id.imgDrawer);
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.imgPreviousMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month.add(Calendar.MONTH, -1);
                getTargetVsActualReport();
            }
        });
        findViewById(R.id.imgNextMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month.add(Calendar.MONTH, 1);
                getTargetVsActualReport();
            }
        });
        // Initial load for the current month.
        getTargetVsActualReport();
    }

    private String apiMonth() {
        // Formatted with a fixed English locale so the month sent to the server does not depend on
        // the device language.
        return new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_TARGET_API, Locale.ENGLISH).format(month.getTime());
    }

    private void getTargetVsActualReport() {
        // Cancelling the old fetch first means a fast run of arrow taps leaves only the last
        // month's request alive. The cancelled call's callback is then dropped by the guard below.
        if (reportCall != null)
            reportCall.cancel();
        reportCall = null;
        // The label is updated before the network check, so it always shows the chosen month.
        txtMonth.setText(new SimpleDateFormat(AppConstants.DateFormats.CALENDAR, Locale.ENGLISH).format(month.getTime()));
        if (!SharedObjects.isNetworkConnected(this)) {
            // When offline, the alert is shown and the list keeps whatever rows it had.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        showProgressDialog();
        reportCall = RestClient.get().getTargetVsActualReport(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), apiMonth());
        reportCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Drops responses from any fetch that has since been cancelled or replaced.
                if (call != reportCall)
                    return;
                dismissProgressDialog();
                // Starts empty so that an HTTP error, a non-success status or a parse failure all
                // end in the empty state below.
                ArrayList<TargetVsActualReport> rows = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getTargetVsActualReport", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            rows = buildTree(jsonObject.optJSONArray(AppConstants.ResponseStatus.data), 0);
                        else
                            Toast.makeText(DCRReportActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always runs, so rows from the previous month never stay on screen after a
                // completed fetch.
                showRows(rows);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (call != reportCall)
                    return;
                dismissProgressDialog();
                // A failed fetch also empties the list, before the toast is shown.
                showRows(new ArrayList<>());
                Toast.makeText(DCRReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** One row per object, its "team" array becoming the rows one level below. */
    static ArrayList<TargetVsActualReport> buildTree(JSONArray array, int level) {
        ArrayList<TargetVsActualReport> rows = new ArrayList<>();
        // A missing or non-array team gives an empty child list, which ends the recursion.
        if (array == null)
            return rows;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped and do not become rows.
            if (o == null)
                continue;
            // optString gives an empty string for a missing key and the text null for a JSON null;
            // valueOf later shows both as 0.
            TargetVsActualReport row = new TargetVsActualReport(level, o.optString("id"), o.optString("name_first"), o.optString("ps_id"),
                    o.optString("target_calls"), o.optString("planned_calls"), o.optString("actual_calls"), o.optString("target_calls_temp"),
                    o.optString("target_calls_temp_per"), o.optString("target_till_date"), o.optString("target_till_date_per"),
                    o.optString("mobile"), o.optString("type"));
            // Children are built with level + 1. For example, a top-level array at level 0 with
            // one member whose team holds two entries yields one level-0 row holding two level-1
            // rows.
            row.models = buildTree(o.optJSONArray("team"), level + 1);
            rows.add(row);
        }
        return rows;
    }

    private void showRows(ArrayList<TargetVsActualReport> rows) {
        adapter.setData(rows);
        // The list and the error text swap visibility, so exactly one of them shows.
        rvReport.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        txtError.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStateClickListener(int position, TargetVsActualReport mo) {
        // Five figures fill the target_vs_actual_details string, each passed through valueOf so
        // blanks read as 0.
        new AlertDialog.Builder(this)
                .setTitle(mo.name_first)
                .setMessage(getString(R.string.target_vs_actual_details, valueOf(mo.target_calls), valueOf(mo.planned_calls),
                        valueOf(mo.actual_calls), valueOf(mo.target_till_date), valueOf(mo.target_till_date_per)))
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    private String valueOf(String value) {
        // Maps empty text, or "null" in any case, to "0": valueOf("NULL") gives "0" and
        // valueOf("12") gives "12". A null input also gives "0" because TextUtils.isEmpty accepts
        // null.
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? "0" : value;
    }

    /** Remarks on a team member's month, sent with addDCRReportRemarks. */
    @Override
    public void onRemarksClickListener(int position, TargetVsActualReport mo) {
        EditText edtRemarks = new EditText(this);
        edtRemarks.setHint(getString(R.string.enter_remarks));
        new AlertDialog.Builder(this)
                .setTitle(mo.name_first)
                .setView(edtRemarks)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.submit), (dialog, which) -> {
                    // Trimmed so that spaces alone count as empty. An empty entry only shows the
                    // hint as a toast, and nothing is sent.
                    String remarks = edtRemarks.getText().toString().trim();
                    if (TextUtils.isEmpty(remarks)) {
                        Toast.makeText(this, getString(R.string.enter_remarks), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addDCRReportRemarks(mo, remarks);
                })
                .show();
    }

    private void addDCRReportRemarks(TargetVsActualReport mo, String remarks) {
        showProgressDialog();
        // Sends the row's ps_id with the month shown at that moment. This call is neither stored
        // nor cancelled, so month changes made while it runs do not affect it.
        RestClient.get().addDCRReportRemarks(loginInfo.getUSER_ID(), mo.ps_id, apiMonth(), remarks).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The server's message is shown whatever the status.
                        Toast.makeText(DCRReportActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(DCRReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, this records its menu position in the
        // shared AppConstants.POSITION, checks its drawer item, and lets AppConstants hide menu
        // entries according to isCorporate.
        AppConstants.POSITION = AppConstants.MenuPosition.TARGET_VS_ACTUAL;
        navigationView.getMenu().findItem(R.id.nav_dcr_report).setChecked(true);
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }

    public void showProgressDialog() {
        // A new dialog is created on every call and replaces the field; the user can cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        if (!isFinishing())
            progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
