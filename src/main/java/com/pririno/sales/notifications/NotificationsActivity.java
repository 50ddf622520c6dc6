/*
 * Shows the signed-in user's notifications in a list and lets the user mark unread ones as read.
 * onCreate loads the layout and reads the stored login, then fetches the list only if a network
 * connection exists. The fetch callbacks refill arrNotifications, and setAdapter then rebuilds the
 * RecyclerView adapter from it. Tapping an unread row calls readNotification, which changes that
 * item's read flag only after the server reports success. onStart and onStop bracket each visit so
 * it can be reported for screen tracking.
 */
package com.pririno.sales.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.SplashActivity;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.Notifications;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.drawer.RowAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notifications from getNotifications, unread ones (read "0") highlighted. Tapping an
 * unread one marks it read on the server. Opened from a push (extra "Notification") as the only
 * screen, back goes to the user's home screen.
 */
public class NotificationsActivity extends NavigationDrawer {

    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private RecyclerView rvReport;
    private TextView txtError;
    private ProgressBar progressBar;
    /**
     * Backs every adapter that setAdapter builds. Both fetch callbacks clear it before use, so it
     * only ever holds the latest response.
     */
    private final ArrayList<Notifications.Data> arrNotifications = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the context first and the ViewPump wrapper goes around that, so
        // inflated views see the chosen language.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        setDrawerScreen(0, getString(R.string.notifications));
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        progressBar = findViewById(R.id.progressBar);
        // With no connection no request is made, so the list and the error text stay as the layout
        // defines them and only the alert appears.
        if (SharedObjects.isNetworkConnected(this))
            getNotifications();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
    }

    private void getNotifications() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.get().getNotifications(loginInfo.getUSER_ID(), loginInfo.getSTATE(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                // The list is cleared before parsing, so a non-2xx code, a non-success status or a
                // parse error all end with an empty list and the error text shown.
                arrNotifications.clear();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getNotifications", response.body().toString());
                        // The body is parsed twice, first as a JSONObject to check the status and
                        // then by Gson into the bean. A null body makes toString throw, which the
                        // catch below absorbs.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Notifications notifications = new Gson().fromJson(response.body().toString(), Notifications.class);
                            // Null data leaves the list empty rather than throwing.
                            if (notifications.getData() != null)
                                arrNotifications.addAll(notifications.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs on every response path, so the adapter is always reset once the
                // progress bar is hidden.
                setAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NotificationsActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                arrNotifications.clear();
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        // The error text is visible exactly when there is nothing to list.
        txtError.setVisibility(arrNotifications.isEmpty() ? View.VISIBLE : View.GONE);
        rvReport.setAdapter(new RowAdapter<>(arrNotifications, new RowAdapter.Row<Notifications.Data>() {
            @Override
            public String title(Notifications.Data item) {
                return item.getTitle();
            }

            @Override
            public String detail(Notifications.Data item) {
                // The date goes on its own line under the message. When the date is null only the
                // message is shown, so the text "null" never appears.
                return item.getMessage() + (item.getDate() == null ? "" : "\n" + item.getDate());
            }

            @Override
            public int colorRes(Notifications.Data item) {
                // Only the string "0" counts as unread and gets level1. Any other value, null
                // included, gets level0.
                return "0".equals(item.getRead()) ? R.color.level1 : R.color.level0;
            }

            @Override
            public void onClick(int position, Notifications.Data item) {
                // Rows already read do nothing on tap.
                if ("0".equals(item.getRead()))
                    readNotification(position, item);
            }
        }));
    }

    private void readNotification(int position, Notifications.Data item) {
        RestClient.get().readNotification(loginInfo.getUSER_ID(), item.getId()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful() && new JSONObject(response.body().toString())
                            .getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                        // The item is updated in place and only its position is redrawn, so its
                        // colour switches to level0 without a refetch. The position is still valid
                        // because the list changes only when a fetch refills it.
                        item.setRead("1");
                        rvReport.getAdapter().notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen only when this activity is alone in its task and was
        // started with the notification extra. SplashActivity.homeFor picks that home screen from
        // the login and the stored preferences; in every other case back behaves normally.
        if (isTaskRoot() && getIntent().hasExtra(AppConstants.INTENT_NOTIFICATION)) {
            startActivity(new Intent(this, SplashActivity.homeFor(loginInfo, sharedObjects)));
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The entry time is stored on each start, so onStop reports the span of this visit only.
        sharedObjects.setPreference(AppConstants.ENTRY_TIME, SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stored entry time and the current time are sent together with "corp" or "state",
        // depending on AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.notifications), sharedObjects.getPreference(AppConstants.ENTRY_TIME),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }
}
