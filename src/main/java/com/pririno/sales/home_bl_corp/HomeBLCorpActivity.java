/*
 * Declares the state of an activity built on NavigationDrawer. It holds dozens of view references
 * that ButterKnife binds by layout id, a set of plain view and dialog fields that ButterKnife
 * leaves alone, status flags, counters, and empty lists of bean objects ready to back the
 * RecyclerViews. The bound views follow a repeated scheme for each period row: Bal, Act, Prom, Gr
 * and Ach text views with Act and Prom cards, and the quarter rows also have Compare and Detail
 * images and a divider. Before any of this is used, attachBaseContext swaps the base context for a
 * locale-adjusted one wrapped by ViewPump, so every later inflation and resource lookup goes
 * through both.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.ClientData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonCategoryData;
import com.pririno.sales.bean.SeasonKPI;
import com.pririno.sales.bean.TeamData;
import com.pririno.sales.bean.UnitFtdPopupBottomLevelCorp;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import butterknife.ButterKnife;
import com.pririno.sales.bean.Notifications;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.pririno.sales.bean.IntroImage;
import com.pririno.sales.bean.UserProfilePic;
import com.pririno.sales.retrofit.RestClientPhotoApi;
import com.pririno.sales.utils.AppUtils;
import org.json.JSONArray;
import com.pririno.sales.bean.States;
import java.util.Collections;
import java.util.Comparator;
import org.json.JSONException;
import com.pririno.sales.home_bl_state.TeamDataAdapter;
import com.pririno.sales.bean.FTDSumBottomLevel;
import com.pririno.sales.bean.FTDSumCurrentDate;
import androidx.core.view.GravityCompat;
import butterknife.OnClick;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import com.pririno.sales.bean.QuarterCompareData;
import com.pririno.sales.home_bl_state.QuarterCompareDataAdapter;
import com.google.android.material.button.MaterialButton;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.bean.INNER_DATA;
import com.pririno.sales.home.BusinessKPIAdapter;
import com.pririno.sales.home_bl_state.SeasonKPIAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

/**
 * As a NavigationDrawer subclass that implements BetaCategoryDataAdapter.OnCatClickListener, the
 * activity must supply that listener's methods and can be handed to a BetaCategoryDataAdapter as
 * its click callback.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {


    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.rvCategoryData)
    RecyclerView rvCategoryData;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvSeasonCategory)
    RecyclerView rvSeasonCategory;
    /**
     * The month row uses the same Bal, Act, Prom, Gr and Ach suffix set that the quarter, year and
     * season rows repeat, so a change to one row's layout ids has to be mirrored in its fields
     * here.
     */
    @BindView(R.id.txtForTheMonthTitle)
    TextView txtForTheMonthTitle;
    @BindView(R.id.txtFTMBal)
    TextView txtFTMBal;
    @BindView(R.id.txtFTMAct)
    TextView txtFTMAct;
    @BindView(R.id.txtFTMProm)
    TextView txtFTMProm;
    /**
     * ButterKnife injects these fields from the layout by id. The txtFTM views show the
     * FOR_THE_MONTH object's fields. The plain views get values, and the Title views only get a
     * background colour chosen from the achievement or growth number.
     */
    @BindView(R.id.txtFTMAch)
    TextView txtFTMAch;
    /**
     * Quarter rows add a Compare and a Detail image to the common suffix set, and Q1 to Q4 are
     * declared in the same order, field for field.
     */
    @BindView(R.id.txtFTQ1Bal)
    TextView txtFTQ1Bal;
    @BindView(R.id.txtFTQ1Act)
    TextView txtFTQ1Act;
    @BindView(R.id.imgFTQ1Compare)
    ImageView imgFTQ1Compare;
    /**
     * Per-quarter icons. Detail fetches that quarter's KPI breakdown and Compare opens the shared
     * buying-pattern comparison. Both need a network connection and show the internet alert when
     * offline.
     */
    @BindView(R.id.imgFTQ1Detail)
    ImageView imgFTQ1Detail;
    @BindView(R.id.txtFTQ1Prom)
    TextView txtFTQ1Prom;
    /**
     * Quarter views follow the same Prom, Act, Bal, Ach, Gr layout as the month views, one set per
     * quarter object FOR_THE_QTY_1 to FOR_THE_QTY_4. Each quarter's Title views are coloured by
     * that quarter's own numbers.
     */
    @BindView(R.id.txtFTQ1Ach)
    TextView txtFTQ1Ach;
    @BindView(R.id.txtFTQ2Bal)
    TextView txtFTQ2Bal;
    @BindView(R.id.txtFTQ2Act)
    TextView txtFTQ2Act;
    @BindView(R.id.imgFTQ2Compare)
    ImageView imgFTQ2Compare;
    @BindView(R.id.imgFTQ2Detail)
    ImageView imgFTQ2Detail;
    @BindView(R.id.txtFTQ2Prom)
    TextView txtFTQ2Prom;
    @BindView(R.id.txtFTQ2Ach)
    TextView txtFTQ2Ach;
    @BindView(R.id.txtFTQ3Bal)
    TextView txtFTQ3Bal;
    @BindView(R.id.txtFTQ3Act)
    TextView txtFTQ3Act;
    @BindView(R.id.imgFTQ3Compare)
    ImageView imgFTQ3Compare;
    @BindView(R.id.imgFTQ3Detail)
    ImageView imgFTQ3Detail;
    @BindView(R.id.txtFTQ3Prom)
    TextView txtFTQ3Prom;
    @BindView(R.id.txtFTQ3Ach)
    TextView txtFTQ3Ach;
    @BindView(R.id.txtFTQ4Bal)
    TextView txtFTQ4Bal;
    @BindView(R.id.txtFTQ4Act)
    TextView txtFTQ4Act;
    @BindView(R.id.imgFTQ4Compare)
    ImageView imgFTQ4Compare;
    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;
    @BindView(R.id.txtFTQ4Prom)
    TextView txtFTQ4Prom;
    @BindView(R.id.txtFTQ4Ach)
    TextView txtFTQ4Ach;
    @BindView(R.id.txtFTYBal)
    TextView txtFTYBal;
    @BindView(R.id.txtFTYAct)
    TextView txtFTYAct;
    @BindView(R.id.txtFTYProm)
    TextView txtFTYProm;
    /**
     * Year views mirror the month and quarter layout and are filled only from the FOR_THE_YEAR
     * object.
     */
    @BindView(R.id.txtFTYAch)
    TextView txtFTYAch;
    /**
     * Nested quarter rows, each shown or hidden from a later header. llForQuarter2's header
     * toggles llForQuarter1, llForQuarter3's header toggles llForQuarter2, and both llForQuarter4
     * and llSeason toggle llForQuarter3.
     */
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    /**
     * Divider ids carry an ll prefix but are bound as plain View. ButterKnife casts each found
     * view to the declared field type, so the field type must stay one the layout view actually
     * is, or binding throws.
     */
    @BindView(R.id.llForQuarter2Divider)
    View llForQuarter2Divider;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.llForQuarter3Divider)
    View llForQuarter3Divider;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
   @BindView(R.id.llForQuarterDivider)
    View llForQuarterDivider;

    @BindView(R.id.llForQuarter4Divider)
    View llForQuarter4Divider;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.txtForTheYearTitle)
    TextView txtForTheYearTitle;
    @BindView(R.id.txtFTMGrTitle)
    TextView txtFTMGrTitle;
    @BindView(R.id.txtFTMGr)
    TextView txtFTMGr;
    @BindView(R.id.txtFTMAchTitle)
    TextView txtFTMAchTitle;
    @BindView(R.id.txtFTQ1GrTitle)
    TextView txtFTQ1GrTitle;
    @BindView(R.id.txtFTQ1Gr)
    TextView txtFTQ1Gr;
    @BindView(R.id.txtFTQ1AchTitle)
    TextView txtFTQ1AchTitle;
    @BindView(R.id.txtFTQ2GrTitle)
    TextView txtFTQ2GrTitle;
    @BindView(R.id.txtFTQ2Gr)
    TextView txtFTQ2Gr;
    @BindView(R.id.txtFTQ2AchTitle)
    TextView txtFTQ2AchTitle;
    @BindView(R.id.txtFTQ3GrTitle)
    TextView txtFTQ3GrTitle;
    @BindView(R.id.txtFTQ3Gr)
    TextView txtFTQ3Gr;
    @BindView(R.id.txtFTQ3AchTitle)
    TextView txtFTQ3AchTitle;
    @BindView(R.id.txtFTQ4GrTitle)
    TextView txtFTQ4GrTitle;
    @BindView(R.id.txtFTQ4Gr)
    TextView txtFTQ4Gr;
    @BindView(R.id.txtFTQ4AchTitle)
    TextView txtFTQ4AchTitle;
    @BindView(R.id.txtFTYGrTitle)
    TextView txtFTYGrTitle;
    @BindView(R.id.txtFTYGr)
    TextView txtFTYGr;
    @BindView(R.id.txtFTYAchTitle)
    TextView txtFTYAchTitle;
    /**
     * Declared as RelativeLayout, unlike the LinearLayout title containers around it, because the
     * cast at bind time must match the view in the layout.
     */
    /**
     * Typed as a RelativeLayout, unlike the other title rows. ButterKnife casts the view found
     * under this id to the field type, so the two must match.
     */
    @BindView(R.id.llSeasonDataTitle)
    RelativeLayout llSeasonDataTitle;
    @BindView(R.id.llSeasonData)
    LinearLayout llSeasonData;
    @BindView(R.id.txtSeasonBal)
    TextView txtSeasonBal;
    @BindView(R.id.txtSeasonAct)
    TextView txtSeasonAct;
    @BindView(R.id.txtSeasonProm)
    TextView txtSeasonProm;
    @BindView(R.id.txtSeasonGrTitle)
    TextView txtSeasonGrTitle;
    @BindView(R.id.txtSeasonGr)
    TextView txtSeasonGr;
    @BindView(R.id.txtSeasonAchTitle)
    TextView txtSeasonAchTitle;
    @BindView(R.id.txtSeasonAch)
    TextView txtSeasonAch;
    /**
     * Cards wrap the Act and Prom values of each row, except that the year row has only an Act
     * card and no Prom card.
     */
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
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;
    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;
    @BindView(R.id.txtSeasonPeriod)
    TextView txtSeasonPeriod;
    /**
     * Chevron for the second quarter panel; showForQuarter2 and hideForQuarter2 swap it.
     */
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;
    /**
     * Entry point for creating a new meeting. It is refused for logins whose user type is TEMP.
     */
    @BindView(R.id.llDCR)
    LinearLayout llDCR;
    /**
     * KPI cards: actual and promise cards for the month, each quarter and the season, the year
     * actual card and the two LOA cards. Each is also listed in the OnClick annotation, and that
     * listing is what makes it respond to taps.
     */
    @BindView(R.id.cardAnalyseData)
    CardView cardAnalyseData;



    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;



    /**
     * Close button of the video prompt. It only hides llVideoView, while imgWatchVideo hides the
     * prompt and then opens the preview screen.
     */
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;

    @BindView(R.id.imgDropDownCategoryData)
    ImageView imgDropDownCategoryData;
    @BindView(R.id.llCategoryData)
    LinearLayout llCategoryData;
    @BindView(R.id.tvCategoryDataTitle)
    TextView tvCategoryDataTitle;
    @BindView(R.id.llCategoryDataTitle)
    LinearLayout llCategoryDataTitle;


    /**
     * ButterKnife fills these fields at bind time, which is why they are package-visible rather
     * than private; touching them before binding throws a NullPointerException.
     */
    @BindView(R.id.tvSeasonDataTitle)
    TextView tvSeasonDataTitle;
    /**
     * Shown only while the season-category summary request is running; the client loader and the
     * detail request never touch it.
     */
    @BindView(R.id.pbSeasonData)
    ProgressBar pbSeasonData;
    @BindView(R.id.imgDropDownSeasonData)
    ImageView imgDropDownSeasonData;

    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtPreviousYearSeason)
    TextView txtPreviousYearSeason;
    @BindView(R.id.txtPromiseYear)
    TextView txtPromiseYear;

    /**
     * Written by showUnitFTDDialog each time that dialog opens, so it always refers to the list
     * inside the most recently created unit FTD dialog.
     */
    RecyclerView rvUnitFtd;
    /**
     * Shows the top-level promise value, prefixed with a dash and space.
     */
    @BindView(R.id.txtPromise)
    TextView txtPromise;

    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    TextView txtUserDesignation;

    TextView txtToolbarUserName;

    @BindView(R.id.llTeamData)
    LinearLayout llTeamData;
    @BindView(R.id.llTeamDataTitle)
    LinearLayout llTeamDataTitle;
    @BindView(R.id.tvTeamDataTitle)
    TextView tvTeamDataTitle;
    @BindView(R.id.imgDropDownTeamData)
    ImageView imgDropDownTeamData;
    /**
     * Both views are bound through ButterKnife from the layout and receive a new TeamDataAdapter
     * each time their list is rebuilt.
     */
    @BindView(R.id.rvTeamData)
    RecyclerView rvTeamData;

    /**
     * Title rows and bodies of the data sections. The title is the tap target, and a body opens
     * only when its backing list (arrBetaCategoryData, arrCategoryData, arrClientData and so on)
     * has at least one entry.
     */
    @BindView(R.id.llBetaCategoryData)
    LinearLayout llBetaCategoryData;
    @BindView(R.id.llBetaCategoryDataTitle)
    LinearLayout llBetaCategoryDataTitle;
    @BindView(R.id.tvBetaCategoryDataTitle)
    TextView tvBetaCategoryDataTitle;
    /**
     * Chevrons for the collapsible data sections. Each points up while its body is visible and is
     * reset to down when the body is hidden.
     */
    @BindView(R.id.imgDropDownBetaCategoryData)
    ImageView imgDropDownBetaCategoryData;
    @BindView(R.id.rvBetaCategoryData)
    RecyclerView rvBetaCategoryData;

    /**
     * Chevrons on the quarter and season headers. The header handlers change them with
     * setBackground, while the data-section chevrons below use setImageResource.
     */
    /**
     * Chevron for the first quarter panel; showForQuarter1 and hideForQuarter1 swap it between up
     * and down icons.
     */
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;

    @BindView(R.id.llTableContainer)
    LinearLayout llTableContainer;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.llSeasonTeamData)
    LinearLayout llSeasonTeamData;
    @BindView(R.id.llSeasonTeamDataTitle)
    LinearLayout llSeasonTeamDataTitle;
    @BindView(R.id.tvSeasonTeamDataTitle)
    TextView tvSeasonTeamDataTitle;
    @BindView(R.id.imgDropDownSeasonTeamData)
    ImageView imgDropDownSeasonTeamData;
    @BindView(R.id.rvSeasonTeamData)
    RecyclerView rvSeasonTeamData;
    /**
     * The law-of-averages views have no balance or achievement fields. Instead they carry average,
     * projection and gap, and only the gap has a coloured title view.
     */
    @BindView(R.id.txtLOAAct)
    TextView txtLOAAct;
    @BindView(R.id.txtLOAProj)
    TextView txtLOAProj;
    @BindView(R.id.txtLOAProm)
    TextView txtLOAProm;
    @BindView(R.id.txtLOAAvg)
    TextView txtLOAAvg;
    @BindView(R.id.txtLOAGap)
    TextView txtLOAGap;
    @BindView(R.id.txtLOAGapTitle)
    TextView txtLOAGapTitle;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;
    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;

    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;
    @BindView(R.id.llClientData)
    LinearLayout llClientData;
    @BindView(R.id.llClientDataTitle)
    LinearLayout llClientDataTitle;
    @BindView(R.id.tvClientDataTitle)
    TextView tvClientDataTitle;
    @BindView(R.id.imgDropDownClientData)
    ImageView imgDropDownClientData;
    @BindView(R.id.rvClientData)
    RecyclerView rvClientData;
    /**
     * Chevron on the analyse card. It points up while llTableContainer is visible and down while
     * it is gone.
     */
    @BindView(R.id.ivDataAnalysis)
    ImageView ivDataAnalysis;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;

    @BindView(R.id.imgDropDownFTQ3)
    ImageView imgDropDownFTQ3;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;

    /**
     * None of these fields is annotated, so drawer, toolbar, toggle and the others below start
     * null and must be assigned before use. navigationView, loginInfo, progressDialog and
     * sharedObjects are private and reachable only inside this class.
     */
    /**
     * Drawer toggle whose onDrawerSlide override shrinks and shifts the main content as the drawer
     * opens.
     */
    ActionBarDrawerToggle toggle;
    /**
     * Drawer that imgDrawer opens and closes from the START edge. It has no BindView annotation,
     * so ButterKnife does not fill it, and it must already hold the drawer when imgDrawer is
     * tapped.
     */
    DrawerLayout drawer;
    Toolbar toolbar;
    CircularImageView imgUser;
    private NavigationView navigationView;
    /**
     * Stored login record read once in setLayout; getNotifications reads its IDs without a null
     * check, so it needs a non-null record.
     */
    /**
     * Read in the click listener through getUSER_LEVEL, so it must be set before any row can be
     * tapped.
     */
    /**
     * getClientDetailForTL reads the user level from here as the role parameter, so it must be set
     * before any level-1 row can be tapped.
     */
    /**
     * Login details whose user id is the only request parameter of the team calls and the first
     * one of the client call.
     */
    /**
     * Must be non-null before getBusiness runs, because its user id, user level and unit getters
     * are called directly to build the request.
     */
    /**
     * Supplies USER_ID, USER_LEVEL and UNIT to every request; if it is null, each fetch throws
     * before enqueueing.
     */
    /**
     * Supplies the USER_ID sent with every request in this class, so it must be set before any of
     * these methods run.
     */
    /**
     * Source of USER_ID, USER_LEVEL and UNIT for the top-level requests; it must be non-null
     * before any of those fetches starts, or building the call throws.
     */
    /**
     * Supplies the USER_ID sent with the FTD request; it must be non-null when
     * getFTDPopupCurrentDate runs.
     */
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    /**
     * Created in setLayout and used later by onCreate and onStop, so setLayout must run before
     * either.
     */
    private SharedObjects sharedObjects;
    /**
     * Stays null until the first setBetaCategoryDataAdapter call, and that null check decides
     * between first binding and expanding a row.
     */
    BetaCategoryDataAdapter betaCategoryDataAdapter;
    /**
     * fetchData sets these adapters to null so the next load builds them again instead of reusing
     * old rows.
     */
    /**
     * Stays null until the first non-empty fill; that null check is what makes
     * setSeasonCategoryDataAdapter choose between creating the adapter and expanding a row.
     */
    SeasonCategoryDataAdapter seasonCategoryDataAdapter;
    /**
     * Holds the Data object from the most recent successful response that had a non-null data
     * section. It is replaced on each such response and left untouched when the request fails, the
     * status is not success, or data is null.
     */
    /**
     * KPI payload that gates every actual, promise and LOA card. A null payload, a null period
     * section or an empty row list all lead to the no-records toast instead of a dialog; onClick
     * only reads it here.
     */
    /**
     * Per-quarter values decide which quarters are offered for the year matching cFY. When it is
     * null, that year gets an empty quarter list.
     */
    /**
     * Cached KPI data for every period; showBusinessKPIDialog reads it only when isQuarter is
     * false, and shows nothing from it while it is null.
     */
    /**
     * Source of the month, quarter and year ACT rows for showBusinessKPIAchDialog when isQuarter
     * is false; if it is null, that dialog opens with its value fields left as the layout defines
     * them.
     */
    BusinessKPI.Data businessData;
    /**
     * Replaced only by a successful season response with non-null data; failures leave the
     * previous payload in place.
     */
    /**
     * Source of the PROM and ACT popup lists for showSeasonKPIDialog; if it is null, the season
     * dialog opens with an empty list.
     */
    SeasonKPI.Data seasonData;
    /**
     * Created lazily on the first setClientDataAdapter call with a non-empty list; whether it is
     * still null decides if that method builds the adapter or expands a row.
     */
    /**
     * Same role as the category adapter: null marks first binding, and after that a non-null value
     * means a call expands the row at the given index.
     */
    ClientDataAdapter clientDataAdapter;

    /**
     * These three text views are also unannotated, so they stay null until assigned by hand even
     * though they sit among view fields.
     */
    TextView txtUserName,txtUserSap,txtAppTitle;
    /**
     * Created in inAppUpdate and read by requestInAppUpdate, so it is set before any update flow
     * starts.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Private compile-time constant. Whatever starts a request with it and whatever matches the
     * returned code must both use this one value, so changing it in one place only would break the
     * match.
     */
    private static final int IN_APP_REQUEST_CODE = 147;

    /**
     * Unannotated, so the dialog is null until it is built and assigned.
     */
    /**
     * Always the most recently built result dialog. Each call to showQuarterCompareDataDialog
     * replaces it, and the fetch callbacks use its showing state to decide whether to update
     * views.
     */
    Dialog quarterCompareDialog;

    /**
     * Plain ints default to 0, and dX and dY to 0f, until assigned.
     */
    /**
     * Parsed from SharedObjects.getFinancialYear in onCreate; a non-numeric value there throws
     * NumberFormatException and stops onCreate.
     */
    int currentYear,nextYear;
    /**
     * Offsets between the view's position and the finger's raw screen position, captured on
     * ACTION_DOWN and reused on every ACTION_MOVE.
     */
    float dX,dY;
    /**
     * Last handled touch action, used on ACTION_UP to tell a tap from the end of a drag.
     */
    int lastAction;
    /**
     * Each flag starts false on every new instance, so state kept in them does not survive the
     * activity being recreated.
     */
    /**
     * Set while a team-leader client-data request is in flight so repeated taps start no second
     * call; both callbacks reset it.
     */
    /**
     * True while a detail request is pending, so repeated taps cannot start a second one; both
     * detail callbacks clear it.
     */
    /**
     * Set while a detail request is in flight so further taps are ignored; both callbacks clear it
     * before anything else, so a parse error in onResponse cannot leave it set.
     */
    /**
     * In-flight flag for getClientDataForTL: while it is true, further level-0 taps are ignored.
     * Both callbacks reset it.
     */
    boolean isClientDetailCalled=false,isClientDataCalled=false;
    /**
     * Written only by the checkSeasonRunning callbacks; it is reset to false each time a check
     * starts, so it reads true only after a success status has come back.
     */
    /**
     * Gates the previous-year season line in getFTDSum; at its default of false that line stays
     * hidden and the title is not rewritten.
     */
    /**
     * Set while a client fetch is in flight. Taps that arrive meanwhile are dropped, not queued.
     * Both the response and the failure callback clear it.
     */
    boolean isSeasonRunning=false,isRequestCalled=false;
    /**
     * Private and initialised to false, so it can be read and changed only inside this class.
     */
    private boolean doubleBackToExitPressedOnce=false;
    /**
     * The counter starts at 0 for each instance.
     */
    /**
     * Shared by both getNotifications callbacks; reset to 0 before each count so repeated calls do
     * not add up.
     */
    int unreadNotifications=0;


    /**
     * Unannotated, like the dialog field above, so these views and the adapter stay null until
     * assigned by hand.
     */
    /**
     * These views are looked up from quarterCompareDialog each time it is rebuilt, and they stay
     * null until the first result dialog is created.
     */
    RecyclerView rvQuarterCompare1,rvQuarterCompare2;

    ProgressBar pbQuarterCompare1,pbQuarterCompare2;
    TextView txtErrorCompare1,txtErrorCompare2;
    /**
     * Set to null at the start of each top-level FTD fetch, so the popup built next does not reuse
     * the adapter of the previous list.
     */
    UnitFTDDataPopupBLCorpAdapter unitFTDDataPopupAdapter;

    /**
     * Lists start empty rather than null, so code can add to them or read their size from the
     * moment the instance exists.
     */
    ArrayList<CategoryData> arrCategoryData = new ArrayList<>();
    /**
     * Flat list behind the category adapter; expanding a row inserts that row's children into this
     * same list, so positions shift after each expansion.
     */
    ArrayList<CategoryData> arrBetaCategoryData = new ArrayList<>();
    ArrayList<TeamData> arrTeamData = new ArrayList<>();
    /**
     * Each list is replaced by a fresh instance on every response, so an adapter already attached
     * keeps the list it was given until the setter runs again.
     */
    ArrayList<TeamData> arrSeasonTeamData = new ArrayList<>();
    /**
     * Client rows in display order with TOTAL last; a new list object replaces it on every parsed
     * client reply and on every client failure.
     */
    /**
     * Flat list behind the client adapter, holding every level at once. Fetch callbacks locate the
     * parent by position, so the list must not be reordered while a request is in flight.
     */
    ArrayList<ClientData> arrClientData = new ArrayList<>();
    /**
     * Replaced with a new list on every team response and on failure; it holds table_1 rows, then
     * table_2 rows, then one Total row.
     */
 /* for client data service */

    /**
     * Flat list backing the adapter: parent rows and, once expanded, their children placed
     * directly after them, so positions shift after every expansion.
     */
    /**
     * Top-level season-category rows with TOTAL last; each row's models list receives its detail
     * rows, and the pos given to getSeasonCategoryClientDetail indexes into this list.
     */
    ArrayList<SeasonCategoryData> arrSeasonCategoryData = new ArrayList<>();
    /**
     * Backing lists for the two quarter spinners. The year listeners replace both lists with new
     * instances on every selection rather than editing them in place.
     */
    ArrayList<String> arrQuarters = new ArrayList<>();
    ArrayList<String> arrQuartersCompare = new ArrayList<>();
    /**
     * Shared row list for the FTD popup. Top-level fetches replace it with a new list; client
     * fetches add child rows into the models of one of its elements, chosen by index.
     */
    /**
     * Rows for the FTD popup; a successful response replaces it with a new list rather than
     * clearing the old one.
     */
    /**
     * Flat list the adapter displays, passed to it once through setData. Expanding a row edits
     * this list in place and then tells the adapter only through notify calls.
     */
    ArrayList<UnitFtdPopupBottomLevelCorp> arrUnitFTD = new ArrayList<>();
    @BindView(R.id.llSeasonDivider)
    View llSeasonDivider;





    /**
     * attachBaseContext runs before onCreate, so the context set here governs the first layout
     * inflation and every resource lookup.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first and ViewPump is outermost. The context from
        // LocaleManager.setLocale is wrapped, so ViewPump's inflation interception sits on top of
        // locale-adjusted resources, and calling super with the raw newBase would skip both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /*
     * Builds a sales dashboard screen inside a navigation drawer and keeps its header, titles and
     * badges filled from the stored login record. onCreate calls setLayout first, which creates
     * sharedObjects and loginInfo, then binds views, writes period titles from SharedObjects date
     * helpers and loads data through fetchData. The network calls that follow (leave, main-screen
     * image, push token, update check) run only when a connection is reported, and the push token is
     * sent only for non-TEMP users. The Play in-app update flow and onActivityResult share request
     * code 147 so a declined update restarts the check. onStop reports the time spent on the screen.
     */
    /**
     * Activity for the business dashboard, built on the shared NavigationDrawer base so the drawer
     * menu and item handling come from there.
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout runs before ButterKnife.bind because it creates sharedObjects and the drawer,
        // which the code below needs; the bound llRoot is only read later, in onDrawerSlide.
        setContentView(R.layout.activity_home_bl_corp);
        setLayout();
        ButterKnife.bind(this);

        // The quarter and season sections start hidden.
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();
        hideSeason();

        // nextYear is always one more than the parsed financial year, e.g. 2024 gives 2025.
        currentYear = Integer.parseInt(SharedObjects.getFinancialYear());
        nextYear = currentYear + 1;

        txtPromiseYear.setText("Promise (" + SharedObjects.getCurrentYearYY() + "-" + SharedObjects.getNextYearYY() + ")");

        txtForTheMonthTitle.setText("For The Month [" + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY) + "] (in Lakh)");
        txtForTheYearTitle.setText("For The Year [" + currentYear + "-" + SharedObjects.getNextYearYY() + "] (in Lakh)");

        // Category, team, beta category and client titles share one pattern: today's date plus the
        // weekday name for last year's date and for today, passed as format arguments to the
        // string resource.
        tvCategoryDataTitle.setText(getString(R.string.category_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY),
                SharedObjects.getLastYearsDate("EEE"),
                SharedObjects.getTodaysDate("EEE")));

        tvTeamDataTitle.setText(getString(R.string.team_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY),
                SharedObjects.getLastYearsDate("EEE"),
                SharedObjects.getTodaysDate("EEE")));


        // Season titles pass today's date and the matching last-year season date, both in the task
        // history format.
        tvSeasonTeamDataTitle.setText(getString(R.string.season_team_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY),
                SharedObjects.getSeasonLYDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY)));

        tvBetaCategoryDataTitle.setText(getString(R.string.category_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY),
                SharedObjects.getLastYearsDate("EEE"),
                SharedObjects.getTodaysDate("EEE")));

        tvSeasonDataTitle.setText(getString(R.string.season_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY),
                SharedObjects.getSeasonLYDate(AppConstants.DateFormats.DATE_FORMAT_TASK_HISTORY)));

        tvClientDataTitle.setText(getString(R.string.client_data_title,
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY),
                SharedObjects.getLastYearsDate("EEE"),
                SharedObjects.getTodaysDate("EEE")));

        // The spinner is turned off as soon as fetchData returns, so it is not tied to any later
        // completion of the loaded data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Runs once on open; pull-to-refresh calls the same method again.
        fetchData();
        ivDataAnalysis.setImageResource(R.drawable.ic_chevron_down);

        // The season period label keeps fixed start and end days and appends only the current year
        // from today's date.
        txtSeasonPeriod.setText("1st Sep - 30th Oct " + SharedObjects.getTodaysDate(AppConstants.DateFormats.YYYY));

        if (SharedObjects.isNetworkConnected(HomeBLCorpActivity.this)) {
            getEmployeeLeave();
            getImageForMainScreen();

            // All three conditions must hold: user info present, USER_TYPE not empty and not TEMP
            // in any letter case; otherwise no push token is fetched or sent.
            if (sharedObjects.getUserInfo() != null
                    && !TextUtils.isEmpty(sharedObjects.getUserInfo().getUSER_TYPE())
                    && !sharedObjects.getUserInfo().getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                getFCMToken();
            }

            // Starts the update check last, after the data requests above have been queued.
            inAppUpdate();
        }

        floatingVideoView();

        // Each long press shows an explanation of the PRO or ACT label on that card; returning
        // true consumes the press, so the card's click does not also fire after it.
        cardFTMProm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For Current Month");
                return true;
            }
        });

        cardFTMAct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        cardFTQ4Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return true;
            }
        });

        cardFTQ4Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        cardFTQ3Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return true;
            }
        });

        cardFTQ3Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        cardFTQ2Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return true;
            }
        });

        cardFTQ2Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        cardFTQ1Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return true;
            }
        });

        cardFTQ1Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        cardFTYAct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return true;
            }
        });

        // The comparison icons for all four quarters start hidden.
        imgFTQ1Compare.setVisibility(View.GONE);
        imgFTQ2Compare.setVisibility(View.GONE);
        imgFTQ3Compare.setVisibility(View.GONE);
        imgFTQ4Compare.setVisibility(View.GONE);
    }


    private void inAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Returns a task that delivers the current update information.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Both conditions are needed: an update must be available and the immediate,
            // full-screen type must be allowed; a flexible-only update is ignored here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                requestInAppUpdate(appUpdateInfo);
            }
        });
    }


    private void requestInAppUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // The request code 147 must match the check in onActivityResult; if the flow cannot
            // start, the exception is only printed and no retry happens.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                    this, IN_APP_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 147 are handled here; other codes go only to the
        // super call above.
        if (requestCode == IN_APP_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("Update flow failed!", "" + resultCode);
                // Each cancel or failure starts a new check, so the prompt returns every time the
                // user declines while an immediate update is still available.
                inAppUpdate();
                // If the update is cancelled or fails,
                // request to start the update again.
            }
        }
    }

    /**
     * Counts unread notifications for the logged-in user and shows the count as a badge, hidden
     * when it is zero.
     */
    private void getNotifications() {

        RestClient.get().getNotifications(
                loginInfo.getUSER_ID(),
                loginInfo.getSTATE(),
                loginInfo.getUNIT(),
                loginInfo.getUSER_LEVEL()
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {

                    unreadNotifications = 0;

                    // A failed HTTP status or a status field other than success leaves the count
                    // at 0, so the badge is hidden.
                    if (response.isSuccessful()) {

                        // The body is parsed twice: once as a JSONObject to read the status field,
                        // then with Gson into Notifications for the item list.
                        JSONObject mainObject = new JSONObject(response.body().toString());
                        String status = mainObject.getString(AppConstants.ResponseStatus.status);

                        if (status.equals(AppConstants.ResponseStatus.status_success)) {

                            Notifications notifications = new Gson().fromJson(response.body().toString(), Notifications.class);

                            if (notifications.getData() != null && notifications.getData().size() > 0) {

                                // Only items whose read flag is exactly the string "0" count; e.g.
                                // five items with read values 0, 1, 0, 1, 1 give a badge of 2.
                                for (int i = 0; i < notifications.getData().size(); i++) {
                                    if (notifications.getData().get(i).getRead().equals("0"))
                                        unreadNotifications++;
                                }
                            }

                        }
                    }
                    txtNotificationCount.setText(String.valueOf(unreadNotifications));
                    txtNotificationCount.setVisibility(unreadNotifications > 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure hides the badge and sets its text to 0.
                unreadNotifications = 0;
                txtNotificationCount.setText(String.valueOf(unreadNotifications));
                txtNotificationCount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the Firebase instance ID token and passes it to updateFCMToken; if the task fails,
     * nothing is sent.
     */
    private void getFCMToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        final String fcmtoken = task.getResult().getToken();
                        Log.e("fcmtoken", fcmtoken);

                        // Send the token after a short delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateFCMToken(fcmtoken);
                            }
                        }, 1000);

                    }
                });
    }

    /**
     * Posts the user ID and token; both callbacks are empty, so success and failure are not
     * reported or retried, and a null user record here would throw.
     */
    private void updateFCMToken(String fcmtoken) {
        RestClient.post().updateFCMToken(sharedObjects.getUserInfo().getUSER_ID(), fcmtoken).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * Lets the video panel be dragged around the screen by touch.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        // Storing the offset keeps the grab point fixed under the finger: a view
                        // at x 100 touched at raw x 250 gives dX -150, so moving the finger to 300
                        // places the view at 150.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Raw coordinates are screen-based, so the offsets stay valid even while
                        // the view itself moves.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    case MotionEvent.ACTION_UP:
                        // A tap is consumed; a release after dragging falls through.
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            break;


                    // Any other action, including ACTION_CANCEL and a release after a drag,
                    // returns false and is left unhandled.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * On every stop, reports a visit to the Business Dashboard from the stored EntryTime value to
     * the current time, tagged corp or state according to AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Business Dashboard", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * Sets up the toolbar, drawer and navigation header, and creates sharedObjects and loginInfo,
     * which the rest of the activity relies on.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the main content visible, not dimmed, while it shifts and
        // shrinks beside the open drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content moves by the drawer's visible width and shrinks by up to one sixth:
                // a 300 px drawer at offset 0.6 shifts it 180 px and scales it to 0.9, and fully
                // open scales it to about 0.83.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                llRoot.setTranslationX(moveFactor);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        // Menu selections go to the handler this activity inherits, and the home item is marked as
        // the current screen.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

        // Header views live inside the navigation header, not the activity layout, so they are
        // looked up by hand rather than bound.
        View header = navigationView.getHeaderView(0);
        txtUserName = header.findViewById(R.id.txtUserName);
        txtUserDesignation = header.findViewById(R.id.txtUserDesignation);
        txtUserSap = header.findViewById(R.id.txtUserSap);
        imgUser = header.findViewById(R.id.imgUser);
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        sharedObjects = new SharedObjects(HomeBLCorpActivity.this);
        loginInfo = sharedObjects.getUserInfo();
        // The name shows as NAME [UNIT] when both are present and as the name alone when there is
        // no unit; with no record or no name, the layout's default text stays.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }
        // The designation follows the same fallback: level with employee ID, level alone, or
        // untouched.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }
        // The SAP line is shown only when a SAP ID exists and is hidden otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }
        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title becomes LEVEL VIEW [UNIT] only when both level and unit are present; otherwise
        // it falls back to the app name.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.app_name));
        }
        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        txtToolbarUserName.setText(getString(R.string.menu_home));
    }
    /*
     * Corporate home screen that loads sales summaries from a REST backend and shows them in
     * collapsible sections. fetchData hides every section, resets the chevrons, checks the network and
     * then starts several Retrofit calls. checkSeasonRunning chains the season requests only when the
     * server reports success, and it runs getFTDSum afterwards. Callbacks write into shared fields
     * such as arrSeasonCategoryData and isSeasonRunning. A user level of "EXE" picks the client-scoped
     * calls; other levels fetch team-wide data. The profile photo is cached as base64 in SharedObjects
     * preferences and drawn by setUserProfile.
     */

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
    /*
     * Builds a season-category sales table in a RecyclerView and lets the user expand rows in place
     * with child rows fetched from the server. Top-level rows (level 0) come from a JSON table through
     * parseSeasonCategoryData. Tapping a row picks a Retrofit call based on the login's user level and
     * the row's level. Each callback appends child rows to the tapped row's models, sorts them and
     * calls setSeasonCategoryDataAdapter, which splices them into the shared flat list
     * arrSeasonCategoryData right after the parent. The first call to that method creates the adapter
     * and its click listener; every later call only inserts rows.
     */
    /**
     * Hosts the table inside the navigation drawer screen; the list, the adapter and the request flag
     * below are shared by the click listener and every network callback.
     */

    /**
     * Turns one JSON table into level-0 rows. For isTable2 it keeps only rows whose AOP, SOP or
     * current MTD is positive and adds no subtotal. Otherwise it keeps every row and ends with a
     * subtotal row built from running totals.
     */
    private ArrayList<SeasonCategoryData> parseSeasonCategoryData(JSONArray joTable, boolean isTable2) {
        ArrayList<SeasonCategoryData> subCAtegoryData = new ArrayList<>();
        try {
            // Running sums across all rows of the array, added even for isTable2 rows the filter
            // drops; only the non-isTable2 subtotal reads them.
            double totalLy = 0, totalAop = 0, totalSop = 0, totalFtdLy = 0, totalFtdCy = 0,
                    totalMtdLy = 0, totalMtdCy = 0, totalGap = 0, totalRoih = 0, totalGrowth = 0;
            for (int i = 0; i < joTable.length(); i++) {
                double ftmAop, ftmSop, mtdCy;

                JSONObject jo = joTable.getJSONObject(i);

                // These three parsed values, where a blank or "null" string counts as 0, feed only
                // the isTable2 filter. The gap and totals below parse the raw strings again.
                ftmAop = (TextUtils.isEmpty(jo.getString("FTM_AOP")) || jo.getString("FTM_AOP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("FTM_AOP"));
                ftmSop = (TextUtils.isEmpty(jo.getString("FTM_SOP")) || jo.getString("FTM_SOP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("FTM_SOP"));
                mtdCy = (TextUtils.isEmpty(jo.getString("MTD_CYACH_CORP")) || jo.getString("MTD_CYACH_CORP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                // Growth text: a blank or "null" value becomes "0", and any other value, including
                // a lone "-", is kept as sent.
                String growth = (TextUtils.isEmpty(jo.getString("CORP_MTD_GR_CORP")) || jo.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo.getString("CORP_MTD_GR_CORP");
                // A missing ROIH key shows as "0", and the total at the ROIH check below is then
                // left unchanged.
                String roihPercent = jo.has("ROIH") ? AppConstants.convertValuesWithoutDec(jo.getString("ROIH")) : "0";

                // Gap is the month's AOP target minus current MTD achievement, e.g. FTM_AOP 500
                // and MTD_CYACH_CORP 320 give 180; a negative value means the target is exceeded.
                double gap = (Double.parseDouble(jo.getString("FTM_AOP")) - (Double.parseDouble(jo.getString("MTD_CYACH_CORP"))));
                totalLy += Double.parseDouble(jo.getString("FTM_LY"));
                totalAop += Double.parseDouble(jo.getString("FTM_AOP"));
                totalSop += Double.parseDouble(jo.getString("FTM_SOP"));
                totalFtdLy += Double.parseDouble(jo.getString("FTD_LY"));
                totalFtdCy += Double.parseDouble(jo.getString("FTD_CY"));
                totalMtdLy += Double.parseDouble(jo.getString("MTD_LY"));
                totalMtdCy += Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                totalGap += gap;

                if (jo.has("ROIH"))
                    totalRoih += Double.parseDouble(jo.getString("ROIH"));

                if (isTable2) {
                    // A row survives if any of the three values is above zero; a row where all are
                    // zero or blank is skipped.
                    if (isTable2 && (ftmAop > 0 || ftmSop > 0 || mtdCy > 0)) {

                        subCAtegoryData.add(new SeasonCategoryData(0, jo.getString("EXE_EMP_ID"), jo.getString("EXE_NAME"), AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")), AppConstants.convertValuesWithoutDec(growth), AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gap)), jo.getString("UNIT_CODE"), roihPercent, true));
                    }
                } else {
                    // The trailing false marks these as non-isTable2 rows; the click handler reads
                    // data.isTable2 to choose the GOVT request.
                    subCAtegoryData.add(new SeasonCategoryData(0, jo.getString("EXE_EMP_ID"), jo.getString("EXE_NAME"), AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")), AppConstants.convertValuesWithoutDec(growth), AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gap)), jo.getString("UNIT_CODE"), roihPercent, false));
                    // sub-total row after the last entry
                    if (i == joTable.length() - 1) {
                        // Subtotal growth is recomputed from the summed MTD values instead of
                        // adding row growths; totalGrowth starts at 0 and is added to once, so it
                        // equals mtdGr.
                        int mtdGr = AppConstants.calculateGrowth(totalMtdCy, totalMtdLy);
                        totalGrowth += mtdGr;
                        Log.e("mtdGr", "" + totalGrowth);
                        // Added only when i is the last index, so an empty array yields an empty
                        // list with no subtotal. Example: FTM_LY values 100 and 250 give a
                        // subtotal LY of 350.
                        subCAtegoryData.add(new SeasonCategoryData(0, "", AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec("" + totalLy), AppConstants.convertValuesWithoutDec("" + totalAop), AppConstants.convertValuesWithoutDec("" + totalSop), AppConstants.convertValuesWithoutDec("" + totalFtdLy), AppConstants.convertValuesWithoutDec("" + totalFtdCy), AppConstants.convertValuesWithoutDec("" + totalMtdLy), AppConstants.convertValuesWithoutDec("" + totalMtdCy), AppConstants.convertValuesWithoutDec("" + totalGrowth), AppConstants.convertValuesWithoutDec("" + totalGap), "", AppConstants.convertValuesWithoutDec("" + totalRoih), false));
                    }
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the rows built before the failing entry are still returned.
        return subCAtegoryData;

    }

    /**
     * pos is used only on expansion calls: it is the parent's index whose models are spliced in.
     * On the first call it is ignored and the whole list is bound.
     */
    private void setSeasonCategoryDataAdapter(int pos) {
        if (arrSeasonCategoryData.size() > 0) {
            // The listener sends EXE users to a client-detail call on level-0 rows. Other levels
            // drill down from level 0 to client data and from level 1 to client detail; level-2
            // rows do nothing.
            if (seasonCategoryDataAdapter == null) {
                seasonCategoryDataAdapter = new SeasonCategoryDataAdapter(this, new SeasonCategoryDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, SeasonCategoryData data) {
                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE")) {
                            if (data.level == 0) {
                                // A level-0 row without a unit code cannot be queried, so the user
                                // gets a toast.
                                if (!TextUtils.isEmpty(data.unitCode))
                                    getSeasonCategoryClientDetail(pos, data);
                                else
                                    Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (data.level == 0) {
                                getSeasonCategoryClientDataForTL(pos, data);
                            } else if (data.level == 1) {
                                if (!TextUtils.isEmpty(data.clientCode))
                                    getSeasonCategoryClientDetailForTL(pos, data);
                                else
                                    Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // The adapter is handed the same ArrayList instance, so later addAll calls on it
                // show up without a second setData.
                rvSeasonCategory.setAdapter(seasonCategoryDataAdapter);
                seasonCategoryDataAdapter.setData(arrSeasonCategoryData);
                rvSeasonCategory.setNestedScrollingEnabled(false);
            } else {
                // Children are read from the parent's models, which the callbacks have just filled
                // and sorted.
                SeasonCategoryData seasonCat = arrSeasonCategoryData.get(pos);
                // Inserting at pos + 1 puts the children directly under their parent.
                arrSeasonCategoryData.addAll(pos + 1, seasonCat.models);
                seasonCategoryDataAdapter.notifyItemRangeInserted(pos + 1, seasonCat.models.size());
                // Example: pos 2, three children, list of 10 rows. Rows 3 to 5 are inserted, the
                // list becomes 13, and rows 5 to 12 and then 2 to 12 are redrawn so later
                // positions bind again.
                seasonCategoryDataAdapter.notifyItemRangeChanged(pos + seasonCat.models.size(), (arrSeasonCategoryData.size() - (pos + seasonCat.models.size())));
                seasonCategoryDataAdapter.notifyItemRangeChanged(pos, (arrSeasonCategoryData.size() - pos));
                // Marking the parent OPENED after the splice keeps its state in line with the rows
                // now shown.
                seasonCat.state = States.OPENED;

            }
            // The header row shows only while the list has rows; with no data it is hidden.
            llSeasonDataTitle.setVisibility(View.VISIBLE);
        } else {
            llSeasonDataTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches level-1 client rows for a tapped level-0 row and expands them under it. The empId
     * and the GOVT flag come from the tapped row.
     */
    private void getSeasonCategoryClientDataForTL(int pos, SeasonCategoryData data) {
        // A tap while a request is pending is ignored silently, with no toast.
        if (!isClientDataCalled) {
            isClientDataCalled = true;
            showProgressDialog();
            // Rows built from the isTable2 data ask for the GOVT variant; any other row sends an
            // empty string.
            String isGovt = data.isTable2 ? "GOVT" : "";
            final Call<JsonElement> call = RestClient.get().getSeasonCategoryClientData(data.empId, isGovt, "");
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> res) {
                    try {
                        // The flag is reset before any parsing, so a parse exception below cannot
                        // block later taps.
                        isClientDataCalled = false;
                        dismissProgressDialog();
                        JSONArray joTable;
                        if (res.isSuccessful()) {
                            Log.e("Season Cat Client TL", res.body().toString());
                            JSONObject jsonObject = new JSONObject(res.body().toString());
                            // A status other than success shows the server's message and leaves
                            // the table unchanged. A non-2xx response only closes the dialog.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                joTable = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no children and does not call
                                // setSeasonCategoryDataAdapter, so the row stays as it was.
                                if (joTable.length() > 0) {
                                    for (int i = 0; i < joTable.length(); i++) {
                                        JSONObject jo2 = joTable.getJSONObject(i);
                                        String growth = (TextUtils.isEmpty(jo2.getString("CORP_MTD_GR_CORP")) || jo2.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo2.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo2.getString("CORP_MTD_GR_CORP");
                                        double gap = (Double.parseDouble(jo2.getString("FTM_AOP")) - (Double.parseDouble(jo2.getString("MTD_CYACH_CORP"))));

                                        // Child rows use convertValuesUptoOne where level-0 rows
                                        // use convertValuesWithoutDec, so figures at this level
                                        // keep a fractional part.
                                        String roihPercent = jo2.has("ROIH") ? AppConstants.convertValuesUptoOne(jo2.getString("ROIH")) : "0";

                                        // Level-1 rows keep the parent's empId and unitCode and
                                        // add their own CLIENT_CODE, which the detail call needs
                                        // when this row is tapped.
                                        arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(1, data.empId, jo2.getString("TITLE"), AppConstants.convertValuesUptoOne(jo2.getString("FTM_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_AOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_SOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_CY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_CYACH_CORP")), AppConstants.convertValuesUptoOne(growth), AppConstants.convertValuesUptoOne(AppConstants.convertValues("" + gap)), jo2.getString("CLIENT_CODE"), data.unitCode, roihPercent, false));


                                    }

                                    // Reversing the comparator puts larger AOP plus ftmCiProj sums
                                    // first, e.g. sums 40, 90 and 15 become 90, 40, 15. The fields
                                    // are parsed back from the formatted strings.
                                    Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.<SeasonCategoryData>reverseOrder(new Comparator<SeasonCategoryData>() {
                                        @Override
                                        public int compare(SeasonCategoryData b1, SeasonCategoryData b2) {
                                            // Any pair that includes a TOTAL title gets a fixed 1
                                            // from the inner comparator, so that row's place is
                                            // not set by its sums.
                                            if (b1.title.equalsIgnoreCase(AppConstants.TOTAL) || b2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            return Double.compare(Double.parseDouble(b1.ftmAOP) + Double.parseDouble(b1.ftmCiProj), Double.parseDouble(b2.ftmAOP) + Double.parseDouble(b2.ftmCiProj));

                                        }
                                    }));


                                    // Sorting must finish before this call, because the splice
                                    // copies models in their current order.
                                    setSeasonCategoryDataAdapter(pos);


                                }
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag is reset here too, so a network failure does not lock further taps.
                    isClientDataCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Fetches level-2 detail rows for a tapped level-1 client row and expands them under it.
     * Unlike the level-1 fetch it has no in-flight guard, so each tap starts a request.
     */
    private void getSeasonCategoryClientDetailForTL(int pos, SeasonCategoryData data) {
        // The caller's own user level goes to the server as tlLevel, together with the ids carried
        // on the tapped row.
        String tlLevel = loginInfo.getUSER_LEVEL();
        String empId = data.empId;
        String unitCode = data.unitCode;
        String clientCode = data.clientCode;
        showProgressDialog();
        final Call<JsonElement> call = RestClient.get().getSeasonCategoryClientDetails(empId, unitCode, tlLevel, clientCode);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> res) {
                try {
                    dismissProgressDialog();
                    JSONArray joTable;
                    if (res.isSuccessful()) {
                        Log.e("getClientDetailForTL", res.body().toString());
                        JSONObject jsonObject = new JSONObject(res.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            joTable = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (joTable.length() > 0) {
                                for (int i = 0; i < joTable.length(); i++) {
                                    JSONObject jo2 = joTable.getJSONObject(i);
                                    String growth = (TextUtils.isEmpty(jo2.getString("CORP_MTD_GR_CORP")) || jo2.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo2.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo2.getString("CORP_MTD_GR_CORP");
                                    double gap = (Double.parseDouble(jo2.getString("FTM_AOP")) - (Double.parseDouble(jo2.getString("MTD_CYACH_CORP"))));
                                    String roihPercent = jo2.has("ROIH") ? AppConstants.convertValuesUptoOne(jo2.getString("ROIH")) : "0";


                                    // Level-2 rows get empty id and code strings; the click
                                    // listener only acts on levels 0 and 1, so these rows are
                                    // leaves.
                                    arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(2, "", jo2.getString("TITLE"), AppConstants.convertValuesUptoOne(jo2.getString("FTM_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_AOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_SOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_CY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_CYACH_CORP")), AppConstants.convertValuesUptoOne(growth), AppConstants.convertValuesUptoOne(AppConstants.convertValues("" + gap)), "", roihPercent, false));

                                }

                                Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.<SeasonCategoryData>reverseOrder(new Comparator<SeasonCategoryData>() {
                                    @Override
                                    public int compare(SeasonCategoryData b1, SeasonCategoryData b2) {
                                        if (b1.title.equalsIgnoreCase(AppConstants.TOTAL) || b2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                            return 1;
                                        }
                                        return Double.compare(Double.parseDouble(b1.ftmAOP) + Double.parseDouble(b1.ftmCiProj), Double.parseDouble(b2.ftmAOP) + Double.parseDouble(b2.ftmCiProj));

                                    }
                                }));


                                // The new rows are spliced after pos, the level-1 row's index at
                                // tap time; for this to be right, rows above it must not move
                                // before the response arrives.
                                setSeasonCategoryDataAdapter(pos);


                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the dialog is closed here; no state needs resetting because this call sets
                // no flag.
                dismissProgressDialog();
                Log.e("getTeamData : ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /*
     * Loads corporate sales figures for the logged-in user from the REST service and turns each JSON
     * row into display models for two lists, season categories and clients. Both loaders read the same
     * row fields and format each value. They sum the raw numbers across rows, sort the rows in
     * descending order of plan plus a second measure, and append one TOTAL row built from the sums
     * before binding the adapter. A season category can also be expanded: its detail request appends
     * child rows into that category's models list and rebinds at its position. All callbacks share the
     * activity's list fields and the single-request flag.
     */
    /**
     * Every loader reads the user id and level from loginInfo without a null check, so it must be set
     * before any request starts.
     */


    /**
     * Fetches the category summary, rebuilds arrSeasonCategoryData from scratch and binds it at
     * position 0. An HTTP error status leaves the old list and adapter untouched. A reply whose
     * status is not success shows the server message and binds an empty list.
     */
    private void getSeasonCategoryClientData() {
        pbSeasonData.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getSeasonCategoryClientData(loginInfo.getUSER_ID(), "", loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                pbSeasonData.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientDataSeas", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        // Reset before the status check, so every parsed reply replaces the old
                        // rows even when it reports an error.
                        arrSeasonCategoryData = new ArrayList<>();
                        if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                            JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if(jsonArr.length()>0){
                                // Running sums of the values as received rather than their
                                // formatted strings, so the TOTAL row is not built from already
                                // formatted numbers; mtdGr is added to only once, after the loop.
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLy = 0, mtdCy = 0, mtdGr = 0, aopDiff = 0, roih = 0;
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jObj = jsonArr.getJSONObject(i);

                                    // Empty or "null" growth shows as 0, a "-" is kept as is
                                    String strMtdGR = "-";
                                    if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                            strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                        }
                                    } else {
                                        strMtdGR = "0";
                                    }

                                    // ROIH is optional: a row without it shows "0" and adds
                                    // nothing to the ROIH sum.
                                    String roihTemp = "0";
                                    if (jObj.has("ROIH")) {
                                        roihTemp = AppConstants.convertValuesWithoutDec(jObj.getString("ROIH"));
                                    }
                                    // Row type 0 with an empty second argument. The AOP difference
                                    // column is FTM_AOP minus MTD_CYACH_CORP, so 500 and 320 give
                                    // 180, which passes through convertValues and then
                                    // convertValuesWithoutDec.
                                    arrSeasonCategoryData.add(new SeasonCategoryData(0, "", jObj.getString("TITLE"), AppConstants.convertValuesWithoutDec(jObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_CYACH_CORP")),
                                            AppConstants.convertValuesWithoutDec(strMtdGR), AppConstants.convertValuesWithoutDec(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),jObj.getString("CLIENT_CODE"),roihTemp, false));
                                    // A missing or non-numeric field throws here or above and ends
                                    // the handler in the catch before
                                    // setSeasonCategoryDataAdapter, leaving the list partly filled
                                    // and the adapter unchanged.
                                    ftmLY += Double.parseDouble(jObj.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(jObj.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(jObj.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(jObj.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(jObj.getString("FTD_CY"));
                                    mtdLy += Double.parseDouble(jObj.getString("MTD_LY"));
                                    mtdCy += Double.parseDouble(jObj.getString("MTD_CYACH_CORP"));
                                    aopDiff += (Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP")));
                                    if (jObj.has("ROIH")) {
                                        roih += Double.parseDouble(jObj.getString("ROIH"));
                                    }
                                    // True only on the final row, so the sort and the TOTAL row
                                    // see every data row; an empty data array runs neither and the
                                    // list stays empty.
                                    if (i == jsonArr.length() - 1) {

                                        // reverseOrder gives descending order by ftmAOP plus
                                        // ftmCiProj, parsed back from the stored strings as
                                        // floats, so rows summing to 300 and 900 end up as 900
                                        // then 300.
                                        Collections.sort(arrSeasonCategoryData, Collections.reverseOrder(new Comparator<SeasonCategoryData>() {
                                            @Override
                                            public int compare(SeasonCategoryData seasonCategoryData, SeasonCategoryData t1) {
                                                return Float.compare(Float.parseFloat(seasonCategoryData.ftmAOP) + Float.parseFloat(seasonCategoryData.ftmCiProj), Float.parseFloat(t1.ftmAOP) + Float.parseFloat(t1.ftmCiProj));
                                            }
                                        }));

                                        // Growth comes from the summed current and last-year MTD
                                        // values, not from the per-row growth strings; since mtdGr
                                        // starts at 0, it ends equal to this one result.
                                        mtdGr +=AppConstants.calculateGrowth(mtdCy, mtdLy);
                                        Log.e("mtdGr EXE", mtdGr + "");
                                        // Appended after the sort so TOTAL is always the last row;
                                        // it carries an empty client code.
                                        arrSeasonCategoryData.add(new SeasonCategoryData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLy + ""), AppConstants.convertValuesWithoutDec(mtdCy + ""), AppConstants.convertValuesWithoutDec(mtdGr + ""), AppConstants.convertValuesWithoutDec(aopDiff + ""), "", AppConstants.convertValuesWithoutDec(roih + ""),false));
                                    }

                                }
                            }

                        }else{
                            Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Binds at position 0 after both success and reported-error replies, but
                        // not after an HTTP error status or a thrown exception.
                        setSeasonCategoryDataAdapter(0);
                    }
                } catch (Exception e) {
                    // Parse and format errors are only printed: the user sees no message, and the
                    // spinner was already hidden at the start of the callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbSeasonData.setVisibility(View.GONE);
                // A network failure replaces the field but never calls
                // setSeasonCategoryDataAdapter, so the adapter keeps whatever it was last given.
                arrSeasonCategoryData = new ArrayList<>();
                Log.e("getClientData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the child rows for the category at pos, appends them to that row's models list and
     * rebinds at pos. pos must still be a valid index into arrSeasonCategoryData when the reply
     * arrives. From model the request takes only unitCode; the unit, user id and level come from
     * loginInfo.
     */
    private void getSeasonCategoryClientDetail(final int pos, final SeasonCategoryData model) {
        // Calls made while a request is pending are dropped without notice, not queued.
        if (!isClientDetailCalled) {
            isClientDetailCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getSeasonCategoryClientDetails(loginInfo.getUSER_ID(),loginInfo.getUNIT(),loginInfo.getUSER_LEVEL(), model.unitCode);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first inside the try, so a parse error below still lets the next
                        // tap start a request.
                        isClientDetailCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDetail", response.body().toString());
                            JSONObject jObject = new JSONObject(response.body().toString());
                            if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                                JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if(jsonArr.length()>0){
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject jObj = jsonArr.getJSONObject(i);

                                        // Empty or "null" growth shows as 0, a "-" is kept as is
                                        String strMtdGR = "-";
                                        if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                            if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                                strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                            }
                                        } else {
                                            strMtdGR = "0";
                                        }

                                        // Child values go through convertValuesUptoOne instead of
                                        // convertValuesWithoutDec, and no sums or TOTAL row are
                                        // built for children.
                                        String roihUpTemp = "0";
                                        if (jObj.has("ROIH")) {
                                            roihUpTemp = AppConstants.convertValuesUptoOne(jObj.getString("ROIH"));
                                        }
                                        // Type 1 marks a child row, and its client code is empty.
                                        // Rows are appended without clearing models first, so each
                                        // successful call adds its rows after any already there.
                                        arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(1, "", jObj.getString("TITLE"), AppConstants.convertValuesUptoOne(jObj.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(jObj.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(strMtdGR),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),"",roihUpTemp, false));
                                    }
                                    // Sorted descending by ftmAOP plus ftmCiProj as doubles. A
                                    // pair where either title matches AppConstants.TOTAL, ignoring
                                    // case, skips the numeric comparison and yields a fixed
                                    // result.
                                    Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.reverseOrder(new Comparator<SeasonCategoryData>() {
                                        @Override
                                        public int compare(SeasonCategoryData seasonCategoryData, SeasonCategoryData t1) {
                                            if (seasonCategoryData.title.equalsIgnoreCase(AppConstants.TOTAL) || t1.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            return Double.compare(Double.parseDouble(seasonCategoryData.ftmAOP) + Double.parseDouble(seasonCategoryData.ftmCiProj), Double.parseDouble(t1.ftmAOP) + Double.parseDouble(t1.ftmCiProj));
                                        }
                                    }));

                                    // Rebinds only when the reply has rows; an empty successful
                                    // reply changes nothing on screen.
                                    setSeasonCategoryDataAdapter(pos);
                                }
                            }else{
                                Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag and dialog are cleared on network failure too, so the next tap can
                    // start a new request.
                    isClientDetailCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Uses the same parsing, summing and TOTAL logic as getSeasonCategoryClientData, but fills
     * arrClientData with ClientData, shows no spinner and orders rows by ftmAOP plus ftmSOP. The
     * two loaders are independent and may finish in either order.
     */
    private void getClientData() {
        Call<JsonElement> call = RestClient.get().getClientData(loginInfo.getUSER_ID(), "", loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientData", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        // As in the category loader, the list is replaced before the status check,
                        // so a reported error binds an empty list.
                        arrClientData = new ArrayList<>();
                        if(jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                            JSONArray jsonArr = jObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if(jsonArr.length()>0){
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLy = 0, mtdCy = 0, mtdGr = 0, aopDiff = 0, roih = 0;
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jObj = jsonArr.getJSONObject(i);

                                    // Empty or "null" growth shows as 0, a "-" is kept as is
                                    String strMtdGR = "-";
                                    if (!TextUtils.isEmpty(jObj.getString("CORP_MTD_GR_CORP")) && !jObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        if (!jObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                            strMtdGR = jObj.getString("CORP_MTD_GR_CORP");
                                        }
                                    } else {
                                        strMtdGR = "0";
                                    }

                                    // A row without ROIH shows "0" and leaves the ROIH sum
                                    // unchanged.
                                    String roihTemp = "0";
                                    if (jObj.has("ROIH")) {
                                        roihTemp = AppConstants.convertValuesWithoutDec(jObj.getString("ROIH"));
                                    }

                                    arrClientData.add(new ClientData(0, "", jObj.getString("TITLE"), AppConstants.convertValuesWithoutDec(jObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(jObj.getString("MTD_CYACH_CORP")),
                                            AppConstants.convertValuesWithoutDec(strMtdGR), AppConstants.convertValuesWithoutDec(AppConstants.convertValues(((Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP"))) + ""))),jObj.getString("CLIENT_CODE"),roihTemp,false));
                                    // The sums parse the raw JSON strings again, separately from
                                    // the formatted copies stored in each row, so any field that
                                    // fails to parse lands in the catch with the list partly
                                    // built.
                                    ftmLY += Double.parseDouble(jObj.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(jObj.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(jObj.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(jObj.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(jObj.getString("FTD_CY"));
                                    mtdLy += Double.parseDouble(jObj.getString("MTD_LY"));
                                    mtdCy += Double.parseDouble(jObj.getString("MTD_CYACH_CORP"));
                                    aopDiff += (Double.parseDouble(jObj.getString("FTM_AOP")) - Double.parseDouble(jObj.getString("MTD_CYACH_CORP")));
                                    if (jObj.has("ROIH")) {
                                        roih += Double.parseDouble(jObj.getString("ROIH"));
                                    }
                                    if (i == jsonArr.length() - 1) {

                                        // Descending by ftmAOP plus ftmSOP, where the category
                                        // list uses ftmCiProj as the second term; TOTAL is
                                        // appended afterward so it stays last.
                                        Collections.sort(arrClientData, Collections.reverseOrder(new Comparator<ClientData>() {
                                            @Override
                                            public int compare(ClientData clientData, ClientData t1) {
                                                return Float.compare(Float.parseFloat(clientData.ftmAOP) + Float.parseFloat(clientData.ftmSOP), Float.parseFloat(t1.ftmAOP) + Float.parseFloat(t1.ftmSOP));
                                            }
                                        }));

                                        // Only one growth value is added, so mtdGr equals
                                        // calculateGrowth of the summed current and last-year MTD
                                        // values.
                                        mtdGr +=AppConstants.calculateGrowth(mtdCy, mtdLy);
                                        Log.e("mtdGr EXE", mtdGr + "");
                                        arrClientData.add(new ClientData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLy + ""), AppConstants.convertValuesWithoutDec(mtdCy + ""), AppConstants.convertValuesWithoutDec(mtdGr + ""), AppConstants.convertValuesWithoutDec(aopDiff + ""), "", AppConstants.convertValuesWithoutDec(roih + ""),false));
                                    }

                                }
                            }

                        }else{
                            Toast.makeText(HomeBLCorpActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Binds at 0 after any parsed reply; an empty data array yields an empty
                        // list with no TOTAL row.
                        setClientDataAdapter(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure replaces the list but does not rebind, and unlike the category
                // loader there is no spinner to hide.
                arrClientData = new ArrayList<>();
                Log.e("getClientData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /*
     * Loads a table of client sales figures into a RecyclerView and lets top-level rows be expanded
     * with per-client detail fetched on tap. getTeamDataForClientData requests the team data and
     * rebuilds arrClientData from two tables in the response. It sums their numeric columns into a
     * closing total row and hands the list on for display. Tapping a top-level row that has a client
     * code calls getClientDetail, which fills that row's models, sorts them, and calls
     * setClientDataAdapter to insert them below the row. arrClientData is shared by all three methods
     * and also serves as the adapter's data, and isClientDetailCalled allows only one detail request
     * at a time.
     */
    /**
     * Keeps one flat list, arrClientData, in display order; expanded children are spliced in directly
     * after their parent, so a row's adapter position and its list index are the same number.
     */

    /**
     * With an empty list nothing happens. On the first call pos is ignored and the whole list is
     * bound; on later calls pos names the row to expand, whose models getClientDetail must already
     * have filled.
     */
    private void setClientDataAdapter(int pos) {
        if (arrClientData.size() > 0) {
            if (clientDataAdapter == null) {
                // The listener's pos is the tapped row's adapter position, which matches its index
                // in arrClientData and is passed through getClientDetail back to this method.
                clientDataAdapter = new ClientDataAdapter(HomeBLCorpActivity.this, new ClientDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, ClientData data) {
                        // Only top-level client rows can be expanded with their details
                        if (data.level == 0) {
                            if (!TextUtils.isEmpty(data.clientCode)) {
                                getClientDetail(pos, data);
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                rvClientData.setAdapter(clientDataAdapter);
                clientDataAdapter.setData(this.arrClientData);
                rvClientData.setNestedScrollingEnabled(false);
            } else {
                // Expand the row: insert its child models right below it
                ClientData clientData = arrClientData.get(pos);
                // Example: with 5 rows and 3 models for the row at index 1, the models become
                // indexes 2 to 4 and the old rows 2 to 4 move to 5 to 7.
                arrClientData.addAll(pos + 1, clientData.models);
                clientDataAdapter.notifyItemRangeInserted(pos + 1, clientData.models.size());
                // Rows after the inserted block have new positions, so they are rebound; the next
                // call then rebinds every row from the tapped one onward, which also covers the
                // tapped row itself.
                clientDataAdapter.notifyItemRangeChanged(pos + clientData.models.size(), (arrClientData.size() - (pos + clientData.models.size())));
                clientDataAdapter.notifyItemRangeChanged(pos, arrClientData.size() - pos);

                clientData.state = States.OPENED;
            }
            return;
        }
    }

    /**
     * Fetches detail rows for one client and appends them to that client's models before expanding
     * it; pos must still point at the same row in arrClientData when the response arrives.
     */
    private void getClientDetail(final int pos, final ClientData data) {
        if (!isClientDetailCalled) {
            isClientDetailCalled = true;
            showProgressDialog();
            // The request carries the logged-in user's id, unit and level plus the tapped row's
            // client code, which the caller has already checked is not empty.
            Call<JsonElement> call = RestClient.get().getClientDetails(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), data.clientCode);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isClientDetailCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDetail", response.body().toString());
                            // The body is turned back into text and parsed with org.json; the
                            // status field must equal the success value for rows to be built,
                            // otherwise the server's message is shown.
                            JSONObject joResponce = new JSONObject(response.body().toString());
                            if (joResponce.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray joArrayClientDetail = joResponce.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array leaves the row untouched and shows no
                                // message.
                                if (joArrayClientDetail.length() > 0) {
                                    for (int i = 0; i < joArrayClientDetail.length(); i++) {
                                        JSONObject joClient = joArrayClientDetail.getJSONObject(i);

                                        // Empty text or the literal string null becomes 0, a lone
                                        // dash stays a dash, and any other value passes through
                                        // unchanged; for example null gives 0 and 12.5 gives 12.5
                                        // before formatting.
                                        String corpGrRate = TextUtils.isEmpty(joClient.getString("CORP_MTD_GR_CORP")) ||
                                                joClient.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null") ?
                                                "0" : joClient.getString("CORP_MTD_GR_CORP").equals("-") ?
                                                "-" : joClient.getString("CORP_MTD_GR_CORP");

                                        // FTM_AOP minus MTD_CYACH_CORP, for example 500 minus 320
                                        // gives 180; unlike the growth field these two get no
                                        // fallback, so they must be numeric or the parse throws.
                                        double variance = Double.parseDouble(joClient.getString("FTM_AOP")) - Double.parseDouble(joClient.getString("MTD_CYACH_CORP"));
                                        // ROIH falls back to 0 when the key is absent; every other
                                        // field is read with getString, which throws on a missing
                                        // key, so one incomplete entry drops the whole response.
                                        arrClientData.get(pos).models.add(new ClientData(1, "",
                                                joClient.getString("TITLE"),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(corpGrRate),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(variance + "")),
                                                "", (joClient.has("ROIH") ? AppConstants.convertValuesUptoOne(joClient.getString("ROIH")) : "0"),
                                                false));
                                    }
                                    // Sort by AOP + SOP, highest first
                                    Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                        @Override
                                        public int compare(ClientData o1, ClientData o2) {
                                            // A pair that includes a row titled TOTAL returns 1
                                            // without comparing sums. Every other pair compares
                                            // AOP plus SOP as read from the row's formatted
                                            // strings, so those strings must still parse as
                                            // doubles, or the sort throws into the catch block
                                            // before the row is expanded.
                                            if (o1.title.equalsIgnoreCase(AppConstants.TOTAL) || o2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            double sumo1 = Double.parseDouble(o1.ftmAOP) + Double.parseDouble(o1.ftmSOP);
                                            double sumo2 = Double.parseDouble(o2.ftmAOP) + Double.parseDouble(o2.ftmSOP);
                                            return Double.compare(sumo1, sumo2);
                                        }
                                    }));
                                    // Runs only after the models are filled and sorted, because
                                    // setClientDataAdapter inserts them in the order they are in.
                                    setClientDataAdapter(pos);
                                }
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, joResponce.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared here too, so the user can tap again after a network failure.
                    isClientDetailCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads the top-level view: rebuilds arrClientData from two tables in the response, appends a
     * total row over both, and passes the list to setClientDataAdapterForTL at position 0.
     */
    private void getTeamDataForClientData() {
        Call<JsonElement> call = RestClient.get().getTeamDataGovt(loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getTeamData BL", response.body().toString());
                        JSONObject joResponse = new JSONObject(response.body().toString());
                        // The list is replaced, not cleared, on every successful HTTP response, so
                        // a non-success status still ends with an empty list being handed on
                        // below.
                        arrClientData = new ArrayList<>();

                        if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // data must be a JSON object; table_1 and table_2 are each used only
                            // if present and an array, so a missing table adds no rows and no
                            // sums.
                            if (joResponse.has(AppConstants.ResponseStatus.data) && joResponse.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                JSONObject joData = joResponse.getJSONObject(AppConstants.ResponseStatus.data);
                                JSONArray table1 = null, table2 = null;
                                if (joData.has("table_1") && joData.get("table_1") instanceof JSONArray) {
                                    table1 = joData.getJSONArray("table_1");
                                }
                                if (joData.has("table_2") && joData.get("table_2") instanceof JSONArray) {
                                    table2 = joData.getJSONArray("table_2");
                                }
                                // Running totals across both tables; each table first sums into
                                // its own locals, which are then added in here.
                                double ftmLYOverall = 0;
                                double ftmAOPOverall = 0;
                                double ftmSOPOverall = 0;
                                double ftdLYOverall = 0;
                                double ftdCYOverall = 0;
                                double mtdLYOverall = 0;
                                double mtdCYOverall = 0;
                                double variance = 0;
                                double roih = 0;
                                if (table1 != null && table1.length() > 0) {
                                    // Every table_1 row is listed and counted toward the totals
                                    // with no filter; all its numeric fields must parse or the
                                    // response is dropped in the catch block.
                                    arrClientData.addAll(parseClientData(table1, false));
                                    double ftmLYTable1 = 0;
                                    double ftmAOPTable1 = 0;
                                    double ftmSOPTable1 = 0;
                                    double ftdLYTable1 = 0;
                                    double ftdCYTable1 = 0;
                                    double mtdLYTable1 = 0;
                                    double mtdCYTable1 = 0;
                                    double variance1 = 0;
                                    double roihSum1 = 0;
                                    for (int i = 0; i < table1.length(); i++) {
                                        JSONObject jobj = table1.getJSONObject(i);
                                        // Because each row's variance is FTM_AOP minus
                                        // MTD_CYACH_CORP, the summed variance equals this table's
                                        // total AOP minus its total achievement.
                                        double variance2 = Double.parseDouble(jobj.getString("FTM_AOP")) - Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                        ftmLYTable1 += Double.parseDouble(jobj.getString("FTM_LY"));
                                        ftmAOPTable1 += Double.parseDouble(jobj.getString("FTM_AOP"));
                                        ftmSOPTable1 += Double.parseDouble(jobj.getString("FTM_SOP"));
                                        ftdLYTable1 += Double.parseDouble(jobj.getString("FTD_LY"));
                                        ftdCYTable1 += Double.parseDouble(jobj.getString("FTD_CY"));
                                        mtdLYTable1 += Double.parseDouble(jobj.getString("MTD_LY"));
                                        mtdCYTable1 += Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));
                                        variance1 += variance2;

                                        // ROIH is optional; rows without it add nothing to the
                                        // ROIH sum.
                                        if(jobj.has("ROIH")){
                                            roihSum1 += Double.parseDouble(jobj.getString("ROIH"));
                                        }
                                    }

                                    ftmLYOverall += ftmLYTable1;
                                    ftmAOPOverall += ftmAOPTable1;
                                    ftmSOPOverall += ftmSOPTable1;
                                    ftdLYOverall += ftdLYTable1;
                                    ftdCYOverall += ftdCYTable1;
                                    mtdLYOverall += mtdLYTable1;
                                    mtdCYOverall += mtdCYTable1;
                                    variance += variance1;
                                    roih += roihSum1;
                                }

                                if (table2 != null && table2.length() > 0) {
                                    // All table_2 rows are listed through parseClientData; the check
                                    // below only decides which of them count toward the totals.
                                    arrClientData.addAll(parseClientData(table2, true));

                                    double ftmLYTable2 = 0;
                                    double ftmAOPTable2 = 0;
                                    double ftmSOPTable2 = 0;
                                    double ftdLYTable2 = 0;
                                    double ftdCYTable2 = 0;
                                    double mtdLYTable2 = 0;
                                    double mtdCYTable2 = 0;
                                    double variance2 = 0;
                                    double roihSum = 0;

                                    for (int i = 0; i < table2.length(); i++) {
                                        JSONObject jobj = table2.getJSONObject(i);

                                        // Empty text or the string null counts as 0 for this check
                                        // only; the sums below parse the raw strings again.
                                        double aop = (!TextUtils.isEmpty(jobj.getString("FTM_AOP")) && !jobj.getString("FTM_AOP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(jobj.getString("FTM_AOP"))
                                                                : 0);
                                        double sop = (!TextUtils.isEmpty(jobj.getString("FTM_SOP")) && !jobj.getString("FTM_SOP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(jobj.getString("FTM_SOP"))
                                                                : 0);
                                        double cyach = (!TextUtils.isEmpty(jobj.getString("MTD_CYACH_CORP")) && !jobj.getString("MTD_CYACH_CORP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(jobj.getString("MTD_CYACH_CORP"))
                                                                : 0);

                                        // Rows without any AOP, SOP or achievement are left out of the totals
                                        if(aop > 0 || sop > 0 || cyach > 0) {
                                            double vari = Double.parseDouble(jobj.getString("FTM_AOP")) - Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));

                                            ftmLYTable2 += Double.parseDouble(jobj.getString("FTM_LY"));
                                            ftmAOPTable2 += Double.parseDouble(jobj.getString("FTM_AOP"));
                                            ftmSOPTable2 += Double.parseDouble(jobj.getString("FTM_SOP"));
                                            ftdLYTable2 += Double.parseDouble(jobj.getString("FTD_LY"));
                                            ftdCYTable2 += Double.parseDouble(jobj.getString("FTD_CY"));
                                            mtdLYTable2 += Double.parseDouble(jobj.getString("MTD_LY"));
                                            mtdCYTable2 += Double.parseDouble(jobj.getString("MTD_CYACH_CORP"));
                                            variance2 += vari;

                                            if(jobj.has("ROIH")){
                                                roihSum += Double.parseDouble(jobj.getString("ROIH"));
                                            }
                                        }
                                    }
                                    ftmLYOverall += ftmLYTable2;
                                    ftmAOPOverall += ftmAOPTable2;
                                    ftmSOPOverall += ftmSOPTable2;
                                    ftdLYOverall += ftdLYTable2;
                                    ftdCYOverall += ftdCYTable2;
                                    mtdLYOverall += mtdLYTable2;
                                    mtdCYOverall += mtdCYTable2;
                                    variance += variance2;
                                    roih += roihSum;
                                }

                                // The total row is added only when at least one table had rows,
                                // and it always comes last, after both tables.
                                if((table1 != null && table1.length() > 0) || (table2 != null && table2.length() > 0)) {
                                    Log.e("mtdLY", mtdLYOverall+" - "+mtdCYOverall);
                                    // Growth comes from calculateGrowth as an int and is widened
                                    // to double, so a result of 12 is passed on as the text 12.0
                                    // before formatting; unlike the other total columns it is not
                                    // a sum.
                                    int mtdGrowthRate = AppConstants.calculateGrowth(mtdCYOverall, mtdLYOverall);
                                    double mtdGr = 0.0 + (double) mtdGrowthRate;

                                    Log.e("mtdGr", ""+mtdGr);
                                    // The total row is formatted with convertValuesWithoutDec,
                                    // where detail rows use convertValuesUptoOne, and it carries
                                    // an empty client code.
                                    arrClientData.add(new ClientData(0, "", AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec(ftmLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftmAOPOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftmSOPOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftdLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftdCYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdCYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdGr + ""),
                                            AppConstants.convertValuesWithoutDec(variance + ""),
                                            "",
                                            AppConstants.convertValuesWithoutDec(roih + ""), false));
                                }
                            }
                        } else {
                            // On a non-success status the server's message is shown and the empty
                            // list is still passed on below.
                            Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Reached for both success and non-success status, but not when the HTTP
                        // response itself was unsuccessful, since this sits inside that check.
                        setClientDataAdapterForTL(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the backing list is emptied here; no adapter method is called, so the rows
                // on screen are not refreshed by this callback.
                arrClientData = new ArrayList<>();
                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*
     * Builds and expands two drill-down lists on a dashboard screen: one of categories and one of
     * per-executive sales figures, with each list held in a RecyclerView. Server JSON rows become
     * ClientData rows, and the caller's level-0 rows come from parseClientData, which can also add a
     * summed sub-total row. Tapping a level-0 row fetches level-1 rows for it, and tapping a level-1
     * row that has a client code fetches level-2 rows. Fetched children are stored in the parent's
     * models list, sorted, and spliced into arrClientData right after the parent, and the shared
     * adapter is then notified of the change.
     */
    /**
     * Uses the NavigationDrawer base for the progress dialog helpers and acts as the click listener
     * for the category adapter, so category taps arrive in onCatClickListener.
     */

    /**
     * Turns a JSON array of executive rows into level-0 ClientData rows, with the formatted
     * figures passed through convertValuesWithoutDec. When isTable2 is false every row is kept and
     * a sub-total row is added after the last one. When it is true, rows with no positive AOP, SOP
     * or MTD are dropped and no sub-total is added. An empty array returns an empty list.
     */
    private ArrayList<ClientData> parseClientData(JSONArray jaTable, boolean isTable2) {
        ArrayList<ClientData> arrayList = new ArrayList<>();
        // Running totals over every row in the array. They feed only the sub-total row, which is
        // why they live outside the loop.
        double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftDLY = 0, ftDCY = 0, mtdLY = 0, mtdCYACH = 0, growth = 0;
        double dGap = 0;
        double totalRoih = 0;
        try {
            for (int i = 0; i < jaTable.length(); i++) {
                JSONObject jo = jaTable.getJSONObject(i);
                // These three values are parsed only when the field is non-empty and not the text
                // "null", and they stay 0 otherwise. They are used only for the table-2
                // keep-or-drop test.
                double aop = 0, sop = 0, mtd_cy = 0;
                if (!TextUtils.isEmpty(jo.getString("FTM_AOP")) && !jo.getString("FTM_AOP").equalsIgnoreCase("null"))
                    aop = Double.parseDouble(jo.getString("FTM_AOP"));
                if (!TextUtils.isEmpty(jo.getString("FTM_SOP")) && !jo.getString("FTM_SOP").equalsIgnoreCase("null"))
                    sop = Double.parseDouble(jo.getString("FTM_SOP"));
                if (!TextUtils.isEmpty(jo.getString("MTD_CYACH_CORP")) && !jo.getString("MTD_CYACH_CORP").equalsIgnoreCase("null"))
                    mtd_cy = Double.parseDouble(jo.getString("MTD_CYACH_CORP"));

                // Growth text rules: an empty or "null" value becomes "0", a literal "-" stays
                // "-", and any other value is taken as-is. For example, "12.5" gives "12.5", and
                // "null" gives "0".
                String mtdGr = "-";
                String roih = "0";
                if (!TextUtils.isEmpty(jo.getString("CORP_MTD_GR_CORP")) && !jo.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                    if (!jo.getString("CORP_MTD_GR_CORP").equals("-"))
                        mtdGr = jo.getString("CORP_MTD_GR_CORP");
                } else {
                    mtdGr = "0";
                }
                // ROIH is optional per row, and rows without it show "0".
                if (jo.has("ROIH")) {
                    roih = AppConstants.convertValuesWithoutDec(jo.getString("ROIH"));
                }
                // The gap is the monthly AOP target minus the month-to-date achievement. For
                // example, FTM_AOP "500" and MTD_CYACH_CORP "320" give 180.0, which is formatted
                // through convertValues and then convertValuesWithoutDec.
                double gap = Double.parseDouble(jo.getString("FTM_AOP")) - Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                // Totals are summed before the table-2 filter below, so rows that get filtered out
                // still count toward them.
                ftmLY += Double.parseDouble(jo.getString("FTM_LY"));
                ftmAOP += Double.parseDouble(jo.getString("FTM_AOP"));
                ftmSOP += Double.parseDouble(jo.getString("FTM_SOP"));
                ftDLY += Double.parseDouble(jo.getString("FTD_LY"));
                ftDCY += Double.parseDouble(jo.getString("FTD_CY"));
                mtdLY += Double.parseDouble(jo.getString("MTD_LY"));
                mtdCYACH += Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                dGap += gap;
                if (jo.has("ROIH")) {
                    totalRoih += Double.parseDouble(jo.getString("ROIH"));
                }
                // A table-2 row is kept if any one of AOP, SOP or MTD is positive. For example,
                // AOP 0, SOP 0 and MTD 12 is kept, while all three at 0 is dropped. Kept rows are
                // marked with true, which getClientDataForTL later reads as isTable2.
                if (isTable2) {
                    if (isTable2 && (aop > 0 || sop > 0 || mtd_cy > 0)) {
                        arrayList.add(new ClientData(0,
                                jo.getString("EXE_EMP_ID"),
                                jo.getString("EXE_NAME"),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")),
                                AppConstants.convertValuesWithoutDec(mtdGr),
                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(gap + "")),
                                jo.getString("UNIT_CODE"),
                                roih,
                                true));
                    }
                } else {
                    // A non-table-2 row is always added and marked with false.
                    arrayList.add(new ClientData(0,
                            jo.getString("EXE_EMP_ID"),
                            jo.getString("EXE_NAME"),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")),
                            AppConstants.convertValuesWithoutDec(mtdGr),
                            AppConstants.convertValuesWithoutDec(AppConstants.convertValues(gap + "")),
                            jo.getString("UNIT_CODE"),
                            roih,
                            false));
                    // Only the non-table2 list gets a sub total row after its last entry
                    if (i == jaTable.length() - 1) {
                        // The growth starts at 0 and is set once, from the summed MTD achievement
                        // and the summed MTD last-year figures, at the last index. It is not an
                        // average of the per-row growth values.
                        growth += AppConstants.calculateGrowth(mtdCYACH, mtdLY);
                        Log.e("mtdGr", "" + growth);
                        // The sub-total row has an empty employee id and unit code, uses
                        // AppConstants.SUB_TOTAL as its name, and is level 0.
                        arrayList.add(new ClientData(0, "", AppConstants.SUB_TOTAL,
                                AppConstants.convertValuesWithoutDec("" + ftmLY),
                                AppConstants.convertValuesWithoutDec("" + ftmAOP),
                                AppConstants.convertValuesWithoutDec("" + ftmSOP),
                                AppConstants.convertValuesWithoutDec("" + ftDLY),
                                AppConstants.convertValuesWithoutDec("" + ftDCY),
                                AppConstants.convertValuesWithoutDec("" + mtdLY),
                                AppConstants.convertValuesWithoutDec("" + mtdCYACH),
                                AppConstants.convertValuesWithoutDec("" + growth),
                                AppConstants.convertValuesWithoutDec("" + dGap), "", AppConstants.convertValuesWithoutDec("" + totalRoih),
                                false));
                    }
                }
            }
        } catch (JSONException e) {
            // If the JSON is malformed, the rows parsed so far are still returned, and no
            // sub-total is added unless the last row was reached.
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Fetches the children of a level-0 row at pos and turns each response row into a level-1
     * ClientData in that parent's models list. It then sorts the children and has
     * setClientDataAdapterForTL splice them into the flat list.
     */
    private void getClientDataForTL(final int pos, ClientData clientData) {
        // Only one request is allowed at a time, and a tap during a pending call does nothing.
        if (!isClientDataCalled) {
            isClientDataCalled = true;
            showProgressDialog();
            String teamName = "";
            // Rows flagged isTable2 request with the team name "GOVT", and all other rows send an
            // empty team name.
            if (clientData.isTable2) {
                teamName = "GOVT";
            }
            RestClient.get().getClientData(clientData.empId, teamName, "").enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Clears the flag and dialog before any parsing, so a parse exception
                        // cannot leave later taps blocked.
                        isClientDataCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDataForTL", response.body().toString());
                            JSONObject joResponse = new JSONObject(response.body().toString());
                            // A response the server marks as not successful shows the server's
                            // message instead of changing the list.
                            if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jaData = joResponse.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array leaves the list and adapter untouched.
                                if (jaData.length() > 0) {
                                    for (int i = 0; i < jaData.length(); i++) {
                                        JSONObject jsonObject = jaData.getJSONObject(i);
                                        String mtdGr = "-";
                                        String roih = "0";
                                        if (!TextUtils.isEmpty(jsonObject.getString("CORP_MTD_GR_CORP")) && !jsonObject.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                            if (!jsonObject.getString("CORP_MTD_GR_CORP").equals("-"))
                                                mtdGr = jsonObject.getString("CORP_MTD_GR_CORP");
                                        } else {
                                            mtdGr = "0";
                                        }
                                        double gap = Double.parseDouble(jsonObject.getString("FTM_AOP")) - Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                        if (jsonObject.has("ROIH")) {
                                            roih = AppConstants.convertValuesUptoOne(jsonObject.getString("ROIH"));
                                        }
                                        // Children go into the parent's models rather than
                                        // straight into arrClientData, and the adapter method
                                        // copies them in after the parent. Each level-1 row
                                        // carries the response's CLIENT_CODE along with the
                                        // parent's clientCode, and its values use
                                        // convertValuesUptoOne.
                                        arrClientData.get(pos).models.add(new ClientData(1, clientData.empId,
                                                jsonObject.getString("TITLE"),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(mtdGr),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(gap + "")),
                                                jsonObject.getString("CLIENT_CODE"),
                                                clientData.clientCode,
                                                roih, false));
                                    }

                                    // Wrapped in reverseOrder, so rows sort by FTM_AOP plus
                                    // FTM_SOP, highest first. For example, rows with sums 900, 300
                                    // and 600 end up as 900, 600, 300. Any comparison that
                                    // involves a row titled TOTAL returns 1 before the reversal.
                                    Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                        @Override
                                        public int compare(ClientData e1, ClientData e2) {
                                            if (e1.title.equalsIgnoreCase(AppConstants.TOTAL) || e2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            } else
                                                return Double.compare(Double.parseDouble(e1.ftmAOP) + Double.parseDouble(e1.ftmSOP), Double.parseDouble(e2.ftmAOP) + Double.parseDouble(e2.ftmSOP));
                                        }
                                    }));
                                    // Passes the parent's position, so the children are inserted
                                    // directly beneath it.
                                    setClientDataAdapterForTL(pos);
                                }
                            } else {
                                // Non-success status: shows the server's message text and leaves
                                // the list unchanged.
                                Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Resets the in-flight flag so the user can tap again after a network failure.
                    isClientDataCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches detail rows for a level-1 row and adds them as level-2 children under pos. The flow
     * matches getClientDataForTL, except that the child rows have an empty employee id and client
     * code.
     */
    private void getClientDetailForTL(final int pos, ClientData clientData) {
        // The user level is sent as the role, so the result depends on who is logged in.
        String role = loginInfo.getUSER_LEVEL();
        showProgressDialog();
        // Sends the row's employee id, unit code and client code. The click handler only reaches
        // this method when the client code is non-empty.
        RestClient.get().getClientDetails(clientData.empId, clientData.unitCode, role, clientData.clientCode)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getClientDetailForTL", response.body().toString());
                                JSONObject joResponse = new JSONObject(response.body().toString());
                                if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jaData = joResponse.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jaData.length() > 0) {
                                        for (int i = 0; i < jaData.length(); i++) {
                                            JSONObject jsonObject = jaData.getJSONObject(i);
                                            String growth = "-";
                                            String roih = "0";
                                            if (!TextUtils.isEmpty(jsonObject.getString("CORP_MTD_GR_CORP")) && !jsonObject.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                                if (!jsonObject.getString("CORP_MTD_GR_CORP").equals("-"))
                                                    growth = jsonObject.getString("CORP_MTD_GR_CORP");
                                            } else {
                                                growth = "0";
                                            }
                                            double gap = Double.parseDouble(jsonObject.getString("FTM_AOP")) - Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                            if (jsonObject.has("ROIH")) {
                                                roih = AppConstants.convertValuesUptoOne(jsonObject.getString("ROIH"));
                                            }
                                            // Level-2 rows have no click action in the adapter
                                            // listener, so the drill-down stops here.
                                            arrClientData.get(pos).models.add(new ClientData(2, "",
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_SOP")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_CY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_CYACH_CORP")),
                                                    AppConstants.convertValuesUptoOne(growth),
                                                    AppConstants.convertValuesUptoOne(AppConstants.convertValues(gap + "")),
                                                    "", roih,
                                                    false));
                                        }
                                        // Same ordering as the level-1 sort: descending by FTM_AOP
                                        // plus FTM_SOP.
                                        Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                            @Override
                                            public int compare(ClientData e1, ClientData e2) {
                                                if (e1.title.equalsIgnoreCase(AppConstants.TOTAL) || e2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                    return 1;
                                                } else
                                                    return Double.compare(Double.parseDouble(e1.ftmAOP) + Double.parseDouble(e1.ftmSOP), Double.parseDouble(e2.ftmAOP) + Double.parseDouble(e2.ftmSOP));
                                            }
                                        }));
                                        setClientDataAdapterForTL(pos);
                                    }
                                } else {
                                    Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getTeamData : ", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The first call builds the adapter over the whole list. Each later call expands the row at
     * index by inserting its models right after it, and then marks that row OPENED.
     */
    private void setClientDataAdapterForTL(int index) {
        if (arrClientData.size() > 0) {
            // Creating the adapter registers the tap routing, and the adapter then shares the
            // arrClientData list instance.
            if (clientDataAdapter == null) {
                clientDataAdapter = new ClientDataAdapter(this, new ClientDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, ClientData clientData) {
                        // Routes taps by level: level 0 loads level-1 children, level 1 loads
                        // details only if a client code is present, and other levels are ignored.
                        if (clientData.level == 0) {
                            getClientDataForTL(pos, clientData);
                        } else if (clientData.level == 1) {
                            if (!TextUtils.isEmpty(clientData.clientCode))
                                getClientDetailForTL(pos, clientData);
                            else
                                Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                rvClientData.setAdapter(clientDataAdapter);
                clientDataAdapter.setData(arrClientData);
                rvClientData.setNestedScrollingEnabled(false);
            } else {
                // For example, with index 2 and a parent holding 3 models, the children land at
                // positions 3 to 5, and rows that were at position 3 or later move down by 3.
                ClientData parent = arrClientData.get(index);
                arrClientData.addAll(index + 1, parent.models);
                clientDataAdapter.notifyItemRangeInserted(index + 1, parent.models.size());
                clientDataAdapter.notifyItemRangeChanged(index + parent.models.size(), arrClientData.size() - (index + parent.models.size()));
                clientDataAdapter.notifyItemRangeChanged(index, arrClientData.size() - index);
                // The state is set after the insert, so the adapter's rebind sees the new rows
                // before the row is flagged as open.
                parent.state = States.OPENED;
            }
        }
    }

    /**
     * Mirrors setClientDataAdapterForTL for categories: the first call binds the adapter, and
     * later calls splice the row's models in after it and mark it OPENED.
     */
    private void setBetaCategoryDataAdapter(int index) {
        if (arrBetaCategoryData.size() > 0) {
            if (betaCategoryDataAdapter == null) {
                betaCategoryDataAdapter = new BetaCategoryDataAdapter(this, this);
                rvBetaCategoryData.setAdapter(betaCategoryDataAdapter);
                betaCategoryDataAdapter.setData(arrBetaCategoryData);
                rvBetaCategoryData.setNestedScrollingEnabled(false);
            } else {
                // Once the adapter exists, index 0 is never expanded, so the first category row
                // stays collapsed here.
                if (index != 0) {
                    CategoryData parent = arrBetaCategoryData.get(index);
                    arrBetaCategoryData.addAll(index + 1, parent.models);
                    betaCategoryDataAdapter.notifyItemRangeInserted(index + 1, parent.models.size());
                    betaCategoryDataAdapter.notifyItemRangeChanged(index + parent.models.size(), arrBetaCategoryData.size() - (index + parent.models.size()));
                    betaCategoryDataAdapter.notifyItemRangeChanged(index, arrBetaCategoryData.size() - index);
                    parent.state = States.OPENED;
                }
            }
        }
    }


    @Override
    public void onCatClickListener(int pos, CategoryData categoryData) {
        // Only level-3 category rows act on a tap, by passing their position and data to
        // getBetaCategoryClientData, and taps on other levels are ignored.
        if (categoryData.level == 3) {
            getBetaCategoryClientData(pos, categoryData);
        }
    }
    /*
     * Fetches sales figures for the logged-in user and turns each JSON reply into row trees shown in
     * two RecyclerViews: a team list and a season team list. getTeamData and getSeasonTeamData each
     * rebuild their own list as executive rows, each holding segment rows, each holding category rows,
     * plus one totals row at the end, then hand it to the matching adapter setter.
     * getBetaCategoryClientData works on a CategoryData passed in, appending client rows to its
     * children and then refreshing the adapter at that position. All three read the user id from
     * loginInfo, so it must be set before any request is sent.
     */
    /**
     * Extends NavigationDrawer for the shared screen frame and the progress dialog helpers, and
     * listens for category clicks from BetaCategoryDataAdapter.
     */

    /**
     * Loads client rows for one category and nests them under it; pos is only forwarded to
     * setBetaCategoryDataAdapter so that position is redrawn.
     */
    private void getBetaCategoryClientData(final int pos, final CategoryData model) {
        showProgressDialog();
        // The category's segment, title and assignment fields are sent as the query, so a model
        // missing any of them yields whatever the server returns for that combination.
        RestClient.get().getBetaCategoryClientData(loginInfo.getUSER_ID(), model.segment, model.title, model.assignment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is dismissed before parsing, so a parse failure still leaves the
                    // screen usable.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.e("getBetaCategoryClien", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // Only a status equal to the success constant is read as data; any other
                        // status shows the server's message text instead.
                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array leaves model.models unchanged and skips the
                            // refresh.
                            if (jArr.length() > 0) {
                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Growth falls back to "0" when the field is empty or holds
                                    // the literal text "null", as JSON nulls come back from
                                    // getString in that form.
                                    if (!TextUtils.isEmpty(jData.getString("CORP_MTD_GR_CORP")) && !jData.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        growth = jData.getString("CORP_MTD_GR_CORP");
                                    }
                                    // Rows are appended, not replaced, so a second load of the
                                    // same category adds the clients again. Level 4 marks a client
                                    // row; its label puts title and code on two lines, e.g.
                                    // "Alpha" and "C01" become "Alpha\nC01".
                                    model.models.add(new CategoryData(4, jData.getString("TITLE") + "\n" + jData.getString("CLIENT_CODE"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));
                                }
                                setBetaCategoryDataAdapter(pos);
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any parse error lands here, leaving the rows added so far in place but
                    // skipping the refresh.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed call only clears the dialog and shows a toast; the category's rows stay
                // as they were.
                dismissProgressDialog();
                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the client call, this request shows no progress dialog.
     */
    private void getTeamData() {
        RestClient.get().getTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // An unsuccessful HTTP reply is ignored silently: no toast, and the list and
                    // adapter keep their previous state.
                    if (response.isSuccessful()) {

                        Log.e("getTeamData", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // The list is reset before the status check, so a non-success reply ends
                        // with an empty list and the setter below leaves the view untouched.
                        arrTeamData = new ArrayList<>();

                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jArr.length() > 0) {

                                // Running sums over all executives, used only for the totals row.
                                double FTM_LY = 0, FTM_AOP = 0, FTM_SOP = 0, FTD_LY = 0, FTD_CY = 0, MTD_LY = 0, MTD_CY = 0, MTD_PROJ = 0;
                                double GROWTH = 0, TOTAL_GROWTH = 0;

                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Same empty-or-"null" fallback as the client rows; segment
                                    // and category rows below take this field raw with no
                                    // fallback.
                                    if (!TextUtils.isEmpty(jData.getString("CORP_MTD_GR_CORP")) && !jData.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        growth = jData.getString("CORP_MTD_GR_CORP");
                                    }
                                    // Level 1 marks an executive row; the segment rows are
                                    // attached to it further down.
                                    arrTeamData.add(new TeamData(1, jData.getString("EXE_NAME"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));

                                    // A value that does not parse as a number, such as the text
                                    // "null", throws here and aborts the whole list, so the
                                    // adapter is never set for this reply.
                                    FTM_LY += Double.parseDouble(jData.getString("FTM_LY"));
                                    FTM_AOP += Double.parseDouble(jData.getString("FTM_AOP"));
                                    FTM_SOP += Double.parseDouble(jData.getString("FTM_SOP"));
                                    FTD_LY += Double.parseDouble(jData.getString("FTD_LY"));
                                    FTD_CY += Double.parseDouble(jData.getString("FTD_CY"));
                                    MTD_LY += Double.parseDouble(jData.getString("MTD_LY"));
                                    MTD_CY += Double.parseDouble(jData.getString("MTD_CY"));
                                    MTD_PROJ += Double.parseDouble(jData.getString("MTD_PROJ"));
                                    // Append a totals row after the last executive
                                    if (j == (jArr.length() - 1)) {
                                        // Growth for the totals row is worked out from the summed
                                        // MTD figures rather than by adding each executive's
                                        // growth; for example MTD_CY 60 and 40 with MTD_LY 50 and
                                        // 50 are passed on as 100 and 100.
                                        GROWTH = AppConstants.calculateGrowth(MTD_CY, MTD_LY);
                                        // This block runs once per response, so TOTAL_GROWTH ends
                                        // equal to GROWTH.
                                        TOTAL_GROWTH += GROWTH;
                                        // Every summed double is turned into text and formatted
                                        // through convertValues before it becomes a row cell.
                                        arrTeamData.add(new TeamData(1, AppConstants.TOTAL, AppConstants.convertValues(FTM_LY + ""), AppConstants.convertValues(FTM_AOP + ""), AppConstants.convertValues(FTM_SOP + ""), AppConstants.convertValues(FTD_LY + ""), AppConstants.convertValues(FTD_CY + ""), AppConstants.convertValues(MTD_LY + ""), AppConstants.convertValues(MTD_CY + ""), AppConstants.convertValues(TOTAL_GROWTH + ""), AppConstants.convertValues(MTD_PROJ + "")));
                                    }

                                    // For the last executive the totals row is already appended,
                                    // yet get(j) still reaches that executive because the totals
                                    // row sits at index jArr.length().
                                    JSONArray jSegArr = jData.getJSONArray("EXECUTIVE_WISE_SEGMENT");
                                    if (jSegArr.length() > 0) {
                                        for (int n = 0; n < jSegArr.length(); n++) {
                                            JSONObject jSegData = jSegArr.getJSONObject(n);
                                            // Level 2 marks a segment row, nested in the executive
                                            // at index j.
                                            arrTeamData.get(j).models.add(new TeamData(2, jSegData.getString("SEGMENT"), jSegData.getString("FTM_LY"), jSegData.getString("FTM_AOP"), jSegData.getString("FTM_SOP"), jSegData.getString("FTD_LY"), jSegData.getString("FTD_CY"), jSegData.getString("MTD_LY"), jSegData.getString("MTD_CY"), jSegData.getString("CORP_MTD_GR_CORP"), jSegData.getString("MTD_PROJ")));

                                            JSONArray jCatArr = jSegData.getJSONArray("EXECUTIVE_WISE_CATEGORY");
                                            if (jCatArr.length() > 0) {
                                                for (int m = 0; m < jCatArr.length(); m++) {
                                                    JSONObject jCatData = jCatArr.getJSONObject(m);
                                                    // Level 3 marks a category row; get(n) reaches the
                                                    // segment just added because segments are appended
                                                    // in loop order to a list that starts empty.
                                                    arrTeamData.get(j).models.get(n).models.add(new TeamData(3, jCatData.getString("CATEGORY"), jCatData.getString("FTM_LY"), jCatData.getString("FTM_AOP"), jCatData.getString("FTM_SOP"), jCatData.getString("FTD_LY"), jCatData.getString("FTD_CY"), jCatData.getString("MTD_LY"), jCatData.getString("MTD_CY"), jCatData.getString("CORP_MTD_GR_CORP"), jCatData.getString("MTD_PROJ")));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Called on any successful HTTP reply, including a non-success status, but
                        // it only acts when the list has rows.
                        setTeamDataAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Clearing the list here has no visible effect, since the setter skips empty lists
                // and the old adapter stays attached.
                arrTeamData = new ArrayList<>();
                setTeamDataAdapter();

                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter each time instead of updating the old one; its click callback does
     * nothing.
     */
    private void setTeamDataAdapter() {
        // An empty list leaves the previous adapter, if any, on screen.
        if (arrTeamData.size() > 0) {

            TeamDataAdapter adapter = new TeamDataAdapter(this, new TeamDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, TeamData model) {
                }
            });
            rvTeamData.setAdapter(adapter);
            // The adapter is attached before it gets its data, so the list reaches the view
            // through setData.
            adapter.setData(arrTeamData);

            // Nested scrolling is turned off so the list scrolls with its parent.
            rvTeamData.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Mirrors getTeamData for the season endpoint, differing only in reading the growth field
     * MTD_GR and filling arrSeasonTeamData.
     */
    private void getSeasonTeamData() {
        RestClient.get().getSeasonTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {

                        Log.e("getSeasonTeamData", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // Reset before the status check, with the same result as in getTeamData: a
                        // non-success reply leaves the season view unchanged.
                        arrSeasonTeamData = new ArrayList<>();

                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jArr.length() > 0) {

                                double FTM_LY = 0, FTM_AOP = 0, FTM_SOP = 0, FTD_LY = 0, FTD_CY = 0, MTD_LY = 0, MTD_CY = 0, MTD_PROJ = 0;
                                double GROWTH = 0, TOTAL_GROWTH = 0;

                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Empty or "null" MTD_GR becomes "0" for the executive row
                                    // only.
                                    if (!TextUtils.isEmpty(jData.getString("MTD_GR")) && !jData.getString("MTD_GR").equalsIgnoreCase("null")) {
                                        growth = jData.getString("MTD_GR");
                                    }
                                    arrSeasonTeamData.add(new TeamData(1, jData.getString("EXE_NAME"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));

                                    FTM_LY += Double.parseDouble(jData.getString("FTM_LY"));
                                    FTM_AOP += Double.parseDouble(jData.getString("FTM_AOP"));
                                    FTM_SOP += Double.parseDouble(jData.getString("FTM_SOP"));
                                    FTD_LY += Double.parseDouble(jData.getString("FTD_LY"));
                                    FTD_CY += Double.parseDouble(jData.getString("FTD_CY"));
                                    MTD_LY += Double.parseDouble(jData.getString("MTD_LY"));
                                    MTD_CY += Double.parseDouble(jData.getString("MTD_CY"));
                                    MTD_PROJ += Double.parseDouble(jData.getString("MTD_PROJ"));
                                    // Append a totals row after the last executive
                                    if (j == (jArr.length() - 1)) {
                                        // Same rule as the team totals: growth comes from summed
                                        // MTD_CY against summed MTD_LY, not from the executives'
                                        // growth values.
                                        GROWTH = AppConstants.calculateGrowth(MTD_CY, MTD_LY);
                                        TOTAL_GROWTH += GROWTH;
                                        arrSeasonTeamData.add(new TeamData(1, AppConstants.TOTAL, AppConstants.convertValues(FTM_LY + ""), AppConstants.convertValues(FTM_AOP + ""), AppConstants.convertValues(FTM_SOP + ""), AppConstants.convertValues(FTD_LY + ""), AppConstants.convertValues(FTD_CY + ""), AppConstants.convertValues(MTD_LY + ""), AppConstants.convertValues(MTD_CY + ""), AppConstants.convertValues(TOTAL_GROWTH + ""), AppConstants.convertValues(MTD_PROJ + "")));
                                    }

                                    JSONArray jSegArr = jData.getJSONArray("EXECUTIVE_WISE_SEGMENT");
                                    if (jSegArr.length() > 0) {
                                        for (int n = 0; n < jSegArr.length(); n++) {
                                            JSONObject jSegData = jSegArr.getJSONObject(n);
                                            // Segment rows take MTD_GR unchecked, so an empty or
                                            // "null" value is passed through as is.
                                            arrSeasonTeamData.get(j).models.add(new TeamData(2, jSegData.getString("SEGMENT"), jSegData.getString("FTM_LY"), jSegData.getString("FTM_AOP"), jSegData.getString("FTM_SOP"), jSegData.getString("FTD_LY"), jSegData.getString("FTD_CY"), jSegData.getString("MTD_LY"), jSegData.getString("MTD_CY"), jSegData.getString("MTD_GR"), jSegData.getString("MTD_PROJ")));

                                            JSONArray jCatArr = jSegData.getJSONArray("EXECUTIVE_WISE_CATEGORY");
                                            if (jCatArr.length() > 0) {
                                                for (int m = 0; m < jCatArr.length(); m++) {
                                                    JSONObject jCatData = jCatArr.getJSONObject(m);
                                                    arrSeasonTeamData.get(j).models.get(n).models.add(new TeamData(3, jCatData.getString("CATEGORY"), jCatData.getString("FTM_LY"), jCatData.getString("FTM_AOP"), jCatData.getString("FTM_SOP"), jCatData.getString("FTD_LY"), jCatData.getString("FTD_CY"), jCatData.getString("MTD_LY"), jCatData.getString("MTD_CY"), jCatData.getString("MTD_GR"), jCatData.getString("MTD_PROJ")));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Runs only after a successful HTTP reply; parse errors skip it and leave
                        // the earlier season adapter in place.
                        setSeasonTeamDataAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // As with the team list, this empty list is ignored by the setter, so only the
                // toast signals the failure.
                arrSeasonTeamData = new ArrayList<>();
                setSeasonTeamDataAdapter();

                Log.e("getSeasonTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as setTeamDataAdapter but bound to the season view; a fresh adapter with a no-op click
     * callback replaces any earlier one when rows exist.
     */
    private void setSeasonTeamDataAdapter() {
        if (arrSeasonTeamData.size() > 0) {

            TeamDataAdapter adapter = new TeamDataAdapter(this, new TeamDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, TeamData model) {
                }
            });
            rvSeasonTeamData.setAdapter(adapter);
            adapter.setData(arrSeasonTeamData);

            rvSeasonTeamData.setNestedScrollingEnabled(false);
        }
    }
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
    /**
     * A navigation-drawer screen that also acts as a category click listener for
     * BetaCategoryDataAdapter. Its only shown behaviour is loading and rendering the KPI dashboard in
     * getBusiness; every view it writes to must already be bound when the network callback runs.
     */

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
    /*
     * Fetches three sets of dashboard figures for the logged-in user over Retrofit and writes them
     * into the bound TextViews: season KPIs, a previous-year season comparison, and a summed
     * current-date FTD total. Each fetch is an asynchronous enqueue. Its callback checks HTTP success
     * first, then the JSON status field, and only then maps the body with Gson and touches views. All
     * three read loginInfo, so it must be set before any of them runs. getFTDSum reads isSeasonRunning
     * inside its callback, so that flag must be settled before the response arrives. Exceptions inside
     * callbacks are caught and only printed, leaving views half-updated.
     */
    /**
     * Extends NavigationDrawer so these views live inside the drawer screen, and implements the
     * category click callback of BetaCategoryDataAdapter.
     */

    private void getSeason() {
        RestClient.get().getSeasonBL(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("getSeason", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // A 200 response is not enough: the status field must also equal
                        // status_success. A missing field throws JSONException, which the catch
                        // below swallows without hiding the season block.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            SeasonKPI pojo = new Gson().fromJson(response.body().toString(), SeasonKPI.class);
                            if (pojo.getData() != null) {

                                seasonData = pojo.getData();

                                // A null or empty PROM shows "0" instead of going through the
                                // formatter.
                                if (!TextUtils.isEmpty(pojo.getData().getPROM()))
                                    txtSeasonProm.setText(AppConstants.convertValuesWithoutDec(pojo.getData().getPROM()));
                                else
                                    txtSeasonProm.setText("0");

                                // The displayed actual is ACT plus the ROIH popup entry, e.g. ACT
                                // "1200" and ROIH "50" give 1250.0. Titles match
                                // case-insensitively, and if several entries match, the last one
                                // wins because the loop keeps overwriting.
                                double rohi = 0;

                                if (seasonData.getACT_POPUP() != null && seasonData.getACT_POPUP().size() > 0) {
                                    for (int i = 0; i < seasonData.getACT_POPUP().size(); i++) {
                                        if (seasonData.getACT_POPUP().get(i).getTITLE().equalsIgnoreCase("ROIH")) {
                                            rohi = Double.valueOf(seasonData.getACT_POPUP().get(i).getDATA());
                                        }
                                    }
                                }

                                // Double.valueOf throws NumberFormatException on non-numeric ACT,
                                // which skips every view update after this point.
                                if (!TextUtils.isEmpty(pojo.getData().getACT())) {
                                    double act = Double.valueOf(pojo.getData().getACT()) + rohi;
                                    txtSeasonAct.setText(AppConstants.convertValuesWithoutDec(act + ""));
                                } else
                                    txtSeasonAct.setText("0");

                                if (!TextUtils.isEmpty(pojo.getData().getAVG()))
                                    txtSeasonBal.setText(AppConstants.convertValuesWithoutDec(pojo.getData().getAVG()));
                                else
                                    txtSeasonBal.setText("0");

                                // Colour bands on the unrounded value: above 70 is green, 30 to 70
                                // inclusive is orange, below 30 is red. So 70 is orange and 70.1
                                // is green. The final else is reached only by NaN, because every
                                // comparison with NaN is false.
                                if (!TextUtils.isEmpty(pojo.getData().getPROJ())) {

                                    double prj_value = Double.parseDouble(pojo.getData().getPROJ());

                                    if (prj_value > 70)
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                    else if (prj_value <= 70 && prj_value >= 30) {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.orange));
                                    } else if (prj_value < 30) {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                    } else {
                                        txtSeasonAchTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));
                                    }

                                    // The text is the rounded form, so colour and label can
                                    // disagree near a boundary.
                                    txtSeasonAch.setText(AppConstants.roundDecimalToInt(pojo.getData().getPROJ()) + " %");
                                } else txtSeasonAch.setText(0 + " %");

                                if (!TextUtils.isEmpty(pojo.getData().getGR())) {

                                    double gr_value = Double.parseDouble(pojo.getData().getGR());

                                    // Only growth strictly above 1 is green; exactly 1, zero and
                                    // negatives are all red.
                                    if (gr_value > 1)
                                        txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.green));
                                    else
                                        txtSeasonGrTitle.setBackgroundColor(ContextCompat.getColor(HomeBLCorpActivity.this, R.color.red));

                                    txtSeasonGr.setText(AppConstants.roundDecimalToInt(pojo.getData().getGR()) + " %");
                                } else
                                    txtSeasonGr.setText(0 + " %");

                                // Shown only after every view is filled. Null data, a non-success
                                // status or an HTTP error hides the block, but an exception in
                                // parsing neither shows nor hides it.
                                showSeason();

                            } else {
                                hideSeason();
                            }
                        } else {
                            hideSeason();
                        }
                    } else {
                        hideSeason();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network or conversion failure hides the season block and shows a generic
                // toast.
                hideSeason();
                Log.e("getSeason ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getFTDSum() {
        // Hidden up front so the line reappears only when this response fills it.
        txtPreviousYearSeason.setVisibility(View.GONE);
        // Unlike the other two requests, this one also sends UNIT.
        RestClient.get().getFTDSumBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSum : ", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // A non-success status toasts the server's message field, while an HTTP
                        // error falls through silently.
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumBottomLevel pojo = new Gson().fromJson(response.body().toString(), FTDSumBottomLevel.class);
                            // Only the first row is read. An empty list leaves every view
                            // untouched, and a null list throws into the catch.
                            if (pojo.getData().size() > 0) {

                                // Both the date and the achievement must be present, otherwise the
                                // line shows "-".
                                if (!TextUtils.isEmpty(pojo.getData().get(0).getCURRENT_YEAR()) && !TextUtils.isEmpty(pojo.getData().get(0).getCURRENT_ACHIEVEMENT())) {

                                    // CURRENT_YEAR is parsed as a DD_MMM_YYYY date; the weekday is
                                    // added in parentheses only when getDayNameByDate returns
                                    // something.
                                    String dayFormat = SharedObjects.getDayNameByDate(pojo.getData().get(0).getCURRENT_YEAR(), AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                    if (!TextUtils.isEmpty(dayFormat))
                                        txtCurrentYear.setText(pojo.getData().get(0).getCURRENT_YEAR() + "(" + dayFormat + ") : " + AppConstants.convertValues(pojo.getData().get(0).getCURRENT_ACHIEVEMENT()));
                                    else
                                        txtCurrentYear.setText(pojo.getData().get(0).getCURRENT_YEAR() + " : " + AppConstants.convertValues(pojo.getData().get(0).getCURRENT_ACHIEVEMENT()));

                                } else txtCurrentYear.setText("-");


                                // The previous-year line is shown only while a season runs; it
                                // needs both the value and its date.
                                if (isSeasonRunning) {
                                    if (TextUtils.isEmpty(pojo.getData().get(0).getLY_SEASON()) || TextUtils.isEmpty(pojo.getData().get(0).getLY_SEASON_DATE())) {
                                        txtPreviousYearSeason.setText("-");
                                        txtPreviousYearSeason.setVisibility(View.GONE);
                                    } else {
                                        Log.e("Season", "Data");
                                        // LY_SEASON_DATE arrives in the API format and is
                                        // converted first, because getDayNameByDate is given the
                                        // DD_MMM_YYYY pattern.
                                        String formatDate = SharedObjects.convertDateFormat(pojo.getData().get(0).getLY_SEASON_DATE(),
                                                AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                        String dayFormat = SharedObjects.getDayNameByDate(formatDate, AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY);

                                        if (!TextUtils.isEmpty(dayFormat))
                                            txtPreviousYearSeason.setText(formatDate + "(" + dayFormat + ") : " + AppConstants.convertValues(pojo.getData().get(0).getLY_SEASON()));
                                        else
                                            txtPreviousYearSeason.setText(formatDate + " : " + AppConstants.convertValues(pojo.getData().get(0).getLY_SEASON()));

                                        txtPreviousYearSeason.setVisibility(View.VISIBLE);

                                        /*Note this previous date not next working date*/
                                        String getBeforeDate = SharedObjects.getPrevDateByDate(pojo.getData().get(0).getLY_SEASON_DATE(), AppConstants.DateFormats.DATE_FORMAT_API);
                                        // The title's LY side uses the day before LY_SEASON_DATE,
                                        // in dash format with an "EEE" short weekday, while the CY
                                        // side uses the device's today.
                                        String lyDate = SharedObjects.convertDateFormat(getBeforeDate, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
                                        String day = SharedObjects.convertDateFormat(getBeforeDate, AppConstants.DateFormats.DATE_FORMAT_API, "EEE");

                                        // The title is rewritten only on this branch; otherwise it
                                        // keeps its earlier text.
                                        tvSeasonDataTitle.setText("Season Category Data-(In Lakh) (Beta)\n" + "CY - " + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY) + " (" +
                                                SharedObjects.getTodaysDate("EEE") + ") " + "LY - " + lyDate + " (" + day + ")");
                                    }
                                } else {
                                    // With no running season, the line is cleared and hidden even
                                    // if the response carries LY values.
                                    txtPreviousYearSeason.setText("-");
                                    txtPreviousYearSeason.setVisibility(View.GONE);
                                }

                            }

                        } else
                            Toast.makeText(HomeBLCorpActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums FTD_CY across every returned row and shows it against today's date.
     */
    private void getFTDSumCurrentDate() {
        RestClient.get().getFTDSumCurrentDate(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSumCurrentDate", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumCurrentDate pojo = new Gson().fromJson(response.body().toString(), FTDSumCurrentDate.class);
                            if (pojo.getData().size() > 0) {
                                // Starts at 0.0, so rows that are all empty still display a
                                // converted zero.
                                double tfd_cy = 0.0;
                                for (int i = 0; i < pojo.getData().size(); i++) {
                                    // Empty values and the literal string "null" are skipped, e.g.
                                    // rows "10.5", "null" and "4" sum to 14.5. Any other
                                    // non-numeric text throws and aborts the update.
                                    if (!TextUtils.isEmpty(pojo.getData().get(i).getFTD_CY()) && !pojo.getData().get(i).getFTD_CY().equalsIgnoreCase("null"))
                                        tfd_cy += Double.parseDouble(pojo.getData().get(i).getFTD_CY());
                                }

                                // The label date always comes from the device clock, not from the
                                // response.
                                String ftd_cy = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY) + "(" + SharedObjects.getTodaysDate("EEE") + ") : " + AppConstants.convertValues(tfd_cy + "");

                                if (!TextUtils.isEmpty(ftd_cy)) {
                                    // The current-date total is written into txtPreviousYear.
                                    txtPreviousYear.setText(ftd_cy);
                                } else txtPreviousYear.setText("-");
                            } else txtPreviousYear.setText("-");
                        } else txtPreviousYear.setText("-");
                    } else txtPreviousYear.setText("-");
                } catch (Exception e) {
                    // After an exception the view keeps whatever text it had, unlike the other
                    // failure paths, which set "-".
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure here sets "-" without a toast, unlike the other two fetches.
                Log.e("getFTDSum", "Error");
                txtPreviousYear.setText("-");
            }
        });
    }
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
    /**
     * Every tap reaches this class through the single onClick below. Much of the state it reads is not
     * declared in this class, so by Java's rules it comes from NavigationDrawer or a class above it:
     * loginInfo, seasonData, the arr lists, scrollView, llTableContainer, llVideoView, llTeamData and
     * the team title rows.
     */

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
    /*
     * Runs a quarter comparison flow on top of the navigation drawer screen.
     * getFinancialYearForBuyingPattern fetches three year labels. showQuarterCompareDialog then lets
     * the user pick a quarter and year, plus an optional second pair. showQuarterCompareDataDialog
     * opens a result dialog, and getQuarterData1 and getQuarterData2 each fill one half of it from the
     * same compareQuarter request. The result dialog and its recycler views, error labels and progress
     * bars are kept in fields so the asynchronous callbacks can reach them, and every callback checks
     * that the dialog is still showing before touching those views.
     */
    /**
     * Screen activity; the comparison dialogs below are opened only after
     * getFinancialYearForBuyingPattern has a successful answer with year data.
     */
    /**
     * Fetches the selectable years and opens the picker dialog only when at least one year was
     * read. Every other path shows a toast and opens nothing.
     */
    private void getFinancialYearForBuyingPattern() {
        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Filled only on the fully successful path, so its size alone decides at the
                    // end whether the picker opens.
                    ArrayList<String> arrFY = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("FY", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && !jsonObject.isNull(AppConstants.ResponseStatus.data)) {
                                // The three years are added in a fixed order, keys "cfy", "lfy"
                                // and then "pre_lfy", and both year spinners list them in that
                                // order. If any key is absent, getString throws and the catch
                                // below skips the dialog.
                                JSONObject objData = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                arrFY.add(objData.getString("cfy"));
                                arrFY.add(objData.getString("lfy"));
                                arrFY.add(objData.getString("pre_lfy"));
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // A success status without a data object leaves the list empty, so a toast is
                    // shown and no dialog opens.
                    if (arrFY.size() > 0) {
                        showQuarterCompareDialog(arrFY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the picker dialog. The primary quarter and year are always read. The comparison pair
     * is read only when the llQuarter section has been toggled open by btnCompare.
     */
    private void showQuarterCompareDialog(ArrayList<String> arrFY) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        // Android requires requestWindowFeature before setContentView, so this ordering must be
        // kept.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_compare_quarter);
        // Turning off cancel means the back key and outside taps do not dismiss the dialog; only
        // imgClose does.
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and relies on a plain 0.8 dim behind the centred, full-width
        // dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = .8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Spinner spnQuarter = dialogDate.findViewById(R.id.spnQuarter);
        final Spinner spnFY = dialogDate.findViewById(R.id.spnFY);
        final Spinner spnQuarterCompare = dialogDate.findViewById(R.id.spnQuarterCompare);
        final Spinner spnFYCompare = dialogDate.findViewById(R.id.spnFYCompare);
        // The label whose quarters are filtered by businessData. If the two SharedObjects calls
        // return A and B, it is "A-B", and a year item is treated as that year only when it
        // matches this string ignoring case.
        String cFY = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        arrQuarters = new ArrayList<>();
        arrQuartersCompare = new ArrayList<>();
        // These initial adapters hold the fresh empty lists. Spinner reports its initial selection
        // through onItemSelected, and the year listeners then replace these adapters with filled
        // ones.
        final ArrayAdapter<String> adapterQuarter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrQuarters);
        final ArrayAdapter<String> adapterQuarterCompare = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrQuartersCompare);
        spnQuarter.setAdapter(adapterQuarter);
        spnQuarterCompare.setAdapter(adapterQuarterCompare);
        // One adapter over arrFY serves both year spinners, so both always offer the same three
        // years in the same order.
        ArrayAdapter<String> adapterFY = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFY);
        spnFY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                arrQuarters = new ArrayList<>();
                if (!TextUtils.isEmpty(spnFY.getSelectedItem().toString())
                        && spnFY.getSelectedItem().toString().equalsIgnoreCase(cFY)) {
                    if (businessData != null && businessData.getFOR_THE_QTY_1() != null)
                        arrQuarters.add("Q1");
                    if (businessData != null && businessData.getFOR_THE_QTY_2() != null)
                        arrQuarters.add("Q2");
                    if (businessData != null && businessData.getFOR_THE_QTY_3() != null)
                        arrQuarters.add("Q3");
                    if (businessData != null && businessData.getFOR_THE_QTY_4() != null)
                        arrQuarters.add("Q4");
                } else {
                    arrQuarters.add("Q1");
                    arrQuarters.add("Q2");
                    arrQuarters.add("Q3");
                    arrQuarters.add("Q4");
                }
                // A new adapter is built because arrQuarters now points to a new list. The adapter
                // built earlier still holds the old list, so calling notifyDataSetChanged on it
                // would not show these items.
                ArrayAdapter<String> adapterQuarterList = new ArrayAdapter<>(HomeBLCorpActivity.this, R.layout.itemview_spinner_14, arrQuarters);
                spnQuarter.setAdapter(adapterQuarterList);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnFYCompare.setAdapter(adapterFY);
        spnFYCompare.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                arrQuartersCompare = new ArrayList<>();
                if (!TextUtils.isEmpty(spnFYCompare.getSelectedItem().toString())
                        && spnFYCompare.getSelectedItem().toString().equalsIgnoreCase(cFY)) {
                    if (businessData != null && businessData.getFOR_THE_QTY_1() != null)
                        arrQuartersCompare.add("Q1");
                    if (businessData != null && businessData.getFOR_THE_QTY_2() != null)
                        arrQuartersCompare.add("Q2");
                    if (businessData != null && businessData.getFOR_THE_QTY_3() != null)
                        arrQuartersCompare.add("Q3");
                    if (businessData != null && businessData.getFOR_THE_QTY_4() != null)
                        arrQuartersCompare.add("Q4");
                } else {
                    arrQuartersCompare.add("Q1");
                    arrQuartersCompare.add("Q2");
                    arrQuartersCompare.add("Q3");
                    arrQuartersCompare.add("Q4");
                }
                ArrayAdapter<String> adapterQuarterCompareList = new ArrayAdapter<>(HomeBLCorpActivity.this, R.layout.itemview_spinner_14, arrQuartersCompare);
                spnQuarterCompare.setAdapter(adapterQuarterCompareList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        MaterialButton btnCompare = dialogDate.findViewById(R.id.btnCompare);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        LinearLayout llQuarter = dialogDate.findViewById(R.id.llQuarter);
        // Starts hidden, so by default Submit asks for a single quarter and the comparison strings
        // stay empty.
        llQuarter.setVisibility(View.GONE);
        Button btnSubmit = dialogDate.findViewById(R.id.btnSubmit);
        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spnFYCompare.setSelection(0);
                spnQuarterCompare.setSelection(0);
                if (llQuarter.getVisibility() == View.VISIBLE) {
                    llQuarter.setVisibility(View.GONE);
                } else {
                    llQuarter.setVisibility(View.VISIBLE);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps for 2000 ms so one press cannot open several result dialogs;
                // the button is re-enabled whether or not the dialog opened.
                btnSubmit.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);
                // the quarter spinners may be empty when the current FY has no quarter data yet
                String quarter = spnQuarter.getSelectedItem() != null ? spnQuarter.getSelectedItem().toString() : "";
                // The year spinner's adapter is never empty here, because this dialog opens only
                // when arrFY has items.
                String fy = spnFY.getSelectedItem().toString();
                String quarterCompare = "";
                String fyCompare = "";
                // Comparison values are read only while the section is visible. When hidden, both
                // stay empty, which later hides the second result panel.
                if (llQuarter.getVisibility() == View.VISIBLE) {
                    quarterCompare = spnQuarterCompare.getSelectedItem() != null ? spnQuarterCompare.getSelectedItem().toString() : "";
                    fyCompare = spnFYCompare.getSelectedItem().toString();
                }
                // Stops a request that compares a pair with itself. For example, Q2 with the first
                // year on both sides shows the alert and returns. An empty comparison never
                // matches, so single-quarter submits pass.
                if(!TextUtils.isEmpty(quarter) && !TextUtils.isEmpty(fy)
                        && !TextUtils.isEmpty(quarterCompare) && !TextUtils.isEmpty(fyCompare)
                        && quarter.equalsIgnoreCase(quarterCompare)
                        && fy.equalsIgnoreCase(fyCompare)){
                    AppConstants.showAlertDialog("Cannot compare with the same Quarter and FY.",HomeBLCorpActivity.this);
                    return;
                }
                // The picker stays open behind the result dialog, so the user can change the
                // selection and submit again.
                showQuarterCompareDataDialog(quarter, fy, quarterCompare, fyCompare);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Creates a new result dialog and starts one fetch per filled pair. Each fetch writes only to
     * its own numbered views, so the two responses can arrive in any order.
     */
    private void showQuarterCompareDataDialog(String quarter, String fy, String quarterCompare, String fyCompare) {
        // The field is overwritten before the view lookups below, so the view fields and the
        // callbacks' isShowing checks all refer to this new dialog.
        quarterCompareDialog = new Dialog(this, R.style.CustomDialog);
        quarterCompareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quarterCompareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quarterCompareDialog.setContentView(R.layout.dialog_quarter_compare_data);
        quarterCompareDialog.setCancelable(false);
        Window window = quarterCompareDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = .8f;
        window.setAttributes(wlp);
        quarterCompareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

         // These assignments must happen before the fetches start, because the fetch methods and
         // their callbacks read these fields.
         rvQuarterCompare1 = quarterCompareDialog.findViewById(R.id.rvQuarterCompare1);
         rvQuarterCompare2 = quarterCompareDialog.findViewById(R.id.rvQuarterCompare2);
         txtErrorCompare1 = quarterCompareDialog.findViewById(R.id.txtErrorCompare1);
         txtErrorCompare2 = quarterCompareDialog.findViewById(R.id.txtErrorCompare2);
         pbQuarterCompare1 = quarterCompareDialog.findViewById(R.id.pbQuarterCompare1);
         pbQuarterCompare2 = quarterCompareDialog.findViewById(R.id.pbQuarterCompare2);
        RelativeLayout rlQuarterCompare2 = quarterCompareDialog.findViewById(R.id.rlQuarterCompare2);
        TextView txtQuarterCompare1 = quarterCompareDialog.findViewById(R.id.txtQuarterCompare1);
        TextView txtQuarterCompare2 = quarterCompareDialog.findViewById(R.id.txtQuarterCompare2);

        // With an empty primary quarter, which happens when the cFY year offers no quarters, no
        // first request is made and its header stays as laid out.
        if(!TextUtils.isEmpty(quarter) && !TextUtils.isEmpty(fy)){
            // Both fetches start before show() runs below, so the isShowing check at the top of
            // each fetch is false at this point and the progress bars keep their layout
            // visibility.
            getQuarterData1(quarter, fy);
            txtQuarterCompare1.setText(quarter+" - "+fy);
        }
        // Both comparison values must be present to show the second panel and fetch its data.
        // Otherwise the panel and its header are hidden and only the first side is requested.
        if(!TextUtils.isEmpty(quarterCompare) && !TextUtils.isEmpty(fyCompare)){
            rlQuarterCompare2.setVisibility(View.VISIBLE);
            txtQuarterCompare2.setVisibility(View.VISIBLE);
            txtQuarterCompare2.setText(quarterCompare+" - "+fyCompare);
            getQuarterData2(quarterCompare, fyCompare);
        }else {
            rlQuarterCompare2.setVisibility(View.GONE);
            txtQuarterCompare2.setVisibility(View.GONE);
        }

        ImageView imgClose = quarterCompareDialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quarterCompareDialog.dismiss();
            }
        });
        // The isShowing check only guards against showing a dialog twice. A new Dialog instance
        // has not been shown yet, so show() always runs here.
        if (!quarterCompareDialog.isShowing()) {
            quarterCompareDialog.show();
        }
    }

    /**
     * Loads the first side of the comparison into rvQuarterCompare1. The quarter is lowercased for
     * the request, so "Q3" is sent as "q3", and the year is sent unchanged.
     */
    private void getQuarterData1(String quarter, String fy) {
        if(quarterCompareDialog != null && quarterCompareDialog.isShowing()){
            pbQuarterCompare1.setVisibility(View.VISIBLE);
        }
        RestClient.get().compareQuarter(loginInfo.getUSER_ID(), quarter.toLowerCase(), fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try{
                    // Stays empty for HTTP errors, non-success status and empty data. That
                    // emptiness alone switches the panel to its error text below.
                    ArrayList<QuarterCompareData.Data> arrDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getQuarterData1", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The body is parsed twice: once as JSONObject for the status and
                            // message, and again with Gson into the typed model used by the
                            // adapter.
                            QuarterCompareData quarterCompareData = new Gson().fromJson(response.body().toString(), QuarterCompareData.class);
                            if (quarterCompareData.getData() != null && quarterCompareData.getData().size() > 0) {
                                arrDetails.addAll(quarterCompareData.getData());
                                // Views are touched only while the dialog is showing. A response
                                // that arrives after imgClose has dismissed the dialog leaves them
                                // alone.
                                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                                    QuarterCompareDataAdapter adapter = new QuarterCompareDataAdapter(arrDetails);
                                    rvQuarterCompare1.setAdapter(adapter);
                                }
                            } else {
                                // A success status with no rows shows the server message in an
                                // alert, while a non-success status shows it as a toast.
                                AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs for both success and failure responses, so the progress bar is hidden
                    // and either the list or the error label is shown. One always replaces the
                    // other.
                    if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                        pbQuarterCompare1.setVisibility(View.GONE);
                        if (arrDetails.size() > 0) {
                            rvQuarterCompare1.setVisibility(View.VISIBLE);
                            txtErrorCompare1.setVisibility(View.GONE);
                        } else {
                            rvQuarterCompare1.setVisibility(View.GONE);
                            txtErrorCompare1.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures follow the same rule as the success path: error label shown and
                // list hidden, but only if the dialog is still on screen. The toast is shown
                // regardless.
                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                    pbQuarterCompare1.setVisibility(View.GONE);
                    rvQuarterCompare1.setVisibility(View.GONE);
                    txtErrorCompare1.setVisibility(View.VISIBLE);
                }
                Log.e("getQuarterData1", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as getQuarterData1 but bound to the second set of views. It is called only when a
     * comparison pair was chosen, so the second panel is visible when it runs.
     */
    private void getQuarterData2(String quarter, String fy) {
        if(quarterCompareDialog != null && quarterCompareDialog.isShowing()){
            pbQuarterCompare2.setVisibility(View.VISIBLE);
        }
        // The user id, lowercased quarter and year are sent exactly as for the first side, so the
        // two panels can be compared row for row only as far as the server returns matching rows.
        RestClient.get().compareQuarter(loginInfo.getUSER_ID(), quarter.toLowerCase(), fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try{
                    ArrayList<QuarterCompareData.Data> arrDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getQuarterData2", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            QuarterCompareData quarterCompareData = new Gson().fromJson(response.body().toString(), QuarterCompareData.class);
                            if (quarterCompareData.getData() != null && quarterCompareData.getData().size() > 0) {
                                arrDetails.addAll(quarterCompareData.getData());
                                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                                    QuarterCompareDataAdapter adapter = new QuarterCompareDataAdapter(arrDetails);
                                    rvQuarterCompare2.setAdapter(adapter);
                                }
                            } else {
                                AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Shares the isShowing guard with getQuarterData1. If both responses arrive
                    // after dismissal, neither panel is updated.
                    if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                        pbQuarterCompare2.setVisibility(View.GONE);
                        if (arrDetails.size() > 0) {
                            rvQuarterCompare2.setVisibility(View.VISIBLE);
                            txtErrorCompare2.setVisibility(View.GONE);
                        } else {
                            rvQuarterCompare2.setVisibility(View.GONE);
                            txtErrorCompare2.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure here does not affect the first panel, because each side has its own
                // progress bar, list and error label.
                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                    pbQuarterCompare2.setVisibility(View.GONE);
                    rvQuarterCompare2.setVisibility(View.GONE);
                    txtErrorCompare2.setVisibility(View.VISIBLE);
                }
                Log.e("getQuarterData2", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*
     * Loads report data from the REST backend for the logged-in user and shows it in popups, and shows
     * or hides the quarter and season panels of the screen. Every fetch opens a progress dialog,
     * enqueues an asynchronous Retrofit call built from loginInfo's user id, level and unit, and
     * checks the response's status field before building rows. The top-level FTD fetches fill
     * arrUnitFTD with one row per executive plus a trailing total row. The client fetches then append
     * child rows into the models list of the row at a given index, so a top-level list must be loaded
     * before any client fetch. isRequestCalled lets only one client fetch run at a time.
     */
    /**
     * Activity on the NavigationDrawer base; it uses that base's showProgressDialog and
     * dismissProgressDialog around every network call.
     */
    /**
     * Asks the server for KPI rows for dataOf, sorts them by MONAT, and opens the quarter dialog.
     * dataOf is also used in that dialog's title.
     */
    private void getBusinessKPIByQuarter(String dataOf) {
        showProgressDialog();
        RestClient.get()
                .getBusinessKPIByQuarter(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),
                        loginInfo.getUNIT(), dataOf)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // Runs first so the spinner closes on every response path, including
                            // one where the parsing below throws.
                            dismissProgressDialog();
                            ArrayList<BusinessKPIByQuarter.Data> arrBusinessByQuarter = new ArrayList<>();
                            // A non-2xx response closes the spinner and shows nothing else.
                            if (response.isSuccessful()) {
                                Log.e("getBusinessKPIByQuarter", response.body().toString());
                                // The body is parsed twice: as a JSONObject to read status and
                                // message, and through Gson into the typed BusinessKPIByQuarter
                                // bean.
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    Gson gson = new Gson();
                                    BusinessKPIByQuarter bean = gson.fromJson(response.body().toString(), BusinessKPIByQuarter.class);
                                    // A missing or empty data list shows the server's message in
                                    // an alert instead of opening an empty dialog.
                                    if (bean.getData() != null && bean.getData().size() > 0) {
                                        arrBusinessByQuarter.addAll(bean.getData());
                                        // Sorts ascending by MONAT read as an integer. For
                                        // example, MONAT values "3", "1", "2" come out in the
                                        // order 1, 2, 3.
                                        Collections.sort(arrBusinessByQuarter, new Comparator<BusinessKPIByQuarter.Data>() {
                                            @Override
                                            public int compare(BusinessKPIByQuarter.Data o1, BusinessKPIByQuarter.Data o2) {
                                                // Integer.parseInt throws on a non-numeric MONAT.
                                                // The catch below then swallows the exception, and
                                                // no dialog opens.
                                                return Integer.parseInt(o1.getMONAT()) - Integer.parseInt(o2.getMONAT());
                                            }
                                        });
                                        showBusinessKPIByQuarterDialog(arrBusinessByQuarter, dataOf);
                                    } else {
                                        AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                                    }
                                } else
                                    AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } catch (Exception e) {
                            // Every parse or JSON error ends here. It is only printed, and the
                            // user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A transport failure or a conversion failure closes the spinner and shows
                        // a generic toast.
                        dismissProgressDialog();
                        Log.e("getBusinessKPIByQuarter", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a centered, full-width dialog that lists the sorted quarter rows. Tapping a row's
     * promise or actual cell opens a further dialog for that row's bean.
     */
    private void showBusinessKPIByQuarterDialog(ArrayList<BusinessKPIByQuarter.Data> arrBusinessByQuarter, String dataOf) {
        final Dialog dialogDate = new Dialog(HomeBLCorpActivity.this, R.style.CustomDialog);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi_quarter);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing only the blur flag with &= ~ keeps every other window flag as it was; the 0.80
        // dim then darkens the screen behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // Width fills the screen and height wraps the list. This runs after setContentView, so the
        // layout values apply to the window that was actually inflated.
        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessQuarter = dialogDate.findViewById(R.id.rvBusinessQuarter);
        BusinessKPIQuarterAdapter adapter = new BusinessKPIQuarterAdapter(arrBusinessByQuarter);
        rvBusinessQuarter.setAdapter(adapter);
        adapter.setOnItemClickListener(new BusinessKPIQuarterAdapter.OnItemClickListener() {
            @Override
            public void onPromClickListener(int position, BusinessKPIByQuarter.Data beanBusinessKpiByQuarter) {
                // The promise cell passes the promise string as title, an empty second argument,
                // true, and the tapped row's bean.
                showBusinessKPIDialog(getString(R.string.promise), "", true, beanBusinessKpiByQuarter);
            }

            @Override
            public void onActClickListener(int position, BusinessKPIByQuarter.Data beanBusinessKpiByQuarter) {
                // The actual cell passes an empty string, true, and the tapped row's bean.
                showBusinessKPIAchDialog("", true, beanBusinessKpiByQuarter);
            }
        });
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        // The title resource is a format string; dataOf fills its placeholder.
        txtTitle.setText(getString(R.string.for_the_quarter_in_lakh, dataOf));
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        // Calls show only if the dialog is not already showing.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * The panel 1 and panel 2 pairs also flip their chevron icons. The panel 3, panel 4 and season
     * pairs only change visibility.
     */
    private void showForQuarter1() {
        llForQuarter1.setVisibility(View.VISIBLE);
        llForQuarterDivider.setVisibility(View.VISIBLE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    /**
     * GONE, not INVISIBLE, so the hidden panel and its divider take no layout space.
     */
    private void hideForQuarter1() {
        llForQuarter1.setVisibility(View.GONE);
        llForQuarterDivider.setVisibility(View.GONE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    /**
     * Panel 2's chevron is imgDropDownSeason, not imgDropDown.
     */
    private void hideForQuarter2() {
        llForQuarter2.setVisibility(View.GONE);
        llForQuarter2Divider.setVisibility(View.GONE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    private void showForQuarter2() {
        llForQuarter2.setVisibility(View.VISIBLE);
        llForQuarter2Divider.setVisibility(View.VISIBLE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    /**
     * Hides panel 3 and its divider without touching any icon.
     */
    private void hideForQuarter3() {
        llForQuarter3.setVisibility(View.GONE);
        llForQuarter3Divider.setVisibility(View.GONE);
    }

    private void showForQuarter3() {
        llForQuarter3.setVisibility(View.VISIBLE);
        llForQuarter3Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter4() {
        llForQuarter4.setVisibility(View.GONE);
        llForQuarter4Divider.setVisibility(View.GONE);
    }

    private void showForQuarter4() {
        llForQuarter4.setVisibility(View.VISIBLE);
        llForQuarter4Divider.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the season panel and its divider together, so no stray divider is left behind.
     */
    private void hideSeason() {
        llSeason.setVisibility(View.GONE);
        llSeasonDivider.setVisibility(View.GONE);
    }

    private void showSeason() {
        llSeason.setVisibility(View.VISIBLE);
        llSeasonDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches one row per executive, builds arrUnitFTD with a total row at the end, and opens the
     * FTD dialog in its non-season mode.
     */
    private void getUnitFTDPopup() {
        unitFTDDataPopupAdapter = null;
        showProgressDialog();
        RestClient.get()
                .getUnitFTDPopupBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getUnitFTDPopup", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // The list is replaced as soon as the HTTP call succeeds, before
                                // the status check. A failure status therefore leaves arrUnitFTD
                                // empty.
                                arrUnitFTD = new ArrayList<>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        // Sums NET_AMOUNT over all rows. Empty strings and the
                                        // literal "null" are skipped. For example, "100.5", "",
                                        // "null" and "20" give a total of 120.5.
                                        double totalAmount = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if (!TextUtils.isEmpty(object.getString("NET_AMOUNT")) && !object.getString("NET_AMOUNT").equalsIgnoreCase("null"))
                                                totalAmount = totalAmount + Double.parseDouble(object.getString("NET_AMOUNT"));
                                            // EMP_ID is optional and becomes "" when absent. The
                                            // client fetches later send this value as the row's
                                            // EMP_ID.
                                            String empId = object.has("EMP_ID") ? object.getString("EMP_ID") : "";
                                            // Each executive row is added with its raw NET_AMOUNT
                                            // string, even when that value was left out of the
                                            // sum. Executive rows pass 1 as the last argument; the
                                            // total row passes 0.
                                            arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,empId, object.getString("EXE_NAME"), "", object.getString("NET_AMOUNT"), R.color.level0, 1));
                                            // The total row is added right after the last
                                            // executive, so it is always the final element. It
                                            // exists only when the array is non-empty: three
                                            // executives give four rows, with the total at index
                                            // 3.
                                            if (i == jsonArray.length() - 1) {
                                                // The summed double is turned into a string, for
                                                // example "120.5", and passed through
                                                // AppConstants.convertValues before display.
                                                arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,"", AppConstants.TOTAL, "", AppConstants.convertValues("" + totalAmount), R.color.total, 0));
                                            }
                                        }
                                    }
                                    // Runs for any success status, even when the data array was
                                    // empty, in which case the dialog gets an empty list.
                                    showUnitFTDDialog(true,false);
                                } else
                                    Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getUnitFTDPopup", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * Fetches clients for the row at pos and appends them as level-1 child rows to that row's
     * models. isCurrentYear and isSeason are passed unchanged to setUnitFTDPopupAdapter. pos must
     * be a valid index into the current arrUnitFTD.
     */
    private void getUnitFTDClientsPopupCurrentYear(UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,final boolean isCurrentYear,final boolean isSeason) {
        // A second tap while a client fetch is pending does nothing: no request and no spinner.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorpCurrentYear(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Cleared before any parsing, so an exception thrown below cannot
                                // leave later client fetches blocked.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("UnitFTDClientsPopupCY", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        // An empty client list adds nothing and leaves the adapter
                                        // as it was.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Rows are appended, never replaced. Fetching the
                                                // same pos again adds its clients a second time.
                                                // Client rows use an empty EMP_ID and executive name
                                                // and pass 0 as the last argument.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            // The flag is cleared on failure as well, so the user can tap again.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("UnitFTDClientsPopupCY", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Same flow as the current-year fetch but calls getUnitFTDPopupClientsCorp. It reads the same
     * CLIENT_NAME and FTD_CY fields and appends them to the row at pos.
     */
    private void getUnitFTDClientsPopupPreviousYear(UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,final boolean isCurrentYear,final boolean isSeason) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorp(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Released before parsing so that a malformed body still allows
                                // the next request.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("getUnitFTDClientsPopup", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        // No rows means no adapter refresh; the row at pos stays
                                        // as it was.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Appends to the models of arrUnitFTD at pos. If the
                                                // list was replaced since the tap and is now
                                                // shorter, this get throws, and the catch swallows
                                                // it.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            // Closes the spinner and frees the guard so that another client fetch
                            // can start.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("getUnitFTDClientsPopup", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Season variant of the top-level fetch. It sums and shows SEASONLY instead of NET_AMOUNT and
     * opens the dialog with its season flag set.
     */
    private void getUnitFTDPopupSeason() {
        unitFTDDataPopupAdapter = null;
        showProgressDialog();
        RestClient.get()
                .getUnitFTDPopupBottomLevelSeason(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getUnitFTDPopup", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // As in the non-season fetch, the list is replaced before the
                                // status check, so a failure status leaves arrUnitFTD empty.
                                arrUnitFTD = new ArrayList<>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        // Empty and literal "null" SEASONLY values are left out of
                                        // the total but still appear on their own rows.
                                        double totalAmount = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if (!TextUtils.isEmpty(object.getString("SEASONLY")) && !object.getString("SEASONLY").equalsIgnoreCase("null"))
                                                totalAmount = totalAmount + Double.parseDouble(object.getString("SEASONLY"));
                                            String empId = object.has("EMP_ID") ? object.getString("EMP_ID") : "";
                                            arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,empId, object.getString("EXE_NAME"), "", object.getString("SEASONLY"), R.color.level0, 1));
                                            // The trailing total row is added only after the last
                                            // element; the same ordering rule applies as in the
                                            // non-season list.
                                            if (i == jsonArray.length() - 1) {
                                                arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,"", AppConstants.TOTAL, "", AppConstants.convertValues("" + totalAmount), R.color.total, 0));
                                            }
                                        }
                                    }
                                    // The second argument is true here, where the non-season fetch
                                    // passes false.
                                    showUnitFTDDialog(true,true);
                                } else
                                    Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getUnitFTDPopup", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }




    /**
     * Season variant of the client fetch. It calls getUnitFTDPopupClientsCorpSeason with the row's
     * EMP_ID and shares the isRequestCalled guard with the other two client fetches.
     */
    private void getUnitFTDClientsPopupSeason(final UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,
                                              final boolean isCurrentYear,final boolean isSeason) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorpSeason(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Cleared first so that one failed parse never blocks the
                                // current-year, previous-year or season client fetches.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("getUnitFTDClientsPopup", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Like the other client fetches, this reads
                                                // CLIENT_NAME and FTD_CY and appends one level-1 row
                                                // per client.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            // On failure the guard is cleared and a generic toast is shown;
                            // arrUnitFTD is left unchanged.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("getUnitFTDClientsPopup", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    /*
     * Fetches the current user's FTD figures from the server for a popup, and builds the business KPI
     * dialog whose rows come either from a quarter bean passed in or from the cached businessData.
     * getFTDPopupCurrentDate sends an asynchronous request keyed by loginInfo's user id, turns the
     * JSON rows into arrUnitFTD with a trailing total row, then calls showUnitFTDDialog.
     * showBusinessKPIDialog picks a list by the dataof key, wraps it in a BusinessKPIAdapter and, for
     * most lists, attaches a click listener that explains the tapped row's abbreviation. Both rely on
     * loginInfo and businessData being filled in elsewhere in the class before they run.
     */
    /**
     * Both methods read the shared fields below rather than taking their data as arguments, so those
     * fields must be assigned before either method is called.
     */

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
    /*
     * Builds and shows the KPI popup dialogs for a home screen that extends the navigation drawer.
     * Each show method creates a new Dialog with the same window setup: no title, transparent
     * background, centred, full width, dimmed behind. It then fills the dialog from a passed quarter
     * bean or from the businessData and seasonData fields, makes the close icon dismiss it, and shows
     * it. The fields are the shared state: the dialogs read businessData and seasonData, and
     * showUnitFTDDialog stores its list in rvUnitFtd. No call order is enforced; when a field is null,
     * the dialog still opens, just without figures.
     */
    /**
     * Every call to one of the private show methods builds a fresh Dialog, so no view or listener
     * carries over from one opening to the next; only the fields below persist.
     */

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
    /*
     * Home screen under the navigation drawer that shows a popup list of unit FTD rows in a
     * RecyclerView. Tapping a top-level row sends it to a season, current-year or previous-year
     * loader; a later call to setUnitFTDPopupAdapter with a row position inserts that row's child
     * models below it. On resume it resets the drawer state and loads notifications when online. It
     * also needs a double back press to exit, can show a full-screen zoomable image preview, and owns
     * a spinner progress dialog.
     */

    /**
     * Creates the unit FTD popup adapter on first use; afterwards expands the row at
     * {@code position} by inserting its child models right below it.
     */
    public void setUnitFTDPopupAdapter(int position, boolean isCurrentYear, boolean isSeason) {
        // The first call only builds the adapter and ignores position. The listener keeps the
        // isCurrentYear and isSeason values from this first call, so later calls with other flags
        // do not change which loader runs.
        if (unitFTDDataPopupAdapter == null) {
            unitFTDDataPopupAdapter = new UnitFTDDataPopupBLCorpAdapter(this, new UnitFTDDataPopupBLCorpAdapter.OnUnitClickListener() {
                @Override
                public void onUnitClickListener(int pos, UnitFtdPopupBottomLevelCorp model) {
                    Log.e("Level", "" + model.level);
                    // Only top-level rows (level 0) start a load; taps on child rows do nothing.
                    if (model.level == 0) {
                        // Season wins over the year flags; if both flags are false, the
                        // previous-year loader runs.
                        if (isSeason) {
                            getUnitFTDClientsPopupSeason(model, pos, isCurrentYear, isSeason);
                        } else if (isCurrentYear) {
                            getUnitFTDClientsPopupCurrentYear(model, pos, isCurrentYear, isSeason);
                        } else {
                            getUnitFTDClientsPopupPreviousYear(model, pos, isCurrentYear, isSeason);
                        }
                    }
                }
            });
            rvUnitFtd.setAdapter(unitFTDDataPopupAdapter);
            unitFTDDataPopupAdapter.setData(arrUnitFTD);
        } else {
            // Expects a valid position and a non-null models list on that row.
            UnitFtdPopupBottomLevelCorp model = arrUnitFTD.get(position);
            // Example: tapping row 2 with 3 children puts them at indexes 3, 4 and 5, and the old
            // rows from index 3 onward shift down by 3.
            arrUnitFTD.addAll(position + 1, model.models);
            unitFTDDataPopupAdapter.notifyItemRangeInserted(position + 1, model.models.size());
            // With position 2 and 3 children, this rebinds from index 5 to the end of the list.
            unitFTDDataPopupAdapter.notifyItemRangeChanged(model.models.size() + position, arrUnitFTD.size() - (model.models.size() + position));
            // Rebinds from the tapped row to the end, so the tapped row and everything after it
            // redraw.
            unitFTDDataPopupAdapter.notifyItemRangeChanged(position, arrUnitFTD.size() - position);
            model.state = States.OPENED;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared position to 0 each time this screen comes back.
        AppConstants.POSITION = AppConstants.MenuPosition.HOME;
        // Notifications are requested only while a network connection is available.
        if (SharedObjects.isNetworkConnected(this)) {
            getNotifications();
        }
        // A missing navigation view or menu item is only logged, so resume still finishes.
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears any pending first press made before the screen was left.
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // A second back press within 2 seconds exits.
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();
        // The Handler posts to this thread's looper, so after 2000 ms the flag is cleared and a
        // single press again only shows the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showIntroImagePreview(String imgURL) {
        final Dialog dialogDate = new Dialog(HomeBLCorpActivity.this, R.style.CustomDialogLand);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_slider_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Removes the blur-behind flag and dims the background to 80% instead.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // Fills the whole screen, after the attributes are applied.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        PhotoView previewImage = dialogDate.findViewById(R.id.imgPreview);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        // If loading fails, the no-image drawable is shown; both callbacks are left empty.
        Picasso.get().load(imgURL).noFade().error(R.drawable.ic_no_image).into(previewImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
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

    @Override
    public void showProgressDialog() {
        // Each call makes a new dialog and replaces the stored reference.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Does not show the dialog while the activity is finishing.
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first; before that progressDialog is null.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
