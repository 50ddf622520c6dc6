/*
 * Shows a market share report whose layout depends on whether the user is corporate and whether
 * the user's level counts as top level. onCreate builds the period toggle, the share type spinner
 * and the value/percentage switches. When online, it also requests editions, city/satellite and
 * help line options, then calls fetchData. fetchData clears the old adapters and hides the report.
 * It then asks for either the top level data or the bottom level segment data, chosen by user
 * level. Two RecyclerViews tagged 0 and 1 form a corner column and a main grid, and shared
 * listeners keep them scrolled in step.
 */
package com.pririno.sales.market_share;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.MarketShareCitySatellite;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.bean.MarketShareHelpLine;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.market_share_corp.ClientMktShareAdapter;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import butterknife.OnClick;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pririno.sales.bean.States;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the item selected listener for its spinners, so onItemSelected tells them apart by
 * view id.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {
    DrawerLayout drawer;
    private NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    // Global Search
    ImageView imgGlobalLanguage, imgGlobalSearch;
    TextView txtAppTitle;

    /**
     * Its checked position picks the period sent with every request: 0 sends "MTD", 1 sends "YTD"
     * and 2 sends "custom".
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.switchPercValue)
    Switch switchPercValue;
    /**
     * Injected by ButterKnife, so it is null until views are bound. Each loader reads isChecked
     * twice: once to choose the request arguments, and again in the callback to choose the child
     * row's shape. The callback does not keep the value used when the request was built.
     *
     * Only read when the market-share type is GRC or national, where it decides which of state,
     * unit and client comes first in the drill-down.
     *
     * Bound by ButterKnife. getBottomGRCState reads its checked state once when choosing the
     * request and again for each returned row when choosing how to build it.
     *
     * Decides the GRC drill order, the request parameters and the level and colour given to
     * fetched rows. Checked runs level 0 to state, 1 to unit, 2 to client. Unchecked runs level 0
     * to client, 1 to state, 2 to unit.
     */
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llCityHelpFilter)
    LinearLayout llCityHelpFilter;
    @BindView(R.id.rlMarkerShareType)
    RelativeLayout rlMarkerShareType;

    @BindView(R.id.rvMarketShareCorner)
    RecyclerView rvMarketShareCorner;
    /**
     * Main list, bound to marketShare_bl_adapter over arrMarketValueBottom. Its rows must line up
     * one-to-one with rvMarketShareCorner.
     */
    @BindView(R.id.rvMarketShare)
    RecyclerView rvMarketShare;
    RecyclerView rvEdition;

    @BindView(R.id.spnHelpLine)
    Spinner spnHelpLine;
    @BindView(R.id.spnCitySatellite)
    Spinner spnCitySatellite;
    /**
     * The selected position is used directly as an index into arrCategory by
     * getSelectedCategoryId.
     */
    @BindView(R.id.spnCategory)
    Spinner spnCategory;
    @BindView(R.id.progressBarCategory)
    ProgressBar progressBarCategory;

    /**
     * The selected item's text is turned into the market share type by getMarketShareType, so the
     * item texts must match its labels.
     */
    @BindView(R.id.spnShareType)
    Spinner spnShareType;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.tvMarketShareUpto)
    TextView tvMarketShareUpto;
    /**
     * The table and txtError are shown in turn by the state load: the table when at least one
     * state row was parsed, otherwise the error text.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgRemoveClient)
    ImageView imgRemoveClient;

    CircularImageView imgUser;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtToolbarUserName;

    // Company header name
    /**
     * Each competitor column container is hidden whenever the server reports that competitor's
     * name as "NA".
     */
    @BindView(R.id.llComp1)
    LinearLayout llComp1;
    /**
     * The second and third competitor columns follow the same rule as the first: for COO users
     * they are hidden when the name is "NA".
     */
    @BindView(R.id.llComp2)
    LinearLayout llComp2;
    @BindView(R.id.llComp3)
    LinearLayout llComp3;

    /**
     * The label is set to the competitor name followed by " Gr%". This is only done for COO users,
     * from the first state row.
     */
    @BindView(R.id.txtComp1)
    TextView txtComp1;
    @BindView(R.id.txtComp2)
    TextView txtComp2;
    @BindView(R.id.txtComp3)
    TextView txtComp3;

    // Client Search Dialog
    Dialog dialogClientSearch;
    /**
     * rvSearch, progressBarSearch, txtSearchError and dialogClientSearch belong to the client
     * search dialog and must be set before getClient or setClientAdapter run, since both use them
     * without null checks.
     */
    RecyclerView rvSearch;
    ProgressBar progressBarSearch;
    TextView txtSearchError;

    private ProgressDialog progressDialog;
    /**
     * Supplies USER_ID for every request and USER_LEVEL for the header rule. It must be set before
     * any request method runs, because it is dereferenced without a null check.
     *
     * Must be set before any fetch runs, because every fetch reads getUSER_ID() from it for the
     * first request argument.
     *
     * Read for the user ID and user level on every request, so it must be assigned before any
     * loader runs.
     *
     * Supplies USER_ID, UNIT and USER_LEVEL. It is dereferenced without a null check, so it must
     * be set before any drill-down runs.
     *
     * Supplies the user id and level sent with every request. It is dereferenced without a null
     * check, so it must be set before any row can be tapped.
     */
    private Login.Data loginInfo;
    // Main Activity Lists
    /**
     * Holds the top-level state rows. The three drill-down methods add child rows to the models
     * list of the entry at the position they are given, so that position must index this list.
     *
     * Top-level rows. Each row's models list receives the children fetched by the loaders below,
     * found by the index passed as currPosition. That index must still be valid in this list when
     * the response arrives, or get throws and the callback ends in its catch block.
     *
     * Flat list of the rows currently shown in the value table; expanded children sit right after
     * their parent row.
     *
     * Row lists for top level users; the matching Header list holds their header rows. The
     * percentage switch flips a flag on every row here.
     */
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    /**
     * Rebuilt from arrMarketValueTop after every successful load, so it holds the same row objects
     * and not copies of their children.
     *
     * Refilled with addAll after every successful fetch, so it holds the same row objects as
     * arrMarketValueTop rather than separate copies.
     *
     * Mirror of arrMarketValueTop, rebuilt with clear and addAll after each successful load. It
     * holds the same row objects, so children appended to a top row are reachable through both
     * lists.
     *
     * Parallel list for the label column; it must hold the matching row at every index so the two
     * tables stay aligned.
     */
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();

    /**
     * getBottomLevelSegment replaces both bottom lists with new instances on every successful
     * response, so earlier rows never survive a reload.
     *
     * Rows of the bottom table. Every drill-down indexes this list with pos and appends to that
     * element's models list, so pos must be a valid index when the reply arrives.
     *
     * Flattened rows of the main list. An expanded row's children sit right after it here and are
     * also kept in that row's own models list.
     *
     * Row lists for users who are not top level, handled the same way as the top level lists but
     * shown by the bottom level adapters.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottom = new ArrayList<>();
    /**
     * Rebuilt with clear() plus addAll(arrMarketValueBottom) after each non-empty successful
     * reply. addAll copies references, so the elements and their models lists are the same objects
     * as in arrMarketValueBottom.
     *
     * Row list for the corner adapter. Each response rebuilds it as a copy of
     * arrMarketValueBottom, so both lists are identical before children are inserted.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottomHeader = new ArrayList<>();

    /**
     * Both adapters are created lazily by the first setTopLevelAdapter call; once they are
     * non-null, later calls expand a row instead of rebuilding.
     */
    MarketShare_TL_Adapter marketShare_tl_adapter;
    MarketShare_TL_HeaderAdapter marketShare_tl_headeradapter;

    MarketShare_BL_Adapter marketShare_bl_adapter;
    /**
     * Both adapters are created lazily by the first setBottomLevelAdapter call. Their null check
     * is what decides between binding a whole list and splicing in children.
     */
    MarketShare_BL_HeaderAdapter marketShare_bl_headerAdapter;

    List<String> arrMarketShare;
    ArrayAdapter adapterMarketShare;

    /**
     * Used as the financial-year parameters whenever the toggle is not at position 2.
     */
    String financialYear, prevFinancialYear;
    // Common Variable For Whole Activity
    /**
     * Passed into every row as it is built. Rows that already exist keep the value they were built
     * with.
     *
     * Passed unchanged into every child row built by the three loaders; nothing in them changes
     * it.
     *
     * Copied into every row model built from server data.
     *
     * Copied into every child row built from a response.
     */
    boolean showPercentage = true;

    /**
     * Reset to an empty list each time the client search dialog opens, before setClientAdapter is
     * called.
     */
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;
    ClientMktShareAdapter clientAdapter;
    EditionsAdapter editionsAdapter;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtEdition)
    TextView txtEdition;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.llDates)
    LinearLayout llDates;
    @BindView(R.id.llRoot)
    View llRoot;

    /**
     * Sent in two argument positions of every request, the third and the last. The default is "0".
     *
     * Sent unchanged as a filter in every request, with "0" as the default. The same holds for
     * selectedCitySatellite below.
     *
     * All three filters default to "0"; clientId is sent twice in most requests, once near the
     * start and once as the last argument.
     *
     * Starts as "0" and is sent as is with every loader request, just after selectedCitySatellite.
     *
     * Sent in the same position by all three loaders, ahead of the help line value and the
     * editions argument.
     *
     * Sent as-is with the bottom-level requests; "0" is the starting value.
     *
     * These two filters are sent as plain strings in every request below. They start as "0" until
     * something assigns them.
     *
     * Sent as filters in the GRC requests; "0" is the value they start with.
     *
     * Filter values sent with requests. They start at "0" and are updated from the city/satellite
     * and help line spinners.
     */
    String clientId = "0", selectedHelpLine = "0", selectedCitySatellite = "0";
    private SharedObjects sharedObjects;
    /**
     * Each flag is set by a touch on its spinner and cleared by the next selection event. A
     * selection event only counts as the user's choice when the flag is set, so selections made by
     * code do not change the GRC switch.
     */
    private Boolean spinnerTouched = false, spinnerTouchedCitySatellite = false, spinnerTouchedHelpLine = false;
    /**
     * Null until getEditions or addEditionsMessage assigns it; after a fallback it holds one
     * placeholder entry with id "0".
     *
     * Backing list of the editions dialog; each entry carries a checked flag that the Clear button
     * resets.
     */
    ArrayList<MarketShareEditions.Data> arrEditions = new ArrayList<>();
    ArrayList<MarketShareCitySatellite.Data> arrCitySatellite = new ArrayList<>();
    ArrayList<MarketShareHelpLine.Data> arrHelpLine = new ArrayList<>();
    /**
     * Spinner backing list; index 0 always holds the placeholder from addCategoryMessage, with the
     * sorted categories after it.
     */
    ArrayList<BuyingPatternCategory.Data> arrCategory = new ArrayList<>();
    /**
     * Tag of the list last touched or scrolled: 0 for the corner list, 1 for the main list.
     */
    int mTouchedRvTag;
    /**
     * Replaced with a new adapter each time a lookup finishes rather than updated in place.
     */
    private ArrayAdapter adapterCitySatellite;
    private ArrayAdapter adapterHelpLine;
    // API Calling boolean flag
    // Guards against starting a second request while one is still running
    /**
     * Set when a drill-down request starts. Cleared at the start of onResponse and in onFailure.
     * The state load neither checks nor sets it.
     *
     * Single field read and written by all three loaders and their callbacks, which is what makes
     * them mutually exclusive.
     *
     * Blocks a second category request while one is in flight; both callbacks clear it, so taps
     * made during a pending request are dropped.
     *
     * isRequestCalled is set before a request is enqueued and cleared in onResponse or onFailure.
     * While it is true, further drill-down calls return at once without queueing. showPercentage
     * is passed unchanged into every row built here.
     */
    boolean isRequestCalled = false;
    /**
     * Sent with the subcategory, client and GRC state requests but not with the publication
     * request. It stays null until assigned.
     *
     * Sent unchanged as a request parameter by both GRC fetches.
     *
     * Set to "0" when the chosen client is removed, matching the "0" used by the placeholder
     * entries.
     *
     * Parent id of the client last picked from the search list; it stays null until a pick is
     * made.
     */
    String clientParentId = "0";

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the saved locale first and then the ViewPump wrapper, so both take effect before
        // any view of this screen is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_share);
        setLayout();
        // Binding has to come after setContentView, because ButterKnife looks up the annotated
        // views in the inflated layout.
        ButterKnife.bind(this);
        setUserProfile();

        // Builds a "year-next" label from the stored financial year and another one for the year
        // before. Integer.parseInt throws if the stored value is not numeric.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-"
                + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // Corporate users get the State/Client switch, while the city/help line filters and the
        // share type row are hidden; other users get the opposite.
        switchGRCValue.setVisibility(AppConstants.isCorporate ? View.VISIBLE : View.GONE);
        llCityHelpFilter.setVisibility(AppConstants.isCorporate ? View.GONE : View.VISIBLE);
        rlMarkerShareType.setVisibility(AppConstants.isCorporate ? View.GONE : View.VISIBLE);
        // The custom range starts as the first day of the current month through today.
        txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        ArrayList<String> arrPeriod = new ArrayList<>();
        arrPeriod.add("MTD%");
        arrPeriod.add("YTD%");
        // Top level users only get MTD% and YTD%. Position 2, "Custom", exists only for other
        // users, and it is the only position that shows the date row.
        if (!AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()))
            arrPeriod.add("Custom");

        toggleSwitch.setEntries(arrPeriod);
        setUserProfile();
        if (AppConstants.isCorporate)
            arrMarketShare = Arrays.asList(getResources().getStringArray(R.array.arr_market_share_corp));
        else
            arrMarketShare = Arrays.asList(getResources().getStringArray(R.array.arr_market_share));
        setMarketShareAdapter();

        // Pull to refresh reloads the report and stops the spinner at once instead of waiting for
        // the reload. The gesture is turned off below, so this only runs if it is enabled again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
                swipeRefreshLayout.setRefreshing(false);
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }
        });

        switchGRCValue.setText("State");
        // Either position of the State/Client switch reloads the data; only the label differs.
        switchGRCValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchGRCValue.setText("State");
                } else {
                    switchGRCValue.setText("Client");
                }
                fetchData();
            }
        });

        swipeRefreshLayout.setEnabled(false);
        switchPercValue.setText(getString(R.string.in_perc));
        // Switching between percentage and value does not reload anything. It sets showPercentage
        // on each row already loaded, in the top or bottom list chosen by user level, and redraws
        // that adapter. With no rows or no adapter, only the label and the field change.
        switchPercValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchPercValue.setText(getString(R.string.in_perc));
                    showPercentage = true;
                    if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
                        if (arrMarketValueTop.size() > 0 && marketShare_tl_adapter != null) {
                            for (int i = 0; i < arrMarketValueTop.size(); i++) {
                                arrMarketValueTop.get(i).showPercentage = true;
                            }
                            marketShare_tl_adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (arrMarketValueBottom.size() > 0 && marketShare_bl_adapter != null) {
                            for (int i = 0; i < arrMarketValueBottom.size(); i++) {
                                arrMarketValueBottom.get(i).showPercentage = true;
                            }
                            marketShare_bl_adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    switchPercValue.setText(getString(R.string.in_value));
                    showPercentage = false;
                    if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
                        if (arrMarketValueTop.size() > 0 && marketShare_tl_adapter != null) {
                            for (int i = 0; i < arrMarketValueTop.size(); i++) {
                                arrMarketValueTop.get(i).showPercentage = false;
                            }
                            marketShare_tl_adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (arrMarketValueBottom.size() > 0 && marketShare_bl_adapter != null) {
                            for (int i = 0; i < arrMarketValueBottom.size(); i++) {
                                arrMarketValueBottom.get(i).showPercentage = false;
                            }
                            marketShare_bl_adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // The initial position is set before the listener is attached, so it does not trigger a
        // fetch; onCreate fetches once at its end instead.
        toggleSwitch.setCheckedPosition(0);
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int i) {
                swipeRefreshLayout.setRefreshing(false);
                Log.e("Switch", i + "");
                fetchData();
                // Index 2 is "Custom", so only that choice shows the from/to date row.
                if (i == 2)
                    llDates.setVisibility(View.VISIBLE);
                else
                    llDates.setVisibility(View.GONE);
            }
        });


        // Returning false leaves the touch to the spinner so it still opens; the only effect is
        // marking the next selection as the user's.
        spnShareType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                return false;
            }
        });

        spnHelpLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouchedHelpLine = true;
                return false;
            }
        });

        spnCitySatellite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouchedCitySatellite = true;
                return false;
            }
        });

        tvMarketShareUpto.setText(getString(R.string.market_share_upto, SharedObjects.getYesterdayDate(AppConstants.DateFormats.DATE_FORMAT_DASH)));

        // The tags 0 and 1 are how the scroll listener finds the other list inside llContainer.
        rvMarketShareCorner.setTag(0);
        rvMarketShare.setTag(1);
        rvMarketShareCorner.addOnScrollListener(myRecyclerScrollListener);
        rvMarketShare.addOnScrollListener(myRecyclerScrollListener);
        rvMarketShareCorner.addOnItemTouchListener(myRecyclerTouchListener);
        rvMarketShare.addOnItemTouchListener(myRecyclerTouchListener);
        // The option lookups are skipped when offline, but fetchData still runs and shows the
        // no-internet alert itself.
        if (SharedObjects.isNetworkConnected(MarketShareActivity.this)) {
            getEditions();
            getCitySatellite();
            getHelpLine();
        }
        fetchData();
    }

    /**
     * Builds a comma-separated list of quoted edition names, for example 'A','B'. With the
     * placeholder text still shown, or no adapter, the result is "0" once the trailing comma is
     * cut. If editions are chosen in the label but the adapter's selected list is empty, it
     * returns "".
     */
    public String getSelectedEditions() {
        String strSelectedEdition = "0,";
        if (!txtEdition.getText().toString().trim().equalsIgnoreCase("Select Edition") && editionsAdapter != null) {
            strSelectedEdition = "";
            if (editionsAdapter.getSelectedEditionsList().size() > 0) {
                for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                    strSelectedEdition += "'" + editionsAdapter.getSelectedEditionsList().get(i).getEdition() + "',";
                }
            }
        }
        Log.e("Editions", strSelectedEdition);
        if (!TextUtils.isEmpty(strSelectedEdition))
            return strSelectedEdition.substring(0, strSelectedEdition.length() - 1);
        else
            return strSelectedEdition;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stores the time the screen became visible; onStop reads it back to report how long the
        // screen was shown.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the stored entry time and the current time with "corp" or "state" as the tracking
        // category.
        AppConstants.screenTracking(AppConstants.USER_ID, "Market Share", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", MarketShareActivity.this);
    }


    private void setMarketShareAdapter() {
        // The selection is made before the listener is attached and while spinnerTouched is false,
        // so a selection event from setup leaves the GRC switch as it is.
        adapterMarketShare = new ArrayAdapter<String>(this, R.layout.itemview_spinner, arrMarketShare);
        spnShareType.setAdapter(adapterMarketShare);
        spnShareType.setSelected(false);
        spnShareType.setSelection(0, true);
        spnShareType.setOnItemSelectedListener(this);
        // The first entry matching the MarketType extra (ignoring case) is preselected; with no
        // match, index 0 stays selected.
        if (getIntent().hasExtra("MarketType")) {
            for (int i = 0; i < arrMarketShare.size(); i++) {
                if (getIntent().getStringExtra("MarketType").equalsIgnoreCase(arrMarketShare.get(i))) {
                    spnShareType.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spnCitySatellite:
                // City/satellite always takes the option value at the chosen position. The GRC
                // switch is updated only for a user-made selection.
                selectedCitySatellite = arrCitySatellite.get(i).getOption_value();
                if (spinnerTouchedCitySatellite) {
                    spinnerTouchedCitySatellite = false;
                    if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc") || spnShareType.getSelectedItem().toString().equalsIgnoreCase("national"))
                        switchGRCValue.setVisibility(View.VISIBLE);
                    else
                        switchGRCValue.setVisibility(View.GONE);
                }
                break;
            case R.id.spnHelpLine:
                // The first help line entry always maps to "0", whatever its option value is.
                if (i == 0) {
                    selectedHelpLine = "0";
                } else {
                    selectedHelpLine = arrHelpLine.get(i).getOption_value();
                }
                if (spinnerTouchedHelpLine) {
                    spinnerTouchedHelpLine = false;
                    if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc") || spnShareType.getSelectedItem().toString().equalsIgnoreCase("national"))
                        switchGRCValue.setVisibility(View.VISIBLE);
                    else
                        switchGRCValue.setVisibility(View.GONE);
                }
                break;
            case R.id.spnShareType:
                if (spinnerTouched) {
                    spinnerTouched = false;
                    // The State/Client switch is shown only while the share type is "grc" or
                    // "national", compared case-insensitively.
                    if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc") || spnShareType.getSelectedItem().toString().equalsIgnoreCase("national"))
                        switchGRCValue.setVisibility(View.VISIBLE);
                    else
                        switchGRCValue.setVisibility(View.GONE);
                }
                break;

        }
    }

    private void fetchData() {
        if (SharedObjects.isNetworkConnected(MarketShareActivity.this)) {
            // The adapters are dropped so the next response builds new ones. Until then, the
            // percentage switch finds them null and skips redrawing.
            marketShare_tl_adapter = null;
            marketShare_tl_headeradapter = null;
            marketShare_bl_adapter = null;
            marketShare_bl_headerAdapter = null;
            txtError.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
            // Top level users get the state view and everyone else gets the segment view; the same
            // check picks the row list in the percentage switch.
            if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()))
                getMarketShareTopState();
            else
                getBottomLevelSegment();
        } else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), MarketShareActivity.this);
    }

    // Keeps the corner list and the main list scrolled together
    private RecyclerView.OnScrollListener myRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.e("dx", dx + " " + dy + " - " + mTouchedRvTag);
            // After recording the scrolled list's tag, the same dx and dy are applied to the list
            // with the other tag found in llContainer. The corner column then stays lined up with
            // the main grid.
            mTouchedRvTag = (int) recyclerView.getTag();
            if (mTouchedRvTag == (int) recyclerView.getTag()) {
                Log.e("mTouchedRvTag", " - " + mTouchedRvTag);
                for (int i = 0; i < 2; i++) {
                    if (i != (int) recyclerView.getTag()) {
                        RecyclerView targetRV = llContainer.findViewWithTag(i);
                        if (targetRV != null) {
                            targetRV.removeOnScrollListener(this);
                            targetRV.scrollBy(dx, dy);
                            targetRV.addOnScrollListener(this);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private RecyclerView.OnItemTouchListener myRecyclerTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Records which list a touch started on and returns false, so the touch still reaches
            // the list's own scrolling.
            mTouchedRvTag = (int) rv.getTag();
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /**
     * Maps the spinner text to the value sent in requests, ignoring case. For example, "lo" gives
     * "LO" and "LO + LC" gives "LOCAL,STATE". Any other text gives "".
     */
    public String getMarketShareTypeSelection() {
        return (spnShareType.getSelectedItem().toString().equalsIgnoreCase("lo") ? "lo" : spnShareType.getSelectedItem().toString().equalsIgnoreCase("lc") ?
                "lc" : spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "grc" : spnShareType.getSelectedItem().toString().equalsIgnoreCase("national") ?
                "national" : spnShareType.getSelectedItem().toString().equalsIgnoreCase("LO + LC") ? "LOCAL,STATE" : "").toUpperCase();
    }

    /*
     * Loads a drill-down market share table and fills the screen's views with it. Each state row can
     * expand into vertical groups, each vertical group into verticals, and each vertical into
     * segments. Every level is fetched with the same filters: the spinner's share type, the toggle's
     * period, the client, city/satellite and helpline values, and the selected editions. Each response
     * is parsed into MarketShareTopData rows. The first level replaces the row list. The three
     * drill-down requests add child rows to one top-level row's models list. Only one drill-down
     * request can be in flight at a time.
     */

    /**
     * Matches the selected item's text without regard to case. For example, "lc" gives "STATE" and
     * "LO + LC" gives "LOCAL,STATE". Any other text gives an empty string, which is still sent to
     * the server. The spinner must have a selected item, because its toString is called directly.
     */
    public String getMarketShareType() {
        String marketShareType = "";

        if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("national")) {
            marketShareType = "NATIONAL";

        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
            marketShareType = "LOCAL";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
            marketShareType = "STATE";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
            marketShareType = "OTHER STATE";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("LO + LC")) {
            marketShareType = "LOCAL,STATE";
        }

        return marketShareType;
    }

    /**
     * Maps the toggle's checked position to the period string. Any position other than 0, 1 or 2
     * gives an empty string.
     */
    public String getTabSelection() {

        String tabSelection = "";

        if (toggleSwitch.getCheckedPosition() == 0) {
            tabSelection = "MTD";
        } else if (toggleSwitch.getCheckedPosition() == 1) {
            tabSelection = "YTD";
        } else if (toggleSwitch.getCheckedPosition() == 2) {
            tabSelection = "custom";
        }

        return tabSelection;
    }

    /**
     * Fetches the state-level rows for the current filters and replaces both row lists with them.
     * Unlike the drill-down methods it has no in-flight guard, so calling it again starts a second
     * request.
     */
    private void getMarketShareTopState() {
        showProgressDialog();

        RestClient.get().getMarketShareTopState(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                clientId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Dismissed before any parsing, so an exception later in this callback leaves
                    // no open dialog.
                    dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.e("TopState", response.body().toString());

                        // The Gson body is turned back into text and parsed again with org.json,
                        // so the code below can read fields by name.
                        JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                        // New lists are made before the status check. Any non-success outcome
                        // therefore leaves both lists empty.
                        arrMarketValueTop = new ArrayList<>();
                        arrMarketValueTopHeader = new ArrayList<>();

                        if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array skips parsing and rendering. arrMarketValueTop
                            // then stays empty, so the check below shows the error text.
                            if (data.length() > 0) {

                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);

                                    // Header
                                    String comp1Name = "";
                                    String comp2Name = "";
                                    String comp3Name = "";

                                    // A missing name stays "". That does not equal "NA", so for
                                    // COO users a missing name keeps the column visible with the
                                    // label " Gr%".
                                    if (obj.has("COMP1_NAME")) {
                                        comp1Name = obj.getString("COMP1_NAME");
                                    }
                                    if (obj.has("COMP2_NAME")) {
                                        comp2Name = obj.getString("COMP2_NAME");
                                    }
                                    if (obj.has("COMP3_NAME")) {
                                        comp3Name = obj.getString("COMP3_NAME");
                                    }

                                    // COO users get the competitor headers from the first row; others see all columns
                                    if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                        // Headers are set from the first row only. Names in later
                                        // rows are still stored in their own rows but never change
                                        // the headers. For example, a first row with COMP2_NAME
                                        // "NA" hides the second column for the whole table.
                                        if (i == 0) {
                                            if (comp1Name.equalsIgnoreCase("NA")) {
                                                llComp1.setVisibility(View.GONE);
                                            } else {
                                                llComp1.setVisibility(View.VISIBLE);
                                                txtComp1.setText(comp1Name + " Gr%");
                                            }
                                            if (comp2Name.equalsIgnoreCase("NA")) {
                                                llComp2.setVisibility(View.GONE);
                                            } else {
                                                llComp2.setVisibility(View.VISIBLE);
                                                txtComp2.setText(comp2Name + " Gr%");
                                            }
                                            if (comp3Name.equalsIgnoreCase("NA")) {
                                                llComp3.setVisibility(View.GONE);
                                            } else {
                                                llComp3.setVisibility(View.VISIBLE);
                                                txtComp3.setText(comp3Name + " Gr%");
                                            }
                                        }
                                    } else {
                                        // For other levels all three columns are shown and their
                                        // labels are left as they were.
                                        llComp1.setVisibility(View.VISIBLE);
                                        llComp2.setVisibility(View.VISIBLE);
                                        llComp3.setVisibility(View.VISIBLE);
                                    }

                                    // Builds a level-0 row with statename as both labels and the
                                    // level0 colour. The server's values are kept as strings. A
                                    // missing key makes getString throw, which ends parsing in the
                                    // catch below before setTopLevelAdapter runs.
                                    arrMarketValueTop.add(new MarketShareTopData(0, obj.getString("statename"), obj.getString("statename"),
                                            obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                            obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                            obj.getString("db_growth"),

                                            obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                            obj.getString("c1_growth"),

                                            obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                            obj.getString("c2_growth"),

                                            obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                            obj.getString("c3_growth"),
                                            showPercentage, R.color.level0, comp1Name, comp2Name, comp3Name, 1, false));

                                }

                                arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                // Runs only when at least one row was parsed, and passes position
                                // 0.
                                setTopLevelAdapter(0);
                            }

                            if (arrMarketValueTop.size() > 0) {
                                llContainer.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                llContainer.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }

                        } else {
                            llContainer.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llContainer.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // The exception is only printed. The dialog is already dismissed, but the
                    // visibility of the table and the error text is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();

                // On a network failure the old rows stay in the lists, but the table is hidden and
                // the error text shown.
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the vertical groups under a state row and adds them as level-1 children of the
     * top-level row at pos. model supplies the state filter and fallback competitor names.
     */
    private void getMarketShareTopVerticalGroup(MarketShareTopData model, int pos) {

        // While another drill-down request is pending, the call does nothing at all: no dialog,
        // request or message.
        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopVerticalGroup(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, selectedCitySatellite, selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Cleared before parsing, so an exception further down still frees the
                        // guard for the next tap.
                        isRequestCalled = false;

                        if (isStaleTopRow(pos, model))
                            return;

                        if (response.isSuccessful()) {
                            Log.e("TopVerticalGroup", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // A child without its own competitor names takes the
                                        // parent's. For example, if the row has no COMP1_NAME and
                                        // model.COMP1_NAME is "X", the child's first competitor is
                                        // "X".
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-1 rows use the level1 colour and carry the parent
                                        // statename. getMarketShareTopVertical later sends that
                                        // statename back when this row is expanded.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(1, obj.getString("vertical_group"), obj.getString("vertical_group"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),
                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level1, comp1Name, comp2Name, comp3Name, 1, model.statename, false));
                                    }

                                    // Cleared and refilled, so the header list again points at the
                                    // same top-level rows. The new children are reachable only
                                    // through their parent's models.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);

                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                // A non-success status shows the server's message field instead of
                                // the generic error text.
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Reached on every path that does not throw, including an HTTP error or a
                        // non-success status.
                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopVerticalGroup", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the verticals under a vertical-group row and adds them as level-2 rows to the models
     * list of the top-level row at pos, not to model itself. model only supplies the state and
     * vertical-group filters and the fallback competitor names.
     */
    private void getMarketShareTopVertical(MarketShareTopData model, int pos) {

        // This shares the same in-flight flag as the other drill-down requests, so only one of the
        // three can be pending.
        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopVertical(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, selectedCitySatellite
                    , selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Cleared before parsing so that a parse exception cannot leave later
                        // drill-down taps ignored.
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;

                        if (response.isSuccessful()) {
                            Log.e("TopVertical", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // Missing names fall back to the vertical-group row's
                                        // names, and those may have come from the state row before
                                        // it.
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-2 rows use the level2 colour and carry both the
                                        // statename and the verticalGroup of their parent. A
                                        // segment request sends these back when this row is
                                        // expanded.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(2, obj.getString("vertical"), obj.getString("vertical"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level2, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, false));
                                    }

                                    // The header list is refilled with the same top-level objects.
                                    // Position pos is passed on so the row being expanded is the
                                    // one redrawn from.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                // Shows the server's message field when the status is not a
                                // success.
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopVertical", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the segments under a vertical row and adds them as level-3 rows to the models list
     * of the top-level row at pos. The request sends the state, vertical group and vertical taken
     * from model.
     */
    private void getMarketShareTopSegment(MarketShareTopData model, int pos) {

        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopSegment(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical,
                    selectedCitySatellite,
                    selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Released before parsing, for the same reason as in the other drill-down
                        // callbacks.
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;

                        if (response.isSuccessful()) {
                            Log.e("TopSegment", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {

                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // Missing names fall back to the vertical row's names, so
                                        // names pass down through every level unless a response
                                        // overrides them.
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-3 rows use the level3 colour and keep the full
                                        // path of statename, verticalGroup and vertical. No deeper
                                        // request is made from them here.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(3, obj.getString("segment"), obj.getString("segment"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level3, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, false));
                                    }

                                    // Rebuilt the same way as in the other drill-down callbacks,
                                    // then rendering is requested for pos.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A network failure frees the guard and shows the generic error text. Rows
                    // already added stay in place.
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopSegment", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /*
     * Drills a market share table down one level at a time, fetching category, sub-category, client or
     * publication rows for the row at a given position. Each fetch builds its request from that row's
     * own fields plus the activity-wide filters, then appends the parsed rows to that row's models
     * list. After a successful, non-empty response, the header list is rebuilt from the top list and
     * setTopLevelAdapter is called with the same position. A single shared flag lets only one fetch
     * run at a time, and each fetch shows a progress dialog that its callbacks dismiss.
     */
    /**
     * Also registered as an item-selected listener; the four fetch methods below share one structure
     * and differ only in endpoint, request arguments, response name key, level and colour.
     */

    /**
     * Fetches category rows under the given row, tagging each new row with level 4 and colour
     * level4 and copying the parent's statename, verticalGroup, vertical and segment into it.
     */
    private void getMarketShareTopCategory(MarketShareTopData model, final int pos) {
        // A call made while another fetch is pending does nothing: no dialog and no request.
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getMarketShareTopCategory(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, so a JSON exception further down still lets the
                        // next fetch run.
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;
                        // A non-2xx response shows no message; control skips to the dialog
                        // dismissal.
                        if (response.isSuccessful()) {
                            Log.e("TopCategory", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value shows the server's message
                            // field instead of rows.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves the adapter
                                // untouched.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // When a row lacks COMP1_NAME, the parent row's competitor
                                        // name is reused; if the response names only COMP1_NAME,
                                        // competitors 2 and 3 come from the parent.
                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // Each getString throws JSONException if its key is
                                        // absent; the catch below then stops the loop, so rows
                                        // already added stay in the list and the adapter is not
                                        // refreshed.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(4, object.getString("category"), object.getString("category"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level4, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, model.segment,false));
                                    }
                                    // Rebuilding the header list only after the loop keeps it in
                                    // step with the children just appended.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Parse and lookup errors are only printed; the user sees no message.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag is cleared first so a network error does not block later fetches.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopCategory", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches sub-category rows under the given row, tagged level 5 with colour level7; the
     * parent's category is sent and also copied into each child along with statename,
     * verticalGroup, vertical and segment.
     */
    private void getMarketShareTopSubCategory(MarketShareTopData model, final int pos) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            // The fixed "0" sits between the editions argument and the city and satellite filter.
            Call<JsonElement> call = RestClient.get().getMarketShareTopSubCategory(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, model.category, getSelectedEditions(), "0", selectedCitySatellite, selectedHelpLine, clientId);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Reset before parsing for the same reason as in the category fetch.
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;
                        if (response.isSuccessful()) {
                            Log.e("TopSubCategory", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // The response key sub_catg supplies both name arguments.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(5, object.getString("sub_catg"), object.getString("sub_catg"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level7, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, model.segment, model.category,false));
                                    }
                                    // Same refresh order as in the category fetch: children first,
                                    // then the header list, then the adapter.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Same recovery as the category fetch: free the flag, close the dialog, show a
                    // generic message.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopSubCategory", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches client rows under the given row; the caller chooses the level tag, and each child
     * also keeps the parent's category and subcategory.
     */
    private void getMarketShareTopClient(MarketShareTopData model, final int pos, int level) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            // An empty or null subcategory is sent as "0", e.g. a row reached straight from a
            // category sends "0" here.
            String subcategoryValue = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            // Unlike the publication fetch, the activity-wide clientId is sent in the third
            // position, not the row's.
            Call<JsonElement> call = RestClient.get().getMarketShareTopClient(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, model.category, subcategoryValue, "0", selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;
                        // Computed from the selection when the response arrives, not when the
                        // request was made; "lo" in any case gives 0, any other value gives 1, and
                        // the result is the integer passed after the competitor names.
                        int callingLevel = getMarketShareTypeSelection().equalsIgnoreCase("lo") ? 0 : 1;
                        if (response.isSuccessful()) {
                            Log.e("TopClient", response.body().toString());
                            // The body is read into a string once for parsing, although the log
                            // line above converts it separately.
                            String responseBody = response.body().toString();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // client_id is optional and defaults to "0"; the child
                                        // stores the raw model.subcategory, so an empty value is
                                        // kept as it is even though "0" was sent.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(level, object.getString("client_name"), object.getString("client_name"), object.has("client_id") ? object.getString("client_id") : "0", object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level5, comp1Name, comp2Name, comp3Name, callingLevel, model.statename, model.verticalGroup, model.vertical, model.segment, model.category, model.subcategory,false));
                                    }
                                    // Same refresh order as the other fetches.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Only printed, so a malformed client row ends the loop without a message.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clears the flag and dialog so a failed client fetch can be retried.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopClient", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches publication rows under the given row; the caller chooses the level tag, and the
     * integer after the competitor names is always 0.
     */
    private void getMarketShareTopPublication(MarketShareTopData model, final int pos, int level) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            String subcategoryValue = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            // The row's own clientId goes in the third position, the activity-wide clientId stays
            // last, and category and subcategory come before segment, unlike the other requests.
            Call<JsonElement> call = RestClient.get().getMarketShareTopPublication(loginInfo.getUSER_ID(), getMarketShareType(), model.clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.category, subcategoryValue, model.segment, selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Reset before parsing, as in the other fetches.
                        isRequestCalled = false;
                        if (isStaleTopRow(pos, model))
                            return;
                        if (response.isSuccessful()) {
                            Log.e("TopPublication", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // Competitor name fallback works as in the other fetches.
                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // Each child is named by pub_unit and copies the parent's
                                        // path up to category, but neither the subcategory nor a
                                        // client id.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(level, object.getString("pub_unit"), object.getString("pub_unit"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level8, comp1Name, comp2Name, comp3Name, 0, model.statename, model.verticalGroup, model.vertical, model.segment, model.category,false));
                                    }
                                    // Same refresh order as the other fetches.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Only printed; rows parsed before the error stay attached.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Same failure handling as the other three fetches.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopPublication", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /*
     * Loads one level of child rows for a tapped market share row and nests them under that row, for
     * the state, unit and client breakdowns. Each of the three loaders takes the parent row and its
     * index, and builds a request whose ID arguments depend on the GRC switch, then enqueues it. The
     * callback reads the status envelope and turns each data object into a child row with a level,
     * colour and competitor names. It appends these to the parent's models list, mirrors the top list
     * into the header list and asks the adapter to refresh at that index. All three loaders share one
     * in-flight flag, so only one request runs at a time.
     */
    /**
     * Requests top-level market share data from the server for the GRC state, GRC unit and
     * GRC client views, and parses the responses into the list models.
     */
    
    /**
     * Fetches state-level children for one parent row. With the switch on, both ID slots after the
     * state name are "0". With it off, the second slot carries the parent's clientId. Example: a
     * parent with statename S and clientId 12, switch off, sends S, "0", "12"; switch on sends S,
     * "0", "0".
     */
    private void getMarketShareTopGRCState(MarketShareTopData marketShareTopData,int currPosition) {
        // Guard shared with the unit and client loaders. While any request is pending, a call here
        // returns without doing anything, so a quick second tap is dropped rather than queued. The
        // flag is set before the request is built and cleared only inside the callbacks.
        if (!isRequestCalled) {
            isRequestCalled = true;
            // Paired with the dismissProgressDialog calls in both callbacks below.
            showProgressDialog();

            Call<JsonElement> call;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCState(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),"","","","");
            } else {

                call = RestClient.get().getMarketShareGRCState(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        marketShareTopData.clientId,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),"","","","");
            }
            // Retrofit on Android delivers callbacks on the main thread, so this code can show
            // Toasts and touch the lists and the flag directly.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first, before any parsing, so a body that fails to parse below
                        // still lets the next tap start a request.
                        isRequestCalled = false;
                        if (isStaleTopRow(currPosition, marketShareTopData))
                            return;
                        // A non-2xx response skips parsing and shows no Toast; control falls
                        // through to the dialog dismissal.
                        if (response.isSuccessful()) {
                            Log.e("TopGRC State", response.body().toString());
                            // Turns the Gson tree back into text and parses it with org.json, so
                            // the status, data and message keys can be read with getString and
                            // getJSONArray.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value goes to the else branch,
                            // which shows the server's message text.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves the adapter
                                // untouched, but the dialog is still dismissed below.
                                if (dataArr.length() > 0) {

                                    // Each element becomes one child appended to the parent's
                                    // models list. Nothing here clears that list first, so loading
                                    // the same parent twice appends a second set.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Competitor names fall back to the parent's when the
                                        // server omits them, so children keep the parent's column
                                        // labels. Example: an item without COMP2_NAME takes
                                        // marketShareTopData.COMP2_NAME.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;

                                        // Evaluated when the response arrives. Switch on gives a
                                        // level 1 child with the level1 colour. Switch off gives a
                                        // level 2 child with the level2 colour that also carries
                                        // the parent's clientId.
                                        if (switchGRCValue.isChecked()) {
                                            // pub_state fills both name arguments. getString
                                            // throws JSONException for any absent key, which jumps
                                            // to the catch block; items earlier in this loop stay
                                            // appended.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(1,
                                                    json.getString("pub_state"),
                                                    json.getString("pub_state"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level1, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, false));
                                        } else {
                                            // Uses the constructor form with one more string, the
                                            // parent's clientId, before the final flag.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(2,
                                                    json.getString("pub_state"),
                                                    json.getString("pub_state"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level2, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, marketShareTopData.clientId, false));
                                        }
                                    }
                                    // Rebuilt once after the loop, so the header list holds the
                                    // same top rows, now including the new children.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Called once per successful non-empty load with the parent's
                                    // index, not once per item.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // getString throws if the error envelope has no message key, which
                                // also ends in the catch block.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every path through the try that does not throw: success,
                        // non-success status, non-2xx and empty data.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        // Parse errors are only printed here; no Toast is shown for them.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so the next tap can start a request after a network error.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopVerticalGroup", "Error");
                    // Shows a generic string resource rather than anything from the Throwable.
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches unit-level children for one parent row. Switch on sends "0", "0" and the parent's
     * verticalGroup after the state name. Switch off sends "0", the parent's verticalGroup and its
     * vertical. Example: a parent with statename S, verticalGroup G and vertical V, switch off,
     * sends S, "0", G, V.
     */
    private void getMarketShareTopGRCUnit(MarketShareTopData marketShareTopData,int currPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            // Logs the whole parent row, serialised by Gson, before the request is built.
            Log.e("GRC Unit", new Gson().toJson(marketShareTopData));

            // The null initial value is always replaced by one of the two branches before enqueue.
            Call<JsonElement> call = null;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        marketShareTopData.verticalGroup,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            } else {

                // Switch off: the parent's verticalGroup and vertical take the second and third ID
                // slots.
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        marketShareTopData.verticalGroup,
                        marketShareTopData.vertical,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            }
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, as in the state loader, so a failure below
                        // cannot block later requests.
                        isRequestCalled = false;
                        if (isStaleTopRow(currPosition, marketShareTopData))
                            return;
                        if (response.isSuccessful()) {
                            Log.e("TopGRC Unit", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Same envelope handling as the state loader: success reads data,
                            // anything else shows the message.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArr.length() > 0) {

                                    // Appends to the same parent's models list; a repeated load
                                    // appends another set.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Missing competitor names again fall back to the parent
                                        // row's values.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;
                                        // Switch on gives a level 2 child with the level2 colour
                                        // carrying the parent's verticalGroup. Switch off gives a
                                        // level 3 child with the level3 colour, 0 instead of 1 in
                                        // the argument before the state name, and the parent's
                                        // client and clientId.
                                        if (switchGRCValue.isChecked()) {
                                            // Unit name from pub_unit fills both name arguments; a
                                            // missing metric key throws into the catch block.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(2,
                                                    json.getString("pub_unit"),
                                                    json.getString("pub_unit"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level2, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, marketShareTopData.verticalGroup, false));
                                        } else {
                                            // Level 3 form, with the parent's client and clientId
                                            // passed as two extra strings before the final flag.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(3,
                                                    json.getString("pub_unit"),
                                                    json.getString("pub_unit"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level3, COMP1_NAME,COMP2_NAME,COMP3_NAME, 0, marketShareTopData.statename, marketShareTopData.client, marketShareTopData.clientId, false));
                                        }
                                    }
                                    // Header list rebuilt from the top list after all children are
                                    // appended.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Refreshes at the parent's index once per successful
                                    // non-empty load.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // Server-supplied error message shown when the status is not the
                                // success value.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Dismissed on every non-throwing path, including non-2xx and an empty
                        // data array.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so a later tap on any of the three loaders can proceed after a
                    // network error.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopGRC Unit", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches client-level children for one parent row. Switch on sends "0", "0", the parent's
     * verticalGroup and its vertical after the state name. Switch off sends four "0" values, so
     * only the parent's state name comes from the row. Example: a parent with statename S, switch
     * off, sends S, "0", "0", "0", "0".
     */
    private void getMarketShareTopGRCClient(MarketShareTopData marketShareTopData,int currPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call = null;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        marketShareTopData.verticalGroup,
                        marketShareTopData.vertical,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            } else {

                // Switch off: all four ID slots are "0", regardless of the parent's own IDs.
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            }
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, so a malformed body still frees the shared
                        // guard.
                        isRequestCalled = false;
                        if (isStaleTopRow(currPosition, marketShareTopData))
                            return;
                        if (response.isSuccessful()) {
                            Log.e("TopGRC Client", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Success status reads data; any other status shows the server
                            // message.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArr.length() > 0) {

                                    // Each client object becomes one child of the parent at
                                    // currPosition.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Competitor labels default to the parent's when absent
                                        // from the item.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;
                                        // Switch on gives a level 3 child with the level3 colour
                                        // carrying the parent's verticalGroup and vertical. Switch
                                        // off gives a level 1 child with the level1 colour that
                                        // carries its own client_id and five empty strings in
                                        // place of the parent's IDs.
                                        if (switchGRCValue.isChecked()) {
                                            // The client nickname fills both name arguments.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(3,
                                                    json.getString("nickname"),
                                                    json.getString("nickname"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level3, COMP1_NAME,COMP2_NAME,COMP3_NAME, 0, marketShareTopData.statename, marketShareTopData.verticalGroup, marketShareTopData.vertical, false));
                                        } else {
                                            // Only this branch reads client_id, passed as the
                                            // fourth argument; an item without it throws and ends
                                            // in the catch block.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(1,
                                                    json.getString("nickname"),
                                                    json.getString("nickname"),
                                                    json.getString("client_id"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level1, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, "", "", "", "", "", false));
                                        }
                                    }
                                    // Header list mirrors the top list once the client children
                                    // are in place.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Single refresh at the parent's index after the loop.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // The message key must be present, or this line throws into the
                                // catch block.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every path through the try that does not throw.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so the guard does not stay set after a network failure.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopGRC Client", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /*
     * Drives a market-share screen built from two side-by-side tables: a fixed label column
     * (rvMarketShareCorner) and a value table (rvMarketShare). Each table is backed by a flat list,
     * and expanding a row splices that row's child models in right after it. Taps on the label column
     * choose a drill-down request from the row's level, the market-share type and the GRC switch. Open
     * and close events on that column are forwarded to the value adapter so both tables keep the same
     * rows. The date and financial-year getters turn the toggle switch and the date fields into
     * request parameters shared by every call.
     */
    /**
     * Market share screen. Handles the top and bottom market share tables:
     * building their adapters, expanding rows, and loading bottom-level segment
     * and category data from the server.
     */

    /**
     * On the first call it builds both adapters and binds the full lists, and pos is ignored. On
     * later calls it expands the row at pos in both lists by inserting that row's models after it.
     * Example: a list of 10 rows, pos 2 and 3 children gives a list of 13, with the children at
     * indexes 3 to 5.
     */
    private void setTopLevelAdapter(int pos) {
        if (marketShare_tl_headeradapter == null) {
            marketShare_tl_headeradapter = new MarketShare_TL_HeaderAdapter(this, new MarketShare_TL_HeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, MarketShareTopData model) {
                    Log.e("Level", model.level + "");
                    // Outside GRC and national, the row level picks the next drill-down level.
                    // "edu" rows add a subcategory step, so clients load at level 6 and
                    // publications at 7. Other categories go straight to clients at 5 and
                    // publications at 6. The third argument passes that next level.
                    if (!getMarketShareTypeSelection().equalsIgnoreCase("grc") && !getMarketShareTypeSelection().equalsIgnoreCase("national")) {
                        if (model.level == 0) {
                            //Vertical Group
                            getMarketShareTopVerticalGroup(model, position);
                        } else if (model.level == 1) {
                            //get Vertical
                            getMarketShareTopVertical(model, position);
                        } else if (model.level == 2) {
                            //get Segment
                            getMarketShareTopSegment(model, position);
                        } else if (model.level == 3) {
                            //get Category
                            getMarketShareTopCategory(model, position);
                        } else if (model.level == 4) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                //Get SubCategory
                                getMarketShareTopSubCategory(model, position);
                            } else {
                                //Get Client
                                getMarketShareTopClient(model, position, 5);
                            }
                        } else if (model.level == 5) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                //Get Client
                                getMarketShareTopClient(model, position, 6);
                            } else {
                                // For the "lo" type the drill-down stops at clients; publications
                                // are never requested.
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo")) {
                                    //Get  Publication
                                    getMarketShareTopPublication(model, position, 6);
                                }
                            }
                        } else if (model.level == 6) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo")) {
                                    //Get Publication
                                    getMarketShareTopPublication(model, position, 7);
                                }
                            }
                        }
                    } else {
                        // For GRC and national types, a checked switch gives the order state,
                        // unit, client. An unchecked switch gives client, state, unit. Example:
                        // with the switch unchecked, a level-1 row loads states.
                        if (model.level == 0) {
                            //GRC
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCState(model, position);
                            } else {
                                getMarketShareTopGRCClient(model, position);
                            }
                        } else if (model.level == 1) {
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCUnit(model, position);
                            } else {
                                getMarketShareTopGRCState(model, position);
                            }
                        } else if (model.level == 2) {
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCClient(model, position);
                            } else {
                                getMarketShareTopGRCUnit(model, position);
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int position, MarketShareTopData model) {
                    Log.e("onLong Level", model.level + " " + position);
                    // A long press opens a dialog only when the row has display text; otherwise
                    // nothing happens.
                    if (!TextUtils.isEmpty(model.display)) {
                        AppConstants.showAlertDialog(model.display, MarketShareActivity.this);
                    }

                }

                // Collapsing a label row is mirrored in the value table so both remove the same
                // child rows. The null check is there because the value adapter is assigned after
                // the label adapter.
                @Override
                public void onHeaderCloseClickListener(int position, MarketShareTopData model) {
                    Log.e("Header", "onClose");
                    if (marketShare_tl_adapter != null) {
                        marketShare_tl_adapter.onClosed(position, model);
                    }
                }

                @Override
                public void onHeaderOpenClickListener(int position, MarketShareTopData model) {
                    if (marketShare_tl_adapter != null) {
                        marketShare_tl_adapter.onOpen(position, model);
                    }
                }
            });
            rvMarketShareCorner.setAdapter(marketShare_tl_headeradapter);
            marketShare_tl_headeradapter.setData(arrMarketValueTopHeader);
        } else {
            // Tracing 10 rows, pos 2 and 3 children: insertion notifies indexes 3 to 5. The first
            // change call then covers 8 rows from index 5, and the second covers 11 rows from
            // index 2, so every row from the parent onward is rebound.
            MarketShareTopData data = arrMarketValueTopHeader.get(pos);
            arrMarketValueTopHeader.addAll(pos + 1, data.models);
            marketShare_tl_headeradapter.notifyItemRangeInserted(pos + 1, data.models.size());
            marketShare_tl_headeradapter.notifyItemRangeChanged(pos + data.models.size(), arrMarketValueTopHeader.size() - (pos + data.models.size()));
            marketShare_tl_headeradapter.notifyItemRangeChanged(pos, arrMarketValueTopHeader.size() - pos);
            // The row is marked OPENED only after its children are in the list.
            data.state = States.OPENED;
        }

        // The value table's tap handler is empty, so drill-downs start only from the label column.
        if (marketShare_tl_adapter == null) {
            marketShare_tl_adapter = new MarketShare_TL_Adapter(this, new MarketShare_TL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, MarketShareTopData model) {

                }

                @Override
                public void onLongClickListener(int position, MarketShareTopData model) {
                    Log.e("onLong Level", model.level + " " + position);

                }
            });
            rvMarketShare.setAdapter(marketShare_tl_adapter);
            marketShare_tl_adapter.setData(arrMarketValueTop);

        } else {
            // Repeats the same splice on the value list, using the same pos so each child lines up
            // beside its label.
            MarketShareTopData data = arrMarketValueTop.get(pos);
            arrMarketValueTop.addAll(pos + 1, data.models);
            marketShare_tl_adapter.notifyItemRangeInserted(pos + 1, data.models.size());
            marketShare_tl_adapter.notifyItemRangeChanged(pos + data.models.size(), arrMarketValueTop.size() - (pos + data.models.size()));
            marketShare_tl_adapter.notifyItemRangeChanged(pos, arrMarketValueTop.size() - pos);
            data.state = States.OPENED;


        }


    }

    /**
     * At toggle position 2 the typed end date is converted from slash to dash format; otherwise
     * today's date is sent.
     */
    public String getToDate() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.convertDateFormat(txtToDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        } else {
            return SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        }
    }

    /**
     * At toggle position 2 the typed start date is converted the same way; otherwise the date from
     * getLastYearsDate is used, pairing with getToDate's today.
     */
    public String getFromDate() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.convertDateFormat(txtFromDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        } else {
            return SharedObjects.getLastYearsDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        }
    }

    /**
     * At toggle position 2 the financial year is worked out from the typed start date; otherwise
     * the stored prevFinancialYear is returned.
     */
    public String getFromDateFY() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.getFinancialYearByDate(txtFromDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH);
        } else {
            return prevFinancialYear;
        }
    }

    /**
     * Same rule for the end date, falling back to the stored financialYear.
     */
    public String getToDateFY() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.getFinancialYearByDate(txtToDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH);
        } else {
            return financialYear;
        }
    }

    /**
     * Loads the segment rows for the bottom table from the shared date, type, edition, category
     * and clientParentId parameters. It resets both bottom lists, then hands them to
     * setBottomLevelAdapter with position 0.
     */
    private void getBottomLevelSegment() {

        showProgressDialog();
        RestClient.get().getMarketShareBottomSegment(loginInfo.getUSER_ID(), getToDateFY(), getToDate(), getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(), "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is closed first, so it is closed on every response, including the
                    // ones that later throw.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("MKT BottomSegment", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // New lists are made before the status check, so a failed or empty reply
                        // also leaves the bottom data empty.
                        arrMarketValueBottom = new ArrayList<>();
                        arrMarketValueBottomHeader = new ArrayList<>();
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray dataArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                            if (dataArray.length() > 0) {
                                for (int x = 0; x < dataArray.length(); x++) {
                                    JSONObject data = dataArray.getJSONObject(x);

                                    // Competitor column titles come from the first row only; later
                                    // rows are assumed to share the same competitors.
                                    if (x == 0) {
                                        // Example: COMP2_NAME "NA" hides llComp2, while a real
                                        // name sets txtComp2 to that name followed by " Gr%".
                                        if (data.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llComp1.setVisibility(View.GONE);

                                        } else {
                                            llComp1.setVisibility(View.VISIBLE);

                                            txtComp1.setText(data.getString("COMP1_NAME") + " Gr%");
                                        }
                                        if (data.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llComp2.setVisibility(View.GONE);

                                        } else {
                                            llComp2.setVisibility(View.VISIBLE);

                                            txtComp2.setText(data.getString("COMP2_NAME") + " Gr%");
                                        }
                                        if (data.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llComp3.setVisibility(View.GONE);

                                        } else {
                                            llComp3.setVisibility(View.VISIBLE);

                                            txtComp3.setText(data.getString("COMP3_NAME") + " Gr%");
                                        }

                                    }

                                    // Segment rows are level 0 with the level0 colour, and the
                                    // segment string serves as both label and key.
                                    arrMarketValueBottom.add(new MarketShareBottomData(0, data.getString("segment"), data.getString("segment"), data.getString("stLyTot"),
                                            data.getString("stCyTot"), data.getString("marketgrowth"), data.getString("dbly_per"),
                                            data.getString("dbcy_per"), data.getString("db_growth_per"), data.getString("stLyDb"),
                                            data.getString("stCyDb"), data.getString("db_growth"), data.getString("c1ly_per"),
                                            data.getString("c1cy_per"), data.getString("c1_growth_per"), data.getString("stLyC1"),
                                            data.getString("stCyC1"), data.getString("c1_growth"), data.getString("c2ly_per"),
                                            data.getString("c2cy_per"), data.getString("c2_growth_per"), data.getString("stLyC2"),
                                            data.getString("stCyC2"), data.getString("c2_growth"), data.getString("c3ly_per"),
                                            data.getString("c3cy_per"), data.getString("c3_growth_per"), data.getString("stLyC3"),
                                            data.getString("stCyC3"), data.getString("c3_growth"), showPercentage, R.color.level0, data.getString("COMP1_NAME"), data.getString("COMP2_NAME"),
                                            data.getString("COMP3_NAME"), 1, false));

                                }
                                // The label list gets the same row objects as the value list, not
                                // copies, so a state change on a row shows in both.
                                arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                setBottomLevelAdapter(0);
                            }
                            // An empty data array leaves the list empty and shows the error text
                            // instead of the table.
                            if (arrMarketValueBottom.size() > 0) {
                                llContainer.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                llContainer.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llContainer.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llContainer.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing key, are only logged, and the views keep
                    // whatever visibility they had before.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, the table is hidden and a generic message is shown.
                dismissProgressDialog();
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Position 0 means no category filter and sends "0". Any other position indexes arrCategory
     * directly, so that list must be in spinner order, with its first entry standing for the
     * spinner's first item. Example: position 3 sends arrCategory.get(3).getMIS_CATG(). A null or
     * empty arrCategory also sends "0".
     */
    private String getSelectedCategoryId() {
        if (spnCategory.getSelectedItemPosition() == 0) {
            return "0";
        } else {
            if (arrCategory == null) {
                return "0";
            } else {
                if (arrCategory.size() > 0) {
                    return arrCategory.get(spnCategory.getSelectedItemPosition()).getMIS_CATG();
                } else {
                    return "0";
                }

            }

        }
    }

    /**
     * Fetches the categories of one segment using model.segment. It appends them to that segment's
     * models at parentPosition in the value list, then expands that position.
     */
    private void getBottomLevelCategory(MarketShareBottomData model, int parentPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get().getMarketShareBottomCategory(loginInfo.getUSER_ID(), getToDateFY(), getToDate(), getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(), "0",
                    clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a response that throws still lets
                        // a new request be sent.
                        isRequestCalled = false;
                        if (isStaleBottomRow(parentPosition, model))
                            return;
                        if (response.isSuccessful()) {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArray.length() > 0) {

                                    for (int x = 0; x < dataArray.length(); x++) {

                                        JSONObject data = dataArray.getJSONObject(x);

                                        // Category rows are level 1 with the level1 colour and
                                        // record their parent segment. Note that the server key is
                                        // spelled "catgory".
                                        arrMarketValueBottom.get(parentPosition).models.add(new MarketShareBottomData(1, data.getString("catgory"), data.getString("catgory"), data.getString("stLyTot"),
                                                data.getString("stCyTot"), data.getString("marketgrowth"), data.getString("dbly_per"),
                                                data.getString("dbcy_per"), data.getString("db_growth_per"), data.getString("stLyDb"),
                                                data.getString("stCyDb"), data.getString("db_growth"), data.getString("c1ly_per"),
                                                data.getString("c1cy_per"), data.getString("c1_growth_per"), data.getString("stLyC1"),
                                                data.getString("stCyC1"), data.getString("c1_growth"), data.getString("c2ly_per"),
                                                data.getString("c2cy_per"), data.getString("c2_growth_per"), data.getString("stLyC2"),
                                                data.getString("stCyC2"), data.getString("c2_growth"), data.getString("c3ly_per"),
                                                data.getString("c3cy_per"), data.getString("c3_growth_per"), data.getString("stLyC3"),
                                                data.getString("stCyC3"), data.getString("c3_growth"), showPercentage, R.color.level1, data.getString("COMP1_NAME"), data.getString("COMP2_NAME"),
                                                data.getString("COMP3_NAME"), 1, model.segment, false));


                                    }
                                    // The label list is rebuilt from the value list so both hold
                                    // the same top-level rows before the expansion splices
                                    // children in.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(parentPosition);
                                }
                            } else {
                                // A non-success status shows the server's own message, and the
                                // table is left unchanged.
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On failure, the guard is released so the user can tap again.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /*
     * Drills into a market-share table by fetching child rows for a tapped row and appending them
     * under it. Each method builds a Retrofit request from the login data, the date range, the type
     * and filter selections and the tapped row's segment, category, subcategory or client. It then
     * parses the JSON reply into MarketShareBottomData children added to that row's models list. All
     * four methods share the isRequestCalled guard, so only one drill-down request runs at a time, and
     * each shows a progress dialog while it waits. After a non-empty successful reply, the header list
     * is rebuilt from arrMarketValueBottom and setBottomLevelAdapter(pos) is called with the tapped
     * position.
     */
    /**
     * Request parameters come from helpers inherited from NavigationDrawer, such as getToDate,
     * getFromDateFY, getMarketShareType, getTabSelection and getSelectedEditions, together with this
     * activity's own filter fields.
     */

    /**
     * Expands the row at pos with its sub-categories, filtered by model.segment and
     * model.category. Each returned element becomes a child with level 2 and colour level7, and
     * its "sub_catgory" value fills both name fields.
     */
    private void getBottomLevelSubCategory(MarketShareBottomData model, int pos) {
        // A tap that arrives while another request is pending is dropped here, with no dialog and
        // no toast.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get().getMarketShareBottomSubCategory(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                    "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so an exception thrown later in this
                        // block still lets the next tap send a request.
                        isRequestCalled = false;
                        if (isStaleBottomRow(pos, model))
                            return;
                        // If the HTTP status is not successful, nothing is parsed and no toast
                        // appears; only the dialog is dismissed below.
                        if (response.isSuccessful()) {
                            // Gson's JsonElement is turned back into text and reparsed with
                            // org.json. The status field must equal status_success exactly before
                            // the data array is read.
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves both the header list
                                // and the adapter unchanged.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // The strings must follow the constructor's parameter
                                        // order. Last-year and current-year pairs repeat for the
                                        // totals, db, c1, c2 and c3 groups. A missing key makes
                                        // getString throw a JSONException, which ends the loop
                                        // with the earlier children already appended and jumps to
                                        // the catch block.
                                        arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                2, jsonObject.getString("sub_catgory"), jsonObject.getString("sub_catgory"),
                                                jsonObject.getString("stLyTot"), jsonObject.getString("stCyTot"),
                                                jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                jsonObject.getString("stLyDb"), jsonObject.getString("stCyDb"),
                                                jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                jsonObject.getString("stLyC1"), jsonObject.getString("stCyC1"),
                                                jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                jsonObject.getString("stLyC2"), jsonObject.getString("stCyC2"),
                                                jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                jsonObject.getString("stLyC3"), jsonObject.getString("stCyC3"),
                                                jsonObject.getString("c3_growth"), showPercentage, R.color.level7,
                                                jsonObject.getString("COMP1_NAME"), jsonObject.getString("COMP2_NAME"),
                                                jsonObject.getString("COMP3_NAME"), 1, model.segment, model.category,
                                                false
                                        ));
                                    }
                                    // The header list is rebuilt in full, not appended to, so it
                                    // keeps the same elements as arrMarketValueBottom, whose
                                    // models now hold the new children.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);
                                }
                            } else {
                                // A reply that is not a success shows the server's message field
                                // as a toast and leaves every list unchanged.
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached both after a successful parse and after a non-successful HTTP
                        // status.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On a transport or conversion failure the guard and dialog are reset and a
                // generic toast is shown; no rows change.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the clients under the row at pos. The caller supplies level, and every child gets
     * colour level2. Unlike the subcategory request, this one also sends a subcategory id.
     */
    private void getBottomLevelClient(MarketShareBottomData model, int pos, int level) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            // Writes the whole model as JSON to the error log under the tag "Client" before the
            // request is sent.
            Log.e("Client", new Gson().toJson(model));
            // TextUtils.isEmpty is true for null and for "", so both send "0". For example, a null
            // subcategory sends "0", while "12" sends "12".
            String subcategoryId = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            RestClient.get().getMarketShareBottomClient(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), subcategoryId, selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                    "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (isStaleBottomRow(pos, model))
                            return;
                        if (response.isSuccessful()) {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        int typeValue;
                                        // The match ignores case. If the type selection is "LO",
                                        // every row gets 0. Otherwise a row whose client_id is
                                        // "one timer" gets 0 and every other row gets 1.
                                        if (getMarketShareTypeSelection().equalsIgnoreCase("lo") || jsonObject.getString("client_id").equalsIgnoreCase("ONE TIMER"))
                                            typeValue = 0;
                                        else
                                            typeValue = 1;
                                        // The tapped row's list is looked up again on each pass;
                                        // all children go to the same parent at pos.
                                        ArrayList<MarketShareBottomData> models = arrMarketValueBottom.get(pos).models;
                                        // This constructor also takes client_id. It receives the
                                        // raw model.subcategory, which may be null or empty, not
                                        // the "0" sent in the request.
                                        models.add(new MarketShareBottomData(level,
                                                jsonObject.getString("nickname"), jsonObject.getString("nickname"),
                                                jsonObject.getString("client_id"), jsonObject.getString("stLyTot"),
                                                jsonObject.getString("stCyTot"), jsonObject.getString("marketgrowth"),
                                                jsonObject.getString("dbly_per"), jsonObject.getString("dbcy_per"),
                                                jsonObject.getString("db_growth_per"), jsonObject.getString("stLyDb"),
                                                jsonObject.getString("stCyDb"), jsonObject.getString("db_growth"),
                                                jsonObject.getString("c1ly_per"), jsonObject.getString("c1cy_per"),
                                                jsonObject.getString("c1_growth_per"), jsonObject.getString("stLyC1"),
                                                jsonObject.getString("stCyC1"), jsonObject.getString("c1_growth"),
                                                jsonObject.getString("c2ly_per"), jsonObject.getString("c2cy_per"),
                                                jsonObject.getString("c2_growth_per"), jsonObject.getString("stLyC2"),
                                                jsonObject.getString("stCyC2"), jsonObject.getString("c2_growth"),
                                                jsonObject.getString("c3ly_per"), jsonObject.getString("c3cy_per"),
                                                jsonObject.getString("c3_growth_per"), jsonObject.getString("stLyC3"),
                                                jsonObject.getString("stCyC3"), jsonObject.getString("c3_growth"),
                                                showPercentage, R.color.level2, jsonObject.getString("COMP1_NAME"),
                                                jsonObject.getString("COMP2_NAME"), jsonObject.getString("COMP3_NAME"),
                                                typeValue, model.segment, model.category, model.subcategory, false));
                                    }

                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                    // Same refresh order as the subcategory flow: the header list
                                    // is rebuilt first, then the adapter is told which position
                                    // changed.
                                    setBottomLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure handling matches the other requests: the guard is cleared, the dialog is
                // dismissed and a generic toast is shown.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the publications under the row at pos, filtered by model.clientId and the
     * subcategory. Unlike the other requests, this one does not send clientParentId or the
     * selected category id. Children get colour level3 and a fixed 0 in the type position.
     */
    private void getBottomLevelPublication(MarketShareBottomData model, int pos, int level) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            // The same null-or-empty to "0" substitution as in getBottomLevelClient.
            String subcategoryId = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            RestClient.get().getMarketShareBottomPublication(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), model.clientId, subcategoryId, selectedCitySatellite, selectedHelpLine, getSelectedEditions()).
                    enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                isRequestCalled = false;
                                if (isStaleBottomRow(pos, model))
                                    return;
                                if (response.isSuccessful()) {
                                    // Logs the raw reply body under the tag "BottomPublication"
                                    // before it is parsed.
                                    Log.e("BottomPublication", response.body().toString());
                                    JSONObject object = new JSONObject(response.body().toString());
                                    if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                ArrayList<MarketShareBottomData> models = arrMarketValueBottom.get(pos).models;
                                                // The name fields come from "unit_pub". Only
                                                // model.segment and model.category are carried into
                                                // the child; the client id and subcategory are not.
                                                models.add(new MarketShareBottomData(level,
                                                        jsonObject.getString("unit_pub"), jsonObject.getString("unit_pub"),
                                                        jsonObject.getString("stLyTot"), jsonObject.getString("stCyTot"),
                                                        jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                        jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                        jsonObject.getString("stLyDb"), jsonObject.getString("stCyDb"),
                                                        jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                        jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                        jsonObject.getString("stLyC1"), jsonObject.getString("stCyC1"),
                                                        jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                        jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                        jsonObject.getString("stLyC2"), jsonObject.getString("stCyC2"),
                                                        jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                        jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                        jsonObject.getString("stLyC3"), jsonObject.getString("stCyC3"),
                                                        jsonObject.getString("c3_growth"), showPercentage,
                                                        R.color.level3, jsonObject.getString("COMP1_NAME"),
                                                        jsonObject.getString("COMP2_NAME"), jsonObject.getString("COMP3_NAME"),
                                                        0, model.segment, model.category, false));
                                            }

                                            arrMarketValueBottomHeader.clear();
                                            arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                            setBottomLevelAdapter(pos);
                                        }
                                    } else {
                                        Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Dismissed after both successful and non-successful HTTP
                                // statuses, as in the other callbacks.
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Fetches state-level rows for the row at pos. The switch decides whether the request is
     * filtered by the tapped row's client and which level, colour and client id the children get.
     */
    private void getBottomGRCState(MarketShareBottomData model, int pos) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            // The two request variants differ only in the sixth argument: "0" when the switch is
            // checked, model.clientId when it is not. Dates are sent only when getTabSelection()
            // equals "custom", ignoring case; for any other selection both date arguments are
            // empty strings.
            showProgressDialog();
            (switchGRCValue.isChecked() ? RestClient.get().getMarketShareGRCState(loginInfo.getUSER_ID(),
                    getMarketShareType(), getTabSelection(), "0", "0", "0", loginInfo.getUSER_LEVEL(),
                    selectedCitySatellite, selectedHelpLine, getSelectedEditions(), getTabSelection().equalsIgnoreCase("custom") ?
                            getToDate() : "", getTabSelection().equalsIgnoreCase("custom") ?
                            getFromDate() : "", clientParentId, getSelectedCategoryId()) :

                    RestClient.get().getMarketShareGRCState(loginInfo.getUSER_ID(),
                            getMarketShareType(), getTabSelection(), "0", "0", model.clientId,
                            loginInfo.getUSER_LEVEL(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                            getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "", getTabSelection().equalsIgnoreCase("custom") ?
                                    getFromDate() : "", clientParentId, getSelectedCategoryId())).
                    enqueue(new Callback<JsonElement>() {
                        // Parsing follows the other callbacks, but the keys have no "st" prefix
                        // (LyTot, CyTot, LyDb and so on), and the competitor names come from the
                        // tapped model rather than the reply.
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                isRequestCalled = false;
                                if (isStaleBottomRow(pos, model))
                                    return;
                                if (response.isSuccessful()) {
                                    JSONObject object = new JSONObject(response.body().toString());
                                    if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                // The switch is read again for each returned row.
                                                // When checked, the child gets level 1, colour
                                                // level1 and no client id.
                                                if (switchGRCValue.isChecked()) {
                                                    arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                            1, jsonObject.getString("pub_state"), jsonObject.getString("pub_state"),
                                                            jsonObject.getString("LyTot"), jsonObject.getString("CyTot"),
                                                            jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                            jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                            jsonObject.getString("LyDb"), jsonObject.getString("CyDb"),
                                                            jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                            jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                            jsonObject.getString("LyC1"), jsonObject.getString("CyC1"),
                                                            jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                            jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                            jsonObject.getString("LyC2"), jsonObject.getString("CyC2"),
                                                            jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                            jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                            jsonObject.getString("LyC3"), jsonObject.getString("CyC3"),
                                                            jsonObject.getString("c3_growth"), showPercentage,
                                                            R.color.level1, model.COMP1_NAME, model.COMP2_NAME,
                                                            model.COMP3_NAME, 1, model.segment, false
                                                    ));
                                                } else {
                                                    // When unchecked, the child gets level 2 and colour
                                                    // level2, and the tapped row's clientId is passed on
                                                    // so deeper requests can filter by it.
                                                    arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                            2, jsonObject.getString("pub_state"), jsonObject.getString("pub_state"),
                                                            jsonObject.getString("LyTot"), jsonObject.getString("CyTot"),
                                                            jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                            jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                            jsonObject.getString("LyDb"), jsonObject.getString("CyDb"),
                                                            jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                            jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                            jsonObject.getString("LyC1"), jsonObject.getString("CyC1"),
                                                            jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                            jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                            jsonObject.getString("LyC2"), jsonObject.getString("CyC2"),
                                                            jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                            jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                            jsonObject.getString("LyC3"), jsonObject.getString("CyC3"),
                                                            jsonObject.getString("c3_growth"), showPercentage,
                                                            R.color.level2, model.COMP1_NAME, model.COMP2_NAME,
                                                            model.COMP3_NAME, 1, model.segment, model.clientId, false
                                                    ));
                                                }
                                            }

                                            // Rebuilt only after the loop, so the header never
                                            // holds a partly filled list from a reply that
                                            // completed without error.
                                            arrMarketValueBottomHeader.clear();
                                            arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                            setBottomLevelAdapter(pos);
                                        }
                                    } else {
                                        // A reply with a non-success status shows its message and
                                        // leaves the table as it was.
                                        Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A transport failure resets the guard and dialog, just as in the other
                        // three requests.
                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /*
     * Builds a drill-down market share table shown as two RecyclerViews side by side: a corner list
     * driven by MarketShare_BL_HeaderAdapter and a main list driven by MarketShare_BL_Adapter. Both
     * are fed from parallel flattened row lists that must keep the same length and order, so one
     * position means the same row in each. Tapping a corner row picks a server call from the row's
     * level, the market share type and the GRC switch. The returned rows are appended to the tapped
     * row's models and then spliced into both lists right after it. The shared isRequestCalled flag
     * allows only one such request to run at a time.
     */

    /**
     * Fetches the unit-level breakdown below the row at pos and appends the results to that row's
     * models. The rows shown start at pos in the flattened lists.
     */
    private void getBottomGRCUnit(MarketShareBottomData model, int pos) {
        // A tap made while any fetch is in flight is ignored, not queued. The flag is cleared in
        // both callbacks.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call;

            // Checked sends the category in the third filter slot. Unchecked shifts it one slot
            // left and adds the subcategory after it. For example, category "edu" with subcategory
            // "x" gives "0","0","0","edu" when checked and "0","0","edu","x" when unchecked.
            if (switchGRCValue.isChecked()) {
                // The two date arguments are filled only on the "custom" tab. Any other tab sends
                // empty strings in both slots.
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        model.category,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId());

            } else {
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        model.category,
                        model.subcategory,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId()
                );
            }

            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch the adapters and show toasts directly.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a malformed body still lets the
                        // next tap start a request.
                        isRequestCalled = false;
                        if (isStaleBottomRow(pos, model))
                            return;
                        if (response.isSuccessful()) {
                            // The Gson element is turned back into text and parsed again with
                            // org.json so fields can be read by name.
                            JSONObject jsonObjectData = new JSONObject(response.body().toString());
                            // Any status other than success shows the server's message field as a
                            // toast, and the lists are left untouched.
                            if (jsonObjectData.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrData = jsonObjectData.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no rows and leaves both lists
                                // unchanged. Only the progress dialog is dismissed.
                                if (arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {
                                        JSONObject obj = arrData.getJSONObject(i);
                                        // The switch is read again here, when the response
                                        // arrives, rather than the value captured when the request
                                        // was built.
                                        if (switchGRCValue.isChecked()) {
                                            // Builds a level 2 row in colour level2 with flag 1,
                                            // using pub_unit for both name fields. The competitor
                                            // names, segment and category are copied from the
                                            // parent row so a later tap on this row can send them
                                            // on.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(2, obj.getString("pub_unit"), obj.getString("pub_unit"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level2,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 1, model.segment, model.category
                                                    , false));

                                        } else {
                                            // Builds a level 3 row with flag 0. The GRC click
                                            // branch has no level 3 case, so these rows end the
                                            // drill-down.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(3, obj.getString("pub_unit"), obj.getString("pub_unit"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level3,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 0, model.segment, model.category
                                                    , false));
                                        }

                                    }

                                    // Makes the corner list a fresh copy of the main list.
                                    // setBottomLevelAdapter then inserts the same children at pos
                                    // + 1 in each, keeping the two lists aligned.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);

                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObjectData.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a transport failure the flag is reset and the dialog closed, so the user
                    // can tap again after the generic error toast.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        }
    }

    /**
     * Fetches the client-level breakdown below the row at pos. It runs the same flow as
     * getBottomGRCUnit: guard, request, append to that row's models, then splice into both lists.
     */
    private void getBottomGRCClient(MarketShareBottomData model, int pos) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call;
            // Checked narrows the request by the row's category and subcategory. Unchecked sends
            // "0" in every filter slot, giving the top-level client list used when a level 0 row
            // is tapped.
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        model.category,
                        model.subcategory,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId());

            } else {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId()
                );
            }

            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (isStaleBottomRow(pos, model))
                            return;
                        if (response.isSuccessful()) {
                            JSONObject jsonObjectData = new JSONObject(response.body().toString());
                            if (jsonObjectData.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrData = jsonObjectData.getJSONArray(AppConstants.ResponseStatus.data);
                                if (arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {
                                        JSONObject obj = arrData.getJSONObject(i);
                                        if (switchGRCValue.isChecked()) {
                                            // Checked mode makes clients the last step, so these
                                            // rows are level 3 leaves in colour level3 with flag
                                            // 0, named by nickname.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(3, obj.getString("nickname"), obj.getString("nickname"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level3,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 0, model.segment, model.category
                                                    , false));
                                        } else {
                                            // Unchecked mode makes clients the first step: level 1
                                            // rows in colour level1 with flag 1. These rows also
                                            // carry client_id through the longer constructor, and
                                            // their category fields are left blank.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(1, obj.getString("nickname"), obj.getString("nickname"), obj.getString("client_id"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level1,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 1, model.segment, "", ""
                                                    , false));
                                        }
                                    }

                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);

                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObjectData.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        }
    }

    /**
     * Shows the children of the row at pos in both lists. On the first call it creates each
     * adapter and binds the whole list as-is, splicing nothing. On later calls it inserts
     * model.models after pos and notifies only the affected ranges. For example, a list of 10 rows
     * with pos 2 and 3 children grows to 13, with the children at positions 3 to 5.
     */
    private void setBottomLevelAdapter(int pos) {
        if (marketShare_bl_headerAdapter == null) {
            // Click routing for corner rows. Each branch calls a fetch that expands the tapped
            // row, and the tapped row's level determines which fetch is used.
            marketShare_bl_headerAdapter = new MarketShare_BL_HeaderAdapter(this, new MarketShare_BL_HeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MarketShareBottomData model) {
                    Log.e("Level", model.level + "");
                    // GRC and national types use the switch-dependent order state, unit, client.
                    // No branch here handles a level 3 row, so tapping one does nothing.
                    if (getMarketShareTypeSelection().equalsIgnoreCase("grc") || getMarketShareTypeSelection().equalsIgnoreCase("national")) {
                        if (model.level == 0) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCState(model, pos);
                            } else {
                                getBottomGRCClient(model, pos);
                            }
                        } else if (model.level == 1) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCUnit(model, pos);
                            } else {
                                getBottomGRCState(model, pos);
                            }
                        } else if (model.level == 2) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCClient(model, pos);
                            } else {
                                getBottomGRCUnit(model, pos);
                            }
                        }

                    } else {
                        // Other types drill category, then client, then publication. The "edu"
                        // category has an extra subcategory step, which moves the client step from
                        // level 2 to 3 and the publication step from 3 to 4.
                        if (model.level == 0) {
                            getBottomLevelCategory(model, pos);
                        } else if (model.level == 1) {
                            // Level 1 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                getBottomLevelSubCategory(model, pos);
                            } else {
                                getBottomLevelClient(model, pos, 2);
                            }
                        } else if (model.level == 2) {
                            // Level 2 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                getBottomLevelClient(model, pos, 3);
                            } else {
                                // Rows of the "lo" type and rows whose clientId is "ONE TIMER"
                                // never open a publication level. clientId must be non-null here
                                // or equalsIgnoreCase throws.
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo") && !model.clientId.equalsIgnoreCase("ONE TIMER")) {
                                    getBottomLevelPublication(model, pos, 3);
                                }
                            }
                        } else if (model.level == 3) {
                            // Level 3 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo") && !model.clientId.equalsIgnoreCase("ONE TIMER")) {
                                    getBottomLevelPublication(model, pos, 4);
                                }
                            }
                        }
                    }

                }

                @Override
                public void onLongClickListener(int pos, MarketShareBottomData model) {
                    Log.e("onLong Level", model.level + " " + pos);
                    // A long press shows the row's display text in an alert. Rows with empty
                    // display text give no response.
                    if (!TextUtils.isEmpty(model.display)) {
                        AppConstants.showAlertDialog(model.display, MarketShareActivity.this);
                    }
                }

                @Override
                public void onHeaderCloseClickListener(int pos, MarketShareBottomData model) {
                    Log.e("Header", "onClose");
                    // Collapse and expand in the corner list are forwarded to the main adapter so
                    // both lists show or hide the same children.
                    if (marketShare_bl_adapter != null) {
                        marketShare_bl_adapter.onClosed(pos, model);
                    }
                }

                @Override
                public void onHeaderOpenClickListener(int pos, MarketShareBottomData model) {
                    if (marketShare_bl_adapter != null) {
                        marketShare_bl_adapter.onOpen(pos, model);
                    }
                }
            });
            // First call: the adapter is bound to the header list object itself, so later changes
            // to that list are seen through the notify calls below.
            rvMarketShareCorner.setAdapter(marketShare_bl_headerAdapter);
            marketShare_bl_headerAdapter.setData(arrMarketValueBottomHeader);
        } else {
            // Insert the children of the expanded row right after it
            MarketShareBottomData model = arrMarketValueBottomHeader.get(pos);
            // addAll at pos + 1 keeps every child directly after its parent.
            arrMarketValueBottomHeader.addAll(pos + 1, model.models);
            marketShare_bl_headerAdapter.notifyItemRangeInserted((pos + 1), model.models.size());
            // With the example of 10 rows, pos 2 and 3 children, the list is now 13 rows. This
            // marks rows from 5 onward as changed, count 13 minus 5 equals 8, covering positions 5
            // to 12.
            marketShare_bl_headerAdapter.notifyItemRangeChanged((model.models.size() + pos), (arrMarketValueBottomHeader.size() - (model.models.size() + pos)));
            // Re-marks everything from pos onward, count 13 minus 2 equals 11, covering positions
            // 2 to 12. This includes the tapped row itself.
            marketShare_bl_headerAdapter.notifyItemRangeChanged((pos), (arrMarketValueBottomHeader.size() - (pos)));
            // Rebinding happens on a later layout pass, so the rows marked above already see
            // OPENED even though it is set after the notify calls.
            model.state = States.OPENED;
        }

        if (marketShare_bl_adapter == null) {
            Log.e("Content", "null");
            // Taps and long presses on the main list are ignored; all drilling goes through the
            // corner list.
            marketShare_bl_adapter = new MarketShare_BL_Adapter(this, new MarketShare_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MarketShareBottomData model) {
                }

                @Override
                public void onLongClickListener(int pos, MarketShareBottomData model) {

                }
            });
            rvMarketShare.setAdapter(marketShare_bl_adapter);
            marketShare_bl_adapter.setData(arrMarketValueBottom);
            Log.e("arrMarketValueBottom", arrMarketValueBottom.size() + " -");
        } else {
            Log.e("Content", "not null");
            // The header list was copied from this list, so position pos holds the same row object
            // in both. Its models list is spliced in here as well, and setting OPENED again marks
            // that same shared object.
            MarketShareBottomData model = arrMarketValueBottom.get(pos);
            arrMarketValueBottom.addAll(pos + 1, model.models);
            marketShare_bl_adapter.notifyItemRangeInserted((pos + 1), model.models.size());
            // Uses the same range arithmetic as the corner adapter, so both views refresh
            // identical positions.
            marketShare_bl_adapter.notifyItemRangeChanged((model.models.size() + pos), (arrMarketValueBottom.size() - (model.models.size() + pos)));
            marketShare_bl_adapter.notifyItemRangeChanged((pos), (arrMarketValueBottom.size() - (pos)));
            model.state = States.OPENED;
        }

    }

    /*
     * Drives a market-share screen inside the navigation drawer. setLayout wires the toolbar, drawer
     * animation and header views, and creates sharedObjects, which every network lookup uses to read
     * the user id, so setLayout must run before getEditions, getCitySatellite or getHelpLine. Each
     * lookup calls RestClient asynchronously, checks the JSON status field, parses the body with Gson
     * into a list field, and falls back to a single placeholder entry whose id or value is "0" when
     * nothing usable comes back. The city and help-line lookups then rebind their spinners, while
     * editions are only stored in arrEditions. Taps are routed through one onClick switch to the
     * drawer, date pickers, editions, search and a debounced client-search dialog.
     */
    /**
     * Serves as the item-selected listener for both spinners, since each adapter setter registers this
     * activity on its spinner.
     */

    /**
     * Result lands only in arrEditions; unlike the other two lookups, no adapter is bound here.
     */
    private void getEditions() {
        RestClient.get().getMarketShareEditions(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An unsuccessful HTTP status skips every branch, so arrEditions keeps whatever it
                // held before; parse errors are printed and leave it unchanged as well.
                try {
                    if (response.isSuccessful()) {
                        Log.e("getMarketShareEditions ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareEditions editions = new Gson().fromJson(response.body().toString(), MarketShareEditions.class);
                            // A null or empty data list is treated the same as a failure status
                            // and produces the single "No Edition Found" entry.
                            if (editions.getData() != null && editions.getData().size() > 0) {
                                arrEditions = new ArrayList<>();
                                arrEditions.addAll(editions.getData());
                            } else {
                                addEditionsMessage(true);
                            }
                        } else {
                            addEditionsMessage(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addEditionsMessage(true);
                Log.e("getMarketShareEditions", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always replaces arrEditions with a one-item list, so any previously loaded editions are
     * discarded; isEmpty only picks the label, and the id is "0" either way.
     */
    public void addEditionsMessage(boolean isEmpty) {
        arrEditions = new ArrayList<>();
        MarketShareEditions editions = new MarketShareEditions();
        // Data is an inner class, so it is created through an instance of its outer bean.
        MarketShareEditions.Data data = editions.new Data();
        data.setId("0");
        if (isEmpty) {
            data.setEdition("No Edition Found");
        } else {
            data.setEdition("Select Edition");
        }
        arrEditions.add(data);
    }

    /**
     * Both the success path and onFailure end in setCitySatelliteAdapter, so the spinner is
     * rebound whether data, a placeholder or a network error results.
     */
    private void getCitySatellite() {
        RestClient.get().getMarketShareCitySatellite(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCitySatellite ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareCitySatellite satellite = new Gson().fromJson(response.body().toString(), MarketShareCitySatellite.class);
                            // Real entries are copied without any "Select" placeholder, so index 0
                            // is the first city returned by the server.
                            if (satellite.getData() != null && satellite.getData().size() > 0) {
                                arrCitySatellite = new ArrayList<>();
                                arrCitySatellite.addAll(satellite.getData());
                            } else {
                                addCitySatelliteMessage(true);
                            }
                        } else {
                            addCitySatelliteMessage(true);
                        }
                        // Runs only for a successful HTTP status; an exception thrown while
                        // parsing jumps past it, so the spinner keeps its old adapter.
                        setCitySatelliteAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addCitySatelliteMessage(true);
                setCitySatelliteAdapter();
                Log.e("getCitySatellite", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a one-item list with option value "0"; the false branch label is never requested by
     * the code shown here.
     */
    public void addCitySatelliteMessage(boolean isEmpty) {
        arrCitySatellite = new ArrayList<>();
        MarketShareCitySatellite satellite = new MarketShareCitySatellite();
        MarketShareCitySatellite.Data data = satellite.new Data();
        data.setOption_value("0");
        if (isEmpty) {
            data.setOption_name("No City Emerging Found");
        } else {
            data.setOption_name("Select City Emerging");
        }
        arrCitySatellite.add(data);
    }

    /**
     * ArrayAdapter displays each item's toString(), so the spinner text comes from the bean's
     * toString rather than its option name field.
     */
    private void setCitySatelliteAdapter() {
        adapterCitySatellite = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrCitySatellite);
        spnCitySatellite.setAdapter(adapterCitySatellite);
        spnCitySatellite.setSelected(false);
        // Forces index 0 so a rebind always shows the first entry, which is either the first real
        // city or the placeholder.
        spnCitySatellite.setSelection(0, true);
        spnCitySatellite.setOnItemSelectedListener(this);
    }

    private void getHelpLine() {
        RestClient.get().getMarketShareHelpLine(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getHelpLine", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareHelpLine line = new Gson().fromJson(response.body().toString(), MarketShareHelpLine.class);
                            // Unlike the city list, a "Select Help Line" placeholder is inserted
                            // first and the server entries are appended after it, so with three
                            // entries returned the spinner holds four items and the first real
                            // line is at index 1.
                            if (line.getData() != null && line.getData().size() > 0) {
                                // Must run before the loop because it creates a fresh arrHelpLine;
                                // adding first would put entries into the old list and lose them.
                                addHelpLineMessage(false);
                                for (int i = 0; i < line.getData().size(); i++) {
                                    arrHelpLine.add(line.getData().get(i));
                                }
                            } else {
                                addHelpLineMessage(true);
                            }
                        } else {
                            addHelpLineMessage(true);
                        }
                        setHelpLineAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addHelpLineMessage(true);
                setHelpLineAdapter();
                Log.e("getHelpLine", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both labels share option value "0", so a listener can tell the placeholder from a real entry
     * by that value.
     */
    public void addHelpLineMessage(boolean isEmpty) {
        arrHelpLine = new ArrayList<>();
        MarketShareHelpLine line = new MarketShareHelpLine();
        MarketShareHelpLine.Data data = line.new Data();
        data.setOption_value("0");
        if (isEmpty) {
            data.setOption_name("No Help Line Found");
        } else {
            data.setOption_name("Select Help Line");
        }
        arrHelpLine.add(data);
    }

    /**
     * Same binding sequence as setCitySatelliteAdapter: a fresh adapter, selection forced to index
     * 0, and this activity as listener.
     */
    private void setHelpLineAdapter() {
        adapterHelpLine = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrHelpLine);
        spnHelpLine.setAdapter(adapterHelpLine);
        spnHelpLine.setSelected(false);
        spnHelpLine.setSelection(0, true);
        spnHelpLine.setOnItemSelectedListener(this);
    }

    /**
     * Leaves the current image untouched when no stored picture exists; otherwise decodes the
     * stored Base64 preference into a bitmap.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    private void setLayout() {
        // Hardware acceleration is requested because the drawer slide below animates translation
        // and scale on every frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content visible while it slides, instead of being dimmed.
        drawer.setScrimColor(Color.TRANSPARENT);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // slideOffset runs from 0 when closed to 1 when fully open; at 0.5 with a 600 px
                // drawer the content moves 300 px and scales to 1 − 0.5/6 ≈ 0.917, and fully open
                // it reaches about 0.833.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };

        // syncState must follow the listener setup so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry as current in the drawer menu.
        navigationView.getMenu().findItem(R.id.nav_market_share).setChecked(true);

        View headerView = navigationView.getHeaderView(0);
        txtUserName = (TextView) headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) headerView.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) headerView.findViewById(R.id.imgUser);

        // Must be assigned here before any lookup method runs, because they dereference
        // sharedObjects to get the user id.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Adds the unit in brackets only when both name and unit are present; with only a name it
        // shows the bare name, and with no name the label is left as inflated.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
                txtUserName.setText(loginInfo.getUSER_NAME());
            }
        }

        // Follows the same fallback pattern: level plus employee id, then level alone, then
        // nothing.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
            }
        }

        // The SAP line is hidden entirely rather than left blank when no SAP id is stored.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        // Uses a role-based title such as the level followed by " VIEW [unit]" only when both
        // values exist; otherwise the market share string resource is shown.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.market_share));
        }

        txtToolbarUserName = (TextView) findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        // Runs last and unconditionally, so the toolbar always ends up showing the market share
        // string whatever the name branch above set.
        txtToolbarUserName.setText(getString(R.string.market_share));

        // Global Language Change
        imgGlobalLanguage = (ImageView) headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        // Global Search
        imgGlobalSearch = (ImageView) headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * One handler covers every ButterKnife-bound tap, dispatching on the view id; ButterKnife only
     * binds these after the layout is inflated and bound.
     */
    @OnClick({R.id.imgDrawer, R.id.imgSearch, R.id.txtSearchClient, R.id.txtFromDate, R.id.txtToDate, R.id.txtEdition, R.id.imgRemoveClient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.imgSearch:
                fetchData();
                break;

            case R.id.txtSearchClient:
                // Checks connectivity before opening the dialog, because the dialog exists only to
                // run server searches.
                if (SharedObjects.isNetworkConnected(this)) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;

            case R.id.txtFromDate:
                showDatePickerDialog(true);
                break;

            case R.id.txtToDate:
                showDatePickerDialog(false);
                break;

            case R.id.txtEdition:
                showEditionsDialog();
                break;

            case R.id.imgRemoveClient:
                // Clearing the client resets the label and parent id to "0" and rebinds the
                // category list with an empty list.
                txtSearchClient.setText(getString(R.string.search_client));
                clientParentId = "0";
                arrCategory = new ArrayList<>();
                setCategoryAdapter();
                break;
        }
    }

    /**
     * isFromDate selects which label the picked day is written to; the dialog can be dismissed
     * with the done button or, since it is cancelable, by tapping outside.
     */
    public void showDatePickerDialog(final boolean isFromDate) {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_date_picker);
        dialogDate.setCancelable(true);

        Window windowDate = dialogDate.getWindow();
        WindowManager.LayoutParams wlpDate = windowDate.getAttributes();
        wlpDate.gravity = Gravity.CENTER;
        wlpDate.dimAmount = 0.8f;
        windowDate.setAttributes(wlpDate);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FloatingActionButton fabDone = (FloatingActionButton) dialogDate.findViewById(R.id.fabDone);
        final CalendarView calendarView = (CalendarView) dialogDate.findViewById(R.id.calendarView);
        // Days after today cannot be chosen, and the click handler repeats the same check.
        calendarView.setMaximumDate(Calendar.getInstance());

        // Takes the current date and overrides month, day and year, so the lower bound is 31 March
        // of the stored financial-year value with the current time of day; Integer.parseInt throws
        // if that value is not numeric.
        Calendar financialYearStart = Calendar.getInstance();
        financialYearStart.set(Calendar.MONTH, Calendar.MARCH);
        financialYearStart.set(Calendar.DAY_OF_MONTH, 31);
        financialYearStart.set(Calendar.YEAR, Integer.parseInt(SharedObjects.getFinancialYear()));
        calendarView.setMinimumDate(financialYearStart);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar clickedDayCalendar = eventDay.getCalendar();
                // Compares against the current instant, so any day up to and including today
                // passes.
                if (clickedDayCalendar.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
                    Date date = clickedDayCalendar.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH);
                    String dateInString = sdf.format(date);

                    if (isFromDate) {
                        txtFromDate.setText(dateInString);
                        // When SharedObjects.checkDateIsFuture returns true for the new from date
                        // against the current to date, the to date is moved to the same day;
                        // picking a to date performs no check against the from date.
                        if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
                            txtToDate.setText(dateInString);
                        }
                    } else {
                        txtToDate.setText(dateInString);
                    }
                }
            }
        });

        fabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Guard so show is not called on a dialog that is already visible.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);

        Window windowEmp = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlpEmp = windowEmp.getAttributes();
        wlpEmp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim applies behind the dialog.
        wlpEmp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlpEmp.dimAmount = 0.8f;
        windowEmp.setAttributes(wlpEmp);
        dialogClientSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rvSearch = (RecyclerView) dialogClientSearch.findViewById(R.id.rvSearch);
        // The result list stays hidden until a search produces results.
        rvSearch.setVisibility(View.GONE);

        arrClients = new ArrayList<>();

        final EditText edtSearch = (EditText) dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = (TextView) dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = (TextView) dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));

        // Called after arrClients is reset, so the adapter starts from the new empty list rather
        // than a previous search's results.
        setClientAdapter();

        // Debounces typing: each edit cancels the pending search, and a new one is scheduled only
        // once the text is at least 3 characters.
        edtSearch.addTextChangedListener(new TextWatcher() {
            // Each dialog gets its own watcher and timer, so closing and reopening starts with no
            // pending search.
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            {
                dialogClientSearch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        timer.cancel();
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled Timer cannot schedule again, which is why a new Timer is created for
                // each search; typing "ab" after "abc" cancels the pending search and schedules
                // none.
                timer.cancel();
                if(s.toString().length() >= 3) {
                    timer = new Timer();
                    // Fires 1000 ms after the last qualifying edit; typing "abcd" quickly leads to
                    // a single getClient call with the full text.
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Timer tasks run on a background thread, so the view change
                                    // and search call are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSearch.setVisibility(View.GONE);
                                            // s.toString() is read when the timer fires, so it
                                            // uses the field's text at that moment rather than at
                                            // the keystroke.
                                            getClient(s.toString());
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClientSearch.dismiss();
            }
        });

        // Shows the newly built dialog; the guard only skips show when it is already visible.
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

    /*
     * Runs a market-share screen inside the navigation drawer: a client search fills a dialog list,
     * and picking a client loads that client's buying-pattern categories into a spinner. Search
     * results live in arrClients and categories in arrCategory, and each server reply replaces these
     * before the matching set…Adapter method redraws the view. Every server reply is read in two
     * steps: its status field is checked, and only on the success value is the whole body mapped with
     * Gson. A separate editions dialog lets several editions be ticked and writes them, comma-joined,
     * into txtEdition.
     */

    /**
     * Sends the search text with the user's unit, level and id. On success, non-success status,
     * HTTP error or network failure alike, the list is rebuilt (empty unless data came back) and
     * setClientAdapter redraws the dialog.
     */
    private void getClient(String client) {
        progressBarSearch.setVisibility(View.VISIBLE);
        Call call = RestClient.get().getClientProfileSpecific(client, loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    // Reset before the response is checked, so a failed or empty reply drops
                    // results from an earlier search.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            ClientSearch clientSearch = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            if (clientSearch.getData() != null && clientSearch.getData().size() > 0) {
                                arrClients.addAll(clientSearch.getData());
                            }
                        }
                    }
                    setClientAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                setClientAdapter();
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * Builds a new adapter only when there are results; otherwise the error text replaces the
     * list. A tapped row closes the dialog, shows the client name, stores its parent id and starts
     * getCategory, so the spinner always follows the latest pick.
     */
    public void setClientAdapter() {
        if (arrClients.size() > 0) {
            clientAdapter = new ClientMktShareAdapter(arrClients, this);
            rvSearch.setAdapter(clientAdapter);
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data data) {
                    dialogClientSearch.dismiss();
                    txtSearchClient.setText(data.getClientname());
                    clientParentId = data.getParentid();
                    getCategory(data);
                }

                @Override
                public void onViewHideListener(boolean isViewVisible) {
                    if (isViewVisible) {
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
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for categories by the user's unit and the picked client's code, showing the category
     * spinner's progress bar until a reply or failure arrives.
     */
    private void getCategory(ClientSearch.Data clientData) {
        progressBarCategory.setVisibility(View.VISIBLE);
        Call call = RestClient.get().getBuyingPatternCategory(loginInfo.getUNIT(), clientData.getClientcode());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getCategory", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternCategory buyingPatternCategory = new Gson().fromJson(response.body().toString(), BuyingPatternCategory.class);
                            if (buyingPatternCategory.getData() != null && buyingPatternCategory.getData().size() > 0) {

                                // Sorts by the trimmed MIS_CATG, so leading spaces do not change
                                // the order: " Retail" and "Auto" compare as "Retail" and "Auto",
                                // putting Auto first. compareTo is case-sensitive, so "apparel"
                                // sorts after "Zinc".
                                Collections.sort(buyingPatternCategory.getData(), new Comparator<BuyingPatternCategory.Data>() {
                                    @Override
                                    public int compare(BuyingPatternCategory.Data o1, BuyingPatternCategory.Data o2) {
                                        return o1.getMIS_CATG().trim().compareTo(o2.getMIS_CATG().trim());
                                    }
                                });
                                // Must run before addAll, because it replaces arrCategory with a
                                // new list that holds only the placeholder; calling it afterwards
                                // would drop the categories.
                                addCategoryMessage(false);
                                arrCategory.addAll(buyingPatternCategory.getData());
                            } else {
                                addCategoryMessage(true);
                            }
                        }
                        // Runs for both success and non-success status, but only for a successful
                        // HTTP response; on an HTTP error the spinner keeps its previous adapter.
                        setCategoryAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure leaves the spinner with the single "No Category Found" entry.
                progressBarCategory.setVisibility(View.GONE);
                addCategoryMessage(true);
                setCategoryAdapter();
            }
        });
    }

    @Override
    public void addCategoryMessage(boolean isBlank) {
        arrCategory = new ArrayList<>();
        BuyingPatternCategory buyingPatternCategory = new BuyingPatternCategory();
        BuyingPatternCategory.Data model = buyingPatternCategory.new Data();
        if (isBlank) {
            model.setMIS_CATG("No Category Found");
        } else {
            model.setMIS_CATG("Select Category");
        }
        arrCategory.add(model);
    }

    private void setCategoryAdapter() {
        // ArrayAdapter shows each item's toString() text in the itemview_spinner layout, so what
        // the spinner displays depends on how Data renders itself.
        ArrayAdapter<BuyingPatternCategory.Data> adapterCategory = new ArrayAdapter<BuyingPatternCategory.Data>(this, R.layout.itemview_spinner, arrCategory);
        spnCategory.setAdapter(adapterCategory);
    }

    /**
     * Builds a fresh dialog on every call, centered, full width and dimmed behind; arrEditions
     * must be non-null before this runs.
     */
    private void showEditionsDialog() {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.dialog_edition);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim darkens the screen behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        // Full width so the edition list spans the screen, with the height wrapping its content.
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        rvEdition = dialogDate.findViewById(R.id.rvEdition);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        Button btnClear = dialogDate.findViewById(R.id.btnClear);
        TextView txtEditionError = dialogDate.findViewById(R.id.txtEditionError);
        if (arrEditions.size() > 0) {
            editionsAdapter = new EditionsAdapter(arrEditions, this);
            rvEdition.setAdapter(editionsAdapter);
            rvEdition.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            editionsAdapter.setOnItemClickListener(new EditionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MarketShareEditions.Data data) {

                }
            });
            txtEditionError.setVisibility(View.GONE);
            rvEdition.setVisibility(View.VISIBLE);
        } else {
            txtEditionError.setVisibility(View.VISIBLE);
            rvEdition.setVisibility(View.GONE);
        }
        // Unticks every edition, refreshes the list, resets the label to the "Select Edition"
        // prompt and closes the dialog.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!arrEditions.isEmpty()) {
                    for (int i = 0; i < arrEditions.size(); i++) {
                        arrEditions.get(i).setChecked(false);
                    }
                    editionsAdapter.notifyDataSetChanged();
                }
                txtEdition.setText("Select Edition");
                dialogDate.dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ticked editions with a trailing comma each, then cuts the last
                // character: ticking "A" and "B" gives "A,B," and then "A,B". With none ticked,
                // "Select Edition," becomes "Select Edition", so there is always a comma to cut.
                String edition = "";
                if (editionsAdapter != null && editionsAdapter.getSelectedEditionsList().size() > 0) {
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        edition = edition + editionsAdapter.getSelectedEditionsList().get(i) + ",";
                    }
                } else {
                    edition = "Select Edition" + ",";
                }
                txtEdition.setText(edition.substring(0, edition.length() - 1));
                dialogDate.dismiss();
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
    protected void onResume() {
        super.onResume();
        AppConstants.POSITION = AppConstants.MenuPosition.MARKET_SHARE;
        try {

            navigationView = findViewById(R.id.navigationView);
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.nav_market_share).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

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
     * Whether a drill-down reply came too late for its row: the top list was replaced or no longer
     * holds that row at pos. The wait dialog is then closed and the reply is to be dropped.
     */
    private boolean isStaleTopRow(int pos, MarketShareTopData model) {
        if (marketShare_tl_adapter == null || pos >= arrMarketValueTop.size() || arrMarketValueTop.get(pos) != model) {
            dismissProgressDialog();
            return true;
        }
        return false;
    }

    /** The same for a row of the bottom-level list. */
    private boolean isStaleBottomRow(int pos, MarketShareBottomData model) {
        if (marketShare_bl_adapter == null || pos >= arrMarketValueBottom.size() || arrMarketValueBottom.get(pos) != model) {
            dismissProgressDialog();
            return true;
        }
        return false;
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
