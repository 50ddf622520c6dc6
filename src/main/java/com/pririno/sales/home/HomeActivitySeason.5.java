package com.pririno.sales.home;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.INNER_DATA;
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

public class HomeActivitySeason extends NavigationDrawer {

    @BindView(R.id.txtPromise)
    TextView txtPromise;

    @BindView(R.id.txtFTMProm)
    TextView txtFTMProm;
    @BindView(R.id.txtFTMAct)
    TextView txtFTMAct;
    @BindView(R.id.txtFTMBal)
    TextView txtFTMBal;
    @BindView(R.id.txtFTMAch)
    TextView txtFTMAch;
    @BindView(R.id.txtFTMGr)
    TextView txtFTMGr;

    @BindView(R.id.txtFTMAchTitle)
    TextView txtFTMAchTitle;
    @BindView(R.id.txtFTMGrTitle)
    TextView txtFTMGrTitle;

    @BindView(R.id.txtLOAProm)
    TextView txtLOAProm;
    @BindView(R.id.txtLOAAct)
    TextView txtLOAAct;
    @BindView(R.id.txtLOAAvg)
    TextView txtLOAAvg;
    @BindView(R.id.txtLOAProj)
    TextView txtLOAProj;
    @BindView(R.id.txtLOAGap)
    TextView txtLOAGap;

    @BindView(R.id.txtLOAGapTitle)
    TextView txtLOAGapTitle;

    @BindView(R.id.txtSeasonAct)
    TextView txtSeasonAct;
    @BindView(R.id.txtSeasonBal)
    TextView txtSeasonBal;
    @BindView(R.id.txtSeasonAch)
    TextView txtSeasonAch;
    @BindView(R.id.txtSeasonAchTitle)
    TextView txtSeasonAchTitle;

    @BindView(R.id.txtFTQ1Prom)
    TextView txtFTQ1Prom;
    @BindView(R.id.txtFTQ1Act)
    TextView txtFTQ1Act;
    @BindView(R.id.txtFTQ1Bal)
    TextView txtFTQ1Bal;
    @BindView(R.id.txtFTQ1Ach)
    TextView txtFTQ1Ach;
    @BindView(R.id.txtFTQ1Gr)
    TextView txtFTQ1Gr;
    @BindView(R.id.txtFTQ1AchTitle)
    TextView txtFTQ1AchTitle;
    @BindView(R.id.txtFTQ1GrTitle)
    TextView txtFTQ1GrTitle;
    @BindView(R.id.txtFTQ2Prom)
    TextView txtFTQ2Prom;
    @BindView(R.id.txtFTQ2Act)
    TextView txtFTQ2Act;
    @BindView(R.id.txtFTQ2Bal)
    TextView txtFTQ2Bal;
    @BindView(R.id.txtFTQ2Ach)
    TextView txtFTQ2Ach;
    @BindView(R.id.txtFTQ2Gr)
    TextView txtFTQ2Gr;
    @BindView(R.id.txtFTQ2AchTitle)
    TextView txtFTQ2AchTitle;
    @BindView(R.id.txtFTQ2GrTitle)
    TextView txtFTQ2GrTitle;
    @BindView(R.id.txtFTQ3Prom)
    TextView txtFTQ3Prom;
    @BindView(R.id.txtFTQ3Act)
    TextView txtFTQ3Act;
    @BindView(R.id.txtFTQ3Bal)
    TextView txtFTQ3Bal;
    @BindView(R.id.txtFTQ3Ach)
    TextView txtFTQ3Ach;
    @BindView(R.id.txtFTQ3Gr)
    TextView txtFTQ3Gr;
    @BindView(R.id.txtFTQ3AchTitle)
    TextView txtFTQ3AchTitle;
    @BindView(R.id.txtFTQ3GrTitle)
    TextView txtFTQ3GrTitle;
    @BindView(R.id.txtFTQ4Prom)
    TextView txtFTQ4Prom;
    @BindView(R.id.txtFTQ4Act)
    TextView txtFTQ4Act;
    @BindView(R.id.txtFTQ4Bal)
    TextView txtFTQ4Bal;
    @BindView(R.id.txtFTQ4Ach)
    TextView txtFTQ4Ach;
    @BindView(R.id.txtFTQ4Gr)
    TextView txtFTQ4Gr;
    @BindView(R.id.txtFTQ4AchTitle)
    TextView txtFTQ4AchTitle;
    @BindView(R.id.txtFTQ4GrTitle)
    TextView txtFTQ4GrTitle;

    @BindView(R.id.txtFTYProm)
    TextView txtFTYProm;
    @BindView(R.id.txtFTYAct)
    TextView txtFTYAct;
    @BindView(R.id.txtFTYBal)
    TextView txtFTYBal;
    @BindView(R.id.txtFTYAch)
    TextView txtFTYAch;
    @BindView(R.id.txtFTYGr)
    TextView txtFTYGr;
    @BindView(R.id.txtFTYAchTitle)
    TextView txtFTYAchTitle;
    @BindView(R.id.txtFTYGrTitle)
    TextView txtFTYGrTitle;


    private Login.Data loginInfo;
    BusinessKPI.Data businessData;
    BusinessKPI.FOR_THE_SEASON seasonData = null;

    /**
     * Fetches the business KPIs for the logged-in user and fills the month, law-of-averages,
     * season, quarter and year panels. All four quarter panels are hidden before the request, so
     * none stay visible if the call fails or returns no data.
     */
    private void getBusiness() {
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();
        // The dialog is dismissed first thing in both onResponse and onFailure, so it closes even
        // when parsing later throws.
        showProgressDialog();
        // USER_ID, USER_LEVEL and UNIT come from loginInfo, which must be set before this runs, or
        // the call throws before enqueueing.
        RestClient.get().getBusiness(loginInfo.getUSER_ID(),
                loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Any exception inside this block, such as a NumberFormatException from a
                // non-numeric value, stops all later panels from updating. Views set before the
                // failure keep their new values, and views after it keep their old ones.
                try {
                    dismissProgressDialog();
                    // A non-2xx response only dismisses the dialog. No message is shown and no
                    // view is touched.
                    if (response.isSuccessful()) {
                        Log.e("getBusiness", response.body().toString());
                        // The body is parsed twice: once as a JSONObject just to read the status,
                        // and once through Gson into the typed BusinessKPI.
                        JSONObject object = new JSONObject(response.body().toString());
                        // A missing status key makes getString throw, which lands in the catch and
                        // shows nothing.
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BusinessKPI data = new Gson().fromJson(response.body().toString(), BusinessKPI.class);
                            // When data is null the status was success but nothing on screen
                            // changes.
                            if (data.getData() != null){
                                businessData = data.getData();

                                // An empty or null PROMISE shows "0" instead of a blank field. The
                                // same empty-to-"0" fallback is used for every value below.
                                if (!TextUtils.isEmpty(businessData.getPROMISE())) {
                                    txtPromise.setText(businessData.getPROMISE());
                                } else {
                                    txtPromise.setText("0");
                                }
                                // A missing month block resets all five month fields to zero. The
                                // title backgrounds keep whatever color they had before.
                                if (businessData.getFOR_THE_MONTH() == null) {
                                    txtFTMProm.setText("0");
                                    txtFTMAct.setText("0");
                                    txtFTMBal.setText("0");
                                    txtFTMAch.setText("0 %");
                                    txtFTMGr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_MONTH monthData = businessData.getFOR_THE_MONTH();
                                    if (!TextUtils.isEmpty(monthData.getPROM())) {
                                        txtFTMProm.setText(AppConstants.convertValuesWithoutDec(monthData.getPROM()));
                                    } else {
                                        txtFTMProm.setText("0");
                                    }

                                    // Corporate users read the _CORP variants of balance,
                                    // achievement and growth. ACT and PROM are shared by both
                                    // modes.
                                    if(AppConstants.isCorporate){

                                        // Reads the DATA of each ACT_DATA entry whose TITLE
                                        // matches ROIH, ignoring case. Each entry is cast to
                                        // INNER_DATA. A null TITLE or a non-numeric DATA throws
                                        // and ends the update.
                                        if(businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getACT_DATA() !=null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_MONTH().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_MONTH().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_MONTH().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(monthData.getACT())) {
                                            txtFTMAct.setText(AppConstants.convertValuesWithoutDec(monthData.getACT()));
                                        } else {
                                            txtFTMAct.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(monthData.getBAl_CORP())) {
                                            txtFTMBal.setText(AppConstants.convertValuesWithoutDec(monthData.getBAl_CORP()));
                                        } else {
                                            txtFTMBal.setText("0");
                                        }
                                        // Achievement color bands: above 70 is green, 30 through
                                        // 70 inclusive is orange, and below 30 is red. For
                                        // example, 70 gives orange and 70.5 gives green. The final
                                        // else is reached only for NaN, since NaN fails every
                                        // comparison, and it also gives red.
                                        if (!TextUtils.isEmpty(monthData.getACH_CORP())) {
                                            double number = Double.parseDouble(monthData.getACH_CORP());
                                            if (number > 70) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            // roundDecimalToInt formats the raw string, and a " %"
                                            // suffix is appended. The color is chosen from the
                                            // unrounded value, so 70.4 shows green while its text
                                            // may round to 70.
                                            txtFTMAch.setText(AppConstants.roundDecimalToInt(monthData.getACH_CORP()) + " %");
                                        } else {
                                            txtFTMAch.setText("0 %");
                                        }

                                        // A growth value of exactly "-" is shown as is and skips
                                        // parsing, because Double.parseDouble("-") would throw. In
                                        // that case the title background is left unchanged.
                                        if (!TextUtils.isEmpty(monthData.getCORP_GR_CORP())) {
                                            if(monthData.getCORP_GR_CORP().equals("-")){
                                                txtFTMGr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(monthData.getCORP_GR_CORP());
                                                // Growth is green only when strictly above 1. A
                                                // value of exactly 1 is red.
                                                if (num > 1) {
                                                    txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTMGr.setText(AppConstants.roundDecimalToInt(monthData.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTMGr.setText("0 %");
                                        }


                                    }else{

                                        // Non-corporate growth has no "-" check, so a "-" here
                                        // throws and aborts the remaining panels.
                                        if (!TextUtils.isEmpty(monthData.getACT())) {
                                            txtFTMAct.setText(AppConstants.convertValuesWithoutDec(monthData.getACT()));
                                        } else {
                                            txtFTMAct.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(monthData.getBAl())) {
                                            txtFTMBal.setText(AppConstants.convertValuesWithoutDec(monthData.getBAl()));
                                        } else {
                                            txtFTMBal.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(monthData.getACH())) {
                                            double number = Double.parseDouble(monthData.getACH());
                                            if (number > 70) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTMAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTMAch.setText(AppConstants.roundDecimalToInt(monthData.getACH()) + " %");
                                        } else {
                                            txtFTMAch.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(monthData.getGR())) {
                                            double number = Double.parseDouble(monthData.getGR());
                                            if (number > 1) {
                                                txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTMGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTMGr.setText(AppConstants.roundDecimalToInt(monthData.getGR()) + " %");
                                        } else {
                                            txtFTMGr.setText("0 %");
                                        }

                                    }


                                }

                                // A missing law-of-averages block sets all five fields to "0". The
                                // gap title color is left unchanged.
                                if (businessData.getLAW_OF_AVERAGES() == null) {
                                    txtLOAProm.setText("0");
                                    txtLOAAct.setText("0");
                                    txtLOAAvg.setText("0");
                                    txtLOAProj.setText("0");
                                    txtLOAGap.setText("0");
                                } else {
                                    BusinessKPI.LAW_OF_AVERAGES averagesData = businessData.getLAW_OF_AVERAGES();
                                    if (!TextUtils.isEmpty(averagesData.getPROM())) {
                                        txtLOAProm.setText(AppConstants.convertValuesWithoutDec(averagesData.getPROM()));
                                    } else {
                                        txtLOAProm.setText("0");
                                    }

                                    if (!TextUtils.isEmpty(averagesData.getACT())) {
                                        txtLOAAct.setText(AppConstants.convertValuesWithoutDec(averagesData.getACT()));
                                    } else {
                                        txtLOAAct.setText("0");
                                    }

                                    if (!TextUtils.isEmpty(averagesData.getAVG())) {
                                        txtLOAAvg.setText(AppConstants.convertValuesWithoutDec(averagesData.getAVG()));
                                    } else {
                                        txtLOAAvg.setText("0");
                                    }

                                    if (!TextUtils.isEmpty(averagesData.getPROJ())) {
                                        txtLOAProj.setText(AppConstants.convertValuesWithoutDec(averagesData.getPROJ()));
                                    } else {
                                        txtLOAProj.setText("0");
                                    }

                                    // The gap coloring is the reverse of achievement: a positive
                                    // gap is red, and zero or a negative gap is green.
                                    if (!TextUtils.isEmpty(averagesData.getGAP())) {
                                        double number = Double.parseDouble(averagesData.getGAP());
                                        if (number > 0) {
                                            txtLOAGapTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                        } else {
                                            txtLOAGapTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                        }
                                        txtLOAGap.setText(AppConstants.convertValuesWithoutDec(averagesData.getGAP()));
                                    } else {
                                        txtLOAGap.setText("0");
                                    }
                                }

                                // Corporate users never see the season panel, whether or not the
                                // response carries season data.
                                if(AppConstants.isCorporate){

                                    hideSeason();

                                }else {

                                    // A missing season block hides the panel and also zeroes its
                                    // fields, so stale numbers do not reappear if it is shown
                                    // later.
                                    if (businessData.getFOR_THE_SEASON() == null) {
                                        hideSeason();
                                        txtSeasonProm.setText("0");
                                        txtSeasonAct.setText("0");
                                        txtSeasonBal.setText("0");
                                        txtSeasonAch.setText("0 %");
                                        txtSeasonGr.setText("0 %");
                                    } else {
                                        // The season block is kept in seasonData for use beyond
                                        // this callback. It stays null for corporate users and
                                        // when the block is absent.
                                        seasonData = businessData.getFOR_THE_SEASON();
                                        BusinessKPI.FOR_THE_SEASON season = businessData.getFOR_THE_SEASON();
                                        if (!TextUtils.isEmpty(season.getPROM())) {
                                            txtSeasonProm.setText(AppConstants.convertValuesWithoutDec(season.getPROM()));
                                        } else {
                                            txtSeasonProm.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(season.getACT())) {
                                            txtSeasonAct.setText(AppConstants.convertValuesWithoutDec(season.getACT()));
                                        } else {
                                            txtSeasonAct.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(season.getBAl())) {
                                            txtSeasonBal.setText(AppConstants.convertValuesWithoutDec(season.getBAl()));
                                        } else {
                                            txtSeasonBal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(season.getACH())) {
                                            double number = Double.parseDouble(season.getACH());
                                            if (number > 70) {
                                                txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtSeasonAch.setText(AppConstants.roundDecimalToInt(season.getACH()) + " %");
                                        } else {
                                            txtSeasonAch.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(season.getGR())) {
                                            double number = Double.parseDouble(season.getGR());
                                            if (number > 1) {
                                                txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtSeasonGr.setText(AppConstants.roundDecimalToInt(season.getGR()) + " %");
                                        } else {
                                            txtSeasonGr.setText("0 %");
                                        }
                                        // The panel is shown only after every season field has
                                        // been filled. A parse failure earlier in this block
                                        // leaves it hidden.
                                        showSeason();
                                    }
                                }

                                // Each quarter block follows the same pattern as the month block:
                                // zero everything when the block is missing, otherwise fill it per
                                // mode. Which quarter is visible is decided later, after all four
                                // have been filled.
                                if (businessData.getFOR_THE_QTY_1() == null) {
                                    hideForQuarter1();
                                    txtFTQ1Prom.setText("0");
                                    txtFTQ1Act.setText("0");
                                    txtFTQ1Bal.setText("0");
                                    txtFTQ1Ach.setText("0 %");
                                    txtFTQ1Gr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_QTY_1 quarter1 = businessData.getFOR_THE_QTY_1();
                                    if (!TextUtils.isEmpty(quarter1.getPROM())) {
                                        txtFTQ1Prom.setText(AppConstants.convertValuesWithoutDec(quarter1.getPROM()));
                                    } else {
                                        txtFTQ1Prom.setText("0");
                                    }

                                    // This is the same corporate/non-corporate split as the month
                                    // panel, with the same color bands and the same "-" handling
                                    // for corporate growth.
                                    if(AppConstants.isCorporate){

                                        if(businessData.getFOR_THE_QTY_1() != null && businessData.getFOR_THE_QTY_1().getACT_DATA() !=null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_QTY_1().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_QTY_1().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_QTY_1().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(quarter1.getACT())) {
                                            txtFTQ1Act.setText(AppConstants.convertValuesWithoutDec(quarter1.getACT()));
                                        } else {
                                            txtFTQ1Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getBAl_CORP())) {
                                            txtFTQ1Bal.setText(AppConstants.convertValuesWithoutDec(quarter1.getBAl_CORP()));
                                        } else {
                                            txtFTQ1Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getACH_CORP())) {
                                            double number = Double.parseDouble(quarter1.getACH_CORP());
                                            if (number > 70) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ1Ach.setText(AppConstants.roundDecimalToInt(quarter1.getACH_CORP()) + " %");
                                        } else {
                                            txtFTQ1Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getCORP_GR_CORP())) {
                                            if(quarter1.getCORP_GR_CORP().equals("-")){
                                                txtFTQ1Gr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(quarter1.getCORP_GR_CORP());
                                                if (num > 1) {
                                                    txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTQ1Gr.setText(AppConstants.roundDecimalToInt(quarter1.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTQ1Gr.setText("0 %");
                                        }

                                    }else{



                                        if (!TextUtils.isEmpty(quarter1.getACT())) {
                                            txtFTQ1Act.setText(AppConstants.convertValuesWithoutDec(quarter1.getACT()));
                                        } else {
                                            txtFTQ1Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getBAl())) {
                                            txtFTQ1Bal.setText(AppConstants.convertValuesWithoutDec(quarter1.getBAl()));
                                        } else {
                                            txtFTQ1Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getACH())) {
                                            double number = Double.parseDouble(quarter1.getACH());
                                            if (number > 70) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ1AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ1Ach.setText(AppConstants.roundDecimalToInt(quarter1.getACH()) + " %");
                                        } else {
                                            txtFTQ1Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter1.getGR())) {
                                            double number = Double.parseDouble(quarter1.getGR());
                                            if (number > 1) {
                                                txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTQ1GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ1Gr.setText(AppConstants.roundDecimalToInt(quarter1.getGR()) + " %");
                                        } else {
                                            txtFTQ1Gr.setText("0 %");
                                        }

                                    }


                                }

                                if (businessData.getFOR_THE_QTY_2() == null) {
                                    hideForQuarter2();
                                    txtFTQ2Prom.setText("0");
                                    txtFTQ2Act.setText("0");
                                    txtFTQ2Bal.setText("0");
                                    txtFTQ2Ach.setText("0 %");
                                    txtFTQ2Gr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_QTY_2 quarter2 = businessData.getFOR_THE_QTY_2();
                                    if (!TextUtils.isEmpty(quarter2.getPROM())) {
                                        txtFTQ2Prom.setText(AppConstants.convertValuesWithoutDec(quarter2.getPROM()));
                                    } else {
                                        txtFTQ2Prom.setText("0");
                                    }

                                    if(AppConstants.isCorporate){

                                        if(businessData.getFOR_THE_QTY_2() != null && businessData.getFOR_THE_QTY_2().getACT_DATA() !=null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_QTY_2().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_QTY_2().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_QTY_2().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(quarter2.getACT())) {
                                            txtFTQ2Act.setText(AppConstants.convertValuesWithoutDec(quarter2.getACT()));
                                        } else {
                                            txtFTQ2Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getBAl_CORP())) {
                                            txtFTQ2Bal.setText(AppConstants.convertValuesWithoutDec(quarter2.getBAl_CORP()));
                                        } else {
                                            txtFTQ2Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getACH_CORP())) {
                                            double number = Double.parseDouble(quarter2.getACH_CORP());
                                            if (number > 70) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ2Ach.setText(AppConstants.roundDecimalToInt(quarter2.getACH_CORP()) + " %");
                                        } else {
                                            txtFTQ2Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getCORP_GR_CORP())) {
                                            if(quarter2.getCORP_GR_CORP().equals("-")){
                                                txtFTQ2Gr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(quarter2.getCORP_GR_CORP());
                                                if (num > 1) {
                                                    txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTQ2Gr.setText(AppConstants.roundDecimalToInt(quarter2.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTQ2Gr.setText("0 %");
                                        }

                                    }else{


                                        if (!TextUtils.isEmpty(quarter2.getACT())) {
                                            txtFTQ2Act.setText(AppConstants.convertValuesWithoutDec(quarter2.getACT()));
                                        } else {
                                            txtFTQ2Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getBAl())) {
                                            txtFTQ2Bal.setText(AppConstants.convertValuesWithoutDec(quarter2.getBAl()));
                                        } else {
                                            txtFTQ2Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getACH())) {
                                            double number = Double.parseDouble(quarter2.getACH());
                                            if (number > 70) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ2AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ2Ach.setText(AppConstants.roundDecimalToInt(quarter2.getACH()) + " %");
                                        } else {
                                            txtFTQ2Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter2.getGR())) {
                                            double number = Double.parseDouble(quarter2.getGR());
                                            if (number > 1) {
                                                txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTQ2GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ2Gr.setText(AppConstants.roundDecimalToInt(quarter2.getGR()) + " %");
                                        } else {
                                            txtFTQ2Gr.setText("0 %");
                                        }

                                    }


                                }

                                if (businessData.getFOR_THE_QTY_3() == null) {
                                    hideForQuarter3();
                                    txtFTQ3Prom.setText("0");
                                    txtFTQ3Act.setText("0");
                                    txtFTQ3Bal.setText("0");
                                    txtFTQ3Ach.setText("0 %");
                                    txtFTQ3Gr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_QTY_3 quarter3 = businessData.getFOR_THE_QTY_3();
                                    if (!TextUtils.isEmpty(quarter3.getPROM())) {
                                        txtFTQ3Prom.setText(AppConstants.convertValuesWithoutDec(quarter3.getPROM()));
                                    } else {
                                        txtFTQ3Prom.setText("0");
                                    }

                                    if(AppConstants.isCorporate){

                                        if(businessData.getFOR_THE_QTY_3() != null && businessData.getFOR_THE_QTY_3().getACT_DATA() !=null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_QTY_3().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_QTY_3().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_QTY_3().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(quarter3.getACT())) {
                                            txtFTQ3Act.setText(AppConstants.convertValuesWithoutDec(quarter3.getACT()));
                                        } else {
                                            txtFTQ3Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter3.getBAl_CORP())) {
                                            txtFTQ3Bal.setText(AppConstants.convertValuesWithoutDec(quarter3.getBAl_CORP()));
                                        } else {
                                            txtFTQ3Bal.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(quarter3.getACH_CORP())) {
                                            double number = Double.parseDouble(quarter3.getACH_CORP());
                                            if (number > 70) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ3Ach.setText(AppConstants.roundDecimalToInt(quarter3.getACH_CORP()) + " %");
                                        } else {
                                            txtFTQ3Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter3.getCORP_GR_CORP())) {
                                            if(quarter3.getCORP_GR_CORP().equals("-")){
                                                txtFTQ3Gr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(quarter3.getCORP_GR_CORP());
                                                if (num > 1) {
                                                    txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTQ3Gr.setText(AppConstants.roundDecimalToInt(quarter3.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTQ3Gr.setText("0 %");
                                        }

                                    }else{


                                        if (!TextUtils.isEmpty(quarter3.getACT())) {
                                            txtFTQ3Act.setText(AppConstants.convertValuesWithoutDec(quarter3.getACT()));
                                        } else {
                                            txtFTQ3Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter3.getBAl())) {
                                            txtFTQ3Bal.setText(AppConstants.convertValuesWithoutDec(quarter3.getBAl()));
                                        } else {
                                            txtFTQ3Bal.setText("0");
                                        }
                                        if (!TextUtils.isEmpty(quarter3.getACH())) {
                                            double number = Double.parseDouble(quarter3.getACH());
                                            if (number > 70) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ3AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ3Ach.setText(AppConstants.roundDecimalToInt(quarter3.getACH()) + " %");
                                        } else {
                                            txtFTQ3Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter3.getGR())) {
                                            double number = Double.parseDouble(quarter3.getGR());
                                            if (number > 1) {
                                                txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTQ3GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ3Gr.setText(AppConstants.roundDecimalToInt(quarter3.getGR()) + " %");
                                        } else {
                                            txtFTQ3Gr.setText("0 %");
                                        }

                                    }



                                }

                                if (businessData.getFOR_THE_QTY_4() == null) {
                                    hideForQuarter4();
                                    txtFTQ4Prom.setText("0");
                                    txtFTQ4Act.setText("0");
                                    txtFTQ4Bal.setText("0");
                                    txtFTQ4Ach.setText("0 %");
                                    txtFTQ4Gr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_QTY_4 quarter4 = businessData.getFOR_THE_QTY_4();
                                    if (!TextUtils.isEmpty(quarter4.getPROM())) {
                                        txtFTQ4Prom.setText(AppConstants.convertValuesWithoutDec(quarter4.getPROM()));
                                    } else {
                                        txtFTQ4Prom.setText("0");
                                    }

                                    if(AppConstants.isCorporate){

                                        if(businessData.getFOR_THE_QTY_4() != null && businessData.getFOR_THE_QTY_4().getACT_DATA() !=null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_QTY_4().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_QTY_4().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_QTY_4().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(quarter4.getACT())) {
                                            txtFTQ4Act.setText(AppConstants.convertValuesWithoutDec(quarter4.getACT()));
                                        } else {
                                            txtFTQ4Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getBAl_CORP())) {
                                            txtFTQ4Bal.setText(AppConstants.convertValuesWithoutDec(quarter4.getBAl_CORP()));
                                        } else {
                                            txtFTQ4Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getACH_CORP())) {
                                            double number = Double.parseDouble(quarter4.getACH_CORP());
                                            if (number > 70) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ4Ach.setText(AppConstants.roundDecimalToInt(quarter4.getACH_CORP()) + " %");
                                        } else {
                                            txtFTQ4Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getCORP_GR_CORP())) {
                                            if(quarter4.getCORP_GR_CORP().equals("-")){
                                                txtFTQ4Gr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(quarter4.getCORP_GR_CORP());
                                                if (num > 1) {
                                                    txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTQ4Gr.setText(AppConstants.roundDecimalToInt(quarter4.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTQ4Gr.setText("0 %");
                                        }

                                    }else{

                                        if (!TextUtils.isEmpty(quarter4.getACT())) {
                                            txtFTQ4Act.setText(AppConstants.convertValuesWithoutDec(quarter4.getACT()));
                                        } else {
                                            txtFTQ4Act.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getBAl())) {
                                            txtFTQ4Bal.setText(AppConstants.convertValuesWithoutDec(quarter4.getBAl()));
                                        } else {
                                            txtFTQ4Bal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getACH())) {
                                            double number = Double.parseDouble(quarter4.getACH());
                                            if (number > 70) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTQ4AchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ4Ach.setText(AppConstants.roundDecimalToInt(quarter4.getACH()) + " %");
                                        } else {
                                            txtFTQ4Ach.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(quarter4.getGR())) {
                                            double number = Double.parseDouble(quarter4.getGR());
                                            if (number > 1) {
                                                txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTQ4GrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTQ4Gr.setText(AppConstants.roundDecimalToInt(quarter4.getGR()) + " %");
                                        } else {
                                            txtFTQ4Gr.setText("0 %");
                                        }

                                    }



                                }

                                // The visibility chain leaves exactly one quarter shown: the
                                // highest of Q2–Q4 that is present, or Q1 when Q2 is missing. The
                                // order matters, because each step hides the panel the previous
                                // step showed. Example: with Q1 and Q2 present and Q3 and Q4
                                // missing, Q3 is shown then hidden, and Q2 stays visible. With Q4
                                // present, only Q4 is shown. Q1 is never shown while Q2 exists.
                                if (businessData.getFOR_THE_QTY_4() != null) {
                                    showForQuarter4();
                                }

                                if (businessData.getFOR_THE_QTY_4() == null) {
                                    hideForQuarter4();
                                    showForQuarter3();
                                }

                                if (businessData.getFOR_THE_QTY_3() == null) {
                                    hideForQuarter3();
                                    showForQuarter2();
                                }

                                // Q1 is shown here even when Q1 itself is null. In that case it
                                // displays the zeros set above.
                                if (businessData.getFOR_THE_QTY_2() == null) {
                                    hideForQuarter2();
                                    showForQuarter1();
                                }

                                // The year panel has no show or hide call, so it is always
                                // visible. A missing block just zeroes its fields.
                                if (businessData.getFOR_THE_YEAR() == null) {
                                    txtFTYProm.setText("0");
                                    txtFTYAct.setText("0");
                                    txtFTYBal.setText("0");
                                    txtFTYAch.setText("0 %");
                                    txtFTYGr.setText("0 %");
                                } else {
                                    BusinessKPI.FOR_THE_YEAR yearData = businessData.getFOR_THE_YEAR();
                                    if (!TextUtils.isEmpty(yearData.getPROM())) {
                                        txtFTYProm.setText(AppConstants.convertValuesWithoutDec(yearData.getPROM()));
                                    } else {
                                        txtFTYProm.setText("0");
                                    }

                                    if(AppConstants.isCorporate){

                                        if(businessData.getFOR_THE_YEAR() != null && businessData.getFOR_THE_YEAR().getACT_DATA() !=null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_YEAR().getACT_DATA().size(); i++){
                                                if(((INNER_DATA) businessData.getFOR_THE_YEAR().getACT_DATA().get(i)).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(((INNER_DATA) businessData.getFOR_THE_YEAR().getACT_DATA().get(i)).getDATA());
                                            }

                                        }

                                        if (!TextUtils.isEmpty(yearData.getACT())) {
                                            txtFTYAct.setText(AppConstants.convertValuesWithoutDec(yearData.getACT()));
                                        } else {
                                            txtFTYAct.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getBAl_CORP())) {
                                            txtFTYBal.setText(AppConstants.convertValuesWithoutDec(yearData.getBAl_CORP()));
                                        } else {
                                            txtFTYBal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getACH_CORP())) {
                                            double number = Double.parseDouble(yearData.getACH_CORP());
                                            if (number > 70) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTYAch.setText(AppConstants.roundDecimalToInt(yearData.getACH_CORP()) + " %");
                                        } else {
                                            txtFTYAch.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getCORP_GR_CORP())) {
                                            if(yearData.getCORP_GR_CORP().equals("-")){
                                                txtFTYGr.setText("-");
                                            }else {
                                                double num = Double.parseDouble(yearData.getCORP_GR_CORP());
                                                if (num > 1) {
                                                    txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                                } else {
                                                    txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                                }
                                                txtFTYGr.setText(AppConstants.roundDecimalToInt(yearData.getCORP_GR_CORP()) + " %");
                                            }
                                        } else {
                                            txtFTYGr.setText("0 %");
                                        }
                                    }
                                    else{


                                        if (!TextUtils.isEmpty(yearData.getACT())) {
                                            txtFTYAct.setText(AppConstants.convertValuesWithoutDec(yearData.getACT()));
                                        } else {
                                            txtFTYAct.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getBAl())) {
                                            txtFTYBal.setText(AppConstants.convertValuesWithoutDec(yearData.getBAl()));
                                        } else {
                                            txtFTYBal.setText("0");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getACH())) {
                                            double number = Double.parseDouble(yearData.getACH());
                                            if (number > 70) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else if (number >= 30 && number <= 70) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.orange));
                                            } else if (number < 30) {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            } else {
                                                txtFTYAchTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTYAch.setText(AppConstants.roundDecimalToInt(yearData.getACH()) + " %");
                                        } else {
                                            txtFTYAch.setText("0 %");
                                        }

                                        if (!TextUtils.isEmpty(yearData.getGR())) {
                                            double number = Double.parseDouble(yearData.getGR());
                                            if (number > 1) {
                                                txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.green));
                                            } else {
                                                txtFTYGrTitle.setBackgroundColor(ContextCompat.getColor(HomeActivitySeason.this, R.color.red));
                                            }
                                            txtFTYGr.setText(AppConstants.roundDecimalToInt(yearData.getGR()) + " %");
                                        } else {
                                            txtFTYGr.setText("0 %");
                                        }

                                    }
                                }
                            }
                        } else {
                            // On a non-success status the server's message field is toasted. A
                            // missing message key throws into the catch instead.
                            Toast.makeText(HomeActivitySeason.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Errors are only printed. The user sees no message and the screen keeps any
                    // partially updated values.
                    e.printStackTrace();
                }
            }

            // Network or conversion failures show a generic message. The quarter panels stay
            // hidden as set at the start of getBusiness.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getDashboardData", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
