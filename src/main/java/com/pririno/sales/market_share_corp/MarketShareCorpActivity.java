/*
 * Shows a market share table that the user can drill into. The table is two RecyclerViews side by
 * side: a label column (rvMarketShareCorner) and a figures list (rvMarketShare), which scroll
 * together. fetchData reads the filters (view-type spinner, type spinner, toggle and chosen
 * client) and requests the top rows, which come from the Branch or the State call depending on the
 * view type. Each response becomes MarketShareCorpData rows in arrMarketShare, copied into
 * arrMarketShareHeader. Tapping a label row requests that row's children from the next level in
 * the chosen order, and setTopLevelAdapter inserts them below it in both lists. Static flags
 * decide which header cells of the insertion and C1–C4 column groups show.
 */
package com.pririno.sales.market_share_corp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareCorpData;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the drawer behaviour it inherits, the activity is the checked-change listener for all
 * four column checkboxes, so onCheckedChanged at the end of the class receives every one of them.
 */
public class MarketShareCorpActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    /**
     * Content root that the drawer slide callback in setLayout moves and shrinks. ButterKnife
     * binds it only after setLayout has run, but slide callbacks only happen once the user drags
     * the drawer, so it is set by then.
     */
    @BindView(R.id.llRoot)
    View llRoot;

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    TextView txtUserName, txtUserDesignation, txtAppTitle, txtUserSap, txtToolbarUserName;
    CircularImageView imgUser;
    /**
     * Filled in setLayout from SharedObjects. Every server call here reads USER_ID, USER_LEVEL and
     * UNIT from it without a null check, so setLayout must run before the first fetchData.
     */
    private Login.Data loginInfo;
    Toolbar toolbar;
    /**
     * Created in setLayout; setUserProfile, onStart and onStop all depend on it, which is why
     * setLayout runs first in onCreate.
     */
    private SharedObjects sharedObjects;
    ImageView imgGlobalLanguage;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    /**
     * Position 0 means the table is shown without insertion figures; any other position turns them
     * on, both here and in the Submit button handler.
     */
    @BindView(R.id.spnInsertion)
    Spinner spnInsertion;
    /**
     * Sent as the "type" argument of every market share call: position 0 sends "0", any other
     * position sends the selected entry's text.
     */
    @BindView(R.id.spnType)
    Spinner spnType;
    /**
     * Its four positions choose the order of levels the user drills through; fetchData and every
     * response handler branch on the selected position.
     */
    @BindView(R.id.spnViewTypes)
    Spinner spnViewTypes;
    /**
     * Picks the period sent as viewType: position 0 sends "MTD" and position 1 sends "YTD".
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    /**
     * Shown instead of llContainer when a top-level request fails or returns no rows; the handlers
     * always set the two to opposite visibility.
     */
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rvMarketShareCorner)
    RecyclerView rvMarketShareCorner;
    @BindView(R.id.rvMarketShare)
    RecyclerView rvMarketShare;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Header cell for the insertion part of the DB group; reCreateHeaderView shows it only while
     * withInsertion is true.
     */
    @BindView(R.id.llDBIns)
    LinearLayout llDBIns;

    /**
     * Header cells for column groups C1 to C4, each split into Ins, Vol and MS parts.
     * reCreateHeaderView sets their visibility from withInsertion and showC1 to showC4, and the
     * rows in the adapters are refreshed alongside so the header and the figures line up.
     */
    @BindView(R.id.llC1Ins)
    LinearLayout llC1Ins;
    @BindView(R.id.llC1Vol)
    LinearLayout llC1Vol;
    @BindView(R.id.llC1MS)
    LinearLayout llC1MS;

    @BindView(R.id.llC2Ins)
    LinearLayout llC2Ins;
    @BindView(R.id.llC2Vol)
    LinearLayout llC2Vol;
    @BindView(R.id.llC2MS)
    LinearLayout llC2MS;

    @BindView(R.id.llC3Ins)
    LinearLayout llC3Ins;
    @BindView(R.id.llC3Vol)
    LinearLayout llC3Vol;
    @BindView(R.id.llC3MS)
    LinearLayout llC3MS;

    @BindView(R.id.llC4Ins)
    LinearLayout llC4Ins;
    @BindView(R.id.llC4Vol)
    LinearLayout llC4Vol;
    @BindView(R.id.llC4MS)
    LinearLayout llC4MS;

    /**
     * Opens the client search dialog when tapped and shows the chosen client's name afterwards;
     * imgRemoveClient puts back the placeholder text.
     */
    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;
    @BindView(R.id.imgRemoveClient)
    ImageView imgRemoveClient;

    /**
     * Rebuilt each time the search dialog opens; getClient and setClientAdapter always work on the
     * views of the most recent dialog.
     */
    Dialog dialogClientSearch;
    RecyclerView rvSearch;
    TextView txtSearchError;
    ProgressBar progressBarSearch;

    /**
     * Public static, so the value outlives this activity instance and can be read without a
     * reference to it. The Submit button and the insertion spinner write it; reCreateHeaderView
     * reads it.
     */
    public static boolean withInsertion = false;

    /**
     * Visibility flags for the C1 to C4 column groups, kept in step with cbC1 to cbC4 by
     * onCheckedChanged. The initial values here are overwritten in onCreate on a fresh start.
     */
    public static boolean showC1 = true;
    public static boolean showC2 = true;
    public static boolean showC3 = false;
    public static boolean showC4 = false;

    @BindView(R.id.btnSubmit)
    MaterialButton btnSubmit;

    @BindView(R.id.cbC1)
    MaterialCheckBox cbC1;
    @BindView(R.id.cbC2)
    MaterialCheckBox cbC2;
    @BindView(R.id.cbC3)
    MaterialCheckBox cbC3;
    @BindView(R.id.cbC4)
    MaterialCheckBox cbC4;

    /**
     * Replaced by a new dialog on every showProgressDialog call; dismissProgressDialog acts on
     * whichever dialog is stored last.
     */
    private ProgressDialog progressDialog;

    /**
     * One handler for the four views named in the annotation; ButterKnife wires it during bind in
     * onCreate.
     */
    @OnClick({R.id.txtSearchClient, R.id.imgDrawer, R.id.imgRemoveClient, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                // Toggles the drawer from the start edge: closes it if open, opens it otherwise.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.txtSearchClient:
                // The dialog's search needs the server, so without a connection only the standard
                // internet alert is shown.
                if (SharedObjects.isNetworkConnected(this)) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;

            // Clears the client filter back to "0", the same value sent when no client was ever
            // chosen. No fetch is started here; the next fetchData sends the cleared value.
            case R.id.imgRemoveClient:
                txtSearchClient.setText(getString(R.string.search_client));
                clientParentId = "0";
                break;

            // Unlike the spinner's own listener, Submit reads the insertion choice directly,
            // whether or not the spinner was touched, and then reloads the whole table.
            case R.id.btnSubmit:
                if (spnInsertion.getSelectedItemPosition() == 0) {
                    withInsertion = false;
                } else {
                    withInsertion = true;
                }
                fetchData();
                break;
        }
    }

    ArrayAdapter adapterViewTypes;
    ArrayList<String> arrViewTypes;

    /**
     * Tag (0 or 1) of the RecyclerView that last received a touch; the scroll listener only
     * mirrors scrolls that come from this list.
     */
    int mTouchedRvTag;

    /**
     * Both adapters are set to null by fetchData. A null adapter tells setTopLevelAdapter to build
     * a new one instead of inserting child rows, and tells the State and AdSize handlers that
     * their response is stale.
     */
    MarketShareCorpAdapter marketShareCorpAdapter;
    MarketShareCorpHeaderAdapter marketShareCorpHeaderAdapter;
    /**
     * The two lists hold the same rows in the same order. arrMarketShareHeader is refilled from
     * arrMarketShare before each adapter update, so a position names the same row in the label
     * column and in the figures list.
     */
    ArrayList<MarketShareCorpData> arrMarketShare = new ArrayList<>();
    ArrayList<MarketShareCorpData> arrMarketShareHeader = new ArrayList<>();

    /**
     * Set by a touch on spnInsertion and cleared after the next selection event. Selections that
     * happen without a touch, such as the one the spinner reports when first laid out, are
     * therefore ignored.
     */
    private boolean spinnerTouched = false;

    /**
     * Same touch guard as spinnerTouched, for spnViewTypes.
     */
    private boolean spinnerTouchedBranch = false;

    /**
     * Period sent with every market share request; only the toggle listener changes it after
     * onCreate.
     */
    String viewType = "MTD";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the stored locale to the base context, then wraps it with ViewPump so view
        // inflation in this activity goes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order here matters: setLayout looks up drawer views in the inflated layout and
        // creates sharedObjects and loginInfo, ButterKnife then binds the annotated fields, and
        // setUserProfile uses both imgUser and sharedObjects.
        setContentView(R.layout.activity_market_share_corp);
        setLayout();
        ButterKnife.bind(this);

        setUserProfile();

        // Reloads the table and then hides the results. Retrofit responses are delivered later on
        // the main thread, so hiding here comes before they can show the new data. The layout is
        // disabled just below, so a swipe does not start this.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
                swipeRefreshLayout.setRefreshing(false);
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });

        swipeRefreshLayout.setEnabled(false);

        // Four view-type entries. Position 1 starts the table from the State call, while positions
        // 0, 2 and 3 start from the Branch call; the levels below follow the dispatch table in
        // setTopLevelAdapter.
        arrViewTypes = new ArrayList<>();
        arrViewTypes.add(getString(R.string.mkt_share_b_ca_cl_s));
        arrViewTypes.add(getString(R.string.mkt_share_s_b_ca_cl));
        arrViewTypes.add(getString(R.string.mkt_share_b_s_ca_cl));
        arrViewTypes.add(getString(R.string.mkt_share_b_cl_s));
        adapterViewTypes = new ArrayAdapter(this, R.layout.itemview_spinner, arrViewTypes);
        spnViewTypes.setAdapter(adapterViewTypes);

        // A new screen's insertion spinner starts on its first entry and its column boxes as the
        // layout ticks them, so the flags start to match them. A recreated screen gets its
        // choices back, and the flags keep them.
        if (savedInstanceState == null) {
            withInsertion = false;
            showC1 = cbC1.isChecked();
            showC2 = cbC2.isChecked();
            showC3 = cbC3.isChecked();
            showC4 = cbC4.isChecked();
        }

        // Listeners are attached only after the flags are set from the boxes, so setting the
        // initial state never triggers a refresh.
        cbC1.setOnCheckedChangeListener(this);
        cbC2.setOnCheckedChangeListener(this);
        cbC3.setOnCheckedChangeListener(this);
        cbC4.setOnCheckedChangeListener(this);

        // The tags 0 and 1 identify the two lists: the touch listener records them and the scroll
        // listener finds the other list with findViewWithTag. They must stay distinct integers.
        rvMarketShareCorner.setTag(0);
        rvMarketShare.setTag(1);

        rvMarketShareCorner.setHasFixedSize(true);
        rvMarketShare.setHasFixedSize(true);

        // With nested scrolling off, each list handles its own vertical scrolling, which the
        // shared scroll listener then copies to the other list.
        rvMarketShareCorner.setNestedScrollingEnabled(false);
        rvMarketShare.setNestedScrollingEnabled(false);

        // The same listener instance serves both lists; it uses the list's tag to tell which one
        // is scrolling.
        rvMarketShareCorner.addOnScrollListener(myRecyclerScrollListener);
        rvMarketShare.addOnScrollListener(myRecyclerScrollListener);

        rvMarketShareCorner.addOnItemTouchListener(myRecyclerTouchListener);
        rvMarketShare.addOnItemTouchListener(myRecyclerTouchListener);

        spnInsertion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A user choice of 0 means no insertion and anything else means with insertion.
                // Only the display is refreshed: rows already loaded are redrawn and the header
                // cells are recomputed without a new request.
                if (spinnerTouched) {
                    if (i == 0) {
                        withInsertion = false;
                    } else {
                        withInsertion = true;
                    }
                    // Before the first data arrives there is nothing to redraw; reCreateHeaderView
                    // will run again in fetchData anyway.
                    if (marketShareCorpAdapter != null) {
                        marketShareCorpAdapter.notifyDataSetChanged();
                        if (marketShareCorpHeaderAdapter != null) {
                            marketShareCorpHeaderAdapter.notifyDataSetChanged();
                        }
                        reCreateHeaderView();
                    }
                }
                // The flag is cleared after every selection event, so each touch enables at most
                // one handled selection.
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnInsertion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                // Returning false lets the spinner handle the touch normally and open its list;
                // the listener only marks that the user touched it.
                return false;
            }
        });

        spnViewTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A user's change of view type rebuilds the table from its new top level, since
                // the level order and the top-level call both depend on it.
                if (spinnerTouchedBranch) {
                    fetchData();
                }
                spinnerTouchedBranch = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnViewTypes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouchedBranch = true;
                return false;
            }
        });

        // Set before the change listener is attached, so this initial selection does not start a
        // request; fetchData at the end of onCreate loads the first data.
        toggleSwitch.setCheckedPosition(0);
        viewType = "MTD";

        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // Positions other than 0 and 1 keep the previous viewType, but the table is
                // reloaded for any change.
                if (position == 0) {
                    viewType = "MTD";
                } else if (position == 1) {
                    viewType = "YTD";
                }
                fetchData();
            }
        });

        // First load of the table with the filters as laid out (view type at its first position,
        // toggle at position 0, no client).
        fetchData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stores the time the screen became visible; onStop reads it back as the start of the
        // tracked visit.
        sharedObjects.setPreference("EntryTime",
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the visit with the entry time from onStart and the current time. The last label
        // is "corp" or "state" depending on AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID,
                "Market Share",
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state",
                this);
    }

    /**
     * Sets the header cells from the flags: llDBIns follows withInsertion alone, each group's Ins
     * cell needs both withInsertion and its show flag, and Vol and MS follow the show flag alone.
     * For example, with withInsertion true and showC3 false, llC3Ins, llC3Vol and llC3MS are all
     * hidden, while llC1Ins shows if showC1 is true.
     */
    public void reCreateHeaderView() {
        llDBIns.setVisibility(withInsertion ? View.VISIBLE : View.GONE);

        llC1Ins.setVisibility(withInsertion ? View.VISIBLE : View.GONE);
        llC2Ins.setVisibility(withInsertion ? View.VISIBLE : View.GONE);
        llC3Ins.setVisibility(withInsertion ? View.VISIBLE : View.GONE);
        llC3Ins.setVisibility(withInsertion ? View.VISIBLE : View.GONE);

        // The earlier withInsertion-only settings are overwritten from here on, so each group's
        // final Ins visibility also depends on its own show flag.
        if (withInsertion) {
            llC1Ins.setVisibility(showC1 ? View.VISIBLE : View.GONE);
        } else {
            llC1Ins.setVisibility(View.GONE);
        }
        llC1Vol.setVisibility(showC1 ? View.VISIBLE : View.GONE);
        llC1MS.setVisibility(showC1 ? View.VISIBLE : View.GONE);

        if (withInsertion) {
            llC2Ins.setVisibility(showC2 ? View.VISIBLE : View.GONE);
        } else {
            llC2Ins.setVisibility(View.GONE);
        }
        llC2Vol.setVisibility(showC2 ? View.VISIBLE : View.GONE);
        llC2MS.setVisibility(showC2 ? View.VISIBLE : View.GONE);

        if (withInsertion) {
            llC3Ins.setVisibility(showC3 ? View.VISIBLE : View.GONE);
        } else {
            llC3Ins.setVisibility(View.GONE);
        }
        llC3Vol.setVisibility(showC3 ? View.VISIBLE : View.GONE);
        llC3MS.setVisibility(showC3 ? View.VISIBLE : View.GONE);

        if (withInsertion) {
            llC4Ins.setVisibility(showC4 ? View.VISIBLE : View.GONE);
        } else {
            llC4Ins.setVisibility(View.GONE);
        }
        llC4Vol.setVisibility(showC4 ? View.VISIBLE : View.GONE);
        llC4MS.setVisibility(showC4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Records which list a touch gesture starts on. onInterceptTouchEvent sees every touch event
     * that reaches the RecyclerView.
     */
    private RecyclerView.OnItemTouchListener myRecyclerTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mTouchedRvTag = (int) rv.getTag();
            // Returning false never steals the gesture from the list's own item views or
            // scrolling.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    // Keeps the header list and the data list scrolled together
    private RecyclerView.OnScrollListener myRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.e("dx", dx + " " + dy + " - " + mTouchedRvTag);

            // Only the list the user is touching drives the other. The scrollBy below makes the
            // other list report onScrolled too, but its tag differs from mTouchedRvTag, so that
            // callback does nothing and the two lists do not feed scrolls back to each other.
            if ((int) recyclerView.getTag() == mTouchedRvTag) {
                Log.e("mTouchedRvTag", " - " + mTouchedRvTag);
                // Loops over tags 0 and 1 and scrolls every list except the one that moved. The
                // bound 2 must match the number of tagged lists in llContainer.
                for (int i = 0; i < 2; i++) {
                    if (i != (int) recyclerView.getTag()) {
                        RecyclerView view = null;
                        // findViewWithTag compares the boxed Integer i with the stored tag by
                        // equals, so tag 0 or 1 set in onCreate is found.
                        view = (RecyclerView) llContainer.findViewWithTag(i);
                        if (view != null) {
                            view.scrollBy(dx, dy);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * True while a Branch, Category or Client call is in flight; those three methods do nothing
     * while it is set, so a second tap before a response is dropped. The State and AdSize calls do
     * not use it.
     */
    boolean isRequestCalled = false;
    /**
     * The last Branch, Category or Client call, kept so fetchData can cancel it when the filters
     * change.
     */
    Call<JsonElement> pendingCall;
    /**
     * Client filter sent to every market share call; "0" until a client is picked in the search
     * dialog.
     */
    String clientParentId = "0";

    /**
     * Starts a full reload. Clearing both adapters makes the next top-level response build new
     * adapters, and it marks any child response still on its way as stale for the State and AdSize
     * handlers. The container stays hidden until a response shows it.
     */
    private void fetchData() {
        marketShareCorpAdapter = null;
        marketShareCorpHeaderAdapter = null;
        // A guarded request still pending belongs to the old filters, so it is cancelled.
        if (isRequestCalled && pendingCall != null) {
            pendingCall.cancel();
            isRequestCalled = false;
            dismissProgressDialog();
        }
        llContainer.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        if (SharedObjects.isNetworkConnected(this)) {
            // Position 1 builds its top level from the State call and positions 0, 2 and 3 from
            // the Branch call; both are passed a null row and position 0, meaning no parent.
            if (spnViewTypes.getSelectedItemPosition() == 1) {
                getMarketShareState(null, 0);
            } else if (spnViewTypes.getSelectedItemPosition() == 0
                    || spnViewTypes.getSelectedItemPosition() == 2
                    || spnViewTypes.getSelectedItemPosition() == 3) {
                getMarketShareBranch(null, 0);
            }

            // Runs right away, before any response, so the header cells already reflect the
            // current flags when the data arrives.
            reCreateHeaderView();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * Loads State rows, either as the top level (null row, view type 1) or as children of the
     * tapped row at position. Each filter the row has is sent and the others go as "0"; for a
     * top-level call all four are "0". The response is parsed in the callback and handed to
     * setTopLevelAdapter.
     */
    private void getMarketShareState(MarketShareCorpData marketShareData, int position) {
        showProgressDialog();
        String pub_state_parent = "0";
        String clientVal = "0";
        String categoryVal = "0";
        String branchVal = "0";

        if (marketShareData != null) {
            if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                pub_state_parent = marketShareData.pubStateParent;
            }
            if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                clientVal = marketShareData.clientVal;
            }
            if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                categoryVal = marketShareData.categoryVal;
            }
            if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                branchVal = marketShareData.branchVal;
            }
        }

        // Builds the type argument as described on spnType: "0" for the first entry, otherwise the
        // entry's text.
        String type = spnType.getSelectedItemPosition() != 0 ? spnType.getSelectedItem().toString() : "0";

        RestClient.get().getMarketShareStateCorp(
                loginInfo.getUSER_ID(), "0", pub_state_parent, clientVal,
                categoryVal, loginInfo.getUSER_LEVEL(), viewType, clientParentId, type,
                loginInfo.getUNIT(), branchVal).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Dismissed before the stale check, so the spinner also goes away when the
                    // response is thrown out.
                    dismissProgressDialog();
                    // A child response is dropped when fetchData has run since the tap (adapter
                    // null) or when the row at position is no longer the same object, for example
                    // after a reload replaced the lists. Top-level calls (null row) skip this
                    // check.
                    if (marketShareData != null && (marketShareCorpAdapter == null || position >= arrMarketShare.size() || arrMarketShare.get(position) != marketShareData)) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        Log.e("State", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        int level = 0;
                        int colorId = R.color.level0;
                        boolean showMore = false;

                        // Each view type fixes which level State rows sit at, and that level later
                        // picks the next call in setTopLevelAdapter. For example, with view type 0
                        // the chain goes Branch (0), Category (1), Client (2), State (3), so State
                        // rows get level 3 and the level3 colour.
                        if (spnViewTypes.getSelectedItemPosition() == 1) {
                            colorId = R.color.level0;
                            level = 0;
                            showMore = true;

                            // Only in view type 1 are State rows the top level, so only then is
                            // the table started with fresh lists. In the other view types the rows
                            // are added under an existing parent.
                            arrMarketShare = new ArrayList<>();
                            arrMarketShareHeader = new ArrayList<>();
                        } else if (spnViewTypes.getSelectedItemPosition() == 2) {
                            colorId = R.color.level1;
                            level = 1;
                            showMore = true;
                        } else if (spnViewTypes.getSelectedItemPosition() == 0) {
                            colorId = R.color.level3;
                            level = 3;
                            showMore = true;
                        } else if (spnViewTypes.getSelectedItemPosition() == 3) {
                            colorId = R.color.level2;
                            level = 2;
                            showMore = true;
                        }

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    // Despite their names, pubVal, cVal and catVal hold the parent
                                    // row's clientVal, categoryVal and branchVal. The new row's
                                    // own PUB_STATE is passed in the earlier argument, so children
                                    // carry every filter of their parent plus their own state.
                                    String pubVal = "0";
                                    String cVal = "0";
                                    String catVal = "0";

                                    if (marketShareData != null) {
                                        if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                                            pubVal = marketShareData.clientVal;
                                        }
                                        if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                                            cVal = marketShareData.categoryVal;
                                        }
                                        if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                                            catVal = marketShareData.branchVal;
                                        }
                                    }

                                    MarketShareCorpData data = new MarketShareCorpData(
                                            level,
                                            object.getString("PUB_STATE"),
                                            object.getString("CYTOT"),
                                            object.getString("LYTOT"),
                                            object.getString("CYDB"),
                                            object.getString("CYC1"),
                                            object.getString("CYC2"),
                                            object.getString("CYC3"),
                                            object.getString("CYC4"),
                                            object.getString("LYDB"),
                                            object.getString("LYC1"),
                                            object.getString("LYC2"),
                                            object.getString("LYC3"),
                                            object.getString("LYC4"),
                                            object.getString("IDBCY"),
                                            object.getString("IDBLY"),
                                            object.getString("IC1CY"),
                                            object.getString("IC1LY"),
                                            object.getString("IC2CY"),
                                            object.getString("IC2LY"),
                                            object.getString("IC3CY"),
                                            object.getString("IC3LY"),
                                            object.getString("IC4CY"),
                                            object.getString("IC4LY"),
                                            object.getString("MARKET_GR"),
                                            object.getString("DBMS_LY"),
                                            object.getString("DBMS_CY"),
                                            object.getString("C1MS_LY"),
                                            object.getString("C1MS_CY"),
                                            object.getString("C2MS_LY"),
                                            object.getString("C2MS_CY"),
                                            object.getString("C3MS_LY"),
                                            object.getString("C3MS_CY"),
                                            object.getString("C4MS_LY"),
                                            object.getString("C4MS_CY"),
                                            colorId,
                                            showMore,
                                            object.getString("PUB_STATE"),
                                            pubVal,
                                            cVal,
                                            catVal,
                                            false);

                                    // In view type 1 each row is added to the top-level list.
                                    // Otherwise it goes into the models of the tapped row, and
                                    // setTopLevelAdapter inserts those models under it.
                                    if (spnViewTypes.getSelectedItemPosition() == 1) {
                                        arrMarketShare.add(data);
                                    } else {
                                        arrMarketShare.get(position).models.add(data);
                                    }
                                }

                                // Refilled from the data list so both lists hold the same rows
                                // before the adapters are updated.
                                arrMarketShareHeader.clear();
                                arrMarketShareHeader.addAll(arrMarketShare);
                                setTopLevelAdapter(position);
                            }

                            // Container and error visibility are only changed in view type 1,
                            // where this call builds the top level. A failed or empty child
                            // expansion leaves the table as it is.
                            if (spnViewTypes.getSelectedItemPosition() == 1) {
                                if (arrMarketShare.size() > 0) {
                                    llContainer.setVisibility(View.VISIBLE);
                                    txtError.setVisibility(View.GONE);
                                } else {
                                    llContainer.setVisibility(View.GONE);
                                    txtError.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {

                            if (spnViewTypes.getSelectedItemPosition() == 1) {
                                llContainer.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {

                        if (spnViewTypes.getSelectedItemPosition() == 1) {
                            llContainer.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is only shown as the error view in view type 1; a child request
            // that fails just removes the progress dialog.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();

                if (spnViewTypes.getSelectedItemPosition() == 1) {
                    llContainer.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads Branch rows, either as the top level (null row, view types 0, 2 and 3) or as children
     * of a State row in view type 1. The call is stored in pendingCall and guarded by
     * isRequestCalled, so only one Branch, Category or Client call runs at a time.
     */
    private void getMarketShareBranch(MarketShareCorpData marketShareData, int position) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String pub_state_parent = "0";
            String clientVal = "0";
            String categoryVal = "0";

            if (marketShareData != null) {
                if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                    pub_state_parent = marketShareData.pubStateParent;
                }
                if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                    clientVal = marketShareData.clientVal;
                }
                if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                    categoryVal = marketShareData.categoryVal;
                }
            }

            // Logs the three filter values this call sends; Branch calls send no branch value of
            // their own.
            Log.e("BRANCH", pub_state_parent + " - " + clientVal + " - " + categoryVal);

            String type = spnType.getSelectedItemPosition() != 0 ? spnType.getSelectedItem().toString() : "0";

            pendingCall = RestClient.get().getMarketShareBranchCorp(
                    loginInfo.getUSER_ID(), "0", pub_state_parent, clientVal,
                    categoryVal, loginInfo.getUSER_LEVEL(), viewType, clientParentId, type,
                    loginInfo.getUNIT());
            pendingCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared as soon as any response arrives, so a new Branch, Category or
                        // Client call may start even if parsing below fails.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            int level = 0;
                            int colorId = R.color.level0;

                            // In view type 1 Branch rows sit at level 1 under a State row.
                            // Otherwise they are the top level: level 0 with the lists replaced,
                            // so the old table goes away even if the server reports no data.
                            if (spnViewTypes.getSelectedItemPosition() == 1) {
                                colorId = R.color.level1;
                                level = 1;
                            } else {
                                arrMarketShare = new ArrayList<>();
                                arrMarketShareHeader = new ArrayList<>();
                            }

                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                    AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String pubVal = "0";
                                        String cVal = "0";
                                        String catVal = "0";

                                        // New rows inherit the tapped row's state, client and
                                        // category values, and each row's VERTICAL is passed as
                                        // its own label and as a later argument.
                                        if (marketShareData != null) {
                                            if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                                                pubVal = marketShareData.pubStateParent;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                                                cVal = marketShareData.clientVal;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                                                catVal = marketShareData.categoryVal;
                                            }
                                        }

                                        MarketShareCorpData data = new MarketShareCorpData(
                                                level,
                                                object.getString("VERTICAL"),
                                                object.getString("CYTOT"),
                                                object.getString("LYTOT"),
                                                object.getString("CYDB"),
                                                object.getString("CYC1"),
                                                object.getString("CYC2"),
                                                object.getString("CYC3"),
                                                object.getString("CYC4"),
                                                object.getString("LYDB"),
                                                object.getString("LYC1"),
                                                object.getString("LYC2"),
                                                object.getString("LYC3"),
                                                object.getString("LYC4"),
                                                object.getString("IDBCY"),
                                                object.getString("IDBLY"),
                                                object.getString("IC1CY"),
                                                object.getString("IC1LY"),
                                                object.getString("IC2CY"),
                                                object.getString("IC2LY"),
                                                object.getString("IC3CY"),
                                                object.getString("IC3LY"),
                                                object.getString("IC4CY"),
                                                object.getString("IC4LY"),
                                                object.getString("MARKET_GR"),
                                                object.getString("DBMS_LY"),
                                                object.getString("DBMS_CY"),
                                                object.getString("C1MS_LY"),
                                                object.getString("C1MS_CY"),
                                                object.getString("C2MS_LY"),
                                                object.getString("C2MS_CY"),
                                                object.getString("C3MS_LY"),
                                                object.getString("C3MS_CY"),
                                                object.getString("C4MS_LY"),
                                                object.getString("C4MS_CY"),
                                                colorId,
                                                true,
                                                pubVal,
                                                cVal,
                                                catVal,
                                                object.getString("VERTICAL"),
                                                false);

                                        // Children of the tapped State row go into its models.
                                        // Top-level rows are capped at the first 50 entries of the
                                        // response: with 120 entries, rows 0 to 49 are kept and 70
                                        // are dropped.
                                        if (spnViewTypes.getSelectedItemPosition() == 1) {
                                            arrMarketShare.get(position).models.add(data);
                                        } else {
                                            if (i < 50) {
                                                arrMarketShare.add(data);
                                            }
                                        }
                                    }

                                    arrMarketShareHeader.clear();
                                    arrMarketShareHeader.addAll(arrMarketShare);
                                    Log.e("arrMarketShare", arrMarketShare.size() + " / " + arrMarketShareHeader.size());

                                    // For the top level the adapters were cleared by fetchData, so
                                    // this builds new ones; for a child it inserts the new models
                                    // below position.
                                    setTopLevelAdapter(position);
                                }

                                // Visibility is updated only in the view types where Branch is the
                                // top level; in view type 1 a child expansion leaves the table
                                // shown.
                                if (spnViewTypes.getSelectedItemPosition() == 0
                                        || spnViewTypes.getSelectedItemPosition() == 2
                                        || spnViewTypes.getSelectedItemPosition() == 3) {
                                    if (arrMarketShare.size() > 0) {
                                        llContainer.setVisibility(View.VISIBLE);
                                        txtError.setVisibility(View.GONE);
                                    } else {
                                        llContainer.setVisibility(View.GONE);
                                        txtError.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {

                                if (spnViewTypes.getSelectedItemPosition() == 0
                                        || spnViewTypes.getSelectedItemPosition() == 2
                                        || spnViewTypes.getSelectedItemPosition() == 3) {
                                    llContainer.setVisibility(View.GONE);
                                    txtError.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {

                            if (spnViewTypes.getSelectedItemPosition() == 0
                                    || spnViewTypes.getSelectedItemPosition() == 2
                                    || spnViewTypes.getSelectedItemPosition() == 3) {
                                llContainer.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A call cancelled by fetchData lands here. fetchData has already cleared
                    // isRequestCalled and the dialog, so nothing else is done and no error is
                    // shown for the old filters.
                    if (call.isCanceled()) {
                        return;
                    }
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("Branch", "Error");

                    if (spnViewTypes.getSelectedItemPosition() == 0
                            || spnViewTypes.getSelectedItemPosition() == 2
                            || spnViewTypes.getSelectedItemPosition() == 3) {
                        llContainer.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(MarketShareCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads Category rows under the tapped row; it is only reached from a row tap, so
     * marketShareData and position always refer to an existing row. Like Branch and Client, it is
     * guarded by isRequestCalled and stored in pendingCall.
     */
    private void getMarketShareCategory(MarketShareCorpData marketShareData, int position) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String pub_state_parent = "0";
            String clientVal = "0";
            String categoryVal = "0";
            String branchVal = "0";

            if (marketShareData != null) {
                if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                    pub_state_parent = marketShareData.pubStateParent;
                }
                if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                    clientVal = marketShareData.clientVal;
                }
                if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                    categoryVal = marketShareData.categoryVal;
                }
                if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                    branchVal = marketShareData.branchVal;
                }
            }

            String type = spnType.getSelectedItemPosition() != 0 ? spnType.getSelectedItem().toString() : "0";

            pendingCall = RestClient.get().getMarketShareCategoryCorp(
                    loginInfo.getUSER_ID(), "0", pub_state_parent, clientVal,
                    categoryVal, loginInfo.getUSER_LEVEL(), viewType, clientParentId, type,
                    loginInfo.getUNIT(), branchVal);
            pendingCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("Category", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            int level = 0;
                            int colorId = R.color.level0;
                            boolean showMore = false;

                            // Category rows are level 2 in view types 1 and 2 and level 1 in view
                            // type 0. In view type 3 no Category rows are requested, so the level
                            // 0 default is not used there.
                            if (spnViewTypes.getSelectedItemPosition() == 1 ||
                                    spnViewTypes.getSelectedItemPosition() == 2) {
                                colorId = R.color.level2;
                                level = 2;
                                showMore = true;
                            } else if (spnViewTypes.getSelectedItemPosition() == 0) {
                                colorId = R.color.level1;
                                level = 1;
                                showMore = true;
                            }

                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                    AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // The row inherits the parent's state, client and branch
                                        // values, and its MIS_CATG_LOW value is passed both as the
                                        // label and in the category argument.
                                        String pubVal = "0";
                                        String cVal = "0";
                                        String bVal = "0";

                                        if (marketShareData != null) {
                                            if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                                                pubVal = marketShareData.pubStateParent;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                                                cVal = marketShareData.clientVal;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                                                bVal = marketShareData.branchVal;
                                            }
                                        }

                                        MarketShareCorpData data = new MarketShareCorpData(
                                                level,
                                                object.getString("MIS_CATG_LOW"),
                                                object.getString("CYTOT"),
                                                object.getString("LYTOT"),
                                                object.getString("CYDB"),
                                                object.getString("CYC1"),
                                                object.getString("CYC2"),
                                                object.getString("CYC3"),
                                                object.getString("CYC4"),
                                                object.getString("LYDB"),
                                                object.getString("LYC1"),
                                                object.getString("LYC2"),
                                                object.getString("LYC3"),
                                                object.getString("LYC4"),
                                                object.getString("IDBCY"),
                                                object.getString("IDBLY"),
                                                object.getString("IC1CY"),
                                                object.getString("IC1LY"),
                                                object.getString("IC2CY"),
                                                object.getString("IC2LY"),
                                                object.getString("IC3CY"),
                                                object.getString("IC3LY"),
                                                object.getString("IC4CY"),
                                                object.getString("IC4LY"),
                                                object.getString("MARKET_GR"),
                                                object.getString("DBMS_LY"),
                                                object.getString("DBMS_CY"),
                                                object.getString("C1MS_LY"),
                                                object.getString("C1MS_CY"),
                                                object.getString("C2MS_LY"),
                                                object.getString("C2MS_CY"),
                                                object.getString("C3MS_LY"),
                                                object.getString("C3MS_CY"),
                                                object.getString("C4MS_LY"),
                                                object.getString("C4MS_CY"),
                                                colorId,
                                                showMore,
                                                pubVal,
                                                cVal,
                                                object.getString("MIS_CATG_LOW"),
                                                bVal,
                                                false);

                                        // Always added as children of the tapped row; Category
                                        // never builds the top level, so the error view and
                                        // container are left alone here.
                                        arrMarketShare.get(position).models.add(data);
                                    }

                                    arrMarketShareHeader.clear();
                                    arrMarketShareHeader.addAll(arrMarketShare);
                                    setTopLevelAdapter(position);
                                }
                            } else {
                                // On a non-success status the server's own message is shown as a
                                // toast, and the table is left unchanged.
                                Toast.makeText(MarketShareCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("Category", "Error");
                    Toast.makeText(MarketShareCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads Client rows under the tapped row, with the same one-call-at-a-time guard and
     * pendingCall bookkeeping as Branch and Category.
     */
    private void getMarketShareClient(MarketShareCorpData marketShareData, int position) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            String pub_state_parent = "0";
            String clientVal = "0";
            String categoryVal = "0";
            String branchVal = "0";

            if (marketShareData != null) {
                if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                    pub_state_parent = marketShareData.pubStateParent;
                }
                if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                    clientVal = marketShareData.clientVal;
                }
                if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                    categoryVal = marketShareData.categoryVal;
                }
                if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                    branchVal = marketShareData.branchVal;
                }
            }

            String type = spnType.getSelectedItemPosition() != 0 ? spnType.getSelectedItem().toString() : "0";

            pendingCall = RestClient.get().getMarketShareClientCorp(
                    loginInfo.getUSER_ID(), "0", pub_state_parent, clientVal,
                    categoryVal, loginInfo.getUSER_LEVEL(), viewType, clientParentId, type,
                    loginInfo.getUNIT(), branchVal);
            pendingCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("Client", response.body().toString());

                            int level = 0;
                            int colorId = R.color.level0;
                            boolean showMore = false;

                            // Client rows are level 2 in view type 0, level 3 in view types 1 and
                            // 2, and level 1 in view type 3. The first if and the following chain
                            // do not overlap because each matches different positions.
                            if (spnViewTypes.getSelectedItemPosition() == 0) {
                                colorId = R.color.level2;
                                level = 2;
                                showMore = true;
                            }

                            if (spnViewTypes.getSelectedItemPosition() == 1 ||
                                    spnViewTypes.getSelectedItemPosition() == 2) {
                                colorId = R.color.level3;
                                level = 3;
                                showMore = true;

                            } else if (spnViewTypes.getSelectedItemPosition() == 3) {
                                colorId = R.color.level1;
                                level = 1;
                                showMore = true;
                            }

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                    AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String pubVal = "0";
                                        String cVal = "0";
                                        String bVal = "0";

                                        if (marketShareData != null) {
                                            if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                                                pubVal = marketShareData.pubStateParent;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                                                cVal = marketShareData.categoryVal;
                                            }
                                            if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                                                bVal = marketShareData.branchVal;
                                            }
                                        }

                                        // INITIALS is passed in the argument where the other
                                        // builders pass a client value, while NICKNAME becomes the
                                        // row's label.
                                        String isoClient = object.getString("INITIALS");

                                        MarketShareCorpData data = new MarketShareCorpData(
                                                level,
                                                object.getString("NICKNAME"),
                                                object.getString("CYTOT"),
                                                object.getString("LYTOT"),
                                                object.getString("CYDB"),
                                                object.getString("CYC1"),
                                                object.getString("CYC2"),
                                                object.getString("CYC3"),
                                                object.getString("CYC4"),
                                                object.getString("LYDB"),
                                                object.getString("LYC1"),
                                                object.getString("LYC2"),
                                                object.getString("LYC3"),
                                                object.getString("LYC4"),
                                                object.getString("IDBCY"),
                                                object.getString("IDBLY"),
                                                object.getString("IC1CY"),
                                                object.getString("IC1LY"),
                                                object.getString("IC2CY"),
                                                object.getString("IC2LY"),
                                                object.getString("IC3CY"),
                                                object.getString("IC3LY"),
                                                object.getString("IC4CY"),
                                                object.getString("IC4LY"),
                                                object.getString("MARKET_GR"),
                                                object.getString("DBMS_LY"),
                                                object.getString("DBMS_CY"),
                                                object.getString("C1MS_LY"),
                                                object.getString("C1MS_CY"),
                                                object.getString("C2MS_LY"),
                                                object.getString("C2MS_CY"),
                                                object.getString("C3MS_LY"),
                                                object.getString("C3MS_CY"),
                                                object.getString("C4MS_LY"),
                                                object.getString("C4MS_CY"),
                                                colorId,
                                                showMore,
                                                pubVal,
                                                isoClient,
                                                cVal,
                                                bVal,
                                                false);

                                        // Always added under the tapped row, as Client is never a
                                        // top-level call.
                                        arrMarketShare.get(position).models.add(data);
                                    }

                                    arrMarketShareHeader.clear();
                                    arrMarketShareHeader.addAll(arrMarketShare);
                                    setTopLevelAdapter(position);
                                }
                            } else {
                                Toast.makeText(MarketShareCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("Client", "Error");
                    Toast.makeText(MarketShareCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads the AdSize rows under the tapped row. This is the last level in every view type, so
     * its rows get level 4 and no "more" flag. Like State, it is not guarded by isRequestCalled
     * and is not stored in pendingCall.
     */
    private void getMarketShareAdSize(MarketShareCorpData marketShareData, int position) {
        showProgressDialog();
        String pub_state_parent = "0";
        String clientVal = "0";
        String categoryVal = "0";
        String branchVal = "0";

        if (marketShareData != null) {
            if (!TextUtils.isEmpty(marketShareData.pubStateParent)) {
                pub_state_parent = marketShareData.pubStateParent;
            }
            if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                clientVal = marketShareData.clientVal;
            }
            if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                categoryVal = marketShareData.categoryVal;
            }
            if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                branchVal = marketShareData.branchVal;
            }
        }

        String type = spnType.getSelectedItemPosition() != 0 ? spnType.getSelectedItem().toString() : "0";

        RestClient.get().getMarketShareAdSizeCorp(
                loginInfo.getUSER_ID(), "0", pub_state_parent, clientVal,
                categoryVal, loginInfo.getUSER_LEVEL(), viewType, clientParentId, type,
                loginInfo.getUNIT(), branchVal).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // Same stale check as in the State handler, without the null-row exemption,
                    // since this is only called from a row tap with a real row.
                    if (marketShareCorpAdapter == null || position >= arrMarketShare.size() || arrMarketShare.get(position) != marketShareData) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        Log.e("AdSize", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        int level = 4;
                        int colorId = R.color.level4;
                        boolean showMore = false;

                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    // As in the State handler, pubVal, cVal and catVal hold the
                                    // parent's client, category and branch values.
                                    String pubVal = "0";
                                    String cVal = "0";
                                    String catVal = "0";

                                    if (marketShareData != null) {
                                        if (!TextUtils.isEmpty(marketShareData.clientVal)) {
                                            pubVal = marketShareData.clientVal;
                                        }
                                        if (!TextUtils.isEmpty(marketShareData.categoryVal)) {
                                            cVal = marketShareData.categoryVal;
                                        }
                                        if (!TextUtils.isEmpty(marketShareData.branchVal)) {
                                            catVal = marketShareData.branchVal;
                                        }
                                    }

                                    MarketShareCorpData data = new MarketShareCorpData(
                                            level,
                                            object.getString("AD_SIZE"),
                                            object.getString("CYTOT"),
                                            object.getString("LYTOT"),
                                            object.getString("CYDB"),
                                            object.getString("CYC1"),
                                            object.getString("CYC2"),
                                            object.getString("CYC3"),
                                            object.getString("CYC4"),
                                            object.getString("LYDB"),
                                            object.getString("LYC1"),
                                            object.getString("LYC2"),
                                            object.getString("LYC3"),
                                            object.getString("LYC4"),
                                            object.getString("IDBCY"),
                                            object.getString("IDBLY"),
                                            object.getString("IC1CY"),
                                            object.getString("IC1LY"),
                                            object.getString("IC2CY"),
                                            object.getString("IC2LY"),
                                            object.getString("IC3CY"),
                                            object.getString("IC3LY"),
                                            object.getString("IC4CY"),
                                            object.getString("IC4LY"),
                                            object.getString("MARKET_GR"),
                                            object.getString("DBMS_LY"),
                                            object.getString("DBMS_CY"),
                                            object.getString("C1MS_LY"),
                                            object.getString("C1MS_CY"),
                                            object.getString("C2MS_LY"),
                                            object.getString("C2MS_CY"),
                                            object.getString("C3MS_LY"),
                                            object.getString("C3MS_CY"),
                                            object.getString("C4MS_LY"),
                                            object.getString("C4MS_CY"),
                                            colorId,
                                            showMore,
                                            object.getString("AD_SIZE"),
                                            pubVal,
                                            cVal,
                                            catVal,
                                            false);

                                    arrMarketShare.get(position).models.add(data);
                                }

                                arrMarketShareHeader.clear();
                                arrMarketShareHeader.addAll(arrMarketShare);
                                setTopLevelAdapter(position);
                            }
                        } else {
                            Toast.makeText(MarketShareCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();

                // The error view is only changed in view type 1; a failed AdSize expansion leaves
                // the table as it is.
                if (spnViewTypes.getSelectedItemPosition() == 1) {
                    llContainer.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Either builds new adapters (after fetchData cleared them) or inserts the tapped row's models
     * below position in both lists. The current adapters and lists are captured first, so the
     * thread works on the state at the time of the call even if a reload replaces the fields
     * meanwhile. Every change to the lists and RecyclerViews is posted to the UI thread.
     */
    private void setTopLevelAdapter(final int position) {
        final MarketShareCorpHeaderAdapter headerAdapter = marketShareCorpHeaderAdapter;
        final MarketShareCorpAdapter dataAdapter = marketShareCorpAdapter;
        final ArrayList<MarketShareCorpData> headerList = arrMarketShareHeader;
        final ArrayList<MarketShareCorpData> dataList = arrMarketShare;

        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null header adapter means a fresh table. The new adapter is built over
                // arrMarketShareHeader as read when the thread runs, which the caller has just
                // refilled.
                if (headerAdapter == null) {
                    marketShareCorpHeaderAdapter = new MarketShareCorpHeaderAdapter(MarketShareCorpActivity.this, arrMarketShareHeader);
                    marketShareCorpHeaderAdapter.setOnItemClickListener(new MarketShareCorpHeaderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, MarketShareCorpData marketShareCorpData) {
                            Log.e("Level", marketShareCorpData.level + "");
                            // Tap dispatch: for each view type, a row's level picks the call that
                            // loads the next level below it, and the call's response gives its
                            // rows the next level number. Example for view type 2: Branch rows at
                            // level 0 call State, State rows at level 1 call Category, Category
                            // rows at level 2 call Client, Client rows at level 3 call AdSize. A
                            // level with no entry, such as 4 or level 3 in view type 3, does
                            // nothing on tap.
                            if (spnViewTypes.getSelectedItemPosition() == 0) {
                                if (marketShareCorpData.level == 0) {
                                    getMarketShareCategory(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 1) {
                                    getMarketShareClient(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 2) {
                                    getMarketShareState(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 3) {
                                    getMarketShareAdSize(marketShareCorpData, position);
                                }
                            } else if (spnViewTypes.getSelectedItemPosition() == 1) {
                                if (marketShareCorpData.level == 0) {
                                    getMarketShareBranch(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 1) {
                                    getMarketShareCategory(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 2) {
                                    getMarketShareClient(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 3) {
                                    getMarketShareAdSize(marketShareCorpData, position);
                                }
                            } else if (spnViewTypes.getSelectedItemPosition() == 2) {
                                if (marketShareCorpData.level == 0) {
                                    getMarketShareState(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 1) {
                                    getMarketShareCategory(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 2) {
                                    getMarketShareClient(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 3) {
                                    getMarketShareAdSize(marketShareCorpData, position);
                                }
                            } else if (spnViewTypes.getSelectedItemPosition() == 3) {
                                if (marketShareCorpData.level == 0) {
                                    getMarketShareClient(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 1) {
                                    getMarketShareState(marketShareCorpData, position);
                                } else if (marketShareCorpData.level == 2) {
                                    getMarketShareAdSize(marketShareCorpData, position);
                                }
                            }
                        }

                        @Override
                        public void onLongClickListener(int position, MarketShareCorpData marketShareCorpData) {
                            Log.e("onLong Level", marketShareCorpData.level + " " + position);

                            // A long press shows the row's PUB_STATE text in an alert when it has
                            // one; rows without it ignore the long press.
                            if (!TextUtils.isEmpty(marketShareCorpData.PUB_STATE)) {
                                AppConstants.showAlertDialog(marketShareCorpData.PUB_STATE, MarketShareCorpActivity.this);
                            }
                        }

                        @Override
                        public void onHeaderCloseClickListener(int position, MarketShareCorpData marketShareCorpData) {
                            Log.e("Header", "onClose");
                            // Closing or opening a row in the label column is passed on to the
                            // figures adapter at the same position, so both lists collapse or
                            // expand together.
                            if (marketShareCorpAdapter != null) {
                                marketShareCorpAdapter.onClosed(position, marketShareCorpData);
                            }
                        }

                        @Override
                        public void onHeaderOpenClickListener(int position, MarketShareCorpData marketShareCorpData) {
                            if (marketShareCorpAdapter != null) {
                                marketShareCorpAdapter.onOpen(position, marketShareCorpData);
                            }
                        }
                    });

                    // setAdapter touches the view, so it is posted to the UI thread rather than
                    // run on this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvMarketShareCorner.setAdapter(marketShareCorpHeaderAdapter);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Inserts the tapped row's children right after it and notifies the
                            // adapter. Example: position 2, three models, ten rows before: the
                            // list grows to 13, rows 3 to 5 are inserted, then rows from 5 (8
                            // rows) and from 2 (11 rows) are marked changed. The row is marked
                            // OPENED afterwards.
                            MarketShareCorpData data = headerList.get(position);

                            headerList.addAll(position + 1, data.models);
                            headerAdapter.notifyItemRangeInserted(position + 1, data.models.size());
                            headerAdapter.notifyItemRangeChanged(position + data.models.size(), headerList.size() - (position + data.models.size()));
                            headerAdapter.notifyItemRangeChanged(position, headerList.size() - position);
                            data.state = States.OPENED;
                        }
                    });
                }

                // The figures list follows the same rule as the label column: a new adapter after
                // a reload, otherwise the same insertion at position, so both lists keep equal
                // lengths.
                if (dataAdapter == null) {
                    marketShareCorpAdapter = new MarketShareCorpAdapter(MarketShareCorpActivity.this, arrMarketShare);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvMarketShare.setAdapter(marketShareCorpAdapter);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MarketShareCorpData data = dataList.get(position);

                            dataList.addAll(position + 1, data.models);
                            dataAdapter.notifyItemRangeInserted(position + 1, data.models.size());
                            dataAdapter.notifyItemRangeChanged(position + data.models.size(), dataList.size() - (position + data.models.size()));
                            dataAdapter.notifyItemRangeChanged(position, dataList.size() - position);
                            data.state = States.OPENED;
                        }
                    });
                }
            }
        });
        mThread.start();
    }

    //--------------------------------------------------------------------- Menu

    public void setUserProfile() {
        // Shows the stored profile picture, saved as a Base64 string, in the drawer header; with
        // nothing stored the image view keeps its layout default.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Sets up the toolbar, the drawer and the drawer header texts, and creates sharedObjects and
     * loginInfo, which the rest of the activity relies on.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content fully visible while it is moved and scaled by the
        // slide callback below.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Moves the content by the drawer's open width and shrinks it by a sixth of the
                // slide offset. Example: a 600 px drawer half open (offset 0.5) moves the content
                // 300 px and scales it to 1 - 0.5/6 ≈ 0.917; fully open it is scaled to about
                // 0.833.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry in the drawer menu; onResume does the same again each time the
        // screen returns.
        navigationView.getMenu().findItem(R.id.nav_market_share).setChecked(true);
        View header = navigationView.getHeaderView(0);
        txtUserName = header.findViewById(R.id.txtUserName);
        txtUserDesignation = header.findViewById(R.id.txtUserDesignation);
        txtUserSap = header.findViewById(R.id.txtUserSap);
        imgUser = header.findViewById(R.id.imgUser);
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        // The user name is shown with the unit in brackets when both are set, and alone when only
        // the name is set.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");

        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
                txtUserName.setText(loginInfo.getUSER_NAME());
            }
        }

        // The designation line combines level and employee ID when both exist, and otherwise shows
        // the level alone if set.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
            }
        }

        // The SAP line is hidden entirely when there is no SAP ID, rather than shown empty.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);

        // The title reads "<level> VIEW [<unit>]" when both values are set, and otherwise uses the
        // market share string.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.market_share));
        }

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);

        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }

        txtToolbarUserName.setText(getString(R.string.market_share));

        imgGlobalLanguage = header.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });
    }

    //--------------------------------------------------------------- Search Client

    private void showClientSearchDialog() {
        // Builds the search dialog from scratch each time, as a centered, full-width, untitled
        // window with a transparent background, and stores its views in the fields used by
        // getClient and setClientAdapter.
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Clears the blur-behind flag and sets a strong dim of 0.8 behind the dialog.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);
        dialogClientSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rvSearch = dialogClientSearch.findViewById(R.id.rvSearch);
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);

        txtSearchError = dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));

        // arrClients still holds the previous search's results, so a reopened dialog starts by
        // listing them.
        setClientAdapter();

        // Searches once typing has paused and at least three characters are entered
        edtSearch.addTextChangedListener(new TextWatcher() {
            // DELAY is in milliseconds: a search runs one second after the last qualifying edit.
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            {
                // This instance initializer runs when the watcher is created, so the timer is
                // stopped whenever the dialog is dismissed and a pending search cannot fire
                // afterwards.
                dialogClientSearch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        timer.cancel();
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit cancels the pending search first, so shortening the text below three
                // characters also cancels it.
                timer.cancel();
                if (s.toString().length() >= 3) {
                    // A cancelled java.util.Timer cannot schedule new tasks, so each qualifying
                    // edit needs a new Timer.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the view change and the
                            // request are moved to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The old result list is hidden while the new query is in
                                    // flight; setClientAdapter shows the list again when results
                                    // arrive.
                                    rvSearch.setVisibility(View.GONE);
                                    getClient(s.toString());
                                }
                            });
                        }
                    }, DELAY);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClientSearch.dismiss();
            }
        });

        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

    /**
     * Sends the typed text with the user's unit, level and ID. Every outcome, success, error
     * status or network failure, ends with a fresh arrClients and a call to setClientAdapter, so
     * old results are never mixed with new ones.
     */
    private void getClient(String query) {
        progressBarSearch.setVisibility(View.VISIBLE);
        RestClient.get().getClientMktShareCorp(query, loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(
                                AppConstants.ResponseStatus.status_success)) {
                            // The status was checked with org.json above, and Gson then parses the
                            // same body into ClientSearch for its data list.
                            ClientSearch clientSearch = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            if (clientSearch.getData() != null && clientSearch.getData().size() > 0) {
                                arrClients.addAll(clientSearch.getData());
                            }
                        }
                    }
                    // setClientAdapter hides the error text, so the visibility set on the next
                    // line must come after it to show the "no results" state.
                    setClientAdapter();
                    txtSearchError.setVisibility(arrClients.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                // A failed search clears the list and shows the error text, just as an empty
                // result does.
                arrClients = new ArrayList<>();
                setClientAdapter();
                txtSearchError.setVisibility(View.VISIBLE);
                Log.e("getClient", "Error");
            }
        });
    }

    ClientMktShareAdapter clientAdapter;
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();

    /**
     * A new adapter is made only when there are results. With no results, the list is cleared.
     */
    public void setClientAdapter() {

        if (arrClients.size() > 0) {

            clientAdapter = new ClientMktShareAdapter(arrClients, this);
            rvSearch.setAdapter(clientAdapter);
            // The RecyclerView stays the same across searches in one dialog, so the count check
            // keeps repeated result sets from stacking dividers.
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(
                        this, 0));

            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data clientListData) {
                    // Picking a client closes the dialog, shows the name, stores its parent id as
                    // clientParentId and reloads the whole table filtered by it.
                    dialogClientSearch.dismiss();
                    txtSearchClient.setText(clientListData.getClientname());
                    clientParentId = clientListData.getParentid();

                    fetchData();
                }

                @Override
                public void onViewHideListener(boolean status) {
                    // The adapter reports whether it has visible items: true shows the list, false
                    // shows the error text instead.
                    if (status) {
                        txtSearchError.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                    } else {
                        txtSearchError.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                    }
                }
            });

            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            rvSearch.setAdapter(null);
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }
    }

    //--------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as the current drawer position and hides the drawer items that do not
        // apply to the corporate or non-corporate user. Any exception here is only printed, so
        // resuming never fails because of the menu.
        AppConstants.POSITION = AppConstants.MenuPosition.MARKET_SHARE;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_market_share).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so this activity is always closed and
        // not kept in the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void showProgressDialog() {
        // Builds a new cancelable spinner dialog on each call. It is not shown when the activity
        // is finishing, since a window cannot be attached to a closing activity.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Only dismisses a dialog that is showing, so repeated calls from several response paths
        // do no harm.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Copies the tapped box's state into its static flag. If data is loaded, both adapters are
        // redrawn and the header cells recomputed; otherwise the flag waits for the next
        // fetchData, whose call to reCreateHeaderView applies it.
        switch (compoundButton.getId()) {
            case R.id.cbC1:
                showC1 = cbC1.isChecked();
                if (marketShareCorpAdapter != null) {
                    marketShareCorpAdapter.notifyDataSetChanged();
                    // The header adapter is only refreshed when the data adapter exists;
                    // setTopLevelAdapter builds the two together.
                    if (marketShareCorpHeaderAdapter != null) {
                        marketShareCorpHeaderAdapter.notifyDataSetChanged();
                    }
                    reCreateHeaderView();
                }
                break;

            case R.id.cbC2:
                showC2 = cbC2.isChecked();
                if (marketShareCorpAdapter != null) {
                    marketShareCorpAdapter.notifyDataSetChanged();
                    if (marketShareCorpHeaderAdapter != null) {
                        marketShareCorpHeaderAdapter.notifyDataSetChanged();
                    }
                    reCreateHeaderView();
                }
                break;

            case R.id.cbC3:
                showC3 = cbC3.isChecked();
                if (marketShareCorpAdapter != null) {
                    marketShareCorpAdapter.notifyDataSetChanged();
                    if (marketShareCorpHeaderAdapter != null) {
                        marketShareCorpHeaderAdapter.notifyDataSetChanged();
                    }
                    reCreateHeaderView();
                }
                break;

            case R.id.cbC4:
                showC4 = cbC4.isChecked();
                if (marketShareCorpAdapter != null) {
                    marketShareCorpAdapter.notifyDataSetChanged();
                    if (marketShareCorpHeaderAdapter != null) {
                        marketShareCorpHeaderAdapter.notifyDataSetChanged();
                    }
                    reCreateHeaderView();
                }
                break;
        }
    }
}
