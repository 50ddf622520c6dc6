/*
 * Loads a drill-down market share table and fills the screen's views with it. Each state row can
 * expand into vertical groups, each vertical group into verticals, and each vertical into
 * segments. Every level is fetched with the same filters: the spinner's share type, the toggle's
 * period, the client, city/satellite and helpline values, and the selected editions. Each response
 * is parsed into MarketShareTopData rows. The first level replaces the row list. The three
 * drill-down requests add child rows to one top-level row's models list. Only one drill-down
 * request can be in flight at a time.
 */
package com.pririno.sales.market_share;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    /**
     * Its checked position picks the period sent with every request: 0 sends "MTD", 1 sends "YTD"
     * and 2 sends "custom".
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;

    /**
     * The selected item's text is turned into the market share type by getMarketShareType, so the
     * item texts must match its labels.
     */
    @BindView(R.id.spnShareType)
    Spinner spnShareType;

    /**
     * The table and txtError are shown in turn by the state load: the table when at least one
     * state row was parsed, otherwise the error text.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.txtError)
    TextView txtError;

    // Company header name
    @BindView(R.id.llComp1)
    LinearLayout llComp1;

    /**
     * The second and third competitor columns follow the same rule as the first: for COO users
     * they are hidden when the name is "NA".
     */
    @BindView(R.id.llComp2)
    LinearLayout llComp2;

    @BindView(R.id.llComp3)
    LinearLayout llComp3;

    /**
     * The label is set to the competitor name followed by " Gr%". This is only done for COO users,
     * from the first state row.
     */
    @BindView(R.id.txtComp1)
    TextView txtComp1;

    @BindView(R.id.txtComp2)
    TextView txtComp2;

    @BindView(R.id.txtComp3)
    TextView txtComp3;

    /**
     * Holds the top-level state rows. The three drill-down methods add child rows to the models
     * list of the entry at the position they are given, so that position must index this list.
     */
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    /**
     * Rebuilt from arrMarketValueTop after every successful load, so it holds the same row objects
     * and not copies of their children.
     */
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();

    /**
     * Passed into every row as it is built. Rows that already exist keep the value they were built
     * with.
     */
    boolean showPercentage = true;

    /**
     * Sent in two argument positions of every request, the third and the last. The default is "0".
     */
    String clientId = "0";
    /**
     * Sent unchanged as a filter in every request, with "0" as the default. The same holds for
     * selectedCitySatellite below.
     */
    String selectedHelpLine = "0";
    String selectedCitySatellite = "0";

    /**
     * Supplies USER_ID for every request and USER_LEVEL for the header rule. It must be set before
     * any request method runs, because it is dereferenced without a null check.
     */
    private Login.Data loginInfo;
    /**
     * Set when a drill-down request starts. Cleared at the start of onResponse and in onFailure.
     * The state load neither checks nor sets it.
     */
    boolean isRequestCalled;

    /**
     * Matches the selected item's text without regard to case. For example, "lc" gives "STATE" and
     * "LO + LC" gives "LOCAL,STATE". Any other text gives an empty string, which is still sent to
     * the server. The spinner must have a selected item, because its toString is called directly.
     */
    public String getMarketShareType() {
        String marketShareType = "";

        if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("national")) {
            marketShareType = "NATIONAL";

        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
            marketShareType = "LOCAL";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
            marketShareType = "STATE";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
            marketShareType = "OTHER STATE";
        } else if (spnShareType.getSelectedItem().toString().equalsIgnoreCase("LO + LC")) {
            marketShareType = "LOCAL,STATE";
        }

        return marketShareType;
    }

    /**
     * Maps the toggle's checked position to the period string. Any position other than 0, 1 or 2
     * gives an empty string.
     */
    public String getTabSelection() {

        String tabSelection = "";

        if (toggleSwitch.getCheckedPosition() == 0) {
            tabSelection = "MTD";
        } else if (toggleSwitch.getCheckedPosition() == 1) {
            tabSelection = "YTD";
        } else if (toggleSwitch.getCheckedPosition() == 2) {
            tabSelection = "custom";
        }

        return tabSelection;
    }

    /**
     * Fetches the state-level rows for the current filters and replaces both row lists with them.
     * Unlike the drill-down methods it has no in-flight guard, so calling it again starts a second
     * request.
     */
    private void getMarketShareTopState() {
        showProgressDialog();

        RestClient.get().getMarketShareTopState(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                clientId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Dismissed before any parsing, so an exception later in this callback leaves
                    // no open dialog.
                    dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.e("TopState", response.body().toString());

                        // The Gson body is turned back into text and parsed again with org.json,
                        // so the code below can read fields by name.
                        JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                        // New lists are made before the status check. Any non-success outcome
                        // therefore leaves both lists empty.
                        arrMarketValueTop = new ArrayList<>();
                        arrMarketValueTopHeader = new ArrayList<>();

                        if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array skips parsing and rendering. arrMarketValueTop
                            // then stays empty, so the check below shows the error text.
                            if (data.length() > 0) {

                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);

                                    // Header
                                    String comp1Name = "";
                                    String comp2Name = "";
                                    String comp3Name = "";

                                    // A missing name stays "". That does not equal "NA", so for
                                    // COO users a missing name keeps the column visible with the
                                    // label " Gr%".
                                    if (obj.has("COMP1_NAME")) {
                                        comp1Name = obj.getString("COMP1_NAME");
                                    }
                                    if (obj.has("COMP2_NAME")) {
                                        comp2Name = obj.getString("COMP2_NAME");
                                    }
                                    if (obj.has("COMP3_NAME")) {
                                        comp3Name = obj.getString("COMP3_NAME");
                                    }

                                    // COO users get the competitor headers from the first row; others see all columns
                                    if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                        // Headers are set from the first row only. Names in later
                                        // rows are still stored in their own rows but never change
                                        // the headers. For example, a first row with COMP2_NAME
                                        // "NA" hides the second column for the whole table.
                                        if (i == 0) {
                                            if (comp1Name.equalsIgnoreCase("NA")) {
                                                llComp1.setVisibility(View.GONE);
                                            } else {
                                                llComp1.setVisibility(View.VISIBLE);
                                                txtComp1.setText(comp1Name + " Gr%");
                                            }
                                            if (comp2Name.equalsIgnoreCase("NA")) {
                                                llComp2.setVisibility(View.GONE);
                                            } else {
                                                llComp2.setVisibility(View.VISIBLE);
                                                txtComp2.setText(comp2Name + " Gr%");
                                            }
                                            if (comp3Name.equalsIgnoreCase("NA")) {
                                                llComp3.setVisibility(View.GONE);
                                            } else {
                                                llComp3.setVisibility(View.VISIBLE);
                                                txtComp3.setText(comp3Name + " Gr%");
                                            }
                                        }
                                    } else {
                                        // For other levels all three columns are shown and their
                                        // labels are left as they were.
                                        llComp1.setVisibility(View.VISIBLE);
                                        llComp2.setVisibility(View.VISIBLE);
                                        llComp3.setVisibility(View.VISIBLE);
                                    }

                                    // Builds a level-0 row with statename as both labels and the
                                    // level0 colour. The server's values are kept as strings. A
                                    // missing key makes getString throw, which ends parsing in the
                                    // catch below before setTopLevelAdapter runs.
                                    arrMarketValueTop.add(new MarketShareTopData(0, obj.getString("statename"), obj.getString("statename"),
                                            obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                            obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                            obj.getString("db_growth"),

                                            obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                            obj.getString("c1_growth"),

                                            obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                            obj.getString("c2_growth"),

                                            obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                            obj.getString("c3_growth"),
                                            showPercentage, R.color.level0, comp1Name, comp2Name, comp3Name, 1, false));

                                }

                                arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                // Runs only when at least one row was parsed, and passes position
                                // 0.
                                setTopLevelAdapter(0);
                            }

                            if (arrMarketValueTop.size() > 0) {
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
                    // The exception is only printed. The dialog is already dismissed, but the
                    // visibility of the table and the error text is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();

                // On a network failure the old rows stay in the lists, but the table is hidden and
                // the error text shown.
                Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                llContainer.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the vertical groups under a state row and adds them as level-1 children of the
     * top-level row at pos. model supplies the state filter and fallback competitor names.
     */
    private void getMarketShareTopVerticalGroup(MarketShareTopData model, int pos) {

        // While another drill-down request is pending, the call does nothing at all: no dialog,
        // request or message.
        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopVerticalGroup(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, selectedCitySatellite, selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Cleared before parsing, so an exception further down still frees the
                        // guard for the next tap.
                        isRequestCalled = false;

                        if (response.isSuccessful()) {
                            Log.e("TopVerticalGroup", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // A child without its own competitor names takes the
                                        // parent's. For example, if the row has no COMP1_NAME and
                                        // model.COMP1_NAME is "X", the child's first competitor is
                                        // "X".
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-1 rows use the level1 colour and carry the parent
                                        // statename. getMarketShareTopVertical later sends that
                                        // statename back when this row is expanded.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(1, obj.getString("vertical_group"), obj.getString("vertical_group"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),
                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level1, comp1Name, comp2Name, comp3Name, 1, model.statename, false));
                                    }

                                    // Cleared and refilled, so the header list again points at the
                                    // same top-level rows. The new children are reachable only
                                    // through their parent's models.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);

                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                // A non-success status shows the server's message field instead of
                                // the generic error text.
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Reached on every path that does not throw, including an HTTP error or a
                        // non-success status.
                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopVerticalGroup", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the verticals under a vertical-group row and adds them as level-2 rows to the models
     * list of the top-level row at pos, not to model itself. model only supplies the state and
     * vertical-group filters and the fallback competitor names.
     */
    private void getMarketShareTopVertical(MarketShareTopData model, int pos) {

        // This shares the same in-flight flag as the other drill-down requests, so only one of the
        // three can be pending.
        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopVertical(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, selectedCitySatellite
                    , selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Cleared before parsing so that a parse exception cannot leave later
                        // drill-down taps ignored.
                        isRequestCalled = false;

                        if (response.isSuccessful()) {
                            Log.e("TopVertical", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // Missing names fall back to the vertical-group row's
                                        // names, and those may have come from the state row before
                                        // it.
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-2 rows use the level2 colour and carry both the
                                        // statename and the verticalGroup of their parent. A
                                        // segment request sends these back when this row is
                                        // expanded.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(2, obj.getString("vertical"), obj.getString("vertical"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level2, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, false));
                                    }

                                    // The header list is refilled with the same top-level objects.
                                    // Position pos is passed on so the row being expanded is the
                                    // one redrawn from.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                // Shows the server's message field when the status is not a
                                // success.
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopVertical", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the segments under a vertical row and adds them as level-3 rows to the models list
     * of the top-level row at pos. The request sends the state, vertical group and vertical taken
     * from model.
     */
    private void getMarketShareTopSegment(MarketShareTopData model, int pos) {

        if (!isRequestCalled) {

            isRequestCalled = true;

            showProgressDialog();

            RestClient.get().getMarketShareTopSegment(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical,
                    selectedCitySatellite,
                    selectedHelpLine,
                    getSelectedEditions(), clientId).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {

                        // Released before parsing, for the same reason as in the other drill-down
                        // callbacks.
                        isRequestCalled = false;

                        if (response.isSuccessful()) {
                            Log.e("TopSegment", response.body().toString());

                            JSONObject responseObjMarketShareTop = new JSONObject(response.body().toString());

                            if (responseObjMarketShareTop.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray data = responseObjMarketShareTop.getJSONArray(AppConstants.ResponseStatus.data);
                                if (data.length() > 0) {

                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Header
                                        String comp1Name;
                                        String comp2Name;
                                        String comp3Name;

                                        // Missing names fall back to the vertical row's names, so
                                        // names pass down through every level unless a response
                                        // overrides them.
                                        if (obj.has("COMP1_NAME")) {
                                            comp1Name = obj.getString("COMP1_NAME");
                                        } else {
                                            comp1Name = model.COMP1_NAME;
                                        }
                                        if (obj.has("COMP2_NAME")) {
                                            comp2Name = obj.getString("COMP2_NAME");
                                        } else {
                                            comp2Name = model.COMP2_NAME;
                                        }
                                        if (obj.has("COMP3_NAME")) {
                                            comp3Name = obj.getString("COMP3_NAME");
                                        } else {
                                            comp3Name = model.COMP3_NAME;
                                        }

                                        // Level-3 rows use the level3 colour and keep the full
                                        // path of statename, verticalGroup and vertical. No deeper
                                        // request is made from them here.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(3, obj.getString("segment"), obj.getString("segment"),
                                                obj.getString("LyTot"), obj.getString("CyTot"), obj.getString("marketgrowth"),

                                                obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"), obj.getString("LyDb"), obj.getString("CyDb"),
                                                obj.getString("db_growth"),

                                                obj.getString("c1ly_per"), obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"),
                                                obj.getString("c1_growth"),

                                                obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2"),
                                                obj.getString("c2_growth"),

                                                obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per"), obj.getString("LyC3"), obj.getString("CyC3"),
                                                obj.getString("c3_growth"),
                                                showPercentage, R.color.level3, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, false));
                                    }

                                    // Rebuilt the same way as in the other drill-down callbacks,
                                    // then rendering is requested for pos.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, responseObjMarketShareTop.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                        dismissProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A network failure frees the guard and shows the generic error text. Rows
                    // already added stay in place.
                    isRequestCalled = false;
                    dismissProgressDialog();

                    Log.e("TopSegment", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
