/*
 * Fetches the signed-in user's business KPI figures from the server and writes them into a fixed
 * grid of TextViews: a promise line, a month block, a "law of averages" block, up to four quarter
 * blocks and a year block. getBusiness first calls the quarter hide methods and shows a progress
 * dialog. It then sends one asynchronous request built from the stored login data. On a successful
 * status, the callback parses the JSON body twice: once into an org.json object to check the
 * status, once with Gson into BusinessKPI. Each block is filled from its own nested object, with
 * "0" placeholders for empty fields. Achievement and growth figures also colour their title views.
 * Finally the quarter show and hide calls are resolved based on which quarter objects are null.
 */
package com.pririno.sales.home_bl_corp;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A navigation-drawer screen that also acts as a category click listener for
 * BetaCategoryDataAdapter. Its only shown behaviour is loading and rendering the KPI dashboard in
 * getBusiness; every view it writes to must already be bound when the network callback runs.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {
    /**
     * Holds the Data object from the most recent successful response that had a non-null data
     * section. It is replaced on each such response and left untouched when the request fails, the
     * status is not success, or data is null.
     */
    BusinessKPI.Data businessData;
    /**
     * Must be non-null before getBusiness runs, because its user id, user level and unit getters
     * are called directly to build the request.
     */
    private Login.Data loginInfo;
    /**
     * ButterKnife injects these fields from the layout by id. The txtFTM views show the
     * FOR_THE_MONTH object's fields. The plain views get values, and the Title views only get a
     * background colour chosen from the achievement or growth number.
     */
    @BindView(R.id.txtFTMAch)
    TextView txtFTMAch;
    @BindView(R.id.txtFTMAchTitle)
    TextView txtFTMAchTitle;
    @BindView(R.id.txtFTMAct)
    TextView txtFTMAct;
    @BindView(R.id.txtFTMBal)
    TextView txtFTMBal;
    @BindView(R.id.txtFTMGr)
    TextView txtFTMGr;
    @BindView(R.id.txtFTMGrTitle)
    TextView txtFTMGrTitle;
    @BindView(R.id.txtFTMProm)
    TextView txtFTMProm;
    /**
     * Quarter views follow the same Prom, Act, Bal, Ach, Gr layout as the month views, one set per
     * quarter object FOR_THE_QTY_1 to FOR_THE_QTY_4. Each quarter's Title views are coloured by
     * that quarter's own numbers.
     */
    @BindView(R.id.txtFTQ1Ach)
    TextView txtFTQ1Ach;
    @BindView(R.id.txtFTQ1AchTitle)
    TextView txtFTQ1AchTitle;
    @BindView(R.id.txtFTQ1Act)
    TextView txtFTQ1Act;
    @BindView(R.id.txtFTQ1Bal)
    TextView txtFTQ1Bal;
    @BindView(R.id.txtFTQ1Gr)
    TextView txtFTQ1Gr;
    @BindView(R.id.txtFTQ1GrTitle)
    TextView txtFTQ1GrTitle;
    @BindView(R.id.txtFTQ1Prom)
    TextView txtFTQ1Prom;
    @BindView(R.id.txtFTQ2Ach)
    TextView txtFTQ2Ach;
    @BindView(R.id.txtFTQ2AchTitle)
    TextView txtFTQ2AchTitle;
    @BindView(R.id.txtFTQ2Act)
    TextView txtFTQ2Act;
    @BindView(R.id.txtFTQ2Bal)
    TextView txtFTQ2Bal;
    @BindView(R.id.txtFTQ2Gr)
    TextView txtFTQ2Gr;
    @BindView(R.id.txtFTQ2GrTitle)
    TextView txtFTQ2GrTitle;
    @BindView(R.id.txtFTQ2Prom)
    TextView txtFTQ2Prom;
    @BindView(R.id.txtFTQ3Ach)
    TextView txtFTQ3Ach;
    @BindView(R.id.txtFTQ3AchTitle)
    TextView txtFTQ3AchTitle;
    @BindView(R.id.txtFTQ3Act)
    TextView txtFTQ3Act;
    @BindView(R.id.txtFTQ3Bal)
    TextView txtFTQ3Bal;
    @BindView(R.id.txtFTQ3Gr)
    TextView txtFTQ3Gr;
    @BindView(R.id.txtFTQ3GrTitle)
    TextView txtFTQ3GrTitle;
    @BindView(R.id.txtFTQ3Prom)
    TextView txtFTQ3Prom;
    @BindView(R.id.txtFTQ4Ach)
    TextView txtFTQ4Ach;
    @BindView(R.id.txtFTQ4AchTitle)
    TextView txtFTQ4AchTitle;
    @BindView(R.id.txtFTQ4Act)
    TextView txtFTQ4Act;
    @BindView(R.id.txtFTQ4Bal)
    TextView txtFTQ4Bal;
    @BindView(R.id.txtFTQ4Gr)
    TextView txtFTQ4Gr;
    @BindView(R.id.txtFTQ4GrTitle)
    TextView txtFTQ4GrTitle;
    @BindView(R.id.txtFTQ4Prom)
    TextView txtFTQ4Prom;
    /**
     * Year views mirror the month and quarter layout and are filled only from the FOR_THE_YEAR
     * object.
     */
    @BindView(R.id.txtFTYAch)
    TextView txtFTYAch;
    @BindView(R.id.txtFTYAchTitle)
    TextView txtFTYAchTitle;
    @BindView(R.id.txtFTYAct)
    TextView txtFTYAct;
    @BindView(R.id.txtFTYBal)
    TextView txtFTYBal;
    @BindView(R.id.txtFTYGr)
    TextView txtFTYGr;
    @BindView(R.id.txtFTYGrTitle)
    TextView txtFTYGrTitle;
    @BindView(R.id.txtFTYProm)
    TextView txtFTYProm;
    /**
     * The law-of-averages views have no balance or achievement fields. Instead they carry average,
     * projection and gap, and only the gap has a coloured title view.
     */
    @BindView(R.id.txtLOAAct)
    TextView txtLOAAct;
    @BindView(R.id.txtLOAAvg)
    TextView txtLOAAvg;
    @BindView(R.id.txtLOAGap)
    TextView txtLOAGap;
    @BindView(R.id.txtLOAGapTitle)
    TextView txtLOAGapTitle;
    @BindView(R.id.txtLOAProj)
    TextView txtLOAProj;
    @BindView(R.id.txtLOAProm)
    TextView txtLOAProm;
    /**
     * Shows the top-level promise value, prefixed with a dash and space.
     */
    @BindView(R.id.txtPromise)
    TextView txtPromise;

    /**
     * Loads KPIs for the current login and fills every dashboard view from the response. It
     * returns immediately, because the work happens in the Retrofit callback. Calling it again
     * issues a new request and overwrites the views with whatever arrives last.
     */
    private void getBusiness() {
        // All four quarter hide calls run before the request, so the quarter visibility starts
        // from the same state on every load. Only the calls near the end of onResponse decide what
        // is finally shown.
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();
        // The dialog is dismissed in both onResponse and onFailure, so each path that ends the
        // request closes it.
        showProgressDialog();
        // The three login values are passed in this order as the request arguments. Retrofit's
        // enqueue runs the call in the background and, on Android, delivers the callback on the
        // main thread, which is what allows the setText and Toast calls inside it.
        RestClient.get().getBusiness(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Dismissing before any parsing means the dialog closes even if a later step
                    // throws into the catch block.
                    dismissProgressDialog();
                    // For a non-2xx HTTP response nothing else happens: no toast is shown and the
                    // views keep their previous text.
                    if (response.isSuccessful()) {
                        Log.e("getBusiness", response.body().toString());

                        // The body is turned back into a string and parsed with org.json only to
                        // read the status key. If that key is missing, getString throws a
                        // JSONException, and the catch block ends the callback without updating
                        // any view.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String responseStatus = jsonObject.getString(AppConstants.ResponseStatus.status);

                        // Any status other than the success constant skips rendering and instead
                        // shows the server's message in a toast.
                        if (responseStatus.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            // The same body string is parsed a second time, this time into the
                            // typed BusinessKPI model that the rest of the method reads from.
                            BusinessKPI businessKPI = gson.fromJson(response.body().toString(), BusinessKPI.class);
                            // A null data section leaves businessData and every view unchanged,
                            // with no message to the user.
                            if (businessKPI.getData() != null) {
                                businessData = businessKPI.getData();


                                // TextUtils.isEmpty is true for both null and "", so either gives
                                // "- 0". Unlike the other numbers, the promise is shown raw
                                // without convertValuesWithoutDec; for example, "1200" becomes "-
                                // 1200".
                                if (!TextUtils.isEmpty(businessData.getPROMISE()))
                                    txtPromise.setText("- " + businessData.getPROMISE());
                                else
                                    txtPromise.setText("- 0");



                                //---FOR THE MONTH
                                if (businessData.getFOR_THE_MONTH() != null) {
                                    // Each of the five month fields falls back to "0", or "0 %"
                                    // for percentages, independently. A response can therefore mix
                                    // real and placeholder values within one block.
                                    BusinessKPI.FOR_THE_MONTH ftm = businessData.getFOR_THE_MONTH();
                                    if (!TextUtils.isEmpty(ftm.getPROM()))
                                        txtFTMProm.setText(AppConstants.convertValuesWithoutDec(ftm.getPROM()));
                                    else
                                        txtFTMProm.setText("0");

                                    if (!TextUtils.isEmpty(ftm.getACT()))
                                        txtFTMAct.setText(AppConstants.convertValuesWithoutDec(ftm.getACT()));
                                    else
                                        txtFTMAct.setText("0");

                                    // getBAl_CORP is the balance source for the Bal view in every
                                    // block that has one.
                                    if (!TextUtils.isEmpty(ftm.getBAl_CORP()))
                                        txtFTMBal.setText(AppConstants.convertValuesWithoutDec(ftm.getBAl_CORP()));
                                    else
                                        txtFTMBal.setText("0");

                                    // Achievement is coloured in three bands. Values above 70 are
                                    // green, 30 to 70 inclusive are orange, and anything below 30
                                    // is red. For example, 70 gives orange, 70.5 gives green and
                                    // 29.9 gives red.
                                    if (!TextUtils.isEmpty(ftm.getACH_CORP())) {
                                        // A non-numeric string makes parseDouble throw a
                                        // NumberFormatException. That jumps to the catch block, so
                                        // every block after this point keeps its old text.
                                        double ftm_value = Double.parseDouble(ftm.getACH_CORP());
                                        if (ftm_value > 70) {
                                            txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (ftm_value >= 30 && ftm_value <= 70) {
                                            txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (ftm_value < 30) {
                                            txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        // The displayed text comes from roundDecimalToInt applied
                                        // to the original string, not from the parsed double, with
                                        // " %" appended.
                                        txtFTMAch.setText(AppConstants.roundDecimalToInt(ftm.getACH_CORP()) + " %");
                                    }
                                    else
                                        txtFTMAch.setText("0 %");

                                    // Growth accepts a literal "-" as a no-value marker. In that
                                    // case the text is "-" and the title's background colour is
                                    // left as it was.
                                    if (!TextUtils.isEmpty(ftm.getCORP_GR_CORP())) {
                                        // The "-" test must come before parseDouble, because
                                        // parsing "-" alone would throw and abort the rest of the
                                        // rendering.
                                        if (ftm.getCORP_GR_CORP().equals("-"))
                                            txtFTMGr.setText("-");
                                        else {
                                            double ftm_gr_value = Double.parseDouble(ftm.getCORP_GR_CORP());
                                            // The growth threshold is strictly above 1.0. For
                                            // example, 1.5 is green, while exactly 1.0 or any
                                            // negative value is red.
                                            if (ftm_gr_value > 1.0) {
                                                txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTMGr.setText(AppConstants.roundDecimalToInt(ftm.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTMGr.setText("0 %");
                                }
                                else {
                                    // When the month object is absent, the five values are reset
                                    // to zeros. The Ach and Gr title colours keep whatever was set
                                    // by an earlier load.
                                    txtFTMProm.setText("0");
                                    txtFTMAct.setText("0");
                                    txtFTMBal.setText("0");
                                    txtFTMAch.setText("0 %");
                                    txtFTMGr.setText("0 %");
                                }


                                //---LAW OF AVERAGES
                                if (businessData.getLAW_OF_AVERAGES() != null) {
                                    // Every law-of-averages field uses the same empty-to-"0"
                                    // fallback. Only the gap is parsed as a number.
                                    BusinessKPI.LAW_OF_AVERAGES loa = businessData.getLAW_OF_AVERAGES();
                                    if (!TextUtils.isEmpty(loa.getPROM()))
                                        txtLOAProm.setText(AppConstants.convertValuesWithoutDec(loa.getPROM()));
                                    else
                                        txtLOAProm.setText("0");

                                    if (!TextUtils.isEmpty(loa.getACT()))
                                        txtLOAAct.setText(AppConstants.convertValuesWithoutDec(loa.getACT()));
                                    else
                                        txtLOAAct.setText("0");

                                    if (!TextUtils.isEmpty(loa.getAVG()))
                                        txtLOAAvg.setText(AppConstants.convertValuesWithoutDec(loa.getAVG()));
                                    else
                                        txtLOAAvg.setText("0");

                                    if (!TextUtils.isEmpty(loa.getPROJ()))
                                        txtLOAProj.setText(AppConstants.convertValuesWithoutDec(loa.getPROJ()));
                                    else
                                        txtLOAProj.setText("0");

                                    // As with achievement, a non-numeric gap throws and stops the
                                    // remaining blocks from rendering.
                                    if (!TextUtils.isEmpty(loa.getGAP())) {
                                        double loa_value = Double.parseDouble(loa.getGAP());
                                        // The gap colour is inverted compared with the other
                                        // metrics. Any positive gap is red, while zero or a
                                        // negative gap is green. For example, 0 gives green and
                                        // 0.1 gives red.
                                        if (loa_value > 0) {
                                            txtLOAGapTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        else {
                                            txtLOAGapTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        }

                                        // Only the background colour depends on the parsed value.
                                        // The text itself is formatted from the original string.
                                        txtLOAGap.setText(AppConstants.convertValuesWithoutDec(loa.getGAP()));
                                    }
                                    else
                                        txtLOAGap.setText("0");
                                }
                                else {
                                    // A missing law-of-averages object resets the texts to "0" and
                                    // leaves the gap title colour unchanged.
                                    txtLOAProm.setText("0");
                                    txtLOAAct.setText("0");
                                    txtLOAAvg.setText("0");
                                    txtLOAProj.setText("0");
                                    txtLOAGap.setText("0");
                                }


                                //---FOR THE QUARTER 1
                                if (businessData.getFOR_THE_QTY_1() != null) {
                                    // Quarter 1 repeats the month logic field for field, reading
                                    // from FOR_THE_QTY_1 and writing to the txtFTQ1 views.
                                    BusinessKPI.FOR_THE_QTY_1 ftq1 = businessData.getFOR_THE_QTY_1();
                                    if (!TextUtils.isEmpty(ftq1.getPROM()))
                                        txtFTQ1Prom.setText(AppConstants.convertValuesWithoutDec(ftq1.getPROM()));
                                    else
                                        txtFTQ1Prom.setText("0");

                                    if (!TextUtils.isEmpty(ftq1.getACT()))
                                        txtFTQ1Act.setText(AppConstants.convertValuesWithoutDec(ftq1.getACT()));
                                    else
                                        txtFTQ1Act.setText("0");

                                    if (!TextUtils.isEmpty(ftq1.getBAl_CORP()))
                                        txtFTQ1Bal.setText(AppConstants.convertValuesWithoutDec(ftq1.getBAl_CORP()));
                                    else
                                        txtFTQ1Bal.setText("0");

                                    if (!TextUtils.isEmpty(ftq1.getACH_CORP())) {
                                        // Same three bands as the month. For example, 45 gives
                                        // orange, and an unparsable string sends control to the
                                        // catch block.
                                        double ftq1_value = Double.parseDouble(ftq1.getACH_CORP());
                                        if (ftq1_value > 70) {
                                            txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (ftq1_value >= 30 && ftq1_value <= 70) {
                                            txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (ftq1_value < 30) {
                                            txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        txtFTQ1Ach.setText(AppConstants.roundDecimalToInt(ftq1.getACH_CORP()) + " %");
                                    }
                                    else
                                        txtFTQ1Ach.setText("0 %");

                                    if (!TextUtils.isEmpty(ftq1.getCORP_GR_CORP())) {
                                        // The "-" marker bypasses parsing here too, leaving the
                                        // quarter-1 growth title colour untouched.
                                        if (ftq1.getCORP_GR_CORP().equals("-"))
                                            txtFTQ1Gr.setText("-");
                                        else {
                                            double ftq1_gr_value = Double.parseDouble(ftq1.getCORP_GR_CORP());
                                            if (ftq1_gr_value > 1.0) {
                                                txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTQ1Gr.setText(AppConstants.roundDecimalToInt(ftq1.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTQ1Gr.setText("0 %");
                                }
                                else {
                                    // A missing quarter 1 hides its views again and zeroes the
                                    // texts, even though the views were already hidden at the
                                    // start of getBusiness.
                                    hideForQuarter1();
                                    txtFTQ1Prom.setText("0");
                                    txtFTQ1Act.setText("0");
                                    txtFTQ1Bal.setText("0");
                                    txtFTQ1Ach.setText("0 %");
                                    txtFTQ1Gr.setText("0 %");
                                }


                                //---FOR THE QUARTER 2
                                if (businessData.getFOR_THE_QTY_2() != null) {
                                    // Quarter 2 uses the same pattern against FOR_THE_QTY_2 and
                                    // the txtFTQ2 views.
                                    BusinessKPI.FOR_THE_QTY_2 ftq2 = businessData.getFOR_THE_QTY_2();
                                    if (!TextUtils.isEmpty(ftq2.getPROM()))
                                        txtFTQ2Prom.setText(AppConstants.convertValuesWithoutDec(ftq2.getPROM()));
                                    else
                                        txtFTQ2Prom.setText("0");

                                    if (!TextUtils.isEmpty(ftq2.getACT()))
                                        txtFTQ2Act.setText(AppConstants.convertValuesWithoutDec(ftq2.getACT()));
                                    else
                                        txtFTQ2Act.setText("0");

                                    if (!TextUtils.isEmpty(ftq2.getBAl_CORP()))
                                        txtFTQ2Bal.setText(AppConstants.convertValuesWithoutDec(ftq2.getBAl_CORP()));
                                    else
                                        txtFTQ2Bal.setText("0");

                                    if (!TextUtils.isEmpty(ftq2.getACH_CORP())) {
                                        // Band check, for example: 30 is orange because the middle
                                        // band includes both of its ends.
                                        double ftq2_value = Double.parseDouble(ftq2.getACH_CORP());
                                        if (ftq2_value > 70) {
                                            txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (ftq2_value >= 30 && ftq2_value <= 70) {
                                            txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (ftq2_value < 30) {
                                            txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        txtFTQ2Ach.setText(AppConstants.roundDecimalToInt(ftq2.getACH_CORP()) + " %");
                                    }
                                    else
                                        txtFTQ2Ach.setText("0 %");

                                    if (!TextUtils.isEmpty(ftq2.getCORP_GR_CORP())) {
                                        if (ftq2.getCORP_GR_CORP().equals("-"))
                                            txtFTQ2Gr.setText("-");
                                        else {
                                            double ftq2_gr_value = Double.parseDouble(ftq2.getCORP_GR_CORP());
                                            // Growth above 1.0 is green. For example, 0.9 is red.
                                            if (ftq2_gr_value > 1.0) {
                                                txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTQ2Gr.setText(AppConstants.roundDecimalToInt(ftq2.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTQ2Gr.setText("0 %");
                                }
                                else {
                                    // A null quarter 2 is hidden and zeroed here. The visibility
                                    // checks at the end also hide it and show quarter 1 in its
                                    // place.
                                    hideForQuarter2();
                                    txtFTQ2Prom.setText("0");
                                    txtFTQ2Act.setText("0");
                                    txtFTQ2Bal.setText("0");
                                    txtFTQ2Ach.setText("0 %");
                                    txtFTQ2Gr.setText("0 %");
                                }


                                //---FOR THE QUARTER 3
                                if (businessData.getFOR_THE_QTY_3() != null) {
                                    // Quarter 3 uses the same pattern against FOR_THE_QTY_3 and
                                    // the txtFTQ3 views.
                                    BusinessKPI.FOR_THE_QTY_3 ftq3 = businessData.getFOR_THE_QTY_3();
                                    if (!TextUtils.isEmpty(ftq3.getPROM()))
                                        txtFTQ3Prom.setText(AppConstants.convertValuesWithoutDec(ftq3.getPROM()));
                                    else
                                        txtFTQ3Prom.setText("0");

                                    if (!TextUtils.isEmpty(ftq3.getACT()))
                                        txtFTQ3Act.setText(AppConstants.convertValuesWithoutDec(ftq3.getACT()));
                                    else
                                        txtFTQ3Act.setText("0");

                                    if (!TextUtils.isEmpty(ftq3.getBAl_CORP()))
                                        txtFTQ3Bal.setText(AppConstants.convertValuesWithoutDec(ftq3.getBAl_CORP()));
                                    else
                                        txtFTQ3Bal.setText("0");

                                    // The three-band colouring is applied to the quarter-3
                                    // achievement value.
                                    if (!TextUtils.isEmpty(ftq3.getACH_CORP())) {
                                        double ftq3_value = Double.parseDouble(ftq3.getACH_CORP());
                                        if (ftq3_value > 70) {
                                            txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (ftq3_value >= 30 && ftq3_value <= 70) {
                                            txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (ftq3_value < 30) {
                                            txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        txtFTQ3Ach.setText(AppConstants.roundDecimalToInt(ftq3.getACH_CORP()) + " %");
                                    }
                                    else
                                        txtFTQ3Ach.setText("0 %");

                                    if (!TextUtils.isEmpty(ftq3.getCORP_GR_CORP())) {
                                        if (ftq3.getCORP_GR_CORP().equals("-"))
                                            txtFTQ3Gr.setText("-");
                                        else {
                                            double ftq3_gr_value = Double.parseDouble(ftq3.getCORP_GR_CORP());
                                            if (ftq3_gr_value > 1.0) {
                                                txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTQ3Gr.setText(AppConstants.roundDecimalToInt(ftq3.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTQ3Gr.setText("0 %");
                                }
                                else {
                                    // A null quarter 3 is hidden and zeroed. Later, the null check
                                    // on quarter 3 shows quarter 2 instead.
                                    hideForQuarter3();
                                    txtFTQ3Prom.setText("0");
                                    txtFTQ3Act.setText("0");
                                    txtFTQ3Bal.setText("0");
                                    txtFTQ3Ach.setText("0 %");
                                    txtFTQ3Gr.setText("0 %");
                                }


                                //---FOR THE QUARTER 4
                                if (businessData.getFOR_THE_QTY_4() != null) {
                                    // Quarter 4 uses the same pattern against FOR_THE_QTY_4 and
                                    // the txtFTQ4 views.
                                    BusinessKPI.FOR_THE_QTY_4 ftq4 = businessData.getFOR_THE_QTY_4();
                                    if (!TextUtils.isEmpty(ftq4.getPROM()))
                                        txtFTQ4Prom.setText(AppConstants.convertValuesWithoutDec(ftq4.getPROM()));
                                    else
                                        txtFTQ4Prom.setText("0");

                                    if (!TextUtils.isEmpty(ftq4.getACT()))
                                        txtFTQ4Act.setText(AppConstants.convertValuesWithoutDec(ftq4.getACT()));
                                    else
                                        txtFTQ4Act.setText("0");

                                    if (!TextUtils.isEmpty(ftq4.getBAl_CORP()))
                                        txtFTQ4Bal.setText(AppConstants.convertValuesWithoutDec(ftq4.getBAl_CORP()));
                                    else
                                        txtFTQ4Bal.setText("0");

                                    // The three-band colouring is applied to the quarter-4
                                    // achievement value.
                                    if (!TextUtils.isEmpty(ftq4.getACH_CORP())) {
                                        double ftq4_value = Double.parseDouble(ftq4.getACH_CORP());
                                        if (ftq4_value > 70) {
                                            txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (ftq4_value >= 30 && ftq4_value <= 70) {
                                            txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (ftq4_value < 30) {
                                            txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }
                                        txtFTQ4Ach.setText(AppConstants.roundDecimalToInt(ftq4.getACH_CORP()) + " %");
                                    }
                                    else
                                        txtFTQ4Ach.setText("0 %");

                                    if (!TextUtils.isEmpty(ftq4.getCORP_GR_CORP())) {
                                        if (ftq4.getCORP_GR_CORP().equals("-"))
                                            txtFTQ4Gr.setText("-");
                                        else {
                                            double ftq4_gr_value = Double.parseDouble(ftq4.getCORP_GR_CORP());
                                            if (ftq4_gr_value > 1.0) {
                                                txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTQ4Gr.setText(AppConstants.roundDecimalToInt(ftq4.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTQ4Gr.setText("0 %");
                                }
                                else {
                                    // A null quarter 4 is hidden and zeroed before the visibility
                                    // checks below run.
                                    hideForQuarter4();
                                    txtFTQ4Prom.setText("0");
                                    txtFTQ4Act.setText("0");
                                    txtFTQ4Bal.setText("0");
                                    txtFTQ4Ach.setText("0 %");
                                    txtFTQ4Gr.setText("0 %");
                                }

                                // These four independent checks run in order, and each later one
                                // can override an earlier one. Suppose quarter 4 and quarter 3 are
                                // null but quarter 2 exists. Then the quarter 4 check hides 4 and
                                // shows 3, the quarter 3 check hides 3 and shows 2, and the
                                // quarter 2 check is skipped, leaving quarter 2 shown.
                                if (businessData.getFOR_THE_QTY_4() != null) {
                                    showForQuarter4();
                                }
                                // When quarter 4 is missing, quarter 3 is shown first. Later
                                // checks hide it again if quarter 3 is also missing.
                                if (businessData.getFOR_THE_QTY_4() == null) {
                                    hideForQuarter4();
                                    showForQuarter3();
                                }
                                // This check depends only on quarter 3 being null, not on quarter
                                // 4. If quarter 4 exists but quarter 3 is null, both
                                // showForQuarter4 and showForQuarter2 are called.
                                if (businessData.getFOR_THE_QTY_3() == null) {
                                    hideForQuarter3();
                                    showForQuarter2();
                                }
                                // When only quarter 1 has data, the calls run in this order: hide
                                // 4, show 3, hide 3, show 2, hide 2, show 1. Quarter 1 is the last
                                // one shown.
                                if (businessData.getFOR_THE_QTY_2() == null) {
                                    hideForQuarter2();
                                    showForQuarter1();
                                }


                                //---FOR THE YEAR
                                if (businessData.getFOR_THE_YEAR() != null) {
                                    // The year block is filled after the quarter visibility is
                                    // settled. A parse failure in any earlier block means it never
                                    // runs.
                                    BusinessKPI.FOR_THE_YEAR fty = businessData.getFOR_THE_YEAR();
                                    if (!TextUtils.isEmpty(fty.getPROM()))
                                        txtFTYProm.setText(AppConstants.convertValuesWithoutDec(fty.getPROM()));
                                    else
                                        txtFTYProm.setText("0");

                                    if (!TextUtils.isEmpty(fty.getACT()))
                                        txtFTYAct.setText(AppConstants.convertValuesWithoutDec(fty.getACT()));
                                    else
                                        txtFTYAct.setText("0");

                                    if (!TextUtils.isEmpty(fty.getBAl_CORP()))
                                        txtFTYBal.setText(AppConstants.convertValuesWithoutDec(fty.getBAl_CORP()));
                                    else
                                        txtFTYBal.setText("0");

                                    if (!TextUtils.isEmpty(fty.getACH_CORP())) {
                                        double fty_value = Double.parseDouble(fty.getACH_CORP());
                                        if (fty_value > 70) {
                                            txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                        } else if (fty_value >= 30 && fty_value <= 70) {
                                            txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                        } else if (fty_value < 30) {
                                            txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        } else {
                                            txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                        }

                                        // As in the other blocks, the percent text is formatted
                                        // from the raw string rather than the parsed double.
                                        txtFTYAch.setText(AppConstants.roundDecimalToInt(fty.getACH_CORP()) + " %");
                                    }
                                    else {
                                        txtFTYAch.setText("0 %");
                                    }

                                    if (!TextUtils.isEmpty(fty.getCORP_GR_CORP())) {
                                        if (fty.getCORP_GR_CORP().equals("-"))
                                            txtFTYGr.setText("-");
                                        else {
                                            // Year growth uses the same strict greater-than-1.0
                                            // green rule. Exactly 1.0 is red.
                                            double fty_gr_value = Double.parseDouble(fty.getCORP_GR_CORP());
                                            if (fty_gr_value > 1.0) {
                                                txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                            } else {
                                                txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                            }
                                            txtFTYGr.setText(AppConstants.roundDecimalToInt(fty.getCORP_GR_CORP()) + " %");
                                        }
                                    }
                                    else
                                        txtFTYGr.setText("0 %");
                                }
                                else {
                                    // A missing year object gives zero texts and leaves the two
                                    // year title colours as they were.
                                    txtFTYProm.setText("0");
                                    txtFTYAct.setText("0");
                                    txtFTYBal.setText("0");
                                    txtFTYAch.setText("0 %");
                                    txtFTYGr.setText("0 %");
                                }
                            }


                        } else {
                            // Shows the server's message for a non-success status. If the message
                            // key is absent, getString throws and the catch block suppresses the
                            // toast.
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or rendering only prints a stack trace. Views
                    // updated before the failure keep their new values, and views after it keep
                    // their old ones.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Called for network or conversion failures rather than HTTP error codes. It
                // closes the dialog shown by getBusiness.
                dismissProgressDialog();
                Log.e("getBusiness", "Error");
                // A generic message is shown, and no view text is reset, so the screen keeps
                // whatever the previous successful load left.
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
