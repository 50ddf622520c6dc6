/*
 * Loads report data from the REST backend for the logged-in user and shows it in popups, and shows
 * or hides the quarter and season panels of the screen. Every fetch opens a progress dialog,
 * enqueues an asynchronous Retrofit call built from loginInfo's user id, level and unit, and
 * checks the response's status field before building rows. The top-level FTD fetches fill
 * arrUnitFTD with one row per executive plus a trailing total row. The client fetches then append
 * child rows into the models list of the row at a given index, so a top-level list must be loaded
 * before any client fetch. isRequestCalled lets only one client fetch run at a time.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPIByQuarter;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.UnitFtdPopupBottomLevelCorp;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity on the NavigationDrawer base; it uses that base's showProgressDialog and
 * dismissProgressDialog around every network call.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Chevron for the first quarter panel; showForQuarter1 and hideForQuarter1 swap it between up
     * and down icons.
     */
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;
    /**
     * Chevron for the second quarter panel; showForQuarter2 and hideForQuarter2 swap it.
     */
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.llForQuarter2Divider)
    View llForQuarter2Divider;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
    @BindView(R.id.llForQuarter3Divider)
    View llForQuarter3Divider;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.llForQuarter4Divider)
    View llForQuarter4Divider;
    @BindView(R.id.llForQuarterDivider)
    View llForQuarterDivider;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;
    @BindView(R.id.llSeasonDivider)
    View llSeasonDivider;
    /**
     * Source of USER_ID, USER_LEVEL and UNIT for the top-level requests; it must be non-null
     * before any of those fetches starts, or building the call throws.
     */
    private Login.Data loginInfo;
    /**
     * Set to null at the start of each top-level FTD fetch, so the popup built next does not reuse
     * the adapter of the previous list.
     */
    UnitFTDDataPopupBLCorpAdapter unitFTDDataPopupAdapter;
    /**
     * Shared row list for the FTD popup. Top-level fetches replace it with a new list; client
     * fetches add child rows into the models of one of its elements, chosen by index.
     */
    ArrayList<UnitFtdPopupBottomLevelCorp> arrUnitFTD = new ArrayList<>();
    /**
     * Set while a client fetch is in flight. Taps that arrive meanwhile are dropped, not queued.
     * Both the response and the failure callback clear it.
     */
    boolean isRequestCalled = false;
    /**
     * Asks the server for KPI rows for dataOf, sorts them by MONAT, and opens the quarter dialog.
     * dataOf is also used in that dialog's title.
     */
    private void getBusinessKPIByQuarter(String dataOf) {
        showProgressDialog();
        RestClient.get()
                .getBusinessKPIByQuarter(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(),
                        loginInfo.getUNIT(), dataOf)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // Runs first so the spinner closes on every response path, including
                            // one where the parsing below throws.
                            dismissProgressDialog();
                            ArrayList<BusinessKPIByQuarter.Data> arrBusinessByQuarter = new ArrayList<>();
                            // A non-2xx response closes the spinner and shows nothing else.
                            if (response.isSuccessful()) {
                                Log.e("getBusinessKPIByQuarter", response.body().toString());
                                // The body is parsed twice: as a JSONObject to read status and
                                // message, and through Gson into the typed BusinessKPIByQuarter
                                // bean.
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    Gson gson = new Gson();
                                    BusinessKPIByQuarter bean = gson.fromJson(response.body().toString(), BusinessKPIByQuarter.class);
                                    // A missing or empty data list shows the server's message in
                                    // an alert instead of opening an empty dialog.
                                    if (bean.getData() != null && bean.getData().size() > 0) {
                                        arrBusinessByQuarter.addAll(bean.getData());
                                        // Sorts ascending by MONAT read as an integer. For
                                        // example, MONAT values "3", "1", "2" come out in the
                                        // order 1, 2, 3.
                                        Collections.sort(arrBusinessByQuarter, new Comparator<BusinessKPIByQuarter.Data>() {
                                            @Override
                                            public int compare(BusinessKPIByQuarter.Data o1, BusinessKPIByQuarter.Data o2) {
                                                // Integer.parseInt throws on a non-numeric MONAT.
                                                // The catch below then swallows the exception, and
                                                // no dialog opens.
                                                return Integer.parseInt(o1.getMONAT()) - Integer.parseInt(o2.getMONAT());
                                            }
                                        });
                                        showBusinessKPIByQuarterDialog(arrBusinessByQuarter, dataOf);
                                    } else {
                                        AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                                    }
                                } else
                                    AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } catch (Exception e) {
                            // Every parse or JSON error ends here. It is only printed, and the
                            // user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> callLog, Throwable t) {
                        // A transport failure or a conversion failure closes the spinner and shows
                        // a generic toast.
                        dismissProgressDialog();
                        Log.e("getBusinessKPIByQuarter", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a centered, full-width dialog that lists the sorted quarter rows. Tapping a row's
     * promise or actual cell opens a further dialog for that row's bean.
     */
    private void showBusinessKPIByQuarterDialog(ArrayList<BusinessKPIByQuarter.Data> arrBusinessByQuarter, String dataOf) {
        final Dialog dialogDate = new Dialog(HomeBLCorpActivity.this, R.style.CustomDialog);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi_quarter);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing only the blur flag with &= ~ keeps every other window flag as it was; the 0.80
        // dim then darkens the screen behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.80f;
        window.setAttributes(wlp);
        // Width fills the screen and height wraps the list. This runs after setContentView, so the
        // layout values apply to the window that was actually inflated.
        dialogDate.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        RecyclerView rvBusinessQuarter = dialogDate.findViewById(R.id.rvBusinessQuarter);
        BusinessKPIQuarterAdapter adapter = new BusinessKPIQuarterAdapter(arrBusinessByQuarter);
        rvBusinessQuarter.setAdapter(adapter);
        adapter.setOnItemClickListener(new BusinessKPIQuarterAdapter.OnItemClickListener() {
            @Override
            public void onPromClickListener(int position, BusinessKPIByQuarter.Data beanBusinessKpiByQuarter) {
                // The promise cell passes the promise string as title, an empty second argument,
                // true, and the tapped row's bean.
                showBusinessKPIDialog(getString(R.string.promise), "", true, beanBusinessKpiByQuarter);
            }

            @Override
            public void onActClickListener(int position, BusinessKPIByQuarter.Data beanBusinessKpiByQuarter) {
                // The actual cell passes an empty string, true, and the tapped row's bean.
                showBusinessKPIAchDialog("", true, beanBusinessKpiByQuarter);
            }
        });
        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        // The title resource is a format string; dataOf fills its placeholder.
        txtTitle.setText(getString(R.string.for_the_quarter_in_lakh, dataOf));
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        // Calls show only if the dialog is not already showing.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * The panel 1 and panel 2 pairs also flip their chevron icons. The panel 3, panel 4 and season
     * pairs only change visibility.
     */
    private void showForQuarter1() {
        llForQuarter1.setVisibility(View.VISIBLE);
        llForQuarterDivider.setVisibility(View.VISIBLE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    /**
     * GONE, not INVISIBLE, so the hidden panel and its divider take no layout space.
     */
    private void hideForQuarter1() {
        llForQuarter1.setVisibility(View.GONE);
        llForQuarterDivider.setVisibility(View.GONE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    /**
     * Panel 2's chevron is imgDropDownSeason, not imgDropDown.
     */
    private void hideForQuarter2() {
        llForQuarter2.setVisibility(View.GONE);
        llForQuarter2Divider.setVisibility(View.GONE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    private void showForQuarter2() {
        llForQuarter2.setVisibility(View.VISIBLE);
        llForQuarter2Divider.setVisibility(View.VISIBLE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    /**
     * Hides panel 3 and its divider without touching any icon.
     */
    private void hideForQuarter3() {
        llForQuarter3.setVisibility(View.GONE);
        llForQuarter3Divider.setVisibility(View.GONE);
    }

    private void showForQuarter3() {
        llForQuarter3.setVisibility(View.VISIBLE);
        llForQuarter3Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter4() {
        llForQuarter4.setVisibility(View.GONE);
        llForQuarter4Divider.setVisibility(View.GONE);
    }

    private void showForQuarter4() {
        llForQuarter4.setVisibility(View.VISIBLE);
        llForQuarter4Divider.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the season panel and its divider together, so no stray divider is left behind.
     */
    private void hideSeason() {
        llSeason.setVisibility(View.GONE);
        llSeasonDivider.setVisibility(View.GONE);
    }

    private void showSeason() {
        llSeason.setVisibility(View.VISIBLE);
        llSeasonDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches one row per executive, builds arrUnitFTD with a total row at the end, and opens the
     * FTD dialog in its non-season mode.
     */
    private void getUnitFTDPopup() {
        unitFTDDataPopupAdapter = null;
        showProgressDialog();
        RestClient.get()
                .getUnitFTDPopupBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getUnitFTDPopup", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // The list is replaced as soon as the HTTP call succeeds, before
                                // the status check. A failure status therefore leaves arrUnitFTD
                                // empty.
                                arrUnitFTD = new ArrayList<>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        // Sums NET_AMOUNT over all rows. Empty strings and the
                                        // literal "null" are skipped. For example, "100.5", "",
                                        // "null" and "20" give a total of 120.5.
                                        double totalCount = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if (!TextUtils.isEmpty(object.getString("NET_AMOUNT")) && !object.getString("NET_AMOUNT").equalsIgnoreCase("null"))
                                                totalCount = totalCount + Double.parseDouble(object.getString("NET_AMOUNT"));
                                            // EMP_ID is optional and becomes "" when absent. The
                                            // client fetches later send this value as the row's
                                            // EMP_ID.
                                            String empId = object.has("EMP_ID") ? object.getString("EMP_ID") : "";
                                            // Each executive row is added with its raw NET_AMOUNT
                                            // string, even when that value was left out of the
                                            // sum. Executive rows pass 1 as the last argument; the
                                            // total row passes 0.
                                            arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,empId, object.getString("EXE_NAME"), "", object.getString("NET_AMOUNT"), R.color.level0, 1));
                                            // The total row is added right after the last
                                            // executive, so it is always the final element. It
                                            // exists only when the array is non-empty: three
                                            // executives give four rows, with the total at index
                                            // 3.
                                            if (i == jsonArray.length() - 1) {
                                                // The summed double is turned into a string, for
                                                // example "120.5", and passed through
                                                // AppConstants.convertValues before display.
                                                arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,"", AppConstants.TOTAL, "", AppConstants.convertValues("" + totalCount), R.color.total, 0));
                                            }
                                        }
                                    }
                                    // Runs for any success status, even when the data array was
                                    // empty, in which case the dialog gets an empty list.
                                    showUnitFTDDialog(true,false);
                                } else
                                    Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> callLog, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getUnitFTDPopup", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * Fetches clients for the row at pos and appends them as level-1 child rows to that row's
     * models. isCurrentYear and isSeason are passed unchanged to setUnitFTDPopupAdapter. pos must
     * be a valid index into the current arrUnitFTD.
     */
    private void getUnitFTDClientsPopupCurrentYear(UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,final boolean isCurrentYear,final boolean isSeason) {
        // A second tap while a client fetch is pending does nothing: no request and no spinner.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorpCurrentYear(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Cleared before any parsing, so an exception thrown below cannot
                                // leave later client fetches blocked.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("UnitFTDClientsPopupCY", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        // An empty client list adds nothing and leaves the adapter
                                        // as it was.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Rows are appended, never replaced. Fetching the
                                                // same pos again adds its clients a second time.
                                                // Client rows use an empty EMP_ID and executive name
                                                // and pass 0 as the last argument.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> callLog, Throwable t) {
                            // The flag is cleared on failure as well, so the user can tap again.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("UnitFTDClientsPopupCY", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Same flow as the current-year fetch but calls getUnitFTDPopupClientsCorp. It reads the same
     * CLIENT_NAME and FTD_CY fields and appends them to the row at pos.
     */
    private void getUnitFTDClientsPopupPreviousYear(UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,final boolean isCurrentYear,final boolean isSeason) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorp(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Released before parsing so that a malformed body still allows
                                // the next request.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("getUnitFTDClientsPopup", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        // No rows means no adapter refresh; the row at pos stays
                                        // as it was.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Appends to the models of arrUnitFTD at pos. If the
                                                // list was replaced since the tap and is now
                                                // shorter, this get throws, and the catch swallows
                                                // it.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> callLog, Throwable t) {
                            // Closes the spinner and frees the guard so that another client fetch
                            // can start.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("getUnitFTDClientsPopup", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Season variant of the top-level fetch. It sums and shows SEASONLY instead of NET_AMOUNT and
     * opens the dialog with its season flag set.
     */
    private void getUnitFTDPopupSeason() {
        unitFTDDataPopupAdapter = null;
        showProgressDialog();
        RestClient.get()
                .getUnitFTDPopupBottomLevelSeason(loginInfo.getUSER_ID(), loginInfo.getUSER_LEVEL(), loginInfo.getUNIT())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getUnitFTDPopup", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // As in the non-season fetch, the list is replaced before the
                                // status check, so a failure status leaves arrUnitFTD empty.
                                arrUnitFTD = new ArrayList<>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {
                                        // Empty and literal "null" SEASONLY values are left out of
                                        // the total but still appear on their own rows.
                                        double totalCount = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if (!TextUtils.isEmpty(object.getString("SEASONLY")) && !object.getString("SEASONLY").equalsIgnoreCase("null"))
                                                totalCount = totalCount + Double.parseDouble(object.getString("SEASONLY"));
                                            String empId = object.has("EMP_ID") ? object.getString("EMP_ID") : "";
                                            arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,empId, object.getString("EXE_NAME"), "", object.getString("SEASONLY"), R.color.level0, 1));
                                            // The trailing total row is added only after the last
                                            // element; the same ordering rule applies as in the
                                            // non-season list.
                                            if (i == jsonArray.length() - 1) {
                                                arrUnitFTD.add(new UnitFtdPopupBottomLevelCorp(0,"", AppConstants.TOTAL, "", AppConstants.convertValues("" + totalCount), R.color.total, 0));
                                            }
                                        }
                                    }
                                    // The second argument is true here, where the non-season fetch
                                    // passes false.
                                    showUnitFTDDialog(true,true);
                                } else
                                    Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> callLog, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getUnitFTDPopup", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }




    /**
     * Season variant of the client fetch. It calls getUnitFTDPopupClientsCorpSeason with the row's
     * EMP_ID and shares the isRequestCalled guard with the other two client fetches.
     */
    private void getUnitFTDClientsPopupSeason(final UnitFtdPopupBottomLevelCorp unitFtdPopupBottomLevelCorp, final int pos,
                                              final boolean isCurrentYear,final boolean isSeason) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get()
                    .getUnitFTDPopupClientsCorpSeason(unitFtdPopupBottomLevelCorp.EMP_ID)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Cleared first so that one failed parse never blocks the
                                // current-year, previous-year or season client fetches.
                                isRequestCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    Log.e("getUnitFTDClientsPopup", response.body().toString());
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Like the other client fetches, this reads
                                                // CLIENT_NAME and FTD_CY and appends one level-1 row
                                                // per client.
                                                arrUnitFTD.get(pos).models.add(new UnitFtdPopupBottomLevelCorp(1, "", "", object.getString("CLIENT_NAME"), object.getString("FTD_CY"), R.color.level1, 0));
                                            }
                                            setUnitFTDPopupAdapter(pos,isCurrentYear,isSeason);
                                        }
                                    } else
                                        Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> callLog, Throwable t) {
                            // On failure the guard is cleared and a generic toast is shown;
                            // arrUnitFTD is left unchanged.
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Log.e("getUnitFTDClientsPopup", "Error");
                            Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
