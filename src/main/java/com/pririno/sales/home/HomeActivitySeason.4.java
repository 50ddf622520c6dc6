package com.pririno.sales.home;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Model;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivitySeason extends NavigationDrawer {

    @BindView(R.id.llUnitData)
    LinearLayout llUnitData;
    @BindView(R.id.rvUnitData)
    RecyclerView rvUnitData;
    UnitDataAdapter unitDataAdapter;

    @BindView(R.id.llSeasonUnitData)
    LinearLayout llSeasonUnitData;
    @BindView(R.id.rvSeasonUnitData)
    RecyclerView rvSeasonUnitData;
    UnitDataAdapter seasonUnitDataAdapter;
    ArrayList<Model> arrUnitData = new ArrayList<>();
    ArrayList<Model> arrSeasonUnitData = new ArrayList<>();
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;

    /**
     * On the first call this creates the adapter and hands it the whole list, and position is
     * ignored. On later calls it expands the row at position by inserting its child models.
     */
    private void bindUnitDataAdapter(int position) {
        if (unitDataAdapter == null) {
                // The section starts hidden whenever its adapter is first created.
                llUnitData.setVisibility(View.GONE);
            unitDataAdapter = new UnitDataAdapter(HomeActivitySeason.this, new UnitDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickLietener(int pos, Model responseModel) {
                    // The row's level chooses the next drill-down request, from 0 (vertical group)
                    // to 3 (category). A row at any other level does nothing when tapped.
                    if (responseModel.level == 0) {
                        getUnitDataByStateVerticalGrp(responseModel, pos);
                    } else if (responseModel.level == 1) {
                        getUnitDataByStateVertical(responseModel, pos);

                    } else if (responseModel.level == 2) {
                        getUnitDataBySegment(responseModel, pos);

                    } else if (responseModel.level == 3) {
                        getUnitDataByCategory(responseModel, pos);
                    }
                }

                @Override
                public void onLongPressListener(int pos, Model model) {
                    // only President and md users may open the mailer for a state
                    if (SharedObjects.isNetworkConnected(HomeActivitySeason.this)
                            && (sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("President")
                            || sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("md"))) {
                        Log.e("stateName",model.stateName);
                        getMailerInfo(model.stateName);
                    }
                }
            });

            rvUnitData.setAdapter(unitDataAdapter);
            rvUnitData.setNestedScrollingEnabled(false);

            unitDataAdapter.setData(arrUnitData);
        } else {
            Model responseModel = arrUnitData.get(position);

            // The child rows are inserted directly after their parent. For example, a parent at
            // position 2 with 3 children fills positions 3 to 5, and the rows below shift down by
            // 3.
            arrUnitData.addAll(position + 1, responseModel.models);

            // The inserted range starts at position + 1 and must match the addAll above. Otherwise
            // the adapter's row count and the list would disagree.
            unitDataAdapter.notifyItemRangeInserted(position + 1, responseModel.models.size());
            unitDataAdapter.notifyItemRangeChanged(position + responseModel.models.size(), arrUnitData.size() - (position + responseModel.models.size()));
            unitDataAdapter.notifyItemRangeChanged(position, arrUnitData.size() - position);
            // The parent is marked OPENED only after its children are in the list and the adapter
            // has been notified.
            responseModel.state = Model.STATE.OPENED;
        }
    }

    private void getSeasonUnitData() {


    RestClient.get().getSeasonUnitData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            double ftm_ly_total = 0, ftm_aop_total = 0, ftm_sop_total = 0, ftd_ly_total = 0, ftd_cy_total = 0, mtd_ly_total = 0, mtd_cy_total = 0, mtd_gr_total = 0, mtd_proj_total = 0;

            try {
                // An HTTP error hides the season section without showing a message.
                if (!response.isSuccessful()) {
                    llSeasonUnitData.setVisibility(View.GONE);
                    return;
                }
                Log.e("getSeasonUnitData",response.body().toString());
                JSONObject mObject = new JSONObject(response.body().toString());
                // Any status other than success hides the section and shows the server's message.
                // The message key must be present, otherwise the lookup throws into the catch
                // below.
                if (!(mObject.getString(AppConstants.ResponseStatus.status)).equals(AppConstants.ResponseStatus.status_success)) {
                    llSeasonUnitData.setVisibility(View.GONE);
                    Toast.makeText(HomeActivitySeason.this, mObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each successful response rebuilds the list from scratch instead of adding to the
                // earlier rows.
                arrSeasonUnitData = new ArrayList<>();
                JSONArray jsonArray = mObject.getJSONArray(AppConstants.ResponseStatus.data);
                // An empty data array returns before any binding. The section's visibility is left
                // as it is, and no total row is added.
                if (jsonArray.length() <= 0) {
                    return;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Coo users see the FTD and MTD columns with one decimal. Everyone else,
                    // including a missing login or an empty level, sees them without decimals.
                    // FTM, growth and projection columns are never shown with decimals.
                    if (loginInfo!= null && ! TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                        arrSeasonUnitData.add(new Model(0, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY"))),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),""));
                    }else {
                        arrSeasonUnitData.add(new Model(0, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),""));
                    }
                    // Totals are summed from the raw strings, not from the formatted display
                    // values, so rounding in the rows does not build up in the total. A value that
                    // is not numeric throws here and ends processing without a total row.
                    ftm_ly_total += Double.parseDouble(jsonObject.getString("FTM_LY"));
                    ftm_aop_total += Double.parseDouble(jsonObject.getString("FTM_AOP"));
                    ftm_sop_total += Double.parseDouble(jsonObject.getString("FTM_SOP"));
                    ftd_ly_total += Double.parseDouble(jsonObject.getString("FTD_LY"));
                    ftd_cy_total += Double.parseDouble(jsonObject.getString("FTD_CY"));
                    mtd_ly_total += Double.parseDouble(jsonObject.getString("MTD_LY"));
                    mtd_cy_total += Double.parseDouble(jsonObject.getString("MTD_CY"));
                    mtd_proj_total += Double.parseDouble(jsonObject.getString("MTD_PROJ"));
                    // The total row is added only once, after the last data row has been summed.
                    // Binding therefore happens only after the whole list, including the total, is
                    // built.
                    if (i == jsonArray.length() - 1) {
                        // growth of the total row is computed from the summed values
                        mtd_gr_total += AppConstants.calculateGrowth(mtd_cy_total, mtd_ly_total);
                        // This uses the same decimal rule as the data rows, so the total row lines
                        // up with them.
                        if (loginInfo!= null && ! TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                            arrSeasonUnitData.add(new Model(0, AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftm_ly_total + ""), AppConstants.convertValuesWithoutDec(ftm_aop_total + ""), AppConstants.convertValuesWithoutDec(ftm_sop_total + ""),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftd_ly_total + "") : AppConstants.convertValuesWithoutDec(ftd_ly_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftd_cy_total + "") : AppConstants.convertValuesWithoutDec(ftd_cy_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtd_ly_total + "") : AppConstants.convertValuesWithoutDec(mtd_ly_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtd_cy_total + "") : AppConstants.convertValuesWithoutDec(mtd_cy_total + "")),
                                    AppConstants.convertValuesWithoutDec(mtd_gr_total + ""), AppConstants.convertValuesWithoutDec(mtd_proj_total + ""),""));

                        }else{
                            arrSeasonUnitData.add(new Model(0, AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftm_ly_total + ""), AppConstants.convertValuesWithoutDec(ftm_aop_total + ""), AppConstants.convertValuesWithoutDec(ftm_sop_total + ""),
                                    AppConstants.convertValuesWithoutDec(ftd_ly_total + ""),
                                    AppConstants.convertValuesWithoutDec(ftd_cy_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_ly_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_cy_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_gr_total + ""), AppConstants.convertValuesWithoutDec(mtd_proj_total + ""),""));

                        }
                        bindSeasonUnitDataAdapter(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            Log.e("getSeasonUnitDataError", "" + t.getMessage());
            Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            llSeasonUnitData.setVisibility(View.GONE);
        }
    });

    }

    /**
     * On the first call this creates the adapter and hands it the whole list, and position is
     * ignored. On later calls it expands the row at position by inserting its child models.
     */
    private void bindSeasonUnitDataAdapter(int position) {
        if (seasonUnitDataAdapter == null) {
            // The section starts hidden whenever its adapter is first created.
            llSeasonUnitData.setVisibility(View.GONE);
             seasonUnitDataAdapter = new UnitDataAdapter(HomeActivitySeason.this, new UnitDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickLietener(int pos, Model responseModel) {
                    // Tap dispatch by level mirrors the unit list but calls the season requests.
                    // Levels outside 0 to 3 are ignored.
                    if (responseModel.level == 0) {
                        getSeasonUnitDataByStateVerticalGrp(responseModel, pos);
                    } else if (responseModel.level == 1) {
                        getSeasonUnitDataByStateVertical(responseModel, pos);

                    } else if (responseModel.level == 2) {
                        getSeasonUnitDataBySegment(responseModel, pos);

                    } else if (responseModel.level == 3) {
                        getSeasonUnitDataByCategory(responseModel, pos);
                    }
                }

                @Override
                public void onLongPressListener(int pos, Model model) {

                }
            });

            rvSeasonUnitData.setAdapter(seasonUnitDataAdapter);
            rvSeasonUnitData.setNestedScrollingEnabled(false);

            seasonUnitDataAdapter.setData(arrSeasonUnitData);
        } else {
            Model responseModel = arrSeasonUnitData.get(position);

            // Same insertion rule as the unit list: the children go right after the parent row at
            // position + 1.
            arrSeasonUnitData.addAll(position + 1, responseModel.models);

            // Notify the same range that addAll inserted, so the adapter stays in step with
            // arrSeasonUnitData.
            seasonUnitDataAdapter.notifyItemRangeInserted(position + 1, responseModel.models.size());
            seasonUnitDataAdapter.notifyItemRangeChanged(position + responseModel.models.size(), arrSeasonUnitData.size() - (position + responseModel.models.size()));
            seasonUnitDataAdapter.notifyItemRangeChanged(position, arrSeasonUnitData.size() - position);
            responseModel.state = Model.STATE.OPENED;
        }
    }

}
