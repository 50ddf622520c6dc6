/*
 * Handles every tap on a home dashboard screen built on the navigation drawer. ButterKnife binds
 * the KPI cards, quarter rows, collapsible data sections and their chevron icons, and sends each
 * listed tap to one onClick switch. A tap on an actual or promise card first checks that
 * businessData holds rows for that period, then opens a KPI dialog; with no rows it shows a
 * no-records toast. Ratio cards only show the formula behind the figure. Quarter rows and data
 * sections open and close by flipping view visibility and swapping chevrons, several taps check
 * connectivity before fetching more data, and the analyse card uses the login's user level to pick
 * which sections stay visible.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;

/**
 * Every tap reaches this class through the single onClick below. Much of the state it reads is not
 * declared in this class, so by Java's rules it comes from NavigationDrawer or a class above it:
 * loginInfo, seasonData, the arr lists, scrollView, llTableContainer, llVideoView, llTeamData and
 * the team title rows.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * KPI payload that gates every actual, promise and LOA card. A null payload, a null period
     * section or an empty row list all lead to the no-records toast instead of a dialog; onClick
     * only reads it here.
     */
    BusinessKPI.Data businessData;

    /**
     * KPI cards: actual and promise cards for the month, each quarter and the season, the year
     * actual card and the two LOA cards. Each is also listed in the OnClick annotation, and that
     * listing is what makes it respond to taps.
     */
    @BindView(R.id.cardAnalyseData)
    CardView cardAnalyseData;
    @BindView(R.id.cardFTMAct)
    CardView cardFTMAct;
    @BindView(R.id.cardFTMProm)
    CardView cardFTMProm;
    @BindView(R.id.cardFTQ1Act)
    CardView cardFTQ1Act;
    @BindView(R.id.cardFTQ1Prom)
    CardView cardFTQ1Prom;
    @BindView(R.id.cardFTQ2Act)
    CardView cardFTQ2Act;
    @BindView(R.id.cardFTQ2Prom)
    CardView cardFTQ2Prom;
    @BindView(R.id.cardFTQ3Act)
    CardView cardFTQ3Act;
    @BindView(R.id.cardFTQ3Prom)
    CardView cardFTQ3Prom;
    @BindView(R.id.cardFTQ4Act)
    CardView cardFTQ4Act;
    @BindView(R.id.cardFTQ4Prom)
    CardView cardFTQ4Prom;
    @BindView(R.id.cardFTYAct)
    CardView cardFTYAct;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;
    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;
    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;

    /**
     * Drawer that imgDrawer opens and closes from the START edge. It has no BindView annotation,
     * so ButterKnife does not fill it, and it must already hold the drawer when imgDrawer is
     * tapped.
     */
    DrawerLayout drawer;

    /**
     * Close button of the video prompt. It only hides llVideoView, while imgWatchVideo hides the
     * prompt and then opens the preview screen.
     */
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;

    /**
     * Chevron on the analyse card. It points up while llTableContainer is visible and down while
     * it is gone.
     */
    @BindView(R.id.ivDataAnalysis)
    ImageView ivDataAnalysis;

    /**
     * Nested quarter rows, each shown or hidden from a later header. llForQuarter2's header
     * toggles llForQuarter1, llForQuarter3's header toggles llForQuarter2, and both llForQuarter4
     * and llSeason toggle llForQuarter3.
     */
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;

    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;

    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;

    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;

    /**
     * Per-quarter icons. Detail fetches that quarter's KPI breakdown and Compare opens the shared
     * buying-pattern comparison. Both need a network connection and show the internet alert when
     * offline.
     */
    @BindView(R.id.imgFTQ1Detail)
    ImageView imgFTQ1Detail;
    @BindView(R.id.imgFTQ2Detail)
    ImageView imgFTQ2Detail;
    @BindView(R.id.imgFTQ3Detail)
    ImageView imgFTQ3Detail;
    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;
    @BindView(R.id.imgFTQ1Compare)
    ImageView imgFTQ1Compare;
    @BindView(R.id.imgFTQ2Compare)
    ImageView imgFTQ2Compare;
    @BindView(R.id.imgFTQ3Compare)
    ImageView imgFTQ3Compare;
    @BindView(R.id.imgFTQ4Compare)
    ImageView imgFTQ4Compare;

    /**
     * Chevrons on the quarter and season headers. The header handlers change them with
     * setBackground, while the data-section chevrons below use setImageResource.
     */
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;

    @BindView(R.id.imgDropDownFTQ3)
    ImageView imgDropDownFTQ3;

    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;

    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;

    /**
     * Chevrons for the collapsible data sections. Each points up while its body is visible and is
     * reset to down when the body is hidden.
     */
    @BindView(R.id.imgDropDownBetaCategoryData)
    ImageView imgDropDownBetaCategoryData;
    @BindView(R.id.imgDropDownCategoryData)
    ImageView imgDropDownCategoryData;
    @BindView(R.id.imgDropDownClientData)
    ImageView imgDropDownClientData;
    @BindView(R.id.imgDropDownSeasonData)
    ImageView imgDropDownSeasonData;
    @BindView(R.id.imgDropDownSeasonTeamData)
    ImageView imgDropDownSeasonTeamData;
    @BindView(R.id.imgDropDownTeamData)
    ImageView imgDropDownTeamData;

    /**
     * Title rows and bodies of the data sections. The title is the tap target, and a body opens
     * only when its backing list (arrBetaCategoryData, arrCategoryData, arrClientData and so on)
     * has at least one entry.
     */
    @BindView(R.id.llBetaCategoryData)
    LinearLayout llBetaCategoryData;
    @BindView(R.id.llBetaCategoryDataTitle)
    LinearLayout llBetaCategoryDataTitle;
    @BindView(R.id.llCategoryData)
    LinearLayout llCategoryData;
    @BindView(R.id.llCategoryDataTitle)
    LinearLayout llCategoryDataTitle;
    @BindView(R.id.llClientData)
    LinearLayout llClientData;
    @BindView(R.id.llClientDataTitle)
    LinearLayout llClientDataTitle;

    @BindView(R.id.llSeason)
    LinearLayout llSeason;

    @BindView(R.id.llSeasonData)
    LinearLayout llSeasonData;
    /**
     * Typed as a RelativeLayout, unlike the other title rows. ButterKnife casts the view found
     * under this id to the field type, so the two must match.
     */
    @BindView(R.id.llSeasonDataTitle)
    RelativeLayout llSeasonDataTitle;
    @BindView(R.id.llSeasonTeamData)
    LinearLayout llSeasonTeamData;

    /**
     * Entry point for creating a new meeting. It is refused for logins whose user type is TEMP.
     */
    @BindView(R.id.llDCR)
    LinearLayout llDCR;

    /**
     * One handler serves every id listed here. Ids with no field in this class, such as cardFTMGr,
     * txtCurrentYear or rlNotification, are still wired because ButterKnife looks each view up by
     * its id.
     */
    @OnClick({R.id.llForQuarter2, R.id.llForQuarter3, R.id.llForQuarter4, R.id.llSeason,
            R.id.cardFTMAct, R.id.cardFTMProm, R.id.cardFTMGr, R.id.cardFTMVar, R.id.cardFTMAch,
            R.id.cardFTQ1Act, R.id.cardFTQ1Prom, R.id.cardFTQ1Gr, R.id.cardFTQ1Bal, R.id.cardFTQ1Ach,
            R.id.cardFTQ2Act, R.id.cardFTQ2Prom, R.id.cardFTQ2Gr, R.id.cardFTQ2Bal, R.id.cardFTQ2Ach,
            R.id.cardFTQ3Act, R.id.cardFTQ3Prom, R.id.cardFTQ3Gr, R.id.cardFTQ3Bal, R.id.cardFTQ3Ach,
            R.id.cardFTQ4Act, R.id.cardFTQ4Prom, R.id.cardFTQ4Gr, R.id.cardFTQ4Bal, R.id.cardFTQ4Ach,
            R.id.cardFTYAct, R.id.cardFTYProm, R.id.cardFTYGr, R.id.cardFTYBal, R.id.cardFTYAch,
            R.id.cardSeasonAct, R.id.cardSeasonProm,
            R.id.cardLOAAvg, R.id.cardLOAAct,
            R.id.imgFTQ1Detail, R.id.imgFTQ1Compare, R.id.imgFTQ2Detail, R.id.imgFTQ2Compare,
            R.id.imgFTQ3Detail, R.id.imgFTQ3Compare, R.id.imgFTQ4Detail, R.id.imgFTQ4Compare,
            R.id.txtCurrentYear, R.id.txtPreviousYear, R.id.txtPreviousYearSeason,
            R.id.llTeamDataTitle, R.id.llSeasonTeamDataTitle, R.id.llSeasonDataTitle, R.id.llClientDataTitle,
            R.id.llBetaCategoryDataTitle, R.id.llCategoryDataTitle, R.id.rlNotification, R.id.llDCR,
            R.id.cardAnalyseData, R.id.imgDrawer, R.id.imgCloseVideo, R.id.imgWatchVideo})
    public void onClick(View view) {
        // Cases fall into three kinds: data cards check for rows before opening a dialog, ratio
        // cards (Ach, Gr, Var or Bal) only show their formula, and header rows toggle visibility
        // or start a fetch.
        switch (view.getId()) {

            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;

            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                // The prompt is hidden before the preview starts, so it is already gone when the
                // user comes back.
                startActivity(new Intent(this, VideoPreviewActivity.class));
                break;

            case R.id.imgDrawer:
                // The current drawer state decides the action, so repeated taps alternate between
                // opening and closing.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.cardFTMAct:
                // The guard checks businessData, then the month section, then its ACT_DATA list,
                // so each getter runs only on a non-null object. An empty list is treated the same
                // as a missing one.
                if (businessData != null && businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                    // isCorporate picks the dialog. Corporate users get the achievement dialog,
                    // which takes no title, and others get the generic KPI dialog titled
                    // achievement; both receive the FTM_ACT key.
                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTM_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTM_ACT, false, null);
                    }
                } else {
                    // Reached when any link in the guard chain is null or the list is empty; the
                    // user gets a short toast and no dialog opens.
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTMProm:
                // Promise cards have one path whatever isCorporate says: the generic dialog titled
                // promise, keyed FTM_PROM, after the same guard chain run against PROM_DATA.
                if (businessData != null && businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getPROM_DATA() != null && businessData.getFOR_THE_MONTH().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTM_PROM, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTMAch:
                // Explains the ratio instead of opening data. For example, ACT 80 against PROM 100
                // gives 80 / 100 * 100 = 80%.
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTMGr:
                // Worked example: CYACH 120 and LYACH 100 give (120 - 100) / 100 * 100 = 20%, and
                // a smaller current figure gives a negative growth.
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTMVar:
                // VAR keeps its sign: ACT 80 and PROM 100 give 80 - 100 = -20, a shortfall, while
                // ACT 110 gives +10.
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // Quarter one repeats the month pattern: it reads getFOR_THE_QTY_1 and passes the FTQ1
            // keys, with the same corporate split for actuals.
            case R.id.cardFTQ1Act:
                if (businessData != null && businessData.getFOR_THE_QTY_1() != null && businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ1_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ1_ACT, false, null);
                    }
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ1Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_1() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA() != null && businessData.getFOR_THE_QTY_1().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ1_PROM, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ1Ach:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ1Gr:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            // The quarter Bal cards show the same VAR = ACT - PROM text as the month's Var card.
            case R.id.cardFTQ1Bal:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // Same guard and corporate split as quarter one, run against getFOR_THE_QTY_2 with the
            // FTQ2 keys.
            case R.id.cardFTQ2Act:
                if (businessData != null && businessData.getFOR_THE_QTY_2() != null && businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {

                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ2_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ2_ACT, false, null);
                    }
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ2Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_2() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA() != null && businessData.getFOR_THE_QTY_2().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ2_PROM, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ2Ach:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ2Gr:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ2Bal:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // Same guard and corporate split, run against getFOR_THE_QTY_3 with the FTQ3 keys.
            case R.id.cardFTQ3Act:
                if (businessData != null && businessData.getFOR_THE_QTY_3() != null && businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ3_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ3_ACT, false, null);
                    }
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ3Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_3() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA() != null && businessData.getFOR_THE_QTY_3().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ3_PROM, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ3Ach:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ3Gr:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ3Bal:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // Same guard and corporate split, run against getFOR_THE_QTY_4 with the FTQ4 keys.
            case R.id.cardFTQ4Act:
                if (businessData != null && businessData.getFOR_THE_QTY_4() != null && businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTQ4_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTQ4_ACT, false, null);
                    }
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ4Prom:
                if (businessData != null && businessData.getFOR_THE_QTY_4() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA() != null && businessData.getFOR_THE_QTY_4().getPROM_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTQ4_PROM, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardFTQ4Ach:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTQ4Gr:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTQ4Bal:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // Year actuals use the same corporate split, keyed FTY_ACT and guarded on
            // getFOR_THE_YEAR.
            case R.id.cardFTYAct:
                if (businessData != null && businessData.getFOR_THE_YEAR() != null && businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                    if (AppConstants.isCorporate) {
                        showBusinessKPIAchDialog(AppConstants.BUSINESS_DATA.FTY_ACT, false, null);
                    } else {
                        showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTY_ACT, false, null);
                    }
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            // The year promise card opens no data dialog. It only explains PRO, so it needs no
            // businessData check and works even when no KPI data has loaded.
            case R.id.cardFTYProm:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target for Complete Year");
                break;
            case R.id.cardFTYAch:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTYGr:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTYBal:
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "VAR = ACT - PROM");
                break;

            // The quarter is passed as the string "1" through "4". When offline, an alert is shown
            // and no fetch starts.
            case R.id.imgFTQ1Detail:
                if (SharedObjects.isNetworkConnected(this)) {
                    getBusinessKPIByQuarter("1");
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeBLCorpActivity.this);
                }
                break;
            case R.id.imgFTQ2Detail:
                if (SharedObjects.isNetworkConnected(this)) {
                    getBusinessKPIByQuarter("2");
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeBLCorpActivity.this);
                }
                break;
            case R.id.imgFTQ3Detail:
                if (SharedObjects.isNetworkConnected(this)) {
                    getBusinessKPIByQuarter("3");
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeBLCorpActivity.this);
                }
                break;
            case R.id.imgFTQ4Detail:
                if (SharedObjects.isNetworkConnected(this)) {
                    getBusinessKPIByQuarter("4");
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeBLCorpActivity.this);
                }
                break;

            // Every quarter's compare icon opens the same buying-pattern comparison
            case R.id.imgFTQ1Compare:
            case R.id.imgFTQ2Compare:
            case R.id.imgFTQ3Compare:
            case R.id.imgFTQ4Compare:
                // Connectivity is checked before the request. When offline, the same internet
                // alert as the detail icons is shown.
                if (SharedObjects.isNetworkConnected(this)) {
                    getFinancialYearForBuyingPattern();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeBLCorpActivity.this);
                }
                break;

            // Season cards read seasonData instead of businessData, use ACT_POPUP for actuals, and
            // pass the FTM_ACT key to showSeasonKPIDialog.
            case R.id.cardSeasonAct:
                if (seasonData != null && seasonData.getACT_POPUP() != null && seasonData.getACT_POPUP() != null && seasonData.getACT_POPUP().size() > 0)
                    showSeasonKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.FTM_ACT);
                else
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                break;
            // The season promise card checks PROM_POPUP and passes FTM_PROM. A null seasonData or
            // an empty list gives the no-records toast.
            case R.id.cardSeasonProm:
                if (seasonData != null && seasonData.getPROM_POPUP() != null && seasonData.getPROM_POPUP() != null && seasonData.getPROM_POPUP().size() > 0)
                    showSeasonKPIDialog(getString(R.string.promise), AppConstants.BUSINESS_DATA.FTM_PROM);
                else
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                break;

            // LOA actuals always use the generic dialog, with no corporate split, keyed LOA_ACT.
            case R.id.cardLOAAct:
                if (businessData != null && businessData.getLAW_OF_AVERAGES() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA() != null && businessData.getLAW_OF_AVERAGES().getACT_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.achievement), AppConstants.BUSINESS_DATA.LOA_ACT, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            // The average card checks AVG_DATA instead of ACT_DATA and opens the dialog titled
            // average breakup with LOA_AVG.
            case R.id.cardLOAAvg:
                if (businessData != null && businessData.getLAW_OF_AVERAGES() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA() != null && businessData.getLAW_OF_AVERAGES().getAVG_DATA().size() > 0) {
                    showBusinessKPIDialog(getString(R.string.average_breakup), AppConstants.BUSINESS_DATA.LOA_AVG, false, null);
                } else {
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;

            // Quarter two's header only toggles quarter one. Whether quarter one is currently
            // visible decides between hiding and showing it.
            case R.id.llForQuarter2:
                if (llForQuarter1.getVisibility() == View.VISIBLE) {
                    hideForQuarter1();
                } else {
                    showForQuarter1();
                }
                break;

            case R.id.llForQuarter3:
                // Collapsing from quarter three hides quarters two and one together and resets
                // both chevrons, so no inner row stays open under a closed parent. Expanding calls
                // only showForQuarter2 and turns only the FTQ3 chevron up.
                if (llForQuarter2.getVisibility() == View.VISIBLE) {
                    hideForQuarter2();
                    hideForQuarter1();
                    imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                } else {
                    showForQuarter2();
                    imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                }
                break;

            case R.id.llForQuarter4:
                // Same cascade one level deeper. If quarter three is visible, quarters three, two
                // and one are hidden and three chevrons go down; otherwise only quarter three is
                // shown.
                if (llForQuarter3.getVisibility() == View.VISIBLE) {
                    hideForQuarter3();
                    hideForQuarter2();
                    hideForQuarter1();
                    imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                } else {
                    showForQuarter3();
                    imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                }
                break;

            case R.id.llSeason:
                // The season header also tests quarter three's visibility, so it and llForQuarter4
                // open and close the same rows. The only difference is which chevron it turns up
                // or down.
                if (llForQuarter3.getVisibility() == View.VISIBLE) {
                    hideForQuarter3();
                    hideForQuarter2();
                    hideForQuarter1();
                    imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDownFTQ3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                    imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
                } else {
                    showForQuarter3();
                    imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
                }
                break;

            case R.id.llTeamDataTitle:
                // With no team rows, the body is forced gone without a message. Otherwise the body
                // toggles, and on opening, the scroll is posted to the view's queue so it runs
                // after the new layout, when getTop() reflects the shown body.
                if (arrTeamData.size() > 0) {
                    if (llTeamData.getVisibility() == View.VISIBLE) {
                        llTeamData.setVisibility(View.GONE);
                        imgDropDownTeamData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llTeamData.setVisibility(View.VISIBLE);
                        imgDropDownTeamData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, llTeamData.getTop());
                            }
                        });
                    }
                } else {
                    llTeamData.setVisibility(View.GONE);
                }
                break;

            case R.id.llSeasonDataTitle:
                // Season data scrolls to the very bottom instead of to the body's top. An empty
                // list also gets a Data not available toast.
                if (arrSeasonCategoryData.size() > 0) {
                    if (llSeasonData.getVisibility() == View.VISIBLE) {
                        llSeasonData.setVisibility(View.GONE);
                        imgDropDownSeasonData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llSeasonData.setVisibility(View.VISIBLE);
                        imgDropDownSeasonData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(scrollView.FOCUS_DOWN);
                            }
                        });

                    }
                } else {
                    llSeasonData.setVisibility(View.GONE);
                    Toast.makeText(HomeBLCorpActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llSeasonTeamDataTitle:
                // Same toggle as team data, driven by arrSeasonTeamData. An empty list hides the
                // body without a message.
                if (arrSeasonTeamData.size() > 0) {
                    if (llSeasonTeamData.getVisibility() == View.VISIBLE) {
                        llSeasonTeamData.setVisibility(View.GONE);
                        imgDropDownSeasonTeamData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llSeasonTeamData.setVisibility(View.VISIBLE);
                        imgDropDownSeasonTeamData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, llSeasonTeamData.getTop());
                            }
                        });
                    }
                } else {
                    llSeasonTeamData.setVisibility(View.GONE);
                }
                break;

            case R.id.llClientDataTitle:
                // Client data toggles like team data but, like season data, tells the user when
                // the list is empty.
                if (arrClientData.size() > 0) {
                    if (llClientData.getVisibility() == View.VISIBLE) {
                        llClientData.setVisibility(View.GONE);
                        imgDropDownClientData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llClientData.setVisibility(View.VISIBLE);
                        imgDropDownClientData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, llClientData.getTop());
                            }
                        });
                    }
                } else {
                    llClientData.setVisibility(View.GONE);
                    Toast.makeText(HomeBLCorpActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llBetaCategoryDataTitle:
                // Beta category data follows the team-data toggle. With arrBetaCategoryData empty,
                // the body is hidden without a message.
                if (arrBetaCategoryData.size() > 0) {
                    if (llBetaCategoryData.getVisibility() == View.VISIBLE) {
                        llBetaCategoryData.setVisibility(View.GONE);
                        imgDropDownBetaCategoryData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llBetaCategoryData.setVisibility(View.VISIBLE);
                        imgDropDownBetaCategoryData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, llBetaCategoryData.getTop());
                            }
                        });
                    }
                } else {
                    llBetaCategoryData.setVisibility(View.GONE);
                }
                break;

            case R.id.llCategoryDataTitle:
                // Category data follows the same toggle, gated on arrCategoryData, and hides the
                // body without a message when the list is empty.
                if (arrCategoryData.size() > 0) {
                    if (llCategoryData.getVisibility() == View.VISIBLE) {
                        llCategoryData.setVisibility(View.GONE);
                        imgDropDownCategoryData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llCategoryData.setVisibility(View.VISIBLE);
                        imgDropDownCategoryData.setImageResource(R.drawable.ic_chevron_up);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, llCategoryData.getTop());
                            }
                        });
                    }
                } else {
                    llCategoryData.setVisibility(View.GONE);
                }
                break;

            case R.id.txtCurrentYear:
                // The three year labels each fetch a popup only when connected. When offline the
                // tap does nothing and, unlike the quarter icons, shows no alert.
                if (SharedObjects.isNetworkConnected(HomeBLCorpActivity.this)) {
                    getUnitFTDPopup();
                }
                break;

            case R.id.txtPreviousYear:
                if (SharedObjects.isNetworkConnected(HomeBLCorpActivity.this)) {
                    getFTDPopupCurrentDate();
                }
                break;

            case R.id.txtPreviousYearSeason:
                if (SharedObjects.isNetworkConnected(HomeBLCorpActivity.this)) {
                    getUnitFTDPopupSeason();
                }
                break;

            case R.id.rlNotification:
                // Notifications open without any check.
                startActivity(new Intent(HomeBLCorpActivity.this, NotificationsActivity.class));
                break;

            case R.id.llDCR:
                // A TEMP user type blocks creation with a long toast. A null loginInfo or an empty
                // type falls through and opens CorporateNewMeetingActivity.
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                    Toast.makeText(HomeBLCorpActivity.this, "Cannot create DCR while viewing profile", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(HomeBLCorpActivity.this, CorporateNewMeetingActivity.class));
                }
                break;

            case R.id.cardAnalyseData:

                // First toggles the whole table container and its chevron, then works out again,
                // on every tap, which section titles should be visible.
                if (llTableContainer.getVisibility() == View.VISIBLE) {
                    llTableContainer.setVisibility(View.GONE);
                    ivDataAnalysis.setImageResource(R.drawable.ic_chevron_down);
                } else {
                    llTableContainer.setVisibility(View.VISIBLE);
                    ivDataAnalysis.setImageResource(R.drawable.ic_chevron_up);
                }

                // EXE users never see the team, season-team or beta category sections. The client
                // title flips on each tap, and hiding it also collapses its body and resets its
                // chevron.
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE")) {
                    llTeamDataTitle.setVisibility(View.GONE);
                    llTeamData.setVisibility(View.GONE);
                    llSeasonTeamDataTitle.setVisibility(View.GONE);
                    llSeasonTeamData.setVisibility(View.GONE);
                    llBetaCategoryDataTitle.setVisibility(View.GONE);
                    llBetaCategoryData.setVisibility(View.GONE);

                    // For example, with the client title gone, the first tap shows only the title
                    // and the second hides title and body together, so the body opens only from
                    // its own title tap.
                    if (llClientDataTitle.getVisibility() == View.VISIBLE) {
                        llClientDataTitle.setVisibility(View.GONE);
                        llClientData.setVisibility(View.GONE);
                        imgDropDownClientData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llClientDataTitle.setVisibility(View.VISIBLE);
                    }

                } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                    // TL users lose the team, season data and beta category sections. The season
                    // data title can come back in the check that follows the level rules.
                    llTeamDataTitle.setVisibility(View.GONE);
                    llTeamData.setVisibility(View.GONE);
                    llSeasonDataTitle.setVisibility(View.GONE);
                    llSeasonData.setVisibility(View.GONE);
                    llBetaCategoryDataTitle.setVisibility(View.GONE);
                    llBetaCategoryData.setVisibility(View.GONE);

                    if (llClientDataTitle.getVisibility() == View.VISIBLE) {
                        llClientDataTitle.setVisibility(View.GONE);
                        llClientData.setVisibility(View.GONE);
                        imgDropDownClientData.setImageResource(R.drawable.ic_chevron_down);

                    } else {
                        llClientDataTitle.setVisibility(View.VISIBLE);

                    }

                    // Both branches leave the season-team title and body gone; the visible branch
                    // also resets its chevron, so TL users never see that section from here.
                    if (llSeasonTeamDataTitle.getVisibility() == View.VISIBLE) {
                        llSeasonTeamDataTitle.setVisibility(View.GONE);
                        llSeasonTeamData.setVisibility(View.GONE);
                        imgDropDownSeasonTeamData.setImageResource(R.drawable.ic_chevron_down);

                    } else {
                        llSeasonTeamDataTitle.setVisibility(View.GONE);
                        llSeasonTeamData.setVisibility(View.GONE);
                    }


                } else {
                    // Every other user level gets the same visibility rules as TL, including the
                    // client title flip and the hidden season-team section.
                    llTeamDataTitle.setVisibility(View.GONE);
                    llTeamData.setVisibility(View.GONE);
                    llSeasonDataTitle.setVisibility(View.GONE);
                    llSeasonData.setVisibility(View.GONE);
                    llBetaCategoryDataTitle.setVisibility(View.GONE);
                    llBetaCategoryData.setVisibility(View.GONE);

                    if (llClientDataTitle.getVisibility() == View.VISIBLE) {
                        llClientDataTitle.setVisibility(View.GONE);
                        llClientData.setVisibility(View.GONE);
                        imgDropDownClientData.setImageResource(R.drawable.ic_chevron_down);

                    } else {
                        llClientDataTitle.setVisibility(View.VISIBLE);

                    }

                    if (llSeasonTeamDataTitle.getVisibility() == View.VISIBLE) {
                        llSeasonTeamDataTitle.setVisibility(View.GONE);
                        llSeasonTeamData.setVisibility(View.GONE);
                        imgDropDownSeasonTeamData.setImageResource(R.drawable.ic_chevron_down);

                    } else {
                        llSeasonTeamDataTitle.setVisibility(View.GONE);
                        llSeasonTeamData.setVisibility(View.GONE);
                    }
                }


                // Runs for every level after the level rules. With season rows, a visible title
                // stays and only its body collapses, and a hidden title is shown; for TL and other
                // levels, which just hid it, the title therefore comes back whenever
                // arrSeasonCategoryData has entries. With no rows, title and body are both hidden.
                if (arrSeasonCategoryData.size() > 0) {
                    if (llSeasonDataTitle.getVisibility() == View.VISIBLE) {
                        llSeasonData.setVisibility(View.GONE);
                        imgDropDownSeasonData.setImageResource(R.drawable.ic_chevron_down);
                    } else {
                        llSeasonDataTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    llSeasonDataTitle.setVisibility(View.GONE);
                    llSeasonData.setVisibility(View.GONE);
                    imgDropDownSeasonData.setImageResource(R.drawable.ic_chevron_down);
                }
                // Scrolling to the bottom is posted so it runs after the visibility changes above
                // have been laid out, and the scroll range already counts the sections just shown
                // or hidden.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(scrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
    }
}
