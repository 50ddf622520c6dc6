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
    @BindView(R.id.imgFTQ1Detail)
    ImageView imgFTQ1Detail;
    @BindView(R.id.txtFTQ1Prom)
    TextView txtFTQ1Prom;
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
    @BindView(R.id.txtFTYAch)
    TextView txtFTYAch;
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
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;
    @BindView(R.id.llDCR)
    LinearLayout llDCR;
    @BindView(R.id.cardAnalyseData)
    CardView cardAnalyseData;



    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;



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


    @BindView(R.id.tvSeasonDataTitle)
    TextView tvSeasonDataTitle;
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

    RecyclerView rvUnitFtd;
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
    @BindView(R.id.rvTeamData)
    RecyclerView rvTeamData;

    @BindView(R.id.llBetaCategoryData)
    LinearLayout llBetaCategoryData;
    @BindView(R.id.llBetaCategoryDataTitle)
    LinearLayout llBetaCategoryDataTitle;
    @BindView(R.id.tvBetaCategoryDataTitle)
    TextView tvBetaCategoryDataTitle;
    @BindView(R.id.imgDropDownBetaCategoryData)
    ImageView imgDropDownBetaCategoryData;
    @BindView(R.id.rvBetaCategoryData)
    RecyclerView rvBetaCategoryData;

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
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    Toolbar toolbar;
    CircularImageView imgUser;
    private NavigationView navigationView;
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    private SharedObjects sharedObjects;
    BetaCategoryDataAdapter betaCategoryDataAdapter;
    SeasonCategoryDataAdapter seasonCategoryDataAdapter;
    BusinessKPI.Data businessData;
    SeasonKPI.Data seasonData;
    ClientDataAdapter clientDataAdapter;

    /**
     * These three text views are also unannotated, so they stay null until assigned by hand even
     * though they sit among view fields.
     */
    TextView txtUserName,txtUserSap,txtAppTitle;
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
    Dialog quarterCompareDialog;

    /**
     * Plain ints default to 0, and dX and dY to 0f, until assigned.
     */
    int currentYear,nextYear;
    float dX,dY;
    int lastAction;
    /**
     * Each flag starts false on every new instance, so state kept in them does not survive the
     * activity being recreated.
     */
    boolean isClientDetailCalled=false,isClientDataCalled=false;
    boolean isSeasonRunning=false,isRequestCalled=false;
    /**
     * Private and initialised to false, so it can be read and changed only inside this class.
     */
    private boolean doubleBackToExitPressedOnce=false;
    /**
     * The counter starts at 0 for each instance.
     */
    int unreadNotifications=0;


    /**
     * Unannotated, like the dialog field above, so these views and the adapter stay null until
     * assigned by hand.
     */
    RecyclerView rvQuarterCompare1,rvQuarterCompare2;

    ProgressBar pbQuarterCompare1,pbQuarterCompare2;
    TextView txtErrorCompare1,txtErrorCompare2;
    UnitFTDDataPopupBLCorpAdapter unitFTDDataPopupAdapter;

    /**
     * Lists start empty rather than null, so code can add to them or read their size from the
     * moment the instance exists.
     */
    ArrayList<CategoryData> arrCategoryData = new ArrayList<>();
    ArrayList<CategoryData> arrBetaCategoryData = new ArrayList<>();
    ArrayList<TeamData> arrTeamData = new ArrayList<>();
    ArrayList<TeamData> arrSeasonTeamData = new ArrayList<>();
    ArrayList<ClientData> arrClientData = new ArrayList<>();
    ArrayList<SeasonCategoryData> arrSeasonCategoryData = new ArrayList<>();
    ArrayList<String> arrQuarters = new ArrayList<>();
    ArrayList<String> arrQuartersCompare = new ArrayList<>();
    ArrayList<UnitFtdPopupBottomLevelCorp> arrUnitFTD = new ArrayList<>();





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
}
