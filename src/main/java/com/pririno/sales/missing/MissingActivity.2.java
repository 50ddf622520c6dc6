package com.pririno.sales.missing;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTDCorp;
import com.pririno.sales.bean.MissingRemarksDashboard;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.missing_corp.FTDCorpAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen shows missing-report data. There is a remarks dashboard filtered by missing type and
 * by the FTD, MTD or YTD period, and a corporate list loaded from either the FTD or the MTD/YTD
 * endpoint.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rvRemarksDashboard)
    RecyclerView rvRemarksDashboard;

    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;

    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;

    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;

    @BindView(R.id.txtError)
    TextView txtError;

    @BindView(R.id.txtRemarksDashboardError)
    TextView txtRemarksDashboardError;

    FTDCorpAdapter ftdCorpAdapter;


    String financialYear = "";
    private Login.Data loginInfo;

    /**
     * Valid values are 0 to 2 and select FTD, MTD or YTD in getRemarksDashboard.
     */
    int switchPosition = 0;

    StringBuilder sbEditor = new StringBuilder("0");

    /**
     * This list is shared by the FTD and MTD/YTD loaders and is replaced, not appended to, on each
     * load.
     */
    ArrayList<MissingFTDCorp> arrFTDCorp = new ArrayList<>();

    ArrayList<MissingRemarksDashboard.TableData> arrRemarksDashboard = new ArrayList<>();


    private void getRemarksDashboard() {

        String missingType = "", rank = "";

        // The spinner label is matched case-insensitively, so "LO" and "lo" both map to LOCAL. Any
        // other label leaves missingType empty, and an empty type is sent to the server.
        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
            missingType = "LOCAL";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
            missingType = "STATE";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
            missingType = "OTHER STATE";
        }

        // The switch position picks the ranking period: 0 is FTD, 1 is MTD and 2 is YTD. Any other
        // value leaves rank empty.
        if (switchPosition == 0) {
            rank = "FTD";
        } else if (switchPosition == 1) {
            rank = "MTD";
        } else if (switchPosition == 2) {
            rank = "YTD";
        }

        // The on-screen date is in the dash format and is converted to the API format before
        // sending. getFTDCorp and getMTDYTDCorp send the on-screen text unconverted, so changing
        // the display format affects those calls differently.
        String convertedDate = SharedObjects.convertDateFormat(txtMissingDate.getText().toString(),
                AppConstants.DateFormats.DATE_FORMAT_DASH,
                AppConstants.DateFormats.DATE_FORMAT_API);

        // sbEditor and the literal "0" are passed as they stand; sbEditor starts as "0" unless it
        // is changed elsewhere.
        RestClient.get().getMissingRemarksDashboard(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),
                sbEditor.toString(), "0", financialYear, convertedDate, rank, missingType.toUpperCase()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The list is replaced before any checks, so rows from an earlier request
                    // never survive a new response, whatever its outcome.
                    arrRemarksDashboard = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getRevenue", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MissingRemarksDashboard mainData =
                                    new Gson().fromJson(response.body().toString(), MissingRemarksDashboard.class);

                        } else {
                            AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), MissingActivity.this);
                        }
                    }
                    // This refresh runs for an HTTP error and for a non-success status too. The
                    // empty list then shows the error text instead of the old rows.
                    setRemarksDashboardAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure clears the dashboard the same way an empty response does.
                arrRemarksDashboard = new ArrayList<>();
                setRemarksDashboardAdapter();
            }
        });

    }

    /**
     * The recycler and its error text are always toggled as a pair, so exactly one of them is
     * visible.
     */
    private void setRemarksDashboardAdapter() {
        if (arrRemarksDashboard.isEmpty()) {
            rvRemarksDashboard.setVisibility(View.GONE);
            txtRemarksDashboardError.setVisibility(View.VISIBLE);
        } else {
            MissingRemarksDashboardAdapter remarksDashboardAdapter = new MissingRemarksDashboardAdapter(arrRemarksDashboard, this);
            rvRemarksDashboard.setAdapter(remarksDashboardAdapter);
            rvRemarksDashboard.setVisibility(View.VISIBLE);
            txtRemarksDashboardError.setVisibility(View.GONE);
        }
    }

    private void getFTDCorp() {
        showProgressDialog();

        RestClient.get().getMissing_FTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), "NATIONAL",
                        txtMissingDate.getText().toString(), financialYear)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("getMissing_FTD", response.body().toString());

                                JSONObject root = new JSONObject(response.body().toString());

                                // The list is reset only once an HTTP-successful body is in hand.
                                // On an unsuccessful HTTP status, the previous rows and view are
                                // left as they were.
                                arrFTDCorp = new ArrayList<>();

                                if (root.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                    JSONArray jsonArrayData = root.getJSONArray(AppConstants.ResponseStatus.data);
                                    // Every UNIT_DATA array under every data entry is flattened
                                    // into one list. For example, two entries holding 3 and 1 unit
                                    // rows give 4 list items.
                                    if (jsonArrayData.length() > 0) {
                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                                            JSONArray jsonArrayUnit = jsonObject.getJSONArray("UNIT_DATA");
                                            if (jsonArrayUnit.length() > 0) {
                                                for (int j = 0; j < jsonArrayUnit.length(); j++) {
                                                    // getString throws JSONException when a key is
                                                    // absent. That ends parsing here and lands in the
                                                    // catch below, keeping whatever rows were already
                                                    // added.
                                                    JSONObject jsonObjectUnitData = jsonArrayUnit.getJSONObject(j);

                                                    // Only these keys are read from each unit row. The
                                                    // remaining constructor slots get 0, empty strings
                                                    // and false.
                                                    arrFTDCorp.add(new MissingFTDCorp(0,
                                                            "",
                                                            jsonObjectUnitData.getString("clientname"),
                                                            jsonObjectUnitData.getString("caption"),
                                                            jsonObjectUnitData.getString("p_state"),
                                                            jsonObjectUnitData.getString("p_unit"),
                                                            jsonObjectUnitData.getString("rp"),
                                                            jsonObjectUnitData.getString("nd"),
                                                            jsonObjectUnitData.getString("tt"),
                                                            jsonObjectUnitData.getString("dj"),
                                                            jsonObjectUnitData.getString("pk"),
                                                            jsonObjectUnitData.getString("hh"),
                                                            jsonObjectUnitData.getString("pr"),
                                                            jsonObjectUnitData.getString("gs"),
                                                            jsonObjectUnitData.getString("sn"),
                                                            jsonObjectUnitData.getString("lm"),
                                                            jsonObjectUnitData.getString("sk"),
                                                            jsonObjectUnitData.getString("nb"),
                                                            jsonObjectUnitData.getString("hb"),
                                                            jsonObjectUnitData.getString("missingtype"),
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            jsonObjectUnitData.getString("db"), false));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A server-reported failure shows its message. The list stays
                                    // empty, so the refresh below shows the error text.
                                    Toast.makeText(MissingActivity.this, root.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                                // The adapter is refreshed for both success and server-reported
                                // failure, as long as the HTTP call succeeded.
                                setFTDCorpAdapter();
                            }
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        // On a transport failure the list is cleared before the refresh, so stale
                        // rows are not shown under the error toast.
                        arrFTDCorp = new ArrayList<>();
                        setFTDCorpAdapter();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void setFTDCorpAdapter() {
        if (arrFTDCorp.size() > 0) {
            // This sorts arrFTDCorp in place by trimmed client name, using case-sensitive
            // String.compareTo. For example, "Zeta" sorts before "alpha", and " Beta" sorts as
            // "Beta".
            Collections.sort(arrFTDCorp, new Comparator<MissingFTDCorp>() {
                public int compare(MissingFTDCorp item1, MissingFTDCorp item2) {
                    return item1.clientName.trim().compareTo(item2.clientName.trim());
                }
            });
            rvMissing.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            // A new adapter is built on every refresh. Its click callbacks are empty, so taps and
            // long presses trigger nothing here.
            ftdCorpAdapter = new FTDCorpAdapter(this, new FTDCorpAdapter.OnStateClickListener() {

                @Override
                public void onLongClickListener(int pos, MissingFTDCorp missingCorp) {

                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTDCorp missingCorp) {

                }

                @Override
                public void onStateClickListener(int pos, MissingFTDCorp missingCorp) {

                }

            });
            rvMissing.setAdapter(ftdCorpAdapter);
            // The adapter receives the sorted list itself.
            ftdCorpAdapter.setData(arrFTDCorp);
            // Nested scrolling is turned off so that this list scrolls together with its enclosing
            // layout.
            rvMissing.setNestedScrollingEnabled(false);
        } else {
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parsing is the same as in getFTDCorp. The request also carries the tab selection and the
     * missing-type value.
     */
    private void getMTDYTDCorp() {
        showProgressDialog();

        RestClient.get().getMissing_MTD_YTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), "NATIONAL",
                        txtMissingDate.getText().toString(), financialYear, getMissingTypeValue())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("getMTDYTDCorp", response.body().toString());

                                JSONObject root = new JSONObject(response.body().toString());

                                // As in getFTDCorp, the list is cleared only after an
                                // HTTP-successful response, so an HTTP error leaves the old rows
                                // on screen.
                                arrFTDCorp = new ArrayList<>();

                                if (root.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArrayData = root.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArrayData.length() > 0) {
                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                                            JSONArray jsonArrayUnit = jsonObject.getJSONArray("UNIT_DATA");
                                            if (jsonArrayUnit.length() > 0) {
                                                for (int j = 0; j < jsonArrayUnit.length(); j++) {
                                                    JSONObject jsonObjectUnitData = jsonArrayUnit.getJSONObject(j);

                                                    arrFTDCorp.add(new MissingFTDCorp(0,
                                                            "",
                                                            jsonObjectUnitData.getString("clientname"),
                                                            jsonObjectUnitData.getString("caption"),
                                                            jsonObjectUnitData.getString("p_state"),
                                                            jsonObjectUnitData.getString("p_unit"),
                                                            jsonObjectUnitData.getString("rp"),
                                                            jsonObjectUnitData.getString("nd"),
                                                            jsonObjectUnitData.getString("tt"),
                                                            jsonObjectUnitData.getString("dj"),
                                                            jsonObjectUnitData.getString("pk"),
                                                            jsonObjectUnitData.getString("hh"),
                                                            jsonObjectUnitData.getString("pr"),
                                                            jsonObjectUnitData.getString("gs"),
                                                            jsonObjectUnitData.getString("sn"),
                                                            jsonObjectUnitData.getString("lm"),
                                                            jsonObjectUnitData.getString("sk"),
                                                            jsonObjectUnitData.getString("nb"),
                                                            jsonObjectUnitData.getString("hb"),
                                                            jsonObjectUnitData.getString("missingtype"),
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            jsonObjectUnitData.getString("db"), false));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(MissingActivity.this, root.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                                // MTD/YTD results reuse the FTD list and adapter, so the two views
                                // overwrite each other's rows.
                                setFTDCorpAdapter();
                            }
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        // A transport failure clears the shared list, so FTD rows loaded earlier
                        // also disappear.
                        arrFTDCorp = new ArrayList<>();
                        setFTDCorpAdapter();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
