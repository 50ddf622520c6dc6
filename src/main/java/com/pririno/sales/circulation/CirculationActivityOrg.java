/*
 * Hosts the circulation screen inside the shared navigation drawer. It applies the saved locale,
 * builds the toolbar and drawer header from the stored login record, and shows a Product and a
 * Coverage fragment in a tabbed pager. onCreate must run setLayout before binding views and before
 * setUserProfile, because setLayout creates the SharedObjects instance and header views that
 * setUserProfile, onStart and onStop read. While the drawer slides, the main content shifts and
 * shrinks. onStart and onStop bracket each visit with entry and exit times for screen tracking.
 */
package com.pririno.sales.circulation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.CustomViewPager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class CirculationActivityOrg extends NavigationDrawer {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate; the others are
     * looked up by hand in setLayout.
     */
    @BindView(R.id.llRoot)
    View llRoot;

    TextView txtToolbarUserName;
    TextView txtAppTitle;
    Toolbar toolbar;
    CircularImageView imgUser;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    TextView txtUserName;
    ImageView imgGlobalLanguage;
    ImageView imgGlobalSearch;
    TextView txtUserDesignation;
    TextView txtUserSap;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private NavigationView navigationView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first and the result is wrapped by ViewPump,
        // so resources resolve in the chosen language and views inflated later pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circulation);
        setLayout();
        // Binding comes after setLayout, so llRoot is still unset while setLayout runs; it is only
        // read later, in onDrawerSlide, once the user drags the drawer.
        ButterKnife.bind(this);

        viewPager.setPagingEnabled(false);
        setupViewPager();
        // Tabs are built from the adapter already set on the pager, and each tab's label comes
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("Tab select",tab.getPosition()+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setUserProfile();
    }

    private void setupViewPager() {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ProductFragment(), "Product");
        adapter.addFragment(new CoverageFragment(), "Coverage");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so index i in one
     * always matches index i in the other; getItem, getCount and getPageTitle all index into them.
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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Every result is passed to each fragment the support fragment manager currently holds, so a
     * fragment also sees request codes it did not issue and has to filter them itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setUserProfile() {
        // The profile picture is stored as a Base64 string under user_img; when that preference is
        // empty the header keeps the image from its layout.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            Bitmap bitmap = AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img"));
            imgUser.setImageBitmap(bitmap);
        }
    }

    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the moved, scaled content visible beside the drawer instead
        // of dimming it.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Content moves right by the drawer width times the slide fraction and shrinks by
                // up to one sixth; for a 300 px drawer at offset 0.6 it moves 180 px and scales to
                // 0.9, and fully open it sits at 300 px and about 0.833 scale.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - slideOffset / 6);
                llRoot.setScaleY(1 - slideOffset / 6);
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        // Passing this as the listener works because the item-selected callback is inherited from
        // the NavigationDrawer base.
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.getMenu().findItem(R.id.nav_circulation).setChecked(true);

        View headerView = navigationView.getHeaderView(0);


        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        // Created here, so setLayout has to run before setUserProfile, onStart and onStop, which
        // all read it.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Name shows the unit in brackets when both are present, for example name A with unit U1
        // gives "A [U1]"; with no name or no login record the layout's text stays.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }
        // Designation follows the same fallback: level plus " - Emp ID : " plus the id, or the
        // level alone when the id is empty.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }
        // The SAP row is hidden entirely rather than left blank when there is no SAP id.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title reads like "L VIEW [U1]" for level L and unit U1; if either is missing it
        // falls back to the circulation string.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.circulation));
        }


        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }


        txtToolbarUserName.setText(getString(R.string.circulation));
        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        // The language and search buttons sit in the drawer header and open dialogs inherited from
        // the base class.
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGlobalSearchDialog();
            }
        });
    }

    @OnClick(value = {R.id.imgDrawer})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
        }
    }

    /**
     * Stores the entry time in preferences as a formatted string; onStop reads it back, so the
     * pair spans one visit from start to stop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //Screen start time for screen track
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Sends the user id, screen name, stored entry time, current time, and "corp" or "state"
     * chosen by AppConstants.isCorporate to the screen tracker.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //Screen end time for screen track
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.circulation), sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // POSITION is a shared static, so it is set again on every resume to mark this screen as
        // current after returning from another one.
        AppConstants.POSITION = AppConstants.MenuPosition.CIRCULATION;
        // The menu lookups run inside try, so a missing view or menu item only prints a stack
        // trace and does not stop the resume.
        try{
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_circulation).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
