package com.pririno.sales.home;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.IntroImage;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Model;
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

public class HomeActivitySeason extends NavigationDrawer {

    private Login.Data loginInfo;
    private SharedObjects sharedObjects;

    CircularImageView imgUser;

    ArrayList<Model> arrUnitData = new ArrayList<>();
    UnitDataAdapter unitDataAdapter;
    UnitDataAdapter seasonUnitDataAdapter;

    @BindView(R.id.llUnitData)
    LinearLayout llUnitData;
    @BindView(R.id.llSeasonUnitData)
    LinearLayout llSeasonUnitData;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;
    @BindView(R.id.imgDropDownUnitData)
    ImageView imgDropDownUnitData;
    @BindView(R.id.imgDropDownSeasonUnitData)
    ImageView imgDropDownSeasonUnitData;

    private void launchUpdateDialog(String onlineVersion) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivitySeason.this);
            // The dialog cannot be cancelled and has only a positive button, so it stays open
            // until the user opens the store page for this package.
            builder.setMessage("Update " + (onlineVersion)
                    + " is available to download. Downloading the latest update you will get the latest features, improvements and bug fixes of " + getString(R.string.app_name));
            builder.setCancelable(false);
            builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The store link is built from getPackageName(), so it always points at the
                    // installed app's own listing.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(browserIntent);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        // All requests are sent only when a network is connected; otherwise a single alert is
        // shown and the current views are left untouched.
        if (SharedObjects.isNetworkConnected(HomeActivitySeason.this)) {
            getBusiness();
            getFTDSum();
            getUnitData();
            getUserProfile();
            getEmployeeLeave();

            // Corporate users get the current-date FTD sum, and all other users get the season
            // unit data instead. This uses the same AppConstants.isCorporate flag that getUnitData
            // reads to pick its row format.
            if (AppConstants.isCorporate)
                getFTDSumCurrentDate();  // for corporate
            else
                getSeasonUnitData();   // for non-corporate users

            // The adapters are cleared and both sections collapsed on every refresh, so the lists
            // are rebuilt from the new responses and the chevrons go back to the closed state.
            unitDataAdapter = null;
            seasonUnitDataAdapter = null;
            llUnitData.setVisibility(View.GONE);
            llSeasonUnitData.setVisibility(View.GONE);
            imgDropDownUnitData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownSeasonUnitData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(HomeActivitySeason.this, R.drawable.ic_chevron_down));
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeActivitySeason.this);
        }
    }

    // for setting user profile
    public void setUserProfile() {
        // The photo is taken from the preference cache, so one saved earlier can be shown before
        // getUserProfile returns a new one.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img")))
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
    }

    // shows the intro image when the server asks for it
    private void getImageForMainScreen() {
        // The request is skipped when there is no login or the user id is empty. The other
        // requests in this class read loginInfo without this check.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            RestClient.get().getImageForMainScreen(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("getImageForMainScreen", response.body().toString());
                            JSONObject objRoot = new JSONObject(response.body().toString());
                            if (objRoot.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                IntroImage introImage = new Gson().fromJson(response.body().toString(), IntroImage.class);
                                if (introImage.getData() != null) {
                                    // The intro image is shown only when show_img is exactly "1"
                                    // and an image path is present; any other value leaves the
                                    // screen as it is.
                                    if (!TextUtils.isEmpty(introImage.getData().getShow_img()) && introImage.getData().getShow_img().equals("1") && !TextUtils.isEmpty(introImage.getData().getImg_path())) {
                                        showIntroImagePreview(introImage.getData().getImg_path());
                                    }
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
    }

    // requests the employee leave for the current year; the result is not used here
    private void getEmployeeLeave() {
        RestClient.get().getEmployeeLeave(loginInfo.getUSER_ID(), SharedObjects.getTodaysDate(AppConstants.DateFormats.YYYY)).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The result of isSuccessful is thrown away, so this call has no effect on the
                    // screen.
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

    // for setting user profile
    private void getUserProfile() {
        RestClientPhotoApi.get().getUserPhoto(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUserProfile", response.body().toString());
                        JSONObject objRoot = new JSONObject(response.body().toString());
                        if (objRoot.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserProfilePic profilePic = new Gson().fromJson(response.body().toString(), UserProfilePic.class);
                            if (profilePic.getEMPLOYEE() != null) {
                                if (!TextUtils.isEmpty(profilePic.getEMPLOYEE().getImageData())) {
                                    // The image data is saved to preferences before the view is
                                    // updated, so setUserProfile reads the value just received.
                                    sharedObjects.setPreference("user_img", profilePic.getEMPLOYEE().getImageData());
                                    setUserProfile();
                                }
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


    private void getUnitData() {
        RestClient.get().getUnitData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUnitData : ", response.body().toString());
                        JSONObject root_obj = new JSONObject(response.body().toString());
                        if (root_obj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The list is replaced on every successful response, so calling
                            // fetchData again never appends duplicate rows to the old ones.
                            arrUnitData = new ArrayList<>();
                            JSONArray jsonArray = root_obj.getJSONArray(AppConstants.ResponseStatus.data);

                            // When the data array is empty, no rows and no TOTAL row are made, and
                            // bindUnitDataAdapter is not called, so whatever the section already
                            // showed stays as it was.
                            if (jsonArray.length() > 0) {

                                double valueFtmLy = 0, valueFtmAopSum = 0, valueFtmSop = 0, valueFtdLy = 0, valueFtdCy = 0,
                                        valueMtdLy = 0, valueMtdCy = 0, valueMtdProj = 0;

                                double valueSumMtdGr = 0;
                                double valueSumRoih = 0;

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    if (AppConstants.isCorporate) {
                                        // The corporate gap is the achieved corporate MTD minus
                                        // FTM_SOP, worked out here because the corporate rows
                                        // carry no MTD_PROJ value. For example, MTD_CYACH_CORP
                                        // "150" and FTM_SOP "200" give -50.0, which is shown on
                                        // the row and added to valueMtdProj for the TOTAL row.
                                        double gapValue = Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"))
                                                - Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        // The ROIH column shows "0" when the row has no ROIH key,
                                        // and that row then adds nothing to valueSumRoih.
                                        String roih = "0";
                                        if (jsonObject.has("ROIH"))
                                            roih = AppConstants.convertValuesWithoutDec(jsonObject.getString("ROIH"));

                                        arrUnitData.add(new Model(
                                                0,
                                                jsonObject.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gapValue)),
                                                roih
                                        ));


                                        // The totals are summed from the raw strings and not from
                                        // the formatted values above, so rounding in
                                        // convertValuesWithoutDec never builds up in the TOTAL
                                        // row. A value that cannot be parsed throws
                                        // NumberFormatException, which ends the whole callback in
                                        // the catch, so no adapter is bound.
                                        valueFtmLy = valueFtmLy + Double.parseDouble(jsonObject.getString("FTM_LY"));
                                        valueFtmAopSum = valueFtmAopSum + Double.parseDouble(jsonObject.getString("FTM_AOP"));
                                        valueFtmSop = valueFtmSop + Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        valueFtdLy = valueFtdLy + Double.parseDouble(jsonObject.getString("FTD_LY"));
                                        valueFtdCy = valueFtdCy + Double.parseDouble(jsonObject.getString("FTD_CY"));

                                        valueMtdLy = valueMtdLy + Double.parseDouble(jsonObject.getString("MTD_LY"));
                                        valueMtdCy = valueMtdCy + Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                        valueMtdProj = valueMtdProj + gapValue;

                                        if (jsonObject.has("ROIH"))
                                            valueSumRoih = valueSumRoih + Double.parseDouble(jsonObject.getString("ROIH"));

                                        // Growth of the totals, taken on the last row
                                        if (i == jsonArray.length() - 1) {
                                            int sumCorpPer = AppConstants.calculateGrowth(valueMtdCy, valueMtdLy);
                                            valueSumMtdGr = valueSumMtdGr + (double) sumCorpPer;
                                        }
                                    } else {
                                        // Rows are formatted with no decimals when there is no
                                        // login or no user level. This check comes before the
                                        // equalsIgnoreCase calls below, which would otherwise run
                                        // on a null level.
                                        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.add(new Model(
                                                    0,
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),
                                                    ""
                                            ));
                                        } else {
                                            arrUnitData.add(new Model(
                                                    0,
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),
                                                    ""
                                            ));
                                        }

                                        valueFtmLy = valueFtmLy + Double.parseDouble(jsonObject.getString("FTM_LY"));
                                        valueFtmAopSum = valueFtmAopSum + Double.parseDouble(jsonObject.getString("FTM_AOP"));
                                        valueFtmSop = valueFtmSop + Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        valueFtdLy = valueFtdLy + Double.parseDouble(jsonObject.getString("FTD_LY"));
                                        valueFtdCy = valueFtdCy + Double.parseDouble(jsonObject.getString("FTD_CY"));

                                        valueMtdLy = valueMtdLy + Double.parseDouble(jsonObject.getString("MTD_LY"));
                                        valueMtdCy = valueMtdCy + Double.parseDouble(jsonObject.getString("MTD_CY"));
                                        valueMtdProj = valueMtdProj + Double.parseDouble(jsonObject.getString("MTD_PROJ"));

                                        // Growth of the totals, taken on the last row
                                        if (i == jsonArray.length() - 1) {
                                            int sumPer = AppConstants.calculateGrowth(valueMtdCy, valueMtdLy);
                                            valueSumMtdGr = valueSumMtdGr + (double) sumPer;
                                        }
                                    }
                                }

                                // The TOTAL row is built last, after the loop, so it always sits
                                // at the end of arrUnitData. It follows the same corporate,
                                // no-level and "Coo" branches as the rows, so its formatting
                                // matches the rows above it.
                                if (AppConstants.isCorporate) {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            AppConstants.convertValuesWithoutDec("" + valueSumRoih)
                                    ));
                                } else if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            ""
                                    ));
                                } else {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueFtdLy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueFtdCy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueMtdLy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueMtdCy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            ""
                                    ));
                                }
                                // Binding happens only after the TOTAL row has been added, so the
                                // adapter always receives the full list including the totals.
                                bindUnitDataAdapter(0);
                            }
                        } else {
                            // A non-success status hides the section and shows the server's
                            // message text, which getString reads from the response.
                            llUnitData.setVisibility(View.GONE);
                            Toast.makeText(HomeActivitySeason.this, root_obj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        llUnitData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // t.getMessage() can be null, so it is joined to "" to make sure Log gets a
                // string.
                Log.e("getUnitDataError", "" + t.getMessage());
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                llUnitData.setVisibility(View.GONE);
            }
        });
    }

}
