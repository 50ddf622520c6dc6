/*
 * Client info report. The user picks a client (spnClient) and a market share type
 * (spnMarketShareType); the screen then lists the client's months of the financial year with
 * revenue LY / AOP / CY / growth and market share growth / LY / CY, closed by a TOTAL row. Tapping
 * a month loads that month's dates under it. The two cards open the client's card and its
 * contact persons.
 */
package com.pririno.sales.client_info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.ClientInfo;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.client_card.ClientCardActivity;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that holds the client list, the rows shown for the picked client, and the latest months
 * request. The spinners and swipe-to-refresh all funnel into fetchData, and the row list is
 * rebuilt on each load. Replies from requests that are no longer current are dropped.
 */
public class ClientInfoActivity extends NavigationDrawer {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spnMarketShareType)
    Spinner spnMarketShareType;
    @BindView(R.id.rvClientInfo)
    RecyclerView rvClientInfo;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.spnClient)
    SearchableSpinner spnClient;
    @BindView(R.id.progressBarClient)
    ProgressBar progressBarClient;
    @BindView(R.id.llDataView)
    LinearLayout llDataView;
    @BindView(R.id.cardContactPerson)
    CardView cardContactPerson;
    @BindView(R.id.cardClientDetails)
    CardView cardClientDetails;
    @BindView(R.id.llRoot)
    View llRoot;

    /**
     * Read once in onCreate; its user id is the first argument of every request this screen makes.
     */
    private Login.Data loginInfo;

    /**
     * Clients as listed in spnClient; index 0 is the "Select Client" prompt.
     */
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    /**
     * Rows the adapter shows: month rows (level 0), date rows (level 1) inserted right after their
     * month, and a final TOTAL row. Each load assigns a new list, so replies tied to the old
     * list's month objects no longer match.
     */
    ArrayList<ClientInfo> arrClientInfo = new ArrayList<>();
    /**
     * Recreated on every non-empty load; getClientInfoDateWise notifies this instance after
     * inserting date rows.
     */
    ClientInfoAdapter clientInfoAdapter;
    /**
     * The most recent months request, or null while no client is picked. The callbacks compare
     * their own call against it and ignore any reply that is no longer current.
     */
    Call<JsonElement> clientInfoCall;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context gets the stored locale first and is then wrapped by ViewPump, so both
        // apply to every view this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info);
        setSlidingDrawerScreen(getString(R.string.client_info));
        loginInfo = new SharedObjects(this).getUserInfo();
        // Binding must follow setContentView, because it looks the annotated ids up in that
        // layout; the bound views are used from the next line on.
        ButterKnife.bind(this);

        rvClientInfo.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // scrolling parent instead.
        rvClientInfo.setNestedScrollingEnabled(false);
        spnMarketShareType.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner,
                Arrays.asList(getResources().getStringArray(R.array.arr_market_share))));
        // At this point arrClients is still empty, so the spinner holds only the prompt at
        // position 0 until getClients replaces it.
        setClientAdapter();

        // One listener serves both spinners, so changing either the client or the share type
        // reloads with the current pair. While the prompt is selected, fetchData only hides the
        // data.
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fetchData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        spnClient.setOnItemSelectedListener(reload);
        spnMarketShareType.setOnItemSelectedListener(reload);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once; fetchData shows its own progress dialog
                // while it loads.
                swipeRefreshLayout.setRefreshing(false);
                fetchData();
            }
        });

        // Data stays hidden until a load returns at least one row.
        llDataView.setVisibility(View.GONE);
        // Clients are requested only when online; otherwise an alert is shown and the spinner
        // keeps just the prompt.
        if (SharedObjects.isNetworkConnected(this)) {
            getClients();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    /**
     * Rebuilds the spinner with the prompt at position 0, followed by each client name in the
     * order of arrClients. A spinner position p > 0 therefore maps to arrClients[p - 1].
     */
    private void setClientAdapter() {
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.select_client));
        for (ClientSearch.Data data : arrClients)
            names.add(data.getClientname());
        spnClient.setAdapter(new ArrayAdapter<>(this, R.layout.itemview_spinner, names));
        spnClient.setTitle(getString(R.string.select_client));
    }

    /**
     * Undoes the prompt offset: position 3 gives arrClients.get(2). Both the prompt (0) and no
     * selection (-1) give null.
     */
    private ClientSearch.Data getSelectedClient() {
        int pos = spnClient.getSelectedItemPosition();
        return pos > 0 ? arrClients.get(pos - 1) : null;
    }

    /**
     * Fetches the user's clients, then replaces arrClients and rebuilds the spinner. On a
     * non-success status, a parse error or a network failure, the previous list and spinner are
     * left unchanged. progressBarClient is visible only while the call is pending.
     */
    private void getClients() {
        progressBarClient.setVisibility(View.VISIBLE);
        RestClient.get().getClientInfoClients(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarClient.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientInfoClients", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            ClientSearch bean = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            // The list is only replaced after the status check passes, so a bad
                            // reply never empties the current clients.
                            arrClients = new ArrayList<>();
                            if (bean.getData() != null)
                                arrClients.addAll(bean.getData());
                            setClientAdapter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarClient.setVisibility(View.GONE);
                Log.e("getClientInfoClients", "Error");
            }
        });
    }

    /**
     * The visible text of the selected entry from arr_market_share is sent to the server as it is.
     */
    private String getMarketShareType() {
        return spnMarketShareType.getSelectedItem().toString();
    }

    /**
     * Loads the picked client's months. Nothing is asked for until a client is picked.
     */
    private void fetchData() {
        // With the prompt selected, the view is reset and nothing is requested.
        final ClientSearch.Data client = getSelectedClient();
        if (client == null) {
            // Clearing the current call makes any reply still in flight fail the identity check,
            // so that reply cannot fill the list after the client was deselected.
            clientInfoCall = null;
            llDataView.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
            return;
        }
        // When offline, the alert is shown and whatever is already listed stays on screen.
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        showProgressDialog();
        // The call is stored before it is enqueued, so its callbacks can tell whether it is still
        // the latest one.
        clientInfoCall = RestClient.get().getClientInfo(loginInfo.getUSER_ID(), client.getClientcode(), getMarketShareType());
        clientInfoCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                // Example: the user picks client A, then client B before A answers. A's reply
                // arrives with a call that is no longer clientInfoCall, so it is ignored after the
                // dialog is dismissed.
                if (call != clientInfoCall)
                    return;
                // A fresh list, not a cleared one. Date-wise replies still pending for the old
                // rows then find a different object at their position and are dropped.
                arrClientInfo = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientInfo", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            // Revenue totals are summed from the month rows as they are read.
                            // Values that cannot be parsed count as 0.
                            double ly = 0, aop = 0, cy = 0;
                            for (int i = 0; i < data.length(); i++) {
                                ClientInfo month = getClientInfoRow(0, data.getJSONObject(i));
                                ly += parse(month.revenueLY);
                                aop += parse(month.revenueAOP);
                                cy += parse(month.revenueCY);
                                arrClientInfo.add(month);
                            }
                            // A TOTAL row is added only when there is at least one month. For
                            // example, LY values 100 and 150 give a LY total of 250.00. Its growth
                            // is computed from the summed CY and LY, and its market share columns
                            // are left blank.
                            if (!arrClientInfo.isEmpty()) {
                                arrClientInfo.add(new ClientInfo(0, AppConstants.TOTAL, "", AppConstants.convertValuesWithTwoDec("" + ly),
                                        AppConstants.convertValuesWithTwoDec("" + aop), AppConstants.convertValuesWithTwoDec("" + cy),
                                        "" + AppConstants.calculateGrowth(cy, ly), "", "", ""));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing stops midway, the month rows already added are still shown, but
                    // without a TOTAL row.
                    Toast.makeText(ClientInfoActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Runs on every current reply, whether it succeeded or not, so an empty result
                // switches to the error text.
                setClientInfoAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                if (call != clientInfoCall)
                    return;
                // A failed current request clears the rows, which makes setClientInfoAdapter show
                // the error text.
                arrClientInfo = new ArrayList<>();
                setClientInfoAdapter();
                Log.e("getClientInfo", "Error");
            }
        });
    }

    /**
     * Turns a value into a number for the totals. Empty, null or non-numeric text yields 0,
     * because parseDouble throws and the exception is caught.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps one server object to a row at the given level: 0 for a month, 1 for a date. A missing
     * key becomes an empty string, except growth, which defaults to "0".
     */
    private ClientInfo getClientInfoRow(int level, JSONObject row) {
        return new ClientInfo(level, row.optString("MIS_MONTH"), row.optString("MONAT"), row.optString("REV_LY"),
                row.optString("REV_AOP"), row.optString("REV_CY"), row.optString("REV_GR", "0"), row.optString("MS_GR"),
                row.optString("MS_LY"), row.optString("MS_CY"));
    }

    /**
     * An empty list hides the data and shows the error text. Otherwise a new adapter is attached
     * whose row clicks load that row's dates.
     */
    private void setClientInfoAdapter() {
        if (arrClientInfo.isEmpty()) {
            llDataView.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
            return;
        }
        clientInfoAdapter = new ClientInfoAdapter(this, new ClientInfoAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int position, ClientInfo clientInfo) {
                getClientInfoDateWise(position, clientInfo);
            }
        });
        rvClientInfo.setAdapter(clientInfoAdapter);
        clientInfoAdapter.setData(arrClientInfo);
        llDataView.setVisibility(View.VISIBLE);
        txtError.setVisibility(View.GONE);
    }

    /**
     * Loads the dates of one month and opens them under the month's row.
     */
    private void getClientInfoDateWise(final int position, final ClientInfo month) {
        showProgressDialog();
        RestClient.get().getClientInfoDateWise(loginInfo.getUSER_ID(), getSelectedClient().getClientcode(), getMarketShareType(), month.monat).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                // A reply for a month no longer at that row (the list was reloaded) is dropped.
                if (position >= arrClientInfo.size() || arrClientInfo.get(position) != month)
                    return;
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientInfoDateWise", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                month.models.add(getClientInfoRow(1, data.getJSONObject(i)));
                            }
                            if (!month.models.isEmpty()) {
                                // Example: a month at position 2 with three dates fills positions
                                // 3 to 5, and the rows below it, including TOTAL, move down by
                                // three.
                                arrClientInfo.addAll(position + 1, month.models);
                                month.state = States.OPENED;
                                clientInfoAdapter.notifyItemRangeInserted(position + 1, month.models.size());
                                // Rebinds everything from the month row to the end, so the month's
                                // OPENED state and the shifted rows are redrawn.
                                clientInfoAdapter.notifyItemRangeChanged(position, arrClientInfo.size() - position);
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
                Log.e("getClientInfoDateWise", "Error");
            }
        });
    }

    /**
     * Lists the picked client's contact persons, one "name - mobile" line each.
     */
    private void getContactPersons(ClientSearch.Data client) {
        // Each person becomes "NAME - MOBILE", or just NAME when the mobile is empty. Example:
        // NAME "A" with an empty MOBILE gives "A".
        showProgressDialog();
        RestClient.get().getClientInfoContactPersons(loginInfo.getUSER_ID(), client.getClientcode()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                ArrayList<String> persons = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getClientInfoContact", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject person = data.getJSONObject(i);
                                persons.add(person.optString("NAME") + (TextUtils.isEmpty(person.optString("MOBILE")) ? "" : " - " + person.optString("MOBILE")));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-success status or a parse error also leaves the list empty, and then shows
                // the no-contact alert. A network failure only logs.
                if (persons.isEmpty()) {
                    AppConstants.showAlertDialog(getString(R.string.no_contact_person), ClientInfoActivity.this);
                } else if (!isFinishing()) {
                    new AlertDialog.Builder(ClientInfoActivity.this)
                            .setTitle(getString(R.string.contact_person))
                            .setItems(persons.toArray(new String[0]), null)
                            .setPositiveButton(getString(R.string.OK), null)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getClientInfoContact", "Error");
            }
        });
    }

    /**
     * The two cards do nothing while the prompt is selected, since both need a picked client.
     */
    @OnClick({R.id.imgDrawer, R.id.cardContactPerson, R.id.cardClientDetails})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                toggleDrawer();
                break;
            case R.id.cardContactPerson:
                if (getSelectedClient() != null)
                    getContactPersons(getSelectedClient());
                break;
            case R.id.cardClientDetails:
                if (getSelectedClient() != null)
                    startActivity(new Intent(this, ClientCardActivity.class).putExtra("Client", getSelectedClient()));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen's entry in the drawer every time it returns to the foreground.
        checkDrawerItem(AppConstants.MenuPosition.CLIENT_INFO, R.id.nav_client_info);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly instead of using the default handling.
        finish();
    }
}
