package com.pririno.sales.rate_process;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.RateApprovalHistoryData;
import com.pririno.sales.bean.RateProcessAttachments;
import com.pririno.sales.bean.RateProcessClientCode;
import com.pririno.sales.bean.RateProcessExView;
import com.pririno.sales.bean.RateProcessRemarks;
import com.pririno.sales.bean.RateProcessUhView;
import com.pririno.sales.bean.RateProcessUhViewReport;
import com.pririno.sales.bean.SuccessEvent;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.table_view.TableView;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.FileUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.pririno.sales.utils.ViewDialog;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateApprovalStatusActivity extends NavigationDrawer {

    /**
     * Request code for the document picker opened by fileForAttachment; onActivityResult matches
     * it to turn the chosen document into fileAttachment.
     */
    private static final int READ_REQUEST_CODE_ATTACHMENT = 42;
    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult only
     * reacts to results carrying this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Request code for the app-details settings screen opened by openSettings; when that screen
     * returns, onActivityResult checks the permissions again and asks for any still missing.
     */
    private static final int SETTINGS_REQUEST_CODE = 10002;
    /**
     * Permissions checked before the attachment picker opens; both checkPermissions and the
     * permission request iterate this array, so adding an entry here extends both.
     */
    public static String[] appPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.toggleViewType)
    ToggleSwitch toggleViewType;
    @BindView(R.id.txtTotalRequest)
    TextView txtTotalRequest;
    @BindView(R.id.txtApproved)
    TextView txtApproved;
    @BindView(R.id.txtPending)
    TextView txtPending;
    @BindView(R.id.txtRejected)
    TextView txtRejected;
    @BindView(R.id.txtEscalate)
    TextView txtEscalate;
    @BindView(R.id.txtReferBack)
    TextView txtReferBack;
    @BindView(R.id.cardTotalRequest)
    CardView cardTotalRequest;
    @BindView(R.id.cardApproved)
    CardView cardApproved;
    @BindView(R.id.cardReferBack)
    CardView cardReferBack;
    @BindView(R.id.cardEscalate)
    CardView cardEscalate;
    @BindView(R.id.cardPending)
    CardView cardPending;
    @BindView(R.id.cardRejected)
    CardView cardRejected;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.txtOpenReport)
    TextView txtOpenReport;
    /**
     * Header fields are filled once in setLayout. The txtRemarks*, txtAttachmentFile fields are
     * re-bound each time a remarks dialog is built, so asynchronous remark responses always write
     * into the most recently built dialog.
     */
    TextView txtUserName, txtUserDesignation, txtAppTitle, txtToolbarUserName, txtRemarksEXE, txtRemarksUH, txtRemarksCOO, txtRemarksPO, txtRemarksMD, txtAttachmentFile, txtUserSap;
    CircularImageView imgUser;
    ImageView imgGlobalSearch;
    ImageView imgGlobalLanguage;
    private ProgressDialog progressDialog;
    private ViewDialog viewDialog;
    /**
     * Bound inside showRateProcessRemarksUh and later filled by setClientCodeAdapter and
     * setAttachmentsAdapter once their network calls return.
     */
    RecyclerView rvClientCode, rvAttachments;
    MaterialCheckBox cbSelectAll;
    /**
     * Full result of the last getExViewData call. It is replaced, never appended, on each
     * response; setExAdapter builds a filtered copy from it.
     */
    ArrayList<RateProcessExView.List> arrExViewData = new ArrayList<>();
    /**
     * Every UH row loaded so far. getUhViewData replaces it with page 1, and each successful
     * load-more appends the next page to it.
     */
    ArrayList<RateProcessUhView.List> arrUhViewData = new ArrayList<>();
    ArrayList<RateProcessRemarks.Data> arrRemarks = new ArrayList<>();
    /**
     * The file chosen for the current remarks dialog. When it is non-null, escalation uploads it
     * first; it is cleared when a UH remarks dialog opens, when the remove icon is tapped and when
     * the attach button is pressed again.
     */
    File fileAttachment = null;
    Uri realUri;
    /**
     * Status filter index shared by both adapters: 0 all, 1 approved, 2 pending, 3 rejected, 4
     * refer back/return/returned, 5 esclate. fetchData and a toggle change set it back to 0.
     */
    int requestClickedPosition = 0;
    /**
     * 0 selects the "SELF" view and 1 the "TEAM" view for the paged endpoint; for a TL user, 0
     * switches the whole screen to the EX endpoint instead.
     */
    int togglePosition = 0;
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;
    UhAdapter uhAdapter;
    /**
     * Next page number for the paged endpoint. Example: getUhViewData asks for page 1 and sets
     * this to 2 when rows come back, so the first load-more asks for page 2 and, if that page has
     * rows, leaves it at 3.
     */
    public int pageNo = 1;
    /**
     * Page size sent with every paged request; both getUhViewData and getUhViewDataOnLoadMore set
     * it to 10 before building the request.
     */
    public int dataCount = 10;
    /**
     * Set while a load-more request is in flight so the scroll listener cannot start a second one;
     * every exit path of getUhViewDataOnLoadMore clears it.
     */
    private boolean isLoading = false;
    /**
     * Becomes false after an empty page, a non-success status or any failure, which stops further
     * load-more attempts until getUhViewData resets it.
     */
    private boolean hasData = true;
    RateProcessClientCodeAdapter rateProcessClientCodeAdapter;
    /**
     * The filtered list that uhAdapter displays. While a load-more runs, its last element is a
     * null footer that getUhViewDataOnLoadMore removes before rebuilding the list.
     */
    ArrayList<RateProcessUhView.List> arrTempData;
    DrawerLayout drawer;

    /**
     * Action flags from the button-status endpoint, compared to "y" and "n" without regard to
     * case. getRateProcessButtonStatus resets them to "" before each request, and
     * showRateProcessRemarksUh reads them to decide which action buttons appear.
     */
    String approve = "", reject = "", escalate = "", referBack = "";
    /**
     * Views inside the current UH remarks dialog. The button-status and client-code callbacks
     * touch them only after checking that dialogRemarks is showing.
     */
    ProgressBar pbClientCode;
    RelativeLayout rlRemarks;
    LinearLayout llClientCodeDetails, llViewAttachments, llAttachment;
    /**
     * Client codes for the request in the open UH remarks dialog; getRateProcessClientCode
     * replaces the list and sets each entry's checked state from its selected_code.
     */
    ArrayList<RateProcessClientCode.Data> arrClientCode = new ArrayList<>();
    ArrayList<RateProcessAttachments.Data> arrAttachments = new ArrayList<>();
    /**
     * dialogRemarks holds the most recently built remarks dialog of either kind, and the async
     * callbacks test it before updating views. dialogReport holds the flat report table and is
     * dismissed after a successful status update.
     */
    Dialog dialogRemarks, dialogReport;
    Button btnAttachment;
    ImageView imgRemoveAttachment;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and ViewPump then wraps the localised
        // context, so views inflated later see both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout runs before ButterKnife.bind. Its only use of a bound field is llRoot inside
        // the drawer-slide callback, which runs after bind has filled it.
        setContentView(R.layout.activity_rate_approval_status);
        setLayout();
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(RateApprovalStatusActivity.this);
        // Everything below calls getUSER_LEVEL on this object without a null check, so a stored
        // login must already exist when the screen opens.
        loginInfo = sharedObjects.getUserInfo();
        // When the user switches SELF/TEAM, the counters are zeroed, the list and error text are
        // hidden and the filter goes back to "all" before fetchData reloads, so figures from the
        // previous view are never shown against the new one.
        toggleViewType.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                togglePosition = position;
                requestClickedPosition = 0;
                txtTotalRequest.setText("0");
                txtApproved.setText("0");
                txtPending.setText("0");
                txtRejected.setText("0");
                txtEscalate.setText("0");
                txtReferBack.setText("0");
                rvData.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                fetchData();
            }
        });
        // The default position is set to 0, but each user-level branch below then sets position 1,
        // so the first fetch always uses toggle position 1.
        toggleViewType.setCheckedPosition(0);
        togglePosition = 0;
        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
            toggleViewType.setCheckedPosition(1);
            togglePosition = 1;
        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("UH")) {
            toggleViewType.setCheckedPosition(1);
            togglePosition = 1;
        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("BH") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("VH")) {
            toggleViewType.setCheckedPosition(1);
            togglePosition = 1;
        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")) {
            toggleViewType.setCheckedPosition(1);
            togglePosition = 1;
        } else {
            toggleViewType.setCheckedPosition(1);
            togglePosition = 1;
        }
        fetchData();
    }

    /**
     * Checks connectivity, sets which counter cards and whether the toggle are visible for the
     * user level, then starts one of the two fetches. EX/EXE always use getExViewData, TL uses it
     * only on toggle 0, and UH, BH/VH, md and any other level use getUhViewData. It also resets
     * the status filter to "all".
     */
    public void fetchData() {
        if (SharedObjects.isNetworkConnected(RateApprovalStatusActivity.this)) {
            requestClickedPosition = 0;
            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX")) {
                cardReferBack.setVisibility(View.GONE);
                cardEscalate.setVisibility(View.GONE);
                toggleViewType.setVisibility(View.GONE);
                getExViewData();
            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                toggleViewType.setVisibility(View.VISIBLE);
                cardReferBack.setVisibility(View.GONE);
                cardEscalate.setVisibility(View.GONE);
                if (togglePosition == 0) {
                    getExViewData();
                } else {
                    getUhViewData();
                }
            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("UH")) {
                toggleViewType.setVisibility(View.VISIBLE);
                if (togglePosition == 0) {
                    cardApproved.setVisibility(View.VISIBLE);
                    cardReferBack.setVisibility(View.GONE);
                    cardEscalate.setVisibility(View.GONE);
                } else {
                    cardApproved.setVisibility(View.GONE);
                    cardReferBack.setVisibility(View.VISIBLE);
                    cardEscalate.setVisibility(View.VISIBLE);
                }
                getUhViewData();
            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("BH") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("VH")) {
                toggleViewType.setVisibility(View.VISIBLE);
                cardReferBack.setVisibility(View.VISIBLE);
                cardEscalate.setVisibility(View.VISIBLE);
                getUhViewData();
            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")) {
                toggleViewType.setVisibility(View.GONE);
                cardReferBack.setVisibility(View.VISIBLE);
                cardEscalate.setVisibility(View.GONE);
                getUhViewData();
            } else {
                toggleViewType.setVisibility(View.VISIBLE);
                cardReferBack.setVisibility(View.GONE);
                cardEscalate.setVisibility(View.GONE);
                getUhViewData();
            }
        } else {
            // When offline, only an alert appears; the counters, list and pagination state from
            // the previous load stay unchanged.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), RateApprovalStatusActivity.this);
        }
    }

    /**
     * Loads this user's "SELF" requests in one call. The counters are copied straight from the
     * response's count block, and the list replaces arrExViewData. A non-success status, parse
     * error or network failure leaves an empty list, and setExCounter still runs on every path so
     * the error text appears instead of stale rows.
     */
    private void getExViewData() {
        showProgressDialog();
        RestClient.post().getRateProcess_EX_TL_View(loginInfo.getUSER_ID(), "SELF").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // Cleared before the success check so that a non-success response also ends
                    // with an empty list rather than the previous one.
                    arrExViewData = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getExViewData", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessExView rateProcessExView = new Gson().fromJson(response.body().toString(), RateProcessExView.class);
                            if (rateProcessExView.getData() != null) {
                                if (rateProcessExView.getData().getCount() != null) {
                                    // The counter strings are shown as sent; no totals are
                                    // computed on the device.
                                    txtTotalRequest.setText(rateProcessExView.getData().getCount().getTotal());
                                    txtApproved.setText(rateProcessExView.getData().getCount().getApproved());
                                    txtPending.setText(rateProcessExView.getData().getCount().getPending());
                                    txtRejected.setText(rateProcessExView.getData().getCount().getRejected());
                                    txtEscalate.setText(rateProcessExView.getData().getCount().getEsclate());
                                    txtReferBack.setText(rateProcessExView.getData().getCount().getReturned());
                                }
                                if (rateProcessExView.getData().getList() != null && rateProcessExView.getData().getList().size() > 0) {
                                    arrExViewData.addAll(rateProcessExView.getData().getList());
                                }
                            }
                        }
                    }
                    setExCounter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrExViewData = new ArrayList<>();
                    setExCounter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                arrExViewData = new ArrayList<>();
                setExCounter();
            }
        });
    }

    /**
     * Resets the EX/TL card visibility, then redraws the list with whatever filter the user last
     * chose.
     */
    private void setExCounter() {
        showEXE_TL_View();
        setExAdapter(requestClickedPosition);
    }

    /**
     * Builds a new filtered copy of arrExViewData for indexes 0 to 3, matching status
     * case-insensitively and skipping rows with empty status. Example: statuses "Approved",
     * "pending", "" with index 1 give one row. Indexes 4 and 5 match nothing here, so the error
     * text shows. A new adapter is created on each call; this list has no paging.
     */
    private void setExAdapter(int clickedPosition) {
        if (arrExViewData.size() > 0) {
            ArrayList<RateProcessExView.List> arrayList = new ArrayList<>();
            if (clickedPosition == 0) {
                arrayList.addAll(arrExViewData);
            }
            if (clickedPosition == 1) {
                for (int i = 0; i < arrExViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrExViewData.get(i).getStatus())) {
                        if (arrExViewData.get(i).getStatus().equalsIgnoreCase("approved")) {
                            arrayList.add(arrExViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 2) {
                for (int i = 0; i < arrExViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrExViewData.get(i).getStatus())) {
                        if (arrExViewData.get(i).getStatus().equalsIgnoreCase("pending")) {
                            arrayList.add(arrExViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 3) {
                for (int i = 0; i < arrExViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrExViewData.get(i).getStatus())) {
                        if (arrExViewData.get(i).getStatus().equalsIgnoreCase("rejected")) {
                            arrayList.add(arrExViewData.get(i));
                        }
                    }
                }
            }
            if (arrayList.size() > 0) {
                ExAdapter exAdapter = new ExAdapter(arrayList);
                rvData.setAdapter(exAdapter);
                rvData.setNestedScrollingEnabled(false);
                // Only the remarks action does anything for these rows; it opens the read-only
                // remarks dialog and asks for portrait to be restored when that dialog closes.
                exAdapter.setOnItemClickListener(new ExAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int pos, RateProcessExView.List model) {

                    }

                    @Override
                    public void onHistoryClickListener(int pos, RateProcessExView.List model) {

                    }

                    @Override
                    public void onRemarksClickListener(int pos, RateProcessExView.List model) {
                        showRateProcessRemarks(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, model);
                    }

                    @Override
                    public void onViewHideListener(boolean isHide) {

                    }
                });
                rvData.setVisibility(View.VISIBLE);
                txtError.setVisibility(View.GONE);
            } else {
                rvData.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        } else {
            rvData.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
        // Reapplied after the list changes so the toggle and hidden cards stay correct for EX/TL
        // users.
        showEXE_TL_View();
    }

    /**
     * Loads page 1 of the paged endpoint and resets paging state (isLoading false, hasData true,
     * size 10, page 1) so a later load-more starts from page 2. Toggle 0 requests "SELF" and
     * toggle 1 "TEAM"; the user level is sent as well.
     */
    private void getUhViewData() {
        isLoading = false;
        hasData = true;
        dataCount = 10;
        pageNo = 1;
        String pageNumber = String.valueOf(pageNo);
        String pageSize = String.valueOf(dataCount);
        String viewType;
        if (togglePosition == 0) {
            viewType = "SELF";
        } else {
            viewType = "TEAM";
        }
        showProgressDialog();
        RestClient.post().getRateProcess_UH_View(loginInfo.getUSER_ID(), viewType, loginInfo.getUSER_LEVEL(), pageNumber, pageSize).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // The accumulated rows are dropped before parsing, so a reload never mixes
                    // pages from an earlier view or filter.
                    arrUhViewData = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getUhViewData", response.body().toString());
                        JSONObject jsonObject1 = new JSONObject(response.body().toString());
                        if (jsonObject1.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessUhView rateProcessUhView = new Gson().fromJson(response.body().toString(), RateProcessUhView.class);
                            if (rateProcessUhView.getData() != null) {
                                if (rateProcessUhView.getData().getCount() != null) {
                                    txtTotalRequest.setText(rateProcessUhView.getData().getCount().getTotal());
                                    txtApproved.setText(rateProcessUhView.getData().getCount().getApproved());
                                    txtPending.setText(rateProcessUhView.getData().getCount().getPending());
                                    txtRejected.setText(rateProcessUhView.getData().getCount().getRejected());
                                    txtEscalate.setText(rateProcessUhView.getData().getCount().getEsclate());
                                    txtReferBack.setText(rateProcessUhView.getData().getCount().getReturned());
                                }
                                // Only a non-empty page advances pageNo; an empty first page sets
                                // hasData false, and the scroll listener then never requests more.
                                if (rateProcessUhView.getData().getList() != null && rateProcessUhView.getData().getList().size() > 0) {
                                    hasData = true;
                                    pageNo = pageNo + 1;
                                    arrUhViewData.addAll(rateProcessUhView.getData().getList());
                                    Log.e("List", arrUhViewData.size() + "");
                                } else {
                                    hasData = false;
                                }
                            } else {
                                hasData = false;
                            }
                        } else {
                            hasData = false;
                        }
                    } else {
                        hasData = false;
                    }
                    // Called with false so that setUhCounter rebuilds the adapter; the failure and
                    // exception paths below do the same with an empty list so the error text
                    // appears.
                    setUhCounter(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    hasData = false;
                    arrUhViewData = new ArrayList<>();
                    setUhCounter(false);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                hasData = false;
                arrUhViewData = new ArrayList<>();
                setUhCounter(false);
            }
        });
    }

    /**
     * Rebuilds the list only for a fresh load. Load-more passes true and updates the existing
     * adapter itself, so for it this call does nothing.
     */
    private void setUhCounter(boolean isFromLoadMore) {
        if (!isFromLoadMore) {
            showUHView();
            setUhAdapter(requestClickedPosition);
        }
    }

    /**
     * Filters arrUhViewData into a new arrTempData using the same indexes as setExAdapter, plus 4
     * (any of "refer back", "return", "returned") and 5 ("esclate"). Example: statuses "Returned",
     * "approved", "esclate" with index 4 give one row. A new adapter and a new scroll listener are
     * attached on each call, replacing the previous ones.
     */
    private void setUhAdapter(int clickedPosition) {
        if (arrUhViewData.size() > 0) {
            arrTempData = new ArrayList<>();
            if (clickedPosition == 0) {
                arrTempData.addAll(arrUhViewData);
            }
            if (clickedPosition == 1) {
                for (int i = 0; i < arrUhViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                        if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("approved")) {
                            arrTempData.add(arrUhViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 2) {
                for (int i = 0; i < arrUhViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                        if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("pending")) {
                            arrTempData.add(arrUhViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 3) {
                for (int i = 0; i < arrUhViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                        if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("rejected")) {
                            arrTempData.add(arrUhViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 4) {
                for (int i = 0; i < arrUhViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                        if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("refer back") || arrUhViewData.get(i).getStatus().equalsIgnoreCase("return") || arrUhViewData.get(i).getStatus().equalsIgnoreCase("returned")) {
                            arrTempData.add(arrUhViewData.get(i));
                        }
                    }
                }
            }
            if (clickedPosition == 5) {
                for (int i = 0; i < arrUhViewData.size(); i++) {
                    if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                        if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("esclate")) {
                            arrTempData.add(arrUhViewData.get(i));
                        }
                    }
                }
            }
            if (arrTempData.size() > 0) {
                uhAdapter = new UhAdapter(arrTempData, RateApprovalStatusActivity.this);
                rvData.setAdapter(uhAdapter);
                rvData.setNestedScrollingEnabled(false);
                // The cast assumes rvData was given a LinearLayoutManager; the scroll listener
                // below relies on it to count visible and total rows.
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvData.getLayoutManager();
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The RecyclerView sits inside the NestedScrollView with its own scrolling
                        // disabled, so the end of the list is detected on the outer view. It is
                        // the bottom when scrollY reaches the child's height minus the viewport
                        // height while scrolling down; with a 3000 px child and a 1200 px
                        // viewport, the load triggers at scrollY 1800 or more.
                        if (v.getChildAt(v.getChildCount() - 1) != null) {
                            if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                                    scrollY > oldScrollY) {
                                int visibleItemCount = linearLayoutManager.getChildCount();
                                int totalItemCount = linearLayoutManager.getItemCount();
                                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                                if (!isLoading) {
                                    // A second check against the layout manager: with 10 rows laid
                                    // out starting at position 0, 10 + 0 >= 10 passes, so the next
                                    // page is requested.
                                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                        if (hasData) {
                                            // The null footer is appended before the request
                                            // starts because every exit path of
                                            // getUhViewDataOnLoadMore removes the last element,
                                            // assuming it is this footer.
                                            arrTempData.add(null);
                                            uhAdapter.notifyItemInserted(arrTempData.size() - 1);
                                            getUhViewDataOnLoadMore();
                                            isLoading = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                uhAdapter.setOnItemClickListener(new UhAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int pos, RateProcessUhView.List model) {

                    }

                    @Override
                    public void onHistoryClickListener(int pos, RateProcessUhView.List model) {
                        // Opens the client history dialog with its view section shown.
                        getHistory(model, true);
                    }

                    @Override
                    public void onReportClickListener(int pos, RateProcessUhView.List model) {
                        // Starts the report → button-status → report-dialog chain for this row.
                        getRateProcessReport(model);
                    }

                    @Override
                    public void onViewHideListener(boolean isHide) {

                    }
                });
                rvData.setVisibility(View.VISIBLE);
                txtError.setVisibility(View.GONE);
            } else {
                rvData.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        } else {
            rvData.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the next page for infinite scroll. The caller has already appended a null footer
     * item to arrTempData, and every exit path removes that footer and resets isLoading, including
     * an exception thrown inside the try.
     */
    private void getUhViewDataOnLoadMore() {
        // Unlike getUhViewData, this keeps the current pageNo and hasData and shows no progress
        // dialog; the footer row acts as the loading indicator.
        isLoading = true;
        dataCount = 10;
        String pageNumber = String.valueOf(pageNo);
        String pageSize = String.valueOf(dataCount);
        String viewType;
        if (togglePosition == 0) {
            viewType = "SELF";
        } else {
            viewType = "TEAM";
        }
        RestClient.post().getRateProcess_UH_View(loginInfo.getUSER_ID(), viewType, loginInfo.getUSER_LEVEL(), pageNumber, pageSize).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getUhViewDataLoadMore", response.body().toString());
                        JSONObject jsonObject1 = new JSONObject(response.body().toString());
                        if (jsonObject1.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessUhView rateProcessUhView = new Gson().fromJson(response.body().toString(), RateProcessUhView.class);
                            if (rateProcessUhView.getData() != null) {
                                if (rateProcessUhView.getData().getList() != null && rateProcessUhView.getData().getList().size() > 0) {
                                    pageNo = pageNo + 1;
                                    hasData = true;
                                    if (uhAdapter != null) {
                                        // The footer is taken off before new rows are merged.
                                        // notifyItemRemoved receives the size after removal, which
                                        // is the footer's old index: with 11 elements the footer
                                        // sits at index 10, and after removal the size is 10.
                                        arrTempData.remove(arrTempData.size() - 1);
                                        uhAdapter.notifyItemRemoved(arrTempData.size());
                                        // The new page goes into the full list, and arrTempData is
                                        // then rebuilt from scratch using the current filter. Rows
                                        // of a filtered view that arrive on later pages therefore
                                        // appear without the user having to tap the card again.
                                        arrUhViewData.addAll(rateProcessUhView.getData().getList());
                                        arrTempData.clear();

                                        if (requestClickedPosition == 0) {
                                            arrTempData.addAll(arrUhViewData);
                                        }
                                        if (requestClickedPosition == 1) {
                                            for (int i = 0; i < arrUhViewData.size(); i++) {
                                                if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                                                    if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("approved")) {
                                                        arrTempData.add(arrUhViewData.get(i));
                                                    }
                                                }
                                            }
                                        }
                                        if (requestClickedPosition == 2) {
                                            for (int i = 0; i < arrUhViewData.size(); i++) {
                                                if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                                                    if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("pending")) {
                                                        arrTempData.add(arrUhViewData.get(i));
                                                    }
                                                }
                                            }
                                        }
                                        if (requestClickedPosition == 3) {
                                            for (int i = 0; i < arrUhViewData.size(); i++) {
                                                if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                                                    if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("rejected")) {
                                                        arrTempData.add(arrUhViewData.get(i));
                                                    }
                                                }
                                            }
                                        }
                                        if (requestClickedPosition == 4) {
                                            for (int i = 0; i < arrUhViewData.size(); i++) {
                                                if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                                                    if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("refer back") || arrUhViewData.get(i).getStatus().equalsIgnoreCase("return") || arrUhViewData.get(i).getStatus().equalsIgnoreCase("returned")) {
                                                        arrTempData.add(arrUhViewData.get(i));
                                                    }
                                                }
                                            }
                                        }
                                        if (requestClickedPosition == 5) {
                                            for (int i = 0; i < arrUhViewData.size(); i++) {
                                                if (!TextUtils.isEmpty(arrUhViewData.get(i).getStatus())) {
                                                    if (arrUhViewData.get(i).getStatus().equalsIgnoreCase("esclate")) {
                                                        arrTempData.add(arrUhViewData.get(i));
                                                    }
                                                }
                                            }
                                        }
                                        setUhCounter(true);
                                        // A full refresh is needed because arrTempData was cleared
                                        // and refilled; item-level notifications would not
                                        // describe that change.
                                        uhAdapter.notifyDataSetChanged();
                                        uhAdapter.setLoaded();
                                        Log.e("isLoading onMore 1", uhAdapter.isLoading + "");
                                        Log.e("List 1", arrUhViewData.size() + " " + arrTempData.size());
                                    }
                                } else {
                                    // An empty page marks the end of the data. Only the footer is
                                    // removed; rows already shown stay.
                                    hasData = false;
                                    if (uhAdapter != null) {
                                        if (arrTempData.size() > 0) {
                                            arrTempData.remove(arrTempData.size() - 1);
                                            uhAdapter.notifyItemRemoved(arrTempData.size());
                                        }
                                        uhAdapter.notifyDataSetChanged();
                                        uhAdapter.setLoaded();
                                    }
                                }
                            } else {
                                hasData = false;
                                if (uhAdapter != null) {
                                    if (arrTempData.size() > 0) {
                                        arrTempData.remove(arrTempData.size() - 1);
                                        uhAdapter.notifyItemRemoved(arrTempData.size());
                                    }
                                    uhAdapter.notifyDataSetChanged();
                                    uhAdapter.setLoaded();
                                }
                            }
                            isLoading = false;
                        } else {
                            hasData = false;
                            // A non-success status from the server is shown to the user, and
                            // paging then stops because hasData is false.
                            Toast.makeText(RateApprovalStatusActivity.this, jsonObject1.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            if (uhAdapter != null) {
                                if (arrTempData.size() > 0) {
                                    arrTempData.remove(arrTempData.size() - 1);
                                    uhAdapter.notifyItemRemoved(arrTempData.size());
                                }
                                uhAdapter.notifyDataSetChanged();
                                uhAdapter.setLoaded();
                            }
                            isLoading = false;
                        }
                    } else {
                        hasData = false;
                        if (uhAdapter != null) {
                            if (arrTempData.size() > 0) {
                                arrTempData.remove(arrTempData.size() - 1);
                                uhAdapter.notifyItemRemoved(arrTempData.size());
                            }
                            uhAdapter.notifyDataSetChanged();
                            uhAdapter.setLoaded();
                        }
                        isLoading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (uhAdapter != null) {
                        // Here the footer is removed only if the last element is still null,
                        // because the exception may have been thrown after the footer was already
                        // taken off and a real row must not be removed in its place.
                        if (arrTempData.size() > 0 && arrTempData.get(arrTempData.size() - 1) == null) {
                            arrTempData.remove(arrTempData.size() - 1);
                            uhAdapter.notifyItemRemoved(arrTempData.size());
                        }
                        uhAdapter.notifyDataSetChanged();
                        uhAdapter.setLoaded();
                    }
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure ends paging for this view; only a new getUhViewData call
                // (toggle change, successful update or event) resets hasData.
                hasData = false;
                if (uhAdapter != null) {
                    if (arrTempData.size() > 0) {
                        arrTempData.remove(arrTempData.size() - 1);
                        uhAdapter.notifyItemRemoved(arrTempData.size());
                    }
                    uhAdapter.notifyDataSetChanged();
                    uhAdapter.setLoaded();
                }
                isLoading = false;
            }
        });
    }

    /**
     * Loads the approval history for the row's client. Each array entry must carry every key read
     * below, otherwise getString throws, the exception is only logged and no dialog appears. The
     * first and last constructor arguments are fixed at 0 and the colour at R.color.level0. An
     * empty array or a non-array data field shows nothing and no message.
     */
    private void getHistory(RateProcessUhView.List model, boolean isForView) {
        showProgressDialog();
        RestClient.get().getRateApprovalClientHistory(model.getClient_id()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getHistory", response.body().toString());
                        JSONObject jsonObject1 = new JSONObject(response.body().toString());
                        ArrayList<RateApprovalHistoryData> rateApprovalHistoryData = new ArrayList<>();
                        if (jsonObject1.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject1.has(AppConstants.ResponseStatus.data)) {
                                if (jsonObject1.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject1.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            RateApprovalHistoryData data = new RateApprovalHistoryData(
                                                    0,
                                                    jsonObject.getString("createddate"),
                                                    jsonObject.getString("reqid"),
                                                    jsonObject.getString("request_type"),
                                                    jsonObject.getString("unit"),
                                                    jsonObject.getString("category"),
                                                    jsonObject.getString("requestby"),
                                                    jsonObject.getString("requestlevel"),
                                                    jsonObject.getString("cy_periodstart"),
                                                    jsonObject.getString("cy_periodend"),
                                                    jsonObject.getString("status"),
                                                    jsonObject.getString("updatedate"),
                                                    R.color.level0,
                                                    0
                                            );
                                            rateApprovalHistoryData.add(data);
                                        }
                                        if (rateApprovalHistoryData.size() > 0) {
                                            showHistory(rateApprovalHistoryData, model, isForView);
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(RateApprovalStatusActivity.this, jsonObject1.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a full-screen, non-cancellable history dialog. The local dialogRemarks shadows the
     * field, so this dialog never becomes the target of the remarks, attachment or client-code
     * callbacks. isForView controls whether llView shows and is passed to the adapter. Tapping a
     * history state closes the dialog and opens the report for the same row.
     */
    private void showHistory(ArrayList<RateApprovalHistoryData> rateApprovalHistoryData, RateProcessUhView.List model, boolean isForView) {
        Dialog dialogRemarks = new Dialog(RateApprovalStatusActivity.this);
        dialogRemarks.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRemarks.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRemarks.setContentView(R.layout.dialog_rate_process_history);
        dialogRemarks.setCancelable(false);
        Window window = dialogRemarks.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogRemarks.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        LinearLayout llView = dialogRemarks.findViewById(R.id.llView);
        if (isForView) {
            llView.setVisibility(View.VISIBLE);
        } else {
            llView.setVisibility(View.GONE);
        }
        TextView txtTitle = dialogRemarks.findViewById(R.id.txtTitle);
        txtTitle.setText(model.getClient_name());
        ImageView imgClose = dialogRemarks.findViewById(R.id.imgClose);
        RecyclerView rvData = dialogRemarks.findViewById(R.id.rvData);
        TextView txtError = dialogRemarks.findViewById(R.id.txtError);
        txtError.setVisibility(View.GONE);
        RateApprovalHistoryAdapter rateApprovalHistoryAdapter = new RateApprovalHistoryAdapter(RateApprovalStatusActivity.this, new RateApprovalHistoryAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int pos, RateApprovalHistoryData historyData) {
                dialogRemarks.dismiss();
                getRateProcessReport(model);
            }
        }, isForView);
        rvData.setAdapter(rateApprovalHistoryAdapter);
        rateApprovalHistoryAdapter.setData(rateApprovalHistoryData);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRemarks.dismiss();
            }
        });
        if (!dialogRemarks.isShowing()) {
            dialogRemarks.show();
        }
    }

    /**
     * Fetches report rows by request ID and passes them to getRateProcessButtonStatus only when at
     * least one row comes back; an empty, failed or non-success response just removes the progress
     * dialog without a message.
     */
    private void getRateProcessReport(RateProcessUhView.List model) {
        showProgressDialog();
        RestClient.post().getRateProcessReport(model.getRequestID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("RateProcessReport", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessUhViewReport rateProcessUhViewReport = new Gson().fromJson(response.body().toString(), RateProcessUhViewReport.class);
                            if (rateProcessUhViewReport.getData() != null && rateProcessUhViewReport.getData().size() > 0) {
                                getRateProcessButtonStatus(model, rateProcessUhViewReport.getData());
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
     * Fetches which actions this user may take on the request. The flags are cleared first so
     * values from an earlier request cannot leak into this one. On success, the screen switches to
     * landscape and the report dialog opens before the flags are parsed. The remarks dialog that
     * reads the flags opens only after a later table tap, so the parsed values are in place by
     * then.
     */
    private void getRateProcessButtonStatus(RateProcessUhView.List model, ArrayList<RateProcessUhViewReport.Data> reportData) {
        approve = "";
        reject = "";
        escalate = "";
        referBack = "";
        showProgressDialog();
        RestClient.post().getRateProcessButtonStatus(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), model.getRequestID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("ButtonStatus", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            if (reportData != null && reportData.size() > 0) {
                                showUHFlatReportDialog(model, reportData);
                            } else {
                                Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.data_not_available), Toast.LENGTH_SHORT).show();
                            }
                            // A missing "data" object makes getJSONObject throw. The report dialog
                            // is already open at this point and the flags stay empty.
                            JSONObject tempJsonObject = jsonObject.getJSONObject("data");
                            if (tempJsonObject.has("approve")) {
                                approve = tempJsonObject.getString("approve");
                            }
                            if (tempJsonObject.has("reject")) {
                                reject = tempJsonObject.getString("reject");
                            }
                            if (tempJsonObject.has("escalate")) {
                                escalate = tempJsonObject.getString("escalate");
                            }
                            if (tempJsonObject.has("reffer_back")) {
                                referBack = tempJsonObject.getString("reffer_back");
                            }
                            // If a UH remarks dialog is still open, its remarks box and attachment
                            // row are hidden only when all four flags are present and equal "n".
                            // Example: a response without reffer_back leaves referBack as "", so
                            // both stay visible.
                            if (dialogRemarks != null && dialogRemarks.isShowing()) {
                                if (!TextUtils.isEmpty(approve) && approve.equalsIgnoreCase("n") &&
                                        !TextUtils.isEmpty(reject) && reject.equalsIgnoreCase("n") &&
                                        !TextUtils.isEmpty(escalate) && escalate.equalsIgnoreCase("n") &&
                                        !TextUtils.isEmpty(referBack) && referBack.equalsIgnoreCase("n")) {
                                    rlRemarks.setVisibility(View.GONE);
                                    llAttachment.setVisibility(View.GONE);
                                } else {
                                    rlRemarks.setVisibility(View.VISIBLE);
                                    llAttachment.setVisibility(View.VISIBLE);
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
                dismissProgressDialog();
            }
        });
    }

    /**
     * Hides the toggle and the Refer Back and Escalate cards for the EX endpoint; only TL users
     * get the toggle back, so they can switch to the team view.
     */
    public void showEXE_TL_View() {
        toggleViewType.setVisibility(View.GONE);
        cardReferBack.setVisibility(View.GONE);
        cardEscalate.setVisibility(View.GONE);
        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
            toggleViewType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets card and toggle visibility for the paged endpoint. md hides the toggle and Escalate, TL
     * hides both extra cards, UH follows the toggle as in fetchData, and BH, like any other level,
     * shows Refer Back and Escalate.
     */
    public void showUHView() {
        toggleViewType.setVisibility(View.VISIBLE);
        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")) {
            cardReferBack.setVisibility(View.VISIBLE);
            cardEscalate.setVisibility(View.GONE);
            toggleViewType.setVisibility(View.GONE);

        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
            cardReferBack.setVisibility(View.GONE);
            cardEscalate.setVisibility(View.GONE);
        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("UH")) {
            if (togglePosition == 0) {
                cardApproved.setVisibility(View.VISIBLE);
                cardReferBack.setVisibility(View.GONE);
                cardEscalate.setVisibility(View.GONE);
            } else {
                cardApproved.setVisibility(View.GONE);
                cardReferBack.setVisibility(View.VISIBLE);
                cardEscalate.setVisibility(View.VISIBLE);
            }
        } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("BH")) {
            cardReferBack.setVisibility(View.VISIBLE);
            cardEscalate.setVisibility(View.VISIBLE);
        } else {
            cardReferBack.setVisibility(View.VISIBLE);
            cardEscalate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the read-only remarks dialog used for EX endpoint rows and for the llRemarks tap, and
     * stores it in dialogRemarks. The remark texts come from the model's request_status list; with
     * a null model they are left as the layout defines them. The input box and attachment row are
     * always hidden, and the buttons are hidden for EXE, EX and TL. Closing restores the
     * orientation passed in.
     */
    private void showRateProcessRemarks(int screenOrientation, RateProcessExView.List model) {
        dialogRemarks = new Dialog(RateApprovalStatusActivity.this);
        dialogRemarks.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRemarks.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRemarks.setContentView(R.layout.dialog_rate_process_remarks);
        dialogRemarks.setCancelable(false);
        Window window = dialogRemarks.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogRemarks.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView imgClose = dialogRemarks.findViewById(R.id.imgClose);
        LinearLayout llButtons = dialogRemarks.findViewById(R.id.llButtons);
        LinearLayout llAttachment = dialogRemarks.findViewById(R.id.llAttachment);
        llAttachment.setVisibility(View.GONE);
        RelativeLayout rlRemarks = dialogRemarks.findViewById(R.id.rlRemarks);
        txtRemarksEXE = dialogRemarks.findViewById(R.id.txtRemarksEXE);
        txtRemarksUH = dialogRemarks.findViewById(R.id.txtRemarksUH);
        txtRemarksCOO = dialogRemarks.findViewById(R.id.txtRemarksCOO);
        txtRemarksPO = dialogRemarks.findViewById(R.id.txtRemarksPO);
        txtRemarksMD = dialogRemarks.findViewById(R.id.txtRemarksMD);

        // Entries are applied in order and TL, EX and EXE share one text view, so a later entry
        // overwrites an earlier one. Example: TL "fine" followed by EX "noted" leaves "noted" in
        // txtRemarksEXE.
        if (model != null && model.getRequest_status() != null && model.getRequest_status().size() > 0) {
            for (int i = 0; i < model.getRequest_status().size(); i++) {
                if (!TextUtils.isEmpty(model.getRequest_status().get(i).getUser_level())) {
                    if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("TL")) {
                        txtRemarksEXE.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("EX")) {
                        txtRemarksEXE.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("EXE")) {
                        txtRemarksEXE.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("UH")) {
                        txtRemarksUH.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("Coo")) {
                        txtRemarksCOO.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("President")) {
                        txtRemarksPO.setText(model.getRequest_status().get(i).getRemark());
                    } else if (model.getRequest_status().get(i).getUser_level().equalsIgnoreCase("md")) {
                        txtRemarksMD.setText(model.getRequest_status().get(i).getRemark());
                    }
                }
            }
        }
        rlRemarks.setVisibility(View.GONE);
        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX") || loginInfo.getUSER_LEVEL().equalsIgnoreCase(("TL"))) {
            llButtons.setVisibility(View.GONE);
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRemarks.dismiss();
                setRequestedOrientation(screenOrientation);
            }
        });
        if (dialogRemarks != null && !dialogRemarks.isShowing()) {
            dialogRemarks.show();
        }
    }

    /**
     * Builds the actionable remarks dialog for a paged-list row, reached by a report table tap. It
     * clears the previous attachment and client adapter, rebinds the dialog's view fields, starts
     * the remarks, attachments and client-code loads, and sets action visibility from the login
     * and the flags. Retrofit delivers those responses after this method has called show(), so
     * their isShowing checks pass.
     */
    private void showRateProcessRemarksUh(RateProcessUhView.List model) {
        fileAttachment = null;
        rateProcessClientCodeAdapter = null;
        dialogRemarks = new Dialog(RateApprovalStatusActivity.this);
        dialogRemarks.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRemarks.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRemarks.setContentView(R.layout.dialog_rate_process_remarks);
        dialogRemarks.setCancelable(false);
        Window window = dialogRemarks.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogRemarks.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView imgClose = dialogRemarks.findViewById(R.id.imgClose);
        LinearLayout llButtons = dialogRemarks.findViewById(R.id.llButtons);
        LinearLayout llReferBack = dialogRemarks.findViewById(R.id.llReferBack);
        LinearLayout llApprove = dialogRemarks.findViewById(R.id.llApprove);
        LinearLayout llReject = dialogRemarks.findViewById(R.id.llReject);
        LinearLayout llEscalate = dialogRemarks.findViewById(R.id.llEscalate);
        llViewAttachments = dialogRemarks.findViewById(R.id.llViewAttachments);
        llViewAttachments.setVisibility(View.GONE);
        llAttachment = dialogRemarks.findViewById(R.id.llAttachment);
        llAttachment.setVisibility(View.VISIBLE);
        pbClientCode = dialogRemarks.findViewById(R.id.pbClientCode);
        rlRemarks = dialogRemarks.findViewById(R.id.rlRemarks);
        EditText edtRemarks = dialogRemarks.findViewById(R.id.edtRemarks);
        btnAttachment = dialogRemarks.findViewById(R.id.btnAttachment);
        txtAttachmentFile = dialogRemarks.findViewById(R.id.txtAttachmentFile);
        imgRemoveAttachment = dialogRemarks.findViewById(R.id.imgRemoveAttachment);
        txtRemarksEXE = dialogRemarks.findViewById(R.id.txtRemarksEXE);
        txtRemarksUH = dialogRemarks.findViewById(R.id.txtRemarksUH);
        txtRemarksCOO = dialogRemarks.findViewById(R.id.txtRemarksCOO);
        txtRemarksPO = dialogRemarks.findViewById(R.id.txtRemarksPO);
        txtRemarksMD = dialogRemarks.findViewById(R.id.txtRemarksMD);
        rvClientCode = dialogRemarks.findViewById(R.id.rvClientCode);
        // A new RecyclerView comes with each dialog, so the divider is added once per dialog
        // rather than accumulating.
        rvClientCode.addItemDecoration(new SimpleDividerItemDecoration(RateApprovalStatusActivity.this, 0));
        rvAttachments = dialogRemarks.findViewById(R.id.rvAttachments);
        llClientCodeDetails = dialogRemarks.findViewById(R.id.llClientCodeDetails);
        cbSelectAll = dialogRemarks.findViewById(R.id.cbSelectAll);
        // Select-all is delegated to the adapter, and the list is refreshed 500 ms later. Nothing
        // happens until the client codes have loaded and created the adapter.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rateProcessClientCodeAdapter != null) {
                    rateProcessClientCodeAdapter.selectAllEmployee(cbSelectAll.isChecked());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rateProcessClientCodeAdapter.notifyDataSetChanged();
                        }
                    }, 500);
                }
            }
        });
        // Called now, before the new client-code list arrives. It does nothing unless the dialog
        // is already showing, and this new dialog is shown only at the end of this method.
        setClientCodeAdapter();
        getRateProcessRemarks(model.getRequestID());
        getRateProcessAttachments(model.getRequestID());
        // UH users viewing their own requests (toggle 0) are never shown client codes. In that
        // case rateProcessClientCodeAdapter stays null.
        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("UH") && togglePosition == 0) {
            llClientCodeDetails.setVisibility(View.GONE);
        } else {
            getRateProcessClientCode(model.getRequestID());
        }
        // The same all-"n" rule as in getRateProcessButtonStatus, applied now with whatever flags
        // have already arrived.
        if (!TextUtils.isEmpty(approve) && approve.equalsIgnoreCase("n") &&
                !TextUtils.isEmpty(reject) && reject.equalsIgnoreCase("n") &&
                !TextUtils.isEmpty(escalate) && escalate.equalsIgnoreCase("n") &&
                !TextUtils.isEmpty(referBack) && referBack.equalsIgnoreCase("n")) {
            rlRemarks.setVisibility(View.GONE);
            llAttachment.setVisibility(View.GONE);
        } else {
            rlRemarks.setVisibility(View.VISIBLE);
            llAttachment.setVisibility(View.VISIBLE);
        }
        // A TEMP user starts with every action hidden. With IS_WRITE "N" they stay hidden;
        // otherwise the same per-level and per-flag rules as for a normal user apply below.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            llButtons.setVisibility(View.GONE);
            llAttachment.setVisibility(View.GONE);
            rlRemarks.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(loginInfo.getIS_WRITE()) && loginInfo.getIS_WRITE().equalsIgnoreCase("N")) {
                llButtons.setVisibility(View.GONE);
                llAttachment.setVisibility(View.GONE);
                rlRemarks.setVisibility(View.GONE);
            } else {
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX") || loginInfo.getUSER_LEVEL().equalsIgnoreCase(("TL"))) {
                    llButtons.setVisibility(View.GONE);
                    llAttachment.setVisibility(View.GONE);
                    rlRemarks.setVisibility(View.GONE);
                } else {
                    llButtons.setVisibility(View.VISIBLE);
                    // Each action button appears only when its flag is "y"; an empty or "n" flag
                    // hides it.
                    if (!TextUtils.isEmpty(approve) && approve.equalsIgnoreCase("y")) {
                        llApprove.setVisibility(View.VISIBLE);
                    } else {
                        llApprove.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(reject) && reject.equalsIgnoreCase("y")) {
                        llReject.setVisibility(View.VISIBLE);
                    } else {
                        llReject.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(escalate) && escalate.equalsIgnoreCase("y")) {
                        llEscalate.setVisibility(View.VISIBLE);
                    } else {
                        llEscalate.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(referBack) && referBack.equalsIgnoreCase("y")) {
                        llReferBack.setVisibility(View.VISIBLE);
                    } else {
                        llReferBack.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // EXE, EX and TL users can view remarks here but never act; every other level gets the
            // buttons permitted by the flags.
            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX") || loginInfo.getUSER_LEVEL().equalsIgnoreCase(("TL"))) {
                llButtons.setVisibility(View.GONE);
                llAttachment.setVisibility(View.GONE);
                rlRemarks.setVisibility(View.GONE);
            } else {
                llButtons.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(approve) && approve.equalsIgnoreCase("y")) {
                    llApprove.setVisibility(View.VISIBLE);
                } else {
                    llApprove.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(reject) && reject.equalsIgnoreCase("y")) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    llReject.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(escalate) && escalate.equalsIgnoreCase("y")) {
                    llEscalate.setVisibility(View.VISIBLE);
                } else {
                    llEscalate.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(referBack) && referBack.equalsIgnoreCase("y")) {
                    llReferBack.setVisibility(View.VISIBLE);
                } else {
                    llReferBack.setVisibility(View.GONE);
                }
            }
        }
        // Landscape is restored on close because the report table underneath is shown in
        // landscape; the table tap that opened this dialog had switched to portrait.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRemarks.dismiss();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Refer back needs only a remark and sends status "return" with empty client code, parent
        // ID and file path. The button is disabled for 2 s to absorb double taps; the request
        // itself is not waited for.
        llReferBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                    edtRemarks.setError(getString(R.string.enter_remarks));
                } else {
                    llReferBack.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llReferBack.setEnabled(true);
                        }
                    }, 2000);
                    updateRateProcessStatus(model.getRequestID(), "return", edtRemarks.getText().toString().trim(), "", "", "");
                }
            }
        });

        llApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approval needs loaded client codes, at least one selected and a remark, checked
                // in that order so the first missing item is reported.
                if (rateProcessClientCodeAdapter == null) {
                    Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.no_client_found), Toast.LENGTH_SHORT).show();
                } else if (!rateProcessClientCodeAdapter.isClientSelected()) {
                    Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                    edtRemarks.setError(getString(R.string.enter_remarks));
                } else {
                    // Selected SAP codes are joined with commas and no trailing comma: selecting
                    // A1, B2 and C3 gives "A1,B2,C3". The parent ID is taken from the first
                    // selected client only.
                    String clientCode = "";
                    for (int i = 0; i < rateProcessClientCodeAdapter.getSelectedClients().size(); i++) {
                        if (i == rateProcessClientCodeAdapter.getSelectedClients().size() - 1) {
                            clientCode = clientCode + rateProcessClientCodeAdapter.getSelectedClients().get(i).getSapcode();
                        } else {
                            clientCode = clientCode + rateProcessClientCodeAdapter.getSelectedClients().get(i).getSapcode() + ",";
                        }
                    }
                    llApprove.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llApprove.setEnabled(true);
                        }
                    }, 2000);
                    // Approval always sends an empty file path; an attached file is not uploaded
                    // for this action.
                    updateRateProcessStatus(model.getRequestID(), "approved", edtRemarks.getText().toString().trim(), clientCode, rateProcessClientCodeAdapter.getSelectedClients().get(0).getParentid(), "");
                }
            }
        });
        llEscalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Escalation checks the same three conditions as approval.
                if (rateProcessClientCodeAdapter == null) {
                    Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.no_client_found), Toast.LENGTH_SHORT).show();
                } else if (!rateProcessClientCodeAdapter.isClientSelected()) {
                    Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                    edtRemarks.setError(getString(R.string.enter_remarks));
                } else {
                    String clientCode = "";
                    for (int i = 0; i < rateProcessClientCodeAdapter.getSelectedClients().size(); i++) {
                        if (i == rateProcessClientCodeAdapter.getSelectedClients().size() - 1) {
                            clientCode = clientCode + rateProcessClientCodeAdapter.getSelectedClients().get(i).getSapcode();
                        } else {
                            clientCode = clientCode + rateProcessClientCodeAdapter.getSelectedClients().get(i).getSapcode() + ",";
                        }
                    }
                    llEscalate.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llEscalate.setEnabled(true);
                        }
                    }, 2000);
                    // Without an attachment the status is sent at once; with one, uploadFile runs
                    // first and passes the returned server path to updateRateProcessStatus.
                    if (fileAttachment == null) {
                        updateRateProcessStatus(model.getRequestID(), "esclate", edtRemarks.getText().toString().trim(), clientCode, rateProcessClientCodeAdapter.getSelectedClients().get(0).getParentid(), "");
                    } else {
                        uploadFile(fileAttachment, model.getRequestID(), "esclate", edtRemarks.getText().toString().trim(), clientCode, rateProcessClientCodeAdapter.getSelectedClients().get(0).getParentid());
                    }
                }
            }
        });
        llReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejection, like refer back, needs only a remark and sends no client data.
                if (TextUtils.isEmpty(edtRemarks.getText().toString().trim())) {
                    edtRemarks.setError(getString(R.string.enter_remarks));
                } else {
                    llReject.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llReject.setEnabled(true);
                        }
                    }, 2000);
                    updateRateProcessStatus(model.getRequestID(), "rejected", edtRemarks.getText().toString().trim(), "", "", "");
                }
            }
        });
        // Clears the chosen file so a following escalation sends no file path.
        imgRemoveAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAttachmentFile.setText("");
                imgRemoveAttachment.setVisibility(View.GONE);
                fileAttachment = null;
            }
        });
        // Any earlier choice is cleared before the picker opens, so cancelling the picker leaves
        // no attachment. On API 23 and above, the picker opens only when all permissions are
        // already granted; otherwise a request is shown and the user must tap again.
        btnAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAttachmentFile.setText("");
                fileAttachment = null;
                imgRemoveAttachment.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions(appPermissions)) {
                        fileForAttachment();
                    } else {
                        requestPermissions(appPermissions);
                    }
                } else {
                    fileForAttachment();
                }
            }
        });
        if (dialogRemarks != null && !dialogRemarks.isShowing()) {
            dialogRemarks.show();
        }
    }

    /**
     * Does nothing unless the remarks dialog is showing, which is why the early call in
     * showRateProcessRemarksUh has no effect. A new adapter wraps arrClientCode, the select-all
     * box mirrors whether every client is checked, and each item tap updates the box again. An
     * empty list hides the client section and leaves the adapter null, which blocks approve and
     * escalate.
     */
    private void setClientCodeAdapter() {
        if (dialogRemarks != null && dialogRemarks.isShowing()) {
            if (!arrClientCode.isEmpty()) {
                llClientCodeDetails.setVisibility(View.VISIBLE);
                rateProcessClientCodeAdapter = new RateProcessClientCodeAdapter(arrClientCode, RateApprovalStatusActivity.this);
                rvClientCode.setAdapter(rateProcessClientCodeAdapter);
                if (rateProcessClientCodeAdapter.isAllClientsSelected()) {
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }
                rateProcessClientCodeAdapter.setOnItemClickListener(new RateProcessClientCodeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int pos, RateProcessClientCode.Data model) {
                        if (rateProcessClientCodeAdapter.isAllClientsSelected()) {
                            cbSelectAll.setChecked(true);
                        } else {
                            cbSelectAll.setChecked(false);
                        }
                    }
                });
            } else {
                llClientCodeDetails.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a status change. A TEMP user with IS_WRITE "Y" acts under the original user's ID and
     * level from getUserInfoOrg. "esclate" and "approved" use the endpoint that also carries
     * client codes, parent ID and file path; other statuses send only the basic fields. On success
     * the report and remarks dialogs close, portrait is restored and fetchData reloads everything;
     * a non-success status only shows the server message and leaves both dialogs open.
     */
    private void updateRateProcessStatus(String requestID, String reqStatus, String remarks, String clientCode, String parentID, String filePath) {
        showProgressDialog();
        Call<JsonElement> call = null;
        String userID, userLevel;
        if (!TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP") && !TextUtils.isEmpty(loginInfo.getIS_WRITE()) && loginInfo.getIS_WRITE().equalsIgnoreCase("Y")) {
            userID = sharedObjects.getUserInfoOrg().getUSER_ID();
            userLevel = sharedObjects.getUserInfoOrg().getUSER_LEVEL();
        } else {
            userID = loginInfo.getUSER_ID();
            userLevel = loginInfo.getUSER_LEVEL();
        }
        if (reqStatus.equalsIgnoreCase("esclate") || reqStatus.equalsIgnoreCase("approved")) {
            call = RestClient.post().updateRateProcessEscalateStatus(userID, requestID, reqStatus, remarks, userLevel, clientCode, parentID, filePath);
        } else {
            call = RestClient.post().updateRateProcessStatus(userID, requestID, reqStatus, remarks, userLevel);
        }
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("Rate Status", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Toast.makeText(RateApprovalStatusActivity.this, "Remarks added successfully", Toast.LENGTH_SHORT).show();
                            if (dialogReport != null && dialogReport.isShowing()) {
                                dialogReport.dismiss();
                            }
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            if (dialogRemarks != null && dialogRemarks.isShowing()) {
                                dialogRemarks.dismiss();
                            }
                            // The reload resets the filter to "all" and fetches page 1 again, so
                            // the counters reflect the update.
                            fetchData();
                        } else {
                            Toast.makeText(RateApprovalStatusActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
     * Loads the files already attached to the request, without a progress dialog. The list is
     * replaced and setAttachmentsAdapter runs after every outcome, exceptions included, so the
     * section hides when nothing loads.
     */
    private void getRateProcessAttachments(String requestID) {
        Call<JsonElement> call = RestClient.post().getRateApprovalFileList(requestID);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                arrAttachments = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("RateProcessAttachment", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessAttachments rateProcessAttachments = new Gson().fromJson(response.body().toString(), RateProcessAttachments.class);
                            if (rateProcessAttachments.getData() != null && rateProcessAttachments.getData().size() > 0) {
                                arrAttachments.addAll(rateProcessAttachments.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setAttachmentsAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                arrAttachments = new ArrayList<>();
                setAttachmentsAdapter();
            }
        });
    }

    /**
     * Like setClientCodeAdapter, this acts only while the remarks dialog is showing. Tapping an
     * attachment with a non-empty file name opens it in the image preview.
     */
    private void setAttachmentsAdapter() {
        if (dialogRemarks != null && dialogRemarks.isShowing()) {
            if (!arrAttachments.isEmpty()) {
                llViewAttachments.setVisibility(View.VISIBLE);
                RateProcessAttachmentAdapter rateProcessAttachmentAdapter = new RateProcessAttachmentAdapter(arrAttachments, RateApprovalStatusActivity.this);
                rvAttachments.setAdapter(rateProcessAttachmentAdapter);
                rateProcessAttachmentAdapter.setOnItemClickListener(new RateProcessAttachmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int pos, RateProcessAttachments.Data model) {
                        if (!TextUtils.isEmpty(model.getFilename())) {
                            showDocumentPreview(model.getFilename());
                        }
                    }
                });
            } else {
                llViewAttachments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the given path with Picasso into a zoomable PhotoView. The spinner is hidden on
     * success and on error, and an error shows the no-image drawable. Unlike the other dialogs,
     * this one can be cancelled with back or an outside tap.
     */
    private void showDocumentPreview(String path) {
        Dialog dialog = new Dialog(RateApprovalStatusActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_image_preview);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        PhotoView imgPreview = dialog.findViewById(R.id.imgPreview);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Picasso.get().load(path).noFade().error(R.drawable.ic_no_image).into(imgPreview, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the stored remarks for a request and copies each into the text view for its user
     * level. TL, EX and EXE share txtRemarksEXE, and later entries overwrite earlier ones. The
     * view update runs only while the remarks dialog is showing; arrRemarks is filled either way.
     */
    private void getRateProcessRemarks(String requestID) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.post().getRateProcessRemarks(requestID);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                arrRemarks = new ArrayList<>();
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("Remarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessRemarks rateProcessRemarks = new Gson().fromJson(response.body().toString(), RateProcessRemarks.class);
                            if (rateProcessRemarks.getData() != null && rateProcessRemarks.getData().size() > 0) {
                                arrRemarks.addAll(rateProcessRemarks.getData());
                                if (dialogRemarks != null && dialogRemarks.isShowing()) {
                                    for (int i = 0; i < rateProcessRemarks.getData().size(); i++) {
                                        Log.e("getUserlevel", rateProcessRemarks.getData().get(i).getUserlevel() + "");
                                        if (!TextUtils.isEmpty(rateProcessRemarks.getData().get(i).getUserlevel())) {
                                            String designation = rateProcessRemarks.getData().get(i).getUserlevel();
                                            if (designation.equalsIgnoreCase("TL") || designation.equalsIgnoreCase("EX") || designation.equalsIgnoreCase("EXE")) {
                                                Log.e("MD", designation);
                                                txtRemarksEXE.setText(rateProcessRemarks.getData().get(i).getRemarks());
                                            } else if (designation.equalsIgnoreCase("UH")) {
                                                txtRemarksUH.setText(rateProcessRemarks.getData().get(i).getRemarks());
                                            } else if (designation.equalsIgnoreCase("Coo")) {
                                                txtRemarksCOO.setText(rateProcessRemarks.getData().get(i).getRemarks());
                                            } else if (designation.equalsIgnoreCase("President")) {
                                                txtRemarksPO.setText(rateProcessRemarks.getData().get(i).getRemarks());
                                            } else if (designation.equalsIgnoreCase("md")) {
                                                txtRemarksMD.setText(rateProcessRemarks.getData().get(i).getRemarks());
                                            }
                                        }
                                    }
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
                dismissProgressDialog();
                arrRemarks = new ArrayList<>();
            }
        });
    }

    /**
     * Loads the client codes for the request, showing the dialog's own spinner instead of the
     * progress dialog. Each entry starts checked when its selected_code equals "Y" (case ignored).
     * setClientCodeAdapter runs after every outcome, so the client section appears or hides once
     * loading ends.
     */
    private void getRateProcessClientCode(String requestId) {
        pbClientCode.setVisibility(View.VISIBLE);
        Call<JsonElement> call = RestClient.post().getRateProcessClientCode(requestId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                arrClientCode = new ArrayList<>();
                try {
                    pbClientCode.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("ClientCode", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            RateProcessClientCode rateProcessClientCode = new Gson().fromJson(response.body().toString(), RateProcessClientCode.class);
                            if (rateProcessClientCode.getData() != null && rateProcessClientCode.getData().size() > 0) {
                                arrClientCode.addAll(rateProcessClientCode.getData());
                                for (int i = 0; i < arrClientCode.size(); i++) {
                                    if (arrClientCode.get(i).getSelected_code().equalsIgnoreCase("Y")) {
                                        arrClientCode.get(i).setChecked(true);
                                    } else {
                                        arrClientCode.get(i).setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setClientCodeAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                pbClientCode.setVisibility(View.GONE);
                arrClientCode = new ArrayList<>();
                setClientCodeAdapter();
            }
        });
    }

    /**
     * Stores the time the screen became visible; onStop reads it back to report the visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String todaysDate = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API);
        sharedObjects.setPreference("EntryTime", todaysDate);
    }

    /**
     * Reports this screen's visit with the stored entry time, the current time and "corp" or
     * "state" taken from AppConstants.isCorporate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        String exitTime = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API);
        String stateOrCorp;
        if (AppConstants.isCorporate) {
            stateOrCorp = "corp";
        } else {
            stateOrCorp = "state";
        }
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.rate_approval_status), sharedObjects.getPreference("EntryTime"), exitTime, stateOrCorp, RateApprovalStatusActivity.this);
    }

    /**
     * Sets up the toolbar, the drawer and the navigation header, and loads loginInfo for the
     * header texts. While the drawer slides, the content moves right by drawer width × offset and
     * shrinks to 1 − offset/6: fully open (offset 1) with a 300 px drawer gives a 300 px shift and
     * a scale of about 0.833.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the shrinking content visible next to the drawer instead of
        // dimming it.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(RateApprovalStatusActivity.this);
        navigationView.getMenu().findItem(R.id.nav_rate_approval_status).setChecked(true);
        View headerView = navigationView.getHeaderView(0);
        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);


        sharedObjects = new SharedObjects(RateApprovalStatusActivity.this);
        loginInfo = sharedObjects.getUserInfo();
        // Header name reads "NAME [UNIT]" when both are present, and just the name when only the
        // name is.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            // Designation reads "LEVEL - Emp ID : ID" when both are present, and just the level
            // otherwise.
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
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL()) && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            // Title reads "LEVEL VIEW [UNIT]" when level and unit exist, and otherwise falls back
            // to the screen title string.
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.rate_approval_status));
        }

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }
        // Whatever was set just above, the toolbar text ends up as the rate_approval string.
        txtToolbarUserName.setText(getString(R.string.rate_approval));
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
            public void onClick(View view) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * Unregistering here and registering in onResume means events arrive only while the screen is
     * in front; sticky events posted in between are delivered at the next registration.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(RateApprovalStatusActivity.this);
    }

    /**
     * Any SuccessEvent triggers a full reload. The sticky copy is removed first, so the same event
     * is not delivered again on the next resume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SuccessEvent successEvent) {
        Log.e("onEvent", successEvent.getSyncStatusMessage());
        SuccessEvent stickyEvent = EventBus.getDefault().getStickyEvent(SuccessEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        fetchData();
    }

    /**
     * Marks this screen in the drawer and hides menu entries according to
     * AppConstants.isCorporate; a failure there is only logged, and EventBus registration still
     * follows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.POSITION = AppConstants.MenuPosition.RATE_APPROVAL_STATUS;
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_rate_approval_status).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, RateApprovalStatusActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!EventBus.getDefault().isRegistered(RateApprovalStatusActivity.this)) {
            EventBus.getDefault().register(RateApprovalStatusActivity.this);
        }
    }

    /**
     * Dispatches the bound clicks. Counter cards re-filter the data already loaded without a
     * network call, the remarks link opens the read-only dialog without a model, and the report
     * link only switches orientation.
     */
    @OnClick({R.id.imgDrawer, R.id.imgMenu, R.id.cardTotalRequest, R.id.cardApproved, R.id.cardPending, R.id.cardRejected, R.id.cardEscalate, R.id.cardReferBack, R.id.llRemarks, R.id.txtOpenReport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.imgMenu:
                // The popup offers a new request and a TAT report. Visibility of the new-request
                // item is set after show(), and TEMP users do not get it.
                PopupMenu popupMenu = new PopupMenu(RateApprovalStatusActivity.this, imgMenu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_new_request:
                                startActivity(new Intent(RateApprovalStatusActivity.this, AddRateProcessActivityNew.class));
                                return true;
                            case R.id.action_tat_report:
                                startActivity(new Intent(RateApprovalStatusActivity.this, TATReportActivity.class));
                                return true;
                        }
                        return false;
                    }
                });
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.menu_rate_approval, popupMenu.getMenu());
                popupMenu.show();
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
                    popupMenu.getMenu().findItem(R.id.action_new_request).setVisible(false);
                } else {
                    popupMenu.getMenu().findItem(R.id.action_new_request).setVisible(true);
                }

                break;
            case R.id.txtOpenReport:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.llRemarks:
                showRateProcessRemarks(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, null);
                break;
            // A counter tap stores the filter index and redraws the list from the endpoint in use:
            // EX/EXE always use the EX adapter, TL uses it on toggle 0, and every other case uses
            // the UH adapter.
            case R.id.cardTotalRequest:
                requestClickedPosition = 0;
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX")) {
                    setExAdapter(requestClickedPosition);
                } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                    if (togglePosition == 0) {
                        setExAdapter(requestClickedPosition);
                    } else {
                        setUhAdapter(requestClickedPosition);
                    }
                } else {
                    setUhAdapter(requestClickedPosition);
                }
                break;
            case R.id.cardApproved:
                requestClickedPosition = 1;
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX")) {
                    setExAdapter(requestClickedPosition);
                } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                    if (togglePosition == 0) {
                        setExAdapter(requestClickedPosition);
                    } else {
                        setUhAdapter(requestClickedPosition);
                    }
                } else {
                    setUhAdapter(requestClickedPosition);
                }
                break;
            case R.id.cardPending:
                requestClickedPosition = 2;
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX")) {
                    setExAdapter(requestClickedPosition);
                } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                    if (togglePosition == 0) {
                        setExAdapter(requestClickedPosition);
                    } else {
                        setUhAdapter(requestClickedPosition);
                    }
                } else {
                    setUhAdapter(requestClickedPosition);
                }
                break;
            case R.id.cardRejected:
                requestClickedPosition = 3;
                if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("EX")) {
                    setExAdapter(requestClickedPosition);
                } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("TL")) {
                    if (togglePosition == 0) {
                        setExAdapter(requestClickedPosition);
                    } else {
                        setUhAdapter(requestClickedPosition);
                    }
                } else {
                    setUhAdapter(requestClickedPosition);
                }
                break;
            // Refer Back and Escalate exist only on the paged path, so they always go to
            // setUhAdapter.
            case R.id.cardReferBack:
                requestClickedPosition = 4;
                setUhAdapter(requestClickedPosition);
                break;
            case R.id.cardEscalate:
                requestClickedPosition = 5;
                setUhAdapter(requestClickedPosition);
                break;
        }
    }

    /**
     * Shows the request's report table with a totals row appended to reportData, which changes the
     * caller's list. Each row's unit is overwritten with the request's unit. Rows whose
     * color_apply is "true" are left out of the sums. A rate is revenue × 100000 ÷ volume when
     * both sums are positive, otherwise 0: revenue 2.5 with volume 500000 gives 0.5. A table cell
     * tap opens the actionable remarks dialog.
     */
    private void showUHFlatReportDialog(RateProcessUhView.List model, ArrayList<RateProcessUhViewReport.Data> reportData) {
        dialogReport = new Dialog(RateApprovalStatusActivity.this);
        dialogReport.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReport.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogReport.setContentView(R.layout.dialog_rate_process_uh_flat_report_);
        dialogReport.setCancelable(false);
        Window window = dialogReport.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogReport.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView txtClient = dialogReport.findViewById(R.id.txtClient);
        txtClient.setText(model.getClient_name());
        ImageView imgClose = dialogReport.findViewById(R.id.imgClose);
        TableView tableView = dialogReport.findViewById(R.id.my_TableView);
        if (reportData != null && reportData.size() > 0) {
            double revTotal5 = 0, volTotal5 = 0, revTotal4 = 0, volTotal4 = 0, revTotal3 = 0, volTotal3 = 0, revTotal2 = 0, volTotal2 = 0, revTotal1 = 0, volTotal1 = 0, revTotal = 0, volTotal = 0, revLastTotal = 0, volLastTotal = 0, revTotLastRev = 0, volTotLastVol = 0, noOfAdTotal = 0;
            for (int i = 0; i < reportData.size(); i++) {
                reportData.get(i).setUnit(model.getUNIT());
                // An empty or non-"true" color_apply includes the row. Values that are empty or
                // the literal string "null" are skipped rather than parsed.
                if (TextUtils.isEmpty(reportData.get(i).getColor_apply()) || !reportData.get(i).getColor_apply().equalsIgnoreCase("true")) {
                    if (!TextUtils.isEmpty(reportData.get(i).getLast_to_last_Rev()) && !reportData.get(i).getLast_to_last_Rev().equalsIgnoreCase("null")) {
                        revTotal5 = revTotal5 + Double.parseDouble(reportData.get(i).getLast_to_last_Rev());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getLast_to_last_Vol()) && !reportData.get(i).getLast_to_last_Vol().equalsIgnoreCase("null")) {
                        volTotal5 = volTotal5 + Double.parseDouble(reportData.get(i).getLast_to_last_Vol());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getLast_Rev()) && !reportData.get(i).getLast_Rev().equalsIgnoreCase("null")) {
                        revTotal4 = revTotal4 + Double.parseDouble(reportData.get(i).getLast_Rev());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getLast_Vol()) && !reportData.get(i).getLast_Vol().equalsIgnoreCase("null")) {
                        volTotal4 = volTotal4 + Double.parseDouble(reportData.get(i).getLast_Vol());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getCurrent_Rev()) && !reportData.get(i).getCurrent_Rev().equalsIgnoreCase("null")) {
                        revTotal3 = revTotal3 + Double.parseDouble(reportData.get(i).getCurrent_Rev());
                    }
                    Log.e("Current_Rev", revTotal3 + "-");
                    if (!TextUtils.isEmpty(reportData.get(i).getCurrent_Vol()) && !reportData.get(i).getCurrent_Vol().equalsIgnoreCase("null")) {
                        volTotal3 = volTotal3 + Double.parseDouble(reportData.get(i).getCurrent_Vol());
                    }
                    Log.e("Current_Vol", volTotal3 + "-");

                    if (!TextUtils.isEmpty(reportData.get(i).getRev()) && !reportData.get(i).getRev().equalsIgnoreCase("null")) {
                        // Commas are stripped only from the Rev column before parsing: "1,250.50"
                        // becomes 1250.50.
                        revTotal2 = revTotal2 + Double.parseDouble(reportData.get(i).getRev().replace(",", ""));
                    }
                    Log.e("Rev", revTotal2 + "-");

                    if (!TextUtils.isEmpty(reportData.get(i).getVol()) && !reportData.get(i).getVol().equalsIgnoreCase("null")) {
                        volTotal2 = volTotal2 + Double.parseDouble(reportData.get(i).getVol());
                    }
                    Log.e("Vol", volTotal2 + "-");

                    if (!TextUtils.isEmpty(reportData.get(i).getLast_Period_Rev()) && !reportData.get(i).getLast_Period_Rev().equalsIgnoreCase("null")) {
                        revLastTotal = revLastTotal + Double.parseDouble(reportData.get(i).getLast_Period_Rev());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getLast_Period_Vol()) && !reportData.get(i).getLast_Period_Vol().equalsIgnoreCase("null")) {
                        volLastTotal = volLastTotal + Double.parseDouble(reportData.get(i).getLast_Period_Vol());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getPer_tot_rev()) && !reportData.get(i).getPer_tot_rev().equalsIgnoreCase("null")) {
                        revTotLastRev = revTotLastRev + Double.parseDouble(reportData.get(i).getPer_tot_rev());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getTotvol()) && !reportData.get(i).getTotvol().equalsIgnoreCase("null")) {
                        volTotLastVol = volTotLastVol + Double.parseDouble(reportData.get(i).getTotvol());
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getNoads()) && !reportData.get(i).getNoads().equalsIgnoreCase("null")) {
                        double noOfAds = 0.0;
                        // The ad count may carry a bracketed suffix; "12(3)" is summed as 12.
                        // Plain digits and any other text are parsed whole.
                        if (AppConstants.onlyDigits(reportData.get(i).getNoads())) {
                            noOfAds = Double.parseDouble(reportData.get(i).getNoads());
                        } else if (reportData.get(i).getNoads().contains("(")) {
                            noOfAds = Double.parseDouble(reportData.get(i).getNoads().split("\\(")[0]);
                        } else {
                            noOfAds = Double.parseDouble(reportData.get(i).getNoads());
                        }
                        noOfAdTotal = noOfAdTotal + noOfAds;
                    }
                }
                // The totals row is built when the last original row has been processed. The break
                // is required because adding the totals row grows the list, and without it the
                // loop would visit that row too.
                if (i == reportData.size() - 1) {
                    double LTLR = 0.0;
                    if (revTotal5 > 0 && volTotal5 > 0) {
                        LTLR = ((revTotal5 * 100000) / volTotal5);
                    }
                    double LYRate = 0.0;
                    if (revTotal4 > 0 && volTotal4 > 0) {
                        LYRate = ((revTotal4 * 100000) / volTotal4);
                    }
                    double CYRate = 0.0;
                    if (revTotal3 > 0 && volTotal3 > 0) {
                        CYRate = ((revTotal3 * 100000) / volTotal3);
                    }
                    double NRev = 0.0;
                    if (revTotal2 > 0 && volTotal2 > 0) {
                        NRev = ((revTotal2 * 100000) / volTotal2);
                    }
                    Log.e("netRate", NRev + "-");
                    double TYLTR = 0.0;
                    if (revLastTotal > 0 && volLastTotal > 0) {
                        TYLTR = ((revLastTotal * 100000) / volLastTotal);
                    }
                    double TYR = 0.0;
                    if (revTotLastRev > 0 && volTotLastVol > 0) {
                        TYR = ((revTotLastRev * 100000) / volTotLastVol);
                    }
                    if (!TextUtils.isEmpty(reportData.get(i).getNoads()) && !reportData.get(i).getNoads().equalsIgnoreCase("null")) {
                        if (revTotLastRev > 0) {
                            if (revTotal5 > 0) {
                            }
                        }
                        if (volTotLastVol > 0) {
                            if (volTotal5 > 0) {
                            }
                        }
                    } else {
                        if (revTotal2 > 0) {
                            if (revTotal5 > 0) {
                            }
                        }
                        if (volTotal2 > 0) {
                            if (volTotal5 > 0) {
                            }
                        }
                    }
                    if (revTotLastRev > 0 && revLastTotal > 0) {
                        Log.e("perRevGr", revTotLastRev + " - " + revLastTotal);
                    }

                    if (volTotLastVol > 0 && volLastTotal > 0) {
                        Log.e("perVolGr", volTotLastVol + " - " + volLastTotal);
                    }
                    if (NRev > 0 && LTLR > 0) {
                        Log.e("perRateGr", volTotLastVol + " - " + LTLR);
                    }
                    if (revTotLastRev > 0 && volTotLastVol > 0 && TYLTR > 0) {
                        Log.e("perRateGr", ((revTotLastRev * 100000) / volTotLastVol) + " - " + volTotLastVol + " - " + volLastTotal + " - " + TYLTR);
                    }
                    // The totals row has blank text columns, formatted sums and rates, empty
                    // percentage and category columns, and color_apply "false". AppConstants.TOTAL
                    // in unit and row_type marks it.
                    RateProcessUhViewReport dummyObj = new RateProcessUhViewReport();
                    RateProcessUhViewReport.Data obj = dummyObj.new Data();
                    obj.setUnit(AppConstants.TOTAL);
                    obj.setRow_type(AppConstants.TOTAL);
                    obj.setCategory("");
                    obj.setEdition("");
                    obj.setPage("");
                    obj.setSize("");
                    obj.setBusiness_type("");
                    obj.setLast_to_last_Rev(AppConstants.convertValuesWithTwoDec(revTotal5 + ""));
                    obj.setLast_to_last_Vol(AppConstants.roundDecimals(volTotal5));
                    obj.setLast_to_last_Rate(AppConstants.roundDecimals(LTLR));
                    obj.setLast_Rev(AppConstants.convertValuesWithTwoDec(revTotal4 + ""));
                    obj.setLast_Vol(AppConstants.roundDecimals(volTotal4));
                    obj.setLast_Rate(AppConstants.roundDecimals(LYRate));
                    obj.setCurrent_Rev(AppConstants.convertValuesWithTwoDec(revTotal3 + ""));
                    obj.setCurrent_Vol(AppConstants.roundDecimals(volTotal3));
                    obj.setCurrent_Rate(AppConstants.roundDecimals(CYRate));
                    obj.setLast_Period("");
                    obj.setLast_Period_Rev(AppConstants.convertValuesWithTwoDec(revLastTotal + ""));
                    obj.setLast_Period_Vol(AppConstants.roundDecimals(volLastTotal));
                    obj.setLast_Period_Rate(AppConstants.roundDecimals(TYLTR));
                    obj.setPeriod_start("");
                    obj.setPeriod_end("");
                    obj.setRev(AppConstants.convertValuesWithFourDec(revTotal2 + ""));
                    obj.setVol(AppConstants.roundDecimals(volTotal2));
                    obj.setNet_Rate(AppConstants.roundDecimals(NRev));
                    obj.setNoads(AppConstants.roundDecimals(noOfAdTotal));
                    obj.setPer_tot_rev(AppConstants.convertValuesWithFourDec(revTotLastRev + ""));
                    obj.setTotvol(AppConstants.roundDecimals(volTotLastVol));
                    obj.setPeriod(AppConstants.roundDecimals(TYR));
                    obj.setPer_Rev("");
                    obj.setPer_Vol("");
                    obj.setPer_Rate("");
                    obj.setCat_avg_rate("");
                    obj.setPer_cat_avg_rate("");
                    obj.setCTY("");
                    obj.setPer_CTY("");
                    obj.setColor_apply("false");
                    reportData.add(obj);
                    break;
                }
            }

            // A cell tap switches to portrait and opens showRateProcessRemarksUh for the same row,
            // the only route shown into the actionable dialog.
            TableViewModel tableViewModel = new TableViewModel();
            TableViewAdapter tableViewAdapter = new TableViewAdapter(tableViewModel, RateApprovalStatusActivity.this);
            tableView.setAdapter(tableViewAdapter);
            tableViewAdapter.setOnItemClickListener(new TableViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int pos, int position1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    showRateProcessRemarksUh(model);
                }
            });
            tableView.setTableViewListener(new TableViewListener(tableView));
            // These produce financial-year labels such as "YY-YY" for the current, previous and
            // one-before-previous years. The labels come entirely from SharedObjects. The labels
            // only head the columns; nothing here checks that the server's columns match them.
            String currentFY = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
            String lastFY = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
            String LLFYN = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
            // 35 column titles in display order; the financial-year labels from above head the
            // columns for the three years and the period columns.
            List<String> headers = new ArrayList<>();
            headers.add("Category");
            headers.add("Edition");
            headers.add("Page");
            headers.add("Size");
            headers.add("RB/SI");
            headers.add("FY " + LLFYN + "\nRev");
            headers.add("FY " + LLFYN + "\nVol");
            headers.add("FY " + LLFYN + "\nNet Rate");
            headers.add("FY " + lastFY + "\nRev");
            headers.add("FY " + lastFY + "\nVol");
            headers.add("FY " + lastFY + "\nNet Rate");
            headers.add("FY " + currentFY + "\nRev");
            headers.add("FY " + currentFY + "\nVol");
            headers.add("FY " + currentFY + "\nNet Rate");
            headers.add("FY " + LLFYN + "\nPeriod");
            headers.add("FY " + LLFYN + "\nRev if Period\nis not Entire Year");
            headers.add("FY " + LLFYN + "\nVol if Period\nis not Entire Year");
            headers.add("FY " + LLFYN + "\nRate if Period\nis not Entire Year");
            headers.add("FY " + currentFY + "\nPeriod From");
            headers.add("FY " + currentFY + "\nPeriod To");
            headers.add("Rev");
            headers.add("Vol");
            headers.add("Net Rate\n(Per sqcm)");
            headers.add("No of\nAds");
            headers.add("Period Tot\nRev (Lakh)");
            headers.add("Period\nTot Vol");
            headers.add("Period\nTot Net Rate");
            headers.add("% Rev\nGr");
            headers.add("% Vol\nGr");
            headers.add("% Rate\nGr");
            headers.add("Category Avg\nRate Sqcm");
            headers.add("% Of Category\nAvg Rate");
            headers.add("CTY IN Sqcm");
            headers.add("% Of CTY");
            headers.add("Remarks");
            tableViewAdapter.setDataList(reportData, headers);
        }
        // Closing the report returns the screen to sensor portrait; the remarks dialog opened from
        // it returns to landscape instead.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReport.dismiss();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        });
        dialogReport.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new spinner on each call and stores it in the field that dismissProgressDialog
     * reads; it is skipped when the activity is finishing. The spinner can be cancelled by the
     * user.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(RateApprovalStatusActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!RateApprovalStatusActivity.this.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the system document picker for any MIME type; the result comes back to
     * onActivityResult under READ_REQUEST_CODE_ATTACHMENT.
     */
    public void fileForAttachment() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, READ_REQUEST_CODE_ATTACHMENT);
    }

    /**
     * Uploads the attachment as multipart part "FILE" with module name "rateapproval". On success,
     * the server's data.filepath is passed with the original status, remarks and client data to
     * updateRateProcessStatus, so the status change happens only after the upload. The server
     * message is shown for any parsed response.
     */
    public void uploadFile(File fileAttachment, String requestID, String requestStatus, String reqRemarks, String clientCode, String parentId) {
        showProgressDialog();
        Log.e("upload", "called");

        MultipartBody.Part FILE = MultipartBody.Part.createFormData("FILE", fileAttachment.getName(), RequestBody.create(MediaType.parse("image/*"), fileAttachment));
        RequestBody MODULE_NAME = RequestBody.create(MediaType.parse("multipart/form-data"), "rateapproval");
        RestClient.post().uploadFile(MODULE_NAME, FILE).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("File upload", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject dataObj = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                            String filePath = dataObj.getString("filepath");
                            updateRateProcessStatus(requestID, requestStatus, reqRemarks, clientCode, parentId, filePath);
                        }
                        Toast.makeText(RateApprovalStatusActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(RateApprovalStatusActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Returns true only when every permission in the array is granted; an empty array returns
     * true.
     */
    public boolean checkPermissions(String[] neededPermissions) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : neededPermissions) {
            if (ContextCompat.checkSelfPermission(RateApprovalStatusActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        return listPermissionsNeeded.isEmpty();
    }

    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * After the settings screen returns, any still missing permission is requested again. For a
     * picked document, FileUtils turns the URI into a file path, and the file is attached only if
     * the remarks dialog is still showing. A file that does not exist is still attached, with a
     * "File Not Found!" toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == SETTINGS_REQUEST_CODE) {
            if (!checkPermissions(appPermissions)) {
                requestPermissions(appPermissions);
            }
        }
        if (requestCode == READ_REQUEST_CODE_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                Log.e("URI", "Uri: " + uri.toString());
                try {
                    String path = FileUtils.getPathFile(RateApprovalStatusActivity.this, uri);
                    realUri = Uri.fromFile(new File(path));
                    Log.e("File", "Uri: " + realUri);
                    if (dialogRemarks != null && dialogRemarks.isShowing()) {
                        fileAttachment = new File(realUri.getPath());
                        txtAttachmentFile.setText(fileAttachment.getName());
                        imgRemoveAttachment.setVisibility(View.VISIBLE);
                        Log.e("File", "path: " + fileAttachment.getPath());
                        if (!fileAttachment.exists()) {
                            Toast.makeText(RateApprovalStatusActivity.this, "File Not Found!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Collects the denied permissions. If the system would show a rationale, the user is asked to
     * grant again; otherwise it is assumed the request can no longer be shown and the user is
     * offered the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            int count = 0;
            Map<String, Integer> perms = new HashMap<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    count++;
                }
            }
            if (count == 0) {
                Log.e("Permissions", "All permissions are granted!");
            } else {
                // Only the first denied permission is handled
                for (Map.Entry<String, Integer> entry : perms.entrySet()) {
                    String permission = entry.getKey();
                    Integer granted = entry.getValue();
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(RateApprovalStatusActivity.this, permission);
                    if (showRationale) {
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(RateApprovalStatusActivity.this);
                        alertDialogBuilder.setMessage(getString(R.string.permission_msg));
                        alertDialogBuilder.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton(getString(R.string.yes_grant_permission), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        if (!checkPermissions(appPermissions)) {
                                            requestPermissions(appPermissions);
                                        }
                                    }
                                });
                        alertDialogBuilder.show();
                    } else {
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(RateApprovalStatusActivity.this);
                        alertDialogBuilder.setMessage(getString(R.string.permission_msg_never_checked));
                        alertDialogBuilder.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        openSettings();
                                    }
                                });
                        alertDialogBuilder.show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings; its return is handled under
     * SETTINGS_REQUEST_CODE, which asks again if permissions are still missing.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", RateApprovalStatusActivity.this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }
}
