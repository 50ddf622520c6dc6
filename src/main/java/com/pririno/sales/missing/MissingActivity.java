package com.pririno.sales.missing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTDCorp;
import com.pririno.sales.bean.MissingFTD_BL_Data;
import com.pririno.sales.bean.MissingFTD_TL_Data;
import com.pririno.sales.bean.MissingRemarks;
import com.pririno.sales.bean.MissingRemarksDashboard;
import com.pririno.sales.bean.MissingRemarksDetails;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.missing_corp.FTDCorpAdapter;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.CustomViewPager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pririno.sales.bean.States;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants.ResponseStatus;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import java.util.Collections;
import java.util.Comparator;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import static com.pririno.sales.utils.AppConstants.convertValuesWithoutDec;

/**
 * Hosts the missing-copies screen: two fixed tabs (Reports, Remarks Dashboard) plus the filters
 * that drive fetchData(). The corporate flag decides which filters and headers are visible. Every
 * filter change clears the report adapters and hides the list before new data is shown.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    Toolbar toolbar;
    TextView txtAppTitle;
    ImageView imgGlobalSearch, imgGlobalLanguage;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    @BindView(R.id.llRoot)
    View llRoot;
    private NavigationView navigationView;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;

    TextView txtUserName, txtUserDesignation, txtUserSap;
    CircularImageView imgUser;
    TextView txtToolbarUserName;

    private SharedObjects sharedObjects;
    /**
     * Supplies the user id, unit and level sent with every request; it must be set before either
     * loader runs, or the call throws before any request goes out.
     */
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;

    List<String> arrMissingType;
    Button btnSubmit;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.cbCB)
    CheckBox cbCB;
    @BindView(R.id.cbCT)
    CheckBox cbCT;
    @BindView(R.id.cbDS)
    CheckBox cbDS;
    @BindView(R.id.cbMN)
    CheckBox cbMN;
    @BindView(R.id.cbMain)
    CheckBox cbMain;
    @BindView(R.id.cbST)
    CheckBox cbST;
    @BindView(R.id.cbSU)
    CheckBox cbSU;
    EditText edtReasonComp1;
    EditText edtReasonComp2;
    EditText edtReasonComp3;
    EditText edtReasonComp4;
    FTDCorpAdapter ftdCorpAdapter;
    FTD_BL_Adapter ftd_bl_adapter;
    FTD_TL_Adapter ftd_tl_adapter;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.llDBComp1)
    LinearLayout llDBComp1;
    @BindView(R.id.llDBComp2)
    LinearLayout llDBComp2;
    @BindView(R.id.llDBComp3)
    LinearLayout llDBComp3;
    @BindView(R.id.llDBComp4)
    LinearLayout llDBComp4;
    @BindView(R.id.llHeaderCorp)
    View llHeaderCorp;
    @BindView(R.id.llHeaderState)
    View llHeaderState;
    @BindView(R.id.llMSComp1)
    LinearLayout llMSComp1;
    @BindView(R.id.llMSComp2)
    LinearLayout llMSComp2;
    @BindView(R.id.llMSComp3)
    LinearLayout llMSComp3;
    @BindView(R.id.llMSComp4)
    LinearLayout llMSComp4;
    @BindView(R.id.llRemarksDashboard)
    LinearLayout llRemarksDashboard;
    @BindView(R.id.llReports)
    LinearLayout llReports;
    MTD_YTD_BL_Adapter mtd_ytd_bl_adapter;
    @BindView(R.id.rlEdition)
    RelativeLayout rlEdition;
    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;
    @BindView(R.id.rlMissingType)
    View rlMissingType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    @BindView(R.id.rvRemarksDashboard)
    RecyclerView rvRemarksDashboard;
    @BindView(R.id.scrollViewReport)
    HorizontalScrollView scrollViewReport;
    /**
     * Its selected text decides showArrow for client rows.
     */
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    /**
     * Its selected position feeds getMissingTypeValue.
     */
    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.txtDBComp1)
    TextView txtDBComp1;
    @BindView(R.id.txtDBComp2)
    TextView txtDBComp2;
    @BindView(R.id.txtDBComp3)
    TextView txtDBComp3;
    @BindView(R.id.txtDBComp4)
    TextView txtDBComp4;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtMSComp1)
    TextView txtMSComp1;
    @BindView(R.id.txtMSComp2)
    TextView txtMSComp2;
    @BindView(R.id.txtMSComp3)
    TextView txtMSComp3;
    @BindView(R.id.txtMSComp4)
    TextView txtMSComp4;
    /**
     * Date text sent as-is in every request; its format is whatever the view holds.
     */
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.txtRemarksDashboardError)
    TextView txtRemarksDashboardError;

    /**
     * These are the top-level rows. Each method takes position as an index into this list, so the
     * list must not be reordered while a request is pending.
     */
    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    /**
     * Parent rows of the expandable list. Loaders append children to models of the entry at the
     * given position, so that position must already exist when the response arrives.
     */
    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();
    /**
     * This selects the report period used by the drill-down requests. 0 = FTD, 1 = MTD, 2 = YTD.
     */
    int switchPosition = 0;
    String financialYear = "";
    /**
     * This list is shared by the FTD and MTD/YTD loaders and is replaced, not appended to, on each
     * load.
     */
    ArrayList<MissingFTDCorp> arrFTDCorp = new ArrayList<>();
    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    private Boolean spinnerTouched = false;
    /**
     * Filter for the selected editions as a comma-separated list of quoted codes, such as
     * 'CB','ST'; the unquoted "0" is what the All box sets, meaning no edition filter.
     */
    StringBuilder sbEditor = new StringBuilder("0");
    String edition = "0";
    ArrayList<MissingRemarksDashboard.TableData> arrRemarksDashboard = new ArrayList<>();
    /**
     * These are the per-level in-flight flags. Each one is set before enqueueing and cleared in
     * both onResponse and onFailure.
     */
    boolean isVerticalGrpCalled = false;
    boolean isVerticalCalled = false;
    boolean isSegmentCalled = false;
    boolean isCategoryCalled = false;
    /**
     * Single-flight guard shared by both loaders: while one request is pending, any further
     * sub-category or client request is silently dropped rather than queued.
     */
    boolean isClientCalled = false;
    String comp1Title = "";
    String comp2Title = "";
    String comp3Title = "";
    String comp4Title = "";
    String remarksType = "";
    String remarksContent = "";
    ArrayList<MissingRemarksDetails.Data> arrMissingRemarksDetails = new ArrayList<>();
    /**
     * Set and cleared by every ...ClientToState... loader, so one such request runs at a time.
     */
    boolean isClientToStateCalled = false;
    /**
     * Set and cleared by every ...StateToClient... loader, so one such request runs at a time.
     */
    boolean isStateToClientCalled = false;
    boolean isPublicationCalled = false;
    String comp1Id = "0";
    String comp2Id = "0";
    String comp3Id = "0";
    String comp4Id = "0";
    String selectedComp1Remarks = "";
    String selectedComp1Reason = "";

    /**
     * Keeps fragments and their tab titles in two parallel lists. Index i of one always belongs to
     * index i of the other.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Fragment and title are appended together, so the two lists always stay the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The locale is applied to the base context first, and that localized context is then wrapped
     * by ViewPump. Both take effect for everything this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing);
        setLayout();
        ButterKnife.bind(this);

        // Swiping between pages is turned off, so pages change only by tapping a tab.
        viewPager.setPagingEnabled(false);
        setupViewPager();

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("Tab select", "" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setUserProfile();

        // This builds the year label as "<financial year>-<next year>". If the stored financial
        // year is not numeric, Integer.parseInt throws here and onCreate fails.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));

        // The filters and the report list live in the Reports tab; it hands its views over and wires
        // them through setReportViews(), see setReportFilters().

        // All eight checkboxes share this activity's onCheckedChanged handler. It tells them apart
        // by the view that fired.
        cbMain.setOnCheckedChangeListener(this);
        cbAll.setOnCheckedChangeListener(this);
        cbMN.setOnCheckedChangeListener(this);
        cbCB.setOnCheckedChangeListener(this);
        cbST.setOnCheckedChangeListener(this);
        cbCT.setOnCheckedChangeListener(this);
        cbSU.setOnCheckedChangeListener(this);
        cbDS.setOnCheckedChangeListener(this);


        floatingVideoView();
    }

    /**
     * The Reports tab shows the filters and the list that the report loaders below fill: its views
     * take the place of the ones this layout holds, and the filters are then wired to fetchData().
     */
    void setReportViews(ReportsFragment reports) {
        toggleSwitch = reports.toggleSwitch;
        txtMissingDate = reports.txtMissingDate;
        spnMissingType = reports.spnMissingType;
        spnType = reports.spnType;
        rvMissing = reports.rvMissing;
        txtError = reports.txtError;
        rlMissingDate = reports.rlMissingDate;
        scrollViewReport = reports.scrollViewReport;
        rlEdition = reports.rlEdition;
        llHeaderCorp = reports.llHeaderCorp;
        llHeaderState = reports.llHeaderState;
        rlMissingType = reports.rlMissingType;
        switchGRCValue = reports.switchGRCValue;
        llDBComp1 = reports.llDBComp1;
        llDBComp2 = reports.llDBComp2;
        llDBComp3 = reports.llDBComp3;
        llDBComp4 = reports.llDBComp4;
        llMSComp1 = reports.llMSComp1;
        llMSComp2 = reports.llMSComp2;
        llMSComp3 = reports.llMSComp3;
        llMSComp4 = reports.llMSComp4;
        txtDBComp1 = reports.txtDBComp1;
        txtDBComp2 = reports.txtDBComp2;
        txtDBComp3 = reports.txtDBComp3;
        txtDBComp4 = reports.txtDBComp4;
        txtMSComp1 = reports.txtMSComp1;
        txtMSComp2 = reports.txtMSComp2;
        txtMSComp3 = reports.txtMSComp3;
        txtMSComp4 = reports.txtMSComp4;
        rlType = reports.rlType;
        ftd_tl_adapter = null;
        mtd_ytd_bl_adapter = null;
        ftd_bl_adapter = null;
        ftdCorpAdapter = null;
        setReportFilters();
    }

    private void setReportFilters() {
        spnType.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner, getResources().getStringArray(R.array.arr_missing_pure)));
        rlMissingDate.setVisibility(View.VISIBLE);
        // The label is set before the listener is attached, and setText does not trigger
        // onCheckedChanged. So this first label does not start a fetch.
        switchGRCValue.setText("State");
        // Checked shows state-wise GRC data and unchecked shows client-wise. Each flip fetches the
        // data again.
        switchGRCValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchGRCValue.setText("State");
                } else {
                    switchGRCValue.setText("Client");
                }
                ftd_tl_adapter = null;
                mtd_ytd_bl_adapter = null;
                ftd_bl_adapter = null;
                fetchData();
            }
        });

        if (AppConstants.isCorporate) {
            rlType.setVisibility(View.GONE);
        } else {
            rlType.setVisibility(View.VISIBLE);
        }

        toggleSwitch.setCheckedPosition(0);
        // The position is 0 = FTD, 1 = MTD, 2 = YTD; see getTabSelection(). The date resets to
        // today on every change. The date filter is shown only for position 0.
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // This is stored before fetchData() so the fetch reads the new period.
                switchPosition = position;
                txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                if (position == 0) {
                    if (AppConstants.isCorporate) {
                        rlEdition.setVisibility(View.GONE);
                        rlMissingDate.setVisibility(View.VISIBLE);
                        rlMissingType.setVisibility(View.GONE);
                        llHeaderState.setVisibility(View.GONE);
                        llHeaderCorp.setVisibility(View.VISIBLE);
                        rlType.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                            rlEdition.setVisibility(View.VISIBLE);
                        } else {
                            rlEdition.setVisibility(View.VISIBLE);
                        }
                        rlMissingDate.setVisibility(View.VISIBLE);
                        rlMissingType.setVisibility(View.VISIBLE);
                        llHeaderState.setVisibility(View.VISIBLE);
                        llHeaderCorp.setVisibility(View.GONE);
                    }
                } else if (position == 1) {
                    if (AppConstants.isCorporate) {
                        rlEdition.setVisibility(View.GONE);
                        rlMissingDate.setVisibility(View.GONE);
                        rlMissingType.setVisibility(View.GONE);
                        llHeaderState.setVisibility(View.GONE);
                        llHeaderCorp.setVisibility(View.VISIBLE);
                        rlType.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                            rlEdition.setVisibility(View.VISIBLE);
                        } else {
                            rlEdition.setVisibility(View.VISIBLE);
                        }
                        rlMissingDate.setVisibility(View.GONE);
                        rlMissingType.setVisibility(View.VISIBLE);
                        llHeaderState.setVisibility(View.VISIBLE);
                        llHeaderCorp.setVisibility(View.GONE);
                    }
                } else if (position == 2) {
                    if (AppConstants.isCorporate) {
                        rlEdition.setVisibility(View.GONE);
                        rlMissingDate.setVisibility(View.GONE);
                        rlMissingType.setVisibility(View.GONE);
                        llHeaderState.setVisibility(View.GONE);
                        llHeaderCorp.setVisibility(View.VISIBLE);
                        rlType.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                            rlEdition.setVisibility(View.VISIBLE);
                        } else {
                            rlEdition.setVisibility(View.VISIBLE);
                        }
                        rlMissingDate.setVisibility(View.GONE);
                        rlMissingType.setVisibility(View.VISIBLE);
                        llHeaderState.setVisibility(View.VISIBLE);
                        llHeaderCorp.setVisibility(View.GONE);
                    }
                }

                // The adapters are dropped so that the next result builds fresh ones for the new
                // period. The old list and error text are hidden until data arrives.
                ftd_tl_adapter = null;
                mtd_ytd_bl_adapter = null;
                ftd_bl_adapter = null;
                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                Log.e("Switch", "" + switchPosition);
                fetchData();
            }
        });

        // Android also calls onItemSelected when the spinner is first laid out or set in code. The
        // spinnerTouched flag limits refetching to selections the user started.
        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (spinnerTouched) {
                    fetchData();
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    ftd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                }
                // This is cleared after every callback, so each fetch needs a new touch.
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This returns false so the spinner still handles the touch and opens its dropdown. It
        // only marks that a user action is in progress.
        spnType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                return false;
            }
        });

        arrMissingType = Arrays.asList(getResources().getStringArray(R.array.arr_missing_type_bottom));
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrMissingType);
        spnMissingType.setAdapter(adapter);
        // There is no touch guard on this spinner. Its initial selection callback also runs
        // fetchData() once when the screen opens.
        spnMissingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The State/Client switch applies only to the GRC missing type. The match ignores
                // case.
                if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                    switchGRCValue.setVisibility(View.VISIBLE);
                } else {
                    switchGRCValue.setVisibility(View.GONE);
                }
                fetchData();

                ftd_tl_adapter = null;
                mtd_ytd_bl_adapter = null;
                ftd_bl_adapter = null;
                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        // Corporate users fetch straight away and see the corporate header. Edition and missing
        // type are hidden for them. For other users, the first fetch comes from the missing-type
        // spinner's initial selection.
        if (AppConstants.isCorporate) {
            fetchData();
            tabLayout.setVisibility(View.VISIBLE);
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
            llHeaderCorp.setVisibility(View.VISIBLE);
            llHeaderState.setVisibility(View.GONE);
            rlEdition.setVisibility(View.GONE);
            rlMissingType.setVisibility(View.GONE);

        } else {
            tabLayout.setVisibility(View.VISIBLE);
            llHeaderCorp.setVisibility(View.GONE);
            llHeaderState.setVisibility(View.VISIBLE);
            rlEdition.setVisibility(View.VISIBLE);
            rlMissingType.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReportsFragment(), "Reports");
        adapter.addFragment(new RemarksDashboardFragment(), "Remarks Dashboard");
        viewPager.setAdapter(adapter);
    }

    /**
     * Results are passed on to every fragment that is attached. The fragments can then handle
     * requests they started through the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This maps the toggle position to the period code sent with requests. Any position outside
     * 0–2 gives an empty string.
     */
    public String getTabSelection() {
        return (switchPosition == 0) ? "FTD" : (switchPosition == 1) ? "MTD" : (switchPosition == 2) ? "YTD" : "";
    }

    float dX;
    float dY;
    int lastAction;

    /**
     * This makes the video overlay draggable. It stores the offset between the view's corner and
     * the finger at press time and keeps that offset while moving.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:

                        // Example: the view is at x=100 and the finger is pressed at rawX=150, so
                        // dX=-50. When the finger moves to rawX=300, the view goes to x=250. The
                        // grab point stays under the finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Raw coordinates are screen-based, so the position stays steady while the
                        // view itself moves.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    case MotionEvent.ACTION_UP:
                        // A release right after a press is consumed; after a drag it falls through
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            break;

                    // Any other action, or a release after a drag, is left unconsumed. Click
                    // handling on the view can then still run.
                    default:
                        return false;
                }
                return true;
            }
        });
    }


    private void getRemarksDashboard() {

        String missingType = "", rank = "";

        // The spinner label is matched case-insensitively, so "LO" and "lo" both map to LOCAL. Any
        // other label leaves missingType empty, and an empty type is sent to the server.
        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
            missingType = "LOCAL";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
            missingType = "STATE";
        } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
            missingType = "OTHER STATE";
        }

        // The switch position picks the ranking period: 0 is FTD, 1 is MTD and 2 is YTD. Any other
        // value leaves rank empty.
        if (switchPosition == 0) {
            rank = "FTD";
        } else if (switchPosition == 1) {
            rank = "MTD";
        } else if (switchPosition == 2) {
            rank = "YTD";
        }

        // The on-screen date is in the dash format and is converted to the API format before
        // sending. getFTDCorp and getMTDYTDCorp send the on-screen text unconverted, so changing
        // the display format affects those calls differently.
        String convertedDate = SharedObjects.convertDateFormat(txtMissingDate.getText().toString(),
                AppConstants.DateFormats.DATE_FORMAT_DASH,
                AppConstants.DateFormats.DATE_FORMAT_API);

        // sbEditor and the literal "0" are passed as they stand; sbEditor starts as "0" unless it
        // is changed elsewhere.
        RestClient.get().getMissingRemarksDashboard(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),
                sbEditor.toString(), "0", financialYear, convertedDate, rank, missingType.toUpperCase()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The list is replaced before any checks, so rows from an earlier request
                    // never survive a new response, whatever its outcome.
                    arrRemarksDashboard = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getRevenue", response.body().toString());

                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            MissingRemarksDashboard mainData =
                                    new Gson().fromJson(response.body().toString(), MissingRemarksDashboard.class);

                        } else {
                            AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), MissingActivity.this);
                        }
                    }
                    // This refresh runs for an HTTP error and for a non-success status too. The
                    // empty list then shows the error text instead of the old rows.
                    setRemarksDashboardAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure clears the dashboard the same way an empty response does.
                arrRemarksDashboard = new ArrayList<>();
                setRemarksDashboardAdapter();
            }
        });

    }


    /**
     * The recycler and its error text are always toggled as a pair, so exactly one of them is
     * visible.
     */
    private void setRemarksDashboardAdapter() {
        if (arrRemarksDashboard.isEmpty()) {
            rvRemarksDashboard.setVisibility(View.GONE);
            txtRemarksDashboardError.setVisibility(View.VISIBLE);
        } else {
            MissingRemarksDashboardAdapter remarksDashboardAdapter = new MissingRemarksDashboardAdapter(arrRemarksDashboard, this);
            rvRemarksDashboard.setAdapter(remarksDashboardAdapter);
            rvRemarksDashboard.setVisibility(View.VISIBLE);
            txtRemarksDashboardError.setVisibility(View.GONE);
        }
    }


    private void getFTDCorp() {
        showProgressDialog();

        RestClient.get().getMissing_FTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), "NATIONAL",
                        txtMissingDate.getText().toString(), financialYear)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("getMissing_FTD", response.body().toString());

                                JSONObject root = new JSONObject(response.body().toString());

                                // The list is reset only once an HTTP-successful body is in hand.
                                // On an unsuccessful HTTP status, the previous rows and view are
                                // left as they were.
                                arrFTDCorp = new ArrayList<>();

                                if (root.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                    JSONArray jsonArrayData = root.getJSONArray(AppConstants.ResponseStatus.data);
                                    // Every UNIT_DATA array under every data entry is flattened
                                    // into one list. For example, two entries holding 3 and 1 unit
                                    // rows give 4 list items.
                                    if (jsonArrayData.length() > 0) {
                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                                            JSONArray jsonArrayUnit = jsonObject.getJSONArray("UNIT_DATA");
                                            if (jsonArrayUnit.length() > 0) {
                                                for (int j = 0; j < jsonArrayUnit.length(); j++) {
                                                    // getString throws JSONException when a key is
                                                    // absent. That ends parsing here and lands in the
                                                    // catch below, keeping whatever rows were already
                                                    // added.
                                                    JSONObject jsonObjectUnitData = jsonArrayUnit.getJSONObject(j);

                                                    // Only these keys are read from each unit row. The
                                                    // remaining constructor slots get 0, empty strings
                                                    // and false.
                                                    arrFTDCorp.add(new MissingFTDCorp(0,
                                                            "",
                                                            jsonObjectUnitData.getString("clientname"),
                                                            jsonObjectUnitData.getString("caption"),
                                                            jsonObjectUnitData.getString("p_state"),
                                                            jsonObjectUnitData.getString("p_unit"),
                                                            jsonObjectUnitData.getString("rp"),
                                                            jsonObjectUnitData.getString("nd"),
                                                            jsonObjectUnitData.getString("tt"),
                                                            jsonObjectUnitData.getString("dj"),
                                                            jsonObjectUnitData.getString("pk"),
                                                            jsonObjectUnitData.getString("hh"),
                                                            jsonObjectUnitData.getString("pr"),
                                                            jsonObjectUnitData.getString("gs"),
                                                            jsonObjectUnitData.getString("sn"),
                                                            jsonObjectUnitData.getString("lm"),
                                                            jsonObjectUnitData.getString("sk"),
                                                            jsonObjectUnitData.getString("nb"),
                                                            jsonObjectUnitData.getString("hb"),
                                                            jsonObjectUnitData.getString("missingtype"),
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            jsonObjectUnitData.getString("db"), false));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A server-reported failure shows its message. The list stays
                                    // empty, so the refresh below shows the error text.
                                    Toast.makeText(MissingActivity.this, root.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                                // The adapter is refreshed for both success and server-reported
                                // failure, as long as the HTTP call succeeded.
                                setFTDCorpAdapter();
                            }
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        // On a transport failure the list is cleared before the refresh, so stale
                        // rows are not shown under the error toast.
                        arrFTDCorp = new ArrayList<>();
                        setFTDCorpAdapter();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void setFTDCorpAdapter() {
        if (arrFTDCorp.size() > 0) {
            // This sorts arrFTDCorp in place by trimmed client name, using case-sensitive
            // String.compareTo. For example, "Zeta" sorts before "alpha", and " Beta" sorts as
            // "Beta".
            Collections.sort(arrFTDCorp, new Comparator<MissingFTDCorp>() {
                public int compare(MissingFTDCorp item1, MissingFTDCorp item2) {
                    return item1.clientName.trim().compareTo(item2.clientName.trim());
                }
            });
            rvMissing.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            // A new adapter is built on every refresh. Its click callbacks are empty, so taps and
            // long presses trigger nothing here.
            ftdCorpAdapter = new FTDCorpAdapter(this, new FTDCorpAdapter.OnStateClickListener() {

                @Override
                public void onLongClickListener(int pos, MissingFTDCorp missingCorp) {

                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTDCorp missingCorp) {

                }

                @Override
                public void onStateClickListener(int pos, MissingFTDCorp missingCorp) {

                }

            });
            rvMissing.setAdapter(ftdCorpAdapter);
            // The adapter receives the sorted list itself.
            ftdCorpAdapter.setData(arrFTDCorp);
            // Nested scrolling is turned off so that this list scrolls together with its enclosing
            // layout.
            rvMissing.setNestedScrollingEnabled(false);
        } else {
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Parsing is the same as in getFTDCorp. The request also carries the tab selection and the
     * missing-type value.
     */
    private void getMTDYTDCorp() {
        showProgressDialog();

        RestClient.get().getMissing_MTD_YTD_Corp(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), getTabSelection(), "NATIONAL",
                        txtMissingDate.getText().toString(), financialYear, getMissingTypeValue())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("getMTDYTDCorp", response.body().toString());

                                JSONObject root = new JSONObject(response.body().toString());

                                // As in getFTDCorp, the list is cleared only after an
                                // HTTP-successful response, so an HTTP error leaves the old rows
                                // on screen.
                                arrFTDCorp = new ArrayList<>();

                                if (root.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArrayData = root.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArrayData.length() > 0) {
                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                                            JSONArray jsonArrayUnit = jsonObject.getJSONArray("UNIT_DATA");
                                            if (jsonArrayUnit.length() > 0) {
                                                for (int j = 0; j < jsonArrayUnit.length(); j++) {
                                                    JSONObject jsonObjectUnitData = jsonArrayUnit.getJSONObject(j);

                                                    arrFTDCorp.add(new MissingFTDCorp(0,
                                                            "",
                                                            jsonObjectUnitData.getString("clientname"),
                                                            jsonObjectUnitData.getString("caption"),
                                                            jsonObjectUnitData.getString("p_state"),
                                                            jsonObjectUnitData.getString("p_unit"),
                                                            jsonObjectUnitData.getString("rp"),
                                                            jsonObjectUnitData.getString("nd"),
                                                            jsonObjectUnitData.getString("tt"),
                                                            jsonObjectUnitData.getString("dj"),
                                                            jsonObjectUnitData.getString("pk"),
                                                            jsonObjectUnitData.getString("hh"),
                                                            jsonObjectUnitData.getString("pr"),
                                                            jsonObjectUnitData.getString("gs"),
                                                            jsonObjectUnitData.getString("sn"),
                                                            jsonObjectUnitData.getString("lm"),
                                                            jsonObjectUnitData.getString("sk"),
                                                            jsonObjectUnitData.getString("nb"),
                                                            jsonObjectUnitData.getString("hb"),
                                                            jsonObjectUnitData.getString("missingtype"),
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            "",
                                                            jsonObjectUnitData.getString("db"), false));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(MissingActivity.this, root.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                                // MTD/YTD results reuse the FTD list and adapter, so the two views
                                // overwrite each other's rows.
                                setFTDCorpAdapter();
                            }
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        // A transport failure clears the shared list, so FTD rows loaded earlier
                        // also disappear.
                        arrFTDCorp = new ArrayList<>();
                        setFTDCorpAdapter();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Loads the top level of the missing report for the current user and fills arrMissingFTD_TL.
     * The request carries the date text and sbEditor exactly as they stand when the call is made,
     * so they must be set before calling.
     */
    private void getFTDTopLevelState(String missingFor, String missingGroup) {

        showProgressDialog();
        RestClient.get().getMissing_TL_State(loginInfo.getUSER_ID(),
                loginInfo.getUNIT(),
                loginInfo.getUSER_LEVEL(),
                missingFor, missingGroup, txtMissingDate.getText().toString(), sbEditor.toString(), getMissingTypeValue())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {

                                Log.e("getMissingFTDTLState", response.body().toString());

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // The list is replaced, not cleared, before the status is checked.
                                // An error response therefore still leaves an empty list behind,
                                // while the adapter keeps the list it was given earlier.
                                arrMissingFTD_TL = new ArrayList<MissingFTD_TL_Data>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                        .equals(AppConstants.ResponseStatus.status_success)) {

                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject object = jsonArray.getJSONObject(i);

                                            // Only "Coo" users get per-response column headers.
                                            // Every other level shows all four comparison columns
                                            // with whatever labels they already carry.
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {

                                                // The column headers come from the first row alone.
                                                // Later rows are assumed to use the same COMP names,
                                                // and their names are not read for headers.
                                                if (i == 0) {

                                                    // A COMPn_NAME of "NA", in any case, hides both the
                                                    // DB and MS columns for that comparison together.
                                                    // The two layouts must stay in step.
                                                    if (object.getString("COMP1_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp1.setVisibility(View.GONE);
                                                        llMSComp1.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp1.setVisibility(View.VISIBLE);
                                                        llMSComp1.setVisibility(View.VISIBLE);

                                                        txtDBComp1.setText(object.getString("COMP1_NAME"));
                                                        txtMSComp1.setText(object.getString("COMP1_NAME"));
                                                    }

                                                    if (object.getString("COMP2_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp2.setVisibility(View.GONE);
                                                        llMSComp2.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp2.setVisibility(View.VISIBLE);
                                                        llMSComp2.setVisibility(View.VISIBLE);

                                                        txtDBComp2.setText(object.getString("COMP2_NAME"));
                                                        txtMSComp2.setText(object.getString("COMP2_NAME"));
                                                    }

                                                    if (object.getString("COMP3_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp3.setVisibility(View.GONE);
                                                        llMSComp3.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp3.setVisibility(View.VISIBLE);
                                                        llMSComp3.setVisibility(View.VISIBLE);

                                                        txtDBComp3.setText(object.getString("COMP3_NAME"));
                                                        txtMSComp3.setText(object.getString("COMP3_NAME"));
                                                    }

                                                    if (object.getString("COMP4_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp4.setVisibility(View.GONE);
                                                        llMSComp4.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp4.setVisibility(View.VISIBLE);
                                                        llMSComp4.setVisibility(View.VISIBLE);

                                                        txtDBComp4.setText(object.getString("COMP4_NAME"));
                                                        txtMSComp4.setText(object.getString("COMP4_NAME"));
                                                    }
                                                }

                                            } else {

                                                // This runs once per row, but it is idempotent, so
                                                // repeating it has no effect beyond the first pass.
                                                llDBComp1.setVisibility(View.VISIBLE);
                                                llMSComp1.setVisibility(View.VISIBLE);

                                                llDBComp2.setVisibility(View.VISIBLE);
                                                llMSComp2.setVisibility(View.VISIBLE);

                                                llDBComp3.setVisibility(View.VISIBLE);
                                                llMSComp3.setVisibility(View.VISIBLE);

                                                llDBComp4.setVisibility(View.VISIBLE);
                                                llMSComp4.setVisibility(View.VISIBLE);
                                            }


                                            // For "Coo" users, a hidden comparison stores the
                                            // literal "NA" instead of a converted value. The row
                                            // then never formats a COMPn field that may not hold a
                                            // number.
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {

                                                // Every row built here is a top-level row: level 0,
                                                // colour level0, not highlighted. Level 0 is what
                                                // routes a click to the first drill-down in
                                                // onStateClickListener.
                                                arrMissingFTD_TL.add(new MissingFTD_TL_Data(0,
                                                        object.getString("MISSING_SEGMENT"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP4")),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("DB"))),
                                                        R.color.level0,
                                                        1,
                                                        false));


                                            } else {

                                                arrMissingFTD_TL.add(new MissingFTD_TL_Data(0,
                                                        object.getString("MISSING_SEGMENT"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP1"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP2"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP3"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP4"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("DB"))),
                                                        R.color.level0,
                                                        1,
                                                        false));
                                            }

                                        }

                                        // Index 0 only matters on the first build. If the adapter
                                        // already exists, this call takes the else branch and
                                        // inserts arrMissingFTD_TL.get(0).models after row 0
                                        // instead of showing the new list.
                                        setFtdTopLevelAdapter(0);
                                    }

                                    // An empty but successful data array skips the adapter call
                                    // and lands here, so the error text is shown instead of a
                                    // blank list.
                                    if (arrMissingFTD_TL.size() > 0) {
                                        rvMissing.setVisibility(View.VISIBLE);
                                        txtError.setVisibility(View.GONE);
                                    } else {
                                        rvMissing.setVisibility(View.GONE);
                                        txtError.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    rvMissing.setVisibility(View.GONE);
                                    txtError.setVisibility(View.VISIBLE);
                                    Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                rvMissing.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            rvMissing.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A network failure hides the list and shows both the error text and a
                        // toast, so an earlier result is not left on screen.
                        dismissProgressDialog();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        rvMissing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Creates the adapter on first use. After that, it expands the row at index by inserting that
     * row's child models directly beneath it.
     */
    private void setFtdTopLevelAdapter(int index) {

        if (ftd_tl_adapter == null) {

            // The click handler routes by the row's level, the selected missing type and the
            // period. For "grc", switchGRCValue picks between state-to-client and client-to-state
            // paths. For every other type, switchPosition picks FTD, MTD or YTD. A switchPosition
            // outside 0 to 2 does nothing.
            ftd_tl_adapter = new FTD_TL_Adapter(this, new FTD_TL_Adapter.OnStateClickListener() {

                @Override
                public void onStateClickListener(int pos, MissingFTD_TL_Data model) {

                    Log.e("Click level", model.level + "");

                    if (model.level == 0) {

                        // The spinner's selected item must not be null here, or this throws while
                        // handling the click.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked())
                                getFTDTopLevelStateToClientL1(model, pos);
                            else
                                getFTDTopLevelClientToStateL1(model, pos);
                        } else {

                            if (switchPosition == 0)
                                getFTDTopLevelVerticalGroup(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelVerticalGroup(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelVerticalGroup(model, pos, "YTD");
                        }

                    } else if (model.level == 1) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            // With the GRC switch checked, level-1 rows have no next step, so
                            // clicks on them do nothing.
                            if (switchGRCValue.isChecked()) {

                            } else
                                getFTDTopLevelStateToClientL2(model, pos);

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelVertical(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelVertical(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelVertical(model, pos, "YTD");
                        }

                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            // With the GRC switch unchecked, level-2 rows do not expand.
                            if (switchGRCValue.isChecked())
                                getFTDTopLevelClientToStateL2(model, pos);
                            else {
                            }

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelSegment(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelSegment(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelSegment(model, pos, "YTD");
                        }

                    } else if (model.level == 3) {

                        // For "grc", rows at level 3 and deeper never expand, whatever the switch
                        // and period are.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelCategory(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelCategory(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelCategory(model, pos, "YTD");
                        }

                    } else if (model.level == 4) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {

                            // EDU rows take one extra step through the sub-category. That is why
                            // the client level is 5 here and 6 on the EDU path, and why the
                            // publication level is 6 versus 7.
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                if (switchPosition == 0)
                                    getFTDTopLevelSubCategory(model, pos, "FTD");
                                else if (switchPosition == 1)
                                    getFTDTopLevelSubCategory(model, pos, "MTD");
                                else if (switchPosition == 2)
                                    getFTDTopLevelSubCategory(model, pos, "YTD");

                            } else {

                                if (switchPosition == 0)
                                    getFTDTopLevelClient(model, pos, "FTD", 5);
                                else if (switchPosition == 1)
                                    getFTDTopLevelClient(model, pos, "MTD", 5);
                                else if (switchPosition == 2)
                                    getFTDTopLevelClient(model, pos, "YTD", 5);
                            }
                        }

                    } else if (model.level == 5) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {

                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                if (switchPosition == 0)
                                    getFTDTopLevelClient(model, pos, "FTD", 6);
                                else if (switchPosition == 1)
                                    getFTDTopLevelClient(model, pos, "MTD", 6);
                                else if (switchPosition == 2)
                                    getFTDTopLevelClient(model, pos, "YTD", 6);
                            } else {
                                // For "lo", non-EDU rows stop at level 5. No publication level is
                                // fetched for them.
                                if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {

                                    if (switchPosition == 0)
                                        getFTDTopLevelPublication(model, pos, "FTD", 6);
                                    else if (switchPosition == 1)
                                        getFTDTopLevelPublication(model, pos, "MTD", 6);
                                    else if (switchPosition == 2)
                                        getFTDTopLevelPublication(model, pos, "YTD", 6);

                                }
                            }
                        }

                    } else if (model.level == 6) {

                        // Level 6 only expands EDU rows, into publications at level 7, and never
                        // for "lo". Any other level-6 click does nothing.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")
                                && switchGRCValue.isChecked()) {

                            if (switchPosition == 0) {

                            } else if (switchPosition == 1) {

                            } else if (switchPosition == 2) {

                            }

                        } else {

                            if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {

                                if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                    if (switchPosition == 0)
                                        getFTDTopLevelPublication(model, pos, "FTD", 7);
                                    else if (switchPosition == 1)
                                        getFTDTopLevelPublication(model, pos, "MTD", 7);
                                    else if (switchPosition == 2)
                                        getFTDTopLevelPublication(model, pos, "YTD", 7);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_TL_Data model) {

                    // A long press toggles the highlight on that row alone and redraws only that
                    // position.
                    if (model.highlight)
                        model.highlight = false;
                    else
                        model.highlight = true;
                    ftd_tl_adapter.notifyItemChanged(pos);
                }
            });
            // Nested scrolling is turned off, so the list does not fight an enclosing scroll
            // container for scroll gestures.
            rvMissing.setAdapter(ftd_tl_adapter);
            rvMissing.setNestedScrollingEnabled(false);
            ftd_tl_adapter.setData(arrMissingFTD_TL);

        } else {

            // levelData.models must already hold the children fetched for this row, and index must
            // be a valid position in arrMissingFTD_TL.
            MissingFTD_TL_Data levelData = arrMissingFTD_TL.get(index);

            // The children go in right after the parent, which keeps each subtree contiguous. For
            // example, with 3 children under index 2, they take positions 3 to 5, and the old
            // position 3 moves to 6.
            arrMissingFTD_TL.addAll(index + 1, levelData.models);
            ftd_tl_adapter.notifyItemRangeInserted(index + 1, levelData.models.size());

            // items below the inserted children updated
            ftd_tl_adapter.notifyItemRangeChanged(index + levelData.models.size(), arrMissingFTD_TL.size()
                    - (index + levelData.models.size()));

            // This refreshes everything from the parent down to the end of the list, which covers
            // the narrower range notified above, so that rows bound to shifted positions rebind.
            ftd_tl_adapter.notifyItemRangeChanged(index, arrMissingFTD_TL.size() - index);
            // The row is marked OPENED only after its children have been inserted into the list.
            levelData.state = States.OPENED;
        }
    }


    /**
     * This loads the level-1 children of the parent at pos and appends them to that parent's
     * models list. The request is keyed on the parent's MISSING_SEGMENT, the selected date, the
     * spinner's missing type and sbEditor.
     */
    private void getFTDTopLevelVerticalGroup(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        // The spinner's short codes are mapped to the server's names: "lo" to "LOCAL", "lc" to
        // "STATE" and "grc" to "OTHER STATE". Matching ignores case. Any other selection sends an
        // empty string. Only the selected item's text is used, not its position.
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // This guard drops repeated taps while a vertical-group request is pending. It is not a
        // queue: a second call made during the request is ignored, even one for a different row or
        // pos, and is not replayed afterwards.
        if (!isVerticalGrpCalled)
        {
            isVerticalGrpCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_VerticalGroup(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT,
                    getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        // The in-flight flag is cleared before any parsing, so a malformed body
                        // that throws below still lets the user retry. The progress dialog is also
                        // dismissed first for the same reason.
                        isVerticalGrpCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            // The response body is re-serialised from the Gson tree and parsed
                            // again with org.json. A null body on a successful response throws
                            // here, and the catch below swallows it.
                            JSONObject mainObj = new JSONObject(response.body().toString());

                            // When the status field is not the success value, the server's message
                            // is shown as a toast and no rows are added. A response that is not
                            // successful at the HTTP level is ignored silently.
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no children, but the adapter is still
                                // refreshed for pos.
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++)
                                    {
                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // For a "Coo" user level, a competitor column whose
                                            // COMPn_NAME is "NA" is stored as the literal "NA"
                                            // instead of a converted number, so a competitor that
                                            // does not apply shows as "NA" rather than as a value.
                                            // Other user levels always convert all four columns.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT,
                                                    R.color.level1, 1, false));

                                        }else{
                                            // For user levels other than "Coo", all four
                                            // competitor values are converted without checking
                                            // COMPn_NAME. The row is otherwise identical to the
                                            // "Coo" branch at level 1.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT,
                                                    R.color.level1, 1, false));
                                        }
                                    }
                                }
                                // The adapter is refreshed after all of the children have been
                                // appended to the parent at pos. Because rows are only ever added
                                // with add, calling this again for the same parent appends the
                                // rows a second time.
                                setFtdTopLevelAdapter(pos);
                            }else{
                                // This fails with an exception that the catch swallows when the
                                // message key is absent, so then no toast is shown.
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // On a network or conversion failure, the flag and the dialog are reset so that
                // the request can be issued again.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isVerticalGrpCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
            }
    }


    /**
     * This loads the level-2 children of the parent at pos. The level-0 segment is passed
     * alongside the parent's own segment, so the server can resolve the full path.
     */
    private void getFTDTopLevelVertical(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // This uses its own flag, separate from the level-1 flag, so requests for different levels
        // can overlap, while a second request at the same level is dropped.
        if (!isVerticalCalled)
        {
            isVerticalCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_Vertical(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isVerticalCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());

                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++)
                                    {
                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // The child records the path as level-0 followed by
                                            // the parent's segment. Later levels read this path
                                            // back from the model to build their own requests.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level2, 1, false));

                                        }else{

                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level2, 1, false));
                                        }
                                    }
                                }
                                // The adapter is refreshed for pos after the children have been
                                // appended, as at level 1.
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isVerticalCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * This loads the level-3 children. It needs level-0 and level-1 already set on the model, so
     * it only works on a row created by getFTDTopLevelVertical.
     */
    private void getFTDTopLevelSegment(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        if (!isSegmentCalled)
        {
            isSegmentCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_Segment(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isSegmentCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {

                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // The path grows by one entry: level-0, then level-1,
                                            // then the parent segment. The color changes to level3
                                            // to show the depth.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level3, 1, false));

                                        }else{
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level3, 1, false));
                                        }
                                    }
                                }
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isSegmentCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * This loads the level-4 leaves. The request carries levels 0 to 2 plus the parent segment, so
     * the model must come from getFTDTopLevelSegment.
     */
    private void getFTDTopLevelCategory(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";
        if (!isCategoryCalled)
        {
            isCategoryCalled = true;

            showProgressDialog();
            // This logs the whole model as JSON at error level on every category request.
            Log.e("Category",new Gson().toJson(model));
            RestClient.get().getMissing_TL_Category(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT_LEVEL_1,model.MISSING_SEGMENT_LEVEL_2,
                    model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {

                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // Unlike the earlier levels, the fifth argument is
                                            // MISSING_SEGMENT instead of an empty string, so a
                                            // leaf row carries its own segment in that slot.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(4,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level4, 1, false));

                                        }else{
                                            // The leaf rows for other user levels follow the same
                                            // layout as the "Coo" branch, except that the
                                            // competitor values are always converted.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(4,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level4, 1, false));
                                        }
                                    }
                                }
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //endregion

    private void getFTDTopLevelSubCategory(MissingFTD_TL_Data model, int pos, String missingFor) {

        // Maps the spinner code to the label the server expects: "lo" becomes LOCAL, "lc" becomes
        // STATE, "grc" becomes OTHER STATE. Any other selection sends an empty string. The match
        // ignores case.
        String strMissingType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") ? "LOCAL" :
                spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc") ? "STATE" :
                        spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // Returns without a request, progress dialog or message when another call is in flight, so
        // a second tap during loading has no effect.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            Log.e("Sub Category", new Gson().toJson(model));
            RestClient.get().getMissing_TL_SubCategory(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, strMissingType, txtMissingDate.getText().toString()
                    , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                    , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                    , model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                // The guard is cleared and the dialog dismissed first, before parsing, so a
                // malformed body caught below still leaves the screen usable.
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    String strRowMissingType;
                    String strMissingGroup;
                    String strDB;
                    try {
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // Re-parses the Gson tree as org.json text. A null body on a
                            // successful response throws here and is swallowed by the catch, so no
                            // rows are added.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only an exact status match counts as success; any other status shows
                            // the server's message and leaves the list unchanged.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                    .equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    MissingFTD_TL_Data tempModel;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject temp = jsonArray.getJSONObject(i);
                                        // MISSING_TYPE, MISSING_GROUP and DB are optional per row
                                        // and default to an empty string. SUB_CATG,
                                        // MISSING_CATEGORY, MISSING_SEGMENT and the COMP fields
                                        // are required, and a missing one aborts the rest of the
                                        // loop.
                                        strRowMissingType = temp.has("MISSING_TYPE") ? temp.getString("MISSING_TYPE") : "";
                                        strMissingGroup = temp.has("MISSING_GROUP") ? temp.getString("MISSING_GROUP") : "";
                                        strDB = temp.has("DB") ? temp.getString("DB") : "";

                                        // For Coo users, a comparison column whose COMPn_NAME is
                                        // "NA" shows the literal "NA" instead of a formatted
                                        // value. Other levels always format all four values.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            tempModel = new MissingFTD_TL_Data(
                                                    5, temp.getString("SUB_CATG"),
                                                    strRowMissingType,
                                                    strMissingGroup,
                                                    temp.getString("MISSING_CATEGORY"),
                                                    (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                    (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                    (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                    (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                    AppConstants.convertValuesWithoutDec(strDB),
                                                    model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                    temp.getString("MISSING_SEGMENT"),
                                                    R.color.level7,
                                                    1, false);

                                            // Appends to the existing children. Calling again for
                                            // the same position adds the rows a second time, and
                                            // rows added before a parse error stay in place.
                                            arrMissingFTD_TL.get(pos).models.add(tempModel);
                                        } else {
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                    5, temp.getString("SUB_CATG"),
                                                    strRowMissingType,
                                                    strMissingGroup,
                                                    temp.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(strDB),
                                                    model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                    temp.getString("MISSING_SEGMENT"),
                                                    R.color.level7,
                                                    1, false
                                            ));
                                        }
                                    }
                                }
                                // Refreshes even when the data array is empty, so the parent at
                                // pos is redrawn with whatever children it already had.
                                setFtdTopLevelAdapter(pos);
                            } else
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Any parse or index error ends here with only a stack trace; the user
                        // sees no message.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Releases the guard on network failure so the user can retry.
                    isClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Loads client rows under the parent at pos. childNumber 5 sends MISSING_SEGMENT as the
     * segment with an empty extra argument. Any other value sends STATE_PUB as the segment and
     * passes MISSING_SEGMENT in the extra slot.
     */
    private void getFTDTopLevelClient(MissingFTD_TL_Data model, int pos, String missingFor, int childNumber) {

        // Same spinner-to-label mapping as the sub-category loader; the two must stay in step.
        String strMissingType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") ? "LOCAL" :
                spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc") ? "STATE" :
                        spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // Shares the isClientCalled guard with getFTDTopLevelSubCategory, so a pending
        // sub-category call also blocks this one.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            // Written at error level so the request model is visible in logcat whatever the log
            // filter.
            Log.e("Client", childNumber + " - " + new Gson().toJson(model));
            Call<JsonElement> list;
            // The branch chosen here must match the branch used when the rows are built below,
            // because the parent label comes from MISSING_SEGMENT in one case and STATE_PUB in the
            // other.
            if (childNumber == 5) {
                list = RestClient.get().getMissing_TL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                        missingFor, strMissingType, txtMissingDate.getText().toString()
                        , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                        , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                        , model.MISSING_SEGMENT, getMissingTypeValue(), "", sbEditor.toString());
            } else {
                list = RestClient.get().getMissing_TL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                        missingFor, strMissingType, txtMissingDate.getText().toString()
                        , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                        , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                        , model.STATE_PUB, getMissingTypeValue(), model.MISSING_SEGMENT, sbEditor.toString());
            }
            list.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    String strRowMissingType;
                    String strMissingGroup;
                    int isAddAll;
                    String strDB;
                    try {
                        // Cleared before parsing for the same reason as in the sub-category
                        // response: a parse failure must not leave further taps blocked.
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                    .equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    MissingFTD_TL_Data tempModel;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // client_id and missing_id are required on every client
                                        // row, on top of the fields required for sub-category
                                        // rows.
                                        JSONObject temp = jsonArray.getJSONObject(i);
                                        strRowMissingType = temp.has("MISSING_TYPE") ? temp.getString("MISSING_TYPE") : "";
                                        strMissingGroup = temp.has("MISSING_GROUP") ? temp.getString("MISSING_GROUP") : "";
                                        strDB = temp.has("DB") ? temp.getString("DB") : "";

                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            if (childNumber == 5) {
                                                // Reduces to 1 only when the spinner shows "lc";
                                                // "lo", "grc" and anything else give 0. The "lo"
                                                // test is redundant with the negated "lc" test.
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Coo rows built from childNumber 5 take the parent
                                                // label and segment from MISSING_SEGMENT and mask
                                                // "NA" columns.
                                                tempModel = new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strRowMissingType,
                                                        strMissingGroup,
                                                        model.MISSING_SEGMENT,
                                                        (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                        (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                        (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                        (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false);

                                                arrMissingFTD_TL.get(pos).models.add(tempModel);
                                            } else {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Coo rows from other childNumbers use STATE_PUB for
                                                // both the label and the segment, mirroring the
                                                // request that passed STATE_PUB as the segment.
                                                tempModel = new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strRowMissingType,
                                                        strMissingGroup,
                                                        model.STATE_PUB,
                                                        (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                        (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                        (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                        (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.STATE_PUB,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false);

                                                arrMissingFTD_TL.get(pos).models.add(tempModel);
                                            }

                                        } else {
                                            if (childNumber == 5) {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Non-Coo rows always take MISSING_CATEGORY as the
                                                // label, whichever branch applies, and never mask
                                                // "NA" comparison columns.
                                                arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strRowMissingType,
                                                        strMissingGroup,
                                                        model.MISSING_CATEGORY,
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false
                                                ));
                                            } else {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strRowMissingType,
                                                        strMissingGroup,
                                                        model.MISSING_CATEGORY,
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.STATE_PUB,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false
                                                ));
                                            }
                                        }
                                    }
                                }
                                // Runs after every successful status, including an empty list, and
                                // only for the position the request was made for.
                                setFtdTopLevelAdapter(pos);
                            } else
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // As in the sub-category loader, failures are only printed, and rows added
                        // before the error are kept.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Frees the shared guard so either loader can be called again after a network
                    // error.
                    isClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Fetches publication-level rows under the row at position and appends them to that row's
     * models. It depends on the spinner selection, the date text, sbEditor and loginInfo at call
     * time. A second call while one is in flight is ignored rather than queued.
     */
    private void getFTDTopLevelPublication(MissingFTD_TL_Data objMissingFTD_TL, int position, String alertType
            , int intLevel){
        // A spinner value other than lo, lc or grc leaves tag as the empty string, and that empty
        // tag is still sent.
        String tag = "";
        if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")){
            tag = "LOCAL";
        }
        else if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")){
            tag = "STATE";
        }
        else if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")){
            tag = "OTHER STATE";
        }

        // This guard is shared by all publication requests. It is cleared in both onResponse and
        // onFailure, so a call that never returns would block further publication requests.
        if(!isPublicationCalled) {
            isPublicationCalled = true;

            showProgressDialog();
            // Logs the full row as JSON at error level on every request.
            Log.e("Pub", intLevel + " - " + new Gson().toJson(objMissingFTD_TL));
            Call<JsonElement> call;
            // Levels 4 and 6 send identical arguments. Any other level sends
            // MISSING_SEGMENT_LEVEL_4 where these send MISSING_CATEGORY. Keep the three branches
            // in step when changing the argument list.
            if(intLevel == 4) {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_CATEGORY,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }else if(intLevel == 6) {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_CATEGORY,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }else {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_4,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }

            // Retrofit's enqueue delivers these callbacks on the Android main thread, so touching
            // views and the flag here needs no extra synchronisation.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag and dialog are reset before parsing, so a parse exception below
                        // cannot leave the screen locked.
                        isPublicationCalled = false;
                        dismissProgressDialog();
                        // A non-2xx response gives no message and no adapter refresh; only the
                        // progress dialog goes away.
                        if (response.isSuccessful()) {
                            JSONObject jObj = new JSONObject(response.body().toString());

                            if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jDataArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing, but the adapter is still
                                // refreshed after this block.
                                if (jDataArr.length() > 0) {

                                        for (int i = 0; i < jDataArr.length(); i++) {
                                            JSONObject jCurrObj = jDataArr.getJSONObject(i);
                                            // These three keys are optional and default to the
                                            // empty string. COMP1..COMP4, DB and unit_pub are read
                                            // without a has() check, so a missing key throws. Rows
                                            // appended before that point stay in the list.
                                            String strMissingType = "";
                                            String strMissingGrp = "";
                                            String strDB = "";
                                            if(jCurrObj.has("MISSING_TYPE")){
                                                strMissingType = jCurrObj.getString("MISSING_TYPE");
                                            }
                                            if(jCurrObj.has("MISSING_GROUP")){
                                                strMissingGrp = jCurrObj.getString("MISSING_GROUP");
                                            }
                                            if(jCurrObj.has("DB")){
                                                // strDB is filled but never read; the constructor
                                                // below takes DB through convertValuesWithoutDec
                                                // instead.
                                                strDB = jCurrObj.getString("DB");
                                            }

                                            // Coo users see "NA" for competitors the server marks as NA
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                                // Children go into the row at the passed position.
                                                // If the list changed between the request and the
                                                // response, they land under whatever row now holds
                                                // that index, or an IndexOutOfBoundsException is
                                                // swallowed by the catch.
                                                ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                                // The Coo branch sends MISSING_SEGMENT in the slot
                                                // where the other branch sends
                                                // MISSING_SEGMENT_LEVEL_3. The argument list is
                                                // therefore one shorter, so it resolves to a
                                                // different constructor overload.
                                                objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(intLevel, jCurrObj.getString("unit_pub")
                                                        , strMissingType, strMissingGrp, "",
                                                        jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                        , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                        , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                        , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2
                                                        , objMissingFTD_TL.MISSING_SEGMENT
                                                        , R.color.level6, 0, false));

                                            } else {
                                                // Calling again for the same position appends again.
                                                // Nothing clears models first, so repeated
                                                // expansions duplicate children.
                                                ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;

                                                objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(intLevel, jCurrObj.getString("unit_pub")
                                                        , strMissingType, strMissingGrp
                                                        , "", AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3
                                                        , objMissingFTD_TL.MISSING_SEGMENT
                                                        , R.color.level6, 0, false));
                                            }

                                        }


                                }
                                // Refresh runs on every successful status, including when nothing
                                // was added.
                                setFtdTopLevelAdapter(position);
                            } else {
                                // A non-success status shows the server's message field; a missing
                                // message key throws into the catch, so nothing is shown.
                                Toast.makeText(MissingActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }catch(Exception ex){
                        // All parse and index errors end here silently apart from the stack trace.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isPublicationCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches state-level rows (level 1) under the row at position. Each state row's UNIT_WISE
     * entries become its level 2 children. It uses its own in-flight flag, so it can run alongside
     * a publication request.
     */
    private void getFTDTopLevelStateToClientL1(MissingFTD_TL_Data objMissingFTD_TL, int position){
        String strTitle = "";
        // switchPosition values outside 0..2 send an empty title.
        if(switchPosition == 0){
            strTitle = "FTD";
        }else  if(switchPosition == 1){
            strTitle = "MTD";
        }else  if(switchPosition == 2){
            strTitle = "YTD";
        }

        if(!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            Log.e("S to C - 1", new Gson().toJson(objMissingFTD_TL));
            // The two literal "0" arguments are sent unchanged on every call.
            Call<JsonElement> call = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID()
                    , loginInfo.getUNIT(),loginInfo.getUSER_LEVEL(), strTitle, objMissingFTD_TL.MISSING_GROUP,
                    txtMissingDate.getText().toString(), "0", objMissingFTD_TL.MISSING_SEGMENT, sbEditor.toString(), "0", getMissingTypeValue());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jObj = new JSONObject(response.body().toString());

                            if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jDataArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jDataArr.length() > 0) {

                                    for (int i = 0; i < jDataArr.length(); i++) {

                                        JSONObject jCurrObj = jDataArr.getJSONObject(i);
                                        // Coo users see "NA" instead of a value for any competitor
                                        // whose name the server marks as NA. Other users always
                                        // see the converted value.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // State rows are appended after any children the row
                                            // already has.
                                            ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                            objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(1, jCurrObj.getString("STATE_PUB")
                                                    , jCurrObj.getString("MISSING_TYPE")
                                                    , jCurrObj.getString("MISSING_GROUP")
                                                    , ""
                                                    , jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA"
                                                    :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                    , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                    , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                    , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                    , objMissingFTD_TL.MISSING_SEGMENT
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , jCurrObj.getString("MISSING_ID")
                                                    , jCurrObj.getString("STATE_PUB")
                                                    ,R.color.level1, 1, false));

                                            // UNIT_WISE is read without has(), so a state object
                                            // lacking it aborts the loop via the catch after its
                                            // own row was added.
                                            JSONArray jUnitWiseArr = jCurrObj.getJSONArray("UNIT_WISE");
                                            if (jUnitWiseArr.length() > 0) {
                                                for (int j = 0; j < jUnitWiseArr.length(); j++) {
                                                    JSONObject jCurrUnitObj = jUnitWiseArr.getJSONObject(j);
                                                    // models.get(i) assumes the parent's models held
                                                    // nothing before this response, so index i is the
                                                    // state row just added. If the row was expanded
                                                    // before, i points at an older child and the units
                                                    // attach to the wrong state.
                                                    objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models.get(i).models;
                                                    // The NA test for units uses the parent state's
                                                    // COMPn_NAME, while the values come from the unit's
                                                    // lowercase comp1..comp4 keys.
                                                    objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(2, jCurrUnitObj.getString("pub_unit")
                                                            , jCurrUnitObj.getString("missingtype")
                                                            , jCurrUnitObj.getString("mssgrp")
                                                            , ""
                                                            , jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp1"))
                                                            , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp2"))
                                                            , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp3"))
                                                            , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp4"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("db"))
                                                            , jCurrUnitObj.getString("missing_id")
                                                            , jCurrUnitObj.getString("state_pub")
                                                            , jCurrUnitObj.getString("pub_unit")
                                                            , objMissingFTD_TL.MISSING_SEGMENT, R.color.level2, 1, false));
                                                }
                                            }
                                        } else {
                                            ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                            objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(1, jCurrObj.getString("STATE_PUB")
                                                    , jCurrObj.getString("MISSING_TYPE")
                                                    , jCurrObj.getString("MISSING_GROUP")
                                                    , ""
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                    , objMissingFTD_TL.MISSING_SEGMENT
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , jCurrObj.getString("MISSING_ID")
                                                    , jCurrObj.getString("STATE_PUB"),
                                                    R.color.level1, 1, false));


                                            // Same indexing assumption as the Coo branch: i must
                                            // match the newly added state row's position in
                                            // models.
                                            JSONArray jUnitWiseArr = jCurrObj.getJSONArray("UNIT_WISE");
                                            if (jUnitWiseArr.length() > 0) {
                                                for (int j = 0; j < jUnitWiseArr.length(); j++) {
                                                    JSONObject jCurrUnitObj = jUnitWiseArr.getJSONObject(j);
                                                    // Unit keys are lowercase (pub_unit, missingtype,
                                                    // mssgrp, missing_id, state_pub, db) while state
                                                    // keys are uppercase. The server must keep both
                                                    // spellings.
                                                    arrMissingFTD_TL.get(position).models.get(i).models.add(new MissingFTD_TL_Data(2, jCurrUnitObj.getString("pub_unit")
                                                            , jCurrUnitObj.getString("missingtype")
                                                            , jCurrUnitObj.getString("mssgrp")
                                                            , ""
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp1"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp2"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp3"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp4"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("db"))
                                                            , jCurrUnitObj.getString("missing_id")
                                                            , jCurrUnitObj.getString("state_pub")
                                                            , jCurrUnitObj.getString("pub_unit")
                                                            , objMissingFTD_TL.MISSING_SEGMENT, R.color.level2, 1, false));
                                                }
                                            }
                                        }

                                    }
                                }
                                // Runs after all states and units are appended, so the adapter
                                // sees the whole two-level tree at once.
                                setFtdTopLevelAdapter(position);
                            } else {
                                Toast.makeText(MissingActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the flag on failure lets the user retry.
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Fetches the client breakdown under a level-2 row and appends it to that row's children at
     * the given position.
     */
    private void getFTDTopLevelClientToStateL2(final MissingFTD_TL_Data objSeg, final int position) {


        String missingFor = "";
        // switchPosition 0, 1 and 2 select FTD, MTD and YTD. Any other value leaves missingFor as
        // "", and the request is still sent with that value.
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }
        Log.e("C to S - 2", new Gson().toJson(objSeg));

        if (!isClientToStateCalled) {
            // This flag is shared with getFTDTopLevelClientToStateL1, so only one client-to-state
            // request of either level can be in flight. A tap made while one is pending is dropped
            // silently, not queued.
            isClientToStateCalled = true;

            showProgressDialog();
            // The segment arguments are sent in the order MISSING_SEGMENT_LEVEL_3, then _1, then
            // _2. That is the order the call's parameters expect, not the numeric order of the
            // levels.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    sbEditor.toString(), objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2,
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        // The guard flag is cleared before anything else so that a malformed body,
                        // which jumps to the catch below, still lets the next tap start a new
                        // request.
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            // The body is parsed again as org.json from its Gson string form. A
                            // successful response with no body would throw here and be caught
                            // below.
                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        // For the "Coo" level, a competitor value is replaced by
                                        // the literal "NA" whenever its COMPn_NAME is "NA",
                                        // compared without regard to case. Other levels always
                                        // format the raw COMPn value.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // Client rows fetched here are built at level 3 with
                                            // colour level3. They keep all four segment levels
                                            // from the tapped row and take SEGMENT from the
                                            // response as their last key.
                                            model = new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("SEGMENT"), R.color.level3, 0, false);
                                            attpDataArrayList.add(model);

                                        } else {
                                            model = new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("SEGMENT"), R.color.level3, 0, false);
                                            arrMissingFTD_TL.get(position).models.add(model);

                                        }


                                    }
                                }

                                // The adapter for the tapped row is rebuilt even when the data
                                // array is empty. This way the row's expanded state is shown with
                                // no children.
                                setFtdTopLevelAdapter(position);

                            } else {
                                // If the status is not the success value, the server's own message
                                // is shown, and the list is left as it was.
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        // Any parse or lookup error is only logged. By this point the progress
                        // dialog has already been dismissed and the guard cleared.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a network failure, the guard is cleared and the dialog is dismissed, so
                    // the user can retry. No rows are added.
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }


    /**
     * Fetches the level-1 client breakdown for the row at the given position and appends the
     * results to its children.
     */
    private void getFTDTopLevelClientToStateL1(final MissingFTD_TL_Data objSeg, final int position) {


        String missingFor = "";
        // This uses the same mapping as the other fetches: 0 is FTD, 1 is MTD, 2 is YTD, and any
        // other value gives "".
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }
        Log.e("C to S - 1", new Gson().toJson(objSeg));

        if (!isClientToStateCalled) {
            isClientToStateCalled = true;

            showProgressDialog();
            // At level 1 only the tapped row's MISSING_SEGMENT is sent as the first segment
            // argument, and the two deeper levels are sent as "0". The level-2 call instead sends
            // levels 3, 1 and 2 in that order.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    sbEditor.toString(), objSeg.MISSING_SEGMENT, "0", "0",
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // Level 1 rows carry MISSING_ID rather than SEGMENT as
                                            // their key, and use colour level1 with flag 1. The
                                            // row passed in keeps every segment level unchanged.
                                            model = new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("MISSING_ID"), R.color.level1, 1, false);
                                            attpDataArrayList.add(model);

                                        } else {
                                            model = new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("MISSING_ID"), R.color.level1, 1, false);
                                            arrMissingFTD_TL.get(position).models.add(model);

                                        }


                                    }
                                }

                                // The adapter is refreshed after every row has been appended, so
                                // the list is redrawn once rather than once per row.
                                setFtdTopLevelAdapter(position);

                            } else {
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This failure path releases the same shared client-to-state guard.
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }


    /**
     * Fetches the states for a client row and, under each state, its unit-wise rows. This builds
     * two nested levels in a single response.
     */
    private void getFTDTopLevelStateToClientL2(final MissingFTD_TL_Data objSeg, final int position) {


        String missingFor = "";
        // This uses the same position-to-period mapping as the client-to-state fetches.
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }

        if (!isStateToClientCalled) {
            // This guard is separate from the one used by the client-to-state methods, so a
            // state-to-client request and a client-to-state request can run at the same time. Two
            // state-to-client requests cannot.
            isStateToClientCalled = true;

            showProgressDialog();
            Log.e("S to C - 2", new Gson().toJson(objSeg));
            // Both filter positions before the editor string are fixed at "0". The tapped row's
            // CLIENT_ID selects the client whose states are listed.
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    "0", "0", sbEditor.toString(), objSeg.CLIENT_ID,
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                    try {
                        // The flag is reset before the body is parsed, so any exception caught
                        // below does not leave further state-to-client taps blocked.
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // State rows are level 2 with colour level2. Their
                                            // blank segment fields are left as "", and MISSING_ID
                                            // and STATE_PUB become their two keys.
                                            model = new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("STATE_PUB"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT, "", "", "", "", jsonObject.getString("MISSING_ID"),
                                                    jsonObject.getString("STATE_PUB"), R.color.level2, 1, false);
                                            attpDataArrayList.add(model);

                                            // getJSONArray throws if UNIT_WISE is missing. That
                                            // exception ends the whole loop through the catch
                                            // below, so any rows added so far stay in the list
                                            // without an adapter refresh.
                                            JSONArray jasonUnitWiseArray = jsonObject.getJSONArray("UNIT_WISE");
                                            MissingFTD_TL_Data model1;
                                            if (jasonUnitWiseArray.length() > 0) {

                                                for (int j = 0; j < jasonUnitWiseArray.length(); j++) {
                                                    JSONObject objUNIT_WISE = jasonUnitWiseArray.getJSONObject(j);
                                                    // Unit-wise rows are attached to the entry at index
                                                    // i of the tapped row's children, so they nest under
                                                    // the state row that this loop iteration just added.
                                                    ArrayList<MissingFTD_TL_Data> list = arrMissingFTD_TL.get(position).models.get(i).models;
                                                    // Keys in the unit-wise objects are lower case
                                                    // ("pub_unit", "comp1", "db"), but the name checks
                                                    // still read upper-case COMPn_NAME keys.
                                                    model1 = new MissingFTD_TL_Data(3,
                                                            objUNIT_WISE.getString("pub_unit"),
                                                            objUNIT_WISE.getString("missingtype"),
                                                            objUNIT_WISE.getString("mssgrp"),
                                                            "",
                                                            objUNIT_WISE.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp1")),
                                                            objUNIT_WISE.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp2")),
                                                            objUNIT_WISE.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp3")),
                                                            objUNIT_WISE.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp4")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("db")), objUNIT_WISE.getString("missing_id"),
                                                            objUNIT_WISE.getString("state_pub"), objUNIT_WISE.getString("pub_unit"), "", R.color.level3, 0, false);
                                                    list.add(model1);

                                                }
                                            }
                                        } else {
                                            model = new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("STATE_PUB"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT, "", "", "", "", jsonObject.getString("MISSING_ID"),
                                                    jsonObject.getString("STATE_PUB"), R.color.level2, 1, false);
                                            arrMissingFTD_TL.get(position).models.add(model);
                                            JSONArray jasonUnitWiseArray = jsonObject.getJSONArray("UNIT_WISE");
                                            MissingFTD_TL_Data model1;
                                            if (jasonUnitWiseArray.length() > 0) {

                                                for (int j = 0; j < jasonUnitWiseArray.length(); j++) {
                                                    JSONObject objUNIT_WISE = jasonUnitWiseArray.getJSONObject(j);
                                                    model1 = new MissingFTD_TL_Data(3,
                                                            objUNIT_WISE.getString("pub_unit"),
                                                            objUNIT_WISE.getString("missingtype"),
                                                            objUNIT_WISE.getString("mssgrp"),
                                                            "",
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp1")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp2")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp3")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp4")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("db")), objUNIT_WISE.getString("missing_id"),
                                                            objUNIT_WISE.getString("state_pub"), objUNIT_WISE.getString("pub_unit"), "", R.color.level3, 0, false);
                                                    // The same nesting is used here: each unit row goes
                                                    // under the i-th child of the tapped row, one level
                                                    // deeper than the state rows.
                                                    arrMissingFTD_TL.get(position).models.get(i).models.add(model1);

                                                }
                                            }
                                        }


                                    }
                                }

                                // The adapter is refreshed only after both the state rows and
                                // their unit-wise children are in place.
                                setFtdTopLevelAdapter(position);

                            } else {
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This failure path releases the state-to-client guard, so a retry is
                    // possible.
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }


    /**
     * Fetches the missing-data tree for the chosen group and date and rebuilds arrMissingFTD_BL
     * from the response. The request also carries sbEditor and the selected missing type. Rows are
     * nested by level: 1 segment, 2 category, then sub-category, client and publication unit,
     * depending on the type and category. The adapter is set only after a successful HTTP response
     * has been parsed without an exception.
     */
    private void getFTDBottomLevel(String missingFor, String missingGroup) {
        showProgressDialog();
        RestClient.get().getMissingFTDBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, missingGroup, txtMissingDate.getText().toString(), sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                try {
                    // Dismissed before any parsing, so an exception thrown below still leaves no
                    // dialog showing.
                    dismissProgressDialog();
                    // On an unsuccessful HTTP status nothing is parsed and the error text is shown.
                    if (response.isSuccessful()) {
                        Log.e("getMissingFTDBottom", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        arrMissingFTD_BL = new ArrayList<>();
                        // A status other than success only shows the server message. The list is
                        // already empty at this point, so the adapter call below then shows no
                        // rows.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array leaves the list empty and the column titles and
                            // visibility unchanged.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                                    // The four column titles and their visibility come only from
                                    // the first segment row. Later rows are assumed to use the
                                    // same COMPn_NAME set. If a name is "NA", the previous title
                                    // in comp1Title to comp4Title is kept, not cleared.
                                    if (i == 0) {
                                        if (jsonObjectData.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp1.setVisibility(View.GONE);
                                            llMSComp1.setVisibility(View.GONE);
                                        } else {
                                            llDBComp1.setVisibility(View.VISIBLE);
                                            llMSComp1.setVisibility(View.VISIBLE);
                                            txtDBComp1.setText(jsonObjectData.getString("COMP1_NAME"));
                                            txtMSComp1.setText(jsonObjectData.getString("COMP1_NAME"));
                                            comp1Title = jsonObjectData.getString("COMP1_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp2.setVisibility(View.GONE);
                                            llMSComp2.setVisibility(View.GONE);
                                        } else {
                                            llDBComp2.setVisibility(View.VISIBLE);
                                            llMSComp2.setVisibility(View.VISIBLE);
                                            txtDBComp2.setText(jsonObjectData.getString("COMP2_NAME"));
                                            txtMSComp2.setText(jsonObjectData.getString("COMP2_NAME"));
                                            comp2Title = jsonObjectData.getString("COMP2_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp3.setVisibility(View.GONE);
                                            llMSComp3.setVisibility(View.GONE);
                                        } else {
                                            llDBComp3.setVisibility(View.VISIBLE);
                                            llMSComp3.setVisibility(View.VISIBLE);
                                            txtDBComp3.setText(jsonObjectData.getString("COMP3_NAME"));
                                            txtMSComp3.setText(jsonObjectData.getString("COMP3_NAME"));
                                            comp3Title = jsonObjectData.getString("COMP3_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp4.setVisibility(View.GONE);
                                            llMSComp4.setVisibility(View.GONE);
                                        } else {
                                            llDBComp4.setVisibility(View.VISIBLE);
                                            llMSComp4.setVisibility(View.VISIBLE);
                                            txtDBComp4.setText(jsonObjectData.getString("COMP4_NAME"));
                                            txtMSComp4.setText(jsonObjectData.getString("COMP4_NAME"));
                                            comp4Title = jsonObjectData.getString("COMP4_NAME");
                                        }

                                    }
                                    // Each value column becomes the literal "NA" when its
                                    // COMPn_NAME is "NA" (any case). Otherwise the value is passed
                                    // through convertValuesWithoutDec. Every level below repeats
                                    // this rule, so hidden columns carry "NA" rather than a
                                    // number.
                                    arrMissingFTD_BL.add(new MissingFTD_BL_Data(1, jsonObjectData.getString("MISSING_SEGMENT"), jsonObjectData.getString("MISSING_TYPE"), jsonObjectData.getString("MISSING_GROUP"), "",
                                            jsonObjectData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP1")),
                                            jsonObjectData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP2")),
                                            jsonObjectData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP3")),
                                            jsonObjectData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectData.getString("DB")), R.color.level0, 1, false));
                                    // For the "grc" type the tree stops at the segment level.
                                    // CATEGORY_WISE is not read, so it may be absent from the
                                    // response in that case. For every other type, a missing
                                    // CATEGORY_WISE key makes getJSONArray throw. Parsing then
                                    // aborts and the adapter is not refreshed.
                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                                        JSONArray jsonArrayCategoryWise = jsonObjectData.getJSONArray("CATEGORY_WISE");
                                        if (jsonArrayCategoryWise.length() > 0) {
                                            for (int j = 0; j < jsonArrayCategoryWise.length(); j++) {
                                                JSONObject jsonObjectCategoryWise = jsonArrayCategoryWise.getJSONObject(j);
                                                // Rows are found by index into the lists being
                                                // built. This works because exactly one level-1 row
                                                // is appended per i, and one level-2 row per j,
                                                // before any child is added under it. The list was
                                                // also freshly created at the start of this
                                                // response. Adding or skipping a row at any level
                                                // before its children would attach the children to
                                                // the wrong parent.
                                                arrMissingFTD_BL.get(i).models.add(new MissingFTD_BL_Data(2, jsonObjectCategoryWise.getString("MISSING_CATEGORY"), jsonObjectCategoryWise.getString("MISSING_TYPE"), jsonObjectCategoryWise.getString("MISSING_GROUP"), jsonObjectCategoryWise.getString("MISSING_SEGMENT"),
                                                        jsonObjectCategoryWise.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP1")),
                                                        jsonObjectCategoryWise.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP2")),
                                                        jsonObjectCategoryWise.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP3")),
                                                        jsonObjectCategoryWise.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("DB")), R.color.level1, 1, false));

                                                JSONArray jsonArraySubCategoryWise = jsonObjectCategoryWise.getJSONArray("SUB_CATEGORY_WISE");
                                                if (jsonArraySubCategoryWise.length() > 0) {
                                                    for (int k = 0; k < jsonArraySubCategoryWise.length(); k++) {
                                                        JSONObject jsonObjectSubCategoryData = jsonArraySubCategoryWise.getJSONObject(k);
                                                        // Only "EDU" categories have an extra sub-category
                                                        // row (level 3). Under it come clients at level 4
                                                        // and publication units at level 5. Other categories
                                                        // add their clients directly at level 3 and
                                                        // publication units at level 4. The sub-category
                                                        // entry itself is not added in that case.
                                                        if (jsonObjectSubCategoryData.getString("MISSING_CATEGORY").equalsIgnoreCase("EDU")) {
                                                            Log.e("SUB_CATEGORY", jsonObjectSubCategoryData.getString("SUB_CATEGORY") + " =");
                                                            arrMissingFTD_BL.get(i).models.get(j).models.add(new MissingFTD_BL_Data(3, jsonObjectSubCategoryData.getString("SUB_CATEGORY"), jsonObjectSubCategoryData.getString("MISSING_TYPE"), jsonObjectSubCategoryData.getString("MISSING_GROUP"), jsonObjectSubCategoryData.getString("MISSING_CATEGORY"),
                                                                    jsonObjectSubCategoryData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP1")),
                                                                    jsonObjectSubCategoryData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP2")),
                                                                    jsonObjectSubCategoryData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP3")),
                                                                    jsonObjectSubCategoryData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("DB")), "", R.color.level7, 1, false));

                                                            JSONArray jsonArrayClientData = jsonObjectSubCategoryData.getJSONArray("CLIENT_WISE");
                                                            if (jsonArrayClientData.length() > 0) {
                                                                for (int l = 0; l < jsonArrayClientData.length(); l++) {
                                                                    JSONObject jsonObjectClient = jsonArrayClientData.getJSONObject(l);
                                                                    // isClient is 1 only for the "lc" type. For "lo" and
                                                                    // any other type it stays 0. The value is stored on
                                                                    // the client row as the same argument that is 1 on
                                                                    // segment and category rows and 0 on publication
                                                                    // rows.
                                                                    int isClient = 0;
                                                                    // The spinner selection is read again for every
                                                                    // client. Changing the selection while a response is
                                                                    // being parsed would mix rules within one tree.
                                                                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        isClient = 0;
                                                                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                                                        isClient = 1;
                                                                    }
                                                                    arrMissingFTD_BL.get(i).models.get(j).models.get(k).models.add(new MissingFTD_BL_Data(4, jsonObjectClient.getString("CLIENT_NAME"), jsonObjectClient.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectClient.getString("MISSING_CATEGORY"),
                                                                            jsonObjectClient.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP1")),
                                                                            jsonObjectClient.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP2")),
                                                                            jsonObjectClient.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP3")),
                                                                            jsonObjectClient.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("DB")), jsonObjectClient.getString("MISSING_ID"), jsonObjectClient.getString("CLIENT_ID"), R.color.level2, isClient, false));

                                                                    // For the "lo" type the tree ends at the client
                                                                    // rows. PUBLICATION_UNIT is read only for the other
                                                                    // types and must then be present on every client.
                                                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        JSONArray jsonArrayPublicationData = jsonObjectClient.getJSONArray("PUBLICATION_UNIT");
                                                                        if (jsonArrayPublicationData.length() > 0) {
                                                                            for (int m = 0; m < jsonArrayPublicationData.length(); m++) {
                                                                                JSONObject jsonObjectPublicationData = jsonArrayPublicationData.getJSONObject(m);
                                                                                // Publication rows take MISSING_GROUP from their
                                                                                // parent client object, not from the publication
                                                                                // object. Every other field comes from the
                                                                                // publication entry.
                                                                                arrMissingFTD_BL.get(i).models.get(j).models.get(k).models.get(l).models.add(new MissingFTD_BL_Data(5, jsonObjectPublicationData.getString("PUBLICATION_UNIT"), jsonObjectPublicationData.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectPublicationData.getString("MISSING_CATEGORY"),
                                                                                        jsonObjectPublicationData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP1")),
                                                                                        jsonObjectPublicationData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP2")),
                                                                                        jsonObjectPublicationData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP3")),
                                                                                        jsonObjectPublicationData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("DB")), jsonObjectPublicationData.getString("MISSING_ID"), R.color.level3, 0, false));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            JSONArray jsonArrayClientData = jsonObjectSubCategoryData.getJSONArray("CLIENT_WISE");
                                                            if (jsonArrayClientData.length() > 0) {
                                                                for (int l = 0; l < jsonArrayClientData.length(); l++) {
                                                                    JSONObject jsonObjectClient = jsonArrayClientData.getJSONObject(l);
                                                                    // Same isClient rule as in the EDU branch: 1 only
                                                                    // for "lc", otherwise 0.
                                                                    int isClient = 0;
                                                                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        isClient = 0;
                                                                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                                                        isClient = 1;
                                                                    }
                                                                    // Clients here sit directly under the category at
                                                                    // level 3, so the sub-category index k is not used
                                                                    // in the path.
                                                                    arrMissingFTD_BL.get(i).models.get(j).models.add(new MissingFTD_BL_Data(3, jsonObjectClient.getString("CLIENT_NAME"), jsonObjectClient.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectClient.getString("MISSING_CATEGORY"),
                                                                            jsonObjectClient.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP1")),
                                                                            jsonObjectClient.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP2")),
                                                                            jsonObjectClient.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP3")),
                                                                            jsonObjectClient.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("DB")), jsonObjectClient.getString("MISSING_ID"), jsonObjectClient.getString("CLIENT_ID"), R.color.level2, isClient, false));

                                                                    // As in the EDU branch, publication units are
                                                                    // skipped for "lo".
                                                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        JSONArray jsonArrayPublicationData = jsonObjectClient.getJSONArray("PUBLICATION_UNIT");
                                                                        if (jsonArrayPublicationData.length() > 0) {
                                                                            for (int m = 0; m < jsonArrayPublicationData.length(); m++) {
                                                                                JSONObject jsonObjectPublicationData = jsonArrayPublicationData.getJSONObject(m);
                                                                                arrMissingFTD_BL.get(i).models.get(j).models.get(l).models.add(new MissingFTD_BL_Data(4, jsonObjectPublicationData.getString("PUBLICATION_UNIT"), jsonObjectPublicationData.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectPublicationData.getString("MISSING_CATEGORY"),
                                                                                        jsonObjectPublicationData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP1")),
                                                                                        jsonObjectPublicationData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP2")),
                                                                                        jsonObjectPublicationData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP3")),
                                                                                        jsonObjectPublicationData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("DB")), jsonObjectPublicationData.getString("MISSING_ID"), R.color.level3, 0, false));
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
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both the success and the message branch, always passing 0. It
                        // runs only when no JSON exception was thrown above.
                        setFtdBottomLevelAdapter(0);
                    } else {
                        rvMissing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any missing key or non-string value anywhere in the tree ends up here. A
                    // partly built list is left in arrMissingFTD_BL, but it is not shown; the
                    // error text is.
                    e.printStackTrace();
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // On a network or conversion failure the rows are dropped and a generic message is
                // shown. The adapter is not set in this callback.
                arrMissingFTD_BL = new ArrayList<>();
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void setFtdBottomLevelAdapter(int position) {

        // The first call builds the adapter and binds the whole list. Every later call treats
        // position as a row to expand, so it assumes the adapter already shows arrMissingFTD_BL.
        if (ftd_bl_adapter == null) {
            // Taps drill down one level. Which request runs depends on the row's level, the GRC
            // spinner choice and the switch direction. Rows at other levels, or other spinner
            // types, do nothing on tap.
            ftd_bl_adapter = new FTD_BL_Adapter(MissingActivity.this, new FTD_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTD_BL_Data model) {

                    if (model.level == 1) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getFTDBottomLevelStateToClientL2(model, pos);
                            } else {
                                getFTDBottomLevelClientToStateL2(model, pos);
                            }
                        }
                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!switchGRCValue.isChecked()) {
                                getFTDBottomLevelStateToClientL3(model, pos);
                            }
                        }
                    } else if (model.level == 3) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getFTDBottomLevelClientToStateL3(model, pos);
                            }
                        }
                    } else {
                        int level = model.level;
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_BL_Data model) {
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    ftd_bl_adapter.notifyItemChanged(pos);
                }

                // Remarks open only for rows that carry a MISSING_ID. For GRC, that means levels 2
                // to 4. For LO and LC, it means level 4 under the EDU category and level 3
                // otherwise, which matches the depth of each tree.
                @Override
                public void onLongClickCompListener(int pos, MissingFTD_BL_Data model) {
                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                        if (model.level == 2 || model.level == 3 || model.level == 4) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        }
                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") || spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                        if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                            if (model.level == 4) {
                                if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                    getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                    getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                }
                            }
                        } else {
                            if (model.level == 3) {
                                if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                    getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                    getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                }
                            }
                        }
                    }
                }
            });
            rvMissing.setAdapter(ftd_bl_adapter);
            ftd_bl_adapter.setData(arrMissingFTD_BL);
            rvMissing.setNestedScrollingEnabled(false);
        } else {
            // Expanding a row splices that row's child models into the flat list right after it.
            // For example, with position 2 and 3 children, the new rows take indexes 3 to 5, and
            // everything from index 2 to the end is then refreshed.
            MissingFTD_BL_Data data = arrMissingFTD_BL.get(position);
            arrMissingFTD_BL.addAll(position + 1, data.models);
            ftd_bl_adapter.notifyItemRangeInserted(position + 1, data.models.size());
            ftd_bl_adapter.notifyItemRangeChanged(position + data.models.size(), arrMissingFTD_BL.size() - (position + data.models.size()));
            // This refresh starts at the expanded row itself so that its own view redraws in the
            // OPENED state too.
            ftd_bl_adapter.notifyItemRangeChanged(position, arrMissingFTD_BL.size() - position);
            data.state = States.OPENED;
        }


        // An empty list hides the header and the list and shows the error text instead.
        if (arrMissingFTD_BL.size() > 0) {
            llHeaderState.setVisibility(View.VISIBLE);
            rvMissing.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            llHeaderState.setVisibility(View.GONE);
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The state-to-client fetch for a top-level row builds level-2 state rows. Each one is already
     * filled with its level-3 unit rows from UNIT_WISE, so no extra request is needed to open
     * them.
     */
    private void getFTDBottomLevelStateToClientL2(MissingFTD_BL_Data model, int pos) {
        String missingFor = "";
        // switchPosition 0, 1 and 2 map to FTD, MTD and YTD. Any other value sends an empty period
        // string.
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }
        // This flag drops repeat taps while a request is in flight. It is reset on both success
        // and failure.
        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP, txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), "0", getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // The busy flag is cleared and the dialog dismissed first, before any parsing.
                    // That way a malformed body, which lands in the catch below, does not block
                    // later taps.
                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        // A non-2xx response only clears the dialog. Nothing is added and no
                        // message is shown.
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        // A component whose name is "NA" is shown as the literal
                                        // "NA" rather than a formatted figure. This rule is
                                        // applied per component, both here and for the unit rows.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(2, dataObject.getString("STATE_PUB"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_SEGMENT, "", dataObject.getString("STATE_PUB"), R.color.level1, 1, false));
                                        JSONArray misArray = dataObject.getJSONArray("UNIT_WISE");
                                        if (misArray.length() > 0) {
                                            for (int j = 0; j < misArray.length(); j++) {
                                                JSONObject misObj = misArray.getJSONObject(j);
                                                // The unit-wise rows attach to models.get(i), the
                                                // child just added for this item. The index only
                                                // lines up if the parent's models list was empty
                                                // before the loop.
                                                arrMissingFTD_BL.get(pos).models.get(i).models.add(new MissingFTD_BL_Data(3, misObj.getString("pub_unit"), misObj.getString("missingtype"), misObj.getString("mssgrp"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp4")), AppConstants.convertValuesWithoutDec(misObj.getString("db")), misObj.getString("missing_id"), misObj.getString("state_pub"), misObj.getString("pub_unit"), "", R.color.level2, 1, false));
                                            }
                                        }
                                    }
                                }
                                // The children are added to the tapped row's models, and then the
                                // row is expanded in place. This also runs when the data array is
                                // empty, which still marks the row OPENED.
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed. The list is left as it was, and the row
                        // is not expanded.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    // A network failure resets the busy flag so the same row can be tapped again.
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * The level-3 client-to-state fetch passes the row's parent segment and category, so the
     * server can scope the clients. The children it creates are level-4 client rows.
     */
    private void getFTDBottomLevelClientToStateL3(MissingFTD_BL_Data model, int pos) {
        String missingFor = "";
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }

        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0", model.MISSING_SEGMENT_PARENT, model.MISSING_CATEGORY_PARENT, getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        // Client rows keep the parent's segment and category and
                                        // carry CLIENT_ID, which the remarks calls on long press
                                        // need.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(4, dataObject.getString("CLIENT_NAME"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_SEGMENT_PARENT, model.MISSING_CATEGORY_PARENT, "", dataObject.getString("CLIENT_ID"), R.color.level3, 0, false));
                                    }
                                }
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * The level-2 client-to-state fetch sends "0" for both parent segment and category because the
     * tapped row is a top-level row. The children are level-2 rows holding STATE_NAME.
     */
    private void getFTDBottomLevelClientToStateL2(MissingFTD_BL_Data model, int pos) {
        String missingFor = "";
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }

        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0", "0", "0", getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(2, dataObject.getString("CLIENT_NAME"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_CATEGORY, model.MISSING_SEGMENT, dataObject.getString("STATE_NAME"), dataObject.getString("CLIENT_ID"), R.color.level1, 1, false));
                                    }
                                }
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Adds state rows (level 3) under the row at pos, and unit rows (level 4) under each state,
     * from one server call. The call goes out for the period chosen by switchPosition: 0 is FTD, 1
     * is MTD, 2 is YTD, and any other value sends an empty period. pos must still be a valid index
     * into arrMissingFTD_BL when the reply arrives.
     */
    private void getFTDBottomLevelStateToClientL3(final MissingFTD_BL_Data model, final int pos) {
        String missingFor = switchPosition == 0 ? "FTD" : switchPosition == 1 ? "MTD" : switchPosition == 2 ? "YTD" : "";
        // Only one state-to-client request can run at a time. A second call made while the first
        // is pending is dropped without notice, not queued.
        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), model.CLIENT_ID,
                    getMissingTypeValue());

            Log.e("S to C 3", " - " + new Gson().toJson(model));
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before any parsing. A reply that fails to parse
                        // still frees the next request, but it builds no rows.
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrStateArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (arrStateArray.length() > 0) {
                                    for (int i = 0; i < arrStateArray.length(); i++) {
                                        JSONObject objStateData = arrStateArray.getJSONObject(i);
                                        // The state rows are appended to the children of pos. Any
                                        // children already there stay, so calling this twice for
                                        // the same pos can list the states twice.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(3, objStateData.getString("STATE_PUB"),
                                                objStateData.getString("MISSING_TYPE"), objStateData.getString("MISSING_GROUP"), "",
                                                objStateData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP1")),
                                                objStateData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP2")),
                                                objStateData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP3")),
                                                objStateData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(objStateData.getString("DB")),
                                                objStateData.getString("MISSING_ID"),
                                                model.MISSING_SEGMENT, "", objStateData.getString("STATE_PUB"),
                                                R.color.level2, 1, false));

                                        // A state with no UNIT_WISE key throws here, inside the
                                        // loop. Every state before it keeps its rows, but
                                        // setFtdBottomLevelAdapter is skipped.
                                        JSONArray arrUnitArray = objStateData.getJSONArray("UNIT_WISE");
                                        if (arrUnitArray.length() > 0) {
                                            for (int j = 0; j < arrUnitArray.length(); j++) {
                                                JSONObject objUnitData = arrUnitArray.getJSONObject(j);
                                                // Unit rows are added under models.get(i), the i-th
                                                // child of pos. This matches the state just added
                                                // only when pos had no children before this call. If
                                                // it had some, the units attach to an earlier child,
                                                // or the call throws once i runs past the end.
                                                arrMissingFTD_BL.get(pos).models.get(i).models.add(new MissingFTD_BL_Data(4, objUnitData.getString("pub_unit"),
                                                        objUnitData.getString("missingtype"), objUnitData.getString("mssgrp"), "",
                                                        objStateData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp1")),
                                                        objStateData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp2")),
                                                        objStateData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp3")),
                                                        objStateData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp4")),
                                                        AppConstants.convertValuesWithoutDec(objUnitData.getString("db")),
                                                        objUnitData.getString("missing_id"),
                                                        objUnitData.getString("state_pub"), objUnitData.getString("pub_unit"),
                                                        "", R.color.level3, 0, false));
                                            }
                                        }
                                    }
                                }
                                // Runs even when the data array is empty, so the adapter still
                                // refreshes for pos.
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On network failure the flag is cleared too, so the user can try again.
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Replaces the whole list with the segment rows (level 0) for the MTD or YTD period in
     * missingFor. The first row also sets which component columns are visible and what their
     * titles say.
     */
    private void getMTD_YTD_BL_Segment(final String missingFor, String missingGroup) {
        showProgressDialog();
        RestClient.get().getMissing_MTD_YTD_BL_Segment(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                loginInfo.getUSER_LEVEL(), missingFor, missingGroup, txtMissingDate.getText().toString(),
                sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getMTD_YTD_BL_Segm", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is cleared before the status is checked. Any successful HTTP
                        // reply empties it, even when the server reports an error.
                        arrMissingFTD_BL = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray arrFTDArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (arrFTDArray.length() > 0) {
                                for (int i = 0; i < arrFTDArray.length(); i++) {
                                    JSONObject objFTDData = arrFTDArray.getJSONObject(i);
                                    // The first row decides which component columns are shown and their titles
                                    if (i == 0) {
                                        // "NA" hides both the DB and MS headers for that
                                        // component. Otherwise both headers show the name, and it
                                        // is also kept in comp1Title for later use. When a column
                                        // is hidden, its old title string is kept rather than
                                        // reset.
                                        if (objFTDData.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp1.setVisibility(View.GONE);
                                            llMSComp1.setVisibility(View.GONE);
                                        } else {
                                            llDBComp1.setVisibility(View.VISIBLE);
                                            llMSComp1.setVisibility(View.VISIBLE);
                                            txtDBComp1.setText(objFTDData.getString("COMP1_NAME"));
                                            txtMSComp1.setText(objFTDData.getString("COMP1_NAME"));
                                            comp1Title = objFTDData.getString("COMP1_NAME");
                                        }

                                        if (objFTDData.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp2.setVisibility(View.GONE);
                                            llMSComp2.setVisibility(View.GONE);
                                        } else {
                                            llDBComp2.setVisibility(View.VISIBLE);
                                            llMSComp2.setVisibility(View.VISIBLE);
                                            txtDBComp2.setText(objFTDData.getString("COMP2_NAME"));
                                            txtMSComp2.setText(objFTDData.getString("COMP2_NAME"));
                                            comp2Title = objFTDData.getString("COMP2_NAME");
                                        }

                                        if (objFTDData.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp3.setVisibility(View.GONE);
                                            llMSComp3.setVisibility(View.GONE);
                                        } else {
                                            llDBComp3.setVisibility(View.VISIBLE);
                                            llMSComp3.setVisibility(View.VISIBLE);
                                            txtDBComp3.setText(objFTDData.getString("COMP3_NAME"));
                                            txtMSComp3.setText(objFTDData.getString("COMP3_NAME"));
                                            comp3Title = objFTDData.getString("COMP3_NAME");
                                        }

                                        if (objFTDData.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp4.setVisibility(View.GONE);
                                            llMSComp4.setVisibility(View.GONE);
                                        } else {
                                            llDBComp4.setVisibility(View.VISIBLE);
                                            llMSComp4.setVisibility(View.VISIBLE);
                                            txtDBComp4.setText(objFTDData.getString("COMP4_NAME"));
                                            txtMSComp4.setText(objFTDData.getString("COMP4_NAME"));
                                            comp4Title = objFTDData.getString("COMP4_NAME");
                                        }
                                    }
                                    // Segment level rows
                                    arrMissingFTD_BL.add(new MissingFTD_BL_Data(0,
                                            objFTDData.getString("MISSING_SEGMENT"),
                                            objFTDData.getString("MISSING_TYPE"),
                                            objFTDData.getString("MISSING_GROUP"), "",
                                            objFTDData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP1")),
                                            objFTDData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP2")),
                                            objFTDData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP3")),
                                            objFTDData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP4")),
                                            AppConstants.convertValuesWithoutDec(objFTDData.getString("DB")),
                                            R.color.level0, 1, false));
                                }

                                // The adapter is set only when at least one row arrived. With no
                                // rows, the views below show the error state instead.
                                setMTD_YTD_BL_Adapter(0);
                            }

                            // With a success status, the list decides whether the list or the
                            // error text shows. The header goes with the list.
                            if (arrMissingFTD_BL.size() > 0) {
                                llHeaderState.setVisibility(View.VISIBLE);
                                rvMissing.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                llHeaderState.setVisibility(View.GONE);
                                rvMissing.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With an error status, the server's message is shown as a toast, and
                            // the list area switches to the error text.
                            llHeaderState.setVisibility(View.GONE);
                            rvMissing.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                            Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        rvMissing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // On a network failure the list is emptied and the error text shows. llHeaderState
                // is not hidden here, unlike the error-status branch.
                arrMissingFTD_BL = new ArrayList<>();
                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Returns the spinner's current selection as text. It assumes there is a selected item.
     */
    public String getSelectedType() {
        return spnMissingType.getSelectedItem().toString();
    }


    /**
     * Builds the adapter on the first call and binds arrMissingFTD_BL to it. Each later call
     * expands the row at position. The position argument is ignored on the first call.
     */
    private void setMTD_YTD_BL_Adapter(int position) {
        if (mtd_ytd_bl_adapter == null) {
            // Taps walk down a tree of levels 0 to 4. The next request depends on the row level,
            // the selected missing type (grc, lo or others), the EDU category and the FTD/MTD/YTD
            // switch. A combination with no branch does nothing.
            mtd_ytd_bl_adapter = new MTD_YTD_BL_Adapter(MissingActivity.this, new MTD_YTD_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTD_BL_Data model) {
                    Log.e("model.level ", "" + model.level);
                    if (model.level == 0) {
                        // For GRC, the switch picks the drill direction: checked goes state to
                        // client, unchecked goes client to state. Each direction opens a different
                        // third level.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelStateToClientL2(model, pos);
                            } else {
                                getMTDYTDBottomLevelClientToStateL2(model, pos);
                            }
                        } else {
                            if (switchPosition == 0) {
                                getMTDYTDBottomLevelCategory(model, pos, "FTD");
                            } else if (switchPosition == 1) {
                                getMTDYTDBottomLevelCategory(model, pos, "MTD");
                            } else if (switchPosition == 2) {
                                getMTDYTDBottomLevelCategory(model, pos, "YTD");
                            }
                        }
                    } else if (model.level == 1) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelStateToClientL3(model, pos);
                            }
                        } else {
                            // EDU rows have an extra sub-category level, so their client and
                            // publication requests come one level deeper (3 and 4) than other
                            // categories (2 and 3).
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "FTD");
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "MTD");
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "YTD");
                                }
                            } else {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelClient(model, pos, "FTD", 2);
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelClient(model, pos, "MTD", 2);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelClient(model, pos, "YTD", 2);
                                }
                            }
                        }
                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelClientToStateL3(model, pos);
                            }
                        } else {
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelClient(model, pos, "FTD", 3);
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelClient(model, pos, "MTD", 3);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelClient(model, pos, "YTD", 3);
                                }
                            } else if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") &&
                                    switchPosition != 0) {
                                if (switchPosition == 1) {
                                    getMTDYTDBottomLevelPublication(model, pos, "MTD", 3);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelPublication(model, pos, "YTD", 3);
                                }
                            }
                        }
                    } else if (model.level == 3) {
                        // GRC has no deeper level to open
                        if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") &&
                                    model.MISSING_CATEGORY.equalsIgnoreCase("EDU") && switchPosition != 0) {
                                if (switchPosition == 1) {
                                    getMTDYTDBottomLevelPublication(model, pos, "MTD", 4);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelPublication(model, pos, "YTD", 4);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_BL_Data model) {
                    // A long press toggles the highlight, and only that row is redrawn.
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    mtd_ytd_bl_adapter.notifyItemChanged(pos);
                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTD_BL_Data model) {
                    // A long press on the component area opens the remarks dialog only on
                    // leaf-like rows that carry a MISSING_ID. GRC rows use CLIENT_ID at levels 2
                    // and 3 but STATE_PUB at level 1. For lo and lc, non-EDU rows qualify at level
                    // 2 and EDU rows at level 3.
                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                        if (model.level == 2 || model.level == 3) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                // The details request is fired alongside the remarks request.
                                // Whichever answers first, remarksType and remarksContent hold the
                                // first saved remark, or empty strings, once it completes.
                                getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID,model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        } else if (model.level == 1) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                getMissingRemarksDetails(model.MISSING_ID,model.STATE_PUB);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.STATE_PUB, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        }
                    } else {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") || spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                            if (!model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (model.level == 2) {
                                    if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                        getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                        getRemarks(model.MISSING_SEGMENT, model.MISSING_ID,model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                    }
                                }
                            } else {
                                if (model.level == 3) {
                                    if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                        getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                        getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            rvMissing.setAdapter(mtd_ytd_bl_adapter);
            rvMissing.setNestedScrollingEnabled(false);
            mtd_ytd_bl_adapter.setData(arrMissingFTD_BL);
        } else {
            // Later calls expand one row in place: the children stored in the tapped row's models
            // list are spliced in right after it. For example, with position 2 and three children,
            // the new rows take indexes 3 to 5 and the old row 3 moves to 6.
            MissingFTD_BL_Data model = arrMissingFTD_BL.get(position);
            arrMissingFTD_BL.addAll(position + 1, model.models);
            mtd_ytd_bl_adapter.notifyItemRangeInserted(position + 1, model.models.size());
            // Rows after the inserted block shift index, so they are rebound. Holders that cache
            // their position would otherwise report stale indexes on the next tap.
            mtd_ytd_bl_adapter.notifyItemRangeChanged(position + model.models.size(), arrMissingFTD_BL.size() - (position + model.models.size()));
            mtd_ytd_bl_adapter.notifyItemRangeChanged(position, arrMissingFTD_BL.size() - position);
            // Marking the row OPENED after the insert lets the adapter show it as expanded.
            model.state = States.OPENED;
        }
    }


    /**
     * Fetches the remark already saved for this missing item and period. switchPosition 0, 1 and 2
     * map to FTD, MTD and YTD. Any other value sends an empty period.
     */
    private void getMissingRemarksDetails(String missingId, String clientId) {
        String missingFor = "";
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }
        arrMissingRemarksDetails = new ArrayList<>();
        remarksContent = "";
        remarksType = "";
        RestClient.get().getMissingRemarksDetails(loginInfo.getUSER_ID(), missingId, missingFor, clientId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Previous details are dropped up front, so a failed call never leaves the
                    // last item's remarks showing.
                    arrMissingRemarksDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("MissingRemarksDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            MissingRemarksDetails missingRemarksDetails = gson.fromJson(response.body().toString(), MissingRemarksDetails.class);
                            if (missingRemarksDetails.getData() != null && missingRemarksDetails.getData().size() > 0) {
                                arrMissingRemarksDetails.addAll(missingRemarksDetails.getData());
                                // Only the first returned entry seeds the prefilled type and
                                // content. An empty field becomes an empty string rather than
                                // staying from an earlier item.
                                if (!TextUtils.isEmpty(missingRemarksDetails.getData().get(0).getRemark_type())) {
                                    remarksType = missingRemarksDetails.getData().get(0).getRemark_type();
                                } else {
                                    remarksType = "";
                                }
                                if (!TextUtils.isEmpty(missingRemarksDetails.getData().get(0).getRemark_content())) {
                                    remarksContent = missingRemarksDetails.getData().get(0).getRemark_content();
                                } else {
                                    remarksContent = "";
                                }
                            } else {
                                remarksContent = "";
                                remarksType = "";
                            }
                        } else {
                            remarksContent = "";
                            remarksType = "";
                        }
                    } else {
                        remarksContent = "";
                        remarksType = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                arrMissingRemarksDetails = new ArrayList<>();
                remarksContent = "";
                remarksType = "";
            }
        });
    }


    /**
     * Loads the remark choices and then opens the feedback dialog, even when no choices could be
     * loaded. In that case the list holds only a "No Remarks Found" placeholder.
     */
    private void getRemarks(String clientName, String missingId, String clientId, String comp1, String comp2, String comp3, String comp4) {
        showProgressDialog();
        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getRemarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            MissingRemarks missingRemarks = gson.fromJson(response.body().toString(), MissingRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                // The list is reset with the "Select Remarks" placeholder before
                                // the server entries are added, so the placeholder always sits at
                                // index 0.
                                addRemarksMessage(false);
                                arrRemarks.addAll(missingRemarks.getData());
                                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                            } else {
                                addRemarksMessage(true);
                                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                            }
                        }
                    } else {
                        addRemarksMessage(true);
                        showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                addRemarksMessage(true);
                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
            }
        });
    }


    /**
     * Replaces arrRemarks with a new list holding a single entry with id "0". Callers must add
     * real remarks only after this call, or they are lost.
     */
    public void addRemarksMessage(boolean isError) {
        arrRemarks = new ArrayList<>();
        MissingRemarks missingRemarks = new MissingRemarks();
        MissingRemarks.Data data = missingRemarks.new Data();
        data.setId("0");
        if (isError) {
            data.setRemark_type("No Remarks Found");
        } else {
            data.setRemark_type("Select Remarks");
        }
        arrRemarks.add(data);
    }


    private void getMTDYTDBottomLevelCategory(MissingFTD_BL_Data model, int pos, String startMTDYTD) {
        // Only one category request runs at a time. Repeated taps while it is in flight are
        // dropped, so the same children are not appended twice to one row.
        if (!isCategoryCalled) {
            isCategoryCalled = true;
            showProgressDialog();
            Log.e("Category bl", new Gson().toJson(model));
            RestClient.get().getMissing_MTD_YTD_BL_Category(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), startMTDYTD, model.MISSING_GROUP, txtMissingDate.getText().toString(), model.MISSING_SEGMENT, sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared first in both callbacks, so a parse exception
                        // further down cannot leave category loading blocked for good.
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Children are appended to the tapped row's models list,
                                        // not to the visible list. setMTD_YTD_BL_Adapter then
                                        // copies them in after pos. Each child is level 1 with the
                                        // level1 colour, which routes its next tap to the level-1
                                        // branch.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(1,
                                                model.MISSING_SEGMENT,
                                                jsonObject1.getString("MISSING_TYPE"),
                                                jsonObject1.getString("MISSING_GROUP"),
                                                jsonObject1.getString("MISSING_CATEGORY"),
                                                jsonObject1.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP1")),
                                                jsonObject1.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP2")),
                                                jsonObject1.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP3")),
                                                jsonObject1.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(jsonObject1.getString("DB")),
                                                jsonObject1.getString("STATE_PUB"),
                                                R.color.level1,
                                                1,
                                                jsonObject1.getString("MISSING_CATEGORY"),
                                                false));
                                    }
                                }
                                // This runs even when the data array is empty, so the row is still
                                // marked OPENED with no children inserted.
                                setMTD_YTD_BL_Adapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    // bottom level sub category details
    private void getMTDYTDBottomLevelSubCategory(final MissingFTD_BL_Data model, final int pos, final String missingFor) {
        // isClientCalled is shared with getMTDYTDBottomLevelClient, so while either request is in
        // flight, a call to the other is dropped silently, not queued.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_MTD_YTD_BL_SubCategory(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, model.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // The guard is released and the dialog dismissed before parsing,
                                // so a malformed body or a thrown JSON exception still leaves the
                                // screen usable. A non-2xx response shows no message.
                                isClientCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    // The Gson tree is turned back into text so it can be read
                                    // with org.json. A null body throws here and is caught below.
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    // Only an exact, case-sensitive match with the success status
                                    // adds rows. Any other status shows the server's message
                                    // instead.
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        // An empty data array adds nothing, but the adapter below
                                        // is still refreshed.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Sub-category rows are created at level 2 with the
                                                // level7 colour. Values whose COMPn_NAME is "NA" are
                                                // stored as "NA" instead of being converted.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(2,
                                                        object.getString("SUB_CATEGORY"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        object.getString("MISSING_CATEGORY"),
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        "",
                                                        object.getString("MISSING_SEGMENT"),
                                                        R.color.level7,
                                                        1,
                                                        false
                                                );
                                                // Appends to the existing children of the entry at
                                                // pos. Nothing is cleared first, so repeating the
                                                // request adds the rows again.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                            }
                                        }
                                        // Runs even when no rows were added, so the entry at pos
                                        // is redrawn either way.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        // Shows the server-supplied message when the status is not
                                        // success.
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors are only printed. The user sees no message, and
                                // rows added before the error remain.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isClientCalled = false;
                            dismissProgressDialog();
                            // Network failure: the guard is released so the user can retry.
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    // bottom level client details
    private void getMTDYTDBottomLevelClient(final MissingFTD_BL_Data model, final int pos, final String missingFor, final int ll) {
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            // With ll == 2, the segment goes in the segment slot and the last argument is empty.
            // At any other level, CLIENT_ID takes the segment slot and the segment moves to the
            // last argument.
            Call<JsonElement> call = ll == 2 ? RestClient.get().getMissing_MTD_YTD_BL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, model.MISSING_CATEGORY, sbEditor.toString(),
                    getMissingTypeValue(), "")
                    :
                    RestClient.get().getMissing_MTD_YTD_BL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                            loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                            txtMissingDate.getText().toString(), model.CLIENT_ID, model.MISSING_CATEGORY, sbEditor.toString(),
                            getMissingTypeValue(), model.MISSING_SEGMENT);
            // Logs the level and the whole model as JSON before the call.
            Log.e("Client bl", (ll) + " - " + new Gson().toJson(model));
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The guard is released before parsing, so a failed parse does not block
                        // later taps.
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    int showArrow = 0;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // showArrow becomes 1 only when the selected missing type
                                        // equals "lc", ignoring case. Any other value, including
                                        // "lo", gives 0.
                                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                                                || !spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                            showArrow = 0;
                                        } else {
                                            showArrow = 1;
                                        }
                                        // Client rows use the level passed in (ll), the level2
                                        // colour, and showArrow from the spinner.
                                        MissingFTD_BL_Data bl = new MissingFTD_BL_Data(ll,
                                                object.getString("CLIENT_NAME"),
                                                object.getString("MISSING_TYPE"),
                                                object.getString("MISSING_GROUP"),
                                                object.getString("MISSING_CATEGORY"),
                                                object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                convertValuesWithoutDec(object.getString("DB")),
                                                object.getString("MISSING_ID"),
                                                object.getString("MISSING_SEGMENT"),
                                                object.getString("CLIENT_ID"),
                                                R.color.level2,
                                                showArrow,
                                                false
                                        );
                                        // Appends under the entry at pos; earlier children are
                                        // kept.
                                        arrMissingFTD_BL.get(pos).models.add(bl);
                                    }
                                }
                                // Refreshes the entry at pos even if the response had no rows.
                                setMTD_YTD_BL_Adapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Errors are printed only, with no message shown to the user.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientCalled = false;
                    dismissProgressDialog();
                    // The guard is released on failure so the request can be retried.
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    // - GRC (state to client) level 2
    private void getMTDYTDBottomLevelStateToClientL2(final MissingFTD_BL_Data model, final int pos) {
        String missinfFor;
        // switchPosition 0, 1 or 2 selects FTD, MTD or YTD. Any other value sends an empty period.
        if (switchPosition == 0) {
            missinfFor = "FTD";
        } else if (switchPosition == 1) {
            missinfFor = "MTD";
        } else if (switchPosition == 2) {
            missinfFor = "YTD";
        } else {
            missinfFor = "";
        }
        // This flag is set and cleared only inside this method. It blocks a second request of this
        // kind but not the client-to-state request.
        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            // The category argument is fixed at "0"; the segment comes from the tapped model.
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missinfFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), "0", getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Reset first, so an exception in the nested parsing below cannot
                                // leave this request locked.
                                isStateToClientCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // State rows are created at level 1 with the level1
                                                // colour, and STATE_PUB is used both as the label
                                                // and as the extra key argument.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(1,
                                                        object.getString("STATE_PUB"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        object.getString("MISSING_ID"),
                                                        model.MISSING_SEGMENT,
                                                        "",
                                                        object.getString("STATE_PUB"),
                                                        R.color.level1,
                                                        1,
                                                        object.getString("STATE_PUB"),
                                                        false

                                                );
                                                // The state row must be added before its units,
                                                // because the units are attached by the same index
                                                // i.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                                // getJSONArray throws if UNIT_WISE is absent. The
                                                // catch then ends the whole loop: rows already
                                                // appended stay, and setMTD_YTD_BL_Adapter is not
                                                // called for this response.
                                                JSONArray array = object.getJSONArray("UNIT_WISE");
                                                if (array.length() > 0) {
                                                    for (int j = 0; j < array.length(); j++) {
                                                        JSONObject child = array.getJSONObject(j);
                                                        // Whether each unit value shows as "NA" depends on
                                                        // the parent object's COMPn_NAME, not the child's,
                                                        // so a unit row always matches its state row's
                                                        // column layout.
                                                        MissingFTD_BL_Data child2 = new MissingFTD_BL_Data(2,
                                                                child.getString("pub_unit"),
                                                                child.getString("missingtype"),
                                                                child.getString("mssgrp"),
                                                                child.getString("missing_category"),
                                                                object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp1")),
                                                                object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp2")),
                                                                object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp3")),
                                                                object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp4")),
                                                                convertValuesWithoutDec(child.getString("db")),
                                                                child.getString("missing_id"),
                                                                child.getString("state_pub"),
                                                                child.getString("pub_unit"),
                                                                model.MISSING_SEGMENT,
                                                                R.color.level2,
                                                                1,
                                                                false
                                                        );
                                                        // Uses index i to find the parent row, so it only
                                                        // finds the row added just above when the models
                                                        // list at pos was empty before this response
                                                        // arrived.
                                                        arrMissingFTD_BL.get(pos).models.get(i).models.add(child2);
                                                    }
                                                }
                                            }
                                        }
                                        // Refreshes once after all states and units have been
                                        // attached.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isStateToClientCalled = false;
                            dismissProgressDialog();
                            // The guard is released on failure so the request can be retried.
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Spinner position 0, 1 or 2 gives "ALL", "FULL" or "SHARE". Any other position sends an empty
     * string.
     */
    public String getMissingTypeValue() {
        return (spnType.getSelectedItemPosition() == 0 ? "All" :
                spnType.getSelectedItemPosition() == 1 ? "Full" :
                        spnType.getSelectedItemPosition() == 2 ? "Share" : "")
                .toUpperCase();
    }


    // - GRC (client to state) level 2
    private void getMTDYTDBottomLevelClientToStateL2(final MissingFTD_BL_Data model, final int pos) {
        // Same period mapping as the state-to-client request: 0 is FTD, 1 is MTD, 2 is YTD,
        // anything else is empty.
        String missinfFor;
        if (switchPosition == 0) {
            missinfFor = "FTD";
        } else if (switchPosition == 1) {
            missinfFor = "MTD";
        } else if (switchPosition == 2) {
            missinfFor = "YTD";
        } else {
            missinfFor = "";
        }
        // This flag is set and cleared only inside this method. It blocks a second request of this
        // kind but not the state-to-client request.
        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            // Segment and category are sent as "0", so only the group, the date and the type
            // filter narrow this request.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missinfFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), sbEditor.toString(), "0", "0",
                    "0", getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Reset first, so an exception while parsing cannot leave this
                                // request locked.
                                isClientToStateCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Client rows are created at level 1, with CLIENT_ID
                                                // and CLIENT_NAME in the key slots.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(1,
                                                        object.getString("CLIENT_NAME"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        object.getString("MISSING_ID"),
                                                        model.MISSING_SEGMENT,
                                                        "",
                                                        object.getString("CLIENT_ID"),
                                                        R.color.level1,
                                                        1,
                                                        object.getString("CLIENT_NAME"),
                                                        false

                                                );
                                                // Appends under the entry at pos without clearing
                                                // earlier children.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                            }
                                        }
                                        // Refreshes even when the data array was empty.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            // The guard is released on failure so the request can be retried.
                            isClientToStateCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    private void getMTDYTDBottomLevelClientToStateL3(MissingFTD_BL_Data missingModel, int position) {
        String missingFor = "";
        // switchPosition 0, 1 and 2 map to FTD, MTD and YTD. Any other value sends an empty type.
        if (switchPosition == 0)
            missingFor = "FTD";
        else if (switchPosition == 1)
            missingFor = "MTD";
        else if (switchPosition == 2)
            missingFor = "YTD";
        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            // The literal "0" fills a fixed parameter slot. sbEditor starts as "0" and is sent as
            // text.
            final Call<JsonElement> responseCall = RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0",
                    missingModel.MISSING_SEGMENT_PARENT, missingModel.MISSING_CATEGORY_PARENT, getMissingTypeValue());
            // This logs the whole model at error level on every request.
            Log.e("C to S -  bl", " - " + new Gson().toJson(missingModel));
            responseCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The guard flag is reset first, so a later parse error still lets the
                        // user retry. The catch below only prints the trace and shows no toast.
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        // A non-2xx response closes the dialog but shows no message.
                        if (response.isSuccessful()) {
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.getJSONObject(i);
                                        // rows are appended to the tapped row's own models list,
                                        // so repeating the call adds duplicate children. Each row
                                        // is level 3, tinted level3, with the parent's
                                        // MISSING_CATEGORY carried down.
                                        arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(3,
                                                jsonObject.getString("CLIENT_NAME"), jsonObject.getString("MISSING_TYPE"),
                                                jsonObject.getString("MISSING_GROUP"), jsonObject.getString("MISSING_CATEGORY"),
                                                jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
                                                jsonObject.getString("SEGMENT"),
                                                missingModel.MISSING_CATEGORY, "", jsonObject.getString("CLIENT_ID"), R.color.level3, 0 , false));
                                    }
                                }
                                // The adapter is refreshed even when data is empty, so the tapped
                                // row is redrawn with no children.
                                setMTD_YTD_BL_Adapter(position);
                            } else {
                                Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private void getMTDYTDBottomLevelStateToClientL3(MissingFTD_BL_Data missingModel, int position) {
        String missingFor = "";
        if (switchPosition == 0)
            missingFor = "FTD";
        else if (switchPosition == 1)
            missingFor = "MTD";
        else if (switchPosition == 2)
            missingFor = "YTD";
        // The flag is cleared only inside onResponse or onFailure, so while a request is in flight
        // a second tap on this drill-down is silently ignored, with no queueing.
        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            final Call<JsonElement> responseCall = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.MISSING_SEGMENT,
                    "0", sbEditor.toString(), missingModel.STATE_PUB, getMissingTypeValue());
            responseCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.getJSONObject(i);
                                        arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(2,
                                                jsonObject.getString("STATE_PUB"), jsonObject.getString("MISSING_TYPE"),
                                                jsonObject.getString("MISSING_GROUP"), "",
                                                jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
                                                missingModel.MISSING_SEGMENT, "", jsonObject.getString("STATE_PUB"), R.color.level2, 1 , false));
                                        // Unit-wise rows are nested under the state row just added
                                        JSONArray jsonArray = jsonObject.getJSONArray("UNIT_WISE");
                                        // When UNIT_WISE is empty, the state row keeps an empty
                                        // child list. A missing UNIT_WISE key throws, and the
                                        // catch drops every row after it.
                                        if (jsonArray.length() > 0) {
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jObject = jsonArray.getJSONObject(j);
                                                // The unit rows are attached by index i, the
                                                // position of the state row in this response. That
                                                // holds only while the parent's models list was
                                                // empty before this loop; if it already held rows,
                                                // the units go under the wrong parent.
                                                arrMissingFTD_BL.get(position).models.get(i).models.add(new MissingFTD_BL_Data(3,
                                                        jObject.getString("pub_unit"), jObject.getString("missingtype"),
                                                        jObject.getString("mssgrp"), "",
                                                        jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp1")),
                                                        jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp2")),
                                                        jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp3")),
                                                        jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp4")),
                                                        AppConstants.convertValuesWithoutDec(jObject.getString("db")), jObject.getString("missing_id"),
                                                        jObject.getString("state_pub"), jObject.getString("pub_unit"), "", R.color.level3, 0 , false));
                                            }
                                        }
                                    }
                                }
                                setMTD_YTD_BL_Adapter(position);
                            } else {
                                Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * level is passed straight through as the level of each new row, so the child rows take the
     * caller's level rather than the parent's level plus one.
     */
    private void getMTDYTDBottomLevelPublication(MissingFTD_BL_Data missingModel, int position, String missingFor, int level) {
        if (!isPublicationCalled) {
            isPublicationCalled = true;
            showProgressDialog();
            Call<JsonElement> responseCall = null;

            // A level-3 caller drills in by its own client and category. Other levels prefer the
            // parent segment and category when MISSING_SEGMENT_PARENT is set, and otherwise fall
            // back to the model's own client and category.
            if (level == 3) {
                responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
                        missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.CLIENT_NAME,
                        missingModel.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
            } else {
                if (!TextUtils.isEmpty(missingModel.MISSING_SEGMENT_PARENT)) {
                    responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
                            loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
                            missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.MISSING_SEGMENT_PARENT,
                            missingModel.MISSING_CATEGORY_PARENT, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
                } else {
                    responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
                            loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
                            missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.CLIENT_NAME,
                            missingModel.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
                }
            }
            Log.e("Publication bl", level + " - " + new Gson().toJson(missingModel));
            responseCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isPublicationCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.getJSONObject(i);
                                        // Publication rows leave group and category empty and use
                                        // the shorter constructor, always coloured level3 with 0
                                        // in the following int slot.
                                        arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(level ,
                                                jsonObject.getString("PUBLICATION_UNIT"), jsonObject.getString("MISSING_TYPE"),
                                                "", "",
                                                jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
                                                R.color.level3, 0 , false));
                                    }
                                }
                                setMTD_YTD_BL_Adapter(position);
                            } else {
                                Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isPublicationCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Builds and shows the feedback dialog for one client's missing entry. The comp names decide
     * which of the four rows appear; their labels come from the activity's comp titles, and saved
     * rows in arrMissingRemarksDetails prefill them.
     */
    private void showFeedbackDialog(final String clientName, final String missingId, final String clientId, String comp1Name, String comp2Name, String comp3Name, String comp4Name) {
        final Spinner spnRemarksComp1, spnRemarksComp2, spnRemarksComp3, spnRemarksComp4;

        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_missing_feedback);
        // Not cancelable by back or outside touch: the only ways out are the close icon or a
        // successful submit, which keeps the remarks state reset tied to imgClose.
        dialogDate.setCancelable(false);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears blur but keeps the dim at 0.8 so the list behind stays faintly visible.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        edtReasonComp1 = dialogDate.findViewById(R.id.edtReasonComp1);
        edtReasonComp2 = dialogDate.findViewById(R.id.edtReasonComp2);
        edtReasonComp3 = dialogDate.findViewById(R.id.edtReasonComp3);
        edtReasonComp4 = dialogDate.findViewById(R.id.edtReasonComp4);

        spnRemarksComp1 = dialogDate.findViewById(R.id.spnRemarksComp1);
        spnRemarksComp2 = dialogDate.findViewById(R.id.spnRemarksComp2);
        spnRemarksComp3 = dialogDate.findViewById(R.id.spnRemarksComp3);
        spnRemarksComp4 = dialogDate.findViewById(R.id.spnRemarksComp4);

        TextView txtClientName = dialogDate.findViewById(R.id.txtClientName);
        TextView txtReasonComp1 = dialogDate.findViewById(R.id.txtReasonComp1);
        TextView txtReasonComp2 = dialogDate.findViewById(R.id.txtReasonComp2);
        TextView txtReasonComp3 = dialogDate.findViewById(R.id.txtReasonComp3);
        TextView txtReasonComp4 = dialogDate.findViewById(R.id.txtReasonComp4);
        TextView txtRemarksComp1 = dialogDate.findViewById(R.id.txtRemarksComp1);
        TextView txtRemarksComp2 = dialogDate.findViewById(R.id.txtRemarksComp2);
        TextView txtRemarksComp3 = dialogDate.findViewById(R.id.txtRemarksComp3);
        TextView txtRemarksComp4 = dialogDate.findViewById(R.id.txtRemarksComp4);

        final LinearLayout llComp1 = dialogDate.findViewById(R.id.llComp1);
        final LinearLayout llComp2 = dialogDate.findViewById(R.id.llComp2);
        final LinearLayout llComp3 = dialogDate.findViewById(R.id.llComp3);
        final LinearLayout llComp4 = dialogDate.findViewById(R.id.llComp4);

        // "Same for all": copy the first component's remark and reason to the others
        CheckBox cbSame = dialogDate.findViewById(R.id.cbSame);
        // Checking copies component 1's current spinner position and reason into components 2–4
        // once; later edits to component 1 are not mirrored. An empty reason in component 1 leaves
        // the others' text untouched. Unchecking resets 2–4 to position 0 and blank text,
        // discarding anything typed there, including values that were prefilled from saved
        // remarks.
        cbSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    spnRemarksComp2.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    spnRemarksComp3.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    spnRemarksComp4.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    if (!TextUtils.isEmpty(edtReasonComp1.getText().toString().trim())) {
                        edtReasonComp2.setText(edtReasonComp1.getText().toString().trim());
                        edtReasonComp3.setText(edtReasonComp1.getText().toString().trim());
                        edtReasonComp4.setText(edtReasonComp1.getText().toString().trim());
                    }
                } else {
                    spnRemarksComp2.setSelection(0);
                    spnRemarksComp3.setSelection(0);
                    spnRemarksComp4.setSelection(0);
                    edtReasonComp2.setText("");
                    edtReasonComp3.setText("");
                    edtReasonComp4.setText("");
                }
            }
        });

        txtClientName.setText(clientName);

        String selectedComp1RemarkId = "";
        String selectedComp2RemarkId = "";
        String selectedComp3RemarkId = "";
        String selectedComp4RemarkId = "";

        // Reset to "0" before each dialog so ids from a previously opened client cannot leak into
        // this one's submission or flip the action to "UPDATE".
        comp1Id = "0";
        comp2Id = "0";
        comp3Id = "0";
        comp4Id = "0";

        // Each component row is shown only when its name is non-empty and not "NA" (any case); a
        // hidden row is skipped both by validation and by the submit payload, so visibility is the
        // single switch for whether a component is sent.
        if (!TextUtils.isEmpty(comp1Name)) {
            if (comp1Name.equalsIgnoreCase("NA")) {
                llComp1.setVisibility(View.GONE);
            } else {
                llComp1.setVisibility(View.VISIBLE);
                txtReasonComp1.setText(comp1Title + " Reason");
                txtRemarksComp1.setText(comp1Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {

                        // A saved remark belongs to component 1 if its comp type equals the
                        // current title ignoring case, or is the literal "COMP1"; only the first
                        // match is used. Besides the reason text and the row id, it records the
                        // list index and reason in fields and the remark type id, which later
                        // picks the spinner entry.
                        if (comp1Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP1")) {
                            selectedComp1Remarks = i + "";
                            selectedComp1Reason = arrMissingRemarksDetails.get(i).getRemark_content();

                            selectedComp1RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp1Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp1.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp2Name)) {
            if (comp2Name.equalsIgnoreCase("NA")) {
                llComp2.setVisibility(View.GONE);
            } else {
                llComp2.setVisibility(View.VISIBLE);
                txtReasonComp2.setText(comp2Title + " Reason");
                txtRemarksComp2.setText(comp2Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp2Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP2")) {
                            selectedComp2RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp2Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp2.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp3Name)) {
            if (comp3Name.equalsIgnoreCase("NA")) {
                llComp3.setVisibility(View.GONE);
            } else {
                llComp3.setVisibility(View.VISIBLE);
                txtReasonComp3.setText(comp3Title + " Reason");
                txtRemarksComp3.setText(comp3Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp3Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP3")) {
                            selectedComp3RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp3Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp3.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp3.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp4Name)) {
            if (comp4Name.equalsIgnoreCase("NA")) {
                llComp4.setVisibility(View.GONE);
            } else {
                llComp4.setVisibility(View.VISIBLE);
                txtReasonComp4.setText(comp4Title + " Reason");
                txtRemarksComp4.setText(comp4Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp4Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP4")) {
                            selectedComp4RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp4Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp4.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp4.setVisibility(View.GONE);
        }

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        btnSubmit = dialogDate.findViewById(R.id.btnSubmit);

        String finalSelectedComp1RemarkId = selectedComp1RemarkId;
        String finalSelectedComp2RemarkId = selectedComp2RemarkId;
        String finalSelectedComp3RemarkId = selectedComp3RemarkId;
        String finalSelectedComp4RemarkId = selectedComp4RemarkId;

        ArrayAdapter<MissingRemarks.Data> arrayAdapter = new ArrayAdapter<>(MissingActivity.this, R.layout.itemview_spinner_14, arrRemarks);

        spnRemarksComp1.setAdapter(arrayAdapter);
        spnRemarksComp2.setAdapter(arrayAdapter);
        spnRemarksComp3.setAdapter(arrayAdapter);
        spnRemarksComp4.setAdapter(arrayAdapter);

        // Spinner selection is restored by matching remark type ids from the saved rows against
        // the ids in arrRemarks. The adapter must be attached first, or setSelection has nothing
        // to select. With no saved row, the id stays empty and the spinner stays on position 0.
        if (arrRemarks.size() > 0) {
            for (int i = 0; i < arrRemarks.size(); i++) {
                if (!TextUtils.isEmpty(finalSelectedComp1RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp1RemarkId)) {
                        spnRemarksComp1.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp2RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp2RemarkId)) {
                        spnRemarksComp2.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp3RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp3RemarkId)) {
                        spnRemarksComp3.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp4RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp4RemarkId)) {
                        spnRemarksComp4.setSelection(i);
                    }
                }
            }
        }

        // A non-empty remarksType overrides whatever component 1 selection was restored above,
        // because this runs after it; it is cleared again only when the dialog is closed with the
        // close icon.
        if (!TextUtils.isEmpty(remarksType)) {
            for (int i = 0; i < arrRemarks.size(); i++) {
                if (arrRemarks.get(i).getId().equalsIgnoreCase(remarksType)) {
                    spnRemarksComp1.setSelection(i);
                    break;
                }
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guard against double submission for two seconds
                btnSubmit.setEnabled(false);
                // The button is re-enabled after 2000 ms whether or not validation passed or the
                // request finished, so a slow network can still allow a second submission after
                // two seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);
                // Position 0 of arrRemarks is treated as the "nothing chosen" entry: every visible
                // component is rejected while its spinner sits at 0, so the list must keep a
                // placeholder first or the first real remark can never be submitted.
                if (arrRemarks.size() == 0) {
                    Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in component order and stop at the first failure, so only one problem
                // is reported per tap; the reason is trimmed, so whitespace-only input counts as
                // empty.
                if (llComp1.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp1.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp1.getText().toString().trim())) {
                        edtReasonComp1.setError("Enter reason");
                        edtReasonComp1.requestFocus();
                        return;
                    }
                }
                if (llComp2.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp2.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp2.getText().toString().trim())) {
                        edtReasonComp2.setError("Enter reason");
                        edtReasonComp2.requestFocus();
                        return;
                    }
                }
                if (llComp3.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp3.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp3.getText().toString().trim())) {
                        edtReasonComp3.setError("Enter reason");
                        edtReasonComp3.requestFocus();
                        return;
                    }
                }
                if (llComp4.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp4.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp4.getText().toString().trim())) {
                        edtReasonComp4.setError("Enter reason");
                        edtReasonComp4.requestFocus();
                        return;
                    }
                }

                String remarksIDComp1 = "", remarksIDComp2 = "", remarksIDComp3 = "", remarksIDComp4 = "";

                String reasonComp1 = "";
                String reasonComp2 = "";
                String reasonComp3 = "";
                String reasonComp4 = "";
                // Hidden components send empty remark id and reason, and their title field is
                // cleared so the server gets an empty name for them; note this overwrites the
                // activity-level title, so a later dialog in the same activity sees the blank
                // title.
                if (llComp1.getVisibility() == View.VISIBLE) {
                    remarksIDComp1 = arrRemarks.get(spnRemarksComp1.getSelectedItemPosition()).getId();
                    reasonComp1 = edtReasonComp1.getText().toString().trim();
                } else {
                    comp1Title = "";
                }

                if (llComp2.getVisibility() == View.VISIBLE) {
                    remarksIDComp2 = arrRemarks.get(spnRemarksComp2.getSelectedItemPosition()).getId();
                    reasonComp2 = edtReasonComp2.getText().toString().trim();
                } else {
                    comp2Title = "";
                }

                if (llComp3.getVisibility() == View.VISIBLE) {
                    remarksIDComp3 = arrRemarks.get(spnRemarksComp3.getSelectedItemPosition()).getId();
                    reasonComp3 = edtReasonComp3.getText().toString().trim();
                } else {
                    comp3Title = "";
                }

                if (llComp4.getVisibility() == View.VISIBLE) {
                    remarksIDComp4 = arrRemarks.get(spnRemarksComp4.getSelectedItemPosition()).getId();
                    reasonComp4 = edtReasonComp4.getText().toString().trim();
                } else {
                    comp4Title = "";
                }

                // No existing remark ids means nothing was saved yet
                String action = "ADD";
                // The action is decided from the four row ids found while prefilling: all still
                // "0" means no saved remark matched, so "ADD"; if any one component had a saved
                // row, the whole submission goes as "UPDATE", including components that had none.
                if (comp1Id.equals("0") && comp2Id.equals("0") && comp3Id.equals("0") && comp4Id.equals("0")) {
                    action = "ADD";
                } else {
                    action = "UPDATE";
                }

                submitMissingRemarks(dialogDate, missingId, clientId, comp1Id, remarksIDComp1, reasonComp1, comp1Title, comp2Id, remarksIDComp2, reasonComp2, comp2Title, comp3Id, remarksIDComp3, reasonComp3, comp3Title, comp4Id, remarksIDComp4, reasonComp4, comp4Title, action);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                remarksType = "";
                remarksContent = "";
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }


    /**
     * Sends the remarks for all four components in one call. The period mode comes from
     * switchPosition: 0 gives FTD, 1 gives MTD, 2 gives YTD, and any other value sends an empty
     * mode.
     */
    private void submitMissingRemarks(final Dialog dialogDate, String missing_id, String retailerId, String comp1Id, String comp1RemarksId, String comp1RemarksReason, String comp1Name, String comp2Id, String comp2RemarksId, String comp2RemarksReason, String comp2Name, String comp3Id, String comp3RemarksId, String comp3RemarksReason, String comp3Name, String comp4Id, String comp4RemarksId, String comp4RemarksReason, String comp4Name, String action) {
        String mode = "";
        if (switchPosition == 0) {
            mode = "FTD";
        } else if (switchPosition == 1) {
            mode = "MTD";
        } else if (switchPosition == 2) {
            mode = "YTD";
        }

        showProgressDialog();
        Call<JsonElement> requestCall;

        // The empty string sits between the fourth reason and the fourth name; argument order must
        // match the RestClient method signature exactly, as every parameter is a String and a swap
        // would not fail to compile.
        requestCall = RestClient.get().submitMissingRemarks(loginInfo.getUSER_ID(), missing_id, mode, retailerId, comp1Id, comp1RemarksId, comp1RemarksReason, comp1Name, comp2Id, comp2RemarksId, comp2RemarksReason, comp2Name, comp3Id, comp3RemarksId, comp3RemarksReason, comp3Name, comp4Id, comp4RemarksId, comp4RemarksReason, "", comp4Name, action);

        requestCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("submitMissingRemarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The dialog closes only when the status field equals the success value;
                        // on any other status it stays open with the entered data, while the
                        // server's message is shown either way.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (dialogDate.isShowing()) {
                                dialogDate.dismiss();
                            }
                        }
                        Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Loads the stored profile image only when the "user_img" preference is non-empty; it is
     * stored as base64 and decoded to a bitmap.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }


    private void setLayout() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // With a transparent scrim, the shifted and scaled content stays fully visible next to the
        // drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Slide and shrink the content along with the drawer
                float offset = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(offset);
                float scaleF = 1 - (slideOffset / 6);
                llRoot.setScaleX(scaleF);
                llRoot.setScaleY(scaleF);

            }
        };

        // syncState after attaching the toggle makes the toolbar icon match the drawer's current
        // open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_missing).setChecked(true);
        // Initialize Header
        View headerView = navigationView.getHeaderView(0);
        txtUserName = (TextView) headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) headerView.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(MissingActivity.this);
        loginInfo = sharedObjects.getUserInfo();

        // Header lines degrade step by step: name plus unit, then name alone, then the layout
        // default when loginInfo is null or the name is empty.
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
        // The SAP line is hidden rather than left blank when no SAP ID is present.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.menu_missing));
        }

        txtToolbarUserName = (TextView) findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        // This unconditional set replaces whatever the user-name branch above wrote, so the
        // toolbar always shows the screen title.
        txtToolbarUserName.setText(getString(R.string.menu_missing));

        imgGlobalLanguage = (ImageView) headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });
        imgGlobalSearch = (ImageView) headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }


    @OnClick({R.id.txtMissingDate, R.id.imgDrawer, R.id.imgWatchVideo, R.id.imgCloseVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtMissingDate:
                // The calendar is only opened when online; otherwise an alert is shown. Request
                // code 7 identifies this date pick in the result callback.
                if (AppUtils.isNetworkConnected(MissingActivity.this)) {
                    startActivityForResult(new Intent(MissingActivity.this, CalendarActivity.class)
                            .putExtra("type", "missing_date")
                            .putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS")
                            .putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)), AppConstants.INTENT_MISSING_DATE_S);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), MissingActivity.this);
                }
                break;
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.imgWatchVideo:
                // Starting the tutorial also hides the banner, the same as closing it.
                llVideoView.setVisibility(View.GONE);
                startActivity(new Intent(MissingActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "STATE_MISSING.mp4"));
                break;
            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The video banner is hidden for corporate users and for top-level users. Otherwise it is
        // re-shown on every start, so a banner closed earlier returns when the screen comes back
        // to the foreground. Outside corporate mode, loginInfo must be non-null here.
        if (AppConstants.isCorporate) {
            llVideoView.setVisibility(View.GONE);
        } else if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
            llVideoView.setVisibility(View.GONE);
        } else if (llVideoView.getVisibility() == View.GONE) {
            llVideoView.setVisibility(View.VISIBLE);
        }
        // EntryTime is saved on start and read back in onStop, so each tracked visit covers one
        // start-to-stop span.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }


    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Missing", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", MissingActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen's position, then re-checks the menu item and re-applies drawer item
        // visibility, since another screen may have changed them. Failures are only logged so that
        // resuming is never blocked.
        AppConstants.POSITION = AppConstants.MenuPosition.MISSING;
        try {
            navigationView = (NavigationView) findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_missing).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, MissingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void showProgressDialog() {
        // A new dialog is built on every call, so the field always refers to the latest one.
        // Showing is skipped once the activity is finishing, because its window can no longer host
        // a dialog.
        progressDialog = new ProgressDialog(MissingActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }


    @Override
    public void dismissProgressDialog() {
        // Requires showProgressDialog to have run at least once; until then progressDialog is
        // null.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Loads the report for the current filters: corporate users get the corporate list, top-level
     * users the state tree, the others the bottom-level tree (FTD, or MTD/YTD by segment). The
     * missing type lo / lc / grc is sent as its group LOCAL / STATE / OTHER STATE.
     */
    void fetchData() {
        if (!AppUtils.isNetworkConnected(MissingActivity.this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), MissingActivity.this);
            return;
        }
        if (AppConstants.isCorporate) {
            if (switchPosition == 0) {
                getFTDCorp();
            } else {
                getMTDYTDCorp();
            }
            return;
        }
        String missingType = spnMissingType.getSelectedItem() == null ? "" : spnMissingType.getSelectedItem().toString();
        String missingGroup = missingType.equalsIgnoreCase("lo") ? AppConstants.MissingFTDParams.LO
                : missingType.equalsIgnoreCase("lc") ? AppConstants.MissingFTDParams.LC
                : missingType.equalsIgnoreCase("grc") ? AppConstants.MissingFTDParams.GRC : "";
        if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
            getFTDTopLevelState(getTabSelection(), missingGroup);
        } else if (switchPosition == 0) {
            getFTDBottomLevel(getTabSelection(), missingGroup);
        } else {
            getMTD_YTD_BL_Segment(getTabSelection(), missingGroup);
        }
    }


    /**
     * CompoundButton.setChecked notifies this listener whenever the state actually changes, so the
     * setChecked calls below re-enter this method. setAllCheckedFalse therefore runs the unchecked
     * branches, and their reCreateEditionString calls, before the new sbEditor value is assigned.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.cbAll:

                if (isChecked) {
                    // Clears every box first, re-entering the unchecked branches, and then
                    // re-checks only All, so All stays mutually exclusive with the editions.
                    setAllCheckedFalse();
                    cbAll.setChecked(true);
                    ftd_bl_adapter = null;
                    // Assigned after setAllCheckedFalse so that the rebuild triggered by those
                    // unchecks does not overwrite the "all" value.
                    sbEditor = new StringBuilder("0");
                    fetchData();
                    // Dropping the adapters and hiding the list and error text clears the old
                    // results until data for the new filter is shown.
                    ftdCorpAdapter = null;
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                }

                break;

            case R.id.cbMain:
                if (isChecked) {
                    // Choosing an edition while All is checked replaces the filter outright.
                    // Otherwise the code is appended to the existing list, for example 'CB'
                    // becomes 'CB','Main'.
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'Main'");
                    } else {
                        sbEditor.append(",'Main'");
                    }
                    cbMain.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = "0";
                    fetchData();
                    ftd_tl_adapter = null;
                    ftdCorpAdapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    // On uncheck, the filter is rebuilt from all the boxes rather than having this
                    // one code removed from the string.
                    reCreateEditionString();
                }
                break;

            case R.id.cbMN:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'MN'");
                    } else {
                        sbEditor.append(",'MN'");
                    }

                    cbMN.setChecked(true);
                    ftd_bl_adapter = null;
                    // The edition label is taken from the checkbox text, whereas the Main case
                    // above stores "0".
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftdCorpAdapter = null;
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

            case R.id.cbCB:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'CB'");
                    } else {
                        sbEditor.append(",'CB'");
                    }

                    cbCB.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftdCorpAdapter = null;
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

            case R.id.cbST:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'ST'");
                    } else {
                        sbEditor.append(",'ST'");
                    }

                    cbST.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

            case R.id.cbCT:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'CT'");
                    } else {
                        sbEditor.append(",'CT'");
                    }

                    cbCT.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

            case R.id.cbSU:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'SU'");
                    } else {
                        sbEditor.append(",'SU'");
                    }

                    cbSU.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

            case R.id.cbDS:
                if (isChecked) {
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'DS'");
                    } else {
                        sbEditor.append(",'DS'");
                    }

                    cbDS.setChecked(true);
                    ftd_bl_adapter = null;
                    edition = buttonView.getText().toString();
                    fetchData();
                    ftd_tl_adapter = null;
                    mtd_ytd_bl_adapter = null;
                    rvMissing.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                } else {
                    reCreateEditionString();
                }
                break;

        }
    }


    // Rebuilds the edition filter from the checkboxes that are still checked
    private void reCreateEditionString() {
        sbEditor = new StringBuilder();
        if (cbMain.isChecked()) {
            sbEditor.append("'Main'");
        }
        if (cbMN.isChecked()) {
            sbEditor.append(",'MN'");
        }
        if (cbCB.isChecked()) {
            sbEditor.append(",'CB'");
        }
        if (cbST.isChecked()) {
            sbEditor.append(",'ST'");
        }
        if (cbCT.isChecked()) {
            sbEditor.append(",'CT'");
        }
        if (cbSU.isChecked()) {
            sbEditor.append(",'SU'");
        }
        if (cbDS.isChecked()) {
            sbEditor.append(",'DS'");
        }
        if (sbEditor.length() > 0 && sbEditor.charAt(0) == ',') {
            sbEditor.deleteCharAt(0);
        }

        if (!cbMain.isChecked() && !cbMN.isChecked() && !cbCB.isChecked() && !cbST.isChecked() && !cbCT.isChecked() && !cbSU.isChecked() && !cbDS.isChecked()) {
            sbEditor = new StringBuilder("'0'");
        }
    }


    /**
     * Each call fires onCheckedChanged for every box whose state changes, including cbAll, so
     * callers must set sbEditor only after this returns.
     */
    public void setAllCheckedFalse() {
        cbMain.setChecked(false);
        cbAll.setChecked(false);
        cbMN.setChecked(false);
        cbCB.setChecked(false);
        cbST.setChecked(false);
        cbCT.setChecked(false);
        cbSU.setChecked(false);
        cbDS.setChecked(false);
    }
}
