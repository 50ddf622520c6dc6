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

public class HomeActivitySeason extends NavigationDrawer {

    private Login.Data loginInfo;
    ArrayList<Model> arrSeasonUnitData = new ArrayList<>();

    // Guard flags so that only one request of each kind runs at a time
    boolean isStateVerticalCalledSeason = false;
    boolean isSegmentCalledSeason = false;
    boolean isCategoryCalledSeason = false;

    /**
     * This loads the vertical rows (level 2) for a state row and appends them to the children of
     * arrSeasonUnitData at pos. It then rebinds the adapter for that position.
     */
    private void getSeasonUnitDataByStateVertical(Model model, final int pos) {
        // While a request of this kind is in flight, a second call is silently ignored rather than
        // queued, so a quick double tap adds its rows only once.
        if (!isStateVerticalCalledSeason) {
            isStateVerticalCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataByStateVertical(model.parentStateName, model.stateName).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag was set to true before the request, so this toggle always
                        // returns it to false. It runs before parsing, so a malformed body cannot
                        // leave the guard stuck and block later taps.
                        isStateVerticalCalledSeason = !isStateVerticalCalledSeason;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataByStVer", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value shows the server's message
                            // as a toast. A non-2xx HTTP response shows nothing and only dismisses
                            // the dialog.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no rows, but the adapter is still
                                // rebound below.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // The outer jsonObject is reused for each element of the
                                    // array. On the success path this is harmless, because the
                                    // message field is read only in the non-success branch.
                                    jsonObject = jsonArray.getJSONObject(i);
                                    // Users whose level is "Coo" (compared ignoring case) see the
                                    // four FTD and MTD figures with one decimal place. Everyone
                                    // else, and any user whose login data or level is missing,
                                    // sees whole numbers. The FTM, growth and projection figures
                                    // never get decimals.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // The parent state and state names are copied onto each
                                        // child row, so a later drill-down from that row can build
                                        // its own request from them.
                                        arrSeasonUnitData.get(pos).models.add(new Model(2, jsonObject.getString("VERTICAL"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(2, jsonObject.getString("VERTICAL"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.stateName));
                                    }
                                }
                                // Rows are appended, not replaced, so the same request for the
                                // same pos adds duplicate children unless the caller clears them
                                // first.
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A failed call must clear the guard too, or no further state-vertical request
                    // could ever be sent from this screen.
                    isStateVerticalCalledSeason = !isStateVerticalCalledSeason;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataByStVer", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the segment rows (level 3) under the row at pos. The request also sends the user
     * id, so loginInfo must be non-null here, although the parsing below checks it for null.
     */
    private void getSeasonUnitDataBySegment(Model model, final int pos) {
        if (!isSegmentCalledSeason) {
            isSegmentCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataBySegment(model.parentStateName, model.parentVerticalGrp, model.stateName, loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared first, before any parsing that may throw, so later
                        // requests are not locked out by a bad body.
                        isSegmentCalledSeason = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataBySegment", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // This row carries the vertical group as well as the state
                                        // names, because the category request built from this row
                                        // needs model.parentVerticalGrp.
                                        arrSeasonUnitData.get(pos).models.add(new Model(3, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(3, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.stateName));
                                    }
                                }
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the guard on network failure lets the user retry the segment load.
                    isSegmentCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataBySegment", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the category rows (level 4) under the row at pos. The request is keyed by state,
     * vertical group, vertical and the user id, and loginInfo must be non-null when it is built.
     */
    private void getSeasonUnitDataByCategory(Model model, final int pos) {
        if (!isCategoryCalledSeason) {
            isCategoryCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataByCategory(model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName, loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing for the same reason as the other
                        // loaders: an exception below must not leave the category guard set.
                        isCategoryCalledSeason = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataByCat", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // This row carries the full parent chain of state,
                                        // vertical group and vertical, so that the row can be
                                        // traced back to the request that produced it.
                                        arrSeasonUnitData.get(pos).models.add(new Model(4, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(4, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName));
                                    }
                                }
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the guard on failure keeps category requests retryable.
                    isCategoryCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataByCat", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
