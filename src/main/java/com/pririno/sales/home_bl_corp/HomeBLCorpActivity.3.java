/*
 * Corporate home screen that loads sales summaries from a REST backend and shows them in
 * collapsible sections. fetchData hides every section, resets the chevrons, checks the network and
 * then starts several Retrofit calls. checkSeasonRunning chains the season requests only when the
 * server reports success, and it runs getFTDSum afterwards. Callbacks write into shared fields
 * such as arrSeasonCategoryData and isSeasonRunning. A user level of "EXE" picks the client-scoped
 * calls; other levels fetch team-wide data. The profile photo is cached as base64 in SharedObjects
 * preferences and drawn by setUserProfile.
 */
package com.pririno.sales.home_bl_corp;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.IntroImage;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonCategoryData;
import com.pririno.sales.bean.UserProfilePic;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.RestClientPhotoApi;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    @BindView(R.id.llSeasonData)
    LinearLayout llSeasonData;
    @BindView(R.id.llClientData)
    LinearLayout llClientData;
    @BindView(R.id.llBetaCategoryData)
    LinearLayout llBetaCategoryData;
    @BindView(R.id.pbSeasonData)
    ProgressBar pbSeasonData;
    @BindView(R.id.imgDropDownSeasonData)
    ImageView imgDropDownSeasonData;
    @BindView(R.id.imgDropDownClientData)
    ImageView imgDropDownClientData;
    @BindView(R.id.imgDropDownBetaCategoryData)
    ImageView imgDropDownBetaCategoryData;

    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;

    CircularImageView imgUser;

    /**
     * fetchData sets these adapters to null so the next load builds them again instead of reusing
     * old rows.
     */
    SeasonCategoryDataAdapter seasonCategoryDataAdapter;
    ClientDataAdapter clientDataAdapter;
    BetaCategoryDataAdapter betaCategoryDataAdapter;

    /**
     * Replaced with a new list on every team response and on failure; it holds table_1 rows, then
     * table_2 rows, then one Total row.
     */
    ArrayList<SeasonCategoryData> arrSeasonCategoryData = new ArrayList<>();

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;

    @BindView(R.id.imgDropDownTeamData)
    ImageView imgDropDownTeamData;
    @BindView(R.id.imgDropDownSeasonTeamData)
    ImageView imgDropDownSeasonTeamData;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;
    @BindView(R.id.ivDataAnalysis)
    ImageView ivDataAnalysis;
    @BindView(R.id.llSeasonDataTitle)
    RelativeLayout llSeasonDataTitle;

    /**
     * Written only by the checkSeasonRunning callbacks; it is reset to false each time a check
     * starts, so it reads true only after a success status has come back.
     */
    boolean isSeasonRunning = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.VISIBLE);
        }

        llVideoView.setVisibility(View.GONE);

        // Saves today's date as "EntryTime", formatted like the API's dates, and overwrites it
        // each time the activity starts.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));

    }

    /**
     * Hides every section and drops its adapter before reloading, so no data from an earlier load
     * shows while requests are pending. All chevrons go back to the collapsed down arrow.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            seasonCategoryDataAdapter = null;
            llSeasonData.setVisibility(View.GONE);
            llSeasonDataTitle.setVisibility(View.GONE);
            clientDataAdapter = null;
            llClientData.setVisibility(View.GONE);
            betaCategoryDataAdapter = null;
            llBetaCategoryData.setVisibility(View.GONE);

            imgDropDownSeasonData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownBetaCategoryData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownTeamData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownSeasonTeamData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownClientData.setImageResource(R.drawable.ic_chevron_down);
            // This view gets the chevron as its background, not its image source, unlike the other
            // toggles.
            imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
            ivDataAnalysis.setImageResource(R.drawable.ic_chevron_down);

            checkSeasonRunning();


            getBusiness();
            getFTDSumCurrentDate();


            // loginInfo and its user level must be non-null here. The comparison ignores case, so
            // "exe" also takes the client path.
            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE"))
                getClientData();
            else
                getTeamDataForClientData();
        } else {
            // Offline, only an alert is shown and no request is sent, so the sections stay hidden.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }
    /**
     * A success status sets the flag, loads the season and loads category data for the user's
     * level. Any other status, or a non-2xx response, leaves it false. getFTDSum follows in every
     * outcome except one: if parsing throws (no body, no status key), the catch skips it.
     */
    private void checkSeasonRunning() {
        isSeasonRunning = false;

        RestClient.get().checkSeasonRunning(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("checkSeasonRunning", response.body().toString());
                        JSONObject jo = new JSONObject(response.body().toString());

                        if (jo.getString(AppConstants.ResponseStatus.status).equalsIgnoreCase(AppConstants.ResponseStatus.status_success)) {
                            isSeasonRunning = true;
                            getSeason();
                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE"))
                                getSeasonCategoryClientData();
                            else
                                getTeamDataForSeasonCategory();
                        } else {
                            isSeasonRunning = false;
                        }

                    } else {
                        isSeasonRunning = false;
                    }
                    getFTDSum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                isSeasonRunning = false;
                getFTDSum();
                Log.e("checkSeasonRunning ", "Error");
            }
        });
        Log.e("isSeasonRunning", "" + isSeasonRunning);
    }

    /**
     * Decodes the cached base64 string with AppUtils.base64ToBitmap. A missing or empty preference
     * leaves the current image as it is.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img")))
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
    }

    /**
     * Sends a request only when a user id is known. The preview opens only when the status equals
     * success exactly (case-sensitive here), show_img is exactly "1" and img_path is non-empty;
     * failures are ignored.
     */
    private void getImageForMainScreen() {
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_ID()))
            RestClient.get().getImageForMainScreenCorp(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("getImageForMainScreen", response.body().toString());
                            JSONObject jo = new JSONObject(response.body().toString());

                            if (jo.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                IntroImage introImage = new Gson().fromJson(response.body().toString(), IntroImage.class);

                                if (introImage.getData() != null && !TextUtils.isEmpty(introImage.getData().getShow_img()) && introImage.getData().getShow_img().equals("1")
                                        && !TextUtils.isEmpty(introImage.getData().getImg_path())) {
                                    showIntroImagePreview(introImage.getData().getImg_path());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {

                }
            });
    }

    /**
     * Sends the user id and the current year, formatted with the YYYY pattern.
     */
    private void getEmployeeLeave() {
        RestClient.get().getEmployeeLeave(loginInfo.getUSER_ID(), SharedObjects.getTodaysDate(AppConstants.DateFormats.YYYY)).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    response.isSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the separate photo client. On success it caches the image under "user_img" and redraws
     * at once, so later setUserProfile calls show it without the network.
     */
    private void getUserProfile() {
        RestClientPhotoApi.get().getUserPhoto(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUserProfile : ", response.body().toString());

                        JSONObject jo = new JSONObject(response.body().toString());

                        if (jo.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserProfilePic user = new Gson().fromJson(response.body().toString(), UserProfilePic.class);

                            if (user.getEMPLOYEE() != null && !TextUtils.isEmpty(user.getEMPLOYEE().getImageData())) {
                                sharedObjects.setPreference("user_img", user.getEMPLOYEE().getImageData());
                                setUserProfile();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * The progress bar stays visible until either callback runs. The payload's data object may
     * hold two arrays, table_1 and table_2, and either may be absent or not an array.
     */
    private void getTeamDataForSeasonCategory() {
        pbSeasonData.setVisibility(View.VISIBLE);

        RestClient.get().getTeamDataForSeasonCategoryCorp(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbSeasonData.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {

                        Log.e("TeamData SeasonCat", response.body().toString());

                        JSONObject jo = new JSONObject(response.body().toString());
                        // The list is cleared before the status check, so a non-success status
                        // still ends with an empty list passed to the adapter.
                        arrSeasonCategoryData = new ArrayList<>();
                        if (jo.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            if (jo.has(AppConstants.ResponseStatus.data) && (jo.get(AppConstants.ResponseStatus.data) instanceof JSONObject)) {
                                JSONObject data = jo.getJSONObject(AppConstants.ResponseStatus.data);
                                JSONArray table1 = null, table2 = null;
                                if (data.has("table_1") && (data.get("table_1") instanceof JSONArray))
                                    table1 = data.getJSONArray("table_1");
                                if (data.has("table_2") && (data.get("table_2") instanceof JSONArray))
                                    table2 = data.getJSONArray("table_2");


                                // Every table_1 row counts toward these sums. Values go through
                                // Double.parseDouble, so a non-numeric field throws, and the outer
                                // catch ends the handler before the adapter is set.
                                double sumFTMLY = 0, sumFTMAOP = 0, sumFTMSOP = 0, sumFTDLY = 0, sumFTDCY = 0, sumMTDLY = 0, sumMTDCY = 0;
                                double t1AopMinusCy = 0, t2AopMinusCy = 0, roihSum = 0;
                                if (table1 != null && table1.length() > 0) {
                                    arrSeasonCategoryData.addAll(parseSeasonCategoryData(table1, false));

                                    for (int i = 0; i < table1.length(); i++) {

                                        JSONObject jobj = table1.getJSONObject(i);

                                        // Per row, target minus achievement; for example, FTM_AOP
                                        // "500" and MTD_CYACH_CORP "320" add 180 to t1AopMinusCy.
                                        double aopMinusCy = Double.parseDouble(jobj.getString("FTM_AOP")) - Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                        sumFTMLY += Double.parseDouble(jobj.getString("FTM_LY"));
                                        sumFTMAOP += Double.parseDouble(jobj.getString("FTM_AOP"));
                                        sumFTMSOP += Double.parseDouble(jobj.getString("FTM_SOP"));
                                        sumFTDLY += Double.parseDouble(jobj.getString("FTD_LY"));
                                        sumFTDCY += Double.parseDouble(jobj.getString("FTD_CY"));
                                        sumMTDLY += Double.parseDouble(jobj.getString("MTD_LY"));
                                        sumMTDCY += Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));
                                        t1AopMinusCy += aopMinusCy;

                                        // ROIH is optional per row; rows from both tables add to
                                        // the same roihSum.
                                        if (jobj.has("ROIH")) {
                                            roihSum += Double.parseDouble(jobj.getString("ROIH"));
                                        }
                                    }
                                }

                                double totalFTMLY = 0, totalFTMAOP = 0, totalFTMSOP = 0, totalFTDLY = 0, totalFTDCY = 0, totalMTDLY = 0, totalMTDCY = 0;
                                if (table2 != null && table2.length() > 0) {
                                    JSONObject jobj;
                                    // table2 rows go into the list through the same parser but
                                    // with the flag true, and every row is added whether or not it
                                    // counts toward the totals below.
                                    arrSeasonCategoryData.addAll(parseSeasonCategoryData(table2, true));

                                    for (int i = 0; i < table2.length(); i++) {

                                        jobj = table2.getJSONObject(i);

                                        double aop = 0, sop = 0, cyach = 0;
                                        // An empty value or the literal text "null" counts as 0
                                        // for the filter; for example, AOP "null", SOP "0" and
                                        // achievement "" give 0, 0, 0, so the row is left out of
                                        // the totals.
                                        if (!TextUtils.isEmpty(jobj.getString("FTM_AOP")) && !jobj.getString("FTM_AOP").equalsIgnoreCase("null"))
                                            aop = Double.parseDouble(jobj.getString("FTM_AOP"));
                                        if (!TextUtils.isEmpty(jobj.getString("FTM_SOP")) && !jobj.getString("FTM_SOP").equalsIgnoreCase("null"))
                                            sop = Double.parseDouble(jobj.getString("FTM_SOP"));
                                        if (!TextUtils.isEmpty(jobj.getString("MTD_CYACH_CORP")) && !jobj.getString("MTD_CYACH_CORP").equalsIgnoreCase("null"))
                                            cyach = Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                        // only rows with a positive AOP, SOP or achievement count towards the total
                                        if (aop > 0 || sop > 0 || cyach > 0) {
                                            // The fields are parsed again here without that guard,
                                            // so every field of a counted row must be numeric; a
                                            // row with achievement 50 but AOP "null" throws and
                                            // stops the handler.
                                            double aopMinusCy = Double.parseDouble(jobj.getString("FTM_AOP")) - Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                            totalFTMLY += Double.parseDouble(jobj.getString("FTM_LY"));
                                            totalFTMAOP += Double.parseDouble(jobj.getString("FTM_AOP"));
                                            totalFTMSOP += Double.parseDouble(jobj.getString("FTM_SOP"));
                                            totalFTDLY += Double.parseDouble(jobj.getString("FTD_LY"));
                                            totalFTDCY += Double.parseDouble(jobj.getString("FTD_CY"));
                                            totalMTDLY += Double.parseDouble(jobj.getString("MTD_LY"));
                                            totalMTDCY += Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                            t2AopMinusCy += aopMinusCy;

                                            if (jobj.has("ROIH")) {
                                                roihSum += Double.parseDouble(jobj.getString("ROIH"));
                                            }
                                        }
                                    }
                                }


                                // The Total row is built only when at least one table had rows;
                                // each total adds the table_1 sum to the filtered table_2 sum, for
                                // example MTD 300 + 200 = 500.
                                if ((table1 != null && table1.length() > 0) || (table2 != null && table2.length() > 0)) {
                                    totalFTMLY = sumFTMLY + totalFTMLY;
                                    totalFTMAOP = sumFTMAOP + totalFTMAOP;
                                    totalFTMSOP = sumFTMSOP + totalFTMSOP;
                                    totalFTDLY = sumFTDLY + totalFTDLY;
                                    totalMTDLY = sumMTDLY + totalMTDLY;
                                    totalMTDCY = sumMTDCY + totalMTDCY;
                                    totalFTDCY = sumFTDCY + totalFTDCY;

                                    double mtdGRate = 0.0;
                                    Log.e("mtdLY", totalMTDLY + " - " + totalMTDCY);
                                    // Growth comes from the combined current-year and last-year
                                    // MTD totals. Since mtdGRate starts at 0, it just holds this
                                    // int as a double.
                                    int growthValue = AppConstants.calculateGrowth(totalMTDCY, totalMTDLY);
                                    mtdGRate += growthValue;
                                    Log.e("mtdGr", "" + mtdGRate);

                                    // Built from the combined totals, formatted without decimals,
                                    // with AppConstants.TOTAL as its name; the
                                    // AOP-minus-achievement cell sums both tables' differences.
                                    arrSeasonCategoryData.add(new SeasonCategoryData(
                                            0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec("" + totalFTMLY), AppConstants.convertValuesWithoutDec("" + totalFTMAOP),
                                            AppConstants.convertValuesWithoutDec("" + totalFTMSOP),
                                            AppConstants.convertValuesWithoutDec("" + totalFTDLY), AppConstants.convertValuesWithoutDec("" + totalFTDCY), AppConstants.convertValuesWithoutDec("" + totalMTDLY), AppConstants.convertValuesWithoutDec("" + totalMTDCY),
                                            AppConstants.convertValuesWithoutDec(mtdGRate + ""), AppConstants.convertValuesWithoutDec("" + (t1AopMinusCy + t2AopMinusCy)),
                                            "", AppConstants.convertValuesWithoutDec("" + roihSum), false));

                                }

                            }
                        } else {
                            // A non-success status shows the server's message; the list stays
                            // empty.
                            Toast.makeText(HomeBLCorpActivity.this, jo.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Runs for every 2xx response that parsed, including an empty list. It is
                        // never reached on a non-2xx response or when parsing throws.
                        setSeasonCategoryDataAdapter(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, the progress bar is hidden and the list is cleared before
                // the generic error toast is shown.
                pbSeasonData.setVisibility(View.GONE);
                arrSeasonCategoryData = new ArrayList<>();

                Log.e("TeamData SeasonCat", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }


}
