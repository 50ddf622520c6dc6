/*
 * Runs the DCR dashboard screen. It first checks for a stored login, then fills three cascading
 * spinners (state, unit, user) from REST calls, shows a five-number call summary for the chosen
 * user and date range, and lists today's calls, whose rows open a meeting detail dialog. Retrofit
 * callbacks write into arrState, arrUnit and arrUser, each headed by a placeholder at index 0, and
 * each spinner selection triggers the next request down the chain. The userId and userLevel fields
 * carry the chosen user into the summary request. setLayout must run before the login check
 * because it is what loads sharedObjects and loginInfo.
 */
package com.pririno.sales.dcr.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.DCRTodaysCall;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.StateDCR;
import com.pririno.sales.bean.UnitDCR;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.dcr.SchedulerActivity;
import com.pririno.sales.dcr.meeting_report.MeetingReportActivity;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.monthly_visit_plan.MonthlyVisitPlanActivity;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends NavigationDrawer, from which it inherits showLanguageDialog, showGlobalSearchDialog and
 * the navigation item listener wired in setLayout. It overrides the progress dialog pair so every
 * network call here shows a spinner dialog held by this screen.
 */
public class DCRDashboardActivity extends NavigationDrawer {

    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.spnState)
    Spinner spnState;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.spnUsers)
    Spinner spnUsers;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarUser)
    ProgressBar progressBarUser;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtCallsTarget)
    TextView txtCallsTarget;
    @BindView(R.id.txtCallsMade)
    TextView txtCallsMade;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtCallsClosed)
    TextView txtCallsClosed;
    @BindView(R.id.txtToBeClosed)
    TextView txtToBeClosed;
    @BindView(R.id.txtToBeMade)
    TextView txtToBeMade;
    @BindView(R.id.pbTodaysMeeting)
    ProgressBar pbTodaysMeeting;
    @BindView(R.id.rvTodayMeeting)
    RecyclerView rvTodayMeeting;
    @BindView(R.id.txtCallSummary)
    TextView txtCallSummary;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    /**
     * These views are found with findViewById in setLayout, not bound; imgUser and the three
     * header text views live in the navigation header view.
     */
    CircularImageView imgUser;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    TextView txtAppTitle;
    TextView txtToolbarUserName;
    /**
     * Created in setLayout and used afterwards by the login check, setUserProfile, setUserAdapter,
     * onStart and onStop, so setLayout must run first.
     */
    private SharedObjects sharedObjects;
    /**
     * Stored login read once in setLayout. A null value, or one with an empty USER_ID, sends the
     * user back to LoginActivity before any request is made.
     */
    private Login.Data loginInfo;
    /**
     * Holds only the most recently created dialog, because showProgressDialog replaces it on every
     * call; dismissProgressDialog acts on that latest one.
     */
    private ProgressDialog progressDialog;
    private NavigationView navigationView;
    TextView txtUserName;
    TextView txtUserDesignation;
    TextView txtUserSap;
    ImageView imgGlobalLanguage;
    ImageView imgGlobalSearch;
    /**
     * Offset between the floating video view's position and the raw finger position, captured on
     * ACTION_DOWN so the view keeps its grip point while dragged.
     */
    float dX, dY;
    /**
     * Last touch action seen by the drag handler; on ACTION_UP it tells a tap (DOWN then UP) from
     * the end of a drag.
     */
    int lastAction;
    /**
     * Identity sent to getDCRCallSummary. It starts as the logged-in user's, is replaced by a
     * chosen user's ps_id and level when the user spinner leaves index 0, and is restored when the
     * spinner returns to 0.
     */
    String userId, userLevel;

    /**
     * After a response, index 0 of each list is the placeholder built by the matching
     * add...Message method and server rows follow from index 1, so spinner position 0 means
     * nothing has been chosen. The refresh handler can leave arrUnit and arrUser empty.
     */
    ArrayList<StateDCR.Data> arrState = new ArrayList<>();
    ArrayList<UnitDCR.Data> arrUnit = new ArrayList<>();
    ArrayList<UserDCR.Data> arrUser = new ArrayList<>();
    ArrayList<DCRRecord.Data> arrDCRRecord = new ArrayList<>();
    /**
     * Stays null until the first today's-call response or failure assigns it; setTodaysCallAdapter
     * reads its size, so it must not run earlier.
     */
    ArrayList<DCRTodaysCall.Data> arrTodaysCall;
    /**
     * Adapters are rebuilt with a new list each time rather than notified of changes, so replacing
     * the list field alone does not change what a spinner shows.
     */
    private ArrayAdapter adapterState, adapterUnit, adapterUser;
    /**
     * Assigned only by showMeetingDetailCorpDialog; the state dialog uses a local view with the
     * same name.
     */
    TextView txtDOM;

    /**
     * Applies the saved locale to the base context first, then wraps it with ViewPump, so
     * resources resolve in the chosen language and view inflation passes through ViewPump.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcr_dashboard);
        // setLayout must come before ButterKnife.bind and setUserProfile, because it creates
        // sharedObjects, reads loginInfo and finds imgUser in the navigation header.
        setLayout();
        ButterKnife.bind(this);
        setUserProfile();
        // With no stored login, the status is set to logout, the three cached user preferences are
        // removed and LoginActivity is started in a new cleared task without animation. finish and
        // return then stop the rest of onCreate from issuing requests with a missing user id.
        if (loginInfo==null)
        {
            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
            sharedObjects.removeSinglePreference("user_info");
            sharedObjects.removeSinglePreference("user_info_org");
            sharedObjects.removeSinglePreference("user_is_corporate");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            return;
        }else if (loginInfo!=null && TextUtils.isEmpty (loginInfo.getUSER_ID()))
        {
            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
            sharedObjects.removeSinglePreference("user_info");
            sharedObjects.removeSinglePreference("user_info_org");
            sharedObjects.removeSinglePreference("user_is_corporate");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        // The default summary identity is the logged-in user; setUserAdapter's listener may
        // replace it.
        userId = loginInfo.getUSER_ID();
        userLevel = loginInfo.getUSER_LEVEL();
        // A pull to refresh stops the swipe indicator at once, resets the range to the first day
        // of the month through today, re-requests the state list and today's calls, and empties
        // the unit and user spinners so no choice from the old range survives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                setCallSummaryDate();
                fetchData();
                // The lists are empty, not placeholder-headed, so both spinners show nothing until
                // a new state and unit selection refills them; the adapters' preselect loops find
                // nothing to match.
                arrUnit = new ArrayList<>();
                arrUser = new ArrayList<>();
                setUnitAdapter();
                setUserAdapter();
            }
        });

        // These two labels hold the single source of the date range. Every request reads them in
        // slash format and converts them to API format at call time.
        txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        // The summary heading must follow the labels, so it is refreshed after every change to
        // either date.
        setCallSummaryDate();
        fetchData();
        // Installs the drag handler once; the view itself is hidden again in onStart.
        floatingVideoView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // For example, a view at x=100 touched at raw x=150 gives dX=-50; when the
                        // finger moves to raw x=200, ACTION_MOVE places the view at 200-50=150, so
                        // the grip point stays under the finger.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        v.setY(event.getRawY() + dY);
                        v.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        return true;
                    // After a tap, whose last action was DOWN, the UP is consumed. After a drag,
                    // the case falls through to default and returns false, leaving the UP event
                    // unconsumed.
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            return true;
                        }
                    default:
                        return false;
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setCallSummaryDate() {
        // Fills the call_summary string resource with the current From and To label texts, in
        // slash format.
        txtCallSummary.setText(getString(R.string.call_summary, txtFromDate.getText().toString(), txtToDate.getText().toString()));
    }

    /**
     * Starts only the state list and today's calls. Units, users and the summary are requested
     * later through spinner selections. Without a network connection it only shows the alert and
     * leaves the screen's data as it was.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            getDCRState();
            getTodaysCall();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * Requests the states for the logged-in user within the label date range. The response
     * replaces arrState with a placeholder followed by the returned rows, then rebinds the
     * spinner.
     */
    private void getDCRState() {
        progressBarState.setVisibility(View.VISIBLE);
        RestClient.get().getDCRState(loginInfo.getUSER_ID(),
                SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API)).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The progress bar is hidden first, inside the try, so a later parse exception
                    // still leaves it hidden.
                    progressBarState.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRState : ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Success is judged by the body's status field, not only by the HTTP code;
                        // an error status shows the server's message and leaves only the "No State
                        // Found" placeholder.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            StateDCR stateDCR = new Gson().fromJson(response.body().toString(), StateDCR.class);
                            if (stateDCR.getData() != null && stateDCR.getData().size() > 0) {
                                // addStateMessage allocates a new list before the loop appends, so
                                // rows from earlier responses never pile up; the placeholder must
                                // be added first to sit at index 0.
                                addStateMessage(false);
                                for (int i = 0; i < stateDCR.getData().size(); i++) {
                                    arrState.add(stateDCR.getData().get(i));
                                }
                            } else {
                                addStateMessage(true);
                            }
                        } else {
                            addStateMessage(true);
                            Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is rebuilt both for data and for an error status, so the
                        // spinner always reflects the new placeholder-headed list.
                        setStateAdapter();
                    } else {
                        addStateMessage(true);
                        setStateAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a transport failure the spinner is reset to the single "No State Found" entry
                // and a generic error toast is shown.
                progressBarState.setVisibility(View.GONE);
                addStateMessage(true);
                setStateAdapter();
                Log.e("getDCRState : ", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrState with a new list holding one placeholder whose userid is "0". It is
     * labelled "No State Found" when isEmpty is true and "Select State" otherwise, and callers
     * append real rows after it.
     */
    public void addStateMessage(boolean isEmpty) {
        arrState = new ArrayList<>();
        StateDCR bean = new StateDCR();
        StateDCR.Data bean1 = bean.new Data();
        bean1.setUserid("0");
        if (isEmpty) {
            bean1.setStatename("No State Found");
        } else {
            bean1.setStatename("Select State");
        }
        arrState.add(bean1);
    }

    /**
     * Binds arrState to the state spinner and attaches the selection listener that drives the unit
     * request. The spinner reports its initial and programmatic selections through this listener,
     * so the preselection below also triggers getDCRUnit.
     */
    private void setStateAdapter() {
        adapterState = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrState);
        spnState.setAdapter(adapterState);
        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Returning to the placeholder resets the unit and user spinners to their own
                // placeholders; their lists are not reloaded.
                if (i == 0) {
                    spnUnit.setSelection(0);
                    spnUsers.setSelection(0);
                } else {
                    if (SharedObjects.isNetworkConnected(DCRDashboardActivity.this)) {
                        getDCRUnit();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), DCRDashboardActivity.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the state whose name matches the login's STATE, ignoring case. The loop does
        // not break, so if several names match, the last one is selected.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSTATE()) && arrState.size() > 0) {
            for (int i = 0; i < arrState.size(); i++) {
                if (loginInfo.getSTATE().equalsIgnoreCase(arrState.get(i).getStatename())) {
                    spnState.setSelection(i);
                }
            }
        }
    }

    /**
     * Requests the units under the selected state name for the label date range. The guard at
     * position 0 keeps the placeholder's text from being sent as a state.
     */
    private void getDCRUnit() {
        if (spnState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarUnit.setVisibility(View.VISIBLE);
        RestClient.get().getDCRUnit(loginInfo.getUSER_ID(),
                SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                arrState.get(spnState.getSelectedItemPosition()).getStatename()
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The bar is hidden before the HTTP check, so a non-successful HTTP response
                    // leaves the unit spinner unchanged with no progress shown.
                    progressBarUnit.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRUnit : ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UnitDCR unitDCR = new Gson().fromJson(response.body().toString(), UnitDCR.class);
                            if (unitDCR.getData() != null && unitDCR.getData().size() > 0) {
                                // A new placeholder-headed list is created before the rows are
                                // appended, the same way as for states.
                                addDCRUnitMessage(false);
                                for (int i = 0; i < unitDCR.getData().size(); i++) {
                                    arrUnit.add(unitDCR.getData().get(i));
                                }
                            } else {
                                addDCRUnitMessage(true);
                            }
                        } else {
                            addDCRUnitMessage(true);
                            Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        setUnitAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure leaves only "No Unit Found" in the spinner, so the user
                // spinner cannot be reached through it until a new request succeeds.
                progressBarUnit.setVisibility(View.GONE);
                addDCRUnitMessage(true);
                setUnitAdapter();
                Log.e("getDCRUnit : ", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the unit placeholder with id "0" and empty unit and active fields. The empty unit
     * string lets setUnitAdapter call getUnit().equalsIgnoreCase on every item, including index 0,
     * without a null check.
     */
    public void addDCRUnitMessage(boolean isEmpty) {
        arrUnit = new ArrayList<>();
        UnitDCR bean = new UnitDCR();
        UnitDCR.Data bean1 = bean.new Data();
        bean1.setUnit_id("0");
        bean1.setUnit("");
        bean1.setActive("");
        if (isEmpty) {
            bean1.setUnit_name("No Unit Found");
        } else {
            bean1.setUnit_name("Select Unit");
        }
        arrUnit.add(bean1);
    }

    /**
     * Binds arrUnit to the unit spinner. Choosing the placeholder resets the user spinner, and any
     * other unit requests its users.
     */
    private void setUnitAdapter() {
        adapterUnit = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrUnit);
        spnUnit.setAdapter(adapterUnit);
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    spnUsers.setSelection(0);
                } else {
                    if (SharedObjects.isNetworkConnected(DCRDashboardActivity.this)) {
                        getDCRUsers();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), DCRDashboardActivity.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Matches on the unit code from getUnit, not on the displayed name, against the login's
        // UNIT. Because UNIT must be non-empty here, the placeholder's empty code never matches.
        // As with states, the last match wins.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT()) && arrUnit.size() > 0) {
            for (int i = 0; i < arrUnit.size(); i++) {
                if (arrUnit.get(i).getUnit().equalsIgnoreCase(loginInfo.getUNIT())) {
                    spnUnit.setSelection(i);
                }
            }
        }
    }

    /**
     * Requests users for the selected state name and unit code, sending the login's level together
     * with its id and the label range. Both guards stop a placeholder from being sent.
     */
    private void getDCRUsers() {
        if (spnState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spnUnit.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarUser.setVisibility(View.VISIBLE);
        // The request uses the logged-in user's own id and level, not the userId field, so the
        // user list always reflects who is signed in.
        RestClient.get().getDCRUsers(loginInfo.getUSER_ID(),
                SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                loginInfo.getUSER_LEVEL(), arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit()
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUser.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRUsers : ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserDCR userDCR = new Gson().fromJson(response.body().toString(), UserDCR.class);
                            if (userDCR.getData() != null && userDCR.getData().size() > 0) {
                                addUserMessage(false);
                                for (int i = 0; i < userDCR.getData().size(); i++) {
                                    arrUser.add(userDCR.getData().get(i));
                                }
                            } else {
                                addUserMessage(true);
                            }
                        } else {
                            addUserMessage(true);
                            Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is rebuilt only when the HTTP call succeeded; a
                        // non-successful HTTP code leaves the previous user list in place.
                        setUserAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUser.setVisibility(View.GONE);
                addUserMessage(true);
                setUserAdapter();
                Log.e("getDCRUser: ", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the user placeholder with id "0" and empty designation and level, labelled "No User
     * Found" or "Select User". No ps_id is set here, and setUserAdapter guards that field with
     * TextUtils.isEmpty before comparing it.
     */
    public void addUserMessage(boolean isEmpty) {
        arrUser = new ArrayList<>();
        UserDCR bean = new UserDCR();
        UserDCR.Data bean1 = bean.new Data();
        bean1.setId("0");
        bean1.setDesignation("");
        bean1.setLevel("");
        if (isEmpty) {
            bean1.setName_first("No User Found");
        } else {
            bean1.setName_first("Select User");
        }
        arrUser.add(bean1);
    }

    /**
     * Binds arrUser and keeps userId and userLevel in step with the selection. Only a real user
     * selection, at index 1 or higher, requests the call summary; the placeholder just restores
     * the login identity.
     */
    private void setUserAdapter() {
        adapterUser = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrUser);
        spnUsers.setAdapter(adapterUser);
        spnUsers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    userId = loginInfo.getUSER_ID();
                    userLevel = loginInfo.getUSER_LEVEL();
                } else {
                    // The chosen row's ps_id, not its id, becomes the userId sent to the summary
                    // API.
                    userId = arrUser.get(i).getPs_id();
                    userLevel = arrUser.get(i).getLevel();
                    if (SharedObjects.isNetworkConnected(DCRDashboardActivity.this)) {
                        getDCRCallSummary();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), DCRDashboardActivity.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the first user whose ps_id equals the stored login's USER_ID, then stops.
        // That selection fires the listener above and so loads the summary for the signed-in user.
        // The login is read again from sharedObjects rather than from loginInfo.
        if (arrUser.size() > 0) {
            for (int i = 0; i < arrUser.size(); i++) {
                Log.e("User", new Gson().toJson(arrUser.get(i)));
                // Each item is logged as JSON before the comparison, so every user up to the match
                // appears in the log.
                if (!TextUtils.isEmpty(arrUser.get(i).getPs_id()) && arrUser.get(i).getPs_id().equalsIgnoreCase(sharedObjects.getUserInfo().getUSER_ID())) {
                    spnUsers.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads the five summary counters for userId and userLevel over the label range, scoped by the
     * selected state name and unit code, with a fixed "0" as the last argument.
     */
    private void getDCRCallSummary() {
        // Testing <= 0 also rejects an empty spinner, which reports position -1 after a refresh
        // has cleared its list.
        if (spnState.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spnUnit.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows a blocking progress dialog; each response and failure path calls
        // dismissProgressDialog.
        showProgressDialog();
        RestClient.get().getDCRCallSummary(
                userId,
                SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                userLevel,
                arrState.get(spnState.getSelectedItemPosition()).getStatename(),
                arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit(),
                "0"
        ).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getDCRCallSummary", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The counters sit under a nested data object. Each of the five is
                            // written only when its key is present, so a missing key keeps the
                            // number shown before.
                            if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                jsonObject = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                if (jsonObject.has("calls_target")) {
                                    txtCallsTarget.setText(jsonObject.getString("calls_target"));
                                }
                                if (jsonObject.has("calls_made")) {
                                    txtCallsMade.setText(jsonObject.getString("calls_made"));
                                }
                                if (jsonObject.has("calls_closed")) {
                                    txtCallsClosed.setText(jsonObject.getString("calls_closed"));
                                }
                                if (jsonObject.has("calls_to_be_closed")) {
                                    txtToBeClosed.setText(jsonObject.getString("calls_to_be_closed"));
                                }
                                if (jsonObject.has("calls_to_be_made")) {
                                    txtToBeMade.setText(jsonObject.getString("calls_to_be_made"));
                                }
                            } else {
                                // A success status without a data object zeroes all five counters
                                // rather than leaving stale numbers.
                                resetCallSummaryView();
                            }
                        } else {
                            resetCallSummaryView();
                            Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // On a transport failure the counters are reset to "0" before the toast, so
                // earlier numbers are not mistaken for the new range.
                resetCallSummaryView();
                Log.e("getDCRCallSummary", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets all five summary counters to "0"; it is used whenever a summary response cannot supply
     * values.
     */
    private void resetCallSummaryView() {
        txtCallsTarget.setText("0");
        txtCallsMade.setText("0");
        txtCallsClosed.setText("0");
        txtToBeClosed.setText("0");
        txtToBeMade.setText("0");
    }

    /**
     * Loads today's calls for the logged-in user only, with a fixed "0" argument. It does not
     * depend on the spinners or the date labels. The list and error views are hidden while the
     * request runs.
     */
    private void getTodaysCall() {
        pbTodaysMeeting.setVisibility(View.VISIBLE);
        rvTodayMeeting.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        RestClient.get().getTodaysCall(loginInfo.getUSER_ID(), "0").enqueue(new Callback<JsonElement>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    pbTodaysMeeting.setVisibility(View.GONE);
                    // A fresh list is assigned before any check, so a non-successful HTTP code, an
                    // error status or empty data all end with an empty list and the error text
                    // visible.
                    arrTodaysCall = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getTodaysCall", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            DCRTodaysCall todaysCall = new Gson().fromJson(response.body().toString(), DCRTodaysCall.class);
                            if (todaysCall.getData() != null && todaysCall.getData().size() > 0) {
                                arrTodaysCall.addAll(todaysCall.getData());
                            }
                        }
                    }
                    // If the body fails to parse, the catch skips this call, leaving the progress
                    // bar hidden and both the list and the error text gone.
                    setTodaysCallAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbTodaysMeeting.setVisibility(View.GONE);
                arrTodaysCall = new ArrayList<>();
                setTodaysCallAdapter();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setTodaysCallAdapter() {
        // A non-empty list gets a new adapter whose row clicks fetch the full record by dcrid; an
        // empty list hides the RecyclerView and shows txtError instead.
        if (arrTodaysCall.size() > 0) {
            rvTodayMeeting.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            TodaysCallAdapter adapter = new TodaysCallAdapter(arrTodaysCall, this);
            rvTodayMeeting.setAdapter(adapter);
            adapter.setOnItemClickListener(new TodaysCallAdapter.OnItemClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onItemClickListener(int pos, DCRTodaysCall.Data bean) {
                    getDCRRecord(bean.getDcrid());
                }
            });
        } else {
            rvTodayMeeting.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the full meeting record for one call id and opens a detail dialog for its first
     * entry only. The global AppConstants.isCorporate flag chooses between the corporate and state
     * layouts.
     */
    private void getDCRRecord(String id) {
        showProgressDialog();
        RestClient.get().getDCRRecord(id).enqueue(new Callback<JsonElement>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getDCRRecord ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // arrDCRRecord is reset on every successful HTTP response, so an error
                        // status leaves it empty.
                        arrDCRRecord = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            DCRRecord dcrRecord = new Gson().fromJson(response.body().toString(), DCRRecord.class);
                            // An empty data list opens no dialog and shows no message.
                            if (dcrRecord.getData().size() > 0) {
                                arrDCRRecord = dcrRecord.getData();
                                if (AppConstants.isCorporate) {
                                    showMeetingDetailCorpDialog(arrDCRRecord.get(0));
                                } else {
                                    showMeetingDetailStateDialog(arrDCRRecord.get(0));
                                }
                            }
                        } else {
                            Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getDCRRecord ", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showMeetingDetailCorpDialog(DCRRecord.Data data) {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.dialog_scheduler_events_corp);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the backdrop is only dimmed; dimAmount 0.80 darkens what lies
        // behind the dialog by 80 percent.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // The width is set after the content view is attached, which is what makes the dialog span
        // the screen width while its height wraps the content.
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        TextView txtEdit = dialogDate.findViewById(R.id.txtEdit);
        TextView txtCancelMeeting = dialogDate.findViewById(R.id.txtCancelMeeting);
        TextView txtEditDate = dialogDate.findViewById(R.id.txtEditDate);
        TextView txtEntryDate = dialogDate.findViewById(R.id.txtEntryDate);
        TextView txtLastUpdate = dialogDate.findViewById(R.id.txtLastUpdate);
        TextView txtAgency = dialogDate.findViewById(R.id.txtAgency);
        TextView txtClient = dialogDate.findViewById(R.id.txtClient);
        TextView txtContactPerson = dialogDate.findViewById(R.id.txtContactPerson);
        TextView txtDescription = dialogDate.findViewById(R.id.txtDescription);
        TextView txtStatus = dialogDate.findViewById(R.id.txtStatus);
        TextView txtObjective = dialogDate.findViewById(R.id.txtObjective);
        TextView txtObjectiveOption = dialogDate.findViewById(R.id.txtObjectiveOption);
        txtDOM = dialogDate.findViewById(R.id.txtDOM);

        // A login whose USER_TYPE equals "TEMP", ignoring case, sees the record read-only: edit,
        // change date and cancel are all hidden.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            txtEdit.setVisibility(View.GONE);
            txtEditDate.setVisibility(View.GONE);
            txtCancelMeeting.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.VISIBLE);
            txtEditDate.setVisibility(View.VISIBLE);
            txtCancelMeeting.setVisibility(View.VISIBLE);
        }

        // Start and end times arrive in the API response format and are shown in dash format;
        // empty fields leave the layout's default text.
        if (!TextUtils.isEmpty(data.getStarttime())) {
            txtEntryDate.setText(SharedObjects.convertDateFormat(data.getStarttime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
        }
        if (!TextUtils.isEmpty(data.getEndtime())) {
            txtLastUpdate.setText(SharedObjects.convertDateFormat(data.getEndtime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
        }
        if (!TextUtils.isEmpty(data.getAgencyname())) {
            txtAgency.setText(data.getAgencyname());
        }
        if (!TextUtils.isEmpty(data.getClientname())) {
            txtClient.setText(data.getClientname());
        }
        if (!TextUtils.isEmpty(data.getContactperson())) {
            txtContactPerson.setText(data.getContactperson());
        }
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            // When SharedObjects.getDays reports more than 2.0 for the meeting date, only the edit
            // action is hidden; change date and cancel stay available in this layout.
            if (SharedObjects.getDays(data.getDom()) > 2.0f) {
                txtEdit.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(data.getObjective())) {
            txtObjective.setText(data.getObjective());
        }
        if (!TextUtils.isEmpty(data.getActivestatus())) {
            txtStatus.setText(AppConstants.getStatusName(data.getActivestatus()));
        }
        if (!TextUtils.isEmpty(data.getRemarks())) {
            txtDescription.setText(data.getRemarks());
        }
        // A non-empty description takes priority; option_name is shown only when the description
        // is empty.
        if (!TextUtils.isEmpty(data.getDescription())) {
            txtObjectiveOption.setText(data.getDescription());
        } else {
            if (!TextUtils.isEmpty(data.getOption_name())) {
                txtObjectiveOption.setText(data.getOption_name());
            }
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        // The edit action closes the dialog first, then opens CorporateNewMeetingActivity with the
        // whole record as the "Data" extra, so DCRRecord.Data must be accepted by an Intent
        // putExtra overload.
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(DCRDashboardActivity.this, CorporateNewMeetingActivity.class).putExtra("Data", data));
            }
        });
        // Cancelling asks for confirmation in a non-cancelable alert, so the user must choose yes
        // or no.
        txtCancelMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DCRDashboardActivity.this);
                builder1.setMessage(getString(R.string.do_you_want_to_cancel_meeting))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // The detail dialog is passed along so cancelMeeting can close it
                                // only after the server confirms.
                                cancelMeeting(data, dialogDate);
                            }
                        });

                final AlertDialog alert = builder1.create();
                alert.show();
            }
        });

        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DCRDashboardActivity.this);
                builder1.setMessage(getString(R.string.do_you_want_to_change_meeting_date))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // Confirming opens the forward-only date picker, which closes this
                                // detail dialog itself when a date is picked.
                                showDatePickerDialog(dialogDate, data);
                            }
                        });

                final AlertDialog alert = builder1.create();
                alert.show();
            }
        });
        // The isShowing guard means the dialog is shown exactly once, even though it is always new
        // here.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Sends the cancel request for the record's dcrid. On a success status it closes the detail
     * dialog and reloads the state list and today's calls. The server's message is toasted for
     * both success and error statuses, and the dialog stays open on an error status.
     */
    private void cancelMeeting(DCRRecord.Data data, Dialog dialogDate) {
        showProgressDialog();
        RestClient.get().cancelMeeting(data.getDcrid()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("cancelMeeting", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            dialogDate.dismiss();
                            fetchData();
                        }
                        Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("cancelMeeting ", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showMeetingDetailStateDialog(DCRRecord.Data data) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_scheduler_events_state);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        TextView txtEdit = dialog.findViewById(R.id.txtEdit);
        TextView txtEditDate = dialog.findViewById(R.id.txtEditDate);
        TextView txtEntryDate = dialog.findViewById(R.id.txtEntryDate);
        TextView txtLastUpdate = dialog.findViewById(R.id.txtLastUpdate);
        TextView txtAgency = dialog.findViewById(R.id.txtAgency);
        TextView txtClient = dialog.findViewById(R.id.txtClient);
        TextView txtBrand = dialog.findViewById(R.id.txtBrand);
        TextView txtContactPerson = dialog.findViewById(R.id.txtContactPerson);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        TextView txtStatus = dialog.findViewById(R.id.txtStatus);
        TextView txtParticipants = dialog.findViewById(R.id.txtParticipants);
        TextView txtExpected = dialog.findViewById(R.id.txtExpected);
        TextView txtOutcome = dialog.findViewById(R.id.txtOutcome);
        TextView txtObjective = dialog.findViewById(R.id.txtObjective);
        TextView txtEndTime = dialog.findViewById(R.id.txtEndTime);
        TextView txtStartTime = dialog.findViewById(R.id.txtStartTime);
        TextView txtDOM = dialog.findViewById(R.id.txtDOM);
        TextView txtClientChallenge = dialog.findViewById(R.id.txtClientChallenge);
        TextView txtRemarks = dialog.findViewById(R.id.txtRemarks);

        // TEMP users lose edit and change date; this layout has no cancel action.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            txtEdit.setVisibility(View.GONE);
            txtEditDate.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.VISIBLE);
            txtEditDate.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getStarttime())) {
            txtEntryDate.setText(SharedObjects.convertDateFormat(data.getStarttime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
        }
        if (!TextUtils.isEmpty(data.getEndtime())) {
            txtLastUpdate.setText(SharedObjects.convertDateFormat(data.getEndtime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.DATE_FORMAT_DASH));
        }
        if (!TextUtils.isEmpty(data.getAgencyname())) {
            txtAgency.setText(data.getAgencyname());
        }
        if (!TextUtils.isEmpty(data.getClientname())) {
            txtClient.setText(data.getClientname());
        }
        if (!TextUtils.isEmpty(data.getBrandname())) {
            txtBrand.setText(data.getBrandname());
        }
        if (!TextUtils.isEmpty(data.getContactperson())) {
            txtContactPerson.setText(data.getContactperson());
        }
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        }
        // The same start and end values feed both the dash-format dates above and these 12-hour
        // times.
        if (!TextUtils.isEmpty(data.getStarttime())) {
            txtStartTime.setText(SharedObjects.convertDateFormat(data.getStarttime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.TIME_FORMAT_12));
        }
        if (!TextUtils.isEmpty(data.getEndtime())) {
            txtEndTime.setText(SharedObjects.convertDateFormat(data.getEndtime(), AppConstants.DateFormats.DATE_FORMAT_FROM_API, AppConstants.DateFormats.TIME_FORMAT_12));
        }
        if (!TextUtils.isEmpty(data.getObjective())) {
            txtObjective.setText(data.getObjective());
        }
        if (!TextUtils.isEmpty(data.getOutcomedata())) {
            txtOutcome.setText(data.getOutcomedata());
        }
        if (!TextUtils.isEmpty(data.getExpectvalue())) {
            txtExpected.setText(data.getExpectvalue());
        }
        // The participants field is always cleared; no record field is shown in it.
        txtParticipants.setText("");
        if (!TextUtils.isEmpty(data.getActivestatus())) {
            txtStatus.setText(AppConstants.getStatusName(data.getActivestatus()));
        }
        if (!TextUtils.isEmpty(data.getSalesidea())) {
            txtDescription.setText(data.getSalesidea());
        }
        if (!TextUtils.isEmpty(data.getChallange())) {
            txtClientChallenge.setText(data.getChallange());
        }
        if (!TextUtils.isEmpty(data.getRemarks())) {
            txtRemarks.setText(data.getRemarks());
        }
        // The meeting date is written again here together with the age check. When getDays reports
        // more than 2.0, both edit and change date are hidden, unlike the corporate dialog, which
        // hides only edit.
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            if (SharedObjects.getDays(data.getDom()) > 2.0f) {
                txtEdit.setVisibility(View.GONE);
                txtEditDate.setVisibility(View.GONE);
            }
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Editing a state record opens NewEntryActivity with the record as the "Data"
                // extra.
                startActivity(new Intent(DCRDashboardActivity.this, NewEntryActivity.class).putExtra("Data", data));
            }
        });

        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(DCRDashboardActivity.this);
                builder1.setMessage(getString(R.string.do_you_want_to_change_meeting_date))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            // The parameter is named dialogInterface so that dialog below still
                            // refers to the detail dialog; in the negative button above, the
                            // parameter named dialog hides it.
                            public void onClick(final DialogInterface dialogInterface, final int id) {
                                dialogInterface.cancel();
                                showDatePickerDialog(dialog, data);
                            }
                        });

                final AlertDialog alert = builder1.create();
                alert.show();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Lets the user pick a new meeting date from today onward and sends it through
     * updateMeetingDate. dialogDateMain is the detail dialog that started the change.
     */
    private void showDatePickerDialog(Dialog dialogDateMain, DCRRecord.Data data) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.datepicker_layout);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final DatePicker datePicker = dialogDate.findViewById(R.id.datePicker);
        // The minimum is the current moment, so past days cannot be picked.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis());

        Button btnDismiss = dialogDate.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail dialog is closed before the network check, so it closes even when no
                // request is sent.
                dialogDateMain.dismiss();
                int day = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, hence +1. For example, day 5 with month index
                // 2 builds "05/03/" followed by the year, assuming SharedObjects.pad adds the
                // leading zero. That text is then converted from slash to API format.
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();
                String formattedDate = SharedObjects.pad(day) + "/" + SharedObjects.pad(month) + "/" + year;
                if (SharedObjects.isNetworkConnected(DCRDashboardActivity.this)) {
                    updateMeetingDate(
                            SharedObjects.convertDateFormat(formattedDate, AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API),
                            data);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), DCRDashboardActivity.this);
                }
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Sends the new date in API format together with the record's dcrid and the logged-in user id.
     * A success status reloads the state list and today's calls, and the server's message is shown
     * for any parsed status.
     */
    private void updateMeetingDate(String dom, DCRRecord.Data data) {
        showProgressDialog();
        RestClient.get().updateMeetingDate(dom, data.getDcrid(), loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("updateMeetingDate", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            fetchData();
                        }
                        Toast.makeText(DCRDashboardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("updateMeetingDate", "Error");
                Toast.makeText(DCRDashboardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Decodes the base64 image stored under the user_img preference into the drawer header avatar;
     * with no stored image the layout's default image stays.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Sets up the toolbar, the drawer and the navigation header, and loads sharedObjects and
     * loginInfo. It runs before ButterKnife binding, so it finds its views by id, and it fills the
     * header texts from whichever login fields are present.
     */
    private void setLayout() {
        // Requests hardware acceleration for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // added this to disable the dim or grey screen when nav draw is open
        drawer.setScrimColor(Color.TRANSPARENT);
        // While the drawer slides, the content moves right by the drawer width times the offset
        // and shrinks by offset/6. For example, a 300-pixel drawer at offset 0.5 moves the content
        // 150 pixels and scales it to about 0.917, and when fully open the scale is 5/6.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @SuppressLint("NewApi")
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Move and shrink the content view along with the drawer
                float moveFactor = (drawerView.getWidth() * slideOffset);
                llRoot.setTranslationX(moveFactor);
                llRoot.setScaleX(1 - slideOffset / 6);
                llRoot.setScaleY(1 - slideOffset / 6);
            }
        };
        // syncState must follow the listener so the toolbar toggle icon matches the drawer's
        // current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the DCR item in the drawer; onResume marks it again each time the screen returns.
        navigationView.getMenu().findItem(R.id.nav_dcr).setChecked(true);
        View headerView = navigationView.getHeaderView(0);
        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        // The only place sharedObjects and loginInfo are assigned, so everything in onCreate after
        // setLayout depends on this.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        // The header shows "NAME [UNIT]" when both are present, the name alone when only the name
        // is present, and is left unchanged otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
                txtUserName.setText(loginInfo.getUSER_NAME());
            }
        }
        // The designation line becomes "LEVEL - Emp ID : id", or the level alone when the id is
        // empty.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
            }
        }
        // The SAP line is shown only when a SAP id exists and is otherwise removed from the
        // layout.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The toolbar title is "LEVEL VIEW [UNIT]" when both fields exist, or the dcr string
        // otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.dcr));
        }

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }

        // This final assignment sets the toolbar user name view to the dcr string whatever the
        // branch above wrote.
        txtToolbarUserName.setText(getString(R.string.dcr));

        // The header language and search icons open the language and global search dialogs
        // inherited from NavigationDrawer.
        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });
        imgGlobalSearch = headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * Handles the bound clicks. It toggles the drawer, hides or opens the video tutorial, shows
     * the action menu, and opens CalendarActivity for either end of the date range, whose result
     * returns through onActivityResult.
     */
    @OnClick({R.id.txtFromDate, R.id.txtToDate, R.id.imgWatchVideo, R.id.imgMenu, R.id.imgCloseVideo, R.id.imgDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.imgMenu:
                // The popup menu opens new entry, scheduler, meeting report, monthly visit plan or
                // the help dialog. Unknown items return false and are left unhandled.
                PopupMenu popup = new PopupMenu(this, imgMenu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_new_meeting:
                                startActivity(new Intent(DCRDashboardActivity.this, NewEntryActivity.class));
                                return true;
                            case R.id.action_scheduler:
                                startActivity(new Intent(DCRDashboardActivity.this, SchedulerActivity.class));
                                return true;
                            case R.id.action_meeting_report:
                                startActivity(new Intent(DCRDashboardActivity.this, MeetingReportActivity.class));
                                return true;
                            case R.id.action_monthly_visit_plan:
                                startActivity(new Intent(DCRDashboardActivity.this, MonthlyVisitPlanActivity.class));
                                return true;
                            case R.id.action_help:
                                showHelpDialog();
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popup.getMenuInflater().inflate(R.menu.menu_dcr, popup.getMenu());
                popup.show();
                // Visibility is set on the popup's own menu after show; TEMP users do not see the
                // new meeting action.
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                    popup.getMenu().findItem(R.id.action_new_meeting).setVisible(false);
                } else {
                    popup.getMenu().findItem(R.id.action_new_meeting).setVisible(true);
                }
                break;
            case R.id.imgWatchVideo:
                // The floating video is hidden and the preview opens without a VideoID extra,
                // unlike the help dialog's rows.
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(DCRDashboardActivity.this, VideoPreviewActivity.class));
                break;
            case R.id.txtFromDate:
                // The date labels open the calendar only when online; the date arrives back in API
                // format under SelectedDate.
                if (AppUtils.isNetworkConnected(this)) {
                    startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "from"), AppConstants.INTENT_FROM_DATE);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            case R.id.txtToDate:
                if (AppUtils.isNetworkConnected(this)) {
                    // The current From label is passed as SelectedFromDate along with type "to",
                    // and the result comes back with INTENT_TO_DATE.
                    startActivityForResult(new Intent(this, CalendarActivity.class).putExtra("type", "to").putExtra("SelectedFromDate", txtFromDate.getText().toString()), AppConstants.INTENT_TO_DATE);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
        }
    }

    /**
     * Shows four tutorial rows. Each one closes the help dialog and opens VideoPreviewActivity
     * with its own file name in the VideoID extra.
     */
    private void showHelpDialog() {
        Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_dcr_help);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        LinearLayout llNewMeeting1 = dialogDate.findViewById(R.id.llNewMeeting1);
        LinearLayout llNewMeeting2 = dialogDate.findViewById(R.id.llNewMeeting2);
        LinearLayout llOtherActivity = dialogDate.findViewById(R.id.llOtherActivity);
        LinearLayout llSTT = dialogDate.findViewById(R.id.llSTT);


        llNewMeeting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(DCRDashboardActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "STATE_DCR_NEW_MEETING_ENTRY_PART_1.mp4"));
            }
        });
        llNewMeeting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(DCRDashboardActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "STATE_DCR_NEW_MEETING_ENTRY_PART_2.mp4"));
            }
        });
        llOtherActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(DCRDashboardActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "STATE_DCR_OTHER_ACTIVITY.mp4"));
            }
        });
        llSTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(DCRDashboardActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "STATE_DCR_SPPECH_TO_TEXT.mp4"));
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

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.INTENT_FROM_DATE) {
            if (data != null) {
                String date = data.getStringExtra("SelectedDate");
                if (TextUtils.isEmpty(date)) {
                    return;
                }
                // The result arrives in API format and is shown in slash format.
                txtFromDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                setCallSummaryDate();
                // No network check is made here, and getDCRCallSummary only toasts and returns
                // when no state or unit is chosen.
                getDCRCallSummary();
            }
        } else if (requestCode == AppConstants.INTENT_TO_DATE) {
            if (data != null) {
                String date = data.getStringExtra("SelectedDate");
                if (TextUtils.isEmpty(date)) {
                    return;
                }
                txtToDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                setCallSummaryDate();
                getDCRCallSummary();
            }
        }
    }

    /**
     * Picks one end of the date range in place, capped at today. For type "to" the earliest
     * selectable day is the current From date. Confirming updates the labels and requests the
     * summary.
     */
    private void showDatePickerDialog(String type) {
        Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.datepicker_layout);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final DatePicker datePicker = dialogDate.findViewById(R.id.datePicker);
        // Parsing is skipped while the From label holds the DATE_FORMAT_SLASH pattern text itself;
        // otherwise the label must be day/month/year, or parseInt throws.
        if (!txtFromDate.getText().toString().equalsIgnoreCase(AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
            // For example, a From label of "07/03/" plus a year splits into day 7 and month 3.
            // Month 3 becomes Calendar month 2 because Calendar months are zero-based.
            String[] fromDateParts = txtFromDate.getText().toString().trim().split("/");
            int dateOfMonth = Integer.parseInt(fromDateParts[0]);
            int month1 = Integer.parseInt(fromDateParts[1]);
            int year1 = Integer.parseInt(fromDateParts[2]);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, month1 - 1);
            calendar.set(Calendar.DATE, dateOfMonth);
            calendar.set(Calendar.YEAR, year1);
            // Only the To picker gets a lower bound; both pickers share the upper bound of the
            // current moment.
            if (type.equalsIgnoreCase("to")) {
                datePicker.setMinDate(calendar.getTimeInMillis());
            }
        }
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());

        Button btnDismiss = dialogDate.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();
                String formattedDate = SharedObjects.pad(day) + "/" + SharedObjects.pad(month) + "/" + year;

                if (type.equals("from")) {

                    // Choosing a From date also resets To to today, so a new From always starts a
                    // range that runs to today.
                    txtFromDate.setText(formattedDate);
                    txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                } else {
                    txtToDate.setText(formattedDate);
                }
                setCallSummaryDate();
                //api call
                if (SharedObjects.isNetworkConnected(DCRDashboardActivity.this)) {
                    // The summary request uses the new labels because it reads them at call time.
                    getDCRCallSummary();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), DCRDashboardActivity.this);
                }
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    @Override
    protected void onResume() {
        // Marks DCR as the current menu position in the global AppConstants.POSITION and checks
        // its drawer item. It also passes the corporate flag to AppConstants.hideDrawerMenu. Any
        // exception from these calls is printed so resuming continues.
        super.onResume();
        AppConstants.POSITION = AppConstants.MenuPosition.DCR;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_dcr).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate,this);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        // The floating video view ends hidden on every start. The visit start time is saved under
        // EntryTime in the API response format, for onStop to report.
        super.onStart();

        if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.GONE);
        }
        llVideoView.setVisibility(View.GONE);
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        // Reports this screen's visit to AppConstants.screenTracking: the saved entry time, the
        // current time as exit, and "corp" or "state" from the global corporate flag. The user id
        // comes from AppConstants.USER_ID, not from loginInfo.
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "DCR Dashboard", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    public void onBackPressed() {
        // finish after super makes sure this activity closes, so back never returns to it.
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new cancelable spinner dialog on every call, so a user can dismiss it while the
     * request keeps running. It is not shown once the activity is finishing.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing())
            progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Acts only on the dialog from the latest showProgressDialog call, which must have run
        // first because the field starts out null.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
