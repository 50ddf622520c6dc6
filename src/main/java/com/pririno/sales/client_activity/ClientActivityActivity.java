package com.pririno.sales.client_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pririno.sales.R;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The screen behind the drawer's "client activity" item. Nothing in the app gives it data, so it shows
 * its title in the drawer frame with the no-records message. Other such empty drawer screens extend
 * it with their own drawer item and title.
 */
public class ClientActivityActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;
    private final int navId, titleId;

    public ClientActivityActivity() {
        this(R.id.nav_client_activity, R.string.client_activity);
    }

    protected ClientActivityActivity(int navId, int titleId) {
        this.navId = navId;
        this.titleId = titleId;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(navId, getString(titleId));
        sharedObjects = new SharedObjects(this);
        findViewById(R.id.txtError).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference(AppConstants.ENTRY_TIME, SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, getString(titleId), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
