/*
 * Lets a corporate user choose a unit, a client, a financial year and optional month, category and
 * agency filters, then opens one of three report screens with those choices as intent extras.
 * onCreate builds the drawer and login state in setLayout, reads any client passed in the intent,
 * and fetchData starts three independent requests for units, financial years and months. The unit
 * reply preselects the user's own unit and, when a client came in the intent, chains into
 * getClient or straight into getCategory and getAgency. A manual client pick follows the same
 * getCategory and getAgency path. Months, categories and agencies are kept as lists with checked
 * flags and shown as chips rebuilt from those flags; the button handlers read the chips' tags back
 * to build quoted, comma-joined filter strings.
 */
package com.pririno.sales.buying_pattern_corp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.BPAgency;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.BuyingPatternUnit;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MonthBPBean;
import com.pririno.sales.buying_pattern.AgencyAdapter;
import com.pririno.sales.buying_pattern.CategoryAdapter;
import com.pririno.sales.buying_pattern.MonthAdapter;
import com.pririno.sales.buying_pattern.UnitAdapter;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.market_share_corp.ClientMktShareAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.CustomLinearLayoutManager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends NavigationDrawer. It registers itself as that class's navigation item listener in
 * setLayout and overrides its addUnitMessage and progress dialog hooks. The drawer, toolbar and
 * header views are looked up by hand in setLayout, while the filter widgets below are injected by
 * ButterKnife after setLayout has run.
 */
public class BuyingPatternCorpActivity extends NavigationDrawer {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.txtUnit)
    TextView txtUnit;
    @BindView(R.id.txtClient)
    TextView txtClient;
    @BindView(R.id.chipCategory)
    ChipGroup chipCategory;
    @BindView(R.id.chipAgency)
    ChipGroup chipAgency;
    @BindView(R.id.chipMonth)
    ChipGroup chipMonth;
    @BindView(R.id.progressBarCategory)
    ProgressBar progressBarCategory;
    @BindView(R.id.progressBarAgency)
    ProgressBar progressBarAgency;
    @BindView(R.id.progressBarMonth)
    ProgressBar progressBarMonth;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    /**
     * Rebuilt by setFYAdapter on every financial year reply, so the spinner always shows the
     * current contents of arrFY.
     */
    private ArrayAdapter adapterFy;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    /**
     * Holds at most three year labels, in the order the server sends them as cfy, lfy and pre_lfy.
     * The button handlers index it with the spinner's selected position, so the spinner's order
     * and this list's order must stay the same.
     */
    ArrayList<String> arrFY = new ArrayList<>();
    @BindView(R.id.spnFY)
    Spinner spnFY;
    @BindView(R.id.txtAgency)
    TextView txtAgency;
    /**
     * The month dialog's adapter is handed this same list. setSelectedMonth builds one chip for
     * each entry whose checked flag is set, and a chip's close icon clears that flag again.
     */
    ArrayList<MonthBPBean.Data> arrMonth = new ArrayList<>();
    RecyclerView rvMonth;
    MonthAdapter monthAdapter;
    TextView txtMonthError;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    /**
     * Replaced on every category reply with the non-blank categories for the current unit and
     * client, each marked checked so that all of them start out as chips.
     */
    ArrayList<BuyingPatternCategory.Data> arrCategory = new ArrayList<>();
    RecyclerView rvCategory;
    CategoryAdapter categoryAdapter;
    TextView txtCategoryError;
    @BindView(R.id.btnRate)
    Button btnRate;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    TextView txtUnitError;
    RecyclerView rvUnit;
    /**
     * Unit rows sorted by trimmed unit name. An empty list makes the Rate, Revenue and trend
     * buttons and the client field show "No Unit Found" instead of continuing.
     */
    ArrayList<BuyingPatternUnit.Data> arrUnit = new ArrayList<>();
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;
    /**
     * Set either by preselection in the unit reply or by a click in the unit dialog. getClient
     * reads its unit name, so a client search can only run once this field is set, which the
     * client field's click handler checks.
     */
    private BuyingPatternUnit.Data selectedUnit;
    private UnitAdapter unitAdapter;
    /**
     * Kept as a field so the unit reply can refresh its list while it is open, and so the row
     * click handler can dismiss it.
     */
    Dialog dialogUnitSearch;
    @BindView(R.id.btnRevenue)
    Button btnRevenue;

    /* new Client */
    String selectedClientGrpCode = "";
    /**
     * Filled from the client-card extras, and only when both are present. getClient clears them
     * after it auto-selects the matching group code, so later typed searches never auto-select
     * again.
     */
    String selectedClientName = "";
    /**
     * The client passed under the "Client" extra. It is applied only after the unit reply has
     * preselected a unit, because that preselection first resets selectedClient to null.
     */
    ClientSearch.Data selectedClientFromSearch;
    /**
     * The client currently in force. getCategory compares a reply's requesting client to this
     * field by identity, so every change of client must assign a new object here before the next
     * request starts.
     */
    private ClientSearch.Data selectedClient;
    RecyclerView rvClient;
    ProgressBar progressBarSearch;
    /**
     * Results of the latest client search. showClientSearchDialog and every getClient reply
     * replace it.
     */
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    TextView txtClientError;
    ClientMktShareAdapter clientAdapter;
    /**
     * Stored so getClient can tell whether its spinner and result list are on screen and so a row
     * click can close it.
     */
    Dialog dialogClientSearch;

    /* new Agency */
    AgencyAdapter agencyAdapter;
    RecyclerView rvAgency;
    TextView txtAgencyError;
    /**
     * Replaced by a fresh list at the start of each getAgency call. The reply fills the list
     * captured at that moment, not whatever this field holds when the reply arrives.
     */
    ArrayList<BPAgency.Data> arrAgency = new ArrayList<>();
    /**
     * Set when an agency row in the agency dialog is clicked.
     */
    BPAgency.Data selectedAgency = null;

    /**
     * Working strings for the last Rate or Revenue press. The first three hold quoted values each
     * followed by a comma. The "new" ones hold the same text with the last comma dropped, or "0"
     * when no chip was present; newAgency starts at "0" for that reason.
     */
    String category = "";
    String agencyId = "";
    String month = "";
    String newAgency = "0";
    String newMonth = "";
    String newCategory = "";
    /**
     * Chip counts read from each ChipGroup at button press time; the loops that build the filter
     * strings run over exactly these counts.
     */
    int chipsCategoryCount;
    int chipsAgencyCount;
    int chipsMonthCount;

    /**
     * Built in onCreate as a stored year joined by a hyphen to the next year that SharedObjects
     * computes for it; the two older labels step back one and two years first. In the code shown
     * they are only logged; the spinner takes its labels from the server reply instead.
     */
    String financialYear;
    String prevFinancialYear;
    String prevToPrevFinancialYear;

    /* toolbar */
    Toolbar toolbar;
    /**
     * Toolbar views found by id in setLayout rather than bound by ButterKnife.
     */
    TextView txtAppTitle;
    TextView txtToolbarUserName;


    /* navigation */
    DrawerLayout drawer;
    /**
     * Drawer and header views found in setLayout; the header views come from the navigation view's
     * first header.
     */
    ActionBarDrawerToggle toggle;
    TextView txtUserName, txtUserDesignation, txtUserSap;
    CircularImageView imgUser;
    ImageView imgGlobalLanguage, imgGlobalSearch;
    private NavigationView navigationView;

    /**
     * Root content view that onDrawerSlide moves and shrinks. ButterKnife binds it after setLayout
     * installs the drawer listener, which works because the listener only touches it once the user
     * slides the drawer.
     */
    @BindView(R.id.llRoot)
    View llRoot;

    /**
     * Wraps the base context twice: LocaleManager applies the chosen language, then ViewPump wraps
     * the result so its inflation interceptors apply to every view this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Order matters here. setContentView must come before setLayout's findViewById calls.
     * setLayout creates sharedObjects and loginInfo, which setUserProfile and fetchData both
     * dereference. ButterKnife must bind before fetchData, because the request callbacks touch
     * bound views such as the progress bars.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_pattern_corp);
        setLayout();
        ButterKnife.bind(this);
        setUserProfile();

        // Integer.parseInt throws if the stored financial year is not a plain number, which would
        // end onCreate before any data is fetched.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        prevFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));


        Log.e("financialYear", financialYear);
        Log.e("prevFinancialYear", prevFinancialYear);
        Log.e("prevToPrevFinancialYear", prevToPrevFinancialYear);

        // Both extras must be present. The pair is not used here but later in the unit reply,
        // where getClient searches by the name and then picks the result with the matching group
        // code.
        if (getIntent().hasExtra("groupCodeFromClientCard") && getIntent().hasExtra("clientNameFromClientCard")) {
            selectedClientGrpCode = getIntent().getStringExtra("groupCodeFromClientCard");
            selectedClientName = getIntent().getStringExtra("clientNameFromClientCard");
        }

        // The same extra fills both fields. selectedClient is reset to null during unit
        // preselection, and selectedClientFromSearch is then used to restore it.
        if (getIntent().hasExtra("Client")) {
            selectedClientFromSearch = (ClientSearch.Data) getIntent().getSerializableExtra("Client");
            selectedClient = (ClientSearch.Data) getIntent().getSerializableExtra("Client");
        }

        // Runs only on first creation; every later refresh comes from user actions or the chained
        // replies.
        fetchData();
    }

    /**
     * Requests the three financial year labels for the logged-in user. Whatever happens, arrFY is
     * rebuilt and the spinner rebound. On any error path the spinner ends up empty, and the Rate
     * and Revenue buttons then refuse with "No FY Found".
     */
    private void getFinancialYearForBuyingPattern() {

        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Cleared before checking the response, so a failed or rejected reply leaves
                    // no stale years from an earlier load.
                    arrFY = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("FY", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        // The body is parsed as a JSONObject only to read the status field; any
                        // other status goes to the message toast below.
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObjectOut.has(AppConstants.ResponseStatus.data) && !jsonObjectOut.isNull(AppConstants.ResponseStatus.data)) {
                                JSONObject jsonObject = jsonObjectOut.getJSONObject(AppConstants.ResponseStatus.data);
                                // The add order fixes the spinner's order: position 0 is the
                                // current year, 1 the last and 2 the one before. getString throws
                                // if a key is missing, and the catch then rebinds whatever was
                                // added so far.
                                arrFY.add(jsonObject.getString("cfy"));
                                arrFY.add(jsonObject.getString("lfy"));
                                arrFY.add(jsonObject.getString("pre_lfy"));
                            } else {
                                // A success status with no data object shows the server's message
                                // and leaves arrFY empty.
                                Toast.makeText(BuyingPatternCorpActivity.this, jsonObjectOut.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(BuyingPatternCorpActivity.this, jsonObjectOut.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP reply shows a generic message; the body is not read.
                        Toast.makeText(BuyingPatternCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // This is reached on success and on server-side failure alike. A parse
                    // exception skips it, and the catch below rebuilds the spinner instead.
                    setFYAdapter();
                } catch (Exception e) {
                    // Reached on any JSON or parsing exception, for example a missing cfy key; the
                    // spinner is still rebuilt from what was added before the throw.
                    e.printStackTrace();
                    setFYAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failure: clears arrFY so the spinner shows nothing rather than years
                // from an earlier call.
                arrFY = new ArrayList<>();
                setFYAdapter();
            }
        });
    }

    /**
     * Creates a new ArrayAdapter over the current arrFY each time, so the spinner's selection goes
     * back to its first item after every reload.
     */
    private void setFYAdapter() {
        adapterFy = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFy);
    }

    /**
     * Loads the month list once, with no refresh of any open dialog. The month dialog reads
     * arrMonth when it opens, so opening it before this reply arrives shows "No months found".
     */
    private void getMonthsForBuyingPattern() {
        progressBarMonth.setVisibility(View.VISIBLE);

        RestClient.get().getMonthsForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarMonth.setVisibility(View.GONE);
                    // Reset only when a response arrives; on network failure the list keeps its
                    // previous contents, which is an empty list on first load.
                    arrMonth = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("Month", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The body is parsed twice: once as a JSONObject to check the status,
                            // and again with Gson into MonthBPBean for the typed list.
                            MonthBPBean data = new Gson().fromJson(response.body().toString(), MonthBPBean.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                arrMonth.addAll(data.getData());
                                // Every month starts unchecked, so no month chip exists until the
                                // user confirms some in the dialog, and the month filter then goes
                                // out as "0".
                                for (int i = 0; i < arrMonth.size(); i++) {
                                    arrMonth.get(i).setChecked(false);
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
                progressBarMonth.setVisibility(View.GONE);
                Log.e("Month", "Error");
            }
        });
    }

    /**
     * Builds a new month dialog each time it is called, from the shared contact-person search
     * layout with its search row hidden. The dialog edits the checked flags in arrMonth through
     * its adapter, and only the Add button turns those flags into chips.
     */
    private void showMonthDialog() {
        // CustomDialog style with no title and a transparent window background, so only the
        // layout's own background shows.
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and dims what is behind the dialog to 80 percent; the window is
        // then stretched to full width with height fitting the content.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        rvMonth = dialogDate.findViewById(R.id.rvContactPerson);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText("Month");

        RelativeLayout rlSearch = dialogDate.findViewById(R.id.rlSearch);
        // The search row is hidden for months, so the text watcher below only filters if the field
        // somehow receives text.
        rlSearch.setVisibility(View.GONE);

        EditText edtSearch = dialogDate.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);

        txtMonthError = dialogDate.findViewById(R.id.txtCPError);
        txtMonthError.setText("No months found");

        // The adapter and its divider are created only when months have loaded; otherwise the
        // error text replaces the list.
        if (arrMonth.size() > 0) {
            monthAdapter = new MonthAdapter(arrMonth, BuyingPatternCorpActivity.this);
            rvMonth.setAdapter(monthAdapter);
            // The RecyclerView belongs to this new dialog, so exactly one divider decoration is
            // added to it.
            rvMonth.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternCorpActivity.this, 0));

            // Both callbacks are empty. Selection is carried by the checked flags on arrMonth
            // entries, not by anything these callbacks record.
            monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MonthBPBean.Data bean) {
                }

                @Override
                public void onViewHideListener(boolean isVisible) {

                }
            });
            txtMonthError.setVisibility(View.GONE);
            rvMonth.setVisibility(View.VISIBLE);
        } else {
            txtMonthError.setVisibility(View.VISIBLE);
            rvMonth.setVisibility(View.GONE);
        }


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (monthAdapter != null) {
                    monthAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Rebuilds the month chips from the checked flags before closing, so the chip row matches
        // the dialog's final state.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedMonth();
                dialogDate.dismiss();
            }
        });

        // Closing without Add leaves the chip row as it was; any flag changes made in the dialog
        // stay in arrMonth and show up the next time chips are rebuilt.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // The check guards against showing an already visible dialog; a new Dialog here is never
        // yet showing.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Clears the month chip row and adds one chip per checked month, in list order. Each chip's
     * tag is its MonthBPBean.Data, which the button handlers read to get the month number. Closing
     * a chip unchecks every month with the same full name, ignoring case, and removes only that
     * chip.
     */
    private void setSelectedMonth() {
        chipMonth.removeAllViews();
        if (arrMonth.size() > 0) {
            for (int i = 0; i < arrMonth.size(); i++) {
                if (arrMonth.get(i).isChecked()) {
                    Chip chip = getChipSelectedMonth(arrMonth.get(i));
                    // The list index serves as the view id, which keeps ids unique within this
                    // group because each index is used once per rebuild.
                    chip.setId(i);
                    // Loads the Roboto regular font from assets for every chip created.
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the bean back from the tag rather than capturing the loop's
                            // item, so the close handler acts on whatever the chip carries.
                            MonthBPBean.Data data = (MonthBPBean.Data) chip.getTag();
                            Log.e("remove", data.getMonth_full_name());
                            for (int j = 0; j < arrMonth.size(); j++) {
                                // Matching is by name rather than position, so duplicate names are
                                // all unchecked together.
                                if (data.getMonth_full_name().equalsIgnoreCase(arrMonth.get(j).getMonth_full_name())) {
                                    arrMonth.get(j).setChecked(false);
                                }
                            }
                            chipMonth.removeView(chip);
                        }
                    });
                    chipMonth.addView(chip);
                }
            }
        }
    }

    /**
     * Creates a category chip styled from the chip_selected_category XML drawable, labelled with
     * its category name and tagged with its bean. Padding is 10 dp converted to pixels; at a
     * density of 2.0 that is 20 px on each side.
     */
    private Chip getChipSelectedCategory(BuyingPatternCategory.Data data) {
        Chip chip = new Chip(this);
        ChipDrawable chipDrawable = ChipDrawable.createFromResource(BuyingPatternCorpActivity.this, R.xml.chip_selected_category);
        chip.setChipDrawable(chipDrawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        int padding_dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(padding_dp, padding_dp, padding_dp, padding_dp);
        chip.setText(data.getMIS_CATG());
        chip.setTag(data);
        return chip;
    }

    /**
     * Same construction as the category chip, but labelled with the month's full name. The tagged
     * bean supplies the month number to the button handlers.
     */
    private Chip getChipSelectedMonth(MonthBPBean.Data data) {
        Chip chip = new Chip(this);
        ChipDrawable chipDrawable = ChipDrawable.createFromResource(BuyingPatternCorpActivity.this, R.xml.chip_selected_category);
        chip.setChipDrawable(chipDrawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        int padding_dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(padding_dp, padding_dp, padding_dp, padding_dp);
        chip.setText(data.getMonth_full_name());
        chip.setTag(data);
        return chip;
    }

    /**
     * Builds an agency chip. It shows the agency name and is tagged with the BPAgency.Data that
     * supplies the sap code sent as the agency filter.
     */
    private Chip getChipSelectedAgency(BPAgency.Data data) {
        // Shares its styling and 10 dp padding with the category and month chip builders, so all
        // three chip rows look the same.
        Chip chip = new Chip(this);
        ChipDrawable chipDrawable = ChipDrawable.createFromResource(BuyingPatternCorpActivity.this, R.xml.chip_selected_category);
        chip.setChipDrawable(chipDrawable);
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        int padding_dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(padding_dp, padding_dp, padding_dp, padding_dp);
        chip.setText(data.getAgencyname());
        chip.setTag(data);
        return chip;
    }

    /**
     * Builds a new category dialog over arrCategory with its search row visible. Typing filters
     * the adapter, which reports through onViewHideListener whether any rows remain. The Add
     * button rebuilds the category chips from the checked flags.
     */
    private void showCategoryDialog() {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Stored in a field so the adapter's visibility callback can show or hide the list.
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

        // arrCategory is filled only after a client is chosen, so before that the dialog opens
        // with the error text and no Add button.
        if (arrCategory.size() > 0) {
            categoryAdapter = new CategoryAdapter(arrCategory, BuyingPatternCorpActivity.this);
            rvCategory.setAdapter(categoryAdapter);
            rvCategory.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternCorpActivity.this, 0));

            categoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, BuyingPatternCategory.Data bean) {
                }

                // When the filtered list is empty the adapter passes false, and the Add button is
                // hidden along with the list so nothing can be added from an empty view.
                @Override
                public void onViewHideListener(boolean isVisible) {
                    if (isVisible) {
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
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // categoryAdapter keeps its last value, so the null check only matters before the
                // first dialog with categories has been built.
                if (categoryAdapter != null) {
                    categoryAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the month dialog: the chips are rebuilt from flags first, then the
                // dialog closes.
                setSelectedCategory();
                dialogDate.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Clears the category chips and adds one per checked category, in list order. getCategory
     * marks every category checked and calls this, so after each client selection every category
     * starts as a chip. Closing a chip unchecks each category whose name matches
     * case-insensitively.
     */
    private void setSelectedCategory() {
        chipCategory.removeAllViews();
        if (arrCategory.size() > 0) {
            for (int i = 0; i < arrCategory.size(); i++) {
                if (arrCategory.get(i).isChecked()) {
                    Chip chip = getChipSelectedCategory(arrCategory.get(i));
                    chip.setId(i);
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BuyingPatternCategory.Data data = (BuyingPatternCategory.Data) chip.getTag();
                            Log.e("remove", data.getMIS_CATG());
                            for (int j = 0; j < arrCategory.size(); j++) {
                                // Matches by the MIS_CATG text, so entries that differ only in
                                // letter case are unchecked together.
                                if (data.getMIS_CATG().equalsIgnoreCase(arrCategory.get(j).getMIS_CATG())) {
                                    arrCategory.get(j).setChecked(false);
                                }
                            }
                            chipCategory.removeView(chip);
                        }
                    });
                    chipCategory.addView(chip);
                }
            }
        }
    }

    /**
     * Opens a unit picker built on the client search layout, with its add-client link hidden.
     * Unlike the filter dialogs, picking a row takes effect at once through setUnitAdapter's click
     * handler. The dialog is stored in a field so the unit reply can refresh it while it is
     * showing.
     */
    private void showUnitSearchDialog() {
        dialogUnitSearch = new Dialog(this, R.style.CustomDialog);
        dialogUnitSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUnitSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUnitSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogUnitSearch.setCancelable(true);
        Window window = dialogUnitSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogUnitSearch.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rvUnit = dialogUnitSearch.findViewById(R.id.rvClient);
        // CustomLinearLayoutManager lays out the unit rows vertically, top to bottom.
        rvUnit.setLayoutManager(new CustomLinearLayoutManager(BuyingPatternCorpActivity.this, LinearLayoutManager.VERTICAL, false));


        EditText edtSearch = dialogUnitSearch.findViewById(R.id.edtSearch);

        ImageView imgClose = dialogUnitSearch.findViewById(R.id.imgClose);

        TextView txtTitle = dialogUnitSearch.findViewById(R.id.txtTitle);
        txtTitle.setText("Unit");

        txtUnitError = dialogUnitSearch.findViewById(R.id.txtClientError);
        txtUnitError.setText("No Unit Found");

        TextView txtAddNewClient = dialogUnitSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);


        // Needs rvUnit and txtUnitError to be set above, since it writes to both.
        setUnitAdapter();


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering acts on whichever unit adapter was last created; setUnitAdapter leaves
                // the previous adapter in place when arrUnit is empty.
                if (unitAdapter != null) {
                    unitAdapter.getFilter().filter(s.toString());

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUnitSearch.dismiss();
            }
        });

        if (!dialogUnitSearch.isShowing()) {
            dialogUnitSearch.show();
        }
    }

    /**
     * Binds arrUnit to rvUnit, or shows the error text when the list is empty. It relies on the
     * unit dialog's views, so it runs only while that dialog is being built or is showing. A row
     * click selects the unit and clears every choice that depends on it.
     */
    private void setUnitAdapter() {
        if (arrUnit.size() > 0) {
            unitAdapter = new UnitAdapter(arrUnit, BuyingPatternCorpActivity.this);
            rvUnit.setAdapter(unitAdapter);
            // Adds a divider decoration on each call; getUnit calls this again while the dialog is
            // open.
            rvUnit.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternCorpActivity.this, 0));

            unitAdapter.setOnItemClickListener(new UnitAdapter.OnItemClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onItemClickListener(int position, BuyingPatternUnit.Data bean) {
                    // Ignores rows whose text is empty or equals the "No Unit Found" placeholder
                    // that addUnitMessage can insert.
                    if (!TextUtils.isEmpty(bean.getUnit()) && !bean.getUnit().equalsIgnoreCase("No Unit Found")) {
                        selectedUnit = bean;
                        txtUnit.setText(selectedUnit.getUnit());
                        dialogUnitSearch.dismiss();

                        // Changing the unit resets the client, category and agency labels and
                        // chips, because all three are fetched per unit. Month chips are kept
                        // since months do not depend on the unit.
                        txtClient.setText(getString(R.string.select_client));
                        selectedClient = null;
                        txtCategory.setText(getString(R.string.select_category));
                        txtAgency.setText(getString(R.string.select_agency));

                        chipAgency.removeAllViews();
                        chipCategory.removeAllViews();

                        if (!arrUnit.isEmpty() && selectedUnit != null) {

                        }

                    }
                }

                @Override
                public void onViewHideListener(boolean isVisible) {
                    // The adapter passes false when filtering leaves no rows; the error text then
                    // replaces the list.
                    if (isVisible) {
                        txtUnitError.setVisibility(View.GONE);
                        rvUnit.setVisibility(View.VISIBLE);
                    } else {
                        txtUnitError.setVisibility(View.VISIBLE);
                        rvUnit.setVisibility(View.GONE);
                    }
                }
            });
            txtUnitError.setVisibility(View.GONE);
            rvUnit.setVisibility(View.VISIBLE);
        } else {
            txtUnitError.setVisibility(View.VISIBLE);
            rvUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a new client search dialog with an empty result list. Typing at least three characters
     * schedules a search one second after the last edit. getClient fills arrClients and calls
     * setClientAdapter while this dialog is showing, and a row click picks the client and starts
     * the category and agency requests.
     */
    private void showClientSearchDialog() {

        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSearch.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rvClient = dialogClientSearch.findViewById(R.id.rvClient);
        // The list stays hidden until a search reply arrives, because arrClients has just been
        // cleared.
        rvClient.setVisibility(View.GONE);
        // A fresh list per dialog, so results from a previous dialog are never shown before the
        // first new search.
        arrClients = new ArrayList<>();
        rvClient.setLayoutManager(new CustomLinearLayoutManager(BuyingPatternCorpActivity.this, LinearLayoutManager.VERTICAL, false));

        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);

        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);

        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.client));

        // Its text is whatever the layout defines; setClientAdapter shows it only from the
        // adapter's visibility callback.
        txtClientError = dialogClientSearch.findViewById(R.id.txtClientError);

        // Stored in a field because getClient toggles it from its callback.
        progressBarSearch = dialogClientSearch.findViewById(R.id.progressBarSearch);

        TextView txtAddNewClient = dialogClientSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);

        // With the list just emptied, this sets a null adapter and leaves the error text hidden.
        setClientAdapter();


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // One pending search at most per dialog: each edit cancels the last timer before
            // scheduling a new one.
            private Timer timer;
            // Delay in milliseconds between the last edit and the search request.
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancels any search still waiting. For example, typing "abc" and then "abcd"
                // within one second sends only "abcd". When the text falls below three characters,
                // the pending search is cancelled and no new one starts, so earlier results stay
                // on screen.
                if (timer != null) {
                    timer.cancel();
                }

                // search once at least 3 characters are typed, after a pause in typing
                if (s.toString().length() >= 3) {
                    // A new Timer, and with it a new background thread, is created for each
                    // qualifying edit.
                    timer = new Timer();
                    // The task cancels the Timer it was scheduled on, held in this final copy, so
                    // that Timer's thread ends after this one run even if timer has since been
                    // replaced.
                    final Timer scheduledTimer = timer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            scheduledTimer.cancel();
                            // TimerTask runs on the Timer's own thread, so the view change and the
                            // Retrofit request are handed to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvClient.setVisibility(View.GONE);
                                    // s is the live Editable, so the search uses the text as it
                                    // stands when the delay expires.
                                    getClient(s.toString());
                                }
                            });
                        }
                    }, DELAY);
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
     * Builds a new agency dialog over arrAgency with its search row visible. A row click records
     * the bean in selectedAgency, and the Add button rebuilds the agency chips from the checked
     * flags in arrAgency.
     */
    private void showAgencyDialog() {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_contact_person_search);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rvAgency = dialogDate.findViewById(R.id.rvContactPerson);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.agency));

        RelativeLayout rlSearch = dialogDate.findViewById(R.id.rlSearch);
        rlSearch.setVisibility(View.VISIBLE);

        EditText edtSearch = dialogDate.findViewById(R.id.edtSearch);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);


        txtAgencyError = dialogDate.findViewById(R.id.txtCPError);
        txtAgencyError.setText("No Agency Found");

        // arrAgency is replaced and filled asynchronously by getAgency, so opening this dialog
        // before that reply arrives shows "No Agency Found".
        if (arrAgency.size() > 0) {
            agencyAdapter = new AgencyAdapter(arrAgency, BuyingPatternCorpActivity.this);
            rvAgency.setAdapter(agencyAdapter);
            rvAgency.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternCorpActivity.this, 0));

            agencyAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, BPAgency.Data bean) {
                    selectedAgency = bean;
                }

                @Override
                public void onViewHideListener(boolean isVisible) {
                    if (isVisible) {
                        txtAgencyError.setVisibility(View.GONE);
                        rvAgency.setVisibility(View.VISIBLE);
                        btnAdd.setVisibility(View.VISIBLE);
                    } else {
                        txtAgencyError.setVisibility(View.VISIBLE);
                        rvAgency.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                    }
                }
            });
            // The same visibility as the adapter's visible state: list and Add button shown, error
            // hidden.
            btnAdd.setVisibility(View.VISIBLE);
            txtAgencyError.setVisibility(View.GONE);
            rvAgency.setVisibility(View.VISIBLE);
        } else {
            txtAgencyError.setVisibility(View.VISIBLE);
            rvAgency.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (agencyAdapter != null) {
                    // Filtering goes through the adapter, which reports an empty result through
                    // onViewHideListener above.
                    agencyAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chips are rebuilt from the checked flags before the dialog closes, as in the
                // other filter dialogs.
                setSelectedAgency();
                dialogDate.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Clears the agency chips and adds one per checked agency, in list order. The tagged bean
     * supplies the sap code that the button handlers send. Closing a chip unchecks every agency
     * whose name matches case-insensitively.
     */
    private void setSelectedAgency() {
        chipAgency.removeAllViews();
        if (arrAgency.size() > 0) {
            for (int i = 0; i < arrAgency.size(); i++) {
                if (arrAgency.get(i).isChecked()) {
                    Chip chip = getChipSelectedAgency(arrAgency.get(i));
                    chip.setId(i);
                    chip.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BPAgency.Data data = (BPAgency.Data) chip.getTag();
                            Log.e("remove", data.getAgencyname());
                            for (int j = 0; j < arrAgency.size(); j++) {
                                // Matches by agency name, not by sap code, so two agencies with
                                // the same name are unchecked together.
                                if (data.getAgencyname().equalsIgnoreCase(arrAgency.get(j).getAgencyname())) {
                                    arrAgency.get(j).setChecked(false);
                                }
                            }
                            chipAgency.removeView(chip);
                        }
                    });
                    chipAgency.addView(chip);
                }
            }
        }
    }


    /**
     * Records when the screen became visible under the "EntryTime" preference; onStop reads it
     * back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Uses the same date format constant as onStop, so both timestamps sent to screenTracking
        // share one format.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports this visit as "Buying Pattern" with the stored entry time, the current time and
     * "corp" or "state" from AppConstants.isCorporate. It depends on onStart having stored
     * EntryTime earlier in the same visible period.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Buying Pattern",
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * Starts three independent requests with no ordering among their replies. When offline, only
     * an alert is shown and every list stays empty, so the buttons later refuse with "No Unit
     * Found".
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            getUnit();
            getFinancialYearForBuyingPattern();
            getMonthsForBuyingPattern();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), BuyingPatternCorpActivity.this);
        }
    }

    /**
     * Fetches units for the user, passing today's date in the API format for both date parameters
     * along with the user level. The reply sorts units, preselects the login's unit, restores any
     * client passed in the intent, and refreshes the unit dialog if it is open.
     */
    private void getUnit() {
        progressBarUnit.setVisibility(View.VISIBLE);
        RestClient.get().getBuyingPatternUnit(loginInfo.getUSER_ID(), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API),loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);
                    // Reset as soon as any response arrives, so a rejected reply leaves no units
                    // and the buttons report "No Unit Found".
                    arrUnit = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getUnit", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternUnit data = new Gson().fromJson(response.body().toString(), BuyingPatternUnit.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                // String.compareTo is case-sensitive and orders by character code,
                                // so for example "Zeta" sorts before "alpha".
                                Collections.sort(data.getData(), new Comparator<BuyingPatternUnit.Data>() {
                                    @Override
                                    public int compare(BuyingPatternUnit.Data data1, BuyingPatternUnit.Data data2) {
                                        return data1.getUnit().trim().compareTo(data2.getUnit().trim());
                                    }
                                });
                                arrUnit.addAll(data.getData());

                                // preselect the logged-in user's own unit
                                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT())) {
                                    // The first unit whose name matches the login unit, ignoring
                                    // case, becomes the selection; break stops the loop after it.
                                    // If none matches, selectedUnit stays as it was and the user
                                    // must pick one.
                                    for (int i = 0; i < arrUnit.size(); i++) {
                                        if (loginInfo.getUNIT().equalsIgnoreCase(arrUnit.get(i).getUnit())) {
                                            selectedUnit = arrUnit.get(i);
                                            txtUnit.setText(selectedUnit.getUnit());
                                            // The same resets as a manual unit pick, so no client,
                                            // category or agency from another unit survives.
                                            txtClient.setText(getString(R.string.select_client));
                                            selectedClient = null;
                                            txtCategory.setText(getString(R.string.select_category));
                                            txtAgency.setText(getString(R.string.select_agency));

                                            chipAgency.removeAllViews();
                                            chipCategory.removeAllViews();

                                            if (!arrUnit.isEmpty() && selectedUnit != null) {
                                            }

                                            Log.e("selectedClientGrpCode", selectedClientGrpCode + " - ");
                                            Log.e("selectedClientName", selectedClientName + " - ");
                                            // Client-card path: search by client name, and let
                                            // getClient choose the result whose group code
                                            // matches. This has to wait until here because
                                            // getClient needs selectedUnit.
                                            if (!TextUtils.isEmpty(selectedClientGrpCode) && !TextUtils.isEmpty(selectedClientName)) {
                                                getClient(selectedClientName);
                                            }

                                            // Client-search path: the passed client is used
                                            // directly. If both extras were present, the later
                                            // getClient reply replaces selectedClient, and the
                                            // category reply for this earlier client is then
                                            // dropped by getCategory's identity check.
                                            if (selectedClientFromSearch != null) {
                                                selectedClient = selectedClientFromSearch;
                                                txtClient.setText(selectedClient.getClientname());

                                                chipAgency.removeAllViews();
                                                chipCategory.removeAllViews();

                                                if (!arrUnit.isEmpty() && selectedUnit != null) {
                                                    // Categories are requested by client code, while
                                                    // agencies below are requested by the client's group
                                                    // code.
                                                    getCategory(selectedUnit.getUnit());
                                                    getAgency(selectedUnit.getUnit(), selectedClient.getGroupcode());
                                                }
                                            }

                                            break;
                                        }
                                    }
                                }

                                // Only refreshed while the unit dialog is showing, because
                                // setUnitAdapter needs that dialog's views.
                                if (dialogUnitSearch != null && dialogUnitSearch.isShowing()) {
                                    setUnitAdapter();
                                }
                            }
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);
                // Network failure empties the unit list but leaves the unit label and selectedUnit
                // untouched.
                arrUnit = new ArrayList<>();
            }
        });
    }

    /**
     * Replaces arrUnit with a single placeholder row whose unit id is "0": "No Unit Found" when
     * isAddMessage is true, otherwise "Select Unit". Afterwards the list is no longer empty, so
     * the isEmpty checks in onClick pass.
     */
    @Override
    public void addUnitMessage(boolean isAddMessage) {

        arrUnit = new ArrayList<>();
        BuyingPatternUnit buyingPatternUnit = new BuyingPatternUnit();
        BuyingPatternUnit.Data data = buyingPatternUnit.new Data();
        data.setUnit_id("0");
        data.setUnit_name("");
        if (isAddMessage) {
            data.setUnit("No Unit Found");
        } else {
            data.setUnit("Select Unit");
        }
        arrUnit.add(data);
    }

    /**
     * The parameter is the unit name and hides the selectedUnit field. Callers must set
     * selectedClient first, because its client code is read while the request is built.
     */
    private void getCategory(String selectedUnit) {
        progressBarCategory.setVisibility(View.VISIBLE);

        // Captures the client this request belongs to, for the check when the reply arrives.
        final ClientSearch.Data requestClient = selectedClient;
        RestClient.get().getBuyingPatternCategory(selectedUnit, selectedClient.getClientcode()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    // A reply for a client that is no longer selected is dropped.
                    if (requestClient != selectedClient)
                        return;
                    // Cleared only after the stale check, so a late reply for an old client cannot
                    // empty the current client's list.
                    arrCategory = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getCategory", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternCategory data = new Gson().fromJson(response.body().toString(), BuyingPatternCategory.class);
                            if (data.getData() != null && data.getData().size() > 0) {

                                for (int i = 0; i < data.getData().size(); i++) {
                                    // Skips categories whose name is empty or the literal text
                                    // "null" in any letter case.
                                    if (!TextUtils.isEmpty(data.getData().get(i).getMIS_CATG()) && !(data.getData().get(i).getMIS_CATG()).equalsIgnoreCase("null")) {
                                        arrCategory.add(data.getData().get(i));
                                    }
                                }


                                // Sorted by trimmed name with case-sensitive ordering, the same
                                // rule used for units and agencies.
                                Collections.sort(arrCategory, new Comparator<BuyingPatternCategory.Data>() {
                                    @Override
                                    public int compare(BuyingPatternCategory.Data data1, BuyingPatternCategory.Data data2) {
                                        return data1.getMIS_CATG().trim().compareTo(data2.getMIS_CATG().trim());
                                    }
                                });

                                // Every category is checked, and setSelectedCategory turns each
                                // one into a chip. With three categories, three chips appear, and
                                // unless the user removes some, a later button press sends all
                                // three.
                                for(int i=0;i<arrCategory.size();i++){
                                    arrCategory.get(i).setChecked(true);
                                }

                                setSelectedCategory();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarCategory.setVisibility(View.GONE);
                // Failure empties the list without touching the chips, which the caller already
                // cleared before the request.
                arrCategory = new ArrayList<>();
            }
        });


    }

    /**
     * Searches clients by term within the selected unit, for the user's level and id; selectedUnit
     * must already be set. It is called both from the search dialog and from the unit reply, where
     * no dialog is open, so every view change is guarded by the dialog's showing state.
     */
    private void getClient(String searchTerm) {

        if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
            progressBarSearch.setVisibility(View.VISIBLE);
        }
        RestClient.get().getClientProfileSpecific(searchTerm, selectedUnit.getUnit(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                        progressBarSearch.setVisibility(View.GONE);
                    }
                    // Replaced for every reply, so the dialog only ever shows the latest search's
                    // results.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientSearch data = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                arrClients.addAll(data.getData());

                                // Auto-selection happens only while a client-card group code is
                                // pending. Because arrClients was filled from data.getData() in
                                // order, index i points at the same client in both lists.
                                for (int i = 0; i < arrClients.size(); i++) {
                                    if (!TextUtils.isEmpty(selectedClientGrpCode) && !TextUtils.isEmpty(data.getData().get(i).getGroupcode()) && data.getData().get(i).getGroupcode().equalsIgnoreCase(selectedClientGrpCode)) {
                                        // Clearing the pending code and name ensures only the
                                        // first matching reply auto-selects.
                                        selectedClientGrpCode = "";
                                        selectedClientName = "";
                                        selectedClient = data.getData().get(i);
                                        txtClient.setText(data.getData().get(i).getClientname());

                                        chipAgency.removeAllViews();
                                        chipCategory.removeAllViews();

                                        // Same chain as a manual pick: category and agency for the
                                        // selected unit and this client.
                                        if (!arrUnit.isEmpty() && selectedUnit != null) {
                                            getCategory(selectedUnit.getUnit());
                                            getAgency(selectedUnit.getUnit(), selectedClient.getGroupcode());
                                        }

                                        // Only the first client whose group code matches is taken.
                                        break;
                                    }
                                }

                            }
                        }
                    }
                    // Shows the results only when the search dialog is open; a search started from
                    // the unit reply fills arrClients without showing it.
                    if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                        setClientAdapter();
                    }

                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On network failure an open dialog gets an empty result list and its spinner
                // hidden.
                arrClients = new ArrayList<>();
                if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                    progressBarSearch.setVisibility(View.GONE);
                    setClientAdapter();
                }
            }
        });
    }


    /**
     * Binds arrClients to the search dialog's list. With results, a row click closes the dialog,
     * makes that bean the selected client, clears the category and agency chips and refetches both
     * for the current unit. With no results, the list is emptied and the error text hidden.
     */
    public void setClientAdapter() {
        Log.e("arrClients", "" + arrClients.size());
        if (arrClients.size() > 0) {
            clientAdapter = new ClientMktShareAdapter(arrClients, BuyingPatternCorpActivity.this);
            rvClient.setAdapter(clientAdapter);
            // rvClient lives as long as one dialog while many searches reuse it, so the divider is
            // added only while none exists.
            if (rvClient.getItemDecorationCount() == 0)
                rvClient.addItemDecoration(new SimpleDividerItemDecoration(BuyingPatternCorpActivity.this, 0));

            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data bean) {
                    // Dismissed before the client changes, so the result list is gone before any
                    // category or agency reply can arrive.
                    dialogClientSearch.dismiss();
                    selectedClient = bean;
                    Log.e("selectedClient Click", new Gson().toJson(selectedClient));
                    txtClient.setText(selectedClient.getClientname());

                    chipAgency.removeAllViews();
                    chipCategory.removeAllViews();

                    // Both requests need a unit; selectedUnit is always set here because the
                    // client dialog only opens once a unit is chosen.
                    if (!arrUnit.isEmpty() && selectedUnit != null) {
                        getCategory(selectedUnit.getUnit());
                        getAgency(selectedUnit.getUnit(), selectedClient.getGroupcode());
                    }
                }

                @Override
                public void onViewHideListener(boolean isVisible) {
                    // The adapter passes false when filtering leaves no rows, and the error text
                    // then replaces the list.
                    if (isVisible) {
                        txtClientError.setVisibility(View.GONE);
                        rvClient.setVisibility(View.VISIBLE);
                    } else {
                        txtClientError.setVisibility(View.VISIBLE);
                        rvClient.setVisibility(View.GONE);
                    }
                }
            });
            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        } else {
            // A null adapter clears the rows shown by any earlier search, so an empty result shows
            // an empty list.
            rvClient.setAdapter(null);
            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches agencies for a unit name and client group code. arrAgency is replaced at once and
     * that new list is captured, so the reply fills only the list created by this call. If the
     * client changes before the reply, the earlier reply fills a list the screen no longer uses.
     */
    private void getAgency(String selectedUnit, String selectedClientGroupCode) {
        arrAgency = new ArrayList<>();
        // Captured before the request so a late reply cannot add into a newer call's list.
        final ArrayList<BPAgency.Data> requestAgencies = arrAgency;
        progressBarAgency.setVisibility(View.VISIBLE);

        RestClient.get().getAgencyForBuyingPattern(selectedUnit, selectedClientGroupCode).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarAgency.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getAgency ", response.body().toString());
                        JSONObject jsonObjectOut = new JSONObject(response.body().toString());
                        if (jsonObjectOut.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            BPAgency data = new Gson().fromJson(response.body().toString(), BPAgency.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Sorted by trimmed agency name with case-sensitive ordering
                                // before being appended.
                                Collections.sort(data.getData(), new Comparator<BPAgency.Data>() {
                                    @Override
                                    public int compare(BPAgency.Data data1, BPAgency.Data data2) {
                                        return data1.getAgencyname().trim().compareTo(data2.getAgencyname().trim());
                                    }
                                });

                                // Agencies keep whatever checked flag the server sent, and no
                                // agency chips are built here, so agency chips appear only after
                                // Add in the agency dialog.
                                requestAgencies.addAll(data.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the spinner is hidden; the list stays empty as created when the request
                // started.
                progressBarAgency.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces arrAgency with one placeholder row that has an empty sap code and category,
     * labelled "No Agency Found" when isAddMessage is true and "Select Agency" otherwise.
     */
    public void addAgencyMessage(boolean isAddMessage) {

        arrAgency = new ArrayList<>();
        BPAgency bpAgency = new BPAgency();
        BPAgency.Data data = bpAgency.new Data();
        data.setSapcode("");
        data.setCategory("");

        if (isAddMessage) {
            data.setAgencyname("No Agency Found");
        } else {
            data.setAgencyname("Select Agency");
        }
        arrAgency.add(data);
    }

    /**
     * Decodes the base64 profile image saved under "user_img" into the header's avatar. It must
     * run after setLayout, which creates sharedObjects and finds imgUser.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Sets up hardware acceleration, the toolbar, the drawer and its slide animation, and the
     * navigation header. It also creates sharedObjects and loads loginInfo, which every later step
     * in onCreate and the request methods depend on.
     */
    private void setLayout() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content undimmed while it moves and shrinks beside the
        // drawer.
        drawer.setScrimColor(Color.TRANSPARENT);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Scale the View based on current slide offset
                float xOffset = drawerView.getWidth() * slideOffset;
                // Moves the content right by the visible width of the drawer; with a 300 px drawer
                // half open, the shift is 150 px.
                llRoot.setTranslationX(xOffset);

                // Shrinks the content as the drawer opens: offset 0 gives 1.0, 0.5 gives about
                // 0.917, and a fully open drawer gives about 0.833.
                final float offsetScale = 1 - slideOffset / 6;
                llRoot.setScaleX(offsetScale);
                llRoot.setScaleY(offsetScale);
            }
        };
        // The toggle is the drawer listener, so the toolbar icon state and the slide animation
        // above both follow the drawer.
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        // Menu item selection goes to this activity as the NavigationDrawer listener.
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen's entry in the menu; onResume marks it again.
        navigationView.getMenu().findItem(R.id.nav_buying_pattern).setChecked(true);

        View hView = navigationView.getHeaderView(0);
        txtUserName = hView.findViewById(R.id.txtUserName);
        txtUserDesignation = hView.findViewById(R.id.txtUserDesignation);
        txtUserSap = hView.findViewById(R.id.txtUserSap);
        imgUser = hView.findViewById(R.id.imgUser);

        // Created here, before ButterKnife binds and before setUserProfile and fetchData run,
        // since those read sharedObjects and loginInfo.
        sharedObjects = new SharedObjects(BuyingPatternCorpActivity.this);
        loginInfo = sharedObjects.getUserInfo();


        // The header name is the user name with the unit in brackets, the name alone when no unit
        // is stored, and left unchanged when there is no name.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtUserName.setText(loginInfo.getUSER_NAME());
        // The designation line reads the user level followed by " - Emp ID : " and the user id, or
        // just the level when no id is stored.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()))
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        // The SAP line is hidden entirely when no SAP id is stored.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title reads the level, then " VIEW ", then the unit in brackets, falling back to the
        // buying pattern string when either value is missing.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT()))
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        else
            txtAppTitle.setText(getString(R.string.buying_pattern));


        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()))
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        else
            txtToolbarUserName.setText("");
        // Whatever the branch above set is overwritten, so the toolbar text always ends up as the
        // buying pattern string.
        txtToolbarUserName.setText(getString(R.string.buying_pattern));


        imgGlobalLanguage = hView.findViewById(R.id.imgGlobalLanguage);
        // The language and global search dialogs are inherited from NavigationDrawer, which this
        // class extends.
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * ButterKnife routes the listed view clicks here. The Rate, Revenue and trend branches check
     * their preconditions in a fixed order, stop at the first failure with a toast, and otherwise
     * open their report screen with the current filters as extras.
     */
    @OnClick({R.id.txtUnit, R.id.txtClient, R.id.txtMonth, R.id.txtCategory, R.id.txtAgency, R.id.btnRate, R.id.imgDrawer, R.id.btnRevenue, R.id.llRevenueTrend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtClient:
                // Only the client picker checks the network, because it is the only branch here
                // that makes a request directly.
                if (SharedObjects.isNetworkConnected(this)) {
                    if (arrUnit.isEmpty()) {
                        Toast.makeText(this, "No Unit Found", Toast.LENGTH_SHORT).show();
                    } else if (txtUnit.getText().toString().equalsIgnoreCase(getString(R.string.select_unit1))) {
                        Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectedUnit != null) {
                            showClientSearchDialog();
                        } else {
                            Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            case R.id.txtMonth:
                // The month, unit, category and agency pickers open without checks; each shows its
                // own error text when its list is empty.
                showMonthDialog();
                break;
            case R.id.txtUnit:
                showUnitSearchDialog();
                break;
            case R.id.txtCategory:
                showCategoryDialog();
                break;
            case R.id.txtAgency:
                showAgencyDialog();
                break;
            case R.id.btnRate:
                // Checks in order: units loaded, a unit chosen by label and by field, a client
                // chosen by label and by field, and financial years loaded.
                if (arrUnit.isEmpty()) {
                    Toast.makeText(this, "No Unit Found", Toast.LENGTH_SHORT).show();
                } else if (txtUnit.getText().toString().equalsIgnoreCase(getString(R.string.select_unit1))) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (selectedUnit == null) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (selectedClient == null) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (arrFY.isEmpty()) {
                    Toast.makeText(this, "No FY Found", Toast.LENGTH_SHORT).show();
                } else {

                    // Each category chip, in display order, adds its quoted name and a comma; for
                    // example chips for Tv and Radio give 'Tv','Radio', with a trailing comma.
                    category = "";
                    chipsCategoryCount = chipCategory.getChildCount();
                    if (chipsCategoryCount == 0) {
                        category = "";
                    } else {
                        for (int i = 0; i < chipsCategoryCount; i++) {
                            Chip chip = ((Chip) chipCategory.getChildAt(i));
                            BuyingPatternCategory.Data bean = (BuyingPatternCategory.Data) chip.getTag();
                            category = category + "'" + bean.getMIS_CATG() + "',";
                        }
                    }

                    agencyId = "";
                    chipsAgencyCount = chipAgency.getChildCount();
                    if (chipsAgencyCount == 0) {
                        agencyId = "";
                    } else {
                        // Agencies are identified by sap code from the chip's tagged bean rather
                        // than by the name shown on the chip.
                        for (int i = 0; i < chipsAgencyCount; i++) {
                            Chip chip = ((Chip) chipAgency.getChildAt(i));
                            BPAgency.Data bean = (BPAgency.Data) chip.getTag();
                            agencyId = agencyId + "'" + bean.getSapcode() + "',";
                        }
                    }

                    month = "";
                    chipsMonthCount = chipMonth.getChildCount();
                    if (chipsMonthCount == 0) {
                        month = "";
                    } else {
                        // Months go out as quoted month numbers from the tagged beans, not as the
                        // full names shown on the chips.
                        for (int i = 0; i < chipsMonthCount; i++) {
                            Chip chip = ((Chip) chipMonth.getChildAt(i));
                            MonthBPBean.Data bean = (MonthBPBean.Data) chip.getTag();
                            month = month + "'" + bean.getMonth_number() + "',";
                        }
                    }

                    // drop the trailing comma; "0" when nothing is selected
                    newMonth = "0";
                    if (!TextUtils.isEmpty(month)) {
                        // For example, '4','5', becomes '4','5'.
                        newMonth = month.substring(0, month.length() - 1);
                    }

                    newCategory = "0";
                    if (!TextUtils.isEmpty(category)) {
                        // Only categories are uppercased: 'Tv','Radio', becomes 'TV','RADIO'.
                        // Agency codes and month numbers keep their case.
                        newCategory = category.toUpperCase().substring(0, category.length() - 1);
                    }

                    newAgency = "0";
                    if (!TextUtils.isEmpty(agencyId)) {
                        newAgency = agencyId.substring(0, agencyId.length() - 1);
                    }

                    Log.e("newMonth", newMonth);
                    Log.e("newCategory", newCategory);


                    // The financial year is the arrFY entry at the spinner's selected position;
                    // arrFY was checked non-empty above. The client travels as the serializable
                    // bean under "clientData".
                    startActivity(reportIntent(BuyingPatternRateCorpActivity.class)
                            .putExtra("clientData", selectedClient)
                            .putExtra("fy", arrFY.get(spnFY.getSelectedItemPosition()).toString()).putExtra("agency", newAgency).putExtra("month", newMonth).putExtra("category", newCategory)
                            .putExtra("unit", selectedUnit.getUnit()));


                }
                break;
            // The same checks and filter strings as the Rate button, sent to the revenue screen
            // instead.
            case R.id.btnRevenue:
                if (arrUnit.isEmpty()) {
                    Toast.makeText(this, "No Unit Found", Toast.LENGTH_SHORT).show();
                } else if (txtUnit.getText().toString().equalsIgnoreCase(getString(R.string.select_unit1))) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (selectedUnit == null) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (selectedClient == null) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (arrFY.isEmpty()) {
                    Toast.makeText(this, "No FY Found", Toast.LENGTH_SHORT).show();
                } else {

                    category = "";
                    chipsCategoryCount = chipCategory.getChildCount();
                    if (chipsCategoryCount == 0) {
                        category = "";
                    } else {
                        for (int i = 0; i < chipsCategoryCount; i++) {
                            Chip chip = ((Chip) chipCategory.getChildAt(i));
                            BuyingPatternCategory.Data bean = (BuyingPatternCategory.Data) chip.getTag();
                            category = category + "'" + bean.getMIS_CATG() + "',";
                        }
                    }

                    agencyId = "";
                    chipsAgencyCount = chipAgency.getChildCount();
                    if (chipsAgencyCount == 0) {
                        agencyId = "";
                    } else {
                        for (int i = 0; i < chipsAgencyCount; i++) {
                            Chip chip = ((Chip) chipAgency.getChildAt(i));
                            BPAgency.Data bean = (BPAgency.Data) chip.getTag();
                            agencyId = agencyId + "'" + bean.getSapcode() + "',";
                        }
                    }

                    month = "";
                    chipsMonthCount = chipMonth.getChildCount();
                    if (chipsMonthCount == 0) {
                        month = "";
                    } else {
                        for (int i = 0; i < chipsMonthCount; i++) {
                            Chip chip = ((Chip) chipMonth.getChildAt(i));
                            MonthBPBean.Data bean = (MonthBPBean.Data) chip.getTag();
                            month = month + "'" + bean.getMonth_number() + "',";
                        }
                    }

                    newMonth = "0";
                    if (!TextUtils.isEmpty(month)) {
                        newMonth = month.substring(0, month.length() - 1);
                    }

                    newCategory = "0";
                    if (!TextUtils.isEmpty(category)) {
                        newCategory = category.toUpperCase().substring(0, category.length() - 1);
                    }

                    newAgency = "0";
                    if (!TextUtils.isEmpty(agencyId)) {
                        newAgency = agencyId.substring(0, agencyId.length() - 1);
                    }

                    Log.e("newMonth", newMonth);
                    Log.e("newCategory", newCategory);


                    startActivity(reportIntent(BuyingPatternRevenueCorpActivity.class)
                            .putExtra("clientData", selectedClient)
                            .putExtra("fy", arrFY.get(spnFY.getSelectedItemPosition()).toString()).putExtra("agency", newAgency).putExtra("month", newMonth).putExtra("category", newCategory)
                            .putExtra("unit", selectedUnit.getUnit()));



                }
                break;
            // The trend screen gets only the client and unit, so this branch skips the financial
            // year check and builds no filter strings.
            case R.id.llRevenueTrend:
                if (arrUnit.isEmpty()) {
                    Toast.makeText(this, "No Unit Found", Toast.LENGTH_SHORT).show();
                } else if (txtUnit.getText().toString().equalsIgnoreCase(getString(R.string.select_unit1))) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (selectedUnit == null) {
                    Toast.makeText(this, getString(R.string.select_unit1), Toast.LENGTH_SHORT).show();
                } else if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (selectedClient == null) {
                    Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else {

                    Log.e("selectedClient", new Gson().toJson(selectedClient));

                    startActivity(reportIntent(BuyingPatternRevenueLastYearCorpActivity.class)
                            .putExtra("clientData", selectedClient)
                            .putExtra("unit", selectedUnit.getUnit()));
                }
                break;
            // The drawer icon opens or closes the start-side drawer depending on its current
            // state.
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;

        }
    }

    /**
     * The intent that opens the report screen behind a button. The state twin,
     * BuyingPatternActivity, sends the same filters to its own report screens.
     */
    protected Intent reportIntent(Class<?> corpScreen) {
        // Both report buttons and the trend row go through this single point, so a subclass can
        // redirect all of them by overriding it.
        return new Intent(this, corpScreen);
    }

    /**
     * Marks the buying pattern entry as the current menu position in AppConstants and refreshes
     * the menu's checked item and visible entries for the corporate or state flag. Any exception
     * during menu lookup is printed so resuming the screen does not fail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.POSITION = AppConstants.MenuPosition.BUYING_PATTERN;
        try {
            // Looked up again so the menu work does not depend on the field set in setLayout.
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_buying_pattern).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls finish after the default back handling, so leaving always ends this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Created by showProgressDialog. dismissProgressDialog reads it without a null check, so a
     * show must always come before a dismiss.
     */
    private ProgressDialog progressDialog;

    @Override
    public void showProgressDialog() {
        // A new dialog is built on every call and replaces the field, so a dismiss only reaches
        // the most recently created one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Skips showing when the activity is finishing, since a window cannot be attached to an
        // activity that is closing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses only a dialog that is currently showing; one that was never shown, or already
        // closed, is left alone.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
