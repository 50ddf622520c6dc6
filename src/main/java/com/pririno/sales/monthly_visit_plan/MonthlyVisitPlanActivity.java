/*
 * Shows the monthly visit plan. A user whose level is "EXE" sees their own client targets; any
 * other user sees their team's targets, and each team member holds a client list of their own.
 * Adding a client, agency or contact person is a chain of Retrofit calls, and each callback starts
 * the next step only when the reply status is success. Rows are addressed by their index into
 * arrClientTarget or arrTeamTarget, and a team position of -1 selects the executive list. Call
 * dates picked in CalendarActivity come back through onActivityResult into callDatesAdapter, and
 * then one meeting request is sent per date.
 */
package com.pririno.sales.monthly_visit_plan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.CallDate;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MVPAgencyContact;
import com.pririno.sales.bean.MVPAgencyContactPersons;
import com.pririno.sales.bean.MVPClient;
import com.pririno.sales.bean.MVPClientContact;
import com.pririno.sales.bean.MVPTeam;
import com.pririno.sales.bean.MeetingClient;
import com.pririno.sales.dcr.SchedulerActivity;
import com.pririno.sales.dcr.new_meeting_corp.AutoComplClientAdapter;
import com.pririno.sales.dcr.new_meeting_corp.CorporateNewMeetingActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the progress dialog helpers of NavigationDrawer. setLayout registers this activity as
 * the navigation item listener. The activity keeps all list state in its own fields, so the
 * adapters and dialogs work on the same ArrayList objects that these methods change and then
 * notify.
 */
public class MonthlyVisitPlanActivity extends NavigationDrawer {

    /**
     * Created inside setLayout, so it exists before setUserProfile, onStart and every network
     * call. Code that runs before setLayout in onCreate must not touch it.
     */
    private SharedObjects sharedObjects;
    /**
     * Signed-in user read from preferences in setLayout. onCreate reads its user level with no
     * null check, so this screen needs a stored login. Its id, unit, sales office and alias are
     * sent with most requests below.
     */
    private Login.Data loginInfo;
    /**
     * Holds only the most recently built dialog, because showProgressDialog makes a new one on
     * every call. dismissProgressDialog can therefore close only that latest instance; a dialog
     * built earlier is no longer reachable through this field.
     */
    private ProgressDialog progressDialog;

    /**
     * Content root that the drawer toggle slides and shrinks while the drawer opens. ButterKnife
     * binds it after setLayout has installed the toggle, which works because slides only happen
     * later.
     */
    @BindView(R.id.llRoot)
    View llRoot;
    /**
     * The single list view of the screen. It gets an MVPClientTargetAdapter in EXE mode and an
     * MVPTeamTargetAdapter otherwise. Both setters replace whatever adapter was there before.
     */
    @BindView(R.id.rvClient)
    RecyclerView rvClient;
    @BindView(R.id.txtBase)
    TextView txtBase;
    @BindView(R.id.txtMOP)
    TextView txtMOP;
    @BindView(R.id.txtWtgMOP)
    TextView txtWtgMOP;
    @BindView(R.id.txtMVPWtg)
    TextView txtMVPWtg;
    @BindView(R.id.txtTCall)
    TextView txtTCall;
    @BindView(R.id.txtACall)
    TextView txtACall;
    /**
     * Totals card. It is shown or hidden together with the list, so an empty load hides it along
     * with any older totals it still holds.
     */
    @BindView(R.id.cardTotal)
    CardView cardTotal;
    Toolbar toolbar;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    /**
     * Floating video prompt. onStart hides it, the touch listener drags it, and the close and
     * watch icons hide it again.
     */
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.cardDate)
    CardView cardDate;
    @BindView(R.id.txtDate)
    TextView txtDate;
    /**
     * Shown in place of the list, the totals card and the date when a load leaves the target list
     * empty, including after a network failure.
     */
    @BindView(R.id.txtError)
    TextView txtError;
    /**
     * Visible only to EXE users, and setClientTargetAdapter hides it again when their client list
     * comes back empty.
     */
    @BindView(R.id.btnAddNewClient)
    Button btnAddNewClient;
    /**
     * Client rows for EXE mode. When teamTargetPosition is -1, teamClientPosition is an index into
     * this list. Each load replaces the whole list, and new rows are inserted at index 0, which
     * shifts every stored index by one.
     */
    ArrayList<MVPClient.ClIENT_TARGET> arrClientTarget = new ArrayList<>();
    /**
     * Team members for non-EXE mode. Each member carries its own client list, so team paths index
     * twice: first the member by teamPosition, then the client inside that member's list.
     */
    ArrayList<MVPTeam.MVP_TEAM_TARGET> arrTeamTarget = new ArrayList<>();
    /**
     * Built only by setClientTargetAdapter when rows exist. Methods that notify it assume an
     * earlier load filled arrClientTarget.
     */
    MVPClientTargetAdapter mvpClientTargetAdapter;
    /**
     * Built only by setTeamTargetAdapter when team rows exist. The adapter is built on
     * arrTeamTarget, so its change notices use the team index.
     */
    MVPTeamTargetAdapter mvpTeamTargetAdapter;
    @BindView(R.id.txtPCall1)
    TextView txtPCall1;
    /**
     * Points at the adapter of the most recently opened call-date dialog. onActivityResult writes
     * the picked date into it by position, so results always land in the newest dialog's list.
     */
    CallDatesAdapter callDatesAdapter;
    /**
     * dialogClientSelection is kept as a field so that picking an item in the autocomplete list
     * can close the dialog.
     */
    Dialog dialogAddClient, dialogClientSelection;
    /**
     * Static, so the clients fetched by getClient are shared by every instance of this activity
     * and read by setClientAdapter when the autocomplete adapter is built.
     */
    public static ArrayList<MeetingClient.Data> arrClient = new ArrayList<>();

    // drag state of the floating video view
    float dX, dY;
    /**
     * Last touch action the drag listener saw. It lets ACTION_UP tell a tap (down with no move
     * after it) from the end of a drag.
     */
    int lastAction;

    /**
     * Sets the stored locale on the base context and wraps the result with ViewPump before the
     * activity resolves any resources.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    //getting id from Xml
    private NavigationView navigationView;
    /**
     * Header views come from the navigation header found in setLayout, not from ButterKnife.
     */
    private CircularImageView imgUser;
    private TextView txtUserName, txtUserDesignation, txtUserSap;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    TextView txtAppTitle, txtToolbarUserName;
    ImageView imgGlobalLanguage;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    /**
     * Assigned each time showClientDialog builds its dialog. setClientAdapter reads this field, so
     * it must be set before that call.
     */
    AutoCompleteTextView actClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_visit_plan);
        setLayout();
        ButterKnife.bind(this);
        setUserProfile();

        //current Date
        txtDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY));

        // Hidden by default. It is revealed only for EXE users who have a connection, and
        // setClientTargetAdapter can hide it again after the load.
        btnAddNewClient.setVisibility(View.GONE);
        if (SharedObjects.isNetworkConnected(this)) {
            // The user level picks the whole screen mode. "EXE", in any case, loads the user's own
            // clients by user id and unit; any other level loads the team list by user id only.
            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE")) {
                btnAddNewClient.setVisibility(View.VISIBLE);
                getClientTarget(loginInfo.getUSER_ID(), loginInfo.getUNIT());
            } else {
                getTeamTarget(loginInfo.getUSER_ID());
            }
        } else {
            // Without a network no load starts, so both lists stay empty and no adapter is ever
            // created in this session.
            btnAddNewClient.setVisibility(View.GONE);
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }

        //floating watch video view
        floatingVideoView();
    }

    /**
     * Installs a touch listener that lets the user drag the video prompt by keeping a fixed offset
     * between the finger and the view's top-left corner.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        // Offset from the finger to the view's origin. For example, a view at x
                        // 100 touched at raw x 150 gives dX -50. Moving the finger to raw x 200
                        // then sets x to 150, so the view stays under the finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Raw coordinates are screen-based, so the drag keeps working even though
                        // the view itself moves under the finger.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    // A tap (up straight after down) breaks out and returns true. An up that
                    // follows a move returns false, so the event is not reported as handled.
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            break;
                        }
                        return false;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Whatever the view's earlier state, it always ends hidden on start. The entry time stored
     * here is what onStop reads back for screen tracking.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.VISIBLE);
        }
        llVideoView.setVisibility(View.GONE);
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the "MVP" screen with the entry time saved in onStart and the current time, tagged
     * "corp" or "state" by AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();

        /*........Screen tracking...........*/
        AppConstants.screenTracking(AppConstants.USER_ID, "MVP", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);

    }

    /**
     * Decodes the avatar from a base64 string kept in preferences. An empty value leaves the
     * header image as it is. It needs imgUser and sharedObjects from setLayout.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img")))
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
    }

    /**
     * Sets up the toolbar, drawer, header texts and language icon with findViewById, before
     * ButterKnife binds. It also creates sharedObjects and loads loginInfo, which the rest of
     * onCreate relies on.
     */
    private void setLayout() {
        // Hardware acceleration
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        drawer.setScrimColor(Color.TRANSPARENT);
        // The toggle ties the drawer to the toolbar's menu icon. Its slide callback also
        // transforms the content root.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Slides the content by the drawer's visible width and shrinks it by a sixth of
                // the offset. Fully open (offset 1) gives a scale of 1 - 1/6, about 0.833. Half
                // open (0.5) gives about 0.917.
                float moveFactor = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(moveFactor);
                llRoot.setScaleX(1 - slideOffset / 6);
                llRoot.setScaleY(1 - slideOffset / 6);
            }
        };
        // syncState after the listener is set makes the toolbar icon match the drawer's current
        // open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry in the drawer. onResume repeats it each time the screen
        // returns.
        navigationView.getMenu().findItem(R.id.nav_mvp).setChecked(true);
        View headerView = navigationView.getHeaderView(0);

        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Shows the name with the unit in brackets when both exist; for example, name A with unit
        // U1 becomes "A [U1]". With only a name it shows the name. With no name the view keeps its
        // layout text.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtUserName.setText(loginInfo.getUSER_NAME());

        // The designation reads "level - Emp ID : id" when both exist and falls back to the level
        // alone.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }
        // The SAP line appears only when an SAP id exists. Otherwise it is removed from the layout
        // entirely (GONE).
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }
        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title is the level followed by "VIEW" and the unit in brackets when both are known;
        // otherwise it is the mvp string.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else txtAppTitle.setText(getString(R.string.mvp));
        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        else txtToolbarUserName.setText("");
        txtToolbarUserName.setText(getString(R.string.mvp));

        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        // The language icon sits in the drawer header and opens the inherited language dialog.
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });
    }

    /**
     * Each time the screen returns it becomes the active drawer entry, and AppConstants hides
     * drawer items based on isCorporate. Any exception there is printed and ignored, so resuming
     * goes on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.POSITION = AppConstants.MenuPosition.MVP;
        try {

            navigationView = findViewById(R.id.navigationView);

            navigationView.getMenu().findItem(R.id.nav_mvp).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects a new client together with its first contact person. With from set to "EXE" the
     * finished row goes into the executive list. Otherwise teamPosition picks the team member
     * whose client list receives it, once the whole chain has succeeded.
     */
    public void addClientDialog(String from, int teamPosition) {

        dialogAddClient = new Dialog(this, R.style.CustomDialog);
        dialogAddClient.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddClient.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAddClient.setContentView(R.layout.dialog_mvp_add_client);
        dialogAddClient.setCancelable(true);

        Window window = dialogAddClient.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and dims the screen behind the dialog to 80 percent instead.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // Full width with height fitted to the content. This is set after setContentView so the
        // layout is already in place.
        dialogAddClient.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgClose = dialogAddClient.findViewById(R.id.imgClose);
        Button btnCancel = dialogAddClient.findViewById(R.id.btnCancel);
        Button btnAdd = dialogAddClient.findViewById(R.id.btnAdd);
        EditText edtClientName = dialogAddClient.findViewById(R.id.edtClientName);
        EditText edtName = dialogAddClient.findViewById(R.id.edtName);
        EditText edtDesignation = dialogAddClient.findViewById(R.id.edtDesignation);
        EditText edtMobile = dialogAddClient.findViewById(R.id.edtMobile);
        EditText edtEmail = dialogAddClient.findViewById(R.id.edtEmail);
        EditText edtPlannedCall = dialogAddClient.findViewById(R.id.edtPlannedCall);

        // Cancel and the close icon only dismiss the dialog; nothing is sent.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddClient.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first failure, which gets an error
                // message and focus. Email is never checked here and may be empty.
                if (TextUtils.isEmpty(edtClientName.getText().toString().trim())) {
                    edtClientName.setError("Enter Client Name");
                    requestFocus(edtClientName);
                } else if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setError("Enter Contact Name");
                    requestFocus(edtName);
                } else if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    edtMobile.setError("Enter Mobile");
                    requestFocus(edtMobile);
                } else if (edtMobile.getText().toString().length() < 10) {
                    edtMobile.setError("Enter Valid Mobile");
                    requestFocus(edtMobile);
                } else if (TextUtils.isEmpty(edtDesignation.getText().toString().trim())) {
                    edtDesignation.setError("Enter Designation");
                    requestFocus(edtDesignation);
                } else if (TextUtils.isEmpty(edtPlannedCall.getText().toString().trim())) {
                    edtPlannedCall.setError("Enter Planned Calls");
                    requestFocus(edtPlannedCall);
                } else {
                    // The dialog closes before the request chain starts, so a later failure shows
                    // only a toast and the values the user typed are not kept.
                    dialogAddClient.dismiss();
                    // The client name is uppercased and every field is trimmed before the chain
                    // starts with addClient.
                    addClient(edtClientName.getText().toString().trim().toUpperCase(), edtName.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtMobile.getText().toString().trim(), edtEmail.getText().toString().trim(), edtPlannedCall.getText().toString().trim(), from, teamPosition);

                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddClient.dismiss();
            }
        });

        dialogAddClient.show();
    }

    /**
     * First link of the add-client chain. It creates the client under the user's unit, sales
     * office and alias, then passes the returned id to addContactPerson. The plain fields are
     * carried through each link until the last one uses them.
     */
    private void addClient(String clientName, String name, String designation, String mobile, String email, String plannedCall, String from, int teamPosition) {

        showProgressDialog();

        RestClient.get().addMeetingClient(clientName, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), loginInfo.getUSER_ALIAS(), "A", "", "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    // This runs before isSuccessful. An error response has a null body, so it is
                    // logged through String.valueOf.
                    Log.e("addClient", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        // The reply's data field is read as a plain string and used as the new
                        // client's id. Any status other than success stops the chain at this
                        // point.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            //save contact person for client
                            addContactPerson(jsonObject.getString(AppConstants.ResponseStatus.data), clientName, name, mobile, designation, email, plannedCall, from, teamPosition);

                        }
                        // The server message is shown for both success and failure statuses, right
                        // after the next link has been queued.
                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // A parsing or field error is printed and swallowed. The progress dialog was
                    // already dismissed at the top of the try, so the screen is never left
                    // blocked.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addClient : ", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Second link. It registers the contact person with type "c" and sends the client id in two
     * parameters. It then takes cp_id from the reply's data object and passes it on to
     * savePlannedCallForExe.
     */
    private void addContactPerson(String clientId, String clientName, String name, String mobile, String designation, String email, String plannedCall, String from, int teamPosition) {

        showProgressDialog();

        RestClient.get().addMeetingContactPersonForMVP(loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), designation, "COO", mobile, loginInfo.getUSER_ALIAS(), "c", clientId, name, email, clientId, "c").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    Log.e("addContactPerson ", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // Here data must be a JSON object, unlike in addClient where it is
                            // read as a string. If it is not, getJSONObject throws, the catch
                            // swallows it and the chain stops.
                            JSONObject jsonObject1 = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                            //save contact target for client
                            savePlannedCallForExe(jsonObject1.getString("cp_id"), clientId, clientName, plannedCall, from, teamPosition);
                        }

                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addContactPerson", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last link. It saves the planned-call target of the new contact for the current month and
     * then adds a placeholder row at the top of the matching list, so the user sees the client
     * without reloading.
     */
    private void savePlannedCallForExe(String CONTACT_ID, String clientId, String clientName, String PLANNED_CALL, String from, int teamPosition) {

        //FYEAR & month Set
        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
        // The first dash-separated piece is sent as the target month and the second as the year.
        // This relies on the date format producing exactly one dash; without one, strings[1] would
        // throw.
        String[] strings = date.split("-");

        showProgressDialog();

        // Sends the user id as both employee and updater, "0" for MOP and base, the typed
        // planned-call count, and type "c" with the client id.
        RestClient.get().addMVPClientContactTarget(loginInfo.getUSER_ID(), loginInfo.getUNIT(), CONTACT_ID, strings[0], loginInfo.getUSER_ID(), "0", "", strings[1], "0", PLANNED_CALL, "c", clientId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("saveContactTarget", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (from.equalsIgnoreCase("EXE")) {
                                // The local row has empty ids and SAP code and zero figures, since
                                // nothing more is known on the device. Placing it at index 0
                                // shifts every existing row down by one.
                                MVPClient.ClIENT_TARGET clientTarget = new MVPClient().new ClIENT_TARGET();
                                clientTarget.setCLIENT_ID("");
                                clientTarget.setpCall("");
                                clientTarget.setaCall("");
                                clientTarget.setCLIENT_NAME(clientName);
                                clientTarget.setBASE("0");
                                clientTarget.setSAP_CODE("");
                                clientTarget.setMOP("0");
                                clientTarget.setWEIGHTAGE_MOP("0");
                                clientTarget.setWEIGHTAGE_MVP("0");
                                clientTarget.setSUGGESTED_MVP("0");

                                // notifyDataSetChanged is used because the whole list shifts, and
                                // the scroll brings the new row into view.
                                arrClientTarget.add(0, clientTarget);
                                mvpClientTargetAdapter.notifyDataSetChanged();
                                rvClient.smoothScrollToPosition(0);
                            } else {
                                // Non-EXE path: the same placeholder row goes into the client list
                                // of the team member at teamPosition, and the whole team adapter
                                // is refreshed.
                                MVPClient.ClIENT_TARGET clientTarget = new MVPClient().new ClIENT_TARGET();
                                clientTarget.setCLIENT_ID("");
                                clientTarget.setpCall("");
                                clientTarget.setaCall("");
                                clientTarget.setCLIENT_NAME(clientName);
                                clientTarget.setBASE("0");
                                clientTarget.setSAP_CODE("");
                                clientTarget.setMOP("0");
                                clientTarget.setWEIGHTAGE_MOP("0");
                                clientTarget.setWEIGHTAGE_MVP("0");
                                clientTarget.setSUGGESTED_MVP("0");
                                arrTeamTarget.get(teamPosition).getClIENT_TARGET().add(0, clientTarget);
                                mvpTeamTargetAdapter.notifyDataSetChanged();
                                rvClient.smoothScrollToPosition(0);
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("saveContactTarget", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The same form as addClientDialog, but for an agency tied to the existing client row at
     * clientPosition. The row is taken from the executive list when from is "EXE" and from the
     * team member at teamPosition otherwise.
     */
    public void showAddAgencyDialog(String from, int teamPosition, int clientPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_mvp_add_agency);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText edtAgencyName = dialog.findViewById(R.id.edtAgencyName);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnAdd = dialog.findViewById(R.id.btnAdd);
        EditText edtName = dialog.findViewById(R.id.edtName);
        EditText edtDesignation = dialog.findViewById(R.id.edtDesignation);
        EditText edtMobile = dialog.findViewById(R.id.edtMobile);
        EditText edtEmail = dialog.findViewById(R.id.edtEmail);
        EditText edtPlannedCall = dialog.findViewById(R.id.edtPlannedCall);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order of checks as the client form. The agency name is required first and
                // email stays optional and unchecked.
                if (TextUtils.isEmpty(edtAgencyName.getText().toString().trim())) {
                    edtAgencyName.setError("Enter Agency Name");
                    requestFocus(edtAgencyName);
                } else if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setError("Enter Contact Name");
                    requestFocus(edtName);
                } else if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    edtMobile.setError("Enter Mobile");
                    requestFocus(edtMobile);
                } else if (edtMobile.getText().toString().length() < 10) {
                    edtMobile.setError("Enter Valid Mobile");
                    requestFocus(edtMobile);
                } else if (TextUtils.isEmpty(edtDesignation.getText().toString().trim())) {
                    edtDesignation.setError("Enter Designation");
                    requestFocus(edtDesignation);
                } else if (TextUtils.isEmpty(edtPlannedCall.getText().toString().trim())) {
                    edtPlannedCall.setError("Enter Planned Calls");
                    requestFocus(edtPlannedCall);
                } else {
                    dialog.dismiss();

                    // The agency name is uppercased. Unit and sales office are passed in here, so
                    // addAgency sends these arguments instead of reading loginInfo.
                    addAgency(edtAgencyName.getText().toString().trim().toUpperCase(), edtName.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtMobile.getText().toString().trim(), edtEmail.getText().toString().trim(), edtPlannedCall.getText().toString().trim(), from, teamPosition, clientPosition, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME());
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * The agency chain: create the agency, add its contact person, save that contact's target and
     * finally map the agency to the client row. The client indices ride along unchanged to
     * mapAgency.
     */
    private void addAgency(String agencyName, String name, String designation, String mobile, String email, String plannedCall, String from, int teamPosition, int clientPosition, String unit, String salesOffice) {

        showProgressDialog();

        RestClient.get().addMeetingAgency(agencyName, "A", loginInfo.getUSER_ALIAS(), unit, salesOffice).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    Log.e("addAgency", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            //save contact person for agency
                            addContactPersonForAgency(jsonObject.getString(AppConstants.ResponseStatus.data), agencyName, name, mobile, designation, email, plannedCall, from, teamPosition, clientPosition);

                        }
                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addAgency : ", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Registers the agency's contact person through the corp endpoint with type "a" and the new
     * agency id. cp_id from the reply's data object feeds the target save.
     */
    private void addContactPersonForAgency(String agencyId, String agencyName, String name, String mobile, String designation, String email, String plannedCall, String from, int teamPosition, int clientPosition) {

        showProgressDialog();

        RestClient.get().addMeetingContactPersonCorp(loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), designation, "COO", mobile, loginInfo.getUSER_ALIAS(), "a", agencyId, name, email).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    Log.e("addContactPerson ", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);

                            //save contact target for agency
                            savePlannedCallForExeAgency(jsonObject1.getString("cp_id"), agencyId, agencyName, plannedCall, from, teamPosition, clientPosition);
                        }

                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addContactPerson", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The same target save as for clients, but typed "a" with the agency id. On success mapAgency
     * links the agency to the client row; on a failure status only the message is shown.
     */
    private void savePlannedCallForExeAgency(String CONTACT_ID, String agencyId, String agencyName, String PLANNED_CALL, String from, int teamPosition, int clientPosition) {

        //FYEAR & month Set
        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
        // The month and year are split exactly as in savePlannedCallForExe, with the same reliance
        // on a single dash.
        String[] strings = date.split("-");

        showProgressDialog();

        RestClient.get().addMVPClientContactTarget(loginInfo.getUSER_ID(), loginInfo.getUNIT(), CONTACT_ID, strings[0], loginInfo.getUSER_ID(), "0", "", strings[1], "0", PLANNED_CALL, "a", agencyId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("saveContactTarget", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            mapAgency(agencyId, agencyName, from, teamPosition, clientPosition);
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("saveContactTarget", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Links the agency to the client row chosen when the dialog opened, using that row's client id
     * and SAP code. The indices must still point at the same row when this runs; if rows were
     * inserted in between, the wrong client would be mapped.
     */
    private void mapAgency(String Agencyid, String agencyName, String from, int teamPosition, int clientPosition) {

        String SAP = "", clientId = "";
        // Reading happens before any request starts, so an index out of range throws here rather
        // than inside a callback.
        if (from.equalsIgnoreCase("EXE")) {
            SAP = arrClientTarget.get(clientPosition).getSAP_CODE();
            clientId = arrClientTarget.get(clientPosition).getCLIENT_ID();
        } else {
            SAP = arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).getSAP_CODE();
            clientId = arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).getCLIENT_ID();
        }

        showProgressDialog();

        RestClient.get().clientAgencyMap(clientId, Agencyid, SAP, "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("mapAgency", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (from.equalsIgnoreCase("EXE")) {
                                ArrayList<MVPAgencyContact.Data> arrAgencyContacts = new ArrayList<>();
                                // A row that already lists agencies gets the new one appended
                                // locally, collapsed, and a single item change is notified. A row
                                // with none fetches the whole agency list from the server instead.
                                // getArrAgencyContact must not return null.
                                if (arrClientTarget.get(clientPosition).getArrAgencyContact().size() > 0) {
                                    arrAgencyContacts = arrClientTarget.get(clientPosition).getArrAgencyContact();
                                    MVPAgencyContact agencyContact = new MVPAgencyContact();
                                    MVPAgencyContact.Data beanData = agencyContact.new Data();
                                    beanData.setAgencyid(Agencyid);
                                    beanData.setAgencyname(agencyName);
                                    beanData.setVisibleAgencyContact(false);
                                    arrAgencyContacts.add(beanData);
                                    arrClientTarget.get(clientPosition).setArrAgencyContact(arrAgencyContacts);
                                    arrClientTarget.get(clientPosition).setVisibleAgency(true);
                                    // In EXE mode the adapter rows are client rows, so the client
                                    // index is notified.
                                    mvpClientTargetAdapter.notifyItemChanged(clientPosition);
                                } else
                                    getAgencyContact(arrClientTarget.get(clientPosition), clientPosition);

                            } else {
                                ArrayList<MVPAgencyContact.Data> arrAgencyContacts = new ArrayList<>();
                                if (arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).getArrAgencyContact().size() > 0) {
                                    arrAgencyContacts = arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).getArrAgencyContact();
                                    MVPAgencyContact agencyContact = new MVPAgencyContact();
                                    MVPAgencyContact.Data beanData = agencyContact.new Data();
                                    beanData.setAgencyid(Agencyid);
                                    beanData.setAgencyname(agencyName);
                                    beanData.setVisibleAgencyContact(false);
                                    arrAgencyContacts.add(beanData);
                                    arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).setArrAgencyContact(arrAgencyContacts);
                                    arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition).setVisibleAgency(true);
                                    // The team adapter is built on arrTeamTarget, so the team
                                    // index is notified rather than the client index.
                                    mvpTeamTargetAdapter.notifyItemChanged(teamPosition);
                                } else
                                    getAgencyContactTeam(arrTeamTarget.get(teamPosition).getClIENT_TARGET().get(clientPosition), teamPosition);
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("mapAgency", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    //For Exe
    private void getClientTarget(String userId, String unit) {

        // Loads the EXE user's client rows and totals. The list is reset before the status check,
        // so a failure status still leaves an empty list and the error view.
        showProgressDialog();

        RestClient.get().getMVPClientTarget(userId, unit).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getClientTarget", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        arrClientTarget = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPClient mvpClient = new Gson().fromJson(response.body().toString(), MVPClient.class);
                            // Rows and totals are applied only when at least one row exists. With
                            // no rows the totals card is hidden and keeps whatever values it had.
                            if (mvpClient.getData() != null && mvpClient.getData().getClIENT_TARGET() != null && mvpClient.getData().getClIENT_TARGET().size() > 0) {
                                arrClientTarget = mvpClient.getData().getClIENT_TARGET();

                                //set total
                                if (mvpClient.getData().getClIENT_TARGET_TOTALS() != null) {
                                    // A non-numeric MOP makes setClientTotal throw. The catch
                                    // below swallows it before the adapter is set.
                                    setClientTotal(mvpClient.getData().getClIENT_TARGET_TOTALS());
                                }
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                        // Runs for any successful HTTP reply, whether or not rows came back. An
                        // unsuccessful HTTP code leaves the screen as it was.
                        setClientTargetAdapter();
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure also empties the list, so the error view replaces the list and
                // the totals card.
                arrClientTarget = new ArrayList<>();
                setClientTargetAdapter();
                dismissProgressDialog();
                Log.e("getClientTarget", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Fills the totals card. MOP is parsed as a double and formatted by calculateMOP, and an empty
     * MOP shows "0". The other figures go through convertValues.
     */
    private void setClientTotal(MVPClient.ClIENT_TARGET_TOTALS data) {
        txtBase.setText(AppConstants.convertValues(data.getBASE()));
        if (!TextUtils.isEmpty(data.getMOP())) {
            txtMOP.setText(AppConstants.calculateMOP(Double.parseDouble(data.getMOP())));
        } else txtMOP.setText("0");
        txtWtgMOP.setText(AppConstants.convertValues(data.getWEIGHTAGE_MOP()));
        txtMVPWtg.setText(AppConstants.convertValues(data.getWEIGHTAGE_MVP()));
        txtTCall.setText(AppConstants.convertValues(data.getSUGGESTED_MVP()));

    }

    private void setClientTargetAdapter() {
        // A non-empty list gets a fresh adapter and shows the list, totals, date and add button.
        // An empty list hides all four and shows txtError instead.
        if (arrClientTarget.size() > 0) {
            mvpClientTargetAdapter = new MVPClientTargetAdapter(arrClientTarget, this);
            rvClient.setAdapter(mvpClientTargetAdapter);
            rvClient.setVisibility(View.VISIBLE);
            cardTotal.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            btnAddNewClient.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvClient.setVisibility(View.GONE);
            cardTotal.setVisibility(View.GONE);
            txtDate.setVisibility(View.GONE);
            btnAddNewClient.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds up every row's pCall, counting empty values as zero; for example "3", "" and "2" give
     * 5. A non-numeric value throws NumberFormatException here, since there is no catch.
     */
    public void updateTotalPCall() {
        int pCall = 0;
        for (int i = 0; i < arrClientTarget.size(); i++) {
            MVPClient.ClIENT_TARGET clientTarget = arrClientTarget.get(i);
            if (!TextUtils.isEmpty(clientTarget.getpCall())) {
                pCall = pCall + Integer.parseInt(clientTarget.getpCall());
            }
        }
        txtPCall1.setText(String.valueOf(pCall));
    }

    /**
     * The team total adds up each member's team planned calls with the same rules: empty counts as
     * zero and non-numeric throws.
     */
    public void updateTotalPCallForTeam() {
        int pCall = 0;
        for (int i = 0; i < arrTeamTarget.size(); i++) {
            MVPTeam.MVP_TEAM_TARGET teamTarget = arrTeamTarget.get(i);
            if (!TextUtils.isEmpty(teamTarget.getTeamPCall())) {
                pCall = pCall + Integer.parseInt(teamTarget.getTeamPCall());
            }
        }
        txtPCall1.setText(String.valueOf(pCall));
    }

    //For Exe
    public void getClientContact(MVPClient.ClIENT_TARGET clientTargetBean, int position) {
        // Loads a client's contacts by SAP code and opens them on the row at position in the
        // executive list. A success with contacts appends a trailing entry whose id is "header". A
        // failure status or a network failure leaves a list holding only that entry. A success
        // with no contacts changes nothing.
        showProgressDialog();
        RestClient.get()
                .getMVPClientContact(clientTargetBean.getSAP_CODE())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();

                            if (response.isSuccessful()) {

                                Log.e("getClientContact", response.body().toString());

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                ArrayList<MVPClientContact.Data> arrData = new ArrayList<>();
                                //Getting success
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                    MVPClientContact clientContact = new Gson().fromJson(response.body().toString(), MVPClientContact.class);
                                    if (clientContact.getData() != null && clientContact.getData().size() > 0) {
                                        arrData.addAll(clientContact.getData());
                                        MVPClientContact clientContactHeader = new MVPClientContact();
                                        MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                                        clientContactBean.setId("header");
                                        arrData.add(clientContactBean);
                                        // The row is opened and given the new list before the
                                        // notify, so the rebound row sees both changes.
                                        clientTargetBean.setVisibleClient(true);
                                        clientTargetBean.setArrClientContact(arrData);
                                        mvpClientTargetAdapter.notifyItemChanged(position);
                                    }
                                } else {
                                    MVPClientContact clientContactHeader = new MVPClientContact();
                                    MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                                    clientContactBean.setId("header");
                                    arrData.add(clientContactBean);
                                    clientTargetBean.setVisibleClient(true);
                                    clientTargetBean.setArrClientContact(arrData);
                                    mvpClientTargetAdapter.notifyItemChanged(position);
                                    Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        ArrayList<MVPClientContact.Data> arrData = new ArrayList<>();
                        MVPClientContact clientContactHeader = new MVPClientContact();
                        MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                        clientContactBean.setId("header");
                        arrData.add(clientContactBean);
                        clientTargetBean.setVisibleClient(true);
                        clientTargetBean.setArrClientContact(arrData);
                        mvpClientTargetAdapter.notifyItemChanged(position);
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    //For TL
    public void getClientTargetForTeam(MVPTeam.MVP_TEAM_TARGET teamTarget, int position) {

        // Loads the client rows of one team member by that member's employee id and unit code. The
        // member's list is replaced only when rows come back, and then only that team row is
        // refreshed.
        showProgressDialog();

        RestClient.get().getMVPClientTarget(teamTarget.getEMP_ID(), teamTarget.getUNIT_CODE()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getClientTargetTeam", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ArrayList<MVPClient.ClIENT_TARGET> arrData = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPClient mvpClient = new Gson().fromJson(response.body().toString(), MVPClient.class);
                            if (mvpClient.getData() != null && mvpClient.getData().getClIENT_TARGET().size() > 0) {
                                arrData = mvpClient.getData().getClIENT_TARGET();
                                teamTarget.setClIENT_TARGET(arrData);
                                mvpTeamTargetAdapter.notifyItemChanged(position);
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getClientTargetTeam", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //For TL
    public void getClientContactTeam(MVPClient.ClIENT_TARGET clientTargetBean, int position) {
        // Same as getClientContact, but it notifies the team adapter, so position must be the team
        // index. The header entry and the failure handling match the EXE version.
        showProgressDialog();
        RestClient.get()
                .getMVPClientContact(clientTargetBean.getSAP_CODE())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();

                            if (response.isSuccessful()) {

                                Log.e("getClientContact ", response.body().toString());

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                ArrayList<MVPClientContact.Data> arrData = new ArrayList<>();
                                //Getting success
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                    MVPClientContact clientContact = new Gson().fromJson(response.body().toString(), MVPClientContact.class);
                                    if (clientContact.getData() != null && clientContact.getData().size() > 0) {
                                        arrData.addAll(clientContact.getData());
                                        MVPClientContact clientContactHeader = new MVPClientContact();
                                        MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                                        clientContactBean.setId("header");
                                        arrData.add(clientContactBean);
                                        clientTargetBean.setVisibleClient(true);
                                        clientTargetBean.setArrClientContact(arrData);
                                        mvpTeamTargetAdapter.notifyItemChanged(position);
                                    }
                                } else {
                                    MVPClientContact clientContactHeader = new MVPClientContact();
                                    MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                                    clientContactBean.setId("header");
                                    arrData.add(clientContactBean);
                                    clientTargetBean.setVisibleClient(true);
                                    clientTargetBean.setArrClientContact(arrData);
                                    mvpTeamTargetAdapter.notifyItemChanged(position);
                                    Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        ArrayList<MVPClientContact.Data> arrData = new ArrayList<>();
                        MVPClientContact clientContactHeader = new MVPClientContact();
                        MVPClientContact.Data clientContactBean = clientContactHeader.new Data();
                        clientContactBean.setId("header");
                        arrData.add(clientContactBean);
                        clientTargetBean.setVisibleClient(true);
                        clientTargetBean.setArrClientContact(arrData);
                        mvpTeamTargetAdapter.notifyItemChanged(position);
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    //For TL
    public void getAgencyContactTeam(MVPClient.ClIENT_TARGET clientTargetBean, int position) {
        // Loads a client's agencies by SAP code and the unit of the team member at position. The
        // row's agencies are replaced only on a non-empty success; a failure status toasts the
        // message and a network failure toasts a generic error.
        showProgressDialog();
        RestClient.get().getMVPAgencyContact(clientTargetBean.getSAP_CODE(), arrTeamTarget.get(position).getUNIT_CODE()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getAgencyContact", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ArrayList<MVPAgencyContact.Data> arrData = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPAgencyContact agencyContact = new Gson().fromJson(response.body().toString(), MVPAgencyContact.class);
                            if (agencyContact.getData() != null && agencyContact.getData().size() > 0) {
                                arrData = agencyContact.getData();
                                clientTargetBean.setVisibleAgency(true);
                                clientTargetBean.setArrAgencyContact(arrData);
                                mvpTeamTargetAdapter.notifyItemChanged(position);
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //For TL
    public void getAgencyContactPersonTeam(MVPAgencyContact.Data beanData, int position) {

        // Loads the persons of one agency with type "a". Like client contacts, a trailing "header"
        // entry is added after them, and a failure status or a network failure leaves only that
        // entry. The team row at position is notified.
        showProgressDialog();

        RestClient.get().getMeetingContactPerson("a", beanData.getAgencyid()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getContactPerson", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ArrayList<MVPAgencyContactPersons.Data> arrData = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPAgencyContactPersons meetingContactPerson = new Gson().fromJson(response.body().toString(), MVPAgencyContactPersons.class);
                            if (meetingContactPerson.getData() != null && meetingContactPerson.getData().size() > 0) {
                                arrData.addAll(meetingContactPerson.getData());
                                MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                                MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                                data2.setID("header");
                                arrData.add(data2);

                                beanData.setVisibleAgencyContact(true);
                                beanData.setArrAgencyContactPersons(arrData);
                                mvpTeamTargetAdapter.notifyItemChanged(position);
                            }
                        } else {
                            MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                            MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                            data2.setID("header");
                            arrData.add(data2);
                            beanData.setVisibleAgencyContact(true);
                            beanData.setArrAgencyContactPersons(arrData);
                            mvpTeamTargetAdapter.notifyItemChanged(position);
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Unlike most handlers here, this one dismisses the progress dialog only after
                // updating the row.
                Log.e("getContactPerson", "Error");
                ArrayList<MVPAgencyContactPersons.Data> arrData = new ArrayList<>();
                MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                data2.setID("header");
                arrData.add(data2);
                beanData.setVisibleAgencyContact(true);
                beanData.setArrAgencyContactPersons(arrData);
                mvpTeamTargetAdapter.notifyItemChanged(position);
                dismissProgressDialog();
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    //For Exe
    public void getAgencyContact(MVPClient.ClIENT_TARGET clientTargetBean, int position) {
        // EXE version of the agency load, using the signed-in user's unit. A success with no
        // agencies leaves the row unchanged.
        showProgressDialog();
        RestClient.get().getMVPAgencyContact(clientTargetBean.getSAP_CODE(), loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getAgencyContact", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ArrayList<MVPAgencyContact.Data> arrData = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPAgencyContact agencyContact = new Gson().fromJson(response.body().toString(), MVPAgencyContact.class);
                            if (agencyContact.getData() != null && agencyContact.getData().size() > 0) {
                                arrData = agencyContact.getData();
                                clientTargetBean.setVisibleAgency(true);
                                clientTargetBean.setArrAgencyContact(arrData);
                                mvpClientTargetAdapter.notifyItemChanged(position);
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //For Exe
    public void getAgencyContactPerson(MVPAgencyContact.Data beanData, int position) {

        // EXE version of the agency person load. It notifies the client row at position in the
        // executive list and uses the same header and failure rules as the team version.
        showProgressDialog();

        RestClient.get().getMeetingContactPerson("a", beanData.getAgencyid()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getContactPerson", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ArrayList<MVPAgencyContactPersons.Data> arrData = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPAgencyContactPersons meetingContactPerson = new Gson().fromJson(response.body().toString(), MVPAgencyContactPersons.class);
                            if (meetingContactPerson.getData() != null && meetingContactPerson.getData().size() > 0) {
                                arrData.addAll(meetingContactPerson.getData());
                                MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                                MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                                data2.setID("header");
                                arrData.add(data2);

                                beanData.setVisibleAgencyContact(true);
                                beanData.setArrAgencyContactPersons(arrData);
                                mvpClientTargetAdapter.notifyItemChanged(position);
                            }
                        } else {
                            MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                            MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                            data2.setID("header");
                            arrData.add(data2);
                            beanData.setVisibleAgencyContact(true);
                            beanData.setArrAgencyContactPersons(arrData);
                            mvpClientTargetAdapter.notifyItemChanged(position);
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                ArrayList<MVPAgencyContactPersons.Data> arrData = new ArrayList<>();
                MVPAgencyContactPersons agencyContactPersonHeader = new MVPAgencyContactPersons();
                MVPAgencyContactPersons.Data data2 = agencyContactPersonHeader.new Data();
                data2.setID("header");
                arrData.add(data2);
                beanData.setVisibleAgencyContact(true);
                beanData.setArrAgencyContactPersons(arrData);
                mvpClientTargetAdapter.notifyItemChanged(position);
                Log.e("getContactPerson", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    //For TL
    private void getTeamTarget(String userId) {

        // Loads the team members and their totals for the user id. The list is reset before the
        // status check, so any reply other than a good one ends with the error view.
        showProgressDialog();

        RestClient.get().getMVPTeamTarget(userId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("getTeamTarget", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        arrTeamTarget = new ArrayList<>();
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MVPTeam mvpTeam = new Gson().fromJson(response.body().toString(), MVPTeam.class);
                            // Totals are applied only when members exist, as on the EXE path.
                            if (mvpTeam.getData() != null && mvpTeam.getData().getMVP_TEAM_TARGET() != null && mvpTeam.getData().getMVP_TEAM_TARGET().size() > 0) {
                                arrTeamTarget = mvpTeam.getData().getMVP_TEAM_TARGET();
                                //set total
                                if (mvpTeam.getData().getMVP_TEAM_TARGET_TOTALS() != null) {
                                    setTeamTotal(mvpTeam.getData().getMVP_TEAM_TARGET_TOTALS());
                                }
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                        setTeamTargetAdapter();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                arrTeamTarget = new ArrayList<>();
                setTeamTargetAdapter();
                dismissProgressDialog();
                Log.e("getTeamTarget", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Same formatting as setClientTotal, applied to the team totals. MOP goes through
     * calculateMOP, an empty MOP shows "0", and the rest go through convertValues.
     */
    private void setTeamTotal(MVPTeam.MVP_TEAM_TARGET_TOTALS data) {
        txtBase.setText(AppConstants.convertValues(data.getBASE()));
        if (!TextUtils.isEmpty(data.getMOP())) {
            txtMOP.setText(AppConstants.calculateMOP(Double.parseDouble(data.getMOP())));
        } else txtMOP.setText("0");
        txtWtgMOP.setText(AppConstants.convertValues(data.getWEIGHTAGE_MOP()));
        txtMVPWtg.setText(AppConstants.convertValues(data.getWEIGHTAGE_MVP()));
        txtTCall.setText(AppConstants.convertValues(data.getSUGGESTED_MVP()));

    }

    /**
     * Unlike setClientTargetAdapter, this never touches btnAddNewClient, which onCreate has
     * already hidden for non-EXE users.
     */
    private void setTeamTargetAdapter() {
        if (arrTeamTarget.size() > 0) {
            mvpTeamTargetAdapter = new MVPTeamTargetAdapter(arrTeamTarget, this);
            rvClient.setAdapter(mvpTeamTargetAdapter);
            rvClient.setVisibility(View.VISIBLE);
            cardTotal.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvClient.setVisibility(View.GONE);
            cardTotal.setVisibility(View.GONE);
            txtDate.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A teamTargetPosition of -1 selects the executive list; any other value selects the team
     * member. Both branches log the values and then call saveClientContactTarget1, so the indices
     * must be valid for the log calls as well.
     */
    public void saveClientContactTarget(int teamTargetPosition, int teamClientPosition, int teamClientContactPosition) {
        //Log data
        if (teamTargetPosition != -1) {
            Log.e("TL", "data");
            Log.e("EMP_ID", arrTeamTarget.get(teamTargetPosition).getEMP_ID());
            Log.e("UNIT", arrTeamTarget.get(teamTargetPosition).getUNIT_CODE());
            Log.e("CONTACT_ID", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid());
            Log.e("TARGET_MONTH", "");
            Log.e("UPDATED_BY", "");
            Log.e("CLIENT_MOP", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getMOP());

            Log.e("FYEAR", "");
            Log.e("CLIENT_LYACH", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getBASE());
            Log.e("PLANNED_CALL", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall());
            saveClientContactTarget1(teamTargetPosition, teamClientPosition, teamClientContactPosition);
        } else {
            Log.e("EXE", "data");
            Log.e("EMP_ID", loginInfo.getUSER_ID());
            Log.e("UNIT", loginInfo.getUNIT());
            Log.e("CONTACT_ID", arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid());
            Log.e("TARGET_MONTH", "");
            Log.e("UPDATED_BY", "");

            Log.e("CLIENT_MOP", arrClientTarget.get(teamClientPosition).getMOP());

            Log.e("FYEAR", "");
            Log.e("CLIENT_LYACH", arrClientTarget.get(teamClientPosition).getBASE());
            Log.e("PLANNED_CALL", arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall());
            saveClientContactTarget1(teamTargetPosition, teamClientPosition, teamClientContactPosition);
        }
    }

    /**
     * Gathers the target fields for one client contact, then posts them with type "c". CONTACT_ID
     * is the contact's own id and CUSTOMER_ID its client id. MOP and base come from the client
     * row.
     */
    private void saveClientContactTarget1(int teamTargetPosition, int teamClientPosition, int teamClientContactPosition) {
        String EMPID, UNIT, CONTACT_ID, UPDATED_BY, CLIENT_MOP, CLIENT_LYACH, PLANNED_CALL, CUSTOMER_ID;
        String TARGET_MONTH, FYEAR;
        //"COMPANY_TYPE" = "c"
        if (teamTargetPosition != -1) {
            EMPID = arrTeamTarget.get(teamTargetPosition).getEMP_ID();
            UNIT = arrTeamTarget.get(teamTargetPosition).getUNIT_CODE();
            CUSTOMER_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid();
            CONTACT_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getId();
            CLIENT_MOP = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getMOP();
            CLIENT_LYACH = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getBASE();
            PLANNED_CALL = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall();
        } else {
            // EXE path: the employee and unit come from the signed-in user, not from a team
            // member.
            EMPID = loginInfo.getUSER_ID();
            UNIT = loginInfo.getUNIT();
            CUSTOMER_ID = arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid();
            CONTACT_ID = arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getId();
            CLIENT_MOP = arrClientTarget.get(teamClientPosition).getMOP();
            CLIENT_LYACH = arrClientTarget.get(teamClientPosition).getBASE();
            PLANNED_CALL = arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall();
        }

        //FYEAR & month Set
        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
        String[] strings = date.split("-");

        // The month and year come from splitting the current date, as in savePlannedCallForExe.
        TARGET_MONTH = strings[0];
        FYEAR = strings[1];

        UPDATED_BY = loginInfo.getUSER_ID();
        showProgressDialog();
        RestClient.get()
                .addMVPClientContactTarget(EMPID, UNIT, CONTACT_ID, TARGET_MONTH, UPDATED_BY, CLIENT_MOP, "", FYEAR, CLIENT_LYACH, PLANNED_CALL, "c", CUSTOMER_ID)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("saveContactTarget", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    // contacttarget_id is only logged when present; nothing stores
                                    // it.
                                    if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                        JSONObject jsonDataObj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                        if (jsonDataObj.has("contacttarget_id")) {
                                            Log.e("Contact Target Id", jsonDataObj.getString("contacttarget_id"));
                                        }
                                    }
                                    // After a successful save the user is asked whether to pick
                                    // call dates now.
                                    showClientDateSelectionConfirmation(teamTargetPosition, teamClientPosition, teamClientContactPosition);
                                } else
                                    Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("saveContactTarget", "Error");
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * No only closes the dialog. Yes builds one empty CallDate per planned call, labelled "Client
     * call 1" up to "Client call n", stores them on the contact and opens the date dialog on that
     * same list.
     */
    private void showClientDateSelectionConfirmation(int teamTargetPosition, int teamClientPosition, int teamClientContactPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_mvp_date_confirmation);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                int pCall = 0;
                if (teamTargetPosition != -1) {
                    // The planned-call value must be a numeric string, or parseInt throws inside
                    // the click handler. A value of zero or less closes the dialog and does
                    // nothing more.
                    pCall = Integer.parseInt(arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall());
                } else {
                    pCall = Integer.parseInt(arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getPlannedCall());
                }
                if (pCall > 0) {
                    ArrayList<CallDate> arrCallDate = new ArrayList<>();
                    // For example, a planned call of "3" gives "Client call 1", "Client call 2"
                    // and "Client call 3", each without a date.
                    for (int i = 0; i < pCall; i++) {
                        arrCallDate.add(new CallDate("Client call " + String.valueOf(i + 1)));
                    }
                    if (teamTargetPosition != -1) {
                        // The list is read back through the getter, so the dialog edits the very
                        // list stored on the contact.
                        arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).setArrCallDate(arrCallDate);
                        showCallDateDialog(arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getArrCallDate(), "client", teamTargetPosition, teamClientPosition, teamClientContactPosition);
                    } else {
                        arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).setArrCallDate(arrCallDate);
                        showCallDateDialog(arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getArrCallDate(), "client", teamTargetPosition, teamClientPosition, teamClientContactPosition);
                    }
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Lists the call dates for one contact. Tapping an entry opens CalendarActivity with its
     * index, and the date picked there comes back through onActivityResult. type chooses the title
     * and the save path.
     */
    public void showCallDateDialog(ArrayList<CallDate> arrCallDate, String type, int teamTargetPosition, int teamClientPosition, int teamClientContactPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_mvp_calls_date);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        if (type.equals("client")) {

            txtTitle.setText(getString(R.string.client_plan_calls));

        } else {
            txtTitle.setText(getString(R.string.agency_plan_calls));
        }
        Button btnSave = dialog.findViewById(R.id.btnSave);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);

        RecyclerView rvCallDates = dialog.findViewById(R.id.rvCallDates);
        // Replacing the shared field means calendar results always go to the adapter of this
        // newest dialog.
        callDatesAdapter = new CallDatesAdapter(arrCallDate, this);
        rvCallDates.setAdapter(callDatesAdapter);
        rvCallDates.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        callDatesAdapter.setOnItemClickListener(new CallDatesAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, CallDate bean) {
                if (AppUtils.isNetworkConnected(MonthlyVisitPlanActivity.this)) {
                    // The index is sent as ArrDatePosition, and onActivityResult reads it back to
                    // know which entry to fill. Picking a date needs a connection.
                    startActivityForResult(new Intent(MonthlyVisitPlanActivity.this, CalendarActivity.class).putExtra("type", "from").putExtra("ArrDatePosition", position).putExtra("NoRestriction", "NoRestriction"), AppConstants.INTENT_FROM_DATE);
                } else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), MonthlyVisitPlanActivity.this);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("client")) {
                    // Nothing is sent until every entry has a date. The check only looks at the
                    // display date.
                    if (checkAllDateSelected(arrCallDate)) {
                        dialog.dismiss();
                        //FYEAR & month Set
                        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
                        String[] strings = date.split("-");

                        String EMPID, UNIT, CLIENT_ID, CONTACT_ID;

                        if (teamTargetPosition != -1) {
                            EMPID = arrTeamTarget.get(teamTargetPosition).getEMP_ID();
                            UNIT = arrTeamTarget.get(teamTargetPosition).getUNIT_CODE();
                            CLIENT_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid();
                            CONTACT_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getId();
                        } else {
                            EMPID = loginInfo.getUSER_ID();
                            UNIT = loginInfo.getUNIT();
                            CLIENT_ID = arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getClientid();
                            CONTACT_ID = arrClientTarget.get(teamClientPosition).getArrClientContact().get(teamClientContactPosition).getId();
                        }

                        // Sends one meeting per date, in list order. The index lets the first call
                        // open the progress dialog, and lastData marks the final one, whose
                        // response closes it.
                        for (int i = 0; i < arrCallDate.size(); i++) {
                            boolean lastData = false;
                            if (i == arrCallDate.size() - 1) {
                                lastData = true;
                            }
                            addNewMeeting1(EMPID, UNIT, CLIENT_ID, CONTACT_ID, "c", arrCallDate.get(i).getDateForAPI(), lastData, i);
                        }
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, "Select date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (checkAllDateSelected(arrCallDate)) {
                        dialog.dismiss();
                        //FYEAR & month Set
                        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
                        String[] strings = date.split("-");

                        if (teamTargetPosition != -1) {

                            Log.e("EMP_ID", arrTeamTarget.get(teamTargetPosition).getEMP_ID());
                            Log.e("UNIT", arrTeamTarget.get(teamTargetPosition).getUNIT_CODE());
                            Log.e("CONTACT_ID", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(teamClientContactPosition).getAgencyid());

                            Log.e("TARGET_MONTH", "");
                            Log.e("UPDATED_BY", "");
                            Log.e("CLIENT_MOP", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getMOP());

                            Log.e("FYEAR", "");
                            Log.e("CLIENT_LYACH", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getBASE());
                            Log.e("PLANNED_CALL", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(teamClientContactPosition).getPlannedCall());

                        }
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, "Select date", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Agency counterpart of saveClientContactTarget. agencyContactPosition indexes the row's
     * agencies and agencyContactPersonPosition indexes that agency's persons. Both branches log
     * the values, then call saveAgencyContactTarget1.
     */
    public void saveAgencyContactTarget(int teamTargetPosition, int teamClientPosition, int agencyContactPosition, int agencyContactPersonPosition) {

        if (teamTargetPosition != -1) {

            Log.e("EMP_ID", arrTeamTarget.get(teamTargetPosition).getEMP_ID());
            Log.e("UNIT", arrTeamTarget.get(teamTargetPosition).getUNIT_CODE());
            Log.e("CLIENT ID", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getCLIENT_ID());
            Log.e("CONTACT_ID", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getAgencyid());
            Log.e("TARGET_MONTH", "");
            Log.e("UPDATED_BY", "");
            Log.e("CLIENT_MOP", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getMOP());

            Log.e("FYEAR", "");
            Log.e("CLIENT_LYACH", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getBASE());
            Log.e("PLANNED_CALL", arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall());
            saveAgencyContactTarget1(teamTargetPosition, teamClientPosition, agencyContactPosition, agencyContactPersonPosition);
        } else {
            Log.e("EXE", "data");
            Log.e("EMP_ID", loginInfo.getUSER_ID());
            Log.e("UNIT", loginInfo.getUNIT());
            Log.e("CLIENT ID", arrClientTarget.get(teamClientPosition).getCLIENT_ID());
            Log.e("CONTACT_ID", arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getAgencyid());
            Log.e("TARGET_MONTH", "");
            Log.e("UPDATED_BY", "");
            Log.e("CLIENT_MOP", arrClientTarget.get(teamClientPosition).getMOP());

            Log.e("FYEAR", "");
            Log.e("CLIENT_LYACH", arrClientTarget.get(teamClientPosition).getBASE());
            Log.e("PLANNED_CALL", arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall());
            saveAgencyContactTarget1(teamTargetPosition, teamClientPosition, agencyContactPosition, agencyContactPersonPosition);
        }

    }

    /**
     * Saves the target for one agency person with type "a". CUSTOMER_ID is the client row's id and
     * CONTACT_ID the person's id. MOP and base come from the client row.
     */
    private void saveAgencyContactTarget1(int teamTargetPosition, int teamClientPosition, int agencyContactPosition, int agencyContactPersonPosition) {

        String EMPID, UNIT, CONTACT_ID, UPDATED_BY, CLIENT_MOP, CLIENT_LYACH, PLANNED_CALL, CUSTOMER_ID;
        String TARGET_MONTH, FYEAR;
        //"COMPANY_TYPE" = "a"

        if (teamTargetPosition != -1) {
            EMPID = arrTeamTarget.get(teamTargetPosition).getEMP_ID();
            UNIT = arrTeamTarget.get(teamTargetPosition).getUNIT_CODE();
            CUSTOMER_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getCLIENT_ID();
            CONTACT_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getID();
            CLIENT_MOP = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getMOP();
            CLIENT_LYACH = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getBASE();
            PLANNED_CALL = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall();
        } else {
            EMPID = loginInfo.getUSER_ID();
            UNIT = loginInfo.getUNIT();
            CUSTOMER_ID = arrClientTarget.get(teamClientPosition).getCLIENT_ID();
            CONTACT_ID = arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getID();
            CLIENT_MOP = arrClientTarget.get(teamClientPosition).getMOP();
            CLIENT_LYACH = arrClientTarget.get(teamClientPosition).getBASE();
            PLANNED_CALL = arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall();
        }
        //FYEAR & month Set
        String date = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_MM_YYYY);
        // The month and year split works as in the client version.
        String[] strings = date.split("-");

        TARGET_MONTH = strings[0];
        FYEAR = strings[1];
        UPDATED_BY = loginInfo.getUSER_ID();
        showProgressDialog();
        RestClient.get()
                .addMVPClientContactTarget(EMPID, UNIT, CONTACT_ID, TARGET_MONTH, UPDATED_BY, CLIENT_MOP, "", FYEAR, CLIENT_LYACH, PLANNED_CALL, "a", CUSTOMER_ID).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {

                        Log.e("saveContactTarget", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                JSONObject jsonDataObj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                if (jsonDataObj.has("contacttarget_id")) {
                                    Log.e("Contact Target Id", jsonDataObj.getString("contacttarget_id"));
                                }
                            }
                            // After a successful save the user is offered the agency date picker.
                            showAgencyDateSelectionConfirmation(teamTargetPosition, teamClientPosition, agencyContactPosition, agencyContactPersonPosition);
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("saveContactTarget", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Agency counterpart of the client confirmation. Yes builds "Agency call 1" up to "Agency call
     * n" from the person's planned calls and opens the date dialog with type "agency".
     */
    private void showAgencyDateSelectionConfirmation(int teamTargetPosition, int teamClientPosition, int agencyContactPosition, int agencyContactPersonPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_mvp_date_confirmation);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                int pCall = 0;
                if (teamTargetPosition != -1) {
                    // The same numeric rule applies: a non-numeric planned call throws, and zero
                    // or less does nothing.
                    pCall = Integer.parseInt(arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall());
                } else {
                    pCall = Integer.parseInt(arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getPlannedCall());
                }
                if (pCall > 0) {
                    ArrayList<CallDate> arrCallDate = new ArrayList<>();
                    for (int i = 0; i < pCall; i++) {
                        arrCallDate.add(new CallDate("Agency call " + String.valueOf(i + 1)));
                    }
                    if (teamTargetPosition != -1) {
                        arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).setArrCallDate(arrCallDate);
                        showCallDateDialogForAgencyContact(arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getArrCallDate(), "agency", teamTargetPosition, teamClientPosition, agencyContactPosition, agencyContactPersonPosition);
                    } else {
                        arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).setArrCallDate(arrCallDate);
                        showCallDateDialogForAgencyContact(arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getArrCallDate(), "agency", teamTargetPosition, teamClientPosition, agencyContactPosition, agencyContactPersonPosition);
                    }
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Date dialog for agency persons. Picking and validating work as in showCallDateDialog, and
     * saving uses the agency id and the person id.
     */
    public void showCallDateDialogForAgencyContact(ArrayList<CallDate> arrCallDate, String type, int teamTargetPosition, int teamClientPosition, int agencyContactPosition, int agencyContactPersonPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_mvp_calls_date);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        if (type.equals("client")) {

            txtTitle.setText(getString(R.string.client_plan_calls));

        } else {
            txtTitle.setText(getString(R.string.agency_plan_calls));
        }
        final Button btnSave = dialog.findViewById(R.id.btnSave);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);

        RecyclerView rvCallDates = dialog.findViewById(R.id.rvCallDates);
        // It again replaces the shared callDatesAdapter, so calendar results land in this dialog's
        // list.
        callDatesAdapter = new CallDatesAdapter(arrCallDate, this);
        rvCallDates.setAdapter(callDatesAdapter);
        rvCallDates.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        callDatesAdapter.setOnItemClickListener(new CallDatesAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, CallDate bean) {
                if (AppUtils.isNetworkConnected(MonthlyVisitPlanActivity.this)) {
                    startActivityForResult(new Intent(MonthlyVisitPlanActivity.this, CalendarActivity.class).putExtra("type", "from").putExtra("ArrDatePosition", position).putExtra("NoRestriction", "NoRestriction"), AppConstants.INTENT_FROM_DATE);
                } else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), MonthlyVisitPlanActivity.this);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("client")) {
                    if (checkAllDateSelected(arrCallDate)) {
                        dialog.dismiss();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, "Select date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Once every entry has a date, the dialog closes and one meeting per date is
                    // sent with type "a", carrying the agency id and the person id.
                    if (checkAllDateSelected(arrCallDate)) {
                        dialog.dismiss();
                        String EMPID, UNIT, AGENCY_ID, CONTACT_ID;

                        if (teamTargetPosition != -1) {

                            EMPID = arrTeamTarget.get(teamTargetPosition).getEMP_ID();
                            UNIT = arrTeamTarget.get(teamTargetPosition).getUNIT_CODE();
                            AGENCY_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getAgencyid();
                            CONTACT_ID = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getID();

                        } else {

                            EMPID = loginInfo.getUSER_ID();
                            UNIT = loginInfo.getUNIT();
                            AGENCY_ID = arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getAgencyid();
                            CONTACT_ID = arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(agencyContactPosition).getArrAgencyContactPersons().get(agencyContactPersonPosition).getID();
                        }

                        for (int i = 0; i < arrCallDate.size(); i++) {
                            boolean lastData = false;
                            if (i == arrCallDate.size() - 1) {
                                lastData = true;
                            }

                            addNewMeeting1(EMPID, UNIT, AGENCY_ID, CONTACT_ID, "a", arrCallDate.get(i).getDateForAPI(), lastData, i);
                        }

                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, "Select date", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Creates one meeting on day dom for a contact. customerType "c" puts the id in the client
     * slot and leaves the agency slot "0"; any other type does the reverse. Start and end are
     * fixed at 10:00 and 10:05 on that day.
     */
    private void addNewMeeting1(String EMPID, String UNIT, String CLIENT_ID, String CONTACT_ID, String customerType, String dom, boolean lastData, final int pos) {

        // Only the first call of a batch opens the progress dialog, so a batch of n requests
        // shares one spinner.
        if (pos == 0)
            showProgressDialog();
        String agencyId = "0", customerIdC = "0";
        boolean c = customerType.equalsIgnoreCase("c");
        if (c)
            customerIdC = CLIENT_ID;
        else agencyId = CLIENT_ID;
        RestClient.get()
                .addMeetingCorp(customerType, agencyId, customerIdC, "0", CONTACT_ID, "28", "1", dom, dom + " 10:00", dom + " 10:05", "", "", "", "1", loginInfo.getUSER_ALIAS(), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), UNIT, "", "", "", "", "", dom + " 10:00", dom + " 10:05", "", "0", "0", "", "", "0", "0", "0", "1", loginInfo.getUSER_ID(), "corpandroid", "1", "0")
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // Only the response flagged lastData closes the spinner, and a network
                            // failure of any call closes it too. Every response shows its own
                            // toast.
                            if (lastData)
                                dismissProgressDialog();

                            Log.e("addNewMeeting ", String.valueOf(response.body()));

                            if (response.isSuccessful()) {

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                }
                                Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("addNewMeeting : ", "Error");
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns false at the first entry whose display date is empty. An empty list returns true,
     * because the loop never runs.
     */
    private boolean checkAllDateSelected(ArrayList<CallDate> arrCallDate) {
        for (int i = 0; i < arrCallDate.size(); i++) {
            if (TextUtils.isEmpty(arrCallDate.get(i).getDate())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same meeting request as addNewMeeting1, but it never opens a progress dialog. Its
     * callers open one first, and the call flagged lastData closes it.
     */
    private void addNewMeeting(String EMPID, String UNIT, String CLIENT_ID, String CONTACT_ID, String customerType, String dom, boolean lastData) {

        String agencyId = "0", customerIdC = "0";
        boolean c = customerType.equalsIgnoreCase("c");
        if (c)
            customerIdC = CLIENT_ID;
        else agencyId = CLIENT_ID;
        RestClient.get()
                .addMeetingCorp(customerType, agencyId, customerIdC, "0", CONTACT_ID, "28", "1", dom, dom + " 10:00", dom + " 10:05", "", "", "", "1", loginInfo.getUSER_ALIAS(), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), UNIT, "", "", "", "", "", dom + " 10:00", dom + " 10:05", "", "0", "0", "", "", "0", "0", "0", "1", loginInfo.getUSER_ID(), "corpandroid", "1", "0")
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (lastData)
                                dismissProgressDialog();

                            Log.e("addNewMeeting", String.valueOf(response.body()));

                            if (response.isSuccessful()) {

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                }
                                Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("addNewMeeting", "Error");
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Handles the result from CalendarActivity. Only INTENT_FROM_DATE with a data intent is read,
     * and an empty date is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.INTENT_FROM_DATE && data != null) {
            String date = data.getStringExtra("SelectedDate");
            // -1 is the default when the index is missing, in which case no entry is changed.
            int ArrDatePosition = data.getIntExtra("ArrDatePosition", -1);

            if (TextUtils.isEmpty(date))
                return;
            if (ArrDatePosition != -1) {
                //from calendar
                if (callDatesAdapter != null) {
                    // The display text is converted from the API format to the slash format, while
                    // setDateForAPI keeps the original for the meeting request.
                    String dateD = SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH);
                    callDatesAdapter.getItem(ArrDatePosition).setDate(dateD);
                    callDatesAdapter.getItem(ArrDatePosition).setDateForAPI(date);
                    callDatesAdapter.notifyItemChanged(ArrDatePosition);
                }
            }
        }
    }

    /**
     * One ButterKnife handler for the five bound click targets, split by view id.
     */
    @OnClick({R.id.btnAddNewClient, R.id.imgCloseVideo, R.id.imgDrawer, R.id.imgWatchVideo, R.id.imgMenu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNewClient:
                if (AppUtils.isNetworkConnected(this)) {
                    // Opens the add-client form in EXE mode; teamPosition 0 is never read on that
                    // path.
                    addClientDialog("EXE", 0);
                } else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                break;
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.imgWatchVideo:
                // Hides the prompt before starting the video screen, so it is gone when the user
                // returns.
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(this, VideoPreviewActivity.class));
                break;
            case R.id.imgMenu:
                // Builds the popup each time it is tapped. Items other than the scheduler and
                // new-meeting actions return false.
                PopupMenu popupMenu = new PopupMenu(this, imgMenu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_scheduler:
                                startActivity(new Intent(MonthlyVisitPlanActivity.this, SchedulerActivity.class));
                                return true;

                            case R.id.action_new_meeting_corp:
                                startActivity(new Intent(MonthlyVisitPlanActivity.this, CorporateNewMeetingActivity.class));
                                return true;
                        }
                        return false;
                    }
                });
                popupMenu.getMenuInflater().inflate(R.menu.menu_mvp, popupMenu.getMenu());
                popupMenu.show();
                break;

        }
    }

    /**
     * Form for one more contact of an existing client. Name, mobile (at least 10 untrimmed
     * characters) and designation are required. Email is checked only when filled in.
     */
    public void showAddContactPersonDialogForClient(int teamTargetPosition, int teamClientPosition, int contactPersonPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_contact_person);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText edtName = dialog.findViewById(R.id.edtName);
        EditText edtMobile = dialog.findViewById(R.id.edtMobile);
        EditText edtDesignation = dialog.findViewById(R.id.edtDesignation);
        EditText edtEmail = dialog.findViewById(R.id.edtEmail);

        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnAdd = dialog.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setError("Enter Name");
                    requestFocus(edtName);
                } else if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    edtMobile.setError("Enter Mobile");
                    requestFocus(edtMobile);
                } else if (edtMobile.getText().toString().length() < 10) {
                    edtMobile.setError("Enter Valid Mobile");
                    requestFocus(edtMobile);
                } else if (TextUtils.isEmpty(edtDesignation.getText().toString().trim())) {
                    edtDesignation.setError("Enter Designation");
                    requestFocus(edtDesignation);
                } else if (!TextUtils.isEmpty(edtEmail.getText().toString().trim())
                        && !AppConstants.isValidEmail(edtEmail.getText().toString().trim())) {
                    edtEmail.setError("Enter Valid Email");
                    requestFocus(edtEmail);
                } else {

                    String clientId;
                    // The team path takes the client id from the team member's row, and the EXE
                    // path from arrClientTarget. The row object itself is passed on so the refresh
                    // updates it in place.
                    if (teamTargetPosition != -1) {
                        clientId = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getCLIENT_ID();
                        Log.e("ClientId ", clientId);
                        addContactPersonForClient(dialog, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), clientId, edtName.getText().toString().trim(), edtMobile.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtEmail.getText().toString().trim(), "c", teamTargetPosition, teamClientPosition, contactPersonPosition, arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition));

                    } else {

                        clientId = arrClientTarget.get(teamClientPosition).getCLIENT_ID();
                        Log.e("ClientId exe ", clientId);
                        addContactPersonForClient(dialog, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), clientId, edtName.getText().toString().trim(), edtMobile.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtEmail.getText().toString().trim(), "c", teamTargetPosition, teamClientPosition, contactPersonPosition, arrClientTarget.get(teamClientPosition));

                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Sends the client id twice together with customerType, as addContactPerson does. On success
     * it closes the form and reloads the row's contacts. On any failure the form stays open so the
     * user can try again.
     */
    private void addContactPersonForClient(Dialog dialog, String unit, String salesOffice, String clientId, String name, String mobile, String designation, String email, String customerType, int teamTargetPosition, int teamClientPosition, int contactPersonPosition, MVPClient.ClIENT_TARGET data) {

        showProgressDialog();

        RestClient.get().addMeetingContactPersonForMVP(unit, salesOffice, designation, "COO", mobile, loginInfo.getUSER_ALIAS(), customerType, clientId, name, email, clientId, customerType).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    Log.e("addContactPerson", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            dialog.dismiss();
                            // The team refresh is given the team index, and the EXE refresh the
                            // client index, to match what each adapter notifies.
                            if (teamTargetPosition != -1) {
                                getClientContactTeam(data, teamTargetPosition);
                            } else {
                                getClientContact(data, teamClientPosition);
                            }

                        }
                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addContactPerson", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Form for a new person of an agency. contactPersonPosition indexes the row's agency list and
     * picks the agency that receives the person. Validation matches the client form.
     */
    public void showAddContactPersonDialogForAgency(int teamTargetPosition, int teamClientPosition, int contactPersonPosition) {

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_contact_person);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText edtName = dialog.findViewById(R.id.edtName);
        EditText edtMobile = dialog.findViewById(R.id.edtMobile);
        EditText edtDesignation = dialog.findViewById(R.id.edtDesignation);
        EditText edtEmail = dialog.findViewById(R.id.edtEmail);

        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnAdd = dialog.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setError("Enter Name");
                    requestFocus(edtName);
                } else if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    edtMobile.setError("Enter Mobile");
                    requestFocus(edtMobile);
                } else if (edtMobile.getText().toString().length() < 10) {
                    edtMobile.setError("Enter Valid Mobile");
                    requestFocus(edtMobile);
                } else if (TextUtils.isEmpty(edtDesignation.getText().toString().trim())) {
                    edtDesignation.setError("Enter Designation");
                    requestFocus(edtDesignation);
                } else if (!TextUtils.isEmpty(edtEmail.getText().toString().trim())
                        && !AppConstants.isValidEmail(edtEmail.getText().toString().trim())) {
                    edtEmail.setError("Enter Valid Email");
                    requestFocus(edtEmail);
                } else {

                    String agencyId;
                    if (teamTargetPosition != -1) {
                        agencyId = arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(contactPersonPosition).getAgencyid();

                        addContactPersonForAgency(dialog, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), agencyId, edtName.getText().toString().trim(), edtMobile.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtEmail.getText().toString().trim(), "a", teamTargetPosition, teamClientPosition, contactPersonPosition, arrTeamTarget.get(teamTargetPosition).getClIENT_TARGET().get(teamClientPosition).getArrAgencyContact().get(contactPersonPosition));
                    } else {
                        agencyId = arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(contactPersonPosition).getAgencyid();
                        addContactPersonForAgency(dialog, loginInfo.getUNIT(), loginInfo.getSALES_OFFICE_NAME(), agencyId, edtName.getText().toString().trim(), edtMobile.getText().toString().trim(), edtDesignation.getText().toString().trim(), edtEmail.getText().toString().trim(), "a", teamTargetPosition, teamClientPosition, contactPersonPosition, arrClientTarget.get(teamClientPosition).getArrAgencyContact().get(contactPersonPosition));
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Registers the person through the corp endpoint with type "a". On success it closes the form
     * and reloads that agency's persons; on failure the form stays open.
     */
    private void addContactPersonForAgency(Dialog dialog, String unit, String salesOffice, String agencyId, String name, String mobile, String designation, String email, String customerType, int teamTargetPosition, int teamClientPosition, int contactPersonPosition, MVPAgencyContact.Data data) {

        showProgressDialog();

        RestClient.get().addMeetingContactPersonCorp(unit, salesOffice, designation, "COO", mobile, loginInfo.getUSER_ALIAS(), customerType, agencyId, name, email).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();

                    Log.e("addContactPerson", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        //Getting success
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            dialog.dismiss();
                            if (teamTargetPosition != -1) {
                                // The team list refreshes the team row.
                                getAgencyContactPersonTeam(data, teamTargetPosition);
                            } else {
                                getAgencyContactPerson(data, teamClientPosition);
                            }

                        }
                        Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addContactPerson", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Calls finish after the default back handling, so the activity is closed whatever the drawer
     * state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a fresh cancelable spinner on every call and stores it in the field. It is not shown
     * while the activity is finishing, so no window is attached to a closing activity.
     */
    @Override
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
     * Only the dialog currently in the field is checked and closed.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Raises the keyboard only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Fetches the clients of a unit into the static arrClient, sorted by trimmed name with
     * String.compareTo. That order is case-sensitive, so "Zeta" sorts before "alpha". A failure
     * status, an error or a network failure leaves the list empty.
     */
    public void getClient(String unit, String from, int teamPosition) {
        showProgressDialog();
        RestClient.get().getMeetingClient(unit).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    arrClient = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MeetingClient meetingClient = new Gson().fromJson(response.body().toString(), MeetingClient.class);
                            if (meetingClient.getData() != null && meetingClient.getData().size() > 0) {
                                //sort
                                Collections.sort(meetingClient.getData(), new Comparator<MeetingClient.Data>() {
                                    @Override
                                    public int compare(MeetingClient.Data client1, MeetingClient.Data client2) {
                                        return client1.getCLIENT_NAME().trim().compareTo(client2.getCLIENT_NAME().trim());
                                    }
                                });
                                arrClient.addAll(meetingClient.getData());
                            }
                        } else
                            Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                arrClient = new ArrayList<>();
                Log.e("getClient ", "Error");
                Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wires the autocomplete field to the clients in arrClient. Picking an item adds it as a new
     * row for the EXE list or for the team member at teamPosition, and the selection dialog
     * closes.
     */
    private void setClientAdapter(String from, int teamPosition) {
        AutoComplClientAdapter autoComplClientAdapter = new AutoComplClientAdapter(this, R.layout.itemview_spinner, arrClient);
        actClient.setAdapter(autoComplClientAdapter);
        // Suggestions start after one typed character.
        actClient.setThreshold(1);
        autoComplClientAdapter.setOnItemClickListener(new AutoComplClientAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, MeetingClient.Data data) {
                SharedObjects.hideKeyboard(actClient, MonthlyVisitPlanActivity.this);
                // A client without an SAP code cannot be added. A client whose SAP code already
                // appears in the target list, in any case, is refused and the field is cleared.
                if (!TextUtils.isEmpty(data.getSAP_CODE())) {
                    if (from.equalsIgnoreCase("EXE")) {
                        if (!checkClient(data, "EXE", teamPosition)) {
                            actClient.setText(data.getCLIENT_NAME().trim());
                            actClient.setSelection(actClient.getText().toString().length());
                            // The dismiss is posted, so it runs after the current selection
                            // handling has finished setting the text.
                            actClient.post(new Runnable() {
                                public void run() {
                                    actClient.dismissDropDown();
                                }
                            });

                            // The new row carries the SAP code, so later contact and agency
                            // lookups by SAP code work, while its client id stays empty.
                            MVPClient.ClIENT_TARGET clientTarget = new MVPClient().new ClIENT_TARGET();
                            clientTarget.setCLIENT_ID("");
                            clientTarget.setpCall("");
                            clientTarget.setaCall("");
                            clientTarget.setCLIENT_NAME(data.getCLIENT_NAME());
                            clientTarget.setBASE("0");
                            clientTarget.setSAP_CODE(data.getSAP_CODE());
                            clientTarget.setMOP("0");
                            clientTarget.setWEIGHTAGE_MOP("0");
                            clientTarget.setWEIGHTAGE_MVP("0");
                            clientTarget.setSUGGESTED_MVP("0");

                            // Inserting at index 0 shifts every stored row index by one, as in
                            // savePlannedCallForExe.
                            arrClientTarget.add(0, clientTarget);
                            mvpClientTargetAdapter.notifyDataSetChanged();
                            rvClient.smoothScrollToPosition(0);

                            if (dialogClientSelection != null && dialogClientSelection.isShowing()) {
                                dialogClientSelection.dismiss();
                            }
                        } else {
                            actClient.setText("");
                            Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.client_already_assigned), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!checkClient(data, "TL", teamPosition)) {
                            actClient.setText(data.getCLIENT_NAME().trim());
                            actClient.setSelection(actClient.getText().toString().length());
                            actClient.post(new Runnable() {
                                public void run() {
                                    actClient.dismissDropDown();
                                }
                            });

                            MVPClient.ClIENT_TARGET clientTarget = new MVPClient().new ClIENT_TARGET();
                            clientTarget.setCLIENT_ID("");
                            clientTarget.setpCall("");
                            clientTarget.setaCall("");
                            clientTarget.setCLIENT_NAME(data.getCLIENT_NAME());
                            clientTarget.setBASE("0");
                            clientTarget.setSAP_CODE(data.getSAP_CODE());
                            clientTarget.setMOP("0");
                            clientTarget.setWEIGHTAGE_MOP("0");
                            clientTarget.setWEIGHTAGE_MVP("0");
                            clientTarget.setSUGGESTED_MVP("0");

                            // Team path: the row goes to the front of the chosen member's client
                            // list.
                            arrTeamTarget.get(teamPosition).getClIENT_TARGET().add(0, clientTarget);
                            mvpTeamTargetAdapter.notifyDataSetChanged();
                            rvClient.smoothScrollToPosition(0);

                            if (dialogClientSelection != null && dialogClientSelection.isShowing()) {
                                dialogClientSelection.dismiss();
                            }
                        } else {
                            actClient.setText("");
                            Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.client_already_assigned), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    actClient.setText("");
                    Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.cannot_select_client), Toast.LENGTH_SHORT).show();
                }
            }
        });
        actClient.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips manual filtering while a dropdown choice is being written into the field,
                // which would otherwise refilter on the chosen name.
                if (actClient.isPerformingCompletion()) {
                    // An item has been selected from dropdown. Ignore.
                    return;
                }
                if (autoComplClientAdapter != null)
                    autoComplClientAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Matches by SAP code, ignoring case. Team mode checks only the chosen member's list. An empty
     * list returns false, so the client counts as new.
     */
    private boolean checkClient(MeetingClient.Data data, String from, int teamPosition) {
        if (from.equalsIgnoreCase("EXE")) {
            if (arrClientTarget.size() > 0) {
                for (int i = 0; i < arrClientTarget.size(); i++) {
                    if (data.getSAP_CODE().equalsIgnoreCase(arrClientTarget.get(i).getSAP_CODE())) {
                        return true;
                    }
                }
            }
        } else {
            if (arrTeamTarget.size() > 0) {
                ArrayList<MVPClient.ClIENT_TARGET> clIENT_TARGETS = arrTeamTarget.get(teamPosition).getClIENT_TARGET();
                for (int i = 0; i < clIENT_TARGETS.size(); i++) {
                    if (data.getSAP_CODE().equalsIgnoreCase(clIENT_TARGETS.get(i).getSAP_CODE())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the client picker. Add and Cancel both just close it, since adding happens when an
     * autocomplete item is picked.
     */
    public void showClientDialog(String from, int teamPosition) {

        dialogClientSelection = new Dialog(this, R.style.CustomDialog);
        dialogClientSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSelection.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSelection.setContentView(R.layout.dialog_mvp_show_client);
        dialogClientSelection.setCancelable(true);

        Window window = dialogClientSelection.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSelection.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgClose = dialogClientSelection.findViewById(R.id.imgClose);
        Button btnCancel = dialogClientSelection.findViewById(R.id.btnCancel);
        Button btnAdd = dialogClientSelection.findViewById(R.id.btnAdd);
        // Must be assigned before setClientAdapter, which reads this field.
        actClient = dialogClientSelection.findViewById(R.id.actClient);
        setClientAdapter(from, teamPosition);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSelection.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSelection.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSelection.dismiss();
            }
        });

        dialogClientSelection.show();
    }

    /**
     * Saves a contact target without a customer id and, on success, sends one meeting per date
     * through addNewMeeting. It opens the progress dialog itself, and the request flagged lastData
     * closes it.
     */
    private void saveContactTarget(String EMPID, String UNIT, String CLIENT_ID, String CONTACT_ID, String TARGET_MONTH, String UPDATED_BY, String CLIENT_MOP, String FYEAR, String CLIENT_LYACH, String PLANNED_CALL, final String COMPANY_TYPE, ArrayList<CallDate> arrCallDate) {
        showProgressDialog();
        RestClient.get()
                .addMVPClientContactTarget(EMPID, UNIT, CONTACT_ID, TARGET_MONTH, UPDATED_BY, CLIENT_MOP, "", FYEAR, CLIENT_LYACH, PLANNED_CALL, COMPANY_TYPE)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {

                            if (response.isSuccessful()) {
                                Log.e("saveContactTarget", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                        JSONObject jsonDataObj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                        if (jsonDataObj.has("contacttarget_id")) {
                                            Log.e("Contact Target Id", jsonDataObj.getString("contacttarget_id"));
                                        }
                                    }
                                    // Each date becomes one request, and only the last index sets
                                    // lastData.
                                    for (int i = 0; i < arrCallDate.size(); i++) {
                                        boolean lastData = false;
                                        if (i == arrCallDate.size() - 1) {
                                            lastData = true;
                                        }
                                        addNewMeeting(EMPID, UNIT, CLIENT_ID, CONTACT_ID, COMPANY_TYPE, arrCallDate.get(i).getDateForAPI(), lastData);
                                    }
                                } else
                                    Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("saveContactTarget", "Error");
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as saveContactTarget; the ids and COMPANY_TYPE come from the caller, and each date
     * again becomes one addNewMeeting request.
     */
    private void saveContactTargetForAgency(String EMPID, String UNIT, String CLIENT_ID, String CONTACT_ID, String TARGET_MONTH, String UPDATED_BY, String CLIENT_MOP, String FYEAR, String CLIENT_LYACH, String PLANNED_CALL, final String COMPANY_TYPE, ArrayList<CallDate> arrCallDate) {
        showProgressDialog();
        RestClient.get()
                .addMVPClientContactTarget(EMPID, UNIT, CONTACT_ID, TARGET_MONTH, UPDATED_BY, CLIENT_MOP, "", FYEAR, CLIENT_LYACH, PLANNED_CALL, COMPANY_TYPE)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {

                            if (response.isSuccessful()) {
                                Log.e("saveContactTarget", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                        JSONObject jsonDataObj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                        if (jsonDataObj.has("contacttarget_id")) {
                                            Log.e("Contact Target Id", jsonDataObj.getString("contacttarget_id"));
                                        }
                                    }
                                    for (int i = 0; i < arrCallDate.size(); i++) {
                                        boolean lastData = false;
                                        if (i == arrCallDate.size() - 1) {
                                            lastData = true;
                                        }
                                        addNewMeeting(EMPID, UNIT, CLIENT_ID, CONTACT_ID, COMPANY_TYPE, arrCallDate.get(i).getDateForAPI(), lastData);
                                    }
                                } else
                                    Toast.makeText(MonthlyVisitPlanActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("saveContactTarget", "Error");
                        Toast.makeText(MonthlyVisitPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
