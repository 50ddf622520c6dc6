/*
 * Drills a market share table down one level at a time, fetching category, sub-category, client or
 * publication rows for the row at a given position. Each fetch builds its request from that row's
 * own fields plus the activity-wide filters, then appends the parsed rows to that row's models
 * list. After a successful, non-empty response, the header list is rebuilt from the top list and
 * setTopLevelAdapter is called with the same position. A single shared flag lets only one fetch
 * run at a time, and each fetch shows a progress dialog that its callbacks dismiss.
 */
package com.pririno.sales.market_share;

import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Toast;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareTopData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also registered as an item-selected listener; the four fetch methods below share one structure
 * and differ only in endpoint, request arguments, response name key, level and colour.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {
    // API Calling boolean flag
    boolean isRequestCalled = false;

    /**
     * Must be set before any fetch runs, because every fetch reads getUSER_ID() from it for the
     * first request argument.
     */
    private Login.Data loginInfo;

    // Main Activity Lists
    ArrayList<MarketShareTopData> arrMarketValueTop = new ArrayList<>();
    /**
     * Refilled with addAll after every successful fetch, so it holds the same row objects as
     * arrMarketValueTop rather than separate copies.
     */
    ArrayList<MarketShareTopData> arrMarketValueTopHeader = new ArrayList<>();

    // Common Variable For Whole Activity
    boolean showPercentage = true;
    /**
     * All three filters default to "0"; clientId is sent twice in most requests, once near the
     * start and once as the last argument.
     */
    String clientId = "0", selectedHelpLine = "0", selectedCitySatellite = "0";

    /**
     * Fetches category rows under the given row, tagging each new row with level 4 and colour
     * level4 and copying the parent's statename, verticalGroup, vertical and segment into it.
     */
    private void getMarketShareTopCategory(MarketShareTopData model, final int pos) {
        // A call made while another fetch is pending does nothing: no dialog and no request.
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            Call<JsonElement> callGetChartDetail = RestClient.get().getMarketShareTopCategory(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            callGetChartDetail.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Cleared before parsing, so a JSON exception further down still lets the
                        // next fetch run.
                        isRequestCalled = false;
                        // A non-2xx response shows no message; control skips to the dialog
                        // dismissal.
                        if (response.isSuccessful()) {
                            Log.e("TopCategory", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Any status other than the success value shows the server's message
                            // field instead of rows.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves the adapter
                                // untouched.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // When a row lacks COMP1_NAME, the parent row's competitor
                                        // name is reused; if the response names only COMP1_NAME,
                                        // competitors 2 and 3 come from the parent.
                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // Each getString throws JSONException if its key is
                                        // absent; the catch below then stops the loop, so rows
                                        // already added stay in the list and the adapter is not
                                        // refreshed.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(4, object.getString("category"), object.getString("category"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level4, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, model.segment,false));
                                    }
                                    // Rebuilding the header list only after the loop keeps it in
                                    // step with the children just appended.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Parse and lookup errors are only printed; the user sees no message.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag is cleared first so a network error does not block later fetches.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopCategory", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches sub-category rows under the given row, tagged level 5 with colour level7; the
     * parent's category is sent and also copied into each child along with statename,
     * verticalGroup, vertical and segment.
     */
    private void getMarketShareTopSubCategory(MarketShareTopData model, final int pos) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            // The fixed "0" sits between the editions argument and the city and satellite filter.
            Call<JsonElement> callGetChartDetail = RestClient.get().getMarketShareTopSubCategory(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, model.category, getSelectedEditions(), "0", selectedCitySatellite, selectedHelpLine, clientId);
            callGetChartDetail.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Reset before parsing for the same reason as in the category fetch.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("TopSubCategory", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // The response key sub_catg supplies both name arguments.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(5, object.getString("sub_catg"), object.getString("sub_catg"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level7, comp1Name, comp2Name, comp3Name, 1, model.statename, model.verticalGroup, model.vertical, model.segment, model.category,false));
                                    }
                                    // Same refresh order as in the category fetch: children first,
                                    // then the header list, then the adapter.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Same recovery as the category fetch: free the flag, close the dialog, show a
                    // generic message.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopSubCategory", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches client rows under the given row; the caller chooses the level tag, and each child
     * also keeps the parent's category and subcategory.
     */
    private void getMarketShareTopClient(MarketShareTopData model, final int pos, int level) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            // An empty or null subcategory is sent as "0", e.g. a row reached straight from a
            // category sends "0" here.
            String subcategoryValue = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            // Unlike the publication fetch, the activity-wide clientId is sent in the third
            // position, not the row's.
            Call<JsonElement> callGetChartDetail = RestClient.get().getMarketShareTopClient(loginInfo.getUSER_ID(), getMarketShareType(), clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.segment, model.category, subcategoryValue, "0", selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            callGetChartDetail.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        // Computed from the selection when the response arrives, not when the
                        // request was made; "lo" in any case gives 0, any other value gives 1, and
                        // the result is the integer passed after the competitor names.
                        int callingLevel = getMarketShareTypeSelection().equalsIgnoreCase("lo") ? 0 : 1;
                        if (response.isSuccessful()) {
                            Log.e("TopClient", response.body().toString());
                            // The body is read into a string once for parsing, although the log
                            // line above converts it separately.
                            String responseBody = response.body().toString();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // client_id is optional and defaults to "0"; the child
                                        // stores the raw model.subcategory, so an empty value is
                                        // kept as it is even though "0" was sent.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(level, object.getString("client_name"), object.getString("client_name"), object.has("client_id") ? object.getString("client_id") : "0", object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level5, comp1Name, comp2Name, comp3Name, callingLevel, model.statename, model.verticalGroup, model.vertical, model.segment, model.category, model.subcategory,false));
                                    }
                                    // Same refresh order as the other fetches.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Only printed, so a malformed client row ends the loop without a message.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clears the flag and dialog so a failed client fetch can be retried.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopClient", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches publication rows under the given row; the caller chooses the level tag, and the
     * integer after the competitor names is always 0.
     */
    private void getMarketShareTopPublication(MarketShareTopData model, final int pos, int level) {
        if (!(isRequestCalled)) {
            isRequestCalled = true;
            showProgressDialog();
            String subcategoryValue = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            // The row's own clientId goes in the third position, the activity-wide clientId stays
            // last, and category and subcategory come before segment, unlike the other requests.
            Call<JsonElement> callGetChartDetail = RestClient.get().getMarketShareTopPublication(loginInfo.getUSER_ID(), getMarketShareType(), model.clientId, getTabSelection(), model.statename, model.verticalGroup, model.vertical, model.category, subcategoryValue, model.segment, selectedCitySatellite, selectedHelpLine, getSelectedEditions(), clientId);
            callGetChartDetail.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Reset before parsing, as in the other fetches.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            Log.e("TopPublication", response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // Competitor name fallback works as in the other fetches.
                                        String comp1Name = object.has("COMP1_NAME") ? object.getString("COMP1_NAME") : model.COMP1_NAME;
                                        String comp2Name = object.has("COMP2_NAME") ? object.getString("COMP2_NAME") : model.COMP2_NAME;
                                        String comp3Name = object.has("COMP3_NAME") ? object.getString("COMP3_NAME") : model.COMP3_NAME;

                                        // Each child is named by pub_unit and copies the parent's
                                        // path up to category, but neither the subcategory nor a
                                        // client id.
                                        arrMarketValueTop.get(pos).models.add(new MarketShareTopData(level, object.getString("pub_unit"), object.getString("pub_unit"), object.getString("LyTot"), object.getString("CyTot"), object.getString("marketgrowth"), object.getString("dbly_per"), object.getString("dbcy_per"), object.getString("db_growth_per"), object.getString("LyDb"), object.getString("CyDb"), object.getString("db_growth"), object.getString("c1ly_per"), object.getString("c1cy_per"), object.getString("c1_growth_per"), object.getString("LyC1"), object.getString("CyC1"), object.getString("c1_growth"), object.getString("c2ly_per"), object.getString("c2cy_per"), object.getString("c2_growth_per"), object.getString("LyC2"), object.getString("CyC2"), object.getString("c2_growth"), object.getString("c3ly_per"), object.getString("c3cy_per"), object.getString("c3_growth_per"), object.getString("LyC3"), object.getString("CyC3"), object.getString("c3_growth"), showPercentage, R.color.level8, comp1Name, comp2Name, comp3Name, 0, model.statename, model.verticalGroup, model.vertical, model.segment, model.category,false));
                                    }
                                    // Same refresh order as the other fetches.
                                    arrMarketValueTopHeader.clear();
                                    arrMarketValueTopHeader.addAll(arrMarketValueTop);
                                    setTopLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception exception) {
                        // Only printed; rows parsed before the error stay attached.
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Same failure handling as the other three fetches.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Log.e("TopPublication", "Error");
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
