/*
 * Shows the TAT report for one selected date as a list, requested for the signed-in user. onCreate
 * puts today's date in the date label and calls fetchData. fetchData checks the network, then
 * calls getTATReport. getTATReport reads the label back, sends the request, parses the JSON rows
 * into arrReport and passes them to setTATReportAdapter, then shows either the list or the error
 * text. The date picker's done button runs fetchData again, and onStart and onStop record entry
 * and exit times for screen tracking.
 */
package com.pririno.sales.rate_process;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.bean.TATReportData;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.ViewDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The selected date is stored only as the text of txtDate; getTATReport reads it back from the
 * label each time, so the label's format matters.
 */
public class TATReportActivity extends BaseActivity {
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rvReport)
    RecyclerView rvReport;

    /**
     * Found with findViewById in onCreate rather than bound, so it is usable only after
     * setContentView.
     */
    TextView txtAppTitle;
    SharedObjects sharedObjects;

    private ViewDialog viewDialog;
    /**
     * Read once in onCreate; its user id, unit and level go into every report request.
     */
    private Login.Data loginInfo;

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied to the base context first, and ViewPump then wraps the result for
        // view inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    /**
     * Replaced with a new list on each successful response; the adapter receives it through
     * setData only when the adapter is created.
     */
    ArrayList<TATReportData> arrReport = new ArrayList<>();
    /**
     * A null value makes setTATReportAdapter take its creation branch instead of its row-expansion
     * branch.
     */
    TATReportAdapter tatReportAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tat_report);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout and stay null until then.
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.tat_report));

        // Starts in the slash format, which getTATReport expects when it converts the label text
        // for the request.
        txtDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        fetchData();
    }

    private void fetchData() {
        // Without a connection no request is sent and only an alert appears; the list and error
        // text keep their current visibility.
        if (SharedObjects.isNetworkConnected(TATReportActivity.this))
            getTATReport();
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), TATReportActivity.this);
    }

    //======TAT Report API=========
    private void getTATReport() {
        // Resetting to null makes the later setTATReportAdapter(0) build a fresh adapter for the
        // new list.
        tatReportAdapter = null;
        rvReport.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);

        // Passing true lets the user dismiss the spinner while the request runs.
        showProgressDialog(true);

        // The label text is converted from the slash format to the dash format before it is sent
        // with the user's id, unit and level.
        RestClient.get().getTATReport
                (loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                        SharedObjects.convertDateFormat(txtDate.getText().toString(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_DASH_YYMMDD))
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // Dismissed first, so the spinner is closed on every path, including a
                            // parse exception.
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getTATReport", response.body().toString());
                                JSONObject data = new JSONObject(response.body().toString());

                                arrReport = new ArrayList<>();

                                // The list is shown only when three things hold: the HTTP call
                                // succeeds, the status field equals the success value, and the
                                // data field is a JSON array. Any other response hides the list
                                // and shows the error text.
                                if (data.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    if (data.has(AppConstants.ResponseStatus.data) && data.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                        JSONArray jsonData = data.getJSONArray(AppConstants.ResponseStatus.data);
                                        // An empty array skips adapter setup, so the size check
                                        // below finds no rows and shows the error text.
                                        if (jsonData.length() > 0) {
                                            for (int i = 0; i < jsonData.length(); i++) {
                                                JSONObject jsonObject = jsonData.getJSONObject(i);
                                                // Every key is read with getString, so a single
                                                // missing field throws. The catch then stops
                                                // parsing and shows the error text.
                                                arrReport.add(new TATReportData(0,
                                                        jsonObject.getString("unit"),
                                                        jsonObject.getString("reqid"),
                                                        jsonObject.getString("initiat_by"),
                                                        jsonObject.getString("emp_level"),
                                                        jsonObject.getString("createddate"),
                                                        jsonObject.getString("l1_time"),
                                                        jsonObject.getString("l1_status"),
                                                        jsonObject.getString("l2_time"),
                                                        jsonObject.getString("l2_status"),
                                                        jsonObject.getString("l3_time"),
                                                        jsonObject.getString("l3_status"),
                                                        jsonObject.getString("l4_time"),
                                                        jsonObject.getString("l4_status"),
                                                        jsonObject.getString("tat"),
                                                        R.color.level0, 0, false));
                                            }

                                            // Because the adapter was reset to null, position 0
                                            // reaches only the creation branch, where the position
                                            // is not used.
                                            setTATReportAdapter(0);
                                        }

                                        if (arrReport.size() > 0) {
                                            rvReport.setVisibility(View.VISIBLE);
                                            txtError.setVisibility(View.GONE);
                                        } else {
                                            rvReport.setVisibility(View.GONE);
                                            txtError.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        rvReport.setVisibility(View.GONE);
                                        txtError.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rvReport.setVisibility(View.GONE);
                                    txtError.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rvReport.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only the error text is changed here; the list was already hidden at
                            // the start of getTATReport.
                            txtError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Toast.makeText(TATReportActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        rvReport.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                });
    }

    //=======Adapter Designing=======
    private void setTATReportAdapter(int position) {
        // With no adapter, this method creates one and gives it arrReport. With an adapter already
        // set, it inserts the children of the row at position directly after that row.
        if (tatReportAdapter == null) {
            tatReportAdapter = new TATReportAdapter(this, new TATReportAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, TATReportData model) {

                }

                // A long press toggles the row's highlight flag in place; notifyItemChanged then
                // rebinds only that row.
                @Override
                public void onLongClickListener(int position, TATReportData model) {

                    Log.e("onLong Level", model.level + " " + position);

                    if (model.highlight)
                        model.highlight = false;
                    else
                        model.highlight = true;
                    tatReportAdapter.notifyItemChanged(position);
                }
            });
            rvReport.setAdapter(tatReportAdapter);
            tatReportAdapter.setData(arrReport);
        } else {
            // For example, with position 2, three children and five rows, the children land at 3
            // to 5 and the list grows to 8. The insert notice covers 3 to 5, the first change
            // notice covers rows 5 to 7, and the second covers rows 2 to 7.
            TATReportData model = arrReport.get(position);
            arrReport.addAll(position + 1, model.models);
            tatReportAdapter.notifyItemRangeInserted(position + 1, model.models.size());
            tatReportAdapter.notifyItemRangeChanged(position + model.models.size(), arrReport.size() - (position + model.models.size()));

            tatReportAdapter.notifyItemRangeChanged(position, arrReport.size() - position);

            // The row is marked OPENED only after its children have been added and announced.
            model.state = States.OPENED;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The entry time is kept in preferences and read back in onStop, giving one entry and exit
        // pair for each visible span.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports AppConstants.USER_ID rather than loginInfo, along with the screen title, both
        // times, and "corp" or "state" depending on isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID,
                getString(R.string.tat_report),
                sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API),
                AppConstants.isCorporate ? "corp" : "state", this);
    }

    @OnClick({R.id.imgDrawer, R.id.rlDate})
    public void onClick(View view) {
        // Both ids reach this method through the single @OnClick binding.
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;

            case R.id.rlDate:
                showDatePickerDialog();
                break;
        }
    }

    public void showDatePickerDialog() {
        // A new dialog is built on every call, each with its own listeners.
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_date_picker);
        dialogDate.setCancelable(true);
        final WindowManager.LayoutParams wlp = dialogDate.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Dims the screen behind the centered dialog to 80 percent.
        wlp.dimAmount = 0.8f;
        dialogDate.getWindow().setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        FloatingActionButton fabDone = dialogDate.findViewById(R.id.fabDone);
        CalendarView calendarView = dialogDate.findViewById(R.id.calendarView);
        // Days after today cannot be picked; the check inside the listener repeats the limit.
        calendarView.setMaximumDate(Calendar.getInstance());
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar date = eventDay.getCalendar(); // get date in event calendar
                // Picking a day only changes the label; no request is sent until the done button
                // is pressed.
                if (date.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
                    Date d = date.getTime(); // convert it to date
                    SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH);
                    // Uses the same slash pattern that getTATReport converts from, so the picked
                    // date can be read back.
                    txtDate.setText(dateFormat.format(d));
                }
            }
        });

        fabDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                // Cancelling the dialog skips this, so a date already picked stays in the label
                // without a new fetch.
                fetchData();
            }
        });

        if (!dialogDate.isShowing())
            dialogDate.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * One ViewDialog is kept, so a second call replaces the spinner it shows. It is not
     * shown if the activity is finishing.
     */
    public void showProgressDialog(boolean cancelable) {
        if (viewDialog == null) viewDialog = new ViewDialog(this);
        if (!isFinishing())
            viewDialog.showDialog(cancelable);
    }

    public void dismissProgressDialog() {
        // Relies on showProgressDialog having been called first, because that is where viewDialog
        // is created.
        viewDialog.hideDialog();
    }
}
