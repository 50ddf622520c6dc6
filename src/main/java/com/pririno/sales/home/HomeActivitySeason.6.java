package com.pririno.sales.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.FTDSum;
import com.pririno.sales.bean.FTDSumCurrentDate;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen with navigation drawer. It fills the drawer header and toolbar from the stored login
 * and shows current and previous season figures fetched from the server.
 */
public class HomeActivitySeason extends NavigationDrawer {
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private NavigationView navigationView;
    DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.txtCurrentYear)
    TextView txtCurrentYear;
    @BindView(R.id.txtPreviousYear)
    TextView txtPreviousYear;
    TextView txtUserName;
    TextView txtUserDesignation;
    TextView txtUserSap;
    CircularImageView imgUser;
    TextView txtAppTitle;
    TextView txtToolbarUserName;

    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the shifted and scaled content fully visible instead of
        // dimming it behind the drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shift and shrink the content along with the opening drawer
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                // Content shrinks as the drawer opens. The scale is 1 at offset 0, about 0.917 at
                // offset 0.5, and about 0.833 (5/6) when fully open.
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state once the toggle
        // is attached.
        toggle.syncState();
        sharedObjects = new SharedObjects(HomeActivitySeason.this);
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        View header = navigationView.getHeaderView(0);
        txtUserName = header.findViewById(R.id.txtUserName);
        txtUserDesignation = header.findViewById(R.id.txtUserDesignation);
        txtUserSap = header.findViewById(R.id.txtUserSap);
        imgUser = header.findViewById(R.id.imgUser);
        loginInfo = sharedObjects.getUserInfo();
        // The unit is appended only when both name and unit are present. With only a name, the
        // bare name is shown. With neither, the header keeps its layout text.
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
        // The SAP line is hidden rather than left blank when there is no SAP ID, so the header has
        // no empty row.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }
        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title switches to "<level> VIEW [<unit>]" only when both parts exist. Otherwise the
        // app name is used.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.app_name));
        }
        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        txtToolbarUserName.setText(getString(R.string.menu_home));
    }

    /**
     * Fetches the season summary for the logged-in user. It needs loginInfo to be non-null,
     * because the user ID is read before the request is sent.
     */
    private void getFTDSum() {
        Call<JsonElement> call = RestClient.get().getFTDSum(loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSum", response.body().toString());
                        JSONObject objSuccess = new JSONObject(response.body().toString());
                        // The status field is checked on the raw JSON before mapping with Gson. A
                        // non-success status shows the server's message, and the labels keep their
                        // current text.
                        if (objSuccess.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSum ftdSum = new Gson().fromJson(response.body().toString(), FTDSum.class);
                            if (ftdSum.getData() != null) {
                                if (!TextUtils.isEmpty(ftdSum.getData().getCURRENT_YEAR()) && !TextUtils.isEmpty(ftdSum.getData().getCURRENT_ACHIEVEMENT())) {
                                    txtCurrentYear.setText(ftdSum.getData().getCURRENT_YEAR() + " : " + AppConstants.convertValues(ftdSum.getData().getCURRENT_ACHIEVEMENT()));
                                } else {
                                    txtCurrentYear.setText("-");
                                }
                                // In corporate mode this response does not touch txtPreviousYear.
                                // That label is also written by getFTDSumCurrentDate, and since
                                // both calls are asynchronous, whichever response arrives last
                                // sets its text.
                                if (!AppConstants.isCorporate) {
                                    if (!TextUtils.isEmpty(ftdSum.getData().getLY_SEASON()) && !TextUtils.isEmpty(ftdSum.getData().getLY_SEASON_DATE())) {
                                        txtPreviousYear.setText(ftdSum.getData().getLY_SEASON_DATE() + " : " + AppConstants.convertValues(ftdSum.getData().getLY_SEASON()));
                                    } else {
                                        txtPreviousYear.setText("-");
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(HomeActivitySeason.this, objSuccess.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the figure for the current date by user ID and level and writes it into
     * txtPreviousYear.
     */
    private void getFTDSumCurrentDate() {
        Call<JsonElement> call = RestClient.get().getFTDSumCurrentDate(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getFTDSumCurrentDate ", response.body().toString());
                        JSONObject objSuccess = new JSONObject(response.body().toString());
                        if (objSuccess.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            FTDSumCurrentDate ftdSum = new Gson().fromJson(response.body().toString(), FTDSumCurrentDate.class);
                            // Only the first row of the data list is used. An empty list leaves
                            // the label unchanged.
                            if (ftdSum.getData().size() > 0) {
                                if (!TextUtils.isEmpty(ftdSum.getData().get(0).getFTD_CY())) {
                                    // The date in this label is today's device date in dd MMM yyyy
                                    // form, not a value taken from the response.
                                    txtPreviousYear.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DD_MMM_YYYY) + " : " + AppConstants.convertValues(ftdSum.getData().get(0).getFTD_CY()));
                                } else {
                                    txtPreviousYear.setText("-");
                                }
                            }
                        } else {
                            Toast.makeText(HomeActivitySeason.this, objSuccess.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
