package com.pririno.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.pririno.sales.bean.Login;
import com.pririno.sales.home.HomeActivitySeason;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.home_bl_state.HomeBLStateActivity;
import com.pririno.sales.profile_admin.ProfileAdminActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Launcher. A saved login (Status "Login" with a stored user) goes to the screen LoginActivity
 * routes that user to; anyone else goes to LoginActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedObjects sharedObjects = new SharedObjects(this);
        Login.Data user = sharedObjects.getUserInfo();
        Class<?> next = LoginActivity.class;
        if (sharedObjects.getPreference(AppConstants.STATUS).equalsIgnoreCase(AppConstants.STATUS_LOGIN)
                && user != null && !TextUtils.isEmpty(user.getUSER_ID())) {
            next = homeFor(user, sharedObjects);
            // As in LoginActivity, a multi-access user below top level first picks a profile.
            if (!AppConstants.checkUserIsFromTop(user.getUSER_LEVEL()) && "Y".equalsIgnoreCase(user.getIS_MULTIPLE_ACCESS()))
                next = ProfileAdminActivity.class;
        }
        Intent intent = new Intent(this, next);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Sets the corporate or state mode by LoginActivity's rules (an md user keeps the mode chosen
     * at login) and returns the user's home screen.
     */
    public static Class<?> homeFor(Login.Data user, SharedObjects sharedObjects) {
        String level = user.getUSER_LEVEL();
        if (level.equalsIgnoreCase(AppConstants.UserLevel.MD))
            AppConstants.isCorporate = sharedObjects.getIsCorporate();
        else if (level.equalsIgnoreCase(AppConstants.UserLevel.CCSMO))
            AppConstants.isCorporate = true;
        else if (level.equalsIgnoreCase(AppConstants.UserLevel.President) || level.equalsIgnoreCase(AppConstants.UserLevel.Coo))
            AppConstants.isCorporate = false;
        else
            AppConstants.isCorporate = AppConstants.checkUserIsFromCorporate(user.getSTATE());
        sharedObjects.setIsCorporate(AppConstants.isCorporate);
        if (AppConstants.checkUserIsFromTop(level))
            return HomeActivitySeason.class;
        return AppConstants.isCorporate ? HomeBLCorpActivity.class : HomeBLStateActivity.class;
    }
}
