/*
 * Drills into a market-share table by fetching child rows for a tapped row and appending them
 * under it. Each method builds a Retrofit request from the login data, the date range, the type
 * and filter selections and the tapped row's segment, category, subcategory or client. It then
 * parses the JSON reply into MarketShareBottomData children added to that row's models list. All
 * four methods share the isRequestCalled guard, so only one drill-down request runs at a time, and
 * each shows a progress dialog while it waits. After a non-empty successful reply, the header list
 * is rebuilt from arrMarketValueBottom and setBottomLevelAdapter(pos) is called with the tapped
 * position.
 */
package com.pririno.sales.market_share;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareBottomData;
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
 * Request parameters come from helpers inherited from NavigationDrawer, such as getToDate,
 * getFromDateFY, getMarketShareType, getTabSelection and getSelectedEditions, together with this
 * activity's own filter fields.
 */
public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    /**
     * Rows of the bottom table. Every drill-down indexes this list with pos and appends to that
     * element's models list, so pos must be a valid index when the reply arrives.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottom = new ArrayList<>();
    /**
     * Rebuilt with clear() plus addAll(arrMarketValueBottom) after each non-empty successful
     * reply. addAll copies references, so the elements and their models lists are the same objects
     * as in arrMarketValueBottom.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottomHeader = new ArrayList<>();

    String clientId = "0";
    /**
     * These two filters are sent as plain strings in every request below. They start as "0" until
     * something assigns them.
     */
    String selectedHelpLine = "0";
    String selectedCitySatellite = "0";
    /**
     * isRequestCalled is set before a request is enqueued and cleared in onResponse or onFailure.
     * While it is true, further drill-down calls return at once without queueing. showPercentage
     * is passed unchanged into every row built here.
     */
    boolean isRequestCalled, showPercentage = true;
    /**
     * Sent with the subcategory, client and GRC state requests but not with the publication
     * request. It stays null until assigned.
     */
    String clientParentId;
    /**
     * Supplies USER_ID, UNIT and USER_LEVEL. It is dereferenced without a null check, so it must
     * be set before any drill-down runs.
     */
    private Login.Data loginInfo;

    /**
     * Bound by ButterKnife. getBottomGRCState reads its checked state once when choosing the
     * request and again for each returned row when choosing how to build it.
     */
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;

    /**
     * Expands the row at pos with its sub-categories, filtered by model.segment and
     * model.category. Each returned element becomes a child with level 2 and colour level7, and
     * its "sub_catgory" value fills both name fields.
     */
    private void getBottomLevelSubCategory(MarketShareBottomData model, int pos) {
        // A tap that arrives while another request is pending is dropped here, with no dialog and
        // no toast.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            RestClient.get().getMarketShareBottomSubCategory(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                    "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so an exception thrown later in this
                        // block still lets the next tap send a request.
                        isRequestCalled = false;
                        // If the HTTP status is not successful, nothing is parsed and no toast
                        // appears; only the dialog is dismissed below.
                        if (response.isSuccessful()) {
                            // Gson's JsonElement is turned back into text and reparsed with
                            // org.json. The status field must equal status_success exactly before
                            // the data array is read.
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing and leaves both the header list
                                // and the adapter unchanged.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // The strings must follow the constructor's parameter
                                        // order. Last-year and current-year pairs repeat for the
                                        // totals, db, c1, c2 and c3 groups. A missing key makes
                                        // getString throw a JSONException, which ends the loop
                                        // with the earlier children already appended and jumps to
                                        // the catch block.
                                        arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                2, jsonObject.getString("sub_catgory"), jsonObject.getString("sub_catgory"),
                                                jsonObject.getString("stLyTot"), jsonObject.getString("stCyTot"),
                                                jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                jsonObject.getString("stLyDb"), jsonObject.getString("stCyDb"),
                                                jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                jsonObject.getString("stLyC1"), jsonObject.getString("stCyC1"),
                                                jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                jsonObject.getString("stLyC2"), jsonObject.getString("stCyC2"),
                                                jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                jsonObject.getString("stLyC3"), jsonObject.getString("stCyC3"),
                                                jsonObject.getString("c3_growth"), showPercentage, R.color.level7,
                                                jsonObject.getString("COMP1_NAME"), jsonObject.getString("COMP2_NAME"),
                                                jsonObject.getString("COMP3_NAME"), 1, model.segment, model.category,
                                                false
                                        ));
                                    }
                                    // The header list is rebuilt in full, not appended to, so it
                                    // keeps the same elements as arrMarketValueBottom, whose
                                    // models now hold the new children.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);
                                }
                            } else {
                                // A reply that is not a success shows the server's message field
                                // as a toast and leaves every list unchanged.
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached both after a successful parse and after a non-successful HTTP
                        // status.
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On a transport or conversion failure the guard and dialog are reset and a
                // generic toast is shown; no rows change.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the clients under the row at pos. The caller supplies level, and every child gets
     * colour level2. Unlike the subcategory request, this one also sends a subcategory id.
     */
    private void getBottomLevelClient(MarketShareBottomData model, int pos, int level) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            // Writes the whole model as JSON to the error log under the tag "Client" before the
            // request is sent.
            Log.e("Client", new Gson().toJson(model));
            // TextUtils.isEmpty is true for null and for "", so both send "0". For example, a null
            // subcategory sends "0", while "12" sends "12".
            String subcategoryId = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            RestClient.get().getMarketShareBottomClient(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), subcategoryId, selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                    "0", clientParentId, getSelectedCategoryId()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        int typeValue;
                                        // The match ignores case. If the type selection is "LO",
                                        // every row gets 0. Otherwise a row whose client_id is
                                        // "one timer" gets 0 and every other row gets 1.
                                        if (getMarketShareTypeSelection().equalsIgnoreCase("lo") || jsonObject.getString("client_id").equalsIgnoreCase("ONE TIMER"))
                                            typeValue = 0;
                                        else
                                            typeValue = 1;
                                        // The tapped row's list is looked up again on each pass;
                                        // all children go to the same parent at pos.
                                        ArrayList<MarketShareBottomData> models = arrMarketValueBottom.get(pos).models;
                                        // This constructor also takes client_id. It receives the
                                        // raw model.subcategory, which may be null or empty, not
                                        // the "0" sent in the request.
                                        models.add(new MarketShareBottomData(level,
                                                jsonObject.getString("nickname"), jsonObject.getString("nickname"),
                                                jsonObject.getString("client_id"), jsonObject.getString("stLyTot"),
                                                jsonObject.getString("stCyTot"), jsonObject.getString("marketgrowth"),
                                                jsonObject.getString("dbly_per"), jsonObject.getString("dbcy_per"),
                                                jsonObject.getString("db_growth_per"), jsonObject.getString("stLyDb"),
                                                jsonObject.getString("stCyDb"), jsonObject.getString("db_growth"),
                                                jsonObject.getString("c1ly_per"), jsonObject.getString("c1cy_per"),
                                                jsonObject.getString("c1_growth_per"), jsonObject.getString("stLyC1"),
                                                jsonObject.getString("stCyC1"), jsonObject.getString("c1_growth"),
                                                jsonObject.getString("c2ly_per"), jsonObject.getString("c2cy_per"),
                                                jsonObject.getString("c2_growth_per"), jsonObject.getString("stLyC2"),
                                                jsonObject.getString("stCyC2"), jsonObject.getString("c2_growth"),
                                                jsonObject.getString("c3ly_per"), jsonObject.getString("c3cy_per"),
                                                jsonObject.getString("c3_growth_per"), jsonObject.getString("stLyC3"),
                                                jsonObject.getString("stCyC3"), jsonObject.getString("c3_growth"),
                                                showPercentage, R.color.level2, jsonObject.getString("COMP1_NAME"),
                                                jsonObject.getString("COMP2_NAME"), jsonObject.getString("COMP3_NAME"),
                                                typeValue, model.segment, model.category, model.subcategory, false));
                                    }

                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                    // Same refresh order as the subcategory flow: the header list
                                    // is rebuilt first, then the adapter is told which position
                                    // changed.
                                    setBottomLevelAdapter(pos);
                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure handling matches the other requests: the guard is cleared, the dialog is
                // dismissed and a generic toast is shown.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the publications under the row at pos, filtered by model.clientId and the
     * subcategory. Unlike the other requests, this one does not send clientParentId or the
     * selected category id. Children get colour level3 and a fixed 0 in the type position.
     */
    private void getBottomLevelPublication(MarketShareBottomData model, int pos, int level) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();
            // The same null-or-empty to "0" substitution as in getBottomLevelClient.
            String subcategoryId = !TextUtils.isEmpty(model.subcategory) ? model.subcategory : "0";
            RestClient.get().getMarketShareBottomPublication(loginInfo.getUSER_ID(), getToDateFY(), getToDate(),
                    getFromDateFY(), getFromDate(), getMarketShareType(), loginInfo.getUNIT(), model.segment, model.category,
                    getTabSelection(), model.clientId, subcategoryId, selectedCitySatellite, selectedHelpLine, getSelectedEditions()).
                    enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                isRequestCalled = false;
                                if (response.isSuccessful()) {
                                    // Logs the raw reply body under the tag "BottomPublication"
                                    // before it is parsed.
                                    Log.e("BottomPublication", response.body().toString());
                                    JSONObject object = new JSONObject(response.body().toString());
                                    if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                ArrayList<MarketShareBottomData> models = arrMarketValueBottom.get(pos).models;
                                                // The name fields come from "unit_pub". Only
                                                // model.segment and model.category are carried into
                                                // the child; the client id and subcategory are not.
                                                models.add(new MarketShareBottomData(level,
                                                        jsonObject.getString("unit_pub"), jsonObject.getString("unit_pub"),
                                                        jsonObject.getString("stLyTot"), jsonObject.getString("stCyTot"),
                                                        jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                        jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                        jsonObject.getString("stLyDb"), jsonObject.getString("stCyDb"),
                                                        jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                        jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                        jsonObject.getString("stLyC1"), jsonObject.getString("stCyC1"),
                                                        jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                        jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                        jsonObject.getString("stLyC2"), jsonObject.getString("stCyC2"),
                                                        jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                        jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                        jsonObject.getString("stLyC3"), jsonObject.getString("stCyC3"),
                                                        jsonObject.getString("c3_growth"), showPercentage,
                                                        R.color.level3, jsonObject.getString("COMP1_NAME"),
                                                        jsonObject.getString("COMP2_NAME"), jsonObject.getString("COMP3_NAME"),
                                                        0, model.segment, model.category, false));
                                            }

                                            arrMarketValueBottomHeader.clear();
                                            arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                            setBottomLevelAdapter(pos);
                                        }
                                    } else {
                                        Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Dismissed after both successful and non-successful HTTP
                                // statuses, as in the other callbacks.
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Fetches state-level rows for the row at pos. The switch decides whether the request is
     * filtered by the tapped row's client and which level, colour and client id the children get.
     */
    private void getBottomGRCState(MarketShareBottomData model, int pos) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            // The two request variants differ only in the sixth argument: "0" when the switch is
            // checked, model.clientId when it is not. Dates are sent only when getTabSelection()
            // equals "custom", ignoring case; for any other selection both date arguments are
            // empty strings.
            showProgressDialog();
            (switchGRCValue.isChecked() ? RestClient.get().getMarketShareGRCState(loginInfo.getUSER_ID(),
                    getMarketShareType(), getTabSelection(), "0", "0", "0", loginInfo.getUSER_LEVEL(),
                    selectedCitySatellite, selectedHelpLine, getSelectedEditions(), getTabSelection().equalsIgnoreCase("custom") ?
                            getToDate() : "", getTabSelection().equalsIgnoreCase("custom") ?
                            getFromDate() : "", clientParentId, getSelectedCategoryId()) :

                    RestClient.get().getMarketShareGRCState(loginInfo.getUSER_ID(),
                            getMarketShareType(), getTabSelection(), "0", "0", model.clientId,
                            loginInfo.getUSER_LEVEL(), selectedCitySatellite, selectedHelpLine, getSelectedEditions(),
                            getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "", getTabSelection().equalsIgnoreCase("custom") ?
                                    getFromDate() : "", clientParentId, getSelectedCategoryId())).
                    enqueue(new Callback<JsonElement>() {
                        // Parsing follows the other callbacks, but the keys have no "st" prefix
                        // (LyTot, CyTot, LyDb and so on), and the competitor names come from the
                        // tapped model rather than the reply.
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                isRequestCalled = false;
                                if (response.isSuccessful()) {
                                    JSONObject object = new JSONObject(response.body().toString());
                                    if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                        JSONArray jsonArray = object.getJSONArray(AppConstants.ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                // The switch is read again for each returned row.
                                                // When checked, the child gets level 1, colour
                                                // level1 and no client id.
                                                if (switchGRCValue.isChecked()) {
                                                    arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                            1, jsonObject.getString("pub_state"), jsonObject.getString("pub_state"),
                                                            jsonObject.getString("LyTot"), jsonObject.getString("CyTot"),
                                                            jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                            jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                            jsonObject.getString("LyDb"), jsonObject.getString("CyDb"),
                                                            jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                            jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                            jsonObject.getString("LyC1"), jsonObject.getString("CyC1"),
                                                            jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                            jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                            jsonObject.getString("LyC2"), jsonObject.getString("CyC2"),
                                                            jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                            jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                            jsonObject.getString("LyC3"), jsonObject.getString("CyC3"),
                                                            jsonObject.getString("c3_growth"), showPercentage,
                                                            R.color.level1, model.COMP1_NAME, model.COMP2_NAME,
                                                            model.COMP3_NAME, 1, model.segment, false
                                                    ));
                                                } else {
                                                    // When unchecked, the child gets level 2 and colour
                                                    // level2, and the tapped row's clientId is passed on
                                                    // so deeper requests can filter by it.
                                                    arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(
                                                            2, jsonObject.getString("pub_state"), jsonObject.getString("pub_state"),
                                                            jsonObject.getString("LyTot"), jsonObject.getString("CyTot"),
                                                            jsonObject.getString("marketgrowth"), jsonObject.getString("dbly_per"),
                                                            jsonObject.getString("dbcy_per"), jsonObject.getString("db_growth_per"),
                                                            jsonObject.getString("LyDb"), jsonObject.getString("CyDb"),
                                                            jsonObject.getString("db_growth"), jsonObject.getString("c1ly_per"),
                                                            jsonObject.getString("c1cy_per"), jsonObject.getString("c1_growth_per"),
                                                            jsonObject.getString("LyC1"), jsonObject.getString("CyC1"),
                                                            jsonObject.getString("c1_growth"), jsonObject.getString("c2ly_per"),
                                                            jsonObject.getString("c2cy_per"), jsonObject.getString("c2_growth_per"),
                                                            jsonObject.getString("LyC2"), jsonObject.getString("CyC2"),
                                                            jsonObject.getString("c2_growth"), jsonObject.getString("c3ly_per"),
                                                            jsonObject.getString("c3cy_per"), jsonObject.getString("c3_growth_per"),
                                                            jsonObject.getString("LyC3"), jsonObject.getString("CyC3"),
                                                            jsonObject.getString("c3_growth"), showPercentage,
                                                            R.color.level2, model.COMP1_NAME, model.COMP2_NAME,
                                                            model.COMP3_NAME, 1, model.segment, model.clientId, false
                                                    ));
                                                }
                                            }

                                            // Rebuilt only after the loop, so the header never
                                            // holds a partly filled list from a reply that
                                            // completed without error.
                                            arrMarketValueBottomHeader.clear();
                                            arrMarketValueBottomHeader.addAll(arrMarketValueBottom);

                                            setBottomLevelAdapter(pos);
                                        }
                                    } else {
                                        // A reply with a non-success status shows its message and
                                        // leaves the table as it was.
                                        Toast.makeText(MarketShareActivity.this, object.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A transport failure resets the guard and dialog, just as in the other
                        // three requests.
                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isRequestCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
