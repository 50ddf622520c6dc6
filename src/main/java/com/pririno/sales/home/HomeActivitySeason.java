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
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import butterknife.ButterKnife;
import com.pririno.sales.LoginActivity;
import com.pririno.sales.bean.SeasonDateData;
import com.pririno.sales.utils.AppConstants;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import java.util.List;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.pririno.sales.bean.IntroImage;
import com.pririno.sales.bean.UserProfilePic;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.RestClientPhotoApi;
import com.pririno.sales.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.pririno.sales.bean.INNER_DATA;
import android.graphics.Color;
import android.view.WindowManager;
import com.pririno.sales.bean.FTDSum;
import com.pririno.sales.bean.FTDSumCurrentDate;
import android.widget.ScrollView;
import androidx.core.view.GravityCompat;
import butterknife.OnClick;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import android.view.Menu;
import android.view.MenuItem;
import com.pririno.sales.bean.MailerInfo;
import org.json.JSONException;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import com.pririno.sales.home_bl_state.SeasonKPIAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.os.Handler;
import android.view.ViewGroup;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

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
    /**
     * This stays null until season data is assigned, and the season cards check it before opening
     * a dialog.
     */
    /**
     * Holds the data for showSeasonKPIDialog. It starts as null, so the season dialog shows an
     * empty list until this is assigned.
     */
    BusinessKPI.FOR_THE_SEASON seasonData=null;

    /**
     * Holds the data for showBusinessKPIDialog. While it is null, that dialog opens with an empty
     * list.
     */
    BusinessKPI.Data businessData;
    DrawerLayout drawer;
    private NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    /**
     * The unit lists start empty instead of null, so adapters built on them can be created before
     * any data arrives.
     */
    /**
     * These lists start empty and not null, so the size checks in onClick are safe before any data
     * arrives. A list with no rows keeps its section collapsed.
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
    /**
     * One in-flight guard per loader. While a flag is true, a second tap on the same level is
     * ignored instead of starting a duplicate request that would append the same children twice.
     * Each guard covers only its own level, so different levels can still load at the same time.
     */
    boolean isStateVerticalCalled=false;
    boolean isSegmentCalled=false;
    boolean isCategoryCalled=false;

    boolean isStateVerticalGrpCalledSeason=false;
    // Guard flags so that only one request of each kind runs at a time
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

    /**
     * This may be null; the DCR click checks for null before reading the user type.
     */
    private Login.Data loginInfo;

    //Selected Values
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setLayout();
        // All four quarter sections are hidden first. The corporate check below can then hide the
        // season section on top of that.
        hideForQuarter1();
        hideForQuarter2();
        hideForQuarter3();
        hideForQuarter4();

        // The corporate mode hides the season block and its title. The per-card info icons are
        // handled separately further down.
        if (AppConstants.isCorporate) {
            hideSeason();
            llSeasonUnitDataTitle.setVisibility(View.GONE);
        }

        // The financial year must be a plain number string, or Integer.parseInt throws and
        // onCreate fails. nextYear is always currentYear + 1.
        currentYear = Integer.parseInt(SharedObjects.getFinancialYear());
        nextYear = currentYear + 1;

        txtPromiseYear.setText("Promise" + " " + "(" + SharedObjects.getCurrentYearYY() + "-" + SharedObjects.getNextYearYY() + ")");
        tvUnitDataTitle.setText(getString(R.string.unit_data_title
                , SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MM_YY)
                , SharedObjects.getLastYearsDate("EEE"), SharedObjects.getTodaysDate("EEE")));

        // Pairs of matching season dates, used to find the comparable date for today
        List<SeasonDateData> currentYearList = new ArrayList<>();
        currentYearList.add(new SeasonDateData("02-10-19", "20-10-20"));
        currentYearList.add(new SeasonDateData("03-10-19", "21-10-20"));
        currentYearList.add(new SeasonDateData("04-10-19", "22-10-20"));
        currentYearList.add(new SeasonDateData("05-10-19", "23-10-20"));
        currentYearList.add(new SeasonDateData("06-10-19", "24-10-20"));
        currentYearList.add(new SeasonDateData("07-10-19", "24-10-20"));
        currentYearList.add(new SeasonDateData("08-10-19", "25-10-20"));
        currentYearList.add(new SeasonDateData("09-10-19", "26-10-20"));
        currentYearList.add(new SeasonDateData("10-10-19", "27-10-20"));
        currentYearList.add(new SeasonDateData("11-10-19", "28-10-20"));
        currentYearList.add(new SeasonDateData("12-10-19", "29-10-20"));
        currentYearList.add(new SeasonDateData("-", "30-10-20"));
        currentYearList.add(new SeasonDateData("13-10-19", "31-10-20"));

        currentYearList.add(new SeasonDateData("14-10-19", "01-11-20"));
        currentYearList.add(new SeasonDateData("15-10-19", "02-11-20"));
        currentYearList.add(new SeasonDateData("16-10-19", "03-11-20"));
        currentYearList.add(new SeasonDateData("17-10-19", "04-11-20"));
        currentYearList.add(new SeasonDateData("18-10-19", "05-11-20"));
        currentYearList.add(new SeasonDateData("19-10-19", "06-11-20"));
        currentYearList.add(new SeasonDateData("20-10-19", "06-11-20"));
        currentYearList.add(new SeasonDateData("21-10-19", "06-11-20"));
        currentYearList.add(new SeasonDateData("22-10-19", "07-11-20"));
        currentYearList.add(new SeasonDateData("23-10-19", "08-11-20"));
        currentYearList.add(new SeasonDateData("24-10-19", "09-11-20"));

        currentYearList.add(new SeasonDateData("-", "10-11-20"));

        currentYearList.add(new SeasonDateData("24-10-19", "09-11-20"));
        currentYearList.add(new SeasonDateData("28-10-19", "15-11-20"));
        currentYearList.add(new SeasonDateData("29-10-19", "16-11-20"));
        currentYearList.add(new SeasonDateData("30-10-19", "17-11-20"));

        currentYearList.add(new SeasonDateData("31-10-19", "18-11-20"));
        currentYearList.add(new SeasonDateData("31-10-19", "18-11-20"));
        currentYearList.add(new SeasonDateData("01-11-19", "19-11-20"));
        currentYearList.add(new SeasonDateData("02-11-19", "20-11-20"));
        currentYearList.add(new SeasonDateData("03-11-19", "21-11-20"));
        currentYearList.add(new SeasonDateData("04-11-19", "22-11-20"));
        currentYearList.add(new SeasonDateData("05-11-19", "23-11-20"));
        currentYearList.add(new SeasonDateData("06-11-19", "24-11-20"));

        currentYearList.add(new SeasonDateData("07-11-19", "25-11-20"));
        currentYearList.add(new SeasonDateData("08-11-19", "26-11-20"));
        currentYearList.add(new SeasonDateData("09-11-19", "27-11-20"));
        currentYearList.add(new SeasonDateData("10-11-19", "28-11-20"));
        currentYearList.add(new SeasonDateData("11-11-19", "29-11-20"));
        currentYearList.add(new SeasonDateData("12-11-19", "30-11-20"));

        // Stays "-" when no entry matches today, which selects the title without a last-year date
        // below. The loop has no break, so if today appears twice, the pair added later wins.
        String tempDate = "-";
        // Each entry is compared on its current-year side using the dash dd-MM-yy format, so the
        // list strings must use that same format to match.
        for (int i = 0; i < currentYearList.size(); i++) {
            if (SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY)
                    .equalsIgnoreCase(currentYearList.get(i).getCurrentYearDate())) {
                tempDate = currentYearList.get(i).getLastYearDate();
            }

        }

        // The "-" check also covers a matched entry whose last-year side is "-", so those days
        // show only the current-year date.
        if (tempDate.equalsIgnoreCase("-")) {

            tvSeasonUnitDataTitle.setText("Season Unit Data-(In Lakh) (Beta)" + "\n" + "CY" + " - "
                    + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY)
                    + " (" + SharedObjects.getTodaysDate("EEE") + ")" );

        } else {
            tvSeasonUnitDataTitle.setText("Season Unit Data-(In Lakh) (Beta)" + "\n" + "CY" + " - "
                    + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY)
                            + " (" + SharedObjects.getTodaysDate("EEE") + ") / LY - " + tempDate + " ("
                    + SharedObjects.getDayNameByDate(tempDate
                    , AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY) + ")" );
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
                // The spinner is cleared as soon as fetchData returns, so it does not wait for any
                // work that fetchData starts in the background.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Nested scrolling is turned off on both lists so they scroll with the outer layout
        // instead of capturing the gesture.
        rvSeasonUnitData.setNestedScrollingEnabled(false);
        rvUnitData.setNestedScrollingEnabled(false);

        if (loginInfo != null) {
            fetchData();
        }

        // Leave data is requested only when a login and a network are present at creation. A swipe
        // refresh does not request it again.
        if (loginInfo != null && SharedObjects.isNetworkConnected(this)) {
            getEmployeeLeave();
        }

        floatingVideoView();

        // In corporate mode every info icon is hidden and no long-press help is attached. In the
        // other mode, icons are shown and each card explains its figure on long press.
        if (AppConstants.isCorporate) {
            imgSeasonBalInfo.setVisibility(View.GONE);
            imgSeasonAchInfo.setVisibility(View.GONE);
            imgSeasonGrInfo.setVisibility(View.GONE);

            imgFTMBalInfo.setVisibility(View.GONE);
            imgFTMAchInfo.setVisibility(View.GONE);
            imgFTMGrInfo.setVisibility(View.GONE);

            imgLOAPromInfo.setVisibility(View.GONE);
            imgLOAProjInfo.setVisibility(View.GONE);
            imgLOAGapInfo.setVisibility(View.GONE);

            imgFTQ4BalInfo.setVisibility(View.GONE);
            imgFTQ4AchInfo.setVisibility(View.GONE);
            imgFTQ4GrInfo.setVisibility(View.GONE);

            imgFTQ3BalInfo.setVisibility(View.GONE);
            imgFTQ3AchInfo.setVisibility(View.GONE);
            imgFTQ3GrInfo.setVisibility(View.GONE);

            imgFTQ2BalInfo.setVisibility(View.GONE);
            imgFTQ2AchInfo.setVisibility(View.GONE);
            imgFTQ2GrInfo.setVisibility(View.GONE);

            imgFTQ1BalInfo.setVisibility(View.GONE);
            imgFTQ1AchInfo.setVisibility(View.GONE);
            imgFTQ1GrInfo.setVisibility(View.GONE);

            txtFTYPromInfo.setVisibility(View.GONE);
            imgFTYBalInfo.setVisibility(View.GONE);
            imgFTYAchInfo.setVisibility(View.GONE);
            imgFTYGrInfo.setVisibility(View.GONE);
        } else {
            imgSeasonBalInfo.setVisibility(View.VISIBLE);
            imgSeasonAchInfo.setVisibility(View.VISIBLE);
            imgSeasonGrInfo.setVisibility(View.VISIBLE);

            imgFTMBalInfo.setVisibility(View.VISIBLE);
            imgFTMAchInfo.setVisibility(View.VISIBLE);
            imgFTMGrInfo.setVisibility(View.VISIBLE);

            imgLOAPromInfo.setVisibility(View.VISIBLE);
            imgLOAProjInfo.setVisibility(View.VISIBLE);
            imgLOAGapInfo.setVisibility(View.VISIBLE);

            imgFTQ4BalInfo.setVisibility(View.VISIBLE);
            imgFTQ4AchInfo.setVisibility(View.VISIBLE);
            imgFTQ4GrInfo.setVisibility(View.VISIBLE);

            imgFTQ3BalInfo.setVisibility(View.VISIBLE);
            imgFTQ3AchInfo.setVisibility(View.VISIBLE);
            imgFTQ3GrInfo.setVisibility(View.VISIBLE);

            imgFTQ2BalInfo.setVisibility(View.VISIBLE);
            imgFTQ2AchInfo.setVisibility(View.VISIBLE);
            imgFTQ2GrInfo.setVisibility(View.VISIBLE);

            imgFTQ1BalInfo.setVisibility(View.VISIBLE);
            imgFTQ1AchInfo.setVisibility(View.VISIBLE);
            imgFTQ1GrInfo.setVisibility(View.VISIBLE);

            txtFTYPromInfo.setVisibility(View.VISIBLE);
            imgFTYBalInfo.setVisibility(View.VISIBLE);
            imgFTYAchInfo.setVisibility(View.VISIBLE);
            imgFTYGrInfo.setVisibility(View.VISIBLE);

            cardSeasonAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Season Achievement (Actual)");
                    // Returning true consumes the long press, so the card's click does not also
                    // fire after the help is shown.
                    return true;
                }
            });

            cardSeasonProm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target for this Season");
                    return true;
                }
            });

            cardFTMProm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For Current Month");
                    return true;
                }
            });

            cardFTQ4Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return true;
                }
            });

            cardFTQ3Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return true;
                }
            });

            cardFTQ2Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return true;
                }
            });

            cardFTQ1Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return true;
                }
            });

            cardFTMAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardLOAAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardFTQ4Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardFTQ3Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardFTQ2Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardFTQ1Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardFTYAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return true;
                }
            });
            cardLOAAvg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The AVG help text describes the average as the achievement divided by the
                    // number of days in the current month.
                    AppConstants.openShowInformation(HomeActivitySeason.this,"AVG = " + "ACH / Total Number of Days in Current Month");
                    return true;
                }
            });
        }
    }

    /*---------------------------------------------------------
        Floating Video View
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:

                        // Stores the offset between the view's position and the finger. For
                        // example, a view at x=100 touched at raw x=130 gives dX=-30, so a later
                        // move to raw x=200 places the view at x=170 and keeps it under the
                        // finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves the view by absolute screen coordinates plus the stored offset,
                        // not by deltas, so small errors never add up during a drag.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    case MotionEvent.ACTION_UP:
                        // Only a plain tap (no drag before it) is consumed
                        if (lastAction != MotionEvent.ACTION_DOWN) {
                            return false;
                        }
                        break;

                    default:
                        // Other actions, such as cancel or extra pointers, are left to the view.
                        return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the time spent on this screen. The start time comes from the EntryTime
        // preference written in onStart, so onStart must run before this on each visit.
        AppConstants.screenTracking(AppConstants.USER_ID, "Business Dashboard",
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API)
                , AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Whatever the earlier state, the panel always ends up GONE after the next statement.
        if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.VISIBLE);
        }

        llVideoView.setVisibility(View.GONE);


        // Records when the screen became visible so onStop can report the visit. It is overwritten
        // on every start.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));

        // Any missing login data, or a login with an empty user id, signs the user out. The stored
        // user info is cleared so the login screen starts fresh.
        if (loginInfo == null || sharedObjects.getUserInfoOrg() == null || loginInfo != null && TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
            sharedObjects.removeSinglePreference("user_info");
            sharedObjects.removeSinglePreference("user_info_org");

            Intent i = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes this activity and the whole back stack, so
            // Back cannot return to the dashboard after logout.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            // Passing zero for both animations removes the transition, matching the NO_ANIMATION
            // flag on the intent.
            overridePendingTransition(0, 0);
            finish();
        }

        if (SharedObjects.isNetworkConnected(HomeActivitySeason.this)) {
            // Checks for a newer app version only when online. A failed check is ignored and the
            // screen is left unchanged.
            new AppUpdaterUtils(this)
                    .withListener(new AppUpdaterUtils.UpdateListener() {
                        @Override
                        public void onSuccess(Update update, Boolean isUpdateAvailable) {
                            // The dialog is shown only when an update is reported, and it receives
                            // the latest version string from the updater.
                            if (isUpdateAvailable) {
                                launchUpdateDialog(update.getLatestVersion());
                            }

                        }

                        @Override
                        public void onFailed(AppUpdaterError error) {

                        }
                    })
                    .start();

        }

        // Both branches hide the quarter-four detail icon, so it is hidden whichever mode is
        // active.
        if (AppConstants.isCorporate) {

            imgFTQ4Detail.setVisibility(View.GONE);
        } else {
            imgFTQ4Detail.setVisibility(View.GONE);
        }
    }

    private void launchUpdateDialog(String onlineVersion) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivitySeason.this);
            // The dialog cannot be cancelled and has only a positive button, so it stays open
            // until the user opens the store page for this package.
            builder.setMessage("Update " + (onlineVersion)
                    + " is available to download. Downloading the latest update you will get the latest features, improvements and bug fixes of " + getString(R.string.app_name));
            builder.setCancelable(false);
            builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The store link is built from getPackageName(), so it always points at the
                    // installed app's own listing.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(browserIntent);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        // All requests are sent only when a network is connected; otherwise a single alert is
        // shown and the current views are left untouched.
        if (SharedObjects.isNetworkConnected(HomeActivitySeason.this)) {
            getBusiness();
            getFTDSum();
            getUnitData();
            getUserProfile();
            getEmployeeLeave();

            // Corporate users get the current-date FTD sum, and all other users get the season
            // unit data instead. This uses the same AppConstants.isCorporate flag that getUnitData
            // reads to pick its row format.
            if (AppConstants.isCorporate)
                getFTDSumCurrentDate();  // for corporate
            else
                getSeasonUnitData();   // for non-corporate users

            // The adapters are cleared and both sections collapsed on every refresh, so the lists
            // are rebuilt from the new responses and the chevrons go back to the closed state.
            unitDataAdapter = null;
            seasonUnitDataAdapter = null;
            llUnitData.setVisibility(View.GONE);
            llSeasonUnitData.setVisibility(View.GONE);
            imgDropDownUnitData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownSeasonUnitData.setImageResource(R.drawable.ic_chevron_down);
            imgDropDownFTQ4.setBackground(ContextCompat.getDrawable(HomeActivitySeason.this, R.drawable.ic_chevron_down));
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), HomeActivitySeason.this);
        }
    }

    // for setting user profile
    public void setUserProfile() {
        // The photo is taken from the preference cache, so one saved earlier can be shown before
        // getUserProfile returns a new one.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img")))
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
    }

    // shows the intro image when the server asks for it
    private void getImageForMainScreen() {
        // The request is skipped when there is no login or the user id is empty. The other
        // requests in this class read loginInfo without this check.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            RestClient.get().getImageForMainScreen(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("getImageForMainScreen", response.body().toString());
                            JSONObject objRoot = new JSONObject(response.body().toString());
                            if (objRoot.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                IntroImage introImage = new Gson().fromJson(response.body().toString(), IntroImage.class);
                                if (introImage.getData() != null) {
                                    // The intro image is shown only when show_img is exactly "1"
                                    // and an image path is present; any other value leaves the
                                    // screen as it is.
                                    if (!TextUtils.isEmpty(introImage.getData().getShow_img()) && introImage.getData().getShow_img().equals("1") && !TextUtils.isEmpty(introImage.getData().getImg_path())) {
                                        showIntroImagePreview(introImage.getData().getImg_path());
                                    }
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
    }

    // requests the employee leave for the current year; the result is not used here
    private void getEmployeeLeave() {
        RestClient.get().getEmployeeLeave(loginInfo.getUSER_ID(), SharedObjects.getTodaysDate(AppConstants.DateFormats.YYYY)).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The result of isSuccessful is thrown away, so this call has no effect on the
                    // screen.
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

    // for setting user profile
    private void getUserProfile() {
        RestClientPhotoApi.get().getUserPhoto(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUserProfile", response.body().toString());
                        JSONObject objRoot = new JSONObject(response.body().toString());
                        if (objRoot.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserProfilePic profilePic = new Gson().fromJson(response.body().toString(), UserProfilePic.class);
                            if (profilePic.getEMPLOYEE() != null) {
                                if (!TextUtils.isEmpty(profilePic.getEMPLOYEE().getImageData())) {
                                    // The image data is saved to preferences before the view is
                                    // updated, so setUserProfile reads the value just received.
                                    sharedObjects.setPreference("user_img", profilePic.getEMPLOYEE().getImageData());
                                    setUserProfile();
                                }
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


    private void getUnitData() {
        RestClient.get().getUnitData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUnitData : ", response.body().toString());
                        JSONObject root_obj = new JSONObject(response.body().toString());
                        if (root_obj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The list is replaced on every successful response, so calling
                            // fetchData again never appends duplicate rows to the old ones.
                            arrUnitData = new ArrayList<>();
                            JSONArray jsonArray = root_obj.getJSONArray(AppConstants.ResponseStatus.data);

                            // When the data array is empty, no rows and no TOTAL row are made, and
                            // bindUnitDataAdapter is not called, so whatever the section already
                            // showed stays as it was.
                            if (jsonArray.length() > 0) {

                                double valueFtmLy = 0, valueFtmAopSum = 0, valueFtmSop = 0, valueFtdLy = 0, valueFtdCy = 0,
                                        valueMtdLy = 0, valueMtdCy = 0, valueMtdProj = 0;

                                double valueSumMtdGr = 0;
                                double valueSumRoih = 0;

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    if (AppConstants.isCorporate) {
                                        // The corporate gap is the achieved corporate MTD minus
                                        // FTM_SOP, worked out here because the corporate rows
                                        // carry no MTD_PROJ value. For example, MTD_CYACH_CORP
                                        // "150" and FTM_SOP "200" give -50.0, which is shown on
                                        // the row and added to valueMtdProj for the TOTAL row.
                                        double gapValue = Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"))
                                                - Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        // The ROIH column shows "0" when the row has no ROIH key,
                                        // and that row then adds nothing to valueSumRoih.
                                        String roih = "0";
                                        if (jsonObject.has("ROIH"))
                                            roih = AppConstants.convertValuesWithoutDec(jsonObject.getString("ROIH"));

                                        arrUnitData.add(new Model(
                                                0,
                                                jsonObject.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gapValue)),
                                                roih
                                        ));


                                        // The totals are summed from the raw strings and not from
                                        // the formatted values above, so rounding in
                                        // convertValuesWithoutDec never builds up in the TOTAL
                                        // row. A value that cannot be parsed throws
                                        // NumberFormatException, which ends the whole callback in
                                        // the catch, so no adapter is bound.
                                        valueFtmLy = valueFtmLy + Double.parseDouble(jsonObject.getString("FTM_LY"));
                                        valueFtmAopSum = valueFtmAopSum + Double.parseDouble(jsonObject.getString("FTM_AOP"));
                                        valueFtmSop = valueFtmSop + Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        valueFtdLy = valueFtdLy + Double.parseDouble(jsonObject.getString("FTD_LY"));
                                        valueFtdCy = valueFtdCy + Double.parseDouble(jsonObject.getString("FTD_CY"));

                                        valueMtdLy = valueMtdLy + Double.parseDouble(jsonObject.getString("MTD_LY"));
                                        valueMtdCy = valueMtdCy + Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                        valueMtdProj = valueMtdProj + gapValue;

                                        if (jsonObject.has("ROIH"))
                                            valueSumRoih = valueSumRoih + Double.parseDouble(jsonObject.getString("ROIH"));

                                        // Growth of the totals, taken on the last row
                                        if (i == jsonArray.length() - 1) {
                                            int sumCorpPer = AppConstants.calculateGrowth(valueMtdCy, valueMtdLy);
                                            valueSumMtdGr = valueSumMtdGr + (double) sumCorpPer;
                                        }
                                    } else {
                                        // Rows are formatted with no decimals when there is no
                                        // login or no user level. This check comes before the
                                        // equalsIgnoreCase calls below, which would otherwise run
                                        // on a null level.
                                        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.add(new Model(
                                                    0,
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),
                                                    ""
                                            ));
                                        } else {
                                            arrUnitData.add(new Model(
                                                    0,
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),

                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),

                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),
                                                    ""
                                            ));
                                        }

                                        valueFtmLy = valueFtmLy + Double.parseDouble(jsonObject.getString("FTM_LY"));
                                        valueFtmAopSum = valueFtmAopSum + Double.parseDouble(jsonObject.getString("FTM_AOP"));
                                        valueFtmSop = valueFtmSop + Double.parseDouble(jsonObject.getString("FTM_SOP"));

                                        valueFtdLy = valueFtdLy + Double.parseDouble(jsonObject.getString("FTD_LY"));
                                        valueFtdCy = valueFtdCy + Double.parseDouble(jsonObject.getString("FTD_CY"));

                                        valueMtdLy = valueMtdLy + Double.parseDouble(jsonObject.getString("MTD_LY"));
                                        valueMtdCy = valueMtdCy + Double.parseDouble(jsonObject.getString("MTD_CY"));
                                        valueMtdProj = valueMtdProj + Double.parseDouble(jsonObject.getString("MTD_PROJ"));

                                        // Growth of the totals, taken on the last row
                                        if (i == jsonArray.length() - 1) {
                                            int sumPer = AppConstants.calculateGrowth(valueMtdCy, valueMtdLy);
                                            valueSumMtdGr = valueSumMtdGr + (double) sumPer;
                                        }
                                    }
                                }

                                // The TOTAL row is built last, after the loop, so it always sits
                                // at the end of arrUnitData. It follows the same corporate,
                                // no-level and "Coo" branches as the rows, so its formatting
                                // matches the rows above it.
                                if (AppConstants.isCorporate) {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            AppConstants.convertValuesWithoutDec("" + valueSumRoih)
                                    ));
                                } else if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            ""
                                    ));
                                } else {
                                    arrUnitData.add(new Model(
                                            0,
                                            AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec("" + valueFtmLy),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmAopSum),
                                            AppConstants.convertValuesWithoutDec("" + valueFtmSop),

                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueFtdLy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueFtdLy),
                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueFtdCy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueFtdCy),

                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueMtdLy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueMtdLy),
                                            loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                    AppConstants.convertValuesWithOneDec("" + valueMtdCy) :
                                                    AppConstants.convertValuesWithoutDec("" + valueMtdCy),
                                            AppConstants.convertValuesWithoutDec("" + valueSumMtdGr),
                                            AppConstants.convertValuesWithoutDec("" + valueMtdProj),
                                            ""
                                    ));
                                }
                                // Binding happens only after the TOTAL row has been added, so the
                                // adapter always receives the full list including the totals.
                                bindUnitDataAdapter(0);
                            }
                        } else {
                            // A non-success status hides the section and shows the server's
                            // message text, which getString reads from the response.
                            llUnitData.setVisibility(View.GONE);
                            Toast.makeText(HomeActivitySeason.this, root_obj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        llUnitData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // t.getMessage() can be null, so it is joined to "" to make sure Log gets a
                // string.
                Log.e("getUnitDataError", "" + t.getMessage());
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                llUnitData.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On the first call this creates the adapter and hands it the whole list, and position is
     * ignored. On later calls it expands the row at position by inserting its child models.
     */
    private void bindUnitDataAdapter(int position) {
        if (unitDataAdapter == null) {
                // The section starts hidden whenever its adapter is first created.
                llUnitData.setVisibility(View.GONE);
            unitDataAdapter = new UnitDataAdapter(HomeActivitySeason.this, new UnitDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickLietener(int pos, Model responseModel) {
                    // The row's level chooses the next drill-down request, from 0 (vertical group)
                    // to 3 (category). A row at any other level does nothing when tapped.
                    if (responseModel.level == 0) {
                        getUnitDataByStateVerticalGrp(responseModel, pos);
                    } else if (responseModel.level == 1) {
                        getUnitDataByStateVertical(responseModel, pos);

                    } else if (responseModel.level == 2) {
                        getUnitDataBySegment(responseModel, pos);

                    } else if (responseModel.level == 3) {
                        getUnitDataByCategory(responseModel, pos);
                    }
                }

                @Override
                public void onLongPressListener(int pos, Model model) {
                    // only President and md users may open the mailer for a state
                    if (SharedObjects.isNetworkConnected(HomeActivitySeason.this)
                            && (sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("President")
                            || sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("md"))) {
                        Log.e("stateName",model.stateName);
                        getMailerInfo(model.stateName);
                    }
                }
            });

            rvUnitData.setAdapter(unitDataAdapter);
            rvUnitData.setNestedScrollingEnabled(false);

            unitDataAdapter.setData(arrUnitData);
        } else {
            Model responseModel = arrUnitData.get(position);

            // The child rows are inserted directly after their parent. For example, a parent at
            // position 2 with 3 children fills positions 3 to 5, and the rows below shift down by
            // 3.
            arrUnitData.addAll(position + 1, responseModel.models);

            // The inserted range starts at position + 1 and must match the addAll above. Otherwise
            // the adapter's row count and the list would disagree.
            unitDataAdapter.notifyItemRangeInserted(position + 1, responseModel.models.size());
            unitDataAdapter.notifyItemRangeChanged(position + responseModel.models.size(), arrUnitData.size() - (position + responseModel.models.size()));
            unitDataAdapter.notifyItemRangeChanged(position, arrUnitData.size() - position);
            // The parent is marked OPENED only after its children are in the list and the adapter
            // has been notified.
            responseModel.state = Model.STATE.OPENED;
        }
    }

    private void getSeasonUnitData() {


    RestClient.get().getSeasonUnitData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            double ftm_ly_total = 0, ftm_aop_total = 0, ftm_sop_total = 0, ftd_ly_total = 0, ftd_cy_total = 0, mtd_ly_total = 0, mtd_cy_total = 0, mtd_gr_total = 0, mtd_proj_total = 0;

            try {
                // An HTTP error hides the season section without showing a message.
                if (!response.isSuccessful()) {
                    llSeasonUnitData.setVisibility(View.GONE);
                    return;
                }
                Log.e("getSeasonUnitData",response.body().toString());
                JSONObject mObject = new JSONObject(response.body().toString());
                // Any status other than success hides the section and shows the server's message.
                // The message key must be present, otherwise the lookup throws into the catch
                // below.
                if (!(mObject.getString(AppConstants.ResponseStatus.status)).equals(AppConstants.ResponseStatus.status_success)) {
                    llSeasonUnitData.setVisibility(View.GONE);
                    Toast.makeText(HomeActivitySeason.this, mObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each successful response rebuilds the list from scratch instead of adding to the
                // earlier rows.
                arrSeasonUnitData = new ArrayList<>();
                JSONArray jsonArray = mObject.getJSONArray(AppConstants.ResponseStatus.data);
                // An empty data array returns before any binding. The section's visibility is left
                // as it is, and no total row is added.
                if (jsonArray.length() <= 0) {
                    return;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Coo users see the FTD and MTD columns with one decimal. Everyone else,
                    // including a missing login or an empty level, sees them without decimals.
                    // FTM, growth and projection columns are never shown with decimals.
                    if (loginInfo!= null && ! TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                        arrSeasonUnitData.add(new Model(0, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY"))),
                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY"))),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),""));
                    }else {
                        arrSeasonUnitData.add(new Model(0, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")),
                                AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")),""));
                    }
                    // Totals are summed from the raw strings, not from the formatted display
                    // values, so rounding in the rows does not build up in the total. A value that
                    // is not numeric throws here and ends processing without a total row.
                    ftm_ly_total += Double.parseDouble(jsonObject.getString("FTM_LY"));
                    ftm_aop_total += Double.parseDouble(jsonObject.getString("FTM_AOP"));
                    ftm_sop_total += Double.parseDouble(jsonObject.getString("FTM_SOP"));
                    ftd_ly_total += Double.parseDouble(jsonObject.getString("FTD_LY"));
                    ftd_cy_total += Double.parseDouble(jsonObject.getString("FTD_CY"));
                    mtd_ly_total += Double.parseDouble(jsonObject.getString("MTD_LY"));
                    mtd_cy_total += Double.parseDouble(jsonObject.getString("MTD_CY"));
                    mtd_proj_total += Double.parseDouble(jsonObject.getString("MTD_PROJ"));
                    // The total row is added only once, after the last data row has been summed.
                    // Binding therefore happens only after the whole list, including the total, is
                    // built.
                    if (i == jsonArray.length() - 1) {
                        // growth of the total row is computed from the summed values
                        mtd_gr_total += AppConstants.calculateGrowth(mtd_cy_total, mtd_ly_total);
                        // This uses the same decimal rule as the data rows, so the total row lines
                        // up with them.
                        if (loginInfo!= null && ! TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                            arrSeasonUnitData.add(new Model(0, AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftm_ly_total + ""), AppConstants.convertValuesWithoutDec(ftm_aop_total + ""), AppConstants.convertValuesWithoutDec(ftm_sop_total + ""),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftd_ly_total + "") : AppConstants.convertValuesWithoutDec(ftd_ly_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftd_cy_total + "") : AppConstants.convertValuesWithoutDec(ftd_cy_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtd_ly_total + "") : AppConstants.convertValuesWithoutDec(mtd_ly_total + "")),
                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtd_cy_total + "") : AppConstants.convertValuesWithoutDec(mtd_cy_total + "")),
                                    AppConstants.convertValuesWithoutDec(mtd_gr_total + ""), AppConstants.convertValuesWithoutDec(mtd_proj_total + ""),""));

                        }else{
                            arrSeasonUnitData.add(new Model(0, AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(ftm_ly_total + ""), AppConstants.convertValuesWithoutDec(ftm_aop_total + ""), AppConstants.convertValuesWithoutDec(ftm_sop_total + ""),
                                    AppConstants.convertValuesWithoutDec(ftd_ly_total + ""),
                                    AppConstants.convertValuesWithoutDec(ftd_cy_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_ly_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_cy_total + ""),
                                    AppConstants.convertValuesWithoutDec(mtd_gr_total + ""), AppConstants.convertValuesWithoutDec(mtd_proj_total + ""),""));

                        }
                        bindSeasonUnitDataAdapter(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            Log.e("getSeasonUnitDataError", "" + t.getMessage());
            Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            llSeasonUnitData.setVisibility(View.GONE);
        }
    });

    }

    /**
     * On the first call this creates the adapter and hands it the whole list, and position is
     * ignored. On later calls it expands the row at position by inserting its child models.
     */
    private void bindSeasonUnitDataAdapter(int position) {
        if (seasonUnitDataAdapter == null) {
            // The section starts hidden whenever its adapter is first created.
            llSeasonUnitData.setVisibility(View.GONE);
             seasonUnitDataAdapter = new UnitDataAdapter(HomeActivitySeason.this, new UnitDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickLietener(int pos, Model responseModel) {
                    // Tap dispatch by level mirrors the unit list but calls the season requests.
                    // Levels outside 0 to 3 are ignored.
                    if (responseModel.level == 0) {
                        getSeasonUnitDataByStateVerticalGrp(responseModel, pos);
                    } else if (responseModel.level == 1) {
                        getSeasonUnitDataByStateVertical(responseModel, pos);

                    } else if (responseModel.level == 2) {
                        getSeasonUnitDataBySegment(responseModel, pos);

                    } else if (responseModel.level == 3) {
                        getSeasonUnitDataByCategory(responseModel, pos);
                    }
                }

                @Override
                public void onLongPressListener(int pos, Model model) {

                }
            });

            rvSeasonUnitData.setAdapter(seasonUnitDataAdapter);
            rvSeasonUnitData.setNestedScrollingEnabled(false);

            seasonUnitDataAdapter.setData(arrSeasonUnitData);
        } else {
            Model responseModel = arrSeasonUnitData.get(position);

            // Same insertion rule as the unit list: the children go right after the parent row at
            // position + 1.
            arrSeasonUnitData.addAll(position + 1, responseModel.models);

            // Notify the same range that addAll inserted, so the adapter stays in step with
            // arrSeasonUnitData.
            seasonUnitDataAdapter.notifyItemRangeInserted(position + 1, responseModel.models.size());
            seasonUnitDataAdapter.notifyItemRangeChanged(position + responseModel.models.size(), arrSeasonUnitData.size() - (position + responseModel.models.size()));
            seasonUnitDataAdapter.notifyItemRangeChanged(position, arrSeasonUnitData.size() - position);
            responseModel.state = Model.STATE.OPENED;
        }
    }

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
                                        // matches ROIH, ignoring case. A null TITLE or a
                                        // non-numeric DATA throws and ends the update.
                                        if(businessData.getFOR_THE_MONTH() != null && businessData.getFOR_THE_MONTH().getACT_DATA() !=null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0){
                                            for(int i =0; i< businessData.getFOR_THE_MONTH().getACT_DATA().size(); i++){
                                                if(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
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
                                                if(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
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
                                                if(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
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
                                                if(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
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
                                                if(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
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
                                                if(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                                                    Double.valueOf(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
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
    /**
     * Home screen with navigation drawer. It fills the drawer header and toolbar from the stored login
     * and shows current and previous season figures fetched from the server.
     */

    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the shifted and scaled content fully visible instead of
        // dimming it behind the drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shift and shrink the content along with the opening drawer
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                // Content shrinks as the drawer opens. The scale is 1 at offset 0, about 0.917 at
                // offset 0.5, and about 0.833 (5/6) when fully open.
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state once the toggle
        // is attached.
        toggle.syncState();
        sharedObjects = new SharedObjects(HomeActivitySeason.this);
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        View header = navigationView.getHeaderView(0);
        txtUserName = header.findViewById(R.id.txtUserName);
        txtUserDesignation = header.findViewById(R.id.txtUserDesignation);
        txtUserSap = header.findViewById(R.id.txtUserSap);
        imgUser = header.findViewById(R.id.imgUser);
        loginInfo = sharedObjects.getUserInfo();
        // The unit is appended only when both name and unit are present. With only a name, the
        // bare name is shown. With neither, the header keeps its layout text.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }
        // The SAP line is hidden rather than left blank when there is no SAP ID, so the header has
        // no empty row.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }
        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title switches to "<level> VIEW [<unit>]" only when both parts exist. Otherwise the
        // app name is used.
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

    /**
     * Fetches the season summary for the logged-in user. It needs loginInfo to be non-null,
     * because the user ID is read before the request is sent.
     */
    private void getFTDSum() {
        Call<JsonElement> call = RestClient.get().getFTDSum(loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSum", response.body().toString());
                        JSONObject objSuccess = new JSONObject(response.body().toString());
                        // The status field is checked on the raw JSON before mapping with Gson. A
                        // non-success status shows the server's message, and the labels keep their
                        // current text.
                        if (objSuccess.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSum ftdSum = new Gson().fromJson(response.body().toString(), FTDSum.class);
                            if (ftdSum.getData() != null) {
                                if (!TextUtils.isEmpty(ftdSum.getData().getCURRENT_YEAR()) && !TextUtils.isEmpty(ftdSum.getData().getCURRENT_ACHIEVEMENT())) {
                                    txtCurrentYear.setText(ftdSum.getData().getCURRENT_YEAR() + " : " + AppConstants.convertValues(ftdSum.getData().getCURRENT_ACHIEVEMENT()));
                                } else {
                                    txtCurrentYear.setText("-");
                                }
                                // In corporate mode this response does not touch txtPreviousYear.
                                // That label is also written by getFTDSumCurrentDate, and since
                                // both calls are asynchronous, whichever response arrives last
                                // sets its text.
                                if (!AppConstants.isCorporate) {
                                    if (!TextUtils.isEmpty(ftdSum.getData().getLY_SEASON()) && !TextUtils.isEmpty(ftdSum.getData().getLY_SEASON_DATE())) {
                                        txtPreviousYear.setText(ftdSum.getData().getLY_SEASON_DATE() + " : " + AppConstants.convertValues(ftdSum.getData().getLY_SEASON()));
                                    } else {
                                        txtPreviousYear.setText("-");
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(HomeActivitySeason.this, objSuccess.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the figure for the current date by user ID and level and writes it into
     * txtPreviousYear.
     */
    private void getFTDSumCurrentDate() {
        Call<JsonElement> call = RestClient.get().getFTDSumCurrentDate(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSumCurrentDate ", response.body().toString());
                        JSONObject objSuccess = new JSONObject(response.body().toString());
                        if (objSuccess.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumCurrentDate ftdSum = new Gson().fromJson(response.body().toString(), FTDSumCurrentDate.class);
                            // Only the first row of the data list is used. An empty list leaves
                            // the label unchanged.
                            if (ftdSum.getData().size() > 0) {
                                if (!TextUtils.isEmpty(ftdSum.getData().get(0).getFTD_CY())) {
                                    // The date in this label is today's device date in dd MMM yyyy
                                    // form, not a value taken from the response.
                                    txtPreviousYear.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY) + " : " + AppConstants.convertValues(ftdSum.getData().get(0).getFTD_CY()));
                                } else {
                                    txtPreviousYear.setText("-");
                                }
                            }
                        } else {
                            Toast.makeText(HomeActivitySeason.this, objSuccess.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Home screen built on NavigationDrawer that shows the business KPI cards, the nested quarter and
     * season sections, and the unit data sections. All clicks are routed through the single onClick
     * handler.
     */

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

    /**
     * Fetches the current-date FTD figures and builds a three-level tree of rows for the popup:
     * state (level 1), vertical group (level 2), and vertical/unit (level 3).
     */
    private void getFTDPopupCurrentDate() {
        showProgressDialog();
        // The request is made with the logged-in user's id; loginInfo must be set before this is
        // called.
        RestClient.get().getFTDPopupCurrentDateTopLevel(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The progress dialog is dismissed first so it also closes when parsing below
                    // throws.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getUnitFTDPopup : ", response.body().toString());
                        JSONObject jsonObjRes = new JSONObject(response.body().toString());
                        // The list is reset on every successful response so repeated calls do not
                        // accumulate rows.
                        arrUnitFTD = new ArrayList<>();
                        if (jsonObjRes.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            double dblLastAchTotal = 0;
                            double dblCurrAchTotal = 0;

                            JSONArray jsonArray = jsonObjRes.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty array adds no rows, so no grand total row is produced
                            // either.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjState = jsonArray.getJSONObject(i);
                                    String strState, strLastAchievement, strCurrAchievement;

                                    strState = jsonObjState.getString("STATE");
                                    strLastAchievement = jsonObjState.getString("LAST_ACHIEVEMENT");
                                    strCurrAchievement = jsonObjState.getString("CURRENT_ACHIEVEMENT");

                                    // Achievements arrive as strings and are parsed here. A
                                    // non-numeric value throws, the catch below swallows it, and
                                    // the dialog is never shown.
                                    dblLastAchTotal += Double.parseDouble(strLastAchievement);
                                    dblCurrAchTotal += Double.parseDouble(strCurrAchievement);

                                    arrUnitFTD.add(new UnitFtdPopup(1, strState, strLastAchievement, strCurrAchievement));

                                    // The grand total row is appended after the last state row.
                                    // The group data of that last state is still read afterwards,
                                    // under the index of its own state row, which comes before the
                                    // total row.
                                    if (i == jsonArray.length() - 1) {
                                        // Totals are formatted through convertValues, while
                                        // individual rows keep the raw server strings.
                                        arrUnitFTD.add(new UnitFtdPopup(1, AppConstants.TOTAL, AppConstants.convertValues("" + dblLastAchTotal), AppConstants.convertValues("" + dblCurrAchTotal)));
                                    }

                                    JSONArray jsonArrayVertical = jsonObjState.getJSONArray("VERTICAL_GRP_DATA");

                                    // States with no group data get no level-2 rows, no sub-total
                                    // and no group total.
                                    if (jsonArrayVertical.length() > 0) {
                                        double dblLastAchTotal2 = 0;
                                        double dblCurrAchTotal2 = 0;
                                        for (int j = 0; j < jsonArrayVertical.length(); j++) {
                                            JSONObject jsonObjData = jsonArrayVertical.getJSONObject(j);

                                            String strVertical, strLastAchievementVertical, strCurrAchievementVertical;

                                            strVertical = jsonObjData.getString("VERTICAL_GRP");
                                            strLastAchievementVertical = jsonObjData.getString("LAST_ACHIEVEMENT");
                                            strCurrAchievementVertical = jsonObjData.getString("CURRENT_ACHIEVEMENT");

                                            // A sub-total row of the groups so far goes before the first GRC/GOVT group
                                            if (strVertical.contains("GRC") || strVertical.contains("GOVT")) {
                                                // Only one sub-total row is inserted per state. It
                                                // holds the sums of the groups before the first GRC
                                                // or GOVT group, because dblLastAchTotal2 and
                                                // dblCurrAchTotal2 are added to only after this
                                                // check. For example, groups A=10, B=5, then GRC=7
                                                // give a sub-total of 15 placed before the GRC row.
                                                if (!checkForSubTotal(arrUnitFTD.get(i).models)) {
                                                    arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.SUB_TOTAL, AppConstants.convertValues("" + dblLastAchTotal2), AppConstants.convertValues("" + dblCurrAchTotal2)));
                                                }
                                            }

                                            dblLastAchTotal2 += Double.parseDouble(strLastAchievementVertical);
                                            dblCurrAchTotal2 += Double.parseDouble(strCurrAchievementVertical);

                                            arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, strVertical, strLastAchievementVertical, strCurrAchievementVertical));

                                            if (j == jsonArrayVertical.length() - 1) {
                                                arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.TOTAL, AppConstants.convertValues("" + dblLastAchTotal2), AppConstants.convertValues("" + dblCurrAchTotal2)));
                                            }
                                        }

                                        // This second pass attaches level-3 rows
                                        // (VERTICAL/UNIT_CODE) to every level-2 row whose name
                                        // matches the group name. Matching ignores case. It scans
                                        // only state i's models, so a group name shared by states
                                        // gets only that state's rows under each of them.
                                        for (int j = 0; j < jsonArrayVertical.length(); j++) {
                                            JSONObject jsonObjData = jsonArrayVertical.getJSONObject(j);
                                            for (int state = i; state < i + 1; state++) {
                                                for (int vertical = 0; vertical < arrUnitFTD.get(state).models.size(); vertical++) {
                                                    // Sub-total rows are skipped so a group literally
                                                    // named like the sub-total label does not receive
                                                    // detail rows. Total rows are not skipped here.
                                                    if (!arrUnitFTD.get(state).models.get(vertical).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL))
                                                        if (arrUnitFTD.get(state).models.get(vertical).STATE.equalsIgnoreCase(jsonObjData.getString("VERTICAL_GRP"))) {
                                                            JSONArray jsonArrayData = jsonObjData.getJSONArray("VERTICAL_DATA");

                                                            if (jsonArrayData.length() > 0) {
                                                                for (int k = 0; k < jsonArrayData.length(); k++) {
                                                                    JSONObject jsonObjVerticalData = jsonArrayData.getJSONObject(k);
                                                                    String strLastAchievementData, strCurrAchievementData, strDataVertical;

                                                                    strDataVertical = jsonObjVerticalData.getString("VERTICAL") + "/" + jsonObjVerticalData.getString("UNIT_CODE");
                                                                    strLastAchievementData = jsonObjVerticalData.getString("LAST_ACHIEVEMENT");
                                                                    strCurrAchievementData = jsonObjVerticalData.getString("CURRENT_ACHIEVEMENT");

                                                                    arrUnitFTD.get(state).models.get(vertical).models.add(new UnitFtdPopup(3, strDataVertical, strLastAchievementData, strCurrAchievementData));
                                                                }
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The dialog is shown even when the data array is empty, so it can
                            // open with no rows.
                            showUnitFTDDialog();
                        } else
                            Toast.makeText(HomeActivitySeason.this, jsonObjRes.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the first quarter section and switches its arrow to point up. The arrow is changed
     * through the background drawable, not the image source.
     */
    private void showForQuarter1() {
        llForQuarter1.setVisibility(View.VISIBLE);
        llForQuarterDivider.setVisibility(View.VISIBLE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    private void hideForQuarter1() {
        llForQuarter1.setVisibility(View.GONE);
        llForQuarterDivider.setVisibility(View.GONE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    /**
     * The second section uses imgDropDownSeason as its arrow. The third and fourth sections and
     * the season section change no arrow.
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

    private void hideSeason() {
        llSeason.setVisibility(View.GONE);
        llSeasonDivider.setVisibility(View.GONE);
    }

    private void showSeason() {
        llSeason.setVisibility(View.VISIBLE);
        llSeasonDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ftd, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_ftd) {

            // Toggles the FTD box between visible and gone. The state is read from the view itself
            // rather than kept in a field.
            if (llFTDBox.getVisibility() == View.VISIBLE) {
                llFTDBox.setVisibility(View.GONE);
            } else {
                llFTDBox.setVisibility(View.VISIBLE);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches mailer info for a state and opens the email dialog only when the response status
     * matches success and data is present.
     */
    private void getMailerInfo(String strState) {
        showProgressDialog();
        RestClient.post().getMailerInfo(strState).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getMailerInfo", response.body().toString());

                        JSONObject jsonObjRes = new JSONObject(response.body().toString());
                        if (jsonObjRes.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MailerInfo mailerInfo = new Gson().fromJson(response.body().toString(), MailerInfo.class);
                            // A success response with no data does nothing and shows no message.
                            if (mailerInfo.getData() != null) {
                                openSendEmailDialog(mailerInfo.getData(), strState);
                            }
                        } else
                            Toast.makeText(HomeActivitySeason.this, jsonObjRes.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getUnitDataByStateVerticalGrp(Model model, int pos){
        if (!isStateVerticalGrpCalled) {
            // This flag lets only one request run at a time. A second call made while a request is
            // pending is ignored, not queued. Both callbacks clear the flag again.
            isStateVerticalGrpCalled = true;
            showProgressDialog();
            Call<JsonElement> unitDataListCall = RestClient.get().getUnitDataByStateVerticalGrp(model.stateName);
            unitDataListCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        // The flag is cleared first, before any parsing that might throw. If a
                        // JSONException or NumberFormatException reaches the catch below, later
                        // calls can still start a new request.
                        isStateVerticalGrpCalled = false;
                        dismissProgressDialog();
                        // On an unsuccessful HTTP status the dialog is already gone. The user sees
                        // no message and the list is left unchanged.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        Log.e("getUnitDataSteVerlG", response.body().toString());
                        String strResponse = response.body().toString();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        // Any status other than the success value shows the server's message and
                        // stops. No rows are added in that case.
                        if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            String strMessage = jsonObject.getString(AppConstants.ResponseStatus.message);
                            Toast.makeText(HomeActivitySeason.this, strMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONArray unitDataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                        double ftmTotalLYTotal = 0;
                        double ftmTotalAOPTotal = 0;
                        double ftmSopLYTotal = 0;
                        double ftdLYTotal = 0;
                        double ftdCYTotal = 0;
                        double mtdLYTotal = 0;
                        double mtdCyTotal = 0;
                        double mtdGrTotal = 0;
                        double mtdProjTotal = 0;
                        double mtdROIHTotal = 0;

                        // Rows are appended straight into arrUnitData.get(pos).models as the loop
                        // runs. If a row throws part way through, the rows added before it stay in
                        // the list, but bindUnitDataAdapter is not reached.
                        for (int i = 0; i < unitDataArr.length(); i++) {

                            JSONObject unitDataObj = unitDataArr.getJSONObject(i);
                            // These three values are declared inside the loop, so each row starts
                            // from them again. A row without a usable growth value therefore falls
                            // back to "0" and never takes the previous row's value.
                            String roihRatio = " ";
                            double mtdProj = 0;
                            String MTD_GR = "0";
                            // A total row is added here, before the current row's own values are
                            // summed in below. A SUB_TOTAL or COM_TOTAL row therefore holds the
                            // sums of the rows that came before it. The running totals are never
                            // reset, so a later total also includes the rows counted by an earlier
                            // one.
                            if (AppConstants.isCorporate){
                                roihRatio = unitDataObj.has("ROIH") ? AppConstants.convertValuesWithoutDec(unitDataObj.getString("ROIH")) : "0";
                                // The corporate projection is MTD_CYACH_CORP minus FTM_SOP. For
                                // example, "1200" and "1000" give 200. Both fields must parse as
                                // doubles, or the whole response ends in the catch.
                                mtdProj = Double.parseDouble(unitDataObj.getString("MTD_CYACH_CORP")) - Double.parseDouble(unitDataObj.getString("FTM_SOP"));

                                // Only "GRC" and "grc" match here. A mixed-case value such as
                                // "Grc" adds no total row.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GRC") || unitDataObj.getString("VERTICAL_GRP").contains("grc")) {
                                    arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                }
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GOVT") || unitDataObj.getString("VERTICAL_GRP").contains("govt")) {
                                    // The label depends on what is already in this unit's list. If
                                    // checkForGRC returns false, the boundary before a GOVT row is
                                    // written as SUB_TOTAL. If it returns true, the boundary is
                                    // written as COM_TOTAL.
                                    if (!checkForGRC(arrUnitData.get(pos).models)) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                    } else {
                                        // This is the same set of running totals as the sub-total
                                        // row, only with a different label.
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""), AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""), AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdLYTotal + ""), AppConstants.convertValuesWithoutDec(ftdCYTotal + ""), AppConstants.convertValuesWithoutDec(mtdLYTotal + ""), AppConstants.convertValuesWithoutDec(mtdCyTotal + ""), AppConstants.convertValuesWithoutDec(mtdGrTotal + ""), AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), AppConstants.convertValuesWithoutDec(mtdROIHTotal + "")));
                                    }
                                }

                            }else {
                                // In the non-corporate branch the growth column of a total row is
                                // computed from the summed MTD current and last-year values by
                                // calculateGrowth. Summing the per-row growth figures is not used
                                // here. The ROIH column is left blank.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GRC")
                                        || unitDataObj.getString("VERTICAL_GRP").contains("grc")) {
                                    // Users whose level equals "Coo", ignoring case, see the four
                                    // FTD and MTD columns with one decimal. Every other level, and
                                    // a missing login or level, shows no decimals.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));

                                    } else {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                    }
                                }
                                // The GOVT check runs independently of the GRC check. A
                                // VERTICAL_GRP containing both strings adds two total rows before
                                // the same row.
                                if (unitDataObj.getString("VERTICAL_GRP").contains("GOVT")
                                        || unitDataObj.getString("VERTICAL_GRP").contains("govt")) {
                                    // The label follows the same rule as the corporate branch:
                                    // COM_TOTAL when checkForGRC returns true, SUB_TOTAL when it
                                    // returns false.
                                    if (checkForGRC(arrUnitData.get(pos).models)) {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        } else {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        }
                                    } else {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdLYTotal + "") : AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(ftdCYTotal + "") : AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdLYTotal + "") : AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(mtdCyTotal + "") : AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));

                                        } else {
                                            arrUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL,
                                                    AppConstants.convertValuesWithoutDec(ftmTotalLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmTotalAOPTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftmSopLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(ftdCYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdLYTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdCyTotal + ""),
                                                    AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCyTotal, mtdLYTotal) + ""),
                                                    AppConstants.convertValuesWithoutDec(mtdProjTotal + ""), ""));
                                        }
                                    }
                                }
                            }

                            // The totals are accumulated after any total row for this row has been
                            // added. Moving these lines above the checks would fold the current
                            // row into the total shown before it. Every one of these fields must
                            // be present and numeric.
                            ftmTotalLYTotal = ftmTotalLYTotal + Double.parseDouble(unitDataObj.getString("FTM_LY"));
                            ftmTotalAOPTotal = ftmTotalAOPTotal + Double.parseDouble(unitDataObj.getString("FTM_AOP"));
                            ftmSopLYTotal = ftmSopLYTotal + Double.parseDouble(unitDataObj.getString("FTM_SOP"));
                            ftdLYTotal = ftdLYTotal + Double.parseDouble(unitDataObj.getString("FTD_LY"));
                            ftdCYTotal = ftdCYTotal + Double.parseDouble(unitDataObj.getString("FTD_CY"));
                            mtdLYTotal = mtdLYTotal + Double.parseDouble(unitDataObj.getString("MTD_LY"));

                            if (AppConstants.isCorporate){
                                // In corporate mode the current-year total comes from
                                // MTD_CYACH_CORP instead of MTD_CY.
                                mtdCyTotal = mtdCyTotal + Double.parseDouble(unitDataObj.getString("MTD_CYACH_CORP"));
                                // A growth value that is empty, the text "null", or "-" counts as
                                // 0 in the total. The row itself still shows the raw
                                // CORP_MTD_GR_CORP value.
                                if (!TextUtils.isEmpty(unitDataObj.getString("CORP_MTD_GR_CORP")) && !unitDataObj.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null") && !unitDataObj.getString("CORP_MTD_GR_CORP").equals("-")) {
                                    MTD_GR = unitDataObj.getString("CORP_MTD_GR_CORP");
                                }
                                // This sum is kept up to date, but in this method only the
                                // corporate total rows read it.
                                mtdGrTotal = mtdGrTotal + Double.parseDouble(MTD_GR);
                                mtdProjTotal = mtdProjTotal + mtdProj;
                                // ROIH is optional. When it is absent the row shows "0" and
                                // nothing is added to the ROIH total.
                                if (unitDataObj.has("ROIH")) {
                                    mtdROIHTotal = mtdROIHTotal + Double.parseDouble(unitDataObj.getString("ROIH"));
                                }


                                // Corporate rows carry the state name as their last argument. The
                                // total rows above do not.
                                arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CYACH_CORP")),
                                        AppConstants.convertValuesWithoutDec(unitDataObj.getString("CORP_MTD_GR_CORP")),
                                        AppConstants.convertValuesWithoutDec(AppConstants.convertValues(mtdProj + "")),
                                        roihRatio, model.stateName));

                                // The final TOTAL row is taken from the passed-in model's fields,
                                // not from the running sums. It is added only after the last
                                // element, so an empty data array adds no rows at all, not even
                                // this total.
                                if (i == unitDataArr.length() - 1) {
                                    arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec(model.ftmLY),
                                            AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                            AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                            AppConstants.convertValuesWithoutDec(model.ftdLY),
                                            AppConstants.convertValuesWithoutDec(model.ftdCY),
                                            AppConstants.convertValuesWithoutDec(model.mtdLY),
                                            AppConstants.convertValuesWithoutDec(model.mtdCY),
                                            AppConstants.convertValuesWithoutDec(model.mtdGR),
                                            AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                            AppConstants.convertValuesWithoutDec(model.ROIH)));
                                }
                            }else {
                                // Non-corporate rows take the current-year, growth and projection
                                // values straight from the response. Unlike the corporate branch,
                                // none of them is filtered for "null" or "-", so such a value
                                // throws and stops the parse.
                                mtdCyTotal = mtdCyTotal + Double.parseDouble(unitDataObj.getString("MTD_CY"));
                                mtdGrTotal = mtdGrTotal + Double.parseDouble(unitDataObj.getString("MTD_GR"));
                                mtdProjTotal = mtdProjTotal + Double.parseDouble(unitDataObj.getString("MTD_PROJ"));

                                // The "Coo" formatting rule applies to each row as well as to the
                                // totals, so the decimals match within a table.
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                    arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                            (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(unitDataObj.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_GR")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_PROJ")), "", model.stateName));

                                } else {
                                    arrUnitData.get(pos).models.add(new Model(1, unitDataObj.getString("VERTICAL_GRP"),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_AOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTM_SOP")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("FTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_LY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_CY")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_GR")),
                                            AppConstants.convertValuesWithoutDec(unitDataObj.getString("MTD_PROJ")), "", model.stateName));
                                }

                                // As in the corporate branch, the grand total comes from the
                                // passed-in model. It is added only after the last row.
                                if (i == unitDataArr.length() - 1) {
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                                AppConstants.convertValuesWithoutDec(model.ftmLY),
                                                AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                                AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.ftdLY) : AppConstants.convertValuesWithoutDec(model.ftdLY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.ftdCY) : AppConstants.convertValuesWithoutDec(model.ftdCY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.mtdLY) : AppConstants.convertValuesWithoutDec(model.mtdLY),
                                                (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) ? AppConstants.convertValuesWithOneDec(model.mtdCY) : AppConstants.convertValuesWithoutDec(model.mtdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdGR),
                                                AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                                ""));
                                    } else {
                                        arrUnitData.get(pos).models.add(new Model(1, AppConstants.TOTAL,
                                                AppConstants.convertValuesWithoutDec(model.ftmLY),
                                                AppConstants.convertValuesWithoutDec(model.ftmAOP),
                                                AppConstants.convertValuesWithoutDec(model.ftmSOP),
                                                AppConstants.convertValuesWithoutDec(model.ftdLY),
                                                AppConstants.convertValuesWithoutDec(model.ftdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdLY),
                                                AppConstants.convertValuesWithoutDec(model.mtdCY),
                                                AppConstants.convertValuesWithoutDec(model.mtdGR),
                                                AppConstants.convertValuesWithoutDec(model.mtdPROJ),
                                                ""));
                                    }
                                }
                            }

                        }
                        // The adapter for position pos is rebound only after every row has been
                        // processed successfully.
                        bindUnitDataAdapter(pos);

                    }catch (Exception e){
                        // Parse failures are only printed here. The progress dialog and the flag
                        // were already cleared at the top of the callback.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A network failure clears the flag and the dialog the same way as a response
                    // does. This lets the user retry, and a generic error message is shown.
                    isStateVerticalGrpCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState : ", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Activity that loads drill-down rows of unit data. Each of the three loaders appends child Model
     * rows to arrUnitData.get(position).models and then calls bindUnitDataAdapter(position). Level 2
     * rows come by state and vertical, level 3 by segment and level 4 by category.
     */

    /**
     * Returns true as soon as any row's stateName contains "GRC", matched case-sensitively. It
     * returns false for an empty list and throws if a stateName is null.
     */
    private boolean checkForGRC(ArrayList<Model> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).stateName.contains("GRC")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the vertical rows under one state and appends them as level 2 children of
     * arrUnitData[position]. position must still index the same row when the response arrives,
     * because the list is read again inside the callback.
     */
    private void getUnitDataByStateVertical(Model dataObject, int position) {
        if (!isStateVerticalCalled) {
            isStateVerticalCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataByStateVertical(
                    dataObject.parentStateName, dataObject.stateName);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Toggling rather than assigning false relies on the flag being true here.
                        // It was set true before enqueue and is cleared only by this callback or
                        // onFailure, so the toggle always yields false. It must run before any
                        // parsing so that a thrown exception cannot leave the loader locked.
                        isStateVerticalCalled = !isStateVerticalCalled;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // body() is read without a null check. A successful response with an
                            // empty body throws here, and the catch below swallows it with no
                            // toast.
                            Log.e("getUnitDataByStV : ", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            // A status other than status_success shows the server's message and
                            // adds no rows. A non-2xx HTTP response falls through silently.
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    // The corporate mode reads the *_CORP fields, fills the ROIH
                                    // column, and derives the projection. The other modes read
                                    // MTD_CY, MTD_GR and MTD_PROJ straight from the server and
                                    // leave the last value column empty.
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP. For example,
                                        // "1200.5" - "1000" gives 200.5, which is then formatted.
                                        // A non-numeric string throws NumberFormatException, which
                                        // aborts the whole loop. Rows added before that point stay
                                        // in the list, but the adapter is never rebound.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        // ROIH is optional in the payload. When it is absent the
                                        // column shows "0", not an empty string.
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        arrUnitData.get(position).models.add(new Model(2,
                                                json.getString("VERTICAL"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.stateName));
                                    } else {
                                        // The user-level branch differs from the else branch only
                                        // for users whose level equals "Coo", ignoring case. For
                                        // them FTD_LY, FTD_CY, MTD_LY and MTD_CY are formatted
                                        // with one decimal, and every other value stays without
                                        // decimals. Any other non-empty level gives exactly the
                                        // same output as the fallback branch.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            Model model;
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            model  = new Model(2,
                                                    json.getString("VERTICAL"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            // Fallback used when loginInfo is null or has no
                                            // USER_LEVEL. Every value is formatted without
                                            // decimals.
                                            arrUnitData.get(position).models.add(new Model(2,
                                                    json.getString("VERTICAL"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // This runs only after every row has parsed. A parse error partway
                                // through leaves the appended rows in the model while the adapter
                                // shows the old state.
                                bindUnitDataAdapter(position);
                            } else {
                                // The server message is read with getString, so a missing message
                                // key throws into the catch and no toast is shown.
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        // Every parse or data error ends here with only a stack trace. The
                        // progress dialog and the flag were already reset above, so the screen
                        // stays usable.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This is the same toggle as in onResponse. The flag is always true at this
                    // point, so the result is false, which allows a retry.
                    isStateVerticalCalled = !isStateVerticalCalled;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState : ", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches segment rows under a vertical as level 3 children. Unlike the state-level call, this
     * one dereferences loginInfo without a null check to pass USER_ID. The null check on loginInfo
     * further down therefore only matters for USER_LEVEL.
     */
    private void getUnitDataBySegment(Model dataObject, int position) {
        if (!isSegmentCalled) {
            isSegmentCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataBySegment(
                    dataObject.parentStateName,
                    dataObject.parentVerticalGrp,
                    dataObject.stateName, loginInfo.getUSER_ID());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing so that an exception in the body
                        // cannot leave the segment loader permanently locked.
                        isSegmentCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getUnitDataBySegment", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    // Same corporate calculation as level 2, except that titles
                                    // come from "TITLE" instead of "VERTICAL". Each row also
                                    // carries parentVerticalGrp, so deeper loads can address it.
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP. For example,
                                        // "500" - "650" gives -150, so the projection can be
                                        // negative.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        arrUnitData.get(position).models.add(new Model(3,
                                                json.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.parentVerticalGrp,
                                                dataObject.stateName));
                                    } else {
                                        // For the "Coo" level, ignoring case, the four FTD/MTD
                                        // LY/CY values get one decimal. Every other level is
                                        // formatted the same as the fallback.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            Model model = new Model(3,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            arrUnitData.get(position).models.add(new Model(3,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // The adapter is rebound only when all rows in the array were
                                // parsed.
                                bindUnitDataAdapter(position);
                            } else {
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The guard is reset on a transport failure so that the same row can be tapped
                    // again.
                    isSegmentCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches category rows as level 4 children. It passes the full ancestry: parent state,
     * vertical group, vertical, own name, and the user id. loginInfo must be non-null here,
     * because USER_ID is read before any check.
     */
    private void getUnitDataByCategory(Model dataObject, int position) {
        if (!isCategoryCalled) {
            isCategoryCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getUnitDataByCategory(
                    dataObject.parentStateName,
                    dataObject.parentVerticalGrp,
                    dataObject.parentVertical,
                    dataObject.stateName, loginInfo.getUSER_ID());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first for the same reason as the other loaders: a parse
                        // exception must not keep the guard set.
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getUnitDataByCat", response.body().toString());
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            String status = responseObject.getString(AppConstants.ResponseStatus.status);
                            if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arr = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.getJSONObject(i);
                                    if (AppConstants.isCorporate) {
                                        // Projection is MTD_CYACH_CORP minus FTM_SOP, formatted
                                        // with convertValues and then without decimals. For
                                        // example, 300 - 120 gives 180.0 before formatting.
                                        double forecastToggleProjection = Double.parseDouble(json.getString("MTD_CYACH_CORP")) - Double.parseDouble(json.getString("FTM_SOP"));
                                        String rohi = "0";
                                        if (json.has("ROIH")) {
                                            rohi = AppConstants.convertValuesWithoutDec(json.getString("ROIH"));
                                        }
                                        // Level 4 rows additionally carry parentVertical, so each
                                        // row holds its full path up to the state.
                                        arrUnitData.get(position).models.add(new Model(4,
                                                json.getString("TITLE"),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                AppConstants.convertValuesWithoutDec(json.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesWithoutDec(json.getString("CORP_MTD_GR_CORP")),
                                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(forecastToggleProjection + "")),
                                                rohi,
                                                dataObject.parentStateName,
                                                dataObject.parentVerticalGrp,
                                                dataObject.parentVertical,
                                                dataObject.stateName));
                                    } else {
                                        // Only the "Coo" level, compared ignoring case, changes
                                        // formatting: one decimal for FTD_LY, FTD_CY, MTD_LY and
                                        // MTD_CY.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            ArrayList<Model> models = arrUnitData.get(position).models;
                                            Model model = new Model(4,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("FTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_LY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ?
                                                            AppConstants.convertValuesWithOneDec(json.getString("MTD_CY")) :
                                                            AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.parentVertical,
                                                    dataObject.stateName);
                                            models.add(model);
                                        } else {
                                            arrUnitData.get(position).models.add(new Model(4,
                                                    json.getString("TITLE"),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_AOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTM_SOP")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("FTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_LY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_CY")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_GR")),
                                                    AppConstants.convertValuesWithoutDec(json.getString("MTD_PROJ")),
                                                    "",
                                                    dataObject.parentStateName,
                                                    dataObject.parentVerticalGrp,
                                                    dataObject.parentVertical,
                                                    dataObject.stateName));
                                        }
                                    }
                                }
                                // Rebinding only the touched position keeps the other expanded
                                // rows as they are.
                                bindUnitDataAdapter(position);
                            } else {
                                Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Resetting the guard on failure allows another tap to retry the category
                    // load.
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Log.e("getUnitDataByState", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void getUnitFTDPopup(boolean isFromCurrentMonth) {
        showProgressDialog();
        RestClient.get().getUnitFTDPopup(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Any parse failure is swallowed by the catch below, including a missing key or a
                // non-numeric value hitting Double.parseDouble. In that case no dialog or toast is
                // shown, but the progress dialog was already dismissed.
                try {
                    dismissProgressDialog();
                    // An unsuccessful HTTP response only closes the progress dialog, with no
                    // message to the user.
                    if (response.isSuccessful()) {
                        Log.e("getUnitFTDPopup", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is rebuilt on every successful response. An empty data array
                        // still reaches showUnitFTDDialog with an empty list.
                        arrUnitFTD = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jsonArray.length() > 0) {
                                double sumLYSeasonAchievementState = 0;
                                double sumSeasonAchievementState = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonChild = jsonArray.getJSONObject(i);
                                    String STATE = jsonChild.getString("STATE");
                                    String LY_SEASON = "";
                                    // isFromCurrentMonth chooses which comparison figure fills the
                                    // LY column: LAST_ACHIEVEMENT or LY_SEASON. The same choice is
                                    // repeated at each of the three levels.
                                    if (isFromCurrentMonth) {
                                        LY_SEASON = jsonChild.getString("LAST_ACHIEVEMENT");
                                    } else {
                                        LY_SEASON = jsonChild.getString("LY_SEASON");
                                    }
                                    String CURRENT_ACHIEVEMENT = jsonChild.getString("CURRENT_ACHIEVEMENT");

                                    // The state total sums only the parsed state-level values,
                                    // never the vertical group values. The displayed strings are
                                    // kept as received, while the sums are formatted through
                                    // convertValues.
                                    sumLYSeasonAchievementState += Double.parseDouble(LY_SEASON);
                                    sumSeasonAchievementState += Double.parseDouble(CURRENT_ACHIEVEMENT);

                                    // level 1: state rows
                                    arrUnitFTD.add(new UnitFtdPopup(1, STATE,
                                            LY_SEASON, CURRENT_ACHIEVEMENT));

                                    // The total row is appended only after the last state row.
                                    // That keeps the state rows at indexes 0 to length-1, so
                                    // arrUnitFTD.get(i) below still returns the row for state i.
                                    if(i == jsonArray.length() - 1) {
                                        arrUnitFTD.add(new UnitFtdPopup(1, AppConstants.TOTAL,
                                            AppConstants.convertValues(sumLYSeasonAchievementState + ""),
                                            AppConstants.convertValues(sumSeasonAchievementState + "")));
                                    }

                                    JSONArray arrVerticalGrpData = jsonChild.getJSONArray("VERTICAL_GRP_DATA");
                                    if (arrVerticalGrpData.length() > 0) {
                                        double sumLYSeasonAchievementVerticalGrp = 0;
                                        double sumSeasonAchievementVerticalGrp = 0;
                                        for (int j = 0; j < arrVerticalGrpData.length(); j++) {

                                            JSONObject jsonChild_1 = arrVerticalGrpData.getJSONObject(j);
                                            String VERTICAL_GRP = jsonChild_1.getString("VERTICAL_GRP");
                                            String SEASON_ACHIEVEMENT = jsonChild_1.getString("CURRENT_ACHIEVEMENT");
                                            String LY_ACHIEVEMENT = "";

                                            if (isFromCurrentMonth) {
                                                LY_ACHIEVEMENT = jsonChild_1.getString("LAST_ACHIEVEMENT");
                                            } else {
                                                LY_ACHIEVEMENT = jsonChild_1.getString("LY_SEASON");
                                            }

                                            // a sub total of the preceding groups goes before the first GRC/GOVT group
                                            if(VERTICAL_GRP.contains("GRC") || VERTICAL_GRP.contains("GOVT")) {
                                                // A state gets only one sub total, however many
                                                // GRC/GOVT groups it has. The sums read here are
                                                // taken before the current group is added, so the
                                                // sub total covers only the groups listed above it.
                                                // For example, A=10/12, B=5/6, then GRC=3/4 gives a
                                                // sub total of 15/18, and the later total is 18/22.
                                                if(!checkForSubTotal(arrUnitFTD.get(i).models)) {
                                                    arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.SUB_TOTAL,
                                                            AppConstants.convertValues(sumLYSeasonAchievementVerticalGrp + ""),
                                                            AppConstants.convertValues(sumSeasonAchievementVerticalGrp + "")));
                                                }
                                            }

                                            // The group sums are updated after the sub total check
                                            // on purpose. This keeps the current GRC/GOVT group
                                            // out of the sub total.
                                            sumLYSeasonAchievementVerticalGrp += Double.parseDouble(LY_ACHIEVEMENT);
                                            sumSeasonAchievementVerticalGrp += Double.parseDouble(SEASON_ACHIEVEMENT);

                                            // level 2: vertical group rows
                                            arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, VERTICAL_GRP,
                                                    LY_ACHIEVEMENT, SEASON_ACHIEVEMENT));


                                            // The level-2 total includes every group, including
                                            // those after the sub total row.
                                            if(j == arrVerticalGrpData.length() - 1) {
                                                arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.TOTAL,
                                                        AppConstants.convertValues(sumLYSeasonAchievementVerticalGrp + ""),
                                                        AppConstants.convertValues(sumSeasonAchievementVerticalGrp + "")));
                                            }
                                        }

                                        // This is a second pass, made after every level-2 row of
                                        // this state exists. It attaches each group's
                                        // VERTICAL_DATA entries as level-3 rows under any level-2
                                        // row of this state whose name matches VERTICAL_GRP,
                                        // ignoring case.
                                        for (int j = 0; j < arrVerticalGrpData.length(); j++) {

                                            JSONObject jsonChild_1 = arrVerticalGrpData.getJSONObject(j);

                                            for (int k = i; k < i + 1; k++) {
                                                for (int l = 0; l < arrUnitFTD.get(k).models.size(); l++) {
                                                    // Sub total rows are skipped so they never receive
                                                    // level-3 children.
                                                    if (!arrUnitFTD.get(k).models.get(l).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
                                                        if (arrUnitFTD.get(k).models.get(l).STATE.equalsIgnoreCase(jsonChild_1.getString("VERTICAL_GRP"))) {
                                                            JSONArray jsonArrayVerticalData = jsonChild_1.getJSONArray("VERTICAL_DATA");
                                                            if (jsonArrayVerticalData.length() > 0) {
                                                                for (int m = 0; m < jsonArrayVerticalData.length(); m++) {
                                                                    JSONObject jsonChild_3 = jsonArrayVerticalData.getJSONObject(m);
                                                                    // The level-3 label is built as VERTICAL/UNIT_CODE.
                                                                    // For example, "X" and "101" become "X/101".
                                                                    String VERTICAL = jsonChild_3.getString("VERTICAL") + "/" + jsonChild_3.getString("UNIT_CODE");
                                                                    String LY_SEASON_VERTICAL = "";
                                                                    if (isFromCurrentMonth) {
                                                                        LY_SEASON_VERTICAL = jsonChild_3.getString("LAST_ACHIEVEMENT");
                                                                    } else {
                                                                        LY_SEASON_VERTICAL = jsonChild_3.getString("LY_SEASON");
                                                                    }
                                                                    String SEASON_ACHIVEMENT = jsonChild_3.getString("CURRENT_ACHIEVEMENT");
                                                                    // level 3: vertical/unit rows
                                                                    arrUnitFTD.get(k).models.get(l).models.add(new UnitFtdPopup(3, VERTICAL,
                                                                            LY_SEASON_VERTICAL, SEASON_ACHIVEMENT));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The dialog is shown only for a success status. Any other status
                            // shows the server's message instead.
                            showUnitFTDDialog();

                        } else {
                            Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true if a level-2 list already holds a sub total row, compared ignoring case.
     * Returns false for an empty list.
     */
    private boolean checkForSubTotal(ArrayList<UnitFtdPopup> models) {
        for (int z = 0; z < models.size(); z++) {
            if(models.get(z).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
                return  true;
            }
        }
        return false;
    }

    private void getSeasonUnitDataByStateVerticalGrp(final Model model, final int pos) {
        // This guard allows only one request in flight. A second tap while loading is ignored
        // rather than queued. The flag is cleared in both callbacks, so a failed or finished call
        // allows a retry.
        if (!isStateVerticalGrpCalledSeason) {
            isStateVerticalGrpCalledSeason = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getSeasonUnitDataByStateVerticalGrp(model.stateName);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before any parsing, so an exception thrown later
                        // cannot leave further calls blocked.
                        isStateVerticalGrpCalledSeason = false;
                        dismissProgressDialog();
                        // When the response is not successful, the dialog is closed but nothing is
                        // shown and no rows are added.
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataSteVerlG", response.body().toString());
                            // The body is read twice, for the log and for parsing. A successful
                            // response with a null body throws here, and the catch below swallows
                            // it.
                            JSONObject obj = new JSONObject(response.body().toString());
                            // Any status other than success shows the server message and leaves
                            // the list for pos untouched.
                            if (obj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray array = obj.getJSONArray(AppConstants.ResponseStatus.data);
                                double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftdLY = 0, ftdCY = 0, mtdLY = 0, mtdCY = 0, mtdPROJ = 0;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // When a GRC vertical group is reached, a SUB_TOTAL of all
                                    // earlier rows is inserted above it. The group name is matched
                                    // as a substring in upper or lower case only, so a mixed-case
                                    // name such as "Grc" does not match.
                                    if (object.getString("VERTICAL_GRP").contains("GRC") || object.getString("VERTICAL_GRP").contains("grc")) {
                                        // For a "Coo" user level (case-insensitive), the FTD and
                                        // MTD values show one decimal and all others show none.
                                        // With no login data or an empty level, every value is
                                        // shown without decimals.
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                            // Every new row is appended to the models already held
                                            // at pos. Calling this again for the same pos adds the
                                            // rows a second time.
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                        } else {
                                            arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                        }
                                    }
                                    // A GOVT group is likewise preceded by a total of all earlier
                                    // rows. It is labelled COM_TOTAL when checkForGRC finds a GRC
                                    // entry in arrSeasonUnitData at the same pos, and SUB_TOTAL
                                    // otherwise. A name containing both GRC and GOVT gets two
                                    // total rows.
                                    if (object.getString("VERTICAL_GRP").contains("GOVT") || object.getString("VERTICAL_GRP").contains("govt")) {
                                        if (checkForGRC(arrSeasonUnitData.get(pos).models)) {
                                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            } else {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.COM_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            }
                                        } else {
                                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdLY + "") : AppConstants.convertValuesWithoutDec(ftdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(ftdCY + "") : AppConstants.convertValuesWithoutDec(ftdCY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdLY + "") : AppConstants.convertValuesWithoutDec(mtdLY + ""), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(mtdCY + "") : AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            } else {
                                                arrSeasonUnitData.get(pos).models.add(new Model(1, AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec(ftmLY + ""), AppConstants.convertValuesWithoutDec(ftmAOP + ""), AppConstants.convertValuesWithoutDec(ftmSOP + ""), AppConstants.convertValuesWithoutDec(ftdLY + ""), AppConstants.convertValuesWithoutDec(ftdCY + ""), AppConstants.convertValuesWithoutDec(mtdLY + ""), AppConstants.convertValuesWithoutDec(mtdCY + ""), AppConstants.convertValuesWithoutDec(AppConstants.calculateGrowth(mtdCY, mtdLY) + ""), AppConstants.convertValuesWithoutDec(mtdPROJ + ""), ""));
                                            }
                                        }
                                    }
                                    // The running sums are updated only after the subtotal checks
                                    // above. A SUB_TOTAL or COM_TOTAL row therefore covers every
                                    // row before the current one, not the current row itself. The
                                    // sums are never reset, so a later subtotal is cumulative. For
                                    // example, with rows A=10, B=20, then a GRC row, the subtotal
                                    // shows 30.
                                    ftmLY += Double.parseDouble(object.getString("FTM_LY"));
                                    ftmAOP += Double.parseDouble(object.getString("FTM_AOP"));
                                    ftmSOP += Double.parseDouble(object.getString("FTM_SOP"));
                                    ftdLY += Double.parseDouble(object.getString("FTD_LY"));
                                    ftdCY += Double.parseDouble(object.getString("FTD_CY"));
                                    mtdLY += Double.parseDouble(object.getString("MTD_LY"));
                                    mtdCY += Double.parseDouble(object.getString("MTD_CY"));
                                    // The result is discarded, but the parse still makes a
                                    // non-numeric MTD_GR throw. The exception is caught below,
                                    // which stops processing of the remaining rows and skips the
                                    // adapter bind. Rows already added stay in the list.
                                    Double.parseDouble(object.getString("MTD_GR"));
                                    mtdPROJ += Double.parseDouble(object.getString("MTD_PROJ"));

                                    // The per-row entry keeps the raw server strings for display
                                    // and also carries the state name. The total rows do not carry
                                    // it.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
                                        arrSeasonUnitData.get(pos).models.add(new Model(1, object.getString("VERTICAL_GRP"), AppConstants.convertValuesWithoutDec(object.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(object.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(object.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(object.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(object.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(object.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(object.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(object.getString("MTD_PROJ")), "", model.stateName));
                                    else
                                        arrSeasonUnitData.get(pos).models.add(new Model(1, object.getString("VERTICAL_GRP"), AppConstants.convertValuesWithoutDec(object.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(object.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(object.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(object.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(object.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(object.getString("MTD_PROJ")), "", model.stateName));
                                    // After the last row, a TOTAL row is appended using the
                                    // figures on the model passed in, not the sums built here. The
                                    // two can differ if the server rows do not add up to the
                                    // model's values.
                                    if (i == (array.length() - 1)) {
                                        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(model.ftmLY), AppConstants.convertValuesWithoutDec(model.ftmAOP), AppConstants.convertValuesWithoutDec(model.ftmSOP), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.ftdLY) : AppConstants.convertValuesWithoutDec(model.ftdLY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.ftdCY) : AppConstants.convertValuesWithoutDec(model.ftdCY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.mtdLY) : AppConstants.convertValuesWithoutDec(model.mtdLY), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(model.mtdCY) : AppConstants.convertValuesWithoutDec(model.mtdCY), AppConstants.convertValuesWithoutDec(model.mtdGR), AppConstants.convertValuesWithoutDec(model.mtdPROJ), ""));
                                        else
                                            arrSeasonUnitData.get(pos).models.add(new Model(1,  AppConstants.TOTAL, AppConstants.convertValuesWithoutDec(model.ftmLY), AppConstants.convertValuesWithoutDec(model.ftmAOP), AppConstants.convertValuesWithoutDec(model.ftmSOP), AppConstants.convertValuesWithoutDec(model.ftdLY), AppConstants.convertValuesWithoutDec(model.ftdCY), AppConstants.convertValuesWithoutDec(model.mtdLY), AppConstants.convertValuesWithoutDec(model.mtdCY), AppConstants.convertValuesWithoutDec(model.mtdGR), AppConstants.convertValuesWithoutDec(model.mtdPROJ), ""));
                                    }
                                }
                                // Binds even when the data array was empty. In that case the unit
                                // at pos gains no rows, not even the TOTAL row, since that row is
                                // only added while iterating.
                                bindSeasonUnitDataAdapter(pos);
                            } else {
                                // This is reached only for a well-formed reply whose status is not
                                // success. Its message key must exist, or the catch below hides
                                // the failure.
                                Toast.makeText(HomeActivitySeason.this, obj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a network failure, the flag and the dialog are reset the same way as on a
                    // response, so the user can retry.
                    isStateVerticalGrpCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataSteVerlG", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the vertical rows (level 2) for a state row and appends them to the children of
     * arrSeasonUnitData at pos. It then rebinds the adapter for that position.
     */
    private void getSeasonUnitDataByStateVertical(Model model, final int pos) {
        // While a request of this kind is in flight, a second call is silently ignored rather than
        // queued, so a quick double tap adds its rows only once.
        if (!isStateVerticalCalledSeason) {
            isStateVerticalCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataByStateVertical(model.parentStateName, model.stateName).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag was set to true before the request, so this toggle always
                        // returns it to false. It runs before parsing, so a malformed body cannot
                        // leave the guard stuck and block later taps.
                        isStateVerticalCalledSeason = !isStateVerticalCalledSeason;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataByStVer", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value shows the server's message
                            // as a toast. A non-2xx HTTP response shows nothing and only dismisses
                            // the dialog.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no rows, but the adapter is still
                                // rebound below.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // The outer jsonObject is reused for each element of the
                                    // array. On the success path this is harmless, because the
                                    // message field is read only in the non-success branch.
                                    jsonObject = jsonArray.getJSONObject(i);
                                    // Users whose level is "Coo" (compared ignoring case) see the
                                    // four FTD and MTD figures with one decimal place. Everyone
                                    // else, and any user whose login data or level is missing,
                                    // sees whole numbers. The FTM, growth and projection figures
                                    // never get decimals.
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // The parent state and state names are copied onto each
                                        // child row, so a later drill-down from that row can build
                                        // its own request from them.
                                        arrSeasonUnitData.get(pos).models.add(new Model(2, jsonObject.getString("VERTICAL"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(2, jsonObject.getString("VERTICAL"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.stateName));
                                    }
                                }
                                // Rows are appended, not replaced, so the same request for the
                                // same pos adds duplicate children unless the caller clears them
                                // first.
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A failed call must clear the guard too, or no further state-vertical request
                    // could ever be sent from this screen.
                    isStateVerticalCalledSeason = !isStateVerticalCalledSeason;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataByStVer", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the segment rows (level 3) under the row at pos. The request also sends the user
     * id, so loginInfo must be non-null here, although the parsing below checks it for null.
     */
    private void getSeasonUnitDataBySegment(Model model, final int pos) {
        if (!isSegmentCalledSeason) {
            isSegmentCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataBySegment(model.parentStateName, model.parentVerticalGrp, model.stateName, loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared first, before any parsing that may throw, so later
                        // requests are not locked out by a bad body.
                        isSegmentCalledSeason = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataBySegment", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // This row carries the vertical group as well as the state
                                        // names, because the category request built from this row
                                        // needs model.parentVerticalGrp.
                                        arrSeasonUnitData.get(pos).models.add(new Model(3, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(3, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.stateName));
                                    }
                                }
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the guard on network failure lets the user retry the segment load.
                    isSegmentCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataBySegment", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the category rows (level 4) under the row at pos. The request is keyed by state,
     * vertical group, vertical and the user id, and loginInfo must be non-null when it is built.
     */
    private void getSeasonUnitDataByCategory(Model model, final int pos) {
        if (!isCategoryCalledSeason) {
            isCategoryCalledSeason = true;
            showProgressDialog();
            RestClient.get().getSeasonUnitDataByCategory(model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName, loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing for the same reason as the other
                        // loaders: an exception below must not leave the category guard set.
                        isCategoryCalledSeason = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getSeasUnitDataByCat", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                                        // This row carries the full parent chain of state,
                                        // vertical group and vertical, so that the row can be
                                        // traced back to the request that produced it.
                                        arrSeasonUnitData.get(pos).models.add(new Model(4, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("FTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_LY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo") ? AppConstants.convertValuesWithOneDec(jsonObject.getString("MTD_CY")) : AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName));
                                    } else {
                                        arrSeasonUnitData.get(pos).models.add(new Model(4, jsonObject.getString("TITLE"), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_CY")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_GR")), AppConstants.convertValuesWithoutDec(jsonObject.getString("MTD_PROJ")), "", model.parentStateName, model.parentVerticalGrp, model.parentVertical, model.stateName));
                                    }
                                }
                                bindSeasonUnitDataAdapter(pos);
                            } else Toast.makeText(HomeActivitySeason.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the guard on failure keeps category requests retryable.
                    isCategoryCalledSeason = false;
                    dismissProgressDialog();
                    Log.e("getSeasUnitDataByCat", "Error");
                    Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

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
     * Shows one period's ACT, LY ACH and ROIH figures in a centered dialog. dataOf is compared
     * case-insensitively against the AppConstants.BUSINESS_DATA keys for month, quarters 4 to 1
     * and year. A value that matches none of them leaves the fields unfilled, and a null dataOf
     * throws on the first comparison.
     */
    private void showBusinessKPIAchDialog(String dataOf) {


        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi_ach);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        // 0.8 dims the content behind to 80% and only takes effect if the CustomDialog style
        // enables dimming. Clearing FLAG_BLUR_BEHIND removes any blur that the style might set.
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // setLayout runs after setContentView and setAttributes so that full width and content
        // height override the window's default size.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        TextView txtActValue = dialogDate.findViewById(R.id.txtACTValue);
        TextView txtLyAchValue = dialogDate.findViewById(R.id.txtLYACHValue);
        TextView txtRoiValue = dialogDate.findViewById(R.id.txtROIHValue);

        // When businessData is still null, or the chosen period's ACT_DATA list is null or empty,
        // the dialog still opens but the value fields keep their layout defaults. The
        // getFOR_THE_... getters are called before their ACT_DATA is checked, so a null period
        // object would throw NullPointerException.
        if (businessData != null) {
            // ACT shown is the sum of the BILL and UNBLD entries
            if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT)
                    && businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_MONTH().getACT_DATA().size(); i++) {
                        // Each branch scans the whole list, so if a title appears more than once
                        // the last matching entry wins. Title matching ignores case, so "bill" and
                        // "Bill" both count. A BILL or UNBLD entry whose DATA is not a number
                        // makes Double.parseDouble throw NumberFormatException, which is not
                        // caught here and escapes the method.
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        // LY ACH and ROIH are shown as sent, only formatted. They are not summed,
                        // and the last matching entry overwrites any earlier one.
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                    }
                    // A missing BILL or UNBLD entry adds 0, so the ACT value is still shown from
                    // the other part alone. For example, BILL "1200.5" and UNBLD "300" give
                    // 1500.5, which is then formatted with convertValuesWithoutDec.
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_ACT)
                    && businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_4().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_ACT)
                    && businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_3().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_ACT)
                    && businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_2().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_ACT)
                    && businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_1().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTY_ACT)
                    && businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_YEAR().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            }
        }

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // A Dialog created just above is not yet showing, so this check always passes here.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Shows the static quarter-detail layout. Apart from wiring the close icon, nothing in it is
     * filled from data.
     */
    private void showQuarterDetailDialog() {


        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_quarter_detail);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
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
     * Lists arrUnitFTD in a RecyclerView. The dialog is not cancelable, so only imgClose dismisses
     * it. The adapter gets the list as it is when the dialog opens, and an empty list shows an
     * empty dialog.
     */
    private void showUnitFTDDialog() {

        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_unit_ftd);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // No LayoutManager is set in this code. A RecyclerView without one displays no rows unless
        // the layout file supplies it.
        RecyclerView rvUnitFtd = dialogDate.findViewById(R.id.rvUnitFtd);
        UnitFTDDataPopupAdapter unitFTDDataPopupAdapter = new UnitFTDDataPopupAdapter(this);
        rvUnitFtd.setAdapter(unitFTDDataPopupAdapter);
        unitFTDDataPopupAdapter.setData(arrUnitFTD);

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
     * Builds the send-email form from a MailerInfo.Data bean. The form cannot be cancelled by
     * tapping outside or pressing back (setCancelable false), so it closes only through Submit or
     * Cancel. The state parameter is not read in this method.
     */
    private void openSendEmailDialog(MailerInfo.Data bean, String state) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_send_email);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Keeps the soft keyboard closed when the dialog opens, so the user must tap a field
        // first.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TextView txtSendEmailTitle = dialog.findViewById(R.id.txtSendEmailTitle);
        TextView txtEmail = dialog.findViewById(R.id.txtEmail);
        EditText edtSubject = dialog.findViewById(R.id.edtSubject);
        EditText edtMessage = dialog.findViewById(R.id.edtMessage);

        // The recipient name is added to the title only when present; otherwise the plain
        // send_email string is used.
        if (!TextUtils.isEmpty(bean.getTO_NAME()))
            txtSendEmailTitle.setText(getString(R.string.send_email) + " to " + bean.getTO_NAME());
        else
            txtSendEmailTitle.setText(getString(R.string.send_email));

        if (!TextUtils.isEmpty(bean.getTO_EMAIL()))
            txtEmail.setText(bean.getTO_EMAIL());

        // a preset subject is shown read-only
        if (!TextUtils.isEmpty(bean.getSUBJECT())) {
            edtSubject.setText(bean.getSUBJECT());
            edtSubject.setEnabled(false);
        } else {
            edtSubject.setEnabled(true);
        }

        Button btnSubmit, btnCancel;

        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message that is blank after trimming is rejected and the dialog stays open.
                // The subject is not checked, so it may be sent empty.
                if (TextUtils.isEmpty(edtMessage.getText().toString().trim())) {
                    edtMessage.setError("Enter message");
                    edtMessage.requestFocus();
                } else {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so the request's progress
                    // dialog is not shown on top of the form. The values are read before dismissal
                    // and trimmed, so leading or trailing spaces are never sent.
                    sendEmail(bean.getTO_NAME(), bean.getTO_EMAIL(), edtSubject.getText().toString().trim(), edtMessage.getText().toString().trim());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * Posts the mail through RestClient on a background thread. The progress dialog is dismissed
     * in both callbacks, so it never stays up after a reply or a network failure.
     */
    private void sendEmail(String name, String emailID, String subject, String message) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.post().
                sendMail(name,
                        emailID,
                        subject,
                        message);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // A non-2xx reply is ignored without any toast once the progress dialog
                    // closes.
                    if (response.isSuccessful()) {
                        Log.e("sendEmail", response.body().toString());
                        // The body is re-parsed as org.json so that status and data can be read by
                        // key. A missing key throws JSONException, which is caught and only
                        // printed, so the user then sees no message.
                        JSONObject responseObject = new JSONObject(response.body().toString());
                        String Status = responseObject.getString(AppConstants.ResponseStatus.status);
                        Boolean status = Status.equals(AppConstants.ResponseStatus.status_success);

                        // The server's data string is shown whether or not status matched
                        // status_success.
                        Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.data), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hide the layout for state and direct login
        if (AppConstants.isCorporate) {
            llDCR.setVisibility(View.VISIBLE);
            llUnitDataHeaderCorp.setVisibility(View.VISIBLE);
            llUnitDataHeaderState.setVisibility(View.GONE);
            llLawOfAverage.setVisibility(View.GONE);
            llLawOfAverageDivider.setVisibility(View.GONE);
            txtForTheMonthTitle.setText("For The Month [" + SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY) + "] (in Lakh)");
            // The year title is built from currentYear and the next year's two digits, so a
            // currentYear that was never set shows as 0 here.
            txtForTheYearTitle.setText("For The Year [" + currentYear + "-" + SharedObjects.getNextYearYY() + "] (in Lakh)");
        } else {
            llDCR.setVisibility(View.GONE);
            llUnitDataHeaderCorp.setVisibility(View.GONE);
            llUnitDataHeaderState.setVisibility(View.VISIBLE);
            llLawOfAverage.setVisibility(View.VISIBLE);
            llLawOfAverageDivider.setVisibility(View.VISIBLE);
            txtForTheMonthTitle.setText("For The Month (in Lakh)");
            txtForTheYearTitle.setText("For The Year (in Lakh)");
        }
        // Marks the home entry as the current drawer position each time this screen comes back to
        // the front.
        AppConstants.POSITION = AppConstants.MenuPosition.HOME;
        // A failure in the lookup, the menu item or the drawer hiding is only logged, so the rest
        // of onResume still runs.
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, HomeActivitySeason.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset the double-back-to-exit flag
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        if (this.doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // Only a second press within the 2000 ms window reaches here; the original user info
            // is written back under both keys, so "user_info" ends up equal to "user_info_org"
            // after leaving this screen.
            Login.Data userInfoOrg = sharedObjects.getUserInfoOrg();
            sharedObjects.setPreference("user_info", new Gson().toJson(userInfoOrg));
            sharedObjects.setPreference("user_info_org", new Gson().toJson(userInfoOrg));
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit), Toast.LENGTH_SHORT).show();

        // Clears the flag 2000 ms after the first press, so the two presses must fall inside that
        // window; the Runnable holds this activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showIntroImagePreview(String img) {
        final Dialog dialogDate = new Dialog(HomeActivitySeason.this, R.style.CustomDialogLand);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_slider_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim sits behind the full-screen preview.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        PhotoView photoView = dialogDate.findViewById(R.id.imgPreview);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        // The error drawable is shown if the image fails to load; both callbacks do nothing.
        Picasso.get().load(img).noFade().error(R.drawable.ic_no_image).into(photoView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Shows the dialog only if it is not already on screen.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    @Override
    public void showProgressDialog() {
        // A new dialog replaces the field on every call, so dismissProgressDialog only reaches the
        // latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Skips show while the activity is finishing, since a dialog cannot attach to a closing
        // window.
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first; the field is null until then.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
