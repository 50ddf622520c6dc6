/*
 * Runs the business dashboard for state-level users. setLayout must run before fetchData, because
 * every request reads the user id, level and unit from loginInfo, which setLayout sets. fetchData
 * starts the KPI, FTD and table requests together, and the reply to checkSeasonRunning starts the
 * season-only requests and the FTD sum line. Table replies pass through dataOf, then parseTable
 * and parseLevel with one RowMaker per bean type, and the resulting trees are stored in the arr*
 * lists that the adapters show and toggleSection checks. businessData and seasonData keep the last
 * KPI replies for the card dialogs and the quarter spinners.
 */
package com.pririno.sales.home_bl_state;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.CategoryStateData;
import com.pririno.sales.bean.CategoryStateDataDateWise;
import com.pririno.sales.bean.FTDSumBottomLevel;
import com.pririno.sales.bean.FTDSumCurrentDate;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.bean.IntroImage;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Notifications;
import com.pririno.sales.bean.QuarterCompareData;
import com.pririno.sales.bean.SeasonKPI;
import com.pririno.sales.bean.SeasonTeamData;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.TeamData;
import com.pririno.sales.bean.UnitFtdPopupBottomLevel;
import com.pririno.sales.bean.UserProfilePic;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home.BusinessKPIAdapter;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.RestClientPhotoApi;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home of state users below the top level: the KPI cards (month, law of averages, quarters, year,
 * season) with their breakdown, quarter-detail and quarter-compare dialogs, the FTD lines with their
 * executive/client popups, and the collapsible tables (category date-wise or team, beta category,
 * season team, season category, and a report over a chosen date range). It is the state sibling of
 * HomeBLCorpActivity and reuses its endpoints and the shared adapters where the two do the same.
 */
public class HomeBLStateActivity extends NavigationDrawer {

    @BindView(R.id.llTableContainer)
    LinearLayout llTableContainer;
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;
    @BindView(R.id.imgFTQ1Detail)
    ImageView imgFTQ1Detail;
    @BindView(R.id.imgFTQ2Detail)
    ImageView imgFTQ2Detail;
    @BindView(R.id.imgFTQ3Detail)
    ImageView imgFTQ3Detail;
    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;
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
    @BindView(R.id.txtLOAAct)
    TextView txtLOAAct;
    @BindView(R.id.txtLOAProm)
    TextView txtLOAProm;
    @BindView(R.id.txtLOAAvg)
    TextView txtLOAAvg;
    @BindView(R.id.txtLOAProj)
    TextView txtLOAProj;
    @BindView(R.id.txtLOAGap)
    TextView txtLOAGap;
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
    @BindView(R.id.txtPromise)
    TextView txtPromise;
    @BindView(R.id.txtPromiseYear)
    TextView txtPromiseYear;
    @BindView(R.id.cardFTMProm)
    CardView cardFTMProm;
    @BindView(R.id.cardFTMAct)
    CardView cardFTMAct;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;
    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;
    @BindView(R.id.cardFTQ2Prom)
    CardView cardFTQ2Prom;
    @BindView(R.id.cardFTQ2Act)
    CardView cardFTQ2Act;
    @BindView(R.id.cardFTQ1Prom)
    CardView cardFTQ1Prom;
    @BindView(R.id.cardFTQ1Act)
    CardView cardFTQ1Act;
    @BindView(R.id.cardFTYAct)
    CardView cardFTYAct;
    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;
    @BindView(R.id.txtPreviousYearSeason)
    TextView txtPreviousYearSeason;
    @BindView(R.id.llForQuarterDivider)
    View llForQuarterDivider;
    @BindView(R.id.txtFTMAchTitle)
    TextView txtFTMAchTitle;
    @BindView(R.id.txtFTQ2AchTitle)
    TextView txtFTQ2AchTitle;
    @BindView(R.id.txtFTQ1AchTitle)
    TextView txtFTQ1AchTitle;
    @BindView(R.id.txtFTYAchTitle)
    TextView txtFTYAchTitle;
    @BindView(R.id.txtLOAGapTitle)
    TextView txtLOAGapTitle;
    @BindView(R.id.txtFTMGrTitle)
    TextView txtFTMGrTitle;
    @BindView(R.id.txtFTQ2GrTitle)
    TextView txtFTQ2GrTitle;
    @BindView(R.id.txtFTQ1GrTitle)
    TextView txtFTQ1GrTitle;
    @BindView(R.id.txtFTYGrTitle)
    TextView txtFTYGrTitle;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toggleSwitchCategoryTeam)
    ToggleSwitch toggleSwitchCategoryTeam;
    @BindView(R.id.llTeamDataTitle)
    RelativeLayout llTeamDataTitle;
    @BindView(R.id.llTeamData)
    LinearLayout llTeamData;
    @BindView(R.id.tvTeamDataTitle)
    TextView tvTeamDataTitle;
    @BindView(R.id.imgDropDownTeamData)
    ImageView imgDropDownTeamData;
    @BindView(R.id.rvTeamData)
    RecyclerView rvTeamData;
    @BindView(R.id.llCategoryDataDateWiseTitle)
    RelativeLayout llCategoryDataDateWiseTitle;
    @BindView(R.id.tvCategoryDataDateWiseTitle)
    TextView tvCategoryDataDateWiseTitle;
    @BindView(R.id.imgDropDownCategoryDataDateWise)
    ImageView imgDropDownCategoryDataDateWise;
    @BindView(R.id.pbCategoryDataDateWise)
    ProgressBar pbCategoryDataDateWise;
    @BindView(R.id.llCategoryDataDateWise)
    LinearLayout llCategoryDataDateWise;
    @BindView(R.id.rvCategoryDataDateWise)
    RecyclerView rvCategoryDataDateWise;
    @BindView(R.id.llBetaCategoryDataTitle)
    RelativeLayout llBetaCategoryDataTitle;
    @BindView(R.id.llBetaCategoryData)
    LinearLayout llBetaCategoryData;
    @BindView(R.id.tvBetaCategoryDataTitle)
    TextView tvBetaCategoryDataTitle;
    @BindView(R.id.imgDropDownBetaCategoryData)
    ImageView imgDropDownBetaCategoryData;
    @BindView(R.id.rvBetaCategoryData)
    RecyclerView rvBetaCategoryData;
    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;
    @BindView(R.id.txtSeasonProm)
    TextView txtSeasonProm;
    @BindView(R.id.txtSeasonAct)
    TextView txtSeasonAct;
    @BindView(R.id.txtSeasonBal)
    TextView txtSeasonBal;
    @BindView(R.id.txtSeasonAchTitle)
    TextView txtSeasonAchTitle;
    @BindView(R.id.txtSeasonAch)
    TextView txtSeasonAch;
    @BindView(R.id.txtSeasonGrTitle)
    TextView txtSeasonGrTitle;
    @BindView(R.id.txtSeasonGr)
    TextView txtSeasonGr;
    @BindView(R.id.llForQuarter2Divider)
    View llForQuarter2Divider;
    @BindView(R.id.llSeasonDivider)
    View llSeasonDivider;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.llSeasonDataTitle)
    RelativeLayout llSeasonDataTitle;
    @BindView(R.id.llSeasonData)
    LinearLayout llSeasonData;
    @BindView(R.id.tvSeasonDataTitle)
    TextView tvSeasonDataTitle;
    @BindView(R.id.imgDropDownSeasonData)
    ImageView imgDropDownSeasonData;
    @BindView(R.id.rvSeasonData)
    RecyclerView rvSeasonData;
    @BindView(R.id.llSeasonTeamDataTitle)
    RelativeLayout llSeasonTeamDataTitle;
    @BindView(R.id.llSeasonTeamData)
    LinearLayout llSeasonTeamData;
    @BindView(R.id.tvSeasonTeamDataTitle)
    TextView tvSeasonTeamDataTitle;
    @BindView(R.id.imgDropDownSeasonTeamData)
    ImageView imgDropDownSeasonTeamData;
    @BindView(R.id.rvSeasonTeamData)
    RecyclerView rvSeasonTeamData;
    @BindView(R.id.cardAnalyseData)
    CardView cardAnalyseData;
    @BindView(R.id.ivDataAnalysis)
    ImageView ivDataAnalysis;
    @BindView(R.id.llForQuarter3Divider)
    View llForQuarter3Divider;
    @BindView(R.id.txtFTQ3Gr)
    TextView txtFTQ3Gr;
    @BindView(R.id.txtFTQ3GrTitle)
    TextView txtFTQ3GrTitle;
    @BindView(R.id.txtFTQ3Ach)
    TextView txtFTQ3Ach;
    @BindView(R.id.txtFTQ3AchTitle)
    TextView txtFTQ3AchTitle;
    @BindView(R.id.txtFTQ3Bal)
    TextView txtFTQ3Bal;
    @BindView(R.id.txtFTQ3Act)
    TextView txtFTQ3Act;
    @BindView(R.id.cardFTQ3Act)
    CardView cardFTQ3Act;
    @BindView(R.id.cardFTQ3Prom)
    CardView cardFTQ3Prom;
    @BindView(R.id.txtFTQ3Prom)
    TextView txtFTQ3Prom;
    @BindView(R.id.imgDropDownFTQ3)
    ImageView imgDropDownFTQ3;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
    @BindView(R.id.llForQuarter4Divider)
    View llForQuarter4Divider;
    @BindView(R.id.txtFTQ4Gr)
    TextView txtFTQ4Gr;
    @BindView(R.id.txtFTQ4GrTitle)
    TextView txtFTQ4GrTitle;
    @BindView(R.id.txtFTQ4Ach)
    TextView txtFTQ4Ach;
    @BindView(R.id.txtFTQ4AchTitle)
    TextView txtFTQ4AchTitle;
    @BindView(R.id.txtFTQ4Bal)
    TextView txtFTQ4Bal;
    @BindView(R.id.txtFTQ4Act)
    TextView txtFTQ4Act;
    @BindView(R.id.cardFTQ4Act)
    CardView cardFTQ4Act;
    @BindView(R.id.cardFTQ4Prom)
    CardView cardFTQ4Prom;
    @BindView(R.id.txtFTQ4Prom)
    TextView txtFTQ4Prom;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.pbSeasonData)
    ProgressBar pbSeasonData;
    @BindView(R.id.pbSeasonTeamData)
    ProgressBar pbSeasonTeamData;
    @BindView(R.id.pbBetaCategoryData)
    ProgressBar pbBetaCategoryData;
    @BindView(R.id.pbTeamData)
    ProgressBar pbTeamData;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.cardSeasonGr)
    CardView cardSeasonGr;
    @BindView(R.id.cardSeasonAch)
    CardView cardSeasonAch;
    @BindView(R.id.cardSeasonBal)
    CardView cardSeasonBal;
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.rvCustomizeReport)
    RecyclerView rvCustomizeReport;
    @BindView(R.id.llCustomizeReportData)
    LinearLayout llCustomizeReportData;
    @BindView(R.id.pbCustomizeReportData)
    ProgressBar pbCustomizeReportData;
    @BindView(R.id.imgDropDownCustomizeReport)
    ImageView imgDropDownCustomizeReport;
    @BindView(R.id.llCustomizeReportTitle)
    RelativeLayout llCustomizeReportTitle;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.imgFTQ1Compare)
    ImageView imgFTQ1Compare;
    @BindView(R.id.imgFTQ2Compare)
    ImageView imgFTQ2Compare;
    @BindView(R.id.imgFTQ3Compare)
    ImageView imgFTQ3Compare;
    @BindView(R.id.imgFTQ4Compare)
    ImageView imgFTQ4Compare;

    /**
     * Views of the navigation drawer header. setLayout finds them with findViewById because they
     * belong to the header view, not the activity layout.
     */
    CircularImageView imgUser;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtAppTitle, txtToolbarUserName;
    Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    private SharedObjects sharedObjects;
    /**
     * Set in setLayout from the saved preferences. Every request dereferences it for the user id,
     * level or unit, so it must be non-null by the time fetchData runs.
     */
    private Login.Data loginInfo;

    /**
     * The last KPI reply. It stays null until getBusiness succeeds, and the card taps and
     * setQuarters check for null before using it.
     */
    BusinessKPI.Data businessData;
    /**
     * The last season KPI reply, read by the season promise and actual card taps.
     */
    SeasonKPI.Data seasonData;
    /**
     * Set back to false at every checkSeasonRunning call and then set from its reply.
     * showCategoryOrTeam and getFTDSum read it, so what they show depends on whether that reply
     * has arrived yet.
     */
    boolean isSeasonRunning = false;
    /**
     * True for two seconds after a first back press. A second press inside that window leaves the
     * screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    int unreadNotifications = 0;
    /**
     * The offset between the video prompt's position and the finger, taken at ACTION_DOWN and
     * applied on every following move.
     */
    float dX, dY;
    /**
     * The last touch action handled, used to tell a plain tap from the end of a drag.
     */
    int lastAction;

    /**
     * The rows of each table as parsed. Every reply replaces its list, and toggleSection uses the
     * list's size to decide whether the table may open.
     */
    ArrayList<TeamData> arrTeamData = new ArrayList<>();
    ArrayList<SeasonTeamData> arrSeasonTeamData = new ArrayList<>();
    ArrayList<CategoryStateData> arrBetaCategoryData = new ArrayList<>();
    ArrayList<CategoryStateDataDateWise> arrCategoryDataDateWise = new ArrayList<>();
    ArrayList<CategoryData> arrCustomizeReport = new ArrayList<>();
    ArrayList<CategoryData> arrSeasonData = new ArrayList<>();
    /**
     * The executive rows of the FTD popup, rebuilt on every popup request.
     */
    ArrayList<UnitFtdPopupBottomLevel> arrUnitFTD = new ArrayList<>();
    /**
     * Kept as a field so that the adapter's own click listener can pass it on when clients are
     * loaded.
     */
    BetaCategoryStateDataAdapter betaCategoryDataAdapter;
    /**
     * The newest quarter comparison dialog. getQuarterData captures whichever one is current when
     * its request starts.
     */
    Dialog quarterCompareDialog;

    /** Titles of a table's three levels and the keys of the child arrays between them. */
    private static final String[] EXECUTIVE_KEYS = {"EXE_NAME", "SEGMENT", "CATEGORY"};
    /**
     * The child array of a level-n row is read at index n - 1. Executive rows hold
     * EXECUTIVE_WISE_SEGMENT, segment rows hold EXECUTIVE_WISE_CATEGORY, and level-3 rows have no
     * child key at all.
     */
    private static final String[] EXECUTIVE_CHILD_KEYS = {"EXECUTIVE_WISE_SEGMENT", "EXECUTIVE_WISE_CATEGORY"};
    /**
     * Used by the category-style tables, whose first level is the segment and whose second level
     * is the assignment.
     */
    private static final String[] SEGMENT_KEYS = {"SEGMENT", "ASSIGNMENT", "CATEGORY"};
    private static final String[] SEGMENT_CHILD_KEYS = {"SEGMENT_WISE_ASSIGNMENT", "ASSIGNMENT_WISE_CATEGORY"};
    /** The figures of every table row, in the adapters' column order. */
    private static final String[] VALUE_KEYS = {"FTM_LY", "FTM_AOP", "FTM_SOP", "FTD_LY", "FTD_CY", "MTD_LY", "MTD_CY", "MTD_GR", "MTD_PROJ", "ROIH"};

    /**
     * The locale is applied to the base context before ViewPump wraps it, so layout inflation goes
     * through ViewPump with the chosen locale's resources.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_bl_state);
        // setLayout runs before ButterKnife.bind. Its drawer slide listener reads llRoot only when
        // the drawer moves, and by then the binding is done.
        setLayout();
        ButterKnife.bind(this);

        // All quarter rows and the season row start hidden. getBusiness and getSeason open the
        // right ones when their replies arrive.
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();
        hideSeason();

        // The label shows the current and the next year, each as two digits.
        txtPromiseYear.setText("Promise (" + SharedObjects.getCurrentYearYY() + "-" + SharedObjects.getNextYearYY() + ")");
        String today = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY);
        // The weekday of the same date last year, shown beside today's weekday in the titles of
        // the day tables.
        String lastYearDay = SharedObjects.getLastYearsDate("EEE");
        String todayDay = SharedObjects.getTodaysDate("EEE");
        tvTeamDataTitle.setText(getString(R.string.team_data_title, today, lastYearDay, todayDay));
        tvCategoryDataDateWiseTitle.setText(getString(R.string.category_data_title, today, lastYearDay, todayDay));
        tvBetaCategoryDataTitle.setText(getString(R.string.category_data_title, today, lastYearDay, todayDay));
        // The season titles use their own date format and pair today with last year's season date.
        String seasonToday = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY);
        String seasonLY = SharedObjects.getSeasonLYDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY);
        tvSeasonTeamDataTitle.setText(getString(R.string.season_team_data_title, seasonToday, seasonLY));
        tvSeasonDataTitle.setText(getString(R.string.season_data_title, seasonToday, seasonLY));

        // The report range starts as the current month up to today.
        txtFromDate.setText(SharedObjects.getTodaysDate("01/MM/yyyy"));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        ArrayList<String> arrCategoryTeam = new ArrayList<>();
        arrCategoryTeam.add(getString(R.string.category));
        arrCategoryTeam.add(getString(R.string.team));
        toggleSwitchCategoryTeam.setEntries(arrCategoryTeam);
        // Position 0 is the category table and 1 is the team table. Every change re-decides which
        // one shows.
        toggleSwitchCategoryTeam.setCheckedPosition(0);
        toggleSwitchCategoryTeam.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                showCategoryOrTeam();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
                // The pull-to-refresh spinner stops at once. Each request then shows its own
                // progress bar or dialog while it runs.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Starts every data request. The photo, the announcement image and the push token follow
        // only when a network is available.
        fetchData();
        ivDataAnalysis.setImageResource(R.drawable.ic_chevron_down);

        if (SharedObjects.isNetworkConnected(this)) {
            getImageForMainScreen();
            getUserProfile();
            // The push token is sent only for users who have a user type other than TEMP.
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && !loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                getFCMToken();
            }
        }
        // Makes the video prompt draggable. onStart hides the prompt each time the screen starts.
        floatingVideoView();
    }

    private void setLayout() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content fully visible while it slides aside with the
        // drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content moves right by the open part of the drawer and shrinks by up to a
                // sixth. At slideOffset 0.5 it moves half the drawer width and scales to 1 - 0.5/6
                // ≈ 0.92; at 1 it moves the full width and scales to about 0.83.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                llRoot.setTranslationX(moveFactor);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.addDrawerListener(toggle);
        // Brings the toolbar's toggle icon into line with the drawer's current state.
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

        View header = navigationView.getHeaderView(0);
        txtUserName = header.findViewById(R.id.txtUserName);
        txtUserDesignation = header.findViewById(R.id.txtUserDesignation);
        txtUserSap = header.findViewById(R.id.txtUserSap);
        imgUser = header.findViewById(R.id.imgUser);
        header.findViewById(R.id.imgGlobalSearch).setOnClickListener(v -> showGlobalSearchDialog());
        header.findViewById(R.id.imgGlobalLanguage).setOnClickListener(v -> showLanguageDialog());
        // sharedObjects and loginInfo are set here, before any request or onStart reads them.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            // The unit, when present, follows the user name in square brackets.
            txtUserName.setText(loginInfo.getUSER_NAME() + (TextUtils.isEmpty(loginInfo.getUNIT()) ? "" : " [" + loginInfo.getUNIT() + "]"));
        }
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            // The employee id follows the level only when it is present.
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + (TextUtils.isEmpty(loginInfo.getUSER_ID()) ? "" : " - Emp ID : " + loginInfo.getUSER_ID()));
        }
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            // The SAP line appears only when the login has a SAP id; otherwise it is removed from
            // the layout.
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }
        // Shows the cached photo right away. getUserProfile replaces it later when the device is
        // online.
        setUserProfile();
        txtAppTitle = findViewById(R.id.txtAppTitle);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            // The title needs both the level and the unit; if either is empty, the app name is
            // shown instead.
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.app_name));
        }
        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        txtToolbarUserName.setText(getString(R.string.menu_home));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video prompt is hidden each time the screen starts.
        llVideoView.setVisibility(View.GONE);
        // The visit's start time is saved in preferences so that onStop can report the whole span.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports this screen with the stored entry time and the current time, tagged corp or
        // state according to AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Business Dashboard", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks home as the current position for the shared drawer menu.
        AppConstants.POSITION = AppConstants.MenuPosition.HOME;
        if (SharedObjects.isNetworkConnected(this)) {
            // The unread badge is refreshed on every resume, so coming back from the notifications
            // screen updates the count.
            getNotifications();
        }
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            // Drawer items are checked and filtered again on every resume. Any exception here is
            // only printed and does not stop the resume.
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A back press made before the screen was left cannot pair with one made after returning.
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds leaves the screen. A press after 2000 ms finds the
        // flag reset and only shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();
        // The Handler belongs to the main thread's looper because it is created on the main
        // thread, so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without SelectedDate, such as a closed picker, changes nothing and does not
        // reload the report.
        if (data == null || TextUtils.isEmpty(data.getStringExtra("SelectedDate")))
            return;
        // The picker returns the API format. The text views hold the slash format, which
        // getCustomizeReport reads back and converts.
        String date = SharedObjects.convertDateFormat(data.getStringExtra("SelectedDate"), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH);
        if (requestCode == AppConstants.INTENT_FROM_DATE) {
            txtFromDate.setText(date);
            // The range may not end before it starts.
            if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH))
                txtToDate.setText(date);
        } else if (requestCode == AppConstants.INTENT_TO_DATE) {
            txtToDate.setText(date);
        }
        // Any result that carries a date reloads the report with the range now shown.
        getCustomizeReport();
    }

    /**
     * Hides the tables before reloading, then starts every request of the screen.
     */
    private void fetchData() {
        // When offline, only an alert is shown, and the tables and cards keep whatever they showed
        // before.
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        // Every table folds before reloading, so no open table shows old rows while its new reply
        // is pending.
        llTeamData.setVisibility(View.GONE);
        llCategoryDataDateWise.setVisibility(View.GONE);
        llBetaCategoryData.setVisibility(View.GONE);
        llSeasonTeamData.setVisibility(View.GONE);
        llSeasonData.setVisibility(View.GONE);
        llCustomizeReportData.setVisibility(View.GONE);
        for (ImageView chevron : new ImageView[]{imgDropDownTeamData, imgDropDownCategoryDataDateWise, imgDropDownBetaCategoryData,
                imgDropDownSeasonTeamData, imgDropDownSeasonData, imgDropDownCustomizeReport, ivDataAnalysis}) {
            chevron.setImageResource(R.drawable.ic_chevron_down);
        }
        // Reapplies the category/team choice and the season team title using the current flags.
        showCategoryOrTeam();

        // The reply to this call, not the call itself, starts the season requests and getFTDSum,
        // so those wait for the season check.
        checkSeasonRunning();
        // The remaining requests run in parallel, and their replies can arrive in any order.
        getBusiness();
        getFTDSumCurrentDate();
        getCategoryDataDateWise();
        getBetaCategoryData();
        getCustomizeReport();
        // Executives have no team, so the team table is never requested for them.
        if (!isExecutive()) {
            getTeamData();
        }
    }

    private boolean isExecutive() {
        // A null login counts as not an executive, and the level is compared without regard to
        // case.
        return loginInfo != null && "EXE".equalsIgnoreCase(loginInfo.getUSER_LEVEL());
    }

    /**
     * The switch shows either the category date-wise table or the team table; an executive has no
     * team, so the switch and the team tables stay hidden.
     */
    private void showCategoryOrTeam() {
        // The team table shows only for a non-executive with the switch at position 1. Everyone
        // else sees the category date-wise table.
        boolean team = !isExecutive() && toggleSwitchCategoryTeam.getCheckedPosition() == 1;
        toggleSwitchCategoryTeam.setVisibility(isExecutive() ? View.GONE : View.VISIBLE);
        llTeamDataTitle.setVisibility(team ? View.VISIBLE : View.GONE);
        llCategoryDataDateWiseTitle.setVisibility(team ? View.GONE : View.VISIBLE);
        // The table being switched away from is folded and its chevron reset, so switching back
        // always starts folded.
        if (team) {
            llCategoryDataDateWise.setVisibility(View.GONE);
            imgDropDownCategoryDataDateWise.setImageResource(R.drawable.ic_chevron_down);
        } else {
            llTeamData.setVisibility(View.GONE);
            imgDropDownTeamData.setImageResource(R.drawable.ic_chevron_down);
        }
        // Also needs a running season. Before checkSeasonRunning answers, isSeasonRunning is false
        // and the title stays hidden, which is why the reply calls this method again.
        llSeasonTeamDataTitle.setVisibility(isExecutive() || !isSeasonRunning ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks whether a season is running and, from the answer, sets the season flag, shows or hides
     * the season tables, and then loads the FTD sum line.
     */
    private void checkSeasonRunning() {
        // Reset first, so each check assumes no season until a successful reply says otherwise.
        isSeasonRunning = false;
        RestClient.get().checkSeasonRunning(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jo = new JSONObject(response.body().toString());
                        // Only the status decides: a success status, compared without regard to
                        // case, means a season is running, and any other status means it is not.
                        isSeasonRunning = jo.getString(AppConstants.ResponseStatus.status).equalsIgnoreCase(AppConstants.ResponseStatus.status_success);
                    }
                    // Also runs after a failed HTTP reply, which leaves the season table title
                    // hidden.
                    llSeasonDataTitle.setVisibility(isSeasonRunning ? View.VISIBLE : View.GONE);
                    showCategoryOrTeam();
                    if (isSeasonRunning) {
                        // The season cards, the season table and, for non-executives, the season
                        // team table load only while a season is running.
                        getSeason();
                        getSeasonData();
                        if (!isExecutive()) {
                            getSeasonTeamData();
                        }
                    }
                    // Called after isSeasonRunning has its final value, because getFTDSum uses it
                    // to decide whether to show last year's season line.
                    getFTDSum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed check counts as no season, and the FTD line still loads.
                isSeasonRunning = false;
                llSeasonDataTitle.setVisibility(View.GONE);
                getFTDSum();
            }
        });
    }

    /**
     * A reply's data array, or null after telling the user why there is none (HTTP error or a status
     * other than success).
     */
    private JSONArray dataOf(Response<JsonElement> response) throws JSONException {
        // On an HTTP error or an empty body, shows a generic toast and returns null.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return null;
        }
        JSONObject jo = new JSONObject(response.body().toString());
        // The status must equal the success value exactly, including case; otherwise the server's
        // message is shown and null is returned.
        if (!jo.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
            Toast.makeText(this, jo.optString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
            return null;
        }
        JSONArray arr = jo.optJSONArray(AppConstants.ResponseStatus.data);
        // A missing data array becomes an empty array. Callers can therefore tell "no rows"
        // (empty) apart from "error already reported" (null).
        return arr == null ? new JSONArray() : arr;
    }

    /** The figures of one row as the tables show them; a missing or "null" figure reads "0". */
    private static String[] valuesOf(JSONObject row) {
        // Returns ten texts in VALUE_KEYS order: index 5 is MTD_LY, 6 MTD_CY, 7 MTD_GR, 8 MTD_PROJ
        // and 9 ROIH.
        String[] values = new String[VALUE_KEYS.length];
        for (int i = 0; i < VALUE_KEYS.length; i++) {
            String value = row.optString(VALUE_KEYS[i], "0");
            // optString returns a JSON null as the text "null", so it is caught here along with
            // empty values and shown as "0". Any other value goes through convertValues.
            values[i] = TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? "0" : AppConstants.convertValues(value);
        }
        return values;
    }

    /** Builds one row of a table from its level, title and figures. */
    private interface RowMaker<T> {
        /**
         * level is 1 to 3 from parseLevel, 4 for client rows and 1 for the TOTAL row. parent is
         * null at level 1 and for TOTAL. row is the source object, which is empty for TOTAL.
         */
        T make(int level, String title, String[] v, JSONObject row, T parent);

        /**
         * Must return the bean's own child list, because parseLevel and getBetaCategoryClientData
         * add rows to it directly.
         */
        ArrayList<T> children(T row);
    }

    /**
     * Turns the nested rows of a reply into a tree of up to three levels (titleKeys name each level's
     * title, childKeys the arrays between them) and adds a TOTAL row over the first level.
     */
    private <T> ArrayList<T> parseTable(JSONArray arr, String[] titleKeys, String[] childKeys, RowMaker<T> maker) throws JSONException {
        // The tree is built first and the TOTAL row is added last, so it stays at the bottom of
        // the first level.
        ArrayList<T> rows = parseLevel(arr, 1, null, titleKeys, childKeys, maker);
        // An empty reply yields an empty list with no TOTAL row.
        if (arr.length() > 0) {
            double[] sums = new double[VALUE_KEYS.length];
            // Only first-level rows are summed, so the figures of their children are not counted
            // twice.
            for (int i = 0; i < arr.length(); i++) {
                String[] v = valuesOf(arr.getJSONObject(i));
                for (int k = 0; k < sums.length; k++) {
                    // valuesOf has already turned missing figures into "0". A figure that still
                    // does not parse throws to the caller's catch, and the table's previous list
                    // is then kept.
                    sums[k] += Double.parseDouble(v[k]);
                }
            }
            String[] total = new String[sums.length];
            for (int k = 0; k < sums.length; k++) {
                total[k] = AppConstants.convertValues(sums[k] + "");
            }
            // Growth is recomputed from the summed MTD_CY (index 6) and MTD_LY (index 5), because
            // adding the rows' percentages would mean nothing: rows at 10 % and 20 % would total
            // 30 %.
            total[7] = "" + AppConstants.calculateGrowth(sums[6], sums[5]);
            // The TOTAL row sits at level 1 with no parent. The empty JSONObject gives it no arrow
            // and an empty EMP_ID wherever a maker reads one.
            rows.add(maker.make(1, AppConstants.TOTAL, total, new JSONObject(), null));
        }
        return rows;
    }

    private <T> ArrayList<T> parseLevel(JSONArray arr, int level, T parent, String[] titleKeys, String[] childKeys, RowMaker<T> maker) throws JSONException {
        ArrayList<T> rows = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject row = arr.getJSONObject(i);
            // The title key is titleKeys[level - 1]. With EXECUTIVE_KEYS, a level-2 row takes its
            // title from SEGMENT and a level-3 row from CATEGORY.
            T item = maker.make(level, row.optString(titleKeys[level - 1]), valuesOf(row), row, parent);
            // Only levels up to childKeys.length, which is two, can have children. A row without
            // the child array, and every level-3 row, stays childless.
            if (level <= childKeys.length && row.optJSONArray(childKeys[level - 1]) != null) {
                // Children are created with item as their parent so they can inherit its segment
                // or assignment. They are attached before item is added to rows.
                maker.children(item).addAll(parseLevel(row.getJSONArray(childKeys[level - 1]), level + 1, item, titleKeys, childKeys, maker));
            }
            rows.add(item);
        }
        return rows;
    }

    /** 1 when the row has rows under it (the adapters then show its arrow), else 0. */
    private static int arrowOf(JSONObject row, String[] childKeys, int level) {
        // Uses the same index rule as parseLevel. An empty child array gives 0, just like a
        // missing one.
        JSONArray children = level <= childKeys.length ? row.optJSONArray(childKeys[level - 1]) : null;
        return children != null && children.length() > 0 ? 1 : 0;
    }

    private static int levelColor(int level) {
        // Tree levels start at 1 but the colour names start at 0. Level 1 gets level0, 2 gets
        // level1, and 3, 4 or any other value gets level2.
        return level == 1 ? R.color.level0 : level == 2 ? R.color.level1 : R.color.level2;
    }

    /** The team table: executives, their segments and their categories (same reply as the corporate home's). */
    private void getTeamData() {
        // Shown until the reply or the failure arrives.
        pbTeamData.setVisibility(View.VISIBLE);
        RestClient.get().getTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbTeamData.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    // When dataOf rejects the reply, the team list becomes empty; dataOf has
                    // already shown the toast.
                    arrTeamData = arr == null ? new ArrayList<>() : parseTable(arr, EXECUTIVE_KEYS, EXECUTIVE_CHILD_KEYS, new RowMaker<TeamData>() {
                        @Override
                        public TeamData make(int level, String title, String[] v, JSONObject row, TeamData parent) {
                            // The figures are passed in VALUE_KEYS order, followed by the level
                            // colour and the arrow flag.
                            return new TeamData(level, title, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], levelColor(level), arrowOf(row, EXECUTIVE_CHILD_KEYS, level));
                        }

                        @Override
                        public ArrayList<TeamData> children(TeamData row) {
                            return row.models;
                        }
                    });
                    // A new adapter is created for each reply, and its click listener does nothing
                    // on this screen.
                    TeamDataAdapter adapter = new TeamDataAdapter(HomeBLStateActivity.this, new TeamDataAdapter.OnStateClickListener() {
                        @Override
                        public void onStateClickListener(int position, TeamData model) {
                        }
                    });
                    rvTeamData.setAdapter(adapter);
                    adapter.setData(arrTeamData);
                    // The list does not scroll on its own and leaves scrolling to the outer
                    // NestedScrollView.
                    rvTeamData.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbTeamData.setVisibility(View.GONE);
                // An empty list makes a later tap on the title show the no-data toast instead of
                // old rows.
                arrTeamData = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The season team table, from the same reply shape as the team table. */
    private void getSeasonTeamData() {
        // Requested only while a season is running and only for non-executives. It is parsed with
        // the same keys and rules as the team table.
        pbSeasonTeamData.setVisibility(View.VISIBLE);
        RestClient.get().getSeasonTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbSeasonTeamData.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    arrSeasonTeamData = arr == null ? new ArrayList<>() : parseTable(arr, EXECUTIVE_KEYS, EXECUTIVE_CHILD_KEYS, new RowMaker<SeasonTeamData>() {
                        @Override
                        public SeasonTeamData make(int level, String title, String[] v, JSONObject row, SeasonTeamData parent) {
                            return new SeasonTeamData(level, title, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], levelColor(level), arrowOf(row, EXECUTIVE_CHILD_KEYS, level));
                        }

                        @Override
                        public ArrayList<SeasonTeamData> children(SeasonTeamData row) {
                            return row.models;
                        }
                    });
                    SeasonTeamDataAdapter adapter = new SeasonTeamDataAdapter(HomeBLStateActivity.this, new SeasonTeamDataAdapter.OnStateClickListener() {
                        @Override
                        public void onStateClickListener(int position, SeasonTeamData model) {
                        }
                    });
                    rvSeasonTeamData.setAdapter(adapter);
                    adapter.setData(arrSeasonTeamData);
                    rvSeasonTeamData.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbSeasonTeamData.setVisibility(View.GONE);
                // As with the team table, the empty list keeps this section from opening.
                arrSeasonTeamData = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The category table of the day by executive, segment and category. */
    private void getCategoryDataDateWise() {
        pbCategoryDataDateWise.setVisibility(View.VISIBLE);
        // Sent with the user's id, level and unit from loginInfo.
        RestClient.get().getCategoryDataDateWise(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbCategoryDataDateWise.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    arrCategoryDataDateWise = arr == null ? new ArrayList<>() : parseTable(arr, EXECUTIVE_KEYS, EXECUTIVE_CHILD_KEYS, dateWiseRows);
                    CategoryStateDateWiseDataAdapter adapter = new CategoryStateDateWiseDataAdapter(HomeBLStateActivity.this, new CategoryStateDateWiseDataAdapter.OnCatClickListener() {
                        @Override
                        public void onCatClickListener(int position, CategoryStateDataDateWise dbcData) {
                            // Passes the tapped category's segment, title and assignment, along
                            // with the list and the adapter that the clients must be inserted
                            // into. The runnable marks the row opened once they are inserted.
                            getBetaCategoryClientData(position, dbcData, dbcData.segment, dbcData.title, dbcData.assignment,
                                    arrCategoryDataDateWise, rvCategoryDataDateWise.getAdapter(), dateWiseRows, () -> dbcData.state = States.OPENED);
                        }
                    });
                    rvCategoryDataDateWise.setAdapter(adapter);
                    adapter.setData(arrCategoryDataDateWise);
                    rvCategoryDataDateWise.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbCategoryDataDateWise.setVisibility(View.GONE);
                // After a failure, the table has no rows and its title shows the no-data toast.
                arrCategoryDataDateWise = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Executive, segment and category rows of the date-wise table; a category's clients load when it is tapped. */
    private final RowMaker<CategoryStateDataDateWise> dateWiseRows = new RowMaker<CategoryStateDataDateWise>() {
        @Override
        public CategoryStateDataDateWise make(int level, String title, String[] v, JSONObject row, CategoryStateDataDateWise parent) {
            // A row titled exactly TOTAL gets the total colour, and every other row gets its level
            // colour.
            int color = title.equals(AppConstants.TOTAL) ? R.color.total : levelColor(level);
            // The constructor takes ROIH (v[9]) before MTD_PROJ (v[8]).
            CategoryStateDataDateWise data = new CategoryStateDataDateWise(level, title, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[9], v[8], color, arrowOf(row, EXECUTIVE_CHILD_KEYS, level));
            // In this table level 2 is the segment, so a segment row names itself and a category
            // row inherits its parent's segment. Executive rows and the TOTAL row have none.
            // Level-4 client rows inherit from the tapped category.
            data.segment = level == 2 ? title : parent == null ? "" : parent.segment;
            return data;
        }

        @Override
        public ArrayList<CategoryStateDataDateWise> children(CategoryStateDataDateWise row) {
            return row.models;
        }
    };

    /** Segment, assignment and category rows; a category's clients load when it is tapped. */
    private final RowMaker<CategoryStateData> categoryStateRows = new RowMaker<CategoryStateData>() {
        @Override
        public CategoryStateData make(int level, String title, String[] v, JSONObject row, CategoryStateData parent) {
            // Level 1 is the segment here, so level-1 rows name themselves and deeper rows inherit
            // their parent's segment. EMP_ID is read from the source row and is empty for TOTAL.
            CategoryStateData data = new CategoryStateData(level, title, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[9], v[8],
                    level == 1 ? title : parent == null ? "" : parent.segment, row.optString("EMP_ID"));
            // The assignment is the level-2 title. Categories and their clients inherit it, and
            // segment rows have none.
            data.assignment = level == 2 ? title : parent == null ? "" : parent.assignment;
            return data;
        }

        @Override
        public ArrayList<CategoryStateData> children(CategoryStateData row) {
            return row.models;
        }
    };

    /**
     * Loads the segment, assignment and category table and builds its adapter.
     */
    private void getBetaCategoryData() {
        pbBetaCategoryData.setVisibility(View.VISIBLE);
        RestClient.get().getCategoryStateData(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbBetaCategoryData.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    arrBetaCategoryData = arr == null ? new ArrayList<>() : parseTable(arr, SEGMENT_KEYS, SEGMENT_CHILD_KEYS, categoryStateRows);
                    // Stored in the field before the listener can run, because the listener runs
                    // only on later taps and passes this same adapter on.
                    betaCategoryDataAdapter = new BetaCategoryStateDataAdapter(HomeBLStateActivity.this, new BetaCategoryStateDataAdapter.OnCatClickListener() {
                        @Override
                        public void onCatClickListener(int position, CategoryStateData categoryStateData) {
                            getBetaCategoryClientData(position, categoryStateData, categoryStateData.segment, categoryStateData.title, categoryStateData.assignment,
                                    arrBetaCategoryData, betaCategoryDataAdapter, categoryStateRows, () -> categoryStateData.state = States.OPENED);
                        }
                    });
                    rvBetaCategoryData.setAdapter(betaCategoryDataAdapter);
                    betaCategoryDataAdapter.setData(arrBetaCategoryData);
                    rvBetaCategoryData.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbBetaCategoryData.setVisibility(View.GONE);
                arrBetaCategoryData = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the clients of a tapped category (same call as the corporate home) and opens them under
     * its row in rows, the list the table's adapter shows.
     */
    private <T> void getBetaCategoryClientData(final int pos, final T model, String segment, String title, String assignment,
                                               final ArrayList<T> rows, final RecyclerView.Adapter<?> adapter, final RowMaker<T> maker, final Runnable opened) {
        // The progress dialog stays up for the whole request and is dismissed in both callbacks.
        showProgressDialog();
        RestClient.get().getBetaCategoryClientData(loginInfo.getUSER_ID(), segment, title, assignment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    JSONArray arr = dataOf(response);
                    // With no clients, nothing is inserted and the row's state stays as it was, so
                    // a later tap asks again.
                    if (arr == null || arr.length() == 0) {
                        return;
                    }
                    // The clients are added to the tapped bean's own child list, which keeps them
                    // attached to that row.
                    ArrayList<T> clients = maker.children(model);
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject row = arr.getJSONObject(j);
                        // Client rows are level 4. Their title is TITLE and CLIENT_CODE on two
                        // lines, and the tapped category is their parent, so they inherit its
                        // segment and assignment.
                        clients.add(maker.make(4, row.optString("TITLE") + "\n" + row.optString("CLIENT_CODE"), valuesOf(row), row, model));
                    }
                    // pos must still be the tapped row's index in rows, because the clients go
                    // right after it. With the row at 3 and 2 clients, they take positions 4 and
                    // 5.
                    rows.addAll(pos + 1, clients);
                    adapter.notifyItemRangeInserted(pos + 1, clients.size());
                    // The row is marked open between the insert and the rebind, so the rebind
                    // below draws its new arrow.
                    opened.run();
                    adapter.notifyItemRangeChanged(pos, rows.size() - pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Segment, assignment and category rows of the CategoryData tables. */
    private final RowMaker<CategoryData> categoryRows = new RowMaker<CategoryData>() {
        @Override
        public CategoryData make(int level, String title, String[] v, JSONObject row, CategoryData parent) {
            // The segment is the level-1 title and the assignment is the level-2 title, each
            // inherited downward. A category under assignment A in segment S carries S and A, and
            // so do its clients.
            return new CategoryData(level, title, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[9], v[8],
                    level == 1 ? title : parent == null ? "" : parent.segment,
                    level == 2 ? title : parent == null ? "" : parent.assignment);
        }

        @Override
        public ArrayList<CategoryData> children(CategoryData row) {
            return row.models;
        }
    };

    /** The season category table, loaded while a season runs. */
    private void getSeasonData() {
        // Requested only while a season is running.
        pbSeasonData.setVisibility(View.VISIBLE);
        RestClient.get().getSeasonCategoryData(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbSeasonData.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    arrSeasonData = arr == null ? new ArrayList<>() : parseTable(arr, SEGMENT_KEYS, SEGMENT_CHILD_KEYS, categoryRows);
                    SeasonDataAdapter adapter = new SeasonDataAdapter(HomeBLStateActivity.this, new SeasonDataAdapter.OnSeasonClickListener() {
                        @Override
                        public void onSeasonClickListener(int position, CategoryData carData) {
                            // Clients are loaded into arrSeasonData and shown through whichever
                            // adapter rvSeasonData holds at the time of the tap.
                            getBetaCategoryClientData(position, carData, carData.segment, carData.title, carData.assignment,
                                    arrSeasonData, rvSeasonData.getAdapter(), categoryRows, () -> carData.state = States.OPENED);
                        }
                    });
                    rvSeasonData.setAdapter(adapter);
                    adapter.setData(arrSeasonData);
                    rvSeasonData.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbSeasonData.setVisibility(View.GONE);
                arrSeasonData = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The category table over the date range picked in txtFromDate and txtToDate. */
    private void getCustomizeReport() {
        // The range is read from the two text views in slash format and converted to the API
        // format before sending.
        String fromDate = SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
        String toDate = SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
        pbCustomizeReportData.setVisibility(View.VISIBLE);
        // Sent again on every refresh and after every date pick, with the user's id, level and
        // unit.
        RestClient.get().getCustomizeReport(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT(), fromDate, toDate).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbCustomizeReportData.setVisibility(View.GONE);
                try {
                    JSONArray arr = dataOf(response);
                    // Parsed with the same segment and assignment keys and row maker as the season
                    // table.
                    arrCustomizeReport = arr == null ? new ArrayList<>() : parseTable(arr, SEGMENT_KEYS, SEGMENT_CHILD_KEYS, categoryRows);
                    RORDataAdapter adapter = new RORDataAdapter(HomeBLStateActivity.this, new RORDataAdapter.OnCatClickListener() {
                        @Override
                        public void onCatClickListener(int position, CategoryData cData) {
                            getBetaCategoryClientData(position, cData, cData.segment, cData.title, cData.assignment,
                                    arrCustomizeReport, rvCustomizeReport.getAdapter(), categoryRows, () -> cData.state = States.OPENED);
                        }
                    });
                    rvCustomizeReport.setAdapter(adapter);
                    adapter.setData(arrCustomizeReport);
                    rvCustomizeReport.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbCustomizeReportData.setVisibility(View.GONE);
                arrCustomizeReport = new ArrayList<>();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String valueOf(JSONObject block, String key) {
        // A null block, a missing key, empty text or the text "null" all give "".
        String value = block == null ? "" : block.optString(key);
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? "" : value;
    }

    /**
     * Fills one period block of cards: promise, actual, balance, achievement % (title green above
     * 70, orange from 30 to 70, red below 30) and growth % (title green above 1, else red). A
     * missing block shows zeros.
     */
    private void setPeriod(JSONObject block, TextView prom, TextView act, TextView bal, TextView ach, TextView achTitle, TextView gr, TextView grTitle) {
        // Promise, actual and balance show "0" when empty; the balance is read from the key BAl.
        prom.setText(valueOf(block, "PROM").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(block, "PROM")));
        act.setText(valueOf(block, "ACT").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(block, "ACT")));
        bal.setText(valueOf(block, "BAl").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(block, "BAl")));
        String achValue = valueOf(block, "ACH");
        // An empty achievement shows "0 %" and leaves the title colour as it was.
        if (achValue.isEmpty()) {
            ach.setText("0 %");
        } else {
            double value = Double.parseDouble(achValue);
            // Exactly 70 is orange, not green; 30 is orange and 29.9 is red. A non-numeric value
            // throws and stops the remaining updates in getBusiness.
            achTitle.setBackgroundColor(ContextCompat.getColor(this, value > 70 ? R.color.green : value >= 30 ? R.color.orange : R.color.red));
            ach.setText(AppConstants.roundDecimalToInt(achValue) + " %");
        }
        String grValue = valueOf(block, "GR");
        if (grValue.isEmpty()) {
            gr.setText("0 %");
        } else if (grValue.equals("-")) {
            gr.setText("-");
        } else {
            // Growth must be above 1 to turn green: 1.0 gives red and 1.5 gives green.
            grTitle.setBackgroundColor(ContextCompat.getColor(this, Double.parseDouble(grValue) > 1.0 ? R.color.green : R.color.red));
            gr.setText(AppConstants.roundDecimalToInt(grValue) + " %");
        }
    }

    /**
     * Loads the KPI cards of every period and decides which quarter rows are open.
     */
    private void getBusiness() {
        // The quarters fold before the request, and the reply opens the right ones.
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();
        showProgressDialog();
        RestClient.get().getBusiness(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    // A failed HTTP reply returns without any toast and leaves the cards as they
                    // were.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    Log.e("getBusiness", response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        Toast.makeText(HomeBLStateActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The body is read twice. Gson produces businessData for the card dialogs and
                    // quarter checks, and the JSONObject supplies the figures.
                    BusinessKPI businessKPI = new Gson().fromJson(response.body().toString(), BusinessKPI.class);
                    JSONObject data = jsonObject.optJSONObject(AppConstants.ResponseStatus.data);
                    // Without a data block nothing changes, and businessData keeps the previous
                    // reply.
                    if (businessKPI.getData() == null || data == null) {
                        return;
                    }
                    businessData = businessKPI.getData();
                    // The header shows the promise after a dash, or "- 0" when it is empty.
                    txtPromise.setText("- " + (TextUtils.isEmpty(businessData.getPROMISE()) ? "0" : businessData.getPROMISE()));
                    setPeriod(data.optJSONObject("FOR_THE_MONTH"), txtFTMProm, txtFTMAct, txtFTMBal, txtFTMAch, txtFTMAchTitle, txtFTMGr, txtFTMGrTitle);
                    setPeriod(data.optJSONObject("FOR_THE_QTY_1"), txtFTQ1Prom, txtFTQ1Act, txtFTQ1Bal, txtFTQ1Ach, txtFTQ1AchTitle, txtFTQ1Gr, txtFTQ1GrTitle);
                    setPeriod(data.optJSONObject("FOR_THE_QTY_2"), txtFTQ2Prom, txtFTQ2Act, txtFTQ2Bal, txtFTQ2Ach, txtFTQ2AchTitle, txtFTQ2Gr, txtFTQ2GrTitle);
                    setPeriod(data.optJSONObject("FOR_THE_QTY_3"), txtFTQ3Prom, txtFTQ3Act, txtFTQ3Bal, txtFTQ3Ach, txtFTQ3AchTitle, txtFTQ3Gr, txtFTQ3GrTitle);
                    setPeriod(data.optJSONObject("FOR_THE_QTY_4"), txtFTQ4Prom, txtFTQ4Act, txtFTQ4Bal, txtFTQ4Ach, txtFTQ4AchTitle, txtFTQ4Gr, txtFTQ4GrTitle);
                    setPeriod(data.optJSONObject("FOR_THE_YEAR"), txtFTYProm, txtFTYAct, txtFTYBal, txtFTYAch, txtFTYAchTitle, txtFTYGr, txtFTYGrTitle);

                    JSONObject loa = data.optJSONObject("LAW_OF_AVERAGES");
                    txtLOAProm.setText(valueOf(loa, "PROM").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(loa, "PROM")));
                    txtLOAAct.setText(valueOf(loa, "ACT").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(loa, "ACT")));
                    txtLOAAvg.setText(valueOf(loa, "AVG").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(loa, "AVG")));
                    txtLOAProj.setText(valueOf(loa, "PROJ").isEmpty() ? "0" : AppConstants.convertValuesWithoutDec(valueOf(loa, "PROJ")));
                    // An empty gap shows "0" and leaves the title colour unchanged.
                    String gap = valueOf(loa, "GAP");
                    if (gap.isEmpty()) {
                        txtLOAGap.setText("0");
                    } else {
                        // A positive gap is still to be made up, so its title turns red.
                        txtLOAGapTitle.setBackgroundColor(ContextCompat.getColor(HomeBLStateActivity.this, Double.parseDouble(gap) > 0 ? R.color.red : R.color.green));
                        txtLOAGap.setText(AppConstants.convertValuesWithoutDec(gap));
                    }

                    // The latest quarter with data stays open, the earlier ones fold under it.
                    if (businessData.getFOR_THE_QTY_4() != null) {
                        showForQuarter4();
                    } else {
                        hideForQuarter4();
                        showForQuarter3();
                    }
                    if (businessData.getFOR_THE_QTY_3() == null) {
                        hideForQuarter3();
                        showForQuarter2();
                    }
                    if (businessData.getFOR_THE_QTY_2() == null) {
                        hideForQuarter2();
                        showForQuarter1();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The season cards (same call as the corporate home); the actual includes the RO in hand. */
    private void getSeason() {
        RestClient.get().getSeasonBL(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A failed reply, a status other than success, or missing data hides the
                    // season cards.
                    JSONObject jsonObject = response.isSuccessful() ? new JSONObject(response.body().toString()) : null;
                    SeasonKPI pojo = jsonObject != null && jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)
                            ? new Gson().fromJson(response.body().toString(), SeasonKPI.class) : null;
                    if (pojo == null || pojo.getData() == null) {
                        hideSeason();
                        return;
                    }
                    seasonData = pojo.getData();
                    txtSeasonProm.setText(TextUtils.isEmpty(seasonData.getPROM()) ? "0" : AppConstants.convertValuesWithoutDec(seasonData.getPROM()));
                    double roih = 0;
                    // The ROIH entry of the actual breakdown is added to ACT: ACT 500 with ROIH 50
                    // shows 550. If several entries are titled ROIH, the last one counts.
                    if (seasonData.getACT_POPUP() != null) {
                        for (INNER_DATA item : seasonData.getACT_POPUP()) {
                            if (item.getTITLE().equalsIgnoreCase("ROIH")) {
                                roih = Double.parseDouble(item.getDATA());
                            }
                        }
                    }
                    txtSeasonAct.setText(TextUtils.isEmpty(seasonData.getACT()) ? "0" : AppConstants.convertValuesWithoutDec((Double.parseDouble(seasonData.getACT()) + roih) + ""));
                    // The balance card shows the AVG field.
                    txtSeasonBal.setText(TextUtils.isEmpty(seasonData.getAVG()) ? "0" : AppConstants.convertValuesWithoutDec(seasonData.getAVG()));
                    if (!TextUtils.isEmpty(seasonData.getPROJ())) {
                        double value = Double.parseDouble(seasonData.getPROJ());
                        // PROJ is graded like an achievement: above 70 is green, 30 to 70 is
                        // orange, and below 30 is red.
                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLStateActivity.this, value > 70 ? R.color.green : value >= 30 ? R.color.orange : R.color.red));
                        txtSeasonAch.setText(AppConstants.roundDecimalToInt(seasonData.getPROJ()) + " %");
                    } else {
                        txtSeasonAch.setText("0 %");
                    }
                    if (!TextUtils.isEmpty(seasonData.getGR())) {
                        // Uses the same growth rule as the KPI cards: above 1 is green, anything
                        // else is red.
                        txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLStateActivity.this, Double.parseDouble(seasonData.getGR()) > 1 ? R.color.green : R.color.red));
                        txtSeasonGr.setText(AppConstants.roundDecimalToInt(seasonData.getGR()) + " %");
                    } else {
                        txtSeasonGr.setText("0 %");
                    }
                    // The season row appears only after all of its cards are filled.
                    showSeason();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideSeason();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The day's FTD line and, while a season runs, last year's season line. */
    private void getFTDSum() {
        // Hidden before the request and shown again only when the reply carries a season line.
        txtPreviousYearSeason.setVisibility(View.GONE);
        RestClient.get().getFTDSumBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // On failure the current-year line keeps its previous text.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    JSONObject object = new JSONObject(response.body().toString());
                    if (!object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        Toast.makeText(HomeBLStateActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FTDSumBottomLevel pojo = new Gson().fromJson(response.body().toString(), FTDSumBottomLevel.class);
                    if (pojo.getData() == null || pojo.getData().size() == 0) {
                        return;
                    }
                    // Only the first data entry is used.
                    FTDSumBottomLevel.Data sum = pojo.getData().get(0);
                    // Both the date and the amount are needed; otherwise the line shows "-".
                    if (!TextUtils.isEmpty(sum.getCURRENT_YEAR()) && !TextUtils.isEmpty(sum.getCURRENT_ACHIEVEMENT())) {
                        // The day name is added in brackets only when one comes back for the date.
                        // The line reads date, "(Mon)", " : " and the formatted amount.
                        String day = SharedObjects.getDayNameByDate(sum.getCURRENT_YEAR(), AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);
                        txtCurrentYear.setText(sum.getCURRENT_YEAR() + (TextUtils.isEmpty(day) ? "" : "(" + day + ")") + " : " + AppConstants.convertValues(sum.getCURRENT_ACHIEVEMENT()));
                    } else {
                        txtCurrentYear.setText("-");
                    }
                    // The season line needs a running season, which is why checkSeasonRunning
                    // calls this only after setting the flag.
                    if (isSeasonRunning && !TextUtils.isEmpty(sum.getLY_SEASON()) && !TextUtils.isEmpty(sum.getLY_SEASON_DATE())) {
                        // The season date arrives in API format and is shown in the same format as
                        // the current-year date.
                        String date = SharedObjects.convertDateFormat(sum.getLY_SEASON_DATE(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);
                        String day = SharedObjects.getDayNameByDate(date, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);
                        txtPreviousYearSeason.setText(date + (TextUtils.isEmpty(day) ? "" : "(" + day + ")") + " : " + AppConstants.convertValues(sum.getLY_SEASON()));
                        txtPreviousYearSeason.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Today's FTD summed over the rows of the reply. */
    private void getFTDSumCurrentDate() {
        RestClient.get().getFTDSumCurrentDate(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Set to "-" first, so every early return below leaves the dash.
                txtPreviousYear.setText("-");
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        return;
                    }
                    FTDSumCurrentDate pojo = new Gson().fromJson(response.body().toString(), FTDSumCurrentDate.class);
                    if (pojo.getData() == null || pojo.getData().size() == 0) {
                        return;
                    }
                    double ftdCY = 0.0;
                    // Empty and "null" amounts are skipped: "10", "null" and "5.5" add up to 15.5.
                    for (int i = 0; i < pojo.getData().size(); i++) {
                        String value = pojo.getData().get(i).getFTD_CY();
                        if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null"))
                            ftdCY += Double.parseDouble(value);
                    }
                    // Labelled with today's date and weekday, not with a date taken from the
                    // reply.
                    txtPreviousYear.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY) + "(" + SharedObjects.getTodaysDate("EEE") + ") : " + AppConstants.convertValues(ftdCY + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                txtPreviousYear.setText("-");
            }
        });
    }

    /**
     * The executive-wise FTD popup behind one of the three FTD lines: 0 = the day (CY), 1 = today's
     * current date, 2 = last year's season; the amount is NET_AMOUNT, FTD_CY or SEASONLY as each of the
     * three replies names it. Rows with clients (CLIENT_DATA) open them under the row.
     */
    private void getUnitFTDPopup(final int which) {
        // When offline, the tap does nothing and shows no message.
        if (!SharedObjects.isNetworkConnected(this)) {
            return;
        }
        showProgressDialog();
        // which selects the endpoint: 0 is the bottom-level call, 1 the current-date call, and any
        // other value the season call.
        Call<JsonElement> call = which == 0 ? RestClient.get().getUnitFTDPopupBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT())
                : which == 1 ? RestClient.get().getFTDPopupCurrentDate(loginInfo.getUSER_ID())
                : RestClient.get().getUnitFTDPopupBottomLevelSeason(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    JSONArray arr = dataOf(response);
                    if (arr == null) {
                        return;
                    }
                    // Built fresh for every request, so the dialog never shows rows from an
                    // earlier popup.
                    arrUnitFTD = new ArrayList<>();
                    double total = 0, totalRB = 0, totalSI = 0;
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject row = arr.getJSONObject(i);
                        // The first key present wins: NET_AMOUNT, then FTD_CY, then SEASONLY. If
                        // none is present, optString gives "".
                        String amount = row.has("NET_AMOUNT") ? row.optString("NET_AMOUNT") : row.has("FTD_CY") ? row.optString("FTD_CY") : row.optString("SEASONLY");
                        UnitFtdPopupBottomLevel item = new UnitFtdPopupBottomLevel(1, row.optString("EXE_NAME"), "", amount, row.optString("RB_AMOUNT"), row.optString("SI_AMOUNT"));
                        // The totals add only the executive amounts; client amounts are not added.
                        total += AppConstants.parseAmount(amount);
                        totalRB += AppConstants.parseAmount(item.RB_AMOUNT);
                        totalSI += AppConstants.parseAmount(item.SI_AMOUNT);
                        JSONArray clients = row.optJSONArray("CLIENT_DATA");
                        // A row without CLIENT_DATA keeps an empty child list.
                        for (int j = 0; clients != null && j < clients.length(); j++) {
                            JSONObject client = clients.getJSONObject(j);
                            // Clients are level 2 and have an empty executive name.
                            item.models.add(new UnitFtdPopupBottomLevel(2, "", client.optString("CLIENT_NAME"), client.optString("NET_AMOUNT"), client.optString("RB_AMOUNT"), client.optString("SI_AMOUNT")));
                        }
                        arrUnitFTD.add(item);
                    }
                    // The TOTAL row is added only when the reply has rows, so an empty reply opens
                    // an empty dialog.
                    if (arr.length() > 0) {
                        arrUnitFTD.add(new UnitFtdPopupBottomLevel(1, AppConstants.TOTAL, "", AppConstants.convertValues(total + ""), AppConstants.convertValues(totalRB + ""), AppConstants.convertValues(totalSI + "")));
                    }
                    showUnitFTDDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A centred, dimmed dialog with the given content, closed by its imgClose. */
    private Dialog newDialog(int layout) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Blur behind the dialog is turned off, and the window only dims, at 0.8.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // Full width and only as tall as its content; the intro image dialog overrides this.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every layout passed in must contain imgClose; otherwise findViewById returns null and
        // this call throws.
        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shows arrUnitFTD in the FTD popup. The adapter is created here each time the popup opens.
     */
    private void showUnitFTDDialog() {
        Dialog dialog = newDialog(R.layout.dialog_unit_ftd_bl);
        RecyclerView rvUnitFtd = dialog.findViewById(R.id.rvUnitFtd);
        // The click listener is empty, because the rows and their clients are already in
        // arrUnitFTD.
        UnitFTDDataPopupBLAdapter adapter = new UnitFTDDataPopupBLAdapter(this, new UnitFTDDataPopupBLAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClickListener(int position, UnitFtdPopupBottomLevel model) {
            }
        });
        rvUnitFtd.setAdapter(adapter);
        adapter.setData(arrUnitFTD);
        dialog.show();
    }

    /** The rows behind a card (promise, actual, average, season); a tap on a row explains its name. */
    private void showKPIDialog(String title, ArrayList<INNER_DATA> rows, boolean season) {
        // A null or empty breakdown shows "no records" instead of an empty dialog. Card taps made
        // before the reply arrives pass null.
        if (rows == null || rows.size() == 0) {
            Toast.makeText(this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = newDialog(R.layout.dialog_business_kpi);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        RecyclerView rvBusinessData = dialog.findViewById(R.id.rvBusinessData);
        if (season) {
            // Season rows give no explanation when tapped.
            rvBusinessData.setAdapter(new SeasonKPIAdapter(rows, this));
        } else {
            BusinessKPIAdapter adapter = new BusinessKPIAdapter(rows, this);
            adapter.setOnItemClickListener(new BusinessKPIAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, INNER_DATA dataBeans) {
                    String info = explain(dataBeans.getTITLE());
                    // Titles without an explanation do nothing when tapped.
                    if (info != null) {
                        AppConstants.openShowInformation(HomeBLStateActivity.this, info);
                    }
                }
            });
            rvBusinessData.setAdapter(adapter);
        }
        dialog.show();
    }

    private static String explain(String title) {
        // Titles are matched after upper-casing, so "Pro" and "PRO" both match. A null title falls
        // to the default case and returns null.
        switch (title == null ? "" : title.toUpperCase()) {
            case "PRO":
                return "PRO = Sales Target";
            case "SFALL":
                return "SFALL = Difference between ACT and PRO";
            case "LY ACH":
                return "LY ACH = Last Year Achievement";
            case "BILL":
                return "BILL = Billed Sales Value";
            case "UNBLD":
                return "UNBLD = Unbilled Sales Value";
            case "ROIH":
                return "ROIH = RO In-Hand Sales Value";
            default:
                return null;
        }
    }

    /**
     * dataOf is the quarter number as text, "1" to "4". It is sent unchanged and shown in the
     * dialog title.
     */
    private void getBusinessKPIByQuarter(final String dataOf) {
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        showProgressDialog();
        RestClient.get().getBusinessKPIByQuarter(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT(), dataOf).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    // dataOf only checks the status and shows its toast; the body is parsed again
                    // with Gson below.
                    if (dataOf(response) == null) {
                        return;
                    }
                    BusinessKPIByQuarter bean = new Gson().fromJson(response.body().toString(), BusinessKPIByQuarter.class);
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        Toast.makeText(HomeBLStateActivity.this, getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<BusinessKPIByQuarter.Data> months = new ArrayList<>(bean.getData());
                    // Months are sorted by their numeric MONAT, so "12", "10", "11" come out as
                    // 10, 11, 12. A non-numeric MONAT throws, and no dialog opens.
                    Collections.sort(months, (o1, o2) -> Integer.parseInt(o1.getMONAT()) - Integer.parseInt(o2.getMONAT()));
                    Dialog dialog = newDialog(R.layout.dialog_business_kpi_quarter);
                    ((TextView) dialog.findViewById(R.id.txtTitle)).setText(getString(R.string.for_the_quarter_in_lakh, dataOf));
                    RecyclerView rvBusinessQuarter = dialog.findViewById(R.id.rvBusinessQuarter);
                    BusinessKPIQuarterStateAdapter adapter = new BusinessKPIQuarterStateAdapter(months);
                    adapter.setOnItemClickListener(new BusinessKPIQuarterStateAdapter.OnItemClickListener() {
                        @Override
                        public void onActClickListener(int position, BusinessKPIByQuarter.Data month) {
                            // A month's taps open its achievement or promise breakdown in the
                            // shared KPI dialog.
                            showKPIDialog(getString(R.string.achievement), month.getACT_DATA(), false);
                        }

                        @Override
                        public void onPromClickListener(int position, BusinessKPIByQuarter.Data month) {
                            showKPIDialog(getString(R.string.promise), month.getPROM_DATA(), false);
                        }
                    });
                    rvBusinessQuarter.setAdapter(adapter);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Years offered for a quarter comparison (same call as the corporate home). */
    private void getFinancialYearForBuyingPattern() {
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (!response.isSuccessful()) {
                        Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONObject objData = jsonObject.optJSONObject(AppConstants.ResponseStatus.data);
                    // Both a success status and a data object are needed before the dialog opens.
                    if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success) || objData == null) {
                        Toast.makeText(HomeBLStateActivity.this, jsonObject.optString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> arrFY = new ArrayList<>();
                    // The order matters: cfy comes first, and the quarter spinners start out
                    // filled for the first year. A missing key throws, and no dialog opens.
                    arrFY.add(objData.getString("cfy"));
                    arrFY.add(objData.getString("lfy"));
                    arrFY.add(objData.getString("pre_lfy"));
                    showQuarterCompareDialog(arrFY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Fills a quarter spinner for the chosen year: the current year offers only quarters with data. */
    private void setQuarters(Spinner spnQuarter, String fy) {
        // The current financial year, built from getFinancialYear and getNextYear joined by a
        // dash, is compared without regard to case with the chosen year.
        String cFY = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        ArrayList<String> arrQuarters = new ArrayList<>();
        boolean current = fy.equalsIgnoreCase(cFY);
        // Other years offer all four quarters. The current year offers only quarters whose block
        // exists in businessData, and none at all if getBusiness has not answered, which leaves
        // the spinner empty.
        if (!current || (businessData != null && businessData.getFOR_THE_QTY_1() != null))
            arrQuarters.add("Q1");
        if (!current || (businessData != null && businessData.getFOR_THE_QTY_2() != null))
            arrQuarters.add("Q2");
        if (!current || (businessData != null && businessData.getFOR_THE_QTY_3() != null))
            arrQuarters.add("Q3");
        if (!current || (businessData != null && businessData.getFOR_THE_QTY_4() != null))
            arrQuarters.add("Q4");
        spnQuarter.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrQuarters));
    }

    /**
     * Lets the user pick a quarter and year, and optionally a second pair to compare with, then
     * opens the data dialog.
     */
    private void showQuarterCompareDialog(ArrayList<String> arrFY) {
        final Dialog dialog = newDialog(R.layout.dialog_compare_quarter);
        // Not cancelable, so only imgClose closes it.
        dialog.setCancelable(false);
        final Spinner spnQuarter = dialog.findViewById(R.id.spnQuarter);
        final Spinner spnFY = dialog.findViewById(R.id.spnFY);
        final Spinner spnQuarterCompare = dialog.findViewById(R.id.spnQuarterCompare);
        final Spinner spnFYCompare = dialog.findViewById(R.id.spnFYCompare);
        final LinearLayout llQuarter = dialog.findViewById(R.id.llQuarter);
        // The second pair starts hidden and is sent only while btnCompare has it shown.
        llQuarter.setVisibility(View.GONE);
        // Each pair is {year spinner, quarter spinner}, and the year spinner's listener refills
        // its own quarter spinner.
        for (final Spinner[] pair : new Spinner[][]{{spnFY, spnQuarter}, {spnFYCompare, spnQuarterCompare}}) {
            pair[0].setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrFY));
            pair[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    setQuarters(pair[1], pair[0].getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // Filled for the first year right away, before any selection event arrives.
            setQuarters(pair[1], arrFY.get(0));
        }
        MaterialButton btnCompare = dialog.findViewById(R.id.btnCompare);
        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every toggle resets the compare spinners to their first entries.
                spnFYCompare.setSelection(0);
                spnQuarterCompare.setSelection(0);
                llQuarter.setVisibility(llQuarter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty quarter spinner gives "".
                String quarter = spnQuarter.getSelectedItem() != null ? spnQuarter.getSelectedItem().toString() : "";
                String fy = spnFY.getSelectedItem().toString();
                String quarterCompare = "";
                String fyCompare = "";
                if (llQuarter.getVisibility() == View.VISIBLE) {
                    quarterCompare = spnQuarterCompare.getSelectedItem() != null ? spnQuarterCompare.getSelectedItem().toString() : "";
                    fyCompare = spnFYCompare.getSelectedItem().toString();
                }
                // Choosing the same quarter and year on both sides is refused. An empty first
                // quarter never counts as a match.
                if (!TextUtils.isEmpty(quarter) && quarter.equalsIgnoreCase(quarterCompare) && fy.equalsIgnoreCase(fyCompare)) {
                    AppConstants.showAlertDialog("Cannot compare with the same Quarter and FY.", HomeBLStateActivity.this);
                    return;
                }
                // The selection dialog stays open beneath the data dialog.
                showQuarterCompareDataDialog(quarter, fy, quarterCompare, fyCompare);
            }
        });
        dialog.show();
    }

    /**
     * Opens the comparison dialog and loads one or both halves independently.
     */
    private void showQuarterCompareDataDialog(String quarter, String fy, String quarterCompare, String fyCompare) {
        // Replaces the field each time; requests already running keep the dialog they captured.
        quarterCompareDialog = newDialog(R.layout.dialog_quarter_compare_data);
        quarterCompareDialog.setCancelable(false);
        // Without a quarter and a year, the first half is not requested and keeps the layout's
        // initial state.
        if (!TextUtils.isEmpty(quarter) && !TextUtils.isEmpty(fy)) {
            ((TextView) quarterCompareDialog.findViewById(R.id.txtQuarterCompare1)).setText(quarter + " - " + fy);
            getQuarterData(quarter, fy, quarterCompareDialog.findViewById(R.id.rvQuarterCompare1),
                    quarterCompareDialog.findViewById(R.id.txtErrorCompare1), quarterCompareDialog.findViewById(R.id.pbQuarterCompare1));
        }
        // The second half shows only when the compare section supplied both values.
        boolean second = !TextUtils.isEmpty(quarterCompare) && !TextUtils.isEmpty(fyCompare);
        RelativeLayout rlQuarterCompare2 = quarterCompareDialog.findViewById(R.id.rlQuarterCompare2);
        TextView txtQuarterCompare2 = quarterCompareDialog.findViewById(R.id.txtQuarterCompare2);
        rlQuarterCompare2.setVisibility(second ? View.VISIBLE : View.GONE);
        txtQuarterCompare2.setVisibility(second ? View.VISIBLE : View.GONE);
        if (second) {
            txtQuarterCompare2.setText(quarterCompare + " - " + fyCompare);
            getQuarterData(quarterCompare, fyCompare, quarterCompareDialog.findViewById(R.id.rvQuarterCompare2),
                    quarterCompareDialog.findViewById(R.id.txtErrorCompare2), quarterCompareDialog.findViewById(R.id.pbQuarterCompare2));
        }
        quarterCompareDialog.show();
    }

    /** Fills one half of the comparison dialog; an empty or failed reply shows its error line. */
    private void getQuarterData(String quarter, String fy, final RecyclerView rvQuarterCompare, final TextView txtError, final ProgressBar pbQuarterCompare) {
        // Captured now, so a reply for a dialog that has since closed is dropped, even if a newer
        // dialog is open.
        final Dialog dialog = quarterCompareDialog;
        pbQuarterCompare.setVisibility(View.VISIBLE);
        // The quarter is sent in lower case: "Q2" goes as "q2".
        RestClient.get().compareQuarter(loginInfo.getUSER_ID(), quarter.toLowerCase(), fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                ArrayList<QuarterCompareData.Data> arrDetails = new ArrayList<>();
                try {
                    // dataOf only screens for errors, and the data is then parsed with Gson.
                    if (dataOf(response) != null) {
                        QuarterCompareData quarterCompareData = new Gson().fromJson(response.body().toString(), QuarterCompareData.class);
                        if (quarterCompareData.getData() != null) {
                            arrDetails.addAll(quarterCompareData.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, in which case the empty list shows the error
                // line.
                show(arrDetails);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                show(new ArrayList<>());
                Toast.makeText(HomeBLStateActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            private void show(ArrayList<QuarterCompareData.Data> arrDetails) {
                if (!dialog.isShowing()) {
                    return;
                }
                pbQuarterCompare.setVisibility(View.GONE);
                rvQuarterCompare.setAdapter(new QuarterCompareDataAdapter(arrDetails));
                // Either the list or the error line shows, never both.
                rvQuarterCompare.setVisibility(arrDetails.size() > 0 ? View.VISIBLE : View.GONE);
                txtError.setVisibility(arrDetails.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void showForQuarter1() {
        llForQuarter1.setVisibility(View.VISIBLE);
        llForQuarterDivider.setVisibility(View.VISIBLE);
        // Only the first quarter row changes the main chevron, and it does so through the view's
        // background, not its image.
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    private void hideForQuarter1() {
        llForQuarter1.setVisibility(View.GONE);
        llForQuarterDivider.setVisibility(View.GONE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    private void showForQuarter2() {
        llForQuarter2.setVisibility(View.VISIBLE);
        llForQuarter2Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter2() {
        llForQuarter2.setVisibility(View.GONE);
        llForQuarter2Divider.setVisibility(View.GONE);
    }

    private void showForQuarter3() {
        llForQuarter3.setVisibility(View.VISIBLE);
        llForQuarter3Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter3() {
        llForQuarter3.setVisibility(View.GONE);
        llForQuarter3Divider.setVisibility(View.GONE);
    }

    private void showForQuarter4() {
        llForQuarter4.setVisibility(View.VISIBLE);
        llForQuarter4Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter4() {
        llForQuarter4.setVisibility(View.GONE);
        llForQuarter4Divider.setVisibility(View.GONE);
    }

    private void showSeason() {
        llSeason.setVisibility(View.VISIBLE);
        llSeasonDivider.setVisibility(View.VISIBLE);
    }

    private void hideSeason() {
        llSeason.setVisibility(View.GONE);
        llSeasonDivider.setVisibility(View.GONE);
    }

    /** Opens or folds a table; a table without rows stays folded. */
    private void toggleSection(int rows, final View body, ImageView chevron) {
        // Even an open table folds when its list is now empty.
        if (rows == 0) {
            body.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.data_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        // The table opens if its body was hidden before this tap.
        boolean open = body.getVisibility() != View.VISIBLE;
        body.setVisibility(open ? View.VISIBLE : View.GONE);
        chevron.setImageResource(open ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
        if (open) {
            // Posted so that the scroll uses the body's position after the next layout pass.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, body.getTop());
                }
            });
        }
    }

    /** Folds the earlier quarters under a quarter's (or the season's) header. */
    private void toggleQuarters(LinearLayout shown, ImageView chevron, int depth) {
        // Folding hides every quarter from the given depth down to Q1: depth 3 hides Q3, Q2 and
        // Q1, and depth 1 hides only Q1.
        if (shown.getVisibility() == View.VISIBLE) {
            if (depth >= 3) hideForQuarter3();
            if (depth >= 2) hideForQuarter2();
            hideForQuarter1();
            chevron.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
        } else {
            // Opening shows only the next quarter down. A tap on that quarter's header then opens
            // the one below it.
            if (depth == 3) showForQuarter3();
            else if (depth == 2) showForQuarter2();
            else showForQuarter1();
            chevron.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
        }
    }

    /**
     * ButterKnife.bind in onCreate attaches this method to every listed id, so each one must exist
     * in the layout.
     */
    @OnClick({R.id.llForQuarter2, R.id.imgFTQ1Detail, R.id.imgFTQ2Detail, R.id.imgFTQ3Detail, R.id.imgFTQ4Detail,
            R.id.cardFTMProm, R.id.cardFTMAct, R.id.cardLOAAct, R.id.cardLOAAvg, R.id.cardFTQ2Prom,
            R.id.cardFTQ2Act, R.id.cardFTQ1Prom, R.id.cardFTQ1Act, R.id.cardFTYAct, R.id.txtCurrentYear,
            R.id.txtPreviousYear, R.id.txtPreviousYearSeason, R.id.imgDrawer, R.id.llTeamDataTitle,
            R.id.llCategoryDataDateWiseTitle, R.id.llBetaCategoryDataTitle, R.id.cardSeasonProm, R.id.cardSeasonAct,
            R.id.llSeason, R.id.llSeasonDataTitle, R.id.llSeasonTeamDataTitle, R.id.cardAnalyseData,
            R.id.cardFTQ3Act, R.id.cardFTQ3Prom, R.id.llForQuarter3, R.id.cardFTQ4Act, R.id.cardFTQ4Prom,
            R.id.llForQuarter4, R.id.imgWatchVideo, R.id.imgCloseVideo, R.id.cardSeasonGr, R.id.cardSeasonAch,
            R.id.cardSeasonBal, R.id.rlNotification, R.id.llCustomizeReportTitle, R.id.txtFromDate, R.id.txtToDate,
            R.id.imgFTQ1Compare, R.id.imgFTQ2Compare, R.id.imgFTQ3Compare, R.id.imgFTQ4Compare, R.id.cardFTMVar,
            R.id.cardFTMAch, R.id.cardFTMGr, R.id.cardLOAProm, R.id.cardLOAProj, R.id.cardLOAGap, R.id.cardFTQ4Bal,
            R.id.cardFTQ4Ach, R.id.cardFTQ4Gr, R.id.cardFTQ3Bal, R.id.cardFTQ3Ach, R.id.cardFTQ3Gr,
            R.id.cardFTQ2Bal, R.id.cardFTQ2Ach, R.id.cardFTQ2Gr, R.id.cardFTQ1Bal, R.id.cardFTQ1Ach,
            R.id.cardFTQ1Gr, R.id.cardFTYBal, R.id.cardFTYAch, R.id.cardFTYGr, R.id.cardFTYProm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(this, VideoPreviewActivity.class));
                break;
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.rlNotification:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            // A card tap passes null while businessData or its block is missing, and showKPIDialog
            // turns that into a "no records" toast.
            case R.id.cardFTMAct:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_MONTH() == null ? null : businessData.getFOR_THE_MONTH().getACT_DATA(), false);
                break;
            case R.id.cardFTMProm:
                showKPIDialog(getString(R.string.promise), businessData == null || businessData.getFOR_THE_MONTH() == null ? null : businessData.getFOR_THE_MONTH().getPROM_DATA(), false);
                break;
            case R.id.cardFTQ1Act:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_QTY_1() == null ? null : businessData.getFOR_THE_QTY_1().getACT_DATA(), false);
                break;
            case R.id.cardFTQ1Prom:
                showKPIDialog(getString(R.string.promise), businessData == null || businessData.getFOR_THE_QTY_1() == null ? null : businessData.getFOR_THE_QTY_1().getPROM_DATA(), false);
                break;
            case R.id.cardFTQ2Act:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_QTY_2() == null ? null : businessData.getFOR_THE_QTY_2().getACT_DATA(), false);
                break;
            case R.id.cardFTQ2Prom:
                showKPIDialog(getString(R.string.promise), businessData == null || businessData.getFOR_THE_QTY_2() == null ? null : businessData.getFOR_THE_QTY_2().getPROM_DATA(), false);
                break;
            case R.id.cardFTQ3Act:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_QTY_3() == null ? null : businessData.getFOR_THE_QTY_3().getACT_DATA(), false);
                break;
            case R.id.cardFTQ3Prom:
                showKPIDialog(getString(R.string.promise), businessData == null || businessData.getFOR_THE_QTY_3() == null ? null : businessData.getFOR_THE_QTY_3().getPROM_DATA(), false);
                break;
            case R.id.cardFTQ4Act:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_QTY_4() == null ? null : businessData.getFOR_THE_QTY_4().getACT_DATA(), false);
                break;
            case R.id.cardFTQ4Prom:
                showKPIDialog(getString(R.string.promise), businessData == null || businessData.getFOR_THE_QTY_4() == null ? null : businessData.getFOR_THE_QTY_4().getPROM_DATA(), false);
                break;
            case R.id.cardFTYAct:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getFOR_THE_YEAR() == null ? null : businessData.getFOR_THE_YEAR().getACT_DATA(), false);
                break;
            case R.id.cardLOAAct:
                showKPIDialog(getString(R.string.achievement), businessData == null || businessData.getLAW_OF_AVERAGES() == null ? null : businessData.getLAW_OF_AVERAGES().getACT_DATA(), false);
                break;
            case R.id.cardLOAAvg:
                showKPIDialog(getString(R.string.average_breakup), businessData == null || businessData.getLAW_OF_AVERAGES() == null ? null : businessData.getLAW_OF_AVERAGES().getAVG_DATA(), false);
                break;
            // Season cards use the season adapter, which gives no row explanations.
            case R.id.cardSeasonAct:
                showKPIDialog(getString(R.string.achievement), seasonData == null ? null : seasonData.getACT_POPUP(), true);
                break;
            case R.id.cardSeasonProm:
                showKPIDialog(getString(R.string.promise), seasonData == null ? null : seasonData.getPROM_POPUP(), true);
                break;
            // The achievement, growth and balance cards only explain their formula.
            case R.id.cardFTMAch:
            case R.id.cardFTQ1Ach:
            case R.id.cardFTQ2Ach:
            case R.id.cardFTQ3Ach:
            case R.id.cardFTQ4Ach:
            case R.id.cardFTYAch:
            case R.id.cardSeasonAch:
                AppConstants.openShowInformation(this, "ACH% = [ACT / PROM] *100");
                break;
            case R.id.cardFTMGr:
            case R.id.cardFTQ1Gr:
            case R.id.cardFTQ2Gr:
            case R.id.cardFTQ3Gr:
            case R.id.cardFTQ4Gr:
            case R.id.cardFTYGr:
            case R.id.cardSeasonGr:
                AppConstants.openShowInformation(this, "GR% = [(CYACH - LYACH) / LYACH ] * 100");
                break;
            case R.id.cardFTMVar:
            case R.id.cardFTQ1Bal:
            case R.id.cardFTQ2Bal:
            case R.id.cardFTQ3Bal:
            case R.id.cardFTQ4Bal:
            case R.id.cardFTYBal:
            case R.id.cardSeasonBal:
                AppConstants.openShowInformation(this, "VAR = ACT - PROM");
                break;
            case R.id.cardFTYProm:
                AppConstants.openShowInformation(this, "PRO = Sales Target for Complete Year");
                break;
            case R.id.cardLOAProm:
                AppConstants.openShowInformation(this, "PRO = Sales Target For Current Month");
                break;
            case R.id.cardLOAProj:
                AppConstants.openShowInformation(this, "PROJ = AVG * Working Days of the Month");
                break;
            case R.id.cardLOAGap:
                AppConstants.openShowInformation(this, "GAP = PROM - PROJ");
                break;
            // The quarter number is passed as text.
            case R.id.imgFTQ1Detail:
                getBusinessKPIByQuarter("1");
                break;
            case R.id.imgFTQ2Detail:
                getBusinessKPIByQuarter("2");
                break;
            case R.id.imgFTQ3Detail:
                getBusinessKPIByQuarter("3");
                break;
            case R.id.imgFTQ4Detail:
                getBusinessKPIByQuarter("4");
                break;
            // All four compare icons start the same flow; the quarter itself is chosen in the
            // dialog.
            case R.id.imgFTQ1Compare:
            case R.id.imgFTQ2Compare:
            case R.id.imgFTQ3Compare:
            case R.id.imgFTQ4Compare:
                getFinancialYearForBuyingPattern();
                break;
            // A quarter header folds or opens the quarters before it, and the season header
            // behaves like the Q4 header.
            case R.id.llForQuarter2:
                toggleQuarters(llForQuarter1, imgDropDown, 1);
                break;
            case R.id.llForQuarter3:
                toggleQuarters(llForQuarter2, imgDropDownFTQ3, 2);
                break;
            case R.id.llForQuarter4:
                toggleQuarters(llForQuarter3, imgDropDownFTQ4, 3);
                break;
            case R.id.llSeason:
                toggleQuarters(llForQuarter3, imgDropDownSeason, 3);
                break;
            // Each FTD line opens its own popup: 0 for the current-year line, 1 for today's sum,
            // and 2 for last year's season.
            case R.id.txtCurrentYear:
                getUnitFTDPopup(0);
                break;
            case R.id.txtPreviousYear:
                getUnitFTDPopup(1);
                break;
            case R.id.txtPreviousYearSeason:
                getUnitFTDPopup(2);
                break;
            case R.id.txtFromDate:
                // The calendar's result returns through onActivityResult under these request
                // codes.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "from"), AppConstants.INTENT_FROM_DATE);
                break;
            case R.id.txtToDate:
                // The to-date picker also receives the current from-date.
                startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "to")
                        .putExtra("SelectedFromDate", txtFromDate.getText().toString()), AppConstants.INTENT_TO_DATE);
                break;
            // Each title opens or folds its table, checking the size of the list behind it.
            case R.id.llTeamDataTitle:
                toggleSection(arrTeamData.size(), llTeamData, imgDropDownTeamData);
                break;
            case R.id.llCategoryDataDateWiseTitle:
                toggleSection(arrCategoryDataDateWise.size(), llCategoryDataDateWise, imgDropDownCategoryDataDateWise);
                break;
            case R.id.llBetaCategoryDataTitle:
                toggleSection(arrBetaCategoryData.size(), llBetaCategoryData, imgDropDownBetaCategoryData);
                break;
            case R.id.llSeasonTeamDataTitle:
                toggleSection(arrSeasonTeamData.size(), llSeasonTeamData, imgDropDownSeasonTeamData);
                break;
            case R.id.llSeasonDataTitle:
                toggleSection(arrSeasonData.size(), llSeasonData, imgDropDownSeasonData);
                break;
            case R.id.llCustomizeReportTitle:
                toggleSection(arrCustomizeReport.size(), llCustomizeReportData, imgDropDownCustomizeReport);
                break;
            case R.id.cardAnalyseData:
                // The analysis card shows or hides all the tables at once and scrolls to them when
                // they open.
                boolean open = llTableContainer.getVisibility() != View.VISIBLE;
                llTableContainer.setVisibility(open ? View.VISIBLE : View.GONE);
                ivDataAnalysis.setImageResource(open ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
                if (open) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, llTableContainer.getTop());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Counts unread notifications for the badge next to the toolbar.
     */
    private void getNotifications() {
        RestClient.get().getNotifications(loginInfo.getUSER_ID(), loginInfo.getSTATE(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The count starts again from zero on every reply.
                unreadNotifications = 0;
                try {
                    if (response.isSuccessful() && new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        Notifications notifications = new Gson().fromJson(response.body().toString(), Notifications.class);
                        if (notifications.getData() != null) {
                            for (int i = 0; i < notifications.getData().size(); i++) {
                                // Only entries whose read flag is exactly "0" count as unread.
                                if ("0".equals(notifications.getData().get(i).getRead()))
                                    unreadNotifications++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The badge updates even after a parse error, showing the count reached so far.
                txtNotificationCount.setText(String.valueOf(unreadNotifications));
                txtNotificationCount.setVisibility(unreadNotifications > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed request hides the badge.
                unreadNotifications = 0;
                txtNotificationCount.setVisibility(View.GONE);
            }
        });
    }

    private void getFCMToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // Without a token, nothing is sent.
                if (!task.isSuccessful() || task.getResult() == null) {
                    return;
                }
                // Both outcomes of the upload are ignored.
                RestClient.post().updateFCMToken(loginInfo.getUSER_ID(), task.getResult().getToken()).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                    }
                });
            }
        });
    }

    public void setUserProfile() {
        // Only a non-empty cached image replaces the current photo.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img")))
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
    }

    /** The drawer photo, kept as base64 in the preferences. */
    private void getUserProfile() {
        RestClientPhotoApi.get().getUserPhoto(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful() && new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        UserProfilePic user = new Gson().fromJson(response.body().toString(), UserProfilePic.class);
                        if (user.getEMPLOYEE() != null && !TextUtils.isEmpty(user.getEMPLOYEE().getImageData())) {
                            // Cached before it is shown, so the next start can show it before the
                            // request returns.
                            sharedObjects.setPreference("user_img", user.getEMPLOYEE().getImageData());
                            setUserProfile();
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

    /** The announcement image of the state home, shown once it is flagged for showing. */
    private void getImageForMainScreen() {
        RestClient.get().getImageForMainScreen(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful() && new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        IntroImage introImage = new Gson().fromJson(response.body().toString(), IntroImage.class);
                        // Shown only when show_img is "1" and a path is given. Every failure is
                        // silent.
                        if (introImage.getData() != null && "1".equals(introImage.getData().getShow_img()) && !TextUtils.isEmpty(introImage.getData().getImg_path())) {
                            showIntroImagePreview(introImage.getData().getImg_path());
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

    private void showIntroImagePreview(String imgURL) {
        Dialog dialog = newDialog(R.layout.dialog_slider_preview);
        // Full screen, which overrides the content height set by newDialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        PhotoView previewImage = dialog.findViewById(R.id.imgPreview);
        // A failed load shows the no-image drawable instead.
        Picasso.get().load(imgURL).noFade().error(R.drawable.ic_no_image).into(previewImage);
        dialog.show();
    }

    /** The video prompt can be dragged around the screen. */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offset keeps the point where the finger grabbed the view under the
                        // finger, instead of moving the view's corner to it.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: with the view at x 100 and the finger down at 130, dX is -30,
                        // so moving the finger to 200 puts the view at 170.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;
                    case MotionEvent.ACTION_UP:
                        // An up that follows a down directly, a plain tap, breaks and returns
                        // true. An up that ends a drag falls through to default and returns false,
                        // as does any other action.
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }
}
