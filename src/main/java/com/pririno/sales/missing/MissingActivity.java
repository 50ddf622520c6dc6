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
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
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
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.txtRemarksDashboardError)
    TextView txtRemarksDashboardError;

    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();
    int switchPosition = 0;
    String financialYear = "";
    ArrayList<MissingFTDCorp> arrFTDCorp = new ArrayList<>();
    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    private Boolean spinnerTouched = false;
    StringBuilder sbEditor = new StringBuilder("0");
    String edition = "0";
    ArrayList<MissingRemarksDashboard.TableData> arrRemarksDashboard = new ArrayList<>();
    boolean isVerticalGrpCalled = false;
    boolean isVerticalCalled = false;
    boolean isSegmentCalled = false;
    boolean isCategoryCalled = false;
    boolean isClientCalled = false;
    String comp1Title = "";
    String comp2Title = "";
    String comp3Title = "";
    String comp4Title = "";
    String remarksType = "";
    String remarksContent = "";
    ArrayList<MissingRemarksDetails.Data> arrMissingRemarksDetails = new ArrayList<>();
    boolean isStateToClientCalled = false;
    boolean isClientToStateCalled = false;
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
    static class ViewPagerAdapter extends FragmentPagerAdapter {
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

        floatingVideoView();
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
}
