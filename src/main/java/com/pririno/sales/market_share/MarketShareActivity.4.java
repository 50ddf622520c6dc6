/*
 * Loads one level of child rows for a tapped market share row and nests them under that row, for
 * the state, unit and client breakdowns. Each of the three loaders takes the parent row and its
 * index, and builds a request whose ID arguments depend on the GRC switch, then enqueues it. The
 * callback reads the status envelope and turns each data object into a child row with a level,
 * colour and competitor names. It appends these to the parent's models list, mirrors the top list
 * into the header list and asks the adapter to refresh at that index. All three loaders share one
 * in-flight flag, so only one request runs at a time.
 */
package com.pririno.sales.market_share;

import android.util.Log;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests top-level market share data from the server for the GRC state, GRC unit and
 * GRC client views, and parses the responses into the list models.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    /**
     * Top-level rows. Each row's models list receives the children fetched by the loaders below,
     * found by the index passed as currPosition. That index must still be valid in this list when
     * the response arrives, or get throws and the callback ends in its catch block.
     */
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    /**
     * Mirror of arrMarketValueTop, rebuilt with clear and addAll after each successful load. It
     * holds the same row objects, so children appended to a top row are reachable through both
     * lists.
     */
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();

    /**
     * Injected by ButterKnife, so it is null until views are bound. Each loader reads isChecked
     * twice: once to choose the request arguments, and again in the callback to choose the child
     * row's shape. The callback does not keep the value used when the request was built.
     */
    @BindView(R.id.switchGRCValue) Switch switchGRCValue;

    /**
     * Passed unchanged into every child row built by the three loaders; nothing in them changes
     * it.
     */
    boolean showPercentage = true;
    /**
     * Read for the user ID and user level on every request, so it must be assigned before any
     * loader runs.
     */
    private Login.Data loginInfo;
    String clientId = "0";

    /**
     * Starts as "0" and is sent as is with every loader request, just after selectedCitySatellite.
     */
    String selectedHelpLine = "0";
    /**
     * Sent in the same position by all three loaders, ahead of the help line value and the
     * editions argument.
     */
    String selectedCitySatellite = "0";
    
    /**
     * Fetches state-level children for one parent row. With the switch on, both ID slots after the
     * state name are "0". With it off, the second slot carries the parent's clientId. Example: a
     * parent with statename S and clientId 12, switch off, sends S, "0", "12"; switch on sends S,
     * "0", "0".
     */
    private void getMarketShareTopGRCState(MarketShareTopData marketShareTopData,int currPosition) {
        // Guard shared with the unit and client loaders. While any request is pending, a call here
        // returns without doing anything, so a quick second tap is dropped rather than queued. The
        // flag is set before the request is built and cleared only inside the callbacks.
        if (!isRequestCalled) {
            isRequestCalled = true;
            // Paired with the dismissProgressDialog calls in both callbacks below.
            showProgressDialog();

            Call<JsonElement> call;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCState(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),"","","","");
            } else {

                call = RestClient.get().getMarketShareGRCState(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        marketShareTopData.clientId,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),"","","","");
            }
            // Retrofit on Android delivers callbacks on the main thread, so this code can show
            // Toasts and touch the lists and the flag directly.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared first, before any parsing, so a body that fails to parse below
                        // still lets the next tap start a request.
                        isRequestCalled = false;
                        // A non-2xx response skips parsing and shows no Toast; control falls
                        // through to the dialog dismissal.
                        if (response.isSuccessful()) {
                            Log.e("TopGRC State", response.body().toString());
                            // Turns the Gson tree back into text and parses it with org.json, so
                            // the status, data and message keys can be read with getString and
                            // getJSONArray.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value goes to the else branch,
                            // which shows the server's message text.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves the adapter
                                // untouched, but the dialog is still dismissed below.
                                if (dataArr.length() > 0) {

                                    // Each element becomes one child appended to the parent's
                                    // models list. Nothing here clears that list first, so loading
                                    // the same parent twice appends a second set.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Competitor names fall back to the parent's when the
                                        // server omits them, so children keep the parent's column
                                        // labels. Example: an item without COMP2_NAME takes
                                        // marketShareTopData.COMP2_NAME.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;

                                        // Evaluated when the response arrives. Switch on gives a
                                        // level 1 child with the level1 colour. Switch off gives a
                                        // level 2 child with the level2 colour that also carries
                                        // the parent's clientId.
                                        if (switchGRCValue.isChecked()) {
                                            // pub_state fills both name arguments. getString
                                            // throws JSONException for any absent key, which jumps
                                            // to the catch block; items earlier in this loop stay
                                            // appended.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(1,
                                                    json.getString("pub_state"),
                                                    json.getString("pub_state"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level1, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, false));
                                        } else {
                                            // Uses the constructor form with one more string, the
                                            // parent's clientId, before the final flag.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(2,
                                                    json.getString("pub_state"),
                                                    json.getString("pub_state"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level2, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, marketShareTopData.clientId, false));
                                        }
                                    }
                                    // Rebuilt once after the loop, so the header list holds the
                                    // same top rows, now including the new children.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Called once per successful non-empty load with the parent's
                                    // index, not once per item.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // getString throws if the error envelope has no message key, which
                                // also ends in the catch block.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every path through the try that does not throw: success,
                        // non-success status, non-2xx and empty data.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        // Parse errors are only printed here; no Toast is shown for them.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so the next tap can start a request after a network error.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopVerticalGroup", "Error");
                    // Shows a generic string resource rather than anything from the Throwable.
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Single field read and written by all three loaders and their callbacks, which is what makes
     * them mutually exclusive.
     */
    boolean isRequestCalled = false;

    /**
     * Fetches unit-level children for one parent row. Switch on sends "0", "0" and the parent's
     * verticalGroup after the state name. Switch off sends "0", the parent's verticalGroup and its
     * vertical. Example: a parent with statename S, verticalGroup G and vertical V, switch off,
     * sends S, "0", G, V.
     */
    private void getMarketShareTopGRCUnit(MarketShareTopData marketShareTopData,int currPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            // Logs the whole parent row, serialised by Gson, before the request is built.
            Log.e("GRC Unit", new Gson().toJson(marketShareTopData));

            // The null initial value is always replaced by one of the two branches before enqueue.
            Call<JsonElement> call = null;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        marketShareTopData.verticalGroup,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            } else {

                // Switch off: the parent's verticalGroup and vertical take the second and third ID
                // slots.
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        marketShareTopData.verticalGroup,
                        marketShareTopData.vertical,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            }
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, as in the state loader, so a failure below
                        // cannot block later requests.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("TopGRC Unit", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Same envelope handling as the state loader: success reads data,
                            // anything else shows the message.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArr.length() > 0) {

                                    // Appends to the same parent's models list; a repeated load
                                    // appends another set.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Missing competitor names again fall back to the parent
                                        // row's values.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;
                                        // Switch on gives a level 2 child with the level2 colour
                                        // carrying the parent's verticalGroup. Switch off gives a
                                        // level 3 child with the level3 colour, 0 instead of 1 in
                                        // the argument before the state name, and the parent's
                                        // client and clientId.
                                        if (switchGRCValue.isChecked()) {
                                            // Unit name from pub_unit fills both name arguments; a
                                            // missing metric key throws into the catch block.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(2,
                                                    json.getString("pub_unit"),
                                                    json.getString("pub_unit"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level2, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, marketShareTopData.verticalGroup, false));
                                        } else {
                                            // Level 3 form, with the parent's client and clientId
                                            // passed as two extra strings before the final flag.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(3,
                                                    json.getString("pub_unit"),
                                                    json.getString("pub_unit"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level3, COMP1_NAME,COMP2_NAME,COMP3_NAME, 0, marketShareTopData.statename, marketShareTopData.client, marketShareTopData.clientId, false));
                                        }
                                    }
                                    // Header list rebuilt from the top list after all children are
                                    // appended.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Refreshes at the parent's index once per successful
                                    // non-empty load.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // Server-supplied error message shown when the status is not the
                                // success value.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Dismissed on every non-throwing path, including non-2xx and an empty
                        // data array.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so a later tap on any of the three loaders can proceed after a
                    // network error.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopGRC Unit", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches client-level children for one parent row. Switch on sends "0", "0", the parent's
     * verticalGroup and its vertical after the state name. Switch off sends four "0" values, so
     * only the parent's state name comes from the row. Example: a parent with statename S, switch
     * off, sends S, "0", "0", "0", "0".
     */
    private void getMarketShareTopGRCClient(MarketShareTopData marketShareTopData,int currPosition) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call = null;
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        marketShareTopData.verticalGroup,
                        marketShareTopData.vertical,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            } else {

                // Switch off: all four ID slots are "0", regardless of the parent's own IDs.
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        marketShareTopData.statename,
                        "0",
                        "0",
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite, selectedHelpLine, getSelectedEditions(),"","","","");
            }
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, so a malformed body still frees the shared
                        // guard.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("TopGRC Client", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Success status reads data; any other status shows the server
                            // message.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray dataArr = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (dataArr.length() > 0) {

                                    // Each client object becomes one child of the parent at
                                    // currPosition.
                                    for (int i = 0; i < dataArr.length(); i++) {
                                        JSONObject json = dataArr.getJSONObject(i);
                                        // Competitor labels default to the parent's when absent
                                        // from the item.
                                        String COMP1_NAME = json.has("COMP1_NAME") ? json.getString("COMP1_NAME") : marketShareTopData.COMP1_NAME;
                                        String COMP2_NAME = json.has("COMP2_NAME") ? json.getString("COMP2_NAME") : marketShareTopData.COMP2_NAME;
                                        String COMP3_NAME = json.has("COMP3_NAME") ? json.getString("COMP3_NAME") : marketShareTopData.COMP3_NAME;
                                        // Switch on gives a level 3 child with the level3 colour
                                        // carrying the parent's verticalGroup and vertical. Switch
                                        // off gives a level 1 child with the level1 colour that
                                        // carries its own client_id and five empty strings in
                                        // place of the parent's IDs.
                                        if (switchGRCValue.isChecked()) {
                                            // The client nickname fills both name arguments.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(3,
                                                    json.getString("nickname"),
                                                    json.getString("nickname"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level3, COMP1_NAME,COMP2_NAME,COMP3_NAME, 0, marketShareTopData.statename, marketShareTopData.verticalGroup, marketShareTopData.vertical, false));
                                        } else {
                                            // Only this branch reads client_id, passed as the
                                            // fourth argument; an item without it throws and ends
                                            // in the catch block.
                                            arrMarketValueTop.get(currPosition).models.add(new MarketShareTopData(1,
                                                    json.getString("nickname"),
                                                    json.getString("nickname"),
                                                    json.getString("client_id"),
                                                    json.getString("LyTot"), json.getString("CyTot"), json.getString("marketgrowth"),
                                                    json.getString("dbly_per"), json.getString("dbcy_per"), json.getString("db_growth_per"),
                                                    json.getString("LyDb"), json.getString("CyDb"), json.getString("db_growth"),
                                                    json.getString("c1ly_per"), json.getString("c1cy_per"), json.getString("c1_growth_per"),
                                                    json.getString("LyC1"), json.getString("CyC1"), json.getString("c1_growth"),
                                                    json.getString("c2ly_per"), json.getString("c2cy_per"), json.getString("c2_growth_per"),
                                                    json.getString("LyC2"), json.getString("CyC2"), json.getString("c2_growth"),
                                                    json.getString("c3ly_per"), json.getString("c3cy_per"), json.getString("c3_growth_per"),
                                                    json.getString("LyC3"), json.getString("CyC3"), json.getString("c3_growth"),
                                                    showPercentage,
                                                    R.color.level1, COMP1_NAME,COMP2_NAME,COMP3_NAME, 1, marketShareTopData.statename, "", "", "", "", "", false));
                                        }
                                    }
                                    // Header list mirrors the top list once the client children
                                    // are in place.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    // Single refresh at the parent's index after the loop.
                                    setTopLevelAdapter(currPosition);
                                }
                            } else {
                                // The message key must be present, or this line throws into the
                                // catch block.
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every path through the try that does not throw.
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared so the guard does not stay set after a network failure.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopGRC Client", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    
}
