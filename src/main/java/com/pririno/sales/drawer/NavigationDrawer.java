/*
 * Base activity that gives screens a navigation drawer, sends drawer taps to their activities and
 * hosts the shared dialogs for global client search, categories, language and server environment.
 * onResume recomputes the static AppConstants.isCorporate from the stored login, and
 * onNavigationItemSelected uses it to choose between corporate and state screens. Most items do
 * nothing when their key already matches the static AppConstants.POSITION. The global search runs
 * in steps: showGlobalSearchDialog, then the client picker with a delayed server query, then
 * getClientOutstandingAndCodeBlock once a client is picked, and finally buying pattern or client
 * card for that client. Dialog views, result lists and the chosen client are held in fields, so
 * asynchronous callbacks write to whichever dialog set them last. setDrawerScreen or
 * setSlidingDrawerScreen must run after the screen's layout is set and before toggleDrawer or
 * checkDrawerItem.
 */
package com.pririno.sales.drawer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.LoginActivity;
import com.pririno.sales.R;
import com.pririno.sales.advertisement_details.AdvertisementDetailsActivity;
import com.pririno.sales.agency_report.AgencyReportActivity;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.GlobalSearchCategory;
import com.pririno.sales.bean.GlobalSearchUnit;
import com.pririno.sales.bean.Login;
import com.pririno.sales.buying_pattern.BuyingPatternActivity;
import com.pririno.sales.buying_pattern.CategoryAdapter;
import com.pririno.sales.buying_pattern_corp.BuyingPatternCorpActivity;
import com.pririno.sales.circulation.CirculationActivity;
import com.pririno.sales.client_activity.ClientActivityActivity;
import com.pririno.sales.client_agency_block_status.ClientAgencyBlockStatusActivity;
import com.pririno.sales.client_card.ClientCardActivity;
import com.pririno.sales.client_dossier.ClientDossierActivity;
import com.pririno.sales.client_info.ClientInfoActivity;
import com.pririno.sales.data_collection.DataCollectionActivity;
import com.pririno.sales.dcr.SchedulerActivity;
import com.pririno.sales.dcr_merge.DCRActivity;
import com.pririno.sales.dcr_report.DCRReportActivity;
import com.pririno.sales.help_desk.AddHelpDeskActivity;
import com.pririno.sales.home.HomeActivitySeason;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.home_bl_state.HomeBLStateActivity;
import com.pririno.sales.incentive_calculator.IncentiveCalculatorActivity;
import com.pririno.sales.incentive_calculator_corp.IncentiveCalculatorCorpActivity;
import com.pririno.sales.irs_report.IRSReportStateActivity;
import com.pririno.sales.irs_report_corp.IRSReportCorpActivity;
import com.pririno.sales.location_agency_client.LocationAgencyClientActivity;
import com.pririno.sales.market_share.MarketShareActivity;
import com.pririno.sales.market_share_corp.ClientMktShareAdapter;
import com.pririno.sales.market_share_corp.MarketShareCorpActivity;
import com.pririno.sales.mdo_report.MDOReportActivity;
import com.pririno.sales.missing.MissingActivity;
import com.pririno.sales.missing_corp.MissingCorpActivity;
import com.pririno.sales.missing_state_bottom.MissingStateBottomActivity;
import com.pririno.sales.monthly_visit_plan.MonthlyVisitPlanActivity;
import com.pririno.sales.other_activity_approval.OtherActivityApprovalActivity;
import com.pririno.sales.previous_events.PreviousEventsActivity;
import com.pririno.sales.product_test.ProductTestActivity;
import com.pririno.sales.profile_admin.ProfileAdminActivity;
import com.pririno.sales.rate_card.RateCardActivity;
import com.pririno.sales.rate_process.RateApprovalStatusActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.season_idea.SeasonIdeaActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppConstants.ResponseStatus;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint suppression covers the check for activities missing from the manifest. The class holds
 * the drawer, dialog and search state used by every screen that extends it, and works with the
 * static values in AppConstants.
 */
@SuppressLint("Registered")
public class NavigationDrawer extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Looked up again in onBackPressed, onNavigationItemSelected and the setup methods, so at each
     * of those points it refers to the drawer of the current layout, not only the one found in
     * onCreate.
     */
    DrawerLayout drawer = null;
    /**
     * Assigned only in onCreate from SharedObjects. onResume, the drawer routing, the header texts
     * and every search request read user level, unit, state and ids from this copy.
     */
    private Login.Data loginInfo;
    SharedObjects sharedObjects;

    ClientMktShareAdapter clientAdapter;
    /**
     * Results of the latest client search. A new list replaces it on every response or failure, so
     * matches from an older query never mix with new ones.
     */
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    RecyclerView rvSearch;
    /**
     * The global search dialog and the client picker opened from it. The outstanding lookup writes
     * to the search dialog's views only while dialogGlobalSearch is showing.
     */
    Dialog dialogGlobalSearch, dialogClientSearch;
    /**
     * Screen chooser inside the global search dialog, where index 0 is buying pattern and index 1
     * is client card. Both the submit button and the unit listener read its position.
     */
    Spinner spnScreen;
    TextView txtSearchClient, txtSearchError, txtClientStatus, txtClientOS;
    SearchableSpinner spnUnit;

    /**
     * Unit choices for spnUnit. After addUnitMessage, index 0 always holds a placeholder, so real
     * units start at index 1.
     */
    ArrayList<GlobalSearchUnit.Data> arrUnit = new ArrayList<>();
    private ArrayAdapter adapterUnit;

    /**
     * Categories behind the buying pattern chips. Each entry's checked flag decides whether
     * setSelectedCategory draws a chip for it.
     */
    ArrayList<BuyingPatternCategory.Data> arrCategory = new ArrayList<>();
    /**
     * Categories filled by getGlobalCategory, with the addCategoryMessage placeholder at index 0.
     */
    ArrayList<GlobalSearchCategory.Data> arrCategory1 = new ArrayList<>();
    private ArrayAdapter adapterCategory;
    HorizontalScrollView hsCategory;
    TextView txtCategory, txtCategoryError, txtClientStatusValue;
    ChipGroup chipCategory;
    ProgressBar progressBarSearch, progressBarUnit, progressBarCategory;
    /**
     * The most recent dialog made by showProgressDialog. dismissProgressDialog can only reach this
     * one, so every show must be paired with one dismiss before the next show.
     */
    private ProgressDialog progressDialog;

    /**
     * Client picked in the picker. It is reset to null each time the search dialog opens, and
     * submit, the status tap and getCategory all need it.
     */
    ClientSearch.Data selectedClient = null;
    GlobalSearchUnit.Data selectedUnit = null;
    GlobalSearchCategory.Data selectedCategory = null;

    CategoryAdapter categoryAdapter;
    RecyclerView rvCategory;
    Dialog dialogEnvironment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        // SharedObjects wraps the stored preferences. loginInfo is assigned only here, so a login
        // change stored later is not seen by this activity instance.
        sharedObjects = new SharedObjects(NavigationDrawer.this);
        loginInfo = sharedObjects.getUserInfo();
    }
    @Override
    public void onBackPressed() {
        drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only when the drawer is already shut does it fall
        // through to the normal back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Navigation","onResume");
        // Decide whether the user is treated as corporate, except for MD users
        if (!loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")) {
            // The checks run in a fixed order. CCSMO is always corporate, President and Coo are
            // always state, and every other level depends on whether its STATE counts as
            // corporate. For md users isCorporate keeps whatever value it already had.
            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("CCSMO")) {
                AppConstants.isCorporate = true;
            } else {
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("President") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                    AppConstants.isCorporate = false;
                } else {
                    // isCorporate is static and recomputed on every resume. Example: a regional
                    // level whose STATE passes checkUserIsFromCorporate gets the corporate
                    // versions of Missing, Market Share, Buying Pattern, Incentive, IRS and home
                    // from the drawer.
                    if (AppConstants.checkUserIsFromCorporate(loginInfo.getSTATE())) {
                        AppConstants.isCorporate = true;
                    } else {
                        AppConstants.isCorporate = false;
                    }
                }
            }
        }
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Items are matched by menu id. Most screen items compare AppConstants.POSITION with their
        // own key first, so tapping the screen already in front only closes the drawer. Profile
        // admin, client card and other activity approval skip that check and never update
        // POSITION, so they open again on every tap.
        int position = item.getItemId();
        if (position == R.id.nav_home) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.HOME) {
                Intent intent = null;
                if (loginInfo != null) {
                    // Top-level users always go to HomeActivitySeason. Everyone else gets the
                    // corporate or state home according to isCorporate. With no login info the
                    // season home is used.
                    if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
                        intent = new Intent(this, HomeActivitySeason.class);
                    } else {
                        if (AppConstants.isCorporate) {
                            intent = new Intent(this, HomeBLCorpActivity.class);
                        } else {
                            intent = new Intent(this, HomeBLStateActivity.class);
                        }
                    }
                } else {
                    intent = new Intent(this, HomeActivitySeason.class);
                }
                // NEW_TASK together with CLEAR_TASK empties the back stack so home becomes the
                // only screen, and finish closes this one as well. overridePendingTransition(0, 0)
                // suppresses the switch animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                // POSITION is static, so setting it after finish still applies to the drawer of
                // the next screen.
                AppConstants.POSITION = AppConstants.MenuPosition.HOME;
            }
        } else if (position == R.id.nav_missing) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.MISSING) {
                Intent intent = null;
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, MissingCorpActivity.class);
                } else {
                    intent = new Intent(this, MissingActivity.class);
                }
                // Unlike home, the other screen items stack the new activity on top without
                // finishing this one, so back returns here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.MISSING;
            }
        } else if (position == R.id.nav_missing_new) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.MISSING_NEW) {
                Intent intent = null;
                // Three-way choice checked in order: corporate first, then top-level users. Only
                // the remaining state users reach MissingStateBottomActivity, so a top-level user
                // flagged as corporate still gets the corporate screen.
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, MissingCorpActivity.class);
                } else if (AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
                    intent = new Intent(this, MissingActivity.class);
                } else {
                    intent = new Intent(this, MissingStateBottomActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.MISSING_NEW;
            }
        } else if (position == R.id.nav_dcr) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.DCR) {
                Intent intent = new Intent(this, DCRActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.DCR;
            }
        } else if (position == R.id.nav_mvp) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.MVP) {
                Intent intent = new Intent(this, MonthlyVisitPlanActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.MVP;
            }
        } else if (position == R.id.nav_market_share) {
            Log.e("AppConstantsIsCorpo", AppConstants.isCorporate + "--");
            if (AppConstants.POSITION != AppConstants.MenuPosition.MARKET_SHARE) {
                Intent intent = null;
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, MarketShareCorpActivity.class);
                } else {
                    intent = new Intent(this, MarketShareActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.MARKET_SHARE;
            }
        } else if (position == R.id.nav_buying_pattern) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.BUYING_PATTERN) {
                Intent intent = null;
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, BuyingPatternCorpActivity.class);
                } else {
                    intent = new Intent(this, BuyingPatternActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.BUYING_PATTERN;
            }
        } else if (position == R.id.nav_incentive_calculator) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.INCENTIVE) {
                Intent intent = null;
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, IncentiveCalculatorCorpActivity.class);
                } else {
                    intent = new Intent(this, IncentiveCalculatorActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.INCENTIVE;
            }
        } else if (position == R.id.nav_rate_card) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.RATE_CARD) {
                Intent intent = new Intent(this, RateCardActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.RATE_CARD;
            }
        } else if (position == R.id.nav_advertisement_details) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.ADVERTISEMENT_DETAILS) {
                Intent intent = new Intent(this, AdvertisementDetailsActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.ADVERTISEMENT_DETAILS;
            }
        } else if (position == R.id.nav_previous_events) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.PREVIOUS_EVENTS) {
                Intent intent = new Intent(this, PreviousEventsActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.PREVIOUS_EVENTS;
            }
        } else if (position == R.id.nav_data_collection) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.DATA_COLLECTION) {
                Intent intent = new Intent(this, DataCollectionActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.DATA_COLLECTION;
            }
        } else if (position == R.id.nav_agency_report) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.AGENCY_REPORT) {
                Intent intent = new Intent(this, AgencyReportActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.AGENCY_REPORT;
            }
        } else if (position == R.id.nav_client_activity) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.CLIENT_ACTIVITY) {
                Intent intent = new Intent(this, ClientActivityActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_ACTIVITY;
            }
        } else if (position == R.id.nav_client_info) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.CLIENT_INFO) {
                Intent intent = new Intent(this, ClientInfoActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_INFO;
            }
        } else if (position == R.id.nav_mdo_report) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.MDO_REPORT) {
                Intent intent = new Intent(this, MDOReportActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.MDO_REPORT;
            }
        } else if (position == R.id.nav_help_desk) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.HELP_DESK) {
                Intent intent = new Intent(this, AddHelpDeskActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.HELP_DESK;
            }
        } else if (position == R.id.nav_product_test) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.PRODUCT_TEST) {
                Intent intent = new Intent(this, ProductTestActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.PRODUCT_TEST;
            }

        } else if (position == R.id.nav_logout)
            removeAllPreferenceOnLogout();
        else if (position == R.id.nav_profile_admin_console) {
            Intent intent = new Intent(this, ProfileAdminActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (position == R.id.nav_scheduler) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.SCHEDULER) {
                Intent intent = new Intent(this, SchedulerActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.SCHEDULER;
            }

        } else if (position == R.id.nav_dcr_report) {
            // The DCR report item is keyed by the TARGET_VS_ACTUAL position, so it counts as
            // already open whenever POSITION holds that value.
            if (AppConstants.POSITION != AppConstants.MenuPosition.TARGET_VS_ACTUAL) {
                Intent intent = new Intent(this, DCRReportActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.TARGET_VS_ACTUAL;
            }

        } else if (position == R.id.nav_irs_report) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.IRS_REPORT) {
                Intent intent = null;
                if (AppConstants.isCorporate) {
                    intent = new Intent(this, IRSReportCorpActivity.class);
                } else {
                    intent = new Intent(this, IRSReportStateActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.IRS_REPORT;
            }

        } else if (position == R.id.nav_rate_approval_status) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.RATE_APPROVAL_STATUS) {
                Intent intent = new Intent(this, RateApprovalStatusActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.RATE_APPROVAL_STATUS;
            }

        } else if (position == R.id.nav_client_dossier) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.CLIENT_DOSSIER) {
                Intent intent = new Intent(this, ClientDossierActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_DOSSIER;
            }

        } else if (position == R.id.nav_client_card) {
            Intent intent = new Intent(this, ClientCardActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (position == R.id.nav_db_design_studio) {
            openDBDesignStudio();
        } else if (position == R.id.nav_season_idea) {
            seasonIdeaDialog();
        } else if (position == R.id.nav_other_activity_approval) {
            Intent intent = new Intent(this, OtherActivityApprovalActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (position == R.id.nav_location_agency_client) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.LOCATION) {
                Intent intent = new Intent(this, LocationAgencyClientActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.LOCATION;
            }
        } else if (position == R.id.nav_client_agency_block_status) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.CLIENT_AGENCY_BLOCK) {
                Intent intent = new Intent(this, ClientAgencyBlockStatusActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_AGENCY_BLOCK;
            }
        } else if (position == R.id.nav_circulation) {
            if (AppConstants.POSITION != AppConstants.MenuPosition.CIRCULATION) {
                Intent intent = new Intent(this, CirculationActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                AppConstants.POSITION = AppConstants.MenuPosition.CIRCULATION;
            }
        }
        // The drawer closes after every item, including items that launched nothing because their
        // screen was already open. Returning true lets NavigationView show the tapped item as
        // selected.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    //Season idea option
    private void seasonIdeaDialog() {
        // Full-screen dialog listing three reading documents. setCancelable(false) means back and
        // outside taps do not close it, so imgClose is the only way out.
        Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_season_idea);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout llAdSales = dialogDate.findViewById(R.id.llAdSales);
        LinearLayout llGujaratWhitePaper = dialogDate.findViewById(R.id.llGujaratWhitePaper);
        LinearLayout llMPWhitePaper = dialogDate.findViewById(R.id.llMPWhitePaper);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        // Each row opens SeasonIdeaActivity with a pdfLink extra that names a different document.
        // The dialog is not dismissed, so it is still showing when the user returns.
        llAdSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NavigationDrawer.this, SeasonIdeaActivity.class);
                intent.putExtra("pdfLink", "http://203.0.113.10/salesidea/learningSep.pdf");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        llGujaratWhitePaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NavigationDrawer.this, SeasonIdeaActivity.class);
                intent.putExtra("pdfLink", "http://203.0.113.10/salesidea/GujaratAnniversaries.pdf");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        llMPWhitePaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NavigationDrawer.this, SeasonIdeaActivity.class);
                intent.putExtra("pdfLink", "http://203.0.113.10/salesidea/MPAnniversaries.pdf");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Opens the design studio in an external browser. The user id, unit and state are URL-encoded
     * and appended as query parameters. The activity launch is not wrapped in a try, so startActivity throws
     * ActivityNotFoundException when no browser is installed.
     */
    private void openDBDesignStudio() {
        // Each value goes through Uri.encode, so spaces or ampersands in an id, unit or state
        // cannot split the query. For example, a unit "A B" is sent as A%20B.
        String url = "https://artwork-portal.example/salesLogin?empCode=" + Uri.encode(sharedObjects.getUserInfo().getUSER_ID()) + "&unit=" + Uri.encode(sharedObjects.getUserInfo().getUNIT())+ "&state=" + Uri.encode(sharedObjects.getUserInfo().getSTATE());
        Log.e("dbDesign", url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Opens this app's store listing by package name. The market scheme is tried first; when no
     * app handles it, the same listing opens over http in a browser.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Keep the store out of this app's back stack
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    @Override
    public void removeAllPreferenceOnLogout() {
        // Overrides the BaseActivity version. The status is set to the logout value,
        // app_environment goes back to "0" (which showEnvironmentDialog shows as Production), and
        // the four stored user keys are removed before the login screen opens.
        sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
        sharedObjects.setPreference("app_environment", "0");
        sharedObjects.removeSinglePreference("user_info");
        sharedObjects.removeSinglePreference("user_info_org");
        sharedObjects.removeSinglePreference("user_img");
        sharedObjects.removeSinglePreference("user_is_corporate");

        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task means back from the login screen cannot reach any screen of the
        // signed-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    /**
     * Asks the server whether this user may stay signed in on this device, which is identified by
     * its ANDROID_ID. When the reply has status "true" and result "false", a non-cancelable alert
     * appears whose OK logs out through removeAllPreferenceOnLogout. Failed calls, non-2xx replies
     * and unreadable bodies show nothing.
     */
    private void checkUser() {
        String user_id;
        // A sub-account is checked under its parent's id. The user's own id is sent only when
        // PARENT_USER_ID is null or empty, both of which TextUtils.isEmpty catches.
        if (TextUtils.isEmpty(loginInfo.getPARENT_USER_ID()))
            user_id = loginInfo.getUSER_ID();
        else
            user_id = loginInfo.getPARENT_USER_ID();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<JsonElement> call = RestClient.get().checkUser(user_id, deviceId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jobj = new JSONObject(response.body().toString());
                        if (jobj.getString(ResponseStatus.status).equals("true")) {
                            if (jobj.getString("result").equalsIgnoreCase("false")) {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(NavigationDrawer.this);
                                builder.setMessage(getString(R.string.already_logged_in));
                                builder.setCancelable(false)
                                        .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                removeAllPreferenceOnLogout();
                                            }
                                        });
                                builder.show();
                            }
                        }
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

    /**
     * Builds the global search dialog and points the shared view fields at its views; the client
     * picker, the outstanding lookup, the unit listener and the category chips write to these
     * views later. selectedClient is reset so a client from an earlier opening cannot be
     * submitted.
     */
    public void showGlobalSearchDialog() {
        selectedClient = null;
        dialogGlobalSearch = new Dialog(this, R.style.CustomDialog);
        dialogGlobalSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGlobalSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogGlobalSearch.setContentView(R.layout.dialog_global_search);
        dialogGlobalSearch.setCancelable(true);
        Window window = dialogGlobalSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogGlobalSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spnScreen = dialogGlobalSearch.findViewById(R.id.spnScreen);
        Spinner spnView = dialogGlobalSearch.findViewById(R.id.spnView);
        Spinner spnMarketShareType = dialogGlobalSearch.findViewById(R.id.spnMarketShareType);
        hsCategory = dialogGlobalSearch.findViewById(R.id.hsCategory);
        chipCategory = dialogGlobalSearch.findViewById(R.id.chipCategory);
        spnUnit = dialogGlobalSearch.findViewById(R.id.spnUnit);
        txtCategory = dialogGlobalSearch.findViewById(R.id.txtCategory);
        txtClientStatus = dialogGlobalSearch.findViewById(R.id.txtClientStatus);
        txtClientOS = dialogGlobalSearch.findViewById(R.id.txtClientOS);
        txtClientStatusValue = dialogGlobalSearch.findViewById(R.id.txtClientStatusValue);
        // The status and outstanding rows stay hidden until getClientOutstandingAndCodeBlock fills
        // them for a chosen client.
        txtClientStatus.setVisibility(View.GONE);
        txtClientOS.setVisibility(View.GONE);
        txtClientStatusValue.setVisibility(View.GONE);

        spnUnit.setTitle("Unit");
        spnUnit.setPositiveButton("OK");
        progressBarUnit = dialogGlobalSearch.findViewById(R.id.progressBarUnit);
        progressBarCategory = dialogGlobalSearch.findViewById(R.id.progressBarCategory);

        // Tapping the status row fetches outstanding and block status again for the chosen client.
        // It needs a network connection and a selected client; without them it shows an alert or a
        // toast instead.
        txtClientStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedObjects.isNetworkConnected(NavigationDrawer.this)) {
                    if (selectedClient == null)
                        Toast.makeText(NavigationDrawer.this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                    else
                        getClientOutstandingAndCodeBlock(selectedClient.getGroupcode());
                } else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), NavigationDrawer.this);
            }
        });
        txtSearchClient = dialogGlobalSearch.findViewById(R.id.txtSearchClient);
        txtSearchClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedObjects.isNetworkConnected(NavigationDrawer.this)) {
                    showGlobalClientSearchDialog();
                } else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), NavigationDrawer.this);
            }
        });
        txtCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryDialog();
            }
        });
        RelativeLayout rlCategory = dialogGlobalSearch.findViewById(R.id.rlCategory);
        RelativeLayout rlUnit = dialogGlobalSearch.findViewById(R.id.rlUnit);
        RelativeLayout rlClient = dialogGlobalSearch.findViewById(R.id.rlClient);
        RelativeLayout rlView = dialogGlobalSearch.findViewById(R.id.rlView);
        RelativeLayout rlMarkerShareType = dialogGlobalSearch.findViewById(R.id.rlMarkerShareType);
        ImageView imgClose = dialogGlobalSearch.findViewById(R.id.imgClose);
        Button btnSubmit = dialogGlobalSearch.findViewById(R.id.btnSubmit);

        // Market share types are loaded into their spinner, but the screen listener below hides
        // that row.
        List<String> arrMarketShareData = Arrays.asList(getResources().getStringArray(R.array.arr_market_share));
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.itemview_spinner, arrMarketShareData);
        spnMarketShareType.setAdapter(dataAdapter);

        // Order matters: submit maps index 0 to buying pattern and index 1 to client card, so a
        // new entry needs a matching branch there.
        ArrayList arrScreen = new ArrayList();
        arrScreen.add(getString(R.string.buying_pattern));
        arrScreen.add(getString(R.string.client_card));
        ArrayAdapter adapterScreen = new ArrayAdapter(this, R.layout.itemview_spinner, arrScreen);
        spnScreen.setAdapter(adapterScreen);
        // Any selection hides the unit, category, view and market share rows. A Spinner reports
        // its first item once it is first laid out, so these rows disappear as soon as the dialog
        // shows, leaving the client as the only input.
        spnScreen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rlUnit.setVisibility(View.GONE);
                rlCategory.setVisibility(View.GONE);
                hsCategory.setVisibility(View.GONE);
                rlView.setVisibility(View.GONE);
                rlMarkerShareType.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A client counts as chosen once txtSearchClient no longer shows the search_client
                // placeholder. Within this class only the picker's click listener replaces that
                // text.
                if (txtSearchClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client)))
                    Toast.makeText(NavigationDrawer.this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                else {
                    if (spnScreen.getSelectedItemPosition() == 0) {
                        dialogGlobalSearch.dismiss();
                        // The chosen client goes along as the "Client" extra, which this putExtra
                        // call accepts only for a Serializable or Parcelable type.
                        startActivity(new Intent(NavigationDrawer.this, BuyingPatternActivity.class)
                                .putExtra("Client", selectedClient));
                    } else if (spnScreen.getSelectedItemPosition() == 1) {
                        dialogGlobalSearch.dismiss();
                        startActivity(new Intent(NavigationDrawer.this, ClientCardActivity.class)
                                .putExtra("Client", selectedClient));
                    }
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGlobalSearch.dismiss();
            }
        });
        if (!dialogGlobalSearch.isShowing()) {
            dialogGlobalSearch.show();

        }
    }

    /**
     * Opens the client picker. Typing fetches matches after a pause, and picking one closes the
     * picker and fills in the search dialog.
     */
    private void showGlobalClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvSearch = dialogClientSearch.findViewById(R.id.rvSearch);
        rvSearch.setVisibility(View.GONE);
        // The list starts empty on each opening, so the picker never shows the previous search's
        // matches.
        arrClients = new ArrayList<>();
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.client));
        setGlobalClientAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer;
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit cancels the pending search, and only text of 3 or more characters
                // schedules a new one 1000 ms later. Example: typing "abc" and then "d" within a
                // second sends one request, for "abcd"; deleting back to "ab" cancels the pending
                // request and sends none.
                if (timer != null)
                    timer.cancel();
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    // Kept in a final local so the task cancels its own timer even after a later
                    // edit has replaced the timer field. Cancelling from inside the task ends the
                    // timer's thread once its single run has fired.
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    // A TimerTask runs on the timer's own thread, so view changes
                                    // and the request are moved to the UI thread. s is read here,
                                    // not when the task was scheduled, so the request uses the
                                    // text as it stands at that moment.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSearch.setVisibility(View.GONE);
                                            getGlobalClient(s.toString());
                                        }
                                    });

                                }
                            },
                            DELAY
                    );
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSearch.dismiss();
            }
        });
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();

        }
    }

    /**
     * Queries clients that match the text, scoped by this user's unit, level and id. Each
     * completed response or failure rebuilds the list through setGlobalClientAdapter: with matches
     * on a success status, or with an empty list for any other status, an empty body or a failed
     * call.
     */
    private void getGlobalClient(String queryString) {
        progressBarSearch.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getClientMktShareCorp(queryString, loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jobj = new JSONObject(response.body().toString());
                        if (jobj.getString(ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientSearch search = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            if (search.getData() != null && search.getData().size() > 0) {
                                arrClients.addAll(search.getData());
                            }
                        }
                    }
                    setGlobalClientAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                setGlobalClientAdapter();
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * Builds a new adapter for each result set rather than updating an existing one, and attaches
     * the click and visibility listeners to it.
     */
    private void setGlobalClientAdapter() {
        if (arrClients.size() > 0) {
            clientAdapter = new ClientMktShareAdapter(arrClients, this);
            rvSearch.setAdapter(clientAdapter);
            // The divider decoration is added once per list, so repeated searches in one dialog
            // do not stack up dividers.
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data bean) {
                    // The order matters. The picker closes, the chosen name replaces the
                    // placeholder that submit checks, and selectedClient is stored before the
                    // outstanding lookup, whose response reads it.
                    dialogClientSearch.dismiss();
                    txtSearchClient.setText(bean.getClientname());
                    selectedClient = bean;
                    getClientOutstandingAndCodeBlock(bean.getGroupcode());
                    txtClientStatus.setVisibility(View.GONE);
                }

                @Override
                public void onViewHideListener(boolean b) {
                    if (b) {
                        txtSearchError.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                    } else {
                        txtSearchError.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                    }
                }
            });
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            // With no matches the list is emptied and left visible with the error text hidden, so
            // an empty result shows as a blank area.
            rvSearch.setAdapter(null);
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the units for a client into arrUnit. addUnitMessage runs before the units are added
     * because it replaces arrUnit with a one-item list. For example, two units from the server
     * give three entries: "Select Unit" followed by the two units. Any other outcome leaves only
     * "No Unit Found".
     */
    private void getGlobalUnit(String client_id) {
        progressBarUnit.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getGlobalUnit(client_id);
        call.enqueue(new Callback<JsonElement>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getGlobalUnit", response.body().toString());
                        JSONObject jobj = new JSONObject(response.body().toString());
                        if (jobj.getString(ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            GlobalSearchUnit unit = new Gson().fromJson(response.body().toString(), GlobalSearchUnit.class);
                            if (unit.getData() != null && unit.getData().size() > 0) {
                                addUnitMessage(false);
                                for (int i = 0; i < unit.getData().size(); i++) {
                                    arrUnit.add(unit.getData().get(i));
                                }
                            } else addUnitMessage(true);
                        } else {
                            addUnitMessage(true);
                        }
                    } else addUnitMessage(true);
                    setGlobalUnitAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);
                addUnitMessage(true);
                setGlobalUnitAdapter();
                Log.e("getGlobalUnit", "Error");
            }
        });
    }

    /**
     * Always starts a new list whose only item has unit id "0", so callers must add real units
     * after calling it.
     */
    public void addUnitMessage(boolean isEmpty) {
        arrUnit = new ArrayList<>();
        GlobalSearchUnit globalSearchUnit = new GlobalSearchUnit();
        GlobalSearchUnit.Data mData = globalSearchUnit.new Data();
        mData.setUnit_id("0");
        if (isEmpty) {
            mData.setUnit("No Unit Found");
        } else {
            mData.setUnit("Select Unit");
        }
        arrUnit.add(mData);
    }

    private void setGlobalUnitAdapter() {
        adapterUnit = new ArrayAdapter(this, R.layout.itemview_spinner, arrUnit);
        spnUnit.setAdapter(adapterUnit);
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and is ignored. Categories load only when the
                // buying pattern screen (index 0) is chosen, and the unit's name, not its id, is
                // passed on.
                if (position != 0) {
                    if (spnScreen.getSelectedItemPosition() == 0)
                        getCategory(arrUnit.get(position).getUnit());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Loads buying pattern categories for the given unit and the chosen client's group code, so
     * selectedClient must be set before this runs.
     */
    private void getCategory(String client_id) {
        progressBarCategory.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getBuyingPatternCategory(client_id, selectedClient.getGroupcode());
        call.enqueue(new Callback<JsonElement>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    arrCategory = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getCategory", response.body().toString());
                        JSONObject jobj = new JSONObject(response.body().toString());
                        if (jobj.getString(ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternCategory category = new Gson().fromJson(response.body().toString(), BuyingPatternCategory.class);
                            if (category.getData() != null && category.getData().size() > 0) {
                                // Sorting uses the trimmed MIS_CATG with String.compareTo, which
                                // is case-sensitive. "Zinc" sorts before "apple" because
                                // upper-case letters come first.
                                Collections.sort(category.getData(), new Comparator<BuyingPatternCategory.Data>() {
                                    @Override
                                    public int compare(BuyingPatternCategory.Data data, BuyingPatternCategory.Data t1) {
                                        return data.getMIS_CATG().trim().compareTo(t1.getMIS_CATG().trim());
                                    }
                                });
                                arrCategory.addAll(category.getData());
                            }
                            // Every category starts checked, so a fresh load shows a chip for each
                            // one until the user removes some.
                            for (int i = 0; i < arrCategory.size(); i++) {
                                arrCategory.get(i).setChecked(true);
                            }
                        }
                    }
                    // Runs on every response, so the chips always match the newly loaded list; an
                    // empty or failed load clears them.
                    setSelectedCategory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarCategory.setVisibility(View.GONE);
                arrCategory = new ArrayList<>();
                setSelectedCategory();
            }
        });
    }

    /**
     * Shows arrCategory in a searchable list. The adapter receives the same list object, and Add
     * redraws the chips from the checked flags in that list as they stand when Add is tapped.
     */
    private void showCategoryDialog() {
        Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvCategory = dialogDate.findViewById(R.id.rvContactPerson);
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText("Category");
        RelativeLayout rlSearch = dialogDate.findViewById(R.id.rlSearch);
        rlSearch.setVisibility(View.VISIBLE);
        EditText edtSearch = dialogDate.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        txtCategoryError = dialogDate.findViewById(R.id.txtCPError);
        txtCategoryError.setText("No Category Found");
        // With no categories, because none were loaded yet or the load came back empty, only the
        // error text shows and Add is hidden.
        if (arrCategory.size() > 0) {
            categoryAdapter = new CategoryAdapter(arrCategory, this);
            rvCategory.setAdapter(categoryAdapter);
            rvCategory.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            categoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, BuyingPatternCategory.Data bean) {

                }

                @Override
                public void onViewHideListener(boolean b) {
                    if (b) {
                        txtCategoryError.setVisibility(View.GONE);
                        rvCategory.setVisibility(View.VISIBLE);
                        btnAdd.setVisibility(View.VISIBLE);
                    } else {
                        txtCategoryError.setVisibility(View.VISIBLE);
                        rvCategory.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                    }
                }
            });
            txtCategoryError.setVisibility(View.GONE);
            rvCategory.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            txtCategoryError.setVisibility(View.VISIBLE);
            rvCategory.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        edtSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                if (categoryAdapter != null)
                    categoryAdapter.getFilter().filter(cs.toString());
            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add rebuilds the chip row before the dialog closes. Closing with the icon
                // instead leaves the chips as they were.
                setSelectedCategory();
                dialogDate.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();

        }
    }

    /**
     * Redraws the chip row from scratch, with one chip per checked category in list order and each
     * chip's id set to its category's index in arrCategory. Example: with A, B and C checked,
     * closing B unchecks it and the row is rebuilt as A (id 0) and C (id 2).
     */
    private void setSelectedCategory() {
        chipCategory.removeAllViews();
        if (arrCategory.size() > 0) {
            for (int i = 0; i < arrCategory.size(); i++) {
                if (arrCategory.get(i).isChecked()) {
                    final Chip chip = getChipSelectedCategory(arrCategory.get(i));
                    chip.setId(i);
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The category is read back from the chip's tag. Every entry with the
                            // same MIS_CATG, ignoring case, is unchecked, so repeated names all
                            // disappear together.
                            BuyingPatternCategory.Data category = (BuyingPatternCategory.Data) chip.getTag();
                            Log.e("remove", category.getMIS_CATG());
                            for (int i = 0; i < arrCategory.size(); i++) {
                                if (category.getMIS_CATG().equalsIgnoreCase(arrCategory.get(i).getMIS_CATG()))
                                    arrCategory.get(i).setChecked(false);
                            }
                            chipCategory.removeView(chip);
                            setSelectedCategory();
                        }
                    });
                    chipCategory.addView(chip);
                }
            }
        }
    }

    /**
     * Builds one chip from the chip_selected_category resource with 10 dp of padding on each side;
     * on a display of density 2.0, applyDimension turns that into 20 px. The category is stored as
     * the chip's tag so the close listener can find it.
     */
    private Chip getChipSelectedCategory(BuyingPatternCategory.Data categoryItem) {
        Chip chip = new Chip(this);
        ChipDrawable drawable = ChipDrawable.createFromResource(this, R.xml.chip_selected_category);
        chip.setChipDrawable(drawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(categoryItem.getMIS_CATG());
        chip.setTag(categoryItem);
        return chip;
    }

    /**
     * Fetches a client's outstanding amount and block code and shows them both in the search
     * dialog rows and through AppConstants.showOutstandingDialog. Both callbacks dismiss the
     * progress dialog first, so it does not stay on screen.
     */
    private void getClientOutstandingAndCodeBlock(String client_id) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.get().getClientOutstandingAndCodeBlock(client_id);
        call.enqueue(new Callback<JsonElement>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        Log.e("OutstandingAndCodeBlock", response.body().toString());
                        JSONObject jobj = new JSONObject(response.body().toString());
                        // The reply is used only when status equals "success" and data is a JSON
                        // object; any other reply shows nothing.
                        if (jobj.getString(ResponseStatus.status).equals("success")) {
                            if (jobj.has("data") && jobj.get("data") instanceof JSONObject) {
                                JSONObject obj = jobj.getJSONObject("data");
                                String clientName = "Client : ";
                                if (selectedClient != null) clientName += selectedClient.getClientname();
                                // getString throws when outstanding or Xblck is missing, and the
                                // catch below then drops the whole update, including the
                                // outstanding dialog. A JSON null comes back from getString as the
                                // text "null", which is why that text is shown as "-" just like an
                                // empty value.
                                String os = obj.getString("outstanding");
                                String Xblck = obj.getString("Xblck");
                                String strOs = getString(R.string.outstanding) + " : ";
                                if (!TextUtils.isEmpty(os) && !os.equalsIgnoreCase("null"))
                                    strOs += AppConstants.convertValuesWithTwoDec(os);
                                else strOs += "-";

                                if (!TextUtils.isEmpty(Xblck)) {
                                    String strStatus = getString(R.string.status) + " : " + obj.getString("Xblck");
                                    // The search dialog's views are written only while that dialog
                                    // is showing, because the shared fields point at its views.
                                    // The outstanding dialog below is shown either way.
                                    if (dialogGlobalSearch != null && dialogGlobalSearch.isShowing()) {

                                        // Block code "c", in any letter case, is shown in green,
                                        // and every other non-empty code in red.
                                        if (Xblck.equalsIgnoreCase("c"))
                                            txtClientStatusValue.setTextColor(ContextCompat.getColor(NavigationDrawer.this, R.color.green));
                                        else
                                            txtClientStatusValue.setTextColor(ContextCompat.getColor(NavigationDrawer.this, R.color.red));
                                        txtClientStatusValue.setText(strStatus);
                                        txtClientStatusValue.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (dialogGlobalSearch != null && dialogGlobalSearch.isShowing()) {
                                        txtClientStatusValue.setText("Status : -");
                                        txtClientStatusValue.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (dialogGlobalSearch != null && dialogGlobalSearch.isShowing()) {
                                    txtClientOS.setText(strOs);
                                    txtClientOS.setVisibility(View.VISIBLE);
                                }
                                AppConstants.showOutstandingDialog(NavigationDrawer.this, os, Xblck);

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Each call makes a new ProgressDialog and replaces the field. Showing is skipped when the
     * activity is finishing, so no window is opened for an activity that is going away.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(NavigationDrawer.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * Dismisses only the dialog from the latest showProgressDialog. showProgressDialog must have
     * run at least once before this is called, since progressDialog starts out null.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Loads the categories for a unit into arrCategory1, using the same placeholder pattern as
     * getGlobalUnit: "Select Category" at index 0 followed by the server's categories, or "No
     * Category Found" alone.
     */
    private void getGlobalCategory(String unit_id) {

        progressBarCategory.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.get().getGlobalCategory(unit_id);
        call.enqueue(new Callback<JsonElement>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getGlobalCategory", response.body().toString());
                        JSONObject jobj = new JSONObject(response.body().toString());
                        if (jobj.getString(ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            GlobalSearchCategory category = new Gson().fromJson(response.body().toString(), GlobalSearchCategory.class);
                            if (category.getData() != null && category.getData().size() > 0) {
                                addCategoryMessage(false);
                                arrCategory1.addAll(category.getData());
                            } else addCategoryMessage(true);
                        } else {
                            addCategoryMessage(true);
                        }
                    } else addCategoryMessage(true);
                    setGlobalCategoryAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarCategory.setVisibility(View.GONE);
                addCategoryMessage(true);
                setGlobalCategoryAdapter();
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * Starts a new list with one item whose category id is "0", so it must run before any real
     * categories are added.
     */
    public void addCategoryMessage(boolean isEmpty) {
        arrCategory1 = new ArrayList<>();
        GlobalSearchCategory globalSearchCategory = new GlobalSearchCategory();
        GlobalSearchCategory.Data mData = globalSearchCategory.new Data();
        mData.setCategory_id("0");
        if (isEmpty) {
            mData.setCategory_name("No Category Found");
        } else {
            mData.setCategory_name("Select Category");
        }
        arrCategory1.add(mData);
    }

    private void setGlobalCategoryAdapter() {
    }

    /**
     * Each row saves a language code through LocaleManager with restartProcess false, closes the
     * dialog and recreates this activity so its resources load in the new language, while the
     * process keeps running.
     */
    public void showLanguageDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_language);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llEnglish = dialog.findViewById(R.id.llEnglish);
        LinearLayout llHindi = dialog.findViewById(R.id.llHindi);
        LinearLayout llGujarati = dialog.findViewById(R.id.llGujarati);
        LinearLayout llMarathi = dialog.findViewById(R.id.llMarathi);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        llEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewLocale("en", false);
                dialog.dismiss();
                openRespectiveHome();
            }
        });
        llHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewLocale("hi", false);
                dialog.dismiss();
                openRespectiveHome();
            }
        });
        llGujarati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewLocale("gu", false);
                dialog.dismiss();
                openRespectiveHome();
            }
        });
        llMarathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewLocale("mr", false);
                dialog.dismiss();
                openRespectiveHome();
            }
        });
        dialog.show();
    }

    /**
     * recreate rebuilds this activity in place at the same spot in the back stack, so the user
     * stays on the same screen, now in the new language.
     */
    private void openRespectiveHome() {
        recreate();
    }

    /**
     * Non-cancelable choice between the state and corporate views. Either button stores the choice
     * in the static isCorporate, which onResume leaves untouched for md users, then opens
     * HomeActivitySeason and finishes this activity.
     */
    private void MDConfirmation() {
        Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_md_confirmation);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnState = dialogDate.findViewById(R.id.btnState);
        Button btnCorp = dialogDate.findViewById(R.id.btnCorp);
        btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                AppConstants.isCorporate = false;
                Intent intent = new Intent(NavigationDrawer.this, HomeActivitySeason.class);
                // If a HomeActivitySeason already exists in the task, CLEAR_TOP closes the
                // activities above it, so home shows the newly chosen view.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                AppConstants.isCorporate = true;
                Intent intent = new Intent(NavigationDrawer.this, HomeActivitySeason.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();

        }
    }

    /**
     * With restartProcess true the whole process exits straight after the locale is saved; the
     * callers in this class pass false. The method always returns true.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        LocaleManager.setNewLocale(this, language);
        if (restartProcess) {
            System.exit(0);
        }
        return true;
    }

    /**
     * Lets the user pick the server environment. The spinner index is saved as a string and passed
     * unchanged to RestClient.changeApiBaseUrl, so choosing "Stage 2" at index 2 saves and applies
     * "2".
     */
    public void showEnvironmentDialog() {
        dialogEnvironment = new Dialog(this, R.style.CustomDialog);
        dialogEnvironment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnvironment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogEnvironment.setContentView(R.layout.dialog_environment);
        dialogEnvironment.setCancelable(true);
        Window window = dialogEnvironment.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogEnvironment.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Spinner spnEnvironment = dialogEnvironment.findViewById(R.id.spnEnvironment);

        ImageView imgClose = dialogEnvironment.findViewById(R.id.imgClose);
        Button btnSubmit = dialogEnvironment.findViewById(R.id.btnSubmit);

        ArrayList arrEnv = new ArrayList();
        arrEnv.add("Production");
        arrEnv.add("Stage");
        arrEnv.add("Stage 2");
        ArrayAdapter adapterScreen = new ArrayAdapter(this, R.layout.itemview_spinner, arrEnv);
        spnEnvironment.setAdapter(adapterScreen);
        // Preselects the saved choice: "0" and "1" select their own indexes, and any other
        // non-empty value selects index 2. With nothing saved, the first entry stays selected.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("app_environment"))) {
            if (sharedObjects.getPreference("app_environment").equalsIgnoreCase("0"))
                spnEnvironment.setSelection(0);
            else if (sharedObjects.getPreference("app_environment").equalsIgnoreCase("1"))
                spnEnvironment.setSelection(1);
            else
                spnEnvironment.setSelection(2);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written first so the next opening of this dialog preselects
                // the same entry.
                sharedObjects.setPreference("app_environment", String.valueOf(spnEnvironment.getSelectedItemPosition()));
                RestClient.changeApiBaseUrl(String.valueOf(spnEnvironment.getSelectedItemPosition()));
                dialogEnvironment.dismiss();
                AppConstants.showAlertDialog("App environment has been changed to : " + spnEnvironment.getSelectedItem().toString(), NavigationDrawer.this);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogEnvironment.dismiss();
            }
        });
        if (!dialogEnvironment.isShowing()) {
            dialogEnvironment.show();

        }
    }

    /**
     * Sets up the shared drawer layout of the plain list screens (activity_drawer_list): header
     * texts, header search and language icons, the toolbar title and drawer button, the checked
     * item and the corporate or state menu.
     */
    protected void setDrawerScreen(int menuItemId, String title) {
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing 0 leaves every item unchecked; any other id must exist in the navigation menu.
        if (menuItemId != 0) navigationView.getMenu().findItem(menuItemId).setChecked(true);
        View header = navigationView.getHeaderView(0);
        // Header lines read like "name [unit]" and "level - Emp ID : id", and the SAP line is
        // blank when SAP_ID is empty. Without login info the texts keep their layout defaults, but
        // the icons and the drawer button are still wired up.
        if (loginInfo != null) {
            ((TextView) header.findViewById(R.id.txtUserName)).setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
            ((TextView) header.findViewById(R.id.txtUserDesignation)).setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
            ((TextView) header.findViewById(R.id.txtUserSap)).setText(TextUtils.isEmpty(loginInfo.getSAP_ID()) ? "" : "SAP ID : " + loginInfo.getSAP_ID());
            ((TextView) findViewById(R.id.txtToolbarUserName)).setText(loginInfo.getUSER_NAME());
        }
        // These header icons are where the global search and language dialogs open from on these
        // screens.
        header.findViewById(R.id.imgGlobalSearch).setOnClickListener(v -> showGlobalSearchDialog());
        header.findViewById(R.id.imgGlobalLanguage).setOnClickListener(v -> showLanguageDialog());
        ((TextView) findViewById(R.id.txtAppTitle)).setText(title);
        findViewById(R.id.imgDrawer).setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        // Runs last, so which menu items are visible follows the isCorporate value in force when
        // setup runs.
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }

    /**
     * Sets up the sliding drawer of the market report screens: the toolbar as action bar, a toggle
     * that slides and shrinks llRoot as the drawer opens, the header user texts, picture, search and
     * language icons, the app title with the user level and unit, and the given toolbar text.
     */
    protected void setSlidingDrawerScreen(String toolbarText) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content undimmed, so the slide and shrink below stay
        // visible.
        drawer.setScrimColor(Color.TRANSPARENT);
        View llRoot = findViewById(R.id.llRoot);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Example: with a 300 px drawer half open (slideOffset 0.5), llRoot moves 150 px
                // right and scales to 1 - 0.5/6, about 0.917. Fully open, it moves 300 px and
                // scales to about 0.833.
                llRoot.setTranslationX(drawerView.getWidth() * slideOffset);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match whether the drawer is currently open
        // or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Unlike setDrawerScreen, this reads loginInfo without a null check, so it needs a
        // signed-in user.
        View header = navigationView.getHeaderView(0);
        ((TextView) header.findViewById(R.id.txtUserName)).setText(loginInfo.getUSER_NAME());
        ((TextView) header.findViewById(R.id.txtUserDesignation)).setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        // The picture is replaced only when a stored base64 image exists; otherwise the layout's
        // default image stays.
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            ((ImageView) header.findViewById(R.id.imgUser)).setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
        ((TextView) findViewById(R.id.txtAppTitle)).setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        ((TextView) findViewById(R.id.txtToolbarUserName)).setText(toolbarText);
        header.findViewById(R.id.imgGlobalLanguage).setOnClickListener(v -> showLanguageDialog());
        header.findViewById(R.id.imgGlobalSearch).setOnClickListener(v -> showGlobalSearchDialog());
    }

    /**
     * Opens the drawer, or closes it when it is open.
     */
    protected void toggleDrawer() {
        // Works on the drawer last looked up by onCreate or one of the setup methods.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }

    /**
     * Records the screen's drawer position, checks its menu item and shows the corporate or state
     * menu; for onResume of the screens set up by setSlidingDrawerScreen.
     */
    protected void checkDrawerItem(int position, int menuItemId) {
        // Once the position is stored, onNavigationItemSelected ignores later taps on this
        // screen's own drawer item. menuItemId must exist in the navigation menu.
        AppConstants.POSITION = position;
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.getMenu().findItem(menuItemId).setChecked(true);
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }
}
