/*
 * Loads the agency report once from onCreate when online. Each month in the response becomes a
 * level-0 row whose "details" become level-1 rows kept in its models. arrRows is the one list
 * RowAdapter reads: tapping a month splices its models in right after it, or cuts them out again,
 * and notifies the adapter of exactly that range. onStart stores an entry time in preferences, and
 * onStop sends it with the screen name and the corp or state mode for tracking.
 */
package com.pririno.sales.agency_report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.AgencyReportData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.drawer.RowAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Agency business of the user's unit for the current financial year: one row per month with RB
 * and SI achievement this year, last year and the year before, and growth. A month with bill-date
 * rows (its "details") opens and closes them on tap.
 */
public class AgencyReportActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private RecyclerView rvReport;
    private TextView txtError;
    private ProgressBar progressBar;
    /**
     * The rows shown: months, each followed by its bill-date rows while it is OPENED.
     */
    private final ArrayList<AgencyReportData> arrRows = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(R.id.nav_agency_report, getString(R.string.agency_report));
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        progressBar = findViewById(R.id.progressBar);
        if (SharedObjects.isNetworkConnected(this))
            getAgencyReport();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
    }

    /**
     * Builds one row from a JSON object, with optString turning missing keys into empty strings.
     * level 0 is a month and level 1 a bill-date row; the color comes from getColorByLevel for
     * that level.
     */
    private AgencyReportData row(int level, JSONObject o) {
        return new AgencyReportData(level, o.optString("RB_CYACH"), o.optString("SI_CYACH"), o.optString("RB_LYACH"), o.optString("SI_LYACH"),
                o.optString("RB_LLYACH"), o.optString("SI_LLYACH"), o.optString("rb_gr"), o.optString("si_gr"), o.optString("MIS_MONTH"),
                o.optString("MONAT"), o.optString("BILLDATE"), AppConstants.getColorByLevel(level), 0, false);
    }

    private void getAgencyReport() {
        progressBar.setVisibility(View.VISIBLE);
        // The report is requested by user, state and unit from the saved login, for the full
        // financial year.
        RestClient.get().getAgencyReport(loginInfo.getUSER_ID(), loginInfo.getSTATE(), loginInfo.getUNIT(), SharedObjects.getFinancialYearFull()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                // Cleared in place rather than replaced, because the final list is the same object
                // that the adapter and the click handler splice.
                arrRows.clear();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getAgencyReport", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                AgencyReportData month = row(0, data.getJSONObject(i));
                                JSONArray details = data.getJSONObject(i).optJSONArray("details");
                                // A missing or non-array "details" gives a month with no children.
                                for (int j = 0; details != null && j < details.length(); j++)
                                    month.models.add(row(1, details.getJSONObject(j)));
                                // Example: a month with 3 bill-date rows gets showArrow 1 and can
                                // expand; with none it gets 0, shows no arrow and ignores taps.
                                month.showArrow = month.models.isEmpty() ? 0 : 1;
                                arrRows.add(month);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rows parsed before the error are dropped, so the list is shown either whole
                    // or empty.
                    arrRows.clear();
                    Toast.makeText(AgencyReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Called on every response path, so the error text always matches whether arrRows
                // is empty.
                setAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(AgencyReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                arrRows.clear();
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        txtError.setVisibility(arrRows.isEmpty() ? View.VISIBLE : View.GONE);
        rvReport.setAdapter(new RowAdapter<>(arrRows, new RowAdapter.Row<AgencyReportData>() {
            @Override
            public String title(AgencyReportData item) {
                // Example: a closed month with children shows "MIS_MONTH  ▼", and an open one
                // shows "▲". Bill-date rows show BILLDATE with no arrow, since their showArrow
                // stays 0.
                return (item.level == 0 ? item.MIS_MONTH : item.BILLDATE) + (item.showArrow == 1 ? (item.state == States.OPENED ? "  ▲" : "  ▼") : "");
            }

            @Override
            public String detail(AgencyReportData item) {
                // Two lines per row, RB then SI, each with this year, last year, the year before
                // and growth in percent.
                return "RB  CY " + item.RB_CYACH + " | LY " + item.RB_LYACH + " | LLY " + item.RB_LLYACH + " | Gr " + item.rb_gr + "%\n"
                        + "SI  CY " + item.SI_CYACH + " | LY " + item.SI_LYACH + " | LLY " + item.SI_LLYACH + " | Gr " + item.si_gr + "%";
            }

            @Override
            public int colorRes(AgencyReportData item) {
                return item.colorCode;
            }

            @Override
            public void onClick(int position, AgencyReportData item) {
                // Bill-date rows and months without details do nothing on tap.
                if (item.models.isEmpty())
                    return;
                if (item.state == States.CLOSED) {
                    item.state = States.OPENED;
                    // Example: a month at position 2 with 3 children inserts rows 3 to 5, and only
                    // that range is announced to the adapter.
                    arrRows.addAll(position + 1, item.models);
                    rvReport.getAdapter().notifyItemRangeInserted(position + 1, item.models.size());
                } else {
                    item.state = States.CLOSED;
                    // Removing models.size() rows after the month works because its children were
                    // inserted right behind it, and children never expand themselves.
                    arrRows.subList(position + 1, position + 1 + item.models.size()).clear();
                    rvReport.getAdapter().notifyItemRangeRemoved(position + 1, item.models.size());
                }
                // Rebinds the month row so its arrow flips between ▼ and ▲.
                rvReport.getAdapter().notifyItemChanged(position);
            }
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stored on every start, so each visit to the screen is timed from its own start.
        sharedObjects.setPreference(AppConstants.ENTRY_TIME, SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends AppConstants.USER_ID rather than loginInfo's id, the saved entry time, the current
        // time and "corp" or "state" from AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.agency_report), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
