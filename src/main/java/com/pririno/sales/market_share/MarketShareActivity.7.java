/*
 * Builds a drill-down market share table shown as two RecyclerViews side by side: a corner list
 * driven by MarketShare_BL_HeaderAdapter and a main list driven by MarketShare_BL_Adapter. Both
 * are fed from parallel flattened row lists that must keep the same length and order, so one
 * position means the same row in each. Tapping a corner row picks a server call from the row's
 * level, the market share type and the GRC switch. The returned rows are appended to the tapped
 * row's models and then spliced into both lists right after it. The shared isRequestCalled flag
 * allows only one such request to run at a time.
 */
package com.pririno.sales.market_share;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareBottomData;
import com.pririno.sales.bean.States;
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

public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    /**
     * Supplies the user id and level sent with every request. It is dereferenced without a null
     * check, so it must be set before any row can be tapped.
     */
    private Login.Data loginInfo;

    /**
     * Main list, bound to marketShare_bl_adapter over arrMarketValueBottom. Its rows must line up
     * one-to-one with rvMarketShareCorner.
     */
    @BindView(R.id.rvMarketShare)
    RecyclerView rvMarketShare;
    @BindView(R.id.rvMarketShareCorner)
    RecyclerView rvMarketShareCorner;

    /**
     * Decides the GRC drill order, the request parameters and the level and colour given to
     * fetched rows. Checked runs level 0 to state, 1 to unit, 2 to client. Unchecked runs level 0
     * to client, 1 to state, 2 to unit.
     */
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;

    /**
     * Both adapters are created lazily by the first setBottomLevelAdapter call. Their null check
     * is what decides between binding a whole list and splicing in children.
     */
    MarketShare_BL_HeaderAdapter marketShare_bl_headerAdapter;
    MarketShare_BL_Adapter marketShare_bl_adapter;
    /**
     * Flattened rows of the main list. An expanded row's children sit right after it here and are
     * also kept in that row's own models list.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottom = new ArrayList<>();
    /**
     * Row list for the corner adapter. Each response rebuilds it as a copy of
     * arrMarketValueBottom, so both lists are identical before children are inserted.
     */
    ArrayList<MarketShareBottomData> arrMarketValueBottomHeader = new ArrayList<>();

    /**
     * Copied into every child row built from a response.
     */
    boolean showPercentage = true;
    String clientId = "0";
    /**
     * Sent as filters in the GRC requests; "0" is the value they start with.
     */
    String selectedHelpLine = "0";
    String selectedCitySatellite = "0";
    // Guards against starting a second request while one is still running
    boolean isRequestCalled;
    /**
     * Sent unchanged as a request parameter by both GRC fetches.
     */
    String clientParentId;

    /**
     * Fetches the unit-level breakdown below the row at pos and appends the results to that row's
     * models. The rows shown start at pos in the flattened lists.
     */
    private void getBottomGRCUnit(MarketShareBottomData model, int pos) {
        // A tap made while any fetch is in flight is ignored, not queued. The flag is cleared in
        // both callbacks.
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call;

            // Checked sends the category in the third filter slot. Unchecked shifts it one slot
            // left and adds the subcategory after it. For example, category "edu" with subcategory
            // "x" gives "0","0","0","edu" when checked and "0","0","edu","x" when unchecked.
            if (switchGRCValue.isChecked()) {
                // The two date arguments are filled only on the "custom" tab. Any other tab sends
                // empty strings in both slots.
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        model.category,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId());

            } else {
                call = RestClient.get().getMarketShareGRCUnit(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        model.category,
                        model.subcategory,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId()
                );
            }

            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch the adapters and show toasts directly.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before parsing, so a malformed body still lets the
                        // next tap start a request.
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            // The Gson element is turned back into text and parsed again with
                            // org.json so fields can be read by name.
                            JSONObject jsonObjectData = new JSONObject(response.body().toString());
                            // Any status other than success shows the server's message field as a
                            // toast, and the lists are left untouched.
                            if (jsonObjectData.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrData = jsonObjectData.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no rows and leaves both lists
                                // unchanged. Only the progress dialog is dismissed.
                                if (arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {
                                        JSONObject obj = arrData.getJSONObject(i);
                                        // The switch is read again here, when the response
                                        // arrives, rather than the value captured when the request
                                        // was built.
                                        if (switchGRCValue.isChecked()) {
                                            // Builds a level 2 row in colour level2 with flag 1,
                                            // using pub_unit for both name fields. The competitor
                                            // names, segment and category are copied from the
                                            // parent row so a later tap on this row can send them
                                            // on.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(2, obj.getString("pub_unit"), obj.getString("pub_unit"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level2,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 1, model.segment, model.category
                                                    , false));

                                        } else {
                                            // Builds a level 3 row with flag 0. The GRC click
                                            // branch has no level 3 case, so these rows end the
                                            // drill-down.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(3, obj.getString("pub_unit"), obj.getString("pub_unit"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level3,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 0, model.segment, model.category
                                                    , false));
                                        }

                                    }

                                    // Makes the corner list a fresh copy of the main list.
                                    // setBottomLevelAdapter then inserts the same children at pos
                                    // + 1 in each, keeping the two lists aligned.
                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);

                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObjectData.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a transport failure the flag is reset and the dialog closed, so the user
                    // can tap again after the generic error toast.
                    isRequestCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MarketShareActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        }
    }

    /**
     * Fetches the client-level breakdown below the row at pos. It runs the same flow as
     * getBottomGRCUnit: guard, request, append to that row's models, then splice into both lists.
     */
    private void getBottomGRCClient(MarketShareBottomData model, int pos) {
        if (!isRequestCalled) {
            isRequestCalled = true;
            showProgressDialog();

            Call<JsonElement> call;
            // Checked narrows the request by the row's category and subcategory. Unchecked sends
            // "0" in every filter slot, giving the top-level client list used when a level 0 row
            // is tapped.
            if (switchGRCValue.isChecked()) {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        model.category,
                        model.subcategory,
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId());

            } else {
                call = RestClient.get().getMarketShareGRCClient(
                        loginInfo.getUSER_ID(),
                        getMarketShareType(),
                        getTabSelection(),
                        "0",
                        "0",
                        "0",
                        "0",
                        "0",
                        loginInfo.getUSER_LEVEL(),
                        selectedCitySatellite,
                        selectedHelpLine,
                        getSelectedEditions(),
                        getTabSelection().equalsIgnoreCase("custom") ? getToDate() : "",
                        getTabSelection().equalsIgnoreCase("custom") ? getFromDate() : "",
                        clientParentId,
                        getSelectedCategoryId()
                );
            }

            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isRequestCalled = false;
                        if (response.isSuccessful()) {
                            JSONObject jsonObjectData = new JSONObject(response.body().toString());
                            if (jsonObjectData.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrData = jsonObjectData.getJSONArray(AppConstants.ResponseStatus.data);
                                if (arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {
                                        JSONObject obj = arrData.getJSONObject(i);
                                        if (switchGRCValue.isChecked()) {
                                            // Checked mode makes clients the last step, so these
                                            // rows are level 3 leaves in colour level3 with flag
                                            // 0, named by nickname.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(3, obj.getString("nickname"), obj.getString("nickname"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level3,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 0, model.segment, model.category
                                                    , false));
                                        } else {
                                            // Unchecked mode makes clients the first step: level 1
                                            // rows in colour level1 with flag 1. These rows also
                                            // carry client_id through the longer constructor, and
                                            // their category fields are left blank.
                                            arrMarketValueBottom.get(pos).models.add(new MarketShareBottomData(1, obj.getString("nickname"), obj.getString("nickname"), obj.getString("client_id"), obj.getString("LyTot"), obj.getString("CyTot"),
                                                    obj.getString("marketgrowth"), obj.getString("dbly_per"), obj.getString("dbcy_per"), obj.getString("db_growth_per"),
                                                    obj.getString("LyDb"), obj.getString("CyDb"), obj.getString("db_growth"), obj.getString("c1ly_per"),
                                                    obj.getString("c1cy_per"), obj.getString("c1_growth_per"), obj.getString("LyC1"), obj.getString("CyC1"), obj.getString("c1_growth"),
                                                    obj.getString("c2ly_per"), obj.getString("c2cy_per"), obj.getString("c2_growth_per"), obj.getString("LyC2"), obj.getString("CyC2")
                                                    , obj.getString("c2_growth"), obj.getString("c3ly_per"), obj.getString("c3cy_per"), obj.getString("c3_growth_per")
                                                    , obj.getString("LyC3"), obj.getString("CyC3"), obj.getString("c3_growth"), showPercentage, R.color.level1,
                                                    model.COMP1_NAME, model.COMP2_NAME, model.COMP3_NAME
                                                    , 1, model.segment, "", ""
                                                    , false));
                                        }
                                    }

                                    arrMarketValueBottomHeader.clear();
                                    arrMarketValueBottomHeader.addAll(arrMarketValueBottom);
                                    setBottomLevelAdapter(pos);

                                }
                            } else {
                                Toast.makeText(MarketShareActivity.this, jsonObjectData.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
     * Shows the children of the row at pos in both lists. On the first call it creates each
     * adapter and binds the whole list as-is, splicing nothing. On later calls it inserts
     * model.models after pos and notifies only the affected ranges. For example, a list of 10 rows
     * with pos 2 and 3 children grows to 13, with the children at positions 3 to 5.
     */
    private void setBottomLevelAdapter(int pos) {
        if (marketShare_bl_headerAdapter == null) {
            // Click routing for corner rows. Each branch calls a fetch that expands the tapped
            // row, and the tapped row's level determines which fetch is used.
            marketShare_bl_headerAdapter = new MarketShare_BL_HeaderAdapter(this, new MarketShare_BL_HeaderAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MarketShareBottomData model) {
                    Log.e("Level", model.level + "");
                    // GRC and national types use the switch-dependent order state, unit, client.
                    // No branch here handles a level 3 row, so tapping one does nothing.
                    if (getMarketShareTypeSelection().equalsIgnoreCase("grc") || getMarketShareTypeSelection().equalsIgnoreCase("national")) {
                        if (model.level == 0) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCState(model, pos);
                            } else {
                                getBottomGRCClient(model, pos);
                            }
                        } else if (model.level == 1) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCUnit(model, pos);
                            } else {
                                getBottomGRCState(model, pos);
                            }
                        } else if (model.level == 2) {
                            if (switchGRCValue.isChecked()) {
                                getBottomGRCClient(model, pos);
                            } else {
                                getBottomGRCUnit(model, pos);
                            }
                        }

                    } else {
                        // Other types drill category, then client, then publication. The "edu"
                        // category has an extra subcategory step, which moves the client step from
                        // level 2 to 3 and the publication step from 3 to 4.
                        if (model.level == 0) {
                            getBottomLevelCategory(model, pos);
                        } else if (model.level == 1) {
                            // Level 1 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                getBottomLevelSubCategory(model, pos);
                            } else {
                                getBottomLevelClient(model, pos, 2);
                            }
                        } else if (model.level == 2) {
                            // Level 2 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                getBottomLevelClient(model, pos, 3);
                            } else {
                                // Rows of the "lo" type and rows whose clientId is "ONE TIMER"
                                // never open a publication level. clientId must be non-null here
                                // or equalsIgnoreCase throws.
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo") && !model.clientId.equalsIgnoreCase("ONE TIMER")) {
                                    getBottomLevelPublication(model, pos, 3);
                                }
                            }
                        } else if (model.level == 3) {
                            // Level 3 Click
                            if (model.category.equalsIgnoreCase("edu")) {
                                if (!getMarketShareTypeSelection().equalsIgnoreCase("lo") && !model.clientId.equalsIgnoreCase("ONE TIMER")) {
                                    getBottomLevelPublication(model, pos, 4);
                                }
                            }
                        }
                    }

                }

                @Override
                public void onLongClickListener(int pos, MarketShareBottomData model) {
                    Log.e("onLong Level", model.level + " " + pos);
                    // A long press shows the row's display text in an alert. Rows with empty
                    // display text give no response.
                    if (!TextUtils.isEmpty(model.display)) {
                        AppConstants.showAlertDialog(model.display, MarketShareActivity.this);
                    }
                }

                @Override
                public void onHeaderCloseClickListener(int pos, MarketShareBottomData model) {
                    Log.e("Header", "onClose");
                    // Collapse and expand in the corner list are forwarded to the main adapter so
                    // both lists show or hide the same children.
                    if (marketShare_bl_adapter != null) {
                        marketShare_bl_adapter.onClosed(pos, model);
                    }
                }

                @Override
                public void onHeaderOpenClickListener(int pos, MarketShareBottomData model) {
                    if (marketShare_bl_adapter != null) {
                        marketShare_bl_adapter.onOpen(pos, model);
                    }
                }
            });
            // First call: the adapter is bound to the header list object itself, so later changes
            // to that list are seen through the notify calls below.
            rvMarketShareCorner.setAdapter(marketShare_bl_headerAdapter);
            marketShare_bl_headerAdapter.setData(arrMarketValueBottomHeader);
        } else {
            // Insert the children of the expanded row right after it
            MarketShareBottomData model = arrMarketValueBottomHeader.get(pos);
            // addAll at pos + 1 keeps every child directly after its parent.
            arrMarketValueBottomHeader.addAll(pos + 1, model.models);
            marketShare_bl_headerAdapter.notifyItemRangeInserted((pos + 1), model.models.size());
            // With the example of 10 rows, pos 2 and 3 children, the list is now 13 rows. This
            // marks rows from 5 onward as changed, count 13 minus 5 equals 8, covering positions 5
            // to 12.
            marketShare_bl_headerAdapter.notifyItemRangeChanged((model.models.size() + pos), (arrMarketValueBottomHeader.size() - (model.models.size() + pos)));
            // Re-marks everything from pos onward, count 13 minus 2 equals 11, covering positions
            // 2 to 12. This includes the tapped row itself.
            marketShare_bl_headerAdapter.notifyItemRangeChanged((pos), (arrMarketValueBottomHeader.size() - (pos)));
            // Rebinding happens on a later layout pass, so the rows marked above already see
            // OPENED even though it is set after the notify calls.
            model.state = States.OPENED;
        }

        if (marketShare_bl_adapter == null) {
            Log.e("Content", "null");
            // Taps and long presses on the main list are ignored; all drilling goes through the
            // corner list.
            marketShare_bl_adapter = new MarketShare_BL_Adapter(this, new MarketShare_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MarketShareBottomData model) {
                }

                @Override
                public void onLongClickListener(int pos, MarketShareBottomData model) {

                }
            });
            rvMarketShare.setAdapter(marketShare_bl_adapter);
            marketShare_bl_adapter.setData(arrMarketValueBottom);
            Log.e("arrMarketValueBottom", arrMarketValueBottom.size() + " -");
        } else {
            Log.e("Content", "not null");
            // The header list was copied from this list, so position pos holds the same row object
            // in both. Its models list is spliced in here as well, and setting OPENED again marks
            // that same shared object.
            MarketShareBottomData model = arrMarketValueBottom.get(pos);
            arrMarketValueBottom.addAll(pos + 1, model.models);
            marketShare_bl_adapter.notifyItemRangeInserted((pos + 1), model.models.size());
            // Uses the same range arithmetic as the corner adapter, so both views refresh
            // identical positions.
            marketShare_bl_adapter.notifyItemRangeChanged((model.models.size() + pos), (arrMarketValueBottom.size() - (model.models.size() + pos)));
            marketShare_bl_adapter.notifyItemRangeChanged((pos), (arrMarketValueBottom.size() - (pos)));
            model.state = States.OPENED;
        }

    }

}
