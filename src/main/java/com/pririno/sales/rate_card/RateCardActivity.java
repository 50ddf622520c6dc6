/*
 * Shows a two-level rate card list in a navigation-drawer screen, loading first-level rows and
 * then, on demand, the rows for one state. onCreate builds the drawer and header, binds views,
 * loads the profile image and calls fetchData. fetchData leads to getRateCard, which fills arrRate
 * and attaches a new adapter. Tapping an expandable row calls getRateCardSecondLevel, which stores
 * the returned rows in that parent's models and calls setRateCardAdapter again to insert them
 * under it. arrRate, the rateCardAdapter reference and the isRequestCalled flag are shared by
 * these callbacks. onStart stores an entry time that onStop reads for screen tracking.
 */
package com.pririno.sales.rate_card;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.RateCardData;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateCardActivity extends NavigationDrawer {

    @BindView(R.id.rvRateCard)
    RecyclerView rvRateCard;
    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Login profile read from SharedObjects in setLayout; it may be null, so every use checks for
     * that first.
     */
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;

    private ProgressDialog progressDialog;

    /**
     * Rows in the order the RecyclerView shows them: first-level rows, with each expanded parent's
     * child rows placed right after it.
     */
    ArrayList<RateCardData> arrRate = new ArrayList<>();
    /**
     * Null means the next setRateCardAdapter call builds a new adapter; non-null means that call
     * expands a row instead.
     */
    RateCardAdapter rateCardAdapter;
    /**
     * True while a second-level request is pending, so further taps on rows are ignored until its
     * callback runs.
     */
    boolean isRequestCalled = false;
    String prevToPrevFinancialYear, financialYear;
    ArrayList<String> arrYear;
    ArrayList<String> arrUrbanRural;
    private ArrayAdapter adapterYear, adapterMonth, adapterUrbanRural;
    ArrayList<String> arrMonth;

    private NavigationView navigationView;
    CircularImageView imgUser;
    ImageView imgGlobalSearch, imgGlobalLanguage;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.llRoot)
    View llRoot;

    TextView txtAppTitle;
    TextView txtUserName, txtUserDesignation, txtUserSap;
    TextView txtToolbarUserName;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved locale to the base context first, then wraps that result with
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_card);
        // setLayout must run before setUserProfile because it creates sharedObjects and finds
        // imgUser, which setUserProfile uses.
        setLayout();

        ButterKnife.bind(this);
        setUserProfile();
        // parseInt throws NumberFormatException if the stored financial year is not a plain
        // integer, and that would stop onCreate.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        financialYear = SharedObjects.getFinancialYear();

        fetchData();
    }

    /**
     * Clearing rateCardAdapter makes the later setRateCardAdapter(0) build and attach a fresh
     * adapter rather than try to expand row 0.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(RateCardActivity.this)) {
            rateCardAdapter = null;
            getRateCard();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), RateCardActivity.this);
        }
    }

    private void getRateCard() {
        showProgressDialog();

        // The first-level request passes "0", while the second-level request passes a state name.
        RestClient.get().getRateCard("0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is dismissed before parsing so it closes whatever happens next,
                    // including a JSON error caught below.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getRateCard", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is replaced before the status check, so a non-success response
                        // leaves it empty.
                        arrRate = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            if (jsonObject.has(AppConstants.ResponseStatus.data)) {
                                if (jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            String stateName = object.getString("state");
                                            int showArrow = 0;

                                            // Delhi and All Editions rows, matched ignoring case,
                                            // get showArrow 0, so tapping them never requests a
                                            // second level. Every other state gets 1 and can be
                                            // expanded.
                                            if (stateName.equalsIgnoreCase("Delhi") || stateName.equalsIgnoreCase("All Editions")) {
                                                showArrow = 0;
                                            } else {
                                                showArrow = 1;
                                            }
                                            // Rows built here get R.color.level0. Their highlight
                                            // flag starts false, and their child list is filled
                                            // later by getRateCardSecondLevel.
                                            arrRate.add(new RateCardData(0, "",
                                                    stateName,
                                                    "",
                                                    object.getString("basic_rate"),
                                                    object.getString("front_page"),
                                                    object.getString("page3"),
                                                    object.getString("back_page"),
                                                    R.color.level0,
                                                    showArrow,
                                                    false
                                            ));
                                        }

                                        // Called only when at least one row was parsed, so an
                                        // empty data array leaves no adapter and shows the error
                                        // text.
                                        setRateCardAdapter(0);
                                    }
                                }
                            }

                            // The list is shown only if rows were parsed. Every other path,
                            // including a missing or non-array data field, shows txtError instead.
                            if (arrRate.size() > 0) {
                                rvRateCard.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                rvRateCard.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvRateCard.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvRateCard.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rvRateCard.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(RateCardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                rvRateCard.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * With no adapter it creates one, attaches it and hands it arrRate, ignoring position.
     * Otherwise it expands the row at position with the child rows already stored in that row's
     * models.
     */
    private void setRateCardAdapter(int position) {
        if (rateCardAdapter == null) {
            rateCardAdapter = new RateCardAdapter(RateCardActivity.this, new RateCardAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, RateCardData model) {
                    Log.e("Level", model.level + "");
                    // Only a level 0 row with showArrow 1 triggers a fetch. Child rows (level 1,
                    // showArrow 0) and Delhi or All Editions do nothing when tapped.
                    if (model.level == 0 && model.showArrow == 1)
                        getRateCardSecondLevel(model, position);
                }

                @Override
                public void onLongClickListener(int position, RateCardData model) {
                    Log.e("onLong Level", model.level + " " + position);
                    // A long press flips the row's highlight flag, and only that one row is
                    // redrawn.
                    if (model.highlight)
                        model.highlight = false;
                    else
                        model.highlight = true;

                    rateCardAdapter.notifyItemChanged(position);
                }
            });
            rvRateCard.setAdapter(rateCardAdapter);
            rateCardAdapter.setData(arrRate);
        } else {
            // Expand the parent row by inserting its child editions right after it
            RateCardData modelParent = arrRate.get(position);
            arrRate.addAll(position + 1, modelParent.models);
            rateCardAdapter.notifyItemRangeInserted(position + 1, modelParent.models.size());
            // Example: 5 rows, parent at 1 with 3 children. After insertion there are 8 rows and
            // children sit at 2 to 4. This call covers rows 4 to 7, and the next covers rows 1 to
            // 7, so every row from the parent down is rebound.
            rateCardAdapter.notifyItemRangeChanged(position + modelParent.models.size(), arrRate.size() - (position + modelParent.models.size()));
            rateCardAdapter.notifyItemRangeChanged(position, arrRate.size() - position);
            // The parent is marked OPENED only after its children are in the list and the adapter
            // has been notified.
            modelParent.state = States.OPENED;
        }
    }

    /**
     * Fetches the rows for one state and appends them to the parent at position. This relies on
     * that index still pointing at the parent when the response arrives.
     */
    private void getRateCardSecondLevel(RateCardData modelParent, int position) {

        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            RestClient.get().getRateCard(modelParent.stateName).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is reset before any parsing, so a JSON exception later in this
                        // method cannot block future taps.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("RateCardSecond", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                // getJSONArray throws if data is missing or is not an array. The
                                // catch block then shows the generic error toast.
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // Child rows get level 1, R.color.level1 and showArrow 0,
                                        // and they carry the edition as well as the state.
                                        arrRate.get(position).models.add(new RateCardData(1, "",
                                                object.getString("state"),
                                                object.getString("edition"),
                                                object.getString("basic_rate"),
                                                object.getString("front_page"),
                                                object.getString("page3"),
                                                object.getString("back_page"),
                                                R.color.level1, 0, false));
                                    }

                                    // Runs only if at least one child row was added, so an empty
                                    // result leaves the parent unexpanded.
                                    setRateCardAdapter(position);
                                }
                            } else {
                                // A non-success status shows the server's message text. An
                                // unsuccessful HTTP response just closes the dialog without a
                                // toast.
                                Toast.makeText(RateCardActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(RateCardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(RateCardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stores the time the screen became visible; onStop reads it back as the entry time for
        // tracking.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports this screen with the stored entry time and the current time as exit time, tagged
        // "corp" or "state" from AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID,
                getString(R.string.rate_card),
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state",
                RateCardActivity.this);
    }

    public void setUserProfile() {
        // The image is stored as a Base64 string under "user_img". When it is empty the header
        // keeps its layout default.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    private void setLayout() {
        // Turns on hardware acceleration for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content visible while the drawer slides over it.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Moves the content by the drawer's visible width and shrinks it. Fully open
                // (offset 1), scale is 1 - 1/6 ≈ 0.833; half open, it shifts half the drawer width
                // and scales to ≈ 0.917.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the rate card entry as the current item in the drawer menu.
        navigationView.getMenu().findItem(R.id.nav_rate_card).setChecked(true);

        View hView = navigationView.getHeaderView(0);
        txtUserName = hView.findViewById(R.id.txtUserName);
        txtUserDesignation = hView.findViewById(R.id.txtUserDesignation);
        txtUserSap = hView.findViewById(R.id.txtUserSap);
        imgUser = hView.findViewById(R.id.imgUser);
        // sharedObjects is created here, so every later use of it depends on setLayout having run
        // first.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        // The header shows "NAME [UNIT]" when both are set, or just the name. If loginInfo is null
        // it keeps the layout text.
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

        // The SAP line is hidden unless a SAP ID is present.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else
            txtUserSap.setVisibility(View.GONE);

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The toolbar title becomes "LEVEL VIEW [UNIT]" when both are present, and otherwise falls
        // back to the rate card string.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        else
            txtAppTitle.setText(getString(R.string.rate_card));

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        else
            txtToolbarUserName.setText("");

        // This final assignment leaves the rate card string in this view, whatever the lines above
        // set.
        txtToolbarUserName.setText(getString(R.string.rate_card));

        imgGlobalLanguage = hView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icons call the language and search dialogs inherited from
                // NavigationDrawer.
                showLanguageDialog();
            }
        });

        imgGlobalSearch = hView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    @OnClick(R.id.imgDrawer)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                // The drawer icon toggles the drawer on the start edge: it closes when open and
                // opens when closed.
                if (drawer.isDrawerOpen(Gravity.START))
                    drawer.closeDrawer(Gravity.START);
                else
                    drawer.openDrawer(Gravity.START);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records rate card as the current menu position in the shared AppConstants state.
        AppConstants.POSITION = AppConstants.MenuPosition.RATE_CARD;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_rate_card).setChecked(true);

            // Hides drawer entries based on whether the user is corporate. Any exception here is
            // printed and ignored so that onResume completes.
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so any back handling in the parent class is skipped.
        finish();
    }

    @Override
    public void showProgressDialog() {
        // Each call creates a new dialog and replaces the reference, so a later dismiss only
        // reaches the most recent one.
        progressDialog = new ProgressDialog(RateCardActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing())
            progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses only if the current dialog is still on screen, so calling this twice does no
        // harm.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
