package com.pririno.sales.product_test;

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
 * The screen behind the drawer's "product test" item. Nothing in the app gives it data, so it shows
 * its title in the drawer frame with the no-records message.
 */
public class ProductTestActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(R.id.nav_product_test, getString(R.string.product_test));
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
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.product_test), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
