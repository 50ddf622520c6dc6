/*
 * Loads the MDO report for the signed-in user and shows its rows both in a TableView with fixed
 * column headers and in a RecyclerView, or shows an error text when no rows come back. onCreate
 * builds the toolbar, drawer and drawer header, binds views, shows the stored profile image and
 * then starts the request. The Retrofit callback refills arrMDOReport and calls
 * setMDOReportAdapter on every outcome. onStart saves an entry time that onStop sends with the
 * screen-tracking call. onDestroy cancels any pending request and dismisses the progress dialog.
 */
package com.pririno.sales.mdo_report;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MDOReport;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.table_view.TableView;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MDOReportActivity extends NavigationDrawer {

    Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.rvMDOReport)
    RecyclerView rvMDOReport;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.myTableView)
    TableView myTableView;
    private ProgressDialog progressDialog;
    private Call<JsonElement> mdoReportCall;
    ArrayList<MDOReport.DataInner> arrMDOReport = new ArrayList<>();
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;
    private ImageView imgGlobalLanguage, imgGlobalSearch;
    TextView txtAppTitle, txtToolbarUserName, txtUserName, txtUserDesignation, txtUserSap;
    CircularImageView imgUser;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved locale and with ViewPump's inflation wrapper, so
        // this screen's resources and inflated views use them.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdo_report);
        // setLayout has to run first because it creates sharedObjects, which setUserProfile,
        // fetchData and later onStart all use.
        setLayout();
        ButterKnife.bind(this);

        setUserProfile();
        fetchData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The saved time marks the start of this visit, so onStop can report how long the screen
        // was shown.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The last argument says whether the user is in corporate or state mode, based on
        // AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "MDO Report",
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);
    }

    private void fetchData() {
        // When there is no network, no request is made and only an alert is shown.
        if (SharedObjects.isNetworkConnected(this)) {
            getMDOReport();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    private void getMDOReport() {
        showProgressDialog();
        // The request is keyed by the stored user id. The call is kept in a field so onDestroy can
        // cancel it.
        mdoReportCall = RestClient.get().getMDOReport(sharedObjects.getUserInfo().getUSER_ID());
        mdoReportCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // The list is reset first, so rows from an earlier response never carry over
                    // into this one.
                    arrMDOReport = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getMDOReport", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The status field is read from the raw JSON before the full Gson parse.
                        // Any status other than success leaves the list empty.
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            MDOReport mdoReport = new Gson().fromJson(response.body().toString(), MDOReport.class);
                            // Missing or empty nested data also leaves the list empty, which leads
                            // to the error view.
                            if (mdoReport.getData() != null && mdoReport.getData().getData() != null && mdoReport.getData().getData().size() > 0) {
                                arrMDOReport.addAll(mdoReport.getData().getData());
                            }
                        }
                    }
                    // Runs for any HTTP result; a response that is not successful gets here with
                    // an empty list.
                    setMDOReportAdapter();
                } catch (Exception e) {
                    // Any parse error is logged and the list is cleared, so the error view is shown.
                    e.printStackTrace();
                    arrMDOReport = new ArrayList<>();
                    setMDOReportAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A call cancelled in onDestroy returns here without touching the dialog or the
                // views of the closing activity.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressDialog();
                arrMDOReport = new ArrayList<>();
                setMDOReportAdapter();
            }
        });
    }

    private void setMDOReportAdapter() {
        // Both the table and the RecyclerView are fed from the same arrMDOReport list.
        if (!arrMDOReport.isEmpty()) {

            MDOReportTableViewModel tableViewModel = new MDOReportTableViewModel();
            MDOReportTableViewAdapter adapter = new MDOReportTableViewAdapter(tableViewModel, this);
            myTableView.setAdapter(adapter);
            // Eight column headers, passed to the table adapter together with the rows.
            List<String> headers = new ArrayList<>();
            headers.add("Section");
            headers.add("Actual LY");
            headers.add("Target CY");
            headers.add("Today Billing");
            headers.add("MTD CY");
            headers.add("% GROWTH");
            headers.add("MTD LY");
            headers.add("YTD % GR");
            adapter.setDataList(arrMDOReport, headers);

            MDOReportAdapter mdoReportAdapter = new MDOReportAdapter(arrMDOReport, this);
            rvMDOReport.setAdapter(mdoReportAdapter);
            rvMDOReport.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvMDOReport.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    public void setUserProfile() {
        // The profile image is stored in preferences as a Base64 string under user_img and decoded
        // to a bitmap. Nothing is set when the string is empty.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content unshaded while it slides and shrinks beside the
        // drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Scale the View based on current slide offset
                final float diffScaledOffset = slideOffset * (1 - 5 / 6f);
                final float offsetScale = 1 - diffScaledOffset;
                llRoot.setScaleX(offsetScale);
                llRoot.setScaleY(offsetScale);

                // Move the View along with the drawer
                final float xOffset = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(xOffset);
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry as checked in the drawer menu.
        navigationView.getMenu().findItem(R.id.nav_mdo_report).setChecked(true);

        View headerView = navigationView.getHeaderView(0);
        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Shows the name with the unit in brackets when both are set, or the name alone. With no
        // name, the layout's text stays.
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
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title shows the user level and unit when both are known, and the MDO report string
        // otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.mdo_report));
        }
        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }

        txtToolbarUserName.setText(getString(R.string.mdo_report));

        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * The drawer icon toggles the start drawer open or closed.
     */
    @OnClick({R.id.imgDrawer})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgDrawer) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume this records the menu position, re-checks this screen's item and hides
        // drawer entries according to the corporate flag. Any exception in the menu work is only
        // logged.
        AppConstants.POSITION = AppConstants.MenuPosition.MDO_REPORT;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_mdo_report).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, which that callback
        // ignores.
        if (mdoReportCall != null) {
            mdoReportCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is built on each call. show is skipped while the activity is finishing, so
        // the dialog is not attached to a closing window.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
