/*
 * Drives a form for raising a rate approval request. It loads page, size, billing type, category
 * and edition lists from remote lookups, and it lets the user pick a client, an SI group and an SI
 * supplier through search dialogs. It then builds an AddRateProcess request according to the
 * chosen rate type. For flat and package types the user stacks rows into arrData with the add
 * icon; for scheme and space banking types a single row is read from the form fields. Submission
 * can upload a picked file first, then posts the request carrying the returned file path.
 */
package com.pririno.sales.rate_process;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.AddRateProcess;
import com.pririno.sales.bean.AddRateProcessData;
import com.pririno.sales.bean.BillingRateProcess;
import com.pririno.sales.bean.CategoryRateProcess;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.EditionRateProcess;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.PageRateProcess;
import com.pririno.sales.bean.RateProcessExeClientDetails;
import com.pririno.sales.bean.SISearch;
import com.pririno.sales.bean.SchemeRateProcess;
import com.pririno.sales.bean.SizeRateProcess;
import com.pririno.sales.bean.SuccessEvent;
import com.pririno.sales.market_share_corp.ClientMktShareAdapter;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.table_view.TableView;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.DecimalDigitsInputFilter;
import com.pririno.sales.utils.FileUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in fields. Each fetch callback replaces its lookup list with a new one, and
 * later steps read the list back by spinner position, so a list and the adapter built over it must
 * always be rebuilt together. The dialog view fields, such as rvSearch and txtSearchError, are
 * reassigned whenever a search dialog opens. They always point at whichever dialog opened last.
 */
public class AddRateProcessActivityNew extends BaseActivity {
    /**
     * LocaleManager applies the stored locale and ViewPump wraps the result. This runs before
     * onCreate, so every string fetched later comes from that locale. That includes the spinner
     * titles and the R.string texts that are compared against the radio button labels to tell the
     * rate types apart.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Each ProgressBar belongs to one lookup request. It is made visible when the request starts
     * and hidden again in both the response callback and the failure callback.
     */
    @BindView(R.id.progressBarEdition)
    ProgressBar progressBarEdition;

    @BindView(R.id.progressBarSchemes)
    ProgressBar progressBarSchemes;

    @BindView(R.id.progressBarSize)
    ProgressBar progressBarSize;

    @BindView(R.id.progressBarPage)
    ProgressBar progressBarPage;

    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;

    @BindView(R.id.progressBarBilling)
    ProgressBar progressBarBilling;

    @BindView(R.id.progressBarCategory)
    ProgressBar progressBarCategory;

    /**
     * These permissions are checked before the document picker opens on API 23 and above. The same
     * array is requested again when the user comes back from the app settings screen and a
     * permission is still missing.
     */
    public static String[] appPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * These are the request codes matched in onActivityResult and onRequestPermissionsResult. The
     * calendar screens use the codes 0, 1 and 4, so none of these constants may take those
     * values.
     */
    private static final int PERMISSION_REQUEST_CODE = 10001;
    private static final int SETTINGS_REQUEST_CODE = 10002;
    private static final int READ_REQUEST_CODE_ATTACHMENT = 42;

    SharedObjects sharedObjects;
    /**
     * The searchable spinners get their dialog title and OK button text in onCreate. Each spinner
     * fed by a fetch gets a new adapter when its answer arrives, and a new adapter starts at
     * position 0, which is the placeholder entry.
     */
    @BindView(R.id.spnEdition)
    SearchableSpinner spnEdition;
    @BindView(R.id.spnSize)
    Spinner spnSize;
    @BindView(R.id.spnCategory)
    SearchableSpinner spnCategory;
    @BindView(R.id.spnPage)
    Spinner spnPage;
    @BindView(R.id.spnUnit)
    SearchableSpinner spnUnit;
    @BindView(R.id.spnSchemes)
    SearchableSpinner spnSchemes;
    @BindView(R.id.spnRBSI)
    Spinner spnRBSI;
    @BindView(R.id.rlVolSpaceBanking)
    RelativeLayout rlVolSpaceBanking;
    @BindView(R.id.rlPercSpaceBanking)
    RelativeLayout rlPercSpaceBanking;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnPreview)
    Button btnPreview;
    @BindView(R.id.btnViewReport)
    Button btnViewReport;
    @BindView(R.id.btnAttachment)
    Button btnAttachment;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.txtUnit)
    TextView txtUnit;
    @BindView(R.id.txtNote)
    TextView txtNote;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtPubDate)
    TextView txtPubDate;
    @BindView(R.id.txtClient)
    TextView txtClient;
    @BindView(R.id.txtAttachmentFile)
    TextView txtAttachmentFile;
    @BindView(R.id.imgRemoveAttachment)
    ImageView imgRemoveAttachment;
    /**
     * Found with findViewById in onCreate, after ButterKnife.bind has run, and used only to set
     * the screen title.
     */
    TextView txtAppTitle;
    @BindView(R.id.txtEdition)
    TextView txtEdition;
    @BindView(R.id.edtRateProposed)
    EditText edtRateProposed;
    @BindView(R.id.edtVolume)
    EditText edtVolume;
    @BindView(R.id.edtPerOfSpaceBanking)
    EditText edtPerOfSpaceBanking;
    @BindView(R.id.edtVolOfSpaceBanking)
    EditText edtVolOfSpaceBanking;
    @BindView(R.id.edtFreeAds)
    EditText edtFreeAds;
    @BindView(R.id.edtPaidAds)
    EditText edtPaidAds;
    @BindView(R.id.edtNoOfAds)
    EditText edtNoOfAds;
    @BindView(R.id.edtTotalVolume)
    EditText edtTotalVolume;
    @BindView(R.id.edtRemarks)
    EditText edtRemarks;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.rlFreeAds)
    RelativeLayout rlFreeAds;
    @BindView(R.id.rlPaidAds)
    RelativeLayout rlPaidAds;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.radioRateType)
    RadioGroup radioRateType;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.llSI)
    LinearLayout llSI;
    @BindView(R.id.llPackage)
    LinearLayout llPackage;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlFrom)
    RelativeLayout rlFrom;
    @BindView(R.id.rlTo)
    RelativeLayout rlTo;
    @BindView(R.id.rlRBSI)
    RelativeLayout rlRBSI;

    /**
     * Shared by the edition search dialog and the client search dialog. Each show method points
     * these fields at its own dialog's views before it calls its adapter method. For that reason
     * setEditionAdapter and setGlobalClientAdapter may only run after their dialog has assigned
     * these fields.
     */
    RecyclerView rvSearch;
    TextView txtSearchError;
    ProgressBar progressBarSearch;
    Dialog dialogEdition;
    Dialog dialogClientSearch;
    ClientMktShareAdapter clientAdapter;
    EditionAdapter editionAdapter;
    /**
     * Lookup lists behind the spinners. A fetch callback replaces its list with a new one that
     * starts with a placeholder item and then appends the server rows. A spinner position is
     * therefore also an index into its list, and position 0 always means that nothing has been
     * chosen.
     */
    ArrayList<SchemeRateProcess.Data> arrSchemes = new ArrayList<>();
    ArrayList<PageRateProcess.Data> arrPages = new ArrayList<>();
    ArrayList<SizeRateProcess.Data> arrSize = new ArrayList<>();
    ArrayList<CategoryRateProcess.Data> arrCategory = new ArrayList<>();
    ArrayList<EditionRateProcess.Data> arrEdition = new ArrayList<>();
    ArrayList<BillingRateProcess.Data> arrBillingType = new ArrayList<>();
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    Dialog dialogRateProposed;

    @BindView(R.id.txtSIGroup)
    TextView txtSIGroup;
    @BindView(R.id.txtSIName)
    TextView txtSIName;
    TextView txtSISearchError;

    RecyclerView rvSISearch;
    ProgressBar progressBarSISearch;
    Dialog dialogSISearch;

    RecyclerView rvSIGroupSearch;
    TextView txtSIGroupSearchError;
    Dialog dialogSIGroupSearch;

    /**
     * The client's identity, set either when a search result is picked or when a new client is
     * added. A newly added client keeps an empty clientCode, and the report button checks for that
     * before it fetches client details.
     */
    String clientName = "";
    String clientId = "";
    String clientCode = "";
    String unitId = "";
    String unitName = "";
    /**
     * Set in the edition dialog and empty until then. The add, preview and submit checks refuse to
     * go on while it is empty. Choosing a new edition reloads the page list for that edition.
     */
    String editionId = "";
    /**
     * Rows stacked by the add icon for flat and package requests. A change of rate type replaces
     * this list with a new one and drops the adapter with it, so the next add binds a fresh
     * adapter to the new list.
     */
    ArrayList<AddRateProcessData> arrData = new ArrayList<>();
    AddRateProcessDataAdapter addRateProcessDataAdapter = null;
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();

    /**
     * arrSI holds the SI group search results, and arrSISupp holds the supplier list of the chosen
     * group, which feeds the second search dialog. Both lists are emptied when the billing type
     * changes and after a row is added.
     */
    ArrayList<SISearch.Data> arrSI = new ArrayList<>();
    ArrayList<SISearch.SUPP_LIST> arrSISupp;
    SISearchAdapter siSearchAdapter;
    SIGroupAdapter siGroupAdapter;

    /**
     * Set from the document picker. If it is non-null at submit, the file is uploaded first and
     * the request is sent with the returned path. Otherwise the request goes out with an empty
     * attachment path.
     */
    File fileAttachment = null;
    Uri realUri;
    private RadioButton radioRateTypeButton;
    /**
     * Raised by a touch on the size spinner and cleared at the end of its selection callback. The
     * page and size rules therefore run only for selections the user made, not for setSelection
     * calls made from code.
     */
    private Boolean spinnerTouched = false;


    /**
     * Binds the views, reads the login info, fills the default dates and starts the lookups. The
     * login info has to be loaded before any fetch, because every request reads the user id from
     * it. The volume field and rate type listeners are attached here; each spinner listener is
     * attached later, when that spinner's adapter is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rate_process);
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.rate_approval_request));
        spnUnit.setTitle(getString(R.string.unit));
        spnUnit.setPositiveButton(getString(R.string.ok));
        spnEdition.setTitle(getString(R.string.edition));
        spnEdition.setPositiveButton(getString(R.string.ok));
        spnCategory.setTitle(getString(R.string.category));
        spnCategory.setPositiveButton(getString(R.string.ok));
        spnSchemes.setTitle(getString(R.string.scheme));
        spnSchemes.setPositiveButton(getString(R.string.ok));
        clientId = getIntent().getStringExtra("client_id");
        clientName = getIntent().getStringExtra("client_name");
        unitId = getIntent().getStringExtra("unit_id");
        unitName = getIntent().getStringExtra("unit_name");
        // The unit shown on screen comes from the stored login info. fillDataArray later sends the
        // same value as both UNIT and BOOK_UNIT.
        unitId = sharedObjects.getUserInfo().getUNIT();
        unitName = sharedObjects.getUserInfo().getUNIT();
        txtUnit.setText(unitName);

        // A user whose type is TEMP, compared without regard to case, gets no submit button. A
        // null login or an empty user type leaves the button visible.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // AppConstants.checkUserIsFromTop decides from the user level whether the client report
        // button is hidden.
        if (loginInfo != null && AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL())) {
            btnViewReport.setVisibility(View.GONE);
        } else {
            btnViewReport.setVisibility(View.VISIBLE);
        }

        // The publication date defaults to today. Both period dates default to the value of
        // getNextDate. Submission later requires both period dates to pass checkDateisFuture.
        txtPubDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtFromDate.setText(SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        // The five lookups run in parallel, and each fills its own list when its answer arrives.
        // Pages are first fetched with an empty edition id and fetched again once an edition is
        // chosen. The edition list is only stored here; it appears when the edition dialog opens.
        if (SharedObjects.isNetworkConnected(this)) {
            getPage("");
            getSize();
            getBillingType();
            getCategory();
            getEdition();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }

        // While the remarks field has focus, the parent is told not to intercept touches, so the
        // multi-line field can scroll its own text inside the scrolling form. Returning false lets
        // the field itself still handle the touch.
        edtRemarks.setOnTouchListener((v, event) -> {
            if (edtRemarks.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index bits. A generic scroll event then hands
                // interception back to the parent and is consumed here.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_SCROLL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        });


        // Volume is limited to 7 characters and the proposed rate to 16 characters. Each field is
        // also passed through DecimalDigitsInputFilter, with 2 as the filter's second argument.
        edtVolume.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2), new InputFilter.LengthFilter(7)});
        edtRateProposed.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(16, 2), new InputFilter.LengthFilter(16)});

        // Keeps total volume equal to volume times number of ads while the package type is
        // checked. For example, a volume of 12.5 with 4 ads gives 50.0, which is then formatted by
        // convertValuesWithTwoDec. For the other types the total is left alone.
        edtVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the volume clears the total for every rate type, even when the number
                // of ads is still filled in.
                if (s.toString().length() == 0) {
                    edtTotalVolume.setText("");
                } else {
                    if (!TextUtils.isEmpty(edtNoOfAds.getText().toString())) {
                        int selectedId = radioRateType.getCheckedRadioButtonId();
                        radioRateTypeButton = (RadioButton) findViewById(selectedId);
                        if (radioRateTypeButton.getText().toString().equalsIgnoreCase(getString(R.string.packages))) {
                            double vol = Double.parseDouble(s.toString());
                            double totalVol = vol * Integer.parseInt(edtNoOfAds.getText().toString().trim());
                            edtTotalVolume.setText(AppConstants.convertValuesWithTwoDec(String.valueOf(totalVol)));
                        }
                    }
                }
            }
        });

        // Mirrors the volume watcher, so the total is updated whichever of the two fields changes
        // last. Here both values are parsed as doubles: a volume of 2.5 with 3 ads gives 7.5.
        edtNoOfAds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    edtTotalVolume.setText("");
                } else {
                    if (!TextUtils.isEmpty(edtVolume.getText().toString())) {
                        int selectedId = radioRateType.getCheckedRadioButtonId();
                        radioRateTypeButton = (RadioButton) findViewById(selectedId);
                        if (radioRateTypeButton.getText().toString().equalsIgnoreCase(getString(R.string.packages))) {
                            double vol = Double.parseDouble(edtVolume.getText().toString().trim()) * Double.parseDouble(s.toString());
                            edtTotalVolume.setText(AppConstants.convertValuesWithTwoDec(String.valueOf(vol)));
                        }
                    }
                }
            }
        });

        //intialize all wrappers initial visibility to gone
        rlFreeAds.setVisibility(View.GONE);
        rlPaidAds.setVisibility(View.GONE);
        rlPercSpaceBanking.setVisibility(View.GONE);
        rlVolSpaceBanking.setVisibility(View.GONE);
        llData.setVisibility(View.GONE);
        llPackage.setVisibility(View.GONE);

        // Switching the rate type throws away all stacked rows and every entered number, then
        // shows the sections for that type. Flat shows the add icon and the note. Packages also
        // shows the ads fields. Scheme shows the free ads, paid ads and scheme fields. Any other
        // type shows the two space banking fields. The preview button is hidden for every type.
        radioRateType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioRateType.getCheckedRadioButtonId();
                radioRateTypeButton = (RadioButton) findViewById(selectedId);

                // arrData gets a new list and the adapter is dropped in the same step, so the next
                // add creates an adapter over the new list. An adapter kept from before would
                // leave the RecyclerView bound to the discarded rows.
                arrData = new ArrayList<>();
                addRateProcessDataAdapter = null;
                edtRateProposed.setText("");
                edtVolume.setText("");
                edtPerOfSpaceBanking.setText("");
                edtVolOfSpaceBanking.setText("");
                edtFreeAds.setText("");
                edtPaidAds.setText("");
                edtNoOfAds.setText("");
                edtTotalVolume.setText("");
                spnSchemes.setSelection(0);
                // getCheckedRadioButtonId returns -1 when the group is cleared. In that case only
                // the reset above runs, and the sections keep their current visibility.
                if (selectedId != -1) {
                    String selectedText = radioRateTypeButton.getText().toString();
                    if (selectedText.equalsIgnoreCase(getString(R.string.flat))) {
                        btnPreview.setVisibility(View.GONE);
                        rlFreeAds.setVisibility(View.GONE);
                        rlPaidAds.setVisibility(View.GONE);
                        rlPercSpaceBanking.setVisibility(View.GONE);
                        rlVolSpaceBanking.setVisibility(View.GONE);
                        imgAdd.setVisibility(View.VISIBLE);
                        txtNote.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                        llPackage.setVisibility(View.GONE);
                        rlScheme.setVisibility(View.GONE);
                    } else if (selectedText.equalsIgnoreCase(getString(R.string.packages))) {
                        btnPreview.setVisibility(View.GONE);
                        rlFreeAds.setVisibility(View.GONE);
                        rlPaidAds.setVisibility(View.GONE);
                        rlPercSpaceBanking.setVisibility(View.GONE);
                        rlVolSpaceBanking.setVisibility(View.GONE);
                        imgAdd.setVisibility(View.VISIBLE);
                        txtNote.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                        llPackage.setVisibility(View.VISIBLE);
                        rlScheme.setVisibility(View.GONE);
                    } else if (selectedText.equalsIgnoreCase(getString(R.string.scheme))) {
                        btnPreview.setVisibility(View.GONE);
                        rlFreeAds.setVisibility(View.VISIBLE);
                        rlPaidAds.setVisibility(View.VISIBLE);
                        rlPercSpaceBanking.setVisibility(View.GONE);
                        rlVolSpaceBanking.setVisibility(View.GONE);
                        imgAdd.setVisibility(View.GONE);
                        llData.setVisibility(View.GONE);
                        txtNote.setVisibility(View.GONE);
                        llPackage.setVisibility(View.GONE);
                        rlScheme.setVisibility(View.VISIBLE);
                        // The scheme list is fetched each time the scheme type is chosen. When
                        // offline, the scheme spinner keeps the list it last had.
                        if (SharedObjects.isNetworkConnected(AddRateProcessActivityNew.this)) {
                            getScheme();
                        }
                    } else {
                        btnPreview.setVisibility(View.GONE);
                        rlFreeAds.setVisibility(View.GONE);
                        rlPaidAds.setVisibility(View.GONE);
                        rlPercSpaceBanking.setVisibility(View.VISIBLE);
                        rlVolSpaceBanking.setVisibility(View.VISIBLE);
                        imgAdd.setVisibility(View.GONE);
                        llData.setVisibility(View.GONE);
                        txtNote.setVisibility(View.GONE);
                        llPackage.setVisibility(View.GONE);
                        rlScheme.setVisibility(View.GONE);
                    }
                }
            }
        });

        edtRemarks.setOnTouchListener((v, event) -> {
            if (edtRemarks.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Fetches the page list for the user and the given edition; the edition id is empty on first
     * load. A success status with rows gives the Select Page placeholder followed by the rows. Any
     * other outcome leaves only the No Page Found entry. For example, two pages returned give a
     * list of three items, where spinner position 2 is the second page.
     */
    private void getPage(String editionId) {
        progressBarPage.setVisibility(View.VISIBLE);
        RestClient.get().getPage(loginInfo.getUSER_ID(), editionId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarPage.setVisibility(View.GONE);
                    arrPages = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getPage", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            PageRateProcess pageListResponse = gson.fromJson(response.body().toString(), PageRateProcess.class);
                            if (pageListResponse.getData() != null && pageListResponse.getData().size() > 0) {
                                // addPageMessage replaces arrPages, so it must run before addAll.
                                // In the other order it would wipe the fetched rows.
                                addPageMessage(false);
                                arrPages.addAll(pageListResponse.getData());
                            } else {
                                addPageMessage(true);
                            }
                        } else {
                            addPageMessage(true);
                        }
                    } else {
                        addPageMessage(true);
                    }

                    // A new adapter starts at position 0, so after a reload the previous page
                    // choice is gone. The add and submit checks then treat the page as not chosen
                    // until the user picks again.
                    setPageAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    addPageMessage(true);
                    setPageAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure leaves only the No Page Found entry, whose page_value is "0".
                // The page check at position 0 then blocks adding and submitting.
                progressBarPage.setVisibility(View.GONE);
                addPageMessage(true);
                setPageAdapter();
            }
        });
    }

    /**
     * Resets arrPages to a single placeholder whose page_value is "0"; hasError only decides its
     * text. Callers append the fetched rows after it.
     */
    public void addPageMessage(boolean hasError) {
        arrPages = new ArrayList<>();
        PageRateProcess pageListResponse = new PageRateProcess();
        PageRateProcess.Data pageListResponseData = pageListResponse.new Data();

        pageListResponseData.setPage_value("0");
        if (hasError) {
            pageListResponseData.setPage_name("No Page Found");
        } else {
            pageListResponseData.setPage_name("Select Page");
        }
        arrPages.add(pageListResponseData);
    }


    /**
     * Any page selection, including the one that follows setting the adapter, puts size back on
     * its placeholder and clears and unlocks the volume field. A volume fixed by a JACKET or Flap
     * size therefore never survives a page change.
     */
    private void setPageAdapter() {
        ArrayAdapter<PageRateProcess.Data> adapter = new ArrayAdapter<>(this,
                R.layout.itemview_spinner_14, arrPages);
        spnPage.setAdapter(adapter);
        spnPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                spnSize.setSelection(0);
                edtVolume.setText("");
                edtVolume.setClickable(true);
                edtVolume.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Follows the same pattern as getPage for the size list, but with no edition filter. The
     * placeholder comes first and the rows after it. An empty, failed or non-success answer leaves
     * only No Size Found.
     */
    private void getSize() {
        progressBarSize.setVisibility(View.VISIBLE);
        RestClient.get().getSize(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSize.setVisibility(View.GONE);
                    arrSize = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getSize", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            SizeRateProcess sizeListResponse = gson.fromJson(response.body().toString(), SizeRateProcess.class);
                            if (sizeListResponse.getData() != null && sizeListResponse.getData().size() > 0) {
                                addSizeMessage(false);
                                arrSize.addAll(sizeListResponse.getData());
                            } else {
                                addSizeMessage(true);
                            }
                        } else {
                            addSizeMessage(true);
                        }
                    } else {
                        addSizeMessage(true);
                    }

                    setSizeAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    addSizeMessage(true);
                    setSizeAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed size request leaves only the error placeholder, so the size check at
                // position 0 blocks every add and submit that needs a size.
                progressBarSize.setVisibility(View.GONE);
                addSizeMessage(true);
                setSizeAdapter();
            }
        });
    }

    /**
     * The placeholder carries an empty size name and size id "0". At position 0 it therefore
     * matches none of the JACKET, FLAP or FULL PAGE rules in the size listener.
     */
    public void addSizeMessage(boolean hasError) {
        arrSize = new ArrayList<>();
        SizeRateProcess sizeListResponse = new SizeRateProcess();
        SizeRateProcess.Data sizeListResponseData = sizeListResponse.new Data();

        sizeListResponseData.setSizeid("0");
        sizeListResponseData.setSizename("");
        if (hasError) {
            sizeListResponseData.setDescription("No Size Found");
        } else {
            sizeListResponseData.setDescription("Select Size");
        }
        arrSize.add(sizeListResponseData);
    }


    /**
     * The touch listener only raises spinnerTouched and returns false, so the spinner still opens
     * its list as usual. onItemSelected then applies the page and size rules only while the flag
     * is up.
     */
    private void setSizeAdapter() {
        spnSize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                return false;
            }
        });
        ArrayAdapter<SizeRateProcess.Data> adapter = new ArrayAdapter<>(this,
                R.layout.itemview_spinner_14, arrSize);
        spnSize.setAdapter(adapter);
        spnSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // While no page is chosen, every size change, whether from the user or from code,
                // clears and unlocks the volume.
                if (spnPage.getSelectedItemPosition() == 0) {
                    edtVolume.setText("");
                    edtVolume.setClickable(true);
                    edtVolume.setEnabled(true);
                }

                if (spinnerTouched) {
                    // A user who picks a size before choosing a page is sent back to the size
                    // placeholder with a toast.
                    if (spnPage.getSelectedItemPosition() == 0) {
                        spnSize.setSelection(0);
                        Toast.makeText(AddRateProcessActivityNew.this, "Select page", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String selectItemVar = arrSize.get(position).getSizename();
                    // Page and size rules, checked against the page_value of the selected page.
                    // FPG rejects FULL PAGE; BPG, PG3 and ANY reject JACKET and FLAP. Each
                    // rejection puts size back on its placeholder, shows a snackbar and returns.
                    // The return skips the flag reset, so the follow-up placeholder selection
                    // still runs with the flag up. Its empty size name matches no rule, and it
                    // ends by clearing and unlocking the volume.
                    if (spnPage.getSelectedItemPosition() != 0 && arrPages.size() > 0 && arrPages.get(spnPage.getSelectedItemPosition()).getPage_value().
                            equalsIgnoreCase("FPG") && selectItemVar.equalsIgnoreCase("FULL PAGE")) {
                        spnSize.setSelection(0);
                        AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_full_page), spnSize);
                        return;
                    }
                    if (spnPage.getSelectedItemPosition() != 0 && arrPages.size() > 0 && arrPages.get(spnPage.getSelectedItemPosition()).getPage_value().
                            equalsIgnoreCase("BPG")) {
                        if (selectItemVar.equalsIgnoreCase("JACKET")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_jacket_for_back_page), spnSize);
                            return;
                        }
                        if (selectItemVar.equalsIgnoreCase("FLAP")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_flap_for_back_page), spnSize);
                            return;
                        }
                    }
                    if (spnPage.getSelectedItemPosition() != 0 && arrPages.size() > 0 && arrPages.get(spnPage.getSelectedItemPosition()).getPage_value().
                            equalsIgnoreCase("PG3")) {
                        if (selectItemVar.equalsIgnoreCase("JACKET")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_jacket_for_page_3_page), spnSize);
                            return;
                        }
                        if (selectItemVar.equalsIgnoreCase("FLAP")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_flap_for_page_3_page), spnSize);
                            return;
                        }
                    }
                    if (spnPage.getSelectedItemPosition() != 0 && arrPages.size() > 0 && arrPages.get(spnPage.getSelectedItemPosition()).getPage_value().
                            equalsIgnoreCase("ANY")) {
                        if (selectItemVar.equalsIgnoreCase("JACKET")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_jacket_for_inside_page), spnSize);
                            return;
                        }
                        if (selectItemVar.equalsIgnoreCase("FLAP")) {
                            spnSize.setSelection(0);
                            AppConstants.showSnackBarAutoHide(AddRateProcessActivityNew.this, getString(R.string.cannot_select_flap_for_inside_page), spnSize);
                            return;
                        }
                    }
                    // JACKET and Flap, matched without regard to case, set the volume to 1485 and
                    // 720 respectively and lock the field. Any other size clears the field for
                    // typing. Setting the text also runs the volume watcher, so with the package
                    // type and a number of ads entered, the total volume updates at once.
                    if (selectItemVar.equalsIgnoreCase("JACKET")) {
                        edtVolume.setText("1485");
                        edtVolume.setClickable(false);
                        edtVolume.setEnabled(false);
                    } else if (selectItemVar.equalsIgnoreCase("Flap")) {
                        edtVolume.setText("720");
                        edtVolume.setClickable(false);
                        edtVolume.setEnabled(false);
                    } else {
                        edtVolume.setText("");
                        edtVolume.setClickable(true);
                        edtVolume.setEnabled(true);
                    }
                }
                // Cleared after every callback, so the next selection made from code is not taken
                // for a user choice.
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fetches billing types in the same pattern as the other lookups: a Select Billing Type
     * placeholder and then the rows, or only No Billing Type Found.
     */
    private void getBillingType() {
        progressBarBilling.setVisibility(View.VISIBLE);
        RestClient.get().getBillingType(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarBilling.setVisibility(View.GONE);
                    arrBillingType = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getBillingType", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            BillingRateProcess billingTypeReportResponse = gson.fromJson(response.body().toString(), BillingRateProcess.class);
                            if (billingTypeReportResponse.getData() != null && billingTypeReportResponse.getData().size() > 0) {
                                addBillingMessage(false);
                                arrBillingType.addAll(billingTypeReportResponse.getData());
                            } else {
                                addBillingMessage(true);
                            }
                        } else {
                            addBillingMessage(true);
                        }
                    } else {
                        addBillingMessage(true);
                    }

                    setBillingAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    addBillingMessage(true);
                    setBillingAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure only the error placeholder remains, so the RB/SI check at position 0
                // blocks adding and submitting.
                progressBarBilling.setVisibility(View.GONE);
                addBillingMessage(true);
                setBillingAdapter();
            }
        });
    }

    /**
     * The placeholder has an empty bt_value and a name other than SI, so position 0 never shows
     * the SI section.
     */
    public void addBillingMessage(boolean hasError) {
        arrBillingType = new ArrayList<>();
        BillingRateProcess billingTypeReportResponse = new BillingRateProcess();
        BillingRateProcess.Data billingTypeReportResponseData = billingTypeReportResponse.new Data();

        billingTypeReportResponseData.setBt_value("");
        if (hasError) {
            billingTypeReportResponseData.setBt_name("No Billing Type Found");
        } else {
            billingTypeReportResponseData.setBt_name("Select Billing Type");
        }
        arrBillingType.add(billingTypeReportResponseData);
    }

    /**
     * Every billing type change, including the one that follows setting the adapter, forgets the
     * chosen SI group and supplier and resets both labels to their search prompts. The SI section
     * is shown only when the chosen name is SI, compared without regard to case. The add check
     * then requires both labels to have moved off their prompts.
     */
    private void setBillingAdapter() {
        ArrayAdapter<BillingRateProcess.Data> adapter = new ArrayAdapter<>(this,
                R.layout.itemview_spinner_14, arrBillingType);
        spnRBSI.setAdapter(adapter);
        spnRBSI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedSISup = null;
                arrSISupp = new ArrayList<>();
                arrSI = new ArrayList<>();
                txtSIGroup.setText(getString(R.string.search_si_group));
                txtSIName.setText(getString(R.string.search_si_name));
                if (arrBillingType.get(position).getBt_name().equalsIgnoreCase("SI")) {
                    llSI.setVisibility(View.VISIBLE);
                } else {
                    llSI.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fetches the categories in the same placeholder-then-rows pattern, with No Category Found
     * when nothing usable comes back.
     */
    private void getCategory() {
        progressBarCategory.setVisibility(View.VISIBLE);
        RestClient.get().getCategory(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    arrCategory = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getCategory", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            CategoryRateProcess categoryListResponse = gson.fromJson(response.body().toString(), CategoryRateProcess.class);
                            if (categoryListResponse.getData() != null && categoryListResponse.getData().size() > 0) {
                                addCategoryMessage(false);
                                arrCategory.addAll(categoryListResponse.getData());
                            } else {
                                addCategoryMessage(true);
                            }
                        } else {
                            addCategoryMessage(true);
                        }
                    } else {
                        addCategoryMessage(true);
                    }

                    setCategoryAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    addCategoryMessage(true);
                    setCategoryAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure leaves only the error placeholder, and the category check at position
                // 0 then stops preview and submit.
                progressBarCategory.setVisibility(View.GONE);
                addCategoryMessage(true);
                setCategoryAdapter();
            }
        });
    }

    /**
     * The placeholder's categoryid is "0" and it has no sapcode. Submit rejects position 0 before
     * fillDataArray reads the sapcode of the chosen category.
     */
    public void addCategoryMessage(boolean hasError) {
        arrCategory = new ArrayList<>();
        CategoryRateProcess categoryListResponse = new CategoryRateProcess();
        CategoryRateProcess.Data categoryListResponseData = categoryListResponse.new Data();

        categoryListResponseData.setCategoryid("0");
        if (hasError) {
            categoryListResponseData.setCategoryname("No Category Found");
        } else {
            categoryListResponseData.setCategoryname("Select Category");
        }
        arrCategory.add(categoryListResponseData);
    }


    /**
     * The listener does nothing. The category is read by position only when the request is built.
     */
    private void setCategoryAdapter() {
        ArrayAdapter<CategoryRateProcess.Data> adapter = new ArrayAdapter<>(this,
                R.layout.itemview_spinner_14, arrCategory);
        spnCategory.setAdapter(adapter);
        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Loads the edition list without a placeholder and without building an adapter, because
     * editions are picked from a search dialog rather than a spinner. An empty, failed or
     * non-success answer leaves the list empty, and the dialog then shows its error text in place
     * of the list.
     */
    private void getEdition() {
        progressBarEdition.setVisibility(View.VISIBLE);
        RestClient.get().getEdition(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarEdition.setVisibility(View.GONE);
                    arrEdition = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getEdition", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            EditionRateProcess editionListResponse = gson.fromJson(response.body().toString(), EditionRateProcess.class);
                            if (editionListResponse.getData() != null && editionListResponse.getData().size() > 0) {
                                arrEdition.addAll(editionListResponse.getData());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure arrEdition keeps whatever it held before, which starts out as an
                // empty list.
                progressBarEdition.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces arrEdition with one entry whose EDITIONID is "0" and whose label depends on
     * hasError. getEdition fills the list without calling it, so the edition dialog shows fetched
     * editions only.
     */
    public void addEditionMessage(boolean hasError) {
        arrEdition = new ArrayList<>();
        EditionRateProcess editionListResponse = new EditionRateProcess();
        EditionRateProcess.Data editionListResponseData = editionListResponse.new Data();

        editionListResponseData.setEDITIONID("0");
        if (hasError) {
            editionListResponseData.setEDITIONVALUE("No Edition Found");
        } else {
            editionListResponseData.setEDITIONVALUE("Select Edition");
        }
        arrEdition.add(editionListResponseData);
    }


    /**
     * Builds the edition list adapter on rvSearch and txtSearchError, which showEditionDialog must
     * assign first. Picking an edition closes the dialog, stores its id and fetches the pages for
     * it. The adapter reports through onViewHideListener whether its filtered list has rows, and
     * the list and the error text swap accordingly.
     */
    private void setEditionAdapter() {
        if (arrEdition.size() > 0) {
            editionAdapter = new EditionAdapter(arrEdition, this);
            rvSearch.setAdapter(editionAdapter);
            editionAdapter.setOnItemClickListener(new EditionAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, EditionRateProcess.Data bean) {
                    if (dialogEdition != null && dialogEdition.isShowing()) {
                        dialogEdition.dismiss();
                    }
                    txtEdition.setText(bean.getEDITIONVALUE());
                    editionId = bean.getEDITIONID();
                    // Fetching pages again resets the page spinner to its placeholder, which in
                    // turn resets size and volume.
                    getPage(editionId);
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
     * Fetches schemes without a user argument, in the same shape as the other lookups: a Select
     * Scheme placeholder and then the rows, or only No Scheme Found.
     */
    private void getScheme() {
        progressBarSchemes.setVisibility(View.VISIBLE);
        RestClient.get().getScheme().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSchemes.setVisibility(View.GONE);
                    arrSchemes = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getScheme", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            SchemeRateProcess schemeReportResponse = gson.fromJson(response.body().toString(), SchemeRateProcess.class);
                            if (schemeReportResponse.getData() != null && schemeReportResponse.getData().size() > 0) {
                                addSchemeMessage(false);
                                arrSchemes.addAll(schemeReportResponse.getData());
                            } else {
                                addSchemeMessage(true);
                            }
                        } else {
                            addSchemeMessage(true);
                        }
                    } else {
                        addSchemeMessage(true);
                    }

                    setSchemeAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    addSchemeMessage(true);
                    setSchemeAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure leaves only the error placeholder, so the submit check for a scheme at
                // position 0 always stops a scheme request.
                progressBarSchemes.setVisibility(View.GONE);
                addSchemeMessage(true);
                setSchemeAdapter();
            }
        });
    }

    /**
     * The placeholder carries "0" for paid and free ads. The scheme listener clears both fields at
     * position 0 and does not copy these values.
     */
    public void addSchemeMessage(boolean hasError) {
        arrSchemes = new ArrayList<>();
        SchemeRateProcess schemeReportResponse = new SchemeRateProcess();
        SchemeRateProcess.Data schemeReportResponseData = schemeReportResponse.new Data();

        schemeReportResponseData.setPaid_ads("0");
        schemeReportResponseData.setFree_ads("0");
        if (hasError) {
            schemeReportResponseData.setScheme_name("No Scheme Found");
        } else {
            schemeReportResponseData.setScheme_name("Select Scheme");
        }
        arrSchemes.add(schemeReportResponseData);
    }


    /**
     * At position 0 the free and paid ad fields are emptied. At any other position they take the
     * scheme's values, but an empty value in the scheme leaves that field's current text. For
     * example, a scheme with empty free ads and 10 paid ads, picked after one with 2 free ads,
     * leaves free ads at 2 and sets paid ads to 10.
     */
    private void setSchemeAdapter() {
        ArrayAdapter<SchemeRateProcess.Data> adapter = new ArrayAdapter<>(this,
                R.layout.itemview_spinner_14, arrSchemes);
        spnSchemes.setAdapter(adapter);
        spnSchemes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    edtFreeAds.setText("");
                    edtPaidAds.setText("");
                } else {
                    SchemeRateProcess.Data data = arrSchemes.get(position);
                    if (!TextUtils.isEmpty(data.getFree_ads())) {
                        edtFreeAds.setText(data.getFree_ads());
                    }
                    if (!TextUtils.isEmpty(data.getPaid_ads())) {
                        edtPaidAds.setText(data.getPaid_ads());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Stores the time the screen became visible under EntryTime. onStop reads it back, so each
     * pair of calls brackets one visible period.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    /**
     * Reports the visit to this screen with the stored entry time, the current time, and corp or
     * state taken from isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.screenTracking(AppConstants.USER_ID, "Add Rate Process", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }


    /**
     * One handler for all bound clicks, branching on the view id.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnSubmit, R.id.imgDrawer, R.id.txtFromDate, R.id.txtToDate, R.id.txtPubDate,
            R.id.btnAttachment, R.id.imgRemoveAttachment, R.id.txtClient, R.id.txtEdition, R.id.imgAdd, R.id.btnPreview, R.id.btnViewReport,
            R.id.txtSIGroup, R.id.txtSIName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            // Any earlier attachment is cleared before the picker opens, so cancelling the picker
            // leaves no file attached. On API 23 and above the storage permission is checked
            // first. Without it the permission request appears and the picker does not open.
            case R.id.btnAttachment:
                txtAttachmentFile.setText("");
                imgRemoveAttachment.setVisibility(View.GONE);
                fileAttachment = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions(appPermissions)) {
                        fileForAttachment();
                    } else {
                        requestPermissions(appPermissions);
                    }
                } else {
                    fileForAttachment();
                }
                break;
            case R.id.imgRemoveAttachment:
                fileAttachment = null;
                txtAttachmentFile.setText("");
                imgRemoveAttachment.setVisibility(View.GONE);
                break;
            // Adds one row from the form for the flat or package type. The checks run in a fixed
            // order and stop at the first failure: edition label and id, page, size, billing type,
            // SI group and supplier when billing is SI, rate, volume, and number of ads for
            // packages.
            case R.id.imgAdd:
                SharedObjects.hideKeyboard(imgAdd, this);
                if (txtEdition.getText().toString().equalsIgnoreCase(getString(R.string.select_edition))) {
                    Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(editionId)) {
                    Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                } else if (spnPage.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Select page", Toast.LENGTH_SHORT).show();
                } else if (spnSize.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Select size", Toast.LENGTH_SHORT).show();
                } else if (spnRBSI.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Select RB/SI", Toast.LENGTH_SHORT).show();
                } else if (arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name().
                        equalsIgnoreCase("SI") && txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group))) {
                    Toast.makeText(this, getString(R.string.select_si_group), Toast.LENGTH_SHORT).show();
                } else if (arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name().
                        equalsIgnoreCase("SI") && txtSIName.getText().toString().equalsIgnoreCase(getString(R.string.search_si_name))) {
                    Toast.makeText(this, getString(R.string.select_si), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                    Toast.makeText(this, "Enter rate proposed", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtVolume.getText().toString().trim())) {
                    Toast.makeText(this, "Enter volume", Toast.LENGTH_SHORT).show();
                } else {
                    int selectedId = radioRateType.getCheckedRadioButtonId();
                    radioRateTypeButton = (RadioButton) findViewById(selectedId);
                    String selectType = radioRateTypeButton.getText().toString();
                    if (selectType.equalsIgnoreCase(getString(R.string.packages)) && TextUtils.isEmpty(edtNoOfAds.getText().toString().trim())) {
                        Toast.makeText(this, "Enter no. of ads", Toast.LENGTH_SHORT).show();
                    } else {
                        double volume = Double.parseDouble(edtVolume.getText().toString().trim());

                        String siActualCode = "";
                        String siActualName = "";
                        // The supplier code and name come from the entry chosen in the SI supplier
                        // dialog. They stay empty when billing is not SI or when no supplier was
                        // chosen.
                        if (selectedSISup != null) {
                            siActualCode = selectedSISup.getBRACO();
                            siActualName = selectedSISup.getSUPPM();
                        }

                        // The first row is added without a duplicate check. A flat row stores
                        // empty values for number of ads and total volume. Any other type stores
                        // the current number of ads and total volume.
                        if (arrData.size() == 0) {
                            if (selectType.equalsIgnoreCase(getString(R.string.flat))) {
                                AddRateProcessData data = new AddRateProcessData(editionId,
                                        arrPages.get(spnPage.getSelectedItemPosition()).getPage_value(),
                                        arrSize.get(spnSize.getSelectedItemPosition()).getSizename(),
                                        arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name(),
                                        txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group)) ? "" : txtSIGroup.getText().toString().trim(), siActualName, siActualCode,
                                        edtRateProposed.getText().toString(), edtVolume.getText().toString(),
                                        "", "");
                                arrData.add(data);
                            } else {
                                AddRateProcessData data = new AddRateProcessData(editionId,
                                        arrPages.get(spnPage.getSelectedItemPosition()).getPage_value(),
                                        arrSize.get(spnSize.getSelectedItemPosition()).getSizename(),
                                        arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name(),
                                        txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group)) ? "" : txtSIGroup.getText().toString().trim(), siActualName, siActualCode,
                                        edtRateProposed.getText().toString(), edtVolume.getText().toString(),
                                        edtNoOfAds.getText().toString(), edtTotalVolume.getText().toString());
                                arrData.add(data);
                            }
                        } else {
                            // Later rows are refused when checkDataBeforeAdding finds a match. For
                            // example, with a row for edition E1, page FPG, size HALF and billing
                            // RB already stacked, another E1, FPG, HALF, RB row is refused even
                            // with a different rate, while E1, FPG, HALF, SI is added.
                            if (checkDataBeforeAdding(editionId,
                                    arrPages.get(spnPage.getSelectedItemPosition()).getPage_value(),
                                    arrSize.get(spnSize.getSelectedItemPosition()).getSizename(),
                                    arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name())) {
                                AppConstants.showAlertDialog("Variable already added. Cannot add duplicate entry.", this);
                            } else {
                                if (selectType.equalsIgnoreCase(getString(R.string.flat))) {
                                    AddRateProcessData data = new AddRateProcessData(editionId,
                                            arrPages.get(spnPage.getSelectedItemPosition()).getPage_value(),
                                            arrSize.get(spnSize.getSelectedItemPosition()).getSizename(),
                                            arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name(),
                                            txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group)) ? "" : txtSIGroup.getText().toString().trim(), siActualName, siActualCode,
                                            edtRateProposed.getText().toString(), edtVolume.getText().toString(),
                                            "", "");
                                    arrData.add(data);
                                } else {
                                    AddRateProcessData data = new AddRateProcessData(editionId,
                                            arrPages.get(spnPage.getSelectedItemPosition()).getPage_value(),
                                            arrSize.get(spnSize.getSelectedItemPosition()).getSizename(),
                                            arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name(),
                                            txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group)) ? "" : txtSIGroup.getText().toString().trim(), siActualName, siActualCode,
                                            edtRateProposed.getText().toString(), edtVolume.getText().toString(),
                                            edtNoOfAds.getText().toString(), edtTotalVolume.getText().toString());
                                    arrData.add(data);
                                }
                            }
                        }

                        // After an add, the row fields go back to their prompts and placeholders.
                        // Client, category, dates, remarks and rate type stay as they are, so
                        // several rows can be stacked under one request. Moving the billing
                        // spinner to position 0 also triggers its listener, which clears the SI
                        // state again.
                        spnEdition.setSelection(0);
                        txtEdition.setText(getString(R.string.select_edition));
                        spnPage.setSelection(0);
                        spnSize.setSelection(0);
                        spnRBSI.setSelection(0);
                        txtSIGroup.setText(getString(R.string.search_si_group));
                        txtSIName.setText(getString(R.string.search_si_name));
                        arrSI = new ArrayList<>();
                        arrSISupp = new ArrayList<>();
                        selectedSISup = null;
                        edtRateProposed.setText("");
                        edtVolume.setText("");
                        edtNoOfAds.setText("");
                        edtTotalVolume.setText("");


                        // The adapter is created once for each arrData list and only notified
                        // after that. Its delete callback removes the row and recomputes whether
                        // the table shows. Its rate callback opens a dialog that edits the row in
                        // place. Its preview callback does nothing.
                        if (addRateProcessDataAdapter == null) {
                            addRateProcessDataAdapter = new AddRateProcessDataAdapter(arrData);
                            rvData.setAdapter(addRateProcessDataAdapter);
                            addRateProcessDataAdapter.setOnItemClickListener(new AddRateProcessDataAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(int position, AddRateProcessData bean) {
                                    arrData.remove(position);
                                    addRateProcessDataAdapter.notifyDataSetChanged();
                                    tableVisibility();
                                }

                                @Override
                                public void onRateClickListener(int position, AddRateProcessData bean) {
                                    editRateProposedDialog(position, bean);
                                }

                                @Override
                                public void onPreviewClickListener(int position, AddRateProcessData bean) {
                                }
                            });
                        } else {
                            addRateProcessDataAdapter.notifyDataSetChanged();
                        }
                        tableVisibility();
                    }
                }
                break;
            // The SI group search needs the network because every query goes to the server.
            case R.id.txtSIGroup:
                if (SharedObjects.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    showSISearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            // The supplier dialog lists the suppliers of the chosen group, so it refuses to open
            // while the group label still shows its prompt. The supplier list is already held
            // locally, but the network check still applies.
            case R.id.txtSIName:
                if (txtSIGroup.getText().toString().equalsIgnoreCase(getString(R.string.search_si_group))) {
                    Toast.makeText(this, getString(R.string.search_si_group), Toast.LENGTH_SHORT).show();
                } else {
                    if (SharedObjects.isNetworkConnected(AddRateProcessActivityNew.this)) {
                        showSIGroupSearchDialog();
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                    }
                }
                break;
            case R.id.txtClient:
                if (SharedObjects.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    showGlobalClientSearchDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            // The report needs a client code. A client added through the add-client dialog has
            // none, so the request is refused with its own message.
            case R.id.btnViewReport:
                if (SharedObjects.isNetworkConnected(this)) {
                    if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                        Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(clientCode)) {
                        Toast.makeText(this, getString(R.string.cannot_select_client_without_code), Toast.LENGTH_SHORT).show();
                    } else {
                        getExeClientDetails();
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            case R.id.txtEdition:
                if (SharedObjects.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    showEditionDialog();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            // The calendar screens answer with request codes 0, 1 and 4, which onActivityResult
            // matches to the from date, the to date and the publication date. The to-date screen
            // also receives the current from date.
            case R.id.txtFromDate:
                if (AppUtils.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    startActivityForResult(new Intent(AddRateProcessActivityNew.this, CalendarActivity.class)
                            .putExtra("FutureDate", "FutureDate").putExtra("type", "from"), AppConstants.INTENT_FROM_DATE);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            case R.id.txtToDate:
                if (AppUtils.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    startActivityForResult(new Intent(AddRateProcessActivityNew.this, CalendarActivity.class)
                            .putExtra("type", "to").putExtra("FutureDate", "FutureDate")
                            .putExtra("SelectedFromDate", txtFromDate.getText().toString()), AppConstants.INTENT_TO_DATE);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            case R.id.txtPubDate:
                if (AppUtils.isNetworkConnected(AddRateProcessActivityNew.this)) {
                    startActivityForResult(new Intent(AddRateProcessActivityNew.this, CalendarActivity.class)
                            .putExtra("type", "CoPeDOB").putExtra("NoRestriction", "NoRestriction"), AppConstants.INTENT_CP_DOB);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), AddRateProcessActivityNew.this);
                }
                break;
            // Preview checks the form for the chosen rate type. For flat, passing every check
            // disables the button for two seconds and calls getDataForSubmission. For scheme and
            // space banking only the checks run, each showing the first failure it finds.
            case R.id.btnPreview:
                if (SharedObjects.isNetworkConnected(this)) {
                    int selectedId = radioRateType.getCheckedRadioButtonId();
                    radioRateTypeButton = (RadioButton) findViewById(selectedId);
                    String selectType = radioRateTypeButton.getText().toString();
                    if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                        Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                    } else if (spnCategory.getSelectedItemPosition() == 0) {
                        Toast.makeText(this, "Select category", Toast.LENGTH_SHORT).show();
                    } else if (selectType.equalsIgnoreCase(getString(R.string.flat))) {
                        if (arrData.size() == 0) {
                            Toast.makeText(this, "Add rate process data", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                            Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            // Re-enabling through a delayed Handler lets the button recover by
                            // itself two seconds later, without waiting for any request.
                            btnPreview.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    btnPreview.setEnabled(true);
                                }
                            }, 2000);
                            getDataForSubmission();
                        }
                    } else if (selectType.equalsIgnoreCase(getString(R.string.scheme))) {
                        if (txtEdition.getText().toString().equalsIgnoreCase(getString(R.string.select_edition))) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(editionId)) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (spnPage.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select page", Toast.LENGTH_SHORT).show();
                        } else if (spnSize.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select size", Toast.LENGTH_SHORT).show();
                        } else if (spnRBSI.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select RB/SI", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                            Toast.makeText(this, "Enter rate proposed", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtVolume.getText().toString().trim())) {
                            Toast.makeText(this, "Enter volume", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtPaidAds.getText().toString().trim())) {
                            Toast.makeText(this, "Enter paid ads", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtFreeAds.getText().toString().trim())) {
                            Toast.makeText(this, "Enter free ads", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                            Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                        }
                    } else if (selectType.equalsIgnoreCase(getString(R.string.space_banking))) {
                        if (txtEdition.getText().toString().equalsIgnoreCase(getString(R.string.select_edition))) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(editionId)) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (spnPage.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select page", Toast.LENGTH_SHORT).show();
                        } else if (spnSize.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select size", Toast.LENGTH_SHORT).show();
                        } else if (spnRBSI.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select RB/SI", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                            Toast.makeText(this, "Enter rate proposed", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtVolume.getText().toString().trim())) {
                            Toast.makeText(this, "Enter volume", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtPerOfSpaceBanking.getText().toString().trim())) {
                            Toast.makeText(this, "Enter % of space banking", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtVolOfSpaceBanking.getText().toString().trim())) {
                            Toast.makeText(this, "Enter vol of space banking", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                            Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            // Submit checks category and client first, then the checks for the chosen rate type.
            // Flat and package types need stacked rows. Scheme and space banking read a single row
            // from the form: scheme also needs a scheme and both ad counts, and space banking
            // needs both of its fields. The dates must pass checkDateisFuture after conversion to
            // the API format, and the remarks must not be empty.
            case R.id.btnSubmit:
                SharedObjects.hideKeyboard(btnSubmit, this);
                if (SharedObjects.isNetworkConnected(this)) {
                    int selectedId = radioRateType.getCheckedRadioButtonId();
                    radioRateTypeButton = (RadioButton) findViewById(selectedId);
                    String selectType = radioRateTypeButton.getText().toString();
                    if (spnCategory.getSelectedItemPosition() == 0) {
                        Toast.makeText(this, "Select category", Toast.LENGTH_SHORT).show();
                    } else if (txtClient.getText().toString().equalsIgnoreCase(getString(R.string.search_client))) {
                        Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                    } else if (selectType.equalsIgnoreCase(getString(R.string.flat))) {
                        if (arrData.size() == 0) {
                            Toast.makeText(this, "Add rate process data", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                            Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            // Disabling the button for two seconds absorbs a double tap that would
                            // otherwise send the same request twice.
                            btnSubmit.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    btnSubmit.setEnabled(true);
                                }
                            }, 2000);
                            // With an attachment, the upload callback builds the request with the
                            // returned file path and sends it. Without one, the request is sent at
                            // once with an empty path.
                            if (fileAttachment == null) {
                                addRateProcessNew(fillDataArray(""));
                            } else {
                                uploadFileNew(fileAttachment);
                            }
                        }
                    } else if (selectType.equalsIgnoreCase(getString(R.string.packages))) {
                        if (arrData.size() == 0) {
                            Toast.makeText(this, "Add rate process data", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                            Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                            Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            btnSubmit.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    btnSubmit.setEnabled(true);
                                }
                            }, 2000);
                            if (fileAttachment == null) {
                                addRateProcessNew(fillDataArray(""));
                            } else {
                                uploadFileNew(fileAttachment);
                            }
                        }
                    } else if (selectType.equalsIgnoreCase(getString(R.string.scheme))) {
                        if (txtEdition.getText().toString().equalsIgnoreCase(getString(R.string.select_edition))) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(editionId)) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (spnPage.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select page", Toast.LENGTH_SHORT).show();
                        } else if (spnSize.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select size", Toast.LENGTH_SHORT).show();
                        } else if (spnRBSI.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select RB/SI", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                            Toast.makeText(this, "Enter rate proposed", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtVolume.getText().toString().trim())) {
                            Toast.makeText(this, "Enter volume", Toast.LENGTH_SHORT).show();
                        } else {
                            double volume = Double.parseDouble(edtVolume.getText().toString().trim());
                            if (spnSchemes.getSelectedItemPosition() == 0) {
                                Toast.makeText(this, "Select scheme", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(edtPaidAds.getText().toString().trim())) {
                                Toast.makeText(this, "Enter paid ads", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(edtFreeAds.getText().toString().trim())) {
                                Toast.makeText(this, "Enter free ads", Toast.LENGTH_SHORT).show();
                            } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                    AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                                Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                            } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                    AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                                Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                                Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                            } else {
                                if (fileAttachment == null) {
                                    addRateProcessNew(fillDataArray(""));
                                } else {
                                    uploadFileNew(fileAttachment);
                                }
                            }
                        }
                    } else if (selectType.equalsIgnoreCase(getString(R.string.space_banking))) {
                        if (txtEdition.getText().toString().equalsIgnoreCase(getString(R.string.select_edition))) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(editionId)) {
                            Toast.makeText(this, "Select edition", Toast.LENGTH_SHORT).show();
                        } else if (spnPage.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select page", Toast.LENGTH_SHORT).show();
                        } else if (spnSize.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select size", Toast.LENGTH_SHORT).show();
                        } else if (spnRBSI.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Select RB/SI", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                            Toast.makeText(this, "Enter rate proposed", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(edtVolume.getText().toString().trim())) {
                            Toast.makeText(this, "Enter volume", Toast.LENGTH_SHORT).show();
                        } else {
                            double volume = Double.parseDouble(edtVolume.getText().toString().trim());
                            if (TextUtils.isEmpty(edtPerOfSpaceBanking.getText().toString().trim())) {
                                Toast.makeText(this, "Enter % of space banking", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(edtVolOfSpaceBanking.getText().toString().trim())) {
                                Toast.makeText(this, "Enter vol of space banking", Toast.LENGTH_SHORT).show();
                            } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtFromDate.getText().toString(),
                                    AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                                Toast.makeText(this, "Period from must be greater than today's date", Toast.LENGTH_SHORT).show();
                            } else if (!SharedObjects.checkDateisFuture(SharedObjects.convertDateFormat(txtToDate.getText().toString(),
                                    AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API))) {
                                Toast.makeText(this, "Period to must be greater than today's date", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                                Toast.makeText(this, "Enter remarks", Toast.LENGTH_SHORT).show();
                            } else {
                                if (fileAttachment == null) {
                                    addRateProcessNew(fillDataArray(""));
                                } else {
                                    uploadFileNew(fileAttachment);
                                }
                            }
                        }
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
        }
    }

    /**
     * Scans the stacked rows in order and compares edition, page, size and billing type without
     * regard to case. Rate, volume and the SI fields are not compared, so two rows that differ
     * only in those count as duplicates. An empty arrData returns false.
     */
    private boolean checkDataBeforeAdding(String editionId, String page, String size, String billType) {
        boolean exists = false;
        for (int i = 0; i < arrData.size(); i++) {
            if (arrData.get(i).getEdition().equalsIgnoreCase(editionId)
                    && arrData.get(i).getPage().equalsIgnoreCase(page)
                    && arrData.get(i).getSize().equalsIgnoreCase(size)
                    && arrData.get(i).getRb_si().equalsIgnoreCase(billType)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Uploads the picked file as the multipart part FILE, together with the value rateapproval. On
     * a success status, the returned data.filepath is passed to fillDataArray and the request is
     * posted. The server message appears as a toast in either case. A non-success HTTP answer only
     * closes the progress dialog.
     */
    public void uploadFileNew(File file) {
        showProgressDialog();
        Log.e("upload", "called");
        MultipartBody.Part body = MultipartBody.Part.createFormData("FILE",
                file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        RequestBody moduleName = RequestBody.create(
                MediaType.parse("multipart/form-data"), "rateapproval");

        RestClient.post().uploadFile(moduleName, body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The upload's progress dialog closes before addRateProcessNew opens its own,
                    // because both use the same progressDialog field.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("File upload", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).
                                equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject dataObj = object.getJSONObject(AppConstants.ResponseStatus.data);
                            String filePath = dataObj.getString("filepath");
                            addRateProcessNew(fillDataArray(filePath));
                        }
                        Toast.makeText(AddRateProcessActivityNew.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure shows a generic message and sends no request; the user can
                // submit again once the button re-enables.
                Toast.makeText(AddRateProcessActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Edits the proposed rate of one stacked row. The dialog's own edtRateProposed shadows the
     * form field with the same name. The row object is changed in place, and because arrData holds
     * that same object, fillDataArray sends the new rate.
     */
    public void editRateProposedDialog(int position, AddRateProcessData bean) {
        dialogRateProposed = new Dialog(this, R.style.CustomDialog);
        dialogRateProposed.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRateProposed.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogRateProposed.setContentView(R.layout.dialog_edit_rate_proposed);
        dialogRateProposed.setCancelable(true);
        Window window = dialogRateProposed.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogRateProposed.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = dialogRateProposed.findViewById(R.id.imgClose);
        Button btnAdd = dialogRateProposed.findViewById(R.id.btnAdd);

        EditText edtRateProposed = dialogRateProposed.findViewById(R.id.edtRateProposed);
        edtRateProposed.setText(bean.getRate_proposed());

        // An empty or blank entry puts an error on the field and keeps the dialog open. A valid
        // entry is stored trimmed, and the table refreshes before the dialog closes.
        btnAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edtRateProposed.getText().toString().trim())) {
                edtRateProposed.setError("Enter rate proposed");
            } else {
                bean.setRate_proposed(edtRateProposed.getText().toString().trim());
                addRateProcessDataAdapter.notifyDataSetChanged();
                dialogRateProposed.dismiss();
            }
        });
        imgClose.setOnClickListener(view -> {
            dialogRateProposed.dismiss();
        });
        if (!dialogRateProposed.isShowing()) {
            dialogRateProposed.show();
        }
    }

    /**
     * Opens the edition picker. rvSearch, txtSearchError and progressBarSearch are pointed at this
     * dialog's views before setEditionAdapter runs, because that method writes to them. The search
     * box filters the already fetched list on each keystroke, so no request is made from here.
     */
    private void showEditionDialog() {
        dialogEdition = new Dialog(this, R.style.CustomDialog);
        dialogEdition.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEdition.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogEdition.setContentView(R.layout.dialog_search_list);
        dialogEdition.setCancelable(true);
        Window window = dialogEdition.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogEdition.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        rvSearch = dialogEdition.findViewById(R.id.rvSearch);
        rvSearch.setVisibility(View.GONE);
        EditText edtSearch = dialogEdition.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogEdition.findViewById(R.id.imgClose);
        txtSearchError = dialogEdition.findViewById(R.id.txtSearchError);
        progressBarSearch = dialogEdition.findViewById(R.id.progressBarSearch);
        progressBarSearch.setVisibility(View.GONE);
        TextView txtTitle = dialogEdition.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.edition));
        setEditionAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editionAdapter != null) {
                    editionAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        imgClose.setOnClickListener(view -> {
            dialogEdition.dismiss();
        });
        if (!dialogEdition.isShowing()) {
            dialogEdition.show();
        }
    }

    /**
     * Opens the client search. The result list starts empty, and a server query runs only after
     * typing pauses. The add-new-client link is hidden. Picking a result is handled by the adapter
     * that setGlobalClientAdapter builds.
     */
    private void showGlobalClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_search_list_with_add);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogClientSearch.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        rvSearch = dialogClientSearch.findViewById(R.id.rvSearch);
        rvSearch.setVisibility(View.GONE);
        arrClients = new ArrayList<>();
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);
        txtSearchError = dialogClientSearch.findViewById(R.id.txtSearchError);
        progressBarSearch = dialogClientSearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogClientSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.client));
        TextView txtAddNewClient = dialogClientSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);
        txtAddNewClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSearch.dismiss();
                showAddClientDialog();
            }
        });
        setGlobalClientAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each text change cancels the pending timer. A cancelled Timer cannot schedule again,
            // so a new one is created for text of three or more characters. Typing abcd quickly
            // sends one query, for abcd, one second after the last key. Shorter text cancels any
            // pending query and sends none.
            private Timer timer;
            private final long DELAY = 1000;

            @Override
            public void afterTextChanged(final Editable s) {
                if (timer != null) {
                    timer.cancel();
                }
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    // A TimerTask runs on the timer's own thread, so the view
                                    // change and the request are moved to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSearch.setVisibility(View.GONE);
                                            getClients(s.toString());
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                }
            }
        });
        imgClose.setOnClickListener(view -> {
            dialogClientSearch.dismiss();
        });
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

    Dialog addClient = null;

    /**
     * Lets the user add a client by name. The add button is disabled for two seconds to absorb a
     * double tap. A blank name shows an error and moves focus to the field. When the
     * existing-client radio is checked, the suffix " (Sister Concern)" is appended to the name
     * before it is sent.
     */
    private void showAddClientDialog() {
        addClient = new Dialog(this, R.style.CustomDialog);
        addClient.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addClient.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        addClient.setContentView(R.layout.dialog_add_client_rate_approval);
        addClient.setCancelable(true);
        Window window = addClient.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        addClient.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = addClient.findViewById(R.id.imgClose);
        Button btnCancel = addClient.findViewById(R.id.btnCancel);
        Button btnAdd = addClient.findViewById(R.id.btnAdd);
        EditText edtName = addClient.findViewById(R.id.edtName);
        RadioGroup radioType = addClient.findViewById(R.id.radioType);
        btnCancel.setOnClickListener(v -> {
            addClient.dismiss();
        });

        btnAdd.setOnClickListener(v -> {
            btnAdd.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    btnAdd.setEnabled(true);
                }
            }, 2000);
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError("Enter name");
                requestFocus(edtName);
            } else {
                int selectedId = radioType.getCheckedRadioButtonId();
                RadioButton radioButton = addClient.findViewById(selectedId);
                String selectType = radioButton.getText().toString();
                if (selectType.toLowerCase().equalsIgnoreCase(getString(R.string.existing_client))) {
                    addClient(addClient, edtName.getText().toString().trim() + " (Sister Concern)");
                } else {
                    addClient(addClient, edtName.getText().toString().trim());
                }
            }
        });

        imgClose.setOnClickListener(view -> {
            addClient.dismiss();
        });
        if (!addClient.isShowing()) {
            addClient.show();
        }
    }

    /**
     * Posts the new client with the user's unit, the user's alias and the flag A. On a success
     * status the dialog closes and the form takes the new client: its id comes from the data field
     * and its client code is empty. The server message is shown in either case, and an HTTP
     * error status shows a generic one.
     */
    private void addClient(Dialog dialogDate, String clientName) {
        showProgressDialog();
        RestClient.get().addRateApprovalClient(clientName, loginInfo.getUNIT(), loginInfo.getUSER_ALIAS(), "A").
                enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("addClient", response.body().toString());
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    dialogDate.dismiss();
                                    txtClient.setText(clientName);
                                    clientId = object.getString(AppConstants.ResponseStatus.data);
                                    AddRateProcessActivityNew.this.clientName = clientName;
                                    clientCode = "";
                                }
                                Toast.makeText(AddRateProcessActivityNew.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AddRateProcessActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("addClient", "Error");
                        Toast.makeText(AddRateProcessActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Forces the soft keyboard visible when the view takes focus, so the user can correct the
     * empty name straight away.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            AddRateProcessActivityNew.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Queries clients that match the text, for the user's unit, level and id. Results replace
     * arrClients; a failure or an empty answer leaves it empty. In every case the adapter method
     * runs, so the list shows the last answer to arrive.
     */
    private void getClients(String queryString) {
        progressBarSearch.setVisibility(View.VISIBLE);

        RestClient.get().getClientForRateApproval(queryString, loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            ClientSearch clientSearchResponse = gson.fromJson(response.body().toString(), ClientSearch.class);
                            if (clientSearchResponse.getData() != null && clientSearchResponse.getData().size() > 0) {
                                arrClients.addAll(clientSearchResponse.getData());
                            }
                        }
                    }

                    setGlobalClientAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrClients = new ArrayList<>();
                    setGlobalClientAdapter();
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
     * Builds a fresh adapter over the current results. Picking a client closes the dialog and sets
     * the label, the id from dcrid, the name and the code that the report button needs.
     * onViewHideListener swaps the list and the error text according to the adapter's filter
     * result.
     */
    private void setGlobalClientAdapter() {
        if (arrClients.size() > 0) {
            clientAdapter = new ClientMktShareAdapter(arrClients, this);
            rvSearch.setAdapter(clientAdapter);
            if (rvSearch.getItemDecorationCount() == 0)
                rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data bean) {
                    dialogClientSearch.dismiss();
                    txtClient.setText(bean.getClientname());
                    clientId = bean.getDcrid();
                    clientName = bean.getClientname();
                    clientCode = bean.getClientcode();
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
            rvSearch.setAdapter(null);
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the stacked-row table while arrData has rows and hides it once the last row is
     * deleted.
     */
    private void tableVisibility() {
        if (arrData.size() > 0) {
            if (llData.getVisibility() == View.GONE) {
                llData.setVisibility(View.VISIBLE);
            }
        } else {
            llData.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first stacked row, or null when there are no rows or the list is null.
     */
    public AddRateProcessData getDataForSubmission() {
        if (arrData != null && arrData.size() > 0) {
            return arrData.get(0);
        } else {
            return null;
        }
    }


    /**
     * Builds the request body. Period dates are converted from the slash format to the API format.
     * The request type is the lower-cased radio text, except that packages becomes the flat
     * string, so package rows travel as a flat request and differ only in carrying number of ads
     * and total volume. The same user id fills EMP_ID, USER_ID and REQUEST_BY, and the user level
     * fills both level fields.
     */
    private AddRateProcess fillDataArray(String attachmentUrl) {
        String strFrom = SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH,
                AppConstants.DateFormats.DATE_FORMAT_API);
        String strTo = SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH,
                AppConstants.DateFormats.DATE_FORMAT_API);
        int selectedId = radioRateType.getCheckedRadioButtonId();
        radioRateTypeButton = (RadioButton) findViewById(selectedId);
        String selectType = radioRateTypeButton.getText().toString().toLowerCase();
        if (selectType.equalsIgnoreCase(getString(R.string.packages))) {
            selectType = getString(R.string.flat);
        }
        AddRateProcess addRateProcessNew = new AddRateProcess();
        addRateProcessNew.setEMP_ID(loginInfo.getUSER_ID());
        addRateProcessNew.setUSER_ID(loginInfo.getUSER_ID());
        addRateProcessNew.setREQUEST_BY(loginInfo.getUSER_ID());
        addRateProcessNew.setUSER_LEVEL(loginInfo.getUSER_LEVEL());
        addRateProcessNew.setREQUEST_LEVEL(loginInfo.getUSER_LEVEL());
        addRateProcessNew.setUNIT(unitId);
        addRateProcessNew.setBOOK_UNIT(unitId);
        addRateProcessNew.setCLIENT_ID(clientId);
        addRateProcessNew.setCATEGORY(arrCategory.get(spnCategory.getSelectedItemPosition()).getSapcode());
        addRateProcessNew.setREMARK(edtRemarks.getText().toString().trim());
        addRateProcessNew.setCY_PERIOD_START(strFrom);
        addRateProcessNew.setCY_PERIOD_END(strTo);
        addRateProcessNew.setREQUEST_ID("");
        addRateProcessNew.setATTACHMENT_URL(attachmentUrl);
        addRateProcessNew.setREQUEST_TYPE(selectType);
        ArrayList<AddRateProcess.InnerData> innerList = new ArrayList<>();

        // Flat, which includes packages after the mapping above, sends one inner entry per stacked
        // row, in order; two rows give a data list of two. Every other type sends one entry built
        // from the current form fields, with paid ads, free ads and the volume of space banking, and for the scheme type the
        // scheme name taken from the scheme spinner.
        if (selectType.equalsIgnoreCase(getString(R.string.flat))) {

            for (int i = 0; i < arrData.size(); i++) {
                AddRateProcessData data = arrData.get(i);
                AddRateProcess.InnerData innerData = addRateProcessNew.new InnerData();
                innerData.setEDITION(data.getEdition());
                innerData.setPAGE(data.getPage());
                innerData.setSIZE_TYPE(data.getSize());
                innerData.setSIZE("");
                innerData.setBUINESS_TYPE(data.getRb_si());

                innerData.setCY_PERIOD_VOL(data.getVolume());
                innerData.setCY_PERIOD_GROSS_RATE(data.getRate_proposed());
                innerData.setCY_PERIOD_NET_RATE("");
                innerData.setCY_PERIOD_REV("");
                innerData.setCY_ADS_PAID("");
                innerData.setCY_ADS_FREE("");
                innerData.setCY_SPACE_BANK("");
                innerData.setNO_ADS(data.getNoOfAds());
                innerData.setTOTAL_VOLUME(data.getTotalVolume());
                innerData.setSI_NAME(data.getSI_Name());
                innerData.setSI_GRP(data.getSI_GRP_NAME());
                innerData.setSI_BARCO(data.getSI_Code());
                innerData.setSCHEME_NAME("");
                innerList.add(innerData);
            }
        } else {
            AddRateProcess.InnerData innerData = addRateProcessNew.new InnerData();
            innerData.setEDITION(editionId);
            innerData.setPAGE(arrPages.get(spnPage.getSelectedItemPosition()).getPage_value());
            innerData.setSIZE_TYPE(arrSize.get(spnSize.getSelectedItemPosition()).getSizename());
            innerData.setSIZE("");
            innerData.setBUINESS_TYPE(arrBillingType.get(spnRBSI.getSelectedItemPosition()).getBt_name());
            innerData.setCY_PERIOD_VOL(edtVolume.getText().toString().trim());
            innerData.setCY_PERIOD_GROSS_RATE(edtRateProposed.getText().toString().trim());
            innerData.setCY_PERIOD_NET_RATE("");
            innerData.setCY_PERIOD_REV("");
            innerData.setCY_ADS_PAID(edtPaidAds.getText().toString().trim());
            innerData.setCY_ADS_FREE(edtFreeAds.getText().toString().trim());
            innerData.setCY_SPACE_BANK(edtVolOfSpaceBanking.getText().toString().trim());
            innerData.setNO_ADS("");
            innerData.setTOTAL_VOLUME("");
            innerData.setSI_NAME("");
            innerData.setSI_GRP("");
            innerData.setSI_BARCO("");
            innerData.setSCHEME_NAME(selectType.equalsIgnoreCase(getString(R.string.scheme)) ? arrSchemes.get(spnSchemes.getSelectedItemPosition()).getScheme_name() : "");
            innerList.add(innerData);
        }

        addRateProcessNew.setData(innerList);
        Log.e("Final Data", new Gson().toJson(addRateProcessNew));
        return addRateProcessNew;
    }

    /**
     * Posts the request. On a success status, data.su_msg becomes the confirmation text when it is
     * present; otherwise the built-in text is used. A non-success status shows the server message,
     * and a failed HTTP status shows a generic one.
     */
    private void addRateProcessNew(AddRateProcess addRateData) {
        showProgressDialog();
        RestClient.get().addRateProcessNew(addRateData).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("addRateProcess", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject dataObj = object.getJSONObject(AppConstants.ResponseStatus.data);
                            String success_message = "";
                            if (dataObj.has("su_msg")) {
                                success_message = dataObj.getString("su_msg");
                            }
                            backPopupConfirmation(success_message);
                        } else {
                            AppConstants.showAlertDialog(object.getString(AppConstants.ResponseStatus.message), AddRateProcessActivityNew.this);
                        }
                    } else {
                        AppConstants.showAlertDialog(getResources().getString(R.string.something_went_wrong), AddRateProcessActivityNew.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AddRateProcessActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a transport failure the form stays filled in, so the user can submit again
                // without re-entering anything.
                dismissProgressDialog();
                Toast.makeText(AddRateProcessActivityNew.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches past performance rows for the client code and unit. When rows come back, the screen
     * turns landscape and the report dialog opens. An empty success answer shows nothing, and a
     * non-success answer shows the server message as a toast.
     */
    private void getExeClientDetails() {
        showProgressDialog();
        RestClient.post().getExeClientDetails(clientCode, unitId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getExeClientDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            RateProcessExeClientDetails exeClientDetailsReportResponse = gson.fromJson(response.body().toString(), RateProcessExeClientDetails.class);
                            if (exeClientDetailsReportResponse.getData() != null && exeClientDetailsReportResponse.getData().size() > 0) {
                                // Orientation is set before the dialog is built, so the table is
                                // laid out landscape from the start.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                showExeClientReportDialog(exeClientDetailsReportResponse.getData());
                            }
                        } else {
                            Toast.makeText(AddRateProcessActivityNew.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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

    Dialog dialogReport;

    /**
     * Shows the client's revenue and volume per year in a table and appends a totals row to the
     * list it receives. The dialog cannot be cancelled by back or by touching outside, so its
     * close icon is the only way out. Closing also restores portrait orientation.
     */
    private void showExeClientReportDialog(ArrayList<RateProcessExeClientDetails.Data> arrEXEClientDetails) {
        dialogReport = new Dialog(this);
        dialogReport.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReport.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogReport.setContentView(R.layout.dialog_rate_process_uh_flat_report_);
        dialogReport.setCancelable(false);
        Window window = dialogReport.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogReport.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        TextView txtClient = dialogReport.findViewById(R.id.txtClient);
        txtClient.setText(clientName);
        ImageView imgClose = dialogReport.findViewById(R.id.imgClose);
        TableView tableView = dialogReport.findViewById(R.id.my_TableView);

        if (arrEXEClientDetails != null && arrEXEClientDetails.size() > 0) {
            double prevRevTotal = 0, prevVolTotal = 0, lyRevTotal = 0, lyVolTotal = 0, cyRevTotal = 0, cyVolTotal = 0;

            for (int i = 0; i < arrEXEClientDetails.size(); i++) {
                // Every server row is marked OUTPUT, while the appended totals row gets TOTAL as
                // its row type.
                arrEXEClientDetails.get(i).setRow_type("OUTPUT");
                // Empty values and the literal string null are skipped instead of parsed, so a
                // missing value counts as zero in its total.
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getPREVLAST_REV()) &&
                        !arrEXEClientDetails.get(i).getPREVLAST_REV().equalsIgnoreCase("null")) {
                    prevRevTotal = prevRevTotal + Double.parseDouble(arrEXEClientDetails.get(i).getPREVLAST_REV());
                }
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getPREVLAST_VOL()) &&
                        !arrEXEClientDetails.get(i).getPREVLAST_VOL().equalsIgnoreCase("null")) {
                    prevVolTotal = prevVolTotal + Double.parseDouble(arrEXEClientDetails.get(i).getPREVLAST_VOL());
                }
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getLY_REV()) &&
                        !arrEXEClientDetails.get(i).getLY_REV().equalsIgnoreCase("null")) {
                    lyRevTotal = lyRevTotal + Double.parseDouble(arrEXEClientDetails.get(i).getLY_REV());
                }
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getLY_VOL()) &&
                        !arrEXEClientDetails.get(i).getLY_VOL().equalsIgnoreCase("null")) {
                    lyVolTotal = lyVolTotal + Double.parseDouble(arrEXEClientDetails.get(i).getLY_VOL());
                }
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getCY_REV()) &&
                        !arrEXEClientDetails.get(i).getCY_REV().equalsIgnoreCase("null")) {
                    cyRevTotal = cyRevTotal + Double.parseDouble(arrEXEClientDetails.get(i).getCY_REV());
                }
                if (!TextUtils.isEmpty(arrEXEClientDetails.get(i).getCY_VOL()) &&
                        !arrEXEClientDetails.get(i).getCY_VOL().equalsIgnoreCase("null")) {
                    cyVolTotal = cyVolTotal + Double.parseDouble(arrEXEClientDetails.get(i).getCY_VOL());
                }

                // On the last row the totals become rate indexes: revenue times 100000 divided by
                // volume, left at 0 unless both are positive. For example, revenue 2.5 over volume
                // 50000 gives 2.5 × 100000 / 50000 = 5. The break is needed because adding the
                // totals row grows the list, and the loop would otherwise reach the new row and
                // keep appending.
                if (i == arrEXEClientDetails.size() - 1) {
                    double prevRateIndex = 0;
                    if (prevRevTotal > 0 && prevVolTotal > 0) {
                        prevRateIndex = (prevRevTotal * 100000) / prevVolTotal;
                    }
                    double lyRateIndex = 0;
                    if (lyRevTotal > 0 && lyVolTotal > 0) {
                        lyRateIndex = (lyRevTotal * 100000) / lyVolTotal;
                    }
                    double cyRateIndex = 0;
                    if (cyRevTotal > 0 && cyVolTotal > 0) {
                        cyRateIndex = (cyRevTotal * 100000) / cyVolTotal;
                    }
                    RateProcessExeClientDetails rateProcessExeClientDetails = new RateProcessExeClientDetails();
                    RateProcessExeClientDetails.Data data = rateProcessExeClientDetails.new Data();
                    data.setUNIT_CODE(AppConstants.TOTAL);
                    data.setRow_type(AppConstants.TOTAL);
                    data.setCATEGORY("");
                    data.setEDITION("");
                    data.setPAGE("");
                    data.setSIZETYPE("");
                    data.setBILLING_TYPE("");

                    data.setPREVLAST_REV(AppConstants.convertValuesWithTwoDec(prevRevTotal + ""));
                    data.setPREVLAST_VOL(AppConstants.roundDecimals(prevVolTotal));
                    data.setPREVLAST_RATE(AppConstants.roundDecimals(prevRateIndex));

                    data.setLY_REV(AppConstants.convertValuesWithTwoDec(lyRevTotal + ""));
                    data.setLY_VOL(AppConstants.roundDecimals(lyVolTotal));
                    data.setLY_RATE(AppConstants.roundDecimals(lyRateIndex));

                    data.setCY_REV(AppConstants.convertValuesWithTwoDec(cyRevTotal + ""));
                    data.setCY_VOL(AppConstants.roundDecimals(cyVolTotal));
                    data.setCY_RATE(AppConstants.roundDecimals(cyRateIndex));

                    arrEXEClientDetails.add(data);
                    break;
                }
            }

            // Any cell click switches the screen back to portrait while the dialog stays open.
            TableViewModel mCustomTableViewModel = new TableViewModel();
            TableViewAdapter mTableViewAdapter = new TableViewAdapter(mCustomTableViewModel, this);
            tableView.setAdapter(mTableViewAdapter);
            mTableViewAdapter.setOnItemClickListener(new TableViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int columnPosition, int rowPosition) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
            tableView.setTableViewListener(new TableViewListener(tableView));

            // Builds the labels for the current, last and year-before-last financial years. Each
            // start year loses its first two characters and is joined by a dash to the value of
            // getNextYear.
            int financialYear = Integer.parseInt(SharedObjects.getFinancialYear());

            String cyYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(financialYear);
            String lyYear = SharedObjects.getPreviousYear(financialYear).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(financialYear)));
            String prevLYear = SharedObjects.getPrevToPreviousYear(financialYear).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(financialYear)));

            // Fourteen headers: five descriptive columns, then revenue, volume and net rate for
            // each of the three years, oldest first, in the same order as the totals set above.
            List<String> mColumnHeaderList = new ArrayList<>();
            mColumnHeaderList.add("Category");
            mColumnHeaderList.add("Edition");
            mColumnHeaderList.add("Page");
            mColumnHeaderList.add("Size");
            mColumnHeaderList.add("RB/SI");
            mColumnHeaderList.add("FY " + prevLYear + " Rev");
            mColumnHeaderList.add("FY " + prevLYear + " Vol");
            mColumnHeaderList.add("FY " + prevLYear + " Net Rate");
            mColumnHeaderList.add("FY " + lyYear + " Rev");
            mColumnHeaderList.add("FY " + lyYear + " Vol");
            mColumnHeaderList.add("FY " + lyYear + " Net Rate");
            mColumnHeaderList.add("FY " + cyYear + " Rev");
            mColumnHeaderList.add("FY " + cyYear + " Vol");
            mColumnHeaderList.add("FY " + cyYear + " Net Rate");
            mTableViewAdapter.setDataList(arrEXEClientDetails, mColumnHeaderList);
        }

        // Closing hands orientation to the sensor within portrait, which undoes the landscape lock
        // set before the dialog opened.
        imgClose.setOnClickListener(view ->
        {
            dialogReport.dismiss();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        });
        dialogReport.show();
    }

    /**
     * Opens the SI group search. Both SI lists are emptied when it opens. The same one-second
     * debounce as the client search then sends queries of three or more characters through
     * getSISearch.
     */
    private void showSISearchDialog() {
        dialogSISearch = new Dialog(this, R.style.CustomDialog);
        dialogSISearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSISearch.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogSISearch.setContentView(R.layout.dialog_search_list_with_add);
        dialogSISearch.setCancelable(true);
        Window window = dialogSISearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogSISearch.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        rvSISearch = dialogSISearch.findViewById(R.id.rvSearch);
        rvSISearch.setVisibility(View.GONE);
        arrSI = new ArrayList<>();
        arrSISupp = new ArrayList<>();
        EditText edtSearch = dialogSISearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogSISearch.findViewById(R.id.imgClose);
        txtSISearchError = dialogSISearch.findViewById(R.id.txtSearchError);
        progressBarSISearch = dialogSISearch.findViewById(R.id.progressBarSearch);
        TextView txtTitle = dialogSISearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.si));
        TextView txtAddNewClient = dialogSISearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);
        setSIAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            private Timer timer;
            private final long DELAY = 1000;

            @Override
            public void afterTextChanged(final Editable s) {
                if (timer != null) {
                    timer.cancel();
                }
                if (s.toString().length() >= 3) {
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    scheduledTimer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvSISearch.setVisibility(View.GONE);
                                            getSISearch(s.toString());
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                }
            }
        });
        imgClose.setOnClickListener(view -> {
            dialogSISearch.dismiss();
        });
        if (!dialogSISearch.isShowing()) {
            dialogSISearch.show();
        }
    }

    /**
     * Queries SI groups by text. Results replace arrSI and a failure empties it; the adapter is
     * rebuilt in both cases.
     */
    private void getSISearch(String queryString) {
        progressBarSISearch.setVisibility(View.VISIBLE);

        RestClient.get().getSISearch(queryString).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSISearch.setVisibility(View.GONE);
                    arrSI = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getSI", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            SISearch siSearchResponse = gson.fromJson(response.body().toString(), SISearch.class);
                            if (siSearchResponse.getData() != null && siSearchResponse.getData().size() > 0) {
                                arrSI.addAll(siSearchResponse.getData());
                            }
                        }
                    }

                    setSIAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrSI = new ArrayList<>();
                    setSIAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSISearch.setVisibility(View.GONE);
                arrSI = new ArrayList<>();
                setSIAdapter();
                Log.e("getSI", "Error");
            }
        });
    }

    /**
     * Picking a group closes the dialog, shows the group name and copies the group's supplier list
     * into arrSISupp for the supplier dialog.
     */
    private void setSIAdapter() {
        if (arrSI.size() > 0) {
            siSearchAdapter = new SISearchAdapter(arrSI, this);
            rvSISearch.setAdapter(siSearchAdapter);
            if (rvSISearch.getItemDecorationCount() == 0)
                rvSISearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            siSearchAdapter.setOnItemClickListener(new SISearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, SISearch.Data bean) {
                    dialogSISearch.dismiss();
                    txtSIGroup.setText(bean.getSUPP_GRP());
                    arrSISupp = new ArrayList<>();
                    arrSISupp.addAll(bean.getSUPP_LIST());
                }
            });
            txtSISearchError.setVisibility(View.GONE);
            rvSISearch.setVisibility(View.VISIBLE);
        } else {
            rvSISearch.setAdapter(null);
            txtSISearchError.setVisibility(View.GONE);
            rvSISearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The supplier chosen in the second SI dialog. It is cleared on every billing change and after
     * each add, and the add step reads it for the supplier code and name.
     */
    SISearch.SUPP_LIST selectedSISup = null;

    /**
     * Opens the supplier picker over arrSISupp from the chosen group. The progress bar stays
     * hidden because nothing is fetched, and the search box only filters the local list.
     */
    private void showSIGroupSearchDialog() {
        dialogSIGroupSearch = new Dialog(this, R.style.CustomDialog);
        dialogSIGroupSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSIGroupSearch.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogSIGroupSearch.setContentView(R.layout.dialog_search_list_with_add);
        dialogSIGroupSearch.setCancelable(true);
        Window window = dialogSIGroupSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogSIGroupSearch.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        rvSIGroupSearch = dialogSIGroupSearch.findViewById(R.id.rvSearch);
        rvSIGroupSearch.setVisibility(View.GONE);
        EditText edtSearch = dialogSIGroupSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogSIGroupSearch.findViewById(R.id.imgClose);
        txtSIGroupSearchError = dialogSIGroupSearch.findViewById(R.id.txtSearchError);
        ProgressBar progressBarSearch = dialogSIGroupSearch.findViewById(R.id.progressBarSearch);
        progressBarSearch.setVisibility(View.GONE);
        TextView txtTitle = dialogSIGroupSearch.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.si_group));
        TextView txtAddNewClient = dialogSIGroupSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);
        setSIGroupAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (siGroupAdapter != null) {
                    siGroupAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        imgClose.setOnClickListener(view -> {
            dialogSIGroupSearch.dismiss();
        });
        if (!dialogSIGroupSearch.isShowing()) {
            dialogSIGroupSearch.show();
        }
    }

    /**
     * Needs rvSIGroupSearch and txtSIGroupSearchError assigned by the dialog first. Picking a
     * supplier stores it in selectedSISup, shows its name and closes the dialog. An empty supplier
     * list shows the error text in place of the list.
     */
    public void setSIGroupAdapter() {
        if (arrSISupp.size() > 0) {
            siGroupAdapter = new SIGroupAdapter(arrSISupp, this);
            rvSIGroupSearch.setAdapter(siGroupAdapter);
            rvSIGroupSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            siGroupAdapter.setOnItemClickListener(new SIGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, SISearch.SUPP_LIST bean) {
                    selectedSISup = bean;
                    Log.e("SelectedSIGrp", new Gson().toJson(bean));
                    txtSIName.setText(bean.getSUPPM());
                    dialogSIGroupSearch.dismiss();
                }

                @Override
                public void onViewHideListener(boolean hideShow) {
                    if (hideShow) {
                        txtSIGroupSearchError.setVisibility(View.GONE);
                        rvSIGroupSearch.setVisibility(View.VISIBLE);
                    } else {
                        txtSIGroupSearchError.setVisibility(View.VISIBLE);
                        rvSIGroupSearch.setVisibility(View.GONE);
                    }
                }
            });
            txtSIGroupSearchError.setVisibility(View.GONE);
            rvSIGroupSearch.setVisibility(View.VISIBLE);
        } else {
            txtSIGroupSearchError.setVisibility(View.VISIBLE);
            rvSIGroupSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Also reached from the drawer icon and from the confirmation dialog's OK, so every way out of
     * the screen passes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a fresh dialog on each call and replaces the field, so dismissProgressDialog only
     * closes the latest one. The dialog is not shown while the activity is finishing, and the user
     * may cancel it.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Needs a prior showProgressDialog call, because the field starts out null.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts a sticky SuccessEvent first, so a subscriber that registers after this screen closes
     * still receives it from EventBus. The message dialog cannot be cancelled; its OK closes it
     * and leaves the screen through onBackPressed. An empty message falls back to the built-in
     * text.
     */
    private void backPopupConfirmation(String message) {
        EventBus.getDefault().postSticky(new SuccessEvent("Added"));
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_add_rate_process_message);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView txtMsg = dialogDate.findViewById(R.id.txtMsg);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        if (!TextUtils.isEmpty(message)) {
            txtMsg.setText(message);
        } else {
            txtMsg.setText("Your request has been successfully submitted for the Rate Approval Process.\nYou can check this request status from the main menu under Rate Approval Option.\nPress OK to complete your pending entries in the meeting Entry page.");

        }
        btnAdd.setOnClickListener(v -> {
            dialogDate.dismiss();
            onBackPressed();
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Opens the system document picker for any openable file. The result arrives in
     * onActivityResult under READ_REQUEST_CODE_ATTACHMENT.
     */
    public void fileForAttachment() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, READ_REQUEST_CODE_ATTACHMENT);
    }

    /**
     * Returns true only when every listed permission is already granted. An empty array also
     * returns true.
     */
    public boolean checkPermissions(String[] permissions) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        return listPermissionsNeeded.isEmpty();
    }

    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);

    }

    /**
     * Routes results by request code. Codes 0, 1 and 4 come from the calendar screens, with a
     * SelectedDate extra in the API format that is shown in the slash format. The settings code
     * asks again for missing permissions. The attachment code turns the picked document into a
     * file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.INTENT_FROM_DATE) {
            if (data != null) {
                final String date = data.getStringExtra("SelectedDate");
                if (!TextUtils.isEmpty(date)) {
                    txtFromDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API,
                            AppConstants.DateFormats.DATE_FORMAT_SLASH));
                    // After a new from date is set, checkDateIsFuture is called with the new from
                    // date and the current to date. When it returns true, the to date is set to
                    // the same day as the from date.
                    if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(),
                            txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
                        txtToDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API,
                                AppConstants.DateFormats.DATE_FORMAT_SLASH));
                    }
                }
            }
        } else if (requestCode == AppConstants.INTENT_TO_DATE) {
            if (data != null) {
                final String date = data.getStringExtra("SelectedDate");
                if (!TextUtils.isEmpty(date)) {
                    txtToDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API,
                            AppConstants.DateFormats.DATE_FORMAT_SLASH));
                }
            }
        } else if (requestCode == AppConstants.INTENT_CP_DOB) {
            if (data != null) {
                final String date = data.getStringExtra("SelectedDate");
                if (!TextUtils.isEmpty(date)) {
                    txtPubDate.setText(SharedObjects.convertDateFormat(date, AppConstants.DateFormats.DATE_FORMAT_API,
                            AppConstants.DateFormats.DATE_FORMAT_SLASH));
                }
            }
        } else if (requestCode == SETTINGS_REQUEST_CODE) {
            if (!checkPermissions(appPermissions)) {
                requestPermissions(appPermissions);
            }
        } else if (requestCode == READ_REQUEST_CODE_ATTACHMENT && resultCode == RESULT_OK) {

            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            if (data != null) {
                Uri uri = data.getData();
                Log.e("URI", "Uri: " + uri.toString());

                try {
                    // FileUtils.getPathFile turns the content Uri into a path string, which is
                    // wrapped in a file Uri so its path can build a File, whatever characters the
                    // name holds. Any exception here is printed, and the attachment stays null, as
                    // the attachment button left it.
                    realUri = Uri.fromFile(new File(FileUtils.getPathFile(this, uri)));
                    Log.e("File", "Uri: " + realUri);
                    fileAttachment = new File(realUri.getPath());
                    txtAttachmentFile.setText(fileAttachment.getName());
                    imgRemoveAttachment.setVisibility(View.VISIBLE);
                    Log.e("File", "path: " + fileAttachment.getPath());

                    if (!fileAttachment.exists()) {
                        Toast.makeText(this, "File Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Collects the permissions denied in this request. If none were denied, it only logs.
     * Otherwise it handles one denied entry: when the system still allows a rationale, a dialog
     * offers to ask again; when it does not, the dialog offers the app settings screen instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            int allPermission = 0;
            // Collect the denied permissions
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    allPermission++;
                }
            }
            if (allPermission == 0) {
                Log.e("Permissions", "All permissions are granted!");
            } else {
                // Only the first denied permission is handled
                for (Map.Entry<String, Integer> entry : perms.entrySet()) {
                    String permName = entry.getKey();
                    int permResult = entry.getValue();

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
                        alertDialog.setMessage(getString(R.string.permission_msg));
                        alertDialog.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton(getString(R.string.yes_grant_permission), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                if (!checkPermissions(appPermissions)) {
                                    requestPermissions(appPermissions);
                                }
                            }
                        });
                        alertDialog.show();
                    } else {
                        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
                        alertDialog.setMessage(getString(R.string.permission_msg_never_checked));
                        alertDialog.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                openSettings();
                            }
                        });
                        alertDialog.show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings. Any return from it triggers
     * the permission recheck in onActivityResult.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * Inclusive range test: 5 with bounds 1 and 5 gives true, and 6 gives false.
     */
    public boolean isVolumeBetween(int vol, int from, int to) {
        boolean inRange = (vol >= from) && (vol <= to);
        return inRange;
    }

    /**
     * The same inclusive test for doubles: 2.5 with bounds 2.5 and 3.0 gives true.
     */
    public boolean isVolumeBetweenDouble(double vol, double from, double to) {
        boolean inRange = (vol >= from) && (vol <= to);
        return inRange;
    }
}
