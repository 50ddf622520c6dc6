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

public class HomeActivitySeason extends NavigationDrawer  {


    private Login.Data loginInfo;
    ArrayList<Model> arrUnitData = new ArrayList<>();
    boolean isStateVerticalGrpCalled = false;


    private void getUnitDataByStateVerticalGrp(Model model, int pos){
        if (!isStateVerticalGrpCalled) {
            // This flag lets only one request run at a time. A second call made while a request is
            // pending is ignored, not queued. Both callbacks clear the flag again.
            isStateVerticalGrpCalled = true;
            showProgressDialog();
            Call<JsonElement> unitDataListCall = RestClient.get().getUnitDataByStateVerticalGrp(model.stateName);
            unitDataListCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        // The flag is cleared first, before any parsing that might throw. If a
                        // JSONException or NumberFormatException reaches the catch below, later
                        // calls can still start a new request.
                        isStateVerticalGrpCalled = false;
                        dismissProgressDialog();
                        // On an unsuccessful HTTP status the dialog is already gone. The user sees
                        // no message and the list is left unchanged.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        Log.e("getUnitDataSteVerlG", response.body().toString());
                        String strResponse = response.body().toString();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        // Any status other than the success value shows the server's message and
                        // stops. No rows are added in that case.
                        if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            String strMessage = jsonObject.getString(AppConstants.ResponseStatus.message);
                            Toast.makeText(HomeActivitySeason.this, strMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONArray unitDataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                        double ftmTotalLYTotal = 0;
                        double ftmTotalAOPTotal = 0;
                        double ftmSopLYTotal = 0;
                        double ftdLYTotal = 0;
                        double ftdCYTotal = 0;
                        double mtdLYTotal = 0;
                        double mtdCyTotal = 0;
                        double mtdGrTotal = 0;
                        double mtdProjTotal = 0;
                        double mtdROIHTotal = 0;

                        // Rows are appended straight into arrUnitData.get(pos).models as the loop
                        // runs. If a row throws part way through, the rows added before it stay in
                        // the list, but bindUnitDataAdapter is not reached.
                        for (int i = 0; i < unitDataArr.length(); i++) {

                            JSONObject unitDataObj = unitDataArr.getJSONObject(i);
                            // These three values are declared inside the loop, so each row starts
                            // from them again. A row without a usable growth value therefore falls
                            // back to "0" and never takes the previous row's value.
                            String roihRatio = " ";
                            double mtdCYACHCORPpluFTYSop = 0;
                            String MTD_GR = "0";
                            // A total row is added here, before the current row's own values are
                            // summed in below. A SUB_TOTAL or COM_TOTAL row therefore holds the
                            // sums of the rows that came before it. The running totals are never
                            // reset, so a later total also includes the rows counted by an earlier
                            // one.
                            if (AppConstants.isCorporate){
                                roihRatio = unitDataObj.has("ROIH") ? AppConstants.convertValuesWithoutDec(unitDataObj.getString("ROIH")) : "0";
                                // The corporate projection is MTD_CYACH_CORP minus FTM_SOP. For
                                // example, "1200" and "1000" give 200. Both fields must parse as
                                // doubles, or the whole response ends in the catch.
                                mtdCYACHCORPpluFTYSop = Double.parseDouble(unitDataObj.getString("MTD_CYACH_CORP")) - Double.parseDouble(unitDataObj.getString("FTM_SOP"));

                                // Only "GRC" and "grc" match here. A mixed-case value such as
                                // "Grc" adds no total row.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GRC") || unitDataObj.getString("VERTICAL_GRP").contains("grc")) {
                                    arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                }
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GOVT") || unitDataObj.getString("VERTICAL_GRP").contains("govt")) {
                                    // The label depends on what is already in this unit's list. If
                                    // checkForGRC returns false, the boundary before a GOVT row is
                                    // written as SUB_TOTAL. If it returns true, the boundary is
                                    // written as COM_TOTAL.
                                    if (!checkForGRC(arrUnitData.get(pos).models)) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                    } else {
                                        // This is the same set of running totals as the sub-total
                                        // row, only with a different label.
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                    }
                                }

                            }else {
                                // In the non-corporate branch the growth column of a total row is
                                // computed from the summed MTD current and last-year values by
                                // calculateGrowth. Summing the per-row growth figures is not used
                                // here. The ROIH column is left blank.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GRC")
                                        || unitDataObj.getString("VERTICAL_GRP").contains("grc")) {
                                    // Users whose level equals "Coo", ignoring case, see the four
                                    // FTD and MTD columns with one decimal. Every other level, and
                                    // a missing login or level, shows no decimals.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));

                                    } else {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                    }
                                }
                                // The GOVT check runs independently of the GRC check. A
                                // VERTICAL_GRP containing both strings adds two total rows before
                                // the same row.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GOVT")
                                        || unitDataObj.getString("VERTICAL_GRP").contains("govt")) {
                                    // The label follows the same rule as the corporate branch:
                                    // COM_TOTAL when checkForGRC returns true, SUB_TOTAL when it
                                    // returns false.
                                    if (checkForGRC(arrUnitData.get(pos).models)) {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        } else {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        }
                                    } else {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));

                                        } else {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        }
                                    }
                                }
                            }

                            // The totals are accumulated after any total row for this row has been
                            // added. Moving these lines above the checks would fold the current
                            // row into the total shown before it. Every one of these fields must
                            // be present and numeric.
                            ftmTotalLYTotal = ftmTotalLYTotal + Double.parseDouble(unitDataObj.getString("FTM_LY"));
                            ftmTotalAOPTotal = ftmTotalAOPTotal + Double.parseDouble(unitDataObj.getString("FTM_AOP"));
                            ftmSopLYTotal = ftmSopLYTotal + Double.parseDouble(unitDataObj.getString("FTM_SOP"));
                            ftdLYTotal = ftdLYTotal + Double.parseDouble(unitDataObj.getString("FTD_LY"));
                            ftdCYTotal = ftdCYTotal + Double.parseDouble(unitDataObj.getString("FTD_CY"));
                            mtdLYTotal = mtdLYTotal + Double.parseDouble(unitDataObj.getString("MTD_LY"));

                            if (AppConstants.isCorporate){
                                // In corporate mode the current-year total comes from
                                // MTD_CYACH_CORP instead of MTD_CY.
                                mtdCyTotal = mtdCyTotal + Double.parseDouble(unitDataObj.getString("MTD_CYACH_CORP"));
                                // A growth value that is empty, the text "null", or "-" counts as
                                // 0 in the total. The row itself still shows the raw
                                // CORP_MTD_GR_CORP value.
                                if (!TextUtils.isEmpty(unitDataObj.getString("CORP_MTD_GR_CORP")) && !unitDataObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null") && !unitDataObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                    MTD_GR = unitDataObj.getString("CORP_MTD_GR_CORP");
                                }
                                // This sum is kept up to date, but in this method only the
                                // corporate total rows read it.
                                mtdGrTotal = mtdGrTotal + Double.parseDouble(MTD_GR);
                                mtdProjTotal = mtdProjTotal + mtdCYACHCORPpluFTYSop;
                                // ROIH is optional. When it is absent the row shows "0" and
                                // nothing is added to the ROIH total.
                                if (unitDataObj.has("ROIH")) {
                                    mtdROIHTotal = mtdROIHTotal + Double.parseDouble(unitDataObj.getString("ROIH"));
                                }


                                // Corporate rows carry the state name as their last argument. The
                                // total rows above do not.
                                arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CYACH_CORP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("CORP_MTD_GR_CORP")),
                                        AppConstants.convertValuesWithoutDec(AppConstants.convertValues(mtdCYACHCORPpluFTYSop + "")),
                                        roihRatio, model.stateName));

                                // The final TOTAL row is taken from the passed-in model's fields,
                                // not from the running sums. It is added only after the last
                                // element, so an empty data array adds no rows at all, not even
                                // this total.
                                if (i == unitDataArr.length() - 1) {
                                    arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec(model.ftmLY),
                                            AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                            AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                            AppConstants.convertValuesWithoutDec(model.ftdLY),
                                            AppConstants.convertValuesWithoutDec(model.ftdCY),
                                            AppConstants.convertValuesWithoutDec(model.mtdLY),
                                            AppConstants.convertValuesWithoutDec(model.mtdCY),
                                            AppConstants.convertValuesWithoutDec(model.mtdGR),
                                            AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                            AppConstants.convertValuesWithoutDec(model.ROIH)));
                                }
                            }else {
                                // Non-corporate rows take the current-year, growth and projection
                                // values straight from the response. Unlike the corporate branch,
                                // none of them is filtered for "null" or "-", so such a value
                                // throws and stops the parse.
                                mtdCyTotal = mtdCyTotal + Double.parseDouble(unitDataObj.getString("MTD_CY"));
                                mtdGrTotal = mtdGrTotal + Double.parseDouble(unitDataObj.getString("MTD_GR"));
                                mtdProjTotal = mtdProjTotal + Double.parseDouble(unitDataObj.getString("MTD_PROJ"));

                                // The "Coo" formatting rule applies to each row as well as to the
                                // totals, so the decimals match within a table.
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                    arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_GR")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_PROJ")), "", model.stateName));

                                } else {
                                    arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_GR")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_PROJ")), "", model.stateName));
                                }

                                // As in the corporate branch, the grand total comes from the
                                // passed-in model. It is added only after the last row.
                                if (i == unitDataArr.length() - 1) {
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                                AppConstants.convertValuesWithoutDec(model.ftmLY),
                                                AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                                AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.ftdLY) : AppConstants.convertValuesWithoutDec(model.ftdLY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.ftdCY) : AppConstants.convertValuesWithoutDec(model.ftdCY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.mtdLY) : AppConstants.convertValuesWithoutDec(model.mtdLY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.mtdCY) : AppConstants.convertValuesWithoutDec(model.mtdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdGR),
                                                AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                                ""));
                                    } else {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                                AppConstants.convertValuesWithoutDec(model.ftmLY),
                                                AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                                AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                                AppConstants.convertValuesWithoutDec(model.ftdLY),
                                                AppConstants.convertValuesWithoutDec(model.ftdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdLY),
                                                AppConstants.convertValuesWithoutDec(model.mtdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdGR),
                                                AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                                ""));
                                    }
                                }
                            }

                        }
                        // The adapter for position pos is rebound only after every row has been
                        // processed successfully.
                        bindUnitDataAdapter(pos);

                    }catch (Exception e){
                        // Parse failures are only printed here. The progress dialog and the flag
                        // were already cleared at the top of the callback.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A network failure clears the flag and the dialog the same way as a response
                    // does. This lets the user retry, and a generic error message is shown.
                    isStateVerticalGrpCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState : ", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }



}
