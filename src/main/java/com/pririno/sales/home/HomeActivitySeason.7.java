package com.pririno.sales.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Model;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;

import java.util.ArrayList;

/**
 * Home screen built on NavigationDrawer that shows the business KPI cards, the nested quarter and
 * season sections, and the unit data sections. All clicks are routed through the single onClick
 * handler.
 */
public class HomeActivitySeason extends NavigationDrawer {

    @BindView(R.id.llDCR)
    LinearLayout llDCR;
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;

    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;
    @BindView(R.id.imgDropDownFTQ3)
    ImageView imgDropDownFTQ3;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llUnitData)
    LinearLayout llUnitData;
    @BindView(R.id.llSeasonUnitData)
    LinearLayout llSeasonUnitData;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;

    @BindView(R.id.cardFTMAct)
    CardView cardFTMAct;
    @BindView(R.id.cardFTQ1Act)
    CardView cardFTQ1Act;
    @BindView(R.id.cardFTQ2Act)
    CardView cardFTQ2Act;
    @BindView(R.id.cardFTQ3Act)
    CardView cardFTQ3Act;
    @BindView(R.id.cardFTQ4Act)
    CardView cardFTQ4Act;
    @BindView(R.id.cardFTYAct)
    CardView cardFTYAct;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;

    @BindView(R.id.cardFTMProm)
    CardView cardFTMProm;
    @BindView(R.id.cardFTQ1Prom)
    CardView cardFTQ1Prom;
    @BindView(R.id.cardFTQ2Prom)
    CardView cardFTQ2Prom;
    @BindView(R.id.cardFTQ3Prom)
    CardView cardFTQ3Prom;
    @BindView(R.id.cardFTQ4Prom)
    CardView cardFTQ4Prom;
    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;

    @BindView(R.id.cardFTMVar)
    CardView cardFTMVar;

    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;
    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;
    @BindView(R.id.imgDropDownUnitData)
    ImageView imgDropDownUnitData;
    @BindView(R.id.imgDropDownSeasonUnitData)
    ImageView imgDropDownSeasonUnitData;

    @BindView(R.id.llUnitDataTitle)
    LinearLayout llUnitDataTitle;
    @BindView(R.id.llSeasonUnitDataTitle)
    LinearLayout llSeasonUnitDataTitle;
    /**
     * These lists start empty and not null, so the size checks in onClick are safe before any data
     * arrives. A list with no rows keeps its section collapsed.
     */
    ArrayList<Model> arrUnitData = new ArrayList<>();
    ArrayList<Model> arrSeasonUnitData = new ArrayList<>();

    @BindView(R.id.cardSeasonAch)
    CardView cardSeasonAch;
    @BindView(R.id.cardSeasonBal)
    CardView cardSeasonBal;
    @BindView(R.id.cardSeasonGr)
    CardView cardSeasonGr;
    /**
     * This stays null until season data is assigned, and the season cards check it before opening
     * a dialog.
     */
    BusinessKPI.FOR_THE_SEASON seasonData = null;


    BusinessKPI.Data businessData;
    DrawerLayout drawer;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;

    /**
     * This may be null; the DCR click checks for null before reading the user type.
     */
    private Login.Data loginInfo;

    @OnClick({R.id.imgCloseVideo, R.id.llFTQ4, R.id.imgFTQ4Detail, R.id.llForQuarter2, R.id.llForQuarter3,R.id.llForQuarter4,R.id.llSeason, R.id.imgWatchVideo, R.id.imgDrawer, R.id.llDCR,
            R.id.txtCurrentYear, R.id.txtPreviousYear, R.id.llUnitDataTitle, R.id.llSeasonUnitDataTitle, R.id.cardFTMAct, R.id.cardFTQ1Act,
            R.id.cardFTQ2Act, R.id.cardFTQ3Act, R.id.cardFTQ4Act, R.id.cardFTYAct, R.id.cardLOAAct, R.id.cardFTMVar, R.id.cardFTQ1Bal, R.id.cardFTQ2Bal, R.id.cardFTQ3Bal, R.id.cardFTQ4Bal,
            R.id.cardFTYBal, R.id.cardLOAProm, R.id.cardSeasonProm, R.id.cardFTMProm, R.id.cardFTQ1Prom, R.id.cardFTQ2Prom, R.id.cardFTQ3Prom, R.id.cardFTQ4Prom,
            R.id.cardFTYProm, R.id.cardLOAGap, R.id.cardFTMAch, R.id.cardFTQ1Ach, R.id.cardFTQ2Ach, R.id.cardFTQ3Ach, R.id.cardFTQ4Ach, R.id.cardFTYAch, R.id.cardLOAAvg,
            R.id.cardSeasonAch,R.id.cardSeasonBal,R.id.cardSeasonGr,R.id.cardFTMGr,R.id.cardFTQ1Gr,R.id.cardFTQ2Gr,R.id.cardFTQ3Gr,R.id.cardFTQ4Gr, R.id.cardFTYGr,R.id.cardSeasonAct,
            R.id.cardLOAProj})
    public void onClick(View view) {
        // One handler serves every view id listed in the annotation above; an id that has no case
        // here falls through the switch and the click does nothing.
        switch (view.getId()) {
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.imgFTQ4Detail:
                showQuarterDetailDialog();
                break;
            case R.id.llForQuarter2:
                 // The quarter sections nest, so clicking the second header only toggles section
                 // one, while the later headers also collapse everything beneath them.
                 if(llForQuarter1.getVisibility() == View.VISIBLE){
                     hideForQuarter1();
                 }else{
                     showForQuarter1();
                 }
                 break;
            case R.id.llForQuarter3:
                 // Collapsing section two also hides section one, so an inner section is never
                 // left open inside a closed outer one; both chevrons are reset to the down arrow
                 // to match.
                 if(llForQuarter2.getVisibility() == View.VISIBLE){
                     hideForQuarter2();
                     hideForQuarter1();
                     imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                     imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                 }else{
                     // Opening only reveals section two; section one keeps whatever state it had,
                     // so its chevron in imgDropDown is left alone.
                     showForQuarter2();
                     imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                 }
                 break;
            case R.id.llForQuarter4:
                 // Visibility of section three decides the direction of the toggle; closing it
                 // hides three, two and one in that order and resets all three chevrons.
                 if(llForQuarter3.getVisibility() == View.VISIBLE){
                     hideForQuarter3();
                     hideForQuarter2();
                     hideForQuarter1();
                     imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                     imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                     imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                 }else{
                     showForQuarter3();
                     imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                 }
                 break;
            case R.id.llSeason:
                // The season header drives the same section three as the fourth-quarter header, so
                // either one can close what the other opened. Only the season chevron and the
                // third-quarter chevron are reset here.
                if(llForQuarter3.getVisibility() == View.VISIBLE){
                    hideForQuarter3();
                    hideForQuarter2();
                    hideForQuarter1();
                    imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                }else{
                    showForQuarter3();
                    imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                }
                break;
            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(this, VideoPreviewActivity.class));
                break;
            case R.id.txtCurrentYear:
                // With no network the click is ignored silently, with no toast, so the popup
                // request is never started offline.
                if (SharedObjects.isNetworkConnected(this)) {
                    getUnitFTDPopup(true);
                }
                break;
            case R.id.txtPreviousYear:
                if (SharedObjects.isNetworkConnected(this)) {
                    // Corporate users get the current-date popup for the previous-year control;
                    // all other users get the unit popup with false, where the current-year
                    // control passes true.
                    if (AppConstants.isCorporate) {
                        getFTDPopupCurrentDate();
                    } else {
                        getUnitFTDPopup(false);
                    }
                }
                break;
            case R.id.llUnitDataTitle:
                // The unit section opens only when arrUnitData has rows; with an empty list the
                // section is forced hidden and a toast is shown, so an empty panel is never
                // expanded.
                if (arrUnitData.size() > 0) {
                    if (llUnitData.getVisibility() == View.VISIBLE) {
                        llUnitData.setVisibility(View.GONE);
                        imgDropDownUnitData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llUnitData.setVisibility(View.VISIBLE);
                        imgDropDownUnitData.setImageResource(R.drawable.ic_chevron_up);
                        // The scroll is posted so that it runs after the layout pass that measures
                        // the newly visible section; scrolling at once would use the old height
                        // and stop short of the bottom.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                } else {
                    llUnitData.setVisibility(View.GONE);
                    Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llSeasonUnitDataTitle:
                // Same rule as the unit section: an empty arrSeasonUnitData keeps the season
                // section hidden and shows a toast instead.
                if (arrSeasonUnitData.size() > 0) {
                    if (llSeasonUnitData.getVisibility() == View.VISIBLE) {
                        llSeasonUnitData.setVisibility(View.GONE);
                        imgDropDownSeasonUnitData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llSeasonUnitData.setVisibility(View.VISIBLE);
                        imgDropDownSeasonUnitData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                } else {
                    llSeasonUnitData.setVisibility(View.GONE);
                    Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llDCR:
                // A TEMP user type blocks starting a DCR; the null and empty checks come first so
                // that a missing login or user type falls through to opening the meeting screen.
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) &&
                        loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                    Toast.makeText(this, "Cannot create DCR while viewing profile", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(this, CorporateNewMeetingActivity.class));
                }
                break;
            case R.id.imgDrawer:
                // Opens or closes the drawer from the start edge, depending on its current state.
                // The drawer field must already be set before this click arrives.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            // Every KPI card follows the same guard: the whole chain from businessData down to a
            // non-empty list is checked before a dialog opens. Any null or empty link shows the
            // no-records toast instead.
            case R.id.cardFTMAct:
                if (businessData != null && businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {

                    // Corporate users get the achievement dialog, which takes only the data key;
                    // other users get the generic KPI dialog with an achievement title.
                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTM_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTM_ACT);
                    }

                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ1Act:
                if (businessData != null && businessData.getFOR_THE_QTY_1() != null && businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ1_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ1_ACT);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ2Act:
                if (businessData != null && businessData.getFOR_THE_QTY_2() != null && businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {

                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ2_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ2_ACT);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ3Act:
                if (businessData != null && businessData.getFOR_THE_QTY_3() != null && businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {

                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ3_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ3_ACT);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ4Act:
                if (businessData != null && businessData.getFOR_THE_QTY_4() != null && businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {

                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ4_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ4_ACT);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTYAct:
                if (businessData != null && businessData.getFOR_THE_YEAR() != null && businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {

                    if(AppConstants.isCorporate){
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTY_ACT);
                    }else{
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTY_ACT);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardLOAAct:
                // The law-of-averages actual card has no corporate branch, so every user type gets
                // the generic dialog.
                if (businessData != null && businessData.getLAW_OF_AVERAGES() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.LOA_ACT);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardSeasonAct:
                // Season cards read from seasonData rather than businessData, so they stay on the
                // toast path until seasonData has been assigned.
                if (seasonData != null && seasonData.getACT_DATA() != null && seasonData.getACT_DATA() != null && seasonData.getACT_DATA().size() > 0) {
                    // The season dialogs are keyed with the FTM constants, and the key is passed
                    // on to showSeasonKPIDialog.
                    showSeasonKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTM_ACT);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardSeasonProm:
                if (seasonData != null && seasonData.getPROM_DATA() != null && seasonData.getPROM_DATA() != null && seasonData.getPROM_DATA().size() > 0) {
                    showSeasonKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTM_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTMVar:
                // The information cards are shown only to non-corporate users. A corporate click
                // returns straight out of onClick, so nothing runs after the switch.
                if(AppConstants.isCorporate){
                    return;
                }
                // Each information card shows a fixed formula text. Variance is actual minus
                // promise; for example ACT 80 and PROM 100 give VAR -20.
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTQ1Bal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTQ2Bal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTQ3Bal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTQ4Bal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTYBal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardLOAProm:
                if(AppConstants.isCorporate){
                    return;
                }
                // On this card PRO stands for the current month's sales target, while the year
                // card further down uses the full-year target.
                AppConstants.openShowInformation(this, "PRO = Sales Target For Current Month");
                break;
            // Promise cards use PROM_DATA with a promise title and have no corporate branch,
            // unlike the actual cards.
            case R.id.cardFTMProm:
                if (businessData != null && businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getPROM_DATA() != null && businessData.getFOR_THE_MONTH().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTM_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ1Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_1() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ1_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ2Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_2() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ2_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ3Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_3() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ3_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ4Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_4() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ4_PROM);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTYProm:
                if(AppConstants.isCorporate){
                    return;
                }
                // Unlike the monthly and quarterly promise cards, the year promise card only shows
                // a formula text and opens no data dialog.
                AppConstants.openShowInformation(this, "PRO = Sales Target for Complete Year");
                break;
            case R.id.cardLOAGap:
                if(AppConstants.isCorporate){
                    return;
                }
                // Gap is promise minus projection; for example PROM 100 and PROJ 90 give GAP 10.
                AppConstants.openShowInformation(this, "GAP = PROM - PROJ");
                break;
            case R.id.cardFTMAch:
                if(AppConstants.isCorporate){
                    return;
                }
                // Achievement percent, for example ACT 80 and PROM 100 give 80. The text is only
                // shown here, and no value is computed in this method.
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ1Ach:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ2Ach:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ3Ach:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ4Ach:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTYAch:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTMGr:
                if(AppConstants.isCorporate){
                    return;
                }
                // Growth percent compares this year's achievement with last year's; for example
                // CYACH 120 and LYACH 100 give 20.
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ1Gr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ2Gr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ3Gr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ4Gr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTYGr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardLOAAvg:
                // The average card checks AVG_DATA, not ACT_DATA, before it opens the
                // average-breakup dialog.
                if (businessData != null && businessData.getLAW_OF_AVERAGES() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.average_breakup), AppConstants.BUSINESS_DATA.LOA_AVG);
                } else {
                    Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardLOAProj:
                if(AppConstants.isCorporate){
                    return;
                }
                // Projection is the daily average times the days in the current month, plus SPL;
                // for example AVG 10 over 30 days with SPL 5 gives 305.
                AppConstants.openShowInformation(this, "PROJ = [AVG * Number of Days in Current Month] + SPL");
                break;
            // The season information cards reuse the same formula texts as the monthly ones and
            // are hidden from corporate users in the same way.
            case R.id.cardSeasonAch:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardSeasonBal:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardSeasonGr:
                if(AppConstants.isCorporate){
                    return;
                }
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
        }
    }
}
