/*
 * Loads corporate sales figures for the logged-in user from the REST service and turns each JSON
 * row into display models for two lists, season categories and clients. Both loaders read the same
 * row fields and format each value. They sum the raw numbers across rows, sort the rows in
 * descending order of plan plus a second measure, and append one TOTAL row built from the sums
 * before binding the adapter. A season category can also be expanded: its detail request appends
 * child rows into that category's models list and rebinds at its position. All callbacks share the
 * activity's list fields and the single-request flag.
 */
package com.pririno.sales.home_bl_corp;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonCategoryData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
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
 * Every loader reads the user id and level from loginInfo without a null check, so it must be set
 * before any request starts.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

private Login.Data loginInfo;
    /**
     * Shown only while the season-category summary request is running; the client loader and the
     * detail request never touch it.
     */
    @BindView(R.id.pbSeasonData)
    ProgressBar pbSeasonData;

    /**
     * Client rows in display order with TOTAL last; a new list object replaces it on every parsed
     * client reply and on every client failure.
     */
    ArrayList<ClientData> arrClientData = new ArrayList<>();
    /**
     * Top-level season-category rows with TOTAL last; each row's models list receives its detail
     * rows, and the pos given to getSeasonCategoryClientDetail indexes into this list.
     */
    ArrayList<SeasonCategoryData> arrSeasonCategoryData = new ArrayList<>();
    /**
     * True while a detail request is pending, so repeated taps cannot start a second one; both
     * detail callbacks clear it.
     */
    boolean isClientDetailCalled = false;


    /**
     * Fetches the category summary, rebuilds arrSeasonCategoryData from scratch and binds it at
     * position 0. An HTTP error status leaves the old list and adapter untouched. A reply whose
     * status is not success shows the server message and binds an empty list.
     */
    private void getSeasonCategoryClientData() {
        pbSeasonData.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getSeasonCategoryClientData(loginInfo.getUSER_ID(), "", loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbSeasonData.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientDataSeas", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        // Reset before the status check, so every parsed reply replaces the old
                        // rows even when it reports an error.
                        arrSeasonCategoryData = new ArrayList<>();
                        if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                            JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if(jsonArr.length()>0){
                                // Running sums of the values as received rather than their
                                // formatted strings, so the TOTAL row is not built from already
                                // formatted numbers; mtdGr is added to only once, after the loop.
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLy = 0, mtdCy = 0, mtdGr = 0, aopDiff = 0, roih = 0;
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jObj = jsonArr.getJSONObject(i);

                                    // Empty or "null" growth shows as 0, a "-" is kept as is
                                    String strMtdGR = "-";
                                    if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                            strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                        }
                                    } else {
                                        strMtdGR = "0";
                                    }

                                    // ROIH is optional: a row without it shows "0" and adds
                                    // nothing to the ROIH sum.
                                    String roihTemp = "0";
                                    if (jObj.has("ROIH")) {
                                        roihTemp = AppConstants.convertValuesWithoutDec(jObj.getString("ROIH"));
                                    }
                                    // Row type 0 with an empty second argument. The AOP difference
                                    // column is FTM_AOP minus MTD_CYACH_CORP, so 500 and 320 give
                                    // 180, which passes through convertValues and then
                                    // convertValuesWithoutDec.
                                    arrSeasonCategoryData.add(new SeasonCategoryData(0, "", jObj.getString("TITLE"), AppConstants.convertValuesWithoutDec(jObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_CYACH_CORP")),
                                            AppConstants.convertValuesWithoutDec(strMtdGR), AppConstants.convertValuesWithoutDec(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),jObj.getString("CLIENT_CODE"),roihTemp, false));
                                    // A missing or non-numeric field throws here or above and ends
                                    // the handler in the catch before
                                    // setSeasonCategoryDataAdapter, leaving the list partly filled
                                    // and the adapter unchanged.
                                    ftmLY += Double.parseDouble(jObj.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(jObj.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(jObj.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(jObj.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(jObj.getString("FTD_CY"));
                                    mtdLy += Double.parseDouble(jObj.getString("MTD_LY"));
                                    mtdCy += Double.parseDouble(jObj.getString("MTD_CYACH_CORP"));
                                    aopDiff += (Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP")));
                                    if (jObj.has("ROIH")) {
                                        roih += Double.parseDouble(jObj.getString("ROIH"));
                                    }
                                    // True only on the final row, so the sort and the TOTAL row
                                    // see every data row; an empty data array runs neither and the
                                    // list stays empty.
                                    if (i == jsonArr.length() - 1) {

                                        // reverseOrder gives descending order by ftmAOP plus
                                        // ftmCiProj, parsed back from the stored strings as
                                        // floats, so rows summing to 300 and 900 end up as 900
                                        // then 300.
                                        Collections.sort(arrSeasonCategoryData, Collections.reverseOrder(new Comparator<SeasonCategoryData>() {
                                            @Override
                                            public int compare(SeasonCategoryData courseModel1, SeasonCategoryData t1) {
                                                return Float.compare(Float.parseFloat(courseModel1.ftmAOP) + Float.parseFloat(courseModel1.ftmCiProj), Float.parseFloat(t1.ftmAOP) + Float.parseFloat(t1.ftmCiProj));
                                            }
                                        }));

                                        // Growth comes from the summed current and last-year MTD
                                        // values, not from the per-row growth strings; since mtdGr
                                        // starts at 0, it ends equal to this one result.
                                        mtdGr +=AppConstants.calculateGrowth(mtdCy, mtdLy);
                                        Log.e("mtdGr EXE", mtdGr + "");
                                        // Appended after the sort so TOTAL is always the last row;
                                        // it carries an empty client code.
                                        arrSeasonCategoryData.add(new SeasonCategoryData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLy + ""), AppConstants.convertValuesWithoutDec(mtdCy + ""), AppConstants.convertValuesWithoutDec(mtdGr + ""), AppConstants.convertValuesWithoutDec(aopDiff + ""), "", AppConstants.convertValuesWithoutDec(roih + ""),false));
                                    }

                                }
                            }

                        }else{
                            Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Binds at position 0 after both success and reported-error replies, but
                        // not after an HTTP error status or a thrown exception.
                        setSeasonCategoryDataAdapter(0);
                    }
                } catch (Exception e) {
                    // Parse and format errors are only printed: the user sees no message, and the
                    // spinner was already hidden at the start of the callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbSeasonData.setVisibility(View.GONE);
                // A network failure replaces the field but never calls
                // setSeasonCategoryDataAdapter, so the adapter keeps whatever it was last given.
                arrSeasonCategoryData = new ArrayList<>();
                Log.e("getClientData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the child rows for the category at pos, appends them to that row's models list and
     * rebinds at pos. pos must still be a valid index into arrSeasonCategoryData when the reply
     * arrives. From model the request takes only unitCode; the unit, user id and level come from
     * loginInfo.
     */
    private void getSeasonCategoryClientDetail(final int pos, final SeasonCategoryData model) {
        // Calls made while a request is pending are dropped without notice, not queued.
        if (!isClientDetailCalled) {
            isClientDetailCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getSeasonCategoryClientDetails(loginInfo.getUSER_ID(),loginInfo.getUNIT(),loginInfo.getUSER_LEVEL(), model.unitCode);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first inside the try, so a parse error below still lets the next
                        // tap start a request.
                        isClientDetailCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDetail", response.body().toString());
                            JSONObject jObject = new JSONObject(response.body().toString());
                            if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                                JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if(jsonArr.length()>0){
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject jObj = jsonArr.getJSONObject(i);

                                        // Empty or "null" growth shows as 0, a "-" is kept as is
                                        String strMtdGR = "-";
                                        if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                            if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                                strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                            }
                                        } else {
                                            strMtdGR = "0";
                                        }

                                        // Child values go through convertValuesUptoOne instead of
                                        // convertValuesWithoutDec, and no sums or TOTAL row are
                                        // built for children.
                                        String roihUpTemp = "0";
                                        if (jObj.has("ROIH")) {
                                            roihUpTemp = AppConstants.convertValuesUptoOne(jObj.getString("ROIH"));
                                        }
                                        // Type 1 marks a child row, and its client code is empty.
                                        // Rows are appended without clearing models first, so each
                                        // successful call adds its rows after any already there.
                                        arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(1, "", jObj.getString("TITLE"), AppConstants.convertValuesUptoOne(jObj.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(strMtdGR),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),"",roihUpTemp, false));
                                    }
                                    // Sorted descending by ftmAOP plus ftmCiProj as doubles. A
                                    // pair where either title matches AppConstants.TOTAL, ignoring
                                    // case, skips the numeric comparison and yields a fixed
                                    // result.
                                    Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.reverseOrder(new Comparator<SeasonCategoryData>() {
                                        @Override
                                        public int compare(SeasonCategoryData courseModel1, SeasonCategoryData t1) {
                                            if (courseModel1.title.equalsIgnoreCase(AppConstants.TOTAL) || t1.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            return Double.compare(Double.parseDouble(courseModel1.ftmAOP) + Double.parseDouble(courseModel1.ftmCiProj), Double.parseDouble(t1.ftmAOP) + Double.parseDouble(t1.ftmCiProj));
                                        }
                                    }));

                                    // Rebinds only when the reply has rows; an empty successful
                                    // reply changes nothing on screen.
                                    setSeasonCategoryDataAdapter(pos);
                                }
                            }else{
                                Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag and dialog are cleared on network failure too, so the next tap can
                    // start a new request.
                    isClientDetailCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Uses the same parsing, summing and TOTAL logic as getSeasonCategoryClientData, but fills
     * arrClientData with ClientData, shows no spinner and orders rows by ftmAOP plus ftmSOP. The
     * two loaders are independent and may finish in either order.
     */
    private void getClientData() {
        Call<JsonElement> call = RestClient.get().getClientData(loginInfo.getUSER_ID(), "", loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientData", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        // As in the category loader, the list is replaced before the status check,
                        // so a reported error binds an empty list.
                        arrClientData = new ArrayList<>();
                        if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                            JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if(jsonArr.length()>0){
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLy = 0, mtdCy = 0, mtdGr = 0, aopDiff = 0, roih = 0;
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jObj = jsonArr.getJSONObject(i);

                                    // Empty or "null" growth shows as 0, a "-" is kept as is
                                    String strMtdGR = "-";
                                    if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                            strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                        }
                                    } else {
                                        strMtdGR = "0";
                                    }

                                    // A row without ROIH shows "0" and leaves the ROIH sum
                                    // unchanged.
                                    String roihTemp = "0";
                                    if (jObj.has("ROIH")) {
                                        roihTemp = AppConstants.convertValuesWithoutDec(jObj.getString("ROIH"));
                                    }

                                    arrClientData.add(new ClientData(0, "", jObj.getString("TITLE"), AppConstants.convertValuesWithoutDec(jObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_CYACH_CORP")),
                                            AppConstants.convertValuesWithoutDec(strMtdGR), AppConstants.convertValuesWithoutDec(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),jObj.getString("CLIENT_CODE"),roihTemp,false));
                                    // The sums parse the raw JSON strings again, separately from
                                    // the formatted copies stored in each row, so any field that
                                    // fails to parse lands in the catch with the list partly
                                    // built.
                                    ftmLY += Double.parseDouble(jObj.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(jObj.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(jObj.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(jObj.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(jObj.getString("FTD_CY"));
                                    mtdLy += Double.parseDouble(jObj.getString("MTD_LY"));
                                    mtdCy += Double.parseDouble(jObj.getString("MTD_CYACH_CORP"));
                                    aopDiff += (Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP")));
                                    if (jObj.has("ROIH")) {
                                        roih += Double.parseDouble(jObj.getString("ROIH"));
                                    }
                                    if (i == jsonArr.length() - 1) {

                                        // Descending by ftmAOP plus ftmSOP, where the category
                                        // list uses ftmCiProj as the second term; TOTAL is
                                        // appended afterward so it stays last.
                                        Collections.sort(arrClientData, Collections.reverseOrder(new Comparator<ClientData>() {
                                            @Override
                                            public int compare(ClientData courseModel1, ClientData t1) {
                                                return Float.compare(Float.parseFloat(courseModel1.ftmAOP) + Float.parseFloat(courseModel1.ftmSOP), Float.parseFloat(t1.ftmAOP) + Float.parseFloat(t1.ftmSOP));
                                            }
                                        }));

                                        // Only one growth value is added, so mtdGr equals
                                        // calculateGrowth of the summed current and last-year MTD
                                        // values.
                                        mtdGr +=AppConstants.calculateGrowth(mtdCy, mtdLy);
                                        Log.e("mtdGr EXE", mtdGr + "");
                                        arrClientData.add(new ClientData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLy + ""), AppConstants.convertValuesWithoutDec(mtdCy + ""), AppConstants.convertValuesWithoutDec(mtdGr + ""), AppConstants.convertValuesWithoutDec(aopDiff + ""), "", AppConstants.convertValuesWithoutDec(roih + ""),false));
                                    }

                                }
                            }

                        }else{
                            Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Binds at 0 after any parsed reply; an empty data array yields an empty
                        // list with no TOTAL row.
                        setClientDataAdapter(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure replaces the list but does not rebind, and unlike the category
                // loader there is no spinner to hide.
                arrClientData = new ArrayList<>();
                Log.e("getClientData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
