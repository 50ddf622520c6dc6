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

/**
 * Also acts as the item selected listener for its spinners, so onItemSelected tells them apart by
 * view id.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {
    DrawerLayout drawer;
    private NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    ImageView imgGlobalLanguage, imgGlobalSearch;
    TextView txtAppTitle;

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.switchPercValue)
    Switch switchPercValue;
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
    @BindView(R.id.rvMarketShare)
    RecyclerView rvMarketShare;
    RecyclerView rvEdition;

    @BindView(R.id.spnHelpLine)
    Spinner spnHelpLine;
    @BindView(R.id.spnCitySatellite)
    Spinner spnCitySatellite;
    @BindView(R.id.spnCategory)
    Spinner spnCategory;
    @BindView(R.id.progressBarCategory)
    ProgressBar progressBarCategory;

    @BindView(R.id.spnShareType)
    Spinner spnShareType;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.tvMarketShareUpto)
    TextView tvMarketShareUpto;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgRemoveClient)
    ImageView imgRemoveClient;

    CircularImageView imgUser;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtToolbarUserName;

    @BindView(R.id.llComp1)
    LinearLayout llComp1;
    @BindView(R.id.llComp2)
    LinearLayout llComp2;
    @BindView(R.id.llComp3)
    LinearLayout llComp3;

    @BindView(R.id.txtComp1)
    TextView txtComp1;
    @BindView(R.id.txtComp2)
    TextView txtComp2;
    @BindView(R.id.txtComp3)
    TextView txtComp3;

    Dialog dialogClientSearch;
    RecyclerView rvSearch;
    ProgressBar progressBarSearch;
    TextView txtSearchError;

    private ProgressDialog progressDialog;
    private Login.Data loginInfo;
    /**
     * Row lists for top level users; the matching Header list holds their header rows. The
     * percentage switch flips a flag on every row here.
     */
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();

    /**
     * Row lists for users who are not top level, handled the same way as the top level lists but
     * shown by the bottom level adapters.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottom = new ArrayList<>();
    ArrayList<MarketShareBottomData> arrMarketValueBottomHeader = new ArrayList<>();

    MarketShare_TL_Adapter marketShare_tl_adapter;
    MarketShare_TL_HeaderAdapter marketShare_tl_headeradapter;

    MarketShare_BL_Adapter marketShare_bl_adapter;
    MarketShare_BL_HeaderAdapter marketShare_bl_headerAdapter;

    List<String> arrMarketShare;
    ArrayAdapter adapterMarketShare;

    String financialYear, prevFinancialYear;
    boolean showPercentage = true;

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
    ArrayList<MarketShareEditions.Data> arrEditions = new ArrayList<>();
    ArrayList<MarketShareCitySatellite.Data> arrCitySatellite = new ArrayList<>();
    ArrayList<MarketShareHelpLine.Data> arrHelpLine = new ArrayList<>();
    ArrayList<BuyingPatternCategory.Data> arrCategory = new ArrayList<>();
    /**
     * Tag of the list last touched or scrolled: 0 for the corner list, 1 for the main list.
     */
    int mTouchedRvTag;
    private ArrayAdapter adapterCitySatellite;
    private ArrayAdapter adapterHelpLine;
    boolean isRequestCalled = false;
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
                        if (targetRV != null)
                            targetRV.scrollBy(dx, dy);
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
}
