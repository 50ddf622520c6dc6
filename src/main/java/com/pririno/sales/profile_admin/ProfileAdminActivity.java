/*
 * Loads the profiles that the signed-in user can act as and lets the user pick one. onCreate sets
 * up the drawer screen and starts the request only when the network is up. Every outcome of the
 * request rebuilds arrProfiles with the signed-in user first and then calls setAdapter. Choosing a
 * row stores that profile as the current user and restarts the app on that user's home screen.
 * onStart and onStop bracket the visit with an entry time and a screen-tracking report.
 */
package com.pririno.sales.profile_admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.SplashActivity;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.drawer.RowAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A multi-access user picks the profile to act as. The signed-in user (user_info_org) is listed
 * first, then the profiles the server gives for that user. The chosen profile becomes user_info
 * (with the signed-in user as its parent); user_info_org is kept, and the chosen user's home
 * screen opens.
 */
public class ProfileAdminActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;
    private RecyclerView rvReport;
    private TextView txtError;
    private ProgressBar progressBar;
    /**
     * Reused for every response and always cleared before it is refilled. Index 0 is always the
     * signed-in user.
     */
    private final ArrayList<Login.Data> arrProfiles = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first, and the result is then wrapped by ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(R.id.nav_profile_admin_console, getString(R.string.select_profile));
        sharedObjects = new SharedObjects(this);
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        progressBar = findViewById(R.id.progressBar);
        // With no network only the dialog shows. No request is made and no adapter is set.
        if (SharedObjects.isNetworkConnected(this))
            getUserProfiles();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
    }

    private void getUserProfiles() {
        // Read once before the call. Both callbacks capture this value and put it back at index 0.
        Login.Data org = sharedObjects.getUserInfoOrg();
        progressBar.setVisibility(View.VISIBLE);
        RestClient.get().getUserProfiles(org.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                // Clearing first means a repeated load replaces the rows instead of adding to
                // them.
                arrProfiles.clear();
                arrProfiles.add(org);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUserProfiles", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Any status other than success leaves only the signed-in user in the
                        // list.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ArrayList<Login.Data> profiles = new Gson().fromJson(jsonObject.getJSONArray(AppConstants.ResponseStatus.data).toString(),
                                    new TypeToken<ArrayList<Login.Data>>() {
                                    }.getType());
                            arrProfiles.addAll(profiles);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing key or an unparsable body ends up here. Rows added before the
                    // error are still shown.
                    Toast.makeText(ProfileAdminActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Runs after success, error status and parse failure alike, so the list always
                // shows at least the signed-in user.
                setAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ProfileAdminActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                arrProfiles.clear();
                arrProfiles.add(org);
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        Login.Data current = sharedObjects.getUserInfo();
        // The message shows when only the signed-in user is listed. For example, the user plus two
        // profiles gives a size of 3, and the message is hidden.
        txtError.setVisibility(arrProfiles.size() > 1 ? View.GONE : View.VISIBLE);
        rvReport.setAdapter(new RowAdapter<>(arrProfiles, new RowAdapter.Row<Login.Data>() {
            @Override
            public String title(Login.Data item) {
                return item.getUSER_NAME() + " [" + item.getUNIT() + "]";
            }

            @Override
            public String detail(Login.Data item) {
                return item.getUSER_LEVEL() + " - " + item.getSTATE();
            }

            @Override
            public int colorRes(Login.Data item) {
                // The row matching the current user_info (same id and unit) gets the level1
                // colour. All other rows get level0.
                return isSame(item, current) ? R.color.level1 : R.color.level0;
            }

            @Override
            public void onClick(int position, Login.Data item) {
                selectProfile(item);
            }
        }));
    }

    private static boolean isSame(Login.Data a, Login.Data b) {
        // A match needs both the id and the unit to be equal. A null profile never matches.
        // TextUtils.equals treats two null ids as equal.
        return a != null && b != null && TextUtils.equals(a.getUSER_ID(), b.getUSER_ID()) && TextUtils.equals(a.getUNIT(), b.getUNIT());
    }

    private void selectProfile(Login.Data profile) {
        Login.Data org = sharedObjects.getUserInfoOrg();
        // Another user's profile runs under the signed-in user, whose id the session check uses.
        if (!isSame(profile, org) && TextUtils.isEmpty(profile.getPARENT_USER_ID())) {
            // A parent id the profile already has is kept. Choosing the signed-in user's own
            // profile sets no parent.
            profile.setPARENT_USER_ID(org.getUSER_ID());
            profile.setPARENT_UNIT(org.getUNIT());
            profile.setPARENT_USER_ALIAS(org.getUSER_ALIAS());
        }
        // The picked profile, with any parent fields just set, becomes the stored current user
        // before the home screen is chosen.
        sharedObjects.setPreference(AppConstants.USER_INFO, new Gson().toJson(profile));
        Intent intent = new Intent(this, SplashActivity.homeFor(profile, sharedObjects));
        // Together these flags clear the existing task, so back does not return to this screen or
        // anything before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stored here and read back in onStop as the start of the visit.
        sharedObjects.setPreference(AppConstants.ENTRY_TIME, SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the visit from the stored entry time to now. It is tagged "corp" or "state"
        // depending on isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.profile_admin_console), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
