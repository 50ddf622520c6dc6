/*
 * Drives a market-share screen built from two side-by-side tables: a fixed label column
 * (rvMarketShareCorner) and a value table (rvMarketShare). Each table is backed by a flat list,
 * and expanding a row splices that row's child models in right after it. Taps on the label column
 * choose a drill-down request from the row's level, the market-share type and the GRC switch. Open
 * and close events on that column are forwarded to the value adapter so both tables keep the same
 * rows. The date and financial-year getters turn the toggle switch and the date fields into
 * request parameters shared by every call.
 */
package com.pririno.sales.market_share;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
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
 * Market share screen. Handles the top and bottom market share tables:
 * building their adapters, expanding rows, and loading bottom-level segment
 * and category data from the server.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.txtFromDate)
    TextView txtFromDate;
    @BindView(R.id.txtToDate)
    TextView txtToDate;
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.rvMarketShare)
    RecyclerView rvMarketShare;
    @BindView(R.id.rvMarketShareCorner)
    RecyclerView rvMarketShareCorner;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.txtError)
    TextView txtError;
    /**
     * Only read when the market-share type is GRC or national, where it decides which of state,
     * unit and client comes first in the drill-down.
     */
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    /**
     * Each competitor column container is hidden whenever the server reports that competitor's
     * name as "NA".
     */
    @BindView(R.id.llComp1)
    LinearLayout llComp1;
    @BindView(R.id.llComp2)
    LinearLayout llComp2;
    @BindView(R.id.llComp3)
    LinearLayout llComp3;
    @BindView(R.id.txtComp1)
    TextView txtComp1;
    @BindView(R.id.txtComp2)
    TextView txtComp2;
    @BindView(R.id.txtComp3)
    TextView txtComp3;
    /**
     * The selected position is used directly as an index into arrCategory by
     * getSelectedCategoryId.
     */
    @BindView(R.id.spnCategory)
    Spinner spnCategory;
    /**
     * Flat list of the rows currently shown in the value table; expanded children sit right after
     * their parent row.
     */
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    /**
     * Parallel list for the label column; it must hold the matching row at every index so the two
     * tables stay aligned.
     */
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();
    /**
     * getBottomLevelSegment replaces both bottom lists with new instances on every successful
     * response, so earlier rows never survive a reload.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottom = new ArrayList<>();
    ArrayList<MarketShareBottomData> arrMarketValueBottomHeader = new ArrayList<>();
    /**
     * Copied into every row model built from server data.
     */
    boolean showPercentage = true;
    /**
     * Sent as-is with the bottom-level requests; "0" is the starting value.
     */
    String selectedHelpLine = "0";
    String selectedCitySatellite = "0";
    private Login.Data loginInfo;
    /**
     * Used as the financial-year parameters whenever the toggle is not at position 2.
     */
    String financialYear;
    String prevFinancialYear;
    /**
     * Both adapters are created lazily by the first setTopLevelAdapter call; once they are
     * non-null, later calls expand a row instead of rebuilding.
     */
    MarketShare_TL_Adapter marketShare_tl_adapter;
    MarketShare_TL_HeaderAdapter marketShare_tl_headeradapter;
    String clientParentId;
    ArrayList<BuyingPatternCategory.Data> arrCategory;

    /**
     * On the first call it builds both adapters and binds the full lists, and pos is ignored. On
     * later calls it expands the row at pos in both lists by inserting that row's models after it.
     * Example: a list of 10 rows, pos 2 and 3 children gives a list of 13, with the children at
     * indexes 3 to 5.
     */
    private void setTopLevelAdapter(int pos) {
        if (marketShare_tl_headeradapter == null) {
            marketShare_tl_headeradapter = new MarketShare_TL_HeaderAdapter(this, new MarketShare_TL_HeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, MarketShareTopData model) {
                    Log.e("Level", model.level + "");
                    // Outside GRC and national, the row level picks the next drill-down level.
                    // "edu" rows add a subcategory step, so clients load at level 6 and
                    // publications at 7. Other categories go straight to clients at 5 and
                    // publications at 6. The third argument passes that next level.
                    if (!getMarketShareTypeSelection().equalsIgnoreCase("grc") && !getMarketShareTypeSelection().equalsIgnoreCase("national")) {
                        if (model.level == 0) {
                            //Vertical Group
                            getMarketShareTopVerticalGroup(model, position);
                        } else if (model.level == 1) {
                            //get Vertical
                            getMarketShareTopVertical(model, position);
                        } else if (model.level == 2) {
                            //get Segment
                            getMarketShareTopSegment(model, position);
                        } else if (model.level == 3) {
                            //get Category
                            getMarketShareTopCategory(model, position);
                        } else if (model.level == 4) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                //Get SubCategory
                                getMarketShareTopSubCategory(model, position);
                            } else {
                                //Get Client
                                getMarketShareTopClient(model, position, 5);
                            }
                        } else if (model.level == 5) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                //Get Client
                                getMarketShareTopClient(model, position, 6);
                            } else {
                                // For the "lo" type the drill-down stops at clients; publications
                                // are never requested.
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo")) {
                                    //Get  Publication
                                    getMarketShareTopPublication(model, position, 6);
                                }
                            }
                        } else if (model.level == 6) {
                            if (model.category.equalsIgnoreCase("edu")) {
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo")) {
                                    //Get Publication
                                    getMarketShareTopPublication(model, position, 7);
                                }
                            }
                        }
                    } else {
                        // For GRC and national types, a checked switch gives the order state,
                        // unit, client. An unchecked switch gives client, state, unit. Example:
                        // with the switch unchecked, a level-1 row loads states.
                        if (model.level == 0) {
                            //GRC
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCState(model, position);
                            } else {
                                getMarketShareTopGRCClient(model, position);
                            }
                        } else if (model.level == 1) {
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCUnit(model, position);
                            } else {
                                getMarketShareTopGRCState(model, position);
                            }
                        } else if (model.level == 2) {
                            if (switchGRCValue.isChecked()) {
                                getMarketShareTopGRCClient(model, position);
                            } else {
                                getMarketShareTopGRCUnit(model, position);
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int position, MarketShareTopData model) {
                    Log.e("onLong Level", model.level + " " + position);
                    // A long press opens a dialog only when the row has display text; otherwise
                    // nothing happens.
                    if (!TextUtils.isEmpty(model.display)) {
                        AppConstants.showAlertDialog(model.display, MarketShareActivity.this);
                    }

                }

                // Collapsing a label row is mirrored in the value table so both remove the same
                // child rows. The null check is there because the value adapter is assigned after
                // the label adapter.
                @Override
                public void onHeaderCloseClickListener(int position, MarketShareTopData modelx) {
                    Log.e("Header", "onClose");
                    if (marketShare_tl_adapter != null) {
                        marketShare_tl_adapter.onClosed(position, modelx);
                    }
                }

                @Override
                public void onHeaderOpenClickListener(int position, MarketShareTopData modelx) {
                    if (marketShare_tl_adapter != null) {
                        marketShare_tl_adapter.onOpen(position, modelx);
                    }
                }
            });
            rvMarketShareCorner.setAdapter(marketShare_tl_headeradapter);
            marketShare_tl_headeradapter.setData(arrMarketValueTopHeader);
        } else {
            // Tracing 10 rows, pos 2 and 3 children: insertion notifies indexes 3 to 5. The first
            // change call then covers 8 rows from index 5, and the second covers 11 rows from
            // index 2, so every row from the parent onward is rebound.
            MarketShareTopData data = arrMarketValueTopHeader.get(pos);
            arrMarketValueTopHeader.addAll(pos + 1, data.models);
            marketShare_tl_headeradapter.notifyItemRangeInserted(pos + 1, data.models.size());
            marketShare_tl_headeradapter.notifyItemRangeChanged(pos + data.models.size(), arrMarketValueTopHeader.size() - (pos + data.models.size()));
            marketShare_tl_headeradapter.notifyItemRangeChanged(pos, arrMarketValueTopHeader.size() - pos);
            // The row is marked OPENED only after its children are in the list.
            data.state = States.OPENED;
        }

        // The value table's tap handler is empty, so drill-downs start only from the label column.
        if (marketShare_tl_adapter == null) {
            marketShare_tl_adapter = new MarketShare_TL_Adapter(this, new MarketShare_TL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, MarketShareTopData model) {

                }

                @Override
                public void onLongClickListener(int position, MarketShareTopData model) {
                    Log.e("onLong Level", model.level + " " + position);

                }
            });
            rvMarketShare.setAdapter(marketShare_tl_adapter);
            marketShare_tl_adapter.setData(arrMarketValueTop);

        } else {
            // Repeats the same splice on the value list, using the same pos so each child lines up
            // beside its label.
            MarketShareTopData cityData = arrMarketValueTop.get(pos);
            arrMarketValueTop.addAll(pos + 1, cityData.models);
            marketShare_tl_adapter.notifyItemRangeInserted(pos + 1, cityData.models.size());
            marketShare_tl_adapter.notifyItemRangeChanged(pos + cityData.models.size(), arrMarketValueTop.size() - (pos + cityData.models.size()));
            marketShare_tl_adapter.notifyItemRangeChanged(pos, arrMarketValueTop.size() - pos);
            cityData.state = States.OPENED;


        }


    }

    /**
     * At toggle position 2 the typed end date is converted from slash to dash format; otherwise
     * today's date is sent.
     */
    public String getToDate() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.convertDateFormat(txtToDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        } else {
            return SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        }
    }

    /**
     * At toggle position 2 the typed start date is converted the same way; otherwise the date from
     * getLastYearsDate is used, pairing with getToDate's today.
     */
    public String getFromDate() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.convertDateFormat(txtFromDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH, AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        } else {
            return SharedObjects.getLastYearsDate(AppConstants.DateFormats.DATE_FORMAT_DASH_DDMMYY);
        }
    }

    /**
     * At toggle position 2 the financial year is worked out from the typed start date; otherwise
     * the stored prevFinancialYear is returned.
     */
    public String getFromDateFY() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.getFinancialYearByDate(txtFromDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH);
        } else {
            return prevFinancialYear;
        }
    }

    /**
     * Same rule for the end date, falling back to the stored financialYear.
     */
    public String getToDateFY() {
        if (toggleSwitch.getCheckedPosition() == 2) {
            return SharedObjects.getFinancialYearByDate(txtToDate.getText().toString().trim(), AppConstants.DateFormats.DATE_FORMAT_SLASH);
        } else {
            return financialYear;
        }
    }

    /**
     * Loads the segment rows for the bottom table from the shared date, type, edition, category
     * and clientParentId parameters. It resets both bottom lists, then hands them to
     * setBottomLevelAdapter with position 0.
     */
    private void getBottomLevelSegment() {

        showProgressDialog();
        RestClient.get().getMarketShareBottomSegment(loginInfo.getUSER_ID(), getToDateFY(), getToDate(), getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(), "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is closed first, so it is closed on every response, including the
                    // ones that later throw.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("MKT BottomSegment", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        // New lists are made before the status check, so a failed or empty reply
                        // also leaves the bottom data empty.
                        arrMarketValueBottom = new ArrayList<>();
                        arrMarketValueBottomHeader = new ArrayList<>();
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray dataArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                            if (dataArray.length() > 0) {
                                for (int x = 0; x < dataArray.length(); x++) {
                                    JSONObject data = dataArray.getJSONObject(x);

                                    // Competitor column titles come from the first row only; later
                                    // rows are assumed to share the same competitors.
                                    if (x == 0) {
                                        // Example: COMP2_NAME "NA" hides llComp2, while a real
                                        // name sets txtComp2 to that name followed by " Gr%".
                                        if (data.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llComp1.setVisibility(View.GONE);

                                        } else {
                                            llComp1.setVisibility(View.VISIBLE);

                                            txtComp1.setText(data.getString("COMP1_NAME") + " Gr%");
                                        }
                                        if (data.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llComp2.setVisibility(View.GONE);

                                        } else {
                                            llComp2.setVisibility(View.VISIBLE);

                                            txtComp2.setText(data.getString("COMP2_NAME") + " Gr%");
                                        }
                                        if (data.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llComp3.setVisibility(View.GONE);

                                        } else {
                                            llComp3.setVisibility(View.VISIBLE);

                                            txtComp3.setText(data.getString("COMP3_NAME") + " Gr%");
                                        }

                                    }

                                    // Segment rows are level 0 with the level0 colour, and the
                                    // segment string serves as both label and key.
                                    arrMarketValueBottom.add(new MarketShareBottomData(0, data.getString("segment"), data.getString("segment"), data.getString("stLyTot"),
                                            data.getString("stCyTot"), data.getString("marketgrowth"), data.getString("dbly_per"),
                                            data.getString("dbcy_per"), data.getString("db_growth_per"), data.getString("stLyDb"),
                                            data.getString("stCyDb"), data.getString("db_growth"), data.getString("c1ly_per"),
                                            data.getString("c1cy_per"), data.getString("c1_growth_per"), data.getString("stLyC1"),
                                            data.getString("stCyC1"), data.getString("c1_growth"), data.getString("c2ly_per"),
                                            data.getString("c2cy_per"), data.getString("c2_growth_per"), data.getString("stLyC2"),
                                            data.getString("stCyC2"), data.getString("c2_growth"), data.getString("c3ly_per"),
                                            data.getString("c3cy_per"), data.getString("c3_growth_per"), data.getString("stLyC3"),
                                            data.getString("stCyC3"), data.getString("c3_growth"), showPercentage, R.color.level0, data.getString("COMP1_NAME"), data.getString("COMP2_NAME"),
                                            data.getString("COMP3_NAME"), 1, false));

                                }
                                // The label list gets the same row objects as the value list, not
                                // copies, so a state change on a row shows in both.
                                arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                setBottomLevelAdapter(0);
                            }
                            // An empty data array leaves the list empty and shows the error text
                            // instead of the table.
                            if (arrMarketValueBottom.size() > 0) {
                                llContainer.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                llContainer.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llContainer.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llContainer.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing key, are only logged, and the views keep
                    // whatever visibility they had before.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, the table is hidden and a generic message is shown.
                dismissProgressDialog();
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Position 0 means no category filter and sends "0". Any other position indexes arrCategory
     * directly, so that list must be in spinner order, with its first entry standing for the
     * spinner's first item. Example: position 3 sends arrCategory.get(3).getMIS_CATG(). A null or
     * empty arrCategory also sends "0".
     */
    private String getSelectedCategoryId() {
        if (spnCategory.getSelectedItemPosition() == 0) {
            return "0";
        } else {
            if (arrCategory == null) {
                return "0";
            } else {
                if (arrCategory.size() > 0) {
                    return arrCategory.get(spnCategory.getSelectedItemPosition()).getMIS_CATG();
                } else {
                    return "0";
                }

            }

        }
    }

    /**
     * Blocks a second category request while one is in flight; both callbacks clear it, so taps
     * made during a pending request are dropped.
     */
    boolean isRequestCalled;

    /**
     * Fetches the categories of one segment using model.segment. It appends them to that segment's
     * models at parentPosition in the value list, then expands that position.
     */
    private void getBottomLevelCategory(MarketShareBottomData model, int parentPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get().getMarketShareBottomCategory(loginInfo.getUSER_ID(), getToDateFY(), getToDate(), getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(), "0",
                    clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a response that throws still lets
                        // a new request be sent.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArray.length() > 0) {

                                    for (int x = 0; x < dataArray.length(); x++) {

                                        JSONObject data = dataArray.getJSONObject(x);

                                        // Category rows are level 1 with the level1 colour and
                                        // record their parent segment. Note that the server key is
                                        // spelled "catgory".
                                        arrMarketValueBottom.get(parentPosition).models.add(new MarketShareBottomData(1, data.getString("catgory"), data.getString("catgory"), data.getString("stLyTot"),
                                                data.getString("stCyTot"), data.getString("marketgrowth"), data.getString("dbly_per"),
                                                data.getString("dbcy_per"), data.getString("db_growth_per"), data.getString("stLyDb"),
                                                data.getString("stCyDb"), data.getString("db_growth"), data.getString("c1ly_per"),
                                                data.getString("c1cy_per"), data.getString("c1_growth_per"), data.getString("stLyC1"),
                                                data.getString("stCyC1"), data.getString("c1_growth"), data.getString("c2ly_per"),
                                                data.getString("c2cy_per"), data.getString("c2_growth_per"), data.getString("stLyC2"),
                                                data.getString("stCyC2"), data.getString("c2_growth"), data.getString("c3ly_per"),
                                                data.getString("c3cy_per"), data.getString("c3_growth_per"), data.getString("stLyC3"),
                                                data.getString("stCyC3"), data.getString("c3_growth"), showPercentage, R.color.level1, data.getString("COMP1_NAME"), data.getString("COMP2_NAME"),
                                                data.getString("COMP3_NAME"), 1, model.segment, false));


                                    }
                                    // The label list is rebuilt from the value list so both hold
                                    // the same top-level rows before the expansion splices
                                    // children in.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(parentPosition);
                                }
                            } else {
                                // A non-success status shows the server's own message, and the
                                // table is left unchanged.
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On failure, the guard is released so the user can tap again.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

}
