/*
 * Loads the missing report for the user's team, one REST call per tree level, and shows it as an
 * expandable list. onCreateView binds the layout shared with the other reports tab and hides the
 * corporate header and the value switch. It also ties the FTD/MTD/YTD toggle, both spinners, the
 * edition picker and the calendar to fetchData. fetchData drops both adapters and asks for the
 * user's own team with position -1. getTeam sends the current filters and hands the rows to
 * addFTDRows or addMTDYTDRows, chosen by the tab selected when the call started. A tap on a team
 * row calls getTeam with that row's position, inserting the member's rows one level deeper right
 * below it.
 */
package com.pririno.sales.missing_state_bottom;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTDStateBottomData;
import com.pririno.sales.bean.MissingMTDYTDStateBottomData;
import com.pririno.sales.bean.States;
import com.pririno.sales.missing.EditionPicker;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Reports tab of MissingStateBottomActivity: the missing report of the user's team as a tree.
 * Each row is an employee; a row for a team member (not the user's own row) opens that member's
 * team below it. FTD rows use FTDStateBottomAdapter, MTD/YTD rows MTDYTDStateBottomAdapter.
 */
public class ReportsStateBottomFragment extends Fragment {

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;
    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.scrollViewReport)
    HorizontalScrollView scrollViewReport;
    @BindView(R.id.rlEdition)
    RelativeLayout rlEdition;
    @BindView(R.id.rlMissingType)
    View rlMissingType;
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    @BindView(R.id.llDBComp1)
    LinearLayout llDBComp1;
    @BindView(R.id.llDBComp2)
    LinearLayout llDBComp2;
    @BindView(R.id.llDBComp3)
    LinearLayout llDBComp3;
    @BindView(R.id.llDBComp4)
    LinearLayout llDBComp4;
    @BindView(R.id.llMSComp1)
    LinearLayout llMSComp1;
    @BindView(R.id.llMSComp2)
    LinearLayout llMSComp2;
    @BindView(R.id.llMSComp3)
    LinearLayout llMSComp3;
    @BindView(R.id.llMSComp4)
    LinearLayout llMSComp4;
    @BindView(R.id.txtDBComp1)
    TextView txtDBComp1;
    @BindView(R.id.txtDBComp2)
    TextView txtDBComp2;
    @BindView(R.id.txtDBComp3)
    TextView txtDBComp3;
    @BindView(R.id.txtDBComp4)
    TextView txtDBComp4;
    @BindView(R.id.txtMSComp1)
    TextView txtMSComp1;
    @BindView(R.id.txtMSComp2)
    TextView txtMSComp2;
    @BindView(R.id.txtMSComp3)
    TextView txtMSComp3;
    @BindView(R.id.txtMSComp4)
    TextView txtMSComp4;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.txtEdition)
    TextView txtEdition;

    /**
     * Changed only by the toggle listener. getTabSelection and showList read it, while each
     * request keeps its own copy.
     */
    int switchPosition = 0; // FTD 0  MTD 1   YTD 2
    /**
     * Read once in onCreateView. Its id, unit and level are the root of every full report load.
     */
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    private EditionPicker editionPicker;
    /**
     * True from the start of any getTeam request until its response or failure arrives. Only
     * drill-downs check it.
     */
    private boolean isCalled = false;

    /**
     * The flat list the FTD adapter shows. A drill-down inserts children into it in place, so the
     * positions the adapter passes back index this list.
     */
    ArrayList<MissingFTDStateBottomData> arrFTD = new ArrayList<>();
    ArrayList<MissingMTDYTDStateBottomData> arrMTDYTD = new ArrayList<>();
    /**
     * Null from fetchData until a root response builds a new adapter. showList treats both being
     * null as no report.
     */
    FTDStateBottomAdapter ftdAdapter;
    MTDYTDStateBottomAdapter mtdytdAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_reports, container, false);
        ButterKnife.bind(this, view);
        loginInfo = new SharedObjects(getActivity()).getUserInfo();
        editionPicker = new EditionPicker(txtEdition, loginInfo.getUSER_ID());
        view.findViewById(R.id.llHeaderCorp).setVisibility(View.GONE);
        switchGRCValue.setVisibility(View.GONE);
        // The date starts as today in slash format, and every toggle change resets it to today.
        txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));

        // Position 0 is FTD, matching the initial switchPosition.
        toggleSwitch.setCheckedPosition(0);
        toggleSwitch.setOnChangeListener(position -> {
            switchPosition = position;
            txtMissingDate.setText(SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
            // Only FTD shows the date row. MTD and YTD still send the date text, which the toggle
            // has just reset to today.
            rlMissingDate.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            fetchData();
        });

        // getMissingTypeValue reads this spinner by position, not by text, so reordering the array
        // changes what is sent.
        spnType.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner, getResources().getStringArray(R.array.arr_missing_pure)));
        // getMissingGroup reads this spinner by its text, comparing it to lo, lc or grc without
        // regard to case.
        spnMissingType.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.itemview_spinner, getResources().getStringArray(R.array.arr_missing_type_bottom)));
        AdapterView.OnItemSelectedListener refetch = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long l) {
                fetchData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        // The first load comes from the missing-type spinner's initial selection.
        spnMissingType.setOnItemSelectedListener(refetch);
        // Posted, so the listener is attached after the view is laid out, once spnType has
        // reported its initial selection. Only the missing-type spinner then starts the first
        // load.
        spnType.post(() -> spnType.setOnItemSelectedListener(refetch));
        return view;
    }

    public String getTabSelection() {
        // 0 gives FTD, 1 gives MTD, and any other value gives YTD.
        return (switchPosition == 0) ? "FTD" : (switchPosition == 1) ? "MTD" : "YTD";
    }

    /**
     * lo / lc / grc are sent as the groups LOCAL / STATE / OTHER STATE.
     */
    public String getMissingGroup() {
        // An empty spinner yields an empty string rather than a null error. Any text other than
        // the three known values gives an empty group.
        String missingType = spnMissingType.getSelectedItem() == null ? "" : spnMissingType.getSelectedItem().toString();
        return missingType.equalsIgnoreCase("lo") ? AppConstants.MissingFTDParams.LO
                : missingType.equalsIgnoreCase("lc") ? AppConstants.MissingFTDParams.LC
                : missingType.equalsIgnoreCase("grc") ? AppConstants.MissingFTDParams.GRC : "";
    }

    public String getMissingTypeValue() {
        // Example: position 1 gives FULL, and any position past 2 gives an empty string.
        return (spnType.getSelectedItemPosition() == 0 ? "All" :
                spnType.getSelectedItemPosition() == 1 ? "Full" :
                        spnType.getSelectedItemPosition() == 2 ? "Share" : "")
                .toUpperCase();
    }

    private void fetchData() {
        // With no network, an alert is shown and the current list is left untouched.
        if (!AppUtils.isNetworkConnected(getActivity())) {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
            return;
        }
        // Both adapters are dropped. A drill-down response that arrives after this finds no
        // adapter and adds nothing, and showList counts the report as empty until the new root
        // load builds one.
        ftdAdapter = null;
        mtdytdAdapter = null;
        rvMissing.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        // Position -1 marks a root load, which isCalled never blocks.
        getTeam(-1, loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL());
    }

    /**
     * Loads the team rows of one employee: the user's own team when position is -1, else the team
     * of the member at that position, whose rows are placed under it.
     */
    private void getTeam(final int position, String employeeId, String unit, String level) {
        // A drill-down waits for the one in flight; a new load of the whole report always goes.
        if (position >= 0 && isCalled) {
            return;
        }
        isCalled = true;
        // Captured now, so a response is filed under the tab that asked for it, even if the toggle
        // moved meanwhile.
        final int tab = switchPosition;
        showProgressDialog();
        // Every filter is read at call time: tab, group, date text, editions and type value. The
        // date is sent in the slash format shown in txtMissingDate.
        RestClient.get().getMissingStateBottomLevelTeam(employeeId, unit, level, getTabSelection(), getMissingGroup(),
                txtMissingDate.getText().toString(), editionPicker.getSelectedEditions(), getMissingTypeValue())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Cleared before any parsing, so even a parse error frees the way for the
                        // next drill-down.
                        isCalled = false;
                        dismissProgressDialog();
                        try {
                            if (!response.isSuccessful()) {
                                // An HTTP error shows no toast. For a root load, showList then
                                // shows the error text, because fetchData left both adapters null.
                                showList(position);
                                return;
                            }
                            Log.e("getMissingStateBottom", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The status field of the body must equal the success value. Otherwise
                            // the server's message is shown as a toast.
                            if (!jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                Toast.makeText(getActivity(), jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                showList(position);
                                return;
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            // Only a root load sets the column titles, taken from its first row.
                            // Drill-downs keep the titles already shown.
                            if (position < 0 && jsonArray.length() > 0) {
                                setHeaders(jsonArray.getJSONObject(0));
                            }
                            if (tab == 0) {
                                addFTDRows(position, jsonArray);
                            } else {
                                addMTDYTDRows(position, jsonArray);
                            }
                            // Example: a root load with zero rows still builds an adapter over an
                            // empty list, so showList finds arrFTD empty and shows the error text.
                            showList(position);
                        } catch (Exception e) {
                            // A parse error is only printed, so after a root load the list and
                            // error text stay hidden as fetchData left them.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        isCalled = false;
                        dismissProgressDialog();
                        // Returns before getString and the toast, which need the fragment to be
                        // attached.
                        if (!isAdded()) {
                            return;
                        }
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        showList(position);
                    }
                });
    }

    /**
     * Column titles come from the first row; a COMPn_NAME of "NA" hides that competitor.
     */
    private void setHeaders(JSONObject object) {
        // Index i covers competitor i+1 in both the DB and MS header groups.
        LinearLayout[] llDB = {llDBComp1, llDBComp2, llDBComp3, llDBComp4};
        LinearLayout[] llMS = {llMSComp1, llMSComp2, llMSComp3, llMSComp4};
        TextView[] txtDB = {txtDBComp1, txtDBComp2, txtDBComp3, txtDBComp4};
        TextView[] txtMS = {txtMSComp1, txtMSComp2, txtMSComp3, txtMSComp4};
        for (int i = 0; i < 4; i++) {
            String name = object.optString("COMP" + (i + 1) + "_NAME");
            // Example: COMP2_NAME "na" hides both second-competitor columns. A missing key gives
            // an empty name, which keeps the columns visible with their old titles.
            boolean shown = !name.equalsIgnoreCase("NA");
            llDB[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            llMS[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && !TextUtils.isEmpty(name)) {
                txtDB[i].setText(name);
                txtMS[i].setText(name);
            }
        }
    }

    /**
     * The row color cycles with depth, so level 4 uses the same color as level 0.
     */
    private static final int[] LEVEL_COLORS = {R.color.level0, R.color.level1, R.color.level2, R.color.level3};

    private void addFTDRows(int position, JSONArray jsonArray) throws Exception {
        // Children sit one level below their parent. For example, opening a level-1 row makes its
        // rows level 2, colored LEVEL_COLORS[2].
        int level = position < 0 ? 0 : arrFTD.get(position).level + 1;
        ArrayList<MissingFTDStateBottomData> rows = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            // optString turns missing keys into empty strings. The int after the color is 1
            // exactly when IS_SELF is "0", the same rows the tap handler opens.
            rows.add(new MissingFTDStateBottomData(level, o.optString("EMPLOYEE_NAME"), o.optString("EMPLOYEE_ID"),
                    o.optString("EMPLOYEE_NAME"), o.optString("EMPLOYEE_LEVEL"), o.optString("EMPLOYEE_UNIT"), o.optString("MISSING_TYPE"),
                    o.optString("COMP1_NAME"), o.optString("COMP2_NAME"), o.optString("COMP3_NAME"), o.optString("COMP4_NAME"),
                    AppConstants.convertValuesWithoutDec(o.optString("COMP1")), AppConstants.convertValuesWithoutDec(o.optString("COMP2")),
                    AppConstants.convertValuesWithoutDec(o.optString("COMP3")), AppConstants.convertValuesWithoutDec(o.optString("COMP4")),
                    AppConstants.convertValuesWithoutDec(o.optString("DB")), o.optString("IS_SELF"),
                    LEVEL_COLORS[level % LEVEL_COLORS.length], "0".equals(o.optString("IS_SELF")) ? 1 : 0, false));
        }
        // A root load replaces the whole list and builds a new adapter. A drill-down splices its
        // rows into the existing list instead.
        if (position < 0) {
            arrFTD = rows;
            ftdAdapter = new FTDStateBottomAdapter(getActivity(), new FTDStateBottomAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTDStateBottomData model) {
                    // Only rows with IS_SELF "0" load a team. A tap on the user's own row does
                    // nothing.
                    if ("0".equals(model.IS_SELF)) {
                        getTeam(pos, model.EMPLOYEE_ID, model.EMPLOYEE_UNIT, model.EMPLOYEE_LEVEL);
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTDStateBottomData model) {
                    // A long-press flips the row's highlight and redraws only that row. A
                    // long-press on a competitor cell does the same.
                    model.highlight = !model.highlight;
                    ftdAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTDStateBottomData model) {
                    onLongClickListener(pos, model);
                }
            });
            rvMissing.setAdapter(ftdAdapter);
            ftdAdapter.setData(arrFTD);
        } else if (ftdAdapter != null && !rows.isEmpty()) {
            MissingFTDStateBottomData parent = arrFTD.get(position);
            parent.models = rows;
            // Children go right after the parent. Example: opening row 3 with two members puts
            // them at 4 and 5 and moves the old row 4 to 6.
            arrFTD.addAll(position + 1, rows);
            parent.state = States.OPENED;
            ftdAdapter.notifyItemRangeInserted(position + 1, rows.size());
            // Rebinds the parent, now OPENED, and every row after it, since their positions have
            // shifted.
            ftdAdapter.notifyItemRangeChanged(position, arrFTD.size() - position);
        }
    }

    private void addMTDYTDRows(int position, JSONArray jsonArray) throws Exception {
        // Builds the tree the same way as addFTDRows, but a row opens when IS_TEAM is "1".
        int level = position < 0 ? 0 : arrMTDYTD.get(position).level + 1;
        ArrayList<MissingMTDYTDStateBottomData> rows = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            rows.add(new MissingMTDYTDStateBottomData(level, o.optString("EMPLOYEE_NAME"), o.optString("EMPLOYEE_ID"),
                    o.optString("EMPLOYEE_NAME"), o.optString("EMPLOYEE_LEVEL"), o.optString("EMPLOYEE_UNIT"), o.optString("MISSING_TYPE"),
                    o.optString("COMP1_NAME"), o.optString("COMP2_NAME"), o.optString("COMP3_NAME"), o.optString("COMP4_NAME"),
                    AppConstants.convertValuesWithoutDec(o.optString("COMP1")), AppConstants.convertValuesWithoutDec(o.optString("COMP2")),
                    AppConstants.convertValuesWithoutDec(o.optString("COMP3")), AppConstants.convertValuesWithoutDec(o.optString("COMP4")),
                    AppConstants.convertValuesWithoutDec(o.optString("DB")), o.optString("IS_TEAM"),
                    LEVEL_COLORS[level % LEVEL_COLORS.length], "1".equals(o.optString("IS_TEAM")) ? 1 : 0, false));
        }
        if (position < 0) {
            arrMTDYTD = rows;
            // MTD and YTD rows have no long-press highlight. Only taps on rows with IS_TEAM "1"
            // load a team.
            mtdytdAdapter = new MTDYTDStateBottomAdapter(getActivity(), (pos, model) -> {
                if ("1".equals(model.IS_TEAM)) {
                    getTeam(pos, model.EMPLOYEE_ID, model.EMPLOYEE_UNIT, model.EMPLOYEE_LEVEL);
                }
            });
            rvMissing.setAdapter(mtdytdAdapter);
            mtdytdAdapter.setData(arrMTDYTD);
        } else if (mtdytdAdapter != null && !rows.isEmpty()) {
            MissingMTDYTDStateBottomData parent = arrMTDYTD.get(position);
            parent.models = rows;
            arrMTDYTD.addAll(position + 1, rows);
            parent.state = States.OPENED;
            mtdytdAdapter.notifyItemRangeInserted(position + 1, rows.size());
            mtdytdAdapter.notifyItemRangeChanged(position, arrMTDYTD.size() - position);
        }
    }

    private void showList(int position) {
        // Only a root load chooses between the list and the error text. Drill-down results never
        // show or hide either one.
        if (position >= 0) {
            return;
        }
        // Checks the list of the tab selected now, not the tab captured when the request started.
        boolean empty = switchPosition == 0 ? arrFTD.isEmpty() : arrMTDYTD.isEmpty();
        // With no adapter, no root response has built a report since fetchData, so the error text
        // is shown.
        if (ftdAdapter == null && mtdytdAdapter == null) {
            empty = true;
        }
        rvMissing.setVisibility(empty ? View.GONE : View.VISIBLE);
        txtError.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.txtMissingDate, R.id.txtEdition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtEdition:
                // A new edition choice reloads the whole report from the root, which closes any
                // open branches.
                editionPicker.show(getActivity(), this::fetchData);
                break;
            case R.id.txtMissingDate:
                if (AppUtils.isNetworkConnected(getActivity())) {
                    // Sends the same calendar request as the other reports tab: the next day as
                    // SelectedFromDate, with the reply returned under INTENT_MISSING_DATE_S.
                    startActivityForResult(new Intent(getActivity(), CalendarActivity.class)
                                    .putExtra("type", "missing_date")
                                    .putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS")
                                    .putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)),
                            AppConstants.INTENT_MISSING_DATE_S);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to this request with a non-empty date changes anything. The date arrives in
        // API format and is stored in the slash format that getTeam sends.
        if (requestCode == AppConstants.INTENT_MISSING_DATE_S && data != null && !TextUtils.isEmpty(data.getStringExtra("SelectedDate"))) {
            txtMissingDate.setText(SharedObjects.convertDateFormat(data.getStringExtra("SelectedDate"), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            // Any picked date reloads from the root, so open branches close.
            fetchData();
        }
    }

    private void showProgressDialog() {
        // A new dialog is built for each request and kept in progressDialog for
        // dismissProgressDialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not shown while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
