package com.pririno.sales.home;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Model;
import com.pririno.sales.bean.UnitFtdPopup;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class HomeActivitySeason extends NavigationDrawer {
    CircularImageView imgUser;
    TextView txtAppTitle;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;
    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;
    @BindView(R.id.txtLOAAvg)
    TextView txtLOAAvg;
    @BindView(R.id.txtLOAProm)
    TextView txtLOAProm;
    @BindView(R.id.txtLOAProj)
    TextView txtLOAProj;
    @BindView(R.id.txtLOAAct)
    TextView txtLOAAct;

    @BindView(R.id.txtFTMProm)
    TextView txtFTMProm;
    @BindView(R.id.txtFTMAct)
    TextView txtFTMAct;
    @BindView(R.id.txtFTMBal)
    TextView txtFTMBal;
    @BindView(R.id.cardFTMProm)
    CardView cardFTMProm;
    @BindView(R.id.cardFTMAct)
    CardView cardFTMAct;
    @BindView(R.id.cardFTMVar)
    CardView cardFTMVar;

    @BindView(R.id.txtFTYProm)
    TextView txtFTYProm;
    @BindView(R.id.txtFTYAct)
    TextView txtFTYAct;
    @BindView(R.id.txtFTYBal)
    TextView txtFTYBal;
    @BindView(R.id.cardFTYAct)
    CardView cardFTYAct;

    @BindView(R.id.txtFTQ1Act)
    TextView txtFTQ1Act;
    @BindView(R.id.txtFTQ2Act)
    TextView txtFTQ2Act;
    @BindView(R.id.txtFTQ3Act)
    TextView txtFTQ3Act;
    @BindView(R.id.txtFTQ4Act)
    TextView txtFTQ4Act;
    @BindView(R.id.cardFTQ1Prom)
    CardView cardFTQ1Prom;
    @BindView(R.id.cardFTQ2Prom)
    CardView cardFTQ2Prom;
    @BindView(R.id.cardFTQ3Prom)
    CardView cardFTQ3Prom;
    @BindView(R.id.cardFTQ4Prom)
    CardView cardFTQ4Prom;
    @BindView(R.id.txtFTQ1Prom)
    TextView txtFTQ1Prom;
    @BindView(R.id.txtFTQ2Prom)
    TextView txtFTQ2Prom;
    @BindView(R.id.txtFTQ3Prom)
    TextView txtFTQ3Prom;
    @BindView(R.id.txtFTQ4Prom)
    TextView txtFTQ4Prom;
    @BindView(R.id.cardFTQ1Act)
    CardView cardFTQ1Act;
    @BindView(R.id.cardFTQ2Act)
    CardView cardFTQ2Act;
    @BindView(R.id.cardFTQ3Act)
    CardView cardFTQ3Act;
    @BindView(R.id.cardFTQ4Act)
    CardView cardFTQ4Act;

    @BindView(R.id.imgLOAProjInfo)
    ImageView imgLOAProjInfo;
    @BindView(R.id.imgLOAPromInfo)
    ImageView imgLOAPromInfo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.txtForTheYearTitle)
    TextView txtForTheYearTitle;
    @BindView(R.id.txtLOAGapTitle)
    TextView txtLOAGapTitle;
    @BindView(R.id.txtLOAGap)
    TextView txtLOAGap;
    @BindView(R.id.imgLOAGapInfo)
    ImageView imgLOAGapInfo;
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;
    @BindView(R.id.llLawOfAverage)
    LinearLayout llLawOfAverage;
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.llUnitData)
    LinearLayout llUnitData;
    @BindView(R.id.rvUnitData)
    RecyclerView rvUnitData;

    @BindView(R.id.llSeasonUnitData)
    LinearLayout llSeasonUnitData;
    @BindView(R.id.rvSeasonUnitData)
    RecyclerView rvSeasonUnitData;

    @BindView(R.id.txtForTheMonthTitle)
    TextView txtForTheMonthTitle;
    @BindView(R.id.tvUnitDataTitle)
    TextView tvUnitDataTitle;
    @BindView(R.id.tvSeasonUnitDataTitle)
    TextView tvSeasonUnitDataTitle;

    @BindView(R.id.txtFTMAchTitle)
    TextView txtFTMAchTitle;
    @BindView(R.id.txtFTMGrTitle)
    TextView txtFTMGrTitle;
    @BindView(R.id.txtFTYAchTitle)
    TextView txtFTYAchTitle;
    @BindView(R.id.txtFTYGrTitle)
    TextView txtFTYGrTitle;




    @BindView(R.id.llDCR)
    LinearLayout llDCR;


    @BindView(R.id.llFTDBox)
    LinearLayout llFTDBox;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.imgDropDownUnitData)
    ImageView imgDropDownUnitData;

    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;

    @BindView(R.id.imgDropDownSeasonUnitData)
    ImageView imgDropDownSeasonUnitData;

    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;
    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtFTYAch)
    TextView txtFTYAch;
    @BindView(R.id.txtFTYGr)
    TextView txtFTYGr;
    @BindView(R.id.imgFTYBalInfo)
    ImageView imgFTYBalInfo;
    @BindView(R.id.imgFTYAchInfo)
    ImageView imgFTYAchInfo;
    @BindView(R.id.imgFTYGrInfo)
    ImageView imgFTYGrInfo;
    /**
     * This id is bound as an ImageView, so the layout element behind it has to be an ImageView or
     * a subclass of it.
     */
    @BindView(R.id.txtFTYPromInfo)
    ImageView txtFTYPromInfo;
    @BindView(R.id.txtFTQ1Ach)
    TextView txtFTQ1Ach;
    @BindView(R.id.txtFTQ2Ach)
    TextView txtFTQ2Ach;
    @BindView(R.id.txtFTQ3Ach)
    TextView txtFTQ3Ach;
    @BindView(R.id.txtFTQ4Ach)
    TextView txtFTQ4Ach;
    @BindView(R.id.txtFTQ1Gr)
    TextView txtFTQ1Gr;
    @BindView(R.id.txtFTQ2Gr)
    TextView txtFTQ2Gr;
    @BindView(R.id.txtFTQ3Gr)
    TextView txtFTQ3Gr;
    @BindView(R.id.txtFTQ4Gr)
    TextView txtFTQ4Gr;
    @BindView(R.id.txtFTMGr)
    TextView txtFTMGr;
    @BindView(R.id.txtFTMAch)
    TextView txtFTMAch;
    @BindView(R.id.imgFTMAchInfo)
    ImageView imgFTMAchInfo;
    @BindView(R.id.imgFTMGrInfo)
    ImageView imgFTMGrInfo;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;

    @BindView(R.id.txtSeasonAchTitle)
    TextView txtSeasonAchTitle;
    @BindView(R.id.txtSeasonAch)
    TextView txtSeasonAch;
    @BindView(R.id.cardSeasonAch)
    CardView cardSeasonAch;
    @BindView(R.id.cardSeasonGr)
    CardView cardSeasonGr;
    @BindView(R.id.txtSeasonGr)
    TextView txtSeasonGr;
    @BindView(R.id.txtSeasonGrTitle)
    TextView txtSeasonGrTitle;
    @BindView(R.id.imgSeasonAchInfo)
    ImageView imgSeasonAchInfo;
    @BindView(R.id.imgSeasonGrInfo)
    ImageView imgSeasonGrInfo;

    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;

    @BindView(R.id.txtSeasonProm)
    TextView txtSeasonProm;
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;

    @BindView(R.id.txtSeasonAct)
    TextView txtSeasonAct;
    @BindView(R.id.cardSeasonBal)
    CardView cardSeasonBal;

    @BindView(R.id.txtSeasonBal)
    TextView txtSeasonBal;
    @BindView(R.id.imgSeasonBalInfo)
    ImageView imgSeasonBalInfo;

    /**
     * These dividers are typed as plain View, so any view class in the layout can back them.
     */
    @BindView(R.id.llLawOfAverageDivider)
    View llLawOfAverageDivider;
    @BindView(R.id.llForQuarterDivider)
    View llForQuarterDivider;
    @BindView(R.id.llSeasonDivider)
    View llSeasonDivider;

    @BindView(R.id.llForQuarter2Divider)
    View llForQuarter2Divider;
    @BindView(R.id.llForQuarter3Divider)
    View llForQuarter3Divider;
    @BindView(R.id.llForQuarter4Divider)
    View llForQuarter4Divider;
    @BindView(R.id.imgFTQ1GrInfo)
    ImageView imgFTQ1GrInfo;
    @BindView(R.id.imgFTQ2GrInfo)
    ImageView imgFTQ2GrInfo;
    @BindView(R.id.imgFTQ3GrInfo)
    ImageView imgFTQ3GrInfo;
    @BindView(R.id.imgFTQ4GrInfo)
    ImageView imgFTQ4GrInfo;
    @BindView(R.id.imgFTQ1AchInfo)
    ImageView imgFTQ1AchInfo;
    @BindView(R.id.imgFTQ2AchInfo)
    ImageView imgFTQ2AchInfo;
    @BindView(R.id.imgFTQ3AchInfo)
    ImageView imgFTQ3AchInfo;
    @BindView(R.id.imgFTQ4AchInfo)
    ImageView imgFTQ4AchInfo;
    @BindView(R.id.imgFTQ1BalInfo)
    ImageView imgFTQ1BalInfo;
    @BindView(R.id.imgFTQ2BalInfo)
    ImageView imgFTQ2BalInfo;
    @BindView(R.id.imgFTQ3BalInfo)
    ImageView imgFTQ3BalInfo;
    @BindView(R.id.imgFTQ4BalInfo)
    ImageView imgFTQ4BalInfo;
    @BindView(R.id.imgDropDownFTQ3)
    ImageView imgDropDownFTQ3;
    @BindView(R.id.imgDropDownFTQ4)
    ImageView imgDropDownFTQ4;
    @BindView(R.id.txtFTQ1AchTitle)
    TextView txtFTQ1AchTitle;
    @BindView(R.id.txtFTQ2AchTitle)
    TextView txtFTQ2AchTitle;
    @BindView(R.id.txtFTQ3AchTitle)
    TextView txtFTQ3AchTitle;
    @BindView(R.id.txtFTQ4AchTitle)
    TextView txtFTQ4AchTitle;
    @BindView(R.id.txtFTQ1GrTitle)
    TextView txtFTQ1GrTitle;
    @BindView(R.id.txtFTQ2GrTitle)
    TextView txtFTQ2GrTitle;
    @BindView(R.id.txtFTQ3GrTitle)
    TextView txtFTQ3GrTitle;
    @BindView(R.id.txtFTQ4GrTitle)
    TextView txtFTQ4GrTitle;

    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;

    @BindView(R.id.llUnitDataHeaderCorp)
    View llUnitDataHeaderCorp;
    @BindView(R.id.llUnitDataHeaderState)
    View llUnitDataHeaderState;
    @BindView(R.id.llUnitDataTitle)
    LinearLayout llUnitDataTitle;
    @BindView(R.id.llSeasonUnitDataTitle)
    LinearLayout llSeasonUnitDataTitle;

    @BindView(R.id.txtPromise)
    TextView txtPromise;
    @BindView(R.id.txtPromiseYear)
    TextView txtPromiseYear;
    @BindView(R.id.imgFTMBalInfo)
    ImageView imgFTMBalInfo;

    @BindView(R.id.txtFTQ1Bal)
    TextView txtFTQ1Bal;
    @BindView(R.id.txtFTQ2Bal)
    TextView txtFTQ2Bal;
    @BindView(R.id.txtFTQ3Bal)
    TextView txtFTQ3Bal;
    @BindView(R.id.txtFTQ4Bal)
    TextView txtFTQ4Bal;
    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;


    /**
     * Null until season figures are assigned, so any code that reads it has to handle the null
     * case.
     */
    BusinessKPI.FOR_THE_SEASON seasonData=null;

    BusinessKPI.Data businessData;
    DrawerLayout drawer;
    private NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    /**
     * The unit lists start empty instead of null, so adapters built on them can be created before
     * any data arrives.
     */
    ArrayList<Model> arrUnitData = new ArrayList<>();
    ArrayList<Model> arrSeasonUnitData = new ArrayList<>();
    /**
     * Two instances of the same adapter class, one for the monthly unit list and one for the
     * season unit list. Each one has to stay paired with its own list.
     */
    UnitDataAdapter unitDataAdapter;
    UnitDataAdapter seasonUnitDataAdapter;
    private ProgressDialog progressDialog;
    private SharedObjects sharedObjects;
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * These flags and the Season set below it follow the same four names. Each set is tracked on
     * its own, so changing a flag in one set has no effect on the other.
     */
    boolean isStateVerticalGrpCalled=false;
    boolean isStateVerticalCalled=false;
    boolean isSegmentCalled=false;
    boolean isCategoryCalled=false;

    boolean isStateVerticalGrpCalledSeason=false;
    boolean isStateVerticalCalledSeason=false;
    boolean isSegmentCalledSeason=false;
    boolean isCategoryCalledSeason=false;


    TextView txtUserName;
    TextView txtUserSap;
    TextView txtUserDesignation;
    TextView txtToolbarUserName;
    /**
     * Starts empty rather than null, for the same reason as the unit lists.
     */
    ArrayList<UnitFtdPopup> arrUnitFTD=new ArrayList<>();

    private Login.Data loginInfo;

    int currentYear;
    int nextYear;

    float dX;
    float dY;
    int lastAction;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The order of wrapping matters. LocaleManager applies the locale to the raw context
        // first, and ViewPump then wraps the result, so inflation uses the localized resources.
        // This has to happen in attachBaseContext because resources and inflaters are resolved
        // from the base context before onCreate runs.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

}
