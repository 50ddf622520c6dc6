/*
 * Drives a call-report dashboard. After checking the stored login, it loads states, then units,
 * then users into three chained spinners over a date range, and each user selection fetches call
 * counts into five cards. Every spinner list keeps a placeholder at index 0, so spinner positions
 * index those lists directly and position 0 means nothing is chosen. Tapping a non-zero card opens
 * a dialog whose rows come from a paged endpoint, tracked by the shared pageNo, isLoading and
 * isLastPage fields. Tapping one of today's calls opens a meeting dialog that can edit, cancel or
 * reschedule, and each successful change reruns fetchData.
 */
package com.pririno.sales.dcr_merge;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.CallSummaryDetails;
import com.pririno.sales.bean.DCRRecord;
import com.pririno.sales.bean.DCRTodaysCall;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.StateDCR;
import com.pririno.sales.bean.UnitDCR;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.dcr.dashboard.TodaysCallAdapter;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.new_entry.NewEntryActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading starts from onResume, not from onCreateView, and it is skipped while the page's
 * user-visible hint is false.
 */
public class DCRFragment extends Fragment {

    /**
     * Rebuilt on every card tap by showCallSummaryDetailsDialog. The detail-fetch callbacks check
     * that it is still showing before touching its progress bar or binding rows, so a response
     * that arrives after the dialog is dismissed changes no views.
     */
    Dialog dialogCallSummary;
    /**
     * These views are looked up inside the latest call-summary dialog and reassigned each time a
     * dialog is built, so callbacks act on the newest dialog's views.
     */
    RecyclerView rvCallSummaryDetails;
    TextView txtErrorCallSummaryDetails;
    ProgressBar progressBarCallSummary;
    /**
     * Search box of the detail dialog. The scroll listeners read it and skip load-more while it
     * holds text, because a filtered first request is sent without page fields.
     */
    EditText edtSearch;
    /**
     * Rows for the calls-target detail list, recreated by each first-page response. While another
     * month is loading, a null element sits at the end as a placeholder row and is removed when
     * that month returns.
     */
    ArrayList<CallSummaryDetails.CallsTarget> arrCallTargets;
    /**
     * Calls made, calls closed and calls to be closed all use the CallsToBeClosed bean, and each
     * list follows the same null-placeholder pattern during load-more.
     */
    ArrayList<CallSummaryDetails.CallsToBeClosed> arrCallsMade;
    ArrayList<CallSummaryDetails.CallsToBeClosed> arrCallsClosed;
    ArrayList<CallSummaryDetails.CallsToBeClosed> arrCallsToBeClosed;
    /**
     * Not filled from the detail endpoint. getDCRCallSummary stores one bean here whose DOM,
     * CLIENTNAME and REMARKS fields carry the target, made and to-be-made counts, and the
     * to-be-made dialog lists that single bean.
     */
    ArrayList<CallSummaryDetails.CallsToBeClosed> arrCallsToBeMade;
    /**
     * The current adapter for each detail list is kept so load-more callbacks can notify
     * insertions and removals. Calls closed and calls to be closed use two separate
     * DCRCallSummaryCallsClosedAdapter instances.
     */
    DCRCallSummaryCallsMadeAdapter dcrCallSummaryCallsMadeAdapter;
    DCRCallSummaryCallsClosedAdapter dcrCallSummaryCallsClosedAdapter;
    DCRCallSummaryCallsClosedAdapter dcrCallSummaryCallsToBeClosedAdapter;
    DCRCallSummaryCallTargetAdapter dcrCallSummaryCallTargetAdapter;
    /**
     * Today's calls for the logged-in user, replaced on every response or failure before the list
     * is bound.
     */
    ArrayList<DCRTodaysCall.Data> arrTodaysCall;

    /**
     * Filled by ButterKnife.bind in onCreateView; these fields stay null until that call.
     */
    @BindView(R.id.spnState)
    Spinner spnState;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.spnUsers)
    Spinner spnUsers;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.txtCallsTarget)
    TextView txtCallsTarget;
    @BindView(R.id.txtCallsMade)
    TextView txtCallsMade;
    @BindView(R.id.txtCallsClosed)
    TextView txtCallsClosed;
    @BindView(R.id.txtToBeClosed)
    TextView txtToBeClosed;
    @BindView(R.id.txtToBeMade)
    TextView txtToBeMade;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtCallSummary)
    TextView txtCallSummary;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.progressBarUser)
    ProgressBar progressBarUser;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pbTodaysMeeting)
    ProgressBar pbTodaysMeeting;
    @BindView(R.id.rvTodayMeeting)
    RecyclerView rvTodayMeeting;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;

    /**
     * Backing lists for the three spinners. The add*Message methods replace each list with a
     * one-element list holding the placeholder before server rows are appended, so a list index
     * equals the spinner position.
     */
    ArrayList<StateDCR.Data> arrState=new ArrayList<>();
    ArrayList<UnitDCR.Data> arrUnit= new ArrayList<>();
    ArrayList<UserDCR.Data> arrUser= new ArrayList<>();
    /**
     * Rows from the last getDCRRecord response; only element 0 is ever shown.
     */
    ArrayList<DCRRecord.Data> arrDCRRecord=new ArrayList<>();

    /**
     * Preference and date helper created against the host activity in onCreateView.
     */
    private SharedObjects sharedObjects;
    private ProgressDialog progressDialog;
    /**
     * Stored login read in onCreateView. onResume returns early while it is null, so no request
     * runs after the redirect to the login screen.
     */
    private Login.Data loginInfo;
    /**
     * Raw ArrayAdapters render each Data row through its toString, so the spinner labels depend on
     * the bean classes rather than on code here.
     */
    private ArrayAdapter adapterUser;
    private ArrayAdapter adapterState;
    private ArrayAdapter adapterUnit;

    /**
     * Identity and level sent to the summary and detail endpoints. They hold the logged-in user's
     * values by default and after the users placeholder is chosen, and the chosen user's ps_id and
     * level otherwise.
     */
    String userId;
    String userLevel;

    /**
     * Meeting-date view of the most recent corporate meeting dialog; the state dialog uses a local
     * view of its own instead.
     */
    TextView txtDOM;
    /**
     * True while a date picker launched from this fragment is open, so the onResume on return does
     * not refetch everything over the narrower summary reload.
     */
    boolean dateClicked = false;
    /**
     * Set to a new DCRFragment in onCreateView, which is a separate instance from the one on
     * screen.
     */
    public static DCRFragment reportsFragment;
    /**
     * Offset between the floating video view's position and the finger at ACTION_DOWN, added back
     * to the raw touch point while dragging. lastAction records whether a move happened since the
     * press.
     */
    float dX, dY;
    int lastAction;

    /**
     * For calls_target, pageNo is a 0-based index into the month list from getDates. For the other
     * call types it is a 1-based page number sent with the page size dataCount of 15. Each
     * accepted response increments it.
     */
    public int pageNo = 1;
    public int dataCount = 15;
    /**
     * Gate for the scroll listeners. isLoading blocks a second load-more while one is in flight,
     * and isLastPage stops loading after an empty page, a failure or a non-success response.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When the page becomes visible while already resumed, onResume is called directly so the data
     * refreshes. If it becomes visible before resuming, the real onResume does the work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dcr, container, false);
        // Views are bound before any branch can return, so the fields used by onResume and the
        // listeners are never left unbound once the view exists.
        ButterKnife.bind(this,view);
        sharedObjects=new SharedObjects(getActivity());
        reportsFragment=new DCRFragment();
        loginInfo = sharedObjects.getUserInfo();
        // With no stored login, or one without a user id, preferences are cleared and the login
        // screen replaces the task.
        if (loginInfo == null) {
            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
            sharedObjects.removeSinglePreference("user_info");
            sharedObjects.removeSinglePreference("user_info_org");
            sharedObjects.removeSinglePreference("user_is_corporate");
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(loginIntent);
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
            return view;
        } else if (TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
            sharedObjects.removeSinglePreference("user_info");
            sharedObjects.removeSinglePreference("user_info_org");
            sharedObjects.removeSinglePreference("user_is_corporate");
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(loginIntent);
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
            return view;
        }
        // From here the shown user starts as the logged-in user; the users spinner may replace
        // these two values later.
        userId=loginInfo.getUSER_ID();
        userLevel = loginInfo.getUSER_LEVEL();

        // The refresh indicator is hidden at once instead of waiting for the requests. The range
        // resets to the first day of the month through today, and states and today's calls are
        // refetched. The unit and user spinners get empty lists without placeholders, so they show
        // nothing until a state is selected again or the login state is auto-selected.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                setCallSummaryDate();
                fetchData();

                arrUnit = new ArrayList<>();
                arrUser = new ArrayList<>();

                setUnitAdapter();
                setUserAdapter();
            }
        });
        // Every request converts these TextView texts from DATE_FORMAT_SLASH to DATE_FORMAT_API,
        // so the two views are the only store of the selected range.
        txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        setCallSummaryDate();

        // Nothing is fetched here; onResume calls fetchData once the fragment is resumed and
        // visible.
        floatingVideoView();
        return view;
    }

    /**
     * Makes the video overlay draggable by moving it with the finger in screen coordinates.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;
                    // An up directly after a down, with no move in between, is consumed as a tap.
                    // An up after dragging falls through to default and returns false.
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            return true;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private void setCallSummaryDate() {
        // The header reads both range ends from the TextViews, so it has to be called again after
        // either date text changes.
        txtCallSummary.setText(getString(R.string.call_summary, txtFromDate.getText().toString(), txtToDate.getText().toString()));
    }

    /**
     * States and today's calls load in parallel. Units, users and the summary follow only through
     * the spinner listeners, so this one call rebuilds the whole chain.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {
            getDCRState();
            getTodaysCall();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    /**
     * Fills the state spinner for the current range. The progress bar is hidden on every response
     * and on failure.
     */
    private void getDCRState() {
        progressBarState.setVisibility(View.VISIBLE);
        // The user id sent here is always the logged-in user's, never the user chosen in the
        // spinner.
        RestClient.get().getDCRState(loginInfo.getUSER_ID(), SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API)).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarState.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRState : ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            StateDCR stateDCR = new Gson().fromJson(response.body().toString(), StateDCR.class);
                            // On success with rows, addStateMessage(false) first replaces arrState
                            // with the Select State placeholder and the rows are appended after
                            // it, so repeated fetches never duplicate states. For example, two
                            // states returned give a list of three, with the states at spinner
                            // positions 1 and 2.
                            if(stateDCR.getData() != null && stateDCR.getData().size() > 0) {
                                addStateMessage(false);
                                for (int i = 0; i < stateDCR.getData().size(); i++) {
                                    arrState.add(stateDCR.getData().get(i));
                                }
                            }else{
                                addStateMessage(true);
                            }
                        } else {
                            addStateMessage(true);
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                // The list is reset before the isAdded check, but rebuilding the adapter and
                // showing the toast need an attached fragment, so both are skipped once it has
                // been detached.
                if (!isAdded()) {
                    return;
                }
                setStateAdapter();
                Log.e("getDCRState : ", "Error");
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrState with one placeholder labelled by whether rows are expected, marked with
     * userid "0". Callers append real rows after it.
     */
    public void addStateMessage(boolean isNodatafound) {
        arrState = new ArrayList<>();
        StateDCR stateDCR = new StateDCR();
        StateDCR.Data objData = stateDCR.new Data();
        objData.setUserid("0");
        if (isNodatafound) {
            objData.setStatename("No State Found");
        } else {
            objData.setStatename("Select State");
        }
        arrState.add(objData);
    }

    /**
     * A new adapter is bound on each call, so the spinner always reflects the current arrState
     * object.
     */
    private void setStateAdapter() {
        adapterState= new ArrayAdapter(getActivity(), R.layout.itemview_spinner_14, arrState);
        spnState.setAdapter(adapterState);
        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 moves the unit and user spinners back to their placeholders. Any
                // other position requests units for that state, whose name is read from arrState
                // at the same index.
                if (i == 0) {
                    spnUnit.setSelection(0);
                    spnUsers.setSelection(0);
                } else {
                    if (SharedObjects.isNetworkConnected(getActivity())) {
                        getDCRUnit();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Preselects the login's state by comparing state names without regard to case; if several
        // rows match, the last one wins. The selection fires the listener above, so the unit
        // request starts without a tap.
        if(loginInfo != null && !TextUtils.isEmpty(loginInfo.getSTATE()) && arrState.size() > 0) {
            for (int i = 0; i < arrState.size(); i++) {
                if (loginInfo.getSTATE().equalsIgnoreCase(arrState.get(i).getStatename())) {
                    spnState.setSelection(i);
                }
            }
        }
    }

    /**
     * Fills the unit spinner for the state currently selected; nothing is sent while the state
     * spinner is on its placeholder.
     */
    private void getDCRUnit() {
        if(spnState.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarUnit.setVisibility(View.VISIBLE);
        // The state is sent by name, taken from arrState at the spinner's position, which relies
        // on the list and the spinner staying aligned.
        RestClient.get().getDCRUnit(loginInfo.getUSER_ID(), SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), arrState.get(spnState.getSelectedItemPosition()).getStatename()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);
                    // Only a successful HTTP status rebuilds the spinner. Otherwise the progress
                    // bar hides, and the unit list and spinner keep their earlier contents.
                    if (response.isSuccessful()) {
                        Log.e("getDCRUnit", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UnitDCR unitDCR = new Gson().fromJson(response.body().toString(), UnitDCR.class);
                            if(unitDCR.getData() != null && unitDCR.getData().size() > 0) {
                                // Same pattern as states: the Select Unit placeholder comes first,
                                // so the server's units sit at spinner positions 1 and up.
                                addUnitMessage(false);
                                for (int i = 0; i < unitDCR.getData().size(); i++) {
                                    arrUnit.add(unitDCR.getData().get(i));
                                }
                            }else{
                                addUnitMessage(true);
                            }
                        } else {
                            addUnitMessage(true);
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                // The list is reset before the isAdded check; the adapter and toast are skipped
                // when the fragment is detached.
                addUnitMessage(true);
                if (!isAdded()) {
                    return;
                }
                setUnitAdapter();
                Log.e("getDCRUnit", "Error");
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The placeholder's unit is the empty string. The login-unit match in setUnitAdapter compares
     * that field against a non-empty login unit, so the placeholder is never selected by it.
     */
    public void addUnitMessage(boolean isNodatafound) {
        arrUnit = new ArrayList<>();
        UnitDCR unitDCR = new UnitDCR();
        UnitDCR.Data data = unitDCR.new Data();
        data.setUnit_id("0");
        data.setUnit("");
        data.setActive("");
        if (isNodatafound) {
            data.setUnit_name("No Unit Found");
        } else {
            data.setUnit_name("Select Unit");
        }
        arrUnit.add(data);
    }

    private void setUnitAdapter() {
        adapterUnit= new ArrayAdapter(getActivity(), R.layout.itemview_spinner_14, arrUnit);
        spnUnit.setAdapter(adapterUnit);
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 only moves the users spinner back to its placeholder. Any other unit
                // requests the users for the selected state and unit.
                if (i == 0) {
                    spnUsers.setSelection(0);
                } else {
                    if (SharedObjects.isNetworkConnected(getActivity())) {
                        getDCRUsers();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Unlike states, units are matched on the unit field rather than the displayed unit_name;
        // the last matching row wins.
        if(loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT()) && arrUnit.size() > 0) {
            for (int i = 0; i < arrUnit.size(); i++) {
                if (arrUnit.get(i).getUnit().equalsIgnoreCase(loginInfo.getUNIT())) {
                    spnUnit.setSelection(i);
                }
            }
        }
    }

    /**
     * Both parent spinners must be past their placeholders before users are requested.
     */
    private void getDCRUsers() {

        if(spnState.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }

        if(spnUnit.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }

        progressBarUser.setVisibility(View.VISIBLE);
        // Sends the logged-in user's level, the state name and the unit field of the selected unit
        // row, not its display name.
        RestClient.get().getDCRUsers(loginInfo.getUSER_ID(), SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), loginInfo.getUSER_LEVEL(), arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUser.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getDCRUsers", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserDCR userDCR = new Gson().fromJson(response.body().toString(), UserDCR.class);
                            if(userDCR.getData() != null && userDCR.getData().size() > 0) {
                                addUserMessage(false);
                                for (int i = 0; i < userDCR.getData().size(); i++) {
                                    arrUser.add(userDCR.getData().get(i));
                                }
                            }else{
                                addUserMessage(true);
                            }
                        } else {
                            addUserMessage(true);
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                if (!isAdded()) {
                    return;
                }
                setUserAdapter();
                Log.e("getDCRUser", "Error");
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The placeholder carries id "0" and an empty designation and level. setUserAdapter never
     * reads the placeholder's fields, because position 0 falls back to the login values.
     */
    public void addUserMessage(boolean isNodatafound) {
        arrUser = new ArrayList<>();
        UserDCR userDCR = new UserDCR();
        UserDCR.Data data = userDCR.new Data();
        data.setId("0");
        data.setDesignation("");
        data.setLevel("");
        if (isNodatafound) {
            data.setName_first("No User Found");
        } else {
            data.setName_first("Select User");
        }
        arrUser.add(data);
    }

    /**
     * Users are not preselected. Every selection, position 0 included, ends in a summary request.
     */
    private void setUserAdapter() {
        adapterUser= new ArrayAdapter(getActivity(), R.layout.itemview_spinner_14, arrUser);
        spnUsers.setAdapter(adapterUser);
        spnUsers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 shows the logged-in user's own figures; other positions switch to
                // that user's ps_id and level for the summary and detail requests.
                if (i == 0) {
                    userId = loginInfo.getUSER_ID();
                    userLevel = loginInfo.getUSER_LEVEL();
                } else {
                    userId = arrUser.get(i).getPs_id();
                    userLevel = arrUser.get(i).getLevel();
                }
                if (SharedObjects.isNetworkConnected(getActivity())) {
                    getDCRCallSummary();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The spinner-position checks run first, so the null and empty checks on the backing lists
     * only apply once a non-placeholder position is selected.
     */
    private void getDCRCallSummary() {
        if(spnState.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if(arrState == null){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if(arrState.size() == 0){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }

        if(spnUnit.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        if(arrUnit == null){
            Toast.makeText(getActivity(), "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        if(arrUnit.size() == 0){
            Toast.makeText(getActivity(), "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        String strSeePerformance = "";
        // The flag is "1" when no specific user is chosen and "0" when one is. The detail requests
        // send the same value.
        if (spnUsers.getSelectedItemPosition() == 0 ) {
            strSeePerformance = "1";
        } else {
            strSeePerformance = "0";
        }
        RestClient.get().getDCRCallSummary(userId, SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), userLevel, arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit(), strSeePerformance).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // The holder list is replaced before parsing, so each response supplies a
                    // fresh to-be-made holder. An exception thrown after this line leaves the list
                    // empty.
                    arrCallsToBeMade = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getDCRCallSummary", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                // One bean is reused as a container of counts: DOM holds the
                                // target, CLIENTNAME the calls made and REMARKS the calls to be
                                // made. For example, a data object with calls_target "20",
                                // calls_made "12" and no calls_to_be_made gives "20", "12" and
                                // "0".
                                CallSummaryDetails.CallsToBeClosed callsToBeClosed = new CallSummaryDetails().new CallsToBeClosed();
                                if (jsonObjectData.has("calls_target")) {
                                    txtCallsTarget.setText(jsonObjectData.getString("calls_target"));
                                    callsToBeClosed.setDOM(jsonObjectData.getString("calls_target"));
                                } else {
                                    // A missing key writes "0" into the holder but leaves the
                                    // matching card's text at its previous value.
                                    callsToBeClosed.setDOM("0");
                                }
                                if (jsonObjectData.has("calls_made")) {
                                    txtCallsMade.setText(jsonObjectData.getString("calls_made"));
                                    callsToBeClosed.setCLIENTNAME(jsonObjectData.getString("calls_made"));
                                } else {
                                    callsToBeClosed.setCLIENTNAME("0");
                                }

                                // Closed and to-be-closed counts only update their cards; they are
                                // not stored in the holder.
                                if (jsonObjectData.has("calls_closed")) {
                                    txtCallsClosed.setText(jsonObjectData.getString("calls_closed"));
                                }

                                if (jsonObjectData.has("calls_to_be_closed")) {
                                    txtToBeClosed.setText(jsonObjectData.getString("calls_to_be_closed"));
                                }

                                if (jsonObjectData.has("calls_to_be_made")) {
                                    txtToBeMade.setText(jsonObjectData.getString("calls_to_be_made"));
                                    callsToBeClosed.setREMARKS(jsonObjectData.getString("calls_to_be_made"));
                                } else {
                                    callsToBeClosed.setREMARKS("0");
                                }

                                arrCallsToBeMade.add(callsToBeClosed);
                            } else {
                                // A success without a data object is treated like a failure, and
                                // all cards read "0".
                                resetCallSummaryView();
                            }
                        } else {
                            resetCallSummaryView();
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        resetCallSummaryView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // The view reset happens before the isAdded check; only the toast is skipped once
                // the fragment is detached.
                resetCallSummaryView();
                Log.e("getDCRCallSummary", "Error");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Zeros all five cards and the holder. Since onClick ignores cards reading "0", this also
     * stops their detail dialogs from opening.
     */
    private void resetCallSummaryView() {
        arrCallsToBeMade = new ArrayList<>();
        CallSummaryDetails.CallsToBeClosed objCallsToBeClosed = new CallSummaryDetails().new CallsToBeClosed();
        objCallsToBeClosed.setDOM("0");
        objCallsToBeClosed.setCLIENTNAME("0");
        objCallsToBeClosed.setREMARKS("0");
        arrCallsToBeMade.add(objCallsToBeClosed);

        txtCallsTarget.setText("0");
        txtCallsMade.setText("0");
        txtCallsClosed.setText("0");
        txtToBeClosed.setText("0");
        txtToBeMade.setText("0");
    }

    /**
     * Today's calls are always requested for the logged-in user, independent of the users spinner.
     * The list and error text are hidden while the request runs.
     */
    private void getTodaysCall() {
        pbTodaysMeeting.setVisibility(View.VISIBLE);
        rvTodayMeeting.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        RestClient.get().getTodaysCall(loginInfo.getUSER_ID(), "0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    pbTodaysMeeting.setVisibility(View.GONE);
                    // The list is replaced first, so a non-success status or empty data ends in
                    // the error text through setTodaysCallAdapter.
                    arrTodaysCall = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getTodaysCall", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            DCRTodaysCall dcrTodaysCall = new Gson().fromJson(response.body().toString(), DCRTodaysCall.class);
                            if (dcrTodaysCall.getData() != null && dcrTodaysCall.getData().size() > 0) {
                                arrTodaysCall.addAll(dcrTodaysCall.getData());
                            }
                        }
                    }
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

    /**
     * A new adapter is bound for each result. Tapping a row fetches that call's full record by its
     * dcrid.
     */
    private void setTodaysCallAdapter() {
        if (arrTodaysCall.size() > 0) {
            rvTodayMeeting.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            TodaysCallAdapter adapter = new TodaysCallAdapter(arrTodaysCall, getActivity());
            rvTodayMeeting.setAdapter(adapter);
            adapter.setOnItemClickListener(new TodaysCallAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, DCRTodaysCall.Data bean) {
                    getDCRRecord(bean.getDcrid());
                }
            });
        } else {
            rvTodayMeeting.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first row of the response is shown. AppConstants.isCorporate picks the corporate or
     * the state dialog. An empty data list shows nothing and no message.
     */
    private void getDCRRecord(String DCR_ID) {
        showProgressDialog();
        RestClient.get().getDCRRecord(DCR_ID).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getDCRRecord ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The stored records are cleared before the status check, so a non-success
                        // response leaves arrDCRRecord empty.
                        arrDCRRecord = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            DCRRecord record = new Gson().fromJson(response.body().toString(), DCRRecord.class);
                            if(record.getData().size() > 0){
                                arrDCRRecord = record.getData();
                                if (AppConstants.isCorporate) {
                                    showMeetingDetailCorpDialog(arrDCRRecord.get(0));
                                } else {
                                    showMeetingDetailStateDialog(arrDCRRecord.get(0));
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills a centred, full-width dialog from the record. Each field is set only when its value is
     * non-empty, so the layout's own text stays for blank fields.
     */
    private void showMeetingDetailCorpDialog(DCRRecord.Data data) {
        Dialog dialogDate = new Dialog(getActivity());
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_scheduler_events_corp);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        // The dim behind the dialog is set to 0.80 and the blur flag is cleared, so the screen
        // behind is darkened rather than blurred.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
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
        // Stored in the field rather than a local, so txtDOM always points at the latest corporate
        // dialog.
        txtDOM = dialogDate.findViewById(R.id.txtDOM);

        // A TEMP user type hides edit, edit-date and cancel; any other type shows all three before
        // the age check below.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            txtEdit.setVisibility(View.GONE);
            txtEditDate.setVisibility(View.GONE);
            txtCancelMeeting.setVisibility(View.GONE);
        } else {
            txtEdit.setVisibility(View.VISIBLE);
            txtEditDate.setVisibility(View.VISIBLE);
            txtCancelMeeting.setVisibility(View.VISIBLE);
        }

        // Entry and last-update dates are the start and end times, converted from
        // DATE_FORMAT_FROM_API to DATE_FORMAT_DASH.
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
            // When SharedObjects.getDays reports more than 2 for the meeting date, only Edit is
            // hidden; edit-date and cancel stay visible. For example, a result of 3 hides Edit and
            // a result of 2 keeps it.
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
        // The objective option shows the description when present, and otherwise falls back to
        // option_name.
        if (!TextUtils.isEmpty(data.getDescription())) {
            txtObjectiveOption.setText(data.getDescription());
        } else if (!TextUtils.isEmpty(data.getOption_name())) {
            txtObjectiveOption.setText(data.getOption_name());
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        // The dialog closes before the corporate meeting screen opens with the record under the
        // "Data" extra.
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                startActivity(new Intent(getActivity(), CorporateNewMeetingActivity.class).putExtra("Data", data));
            }
        });
        // The confirmation is not cancelable, so it closes only through No or Yes. Yes passes the
        // detail dialog to cancelMeeting, which closes it only on a success status.
        txtCancelMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.do_you_want_to_cancel_meeting))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                cancelMeeting(data, dialogDate);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // After confirmation, the date picker receives this dialog and closes it once a date is
        // confirmed.
        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.do_you_want_to_change_meeting_date))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                showDatePickerDialog(dialogDate, data);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Guards against calling show on a dialog that is already visible.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * On a success status the detail dialog closes and fetchData reloads states and today's calls.
     * The server's message is shown for success and non-success statuses alike.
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
                        Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("cancelMeeting ", "Error");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same layout rules as the corporate dialog, with more fields and without a cancel action.
     */
    private void showMeetingDetailStateDialog(DCRRecord.Data data) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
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
        // A local view here, unlike the corporate dialog, which stores its date view in the txtDOM
        // field.
        TextView txtDOM = dialog.findViewById(R.id.txtDOM);
        TextView txtClientChallenge = dialog.findViewById(R.id.txtClientChallenge);
        TextView txtRemarks = dialog.findViewById(R.id.txtRemarks);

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
        // The meeting date is set twice from the same value; only the second setting also applies
        // the age rule.
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
        }
        // Start and end times come from the same fields as the entry and last-update dates, shown
        // here in TIME_FORMAT_12.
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
        // Participants are always cleared, because the record is never read for them.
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
        if (!TextUtils.isEmpty(data.getDom())) {
            txtDOM.setText(SharedObjects.convertDateFormat(data.getDom(), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            // When getDays reports more than 2, both Edit and edit-date are hidden, which is
            // stricter than the corporate dialog.
            if (SharedObjects.getDays(data.getDom()) > 2) {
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
        // Edit closes the dialog and opens the new-entry screen with the record under the "Data"
        // extra.
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), NewEntryActivity.class).putExtra("Data", data));
            }
        });
        txtEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.do_you_want_to_change_meeting_date))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            // This parameter is named dialogInterface so that dialog below still
                            // refers to the detail dialog. In the No handler above, the parameter
                            // named dialog shadows it, so only the alert is cancelled there.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {
                                dialogInterface.cancel();
                                showDatePickerDialog(dialog, data);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows a date picker for rescheduling. Confirming closes both the detail dialog and the
     * picker and sends the new date.
     */
    private void showDatePickerDialog(Dialog dialogDateMain, DCRRecord.Data data) {
        Dialog dialogDate = new Dialog(getActivity(), R.style.CustomDialog);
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
        DatePicker datePicker = dialogDate.findViewById(R.id.datePicker);

        // The minimum date is the current moment, so days before today cannot be picked.
        Calendar calendar = Calendar.getInstance();
        long milis = calendar.getTimeInMillis();
        datePicker.setMinDate(milis);

        Button btnDismiss = dialogDate.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail dialog is closed first, even when the network check below then fails
                // and no update is sent.
                dialogDateMain.dismiss();
                int day = datePicker.getDayOfMonth();
                // DatePicker months count from 0, so picking the third month gives getMonth() of
                // 2, and 3 is passed on.
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();
                // The text is built day, then month, then year, and is converted from
                // DATE_FORMAT_SLASH, so that pattern must use the same order.
                String dt = SharedObjects.pad(day) + "/" + SharedObjects.pad(month) + "/" + year;
                if (SharedObjects.isNetworkConnected(getActivity())) {
                    updateMeetingDate(SharedObjects.convertDateFormat(dt, AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), data);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Sends the new date with the meeting's dcrid and the logged-in user's id. A success status
     * triggers fetchData, and the server's message is shown either way.
     */
    private void updateMeetingDate(String DOM, DCRRecord.Data data) {
        showProgressDialog();
        RestClient.get().updateMeetingDate(DOM, data.getDcrid(), loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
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
                        Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("updateMeetingDate", "Error");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The checks run in order: a page that is not visible, a missing login, or a return from the
     * date picker each skip the refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }
        if (loginInfo == null)
            return;
        // Coming back from CalendarActivity only clears the flag, so the narrower reload in
        // onActivityResult is not followed by a full refetch.
        if (dateClicked) {
            dateClicked = false;
            return;
        }
        fetchData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * One handler serves the five count cards, both date fields and the two video-overlay buttons.
     */
    @OnClick({R.id.cardCallsTarget, R.id.cardCallsMade, R.id.cardCallsClosed, R.id.cardToBeMade, R.id.cardToBeClosed, R.id.txtFromDate, R.id.txtToDate, R.id.imgCloseVideo, R.id.imgWatchVideo})
    public void onClick(View view) {
        switch (view.getId()) {

            // Watching the video also hides the overlay, just as closing it does.
            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), VideoPreviewActivity.class));
                break;
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.cardToBeClosed:
                // Each card opens its detail dialog only when its count text is not exactly "0".
                // The dialog title selects the call type, so these strings must match the ones
                // tested in showCallSummaryDetailsDialog.
                if (!txtToBeClosed.getText().toString().equalsIgnoreCase("0")) {
                    showCallSummaryDetailsDialog(getString(R.string.to_be_closed));
                }
                break;
            case R.id.cardToBeMade:
                if (!txtToBeMade.getText().toString().equalsIgnoreCase("0")) {
                    showCallSummaryDetailsDialog(getString(R.string.to_be_made));
                }
                break;
            case R.id.cardCallsClosed:
                if (!txtCallsClosed.getText().toString().equalsIgnoreCase("0")) {
                    showCallSummaryDetailsDialog(getString(R.string.calls_closed));
                }
                break;
            case R.id.cardCallsMade:
                if (!txtCallsMade.getText().toString().equalsIgnoreCase("0")) {
                    showCallSummaryDetailsDialog(getString(R.string.calls_made));
                }
                break;
            case R.id.cardCallsTarget:
                if (!txtCallsTarget.getText().toString().equalsIgnoreCase("0")) {
                    showCallSummaryDetailsDialog(getString(R.string.calls_target));
                }
                break;
            case R.id.txtFromDate:
                // dateClicked is set before the picker opens, so the onResume on return skips the
                // full refetch. It is cleared again when there is no network and the picker never
                // opens.
                dateClicked = true;
                if (AppUtils.isNetworkConnected(getActivity()))
                    startActivityForResult(new Intent(getActivity(), CalendarActivity.class).putExtra("type", "from"), AppConstants.INTENT_FROM_DATE);
                else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                    dateClicked = false;
                }
                break;
            case R.id.txtToDate:
                // The to-date picker also receives the current from date under "SelectedFromDate".
                dateClicked = true;
                if (AppUtils.isNetworkConnected(getActivity()))
                    startActivityForResult(new Intent(getActivity(), CalendarActivity.class).putExtra("type", "to")
                            .putExtra("SelectedFromDate", txtFromDate.getText().toString()), AppConstants.INTENT_TO_DATE);
                else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                    dateClicked = false;
                }
                break;
        }
    }

    /**
     * Builds a full-screen dialog for one card. The title picks the call type, the visible column
     * header, whether search is shown, and whether a request is sent.
     */
    private void showCallSummaryDetailsDialog(String title) {
        dialogCallSummary = new Dialog(getActivity(), R.style.CustomDialog);
        dialogCallSummary.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCallSummary.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCallSummary.setContentView(R.layout.dialog_dcr_call_summary_details);
        dialogCallSummary.setCancelable(true);
        Window window = dialogCallSummary.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        dialogCallSummary.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These views are stored in fields so the request callbacks, the scroll listeners and the
        // search code act on this dialog.
        rvCallSummaryDetails = dialogCallSummary.findViewById(R.id.rvCallSummaryDetails);
        txtErrorCallSummaryDetails = dialogCallSummary.findViewById(R.id.txtErrorCallSummaryDetails);
        progressBarCallSummary = dialogCallSummary.findViewById(R.id.progressBarCallSummary);
        LinearLayout llHeaderCallTarget = dialogCallSummary.findViewById(R.id.llHeaderCallTarget);
        LinearLayout llHeaderCallsMade = dialogCallSummary.findViewById(R.id.llHeaderCallsMade);
        LinearLayout llHeaderCallsClosed = dialogCallSummary.findViewById(R.id.llHeaderCallsClosed);
        LinearLayout llHeaderCallsToBeMade = dialogCallSummary.findViewById(R.id.llHeaderCallsToBeMade);
        LinearLayout llSearch = dialogCallSummary.findViewById(R.id.llSearch);
        edtSearch = dialogCallSummary.findViewById(R.id.edtSearch);
        // The text is cleared before the watcher is attached, so clearing it does not send a
        // request.
        edtSearch.setText("");
        ImageView imgSearch = dialogCallSummary.findViewById(R.id.imgSearch);

        TextView txtTitle = dialogCallSummary.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        if (title.equalsIgnoreCase(getString(R.string.calls_target))) {
            // The request is sent before show() runs at the end, so the isShowing check in
            // getDCRCallSummaryDetails does not turn on the progress bar for this first call. The
            // rows bind when the response arrives, provided the dialog is still showing by then.
            getDCRCallSummaryDetails("calls_target", "");
            llHeaderCallTarget.setVisibility(View.VISIBLE);
            llHeaderCallsMade.setVisibility(View.GONE);
            llHeaderCallsClosed.setVisibility(View.GONE);
            llHeaderCallsToBeMade.setVisibility(View.GONE);
            // Calls target has no search box; its rows are paged by month instead.
            llSearch.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase(getString(R.string.calls_made))) {
            getDCRCallSummaryDetails("calls_made", "");
            llHeaderCallTarget.setVisibility(View.GONE);
            llHeaderCallsMade.setVisibility(View.VISIBLE);
            llHeaderCallsClosed.setVisibility(View.GONE);
            llHeaderCallsToBeMade.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase(getString(R.string.calls_closed))) {
            getDCRCallSummaryDetails("calls_closed", "");
            llHeaderCallTarget.setVisibility(View.GONE);
            llHeaderCallsMade.setVisibility(View.GONE);
            llHeaderCallsClosed.setVisibility(View.VISIBLE);
            llHeaderCallsToBeMade.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase(getString(R.string.to_be_closed))) {
            getDCRCallSummaryDetails("calls_to_be_closed", "");
            llHeaderCallTarget.setVisibility(View.GONE);
            llHeaderCallsMade.setVisibility(View.GONE);
            llHeaderCallsClosed.setVisibility(View.VISIBLE);
            llHeaderCallsToBeMade.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase(getString(R.string.to_be_made))) {
            // Calls to be made sends no request and lists the holder filled by getDCRCallSummary.
            llHeaderCallTarget.setVisibility(View.GONE);
            llHeaderCallsMade.setVisibility(View.GONE);
            llHeaderCallsClosed.setVisibility(View.GONE);
            llHeaderCallsToBeMade.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            progressBarCallSummary.setVisibility(View.GONE);
            // After a summary response that parses, or after a reset, the holder list contains
            // exactly one bean, so a single row of counts is shown. If parsing failed, the list is
            // empty and the error text appears.
            if (arrCallsToBeMade.size() > 0) {
                DCRCallSummaryCallsToBeMadeAdapter adapter = new DCRCallSummaryCallsToBeMadeAdapter(getActivity(), new DCRCallSummaryCallsToBeMadeAdapter.OnStateClickListener() {
                    @Override
                    public void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean) {
                    }
                });
                rvCallSummaryDetails.setAdapter(adapter);
                adapter.setData(arrCallsToBeMade);
                rvCallSummaryDetails.setVisibility(View.VISIBLE);
                txtErrorCallSummaryDetails.setVisibility(View.GONE);
            } else {
                rvCallSummaryDetails.setVisibility(View.GONE);
                txtErrorCallSummaryDetails.setVisibility(View.VISIBLE);
            }
        }
        ImageView imgClose = dialogCallSummary.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallSummary.dismiss();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            // Typing alone never searches. Only when the box is emptied is the unfiltered first
            // page reloaded; calls target and to-be-made ignore this.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    if (title.equalsIgnoreCase(getString(R.string.calls_made))) {
                        getDCRCallSummaryDetails("calls_made", edtSearch.getText().toString().trim());
                    } else if (title.equalsIgnoreCase(getString(R.string.calls_closed))) {
                        getDCRCallSummaryDetails("calls_closed", edtSearch.getText().toString().trim());
                    } else if (title.equalsIgnoreCase(getString(R.string.to_be_closed))) {
                        getDCRCallSummaryDetails("calls_to_be_closed", edtSearch.getText().toString().trim());
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // The search icon hides the keyboard and requests the trimmed text as a client-name filter
        // for the three searchable types.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedObjects.hideKeyboard(imgSearch, getActivity());
                if (title.equalsIgnoreCase(getString(R.string.calls_made))) {
                    getDCRCallSummaryDetails("calls_made", edtSearch.getText().toString().trim());
                } else if (title.equalsIgnoreCase(getString(R.string.calls_closed))) {
                    getDCRCallSummaryDetails("calls_closed", edtSearch.getText().toString().trim());
                } else if (title.equalsIgnoreCase(getString(R.string.to_be_closed))) {
                    getDCRCallSummaryDetails("calls_to_be_closed", edtSearch.getText().toString().trim());
                }
            }
        });
        if (!dialogCallSummary.isShowing()) {
            dialogCallSummary.show();
        }
    }

    /**
     * Loads the first page for callType, filtered by clientName when it is non-empty. It resets
     * the paging flags, so any earlier end of paging or failure no longer blocks load-more.
     */
    private void getDCRCallSummaryDetails(String callType, String clientName) {
        isLoading = false;
        isLastPage = false;
        dataCount = 15;
        String strPageNo = "";
        String strPageSize = "";
        // Calls target pages by month: pageNo restarts at 0, and the first entry of getDates is
        // sent as the page, with no page size. For example, a range from the first of one month
        // into the second month after it yields three entries, and the first is sent.
        if (callType.equalsIgnoreCase("calls_target")) {
            pageNo = 0;
            List<String> arrDates = getDates(txtFromDate.getText().toString(), txtToDate.getText().toString());
            Log.e("arrDates", arrDates.size() + " - " + pageNo);
            if (pageNo < arrDates.size()) {
                strPageNo = arrDates.get(pageNo);
            }
            Log.e("strPageNo", strPageNo);
        } else {
            // Unfiltered requests for the other types send page 1 with a size of 15. With a search
            // term, both fields stay empty and pageNo keeps its earlier value.
            if (TextUtils.isEmpty(clientName) && !callType.equalsIgnoreCase("calls_target")) {
                pageNo = 1;
                strPageNo = String.valueOf(pageNo);
                strPageSize = String.valueOf(dataCount);
            }
        }

        // The paging fields above are already reset even when one of these guards returns. A
        // selected position of 0 or less means the unit spinner has no real selection.
        if(spnState.getSelectedItemPosition() == 0){
            Toast.makeText(getActivity(), "Select State", Toast.LENGTH_SHORT).show();
            return;
        }
        if(spnUnit.getSelectedItemPosition() <= 0){
            Toast.makeText(getActivity(), "Select Unit", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar is shown only when this request belongs to a dialog that is already
        // visible.
        if (dialogCallSummary != null && dialogCallSummary.isShowing())
            progressBarCallSummary.setVisibility(View.VISIBLE);
        String strSeePerformance = "";
        if (spnUsers.getSelectedItemPosition() == 0 ) {
            strSeePerformance = "1";
        } else {
            strSeePerformance = "0";
        }
        RestClient.get().getDCRCallSummaryDetails(userId, SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), userLevel,  arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit(), strSeePerformance, callType, clientName, strPageNo, strPageSize).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (dialogCallSummary != null && dialogCallSummary.isShowing())
                        progressBarCallSummary.setVisibility(View.GONE);
                    // All four lists are replaced before parsing, so only the current type's list
                    // gets rows and the others are left empty.
                    arrCallTargets = new ArrayList<>();
                    arrCallsMade = new ArrayList<>();
                    arrCallsClosed = new ArrayList<>();
                    arrCallsToBeClosed = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("DCRCallSummaryDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CallSummaryDetails dcrCallSummaryDetails = new Gson().fromJson(response.body().toString(), CallSummaryDetails.class);
                            if (dcrCallSummaryDetails.getData() != null) {
                                // A response with data advances the page even when its list is
                                // empty. For example, page 1 moves pageNo to 2, and a calls-target
                                // index of 0 moves to month index 1.
                                pageNo += 1;
                                Log.e("PageNo", pageNo + " = " + dataCount);
                                if (callType.equalsIgnoreCase("calls_target")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_target() != null && dcrCallSummaryDetails.getData().getCalls_target().size() > 0) {
                                        arrCallTargets.addAll(dcrCallSummaryDetails.getData().getCalls_target());
                                        Log.e("arrCallTargets", "" + arrCallTargets.size());
                                    }
                                } else if (callType.equalsIgnoreCase("calls_made")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_made() != null && dcrCallSummaryDetails.getData().getCalls_made().size() > 0) {
                                        arrCallsMade.addAll(dcrCallSummaryDetails.getData().getCalls_made());
                                        Log.e("arrCallsMade", "" + arrCallsMade.size());
                                    }
                                } else if (callType.equalsIgnoreCase("calls_closed")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_closed() != null && dcrCallSummaryDetails.getData().getCalls_closed().size() > 0) {
                                        arrCallsClosed.addAll(dcrCallSummaryDetails.getData().getCalls_closed());
                                        Log.e("arrCallsClosed", "" + arrCallsClosed.size());
                                    }
                                } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_to_be_closed() != null && dcrCallSummaryDetails.getData().getCalls_to_be_closed().size() > 0) {
                                        arrCallsToBeClosed.addAll(dcrCallSummaryDetails.getData().getCalls_to_be_closed());
                                        Log.e("arrCallsToBeClosed", "" + arrCallsToBeClosed.size());
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Rows bind only while the dialog is showing; for a dismissed dialog the
                    // parsed lists are simply kept.
                    if (dialogCallSummary != null && dialogCallSummary.isShowing())
                        setDCRCallSummaryDetailsAdapter(callType, clientName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure the lists are emptied, and if the dialog is showing, the error text
                // is displayed through the adapter method.
                arrCallTargets = new ArrayList<>();
                arrCallsMade = new ArrayList<>();
                arrCallsClosed = new ArrayList<>();
                arrCallsToBeClosed = new ArrayList<>();
                if (dialogCallSummary != null && dialogCallSummary.isShowing()) {
                    progressBarCallSummary.setVisibility(View.GONE);
                    setDCRCallSummaryDetailsAdapter(callType, clientName);
                }
                Log.e("getDCRCallSummary", "Error");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the fetched list for callType to the dialog's RecyclerView and attaches a load-more
     * scroll listener. An empty list shows the error text instead. Each call first removes earlier
     * scroll listeners, so a reused RecyclerView triggers only the current one per scroll.
     */
    private void setDCRCallSummaryDetailsAdapter(String callType, String clientName) {
        rvCallSummaryDetails.clearOnScrollListeners();
        if (callType.equalsIgnoreCase("calls_target")) {
            if (arrCallTargets.size() > 0) {
                dcrCallSummaryCallTargetAdapter = new DCRCallSummaryCallTargetAdapter(getActivity(), new DCRCallSummaryCallTargetAdapter.OnStateClickListener() {
                    @Override
                    public void onStateClickListener(int position, CallSummaryDetails.CallsTarget bean) {

                    }
                });
                rvCallSummaryDetails.setAdapter(dcrCallSummaryCallTargetAdapter);
                dcrCallSummaryCallTargetAdapter.setData(arrCallTargets);
                rvCallSummaryDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Load-more starts when nothing is loading, paging has not ended, and the
                        // last fully visible row is the list's last row.
                        if (!isLoading && !isLastPage) {
                            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == arrCallTargets.size() - 1) {
                                // The list change is posted to run after the scroll callback,
                                // because RecyclerView does not allow adapter notifications during
                                // a scroll callback.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callType.equalsIgnoreCase("calls_target")) {
                                            List<String> arrDates = getDates(txtFromDate.getText().toString(), txtToDate.getText().toString());
                                            Log.e("arrDates", arrDates.size() + " - " + pageNo);
                                            // A further month is requested only while pageNo is
                                            // still inside the month list, so paging stops after
                                            // the last month even though isLastPage stays false.
                                            if (pageNo < arrDates.size()) {
                                                // A null row is appended as a placeholder for the
                                                // pending month and removed when that month returns
                                                // or fails.
                                                arrCallTargets.add(null);
                                                dcrCallSummaryCallTargetAdapter.notifyItemInserted(arrCallTargets.size() - 1);

                                                getDCRCallSummaryDetailsOnLoadMore(callType, clientName);
                                                isLoading = true;
                                            }
                                            Log.e("strPageNo", "" + pageNo);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                rvCallSummaryDetails.setVisibility(View.VISIBLE);
                txtErrorCallSummaryDetails.setVisibility(View.GONE);
            } else {
                rvCallSummaryDetails.setVisibility(View.GONE);
                txtErrorCallSummaryDetails.setVisibility(View.VISIBLE);
            }
        } else if (callType.equalsIgnoreCase("calls_made")) {
            if (arrCallsMade.size() > 0) {
                dcrCallSummaryCallsMadeAdapter = new DCRCallSummaryCallsMadeAdapter(getActivity(), new DCRCallSummaryCallsMadeAdapter.OnStateClickListener() {
                    @Override
                    public void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean) {
                    }
                });
                rvCallSummaryDetails.setAdapter(dcrCallSummaryCallsMadeAdapter);
                dcrCallSummaryCallsMadeAdapter.setData(arrCallsMade);
                rvCallSummaryDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (!isLoading && !isLastPage) {
                            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == arrCallsMade.size() - 1) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // While the search box holds text, no further page is
                                        // requested, because filtered results come back without
                                        // paging.
                                        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                                            return;
                                        }
                                        arrCallsMade.add(null);
                                        dcrCallSummaryCallsMadeAdapter.notifyItemInserted(arrCallsMade.size() - 1);
                                        getDCRCallSummaryDetailsOnLoadMore(callType, clientName);
                                        isLoading = true;
                                    }
                                });
                            }
                        }
                    }
                });
                rvCallSummaryDetails.setVisibility(View.VISIBLE);
                txtErrorCallSummaryDetails.setVisibility(View.GONE);
            } else {
                rvCallSummaryDetails.setVisibility(View.GONE);
                txtErrorCallSummaryDetails.setVisibility(View.VISIBLE);
            }
        } else if (callType.equalsIgnoreCase("calls_closed")) {
            if (arrCallsClosed.size() > 0) {
                dcrCallSummaryCallsClosedAdapter = new DCRCallSummaryCallsClosedAdapter(getActivity(), new DCRCallSummaryCallsClosedAdapter.OnStateClickListener() {
                    @Override
                    public void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean) {

                    }
                });
                rvCallSummaryDetails.setAdapter(dcrCallSummaryCallsClosedAdapter);
                dcrCallSummaryCallsClosedAdapter.setData(arrCallsClosed);
                rvCallSummaryDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (!isLoading && !isLastPage) {
                            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == arrCallsClosed.size() - 1) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                                            return;

                                        }

                                        arrCallsClosed.add(null);
                                        dcrCallSummaryCallsClosedAdapter.notifyItemInserted(arrCallsClosed.size() - 1);
                                        // Closed and to-be-closed pages are always requested
                                        // without a client filter, while calls made passes the
                                        // clientName captured when the listener was attached.
                                        getDCRCallSummaryDetailsOnLoadMore(callType, "");
                                        isLoading = true;
                                    }
                                });
                            }
                        }
                    }
                });
                rvCallSummaryDetails.setVisibility(View.VISIBLE);
                txtErrorCallSummaryDetails.setVisibility(View.GONE);
            } else {
                rvCallSummaryDetails.setVisibility(View.GONE);
                txtErrorCallSummaryDetails.setVisibility(View.VISIBLE);
            }
        } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
            if (arrCallsToBeClosed.size() > 0) {
                dcrCallSummaryCallsToBeClosedAdapter = new DCRCallSummaryCallsClosedAdapter(getActivity(), new DCRCallSummaryCallsClosedAdapter.OnStateClickListener() {
                    @Override
                    public void onStateClickListener(int position, CallSummaryDetails.CallsToBeClosed bean) {

                    }
                });
                rvCallSummaryDetails.setAdapter(dcrCallSummaryCallsToBeClosedAdapter);
                dcrCallSummaryCallsToBeClosedAdapter.setData(arrCallsToBeClosed);
                rvCallSummaryDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (!isLoading && !isLastPage) {
                            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == arrCallsToBeClosed.size() - 1) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                                            return;
                                        }
                                        arrCallsToBeClosed.add(null);
                                        dcrCallSummaryCallsToBeClosedAdapter.notifyItemInserted(arrCallsToBeClosed.size() - 1);
                                        getDCRCallSummaryDetailsOnLoadMore(callType, "");
                                        isLoading = true;
                                    }
                                });
                            }
                        }
                    }
                });
                rvCallSummaryDetails.setVisibility(View.VISIBLE);
                txtErrorCallSummaryDetails.setVisibility(View.GONE);
            } else {
                rvCallSummaryDetails.setVisibility(View.GONE);
                txtErrorCallSummaryDetails.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the page after the rows already shown and merges it in place of the null
     * placeholder. isLoading is set at once so that another scroll cannot start a second request.
     */
    private void getDCRCallSummaryDetailsOnLoadMore(String callType, String clientName) {
        isLoading = true;
        String strPageNo = "";
        String strPageSize = "";

        // Calls target sends the month string at pageNo with no size. The other types send pageNo
        // and dataCount as text, for example "2" and "15".
        if (callType.equalsIgnoreCase("calls_target")) {
            List<String> arrDates = getDates(txtFromDate.getText().toString(), txtToDate.getText().toString());
            Log.e("arrDates", arrDates.size() + " - " + pageNo);
            if (pageNo < arrDates.size()) {
                strPageNo = arrDates.get(pageNo);
            }
            Log.e("strPageNo", strPageNo);
        } else {
            strPageNo = String.valueOf(pageNo);
            strPageSize = String.valueOf(dataCount);
        }
        String strSeePerformance = "";
        if (spnUsers.getSelectedItemPosition() == 0 ) {
            strSeePerformance = "1";
        } else {
            strSeePerformance = "0";
        }
        RestClient.get().getDCRCallSummaryDetails(userId, SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API), userLevel, arrState.get(spnState.getSelectedItemPosition()).getStatename(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUnit(), strSeePerformance, callType, clientName, strPageNo, strPageSize).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("DCRCallSummaryDetailsLM", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CallSummaryDetails dcrCallSummaryDetails = new Gson().fromJson(response.body().toString(), CallSummaryDetails.class);
                            if (dcrCallSummaryDetails.getData() != null) {
                                pageNo += 1;
                                Log.e("PageNo", pageNo + " = " + dataCount);
                                if (callType.equalsIgnoreCase("calls_target")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_target() != null && dcrCallSummaryDetails.getData().getCalls_target().size() > 0) {
                                        if (dcrCallSummaryCallTargetAdapter != null) {
                                            // The placeholder is the last element. After removing
                                            // it, the size equals its old index, which is the
                                            // position notified. For example, 15 rows plus the
                                            // placeholder make 16; removing it gives 15, index 15
                                            // is notified, and a page of 15 brings the list to 30.
                                            arrCallTargets.remove(arrCallTargets.size() - 1);
                                            dcrCallSummaryCallTargetAdapter.notifyItemRemoved(arrCallTargets.size());
                                            arrCallTargets.addAll(dcrCallSummaryDetails.getData().getCalls_target());
                                            dcrCallSummaryCallTargetAdapter.notifyDataSetChanged();
                                            dcrCallSummaryCallTargetAdapter.setLoaded();
                                            Log.e("isLoading onMore 1", "" + dcrCallSummaryCallTargetAdapter.isLoading);
                                        }
                                        isLastPage = false;
                                    } else {
                                        removeItemCallsTarget();
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                } else if (callType.equalsIgnoreCase("calls_made")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_made() != null && dcrCallSummaryDetails.getData().getCalls_made().size() > 0) {
                                        if (dcrCallSummaryCallsMadeAdapter != null) {
                                            arrCallsMade.remove(arrCallsMade.size() - 1);
                                            dcrCallSummaryCallsMadeAdapter.notifyItemRemoved(arrCallsMade.size());
                                            arrCallsMade.addAll(dcrCallSummaryDetails.getData().getCalls_made());
                                            dcrCallSummaryCallsMadeAdapter.notifyDataSetChanged();
                                            dcrCallSummaryCallsMadeAdapter.setLoaded();
                                            Log.e("isLoading onMore 1", "" + dcrCallSummaryCallsMadeAdapter.isLoading);
                                        }
                                        isLastPage = false;
                                    } else {
                                        removeItemCallsMade();
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                } else if (callType.equalsIgnoreCase("calls_closed")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_closed() != null && dcrCallSummaryDetails.getData().getCalls_closed().size() > 0) {
                                        if (dcrCallSummaryCallsClosedAdapter != null) {
                                            arrCallsClosed.remove(arrCallsClosed.size() - 1);
                                            dcrCallSummaryCallsClosedAdapter.notifyItemRemoved(arrCallsClosed.size());
                                            arrCallsClosed.addAll(dcrCallSummaryDetails.getData().getCalls_closed());
                                            dcrCallSummaryCallsClosedAdapter.notifyDataSetChanged();
                                            dcrCallSummaryCallsClosedAdapter.setLoaded();
                                            Log.e("isLoading onMore 1", "" + dcrCallSummaryCallsClosedAdapter.isLoading);
                                        }
                                        isLastPage = false;
                                    } else {
                                        removeItemCallsClosed();
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                                    if (dcrCallSummaryDetails.getData().getCalls_to_be_closed() != null && dcrCallSummaryDetails.getData().getCalls_to_be_closed().size() > 0) {
                                        if (dcrCallSummaryCallsToBeClosedAdapter != null) {
                                            arrCallsToBeClosed.remove(arrCallsToBeClosed.size() - 1);
                                            dcrCallSummaryCallsToBeClosedAdapter.notifyItemRemoved(arrCallsToBeClosed.size());
                                            arrCallsToBeClosed.addAll(dcrCallSummaryDetails.getData().getCalls_to_be_closed());
                                            dcrCallSummaryCallsToBeClosedAdapter.notifyDataSetChanged();
                                            dcrCallSummaryCallsToBeClosedAdapter.setLoaded();
                                            Log.e("isLoading onMore 1", "" + dcrCallSummaryCallsToBeClosedAdapter.isLoading);
                                        }
                                        isLastPage = false;
                                    } else {
                                        removeItemCallsToBeClosed();
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                }
                            } else {
                                if (callType.equalsIgnoreCase("calls_target")) {
                                    removeItemCallsTarget();
                                } else if (callType.equalsIgnoreCase("calls_made")) {
                                    removeItemCallsMade();
                                } else if (callType.equalsIgnoreCase("calls_closed")) {
                                    removeItemCallsClosed();
                                } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                                    removeItemCallsToBeClosed();
                                }
                                isLoading = false;
                                isLastPage = true;
                            }
                        } else {
                            if (callType.equalsIgnoreCase("calls_target")) {
                                removeItemCallsTarget();
                            } else if (callType.equalsIgnoreCase("calls_made")) {
                                removeItemCallsMade();
                            } else if (callType.equalsIgnoreCase("calls_closed")) {
                                removeItemCallsClosed();
                            } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                                removeItemCallsToBeClosed();
                            }
                            isLoading = false;
                            isLastPage = true;
                        }
                    } else {
                        // An unsuccessful HTTP status is handled like a non-success status.
                        if (callType.equalsIgnoreCase("calls_target")) {
                            removeItemCallsTarget();
                        } else if (callType.equalsIgnoreCase("calls_made")) {
                            removeItemCallsMade();
                        } else if (callType.equalsIgnoreCase("calls_closed")) {
                            removeItemCallsClosed();
                        } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                            removeItemCallsToBeClosed();
                        }
                        isLoading = false;
                        isLastPage = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed request removes the placeholder and ends paging until the dialog or the
                // search reloads the first page.
                if (callType.equalsIgnoreCase("calls_target")) {
                    removeItemCallsTarget();
                } else if (callType.equalsIgnoreCase("calls_made")) {
                    removeItemCallsMade();
                } else if (callType.equalsIgnoreCase("calls_closed")) {
                    removeItemCallsClosed();
                } else if (callType.equalsIgnoreCase("calls_to_be_closed")) {
                    removeItemCallsToBeClosed();
                }
                isLoading = false;
                isLastPage = true;
                Log.e("getDCRCallSummary", "Error");
            }
        });
    }

    /**
     * Each caller runs after a null placeholder was appended, so the element removed here is that
     * placeholder. The adapter is then refreshed and its loading state cleared; nothing happens if
     * this list was never bound.
     */
    public void removeItemCallsTarget() {
        if (dcrCallSummaryCallTargetAdapter != null) {
            if(arrCallTargets.size() > 0) {
                arrCallTargets.remove(arrCallTargets.size() - 1);
                dcrCallSummaryCallTargetAdapter.notifyItemRemoved(arrCallTargets.size());
            }
            dcrCallSummaryCallTargetAdapter.notifyDataSetChanged();
            dcrCallSummaryCallTargetAdapter.setLoaded();
        }
    }

    /**
     * Same placeholder removal for the calls-made list.
     */
    public void removeItemCallsMade() {
        if (dcrCallSummaryCallsMadeAdapter != null) {
            if(arrCallsMade.size() > 0) {
                arrCallsMade.remove(arrCallsMade.size() - 1);
                dcrCallSummaryCallsMadeAdapter.notifyItemRemoved(arrCallsMade.size());
            }
            dcrCallSummaryCallsMadeAdapter.notifyDataSetChanged();
            dcrCallSummaryCallsMadeAdapter.setLoaded();
        }
    }

    /**
     * Same placeholder removal for the calls-closed list.
     */
    public void removeItemCallsClosed() {
        if (dcrCallSummaryCallsClosedAdapter != null) {
            if(arrCallsClosed.size() > 0) {
                arrCallsClosed.remove(arrCallsClosed.size() - 1);
                dcrCallSummaryCallsClosedAdapter.notifyItemRemoved(arrCallsClosed.size());
            }
            dcrCallSummaryCallsClosedAdapter.notifyDataSetChanged();
            dcrCallSummaryCallsClosedAdapter.setLoaded();
        }
    }

    /**
     * Same placeholder removal for the calls-to-be-closed list, which has its own adapter
     * instance.
     */
    public void removeItemCallsToBeClosed() {
        if (dcrCallSummaryCallsToBeClosedAdapter != null) {
            if(arrCallsToBeClosed.size() > 0) {
                arrCallsToBeClosed.remove(arrCallsToBeClosed.size() - 1);
                dcrCallSummaryCallsToBeClosedAdapter.notifyItemRemoved(arrCallsToBeClosed.size());
            }
            dcrCallSummaryCallsToBeClosedAdapter.notifyDataSetChanged();
            dcrCallSummaryCallsToBeClosedAdapter.setLoaded();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the from-date picker and 1 is the to-date picker, matching the codes
        // passed in onClick. A missing or empty "SelectedDate" leaves both dates untouched, and
        // the onResume that follows clears dateClicked.
        if(requestCode == AppConstants.INTENT_FROM_DATE){
            if(data != null){
                String date = data.getStringExtra("SelectedDate");
                if(TextUtils.isEmpty(date)) return;
                txtFromDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                // When SharedObjects.checkDateIsFuture returns true for the new from date and the
                // current to date, the to date is set to the picked date as well, so both ends
                // match.
                if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
                    txtToDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                }
                setCallSummaryDate();
                // Only the summary is reloaded with the new range; the state, unit and user lists
                // are kept, along with the chosen user.
                getDCRCallSummary();
                // The delayed reset clears dateClicked after 1.5 seconds even if no onResume has
                // cleared it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dateClicked = false;
                    }
                }, 1500);
            }
        } else if(requestCode == AppConstants.INTENT_TO_DATE){
            if(data != null){
                String date = data.getStringExtra("SelectedDate");
                if(TextUtils.isEmpty(date)) return;
                txtToDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
                // The month list is built here only for logging; paging builds its own list
                // whenever it needs one.
                List<String> arrDates = getDates(txtFromDate.getText().toString(), txtToDate.getText().toString());
                Log.e("Dates", new Gson().toJson(arrDates)+" 1");
                setCallSummaryDate();
                getDCRCallSummary();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dateClicked = false;
                    }
                }, 1500);
            }
        }
    }

    /**
     * Returns one string per calendar step from the first date to the second, inclusive, both read
     * as DATE_FORMAT_SLASH text and written as DATE_FORMAT_PAGINATION. The calls-target paging
     * uses each entry as a page value.
     */
    public static List<String> getDates(String dateString1, String dateString2) {
        ArrayList<String> dates = new ArrayList<String>();
        SimpleDateFormat df1 = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH);
        SimpleDateFormat df2 = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_PAGINATION);

        Date date1 = null;
        Date date2 = null;

        try {
            // Each date is formatted with the pagination pattern and parsed back, which drops any
            // fields that pattern lacks before the loop starts.
            String startDate = df2.format(df1.parse(dateString1));
            String endDate = df2.format(df1.parse(dateString2));
            Log.e("mydate1", startDate + " - " + endDate);
            date1 =df2.parse(startDate);
            date2 =df2.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // The loop adds one month per step until it passes the end date. For example, starting on
        // the first of a month and ending within the second month after it gives three entries,
        // and an end before the start gives none.
        while(!cal1.after(cal2)){
            Date date = new Date(cal1.getTimeInMillis());
            dates.add(new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_PAGINATION).format(date));

            cal1.add(Calendar.MONTH, 1);
        }
        return dates;
    }

    /**
     * Builds a new cancelable spinner dialog on every call, replacing the field, and shows it only
     * while the activity is not finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!getActivity().isFinishing())
            progressDialog.show();
    }

    /**
     * Dismisses only the dialog held in the field, and only if it is currently showing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
