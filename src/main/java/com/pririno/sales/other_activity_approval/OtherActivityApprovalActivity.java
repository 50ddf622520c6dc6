/*
 * Shows "other activity" leave requests in three tabs (New, Approved, Rejected) and lets the user
 * approve or reject them. A tab selection calls fetchData. It maps the tab to a status code and
 * records that code in currentLeaveStatus. It then picks the approver endpoint or the individual
 * endpoint by the logged-in user's level. The Retrofit callbacks refill arrLeave and call
 * setLeaveAdapter to rebuild the list. Approve and reject buttons on each row ask for
 * confirmation, then updateLeaveStatus sends the change and reloads the selected tab; onStart and
 * onStop record an entry time and report time spent on the screen.
 */
package com.pririno.sales.other_activity_approval;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.OtherActivityApproval;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivityApprovalActivity extends BaseActivity {
    @BindView(R.id.rvLeaveRequest)
    RecyclerView rvLeaveRequest;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtLeaveCountMsg)
    TextView txtLeaveCountMsg;

    /**
     * Not bound by ButterKnife; onCreate looks it up by id after binding and sets the screen title
     * on it.
     */
    TextView txtAppTitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    /**
     * Created in onCreate before the first fetch; it supplies the stored user for level checks and
     * the preferences used for screen tracking.
     */
    SharedObjects sharedObjects;
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate; its USER_ID goes with every list and update request, while the level
     * checks re-read the user from sharedObjects each time.
     */
    private Login.Data loginInfo;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    /**
     * Each response assigns a new list here instead of clearing the old one, and setLeaveAdapter
     * reads whichever list is current.
     */
    ArrayList<OtherActivityApproval.Data> arrLeave = new ArrayList<>();
    /**
     * Status code of the most recent fetch. For example, if the user taps Approved and then
     * Rejected quickly, the "A" reply arrives after this field has become "R" and its callback
     * returns early.
     */
    private String currentLeaveStatus;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first and the ViewPump wrapper goes around it,
        // so both are in place before the activity resolves any resources.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_activity_approval);
        // Must run before any @BindView field is used; tabLayout is used right below.
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.other_activity_approval));


        // The order of these tabs fixes positions 0, 1 and 2, which fetchData maps to "N", "A" and
        // "R".
        tabLayout.addTab(tabLayout.newTab().setText("New"));
        tabLayout.addTab(tabLayout.newTab().setText("Approved"));
        tabLayout.addTab(tabLayout.newTab().setText("Rejected"));


        // Fires only when the selection changes; tapping the tab that is already selected does
        // nothing because onTabReselected is empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("Tab select", "" + tab.getPosition());
                fetchData(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // The listener was added after the tabs, so the first tab's automatic selection did not
        // reach it; the New list is loaded explicitly here.
        fetchData(0);

    }


    /**
     * Hides all three result views first so no earlier tab's list stays on screen while loading. A
     * position outside 0 to 2 keeps the default "N".
     */
    public void fetchData(int tabPosition) {
        rvLeaveRequest.setVisibility(View.GONE);
        txtLeaveCountMsg.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        if (SharedObjects.isNetworkConnected(this)) {
            String leaveStatus = "N";

            if (tabPosition == 0) {
                leaveStatus = "N";
            } else if (tabPosition == 1) {
                leaveStatus = "A";
            } else if (tabPosition == 2) {
                leaveStatus = "R";
            }
            // Replies to an earlier tab's request are dropped by the callbacks below.
            currentLeaveStatus = leaveStatus;

            // Levels UH, Coo, CCSMO and BH, compared without case, load the requests waiting for
            // them as approver; every other level loads the user's own requests.
            if (sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("UH") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("Coo") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("CCSMO") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("BH")
            ) {
                getOtherActivityLeaveRequest(leaveStatus);
            } else {
                getOtherActivityLeaveRequestIndividual(leaveStatus);
            }


        } else {
            // With no network, no request is made, currentLeaveStatus keeps its previous value,
            // and the result views stay hidden.
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
    }


    /**
     * Loads the approver list for this user and status; the callback captures leaveStatus so it
     * can be compared with the latest fetch.
     */
    private void getOtherActivityLeaveRequest(String leaveStatus) {
        showProgressDialog();
        RestClient.get().getOtherActivityLeaveRequest(loginInfo.getUSER_ID(), leaveStatus)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // A stale reply returns before touching the list or the progress dialog,
                        // so the newer request's callback handles both.
                        if (!leaveStatus.equals(currentLeaveStatus)) return;
                        try {
                            dismissProgressDialog();
                            arrLeave = new ArrayList<>();
                            // A non-2xx reply, or a status other than success, leaves arrLeave
                            // empty, so setLeaveAdapter shows the "no leave" message.
                            if (response.isSuccessful()) {
                                Log.e("LeaveRequest-" + leaveStatus, response.body().toString());
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getString(AppConstants.ResponseStatus.status)
                                        .equals(AppConstants.ResponseStatus.status_success)) {
                                    OtherActivityApproval myLeaveList = new Gson().fromJson(response.body().toString(), OtherActivityApproval.class);
                                    // Null or empty data also leaves the list empty instead of
                                    // failing.
                                    if (myLeaveList.getData() != null && myLeaveList.getData().size() > 0) {
                                        arrLeave.addAll(myLeaveList.getData());
                                    }

                                }

                            }
                            setLeaveAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                            arrLeave = new ArrayList<>();
                            setLeaveAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        if (!leaveStatus.equals(currentLeaveStatus)) return;
                        dismissProgressDialog();
                        arrLeave = new ArrayList<>();
                        setLeaveAdapter();
                        Log.e("LeaveRequest-New", "Error");
                    }
                });
    }


    /**
     * Same flow as getOtherActivityLeaveRequest, but calls the endpoint that returns only this
     * user's own requests.
     */
    private void getOtherActivityLeaveRequestIndividual(String leaveStatus) {
        showProgressDialog();
        RestClient.get().getOtherActivityLeaveRequestIndividual(loginInfo.getUSER_ID(), leaveStatus)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // A reply for a tab that is no longer current is ignored, as in the
                        // approver version.
                        if (!leaveStatus.equals(currentLeaveStatus)) return;
                        try {
                            dismissProgressDialog();
                            arrLeave = new ArrayList<>();
                            if (response.isSuccessful()) {
                                Log.e("LeaveRequest-" + leaveStatus, response.body().toString());
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getString(AppConstants.ResponseStatus.status)
                                        .equals(AppConstants.ResponseStatus.status_success)) {
                                    OtherActivityApproval myLeaveList = new Gson().fromJson(response.body().toString(), OtherActivityApproval.class);
                                    if (myLeaveList.getData() != null && myLeaveList.getData().size() > 0) {
                                        arrLeave.addAll(myLeaveList.getData());
                                    }

                                }

                            }
                            setLeaveAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                            arrLeave = new ArrayList<>();
                            setLeaveAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A failed call for the current tab clears the list so the error message
                        // replaces the loading state.
                        if (!leaveStatus.equals(currentLeaveStatus)) return;
                        dismissProgressDialog();
                        arrLeave = new ArrayList<>();
                        setLeaveAdapter();
                        Log.e("LeaveRequest-" + leaveStatus, "Error");
                    }
                });
    }


    /**
     * Shows one of two states: only the error text when the list is empty, or the list, with the
     * count message only in the case tested below.
     */
    private void setLeaveAdapter() {
        if (arrLeave.isEmpty()) {
            rvLeaveRequest.setVisibility(View.GONE);
            txtLeaveCountMsg.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(getString(R.string.no_leave_available));
        } else {
            rvLeaveRequest.setVisibility(View.VISIBLE);
            txtLeaveCountMsg.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);

            // The pending-count message applies only to the "New" tab of approver levels
            if (tabLayout.getSelectedTabPosition() == 0 &&
                    (sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("UH") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("Coo") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("CCSMO") ||
                    sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase("BH"))) {
                txtLeaveCountMsg.setVisibility(View.VISIBLE);
            }
            // The text is set on every call, but it appears only when the check above made it
            // visible. For example, three pending items give "[3] New leave(s) is waiting for your
            // approval.".
            txtLeaveCountMsg.setText("[" + arrLeave.size() + "] New leave(s) is waiting for your approval.");

            // A new adapter and a new click listener are built on each call.
            OtherActivityApprovalAdapter adapter = new OtherActivityApprovalAdapter(arrLeave, this);
            rvLeaveRequest.setAdapter(adapter);
            adapter.setOnItemClickListener(new OtherActivityApprovalAdapter.OnItemClickListener() {

                // Tapping a row does nothing; only the approve and reject buttons act.
                @Override
                public void onItemClickListener(int position, OtherActivityApproval.Data bean) {

                }

                @Override
                public void onApproveClickListener(int position, OtherActivityApproval.Data bean) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(OtherActivityApprovalActivity.this);
                    builder.setMessage("Are you sure you want to approve this leave?");
                    // Not cancelable, so only Yes or No closes the dialog.
                    builder.setCancelable(false)
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Sends "A" with the row's id; the list reloads only after the
                                    // server replies.
                                    updateLeaveStatus("A", bean.getId());
                                }
                            });
                    builder.show();
                }

                @Override
                public void onRejectClickListener(int position, OtherActivityApproval.Data bean) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(OtherActivityApprovalActivity.this);
                    builder.setMessage("Are you sure you want to reject this leave?");
                    builder.setCancelable(false)
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Sends "R" with the row's id, following the same path as
                                    // approval.
                                    updateLeaveStatus("R", bean.getId());
                                }
                            });
                    builder.show();

                }
            });
        }
    }


    /**
     * Sends the status code, the logged-in user's id and the request id. On success it reloads the
     * selected tab through fetchData, so the row moves to its new tab.
     */
    private void updateLeaveStatus(String status, String id) {
        showProgressDialog();
        RestClient.get().updateOtherActivityLeaveRequest(status, loginInfo.getUSER_ID(), id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // A non-2xx reply only dismisses the dialog: no message is shown and nothing
                    // reloads.
                    if (response.isSuccessful()) {
                        Log.e("updateLeaveStatus", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status)
                                .equals(AppConstants.ResponseStatus.status_success)) {

                            AppConstants.showAlertDialog((status.equalsIgnoreCase("A") ? "Leave approved successfully" : "Leave rejected successfully"), OtherActivityApprovalActivity.this);
                            // After a successful update the selected tab's list is reloaded
                            // through the endpoint for the user's level.
                            fetchData(tabLayout.getSelectedTabPosition());
                        } else {
                            // On a server-side failure, the server's message is shown and the list
                            // is left as it was.
                            AppConstants.showAlertDialog(object.getString(AppConstants.ResponseStatus.message), OtherActivityApprovalActivity.this);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OtherActivityApprovalActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    // After an exception the selected tab is reloaded anyway, so the list reflects
                    // whatever the server now holds.
                    fetchData(tabLayout.getSelectedTabPosition());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, only a toast is shown and the list is not reloaded.
                dismissProgressDialog();
                Toast.makeText(OtherActivityApprovalActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.e("updateLeaveStatus", "Error");
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The entry time is stored in preferences so onStop can read it when reporting.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the screen title, stored entry time, current time as exit time, and "corp" or
        // "state" from AppConstants.isCorporate; the user id here comes from AppConstants, not
        // loginInfo.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.other_activity_approval), sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The drawer icon acts as a back button on this screen.
     */
    @OnClick({R.id.imgDrawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() closes this activity.
        super.onBackPressed();
        finish();
    }


    /**
     * Builds a new dialog on each call and keeps only the latest one in the field. It is
     * cancelable, so the user can close it with back, and it is not shown while the activity is
     * finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!this.isFinishing())
            progressDialog.show();
    }

    /**
     * Acts only on the dialog last created by showProgressDialog.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
