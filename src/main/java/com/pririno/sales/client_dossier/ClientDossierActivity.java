/*
 * Runs the client dossier screen. The user taps the search field and types at least three
 * characters in a dialog; after a one-second pause the text goes to the client search service.
 * Tapping a result loads that group's dossier by its group code. The response fills the detail
 * text views and builds a list of package rows with edition rows nested under them for
 * PackageWiseCorpAdapter. onStart and onStop record entry and exit times for screen tracking.
 */
package com.pririno.sales.client_dossier;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientClientCard;
import com.pririno.sales.bean.ClientClientDossierCorp;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.PackageWiseCorp;
import com.pririno.sales.client_card.ClientClientCardAdapter;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Client dossier for corporate users: the user searches a client (as on the client card), and the
 * screen shows the client's dossier (turnover, relation, perception, insights, opportunities) and
 * its package-wise revenue as an expandable tree of packages and their editions.
 */
public class ClientDossierActivity extends NavigationDrawer {

    /**
     * Views are found by hand in onCreate. An id missing from activity_client_dossier leaves its
     * field null and fails at the first use.
     */
    TextView txtSearchClient, txtClientName, txtGroupCode, txtNickname, txtTurnover, txtTurnoverDBMkt,
            txtRelation, txtPerception, txtInsights, txtOpportunities, txtPackageWiseError;
    RecyclerView rvPackageWise;
    View llRoot, llDossier;
    DrawerLayout drawer;
    NavigationView navigationView;
    Login.Data loginInfo;
    SharedObjects sharedObjects;

    /**
     * The search dialog's views are reassigned each time showClientSearchDialog runs, so callbacks
     * act on the views of the dialog opened last.
     */
    Dialog dialogClientSearch;
    RecyclerView rvSearch;
    TextView txtSearchError;
    ProgressBar progressBarSearch;
    /**
     * Replaced rather than cleared on each search response or failure, so an adapter built earlier
     * keeps its old list object.
     */
    ArrayList<ClientClientCard.Data> arrClients = new ArrayList<>();
    /**
     * Flat list for the package table: a header placeholder first, then one level-0 node per
     * package, with its level-1 editions held in node.models.
     */
    ArrayList<PackageWiseCorp> arrPackageWise = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first and ViewPump wraps the result, so
        // inflated views get both the chosen language and ViewPump's processing.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_dossier);
        sharedObjects = new SharedObjects(this);
        // setLayout checks loginInfo for null before filling the drawer header.
        loginInfo = sharedObjects.getUserInfo();

        llRoot = findViewById(R.id.llRoot);
        llDossier = findViewById(R.id.llDossier);
        txtSearchClient = findViewById(R.id.txtSearchClient);
        txtClientName = findViewById(R.id.txtClientName);
        txtGroupCode = findViewById(R.id.txtClientGroupCode);
        txtNickname = findViewById(R.id.txtNickname);
        txtTurnover = findViewById(R.id.txtTurnover);
        txtTurnoverDBMkt = findViewById(R.id.txtTurnoverDBMkt);
        txtRelation = findViewById(R.id.txtRelation);
        txtPerception = findViewById(R.id.txtPerception);
        txtInsights = findViewById(R.id.txtInsights);
        txtOpportunities = findViewById(R.id.txtOpportunities);
        txtPackageWiseError = findViewById(R.id.txtPackageWiseError);
        rvPackageWise = findViewById(R.id.rvPackageWise);
        // Must run after loginInfo is loaded, because setLayout reads it for the drawer header.
        setLayout();

        txtSearchClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked only when the dialog opens; searches typed later in
                // the dialog are sent without another check.
                if (SharedObjects.isNetworkConnected(ClientDossierActivity.this)) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientDossierActivity.this);
                }
            }
        });
    }

    private void setLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        drawer.setScrimColor(Color.TRANSPARENT);
        // As the drawer slides (slideOffset 0 to 1), the content moves right by the drawer width
        // times the offset and scales to 1 - offset/6. Fully open, it is shifted one full drawer
        // width and scaled to about 0.83.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                llRoot.setTranslationX(drawerView.getWidth() * slideOffset);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        // This activity is registered as the menu listener; the item handling is inherited from
        // NavigationDrawer.
        navigationView.setNavigationItemSelectedListener(this);
        View hView = navigationView.getHeaderView(0);
        TextView txtUserName = hView.findViewById(R.id.txtUserName);
        TextView txtUserDesignation = hView.findViewById(R.id.txtUserDesignation);
        // Each header line is set only when the login data has a non-empty value; otherwise the
        // layout's own text stays.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtUserName.setText(loginInfo.getUSER_NAME());
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());

        TextView txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.client_dossier));
        TextView txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        txtToolbarUserName.setText(getString(R.string.client_dossier));

        ImageView imgDrawer = findViewById(R.id.imgDrawer);
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer icon toggles: it closes the start drawer when open and opens it
                // otherwise.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * The same client search as the client card: 3 or more characters, sent after a 1 s pause.
     */
    private void showClientSearchDialog() {
        // A new dialog is built on every tap, and the earlier one is not reused.
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Dims what is behind the dialog to 0.8 and stretches the dialog to full width, with
        // height following its content.
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvSearch = dialogClientSearch.findViewById(R.id.rvSearch);
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));
        edtSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit cancels the pending search, so only text left unchanged for a full
                // second is sent. Typing "abcd" quickly sends one search for "abcd", not one for
                // "abc". Deleting back below three characters cancels without sending anything.
                if (timer != null)
                    timer.cancel();
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    // The task cancels through current, its own Timer, so its thread ends without
                    // touching a timer created by a later keystroke.
                    final Timer current = timer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            current.cancel();
                            // Timer runs the task on a background thread, so the request and its
                            // view updates are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // s is the live Editable, read when the task runs, so the
                                    // search uses the field's text at that moment.
                                    getClient(s.toString());
                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClientSearch.dismiss();
            }
        });
        dialogClientSearch.show();
    }

    private void getClient(String queryString) {
        // The spinner shown here is hidden in both onResponse and onFailure.
        progressBarSearch.setVisibility(View.VISIBLE);
        RestClient.get().getClientCardClientSearch(queryString).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    // Anything other than a success status with data leaves arrClients empty,
                    // which setClientAdapter shows as the search error text.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The body is parsed twice: as a JSONObject to check the status field,
                        // then with Gson into ClientClientCard for the rows.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientClientCard clients = new Gson().fromJson(response.body().toString(), ClientClientCard.class);
                            if (clients.getData() != null) {
                                arrClients.addAll(clients.getData());
                            }
                        }
                    }
                    setClientAdapter();
                } catch (Exception e) {
                    // A parse error is treated like an empty result: the error text shows and the
                    // list is hidden.
                    e.printStackTrace();
                    arrClients = new ArrayList<>();
                    setClientAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                setClientAdapter();
            }
        });
    }

    private void setClientAdapter() {
        // An empty list hides the RecyclerView and shows txtSearchError; a new adapter is attached
        // on each result.
        boolean found = !arrClients.isEmpty();
        txtSearchError.setVisibility(found ? View.GONE : View.VISIBLE);
        rvSearch.setVisibility(found ? View.VISIBLE : View.GONE);
        ClientClientCardAdapter clientAdapter = new ClientClientCardAdapter(arrClients, this);
        rvSearch.setAdapter(clientAdapter);
        clientAdapter.setOnItemClickListener(new ClientClientCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, ClientClientCard.Data bean) {
                // Picking a client closes the dialog, puts the client's name in the search field
                // and loads the dossier by group code, not by name.
                dialogClientSearch.dismiss();
                txtSearchClient.setText(bean.getClientname());
                getClientDossier(bean.getGroupcode());
            }

            @Override
            public void onViewHideListener(boolean isShow) {
            }
        });
    }

    /**
     * Loads the dossier of a client group: "data" holds the dossier, "package_wise" the packages,
     * each with its edition rows under "editions".
     */
    private void getClientDossier(String groupcode) {
        showProgressDialog();
        RestClient.get().getClientDossier(groupcode).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dossier panel is hidden first and shown again only by setDossier, so a
                    // response without data does not leave the previous client's details visible.
                    dismissProgressDialog();
                    arrPackageWise = new ArrayList<>();
                    llDossier.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getClientDossier", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientClientDossierCorp dossier = new Gson().fromJson(response.body().toString(), ClientClientDossierCorp.class);
                            // Only the first entry of data is shown; any further entries are
                            // ignored.
                            if (dossier.getData() != null && !dossier.getData().isEmpty()) {
                                setDossier(dossier.getData().get(0));
                            }
                            // package_wise is read from the raw JSONObject, not the Gson bean, and
                            // turned into nodes by addPackages. A response without that key leaves
                            // the package list empty.
                            if (jsonObject.has("package_wise")) {
                                addPackages(jsonObject.getJSONArray("package_wise"));
                            }
                        } else {
                            // A non-success status shows the service's message as a toast; the
                            // package table below is still rebuilt, empty.
                            Toast.makeText(ClientDossierActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    setPackageWiseAdapter();
                } catch (Exception e) {
                    // If setDossier already ran before the error, the dossier panel stays visible
                    // while the package table is cleared.
                    e.printStackTrace();
                    arrPackageWise = new ArrayList<>();
                    setPackageWiseAdapter();
                    Toast.makeText(ClientDossierActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the dossier panel and package table keep their previous
                // contents; only the progress dialog is dismissed.
                dismissProgressDialog();
                Toast.makeText(ClientDossierActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setDossier(ClientClientDossierCorp.Data data) {
        // Values are shown as given; a null value leaves its TextView empty.
        llDossier.setVisibility(View.VISIBLE);
        txtClientName.setText(data.getClientname());
        txtGroupCode.setText(data.getGroupcode());
        txtNickname.setText(data.getNickname());
        txtTurnover.setText(data.getTotal_turnover());
        txtTurnoverDBMkt.setText(data.getTotal_turnover_db_mkt());
        txtRelation.setText(data.getDb_relation_with());
        txtPerception.setText(data.getPerception_about_db());
        txtInsights.setText(data.getInsights_about_the_group());
        txtOpportunities.setText(data.getFuture_opportunities());
    }

    private void addPackages(JSONArray packages) throws Exception {
        // An empty package array adds nothing, not even the header row, so the table shows its
        // error text instead.
        if (packages.length() == 0) {
            return;
        }
        // The first row is a level-0 placeholder with "header" in its first text field and the
        // rest blank.
        arrPackageWise.add(new PackageWiseCorp(0, "header", "", "", "", "", ""));
        for (int i = 0; i < packages.length(); i++) {
            JSONObject object = packages.getJSONObject(i);
            // Each package becomes a level-0 node, and its editions, when present, become level-1
            // children in node.models. A package with two editions adds one row to arrPackageWise
            // holding two children.
            PackageWiseCorp node = newNode(0, object);
            JSONArray editions = object.optJSONArray("editions");
            for (int j = 0; editions != null && j < editions.length(); j++) {
                node.models.add(newNode(1, editions.getJSONObject(j)));
            }
            arrPackageWise.add(node);
        }
    }

    private PackageWiseCorp newNode(int level, JSONObject object) {
        // optString returns "" for a missing key, so absent fields show blank. Packages and
        // editions share this mapping; only the level differs.
        return new PackageWiseCorp(level, object.optString("edition"), object.optString("package"),
                object.optString("prev_net_amt"), object.optString("prev_per_cont"),
                object.optString("current_net_amt"), object.optString("current_per_cont"));
    }

    private void setPackageWiseAdapter() {
        boolean found = !arrPackageWise.isEmpty();
        txtPackageWiseError.setVisibility(found ? View.GONE : View.VISIBLE);
        rvPackageWise.setVisibility(found ? View.VISIBLE : View.GONE);
        // A new adapter is built on every dossier load. A short tap on a row does nothing here,
        // and a long press shows the row's package name in an alert.
        PackageWiseCorpAdapter adapter = new PackageWiseCorpAdapter(this, new PackageWiseCorpAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int position, PackageWiseCorp packageWise) {
            }

            @Override
            public void onLongPressListener(int position, PackageWiseCorp packageWise) {
                AppConstants.showAlertDialog(packageWise.packageName, ClientDossierActivity.this);
            }
        });
        rvPackageWise.setAdapter(adapter);
        // Data is handed over after the adapter is attached to the RecyclerView.
        adapter.setData(arrPackageWise);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Saves the time the screen became visible; onStop reads it back as the start of the
        // tracked interval.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the screen name, entry and exit times, and "corp" or "state" according to
        // AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Client Dossier", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, it sets the shared menu position and the
        // checked drawer item, then lets AppConstants hide menu entries for the user type.
        AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_DOSSIER;
        navigationView.getMenu().findItem(R.id.nav_client_dossier).setChecked(true);
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }
}
