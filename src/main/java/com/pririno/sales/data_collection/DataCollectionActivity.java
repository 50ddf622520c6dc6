/*
 * Lists the ads fetched for the logged-in user's state, unit and financial year. onCreate binds
 * the views and, when online, starts one request; the response fills arrRows and setAdapter shows
 * the rows or the error text. Both callback paths end in setAdapter, so the empty-state text
 * always matches arrRows. onStart stores the time the screen was entered, and onStop sends that
 * time with the exit time to screenTracking.
 */
package com.pririno.sales.data_collection;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.DataCollectionData;
import com.pririno.sales.bean.Login;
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
 * Special-initiative ads collected in the user's state and unit for the current financial year:
 * one row per ad with its event, date, edition, client, page, size and achievement.
 */
public class DataCollectionActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private RecyclerView rvReport;
    private TextView txtError;
    private ProgressBar progressBar;
    /**
     * The callback and setAdapter share this list; final, so the list object itself is never
     * replaced, only cleared and refilled.
     */
    private final ArrayList<DataCollectionData> arrRows = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and that localized context is then
        // wrapped by ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(R.id.nav_data_collection, getString(R.string.data_collection));
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        progressBar = findViewById(R.id.progressBar);
        // Offline, only the alert appears; setAdapter is never reached, so no adapter is set and
        // txtError keeps its visibility from the layout.
        if (SharedObjects.isNetworkConnected(this))
            getDataCollection();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
    }

    private void getDataCollection() {
        progressBar.setVisibility(View.VISIBLE);
        // The request sends the login's user id, state and unit with the full financial year;
        // Retrofit on Android delivers the callback on the main thread, so views can be touched
        // there.
        RestClient.get().getDataCollection(loginInfo.getUSER_ID(), loginInfo.getSTATE(), loginInfo.getUNIT(), SharedObjects.getFinancialYearFull()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                // Clearing before parsing means a repeat call never appends to old rows, and a bad
                // or non-success response ends with an empty list.
                arrRows.clear();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getDataCollection", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // A status other than success adds no rows and shows no toast; the empty
                        // list then makes txtError visible.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject o = data.getJSONObject(i);
                                // optString returns "" for a missing key instead of throwing, so
                                // one incomplete row does not stop the loop; every row gets colour
                                // level0 and the same fixed 0 and false.
                                arrRows.add(new DataCollectionData(0, o.optString("STATE"), o.optString("UNIT"), o.optString("FYEAR"),
                                        o.optString("MIS_MONTH"), o.optString("EVENTDATE"), o.optString("SI_NAME"), o.optString("EVENTNAME"),
                                        o.optString("EDITION"), o.optString("INITIALS"), o.optString("NICKNAME"), o.optString("PAGE"),
                                        o.optString("ADSIZE"), o.optString("SIACH"), R.color.level0, 0, false));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Rows added before the exception stay in arrRows, so a failure halfway
                    // through the array still shows the earlier rows along with the toast.
                    e.printStackTrace();
                    Toast.makeText(DataCollectionActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Runs whether parsing succeeded or not, so the list and error text are refreshed
                // on every response.
                setAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DataCollectionActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                arrRows.clear();
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        txtError.setVisibility(arrRows.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on each call, wrapping arrRows itself.
        rvReport.setAdapter(new RowAdapter<>(arrRows, new RowAdapter.Row<DataCollectionData>() {
            @Override
            public String title(DataCollectionData item) {
                return item.EVENTNAME + " (" + item.SI_NAME + ") " + item.EVENTDATE;
            }

            @Override
            public String detail(DataCollectionData item) {
                // For example EDITION "E1", NICKNAME "N1", INITIALS "I1", PAGE "3", ADSIZE "S",
                // SIACH "A" gives "E1 | N1 (I1) | Page 3 | S | A".
                return item.EDITION + " | " + item.NICKNAME + " (" + item.INITIALS + ") | Page " + item.PAGE + " | " + item.ADSIZE + " | " + item.SIACH;
            }

            @Override
            public int colorRes(DataCollectionData item) {
                return item.colorCode;
            }

            @Override
            public void onClick(int position, DataCollectionData item) {
            }
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Overwritten on every start, so the tracked span begins at the latest return to this
        // screen.
        sharedObjects.setPreference(AppConstants.ENTRY_TIME, SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The span runs from the stored entry time to now; the last argument is "corp" or "state",
        // chosen by the isCorporate flag.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.data_collection), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
