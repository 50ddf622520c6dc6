/*
 * Lists the blocked clients or blocked agencies of the logged-in user's unit, lets the user
 * filter, select and share rows, and emails the chosen codes to an address. Loading starts in
 * onCreate with clients, and each radio switch reloads the other type through getBlockedClient or
 * getBlockedAgency, which rebuild arrClients or arrAgency and hand them to a fresh
 * BlockStatusAdapter. Selection is shared state: every row toggle goes through notifySelected,
 * which keeps selectedCount and isSelecting in step so that plain taps only toggle rows once a
 * long press has started selection. The send flow opens a form dialog, optionally a debounced
 * employee-email search dialog that writes its pick back into edtEmailId, then sendEmail posts the
 * codes and clears all selection on success.
 */
package com.pririno.sales.client_agency_block_status;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.BPAgency;
import com.pririno.sales.bean.BPClient;
import com.pririno.sales.bean.EmailSearchData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.pririno.sales.utils.ViewDialog;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen built on NavigationDrawer; it wires its own toolbar toggle and header views, and both
 * customer types share one RecyclerView and one error text.
 */
public class ClientAgencyBlockStatusActivity extends NavigationDrawer {

    private static final String TAG = "ClientAgencyBlockStatusActivity";

    /**
     * Filter box; each change is passed to the filter of the adapter for the current customerType.
     */
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * Its checked state after a click is the target flag that select-all applies to every row of
     * the shown list.
     */
    @BindView(R.id.cbSelectAll)
    MaterialCheckBox cbSelectAll;

    /**
     * The checked button's label is compared with R.string.client to decide between clients and
     * agencies, both here and in sendEmail.
     */
    @BindView(R.id.radioCustomerType)
    RadioGroup radioCustomerType;

    /**
     * Shared by both adapters; each load replaces its adapter, while item decorations persist
     * across those replacements.
     */
    @BindView(R.id.rvStatus)
    RecyclerView rvStatus;

    /**
     * Content root that setLayout's drawer toggle shifts and shrinks while the drawer slides.
     */
    @BindView(R.id.llRoot)
    View llRoot;

    TextView txtToolbarUserName, txtAppTitle;

    Toolbar toolbar;
    DrawerLayout drawer;
    private NavigationView navigationView;
    ActionBarDrawerToggle toggle;

    TextView txtUserName, txtUserDesignation, txtUserSap;
    CircularImageView imgUser;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    /**
     * Read once in setLayout; its UNIT is the key sent to both blocked-list requests.
     */
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;
    /**
     * Created lazily by showProgressDialog and reused for every later spinner.
     */
    private ViewDialog viewDialog;

    /**
     * Shown in place of rvStatus when a load yields no rows or the adapter reports nothing left
     * after filtering.
     */
    @BindView(R.id.txtError)
    TextView txtError;

    ImageView imgGlobalLanguage, imgGlobalSearch;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is first switched to the stored locale and then wrapped by ViewPump, so
        // layouts inflated by this activity go through that wrapper with the chosen language.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Re-resolved from the checked id every time it is needed rather than kept in sync.
     */
    private RadioButton radioCustomerTypeButton;

    /**
     * Only the adapter matching customerType receives filter text; a null adapter means that type
     * has not produced rows yet.
     */
    BlockStatusAdapter<BPClient.Data> clientBlockStatusAdapter;
    BlockStatusAdapter<BPAgency.Data> agencyBlockStatusAdapter;

    /**
     * "c" for clients, "a" for agencies; it starts at "c" because onCreate always loads clients
     * first.
     */
    String customerType = "c";
    /**
     * These lists are replaced, not cleared, by each response, so the adapter built afterwards
     * never sees rows of the earlier reply.
     */
    ArrayList<BPClient.Data> arrClients = new ArrayList<>();
    ArrayList<EmailSearchData.EMPLOYEE> arrEmails = new ArrayList<>();
    ArrayList<BPAgency.Data> arrAgency = new ArrayList<>();

    /**
     * Both dialogs are recreated on every open; the search dialog opens on top of the send dialog.
     */
    Dialog dialogSendEmail, dialogEmailSearch;
    /**
     * Kept as a field so the search dialog and its result list can write the chosen address into
     * the send form.
     */
    TextInputEditText edtEmailId;
    ProgressBar progressBarSearch;
    RecyclerView rvSearch;
    EmailSearchAdapter emailSearchAdapter;
    TextView txtSearchError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_agency_block_status);
        setLayout();
        // Binding after setLayout works because setLayout reads bound fields only inside the
        // drawer-slide callback, which runs later.
        ButterKnife.bind(this);

        // With no connection only an alert is shown, and the list stays empty until the radio
        // selection changes.
        if (SharedObjects.isNetworkConnected(this))
            getBlockedClient();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Routes the text by customerType, so switching type and typing again filters the
                // newly loaded list.
                if (customerType.equalsIgnoreCase("c")) {
                    if (clientBlockStatusAdapter != null)
                        clientBlockStatusAdapter.getFilter().filter(s.toString());
                } else {
                    if (agencyBlockStatusAdapter != null)
                        agencyBlockStatusAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        radioCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selection mode and count are reset before the reload because selectedCount
                // counts rows of the list about to be replaced.
                int selectedId = radioCustomerType.getCheckedRadioButtonId();
                radioCustomerTypeButton = findViewById(selectedId);
                isSelecting = false;
                selectedCount = 0;
                // getCheckedRadioButtonId returns -1 when no button is checked, in which case
                // nothing is loaded.
                if (selectedId != -1) {
                    // Any label other than the client one is treated as agency.
                    if (radioCustomerTypeButton.getText().toString().equalsIgnoreCase(getString(R.string.client))) {
                        customerType = "c";
                        if (SharedObjects.isNetworkConnected(ClientAgencyBlockStatusActivity.this))
                            getBlockedClient();
                        else
                            AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientAgencyBlockStatusActivity.this);
                    } else {
                        customerType = "a";
                        if (SharedObjects.isNetworkConnected(ClientAgencyBlockStatusActivity.this))
                            getBlockedAgency();
                        else
                            AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientAgencyBlockStatusActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Entry time is saved here and read back in onStop, so each visible period is reported as
        // one entry/exit pair.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the stored entry time, the current time as exit, and "corp" or "state" chosen by
        // AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID,
                getString(R.string.client_agency_block_status),
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * Builds the toolbar, drawer and navigation header; it also creates sharedObjects, which
     * onStart and onStop need, and onCreate runs it before either.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content undimmed, since the content itself is moved
        // instead.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 (closed) to 1 (open); at 0.5 the content shifts by half
                // the drawer width and scales to 1 - 0.5/6 ≈ 0.917, and fully open it shifts by
                // the full width and scales to about 0.833.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry as current in the drawer menu; onResume repeats it.
        navigationView.getMenu().findItem(R.id.nav_client_agency_block_status).setChecked(true);

        final View headerView = navigationView.getHeaderView(0);
        txtUserName = (TextView) headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = (TextView) headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = (TextView) headerView.findViewById(R.id.txtUserSap);
        imgUser = (CircularImageView) headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        // With user name N and unit U the header reads "N [U]"; without a unit only the name is
        // shown, and without a name the text is left as inflated.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtUserName.setText(loginInfo.getUSER_NAME());

        // Shows "LEVEL - Emp ID : ID" when both are known, otherwise only the level.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());

        // The SAP line is hidden entirely when there is no SAP id, so no empty label remains.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else
            txtUserSap.setVisibility(View.GONE);

        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        // Title becomes "LEVEL VIEW [UNIT]" when both values exist, else the screen's own title.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        else
            txtAppTitle.setText(getString(R.string.client_agency_block_status));

        txtToolbarUserName = (TextView) findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        txtToolbarUserName.setText(getString(R.string.client_agency_block_status));

        imgGlobalLanguage = (ImageView) headerView.findViewById(R.id.imgGlobalLanguage);
        // Header icons open the language and global-search dialogs.
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = (ImageView) headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen's menu position and re-checks its drawer entry each time the screen
        // returns to the foreground.
        AppConstants.POSITION = AppConstants.MenuPosition.CLIENT_AGENCY_BLOCK;
        try {
            navigationView = (NavigationView) findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_client_agency_block_status).setChecked(true);
            // Drawer entries are hidden according to the corporate flag; any exception is printed
            // so resuming is not interrupted.
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imgDrawer, R.id.llSendEmail, R.id.cbSelectAll})
    public void onClick(View v) {
        // ButterKnife routes the drawer icon, the send-email row and the select-all box to this
        // one handler.
        switch (v.getId()) {
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else
                    drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.llSendEmail:
                openSendEmailDialog();
                break;
            case R.id.cbSelectAll:
                // The same label test as the radio listener picks which list select-all applies
                // to.
                int selectedId = radioCustomerType.getCheckedRadioButtonId();
                radioCustomerTypeButton = findViewById(selectedId);
                if (selectedId != -1) {
                    if (radioCustomerTypeButton.getText().toString().equalsIgnoreCase(getString(R.string.client))) {
                        if (clientBlockStatusAdapter != null && arrClients != null && arrClients.size() > 0) {
                            // Select-all reports every row whose flag changes through
                            // notifySelected, so selectedCount and selection mode follow it.
                            for (int i = 0; i < arrClients.size(); i++)
                                if (arrClients.get(i).isSelected() != cbSelectAll.isChecked())
                                    notifySelected(arrClients.get(i).toggleSelected());
                            // A full refresh is needed because any number of rows may have
                            // changed.
                            clientBlockStatusAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (agencyBlockStatusAdapter != null && arrAgency != null && arrAgency.size() > 0) {
                            for (int i = 0; i < arrAgency.size(); i++)
                                if (arrAgency.get(i).isSelected() != cbSelectAll.isChecked())
                                    notifySelected(arrAgency.get(i).toggleSelected());
                            agencyBlockStatusAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Hides both list and error text while loading so neither stale rows nor the empty message
     * show during the request.
     */
    private void getBlockedClient() {
        showProgressDialog(true);

        rvStatus.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);

        RestClient.get().getBlockedClient(loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // The list is replaced before any check, so an HTTP error, a non-success
                    // status or missing data all end as an empty list.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBlockedClient", response.body().toString());
                        // The status field is read with org.json first; only a success status is
                        // parsed with Gson into BPClient.
                        if (new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BPClient blockPendingClient = new Gson().fromJson(response.body().toString(), BPClient.class);
                            if (blockPendingClient.getData() != null && blockPendingClient.getData().size() > 0) {
                                arrClients.addAll(blockPendingClient.getData());
                            }
                        }
                    }
                    setClientAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrClients = new ArrayList<>();
                    setClientAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure is treated like an empty result, so the error text replaces
                // the list.
                dismissProgressDialog();
                arrClients = new ArrayList<>();
                setClientAdapter();
                Log.e("getBlockedClient", "Error");
            }
        });
    }

    /**
     * Builds a new adapter for arrClients, or shows the error text when the list is empty.
     */
    private void setClientAdapter() {
        if (arrClients.size() > 0) {
            Collections.sort(arrClients, new Comparator<BPClient.Data>() {
                @Override
                public int compare(BPClient.Data o1, BPClient.Data o2) {
                    // Names are trimmed and compared with String.compareTo, which is
                    // case-sensitive: " Beta" sorts before "alpha" because "B" has a lower code
                    // than "a".
                    return o1.getClientname().trim().compareTo(o2.getClientname().trim());
                }
            });

            // The adapter receives the list plus accessors for the row name, the code and the
            // selected flag.
            clientBlockStatusAdapter = new BlockStatusAdapter<>(arrClients, this, BPClient.Data::getClientname, BPClient.Data::getSapcode, BPClient.Data::isSelected);
            rvStatus.setAdapter(clientBlockStatusAdapter);
            // Decorations stay on the RecyclerView across adapter changes, so the divider is added
            // only once to avoid stacking lines on each reload.
            if (rvStatus.getItemDecorationCount() == 0)
                rvStatus.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            clientBlockStatusAdapter.setOnItemClickListener(new BlockStatusAdapter.OnItemClickListener<BPClient.Data>() {
                @Override
                public void onItemClickListener(int pos, BPClient.Data item) {
                    // A plain tap toggles a row only while selection mode is on; otherwise it does
                    // nothing.
                    if (selecting()) {
                        notifySelected(item.toggleSelected());
                        clientBlockStatusAdapter.notifyItemChanged(pos);
                    }
                }

                @Override
                public void onShareClickListener(int pos, BPClient.Data item) {
                    // The shared text has three lines: client name, code, and a fixed "Status :
                    // Block".
                    String body = "Client : " + item.getClientname() + "\n" +
                            "Code : " + item.getSapcode() + "\n" +
                            "Status : Block";

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                    startActivity(Intent.createChooser(sendIntent, "Share Client"));
                }

                @Override
                public void onItemLongClickListener(int pos, BPClient.Data item) {
                    // A long press always toggles, so the first long press raises selectedCount
                    // from 0 to 1 and switches selection mode on.
                    notifySelected(item.toggleSelected());
                    clientBlockStatusAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onViewHideListener(boolean isShow) {
                    // The adapter reports whether any rows remain after filtering, and the list
                    // and error text are swapped accordingly.
                    if (isShow) {
                        rvStatus.setVisibility(View.VISIBLE);
                        txtError.setVisibility(View.GONE);
                    } else {
                        rvStatus.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                }
            });
            rvStatus.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvStatus.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True while at least one row is selected; only notifySelected, the radio listener and
     * sendEmail change it.
     */
    private boolean isSelecting;

    public boolean selecting() {
        return isSelecting;
    }

    private void startSelection() {
        isSelecting = true;
    }

    private void stopSelection() {
        isSelecting = false;
    }

    private int selectedCount = 0;

    /**
     * Adds one for a newly selected row and subtracts one for a deselected row, then starts or
     * stops selection mode at the boundary. Example: long-press A gives 1 and starts selection,
     * tap B gives 2, tap A gives 1, tap B gives 0 and stops it, so further taps do nothing until
     * the next long press.
     */
    private void notifySelected(boolean selected) {
        selectedCount = selectedCount + (selected ? 1 : -1);
        if (selectedCount == 0 && isSelecting) {
            stopSelection();
        } else if (selectedCount > 0 && !isSelecting) {
            startSelection();
        }
    }

    /**
     * Same flow as getBlockedClient, but fills arrAgency from a BPAgency reply and builds the
     * agency adapter.
     */
    private void getBlockedAgency() {
        showProgressDialog(true);

        rvStatus.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);

        RestClient.get().getBlockedAgency(loginInfo.getUNIT()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // Replaced first, so every failing branch below still ends in an empty list.
                    arrAgency = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBlockedAgency", response.body().toString());
                        if (new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {
                            BPAgency blockPendingAgency = new Gson().fromJson(response.body().toString(), BPAgency.class);
                            if (blockPendingAgency.getData() != null && blockPendingAgency.getData().size() > 0) {
                                arrAgency.addAll(blockPendingAgency.getData());
                            }
                        }
                    }
                    setAgencyAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrAgency = new ArrayList<>();
                    setAgencyAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                arrAgency = new ArrayList<>();
                setAgencyAdapter();
                Log.e("getBlockedAgency", "Error");
            }
        });
    }

    /**
     * Mirror of setClientAdapter for agencies: trimmed case-sensitive name sort, one divider, and
     * the same tap, long-press, share and visibility handling.
     */
    private void setAgencyAdapter() {
        if (arrAgency.size() > 0) {
            Collections.sort(arrAgency, new Comparator<BPAgency.Data>() {
                @Override
                public int compare(BPAgency.Data o1, BPAgency.Data o2) {
                    return o1.getAgencyname().trim().compareTo(o2.getAgencyname().trim());
                }
            });

            agencyBlockStatusAdapter = new BlockStatusAdapter<>(arrAgency, this, BPAgency.Data::getAgencyname, BPAgency.Data::getSapcode, BPAgency.Data::isSelected);
            rvStatus.setAdapter(agencyBlockStatusAdapter);
            if (rvStatus.getItemDecorationCount() == 0)
                rvStatus.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            agencyBlockStatusAdapter.setOnItemClickListener(new BlockStatusAdapter.OnItemClickListener<BPAgency.Data>() {
                @Override
                public void onItemClickListener(int pos, BPAgency.Data item) {
                    if (selecting()) {
                        notifySelected(item.toggleSelected());
                        agencyBlockStatusAdapter.notifyItemChanged(pos);
                    }
                }

                @Override
                public void onShareClickListener(int pos, BPAgency.Data item) {
                    String body = "Agency : " + item.getAgencyname() + "\n" +
                            "Code : " + item.getSapcode() + "\n" +
                            "Status : Block";

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                    startActivity(Intent.createChooser(sendIntent, "Share Agency"));
                }

                @Override
                public void onItemLongClickListener(int pos, BPAgency.Data item) {
                    // As for clients, a long press always toggles and so is the way into selection
                    // mode.
                    notifySelected(item.toggleSelected());
                    agencyBlockStatusAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onViewHideListener(boolean isShow) {
                    if (isShow) {
                        rvStatus.setVisibility(View.VISIBLE);
                        txtError.setVisibility(View.GONE);
                    } else {
                        rvStatus.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                }
            });
            rvStatus.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            rvStatus.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling so this activity is closed rather than
        // kept in the back stack.
        finish();
    }

    /**
     * One ViewDialog is kept, so a second call replaces the spinner it shows and
     * dismissProgressDialog hides it. It is not shown if the activity is finishing, to avoid showing a window on a
     * closing activity.
     */
    public void showProgressDialog(boolean setCancelable) {
        if (viewDialog == null) viewDialog = new ViewDialog(this);
        if (!isFinishing()) viewDialog.showDialog(setCancelable);
    }

    @Override
    public void dismissProgressDialog() {
        // Hides the spinner created by showProgressDialog; every network callback here calls it
        // before touching the views.
        viewDialog.hideDialog();
    }

    /**
     * Builds the send form anew on each call; it is not cancelable, so only Cancel or a valid
     * Submit closes it.
     */
    private void openSendEmailDialog() {
        dialogSendEmail = new Dialog(this);
        dialogSendEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSendEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSendEmail.setContentView(R.layout.dialog_send_email_block_status);
        dialogSendEmail.setCancelable(false);
        Window window = dialogSendEmail.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Blur is cleared and a 0.4 dim is used, with full width and wrapped height, keeping the
        // keyboard hidden when the dialog opens.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        dialogSendEmail.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogSendEmail.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final TextInputLayout inputLayoutEmailId = dialogSendEmail.findViewById(R.id.inputLayoutEmailId);
        edtEmailId = dialogSendEmail.findViewById(R.id.edtEmailId);
        final TextInputLayout inputLayoutRemarks = dialogSendEmail.findViewById(R.id.inputLayoutRemarks);
        final TextInputEditText edtRemarks = dialogSendEmail.findViewById(R.id.edtRemarks);

        // A tap on the address field opens the search dialog when online; results from it are
        // written back into this field.
        edtEmailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedObjects.isNetworkConnected(ClientAgencyBlockStatusActivity.this))
                    showEmailSearchDialog();
                else
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientAgencyBlockStatusActivity.this);
            }
        });

        edtEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the field's previous error so it does not linger after the user
                // corrects the input.
                inputLayoutEmailId.setErrorEnabled(false);
                inputLayoutEmailId.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutRemarks.setErrorEnabled(false);
                inputLayoutRemarks.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btnSubmit = (Button) dialogSendEmail.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) dialogSendEmail.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty address first, then format; only a valid address
                // closes the form and calls sendEmail, while remarks are sent as typed, even when
                // empty.
                if (TextUtils.isEmpty(edtEmailId.getText().toString().trim())) {
                    inputLayoutEmailId.setErrorEnabled(true);
                    inputLayoutEmailId.setError("Enter email");
                } else if (!AppConstants.isValidEmail(edtEmailId.getText().toString().trim())) {
                    inputLayoutEmailId.setErrorEnabled(true);
                    inputLayoutEmailId.setError("Enter valid email");
                } else {
                    dialogSendEmail.dismiss();
                    sendEmail(edtEmailId.getText().toString().trim(), edtRemarks.getText().toString().trim());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSendEmail.dismiss();
            }
        });

        if (!dialogSendEmail.isShowing())
            dialogSendEmail.show();
    }

    /**
     * Opens the employee-email search dialog; it is cancelable and starts with an empty result
     * list.
     */
    private void showEmailSearchDialog() {
        dialogEmailSearch = new Dialog(this, R.style.CustomDialog);
        dialogEmailSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEmailSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogEmailSearch.setContentView(R.layout.dialog_search_email);
        dialogEmailSearch.setCancelable(true);
        Window window = dialogEmailSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogEmailSearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rvSearch = (RecyclerView) dialogEmailSearch.findViewById(R.id.rvSearch);
        rvSearch.setVisibility(View.GONE);
        arrEmails = new ArrayList<>();

        // This local edtSearch is the dialog's own box and shadows the activity's filter field of
        // the same name.
        final EditText edtSearch = (EditText) dialogEmailSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogEmailSearch.findViewById(R.id.imgClose);
        ImageView imgAdd = (ImageView) dialogEmailSearch.findViewById(R.id.imgAdd);

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed address that passes isValidEmail can be used directly without picking a
                // search result.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim()))
                    edtSearch.setError("Enter keyword");
                else if (!AppConstants.isValidEmail(edtSearch.getText().toString().trim()))
                    edtSearch.setError("Enter valid email");
                else {
                    edtEmailId.setText(edtSearch.getText().toString().trim());
                    dialogEmailSearch.dismiss();
                }
            }
        });

        txtSearchError = (TextView) dialogEmailSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogEmailSearch.findViewById(R.id.progressBarSearch);

        TextView txtTitle = (TextView) dialogEmailSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.email_id));

        edtSearch.addTextChangedListener(new TextWatcher() {

            private Timer timer;
            private final long DELAY = 1000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each change cancels any pending lookup; only text of three or more characters
            // schedules a new one, which runs 1000 ms after the last change. Typing "abc" quickly
            // sends one request for "abc"; deleting back to "ab" cancels it and sends nothing.
            @Override
            public void afterTextChanged(final Editable s) {
                if (timer != null)
                    timer.cancel();
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The timer is cancelled once it has fired so its thread does
                                    // not remain after the single task.
                                    scheduledTimer.cancel();
                                    // TimerTask runs on the timer's own thread, so view updates
                                    // and the request start are moved to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSearch.setVisibility(View.GONE);
                                            getEmails(s.toString());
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
                dialogEmailSearch.dismiss();
            }
        });

        if (!dialogEmailSearch.isShowing())
            dialogEmailSearch.show();
    }

    /**
     * Looks up employee emails matching key; each returned row wraps one EMPLOYEE entry, which is
     * collected into arrEmails.
     */
    private void getEmails(String key) {
        progressBarSearch.setVisibility(View.VISIBLE);
        RestClient.get().getEmployeeEmail(key).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    // Reset first so HTTP errors, non-success statuses and missing data all show
                    // the no-result text.
                    arrEmails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getEmails", response.body().toString());
                        if (new JSONObject(response.body().toString()).getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            EmailSearchData employeeData = new Gson().fromJson(response.body().toString(), EmailSearchData.class);
                            if (employeeData.getData() != null && employeeData.getData().size() > 0) {
                                for (int i = 0; i < employeeData.getData().size(); i++) {
                                    EmailSearchData.EMPLOYEE empData = employeeData.getData().get(i).getEMPLOYEE();
                                    arrEmails.add(empData);
                                }
                            }
                        }
                    }
                    setEmailAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrEmails = new ArrayList<>();
                    setEmailAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrEmails = new ArrayList<>();
                setEmailAdapter();
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * A new adapter is built for every result set; the divider is added only on the first one.
     */
    private void setEmailAdapter() {
        if (arrEmails.size() > 0) {
            emailSearchAdapter = new EmailSearchAdapter(arrEmails, this);
            rvSearch.setAdapter(emailSearchAdapter);
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            emailSearchAdapter.setOnItemClickListener(new EmailSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int pos, EmailSearchData.EMPLOYEE item) {
                    // Picking a result closes the search dialog and fills the send form's address
                    // field.
                    dialogEmailSearch.dismiss();
                    edtEmailId.setText(item.getEmail_address());
                }
            });
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the selected codes of the current type, or every code when nothing is selected,
     * together with address and remarks.
     */
    private void sendEmail(String toEmail, String remark) {
        showProgressDialog(true);
        int selectedId = radioCustomerType.getCheckedRadioButtonId();
        radioCustomerTypeButton = findViewById(selectedId);
        // Captured as final so the callback clears the list of the type chosen at send time, even
        // if the radio changes before the reply.
        final String selectedRadioButtonText = radioCustomerTypeButton.getText().toString();

        ArrayList<String> selectedArray = new ArrayList<>();
        String[] quotedCodes = new String[0];

        // This local customerType shadows the field and holds "client" or "agency" for the
        // request, not "c" or "a".
        String customerType = "agency";
        if (selectedRadioButtonText.equalsIgnoreCase(getString(R.string.client))) {
            customerType = "client";
            if (clientBlockStatusAdapter != null) {
                // Selected codes win; with none selected the whole list's codes are sent.
                if (clientBlockStatusAdapter.getSelectedCodes() != null && clientBlockStatusAdapter.getSelectedCodes().size() > 0)
                    selectedArray.addAll(clientBlockStatusAdapter.getSelectedCodes());
                else
                    selectedArray.addAll(clientBlockStatusAdapter.getAllCodes());

                quotedCodes = new String[selectedArray.size()];
                for (int i = 0; i < selectedArray.size(); i++) {
                    // Each code is quoted so that Arrays.toString yields a JSON-style array: codes
                    // 101 and 205 become ["101", "205"]; with no adapter the array stays empty and
                    // "[]" is sent.
                    quotedCodes[i] = "\"" + selectedArray.get(i) + "\"";
                }
            }
        } else {
            if (agencyBlockStatusAdapter != null) {
                if (agencyBlockStatusAdapter.getSelectedCodes() != null && agencyBlockStatusAdapter.getSelectedCodes().size() > 0)
                    selectedArray.addAll(agencyBlockStatusAdapter.getSelectedCodes());
                else
                    selectedArray.addAll(agencyBlockStatusAdapter.getAllCodes());

                quotedCodes = new String[selectedArray.size()];
                for (int i = 0; i < selectedArray.size(); i++) {
                    quotedCodes[i] = "\"" + selectedArray.get(i) + "\"";
                }
            }
        }

        Log.e("Array", "" + Arrays.toString(quotedCodes));
        RestClient.post().sendMailToBlockClientAgency(toEmail, customerType, Arrays.toString(quotedCodes), remark).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("sendEmail", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // On success selection is fully reset: the select-all box, the count,
                        // selection mode and every row flag of the sent type.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            cbSelectAll.setChecked(false);
                            selectedCount = 0;
                            stopSelection();
                            if (selectedRadioButtonText.equalsIgnoreCase(getString(R.string.client))) {
                                if (arrClients.size() > 0) {
                                    for (int i = 0; i < arrClients.size(); i++)
                                        arrClients.get(i).setSelected(false);
                                }
                                if (clientBlockStatusAdapter != null)
                                    clientBlockStatusAdapter.notifyDataSetChanged();
                            } else {
                                if (arrAgency.size() > 0) {
                                    for (int i = 0; i < arrAgency.size(); i++)
                                        arrAgency.get(i).setSelected(false);
                                }
                                if (agencyBlockStatusAdapter != null)
                                    agencyBlockStatusAdapter.notifyDataSetChanged();
                            }
                        }
                        // The server's message is shown for any HTTP-successful reply, whether its
                        // status was success or not.
                        Toast.makeText(ClientAgencyBlockStatusActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ClientAgencyBlockStatusActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures keep the current selection and only show the generic error
                // toast.
                dismissProgressDialog();
                Toast.makeText(ClientAgencyBlockStatusActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
