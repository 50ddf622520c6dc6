package com.pririno.sales.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonDateData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import java.util.ArrayList;
import java.util.List;

public class HomeActivitySeason extends NavigationDrawer {

    @BindView(R.id.rvUnitData)
    RecyclerView rvUnitData;

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tvUnitDataTitle)
    TextView tvUnitDataTitle;
    @BindView(R.id.txtPromiseYear)
    TextView txtPromiseYear;
    @BindView(R.id.tvSeasonUnitDataTitle)
    TextView tvSeasonUnitDataTitle;

    @BindView(R.id.cardSeasonProm)
    CardView cardSeasonProm;
    @BindView(R.id.cardSeasonAct)
    CardView cardSeasonAct;

    @BindView(R.id.cardFTQ4Prom)
    CardView cardFTQ4Prom;
    @BindView(R.id.cardFTQ4Act)
    CardView cardFTQ4Act;

    @BindView(R.id.cardFTQ3Prom)
    CardView cardFTQ3Prom;
    @BindView(R.id.cardFTQ3Act)
    CardView cardFTQ3Act;

    @BindView(R.id.cardFTQ2Prom)
    CardView cardFTQ2Prom;
    @BindView(R.id.cardFTQ2Act)
    CardView cardFTQ2Act;

    @BindView(R.id.cardFTQ1Prom)
    CardView cardFTQ1Prom;
    @BindView(R.id.cardFTQ1Act)
    CardView cardFTQ1Act;

    @BindView(R.id.cardFTMProm)
    CardView cardFTMProm;
    @BindView(R.id.cardFTMAct)
    CardView cardFTMAct;

    @BindView(R.id.cardFTYAct)
    CardView cardFTYAct;
    @BindView(R.id.cardLOAAct)
    CardView cardLOAAct;

    @BindView(R.id.cardLOAAvg)
    CardView cardLOAAvg;

    
    @BindView(R.id.imgSeasonBalInfo)
    ImageView imgSeasonBalInfo;
    @BindView(R.id.imgSeasonAchInfo)
    ImageView imgSeasonAchInfo;
    @BindView(R.id.imgSeasonGrInfo)
    ImageView imgSeasonGrInfo;

    @BindView(R.id.imgFTMBalInfo)
    ImageView imgFTMBalInfo;
    @BindView(R.id.imgFTMAchInfo)
    ImageView imgFTMAchInfo;
    @BindView(R.id.imgFTMGrInfo)
    ImageView imgFTMGrInfo;

    @BindView(R.id.imgLOAPromInfo)
    ImageView imgLOAPromInfo;
    @BindView(R.id.imgLOAProjInfo)
    ImageView imgLOAProjInfo;
    @BindView(R.id.imgLOAGapInfo)
    ImageView imgLOAGapInfo;

    @BindView(R.id.imgFTQ4BalInfo)
    ImageView imgFTQ4BalInfo;
    @BindView(R.id.imgFTQ4AchInfo)
    ImageView imgFTQ4AchInfo;
    @BindView(R.id.imgFTQ4GrInfo)
    ImageView imgFTQ4GrInfo;

    @BindView(R.id.imgFTQ3BalInfo)
    ImageView imgFTQ3BalInfo;
    @BindView(R.id.imgFTQ3AchInfo)
    ImageView imgFTQ3AchInfo;
    @BindView(R.id.imgFTQ3GrInfo)
    ImageView imgFTQ3GrInfo;

    @BindView(R.id.imgFTQ2BalInfo)
    ImageView imgFTQ2BalInfo;
    @BindView(R.id.imgFTQ2AchInfo)
    ImageView imgFTQ2AchInfo;
    @BindView(R.id.imgFTQ2GrInfo)
    ImageView imgFTQ2GrInfo;

    @BindView(R.id.imgFTQ1BalInfo)
    ImageView imgFTQ1BalInfo;
    @BindView(R.id.imgFTQ1AchInfo)
    ImageView imgFTQ1AchInfo;
    @BindView(R.id.imgFTQ1GrInfo)
    ImageView imgFTQ1GrInfo;
    @BindView(R.id.txtFTYPromInfo)
    ImageView txtFTYPromInfo;

    @BindView(R.id.imgFTYBalInfo)
    ImageView imgFTYBalInfo;
    @BindView(R.id.imgFTYAchInfo)
    ImageView imgFTYAchInfo;
    @BindView(R.id.imgFTYGrInfo)
    ImageView imgFTYGrInfo;

    @BindView(R.id.rvSeasonUnitData)
    RecyclerView rvSeasonUnitData;
    @BindView(R.id.llSeasonUnitDataTitle)
    LinearLayout llSeasonUnitDataTitle;

    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    float dX, dY;
    int lastAction;

    @BindView(R.id.imgFTQ4Detail)
    ImageView imgFTQ4Detail;

    int currentYear, nextYear;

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

        fetchData();

        // Leave data is requested only when a network is present at creation. A swipe refresh does
        // not request it again.
        if (SharedObjects.isNetworkConnected(this)) {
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
                    // Returning false leaves the long press unconsumed, so the view's normal
                    // long-press handling still runs after the help is shown.
                    return false;
                }
            });

            cardSeasonProm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target for this Season");
                    return false;
                }
            });

            cardFTMProm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For Current Month");
                    return false;
                }
            });

            cardFTQ4Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return false;
                }
            });

            cardFTQ3Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return false;
                }
            });

            cardFTQ2Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return false;
                }
            });

            cardFTQ1Prom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"PRO = " + "Sales Target For this Quarter");
                    return false;
                }
            });

            cardFTMAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardLOAAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardFTQ4Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardFTQ3Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardFTQ2Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardFTQ1Act.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardFTYAct.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConstants.openShowInformation(HomeActivitySeason.this,"ACT = " + "Current Year Achievement (Actual)");
                    return false;
                }
            });
            cardLOAAvg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The AVG help text describes the average as the achievement divided by the
                    // number of days in the current month.
                    AppConstants.openShowInformation(HomeActivitySeason.this,"AVG = " + "ACH / Total Number of Days in Current Month");
                    return false;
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
}
