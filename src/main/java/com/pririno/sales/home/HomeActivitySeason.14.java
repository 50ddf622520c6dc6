package com.pririno.sales.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home_bl_state.SeasonKPIAdapter;
import com.pririno.sales.utils.AppConstants;

public class HomeActivitySeason extends NavigationDrawer {

    /**
     * Builds and shows a dialog listing one group of business KPI rows, chosen by dataOf. The
     * title is always set and the dialog always opens. If businessData is null, no key matches, or
     * the chosen list is null or empty, no adapter is set and the list stays blank.
     */
    private void showBusinessKPIDialog(String title, String dataOf) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        // The title feature has to be requested before setContentView, because Android refuses
        // window feature requests once content has been added.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // The content must be set before any findViewById call on the dialog, or those lookups
        // find nothing.
        dialogDate.setContentView(R.layout.dialog_business_kpi);
        dialogDate.setCancelable(true);
        final Window window = dialogDate.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // This clears blur-behind in case the CustomDialog style turns it on, so only the dim
        // below shows through.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        // A dim of 0.80 darkens most of the screen behind the dialog, where 0 is none and 1 is
        // fully dark.
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // This runs after setAttributes, so its width and height are the final size: full screen
        // width, and only as tall as the content.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessData = dialogDate.findViewById(R.id.rvBusinessData);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        // Without loaded KPI data the dialog still opens, showing only its title and close button.
        if (businessData != null) {
            // This stays null unless a branch below finds a non-empty list. That null is what the
            // check after the chain uses to leave the RecyclerView without an adapter.
            BusinessKPIAdapter adapter = null;
            // The dataOf keys are compared without regard to case. Each key picks one period
            // (month, quarter 1 to 4, year, or law of averages) and one side of it (PROM or
            // ACT/AVG). Only the first key that matches is used.
            if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_PROM)) {
                // This branch also checks that FOR_THE_MONTH itself is non-null before reading its
                // list. The other branches only check the list.
                if (businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getPROM_DATA() != null && businessData.getFOR_THE_MONTH().getPROM_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_MONTH().getPROM_DATA(), this);
                    // Tapping a row shows a short definition of its title. Titles are matched
                    // without regard to case, and any other title does nothing when tapped.
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // The PROM rows explain PRO and SFALL. Here SFALL is measured from the
                            // start of the financial year.
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target For Current Month");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO from 1st April of Current Fin Year");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT)) {
                if (businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_MONTH().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // The ACT rows share one set of definitions (LY ACH, BILL, UNBLD,
                            // ROIH) across the month, quarter and year views.
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.LOA_ACT)) {
                if (businessData.getLAW_OF_AVERAGES().getACT_DATA() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getLAW_OF_AVERAGES().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // Law-of-averages rows explain only REG and SPL, in both the ACT and
                            // AVG views.
                            if (bean.getTITLE().equalsIgnoreCase("REG")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "REG = Sales by Regular Approach");
                            } else if (bean.getTITLE().equalsIgnoreCase("SPL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SPL = Sales by Special Initiatives");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.LOA_AVG)) {
                if (businessData.getLAW_OF_AVERAGES().getAVG_DATA() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getLAW_OF_AVERAGES().getAVG_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // The AVG view repeats the REG and SPL definitions from the
                            // law-of-averages ACT view.
                            if (bean.getTITLE().equalsIgnoreCase("REG")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "REG = Sales by Regular Approach");
                            } else if (bean.getTITLE().equalsIgnoreCase("SPL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SPL = Sales by Special Intiatives");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_PROM)) {
                // The quarter branches differ only in which FOR_THE_QTY_n object they read and in
                // the quarter named in the SFALL text.
                if (businessData.getFOR_THE_QTY_4().getPROM_DATA() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_4().getPROM_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // In the quarter PROM rows, PRO refers to the current quarter, while
                            // SFALL names the specific quarter being shown.
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target For this Quarter");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO for 4th Quarter");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_ACT)) {
                if (businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_4().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_PROM)) {
                if (businessData.getFOR_THE_QTY_3().getPROM_DATA() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_3().getPROM_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target For this Quarter");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO for 3rd Quarter");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_ACT)) {
                if (businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_3().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_PROM)) {
                if (businessData.getFOR_THE_QTY_2().getPROM_DATA() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_2().getPROM_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target For this Quarter");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO for 2nd Quarter");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_ACT)) {
                if (businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_2().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_PROM)) {
                if (businessData.getFOR_THE_QTY_1().getPROM_DATA() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_1().getPROM_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target For this Quarter");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO for 1st Quarter");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_ACT)) {
                if (businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_QTY_1().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTY_ACT)) {
                // The year view has only an ACT branch, so it shows no PROM rows.
                if (businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                    adapter = new BusinessKPIAdapter(businessData.getFOR_THE_YEAR().getACT_DATA(), this);
                    adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            }
            // The adapter is set only when a branch produced one, so an empty or unmatched case
            // leaves the list blank rather than clearing an adapter.
            if (adapter != null) {
                rvBusinessData.setAdapter(adapter);
            }
        }
        // The close icon dismisses the dialog. Because the dialog is cancelable, back and outside
        // taps close it too.
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        // A newly created dialog is never showing yet, so this call always shows it.
        if (!dialogDate.isShowing()) dialogDate.show();

    }

    /**
     * Holds the data for showBusinessKPIDialog. While it is null, that dialog opens with an empty
     * list.
     */
    BusinessKPI.Data businessData;

    /**
     * The same dialog for the current season. It reuses the dialog_business_kpi layout and the
     * FTM_PROM / FTM_ACT keys, but reads its lists from seasonData. Any other dataOf leaves the
     * list blank.
     */
    private void showSeasonKPIDialog(String title, String dataOf) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi);
        dialogDate.setCancelable(true);
        final Window window = dialogDate.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessData = dialogDate.findViewById(R.id.rvBusinessData);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        // If seasonData is null, no adapter is set and only the title and close button appear.
        if (seasonData != null) {
            SeasonKPIAdapter adapter = null;
            // In the season view, the FTM_PROM key selects the season's PROM rows rather than the
            // month's.
            if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_PROM)) {
                if (seasonData.getPROM_DATA() != null && seasonData.getPROM_DATA().size() > 0) {
                    adapter = new SeasonKPIAdapter(seasonData.getPROM_DATA(), this);
                    adapter.setOnItemClickListener(new SeasonKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // For the season, PRO is the target for the season, and SFALL is
                            // measured from the season start date instead of the start of the
                            // financial year.
                            if (bean.getTITLE().equalsIgnoreCase("PRO")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "PRO = Sales Target for this Season");
                            } else if (bean.getTITLE().equalsIgnoreCase("SFALL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "SFALL = Difference between ACT and PRO from Season Start Date");
                            }
                        }
                    });
                }
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT)) {
                // In the season view, the FTM_ACT key selects the season's ACT rows.
                if (seasonData.getACT_DATA() != null && seasonData.getACT_DATA().size() > 0) {
                    adapter = new SeasonKPIAdapter(seasonData.getACT_DATA(), this);
                    adapter.setOnItemClickListener(new SeasonKPIAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, INNER_DATA bean) {
                            // For the season, LY ACH is described as last year's season
                            // achievement. BILL, UNBLD and ROIH keep the same wording as in the
                            // business dialog.
                            if (bean.getTITLE().equalsIgnoreCase("LY ACH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "LY ACH = Last Year Season Achievement");
                            } else if (bean.getTITLE().equalsIgnoreCase("BILL")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "BILL = Billed Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("UNBLD")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "UNBLD = Unbilled Sales Value");
                            } else if (bean.getTITLE().equalsIgnoreCase("ROIH")) {
                                AppConstants.openShowInformation(HomeActivitySeason.this,
                                        "ROIH = RO In-Hand Sales Value");
                            }
                        }
                    });
                }
            }
            // As in the business dialog, the adapter is attached only when a non-empty list was
            // found.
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
        // A newly created dialog is never showing yet, so this call always shows it.
        if (!dialogDate.isShowing()) dialogDate.show();

    }

    /**
     * Holds the data for showSeasonKPIDialog. It starts as null, so the season dialog shows an
     * empty list until this is assigned.
     */
    BusinessKPI.FOR_THE_SEASON seasonData = null;


}
