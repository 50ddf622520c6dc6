/*
 * Shows a card for one client: the user picks a client through a delayed server search, or the
 * launching intent supplies one, and the activity then starts separate requests for that client's
 * details, market share, ad spend budget, brands, touch points, agencies, revenue and market share
 * by state. Most list requests rebuild their own list field, put a placeholder row marked "header"
 * first when rows arrive, and pass the list to a matching set…Adapter method that replaces the
 * RecyclerView adapter and toggles an error text. Both search dialogs write to the shared
 * rvSearch, txtSearchError and progressBarSearch fields.
 */
package com.pririno.sales.client_card;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.CCAgencyTouchPoints;
import com.pririno.sales.bean.CCClientTouchPoints;
import com.pririno.sales.bean.ClientCardAdSpendDataBean;
import com.pririno.sales.bean.ClientCardAdvtMarketShareBean;
import com.pririno.sales.bean.ClientCardBrandsBean;
import com.pririno.sales.bean.ClientCardCMSDataBean;
import com.pririno.sales.bean.ClientCardClientWiseAgencyBean;
import com.pririno.sales.bean.ClientCardDBRevenueBean;
import com.pririno.sales.bean.ClientCardData;
import com.pririno.sales.bean.ClientClientCard;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.PackageWiseCC;
import com.pririno.sales.buying_pattern.BuyingPatternActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity use for Client Card
 */
public class ClientCardActivity extends BaseActivity {

    @BindView(R.id.txtClientGroupCode)
    TextView txtClientGroupCode;
    @BindView(R.id.txtClientName)
    TextView txtClientName;
    @BindView(R.id.txtFoundationDate)
    TextView txtFoundationDate;
    @BindView(R.id.txtTurnoverAllTitle)
    TextView txtTurnoverAllTitle;
    @BindView(R.id.txtTurnoverDBTitle)
    TextView txtTurnoverDBTitle;
    @BindView(R.id.txtTurnoverAll)
    TextView txtTurnoverAll;
    @BindView(R.id.txtTurnoverDB)
    TextView txtTurnoverDB;
    /**
     * Filled, like the perception, relation and insight fields below, from the first row of the
     * details response, and cleared before each new client's request.
     */
    @BindView(R.id.edtClientChallenges)
    TextInputEditText edtClientChallenges;
    @BindView(R.id.rvClientMarketShare)
    RecyclerView rvClientMarketShare;
    @BindView(R.id.rvClientTouchPointsPreferences)
    RecyclerView rvClientTouchPointsPreferences;
    /**
     * The three HorizontalScrollView wrappers are shown or hidden together with their
     * RecyclerViews by setClientTouchPointAdapter, while the matching error texts take the
     * opposite state.
     */
    @BindView(R.id.hsClientTouchPointsPreferences)
    HorizontalScrollView hsClientTouchPointsPreferences;
    @BindView(R.id.txtClientTPPreferenceError)
    TextView txtClientTPPreferenceError;
    @BindView(R.id.rvClientTouchPointsNature)
    RecyclerView rvClientTouchPointsNature;
    @BindView(R.id.hsClientTouchPointsNature)
    HorizontalScrollView hsClientTouchPointsNature;
    @BindView(R.id.txtClientTPNatureError)
    TextView txtClientTPNatureError;
    @BindView(R.id.rvClientTouchPoints)
    RecyclerView rvClientTouchPoints;
    @BindView(R.id.hsClientTouchPoints)
    HorizontalScrollView hsClientTouchPoints;
    @BindView(R.id.txtClientTPError)
    TextView txtClientTPError;
    @BindView(R.id.txtAgencyName)
    TextView txtAgencyName;
    @BindView(R.id.rvAgencyTouchPoints)
    RecyclerView rvAgencyTouchPoints;
    @BindView(R.id.rvAdSpendBudget)
    RecyclerView rvAdSpendBudget;
    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;
    @BindView(R.id.txtClientMSError)
    TextView txtClientMSError;
    @BindView(R.id.txtAgencyTPError)
    TextView txtAgencyTPError;
    @BindView(R.id.txtAdSpendBudgetError)
    TextView txtAdSpendBudgetError;
    /**
     * Shown when the revenue request starts and hidden by setDBRevenueAdapter on every outcome, so
     * it never stays visible after a response or failure.
     */
    @BindView(R.id.pbDBRevenue)
    ProgressBar pbDBRevenue;
    @BindView(R.id.edtPerceptionClient)
    TextInputEditText edtPerceptionClient;
    @BindView(R.id.edtPerceptionAgency)
    TextInputEditText edtPerceptionAgency;
    @BindView(R.id.edtRelationClient)
    TextInputEditText edtRelationClient;
    @BindView(R.id.edtRelationAgency)
    TextInputEditText edtRelationAgency;
    @BindView(R.id.edtInsight)
    TextInputEditText edtInsight;
    @BindView(R.id.rvInsightBrands)
    RecyclerView rvInsightBrands;
    @BindView(R.id.txtErrorDBRevenue)
    TextView txtErrorDBRevenue;


    /**
     * Filled by getBrands as a "header" placeholder followed by the server rows, or left empty
     * when there are none.
     */
    ArrayList<ClientCardBrandsBean.Data> arrBrands = new ArrayList<>();
    /**
     * Results of the last client search. Each response replaces the whole list, so it never mixes
     * results from two queries.
     */
    ArrayList<ClientClientCard.Data> arrClients = new ArrayList<>();
    /**
     * Every touch point row from the server, with no placeholder. Only the full-screen touch point
     * dialog reads it.
     */
    ArrayList<CCClientTouchPoints.Data> arrClientTouchPointsFull = new ArrayList<>();
    /**
     * A "header" placeholder plus at most the first two server rows. This is the short version
     * shown on the card itself.
     */
    ArrayList<CCClientTouchPoints.Data> arrClientTouchPoints = new ArrayList<>();
    /**
     * Agencies for the selected client. The agency picker reads it, and it is replaced only when
     * the agency response arrives.
     */
    ArrayList<ClientCardClientWiseAgencyBean.Data> arrClientWiseAgency = new ArrayList<>();
    ArrayList<CCAgencyTouchPoints.Data> arrAgencyTouchPoints = new ArrayList<>();
    ArrayList<ClientCardCMSDataBean.Data> arrClientMarketShare = new ArrayList<>();
    ArrayList<ClientCardAdSpendDataBean.Data> arrAdSpendBudget = new ArrayList<>();
    ArrayList<ClientCardDBRevenueBean.Data> arrDBRevenue = new ArrayList<>();
    ArrayList<ClientCardBrandsBean> arrInsightBrands = new ArrayList<>();
    ArrayList<PackageWiseCC> arrPackageWise = new ArrayList<>();
    ArrayList<ClientCardAdvtMarketShareBean.Data> arrAdvtMktShare = new ArrayList<>();

    /**
     * Replaced by each showProgressDialog call, so dismissProgressDialog only reaches the most
     * recently created dialog.
     */
    private ProgressDialog progressDialog;
    SharedObjects sharedObjects;
    ClientClientCardAdapter clientAdapter;
    AgencyClientCardAdapter agencyClientCardAdapter;
    /**
     * Group code of the chosen client, empty until a client is chosen. It is passed on to
     * BuyingPatternActivity.
     */
    String selectedClientGrpCode = "";
    @BindView(R.id.rvDBRevenue)
    RecyclerView rvDBRevenue;
    @BindView(R.id.toggleDBRevenueMktShare)
    ToggleSwitch toggleDBRevenueMktShare;
    @BindView(R.id.llDBRevenue)
    LinearLayout llDBRevenue;
    @BindView(R.id.llDBMktShare)
    LinearLayout llDBMktShare;
    @BindView(R.id.rvDBMktShare)
    RecyclerView rvDBMktShare;
    @BindView(R.id.hsvDBMktShare)
    HorizontalScrollView hsvDBMktShare;
    @BindView(R.id.pbDBMktShare)
    ProgressBar pbDBMktShare;
    @BindView(R.id.txtErrorDBMktShare)
    TextView txtErrorDBMktShare;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.btnBuyingPattern)
    MaterialButton btnBuyingPattern;
    @BindView(R.id.inputClientChallenges)
    TextInputLayout inputClientChallenges;
    @BindView(R.id.inputInsight)
    TextInputLayout inputInsight;
    @BindView(R.id.btnClientTouchViewFull)
    MaterialButton btnClientTouchViewFull;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Looked up by id instead of bound, and given the screen title in onCreate.
     */
    TextView txtAppTitle;

    /**
     * The client passed in the "Client" intent extra. After the name search returns, its group
     * code picks the matching row.
     */
    ClientSearch.Data selectedClientFromSearch;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and the result is then wrapped by
        // ViewPump, so both take effect for this activity's resources and inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_card);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(ClientCardActivity.this);
        txtAppTitle = (TextView) findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.client_card));
        // Nested scrolling is turned off on each list so that the lists move with the enclosing
        // scroll view instead of scrolling on their own.
        rvClientMarketShare.setNestedScrollingEnabled(false);
        rvClientTouchPointsPreferences.setNestedScrollingEnabled(false);
        rvClientTouchPointsNature.setNestedScrollingEnabled(false);
        rvClientTouchPoints.setNestedScrollingEnabled(false);
        rvAgencyTouchPoints.setNestedScrollingEnabled(false);
        rvDBMktShare.setNestedScrollingEnabled(false);
        rvDBRevenue.setNestedScrollingEnabled(false);
        rvAdSpendBudget.setNestedScrollingEnabled(false);
        rvInsightBrands.setNestedScrollingEnabled(false);
        // The position is set before the listener is attached, so this call does not run the
        // listener. The panels keep their layout visibility until setClientData sets them.
        toggleDBRevenueMktShare.setCheckedPosition(0);
        toggleDBRevenueMktShare.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // Position 0 shows the revenue panel and position 1 the market share panel. Any
                // other position leaves both as they are.
                if (position == 0) {
                    llDBRevenue.setVisibility(View.VISIBLE);
                    llDBMktShare.setVisibility(View.GONE);
                } else if (position == 1) {
                    llDBRevenue.setVisibility(View.GONE);
                    llDBMktShare.setVisibility(View.VISIBLE);
                }
            }
        });

        // When opened with a client, the activity searches by that client's name. getClient then
        // keeps the row whose group code matches, because a name search can return several rows.
        // Without a network only an alert appears and the card stays empty.
        if (getIntent().hasExtra("Client")) {
            selectedClientFromSearch = (ClientSearch.Data) getIntent().getSerializableExtra("Client");
            if (SharedObjects.isNetworkConnected(ClientCardActivity.this)) {
                getClient(selectedClientFromSearch.getClientname());
            } else {
                AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientCardActivity.this);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The entry time is stored here so that onStop can report the whole visible span, with the
        // entry and exit times in the same date format.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the screen name, both times and "corp" or "state", chosen by
        // AppConstants.isCorporate, to the tracking call each time the screen stops being visible.
        AppConstants.screenTracking(AppConstants.USER_ID, "Client Card",
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state",
                ClientCardActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all five clickable views, and view.getId() chooses the branch.
     */
    @OnClick({R.id.txtSearchClient, R.id.txtAgencyName, R.id.imgDrawer, R.id.btnBuyingPattern, R.id.btnClientTouchViewFull})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSearchClient:
                if (SharedObjects.isNetworkConnected(ClientCardActivity.this)) {
                    showClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientCardActivity.this);
                }
                break;
            case R.id.txtAgencyName:
                // While txtSearchClient still shows the search prompt (compared without case), no
                // client has been chosen, so a snackbar asks for one instead of opening the agency
                // picker.
                if (txtSearchClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                    AppConstants.showSnackBarAutoHide(ClientCardActivity.this, getString(R.string.search_client), txtAgencyName);
                } else if (SharedObjects.isNetworkConnected(ClientCardActivity.this)) {
                    showAgencySearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), ClientCardActivity.this);
                }
                break;
            case R.id.btnClientTouchViewFull:
                // No network check is made here, because the dialog only shows touch points
                // already loaded into arrClientTouchPointsFull.
                showClientTouchPointsDialog();
                break;
            case R.id.imgDrawer:
                // The drawer icon acts as a back button on this screen.
                onBackPressed();
                break;
            case R.id.btnBuyingPattern:
                // Uses the same "no client chosen yet" test as the agency name.
                if (txtSearchClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                    AppConstants.showSnackBarAutoHide(ClientCardActivity.this, getString(R.string.search_client), txtAgencyName);
                } else {
                    // The chosen group code and the client name as displayed on the card are
                    // passed to the buying pattern screen under the keys it reads.
                    startActivity(new Intent(ClientCardActivity.this, BuyingPatternActivity.class)
                            .putExtra("groupCodeFromClientCard", selectedClientGrpCode)
                            .putExtra("clientNameFromClientCard", txtSearchClient.getText().toString()));
                }
                break;
        }
    }

    /**
     * Builds a new full-screen dialog on each call and fills its three touch point lists from the
     * complete touch point list instead of the two-row preview.
     */
    private void showClientTouchPointsDialog() {
        Dialog dialogClientTP = new Dialog(ClientCardActivity.this, R.style.CustomDialog);
        dialogClientTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientTP.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientTP.setContentView(R.layout.dialog_client_card_client_touch);
        dialogClientTP.setCancelable(true);
        Window window = dialogClientTP.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and sets a dim of 0.8, so the screen behind is darkened but not
        // blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // The layout is set after setContentView and setAttributes, so the dialog fills the screen
        // in both directions.
        dialogClientTP.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        HorizontalScrollView scrollViewTouchPoint = (HorizontalScrollView) dialogClientTP.findViewById(R.id.scrollViewTouchPoint);
        HorizontalScrollView scrollViewTouchPointNature = (HorizontalScrollView) dialogClientTP.findViewById(R.id.scrollViewTouchPointNature);
        HorizontalScrollView scrollViewTouchPointPreference = (HorizontalScrollView) dialogClientTP.findViewById(R.id.scrollViewTouchPointPreference);
        // These locals hide the activity fields of the same names. They belong to the dialog's own
        // layout, so the card's lists are not changed.
        RecyclerView rvClientTouchPoints = (RecyclerView) dialogClientTP.findViewById(R.id.rvClientTouchPoints);
        RecyclerView rvClientTouchPointsNature = (RecyclerView) dialogClientTP.findViewById(R.id.rvClientTouchPointsNature);
        RecyclerView rvClientTouchPointsPreference = (RecyclerView) dialogClientTP.findViewById(R.id.rvClientTouchPointsPreference);
        TextView txtClientTPError = (TextView) dialogClientTP.findViewById(R.id.txtClientTPError);
        TextView txtClientTPNatureError = (TextView) dialogClientTP.findViewById(R.id.txtClientTPNatureError);
        TextView txtClientTPPreferenceError = (TextView) dialogClientTP.findViewById(R.id.txtClientTPPreferenceError);

        ImageView imgClose = (ImageView) dialogClientTP.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClientTP.dismiss();
            }
        });

        // The dialog lists get arrClientTouchPointsFull as it is, with no "header" placeholder
        // first. The same list feeds all three adapters.
        if (arrClientTouchPointsFull.size() > 0) {
            CCClientTouchPointsAdapter clientTouchPointsAdapter = new CCClientTouchPointsAdapter(arrClientTouchPointsFull, ClientCardActivity.this);
            rvClientTouchPoints.setAdapter(clientTouchPointsAdapter);
            scrollViewTouchPoint.setVisibility(View.VISIBLE);
            txtClientTPError.setVisibility(View.GONE);

            CCClientTouchPointsNatureAdapter clientTouchPointsNatureAdapter = new CCClientTouchPointsNatureAdapter(arrClientTouchPointsFull, ClientCardActivity.this);
            rvClientTouchPointsNature.setAdapter(clientTouchPointsNatureAdapter);
            scrollViewTouchPointNature.setVisibility(View.VISIBLE);
            txtClientTPNatureError.setVisibility(View.GONE);

            CCClientTouchPointsPreferenceAdapter clientTouchPointsPreferenceAdapter = new CCClientTouchPointsPreferenceAdapter(arrClientTouchPointsFull, ClientCardActivity.this);
            rvClientTouchPointsPreference.setAdapter(clientTouchPointsPreferenceAdapter);
            scrollViewTouchPointPreference.setVisibility(View.VISIBLE);
            txtClientTPPreferenceError.setVisibility(View.GONE);
        } else {
            scrollViewTouchPoint.setVisibility(View.GONE);
            txtClientTPError.setVisibility(View.VISIBLE);
            scrollViewTouchPointNature.setVisibility(View.GONE);
            txtClientTPNatureError.setVisibility(View.VISIBLE);
            scrollViewTouchPointPreference.setVisibility(View.GONE);
            txtClientTPPreferenceError.setVisibility(View.VISIBLE);
        }

        if (!dialogClientTP.isShowing()) {
            dialogClientTP.show();
        }
    }

    /**
     * Shared by both search dialogs. Whichever dialog was built last owns rvSearch, txtSearchError
     * and progressBarSearch.
     */
    Dialog dialogClientSearch;
    RecyclerView rvSearch;
    TextView txtSearchError;
    ProgressBar progressBarSearch;

    /**
     * Show Client Search Dialog
     */
    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(ClientCardActivity.this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvSearch = (RecyclerView) dialogClientSearch.findViewById(R.id.rvSearch);
        EditText edtSearch = (EditText) dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = (TextView) dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.search_client));
        edtSearch.addTextChangedListener(new TextWatcher() {
            // One Timer per watcher. Each edit replaces it, so at most one search is pending.
            private Timer timer;
            // Pause in milliseconds between the last edit and the search.
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling the pending timer restarts the wait on every edit. Typing "a", "ab"
                // and "abc" within a second sends one search, for "abc", one second after the last
                // key.
                if (timer != null)
                    timer.cancel();
                // With fewer than three characters, the pending search is only cancelled and
                // nothing is scheduled, so the list keeps its last results.
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    // The timer is captured locally because the field may already hold a newer
                    // timer when this task runs. Cancelling it ends that timer's thread once the
                    // task has fired.
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    // TimerTask runs on the timer's background thread, and views
                                    // may only be changed on the UI thread, so the work is posted
                                    // there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The list is hidden while the request is in flight.
                                            // setClientAdapter shows either the list or the error
                                            // text again.
                                            rvSearch.setVisibility(View.GONE);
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
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

    /**
     * API Call for getting clients as per the search key
     *
     * @param queryString - Search Key
     */
    private void getClient(String queryString) {
        // The progress bar inside the dialog is used while the client search dialog is showing.
        // Otherwise, as when the client comes from the intent, a full-screen progress dialog is
        // used. dialogClientSearch is null until the first search dialog is built.
        if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
            progressBarSearch.setVisibility(View.VISIBLE);
        } else {
            showProgressDialog();
        }
        RestClient.get().getClientCardClientSearch(queryString).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                        progressBarSearch.setVisibility(View.GONE);
                    } else {
                        dismissProgressDialog();
                    }
                    // Reset before parsing, so a failed request or a status other than success
                    // leaves an empty list rather than the previous results.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        // The body is parsed twice: once as a JSONObject to read the status field
                        // and once with Gson into the model. If the status field is missing,
                        // getString throws and the catch block runs.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientClientCard clientCardModel = new Gson().fromJson(response.body().toString(), ClientClientCard.class);
                            if (clientCardModel.getData() != null && clientCardModel.getData().size() > 0) {
                                arrClients.addAll(clientCardModel.getData());
                            }
                        }
                    }
                    // The dialog check decides where the results go: into the open search list,
                    // or, with no dialog showing and a "Client" extra present, into picking the
                    // intent's client.
                    if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                        setClientAdapter();
                    } else if (getIntent().hasExtra("Client")) {
                        for (int i = 0; i < arrClients.size(); i++) {
                            // The first row whose group code matches, compared without case, is
                            // loaded. If no row matches, nothing is loaded and the card stays
                            // empty.
                            if (selectedClientFromSearch.getGroupcode().equalsIgnoreCase(arrClients.get(i).getGroupcode())) {
                                selectedClientGrpCode = arrClients.get(i).getGroupcode();
                                setClientData(arrClients.get(i));
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing error ends with an empty result list. Only the open dialog is
                    // updated, so the intent path stays silent.
                    arrClients = new ArrayList<>();
                    if (dialogClientSearch != null && dialogClientSearch.isShowing())
                        setClientAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On the intent path a network failure only hides the progress dialog, and the
                // card stays empty with no message.
                arrClients = new ArrayList<>();
                if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                    progressBarSearch.setVisibility(View.GONE);
                    setClientAdapter();
                } else {
                    dismissProgressDialog();
                }
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * Setting Data to Client Search Dialog
     */
    public void setClientAdapter() {
        // The divider decoration is added only while rvSearch has none, so repeated searches in
        // the same dialog keep a single divider.
        if (arrClients.size() > 0) {
            // A new adapter is built for each result set instead of updating the old one.
            clientAdapter = new ClientClientCardAdapter(arrClients, ClientCardActivity.this);
            rvSearch.setAdapter(clientAdapter);
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(ClientCardActivity.this, 0));
            clientAdapter.setOnItemClickListener(new ClientClientCardAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientClientCard.Data bean) {
                    // Picking a client closes the dialog and remembers its group code before
                    // setClientData starts all requests for it.
                    dialogClientSearch.dismiss();
                    selectedClientGrpCode = bean.getGroupcode();
                    Log.e("SelectedClient card", new Gson().toJson(bean));
                    setClientData(bean);
                }

                @Override
                public void onViewHideListener(boolean hideShow) {
                    if (hideShow) {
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
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Set Data Selected Client
     *
     * @param client - Selected Client
     */
    private void setClientData(ClientClientCard.Data client) {
        // The toggle and both panels are reset, so each newly chosen client opens on the revenue
        // panel whatever was shown for the last one.
        toggleDBRevenueMktShare.setCheckedPosition(0);
        llDBRevenue.setVisibility(View.VISIBLE);
        llDBMktShare.setVisibility(View.GONE);

        // Writing the name, or an empty string, replaces the search prompt in txtSearchClient.
        // This is what allows the agency and buying pattern buttons to act.
        if (!TextUtils.isEmpty(client.getClientname()))
            txtSearchClient.setText(client.getClientname());
        else
            txtSearchClient.setText("");

        if (!TextUtils.isEmpty(client.getClientname()))
            txtClientName.setText(client.getClientname());
        else
            txtClientName.setText("");

        if (!TextUtils.isEmpty(client.getGroupcode()))
            txtClientGroupCode.setText(client.getGroupcode());
        else
            txtClientGroupCode.setText("");

        // Without a group code, only the labels change and no request is made, so the sections
        // keep whatever was loaded before.
        if (!TextUtils.isEmpty(client.getGroupcode())) {
            getClientCardData(client.getGroupcode());

            // With a group code but no client flag, only the details request runs. The seven
            // requests below start together and finish in any order, and each writes only its own
            // list and views.
            if (!TextUtils.isEmpty(client.getClientflag())) {
                getMarketShare(client.getGroupcode(), client.getClientflag());
                getBudget(client.getGroupcode(), client.getClientflag());
                getBrands(client.getGroupcode(), client.getClientflag());
                getClientCardClientTouchPoint(client.getGroupcode(), client.getClientflag());
                getClientCardClientWiseAgency(client.getGroupcode(), client.getClientflag());
                getClientCardDBRevenue(client.getGroupcode(), client.getClientflag());
                getClientCardDBMktShare(client.getGroupcode(), client.getClientflag());
            }
        }
    }

    /**
     * API Call for getting all details of selected client
     *
     * @param groupcode - Group Code of Selected Client
     */
    private void getClientCardData(String groupcode) {
        // Fields are cleared before the request, so an earlier client's values do not remain if
        // the request fails or returns no rows.
        txtTurnoverDB.setText("");
        txtTurnoverAll.setText("");
        txtFoundationDate.setText("");
        edtClientChallenges.setText("");
        edtInsight.setText("");
        edtPerceptionClient.setText("");
        edtPerceptionAgency.setText("");
        edtRelationAgency.setText("");
        edtRelationClient.setText("");
        // This request uses the blocking progress dialog, while the other section requests use
        // inline bars or none.
        showProgressDialog();
        RestClient.get().getClientCardData(groupcode).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getClientCardData", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardData clientCardModel = new Gson().fromJson(response.body().toString(), ClientCardData.class);
                            // Only the first data row is used. Any further rows are ignored.
                            if (clientCardModel.getData() != null && clientCardModel.getData().size() > 0) {
                                // The text " Cr." is appended to the server value, so "12.5"
                                // becomes "12.5 Cr.". A missing or empty value shows "0 Cr." and
                                // not a blank.
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getTurnoverdb())) {
                                    txtTurnoverDB.setText(clientCardModel.getData().get(0).getTurnoverdb() + " Cr.");
                                } else {
                                    txtTurnoverDB.setText("0 Cr.");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getTrunoverall())) {
                                    txtTurnoverAll.setText(clientCardModel.getData().get(0).getTrunoverall() + " Cr.");
                                } else {
                                    txtTurnoverAll.setText("0 Cr.");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getFoundationday())) {
                                    txtFoundationDate.setText(clientCardModel.getData().get(0).getFoundationday());
                                } else {
                                    txtFoundationDate.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getChallange())) {
                                    edtClientChallenges.setText(clientCardModel.getData().get(0).getChallange());
                                } else {
                                    edtClientChallenges.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getInsight())) {
                                    edtInsight.setText(clientCardModel.getData().get(0).getInsight());
                                } else {
                                    edtInsight.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getClientpreception())) {
                                    edtPerceptionClient.setText(clientCardModel.getData().get(0).getClientpreception());
                                } else {
                                    edtPerceptionClient.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getAgencypreception())) {
                                    edtPerceptionAgency.setText(clientCardModel.getData().get(0).getAgencypreception());
                                } else {
                                    edtPerceptionAgency.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getAgencyrelation())) {
                                    edtRelationAgency.setText(clientCardModel.getData().get(0).getAgencyrelation());
                                } else {
                                    edtRelationAgency.setText("");
                                }
                                if (!TextUtils.isEmpty(clientCardModel.getData().get(0).getClientrelation())) {
                                    edtRelationClient.setText(clientCardModel.getData().get(0).getClientrelation());
                                } else {
                                    edtRelationClient.setText("");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getClientCardData", "Error");
                dismissProgressDialog();
                // Only a network failure shows a toast. A status other than success stays silent.
                Toast.makeText(ClientCardActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * API Call for getting market share data for selected client
     *
     * @param groupcode
     */
    private void getMarketShare(String groupcode, String clientFlag) {
        RestClient.get().getClientCardMarketShare(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Reset first, so that any path that does not fill the list leaves the section
                    // showing its error text.
                    arrClientMarketShare = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getMarketShare", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardCMSDataBean msDataModel = new Gson().fromJson(response.body().toString(), ClientCardCMSDataBean.class);
                            if (msDataModel.getData() != null && msDataModel.getData().size() > 0) {
                                // Data is an inner class, so an outer instance is needed to create
                                // one. The placeholder, with fyear set to "header", goes first, so
                                // three server rows give a list of four.
                                ClientCardCMSDataBean temp = new ClientCardCMSDataBean();
                                ClientCardCMSDataBean.Data tempData = temp.new Data();
                                tempData.setFyear("header");
                                arrClientMarketShare.add(tempData);
                                arrClientMarketShare.addAll(msDataModel.getData());
                            }
                        }
                    }
                    // Called outside the status check, so a status other than success still
                    // updates the section, to its error text.
                    setMarketShareAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrClientMarketShare = new ArrayList<>();
                    // After an exception the list may be partly built, so it is replaced with an
                    // empty one before the section is redrawn.
                    setMarketShareAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getMarketShare", "Error");
                arrClientMarketShare = new ArrayList<>();
                setMarketShareAdapter();
            }
        });
    }

    /**
     * Setting MarketShare Adapter
     */
    private void setMarketShareAdapter() {
        Log.e("arrClientMarketShare", "" + arrClientMarketShare.size());
        // A non-empty list always starts with the header placeholder, so a size above zero means
        // at least one server row.
        if (arrClientMarketShare.size() > 0) {
            ClientMarketShareAdapter cmsAdapter = new ClientMarketShareAdapter(arrClientMarketShare, ClientCardActivity.this);
            rvClientMarketShare.setAdapter(cmsAdapter);
            rvClientMarketShare.setVisibility(View.VISIBLE);
            txtClientMSError.setVisibility(View.GONE);
        } else {
            txtClientMSError.setVisibility(View.VISIBLE);
            rvClientMarketShare.setVisibility(View.GONE);
        }
    }

    /**
     * API Call for getting ad spend budget data for selected client
     *
     * @param groupcode
     */
    private void getBudget(String groupcode, String clientFlag) {
        RestClient.get().getClientCardBudget(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Same flow as getMarketShare: reset, add the "header" placeholder and the
                    // rows on success, then redraw in every outcome.
                    arrAdSpendBudget = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBudget", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardAdSpendDataBean geAdSpendModel = new Gson().fromJson(response.body().toString(), ClientCardAdSpendDataBean.class);
                            if (geAdSpendModel.getData() != null && geAdSpendModel.getData().size() > 0) {
                                ClientCardAdSpendDataBean temp = new ClientCardAdSpendDataBean();
                                ClientCardAdSpendDataBean.Data tempData = temp.new Data();
                                tempData.setFyear("header");
                                arrAdSpendBudget.add(tempData);
                                arrAdSpendBudget.addAll(geAdSpendModel.getData());
                            }
                        }
                    }
                    setBudgetAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrAdSpendBudget = new ArrayList<>();
                    setBudgetAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getBudget", "Error");
                arrAdSpendBudget = new ArrayList<>();
                setBudgetAdapter();
            }
        });
    }

    /**
     * Setting Ad Spend Budget Adapter
     */
    private void setBudgetAdapter() {
        // Swaps in a new adapter on data, or shows the error text when the list is empty.
        if (arrAdSpendBudget.size() > 0) {
            AdSpendBudgetAdapter adAdapter = new AdSpendBudgetAdapter(arrAdSpendBudget, ClientCardActivity.this);
            rvAdSpendBudget.setAdapter(adAdapter);
            rvAdSpendBudget.setVisibility(View.VISIBLE);
            txtAdSpendBudgetError.setVisibility(View.GONE);
        } else {
            txtAdSpendBudgetError.setVisibility(View.VISIBLE);
            rvAdSpendBudget.setVisibility(View.GONE);
        }
    }

    /**
     * API Call for getting brands data for selected client
     *
     * @param groupcode
     */
    private void getBrands(String groupcode, String clientFlag) {
        RestClient.get().getClientCardBrand(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    arrBrands = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBrands", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardBrandsBean brandsModel = new Gson().fromJson(response.body().toString(), ClientCardBrandsBean.class);
                            if (brandsModel.getData() != null && brandsModel.getData().size() > 0) {
                                ClientCardBrandsBean temp = new ClientCardBrandsBean();
                                ClientCardBrandsBean.Data tempData = temp.new Data();
                                // For brands the placeholder marker goes into brand_name instead
                                // of fyear.
                                tempData.setBrand_name("header");
                                arrBrands.add(tempData);
                                arrBrands.addAll(brandsModel.getData());
                            }
                        }
                    }
                    setBrandAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrBrands = new ArrayList<>();
                    setBrandAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getBrands", "Error");
                arrBrands = new ArrayList<>();
                setBrandAdapter();
            }
        });
    }

    /**
     * Setting Brand Adapter
     */
    private void setBrandAdapter() {
        // Unlike the other sections, brands have no error text. With no rows the list is simply
        // hidden.
        if (arrBrands.size() > 0) {
            CCInsightBrandsAdapter brandsAdapter = new CCInsightBrandsAdapter(arrBrands, ClientCardActivity.this);
            rvInsightBrands.setAdapter(brandsAdapter);
            rvInsightBrands.setVisibility(View.VISIBLE);
        } else {
            rvInsightBrands.setVisibility(View.GONE);
        }
    }

    /**
     * API Call for getting ClientCardClientTouchPoint data for selected client
     *
     * @param groupcode
     */
    private void getClientCardClientTouchPoint(String groupcode, String clientFlag) {
        RestClient.get().getClientCardClientTouchPoint(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Both lists are reset together, so the card preview and the full dialog
                    // always come from the same response.
                    arrClientTouchPoints = new ArrayList<>();
                    arrClientTouchPointsFull = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("ClientTouchPoint", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CCClientTouchPoints clientTouchPointsModel = new Gson().fromJson(response.body().toString(), CCClientTouchPoints.class);
                            if (clientTouchPointsModel.getData() != null && clientTouchPointsModel.getData().size() > 0) {
                                CCClientTouchPoints temp = new CCClientTouchPoints();
                                CCClientTouchPoints.Data tempData = temp.new Data();
                                tempData.setCp_name("header");
                                arrClientTouchPoints.add(tempData);
                                // Only indices 0 and 1 are copied, so the card shows the
                                // placeholder plus at most two rows. Five server rows give a
                                // preview of three items and a full list of five.
                                for (int i = 0; i < clientTouchPointsModel.getData().size(); i++) {
                                    if (i < 2) {
                                        arrClientTouchPoints.add(clientTouchPointsModel.getData().get(i));
                                    }
                                }
                                arrClientTouchPointsFull.addAll(clientTouchPointsModel.getData());
                            }
                        }
                    }
                    setClientTouchPointAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrClientTouchPoints = new ArrayList<>();
                    arrClientTouchPointsFull = new ArrayList<>();
                    setClientTouchPointAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("ClientTouchPoint", "Error");
                arrClientTouchPoints = new ArrayList<>();
                arrClientTouchPointsFull = new ArrayList<>();
                setClientTouchPointAdapter();
            }
        });
    }

    /**
     * Setting all touch points adapters
     */
    public void setClientTouchPointAdapter() {
        // The same preview list feeds all three adapters. The "view full" button is shown only
        // when there is something beyond an empty list to open.
        if (arrClientTouchPoints.size() > 0) {
            CCClientTouchPointsAdapter clientTouchPointsAdapter = new CCClientTouchPointsAdapter(arrClientTouchPoints, ClientCardActivity.this);
            rvClientTouchPoints.setAdapter(clientTouchPointsAdapter);
            hsClientTouchPoints.setVisibility(View.VISIBLE);
            txtClientTPError.setVisibility(View.GONE);

            CCClientTouchPointsNatureAdapter clientTouchPointsNatureAdapter = new CCClientTouchPointsNatureAdapter(arrClientTouchPoints, ClientCardActivity.this);
            rvClientTouchPointsNature.setAdapter(clientTouchPointsNatureAdapter);
            hsClientTouchPointsNature.setVisibility(View.VISIBLE);
            txtClientTPNatureError.setVisibility(View.GONE);

            CCClientTouchPointsPreferenceAdapter clientTouchPointsPreferenceAdapter = new CCClientTouchPointsPreferenceAdapter(arrClientTouchPoints, ClientCardActivity.this);
            rvClientTouchPointsPreferences.setAdapter(clientTouchPointsPreferenceAdapter);
            hsClientTouchPointsPreferences.setVisibility(View.VISIBLE);
            txtClientTPPreferenceError.setVisibility(View.GONE);
            btnClientTouchViewFull.setVisibility(View.VISIBLE);
        } else {
            btnClientTouchViewFull.setVisibility(View.GONE);
            hsClientTouchPoints.setVisibility(View.GONE);
            txtClientTPError.setVisibility(View.VISIBLE);
            hsClientTouchPointsNature.setVisibility(View.GONE);
            txtClientTPNatureError.setVisibility(View.VISIBLE);
            hsClientTouchPointsPreferences.setVisibility(View.GONE);
            txtClientTPPreferenceError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the agency selection and its touch points before loading the agencies of the new
     * client, so the agency section goes back to asking for an agency.
     */
    private void getClientCardClientWiseAgency(String groupcode, String clientFlag) {
        txtAgencyName.setText(getString(R.string.select_agency));
        arrAgencyTouchPoints = new ArrayList<>();
        rvAgencyTouchPoints.setVisibility(View.GONE);
        txtAgencyTPError.setVisibility(View.VISIBLE);
        // The error text doubles as the "select agency" prompt until an agency's touch points are
        // loaded.
        txtAgencyTPError.setText(getString(R.string.select_agency));
        RestClient.get().getClientCardClientWiseAgency(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // arrClientWiseAgency changes only when this response arrives. Nothing on
                    // screen is redrawn; the picker reads the list when it is opened.
                    arrClientWiseAgency = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("ClientWiseAgency", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardClientWiseAgencyBean cwAgencyModel = new Gson().fromJson(response.body().toString(), ClientCardClientWiseAgencyBean.class);
                            if (cwAgencyModel.getData() != null && cwAgencyModel.getData().size() > 0) {
                                arrClientWiseAgency.addAll(cwAgencyModel.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("ClientWiseAgency", "Error");
                arrClientWiseAgency = new ArrayList<>();
            }
        });
    }

    /**
     * API Call for getting agency touch points data for selected client and agency
     */
    private void getAgencyTouchPoint(String agencyIds) {
        showProgressDialog();
        RestClient.get().getClientCardAgencyTouchPoint(agencyIds).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    arrAgencyTouchPoints = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("AgencyTouchPoint", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CCAgencyTouchPoints agencyTouchPointsModel = new Gson().fromJson(response.body().toString(), CCAgencyTouchPoints.class);
                            if (agencyTouchPointsModel.getData() != null && agencyTouchPointsModel.getData().size() > 0) {
                                CCAgencyTouchPoints temp = new CCAgencyTouchPoints();
                                CCAgencyTouchPoints.Data tempData = temp.new Data();
                                tempData.setCp_desgination("header");
                                arrAgencyTouchPoints.add(tempData);
                                arrAgencyTouchPoints.addAll(agencyTouchPointsModel.getData());
                            }
                        } else {
                            // Unlike the other sections, a status other than success shows the
                            // server's message in an alert. The empty list then shows "data not
                            // available".
                            AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), ClientCardActivity.this);
                        }
                    }
                    setAgencyTouchPointAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrAgencyTouchPoints = new ArrayList<>();
                    setAgencyTouchPointAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("AgencyTouchPoint", "Error");
                arrAgencyTouchPoints = new ArrayList<>();
                setAgencyTouchPointAdapter();
            }
        });
    }

    /**
     * Setting Agency Touch Point Adapter
     */
    public void setAgencyTouchPointAdapter() {
        if (arrAgencyTouchPoints.size() > 0) {
            CCAgencyTouchPointsAdapter agencyTouchPointsAdapter = new CCAgencyTouchPointsAdapter(arrAgencyTouchPoints, ClientCardActivity.this);
            rvAgencyTouchPoints.setAdapter(agencyTouchPointsAdapter);
            rvAgencyTouchPoints.setVisibility(View.VISIBLE);
            txtAgencyTPError.setVisibility(View.GONE);
        } else {
            rvAgencyTouchPoints.setVisibility(View.GONE);
            txtAgencyTPError.setVisibility(View.VISIBLE);
            // The prompt text is replaced, so after a selection an empty result reads as missing
            // data rather than as a request to select an agency.
            txtAgencyTPError.setText(getString(R.string.data_not_available));
        }
    }


    /**
     * Holds the most recent agency picker, so the item click can dismiss it.
     */
    Dialog dialogAgencySearch;

    /**
     * Show Agency Search Dialog
     */
    private void showAgencySearchDialog() {
        dialogAgencySearch = new Dialog(ClientCardActivity.this, R.style.CustomDialog);
        dialogAgencySearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAgencySearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAgencySearch.setContentView(R.layout.dialog_search_list);
        dialogAgencySearch.setCancelable(true);
        Window window = dialogAgencySearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogAgencySearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Takes over the shared search fields, so any later setClientAdapter call would write into
        // this dialog's views.
        rvSearch = (RecyclerView) dialogAgencySearch.findViewById(R.id.rvSearch);
        EditText edtSearch = (EditText) dialogAgencySearch.findViewById(R.id.edtSearch);
        ImageView imgClose = (ImageView) dialogAgencySearch.findViewById(R.id.imgClose);
        txtSearchError = (TextView) dialogAgencySearch.findViewById(R.id.txtSearchError);
        progressBarSearch = (ProgressBar) dialogAgencySearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogAgencySearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.select_agency));
        // The adapter is set before the text watcher is added, so that filtering reaches the
        // adapter for the current agency list.
        setAgencyAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, with no delay and no minimum length, through the
                // adapter's Filter.
                if (agencyClientCardAdapter != null)
                    agencyClientCardAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAgencySearch.dismiss();
            }
        });
        if (!dialogAgencySearch.isShowing()) {
            dialogAgencySearch.show();
        }
    }

    /**
     * Setting Agency Adapter to search dialog
     */
    private void setAgencyAdapter() {
        // With no agencies loaded, only the error text is shown and no new adapter is built.
        if (arrClientWiseAgency.size() > 0) {
            agencyClientCardAdapter = new AgencyClientCardAdapter(arrClientWiseAgency, ClientCardActivity.this);
            rvSearch.setAdapter(agencyClientCardAdapter);
            agencyClientCardAdapter.setOnItemClickListener(new AgencyClientCardAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientCardClientWiseAgencyBean.Data bean) {
                    // The dismiss is guarded because the click can arrive while the dialog is no
                    // longer showing.
                    if (dialogAgencySearch != null && dialogAgencySearch.isShowing())
                        dialogAgencySearch.dismiss();
                    txtAgencyName.setText(bean.getAgencyname());
                    // The chosen agency's name replaces the prompt, and its id is sent as it is to
                    // the touch point request.
                    getAgencyTouchPoint(bean.getAgencyid());
                }

                @Override
                public void onViewHideListener(boolean hideShow) {
                    if (hideShow) {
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
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * API Call for getting DBRevenue data for selected client
     */
    private void getClientCardDBRevenue(String groupcode, String clientFlag) {
        // Inline progress for this section only. The blocking dialog is not used, so the rest of
        // the card stays usable.
        pbDBRevenue.setVisibility(View.VISIBLE);
        RestClient.get().getClientCardDBRevenue(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    arrDBRevenue = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("DBRevenue", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardDBRevenueBean dbrsModel = new Gson().fromJson(response.body().toString(), ClientCardDBRevenueBean.class);
                            if (dbrsModel.getData() != null && dbrsModel.getData().size() > 0) {
                                ClientCardDBRevenueBean temp = new ClientCardDBRevenueBean();
                                ClientCardDBRevenueBean.Data tempData = temp.new Data();
                                // The placeholder marker goes into PACK for revenue rows.
                                tempData.setPACK("header");
                                arrDBRevenue.add(tempData);
                                arrDBRevenue.addAll(dbrsModel.getData());
                            }
                        }
                    }
                    setDBRevenueAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrDBRevenue = new ArrayList<>();
                    setDBRevenueAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("DBRevenue", "Error");
                arrDBRevenue = new ArrayList<>();
                setDBRevenueAdapter();
            }
        });
    }

    /**
     * Setting DB Revenue Adapter
     */
    private void setDBRevenueAdapter() {
        pbDBRevenue.setVisibility(View.GONE);
        if (arrDBRevenue.size() > 0) {
            CCDBRevenueAdapter dbrsAdapter = new CCDBRevenueAdapter(arrDBRevenue, ClientCardActivity.this);
            rvDBRevenue.setAdapter(dbrsAdapter);
            rvDBRevenue.setVisibility(View.VISIBLE);
            txtErrorDBRevenue.setVisibility(View.GONE);
        } else {
            rvDBRevenue.setVisibility(View.GONE);
            txtErrorDBRevenue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * API Call for getting DB Advertising MktShare data for selected client
     */
    private void getClientCardDBMktShare(String groupcode, String clientFlag) {
        // Shown until setDBAdvtMktShareAdapter hides it on every outcome.
        pbDBMktShare.setVisibility(View.VISIBLE);
        RestClient.get().getClientCardDBMktShare(groupcode, clientFlag).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    arrAdvtMktShare = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("DBMktShare", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientCardAdvtMarketShareBean advtModel = new Gson().fromJson(response.body().toString(), ClientCardAdvtMarketShareBean.class);
                            if (advtModel.getData() != null && advtModel.getData().size() > 0) {
                                ClientCardAdvtMarketShareBean temp = new ClientCardAdvtMarketShareBean();
                                ClientCardAdvtMarketShareBean.Data tempData = temp.new Data();
                                // The placeholder marker goes into STATE, the same field the total
                                // row fills later.
                                tempData.setSTATE("header");
                                arrAdvtMktShare.add(tempData);
                                arrAdvtMktShare.addAll(advtModel.getData());
                            }
                        }
                    }
                    // An exception thrown inside setDBAdvtMktShareAdapter, such as a value that
                    // cannot be parsed, also lands in the catch below, which redraws the section
                    // empty.
                    setDBAdvtMktShareAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrAdvtMktShare = new ArrayList<>();
                    setDBAdvtMktShareAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("DBMktShare", "Error");
                arrAdvtMktShare = new ArrayList<>();
                setDBAdvtMktShareAdapter();
            }
        });
    }

    /**
     * Setting DB MktShare Adapter
     */
    private void setDBAdvtMktShareAdapter() {
        // Builds a total row from all the rows and appends it, so a header placeholder and n state
        // rows give n+2 items.
        pbDBMktShare.setVisibility(View.GONE);
        if (arrAdvtMktShare.size() > 0) {
            double cyMkt = 0;
            double cyDBMkt = 0;
            double dbShare = 0;
            double mktGrowth = 0;
            double dbGrowth = 0;
            double lyMkt = 0;
            double lyDByMkt = 0;
            // The placeholder row is iterated too. Its value fields are skipped whenever they are
            // empty, and TextUtils.isEmpty is also true for null.
            for (int i = 0; i < arrAdvtMktShare.size(); i++) {
                ClientCardAdvtMarketShareBean.Data bean = arrAdvtMktShare.get(i);
                if (!TextUtils.isEmpty(bean.getCYMKT())) {
                    // Double.parseDouble throws NumberFormatException on text that is not a
                    // number. The exception leaves this method, and the caller's catch clears the
                    // section.
                    double valMkt = Double.parseDouble(bean.getCYMKT());
                    // Only positive current-year volumes are summed, so zero and negative values
                    // add nothing. Rows of "100", "250" and "" give 350.
                    if (valMkt > 0) {
                        cyMkt += valMkt;
                    }
                }

                if (!TextUtils.isEmpty(bean.getCYDBMKT())) {
                    double valCYDBMkt = Double.parseDouble(bean.getCYDBMKT());
                    if (valCYDBMkt > 0) {
                        cyDBMkt += valCYDBMkt;
                    }
                }
                if (!TextUtils.isEmpty(bean.getDBSHARE())) {
                    double valDBShare = Double.parseDouble(bean.getDBSHARE());
                    if (valDBShare > 0) {
                        dbShare += valDBShare;
                    }
                }
                if (!TextUtils.isEmpty(bean.getMARKETGROWTH())) {
                    double valMktGrowth = Double.parseDouble(bean.getMARKETGROWTH());
                    Log.e("Val", valMktGrowth + "");
                    if (valMktGrowth > 0) {
                        mktGrowth += valMktGrowth;
                    } else {
                        mktGrowth -= Math.abs(valMktGrowth);
                    }
                }
                if (!TextUtils.isEmpty(bean.getDBGROWTH())) {
                    double valDBRGrowth = Double.parseDouble(bean.getDBGROWTH());
                    if (valDBRGrowth > 0) {
                        dbGrowth += valDBRGrowth;
                    } else {
                        dbGrowth -= Math.abs(valDBRGrowth);
                    }
                }
                // Last-year volumes follow the same rule: positive values are summed and the rest
                // are ignored.
                if (!TextUtils.isEmpty(bean.getLYMKT())) {
                    double valLYMkt = Double.parseDouble(bean.getLYMKT());
                    if (valLYMkt > 0) {
                        lyMkt += valLYMkt;
                    }
                }
                if (!TextUtils.isEmpty(bean.getLYDBMKT())) {
                    double valLYDBMkt = Double.parseDouble(bean.getLYDBMKT());
                    if (valLYDBMkt > 0) {
                        lyDByMkt += valLYDBMkt;
                    }
                }
            }
            // The total row's share and growth come from the summed volumes; adding the states'
            // percentages would not give the total's percentage.
            dbShare = AppConstants.calculateMSPerDB(cyDBMkt, cyMkt);
            mktGrowth = AppConstants.calculateGrowthDouble(cyMkt, lyMkt);
            dbGrowth = AppConstants.calculateGrowthDouble(cyDBMkt, lyDByMkt);
            ClientCardAdvtMarketShareBean temp = new ClientCardAdvtMarketShareBean();
            ClientCardAdvtMarketShareBean.Data data = temp.new Data();
            // The total row takes the label AppConstants.TOTAL in STATE and carries every figure
            // rounded through roundDecimalToInt.
            data.setSTATE(AppConstants.TOTAL);
            data.setCYMKT(AppConstants.roundDecimalToInt(String.valueOf(cyMkt)));
            data.setCYDBMKT(AppConstants.roundDecimalToInt(String.valueOf(cyDBMkt)));
            data.setDBGROWTH(AppConstants.roundDecimalToInt(String.valueOf(dbGrowth)));
            data.setDBSHARE(AppConstants.roundDecimalToInt(String.valueOf(dbShare)));
            data.setLYMKT(AppConstants.roundDecimalToInt(String.valueOf(lyMkt)));
            data.setLYDBMKT(AppConstants.roundDecimalToInt(String.valueOf(lyDByMkt)));
            data.setMARKETGROWTH(AppConstants.roundDecimalToInt(String.valueOf(mktGrowth)));
            // Appended after the state rows, so the total always comes last.
            arrAdvtMktShare.add(data);

            CCAdvtMarketShareAdapter dbAdvtMktShareAdapter = new CCAdvtMarketShareAdapter(arrAdvtMktShare, ClientCardActivity.this);
            rvDBMktShare.setAdapter(dbAdvtMktShareAdapter);
            hsvDBMktShare.setVisibility(View.VISIBLE);
            txtErrorDBMktShare.setVisibility(View.GONE);
        } else {
            hsvDBMktShare.setVisibility(View.GONE);
            txtErrorDBMktShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this activity; the drawer icon reaches it through onClick.
        finish();
    }

    public void showProgressDialog() {
        // A new dialog is built each time and replaces the field. Being cancelable, it can be
        // closed with back while a request is still running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Showing a dialog from an activity that is already finishing can fail because its window
        // is gone, so the show is skipped in that case.
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * Nothing happens if showProgressDialog has not created a dialog yet. The isShowing check makes a
     * repeated dismiss a no-op.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
