/*
 * Builds a drawer screen with a two-tab pager and records how long the screen stays started.
 * onCreate sets up the toolbar, drawer and header through setLayout, then fills a
 * MissingActivity.ViewPagerAdapter through addTabs. Subclasses override addTabs, getMenuItemId and
 * getMenuPosition to reuse this shell with other tabs and another drawer entry. onStart stores the
 * entry time in a preference, and onStop sends it with the current time to screen tracking.
 * onResume republishes the menu position and re-checks the drawer item.
 */
package com.pririno.sales.missing_corp;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.missing.MissingActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.CustomViewPager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The missing-copies screen of corporate users: the drawer shell with two tabs, the corporate
 * Reports and Remarks Dashboard. Tabs change only by tapping, as in MissingActivity.
 */
public class MissingCorpActivity extends NavigationDrawer {

    DrawerLayout drawer;
    NavigationView navigationView;
    View llRoot;
    TabLayout tabLayout;
    CustomViewPager viewPager;
    /**
     * Set in setLayout, which onCreate runs, so onStart and onStop always find it set.
     */
    SharedObjects sharedObjects;
    Login.Data loginInfo;
    /**
     * Replaced on each showProgressDialog call, so dismissProgressDialog can close only the latest
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context first with the stored locale and then with ViewPump, so every
        // view inflated by this activity gets both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_tabs);
        setLayout();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setPagingEnabled(false);
        // addTabs must run before setAdapter, so the pager and the TabLayout see both tabs from
        // the start.
        MissingActivity.ViewPagerAdapter adapter = new MissingActivity.ViewPagerAdapter(getSupportFragmentManager());
        addTabs(adapter);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, so the tabs are built from the adapter that is already filled.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Subclasses override this. The order of the addFragment calls is the tab order, with Reports
     * first.
     */
    protected void addTabs(MissingActivity.ViewPagerAdapter adapter) {
        adapter.addFragment(new ReportsCorpFragment(), "Reports");
        adapter.addFragment(new RemarksDashboardCorpFragment(), "Remarks Dashboard");
    }

    /**
     * The drawer item this screen stands for, and its drawer position.
     */
    protected int getMenuItemId() {
        return R.id.nav_missing;
    }

    protected int getMenuPosition() {
        return AppConstants.MenuPosition.MISSING;
    }

    private void setLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        llRoot = findViewById(R.id.llRoot);
        // The scrim is transparent, so the content is not darkened. The slide effect below moves
        // and shrinks it instead.
        drawer.setScrimColor(Color.TRANSPARENT);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Worked example: with a 300 px drawer at slideOffset 0.6, llRoot moves 180 px
                // right and scales to 1 - 0.1 = 0.9. Fully open (1.0), it moves 300 px and scales
                // to about 0.833.
                llRoot.setTranslationX(drawerView.getWidth() * slideOffset);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.addDrawerListener(toggle);
        // Matches the toolbar indicator to whether the drawer is open right now.
        toggle.syncState();
        // The custom drawer icon toggles the start-side drawer, opening it when closed and closing
        // it when open.
        findViewById(R.id.imgDrawer).setOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // getMenuItemId comes from the subclass when one is used, so each screen checks its own
        // entry. onResume checks it again on every return.
        navigationView.getMenu().findItem(getMenuItemId()).setChecked(true);
        View headerView = navigationView.getHeaderView(0);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Header text is filled only when user info exists. Otherwise the header keeps its layout
        // defaults.
        if (loginInfo != null) {
            ((TextView) headerView.findViewById(R.id.txtUserName)).setText(loginInfo.getUSER_NAME() + (TextUtils.isEmpty(loginInfo.getUNIT()) ? "" : " [" + loginInfo.getUNIT() + "]"));
            ((TextView) headerView.findViewById(R.id.txtUserDesignation)).setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
            TextView txtUserSap = headerView.findViewById(R.id.txtUserSap);
            // The SAP text is always set, but the next line hides it when the id is empty.
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(TextUtils.isEmpty(loginInfo.getSAP_ID()) ? View.GONE : View.VISIBLE);
            ((TextView) findViewById(R.id.txtAppTitle)).setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        }
        ((TextView) findViewById(R.id.txtToolbarUserName)).setText(getString(R.string.menu_missing));
        // The stored user image is a Base64 string decoded into a bitmap. With no stored value,
        // the header keeps its default image.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            ((CircularImageView) headerView.findViewById(R.id.imgUser)).setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
        ((ImageView) headerView.findViewById(R.id.imgGlobalLanguage)).setOnClickListener(v -> showLanguageDialog());
        ((ImageView) headerView.findViewById(R.id.imgGlobalSearch)).setOnClickListener(v -> showGlobalSearchDialog());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The entry time is stored on each start in the API date pattern. onStop reads it back, so
        // each start and stop pair reports one visit.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the screen name Missing with the entry and exit times, tagged corp or state from
        // the static isCorporate flag.
        AppConstants.screenTracking(AppConstants.USER_ID, "Missing", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes this screen's position to a shared static on every resume. Subclasses change the
        // value through getMenuPosition.
        AppConstants.POSITION = getMenuPosition();
        navigationView.getMenu().findItem(getMenuItemId()).setChecked(true);
        // Which drawer items stay visible depends on the static isCorporate flag.
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the base back handling, so back always ends this screen.
        finish();
    }

    @Override
    public void showProgressDialog() {
        // Builds a new dialog on every call. It cannot be cancelled, so it stays until
        // dismissProgressDialog runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog was created or the latest one is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
