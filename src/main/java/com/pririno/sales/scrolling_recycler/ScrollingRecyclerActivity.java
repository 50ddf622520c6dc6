/*
 * Shows a report as two side-by-side RecyclerViews: a header column list and a data list that
 * scroll together through a shared scroll listener and touch listener. On creation it fills the
 * year, period and urban/rural spinners and requests category rows through RestClient. The
 * response is parsed into two parallel lists, sorted by category, given a totals row and handed to
 * two adapters. Clicking a level-0 row in the header list requests its sub-rows, stores them in
 * that row's models and inserts them after it in both lists. Changing the toggle switch resets the
 * spinners, swaps the period options and fetches again.
 */
package com.pririno.sales.scrolling_recycler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.IRSReportStateData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row positions must line up between the two lists. A position reported by the header adapter is
 * used directly as an index into arrReport and to notify the data adapter.
 */
public class ScrollingRecyclerActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context first goes through LocaleManager.setLocale, and the result is then
        // wrapped by ViewPumpContextWrapper, so resources and view inflation both use the wrapped
        // context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    TextView txtAppTitle;

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;

    @BindView(R.id.spnYear)
    Spinner spnYear;

    @BindView(R.id.spnMonth)
    Spinner spnMonth;

    @BindView(R.id.spnUrbanRural)
    Spinner spnUrbanRural;

    @BindView(R.id.rlUrbanRural)
    RelativeLayout rlUrbanRural;

    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;

    /**
     * prevToPrevFinancialYear is the only concrete option in the year spinner and is sent as the
     * year parameter when index 1 is selected.
     */
    String prevToPrevFinancialYear, financialYear;
    ArrayList<String> arrYear, arrMonth, arrUrbanRural, arrReportType;
    private ArrayAdapter adapterYear, adapterMonth, adapterUrbanRural, adapterReportType;

    private ProgressDialog progressDialog;

    private Login.Data loginInfo;
    SharedObjects sharedObjects;

    @BindView(R.id.llComp1)
    LinearLayout llComp1;

    @BindView(R.id.llComp2)
    LinearLayout llComp2;

    @BindView(R.id.llComp3)
    LinearLayout llComp3;

    @BindView(R.id.llComp4)
    LinearLayout llComp4;

    @BindView(R.id.txtComp1)
    TextView txtComp1;

    @BindView(R.id.txtComp2)
    TextView txtComp2;

    @BindView(R.id.txtComp3)
    TextView txtComp3;

    @BindView(R.id.txtComp4)
    TextView txtComp4;


    /**
     * Index i in arrReportHeader and index i in arrReport describe the same row. After a
     * sub-category load, arrReportHeader is refilled from arrReport, so both lists then hold the
     * same objects.
     */
    ArrayList<IRSReportStateData> arrReportHeader = new ArrayList<>();
    ArrayList<IRSReportStateData> arrReport = new ArrayList<>();

    ScrollingRecyclerHeaderAdapter scrollingRecyclerHeaderAdapter;
    ScrollingRecyclerAdapter scrollingRecyclerAdapter;


    /**
     * Set while a sub-category request is in flight, so extra clicks are ignored. Both onResponse
     * and onFailure clear it again.
     */
    boolean isRequestCalled = false;

    @BindView(R.id.your_rv_column_header)
    RecyclerView your_rv_column_header;

    @BindView(R.id.your_rv_1)
    RecyclerView your_rv_1;

    @BindView(R.id.your_view_container)
    LinearLayout your_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A VmPolicy built with no detections enabled replaces whatever VM policy was active
        // before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setContentView(R.layout.activity_scrolling_recycler);

        // This must run after setContentView, or the @BindView fields and the @OnClick handler
        // would find no views.
        ButterKnife.bind(this);

        sharedObjects = new SharedObjects(this);
        // loginInfo supplies the state code that both report requests send first.
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);

        // The tags must be exactly 0 and 1, because the scroll listener loops i over 0 and 1 and
        // calls findViewWithTag(i) with boxed Integers.
        your_rv_1.setTag(1);
        your_rv_column_header.setTag(0);
        // Both lists share one scroll listener and one touch listener, so whichever list the user
        // drives is mirrored onto the other.
        your_rv_1.addOnScrollListener(your_scroll_listener);
        your_rv_column_header.addOnScrollListener(your_scroll_listener);
        your_rv_1.addOnItemTouchListener(your_touch_listener);
        your_rv_column_header.addOnItemTouchListener(your_touch_listener);

        // The financial year string is parsed as an int here, and a non-numeric value makes
        // parseInt throw inside onCreate.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        financialYear = SharedObjects.getFinancialYear();

        // This must come before setMonthAdapter, which reads the checked position to choose
        // between quarter and half-year options.
        toggleSwitch.setCheckedPosition(0);

        setYearAdapter();
        setMonthAdapter();
        setUrbanRuralAdapter();

        toggleSwitch.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // The spinners go back to All, All Month and the concrete year at index 1 before
                // refetching, so a switch never carries old filters into the new type.
                spnUrbanRural.setSelection(0);
                spnMonth.setSelection(0);
                spnYear.setSelection(1);

                // The urban/rural row is shown only for toggle position 0.
                rlUrbanRural.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // The period list is rebuilt for the new position: quarters for position 0, H2/H1
                // otherwise.
                setMonthAdapter();

                fetchData();
            }
        });
        // The first load uses the defaults set above: year index 1, period index 0 and type
        // position 0.
        fetchData();
    }

    /**
     * Index 0 ("All Year") is sent to the server as "0". Index 1 is sent as the year text itself
     * and is the default selection.
     */
    private void setYearAdapter() {
        arrYear = new ArrayList<>();
        arrYear.add("All Year");
        arrYear.add(prevToPrevFinancialYear);
        adapterYear = new ArrayAdapter(this, R.layout.itemview_spinner, arrYear);
        spnYear.setAdapter(adapterYear);
        spnYear.setSelection(1);
    }


    private void setUrbanRuralAdapter() {
        arrUrbanRural = new ArrayList<>();
        arrUrbanRural.add("All");
        arrUrbanRural.add("Urban");
        arrUrbanRural.add("Rural");
        adapterUrbanRural = new ArrayAdapter(this, R.layout.itemview_spinner, arrUrbanRural);
        spnUrbanRural.setAdapter(adapterUrbanRural);
    }

    /**
     * Index 0 is sent as "0" and any other entry as its text. For example, selecting "Q3" sends
     * "Q3", and selecting "H1" sends "H1".
     */
    private void setMonthAdapter() {
        arrMonth = new ArrayList<>();
        arrMonth.add("All Month");
        if (toggleSwitch.getCheckedPosition() == 0) {
            arrMonth.add("Q4");
            arrMonth.add("Q3");
            arrMonth.add("Q2");
            arrMonth.add("Q1");
        } else {
            arrMonth.add("H2");
            arrMonth.add("H1");
        }
        adapterMonth = new ArrayAdapter(this, R.layout.itemview_spinner, arrMonth);
        spnMonth.setAdapter(adapterMonth);
    }


    /**
     * Without a network connection only the alert is shown, and the current lists and adapters
     * stay as they are.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(this)) {
            // Setting both adapters to null makes the next setReportAdapter call
            // build new adapters rather than insert sub-rows into the old ones.
            scrollingRecyclerAdapter = null;
            scrollingRecyclerHeaderAdapter = null;
            getIRSCategory();
        } else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), ScrollingRecyclerActivity.this);
    }

    /**
     * The returned string is the last parameter of the category request. A position other than 0
     * or 1 gives "".
     */
    public String getType() {
        if (toggleSwitch.getCheckedPosition() == 0) return "IRS";
        else if (toggleSwitch.getCheckedPosition() == 1) return "ABC";
        else return "";
    }

    /**
     * Example: year index 1, period "Q2" and toggle 0 send (state, prevToPrevFinancialYear, "Q2",
     * "IRS"). Year index 0 with period index 0 sends "0" for both.
     */
    private void getIRSCategory() {
        showProgressDialog();
        RestClient.get().getIRSCategory(loginInfo.getSTATE(), (spnYear.getSelectedItemPosition() == 0) ? "0" : spnYear.getSelectedItem().toString(), (spnMonth.getSelectedItemPosition() == 0) ? "0" : spnMonth.getSelectedItem().toString(), getType()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is dismissed before any parsing, so it closes even if parsing
                    // later throws.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("IRSCategory", response.body().toString());
                        // The db, c1, c3, c4 and c5 totals are plain sums. comp_diff and diff_per
                        // are summed separately as positive and negative parts.
                        double totalDb = 0, totalC1 = 0, totalC3 = 0, totalC4 = 0, totalC5 = 0, compDiffNegative = 0, compDiffTotal = 0, diffPerTotal = 0, diffPerNegative = 0;
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The lists are replaced before the status check. A failed or empty
                        // response therefore leaves fresh empty lists, and the old adapters are
                        // detached so their rows no longer show.
                        arrReport = new ArrayList<>();
                        arrReportHeader = new ArrayList<>();
                        your_rv_1.setAdapter(null);
                        your_rv_column_header.setAdapter(null);
                        // The expected shape is an outer object with a success status, whose data
                        // object holds a comp object and an inner data array.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                jsonObject = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);

                                // Each COMPn_NAME equal to "NA", in any case, hides that column's
                                // header. Its flag is then false and is passed into every row. A
                                // missing key makes getString throw, which leads to the toast in
                                // the catch.
                                JSONObject jsonObjectComp = jsonObject.getJSONObject("comp");
                                boolean comp1 = true, comp2 = true, comp3 = true, comp4 = true;

                                if (jsonObjectComp.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                    llComp1.setVisibility(View.GONE);
                                    comp1 = false;
                                } else {
                                    llComp1.setVisibility(View.VISIBLE);
                                    txtComp1.setText(jsonObjectComp.getString("COMP1_NAME"));
                                    comp1 = true;
                                }

                                if (jsonObjectComp.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                    llComp2.setVisibility(View.GONE);
                                    comp2 = false;
                                } else {
                                    llComp2.setVisibility(View.VISIBLE);
                                    txtComp2.setText(jsonObjectComp.getString("COMP2_NAME"));
                                    comp2 = true;
                                }

                                if (jsonObjectComp.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                    llComp3.setVisibility(View.GONE);
                                    comp3 = false;
                                } else {
                                    llComp3.setVisibility(View.VISIBLE);
                                    txtComp3.setText(jsonObjectComp.getString("COMP3_NAME"));
                                    comp3 = true;
                                }

                                if (jsonObjectComp.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                    llComp4.setVisibility(View.GONE);
                                    comp4 = false;
                                } else {
                                    llComp4.setVisibility(View.VISIBLE);
                                    txtComp4.setText(jsonObjectComp.getString("COMP4_NAME"));
                                    comp4 = true;
                                }

                                // If the inner data is missing, is not an array or is empty, both
                                // lists stay empty with no adapters attached, and no message is
                                // shown.
                                if (jsonObject.has(AppConstants.ResponseStatus.data) && jsonObject.get(AppConstants.ResponseStatus.data) instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {

                                        // tempIRS is 1 only for toggle position 0 and is passed to
                                        // every category row. The totals row always gets 0.
                                        int tempIRS = 0;
                                        if (toggleSwitch.getCheckedPosition() == 0) tempIRS = 1;


                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            jsonObject = jsonArray.getJSONObject(i);
                                            String category = "";

                                            // The label comes from "Category" for position 0 and
                                            // from "center" otherwise. org.json's getString
                                            // returns a JSON null as the text "null", which is why
                                            // that text is treated like an empty value.
                                            int checkedPosition = toggleSwitch.getCheckedPosition();

                                            if (checkedPosition == 0) {
                                                if (!TextUtils.isEmpty(jsonObject.getString("Category")) && !jsonObject.getString("Category").equalsIgnoreCase("null")) {
                                                    category = jsonObject.getString("Category");
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(jsonObject.getString("center")) && !jsonObject.getString("center").equalsIgnoreCase("null")) {
                                                    category = jsonObject.getString("center");
                                                }
                                            }

                                            // Two separate but equal objects are created per row,
                                            // one for each list. A flag flipped on one does not
                                            // appear on the other until the lists are made to
                                            // share objects.
                                            arrReport.add(new IRSReportStateData(0, "", category, jsonObject.getString("db"), jsonObject.getString("c1"), comp1, jsonObject.getString("c3"), comp2, jsonObject.getString("c4"), comp3, jsonObject.getString("c5"), comp4, jsonObject.getString("comp_diff"), jsonObject.getString("diff_per"), "", "", "", "", "", "", R.color.level0, tempIRS, false));
                                            arrReportHeader.add(new IRSReportStateData(0, "", category, jsonObject.getString("db"), jsonObject.getString("c1"), comp1, jsonObject.getString("c3"), comp2, jsonObject.getString("c4"), comp3, jsonObject.getString("c5"), comp4, jsonObject.getString("comp_diff"), jsonObject.getString("diff_per"), "", "", "", "", "", "", R.color.level0, tempIRS, false));
                                            // Empty or "null" values are skipped in the sums. Any
                                            // other non-numeric text makes Double.parseDouble
                                            // throw, which leads to the catch.
                                            if (!TextUtils.isEmpty(jsonObject.getString("db")) && !jsonObject.getString("db").equalsIgnoreCase("null"))
                                                totalDb += Double.parseDouble(jsonObject.getString("db"));

                                            if (!TextUtils.isEmpty(jsonObject.getString("c1")) && !jsonObject.getString("c1").equalsIgnoreCase("null"))
                                                totalC1 += Double.parseDouble(jsonObject.getString("c1"));

                                            if (!TextUtils.isEmpty(jsonObject.getString("c3")) && !jsonObject.getString("c3").equalsIgnoreCase("null"))
                                                totalC3 += Double.parseDouble(jsonObject.getString("c3"));

                                            if (!TextUtils.isEmpty(jsonObject.getString("c4")) && !jsonObject.getString("c4").equalsIgnoreCase("null"))
                                                totalC4 += Double.parseDouble(jsonObject.getString("c4"));

                                            if (!TextUtils.isEmpty(jsonObject.getString("c5")) && !jsonObject.getString("c5").equalsIgnoreCase("null"))
                                                totalC5 += Double.parseDouble(jsonObject.getString("c5"));

                                            double compDiff = 0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("comp_diff")) && !jsonObject.getString("comp_diff").equalsIgnoreCase("null"))
                                                compDiff = Double.parseDouble(jsonObject.getString("comp_diff"));

                                            double diffPer = 0;
                                            if (!TextUtils.isEmpty(jsonObject.getString("diff_per")) && !jsonObject.getString("diff_per").equalsIgnoreCase("null"))
                                                diffPer = Double.parseDouble(jsonObject.getString("diff_per"));

                                            // Zero adds to neither part. Example: comp_diff values
                                            // 5, -2 and 0 give compDiffTotal 5 and
                                            // compDiffNegative -2, so compDiffSum is 3.
                                            if (compDiff > 0)
                                                compDiffTotal = compDiffTotal + compDiff;
                                            else if (compDiff < 0)
                                                compDiffNegative = compDiffNegative + compDiff;

                                            if (diffPer > 0)
                                                diffPerTotal = diffPerTotal + diffPer;
                                            else if (diffPer < 0)
                                                diffPerNegative = diffPerNegative + diffPer;

                                            // This block runs only on the last pass, so sorting
                                            // and the totals row happen once, after all rows are
                                            // in. The length check above guarantees it runs at
                                            // all.
                                            if (i == jsonArray.length() - 1) {
                                                double compDiffSum = compDiffNegative + compDiffTotal;
                                                Log.e("diffPer", diffPerNegative + diffPerTotal + " - " + diffPerTotal + " -- " + diffPerNegative);
                                                Log.e("compDiff", compDiffSum + " - " + compDiffTotal + " -- " + compDiffNegative);
                                                // total comp difference as a percentage of the c1 total
                                                double compDiff1 = (compDiffSum / totalC1) * 100;

                                                // Labels are compared after trimming with
                                                // String.compareTo, which is case-sensitive and puts
                                                // "" first. The same comparator sorts both lists, so
                                                // their positions stay aligned.
                                                Comparator<IRSReportStateData> categoryComparator = new Comparator<IRSReportStateData>() {
                                                    @Override
                                                    public int compare(IRSReportStateData p1, IRSReportStateData p2) {
                                                        return p1.Category.trim().compareTo(p2.Category.trim());
                                                    }
                                                };
                                                Collections.sort(arrReport, categoryComparator);
                                                Collections.sort(arrReportHeader, categoryComparator);

                                                // The totals row is added after sorting so it stays
                                                // last. Its values are the double sums turned into
                                                // strings and passed through
                                                // convertValuesWithoutDec, with the total colour and
                                                // tempIRS 0.
                                                arrReport.add(new IRSReportStateData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec((totalDb + "")), AppConstants.convertValuesWithoutDec((totalC1 + "")), comp1, AppConstants.convertValuesWithoutDec((totalC3 + "")), comp2, AppConstants.convertValuesWithoutDec((totalC4 + "")), comp3, AppConstants.convertValuesWithoutDec((totalC5 + "")), comp4, AppConstants.convertValuesWithoutDec((compDiffSum + "")), AppConstants.convertValuesWithoutDec((compDiff1 + "")), "", "", "", "", "", "", R.color.total, 0, false));
                                                arrReportHeader.add(new IRSReportStateData(0, "", AppConstants.TOTAL, AppConstants.convertValuesWithoutDec((totalDb + "")), AppConstants.convertValuesWithoutDec((totalC1 + "")), comp1, AppConstants.convertValuesWithoutDec((totalC3 + "")), comp2, AppConstants.convertValuesWithoutDec((totalC4 + "")), comp3, AppConstants.convertValuesWithoutDec((totalC5 + "")), comp4, AppConstants.convertValuesWithoutDec((compDiffSum + "")), AppConstants.convertValuesWithoutDec(compDiff1 + ""), "", "", "", "", "", "", R.color.total, 0, false));
                                            }
                                        }
                                        // fetchData nulled both adapters, so this call takes the
                                        // creation path and position 0 is not used.
                                        setReportAdapter(0);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse error or missing key ends up here. By then the lists may already
                    // have been replaced with empty ones and the adapters detached.
                    e.printStackTrace();
                    Toast.makeText(ScrollingRecyclerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a transport failure the lists are left as they were, and only the dialog and
                // a toast respond.
                dismissProgressDialog();
                Toast.makeText(ScrollingRecyclerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private RecyclerView.OnScrollListener your_scroll_listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Tags are fixed in onCreate: 1 for the data list, 0 for the header list. Only a list
            // that is scrolling by itself (not idle) takes mTouchedRvTag, so only that list
            // forwards its dx/dy to the other list.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                mTouchedRvTag = (Integer) recyclerView.getTag();
            if ((Integer) recyclerView.getTag() == mTouchedRvTag) {
                // With two lists, i takes each tag in turn, so exactly one other list receives the
                // scroll.
                for (int i = 0; i < 2; i++) {
                    if (i != (Integer) recyclerView.getTag()) {
                        // findViewWithTag searches only inside your_view_container, so both lists
                        // must sit within it.
                        RecyclerView view = your_view_container.findViewWithTag(i);
                        if (view != null) {
                            // The view that receives scrollBy also fires onScrolled on this same
                            // listener, but its tag does not match, so the move is not sent back.
                            view.scrollBy(dx, dy);
                        }
                    }
                }
            }
        }

        // Only the default handling runs here. Syncing relies on onScrolled alone.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * This starts at 0, so before any touch the header list is treated as the driving list.
     */
    int mTouchedRvTag;

    private RecyclerView.OnItemTouchListener your_touch_listener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Every touch that passes through interception marks this list as the driver.
            // Returning false lets the list handle the gesture normally.
            mTouchedRvTag = (Integer) rv.getTag();
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    // Creates both adapters on the first call, otherwise inserts the sub-rows of the row at position
    private void setReportAdapter(int position) {
        if (scrollingRecyclerHeaderAdapter == null) {
            scrollingRecyclerHeaderAdapter = new ScrollingRecyclerHeaderAdapter(this, new ScrollingRecyclerHeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, IRSReportStateData item) {
                    Log.e("Level", "" + item.level);

                    // Only level-0 rows trigger a fetch, and the header position is passed on to
                    // index arrReport.
                    if (item.level == 0)
                        getIRSSubCategory(item, position);
                }


                @Override
                public void onLongClickListener(int pos, IRSReportStateData item) {
                    Log.e("onLong Level", item.level + " " + pos);
                    // The flag is flipped on the header list's object, and both adapters are
                    // refreshed at the same position. The data list shows the change only where
                    // both lists hold that same object.
                    if (item.highlight)
                        item.highlight = false;
                    else
                        item.highlight = true;
                    scrollingRecyclerHeaderAdapter.notifyItemChanged(pos);
                    if (scrollingRecyclerAdapter != null)
                        scrollingRecyclerAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onHeaderCloseClickListener(int pos, IRSReportStateData item) {
                    Log.e("Header", "onClose");
                    // Close and open are forwarded with the same position, so the data list
                    // follows the header list. What onClosed and onOpen do lies in the adapter.
                    if (scrollingRecyclerAdapter != null)
                        scrollingRecyclerAdapter.onClosed(pos, item);
                }

                @Override
                public void onHeaderOpenClickListener(int pos, IRSReportStateData item) {
                    Log.e("Header", "onOpen " + pos);
                    if (scrollingRecyclerAdapter != null)
                        scrollingRecyclerAdapter.onOpen(pos, item);
                }

            });

            your_rv_column_header.setAdapter(scrollingRecyclerHeaderAdapter);
            scrollingRecyclerHeaderAdapter.setData(arrReportHeader);

            Log.e("Adapter Header", "If - " + arrReportHeader.size());
        } else {
            // Example: position 2 with 3 sub-rows and 10 rows before. After addAll there are 13
            // rows, items 3 to 5 are inserted, the first range refresh covers 5 to 12, and the
            // second covers 2 to 12.
            IRSReportStateData parentData = arrReportHeader.get(position);

            arrReportHeader.addAll(position + 1, parentData.models);
            scrollingRecyclerHeaderAdapter.notifyItemRangeInserted(position + 1, parentData.models.size());
            scrollingRecyclerHeaderAdapter.notifyItemRangeChanged(position + parentData.models.size(), arrReportHeader.size() - (position + parentData.models.size()));
            scrollingRecyclerHeaderAdapter.notifyItemRangeChanged(position, arrReportHeader.size() - position);
            Log.e("Adapter Header", "else : " + arrReportHeader.size() + " " + new Gson().toJson(parentData));
            // The parent is marked OPENED only after its sub-rows are in the list.
            parentData.state = States.OPENED;
        }

        // The data list's click only logs, so sub-category fetches start only from the header
        // list.
        if (scrollingRecyclerAdapter == null) {
            scrollingRecyclerAdapter = new ScrollingRecyclerAdapter(this, new ScrollingRecyclerAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, IRSReportStateData item) {

                    Log.e("Level", "" + item.level);
                }


                @Override
                public void onLongClickListener(int pos, IRSReportStateData item) {
                    Log.e("onLong Level", item.level + " " + pos);
                    if (item.highlight)
                        item.highlight = false;
                    else
                        item.highlight = true;
                    scrollingRecyclerAdapter.notifyItemChanged(pos);
                }
            });
            your_rv_1.setAdapter(scrollingRecyclerAdapter);
            scrollingRecyclerAdapter.setData(arrReport);
            Log.e("Adapter", "If - " + arrReport.size());

        } else {
            // After getIRSSubCategory this is the same parent object as in the header list. The
            // same sub-row objects are inserted, so both lists stay the same length and order.
            IRSReportStateData parentData = arrReport.get(position);
            arrReport.addAll(position + 1, parentData.models);
            scrollingRecyclerAdapter.notifyItemRangeInserted(position + 1, parentData.models.size());
            scrollingRecyclerAdapter.notifyItemRangeChanged(position + parentData.models.size(), arrReport.size() - (position + parentData.models.size()));
            scrollingRecyclerAdapter.notifyItemRangeChanged(position, arrReport.size() - position);
            parentData.state = States.OPENED;
            Log.e("Adapter", "else : " + arrReport.size() + " " + new Gson().toJson(parentData));
        }
    }


    /**
     * Sub-rows are requested by state, year, period and the parent's Category. The position must
     * index the same row in arrReport.
     */
    private void getIRSSubCategory(IRSReportStateData item, int position) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get().getIRSSubCategory(loginInfo.getSTATE(), (spnYear.getSelectedItemPosition() == 0) ? "0" : spnYear.getSelectedItem().toString(), (spnMonth.getSelectedItemPosition() == 0) ? "0" : spnMonth.getSelectedItem().toString(), item.Category).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a later exception does not block
                        // the next click.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("MsData Date", response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                // Here data must be an array directly, unlike the nested object in
                                // the category response.
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        String subCategory = "";

                                        if (!TextUtils.isEmpty(jsonObject.getString("SubCategory")) && !jsonObject.getString("SubCategory").equalsIgnoreCase("null")) {
                                            subCategory = jsonObject.getString("SubCategory");
                                        }
                                        // Sub-rows are level 1 with the level1 colour and tempIRS
                                        // 0, and copy the parent's column flags.
                                        arrReport.get(position).models.add(new IRSReportStateData(1, "", subCategory, jsonObject.getString("db"), jsonObject.getString("c1"), item.comp1, jsonObject.getString("c3"), item.comp2, jsonObject.getString("c4"), item.comp3, jsonObject.getString("c5"), item.comp4, jsonObject.getString("comp_diff"), jsonObject.getString("diff_per"), "", "", "", "", "", "", R.color.level1, 0, false));
                                        // The header list is rebuilt from arrReport on every loop
                                        // pass, so it shares the same row objects, including the
                                        // parent whose models were just filled. It must be in this
                                        // state before setReportAdapter inserts the
                                        // sub-rows into both lists.
                                        arrReportHeader.clear();
                                        arrReportHeader.addAll(arrReport);

                                        Log.e("arrReport SC", "" + arrReport.get(position).models.size());
                                    }
                                    // This is called once after all sub-rows are stored. An empty
                                    // array inserts nothing and leaves the parent unopened.
                                    setReportAdapter(position);
                                }
                            } else
                                Toast.makeText(ScrollingRecyclerActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed here if no exception occurred earlier in the
                        // try block, otherwise in the catch below.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(ScrollingRecyclerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(ScrollingRecyclerActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * ButterKnife.bind in onCreate wires this handler, and only imgDrawer reaches it.
     */
    @OnClick({R.id.imgDrawer})
    public void onClick(View view) {
        if (view.getId() == R.id.imgDrawer) {
            onBackPressed();
        }
    }

    /**
     * finish() is called after super.onBackPressed whatever the base class does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each call creates a new dialog and overwrites the field, so dismissProgressDialog reaches
     * only the latest one. Because the dialog is cancelable, the user can close it early. It is
     * not shown while the activity is finishing.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(ScrollingRecyclerActivity.this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * The isShowing check makes a second dismiss, or a dismiss of a dialog that was never shown,
     * do nothing. A dialog must have been created by showProgressDialog first.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
