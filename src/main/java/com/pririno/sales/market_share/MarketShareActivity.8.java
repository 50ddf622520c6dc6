/*
 * Drives a market-share screen inside the navigation drawer. setLayout wires the toolbar, drawer
 * animation and header views, and creates sharedObjects, which every network lookup uses to read
 * the user id, so setLayout must run before getEditions, getCitySatellite or getHelpLine. Each
 * lookup calls RestClient asynchronously, checks the JSON status field, parses the body with Gson
 * into a list field, and falls back to a single placeholder entry whose id or value is "0" when
 * nothing usable comes back. The city and help-line lookups then rebind their spinners, while
 * editions are only stored in arrEditions. Taps are routed through one onClick switch to the
 * drawer, date pickers, editions, search and a debounced client-search dialog.
 */
package com.pririno.sales.market_share;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareCitySatellite;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.bean.MarketShareHelpLine;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the item-selected listener for both spinners, since each adapter setter registers this
 * activity on its spinner.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.llRoot)
    View llRoot;

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;

    Toolbar toolbar;
    TextView txtUserName, txtUserDesignation, txtUserSap, txtAppTitle, txtToolbarUserName;
    CircularImageView imgUser;

    @BindView(R.id.txtFromDate)
    TextView txtFromDate;

    @BindView(R.id.txtToDate)
    TextView txtToDate;

    @BindView(R.id.spnCitySatellite)
    Spinner spnCitySatellite;

    @BindView(R.id.spnHelpLine)
    Spinner spnHelpLine;

    /**
     * Replaced with a new adapter each time a lookup finishes rather than updated in place.
     */
    private ArrayAdapter adapterCitySatellite;
    private ArrayAdapter adapterHelpLine;

    // Client Search Dialog
    Dialog dialogClientSearch;
    RecyclerView rvSearch;
    TextView txtSearchError;
    ProgressBar progressBarSearch;

    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;

    // Global Search
    ImageView imgGlobalSearch, imgGlobalLanguage;
    private SharedObjects sharedObjects;
    private Login.Data loginInfo;

    /**
     * Reset to an empty list each time the client search dialog opens, before setClientAdapter is
     * called.
     */
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();

    /**
     * Null until getEditions or addEditionsMessage assigns it; after a fallback it holds one
     * placeholder entry with id "0".
     */
    ArrayList<MarketShareEditions.Data> arrEditions;
    ArrayList<MarketShareCitySatellite.Data> arrCitySatellite;
    ArrayList<MarketShareHelpLine.Data> arrHelpLine;
    ArrayList<BuyingPatternCategory.Data> arrCategory;
    /**
     * Set to "0" when the chosen client is removed, matching the "0" used by the placeholder
     * entries.
     */
    String clientParentId;

    /**
     * Result lands only in arrEditions; unlike the other two lookups, no adapter is bound here.
     */
    private void getEditions() {
        RestClient.get().getMarketShareEditions(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An unsuccessful HTTP status skips every branch, so arrEditions keeps whatever it
                // held before; parse errors are printed and leave it unchanged as well.
                try {
                    if (response.isSuccessful()) {
                        Log.e("getMarketShareEditions ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareEditions editions = new Gson().fromJson(response.body().toString(), MarketShareEditions.class);
                            // A null or empty data list is treated the same as a failure status
                            // and produces the single "No Edition Found" entry.
                            if (editions.getData() != null && editions.getData().size() > 0) {
                                arrEditions = new ArrayList<>();
                                arrEditions.addAll(editions.getData());
                            } else {
                                addEditionsMessage(true);
                            }
                        } else {
                            addEditionsMessage(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addEditionsMessage(true);
                Log.e("getMarketShareEditions", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always replaces arrEditions with a one-item list, so any previously loaded editions are
     * discarded; isEmpty only picks the label, and the id is "0" either way.
     */
    public void addEditionsMessage(boolean isEmpty) {
        arrEditions = new ArrayList<>();
        MarketShareEditions editions = new MarketShareEditions();
        // Data is an inner class, so it is created through an instance of its outer bean.
        MarketShareEditions.Data data = editions.new Data();
        data.setId("0");
        if (isEmpty) {
            data.setEdition("No Edition Found");
        } else {
            data.setEdition("Select Edition");
        }
        arrEditions.add(data);
    }

    /**
     * Both the success path and onFailure end in setCitySatelliteAdapter, so the spinner is
     * rebound whether data, a placeholder or a network error results.
     */
    private void getCitySatellite() {
        RestClient.get().getMarketShareCitySatellite(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCitySatellite ", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareCitySatellite satellite = new Gson().fromJson(response.body().toString(), MarketShareCitySatellite.class);
                            // Real entries are copied without any "Select" placeholder, so index 0
                            // is the first city returned by the server.
                            if (satellite.getData() != null && satellite.getData().size() > 0) {
                                arrCitySatellite = new ArrayList<>();
                                arrCitySatellite.addAll(satellite.getData());
                            } else {
                                addCitySatelliteMessage(true);
                            }
                        } else {
                            addCitySatelliteMessage(true);
                        }
                        // Runs only for a successful HTTP status; an exception thrown while
                        // parsing jumps past it, so the spinner keeps its old adapter.
                        setCitySatelliteAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addCitySatelliteMessage(true);
                setCitySatelliteAdapter();
                Log.e("getCitySatellite", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a one-item list with option value "0"; the false branch label is never requested by
     * the code shown here.
     */
    public void addCitySatelliteMessage(boolean isEmpty) {
        arrCitySatellite = new ArrayList<>();
        MarketShareCitySatellite satellite = new MarketShareCitySatellite();
        MarketShareCitySatellite.Data data = satellite.new Data();
        data.setOption_value("0");
        if (isEmpty) {
            data.setOption_name("No City Emerging Found");
        } else {
            data.setOption_name("Select City Emerging");
        }
        arrCitySatellite.add(data);
    }

    /**
     * ArrayAdapter displays each item's toString(), so the spinner text comes from the bean's
     * toString rather than its option name field.
     */
    private void setCitySatelliteAdapter() {
        adapterCitySatellite = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrCitySatellite);
        spnCitySatellite.setAdapter(adapterCitySatellite);
        spnCitySatellite.setSelected(false);
        // Forces index 0 so a rebind always shows the first entry, which is either the first real
        // city or the placeholder.
        spnCitySatellite.setSelection(0, true);
        spnCitySatellite.setOnItemSelectedListener(this);
    }

    private void getHelpLine() {
        RestClient.get().getMarketShareHelpLine(sharedObjects.getUserInfo().getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getHelpLine", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareHelpLine line = new Gson().fromJson(response.body().toString(), MarketShareHelpLine.class);
                            // Unlike the city list, a "Select Help Line" placeholder is inserted
                            // first and the server entries are appended after it, so with three
                            // entries returned the spinner holds four items and the first real
                            // line is at index 1.
                            if (line.getData() != null && line.getData().size() > 0) {
                                // Must run before the loop because it creates a fresh arrHelpLine;
                                // adding first would put entries into the old list and lose them.
                                addHelpLineMessage(false);
                                for (int i = 0; i < line.getData().size(); i++) {
                                    arrHelpLine.add(line.getData().get(i));
                                }
                            } else {
                                addHelpLineMessage(true);
                            }
                        } else {
                            addHelpLineMessage(true);
                        }
                        setHelpLineAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                addHelpLineMessage(true);
                setHelpLineAdapter();
                Log.e("getHelpLine", "Error");
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both labels share option value "0", so a listener can tell the placeholder from a real entry
     * by that value.
     */
    public void addHelpLineMessage(boolean isEmpty) {
        arrHelpLine = new ArrayList<>();
        MarketShareHelpLine line = new MarketShareHelpLine();
        MarketShareHelpLine.Data data = line.new Data();
        data.setOption_value("0");
        if (isEmpty) {
            data.setOption_name("No Help Line Found");
        } else {
            data.setOption_name("Select Help Line");
        }
        arrHelpLine.add(data);
    }

    /**
     * Same binding sequence as setCitySatelliteAdapter: a fresh adapter, selection forced to index
     * 0, and this activity as listener.
     */
    private void setHelpLineAdapter() {
        adapterHelpLine = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrHelpLine);
        spnHelpLine.setAdapter(adapterHelpLine);
        spnHelpLine.setSelected(false);
        spnHelpLine.setSelection(0, true);
        spnHelpLine.setOnItemSelectedListener(this);
    }

    /**
     * Leaves the current image untouched when no stored picture exists; otherwise decodes the
     * stored Base64 preference into a bitmap.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    private void setLayout() {
        // Hardware acceleration is requested because the drawer slide below animates translation
        // and scale on every frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content visible while it slides, instead of being dimmed.
        drawer.setScrimColor(Color.TRANSPARENT);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // slideOffset runs from 0 when closed to 1 when fully open; at 0.5 with a 600 px
                // drawer the content moves 300 px and scales to 1 − 0.5/6 ≈ 0.917, and fully open
                // it reaches about 0.833.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };

        // syncState must follow the listener setup so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry as current in the drawer menu.
        navigationView.getMenu().findItem(R.id.nav_market_share).setChecked(true);

        View headerView = navigationView.getHeaderView(0);
        txtUserName = (TextView) headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) headerView.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) headerView.findViewById(R.id.imgUser);

        // Must be assigned here before any lookup method runs, because they dereference
        // sharedObjects to get the user id.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // Adds the unit in brackets only when both name and unit are present; with only a name it
        // shows the bare name, and with no name the label is left as inflated.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
                txtUserName.setText(loginInfo.getUSER_NAME());
            }
        }

        // Follows the same fallback pattern: level plus employee id, then level alone, then
        // nothing.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else {
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
                txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
            }
        }

        // The SAP line is hidden entirely rather than left blank when no SAP id is stored.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        // Uses a role-based title such as the level followed by " VIEW [unit]" only when both
        // values exist; otherwise the market share string resource is shown.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.market_share));
        }

        txtToolbarUserName = (TextView) findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        // Runs last and unconditionally, so the toolbar always ends up showing the market share
        // string whatever the name branch above set.
        txtToolbarUserName.setText(getString(R.string.market_share));

        // Global Language Change
        imgGlobalLanguage = (ImageView) headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        // Global Search
        imgGlobalSearch = (ImageView) headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * One handler covers every ButterKnife-bound tap, dispatching on the view id; ButterKnife only
     * binds these after the layout is inflated and bound.
     */
    @OnClick({R.id.imgDrawer, R.id.imgSearch, R.id.txtSearchClient, R.id.txtFromDate, R.id.txtToDate, R.id.txtEdition, R.id.imgRemoveClient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.imgSearch:
                fetchData();
                break;

            case R.id.txtSearchClient:
                // Checks connectivity before opening the dialog, because the dialog exists only to
                // run server searches.
                if (SharedObjects.isNetworkConnected(this)) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;

            case R.id.txtFromDate:
                showDatePickerDialog(true);
                break;

            case R.id.txtToDate:
                showDatePickerDialog(false);
                break;

            case R.id.txtEdition:
                showEditionsDialog();
                break;

            case R.id.imgRemoveClient:
                // Clearing the client resets the label and parent id to "0" and rebinds the
                // category list with an empty list.
                txtSearchClient.setText(getString(R.string.search_client));
                clientParentId = "0";
                arrCategory = new ArrayList<>();
                setCategoryAdapter();
                break;
        }
    }

    /**
     * isFromDate selects which label the picked day is written to; the dialog can be dismissed
     * with the done button or, since it is cancelable, by tapping outside.
     */
    public void showDatePickerDialog(final boolean isFromDate) {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_date_picker);
        dialogDate.setCancelable(true);

        Window windowDate = dialogDate.getWindow();
        WindowManager.LayoutParams wlpDate = windowDate.getAttributes();
        wlpDate.gravity = Gravity.CENTER;
        wlpDate.dimAmount = 0.8f;
        windowDate.setAttributes(wlpDate);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FloatingActionButton fabDone = (FloatingActionButton) dialogDate.findViewById(R.id.fabDone);
        final CalendarView calendarView = (CalendarView) dialogDate.findViewById(R.id.calendarView);
        // Days after today cannot be chosen, and the click handler repeats the same check.
        calendarView.setMaximumDate(Calendar.getInstance());

        // Takes the current date and overrides month, day and year, so the lower bound is 31 March
        // of the stored financial-year value with the current time of day; Integer.parseInt throws
        // if that value is not numeric.
        Calendar financialYearStart = Calendar.getInstance();
        financialYearStart.set(Calendar.MONTH, Calendar.MARCH);
        financialYearStart.set(Calendar.DAY_OF_MONTH, 31);
        financialYearStart.set(Calendar.YEAR, Integer.parseInt(SharedObjects.getFinancialYear()));
        calendarView.setMinimumDate(financialYearStart);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar clickedDayCalendar = eventDay.getCalendar();
                // Compares against the current instant, so any day up to and including today
                // passes.
                if (clickedDayCalendar.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
                    Date date = clickedDayCalendar.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH);
                    String dateInString = sdf.format(date);

                    if (isFromDate) {
                        txtFromDate.setText(dateInString);
                        // When SharedObjects.checkDateIsFuture returns true for the new from date
                        // against the current to date, the to date is moved to the same day;
                        // picking a to date performs no check against the from date.
                        if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
                            txtToDate.setText(dateInString);
                        }
                    } else {
                        txtToDate.setText(dateInString);
                    }
                }
            }
        });

        fabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Guard so show is not called on a dialog that is already visible.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);

        Window windowEmp = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlpEmp = windowEmp.getAttributes();
        wlpEmp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim applies behind the dialog.
        wlpEmp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlpEmp.dimAmount = 0.8f;
        windowEmp.setAttributes(wlpEmp);
        dialogClientSearch.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rvSearch = (RecyclerView) dialogClientSearch.findViewById(R.id.rvSearch);
        // The result list stays hidden until a search produces results.
        rvSearch.setVisibility(View.GONE);

        arrClients = new ArrayList<>();

        final EditText edtSearch = (EditText) dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = (TextView) dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = (TextView) dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));

        // Called after arrClients is reset, so the adapter starts from the new empty list rather
        // than a previous search's results.
        setClientAdapter();

        // Debounces typing: each edit cancels the pending search, and a new one is scheduled only
        // once the text is at least 3 characters.
        edtSearch.addTextChangedListener(new TextWatcher() {
            // Each dialog gets its own watcher and timer, so closing and reopening starts with no
            // pending search.
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled Timer cannot schedule again, which is why a new Timer is created for
                // each search; typing "ab" after "abc" cancels the pending search and schedules
                // none.
                timer.cancel();
                if(s.toString().length() >= 3) {
                    timer = new Timer();
                    // Fires 1000 ms after the last qualifying edit; typing "abcd" quickly leads to
                    // a single getClient call with the full text.
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Timer tasks run on a background thread, so the view change
                                    // and search call are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSearch.setVisibility(View.GONE);
                                            // s.toString() is read when the timer fires, so it
                                            // uses the field's text at that moment rather than at
                                            // the keystroke.
                                            getClient(s.toString());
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
            public void onClick(View v) {
                dialogClientSearch.dismiss();
            }
        });

        // Shows the newly built dialog; the guard only skips show when it is already visible.
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

}
