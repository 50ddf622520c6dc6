package com.pririno.sales.missing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.missing_corp.FTDCorpAdapter;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the missing-data screen with edition filter checkboxes; the class is its own listener for
 * those checkboxes, and sbEditor holds the current edition filter.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {
    private NavigationView navigationView;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    TextView txtUserName;
    TextView txtUserDesignation;
    TextView txtUserSap;
    TextView txtAppTitle;
    TextView txtToolbarUserName;
    CircularImageView imgUser;
    private ProgressDialog progressDialog;

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;

    ImageView imgGlobalLanguage;
    ImageView imgGlobalSearch;

    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    FTD_TL_Adapter ftd_tl_adapter;
    FTDCorpAdapter ftdCorpAdapter;
    MTD_YTD_BL_Adapter mtd_ytd_bl_adapter;
    @BindView(R.id.txtError)
    TextView txtError;

    @BindView(R.id.llRoot)
    View llRoot;

    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;

    @BindView(R.id.cbMain)
    CheckBox cbMain;
    @BindView(R.id.cbMN)
    CheckBox cbMN;
    @BindView(R.id.cbCB)
    CheckBox cbCB;
    @BindView(R.id.cbST)
    CheckBox cbST;
    @BindView(R.id.cbCT)
    CheckBox cbCT;
    @BindView(R.id.cbSU)
    CheckBox cbSU;
    @BindView(R.id.cbDS)
    CheckBox cbDS;
    @BindView(R.id.cbAll)
    CheckBox cbAll;

    /**
     * Filter for the selected editions as a comma-separated list of quoted codes, such as
     * 'CB','ST'; the unquoted "0" is what the All box sets, meaning no edition filter.
     */
    StringBuilder sbEditor = new StringBuilder("0");
    String edition = "0";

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
                float scaleF = (float) (1 - (slideOffset / 6));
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
                            .putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)), 7);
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
        AppConstants.POSITION = 1;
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
     * Fragments and titles are kept in two parallel lists added together in addFragment, so a
     * page's index is the same in both.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void fetchData() {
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
                    // becomes 'CB','MN'.
                    if (cbAll.isChecked()) {
                        setAllCheckedFalse();
                        sbEditor = new StringBuilder("'MN'");
                    } else {
                        sbEditor.append(",'MN'");
                    }
                    cbMain.setChecked(true);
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
