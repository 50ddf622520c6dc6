/*
 * Builds a season-category sales table in a RecyclerView and lets the user expand rows in place
 * with child rows fetched from the server. Top-level rows (level 0) come from a JSON table through
 * parseSeasonCategoryData. Tapping a row picks a Retrofit call based on the login's user level and
 * the row's level. Each callback appends child rows to the tapped row's models, sorts them and
 * calls setSeasonCategoryDataAdapter, which splices them into the shared flat list
 * arrSeasonCategoryData right after the parent. The first call to that method creates the adapter
 * and its click listener; every later call only inserts rows.
 */
package com.pririno.sales.home_bl_corp;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SeasonCategoryData;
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
 * Hosts the table inside the navigation drawer screen; the list, the adapter and the request flag
 * below are shared by the click listener and every network callback.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    @BindView(R.id.rvSeasonCategory)
    RecyclerView rvSeasonCategory;
    @BindView(R.id.llSeasonDataTitle)
    RelativeLayout llSeasonDataTitle;


    /**
     * Set while a team-leader client-data request is in flight so repeated taps start no second
     * call; both callbacks reset it.
     */
    boolean isClientDataCalled = false; /* for client data service */

    /**
     * Flat list backing the adapter: parent rows and, once expanded, their children placed
     * directly after them, so positions shift after every expansion.
     */
    ArrayList<SeasonCategoryData> arrSeasonCategoryData = new ArrayList<>();

    /**
     * Stays null until the first non-empty fill; that null check is what makes
     * setSeasonCategoryDataAdapter choose between creating the adapter and expanding a row.
     */
    SeasonCategoryDataAdapter seasonCategoryDataAdapter;
    /**
     * Read in the click listener through getUSER_LEVEL, so it must be set before any row can be
     * tapped.
     */
    private Login.Data loginInfo;

    /**
     * Turns one JSON table into level-0 rows. For isTable2 it keeps only rows whose AOP, SOP or
     * current MTD is positive and adds no subtotal. Otherwise it keeps every row and ends with a
     * subtotal row built from running totals.
     */
    private ArrayList<SeasonCategoryData> parseSeasonCategoryData(JSONArray joTable, boolean isTable2) {
        ArrayList<SeasonCategoryData> subCAtegoryData = new ArrayList<>();
        try {
            // Running sums across all rows of the array, added even for isTable2 rows the filter
            // drops; only the non-isTable2 subtotal reads them.
            double totalLy = 0, totalAop = 0, totalSop = 0, totalFtdLy = 0, totalFtdCy = 0,
                    totalMtdLy = 0, totalMtdCy = 0, totalGap = 0, totalRoih = 0, totalGrowth = 0;
            for (int i = 0; i < joTable.length(); i++) {
                double ftmAop, ftmSop, mtdCy;

                JSONObject jo = joTable.getJSONObject(i);

                // These three parsed values, where a blank or "null" string counts as 0, feed only
                // the isTable2 filter. The gap and totals below parse the raw strings again.
                ftmAop = (TextUtils.isEmpty(jo.getString("FTM_AOP")) || jo.getString("FTM_AOP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("FTM_AOP"));
                ftmSop = (TextUtils.isEmpty(jo.getString("FTM_SOP")) || jo.getString("FTM_SOP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("FTM_SOP"));
                mtdCy = (TextUtils.isEmpty(jo.getString("MTD_CYACH_CORP")) || jo.getString("MTD_CYACH_CORP").equalsIgnoreCase("null")) ? 0 : Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                // Growth text: a blank or "null" value becomes "0", and any other value, including
                // a lone "-", is kept as sent.
                String growth = (TextUtils.isEmpty(jo.getString("CORP_MTD_GR_CORP")) || jo.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo.getString("CORP_MTD_GR_CORP");
                // A missing ROIH key shows as "0", and the total at the ROIH check below is then
                // left unchanged.
                String roihPercent = jo.has("ROIH") ? AppConstants.convertValuesWithoutDec(jo.getString("ROIH")) : "0";

                // Gap is the month's AOP target minus current MTD achievement, e.g. FTM_AOP 500
                // and MTD_CYACH_CORP 320 give 180; a negative value means the target is exceeded.
                double gap = (Double.parseDouble(jo.getString("FTM_AOP")) - (Double.parseDouble(jo.getString("MTD_CYACH_CORP"))));
                totalLy += Double.parseDouble(jo.getString("FTM_LY"));
                totalAop += Double.parseDouble(jo.getString("FTM_AOP"));
                totalSop += Double.parseDouble(jo.getString("FTM_SOP"));
                totalFtdLy += Double.parseDouble(jo.getString("FTD_LY"));
                totalFtdCy += Double.parseDouble(jo.getString("FTD_CY"));
                totalMtdLy += Double.parseDouble(jo.getString("MTD_LY"));
                totalMtdCy += Double.parseDouble(jo.getString("MTD_CYACH_CORP"));
                totalGap += gap;

                if (jo.has("ROIH"))
                    totalRoih += Double.parseDouble(jo.getString("ROIH"));

                if (isTable2) {
                    // A row survives if any of the three values is above zero; a row where all are
                    // zero or blank is skipped.
                    if (isTable2 && (ftmAop > 0 || ftmSop > 0 || mtdCy > 0)) {

                        subCAtegoryData.add(new SeasonCategoryData(0, jo.getString("EXE_EMP_ID"), jo.getString("EXE_NAME"), AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")), AppConstants.convertValuesWithoutDec(growth), AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gap)), jo.getString("UNIT_CODE"), roihPercent, true));
                    }
                } else {
                    // The trailing false marks these as non-isTable2 rows; the click handler reads
                    // data.isTable2 to choose the GOVT request.
                    subCAtegoryData.add(new SeasonCategoryData(0, jo.getString("EXE_EMP_ID"), jo.getString("EXE_NAME"), AppConstants.convertValuesWithoutDec(jo.getString("FTM_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_AOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTM_SOP")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("FTD_CY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_LY")), AppConstants.convertValuesWithoutDec(jo.getString("MTD_CYACH_CORP")), AppConstants.convertValuesWithoutDec(growth), AppConstants.convertValuesWithoutDec(AppConstants.convertValues("" + gap)), jo.getString("UNIT_CODE"), roihPercent, false));
                    // sub-total row after the last entry
                    if (i == joTable.length() - 1) {
                        // Subtotal growth is recomputed from the summed MTD values instead of
                        // adding row growths; totalGrowth starts at 0 and is added to once, so it
                        // equals mtdGr.
                        int mtdGr = AppConstants.calculateGrowth(totalMtdCy, totalMtdLy);
                        totalGrowth += mtdGr;
                        Log.e("mtdGr", "" + totalGrowth);
                        // Added only when i is the last index, so an empty array yields an empty
                        // list with no subtotal. Example: FTM_LY values 100 and 250 give a
                        // subtotal LY of 350.
                        subCAtegoryData.add(new SeasonCategoryData(0, "", AppConstants.SUB_TOTAL, AppConstants.convertValuesWithoutDec("" + totalLy), AppConstants.convertValuesWithoutDec("" + totalAop), AppConstants.convertValuesWithoutDec("" + totalSop), AppConstants.convertValuesWithoutDec("" + totalFtdLy), AppConstants.convertValuesWithoutDec("" + totalFtdCy), AppConstants.convertValuesWithoutDec("" + totalMtdLy), AppConstants.convertValuesWithoutDec("" + totalMtdCy), AppConstants.convertValuesWithoutDec("" + totalGrowth), AppConstants.convertValuesWithoutDec("" + totalGap), "", AppConstants.convertValuesWithoutDec("" + totalRoih), false));
                    }
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the rows built before the failing entry are still returned.
        return subCAtegoryData;

    }

    /**
     * pos is used only on expansion calls: it is the parent's index whose models are spliced in.
     * On the first call it is ignored and the whole list is bound.
     */
    private void setSeasonCategoryDataAdapter(int pos) {
        if (arrSeasonCategoryData.size() > 0) {
            // The listener sends EXE users to a client-detail call on level-0 rows. Other levels
            // drill down from level 0 to client data and from level 1 to client detail; level-2
            // rows do nothing.
            if (seasonCategoryDataAdapter == null) {
                seasonCategoryDataAdapter = new SeasonCategoryDataAdapter(this, new SeasonCategoryDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, SeasonCategoryData data) {
                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("EXE")) {
                            if (data.level == 0) {
                                // A level-0 row without a unit code cannot be queried, so the user
                                // gets a toast.
                                if (!TextUtils.isEmpty(data.unitCode))
                                    getSeasonCategoryClientDetail(pos, data);
                                else
                                    Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (data.level == 0) {
                                getSeasonCategoryClientDataForTL(pos, data);
                            } else if (data.level == 1) {
                                if (!TextUtils.isEmpty(data.clientCode))
                                    getSeasonCategoryClientDetailForTL(pos, data);
                                else
                                    Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // The adapter is handed the same ArrayList instance, so later addAll calls on it
                // show up without a second setData.
                rvSeasonCategory.setAdapter(seasonCategoryDataAdapter);
                seasonCategoryDataAdapter.setData(arrSeasonCategoryData);
                rvSeasonCategory.setNestedScrollingEnabled(false);
            } else {
                // Children are read from the parent's models, which the callbacks have just filled
                // and sorted.
                SeasonCategoryData seasonCat = arrSeasonCategoryData.get(pos);
                // Inserting at pos + 1 puts the children directly under their parent.
                arrSeasonCategoryData.addAll(pos + 1, seasonCat.models);
                seasonCategoryDataAdapter.notifyItemRangeInserted(pos + 1, seasonCat.models.size());
                // Example: pos 2, three children, list of 10 rows. Rows 3 to 5 are inserted, the
                // list becomes 13, and rows 5 to 12 and then 2 to 12 are redrawn so later
                // positions bind again.
                seasonCategoryDataAdapter.notifyItemRangeChanged(pos + seasonCat.models.size(), (arrSeasonCategoryData.size() - (pos + seasonCat.models.size())));
                seasonCategoryDataAdapter.notifyItemRangeChanged(pos, (arrSeasonCategoryData.size() - pos));
                // Marking the parent OPENED after the splice keeps its state in line with the rows
                // now shown.
                seasonCat.state = States.OPENED;

            }
            // The header row shows only while the list has rows; with no data it is hidden.
            llSeasonDataTitle.setVisibility(View.VISIBLE);
        } else {
            llSeasonDataTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches level-1 client rows for a tapped level-0 row and expands them under it. The empId
     * and the GOVT flag come from the tapped row.
     */
    private void getSeasonCategoryClientDataForTL(int pos, SeasonCategoryData data) {
        // A tap while a request is pending is ignored silently, with no toast.
        if (!isClientDataCalled) {
            isClientDataCalled = true;
            showProgressDialog();
            // Rows built from the isTable2 data ask for the GOVT variant; any other row sends an
            // empty string.
            String isGovt = data.isTable2 ? "GOVT" : "";
            final Call<JsonElement> call = RestClient.get().getSeasonCategoryClientData(data.empId, isGovt, "");
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> res) {
                    try {
                        // The flag is reset before any parsing, so a parse exception below cannot
                        // block later taps.
                        isClientDataCalled = false;
                        dismissProgressDialog();
                        JSONArray joTable;
                        if (res.isSuccessful()) {
                            Log.e("Season Cat Client TL", res.body().toString());
                            JSONObject jsonObject = new JSONObject(res.body().toString());
                            // A status other than success shows the server's message and leaves
                            // the table unchanged. A non-2xx response only closes the dialog.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                joTable = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no children and does not call
                                // setSeasonCategoryDataAdapter, so the row stays as it was.
                                if (joTable.length() > 0) {
                                    for (int i = 0; i < joTable.length(); i++) {
                                        JSONObject jo2 = joTable.getJSONObject(i);
                                        String growth = (TextUtils.isEmpty(jo2.getString("CORP_MTD_GR_CORP")) || jo2.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo2.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo2.getString("CORP_MTD_GR_CORP");
                                        double gap = (Double.parseDouble(jo2.getString("FTM_AOP")) - (Double.parseDouble(jo2.getString("MTD_CYACH_CORP"))));

                                        // Child rows use convertValuesUptoOne where level-0 rows
                                        // use convertValuesWithoutDec, so figures at this level
                                        // keep a fractional part.
                                        String roihPercent = jo2.has("ROIH") ? AppConstants.convertValuesUptoOne(jo2.getString("ROIH")) : "0";

                                        // Level-1 rows keep the parent's empId and unitCode and
                                        // add their own CLIENT_CODE, which the detail call needs
                                        // when this row is tapped.
                                        arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(1, data.empId, jo2.getString("TITLE"), AppConstants.convertValuesUptoOne(jo2.getString("FTM_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_AOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_SOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_CY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_CYACH_CORP")), AppConstants.convertValuesUptoOne(growth), AppConstants.convertValuesUptoOne(AppConstants.convertValues("" + gap)), jo2.getString("CLIENT_CODE"), data.unitCode, roihPercent, false));


                                    }

                                    // Reversing the comparator puts larger AOP plus ftmCiProj sums
                                    // first, e.g. sums 40, 90 and 15 become 90, 40, 15. The fields
                                    // are parsed back from the formatted strings.
                                    Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.<SeasonCategoryData>reverseOrder(new Comparator<SeasonCategoryData>() {
                                        @Override
                                        public int compare(SeasonCategoryData b1, SeasonCategoryData b2) {
                                            // Any pair that includes a TOTAL title gets a fixed 1
                                            // from the inner comparator, so that row's place is
                                            // not set by its sums.
                                            if (b1.title.equalsIgnoreCase(AppConstants.TOTAL) || b2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            return Double.compare(Double.parseDouble(b1.ftmAOP) + Double.parseDouble(b1.ftmCiProj), Double.parseDouble(b2.ftmAOP) + Double.parseDouble(b2.ftmCiProj));

                                        }
                                    }));


                                    // Sorting must finish before this call, because the splice
                                    // copies models in their current order.
                                    setSeasonCategoryDataAdapter(pos);


                                }
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // The flag is reset here too, so a network failure does not lock further taps.
                    isClientDataCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Fetches level-2 detail rows for a tapped level-1 client row and expands them under it.
     * Unlike the level-1 fetch it has no in-flight guard, so each tap starts a request.
     */
    private void getSeasonCategoryClientDetailForTL(int pos, SeasonCategoryData data) {
        // The caller's own user level goes to the server as tlLevel, together with the ids carried
        // on the tapped row.
        String tlLevel = loginInfo.getUSER_LEVEL();
        String empId = data.empId;
        String unitCode = data.unitCode;
        String clientCode = data.clientCode;
        showProgressDialog();
        final Call<JsonElement> call = RestClient.get().getSeasonCategoryClientDetails(empId, unitCode, tlLevel, clientCode);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> res) {
                try {
                    dismissProgressDialog();
                    JSONArray joTable;
                    if (res.isSuccessful()) {
                        Log.e("getClientDetailForTL", res.body().toString());
                        JSONObject jsonObject = new JSONObject(res.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            joTable = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (joTable.length() > 0) {
                                for (int i = 0; i < joTable.length(); i++) {
                                    JSONObject jo2 = joTable.getJSONObject(i);
                                    String growth = (TextUtils.isEmpty(jo2.getString("CORP_MTD_GR_CORP")) || jo2.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) ? "0" : jo2.getString("CORP_MTD_GR_CORP").equals("-") ? "-" : jo2.getString("CORP_MTD_GR_CORP");
                                    double gap = (Double.parseDouble(jo2.getString("FTM_AOP")) - (Double.parseDouble(jo2.getString("MTD_CYACH_CORP"))));
                                    String roihPercent = jo2.has("ROIH") ? AppConstants.convertValuesUptoOne(jo2.getString("ROIH")) : "0";


                                    // Level-2 rows get empty id and code strings; the click
                                    // listener only acts on levels 0 and 1, so these rows are
                                    // leaves.
                                    arrSeasonCategoryData.get(pos).models.add(new SeasonCategoryData(2, "", jo2.getString("TITLE"), AppConstants.convertValuesUptoOne(jo2.getString("FTM_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_AOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTM_SOP")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("FTD_CY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_LY")), AppConstants.convertValuesUptoOne(jo2.getString("MTD_CYACH_CORP")), AppConstants.convertValuesUptoOne(growth), AppConstants.convertValuesUptoOne(AppConstants.convertValues("" + gap)), "", roihPercent, false));

                                }

                                Collections.sort(arrSeasonCategoryData.get(pos).models, Collections.<SeasonCategoryData>reverseOrder(new Comparator<SeasonCategoryData>() {
                                    @Override
                                    public int compare(SeasonCategoryData b1, SeasonCategoryData b2) {
                                        if (b1.title.equalsIgnoreCase(AppConstants.TOTAL) || b2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                            return 1;
                                        }
                                        return Double.compare(Double.parseDouble(b1.ftmAOP) + Double.parseDouble(b1.ftmCiProj), Double.parseDouble(b2.ftmAOP) + Double.parseDouble(b2.ftmCiProj));

                                    }
                                }));


                                // The new rows are spliced after pos, the level-1 row's index at
                                // tap time; for this to be right, rows above it must not move
                                // before the response arrives.
                                setSeasonCategoryDataAdapter(pos);


                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the dialog is closed here; no state needs resetting because this call sets
                // no flag.
                dismissProgressDialog();
                Log.e("getTeamData : ", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
