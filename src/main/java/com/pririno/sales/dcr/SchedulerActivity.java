/*
 * Shows a month calendar of scheduled meetings, a list of the meetings on the chosen day, and a
 * top sheet of filters for narrowing the schedule to a user or client. Each onResume calls
 * getSchedule with empId and clientId; its result fills arrSchedulerCalendar, which
 * setUpCalendarAdapter uses to mark days with events and getDataForCalls filters by selectedDate
 * into the list below the grid. The filters load in a chain: getState runs from onCreate, a state
 * choice triggers getUnit, and a unit choice triggers getUsers and getClients, each of which
 * rebuilds its list as a placeholder at index 0 followed by server rows. Tapping a listed meeting
 * fetches its record and opens a corporate or state detail dialog, from which the meeting can be
 * edited, moved to a new date or, in the corporate layout, cancelled; a successful date change or
 * cancel reloads the schedule. All requests are asynchronous Retrofit callbacks, and the blocking
 * ones share one ProgressDialog field.
 */
package com.pririno.sales.dcr;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.ClientDCR;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SchedulerCalendar;
import com.pririno.sales.bean.StateDCR;
import com.pririno.sales.bean.UnitDCR;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.my_calendar.CalendarBean;
import com.pririno.sales.my_calendar.CalendarRecyclerAdapter;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.pririno.sales.utils.TopSheetBehavior;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the calendar adapter's click listener in setUpCalendarAdapter, so tapping a
 * day cell runs onItemClickListener, which moves selectedDate and refilters the loaded events
 * without sending a request.
 */
public class SchedulerActivity extends BaseActivity implements CalendarRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById and sets the screen title.
     */
    TextView txtAppTitle;
    @BindView(R.id.txtCurrentDate)
    TextView txtCurrentDate;
    @BindView(R.id.imgPreviousMonth)
    ImageView imgPreviousMonth;
    @BindView(R.id.imgNextMonth)
    ImageView imgNextMonth;
    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.spnState)
    Spinner spnState;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.spnUsers)
    SearchableSpinner spnUsers;
    @BindView(R.id.spnClient)
    SearchableSpinner spnClient;
    @BindView(R.id.spnMeeting)
    Spinner spnMeeting;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.btnFilterSubmit)
    Button btnFilterSubmit;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rvEvents)
    RecyclerView rvEvents;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    @BindView(R.id.progressBarUser)
    ProgressBar progressBarUser;
    /**
     * Assigned only by showMeetingDetailCorpDialog, from that dialog's layout; the state dialog
     * uses its own local view with the same name, so this field refers to whichever corporate
     * dialog was built last.
     */
    TextView txtDOM;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    /**
     * Created in onCreate from layoutBottomSheet; onClick expands it for llFilter and collapses it
     * for imgClose and after a valid filter submit. Its callback in onCreate reacts to nothing.
     */
    TopSheetBehavior sheetBehavior;

    /**
     * Offsets between the floating video panel's position and the finger's raw screen position,
     * taken at ACTION_DOWN and added back on each ACTION_MOVE so the panel keeps the same distance
     * from the finger while it is dragged.
     */
    float dX;
    float dY;
    /**
     * Last touch action seen on the floating panel; ACTION_UP reads it to tell a tap (down then
     * up) from the end of a drag (a move came in between).
     */
    int lastAction;

    /**
     * Six weeks of seven days. The grid starts on the Sunday on or before the 1st, so a 31-day
     * month whose 1st falls on a Saturday needs 6 leading cells plus 31 days, 37 cells, which
     * still fits.
     */
    private static final int MAX_CALENDAR_COLUMN = 42;
    /**
     * Month shown in the grid. Only the previous and next month buttons change it;
     * setUpCalendarAdapter clones it so building the grid never moves it.
     */
    private Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    private SimpleDateFormat formatter;
    CalendarRecyclerAdapter mAdapter;
    /**
     * Day cells for the grid, rebuilt from scratch on each setUpCalendarAdapter call and handed to
     * a new CalendarRecyclerAdapter.
     */
    ArrayList<CalendarBean> arrCalendar = new ArrayList<>();
    String monthYear = "";
    /**
     * Today in DATE_FORMAT_DASH, fixed at onCreate; compared with each cell's dash-format date to
     * set the today flag.
     */
    String calTodayDate = "";
    /**
     * Day whose events are listed under the calendar, kept in DATE_FORMAT_API so it can be
     * compared directly with each event's getDom value. Starts at today and is replaced when a day
     * cell is tapped or long-pressed.
     */
    String selectedDate = "";
    /**
     * Shared by every request that blocks the screen; showProgressDialog replaces it and
     * dismissProgressDialog closes the current one.
     */
    private ProgressDialog progressDialog;
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    /**
     * After any load, each filter list holds a placeholder at index 0 followed by server rows, so
     * a spinner position is also an index into its list and position 0 means nothing chosen.
     * Before its first load a list is still empty.
     */
    ArrayList<StateDCR.Data> arrState = new ArrayList<StateDCR.Data>();
    ArrayList<UnitDCR.Data> arrUnit = new ArrayList<UnitDCR.Data>();
    ArrayList<UserDCR.Data> arrUser = new ArrayList<UserDCR.Data>();
    ArrayList<ClientDCR.Data> arrClient = new ArrayList<ClientDCR.Data>();
    List<String> arrMeeting = new ArrayList<String>();
    private ArrayAdapter adapterState;
    private ArrayAdapter adapterUnit;
    private ArrayAdapter adapterUser;
    private ArrayAdapter adapterClient;
    private ArrayAdapter adapterMeeting;
    /**
     * Every event returned by the last getSchedule call; it feeds both the event marks in the grid
     * and the per-day list. Emptied on a non-success status or a network failure.
     */
    ArrayList<SchedulerCalendar.Data> arrSchedulerCalendar = new ArrayList<SchedulerCalendar.Data>();
    /**
     * Subset of arrSchedulerCalendar whose getDom equals selectedDate, rebuilt by getDataForCalls.
     */
    ArrayList<SchedulerCalendar.Data> arrSchedulerCalls = new ArrayList<SchedulerCalendar.Data>();
    /**
     * Holds the records fetched for a tapped event; only the first element is shown.
     */
    ArrayList<DCRRecord.Data> arrDCRRecord = new ArrayList<DCRRecord.Data>();

    //--------------------------  Filter data ----------------------------------------------------
    String todayDate = "";
    /**
     * todayDate and nextDate, both in DATE_FORMAT_API, are sent as the date range with the state,
     * unit and user requests.
     */
    String nextDate = "";
    /**
     * User sent to getSchedule. onCreate, onResume, the state placeholder and a successful cancel
     * or date change set it to the logged-in user; the unit and user placeholders set it to "0";
     * choosing a user sets it to that user's ps_id.
     */
    String empId = "0";
    /**
     * Client sent to getSchedule; "0" until a client is chosen, and set back to "0" by the client
     * or unit placeholder. onResume does not reset it.
     */
    String clientId = "0";

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first and the ViewPump wrapper is put around
        // that, so both affect every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduler);
        // Must run before any use of the annotated views below; until then those fields are null.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        spnUsers.setTitle("Select User");
        spnUsers.setPositiveButton("OK");
        spnClient.setTitle("Select Client");
        spnClient.setPositiveButton("OK");
        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.scheduler));

        // Month header format only; day cells are formatted by getDate.
        formatter = new SimpleDateFormat(AppConstants.DateFormats.CALENDAR, Locale.ENGLISH);
        cal = Calendar.getInstance(Locale.ENGLISH);
        monthYear = formatter.format(cal.getTime());
        txtCurrentDate.setText(monthYear);
        // Today is kept in two formats: dash format for matching grid cells, and API format as the
        // first selectedDate for matching event dom values.
        calTodayDate = getDate(AppConstants.DateFormats.DATE_FORMAT_DASH, Calendar.getInstance(Locale.ENGLISH));
        selectedDate = SharedObjects.convertDateFormat(calTodayDate, AppConstants.DateFormats.DATE_FORMAT_DASH, AppConstants.DateFormats.DATE_FORMAT_API);
        todayDate = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API);
        nextDate = SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_API);
        empId = loginInfo.getUSER_ID();
        // Draws a grid with no events yet; the getSchedule call from onResume redraws it once the
        // schedule arrives.
        setUpCalendarAdapter(false);

        // Only the filter chain waits on this check; onResume still requests the schedule when
        // offline, and that request reports through its own failure path.
        if (SharedObjects.isNetworkConnected(this)) {
            fetchData();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
        }
        // Both callback methods are empty; the sheet's state is only read and set in onClick.
        sheetBehavior = TopSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setTopSheetCallback(new TopSheetBehavior.TopSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset, Boolean isOpening) {
            }
        });

        // Arrays.asList gives a fixed-size list backed by the resource array, which is all the
        // meeting spinner needs since it is never added to.
        arrMeeting = Arrays.asList(getResources().getStringArray(R.array.arr_meeting));
        setMeetingAdapter();
        // Makes the video panel draggable. The panel is hidden on each onStart, and both of its
        // buttons hide it.
        floatingVideoView();
    }

    /**
     * Returning true on ACTION_DOWN makes the panel receive the rest of the gesture. Example: with
     * the panel at x 100 and the finger at raw x 150, dX is -50; when the finger reaches 230 the
     * panel is placed at 180, keeping the 50-pixel gap.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {

                    // Record the offset between the panel's corner and the finger so the first
                    // move does not make the panel jump under the finger.
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        return true;

                    // Positions come from raw screen coordinates, not view-relative ones, so they
                    // stay correct while the panel itself moves.
                    case MotionEvent.ACTION_MOVE:
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        return true;

                    case MotionEvent.ACTION_UP:
                        // A tap without dragging is consumed
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            return true;
                        // After a drag the up event is not consumed.
                        return false;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Only the state list is loaded here; units, users and clients are requested as the earlier
     * spinners get a selection.
     */
    private void fetchData() {
        getState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the user filter to the logged-in user each time the activity resumes while
        // keeping clientId, then fetches the schedule again, including after returning from the
        // edit screens this activity starts.
        empId = loginInfo.getUSER_ID();
        getSchedule();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Whatever this check finds, the panel is set to GONE on the next line, so it is hidden
        // each time the activity starts.
        if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.VISIBLE);
        }
        llVideoView.setVisibility(View.GONE);
        // Start time for this visit; onStop reads it back to report how long the screen was open.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the visit from the EntryTime saved in onStart to now, tagged "corp" or "state"
        // from AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Scheduler", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),AppConstants.isCorporate? "corp" : "state", SchedulerActivity.this);
    }

    /**
     * Fetches the schedule for empId and clientId and redraws both the grid and the day's event
     * list. The request runs asynchronously, so callers see the new data only after the callback
     * has run.
     */
    private void getSchedule() {
        showProgressDialog();
        // empId and clientId are read when the call is built, so spinner changes made afterwards
        // do not affect a request already sent.
        Call<JsonElement> call = RestClient.get().getSchedule(empId, clientId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getSchedule", response.body().toString());
                        // The body is parsed twice: as a JSONObject to read status and message,
                        // and by Gson into SchedulerCalendar for the events.
                        JSONObject jObject = new JSONObject(response.body().toString());
                        // Both lists are cleared before the status check, so a non-success status
                        // leaves an empty calendar rather than the previous results.
                        arrSchedulerCalendar = new ArrayList<SchedulerCalendar.Data>();
                        arrSchedulerCalls = new ArrayList<SchedulerCalendar.Data>();
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            SchedulerCalendar schedulerCalendar = new Gson().fromJson(response.body().toString(), SchedulerCalendar.class);
                            // A missing or empty data list leaves the calendar with no events,
                            // which getDataForCalls answers with its snackbar.
                            if (schedulerCalendar.getData() != null && schedulerCalendar.getData().size() > 0) {
                                arrSchedulerCalendar.addAll(schedulerCalendar.getData());
                            }
                        } else {
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for success and non-success statuses alike. An unsuccessful HTTP
                        // response skips this whole block, so the grid and list keep their
                        // previous data.
                        setUpCalendarAdapter(true);
                        getDataForCalls();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the events are dropped, and the grid and list are redrawn
                // empty.
                dismissProgressDialog();
                Log.e("getSchedule", "Error");
                arrSchedulerCalendar = new ArrayList<SchedulerCalendar.Data>();
                setUpCalendarAdapter(true);
                getDataForCalls();
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Filters the loaded events down to selectedDate and shows them. Matching is a
     * case-insensitive string comparison, so selectedDate and each getDom must use the same
     * format. The work is posted to the UI thread because it changes views.
     */
    private void getDataForCalls() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrSchedulerCalls = new ArrayList<SchedulerCalendar.Data>();
                // With no events loaded at all, a snackbar asks for a client, and setCallsAdapter
                // below still runs and shows txtError because arrSchedulerCalls is empty.
                if (arrSchedulerCalendar.size() > 0) {
                    Log.e("arrSchedulerCalendar", arrSchedulerCalendar.size() + " s");
                    for (int i = 0; i < arrSchedulerCalendar.size(); i++) {
                        if (selectedDate.equalsIgnoreCase(arrSchedulerCalendar.get(i).getDom())) {
                            arrSchedulerCalls.add(arrSchedulerCalendar.get(i));
                        }
                    }
                } else {
                    Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), "Please select client to view scheduler", Snackbar.LENGTH_LONG);
                    snackBar.setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackBar.dismiss();
                        }
                    });
                    snackBar.show();
                }
                setCallsAdapter();
            }
        });
    }

    /**
     * Each call installs a new adapter, and the divider decoration is added to rvEvents only once.
     * An empty list shows txtError and hides the RecyclerView.
     */
    private void setCallsAdapter() {
        if (arrSchedulerCalls.size() > 0) {
            // This local adapter shadows the calendar adapter field of the same name.
            SchedulerEventAdapter mAdapter = new SchedulerEventAdapter(arrSchedulerCalls, SchedulerActivity.this);
            rvEvents.setAdapter(mAdapter);
            if (rvEvents.getItemDecorationCount() == 0) {
                rvEvents.addItemDecoration(new SimpleDividerItemDecoration(SchedulerActivity.this, LinearLayoutManager.VERTICAL));
            }
            // Tapping an event fetches its full record by dcrid; the detail dialog opens only when
            // that request returns data.
            mAdapter.setOnItemClickListener(new SchedulerEventAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, SchedulerCalendar.Data schedulerCalendar) {
                    getDCRRecord(schedulerCalendar.getDcrid());
                }
            });
            txtError.setVisibility(View.GONE);
            rvEvents.setVisibility(View.VISIBLE);
        } else {
            txtError.setVisibility(View.VISIBLE);
            rvEvents.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one meeting record and opens the corporate or state detail dialog, chosen by
     * AppConstants.isCorporate. An empty data list opens nothing; a non-success status shows the
     * server's message.
     */
    private void getDCRRecord(final String dcrId) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.get().getDCRRecord(dcrId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getDCRRecord ", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        arrDCRRecord = new ArrayList<DCRRecord.Data>();
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            DCRRecord dcrRecord = new Gson().fromJson(response.body().toString(), DCRRecord.class);
                            if (dcrRecord.getData().size() > 0) {
                                arrDCRRecord = dcrRecord.getData();
                                // Only the first record of the response is shown.
                                if(AppConstants.isCorporate){
                                    showMeetingDetailCorpDialog(arrDCRRecord.get(0));
                                }else {
                                    showMeetingDetailStateDialog(arrDCRRecord.get(0));
                                }
                            }
                        } else {
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the meeting type spinner. Its handler only checks connectivity, and only for positions
     * other than 0.
     */
    private void setMeetingAdapter() {
        adapterMeeting = new ArrayAdapter<String>(this, R.layout.itemview_spinner, arrMeeting);
        spnMeeting.setAdapter(adapterMeeting);
        spnMeeting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    if (!SharedObjects.isNetworkConnected(SchedulerActivity.this)) {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the state list for the logged-in user and date range. Every path through the callback
     * that reaches setStateAdapter first replaces arrState through addStateMessage, so rows from
     * an earlier load never pile up.
     */
    private void getState() {
        progressBarState.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getDCRState(loginInfo.getUSER_ID(), todayDate, nextDate);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarState.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRState ", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            StateDCR stateDCR = new Gson().fromJson(response.body().toString(), StateDCR.class);
                            if (stateDCR.getData() != null && stateDCR.getData().size() > 0) {
                                // The placeholder must be added before the server rows because
                                // addStateMessage replaces the whole list; calling it afterwards
                                // would discard them.
                                addStateMessage(false);
                                for (int i = 0; i < stateDCR.getData().size(); i++) {
                                    arrState.add(stateDCR.getData().get(i));
                                }
                            } else {
                                addStateMessage(true);
                            }
                        } else {
                            addStateMessage(true);
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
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
                progressBarState.setVisibility(View.GONE);
                addStateMessage(true);
                setStateAdapter();
                Log.e("getDCRState ", "Error");
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrState with a new list holding only the index-0 placeholder, labelled for an
     * empty or a filled list. Its userid is "0".
     */
    public void addStateMessage(boolean isEmpty) {
        arrState = new ArrayList<StateDCR.Data>();
        StateDCR stateDCR = new StateDCR();
        // Data is an inner class, so it needs an enclosing StateDCR instance to be created; the
        // same pattern is used for units, users and clients.
        StateDCR.Data data = stateDCR.new Data();
        data.setUserid("0");
        if (isEmpty)
            data.setStatename("No State Found");
        else
            data.setStatename("Select State");
        arrState.add(data);
    }

    /**
     * Installs a fresh adapter and listener on the state spinner, then preselects the logged-in
     * user's state. Position 0 clears the unit and user spinners and restores empId to the
     * logged-in user; any other position loads units, or shows the offline alert.
     */
    private void setStateAdapter() {
        adapterState = new ArrayAdapter<StateDCR.Data>(this, R.layout.itemview_spinner, arrState);
        spnState.setAdapter(adapterState);
        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    spnUnit.setSelection(0);
                    spnUsers.setSelection(0);
                    empId = loginInfo.getUSER_ID();
                } else if (SharedObjects.isNetworkConnected(SchedulerActivity.this)) {
                    getUnit();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Compares each state name with loginInfo.getSTATE() ignoring case; if several match, the
        // last one is selected. The spinner's listener then handles this selection as it would a
        // user's choice.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSTATE()) && arrState.size() > 0) {
            for (int i = 0; i < arrState.size(); i++) {
                if (loginInfo.getSTATE().equalsIgnoreCase(arrState.get(i).getStatename())) {
                    spnState.setSelection(i);
                }
            }
        }
    }

    /**
     * Loads units for the selected state. The guard stops it when the placeholder is selected,
     * since index 0 has no real state name to send.
     */
    private void getUnit() {
        if (spnState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarUnit.setVisibility(View.VISIBLE);
        // The state is sent by name, read from arrState at the spinner's selected position.
        Call<JsonElement> call = RestClient.get().getDCRUnit(loginInfo.getUSER_ID(), todayDate, nextDate, arrState.get(spnState.getSelectedItemPosition()).getStatename());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getUnit : ", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)){
                            UnitDCR unitDCR = new Gson().fromJson(response.body().toString(), UnitDCR.class);
                            if (unitDCR.getData() != null && unitDCR.getData().size() > 0) {
                                // Same order as in getState: placeholder first, then server rows.
                                // An unsuccessful HTTP response changes nothing except hiding the
                                // progress bar.
                                addUnitMessage(false);
                                for (int i = 0; i < unitDCR.getData().size(); i++) {
                                    arrUnit.add(unitDCR.getData().get(i));
                                }
                            } else {
                                addUnitMessage(true);
                            }
                        } else {
                            addUnitMessage(true);
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        setUnitAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);
                addUnitMessage(true);
                setUnitAdapter();
                Log.e("getUnit : ", "Error");
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrUnit with a list holding only the index-0 placeholder, whose unit_id is "0" and
     * whose label depends on isEmpty.
     */
    public void addUnitMessage(boolean isEmpty) {
        arrUnit = new ArrayList<UnitDCR.Data>();
        UnitDCR unitDCR = new UnitDCR();
        UnitDCR.Data data = unitDCR.new Data();
        data.setUnit_id("0");
        // unit gets a string because setUnitAdapter calls getUnit().equalsIgnoreCase on every
        // entry, this placeholder included.
        data.setUnit("");
        data.setActive("");
        if (isEmpty)
            data.setUnit_name("No Unit Found");
        else
            data.setUnit_name("Select Unit");
        arrUnit.add(data);
    }

    /**
     * Position 0 clears the user and client spinners and sets both empId and clientId to "0",
     * unlike the state placeholder, which restores the logged-in user. Any other position loads
     * users and, by that entry's unit code, clients.
     */
    private void setUnitAdapter() {
        adapterUnit = new ArrayAdapter<UnitDCR.Data>(this, R.layout.itemview_spinner, arrUnit);
        spnUnit.setAdapter(adapterUnit);
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    spnUsers.setSelection(0);
                    spnClient.setSelection(0);
                    empId = "0";
                    clientId = "0";
                } else if (SharedObjects.isNetworkConnected(SchedulerActivity.this)) {
                    getUsers();
                    // getClients receives the unit code from the selected entry, while getUsers
                    // reads both spinners itself.
                    getClients(arrUnit.get(i).getUnit());
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Preselects by unit code (getUnit), not by the displayed unit_name; as with states, the
        // last case-insensitive match wins.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT()) && arrUnit.size() > 0) {
            for (int i = 0; i < arrUnit.size(); i++) {
                if (arrUnit.get(i).getUnit().equalsIgnoreCase(loginInfo.getUNIT())) {
                    spnUnit.setSelection(i);
                }
            }
        }
    }

    /**
     * Loads users for the chosen state and unit at the logged-in user's level. Both guards are
     * needed because the request reads arrState and arrUnit at the spinners' selected positions,
     * and index 0 holds only a placeholder.
     */
    private void getUsers() {
        if (spnState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spnUnit.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarUser.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getDCRUsers(loginInfo.getUSER_ID(), todayDate, nextDate, loginInfo.getUSER_LEVEL(), arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUser.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRUsers : ", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserDCR userDCR = new Gson().fromJson(response.body().toString(), UserDCR.class);
                            if (userDCR.getData() != null && userDCR.getData().size() > 0) {
                                // List order on success: placeholder at 0, a "Self" entry at 1 for
                                // the logged-in user, then the server's users. Choosing "Self"
                                // sets empId to the logged-in user's id through ps_id.
                                addUserMessage(false);
                                UserDCR self = new UserDCR();
                                UserDCR.Data selfData = self.new Data();
                                selfData.setId(loginInfo.getUSER_ID());
                                selfData.setPs_id(loginInfo.getUSER_ID());
                                selfData.setDesignation("");
                                selfData.setLevel("");
                                selfData.setName_first("Self");
                                arrUser.add(selfData);
                                for (int i = 0; i < userDCR.getData().size(); i++) {
                                    arrUser.add(userDCR.getData().get(i));
                                }
                            } else {
                                addUserMessage(true);
                            }
                        } else {
                            addUserMessage(true);
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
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
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrUser with the placeholder only. Its ps_id is never read, because the spinner
     * maps position 0 straight to empId "0".
     */
    public void addUserMessage(boolean isEmpty) {
        arrUser = new ArrayList<UserDCR.Data>();
        UserDCR userDCR = new UserDCR();
        UserDCR.Data data = userDCR.new Data();
        data.setId("0");
        data.setDesignation("");
        data.setLevel("");
        if (isEmpty)
            data.setName_first("No User Found");
        else
            data.setName_first("Select User");
        arrUser.add(data);
    }

    /**
     * Selecting a user sets empId from ps_id, not id; position 0 sets "0". Nothing is preselected,
     * and no schedule request is sent until the filter is submitted.
     */
    private void setUserAdapter() {
        adapterUser = new ArrayAdapter<UserDCR.Data>(this, R.layout.itemview_spinner, arrUser);
        spnUsers.setAdapter(adapterUser);
        spnUsers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    empId = "0";
                } else {
                    empId = arrUser.get(i).getPs_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Loads clients for a unit code. Unlike getUnit and getUsers it has no spinner guard;
     * setUnitAdapter calls it only for positions other than 0.
     */
    private void getClients(String Unit) {
        progressBarClient.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getDCRClients(Unit);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarClient.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getClients : ", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientDCR clientDCR = new Gson().fromJson(response.body().toString(), ClientDCR.class);
                            if (clientDCR.getData() != null && clientDCR.getData().size() > 0) {
                                addClientsMessage(false);
                                for (int i = 0; i < clientDCR.getData().size(); i++) {
                                    arrClient.add(clientDCR.getData().get(i));
                                }
                            } else {
                                addClientsMessage(true);
                            }
                        } else {
                            addClientsMessage(true);
                            Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        setClientsAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarClient.setVisibility(View.GONE);
                addClientsMessage(true);
                setClientsAdapter();
                Log.e("getDCRState : ", "Error");
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrClient with the placeholder only, whose clientid is "0".
     */
    public void addClientsMessage(boolean isEmpty) {
        arrClient = new ArrayList<ClientDCR.Data>();
        ClientDCR clientDCR = new ClientDCR();
        ClientDCR.Data data = clientDCR.new Data();
        data.setClientid("0");
        if (isEmpty)
            data.setClientname("No Client Found");
        else
            data.setClientname("Select Client");
        arrClient.add(data);
    }

    /**
     * Selecting a client sets clientId from getClientid; position 0 sets "0". No schedule request
     * is sent until the filter is submitted.
     */
    private void setClientsAdapter() {
        adapterClient = new ArrayAdapter<ClientDCR.Data>(this, R.layout.itemview_spinner, arrClient);
        spnClient.setAdapter(adapterClient);
        spnClient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    clientId = "0";
                } else {
                    clientId = arrClient.get(i).getClientid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds the 42 cells for the month in cal and installs a new adapter. Each cell gets its
     * date, a dash-format date string and a today flag; when any events are loaded it also gets
     * hasEvent from checkDate. isProgressed asks it to dismiss the progress dialog once the grid
     * is set.
     */
    private void setUpCalendarAdapter(boolean isProgressed) {
        String cellDate;
        arrCalendar = new ArrayList<>();
        // Works on a copy so walking day by day through the grid leaves cal on the displayed
        // month.
        Calendar monthCalendar = (Calendar) cal.clone();
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st, since DAY_OF_WEEK counts Sunday as 1.
        // Example: if the 1st is a Wednesday (4), it moves back 3 days, so the first three cells
        // are the previous month's last days and the 1st is cell 3.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -(monthCalendar.get(Calendar.DAY_OF_WEEK) - 1));
        // Every branch adds one cell and advances one day, so the loop ends at exactly 42 cells
        // and runs into the next month as needed.
        while (arrCalendar.size() < MAX_CALENDAR_COLUMN) {
            cellDate = getDate(AppConstants.DateFormats.DATE_FORMAT_DASH, monthCalendar);
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setShouldDisable(false);
            // With no events loaded at all, cells skip checkDate and never have hasEvent set.
            if (arrSchedulerCalendar.size() > 0) {
                // checkDate compares in dash format, so cellDate must stay in DATE_FORMAT_DASH,
                // the same format used for calTodayDate.
                SchedulerCalendar.Data schedulerData = checkDate(cellDate);
                if (schedulerData != null) {
                    String currentDate = SharedObjects.convertDateFormat(schedulerData.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DASH);
                    // The today flag is found by converting the event's dom back to dash format
                    // and comparing it with calTodayDate. For a matched event this gives the same
                    // result as comparing cellDate.
                    if (currentDate.equalsIgnoreCase(calTodayDate)) {
                        calendarBean.setToday(true);
                    } else {
                        calendarBean.setToday(false);
                    }
                    calendarBean.setHasEvent(true);
                    calendarBean.setDate(monthCalendar.getTime());
                    calendarBean.setStrDate(getDate(AppConstants.DateFormats.DATE_FORMAT_DASH, monthCalendar));
                    arrCalendar.add(calendarBean);
                    // The day is advanced only after the cell's date fields are taken; reversing
                    // the order would shift every cell's date by one day.
                    monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
                } else {
                    if (cellDate.equals(calTodayDate)) {
                        calendarBean.setToday(true);
                    } else {
                        calendarBean.setToday(false);
                    }
                    calendarBean.setHasEvent(false);
                    calendarBean.setDate(monthCalendar.getTime());
                    calendarBean.setStrDate(getDate(AppConstants.DateFormats.DATE_FORMAT_DASH, monthCalendar));
                    arrCalendar.add(calendarBean);
                    monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            } else {
                calendarBean.setDate(monthCalendar.getTime());
                calendarBean.setStrDate(getDate(AppConstants.DateFormats.DATE_FORMAT_DASH, monthCalendar));
                monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
                if (cellDate.equals(calTodayDate)) {
                    calendarBean.setToday(true);
                } else {
                    calendarBean.setToday(false);
                }
                arrCalendar.add(calendarBean);
            }
        }
        // The header is set here as well as in onClick, so every redraw shows the month in cal.
        monthYear = formatter.format(cal.getTime());
        txtCurrentDate.setText(monthYear);
        // A new adapter and new click listeners are attached on every redraw.
        mAdapter = new CalendarRecyclerAdapter(cal, arrCalendar, this);
        rvCalendar.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only the getSchedule callbacks pass true; the dialog is usually dismissed already there,
        // which dismissProgressDialog tolerates through its isShowing check.
        if (isProgressed)
            dismissProgressDialog();
        // A long press changes selectedDate but does not refresh the event list; the next tap or
        // schedule load uses the new date.
        mAdapter.setOnItemLongClickListener(new CalendarRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position, CalendarBean calendarBean) {
                // This local Calendar shadows the cal field, so the displayed month is not
                // touched.
                Calendar cal = Calendar.getInstance();
                cal.setTime(calendarBean.getDate());
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = (cal.get(Calendar.MONTH) + 1); // Note: zero based!
                int year = cal.get(Calendar.YEAR);
                selectedDate = year + "-" + SharedObjects.pad(month) + "-" + SharedObjects.pad(day);

            }
        });
    }

    /**
     * Turns the tapped cell's date into year, month and day joined by dashes and refilters the
     * already loaded events for that day; no request is sent.
     */
    @Override
    public void onItemClickListener(int pos, CalendarBean calendarBean) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendarBean.getDate());
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = (cal.get(Calendar.MONTH) + 1); // Note: zero based!
        int year = cal.get(Calendar.YEAR);
        selectedDate = year + "-" + SharedObjects.pad(month) + "-" + SharedObjects.pad(day);
        // Uses arrSchedulerCalendar as loaded; switching days or months never refetches.
        getDataForCalls();
    }

    /**
     * Formats with the device's default locale, unlike the month header formatter, which uses
     * Locale.ENGLISH; a new formatter is made on each call.
     */
    public String getDate(String format, Calendar cal) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String formatedDate = formatter.format(cal.getTime());
        return formatedDate;
    }

    /**
     * Returns the first loaded event whose dom, converted from API to dash format, equals the
     * given dash-format date, or null. Each grid redraw calls it for all 42 cells, converting
     * every event each time.
     */
    public SchedulerCalendar.Data checkDate(String date) {
        for (int i = 0; i < arrSchedulerCalendar.size(); i++) {
            String dom = SharedObjects.convertDateFormat(arrSchedulerCalendar.get(i).getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_DASH);
            if (dom.equalsIgnoreCase(date)) {
                return arrSchedulerCalendar.get(i);
            }
        }
        return null;
    }

    /**
     * Single click handler bound by ButterKnife for the listed views; the case is chosen by view
     * id.
     */
    @OnClick({R.id.llFilter, R.id.imgClose, R.id.imgDrawer, R.id.btnFilterSubmit, R.id.imgPreviousMonth, R.id.imgNextMonth, R.id.imgCloseVideo, R.id.imgWatchVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(this, VideoPreviewActivity.class));
                break;
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.llFilter:
                if (sheetBehavior.getState() != TopSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.imgClose:
                if (sheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.imgDrawer:
                onBackPressed();
                break;
            // Needs a chosen user or client. Before a list is loaded its spinner has no adapter
            // and reports position -1 (AdapterView.INVALID_POSITION), not 0, so with both unloaded
            // the first check passes and the second returns without a message.
            case R.id.btnFilterSubmit:
                if (spnUsers.getSelectedItemPosition() == 0 && spnClient.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Select user or client", Toast.LENGTH_SHORT).show();
                    return;
                } else if (arrUser.size() == 0 && arrClient.size() == 0) {
                    return;
                } else {
                    if (sheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                    }
                    // Uses the current empId and clientId; onResume later sets empId back to the
                    // logged-in user.
                    getSchedule();
                }
                break;
            // Month navigation only rebuilds the grid from events already loaded; no request is
            // sent, yet an offline device gets the alert instead. Calendar.add rolls the year, so
            // going back from January gives the previous December, and a day past the new month's
            // end is clamped, which does not matter because the grid starts from day 1.
            case R.id.imgPreviousMonth:
                if (AppUtils.isNetworkConnected(this)) {
                    cal.add(Calendar.MONTH, -1);
                    monthYear = formatter.format(cal.getTime());
                    txtCurrentDate.setText(monthYear);
                    setUpCalendarAdapter(false);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                }
                break;
            case R.id.imgNextMonth:
                if (AppUtils.isNetworkConnected(this)) {
                    cal.add(Calendar.MONTH, 1);
                    monthYear = formatter.format(cal.getTime());
                    txtCurrentDate.setText(monthYear);
                    setUpCalendarAdapter(false);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                }
                break;
        }
    }

    /**
     * Fills the state meeting dialog from one record. Fields are set only when the record's value
     * is not empty, so blank values keep whatever the layout shows. TEMP users get no edit
     * options, and a dom for which SharedObjects.getDays returns more than 2 also hides both edit
     * options.
     */
    private void showMeetingDetailStateDialog(final DCRRecord.Data data) {
        final Dialog dialogDate = new Dialog(SchedulerActivity.this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_scheduler_events_state);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);
        TextView txtEdit = (TextView) dialogDate.findViewById(R.id.txtEdit);
        TextView txtEditDate = (TextView) dialogDate.findViewById(R.id.txtEditDate);
        TextView txtEntryDate = (TextView) dialogDate.findViewById(R.id.txtEntryDate);
        TextView txtLastUpdate = (TextView) dialogDate.findViewById(R.id.txtLastUpdate);
        TextView txtAgency = (TextView) dialogDate.findViewById(R.id.txtAgency);
        TextView txtClient = (TextView) dialogDate.findViewById(R.id.txtClient);
        TextView txtBrand = (TextView) dialogDate.findViewById(R.id.txtBrand);
        TextView txtContactPerson = (TextView) dialogDate.findViewById(R.id.txtContactPerson);
        TextView txtDescription = (TextView) dialogDate.findViewById(R.id.txtDescription);
        TextView txtStatus = (TextView) dialogDate.findViewById(R.id.txtStatus);
        TextView txtParticipants = (TextView) dialogDate.findViewById(R.id.txtParticipants);
        TextView txtExpected = (TextView) dialogDate.findViewById(R.id.txtExpected);
        TextView txtOutcome = (TextView) dialogDate.findViewById(R.id.txtOutcome);
        TextView txtObjective = (TextView) dialogDate.findViewById(R.id.txtObjective);
        TextView txtEndTime = (TextView) dialogDate.findViewById(R.id.txtEndTime);
        TextView txtStartTime = (TextView) dialogDate.findViewById(R.id.txtStartTime);
        TextView txtDOM = (TextView) dialogDate.findViewById(R.id.txtDOM);
        TextView txtChallenge = (TextView) dialogDate.findViewById(R.id.txtClientChallenge);
        TextView txtRemarks = (TextView) dialogDate.findViewById(R.id.txtRemarks);

        // Case-insensitive check of USER_TYPE; the later dom check can hide these options again
        // but never shows them.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            txtEdit.setVisibility(View.GONE);
            txtEditDate.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.VISIBLE);
            txtEditDate.setVisibility(View.VISIBLE);
        }

        // The entry date and the start time both come from starttime, and the last update and end
        // time both from endtime, each converted into a different format.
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
        // Participants are always cleared, whatever the record holds.
        txtParticipants.setText("");
        if (!TextUtils.isEmpty(data.getActivestatus())) {
            txtStatus.setText(AppConstants.getStatusName(data.getActivestatus()));
        }
        if (!TextUtils.isEmpty(data.getSalesidea())) {
            txtDescription.setText(data.getSalesidea());
        }
        if (!TextUtils.isEmpty(data.getChallange())) {
            txtChallenge.setText(data.getChallange());
        }
        if (!TextUtils.isEmpty(data.getRemarks())) {
            txtRemarks.setText(data.getRemarks());
        }
        // Sets txtDOM a second time with the same value and applies the getDays limit to both edit
        // options.
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            if (SharedObjects.getDays(data.getDom()) > 2) {
                txtEdit.setVisibility(View.GONE);
                txtEditDate.setVisibility(View.GONE);
            }
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                // The record goes to NewEntryActivity under the "Data" extra, after the detail
                // dialog is dismissed.
                startActivity(new Intent(SchedulerActivity.this, NewEntryActivity.class).putExtra("Data", data));
            }
        });
        // Asks for confirmation before opening the date picker; the picker receives this dialog so
        // it can close it when a date is confirmed.
        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SchedulerActivity.this);
                builder.setMessage(getString(R.string.do_you_want_to_change_meeting_date)).setCancelable(false).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        showDatePickerDialog(dialogDate, data);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Corporate version of the detail dialog: it uses the default dialog style, adds a cancel
     * option, shows remarks as the description and fills the objective option from description or,
     * when that is empty, option_name. The getDays limit hides only txtEdit here, not txtEditDate
     * or the cancel option.
     */
    private void showMeetingDetailCorpDialog(final DCRRecord.Data data) {
        final Dialog dialogDate = new Dialog(SchedulerActivity.this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_scheduler_events_corp);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = (ImageView) dialogDate.findViewById(R.id.imgClose);
        TextView txtEdit = (TextView) dialogDate.findViewById(R.id.txtEdit);
        TextView txtCancelMeeting = (TextView) dialogDate.findViewById(R.id.txtCancelMeeting);
        TextView txtEditDate = (TextView) dialogDate.findViewById(R.id.txtEditDate);
        TextView txtEntryDate = (TextView) dialogDate.findViewById(R.id.txtEntryDate);
        TextView txtLastUpdate = (TextView) dialogDate.findViewById(R.id.txtLastUpdate);
        TextView txtAgency = (TextView) dialogDate.findViewById(R.id.txtAgency);
        TextView txtClient = (TextView) dialogDate.findViewById(R.id.txtClient);
        TextView txtContactPerson = (TextView) dialogDate.findViewById(R.id.txtContactPerson);
        TextView txtDescription = (TextView) dialogDate.findViewById(R.id.txtDescription);
        TextView txtStatus = (TextView) dialogDate.findViewById(R.id.txtStatus);
        TextView txtObjective = (TextView) dialogDate.findViewById(R.id.txtObjective);
        TextView txtObjectiveOption = (TextView) dialogDate.findViewById(R.id.txtObjectiveOption);
        // Assigned to the field rather than to a local, unlike in the state dialog.
        txtDOM = (TextView) dialogDate.findViewById(R.id.txtDOM);

        // TEMP users lose all three actions: edit, change date and cancel.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            txtEdit.setVisibility(View.GONE);
            txtEditDate.setVisibility(View.GONE);
            txtCancelMeeting.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.VISIBLE);
            txtEditDate.setVisibility(View.VISIBLE);
            txtCancelMeeting.setVisibility(View.VISIBLE);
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
        if (!TextUtils.isEmpty(data.getContactperson())) {
            txtContactPerson.setText(data.getContactperson());
        }
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            if (SharedObjects.getDays(data.getDom()) > 2) {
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
        if (!TextUtils.isEmpty(data.getDescription())) {
            txtObjectiveOption.setText(data.getDescription());
        } else if (!TextUtils.isEmpty(data.getOption_name())) {
            txtObjectiveOption.setText(data.getOption_name());
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                startActivity(new Intent(SchedulerActivity.this, CorporateNewMeetingActivity.class).putExtra("Data", data));
            }
        });
        // Cancelling needs confirmation; cancelMeeting receives this dialog so it can close it
        // only after the server reports success.
        txtCancelMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SchedulerActivity.this);
                builder.setMessage(getString(R.string.do_you_want_to_cancel_meeting)).setCancelable(false).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        cancelMeeting(data, dialogDate);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SchedulerActivity.this);
                builder.setMessage(getString(R.string.do_you_want_to_change_meeting_date)).setCancelable(false).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        showDatePickerDialog(dialogDate, data);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Cancels a meeting by dcrid. On a success status it closes the detail dialog, restores empId
     * to the logged-in user and reloads the schedule; the server's message is shown either way.
     */
    private void cancelMeeting(DCRRecord.Data data, final Dialog dialogDate) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.get().cancelMeeting(data.getDcrid());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("cancelMeeting", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            dialogDate.dismiss();
                            empId = loginInfo.getUSER_ID();
                            getSchedule();
                        }
                        Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("cancelMeeting ", "Error");
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a date picker for moving a meeting. Confirming closes the detail dialog, then sends
     * the new date if online, then closes the picker.
     */
    private void showDatePickerDialog(final Dialog dialogDateMain, final DCRRecord.Data data) {
        final Dialog dialogDate = new Dialog(SchedulerActivity.this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.datepicker_layout);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final DatePicker datePicker = dialogDate.findViewById(R.id.datePicker);
        Calendar c = Calendar.getInstance();
        // setMinDate takes milliseconds; using the current time blocks earlier days in the picker.
        datePicker.setMinDate(c.getTimeInMillis());
        Button btnDismiss = (Button) dialogDate.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail dialog is dismissed before the request is made, so a failed update
                // leaves the user on the calendar.
                dialogDateMain.dismiss();
                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();
                // Built as day, month and year with slashes so it can be parsed with
                // DATE_FORMAT_SLASH and converted to DATE_FORMAT_API; the order here must match
                // that format for the conversion to work. getMonth is 0-based, hence the plus one.
                String dom = SharedObjects.pad(day) + "/" + SharedObjects.pad(month) + "/" + year;
                if (SharedObjects.isNetworkConnected(SchedulerActivity.this)) {
                    updateMeetingDate(SharedObjects.convertDateFormat(dom, AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), data);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), SchedulerActivity.this);
                }
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Sends the new dom, the record's dcrid and the logged-in user id. A success status restores
     * empId and reloads the schedule; the server's message is shown either way.
     */
    private void updateMeetingDate(String dom, DCRRecord.Data data) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.get().updateMeetingDate(dom, data.getDcrid(), loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("updateMeetingDate", response.body().toString());
                        JSONObject jObject = new JSONObject(response.body().toString());
                        if (jObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            empId = loginInfo.getUSER_ID();
                            getSchedule();
                        }
                        Toast.makeText(SchedulerActivity.this, jObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("updateMeetingDate", "Error");
                Toast.makeText(SchedulerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * imgDrawer routes here as well, so the drawer icon leaves the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Makes a new cancelable spinner dialog on each call and stores it in the field, replacing any
     * earlier one, so dismissProgressDialog closes only the most recent. It is not shown while the
     * activity is finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Reads the field without a null check, so it must follow at least one showProgressDialog
     * call; every caller in this class does.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
