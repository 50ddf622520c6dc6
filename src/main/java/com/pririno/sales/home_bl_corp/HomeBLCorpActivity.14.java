/*
 * Fetches the current user's FTD figures from the server for a popup, and builds the business KPI
 * dialog whose rows come either from a quarter bean passed in or from the cached businessData.
 * getFTDPopupCurrentDate sends an asynchronous request keyed by loginInfo's user id, turns the
 * JSON rows into arrUnitFTD with a trailing total row, then calls showUnitFTDDialog.
 * showBusinessKPIDialog picks a list by the dataof key, wraps it in a BusinessKPIAdapter and, for
 * most lists, attaches a click listener that explains the tapped row's abbreviation. Both rely on
 * loginInfo and businessData being filled in elsewhere in the class before they run.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.UnitFtdPopupBottomLevelCorp;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home.BusinessKPIAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both methods read the shared fields below rather than taking their data as arguments, so those
 * fields must be assigned before either method is called.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Supplies the USER_ID sent with the FTD request; it must be non-null when
     * getFTDPopupCurrentDate runs.
     */
    private Login.Data loginInfo;
    /**
     * Cached KPI data for every period; showBusinessKPIDialog reads it only when isQuarter is
     * false, and shows nothing from it while it is null.
     */
    BusinessKPI.Data businessData;

    /**
     * Rows for the FTD popup; a successful response replaces it with a new list rather than
     * clearing the old one.
     */
    ArrayList<UnitFtdPopupBottomLevelCorp> arrUnitFTD = new ArrayList<>();

    UnitFTDDataPopupBLCorpAdapter unitFTDDataPopupAdapter;

    /**
     * Sends the request, then builds one row per executive plus a final total row. The adapter
     * field is reset before the call, so no adapter from an earlier popup survives into the new
     * one. On a transport failure a toast is shown. A response with a non-2xx HTTP code only
     * dismisses the progress dialog.
     */
    private void getFTDPopupCurrentDate() {
        unitFTDDataPopupAdapter = null;
        showProgressDialog();
        Call<JsonElement> call1 = RestClient.get().getFTDPopupCurrentDate(loginInfo.getUSER_ID());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which is why they can show toasts and dialogs directly.
        call1.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call1, Response<JsonElement> response) {

                try {
                    // Dismissing first, inside the try, means the spinner goes away even when the
                    // parsing below throws.
                    dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.e("getFTDPopupCurrentDate ", response.body().toString());

                        // Re-parses the Gson tree into an org.json object through its string form,
                        // so the org.json getters below can be used. A malformed body lands in the
                        // catch.
                        JSONObject object = new JSONObject(response.body().toString());
                        // A new list is assigned before the status check, so a failed status also
                        // leaves arrUnitFTD empty.
                        arrUnitFTD = new ArrayList<>();

                        // Only the success status builds rows and opens the popup. Any other
                        // status shows the server's message and skips showUnitFTDDialog.
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray jArrCurr = object.getJSONArray(AppConstants.ResponseStatus.data);

                            // When the data array is empty, no rows are added, not even a total,
                            // but the popup is still opened below with an empty list.
                            if (jArrCurr.length() > 0) {
                                // Running sum of FTD_CY across rows. Example: values "10.5",
                                // "null" and "4" give 14.5, because the "null" row is skipped here
                                // but still gets its own row.
                                double totalFTD = 0.0;

                                for (int i = 0; i < jArrCurr.length(); i++) {
                                    JSONObject jOBj = jArrCurr.getJSONObject(i);

                                    String exeName = "";
                                    // A missing EXE_NAME becomes an empty name, while a missing
                                    // EMP_ID or FTD_CY makes getString throw, which aborts the
                                    // whole list and the popup.
                                    exeName = jOBj.has("EXE_NAME") ? jOBj.getString("EXE_NAME") : "";


                                    // Empty strings and the literal text "null" are left out of
                                    // the sum. Any other non-numeric text makes parseDouble throw,
                                    // so nothing is shown.
                                    if (!TextUtils.isEmpty(jOBj.getString("FTD_CY")) && !jOBj.getString("FTD_CY").equalsIgnoreCase("null")) {
                                        totalFTD = totalFTD + Double.parseDouble(jOBj.getString("FTD_CY"));
                                    }

                                    // The raw FTD_CY string is stored as-is, so a "null" value is
                                    // displayed as received. Executive rows use colour level0 and
                                    // 1 as the last argument, while the total row uses colour
                                    // total and 0.
                                    arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0, jOBj.getString("EMP_ID"), exeName, "", jOBj.getString("FTD_CY"), R.color.level0, 1));

                                    // The total row is added inside the loop on the last index, so
                                    // it always comes after every executive row and only exists
                                    // when at least one row was read. With the sum 14.5, the value
                                    // passed on is convertValues("14.5").
                                    if (i == jArrCurr.length() - 1) {
                                        arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0, "", AppConstants.TOTAL, "", AppConstants.convertValues(totalFTD + ""), R.color.total, 0));
                                    }
                                }
                            }
                            // The two false flags are passed on unchanged to the popup builder
                            // once arrUnitFTD is complete.
                            showUnitFTDDialog(false, false);
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any parse error is only printed, so the user sees the progress dialog close
                    // and nothing else.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call1, Throwable t) {
                // Network or conversion failures end here: the spinner is closed and a generic
                // error toast replaces the popup.
                dismissProgressDialog();
                Log.e("getFTDPopupCurrentDate ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Show Business KPI dialog
    private void showBusinessKPIDialog(String title, String dataof, boolean isQuarter, BusinessKPIByQuarter.Data beankpi) {
        // A new dialog is built on every call, so each tap opens a fresh instance with its own
        // adapter and listeners.
        Dialog dialogDate = new Dialog(HomeBLCorpActivity.this, R.style.CustomDialog);

        // The title bar has to be removed before setContentView, since window features cannot be
        // requested after content is set.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the rounded or inset layout from dialog_business_kpi
        // show instead of the default dialog frame.
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag bit while keeping every other flag, then dims the activity behind
        // to 80 percent.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // Set after setContentView and setAttributes so the final window size is full width and as
        // tall as the content.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessData = dialogDate.findViewById(R.id.rvBusinessData);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        // Stays null when no list matches or the chosen list is empty. In that case the
        // RecyclerView gets no adapter and the dialog opens with only its title.
        BusinessKPIAdapter businessKPIAdapter = null;

        // The quarter path uses only the PROM_DATA of the bean passed in and ignores dataof and
        // businessData, so beankpi must be non-null here.
        if (isQuarter) {
            businessKPIAdapter = new BusinessKPIAdapter(beankpi.getPROM_DATA(), this);
            rvBusinessData.setAdapter(businessKPIAdapter);
            businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, INNER_DATA dataBeans) {
                    // Row taps on PRO and SFALL open an explanation, and any other title is
                    // ignored. getTITLE must not return null, because equalsIgnoreCase is called
                    // on it.
                    if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                        AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For Current Month");
                    } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                        AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO");
                    }
                }
            });
        } else {
            // dataof is compared case-insensitively against each BUSINESS_DATA key in turn, and
            // must be non-null on this path. The first match decides the list, and an unknown key
            // leaves the adapter null.
            if (businessData != null) {
                if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_PROM)) {
                    // Each branch builds an adapter only for a non-null, non-empty list. The
                    // period object itself, here FOR_THE_MONTH, is dereferenced without a check
                    // and must be present.
                    if (businessData.getFOR_THE_MONTH().getPROM_DATA() != null && businessData.getFOR_THE_MONTH().getPROM_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_MONTH().getPROM_DATA(), this);

                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For Current Month");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                                    // The month PROM wording for SFALL counts from 1st April of
                                    // the current financial year, unlike the quarter branches,
                                    // which name their own quarter.
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO from 1st April of Current Fin Year");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT)) {
                    // All ACT branches, whether month, quarter or year, share the same four
                    // explanations: LY ACH, BILL, UNBLD and ROIH.
                    if (businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_MONTH().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.LOA_ACT)) {
                    // The law-of-averages lists get an adapter but no click listener, so tapping
                    // their rows does nothing.
                    if (businessData.getLAW_OF_AVERAGES().getACT_DATA() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getLAW_OF_AVERAGES().getACT_DATA(), this);
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.LOA_AVG)) {
                    // Same as the LOA_ACT branch, but reading AVG_DATA from the same
                    // law-of-averages object.
                    if (businessData.getLAW_OF_AVERAGES().getAVG_DATA() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getLAW_OF_AVERAGES().getAVG_DATA(), this);
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_PROM)) {
                    // The four quarter PROM branches differ only in the getter used and the
                    // quarter named in the SFALL text.
                    if (businessData.getFOR_THE_QTY_4().getPROM_DATA() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_4().getPROM_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO for 4th Quarter");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_ACT)) {
                    if (businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_4().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_PROM)) {
                    if (businessData.getFOR_THE_QTY_3().getPROM_DATA() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_3().getPROM_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO for 3rd Quarter");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_ACT)) {
                    if (businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_3().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_PROM)) {
                    if (businessData.getFOR_THE_QTY_2().getPROM_DATA() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_2().getPROM_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO for 2nd Quarter");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_ACT)) {
                    if (businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_2().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_PROM)) {
                    if (businessData.getFOR_THE_QTY_1().getPROM_DATA() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_1().getPROM_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("PRO")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("SFALL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "SFALL = Difference between ACT and PRO for 1st Quarter");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_ACT)) {
                    if (businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_1().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                } else if (dataof.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTY_ACT)) {
                    // Only ACT data is offered for the year, and there is no PROM branch for
                    // FOR_THE_YEAR.
                    if (businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                        businessKPIAdapter = new BusinessKPIAdapter(businessData.getFOR_THE_YEAR().getACT_DATA(), this);
                        businessKPIAdapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, INNER_DATA dataBeans) {
                                if (dataBeans.getTITLE().equalsIgnoreCase("LY ACH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("BILL")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "BILL = Billed Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("UNBLD")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "UNBLD = Unbilled Sales Value");
                                } else if (dataBeans.getTITLE().equalsIgnoreCase("ROIH")) {
                                    AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
                                }
                            }
                        });
                    }
                }
            }

            // Guarded because every branch above may leave the adapter null. The quarter path has
            // already set its adapter directly.
            if (businessKPIAdapter != null)
                rvBusinessData.setAdapter(businessKPIAdapter);
        }

        // The close icon is the explicit way out, alongside back or outside taps, which
        // setCancelable(true) allows.
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        // The check only guards this freshly built instance. Calling the method twice still stacks
        // two dialogs.
        if (!dialogDate.isShowing())
            dialogDate.show();
    }
}
