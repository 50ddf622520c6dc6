/*
 * Fetches three sets of dashboard figures for the logged-in user over Retrofit and writes them
 * into the bound TextViews: season KPIs, a previous-year season comparison, and a summed
 * current-date FTD total. Each fetch is an asynchronous enqueue. Its callback checks HTTP success
 * first, then the JSON status field, and only then maps the body with Gson and touches views. All
 * three read loginInfo, so it must be set before any of them runs. getFTDSum reads isSeasonRunning
 * inside its callback, so that flag must be settled before the response arrives. Exceptions inside
 * callbacks are caught and only printed, leaving views half-updated.
 */
package com.pririno.sales.home_bl_corp;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.FTDSumBottomLevel;
import com.pririno.sales.bean.FTDSumCurrentDate;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonKPI;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends NavigationDrawer so these views live inside the drawer screen, and implements the
 * category click callback of BetaCategoryDataAdapter.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * ButterKnife fills these fields at bind time, which is why they are package-visible rather
     * than private; touching them before binding throws a NullPointerException.
     */
    @BindView(R.id.tvSeasonDataTitle)
    TextView tvSeasonDataTitle;
    @BindView(R.id.txtSeasonGrTitle)
    TextView txtSeasonGrTitle;
    @BindView(R.id.txtSeasonAchTitle)
    TextView txtSeasonAchTitle;
    @BindView(R.id.txtSeasonBal)
    TextView txtSeasonBal;
    @BindView(R.id.txtSeasonAct)
    TextView txtSeasonAct;
    @BindView(R.id.txtSeasonAch)
    TextView txtSeasonAch;
    @BindView(R.id.txtSeasonProm)
    TextView txtSeasonProm;
    @BindView(R.id.txtSeasonGr)
    TextView txtSeasonGr;
    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtPreviousYearSeason)
    TextView txtPreviousYearSeason;
    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;

    /**
     * Supplies USER_ID, USER_LEVEL and UNIT to every request; if it is null, each fetch throws
     * before enqueueing.
     */
    private Login.Data loginInfo;

    /**
     * Gates the previous-year season line in getFTDSum; at its default of false that line stays
     * hidden and the title is not rewritten.
     */
    boolean isSeasonRunning = false;

    /**
     * Replaced only by a successful season response with non-null data; failures leave the
     * previous payload in place.
     */
    SeasonKPI.Data seasonData;

    private void getSeason() {
        RestClient.get().getSeasonBL(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("getSeason", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // A 200 response is not enough: the status field must also equal
                        // status_success. A missing field throws JSONException, which the catch
                        // below swallows without hiding the season block.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            SeasonKPI pojo = new Gson().fromJson(response.body().toString(), SeasonKPI.class);
                            if (pojo.getData() != null) {

                                seasonData = pojo.getData();

                                // A null or empty PROM shows "0" instead of going through the
                                // formatter.
                                if (!TextUtils.isEmpty(pojo.getData().getPROM()))
                                    txtSeasonProm.setText(AppConstants.convertValuesWithoutDec(pojo.getData().getPROM()));
                                else
                                    txtSeasonProm.setText("0");

                                // The displayed actual is ACT plus the ROIH popup entry, e.g. ACT
                                // "1200" and ROIH "50" give 1250.0. Titles match
                                // case-insensitively, and if several entries match, the last one
                                // wins because the loop keeps overwriting.
                                double rohi = 0;

                                if (seasonData.getACT_POPUP() != null && seasonData.getACT_POPUP().size() > 0) {
                                    for (int i = 0; i < seasonData.getACT_POPUP().size(); i++) {
                                        if (seasonData.getACT_POPUP().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                                            rohi = Double.valueOf(seasonData.getACT_POPUP().get(i).getDATA());
                                        }
                                    }
                                }

                                // Double.valueOf throws NumberFormatException on non-numeric ACT,
                                // which skips every view update after this point.
                                if (!TextUtils.isEmpty(pojo.getData().getACT())) {
                                    double act = Double.valueOf(pojo.getData().getACT()) + rohi;
                                    txtSeasonAct.setText(AppConstants.convertValuesWithoutDec(act + ""));
                                } else
                                    txtSeasonAct.setText("0");

                                if (!TextUtils.isEmpty(pojo.getData().getAVG()))
                                    txtSeasonBal.setText(AppConstants.convertValuesWithoutDec(pojo.getData().getAVG()));
                                else
                                    txtSeasonBal.setText("0");

                                // Colour bands on the unrounded value: above 70 is green, 30 to 70
                                // inclusive is orange, below 30 is red. So 70 is orange and 70.1
                                // is green. The final else is reached only by NaN, because every
                                // comparison with NaN is false.
                                if (!TextUtils.isEmpty(pojo.getData().getPROJ())) {

                                    double prj_value = Double.parseDouble(pojo.getData().getPROJ());

                                    if (prj_value > 70)
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                    else if (prj_value <= 70 && prj_value >= 30) {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                    } else if (prj_value < 30) {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                    } else {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                    }

                                    // The text is the rounded form, so colour and label can
                                    // disagree near a boundary.
                                    txtSeasonAch.setText(AppConstants.roundDecimalToInt(pojo.getData().getPROJ()) + " %");
                                } else txtSeasonAch.setText(0 + " %");

                                if (!TextUtils.isEmpty(pojo.getData().getGR())) {

                                    double gr_value = Double.parseDouble(pojo.getData().getGR());

                                    // Only growth strictly above 1 is green; exactly 1, zero and
                                    // negatives are all red.
                                    if (gr_value > 1)
                                        txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                    else
                                        txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));

                                    txtSeasonGr.setText(AppConstants.roundDecimalToInt(pojo.getData().getGR()) + " %");
                                } else
                                    txtSeasonGr.setText(0 + " %");

                                // Shown only after every view is filled. Null data, a non-success
                                // status or an HTTP error hides the block, but an exception in
                                // parsing neither shows nor hides it.
                                showSeason();

                            } else {
                                hideSeason();
                            }
                        } else {
                            hideSeason();
                        }
                    } else {
                        hideSeason();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network or conversion failure hides the season block and shows a generic
                // toast.
                hideSeason();
                Log.e("getSeason ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getFTDSum() {
        // Hidden up front so the line reappears only when this response fills it.
        txtPreviousYearSeason.setVisibility(View.GONE);
        // Unlike the other two requests, this one also sends UNIT.
        RestClient.get().getFTDSumBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSum : ", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // A non-success status toasts the server's message field, while an HTTP
                        // error falls through silently.
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumBottomLevel pojo = new Gson().fromJson(response.body().toString(), FTDSumBottomLevel.class);
                            // Only the first row is read. An empty list leaves every view
                            // untouched, and a null list throws into the catch.
                            if (pojo.getData().size() > 0) {

                                // Both the date and the achievement must be present, otherwise the
                                // line shows "-".
                                if (!TextUtils.isEmpty(pojo.getData().get(0).getCURRENT_YEAR()) && !TextUtils.isEmpty(pojo.getData().get(0).getCURRENT_ACHIEVEMENT())) {

                                    // CURRENT_YEAR is parsed as a DD_MMM_YYYY date; the weekday is
                                    // added in parentheses only when getDayNameByDate returns
                                    // something.
                                    String dayFormat = SharedObjects.getDayNameByDate(pojo.getData().get(0).getCURRENT_YEAR(), AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                    if (!TextUtils.isEmpty(dayFormat))
                                        txtCurrentYear.setText(pojo.getData().get(0).getCURRENT_YEAR() + "(" + dayFormat + ") : " + AppConstants.convertValues(pojo.getData().get(0).getCURRENT_ACHIEVEMENT()));
                                    else
                                        txtCurrentYear.setText(pojo.getData().get(0).getCURRENT_YEAR() + " : " + AppConstants.convertValues(pojo.getData().get(0).getCURRENT_ACHIEVEMENT()));

                                } else txtCurrentYear.setText("-");


                                // The previous-year line is shown only while a season runs; it
                                // needs both the value and its date.
                                if (isSeasonRunning) {
                                    if (TextUtils.isEmpty(pojo.getData().get(0).getLY_SEASON()) || TextUtils.isEmpty(pojo.getData().get(0).getLY_SEASON_DATE())) {
                                        txtPreviousYearSeason.setText("-");
                                        txtPreviousYearSeason.setVisibility(View.GONE);
                                    } else {
                                        Log.e("Season", "Data");
                                        // LY_SEASON_DATE arrives in the API format and is
                                        // converted first, because getDayNameByDate is given the
                                        // DD_MMM_YYYY pattern.
                                        String formatDate = SharedObjects.convertDateFormat(pojo.getData().get(0).getLY_SEASON_DATE(),
                                                AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                        String dayFormat = SharedObjects.getDayNameByDate(formatDate, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                        if (!TextUtils.isEmpty(dayFormat))
                                            txtPreviousYearSeason.setText(formatDate + "(" + dayFormat + ") : " + AppConstants.convertValues(pojo.getData().get(0).getLY_SEASON()));
                                        else
                                            txtPreviousYearSeason.setText(formatDate + " : " + AppConstants.convertValues(pojo.getData().get(0).getLY_SEASON()));

                                        txtPreviousYearSeason.setVisibility(View.VISIBLE);

                                        /*Note this previous date not next working date*/
                                        String getBeforeDate = SharedObjects.getPrevDateByDate(pojo.getData().get(0).getLY_SEASON_DATE(), AppConstants.DateFormats.DATE_FORMAT_API);
                                        // The title's LY side uses the day before LY_SEASON_DATE,
                                        // in dash format with an "EEE" short weekday, while the CY
                                        // side uses the device's today.
                                        String currentDt2 = SharedObjects.convertDateFormat(getBeforeDate, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
                                        String day = SharedObjects.convertDateFormat(getBeforeDate, AppConstants.DateFormats.DATE_FORMAT_API, "EEE");

                                        // The title is rewritten only on this branch; otherwise it
                                        // keeps its earlier text.
                                        tvSeasonDataTitle.setText("Season Category Data-(In Lakh) (Beta)\n" + "CY - " + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY) + " (" +
                                                SharedObjects.getTodaysDate("EEE") + ") " + "LY - " + currentDt2 + " (" + day + ")");
                                    }
                                } else {
                                    // With no running season, the line is cleared and hidden even
                                    // if the response carries LY values.
                                    txtPreviousYearSeason.setText("-");
                                    txtPreviousYearSeason.setVisibility(View.GONE);
                                }

                            }

                        } else
                            Toast.makeText(HomeBLCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums FTD_CY across every returned row and shows it against today's date.
     */
    private void getFTDSumCurrentDate() {
        RestClient.get().getFTDSumCurrentDate(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSumCurrentDate", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumCurrentDate pojo = new Gson().fromJson(response.body().toString(), FTDSumCurrentDate.class);
                            if (pojo.getData().size() > 0) {
                                // Starts at 0.0, so rows that are all empty still display a
                                // converted zero.
                                double tfd_cy = 0.0;
                                for (int i = 0; i < pojo.getData().size(); i++) {
                                    // Empty values and the literal string "null" are skipped, e.g.
                                    // rows "10.5", "null" and "4" sum to 14.5. Any other
                                    // non-numeric text throws and aborts the update.
                                    if (!TextUtils.isEmpty(pojo.getData().get(i).getFTD_CY()) && !pojo.getData().get(i).getFTD_CY().equalsIgnoreCase("null"))
                                        tfd_cy += Double.parseDouble(pojo.getData().get(i).getFTD_CY());
                                }

                                // The label date always comes from the device clock, not from the
                                // response.
                                String ftd_cy = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY) + "(" + SharedObjects.getTodaysDate("EEE") + ") : " + AppConstants.convertValues(tfd_cy + "");

                                if (!TextUtils.isEmpty(ftd_cy)) {
                                    // The current-date total is written into txtPreviousYear.
                                    txtPreviousYear.setText(ftd_cy);
                                } else txtPreviousYear.setText("-");
                            } else txtPreviousYear.setText("-");
                        } else txtPreviousYear.setText("-");
                    } else txtPreviousYear.setText("-");
                } catch (Exception e) {
                    // After an exception the view keeps whatever text it had, unlike the other
                    // failure paths, which set "-".
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure here sets "-" without a toast, unlike the other two fetches.
                Log.e("getFTDSum", "Error");
                txtPreviousYear.setText("-");
            }
        });
    }

}
