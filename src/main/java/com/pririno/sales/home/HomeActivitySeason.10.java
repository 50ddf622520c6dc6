package com.pririno.sales.home;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Model;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that loads drill-down rows of unit data. Each of the three loaders appends child Model
 * rows to arrUnitData.get(position).models and then calls bindUnitDataAdapter(position). Level 2
 * rows come by state and vertical, level 3 by segment and level 4 by category.
 */
public class HomeActivitySeason extends NavigationDrawer {

    private Login.Data loginInfo;
    ArrayList<Model> arrUnitData = new ArrayList<>();
    /**
     * One in-flight guard per loader. While a flag is true, a second tap on the same level is
     * ignored instead of starting a duplicate request that would append the same children twice.
     * Each guard covers only its own level, so different levels can still load at the same time.
     */
    boolean isStateVerticalCalled = false, isSegmentCalled = false, isCategoryCalled = false;

    /**
     * Returns true as soon as any row's stateName contains "GRC", matched case-sensitively. It
     * returns false for an empty list and throws if a stateName is null.
     */
    private boolean checkForGRC(ArrayList<Model> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).stateName.contains("GRC")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the vertical rows under one state and appends them as level 2 children of
     * arrUnitData[position]. position must still index the same row when the response arrives,
     * because the list is read again inside the callback.
     */
    private void getUnitDataByStateVertical(Model dataObject, int position) {
        if (!isStateVerticalCalled) {
            isStateVerticalCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataByStateVertical(
                    dataObject.parentStateName, dataObject.stateName);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Toggling rather than assigning false relies on the flag being true here.
                        // It was set true before enqueue and is cleared only by this callback or
                        // onFailure, so the toggle always yields false. It must run before any
                        // parsing so that a thrown exception cannot leave the loader locked.
                        isStateVerticalCalled = !isStateVerticalCalled;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // body() is read without a null check. A successful response with an
                            // empty body throws here, and the catch below swallows it with no
                            // toast.
                            Log.e("getUnitDataByStV : ", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            // A status other than status_success shows the server's message and
                            // adds no rows. A non-2xx HTTP response falls through silently.
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    // The corporate mode reads the *_CORP fields, fills the ROIH
                                    // column, and derives the projection. The other modes read
                                    // MTD_CY, MTD_GR and MTD_PROJ straight from the server and
                                    // leave the last value column empty.
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP. For example,
                                        // "1200.5" - "1000" gives 200.5, which is then formatted.
                                        // A non-numeric string throws NumberFormatException, which
                                        // aborts the whole loop. Rows added before that point stay
                                        // in the list, but the adapter is never rebound.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        // ROIH is optional in the payload. When it is absent the
                                        // column shows "0", not an empty string.
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        arrUnitData.get(position).models.add(new Model(2,
                                                json.getString("VERTICAL"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.stateName));
                                    } else {
                                        // The user-level branch differs from the else branch only
                                        // for users whose level equals "Coo", ignoring case. For
                                        // them FTD_LY, FTD_CY, MTD_LY and MTD_CY are formatted
                                        // with one decimal, and every other value stays without
                                        // decimals. Any other non-empty level gives exactly the
                                        // same output as the fallback branch.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            Model model;
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            model  = new Model(2,
                                                    json.getString("VERTICAL"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            // Fallback used when loginInfo is null or has no
                                            // USER_LEVEL. Every value is formatted without
                                            // decimals.
                                            arrUnitData.get(position).models.add(new Model(2,
                                                    json.getString("VERTICAL"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // This runs only after every row has parsed. A parse error partway
                                // through leaves the appended rows in the model while the adapter
                                // shows the old state.
                                bindUnitDataAdapter(position);
                            } else {
                                // The server message is read with getString, so a missing message
                                // key throws into the catch and no toast is shown.
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        // Every parse or data error ends here with only a stack trace. The
                        // progress dialog and the flag were already reset above, so the screen
                        // stays usable.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This is the same toggle as in onResponse. The flag is always true at this
                    // point, so the result is false, which allows a retry.
                    isStateVerticalCalled = !isStateVerticalCalled;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState : ", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches segment rows under a vertical as level 3 children. Unlike the state-level call, this
     * one dereferences loginInfo without a null check to pass USER_ID. The null check on loginInfo
     * further down therefore only matters for USER_LEVEL.
     */
    private void getUnitDataBySegment(Model dataObject, int position) {
        if (!isSegmentCalled) {
            isSegmentCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataBySegment(
                    dataObject.parentStateName,
                    dataObject.parentVerticalGrp,
                    dataObject.stateName, loginInfo.getUSER_ID());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing so that an exception in the body
                        // cannot leave the segment loader permanently locked.
                        isSegmentCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getUnitDataBySegment", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    // Same corporate calculation as level 2, except that titles
                                    // come from "TITLE" instead of "VERTICAL". Each row also
                                    // carries parentVerticalGrp, so deeper loads can address it.
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP. For example,
                                        // "500" - "650" gives -150, so the projection can be
                                        // negative.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        arrUnitData.get(position).models.add(new Model(3,
                                                json.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.parentVerticalGrp,
                                                dataObject.stateName));
                                    } else {
                                        // For the "Coo" level, ignoring case, the four FTD/MTD
                                        // LY/CY values get one decimal. Every other level is
                                        // formatted the same as the fallback.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            Model model = new Model(3,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            arrUnitData.get(position).models.add(new Model(3,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // The adapter is rebound only when all rows in the array were
                                // parsed.
                                bindUnitDataAdapter(position);
                            } else {
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The guard is reset on a transport failure so that the same row can be tapped
                    // again.
                    isSegmentCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches category rows as level 4 children. It passes the full ancestry: parent state,
     * vertical group, vertical, own name, and the user id. loginInfo must be non-null here,
     * because USER_ID is read before any check.
     */
    private void getUnitDataByCategory(Model dataObject, int position) {
        if (!isCategoryCalled) {
            isCategoryCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataByCategory(
                    dataObject.parentStateName,
                    dataObject.parentVerticalGrp,
                    dataObject.parentVertical,
                    dataObject.stateName, loginInfo.getUSER_ID());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first for the same reason as the other loaders: a parse
                        // exception must not keep the guard set.
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getUnitDataByCat", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP, formatted
                                        // with convertValues and then without decimals. For
                                        // example, 300 - 120 gives 180.0 before formatting.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        // Level 4 rows additionally carry parentVertical, so each
                                        // row holds its full path up to the state.
                                        arrUnitData.get(position).models.add(new Model(4,
                                                json.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.parentVerticalGrp,
                                                dataObject.parentVertical,
                                                dataObject.stateName));
                                    } else {
                                        // Only the "Coo" level, compared ignoring case, changes
                                        // formatting: one decimal for FTD_LY, FTD_CY, MTD_LY and
                                        // MTD_CY.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            Model model = new Model(4,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.parentVertical,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            arrUnitData.get(position).models.add(new Model(4,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.parentVertical,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // Rebinding only the touched position keeps the other expanded
                                // rows as they are.
                                bindUnitDataAdapter(position);
                            } else {
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Resetting the guard on failure allows another tap to retry the category
                    // load.
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }



}
