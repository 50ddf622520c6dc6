/*
 * Circulation coverage list. The user narrows the list by state, then unit, then edition, each
 * picked in a search dialog; every pick reloads the coverage (state, unit, city, town) for the
 * filters chosen so far ("0" for a filter not chosen) and clears the pickers below it.
 */
package com.pririno.sales.circulation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.CirculationCoverage;
import com.pririno.sales.bean.CirculationEditions;
import com.pririno.sales.bean.GlobalState;
import com.pririno.sales.bean.Login;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.irs_report.StateAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import java.util.ArrayList;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three selection fields and the three option lists are shared by the request callbacks and
 * the pickers; a pick always writes its selection first and only then starts the requests that
 * read it.
 */
public class CirculationActivity extends NavigationDrawer {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.progressBarState)
    ProgressBar progressBarState;
    @BindView(R.id.txtUnit)
    TextView txtUnit;
    @BindView(R.id.progressBarUnit)
    ProgressBar progressBarUnit;
    @BindView(R.id.txtEdition)
    TextView txtEdition;
    @BindView(R.id.progressBarEdition)
    ProgressBar progressBarEdition;
    @BindView(R.id.rvCirculation)
    RecyclerView rvCirculation;
    @BindView(R.id.txtError)
    TextView txtError;

    /**
     * Read once in onCreate; its user id goes with the unit, edition and coverage requests, so it
     * must be set before any of them start.
     */
    private Login.Data loginInfo;

    /**
     * arrStates is replaced when the state reply arrives; the unit and edition lists are swapped
     * for a fresh empty list as their request starts, so a picker opened before the reply finds
     * nothing yet.
     */
    ArrayList<GlobalState.Data> arrStates = new ArrayList<>();
    ArrayList<String> arrUnits = new ArrayList<>();
    ArrayList<CirculationEditions.Data> arrEditions = new ArrayList<>();
    /**
     * Filters sent with the coverage request; "0" until picked.
     */
    String selectedState = "0", selectedUnit = "0", selectedEdition = "0";
    /**
     * The search dialog currently built; rvSearch and txtSearchError below belong to it and are
     * replaced each time showSearchDialog runs.
     */
    Dialog dialogSearch;
    /**
     * The newest coverage request; callbacks of any earlier call compare themselves against it and
     * drop their result.
     */
    Call<JsonElement> coverageCall;
    RecyclerView rvSearch;
    TextView txtSearchError;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is localised first and then wrapped by ViewPump, so resources and inflated
        // views both use the saved locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_circulation_list);
        setSlidingDrawerScreen(getString(R.string.circulation));
        loginInfo = new SharedObjects(this).getUserInfo();
        ButterKnife.bind(this);
        rvCirculation.setLayoutManager(new LinearLayoutManager(this));

        // Without a network only the alert shows and nothing loads, so the unit picker later
        // reports no units and the search pickers open empty.
        if (SharedObjects.isNetworkConnected(this)) {
            getStateList();
            // The first coverage load runs with every filter still "0".
            fetchData();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }

    private void getStateList() {
        progressBarState.setVisibility(View.VISIBLE);
        // Any reply hides the spinner; the state options are replaced only when the body parses
        // and its status equals the success value, otherwise the earlier list stays.
        RestClient.get().getStateList().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarState.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getStateList", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            GlobalState bean = new Gson().fromJson(response.body().toString(), GlobalState.class);
                            arrStates = new ArrayList<>();
                            if (bean.getData() != null)
                                arrStates.addAll(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    // A body that fails to parse only raises a toast; the options keep whatever
                    // they held.
                    e.printStackTrace();
                    Toast.makeText(CirculationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarState.setVisibility(View.GONE);
                // A network failure is only logged, so the state picker keeps its earlier options.
                Log.e("getStateList", "Error");
            }
        });
    }

    private void getUnits() {
        progressBarUnit.setVisibility(View.VISIBLE);
        // The fresh list is both the field and the callback's target, so a late reply to an older
        // request fills a list nothing reads any more.
        final ArrayList<String> units = new ArrayList<>();
        arrUnits = units;
        // Units are asked for under the state just picked, so selectedState must be written before
        // this call.
        RestClient.get().getCirculationUnits(loginInfo.getUSER_ID(), selectedState).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarUnit.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCirculationUnits", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CirculationCoverage bean = new Gson().fromJson(response.body().toString(), CirculationCoverage.class);
                            if (bean.getData() != null) {
                                // Each coverage row gives one unit code, in reply order and with
                                // repeats kept.
                                for (CirculationCoverage.Data data : bean.getData())
                                    units.add(data.getUnit_code());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CirculationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);
                Log.e("getCirculationUnits", "Error");
            }
        });
    }

    private void getEditions() {
        progressBarEdition.setVisibility(View.VISIBLE);
        // As in getUnits, the callback fills this local list, so only the reply to the newest
        // request reaches arrEditions.
        final ArrayList<CirculationEditions.Data> editions = new ArrayList<>();
        arrEditions = editions;
        // Editions depend on both state and unit, so this runs only after selectedUnit is written.
        RestClient.get().getCirculationEditions(loginInfo.getUSER_ID(), selectedState, selectedUnit).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBarEdition.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCirculationEditions", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CirculationEditions bean = new Gson().fromJson(response.body().toString(), CirculationEditions.class);
                            if (bean.getData() != null)
                                editions.addAll(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CirculationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarEdition.setVisibility(View.GONE);
                Log.e("getCirculationEditions", "Error");
            }
        });
    }

    private void fetchData() {
        if (!SharedObjects.isNetworkConnected(this)) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
            return;
        }
        showProgressDialog();
        // The call is stored before it is enqueued so the callbacks can tell whether a newer fetch
        // has started since.
        coverageCall = RestClient.get().getCirculationCoverage(loginInfo.getUSER_ID(), selectedState, selectedUnit, selectedEdition);
        coverageCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The progress dialog is dismissed for every reply, then a superseded call returns
                // without touching the list. Example: picking a state and then a unit quickly
                // starts two calls, and only the second one's rows are shown.
                dismissProgressDialog();
                if (call != coverageCall)
                    return;
                // Starts empty, so a failed status, a parse error or null data all end in the
                // no-data message.
                ArrayList<CirculationCoverage.Data> arrCoverage = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getCirculationCoverage", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            CirculationCoverage bean = new Gson().fromJson(response.body().toString(), CirculationCoverage.class);
                            if (bean.getData() != null)
                                arrCoverage.addAll(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CirculationActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Sits after the catch, so the list is refreshed even when parsing failed.
                setCoverageAdapter(arrCoverage);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                if (call != coverageCall)
                    return;
                // A failed request shows the no-data message instead of leaving the previous
                // filter's rows.
                setCoverageAdapter(new ArrayList<CirculationCoverage.Data>());
                Log.e("getCirculationCoverage", "Error");
            }
        });
    }

    private void setCoverageAdapter(ArrayList<CirculationCoverage.Data> arrCoverage) {
        // An empty result hides the list and shows txtError; the previous adapter stays attached
        // but hidden.
        if (arrCoverage.isEmpty()) {
            rvCirculation.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
            return;
        }
        // A new adapter replaces the previous one on every load, and the rows reach it through
        // setData.
        CirculationAdapter adapter = new CirculationAdapter(this, null);
        rvCirculation.setAdapter(adapter);
        adapter.setData(arrCoverage);
        rvCirculation.setVisibility(View.VISIBLE);
        txtError.setVisibility(View.GONE);
    }

    @OnClick({R.id.imgDrawer, R.id.txtState, R.id.txtUnit, R.id.txtEdition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                toggleDrawer();
                break;
            case R.id.txtState:
                showStateDialog();
                break;
            case R.id.txtUnit:
                showUnitDialog();
                break;
            case R.id.txtEdition:
                showEditionDialog();
                break;
        }
    }

    /**
     * Opens the search dialog shared by the state and edition pickers; the caller fills its list.
     */
    private EditText showSearchDialog(String title) {
        // A new dialog is built on each call; its list and error view are kept in fields so
        // showResults and the callers can reach them.
        dialogSearch = new Dialog(this, R.style.CustomDialog);
        dialogSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogSearch.setCancelable(true);
        Window window = dialogSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Centred, full width, wrapping its content, with the screen behind dimmed by 0.8.
        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rvSearch = dialogSearch.findViewById(R.id.rvClient);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
        ((TextView) dialogSearch.findViewById(R.id.txtTitle)).setText(title);
        // The layout's add-client entry is hidden, since these pickers only choose from the loaded
        // list.
        dialogSearch.findViewById(R.id.txtAddNewClient).setVisibility(View.GONE);
        txtSearchError = dialogSearch.findViewById(R.id.txtClientError);
        dialogSearch.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSearch.dismiss();
            }
        });
        dialogSearch.show();
        // The search box is returned so each caller can attach its own filter.
        return dialogSearch.findViewById(R.id.edtSearch);
    }

    /**
     * Needs showSearchDialog to have run first, since it toggles that dialog's list and no-result
     * text.
     */
    private void showResults(boolean found) {
        txtSearchError.setVisibility(found ? View.GONE : View.VISIBLE);
        rvSearch.setVisibility(found ? View.VISIBLE : View.GONE);
    }

    private void showStateDialog() {
        EditText edtSearch = showSearchDialog(getString(R.string.state));
        // The adapter is given arrStates as it stands when the dialog opens.
        final StateAdapter stateAdapter = new StateAdapter(arrStates, this);
        rvSearch.setAdapter(stateAdapter);
        showResults(!arrStates.isEmpty());
        stateAdapter.setOnItemClickListener(new StateAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, GlobalState.Data bean) {
                // A new state resets unit and edition to "0" and clears the edition options, since
                // both depend on the state; units are then reloaded and the coverage refetched
                // with only the state set.
                dialogSearch.dismiss();
                selectedState = bean.getDisplayName();
                txtState.setText(bean.getDisplayName());
                selectedUnit = "0";
                selectedEdition = "0";
                txtUnit.setText(getString(R.string.select_unit));
                txtEdition.setText(getString(R.string.select_edition));
                arrEditions = new ArrayList<>();
                getUnits();
                fetchData();
            }

            @Override
            public void onViewHideListener(boolean isShow) {
                showResults(isShow);
            }
        });
        edtSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke filters the adapter; its onViewHideListener then reports whether
                // any row matched.
                stateAdapter.getFilter().filter(s.toString());
            }
        });
    }

    private void showUnitDialog() {
        // With no unit codes loaded, an alert shows instead of an empty list.
        if (arrUnits.isEmpty()) {
            AppConstants.showAlertDialog(getString(R.string.no_unit_found), this);
            return;
        }
        // Units are plain codes, so a simple list dialog is used instead of the search dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.unit))
                .setItems(arrUnits.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedUnit = arrUnits.get(i);
                        txtUnit.setText(selectedUnit);
                        // A new unit resets only the edition; the state stays as picked.
                        selectedEdition = "0";
                        txtEdition.setText(getString(R.string.select_edition));
                        getEditions();
                        fetchData();
                    }
                }).show();
    }

    private void showEditionDialog() {
        EditText edtSearch = showSearchDialog(getString(R.string.edition));
        // Built over arrEditions as it is now, which after a new state or unit is the list the
        // newest editions request fills.
        final CirculationEditionAdapter editionAdapter = new CirculationEditionAdapter(arrEditions, this);
        rvSearch.setAdapter(editionAdapter);
        showResults(!arrEditions.isEmpty());
        editionAdapter.setOnItemClickListener(new CirculationEditionAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, CirculationEditions.Data data) {
                dialogSearch.dismiss();
                // Only the edition changes, so nothing but the coverage is reloaded.
                selectedEdition = data.getEdition_code();
                txtEdition.setText(data.getEdition_code());
                fetchData();
            }

            @Override
            public void onViewHideListener(boolean isShow) {
                showResults(isShow);
            }
        });
        edtSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editionAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Leaves the other two TextWatcher methods empty so each picker overrides only onTextChanged.
     */
    private abstract static class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the circulation entry in the drawer each time the screen returns.
        checkDrawerItem(AppConstants.MenuPosition.CIRCULATION, R.id.nav_circulation);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
