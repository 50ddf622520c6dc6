/*
 * Builds a sales dashboard screen inside a navigation drawer and keeps its header, titles and
 * badges filled from the stored login record. onCreate calls setLayout first, which creates
 * sharedObjects and loginInfo, then binds views, writes period titles from SharedObjects date
 * helpers and loads data through fetchData. The network calls that follow (leave, main-screen
 * image, push token, update check) run only when a connection is reported, and the push token is
 * sent only for non-TEMP users. The Play in-app update flow and onActivityResult share request
 * code 147 so a declined update restarts the check. onStop reports the time spent on the screen.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Notifications;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the business dashboard, built on the shared NavigationDrawer base so the drawer
 * menu and item handling come from there.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Created in inAppUpdate and read by requestInAppUpdate, so it is set before any update flow
     * starts.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Drawer toggle whose onDrawerSlide override shrinks and shifts the main content as the drawer
     * opens.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    /**
     * Created in setLayout and used later by onCreate and onStop, so setLayout must run before
     * either.
     */
    private SharedObjects sharedObjects;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txtPromiseYear)
    TextView txtPromiseYear;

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

    @BindView(R.id.imgFTQ1Compare)
    ImageView imgFTQ1Compare;
    @BindView(R.id.imgFTQ2Compare)
    ImageView imgFTQ2Compare;
    @BindView(R.id.imgFTQ3Compare)
    ImageView imgFTQ3Compare;
    @BindView(R.id.imgFTQ4Compare)
    ImageView imgFTQ4Compare;

    @BindView(R.id.tvBetaCategoryDataTitle)
    TextView tvBetaCategoryDataTitle;
    @BindView(R.id.tvCategoryDataTitle)
    TextView tvCategoryDataTitle;
    @BindView(R.id.tvClientDataTitle)
    TextView tvClientDataTitle;
    @BindView(R.id.tvSeasonDataTitle)
    TextView tvSeasonDataTitle;
    @BindView(R.id.tvSeasonTeamDataTitle)
    TextView tvSeasonTeamDataTitle;
    @BindView(R.id.tvTeamDataTitle)
    TextView tvTeamDataTitle;
    @BindView(R.id.txtForTheMonthTitle)
    TextView txtForTheMonthTitle;
    @BindView(R.id.txtForTheYearTitle)
    TextView txtForTheYearTitle;
    @BindView(R.id.txtSeasonPeriod)
    TextView txtSeasonPeriod;

    /**
     * Parsed from SharedObjects.getFinancialYear in onCreate; a non-numeric value there throws
     * NumberFormatException and stops onCreate.
     */
    int currentYear;
    int nextYear;
    /**
     * Shared by both getNotifications callbacks; reset to 0 before each count so repeated calls do
     * not add up.
     */
    int unreadNotifications = 0;

    DrawerLayout drawer;
    private NavigationView navigationView;
    Toolbar toolbar;
    TextView txtAppTitle;
    TextView txtToolbarUserName;

    TextView txtUserName;
    TextView txtUserDesignation;
    TextView txtUserSap;
    CircularImageView imgUser;


    /**
     * Stored login record read once in setLayout; getNotifications reads its IDs without a null
     * check, so it needs a non-null record.
     */
    private Login.Data loginInfo;


    @BindView(R.id.ivDataAnalysis)
    ImageView ivDataAnalysis;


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
        // false leaves the press unhandled, so the view does not treat it as consumed.
        cardFTMProm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For Current Month");
                return false;
            }
        });

        cardFTMAct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
            }
        });

        cardFTQ4Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return false;
            }
        });

        cardFTQ4Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
            }
        });

        cardFTQ3Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return false;
            }
        });

        cardFTQ3Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
            }
        });

        cardFTQ2Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return false;
            }
        });

        cardFTQ2Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
            }
        });

        cardFTQ1Prom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "PRO = Sales Target For this Quarter");
                return false;
            }
        });

        cardFTQ1Act.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
            }
        });

        cardFTYAct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppConstants.openShowInformation(HomeBLCorpActivity.this, "ACT = Current Year Achievement (Actual)");
                return false;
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
                    this, 147);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 147 are handled here; other codes go only to the
        // super call above.
        if (requestCode == 147) {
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
     * Offsets between the view's position and the finger's raw screen position, captured on
     * ACTION_DOWN and reused on every ACTION_MOVE.
     */
    float dX;
    float dY;
    /**
     * Last handled touch action, used on ACTION_UP to tell a tap from the end of a drag.
     */
    int lastAction;

    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;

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

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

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
}
