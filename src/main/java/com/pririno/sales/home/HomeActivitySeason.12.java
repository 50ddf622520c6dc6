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
    ArrayList<Model> arrUnitData = new ArrayList<>();
    ArrayList<Model> arrSeasonUnitData = new ArrayList<>();
    boolean isStateVerticalGrpCalledSeason = false;

    private void getSeasonUnitDataByStateVerticalGrp(final Model model, final int pos) {
        // This guard allows only one request in flight. A second tap while loading is ignored
        // rather than queued. The flag is cleared in both callbacks, so a failed or finished call
        // allows a retry.
        if (!isStateVerticalGrpCalledSeason) {
            isStateVerticalGrpCalledSeason = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getSeasonUnitDataByStateVerticalGrp(model.stateName);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before any parsing, so an exception thrown later
                        // cannot leave further calls blocked.
                        isStateVerticalGrpCalledSeason = false;
                        dismissProgressDialog();
                        // When the response is not successful, the dialog is closed but nothing is
                        // shown and no rows are added.
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataSteVerlG", response.body().toString());
                            // The body is read twice, for the log and for parsing. A successful
                            // response with a null body throws here, and the catch below swallows
                            // it.
                            JSONObject obj = new JSONObject(response.body().toString());
                            // Any status other than success shows the server message and leaves
                            // the list for pos untouched.
                            if (obj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray array = obj.getJSONArray(AppConstants.ResponseStatus.data);
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLY = 0, mtdCY = 0, mtdPROJ = 0;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // When a GRC vertical group is reached, a SUB_TOTAL of all
                                    // earlier rows is inserted above it. The group name is matched
                                    // as a substring in upper or lower case only, so a mixed-case
                                    // name such as "Grc" does not match.
                                    if (object.getString("VERTICAL_GRP").contains("GRC") || object.getString("VERTICAL_GRP").contains("grc")) {
                                        // For a "Coo" user level (case-insensitive), the FTD and
                                        // MTD values show one decimal and all others show none.
                                        // With no login data or an empty level, every value is
                                        // shown without decimals.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            // Every new row is appended to the models already held
                                            // at pos. Calling this again for the same pos adds the
                                            // rows a second time.
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                        } else {
                                            arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                        }
                                    }
                                    // A GOVT group is likewise preceded by a total of all earlier
                                    // rows. It is labelled COM_TOTAL when checkForGRC finds a GRC
                                    // entry in arrUnitData at the same pos, and SUB_TOTAL
                                    // otherwise. A name containing both GRC and GOVT gets two
                                    // total rows.
                                    if (object.getString("VERTICAL_GRP").contains("GOVT") || object.getString("VERTICAL_GRP").contains("govt")) {
                                        if (checkForGRC(arrUnitData.get(pos).models)) {
                                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            } else {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            }
                                        } else {
                                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            } else {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            }
                                        }
                                    }
                                    // The running sums are updated only after the subtotal checks
                                    // above. A SUB_TOTAL or COM_TOTAL row therefore covers every
                                    // row before the current one, not the current row itself. The
                                    // sums are never reset, so a later subtotal is cumulative. For
                                    // example, with rows A=10, B=20, then a GRC row, the subtotal
                                    // shows 30.
                                    ftmLY += Double.parseDouble(object.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(object.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(object.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(object.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(object.getString("FTD_CY"));
                                    mtdLY += Double.parseDouble(object.getString("MTD_LY"));
                                    mtdCY += Double.parseDouble(object.getString("MTD_CY"));
                                    // The result is discarded, but the parse still makes a
                                    // non-numeric MTD_GR throw. The exception is caught below,
                                    // which stops processing of the remaining rows and skips the
                                    // adapter bind. Rows already added stay in the list.
                                    Double.parseDouble(object.getString("MTD_GR"));
                                    mtdPROJ += Double.parseDouble(object.getString("MTD_PROJ"));

                                    // The per-row entry keeps the raw server strings for display
                                    // and also carries the state name. The total rows do not carry
                                    // it.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
                                        arrSeasonUnitData.get(pos).models.add(new Model(1, object.getString("VERTICAL_GRP"), AppConstants.convertValuesWithoutDec(object.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(object.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(object.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(object.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(object.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(object.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(object.getString("MTD_PROJ")), "", model.stateName));
                                    else
                                        arrSeasonUnitData.get(pos).models.add(new Model(1, object.getString("VERTICAL_GRP"), AppConstants.convertValuesWithoutDec(object.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(object.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(object.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(object.getString("MTD_PROJ")), "", model.stateName));
                                    // After the last row, a TOTAL row is appended using the
                                    // figures on the model passed in, not the sums built here. The
                                    // two can differ if the server rows do not add up to the
                                    // model's values.
                                    if (i == (array.length() - 1)) {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(model.ftmLY), AppConstants.convertValuesWithoutDec(model.ftmAOP), AppConstants.convertValuesWithoutDec(model.ftmSOP), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.ftdLY) : AppConstants.convertValuesWithoutDec(model.ftdLY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.ftdCY) : AppConstants.convertValuesWithoutDec(model.ftdCY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.mtdLY) : AppConstants.convertValuesWithoutDec(model.mtdLY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.mtdCY) : AppConstants.convertValuesWithoutDec(model.mtdCY), AppConstants.convertValuesWithoutDec(model.mtdGR), AppConstants.convertValuesWithoutDec(model.mtdPROJ), ""));
                                        else
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(model.ftmLY), AppConstants.convertValuesWithoutDec(model.ftmAOP), AppConstants.convertValuesWithoutDec(model.ftmSOP), AppConstants.convertValuesWithoutDec(model.ftdLY), AppConstants.convertValuesWithoutDec(model.ftdCY), AppConstants.convertValuesWithoutDec(model.mtdLY), AppConstants.convertValuesWithoutDec(model.mtdCY), AppConstants.convertValuesWithoutDec(model.mtdGR), AppConstants.convertValuesWithoutDec(model.mtdPROJ), ""));
                                    }
                                }
                                // Binds even when the data array was empty. In that case the unit
                                // at pos gains no rows, not even the TOTAL row, since that row is
                                // only added while iterating.
                                bindSeasonUnitDataAdapter(pos);
                            } else {
                                // This is reached only for a well-formed reply whose status is not
                                // success. Its message key must exist, or the catch below hides
                                // the failure.
                                Toast.makeText(HomeActivitySeason.this, obj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a network failure, the flag and the dialog are reset the same way as on a
                    // response, so the user can retry.
                    isStateVerticalGrpCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataSteVerlG", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
