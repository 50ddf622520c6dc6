/*
 * Shows a list of remark counts for the signed-in user, fetched from the server for the period
 * picked on a three-position toggle and, for position 0, for a date picked on a calendar screen.
 * onCreateView binds the views, loads the login data, sets the date to today and starts the first
 * fetch; later fetches start when the toggle changes or the calendar returns a date. Each fetch
 * checks the network, shows a progress dialog and enqueues a Retrofit call, and its callbacks act
 * only if that call is still the latest one. A successful reply fills the list and appends a TOTAL
 * row that sums the counts, and setRemarksDashboardAdapter then shows either the list or the error
 * text.
 */
package com.pririno.sales.missing_corp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingRemarksDashboardCorp;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksDashboardCorpFragment extends Fragment {

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.rvRemarksDashboard)
    RecyclerView rvRemarksDashboard;

    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;
    @BindView(R.id.llRoot)
    View llRoot;

    private ProgressDialog progressDialog;
    /**
     * Latest request started; callbacks from any older call compare themselves against it and
     * return without touching the UI or the dialog.
     */
    private Call<JsonElement> currentCall;
    /**
     * Set in onCreateView before the first fetch; its user id is sent with every request.
     */
    private Login.Data loginInfo;
    /**
     * Set from the toggle on each change but only logged; requests read the toggle itself through
     * getTabSelection.
     */
    int switchPosition = 0; // 0 = FTD; 1 = MTD; 2 = YTD
    String financialYear = "";

    public static RemarksDashboardCorpFragment reportsFragment;

    /**
     * Rows handed to the adapter; every reply or failure replaces it with a new list, so after any
     * response an empty list means the error text is shown.
     */
    ArrayList<MissingRemarksDashboardCorp.Data> arrRemarksDashboard = new ArrayList<>();

    SharedObjects sharedObjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isResumed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_missing_corp_remarks_dashboard, container, false);
        ButterKnife.bind(this, view);
        getUserVisibleHint();
        sharedObjects = new SharedObjects(getActivity());
        reportsFragment = new RemarksDashboardCorpFragment();
        loginInfo = sharedObjects.getUserInfo();
        // Joins the stored financial year and the year after it with a dash; parseInt throws if
        // the stored year is not numeric.
        financialYear = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        // Set before the listener is attached, so this first selection does not start a fetch; the
        // call at the end of this method does the first load.
        toggleSwitch.setCheckedPosition(0);
        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                switchPosition = position;
                // Every toggle change resets the date to today, so a date chosen in the calendar
                // does not carry over to another tab.
                txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
                // Only position 0 shows the date row; positions 1 and 2 hide it, yet today's date
                // is still sent with their requests.
                if (position == 0) { // FTD
                    rlMissingDate.setVisibility(View.VISIBLE);
                } else if (position == 1) { // MTD
                    rlMissingDate.setVisibility(View.GONE);
                } else if (position == 2) { // YTD
                    rlMissingDate.setVisibility(View.GONE);
                }
                // Both views stay hidden until the reply, or the offline alert, decides what to
                // show.
                rvRemarksDashboard.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                Log.e("Switch", "" + switchPosition);

                fetchData();
            }
        });
        txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
        fetchData();
        return view;
    }

    public String getTabSelection() {
        // Maps the toggle position to the tab code sent to the server; any position other than 0,
        // 1 or 2 yields an empty string.
        return toggleSwitch.getCheckedPosition() == 0 ? "FTD" : toggleSwitch.getCheckedPosition() == 1 ? "MTD" : toggleSwitch.getCheckedPosition() == 2 ? "YTD" : "";
    }

    /**
     * When offline no request and no progress dialog are started; only the alert appears and the
     * views stay as they are.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {
            getRemarksDashboard();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    private void getRemarksDashboard() {
        showProgressDialog();
        // Input and output format are the same here, so the date is sent in the slash format in
        // which it is shown.
        String date = SharedObjects.convertDateFormat(txtMissingDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_SLASH);

        Call<JsonElement> call = RestClient.get().getMissingRemarksDashboardCorp(getTabSelection(), date, loginInfo.getUSER_ID(), "0");
        // Stored before enqueue so both callbacks can tell whether a newer fetch has started
        // since.
        currentCall = call;

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Drops a stale reply: if the user switches from 0 to 1 quickly, the reply for 0
                // arrives with call != currentCall and is ignored, and the list comes from the
                // reply for 1.
                if (call != currentCall)
                    return;
                try {
                    dismissProgressDialog();
                    // Reset first so that a non-success HTTP code, a non-success status or empty
                    // data all end with an empty list and the error text.
                    arrRemarksDashboard = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("RemarksDashboard", response.body().toString());
                        JSONObject successObj = new JSONObject(response.body().toString());
                        // getString throws if the status key is absent, which leads to the catch
                        // below.
                        if (successObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MissingRemarksDashboardCorp missingRemarksDashboardCorp = new Gson().fromJson(response.body().toString(), MissingRemarksDashboardCorp.class);
                            if (missingRemarksDashboardCorp.getData() != null && missingRemarksDashboardCorp.getData().size() > 0) {
                                arrRemarksDashboard.addAll(missingRemarksDashboardCorp.getData());
                                int totalSum = 0;
                                for (int i = 0; i < missingRemarksDashboardCorp.getData().size(); i++) {
                                    // parseInt throws on a non-numeric count; the catch below then
                                    // empties the list and shows the error view. Example: counts
                                    // "3", "5", "2" give a TOTAL row of 10.
                                    totalSum += Integer.parseInt(missingRemarksDashboardCorp.getData().get(i).getCountno());
                                }

                                // Data is an inner class, so a throwaway outer instance is needed
                                // to create the TOTAL row; the row is appended last, after all
                                // server rows.
                                MissingRemarksDashboardCorp missingRemarksDashboardCorptotal = new MissingRemarksDashboardCorp();
                                MissingRemarksDashboardCorp.Data dataTotal = missingRemarksDashboardCorptotal.new Data();
                                dataTotal.setCountno(String.valueOf(totalSum));
                                dataTotal.setRemark_type(AppConstants.TOTAL);
                                dataTotal.setRemark_string("");
                                arrRemarksDashboard.add(dataTotal);

                            }
                        }
                    }
                    setRemarksDashboardAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    arrRemarksDashboard = new ArrayList<>();
                    setRemarksDashboardAdapter();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (call != currentCall)
                    return;
                dismissProgressDialog();
                arrRemarksDashboard = new ArrayList<>();
                setRemarksDashboardAdapter();
            }
        });


    }

    /**
     * A new adapter is built on every call instead of updating the old one; a non-empty list
     * always ends with the TOTAL row.
     */
    private void setRemarksDashboardAdapter() {
        if (arrRemarksDashboard.isEmpty()) {
            rvRemarksDashboard.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        } else {
            MissingRemarksDashboardCorpAdapter missingRemarksDashboardCorpAdapter = new MissingRemarksDashboardCorpAdapter(arrRemarksDashboard, getActivity());
            rvRemarksDashboard.setAdapter(missingRemarksDashboardCorpAdapter);
            rvRemarksDashboard.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the calendar only when online; otherwise the same alert as in fetchData is shown and
     * the date stays unchanged.
     */
    @OnClick(R.id.txtMissingDate)
    public void onClick(View view) {
        if (view.getId() == R.id.txtMissingDate) {
            if (AppUtils.isNetworkConnected(getActivity()))
                // request code 7 is handled in onActivityResult
                startActivityForResult(new Intent(getActivity(), CalendarActivity.class).
                                putExtra("type", "missing_date").
                                putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS").
                                putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)),
                        AppConstants.INTENT_MISSING_DATE_S);
            else
                AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates a new dialog on every fetch and shows it only while the activity is not finishing;
     * it is cancelable, so the back key closes it without cancelling the request.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }


    /**
     * The null and isShowing checks let the callbacks call this when no dialog was shown, for
     * example because the activity was finishing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Needs the matching request code and a non-null intent; the result code is not checked,
        // and an empty SelectedDate leaves the date and the list unchanged.
        if (requestCode == AppConstants.INTENT_MISSING_DATE_S && intent != null) {
            String selectedDate = intent.getStringExtra("SelectedDate");
            if (TextUtils.isEmpty(selectedDate))
                return;
            // The calendar returns the date in the API format; it is converted to the slash format
            // that is shown and later sent.
            txtMissingDate.setText(SharedObjects.convertDateFormat(selectedDate, AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            fetchData();
            // The callback runs after this method returns and sets the visibility itself, so
            // hiding the views here does not hide the new result.
            rvRemarksDashboard.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
        }
    }
}
