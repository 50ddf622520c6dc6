/*
 * Builds and expands two drill-down lists on a dashboard screen: one of categories and one of
 * per-executive sales figures, with each list held in a RecyclerView. Server JSON rows become
 * ClientData rows, and the caller's level-0 rows come from parseClientData, which can also add a
 * summed sub-total row. Tapping a level-0 row fetches level-1 rows for it, and tapping a level-1
 * row that has a client code fetches level-2 rows. Fetched children are stored in the parent's
 * models list, sorted, and spliced into arrClientData right after the parent, and the shared
 * adapter is then notified of the change.
 */
package com.pririno.sales.home_bl_corp;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.ClientData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the NavigationDrawer base for the progress dialog helpers and acts as the click listener
 * for the category adapter, so category taps arrive in onCatClickListener.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    @BindView(R.id.rvBetaCategoryData)
    RecyclerView rvBetaCategoryData;
    @BindView(R.id.rvClientData)
    RecyclerView rvClientData;

    /**
     * Flat list behind the category adapter; expanding a row inserts that row's children into this
     * same list, so positions shift after each expansion.
     */
    ArrayList<CategoryData> arrBetaCategoryData = new ArrayList<>();
    /**
     * Flat list behind the client adapter, holding every level at once. Fetch callbacks locate the
     * parent by position, so the list must not be reordered while a request is in flight.
     */
    ArrayList<ClientData> arrClientData = new ArrayList<>();
    /**
     * Stays null until the first setBetaCategoryDataAdapter call, and that null check decides
     * between first binding and expanding a row.
     */
    BetaCategoryDataAdapter betaCategoryDataAdapter;
    /**
     * Same role as the category adapter: null marks first binding, and after that a non-null value
     * means a call expands the row at the given index.
     */
    ClientDataAdapter clientDataAdapter;
    /**
     * In-flight flag for getClientDataForTL: while it is true, further level-0 taps are ignored.
     * Both callbacks reset it.
     */
    boolean isClientDataCalled = false;

    /**
     * getClientDetailForTL reads the user level from here as the role parameter, so it must be set
     * before any level-1 row can be tapped.
     */
    private Login.Data loginInfo;

    /**
     * Turns a JSON array of executive rows into level-0 ClientData rows, with the formatted
     * figures passed through convertValuesWithoutDec. When isTable2 is false every row is kept and
     * a sub-total row is added after the last one. When it is true, rows with no positive AOP, SOP
     * or MTD are dropped and no sub-total is added. An empty array returns an empty list.
     */
    private ArrayList<ClientData> parseClientData(JSONArray jaTable, boolean isTable2) {
        ArrayList<ClientData> arrayList = new ArrayList<>();
        // Running totals over every row in the array. They feed only the sub-total row, which is
        // why they live outside the loop.
        double ftmLY = 0, ftmAOP = 0, ftmSOP = 0, ftDLY = 0, ftDCY = 0, mtdLY = 0, mtdCYACH = 0, growth = 0;
        double dGap = 0;
        double totalRoih = 0;
        try {
            for (int i = 0; i < jaTable.length(); i++) {
                JSONObject jo = jaTable.getJSONObject(i);
                // These three values are parsed only when the field is non-empty and not the text
                // "null", and they stay 0 otherwise. They are used only for the table-2
                // keep-or-drop test.
                double aop = 0, sop = 0, mtd_cy = 0;
                if (!TextUtils.isEmpty(jo.getString("FTM_AOP")) && !jo.getString("FTM_AOP").equalsIgnoreCase("null"))
                    aop = Double.parseDouble(jo.getString("FTM_AOP"));
                if (!TextUtils.isEmpty(jo.getString("FTM_SOP")) && !jo.getString("FTM_SOP").equalsIgnoreCase("null"))
                    sop = Double.parseDouble(jo.getString("FTM_SOP"));
                if (!TextUtils.isEmpty(jo.getString("MTD_CYACH_CORP")) && !jo.getString("MTD_CYACH_CORP").equalsIgnoreCase("null"))
                    mtd_cy = Double.parseDouble(jo.getString("MTD_CYACH_CORP"));

                // Growth text rules: an empty or "null" value becomes "0", a literal "-" stays
                // "-", and any other value is taken as-is. For example, "12.5" gives "12.5", and
                // "null" gives "0".
                String mtdGr = "-";
                String roih = "0";
                if (!TextUtils.isEmpty(jo.getString("CORP_MTD_GR_CORP")) && !jo.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                    if (!jo.getString("CORP_MTD_GR_CORP").equals("-"))
                        mtdGr = jo.getString("CORP_MTD_GR_CORP");
                } else {
                    mtdGr = "0";
                }
                // ROIH is optional per row, and rows without it show "0".
                if (jo.has("ROIH")) {
                    roih = AppConstants.convertValuesWithoutDec(jo.getString("ROIH"));
                }
                // The gap is the monthly AOP target minus the month-to-date achievement. For
                // example, FTM_AOP "500" and MTD_CYACH_CORP "320" give 180.0, which is formatted
                // through convertValues and then convertValuesWithoutDec.
                double gap = Double.parseDouble(jo.getString("FTM_AOP")) - Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                // Totals are summed before the table-2 filter below, so rows that get filtered out
                // still count toward them.
                ftmLY += Double.parseDouble(jo.getString("FTM_LY"));
                ftmAOP += Double.parseDouble(jo.getString("FTM_AOP"));
                ftmSOP += Double.parseDouble(jo.getString("FTM_SOP"));
                ftDLY += Double.parseDouble(jo.getString("FTD_LY"));
                ftDCY += Double.parseDouble(jo.getString("FTD_CY"));
                mtdLY += Double.parseDouble(jo.getString("MTD_LY"));
                mtdCYACH += Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                dGap += gap;
                if (jo.has("ROIH")) {
                    totalRoih += Double.parseDouble(jo.getString("ROIH"));
                }
                // A table-2 row is kept if any one of AOP, SOP or MTD is positive. For example,
                // AOP 0, SOP 0 and MTD 12 is kept, while all three at 0 is dropped. Kept rows are
                // marked with true, which getClientDataForTL later reads as isTable2.
                if (isTable2) {
                    if (isTable2 && (aop > 0 || sop > 0 || mtd_cy > 0)) {
                        arrayList.add(new ClientData(0,
                                jo.getString("EXE_EMP_ID"),
                                jo.getString("EXE_NAME"),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")),
                                AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")),
                                AppConstants.convertValuesWithoutDec(mtdGr),
                                AppConstants.convertValuesWithoutDec(AppConstants.convertValues(gap + "")),
                                jo.getString("UNIT_CODE"),
                                roih,
                                true));
                    }
                } else {
                    // A non-table-2 row is always added and marked with false.
                    arrayList.add(new ClientData(0,
                            jo.getString("EXE_EMP_ID"),
                            jo.getString("EXE_NAME"),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")),
                            AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")),
                            AppConstants.convertValuesWithoutDec(mtdGr),
                            AppConstants.convertValuesWithoutDec(AppConstants.convertValues(gap + "")),
                            jo.getString("UNIT_CODE"),
                            roih,
                            false));
                    // Only the non-table2 list gets a sub total row after its last entry
                    if (i == jaTable.length() - 1) {
                        // The growth starts at 0 and is set once, from the summed MTD achievement
                        // and the summed MTD last-year figures, at the last index. It is not an
                        // average of the per-row growth values.
                        growth += AppConstants.calculateGrowth(mtdCYACH, mtdLY);
                        Log.e("mtdGr", "" + growth);
                        // The sub-total row has an empty employee id and unit code, uses
                        // AppConstants.SUB_TOTAL as its name, and is level 0.
                        arrayList.add(new ClientData(0, "", AppConstants.SUB_TOTAL,
                                AppConstants.convertValuesWithoutDec("" + ftmLY),
                                AppConstants.convertValuesWithoutDec("" + ftmAOP),
                                AppConstants.convertValuesWithoutDec("" + ftmSOP),
                                AppConstants.convertValuesWithoutDec("" + ftDLY),
                                AppConstants.convertValuesWithoutDec("" + ftDCY),
                                AppConstants.convertValuesWithoutDec("" + mtdLY),
                                AppConstants.convertValuesWithoutDec("" + mtdCYACH),
                                AppConstants.convertValuesWithoutDec("" + growth),
                                AppConstants.convertValuesWithoutDec("" + dGap), "", AppConstants.convertValuesWithoutDec("" + totalRoih),
                                false));
                    }
                }
            }
        } catch (JSONException e) {
            // If the JSON is malformed, the rows parsed so far are still returned, and no
            // sub-total is added unless the last row was reached.
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Fetches the children of a level-0 row at pos and turns each response row into a level-1
     * ClientData in that parent's models list. It then sorts the children and has
     * setClientDataAdapterForTL splice them into the flat list.
     */
    private void getClientDataForTL(final int pos, ClientData clientData) {
        // Only one request is allowed at a time, and a tap during a pending call does nothing.
        if (!isClientDataCalled) {
            isClientDataCalled = true;
            showProgressDialog();
            String teamName = "";
            // Rows flagged isTable2 request with the team name "GOVT", and all other rows send an
            // empty team name.
            if (clientData.isTable2) {
                teamName = "GOVT";
            }
            RestClient.get().getClientData(clientData.empId, teamName, "").enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // Clears the flag and dialog before any parsing, so a parse exception
                        // cannot leave later taps blocked.
                        isClientDataCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDataForTL", response.body().toString());
                            JSONObject joResponse = new JSONObject(response.body().toString());
                            // A response the server marks as not successful shows the server's
                            // message instead of changing the list.
                            if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jaData = joResponse.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array leaves the list and adapter untouched.
                                if (jaData.length() > 0) {
                                    for (int i = 0; i < jaData.length(); i++) {
                                        JSONObject jsonObject = jaData.getJSONObject(i);
                                        String mtdGr = "-";
                                        String roih = "0";
                                        if (!TextUtils.isEmpty(jsonObject.getString("CORP_MTD_GR_CORP")) && !jsonObject.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                            if (!jsonObject.getString("CORP_MTD_GR_CORP").equals("-"))
                                                mtdGr = jsonObject.getString("CORP_MTD_GR_CORP");
                                        } else {
                                            mtdGr = "0";
                                        }
                                        double gap = Double.parseDouble(jsonObject.getString("FTM_AOP")) - Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                        if (jsonObject.has("ROIH")) {
                                            roih = AppConstants.convertValuesUptoOne(jsonObject.getString("ROIH"));
                                        }
                                        // Children go into the parent's models rather than
                                        // straight into arrClientData, and the adapter method
                                        // copies them in after the parent. Each level-1 row
                                        // carries the response's CLIENT_CODE along with the
                                        // parent's clientCode, and its values use
                                        // convertValuesUptoOne.
                                        arrClientData.get(pos).models.add(new ClientData(1, clientData.empId,
                                                jsonObject.getString("TITLE"),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(mtdGr),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(gap + "")),
                                                jsonObject.getString("CLIENT_CODE"),
                                                clientData.clientCode,
                                                roih, false));
                                    }

                                    // Wrapped in reverseOrder, so rows sort by FTM_AOP plus
                                    // FTM_SOP, highest first. For example, rows with sums 900, 300
                                    // and 600 end up as 900, 600, 300. Any comparison that
                                    // involves a row titled TOTAL returns 1 before the reversal.
                                    Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                        @Override
                                        public int compare(ClientData e1, ClientData e2) {
                                            if (e1.title.equalsIgnoreCase(AppConstants.TOTAL) || e2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            } else
                                                return Double.compare(Double.parseDouble(e1.ftmAOP) + Double.parseDouble(e1.ftmSOP), Double.parseDouble(e2.ftmAOP) + Double.parseDouble(e2.ftmSOP));
                                        }
                                    }));
                                    // Passes the parent's position, so the children are inserted
                                    // directly beneath it.
                                    setClientDataAdapterForTL(pos);
                                }
                            } else {
                                // Non-success status: shows the server's message text and leaves
                                // the list unchanged.
                                Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Resets the in-flight flag so the user can tap again after a network failure.
                    isClientDataCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches detail rows for a level-1 row and adds them as level-2 children under pos. The flow
     * matches getClientDataForTL, except that the child rows have an empty employee id and client
     * code.
     */
    private void getClientDetailForTL(final int pos, ClientData clientData) {
        // The user level is sent as the role, so the result depends on who is logged in.
        String role = loginInfo.getUSER_LEVEL();
        showProgressDialog();
        // Sends the row's employee id, unit code and client code. The click handler only reaches
        // this method when the client code is non-empty.
        RestClient.get().getClientDetails(clientData.empId, clientData.unitCode, role, clientData.clientCode)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("getClientDetailForTL", response.body().toString());
                                JSONObject joResponse = new JSONObject(response.body().toString());
                                if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    JSONArray jaData = joResponse.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jaData.length() > 0) {
                                        for (int i = 0; i < jaData.length(); i++) {
                                            JSONObject jsonObject = jaData.getJSONObject(i);
                                            String growth = "-";
                                            String roih = "0";
                                            if (!TextUtils.isEmpty(jsonObject.getString("CORP_MTD_GR_CORP")) && !jsonObject.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                                if (!jsonObject.getString("CORP_MTD_GR_CORP").equals("-"))
                                                    growth = jsonObject.getString("CORP_MTD_GR_CORP");
                                            } else {
                                                growth = "0";
                                            }
                                            double gap = Double.parseDouble(jsonObject.getString("FTM_AOP")) - Double.parseDouble(jsonObject.getString("MTD_CYACH_CORP"));
                                            if (jsonObject.has("ROIH")) {
                                                roih = AppConstants.convertValuesUptoOne(jsonObject.getString("ROIH"));
                                            }
                                            // Level-2 rows have no click action in the adapter
                                            // listener, so the drill-down stops here.
                                            arrClientData.get(pos).models.add(new ClientData(2, "",
                                                    jsonObject.getString("TITLE"),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_AOP")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTM_SOP")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("FTD_CY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_LY")),
                                                    AppConstants.convertValuesUptoOne(jsonObject.getString("MTD_CYACH_CORP")),
                                                    AppConstants.convertValuesUptoOne(growth),
                                                    AppConstants.convertValuesUptoOne(AppConstants.convertValues(gap + "")),
                                                    "", roih,
                                                    false));
                                        }
                                        // Same ordering as the level-1 sort: descending by FTM_AOP
                                        // plus FTM_SOP.
                                        Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                            @Override
                                            public int compare(ClientData e1, ClientData e2) {
                                                if (e1.title.equalsIgnoreCase(AppConstants.TOTAL) || e2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                    return 1;
                                                } else
                                                    return Double.compare(Double.parseDouble(e1.ftmAOP) + Double.parseDouble(e1.ftmSOP), Double.parseDouble(e2.ftmAOP) + Double.parseDouble(e2.ftmSOP));
                                            }
                                        }));
                                        setClientDataAdapterForTL(pos);
                                    }
                                } else {
                                    Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e("getTeamData : ", "Error");
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The first call builds the adapter over the whole list. Each later call expands the row at
     * index by inserting its models right after it, and then marks that row OPENED.
     */
    private void setClientDataAdapterForTL(int index) {
        if (arrClientData.size() > 0) {
            // Creating the adapter registers the tap routing, and the adapter then shares the
            // arrClientData list instance.
            if (clientDataAdapter == null) {
                clientDataAdapter = new ClientDataAdapter(this, new ClientDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, ClientData clientData) {
                        // Routes taps by level: level 0 loads level-1 children, level 1 loads
                        // details only if a client code is present, and other levels are ignored.
                        if (clientData.level == 0) {
                            getClientDataForTL(pos, clientData);
                        } else if (clientData.level == 1) {
                            if (!TextUtils.isEmpty(clientData.clientCode))
                                getClientDetailForTL(pos, clientData);
                            else
                                Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                rvClientData.setAdapter(clientDataAdapter);
                clientDataAdapter.setData(arrClientData);
                rvClientData.setNestedScrollingEnabled(false);
            } else {
                // For example, with index 2 and a parent holding 3 models, the children land at
                // positions 3 to 5, and rows that were at position 3 or later move down by 3.
                ClientData parent = arrClientData.get(index);
                arrClientData.addAll(index + 1, parent.models);
                clientDataAdapter.notifyItemRangeInserted(index + 1, parent.models.size());
                clientDataAdapter.notifyItemRangeChanged(index + parent.models.size(), arrClientData.size() - (index + parent.models.size()));
                clientDataAdapter.notifyItemRangeChanged(index, arrClientData.size() - index);
                // The state is set after the insert, so the adapter's rebind sees the new rows
                // before the row is flagged as open.
                parent.state = States.OPENED;
            }
        }
    }

    /**
     * Mirrors setClientDataAdapterForTL for categories: the first call binds the adapter, and
     * later calls splice the row's models in after it and mark it OPENED.
     */
    private void setBetaCategoryDataAdapter(int index) {
        if (arrBetaCategoryData.size() > 0) {
            if (betaCategoryDataAdapter == null) {
                betaCategoryDataAdapter = new BetaCategoryDataAdapter(this, this);
                rvBetaCategoryData.setAdapter(betaCategoryDataAdapter);
                betaCategoryDataAdapter.setData(arrBetaCategoryData);
                rvBetaCategoryData.setNestedScrollingEnabled(false);
            } else {
                // Once the adapter exists, index 0 is never expanded, so the first category row
                // stays collapsed here.
                if (index != 0) {
                    CategoryData parent = arrBetaCategoryData.get(index);
                    arrBetaCategoryData.addAll(index + 1, parent.models);
                    betaCategoryDataAdapter.notifyItemRangeInserted(index + 1, parent.models.size());
                    betaCategoryDataAdapter.notifyItemRangeChanged(index + parent.models.size(), arrBetaCategoryData.size() - (index + parent.models.size()));
                    betaCategoryDataAdapter.notifyItemRangeChanged(index, arrBetaCategoryData.size() - index);
                    parent.state = States.OPENED;
                }
            }
        }
    }


    @Override
    public void onCatClickListener(int pos, CategoryData categoryData) {
        // Only level-3 category rows act on a tap, by passing their position and data to
        // getBetaCategoryClientData, and taps on other levels are ignored.
        if (categoryData.level == 3) {
            getBetaCategoryClientData(pos, categoryData);
        }
    }
}
