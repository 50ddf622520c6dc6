/*
 * Advertisement details report. The user picks a date range, a special initiative (spnSI, "All"
 * sends "0") and optionally a client booked under it (txtClient, searched in a dialog through
 * ClientSIAdapter), then imgSearch loads the advertisements. Rows are grouped by unit: each unit
 * row carries the unit's SI achievement total and opens into its advertisements, and a TOTAL row
 * closes the list.
 */
package com.pririno.sales.advertisement_details;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.AdvertisementDetailsData;
import com.pririno.sales.bean.ClientBySI;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses NavigationDrawer for the drawer, the progress dialog and the menu highlight
 * (setSlidingDrawerScreen, toggleDrawer, showProgressDialog, checkDrawerItem). All three lists
 * below are filled by asynchronous callbacks on the main thread.
 */
public class AdvertisementDetailsActivity extends NavigationDrawer {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.rvReport)
    RecyclerView rvReport;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.txtClient)
    TextView txtClient;
    @BindView(R.id.spnSI)
    SearchableSpinner spnSI;
    @BindView(R.id.progressBarSI)
    ProgressBar progressBarSI;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;

    private Login.Data loginInfo;

    /**
     * SI names as shown in spnSI; index 0 is "All", sent as "0".
     */
    ArrayList<String> arrSI = new ArrayList<>();
    /**
     * Replaced by a new list on every getClientBySI response or failure. A ClientSIAdapter built
     * earlier keeps the older list, so the dialog builds a new adapter each time it opens.
     */
    ArrayList<ClientBySI.Data> arrClients = new ArrayList<>();
    /**
     * null means no client chosen; fetchData then sends "0" instead of a NICKNAME.
     */
    ClientBySI.Data selectedClient;
    /**
     * Unit rows (each holding its advertisements in models) followed by one TOTAL row; it stays
     * empty when nothing matched.
     */
    ArrayList<AdvertisementDetailsData> arrReport = new ArrayList<>();
    /**
     * The dialog, its list, its error text and its adapter are rebuilt on every tap of txtClient;
     * these fields point at the latest ones.
     */
    Dialog dialogClientSearch;
    RecyclerView rvClient;
    TextView txtClientError;
    ClientSIAdapter clientSIAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_details);
        setSlidingDrawerScreen(getString(R.string.advertisement_details));
        loginInfo = new SharedObjects(this).getUserInfo();
        // Must follow setContentView, since binding looks the views up in the layout just set; the
        // view fields are null before this line.
        ButterKnife.bind(this);

        // The range starts as the first day of the current month through today.
        txtFromDate.setText(SharedObjects.getFirstDayOfCurrentMonth(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        txtToDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        rvReport.setLayoutManager(new LinearLayoutManager(this));
        // Added before any fetched name, so position 0 is always "All" and getSelectedSI can map
        // it to "0".
        arrSI.add(getString(R.string.all));
        setSIAdapter();

        // A new initiative clears the chosen client and reloads the clients booked under it.
        spnSI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedClient = null;
                txtClient.setText(getString(R.string.select_client));
                getClientBySI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Offline at creation, nothing loads and only the alert shows; a later imgSearch tap goes
        // through fetchData, which checks the network again.
        if (SharedObjects.isNetworkConnected(this)) {
            getSI();
            fetchData();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    private void setSIAdapter() {
        // A new adapter over the shared arrSI, so calling this again after getSI appends names
        // makes the spinner show them.
        ArrayAdapter<String> adapterSI = new ArrayAdapter<>(this, R.layout.itemview_spinner, arrSI);
        spnSI.setAdapter(adapterSI);
        spnSI.setTitle(getString(R.string.special_initiative));
    }

    private String getSelectedSI() {
        // Example: position 0 ("All") sends "0"; position 2 sends the second fetched SI_NAME
        // exactly as shown.
        return spnSI.getSelectedItemPosition() > 0 ? spnSI.getSelectedItem().toString() : "0";
    }

    /**
     * Loads the special initiatives into spnSI after its "All" entry.
     */
    private void getSI() {
        progressBarSI.setVisibility(View.VISIBLE);
        RestClient.get().getAdvertisementSI(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarSI.setVisibility(View.GONE);
                try {
                    // A non-2xx reply or a non-success status leaves only "All" in the spinner;
                    // JSON errors are printed and swallowed.
                    if (response.isSuccessful()) {
                        Log.e("getAdvertisementSI", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                // Appended after "All" in the order the server sends them.
                                arrSI.add(data.getJSONObject(i).getString("SI_NAME"));
                            }
                            setSIAdapter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSI.setVisibility(View.GONE);
                Log.e("getAdvertisementSI", "Error");
            }
        });
    }

    /**
     * Loads the clients booked under the selected initiative for the client picker.
     */
    private void getClientBySI() {
        progressBarClient.setVisibility(View.VISIBLE);
        // Sends the current spinner choice, so "All" asks for clients with SI "0".
        RestClient.get().getClientBySI(loginInfo.getUSER_ID(), getSelectedSI()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarClient.setVisibility(View.GONE);
                // Reset before parsing, so a failed or unsuccessful reply leaves an empty list and
                // the dialog then shows its error text.
                arrClients = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientBySI", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The body is read twice: once as a JSONObject to check the status,
                            // then by Gson into ClientBySI for the client list.
                            ClientBySI bean = new Gson().fromJson(response.body().toString(), ClientBySI.class);
                            // A missing data array leaves the list empty rather than failing.
                            if (bean.getData() != null)
                                arrClients.addAll(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarClient.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                Log.e("getClientBySI", "Error");
            }
        });
    }

    private void fetchData() {
        // Checked again here because imgSearch calls this directly.
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        // Both views are hidden while loading; setReportAdapter shows exactly one of them again.
        rvReport.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        showProgressDialog();
        // The fields hold day/month/year text, as written by showDatePickerDialog; they are
        // converted to the API format before sending.
        String fromDate = SharedObjects.convertDateFormat(txtFromDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
        String toDate = SharedObjects.convertDateFormat(txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_API);
        RestClient.get().getAdvertisementDetails(loginInfo.getUSER_ID(), fromDate, toDate, getSelectedSI(),
                selectedClient != null ? selectedClient.getNICKNAME() : "0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                // A fresh list, because setReport only appends; without this, results from the
                // previous search would stay in front.
                arrReport = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getAdvertisementDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            setReport(jsonObject.getJSONArray(AppConstants.ResponseStatus.data));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after any outcome, including a parse exception, so the error text appears
                // whenever arrReport ended up empty.
                setReportAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                arrReport = new ArrayList<>();
                setReportAdapter();
                Log.e("getAdvertisementDetails", "Error");
            }
        });
    }

    /**
     * Groups the advertisements by unit, in the order the units first appear. Each unit row sums
     * its advertisements' SIACH; the TOTAL row sums them all.
     */
    private void setReport(JSONArray data) throws Exception {
        // units holds one level-0 row per unit, whose models collect the advertisements;
        // unitTotals accumulates the SIACH sums separately until the loop ends.
        LinkedHashMap<String, AdvertisementDetailsData> units = new LinkedHashMap<>();
        LinkedHashMap<String, Double> unitTotals = new LinkedHashMap<>();
        double total = 0;
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            String unit = row.optString("UNIT");
            if (!units.containsKey(unit)) {
                // A unit row takes STATE from the unit's first advertisement. Its SIACH "0" is
                // only a starting value and is overwritten once all rows are summed.
                units.put(unit, new AdvertisementDetailsData(0, row.optString("STATE"), unit, "", "", "", "", "", "", "", "", "", "", "0",
                        R.color.level0, 1, false));
                unitTotals.put(unit, 0.0);
            }
            // An empty or non-numeric SIACH counts as 0. Example: a unit with SIACH "100", "" and
            // "50.5" sums to 150.5.
            double value = TextUtils.isEmpty(row.optString("SIACH")) ? 0 : row.optDouble("SIACH", 0);
            unitTotals.put(unit, unitTotals.get(unit) + value);
            total += value;
            units.get(unit).models.add(new AdvertisementDetailsData(1, row.optString("STATE"), unit, row.optString("FYEAR"),
                    row.optString("MIS_MONTH"), row.optString("EVENTDATE"), row.optString("SI_NAME"), row.optString("EVENTNAME"),
                    row.optString("EDITION"), row.optString("INITIALS"), row.optString("NICKNAME"), row.optString("PAGE"),
                    row.optString("ADSIZE"), row.optString("SIACH"), R.color.level1, 0, false));
        }
        for (String unit : units.keySet()) {
            // Concatenation with a double gives text such as "150.5" or "200.0".
            units.get(unit).SIACH = "" + unitTotals.get(unit);
            arrReport.add(units.get(unit));
        }
        // The TOTAL row is added only when there was at least one unit, so an empty reply keeps
        // arrReport empty and the error text shows.
        if (!arrReport.isEmpty()) {
            arrReport.add(new AdvertisementDetailsData(0, "", AppConstants.TOTAL, "", "", "", "", "", "", "", "", "", "", "" + total,
                    R.color.total, 0, false));
        }
    }

    private void setReportAdapter() {
        if (arrReport.isEmpty()) {
            rvReport.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
            return;
        }
        // A new adapter on every load, so the click callbacks always see the rows just built.
        AdvertisementDetailsAdapter adapter = new AdvertisementDetailsAdapter(this, new AdvertisementDetailsAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int position, AdvertisementDetailsData modelObj) {
                // An advertisement row shows its event in full.
                AppConstants.showAlertDialog(modelObj.EVENTNAME + "\n" + modelObj.NICKNAME + "\n" + modelObj.EDITION + " " + modelObj.PAGE, AdvertisementDetailsActivity.this);
            }

            @Override
            public void onLongClickListener(int position, AdvertisementDetailsData modelObj) {
                // A long press shows the row's UNIT; on the TOTAL row that is AppConstants.TOTAL.
                AppConstants.showAlertDialog(modelObj.UNIT, AdvertisementDetailsActivity.this);
            }
        });
        rvReport.setAdapter(adapter);
        // The rows are handed over after the adapter is attached to the list.
        adapter.setData(arrReport);
        rvReport.setVisibility(View.VISIBLE);
        txtError.setVisibility(View.GONE);
    }

    /**
     * Changing the dates, the SI or the client never reloads by itself; only imgSearch triggers
     * fetchData after onCreate.
     */
    @OnClick({R.id.imgDrawer, R.id.txtFromDate, R.id.txtToDate, R.id.txtClient, R.id.imgSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                toggleDrawer();
                break;
            case R.id.txtFromDate:
                showDatePickerDialog(txtFromDate);
                break;
            case R.id.txtToDate:
                showDatePickerDialog(txtToDate);
                break;
            case R.id.txtClient:
                showClientSearchDialog();
                break;
            case R.id.imgSearch:
                fetchData();
                break;
        }
    }

    /**
     * Sets the picked day on the given field; no day after today can be picked, and a from date
     * after the to date moves the to date along.
     */
    private void showDatePickerDialog(final TextView txtDate) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the field's current date, so the field must stay parseable in the
        // slash format.
        calendar.setTime(SharedObjects.getStringToDate(txtDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH));
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at 0. Example: month index 2 is written as month 3, with
                // pad applied to the day and the month.
                txtDate.setText(SharedObjects.pad(day) + "/" + SharedObjects.pad(month + 1) + "/" + year);
                // The check runs after either field changes, so a to date picked before the from
                // date is also replaced by the from date.
                if (SharedObjects.checkDateIsFuture(txtFromDate.getText().toString(), txtToDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH)) {
                    txtToDate.setText(txtFromDate.getText().toString());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is today's time, so later days are disabled in the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogClientSearch.setCancelable(true);
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rvClient = dialogClientSearch.findViewById(R.id.rvClient);
        rvClient.setLayoutManager(new LinearLayoutManager(this));
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);
        ((TextView) dialogClientSearch.findViewById(R.id.txtTitle)).setText(getString(R.string.client));
        dialogClientSearch.findViewById(R.id.txtAddNewClient).setVisibility(View.GONE);
        txtClientError = dialogClientSearch.findViewById(R.id.txtClientError);
        // The client list is read once, when the dialog opens. A getClientBySI reply arriving
        // while the dialog is open does not refresh it.
        setClientAdapter();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // clientSIAdapter stays null until a dialog has opened with a non-empty client
                // list; until then, typing filters nothing.
                if (clientSIAdapter != null)
                    clientSIAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSearch.dismiss();
            }
        });
        if (!dialogClientSearch.isShowing())
            dialogClientSearch.show();
    }

    private void setClientAdapter() {
        // With no clients, the dialog shows only its error text and no adapter is built.
        if (arrClients.isEmpty()) {
            txtClientError.setVisibility(View.VISIBLE);
            rvClient.setVisibility(View.GONE);
            return;
        }
        clientSIAdapter = new ClientSIAdapter(arrClients, this);
        rvClient.setAdapter(clientSIAdapter);
        // The dialog and its RecyclerView are new on each open, so the divider is added once per
        // list.
        rvClient.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
        clientSIAdapter.setOnItemClickListener(new ClientSIAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int Pos, ClientBySI.Data model) {
                // The picked client applies to the next imgSearch tap; no search starts here.
                selectedClient = model;
                txtClient.setText(model.getNICKNAME());
                dialogClientSearch.dismiss();
            }

            @Override
            public void onViewHideListener(boolean isShow) {
                // The filter reports isShow false when nothing matches the typed text, which swaps
                // the list for the error text.
                txtClientError.setVisibility(isShow ? View.GONE : View.VISIBLE);
                rvClient.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        txtClientError.setVisibility(View.GONE);
        rvClient.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the drawer highlights this screen again after returning from
        // another one.
        checkDrawerItem(AppConstants.MenuPosition.ADVERTISEMENT_DETAILS, R.id.nav_advertisement_details);
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity directly, without calling super.
        finish();
    }
}
