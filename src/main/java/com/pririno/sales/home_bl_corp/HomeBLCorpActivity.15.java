/*
 * Builds and shows the KPI popup dialogs for a home screen that extends the navigation drawer.
 * Each show method creates a new Dialog with the same window setup: no title, transparent
 * background, centred, full width, dimmed behind. It then fills the dialog from a passed quarter
 * bean or from the businessData and seasonData fields, makes the close icon dismiss it, and shows
 * it. The fields are the shared state: the dialogs read businessData and seasonData, and
 * showUnitFTDDialog stores its list in rvUnitFtd. No call order is enforced; when a field is null,
 * the dialog still opens, just without figures.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.bean.SeasonKPI;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home_bl_state.SeasonKPIAdapter;
import com.pririno.sales.utils.AppConstants;

/**
 * Every call to one of the private show methods builds a fresh Dialog, so no view or listener
 * carries over from one opening to the next; only the fields below persist.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Written by showUnitFTDDialog each time that dialog opens, so it always refers to the list
     * inside the most recently created unit FTD dialog.
     */
    RecyclerView rvUnitFtd;
    /**
     * Source of the month, quarter and year ACT rows for showBusinessKPIAchDialog when isQuarter
     * is false; if it is null, that dialog opens with its value fields left as the layout defines
     * them.
     */
    BusinessKPI.Data businessData;
    /**
     * Source of the PROM and ACT popup lists for showSeasonKPIDialog; if it is null, the season
     * dialog opens with an empty list.
     */
    SeasonKPI.Data seasonData;

    /**
     * Fills the ACT, LY ACH and ROIH values from rows of TITLE/DATA pairs. When isQuarter is true,
     * the rows come from beanBusinessKPIByQuarter and dataOf is not consulted. Otherwise dataOf
     * picks one period of businessData and the bean is ignored. The txtTitle view is looked up,
     * but this method never sets its text.
     */
    private void showBusinessKPIAchDialog(String dataOf, boolean isQuarter, final BusinessKPIByQuarter.Data beanBusinessKPIByQuarter) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialogDate.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi_ach);
        dialogDate.setCancelable(true);
        // The attributes are edited on a copy and written back with setAttributes; changing lp
        // without that call would not reach the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        // A dim of 0.8 darkens the activity behind the dialog heavily while leaving it faintly
        // visible.
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
        // This runs after setContentView so that the full-width, content-height size applies to
        // the window that now holds the layout.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        TextView txtActValue = dialogDate.findViewById(R.id.txtACTValue);
        TextView txtLyAchValue = dialogDate.findViewById(R.id.txtLYACHValue);
        TextView txtRoohValue = dialogDate.findViewById(R.id.txtROIHValue);
        CardView cardROIH = dialogDate.findViewById(R.id.cardROIH);
        CardView cardLYACH = dialogDate.findViewById(R.id.cardLYACH);
        CardView cardACT = dialogDate.findViewById(R.id.cardACT);

        // Each of the three cards only opens a short explanation of its abbreviation, shown with
        // this activity as the context; the cards show no data themselves.
        cardACT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
            }
        });
        cardLYACH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "LY ACH = Last Year Achievement");
            }
        });
        cardROIH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ROIH = RO In-Hand Sales Value");
            }
        });

        // ACT is shown as the sum of the billed and unbilled values
        double Bill = 0.0, Unbld = 0.0;
        // In the quarter branch, a row whose TITLE matches none of the four names is skipped. A
        // matching row overwrites any earlier one with the same TITLE, so the last duplicate wins.
        if (isQuarter) {
            for (int i = 0; i < beanBusinessKPIByQuarter.getACT_DATA().size(); i++) {
                // The match ignores case, so "bill" and "Bill" count the same. If no BILL row
                // exists, Bill stays 0.0 and ACT equals UNBLD alone.
                if (beanBusinessKPIByQuarter.getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                    // BILL and UNBLD DATA must parse as doubles; Double.parseDouble throws
                    // NumberFormatException otherwise, and the method stops before the dialog is
                    // shown.
                    Bill = Double.parseDouble(beanBusinessKPIByQuarter.getACT_DATA().get(i).getDATA());
                }
                if (beanBusinessKPIByQuarter.getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                    Unbld = Double.parseDouble(beanBusinessKPIByQuarter.getACT_DATA().get(i).getDATA());
                }
                if (beanBusinessKPIByQuarter.getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                    // LY ACH and ROIH are shown straight from their DATA strings, without summing.
                    // If no such row exists, the text view keeps whatever the layout sets.
                    txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(beanBusinessKPIByQuarter.getACT_DATA().get(i).getDATA()));
                }
                if (beanBusinessKPIByQuarter.getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                    txtRoohValue.setText(AppConstants.convertValuesWithoutDec(beanBusinessKPIByQuarter.getACT_DATA().get(i).getDATA()));
                }
            }
            // Example: BILL "1200.5" and UNBLD "300" give 1500.5. String.valueOf turns it into
            // "1500.5", which is then formatted by convertValuesWithoutDec. With neither row
            // present, "0.0" is formatted.
            txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
        } else {
            // With no businessData, none of the period branches runs and the dialog shows with
            // only its layout defaults.
            if (businessData != null) {
                // dataOf must be non-null here, because equalsIgnoreCase is called on it. Only one
                // branch of this chain runs. If dataOf matches no constant, or the chosen period
                // has a null or empty ACT_DATA list, no value view is touched.
                if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT) && businessData.getFOR_THE_MONTH().getACT_DATA() != null
                        && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                    // The extraction loop is the same for every period: BILL and UNBLD are
                    // accumulated into the shared locals, and LY ACH and ROIH are written
                    // directly. Bill and Unbld start at 0.0 because only one branch ever runs.
                    for (int i = 0; i < businessData.getFOR_THE_MONTH().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_ACT) && businessData.getFOR_THE_QTY_4().getACT_DATA() != null
                        && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                    for (int i = 0; i < businessData.getFOR_THE_QTY_4().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_ACT) && businessData.getFOR_THE_QTY_3().getACT_DATA() != null
                        && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                    for (int i = 0; i < businessData.getFOR_THE_QTY_3().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_ACT) && businessData.getFOR_THE_QTY_2().getACT_DATA() != null
                        && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {
                    for (int i = 0; i < businessData.getFOR_THE_QTY_2().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_ACT) && businessData.getFOR_THE_QTY_1().getACT_DATA() != null
                        && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    for (int i = 0; i < businessData.getFOR_THE_QTY_1().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTY_ACT) && businessData.getFOR_THE_YEAR().getACT_DATA() != null
                        && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                    for (int i = 0; i < businessData.getFOR_THE_YEAR().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL")) {
                            Bill = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD")) {
                            Unbld = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        }
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH")) {
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                        }
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                            txtRoohValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                        }
                    }
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(Bill + Unbld)));
                }
            }
        }
        // The dialog is cancelable, so back and outside taps close it as well as this icon.
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        // Whichever branch ran, or none, the dialog is always shown, so a missing period still
        // produces a popup with default text.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Shows a list dialog headed by title. The list adapter is built from seasonData according to
     * dataOf.
     */
    private void showSeasonKPIDialog(String title, String dataOf) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi);
        dialogDate.setCancelable(true);
        Window dialogWindow = dialogDate.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessData = dialogDate.findViewById(R.id.rvBusinessData);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        // The title is set before any data checks, so the heading appears even when the list stays
        // empty.
        txtTitle.setText(title);
        if (seasonData != null) {
            SeasonKPIAdapter adapter = null;
            // FTM_PROM selects the PROM popup list and FTM_ACT selects the ACT popup list. Any
            // other dataOf, or a null or empty list, leaves adapter null.
            if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_PROM) && seasonData.getPROM_POPUP() != null && seasonData.getPROM_POPUP().size() > 0) {
                adapter = new SeasonKPIAdapter(seasonData.getPROM_POPUP(), this);
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT) && seasonData.getACT_POPUP() != null && seasonData.getACT_POPUP().size() > 0) {
                adapter = new SeasonKPIAdapter(seasonData.getACT_POPUP(), this);
            }
            // With no adapter set, the RecyclerView has nothing to bind and the dialog opens with
            // an empty list.
            if (adapter != null) {
                rvBusinessData.setAdapter(adapter);
            }
        }

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Shows the unit FTD dialog. Its content comes from setUnitFTDPopupAdapter, called with 0 and
     * the two flags passed through unchanged.
     */
    private void showUnitFTDDialog(boolean isCurrentYear, boolean isSeason) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_unit_ftd_bl_corp);
        // Unlike the other two dialogs, this one is not cancelable, so back presses and outside
        // taps do not close it; only the close icon dismisses it.
        dialogDate.setCancelable(false);
        Window dialogWindow = dialogDate.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The field is set before setUnitFTDPopupAdapter runs, so any read of rvUnitFtd during
        // that call gets this dialog's list and not one from an earlier opening.
        rvUnitFtd = dialogDate.findViewById(R.id.rvUnitFtd);
        setUnitFTDPopupAdapter(0, isCurrentYear, isSeason);
        // The close icon is the only way out of this non-cancelable dialog, so it must be wired
        // before show.
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        // The adapter is set up before show, so the list is populated when the dialog first
        // appears.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

}
