package com.pririno.sales.home;

import android.util.Log;
import android.widget.Toast;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.UnitFtdPopup;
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
    
    ArrayList<UnitFtdPopup> arrUnitFTD = new ArrayList<>();

    private void getUnitFTDPopup(boolean isFromCurrentMonth) {
        showProgressDialog();
        RestClient.get().getUnitFTDPopup(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Any parse failure is swallowed by the catch below, including a missing key or a
                // non-numeric value hitting Double.parseDouble. In that case no dialog or toast is
                // shown, but the progress dialog was already dismissed.
                try {
                    dismissProgressDialog();
                    // An unsuccessful HTTP response only closes the progress dialog, with no
                    // message to the user.
                    if (response.isSuccessful()) {
                        Log.e("getUnitFTDPopup", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is rebuilt on every successful response. An empty data array
                        // still reaches showUnitFTDDialog with an empty list.
                        arrUnitFTD = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jsonArray.length() > 0) {
                                double sumLYSeasonAchievementState = 0;
                                double sumSeasonAchievementState = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonChild = jsonArray.getJSONObject(i);
                                    String STATE = jsonChild.getString("STATE");
                                    String LY_SEASON = "";
                                    // isFromCurrentMonth chooses which comparison figure fills the
                                    // LY column: LAST_ACHIEVEMENT or LY_SEASON. The same choice is
                                    // repeated at each of the three levels.
                                    if (isFromCurrentMonth) {
                                        LY_SEASON = jsonChild.getString("LAST_ACHIEVEMENT");
                                    } else {
                                        LY_SEASON = jsonChild.getString("LY_SEASON");
                                    }
                                    String CURRENT_ACHIEVEMENT = jsonChild.getString("CURRENT_ACHIEVEMENT");

                                    // The state total sums only the parsed state-level values,
                                    // never the vertical group values. The displayed strings are
                                    // kept as received, while the sums are formatted through
                                    // convertValues.
                                    sumLYSeasonAchievementState += Double.parseDouble(LY_SEASON);
                                    sumSeasonAchievementState += Double.parseDouble(CURRENT_ACHIEVEMENT);

                                    // level 1: state rows
                                    arrUnitFTD.add(new UnitFtdPopup(1, STATE,
                                            LY_SEASON, CURRENT_ACHIEVEMENT));

                                    // The total row is appended only after the last state row.
                                    // That keeps the state rows at indexes 0 to length-1, so
                                    // arrUnitFTD.get(i) below still returns the row for state i.
                                    if(i == jsonArray.length() - 1) {
                                        arrUnitFTD.add(new UnitFtdPopup(1, AppConstants.TOTAL,
                                            AppConstants.convertValues(sumLYSeasonAchievementState + ""),
                                            AppConstants.convertValues(sumSeasonAchievementState + "")));
                                    }

                                    JSONArray arrVerticalGrpData = jsonChild.getJSONArray("VERTICAL_GRP_DATA");
                                    if (arrVerticalGrpData.length() > 0) {
                                        double sumLYSeasonAchievementVerticalGrp = 0;
                                        double sumSeasonAchievementVerticalGrp = 0;
                                        for (int j = 0; j < arrVerticalGrpData.length(); j++) {

                                            JSONObject jsonChild_1 = arrVerticalGrpData.getJSONObject(j);
                                            String VERTICAL_GRP = jsonChild_1.getString("VERTICAL_GRP");
                                            String SEASON_ACHIEVEMENT = jsonChild_1.getString("CURRENT_ACHIEVEMENT");
                                            String LY_ACHIEVEMENT = "";

                                            if (isFromCurrentMonth) {
                                                LY_ACHIEVEMENT = jsonChild_1.getString("LAST_ACHIEVEMENT");
                                            } else {
                                                LY_ACHIEVEMENT = jsonChild_1.getString("LY_SEASON");
                                            }

                                            // a sub total of the preceding groups goes before the first GRC/GOVT group
                                            if(VERTICAL_GRP.contains("GRC") || VERTICAL_GRP.contains("GOVT")) {
                                                // A state gets only one sub total, however many
                                                // GRC/GOVT groups it has. The sums read here are
                                                // taken before the current group is added, so the
                                                // sub total covers only the groups listed above it.
                                                // For example, A=10/12, B=5/6, then GRC=3/4 gives a
                                                // sub total of 15/18, and the later total is 18/22.
                                                if(!checkForSubTotal(arrUnitFTD.get(i).models)) {
                                                    arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.SUB_TOTAL,
                                                            AppConstants.convertValues(sumLYSeasonAchievementVerticalGrp + ""),
                                                            AppConstants.convertValues(sumSeasonAchievementVerticalGrp + "")));
                                                }
                                            }

                                            // The group sums are updated after the sub total check
                                            // on purpose. This keeps the current GRC/GOVT group
                                            // out of the sub total.
                                            sumLYSeasonAchievementVerticalGrp += Double.parseDouble(LY_ACHIEVEMENT);
                                            sumSeasonAchievementVerticalGrp += Double.parseDouble(SEASON_ACHIEVEMENT);

                                            // level 2: vertical group rows
                                            arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, VERTICAL_GRP,
                                                    LY_ACHIEVEMENT, SEASON_ACHIEVEMENT));


                                            // The level-2 total includes every group, including
                                            // those after the sub total row.
                                            if(j == arrVerticalGrpData.length() - 1) {
                                                arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.TOTAL,
                                                        AppConstants.convertValues(sumLYSeasonAchievementVerticalGrp + ""),
                                                        AppConstants.convertValues(sumSeasonAchievementVerticalGrp + "")));
                                            }
                                        }

                                        // This is a second pass, made after every level-2 row of
                                        // this state exists. It attaches each group's
                                        // VERTICAL_DATA entries as level-3 rows under any level-2
                                        // row whose name matches VERTICAL_GRP, ignoring case.
                                        for (int j = 0; j < arrVerticalGrpData.length(); j++) {

                                            JSONObject jsonChild_1 = arrVerticalGrpData.getJSONObject(j);

                                            for (int k = 0; k < arrUnitFTD.size(); k++) {
                                                for (int l = 0; l < arrUnitFTD.get(k).models.size(); l++) {
                                                    // Sub total rows are skipped so they never receive
                                                    // level-3 children.
                                                    if (!arrUnitFTD.get(k).models.get(l).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
                                                        if (arrUnitFTD.get(k).models.get(l).STATE.equalsIgnoreCase(jsonChild_1.getString("VERTICAL_GRP"))) {
                                                            JSONArray jsonArrayVerticalData = jsonChild_1.getJSONArray("VERTICAL_DATA");
                                                            if (jsonArrayVerticalData.length() > 0) {
                                                                for (int m = 0; m < jsonArrayVerticalData.length(); m++) {
                                                                    JSONObject jsonChild_3 = jsonArrayVerticalData.getJSONObject(m);
                                                                    // The level-3 label is built as VERTICAL/UNIT_CODE.
                                                                    // For example, "X" and "101" become "X/101".
                                                                    String VERTICAL = jsonChild_3.getString("VERTICAL") + "/" + jsonChild_3.getString("UNIT_CODE");
                                                                    String LY_SEASON_VERTICAL = "";
                                                                    if (isFromCurrentMonth) {
                                                                        LY_SEASON_VERTICAL = jsonChild_3.getString("LAST_ACHIEVEMENT");
                                                                    } else {
                                                                        LY_SEASON_VERTICAL = jsonChild_3.getString("LY_SEASON");
                                                                    }
                                                                    String SEASON_ACHIVEMENT = jsonChild_3.getString("CURRENT_ACHIEVEMENT");
                                                                    // level 3: vertical/unit rows
                                                                    arrUnitFTD.get(k).models.get(l).models.add(new UnitFtdPopup(3, VERTICAL,
                                                                            LY_SEASON_VERTICAL, SEASON_ACHIVEMENT));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The dialog is shown only for a success status. Any other status
                            // shows the server's message instead.
                            showUnitFTDDialog();

                        } else {
                            Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true if a level-2 list already holds a sub total row, compared ignoring case.
     * Returns false for an empty list.
     */
    private boolean checkForSubTotal(ArrayList<UnitFtdPopup> models) {
        for (int z = 0; z < models.size(); z++) {
            if(models.get(z).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
                return  true;
            }
        }
        return false;
    }

}
