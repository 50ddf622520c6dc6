/*
 * Loads a table of client sales figures into a RecyclerView and lets top-level rows be expanded
 * with per-client detail fetched on tap. getTeamDataForClientData requests the team data and
 * rebuilds arrClientData from two tables in the response. It sums their numeric columns into a
 * closing total row and hands the list on for display. Tapping a top-level row that has a client
 * code calls getClientDetail, which fills that row's models, sorts them, and calls
 * setClientDataAdapter to insert them below the row. arrClientData is shared by all three methods
 * and also serves as the adapter's data, and isClientDetailCalled allows only one detail request
 * at a time.
 */
package com.pririno.sales.home_bl_corp;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one flat list, arrClientData, in display order; expanded children are spliced in directly
 * after their parent, so a row's adapter position and its list index are the same number.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {
    /**
     * Created lazily on the first setClientDataAdapter call with a non-empty list; whether it is
     * still null decides if that method builds the adapter or expands a row.
     */
    ClientDataAdapter clientDataAdapter;
    private Login.Data loginInfo;
    @BindView(R.id.rvClientData)
    RecyclerView rvClientData;
    ArrayList<ClientData> arrClientData = new ArrayList<>();
    /**
     * Set while a detail request is in flight so further taps are ignored; both callbacks clear it
     * before anything else, so a parse error in onResponse cannot leave it set.
     */
    boolean isClientDetailCalled = false;

    /**
     * With an empty list nothing happens. On the first call pos is ignored and the whole list is
     * bound; on later calls pos names the row to expand, whose models getClientDetail must already
     * have filled.
     */
    private void setClientDataAdapter(int pos) {
        if (arrClientData.size() > 0) {
            if (clientDataAdapter == null) {
                // The listener's pos is the tapped row's adapter position, which matches its index
                // in arrClientData and is passed through getClientDetail back to this method.
                clientDataAdapter = new ClientDataAdapter(HomeBLCorpActivity.this, new ClientDataAdapter.OnClientClickListener() {
                    @Override
                    public void onClientClickListener(int pos, ClientData data) {
                        // Only top-level client rows can be expanded with their details
                        if (data.level == 0) {
                            if (!TextUtils.isEmpty(data.clientCode)) {
                                getClientDetail(pos, data);
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, "Client code not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                rvClientData.setAdapter(clientDataAdapter);
                clientDataAdapter.setData(this.arrClientData);
                rvClientData.setNestedScrollingEnabled(false);
            } else {
                // Expand the row: insert its child models right below it
                ClientData clientData = arrClientData.get(pos);
                // Example: with 5 rows and 3 models for the row at index 1, the models become
                // indexes 2 to 4 and the old rows 2 to 4 move to 5 to 7.
                arrClientData.addAll(pos + 1, clientData.models);
                clientDataAdapter.notifyItemRangeInserted(pos + 1, clientData.models.size());
                // Rows after the inserted block have new positions, so they are rebound; the next
                // call then rebinds every row from the tapped one onward, which also covers the
                // tapped row itself.
                clientDataAdapter.notifyItemRangeChanged(pos + clientData.models.size(), (arrClientData.size() - (pos + clientData.models.size())));
                clientDataAdapter.notifyItemRangeChanged(pos, arrClientData.size() - pos);

                clientData.state = States.OPENED;
            }
            return;
        }
    }

    /**
     * Fetches detail rows for one client and appends them to that client's models before expanding
     * it; pos must still point at the same row in arrClientData when the response arrives.
     */
    private void getClientDetail(final int pos, final ClientData data) {
        if (!isClientDetailCalled) {
            isClientDetailCalled = true;
            showProgressDialog();
            // The request carries the logged-in user's id, unit and level plus the tapped row's
            // client code, which the caller has already checked is not empty.
            Call<JsonElement> call = RestClient.get().getClientDetails(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), data.clientCode);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isClientDetailCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            Log.e("getClientDetail", response.body().toString());
                            // The body is turned back into text and parsed with org.json; the
                            // status field must equal the success value for rows to be built,
                            // otherwise the server's message is shown.
                            JSONObject joResponce = new JSONObject(response.body().toString());
                            if (joResponce.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray joArrayClientDetail = joResponce.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array leaves the row untouched and shows no
                                // message.
                                if (joArrayClientDetail.length() > 0) {
                                    for (int i = 0; i < joArrayClientDetail.length(); i++) {
                                        JSONObject joClient = joArrayClientDetail.getJSONObject(i);

                                        // Empty text or the literal string null becomes 0, a lone
                                        // dash stays a dash, and any other value passes through
                                        // unchanged; for example null gives 0 and 12.5 gives 12.5
                                        // before formatting.
                                        String corpGrRate = TextUtils.isEmpty(joClient.getString("CORP_MTD_GR_CORP")) ||
                                                joClient.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null") ?
                                                "0" : joClient.getString("CORP_MTD_GR_CORP").equals("-") ?
                                                "-" : joClient.getString("CORP_MTD_GR_CORP");

                                        // FTM_AOP minus MTD_CYACH_CORP, for example 500 minus 320
                                        // gives 180; unlike the growth field these two get no
                                        // fallback, so they must be numeric or the parse throws.
                                        double variance = Double.parseDouble(joClient.getString("FTM_AOP")) - Double.parseDouble(joClient.getString("MTD_CYACH_CORP"));
                                        // ROIH falls back to 0 when the key is absent; every other
                                        // field is read with getString, which throws on a missing
                                        // key, so one incomplete entry drops the whole response.
                                        arrClientData.get(pos).models.add(new ClientData(1, "",
                                                joClient.getString("TITLE"),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_AOP")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTM_SOP")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTD_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("FTD_CY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("MTD_LY")),
                                                AppConstants.convertValuesUptoOne(joClient.getString("MTD_CYACH_CORP")),
                                                AppConstants.convertValuesUptoOne(corpGrRate),
                                                AppConstants.convertValuesUptoOne(AppConstants.convertValues(variance + "")),
                                                "", (joClient.has("ROIH") ? AppConstants.convertValuesUptoOne(joClient.getString("ROIH")) : "0"),
                                                false));
                                    }
                                    // Sort by AOP + SOP, highest first
                                    Collections.sort(arrClientData.get(pos).models, Collections.reverseOrder(new Comparator<ClientData>() {
                                        @Override
                                        public int compare(ClientData o1, ClientData o2) {
                                            // A pair that includes a row titled TOTAL returns 1
                                            // without comparing sums. Every other pair compares
                                            // AOP plus SOP as read from the row's formatted
                                            // strings, so those strings must still parse as
                                            // doubles, or the sort throws into the catch block
                                            // before the row is expanded.
                                            if (o1.title.equalsIgnoreCase(AppConstants.TOTAL) || o2.title.equalsIgnoreCase(AppConstants.TOTAL)) {
                                                return 1;
                                            }
                                            double sumo1 = Double.parseDouble(o1.ftmAOP) + Double.parseDouble(o1.ftmSOP);
                                            double sumo2 = Double.parseDouble(o2.ftmAOP) + Double.parseDouble(o2.ftmSOP);
                                            return Double.compare(sumo1, sumo2);
                                        }
                                    }));
                                    // Runs only after the models are filled and sorted, because
                                    // setClientDataAdapter inserts them in the order they are in.
                                    setClientDataAdapter(pos);
                                }
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, joResponce.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Cleared here too, so the user can tap again after a network failure.
                    isClientDetailCalled = false;
                    dismissProgressDialog();
                    Log.e("getTeamData : ", "Error");
                    Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads the top-level view: rebuilds arrClientData from two tables in the response, appends a
     * total row over both, and passes the list to setClientDataAdapterForTL at position 0.
     */
    private void getTeamDataForClientData() {
        Call<JsonElement> call = RestClient.get().getTeamDataGovt(loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("getTeamData BL", response.body().toString());
                        JSONObject joResponse = new JSONObject(response.body().toString());
                        // The list is replaced, not cleared, on every successful HTTP response, so
                        // a non-success status still ends with an empty list being handed on
                        // below.
                        arrClientData = new ArrayList<>();

                        if (joResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // data must be a JSON object; table_1 and table_2 are each used only
                            // if present and an array, so a missing table adds no rows and no
                            // sums.
                            if (joResponse.has(AppConstants.ResponseStatus.data) && joResponse.get(AppConstants.ResponseStatus.data) instanceof JSONObject) {
                                JSONObject joData = joResponse.getJSONObject(AppConstants.ResponseStatus.data);
                                JSONArray joArrRemainingLeaves = null, joArrPlans = null;
                                if (joData.has("table_1") && joData.get("table_1") instanceof JSONArray) {
                                    joArrRemainingLeaves = joData.getJSONArray("table_1");
                                }
                                if (joData.has("table_2") && joData.get("table_2") instanceof JSONArray) {
                                    joArrPlans = joData.getJSONArray("table_2");
                                }
                                // Running totals across both tables; each table first sums into
                                // its own locals, which are then added in here.
                                double ftmLYOverall = 0;
                                double ftmAOPOverall = 0;
                                double ftmSOPOverall = 0;
                                double ftdLYOverall = 0;
                                double ftdCYOverall = 0;
                                double mtdLYOverall = 0;
                                double mtdCYOverall = 0;
                                double variance = 0;
                                double roih = 0;
                                if (joArrRemainingLeaves != null && joArrRemainingLeaves.length() > 0) {
                                    // Every table_1 row is listed and counted toward the totals
                                    // with no filter; all its numeric fields must parse or the
                                    // response is dropped in the catch block.
                                    arrClientData.addAll(parseClientData(joArrRemainingLeaves, false));
                                    double ftmLYrem = 0;
                                    double ftmAOPrem = 0;
                                    double ftmSOPrem = 0;
                                    double ftdLYrem = 0;
                                    double ftdCYrem = 0;
                                    double mtdLYrem = 0;
                                    double mtdCYrem = 0;
                                    double variance1 = 0;
                                    double roihSum1 = 0;
                                    for (int i = 0; i < joArrRemainingLeaves.length(); i++) {
                                        JSONObject joRemainingLeeces = joArrRemainingLeaves.getJSONObject(i);
                                        // Because each row's variance is FTM_AOP minus
                                        // MTD_CYACH_CORP, the summed variance equals this table's
                                        // total AOP minus its total achievement.
                                        double variance2 = Double.parseDouble(joRemainingLeeces.getString("FTM_AOP")) - Double.parseDouble(joRemainingLeeces.getString("MTD_CYACH_CORP"));

                                        ftmLYrem += Double.parseDouble(joRemainingLeeces.getString("FTM_LY"));
                                        ftmAOPrem += Double.parseDouble(joRemainingLeeces.getString("FTM_AOP"));
                                        ftmSOPrem += Double.parseDouble(joRemainingLeeces.getString("FTM_SOP"));
                                        ftdLYrem += Double.parseDouble(joRemainingLeeces.getString("FTD_LY"));
                                        ftdCYrem += Double.parseDouble(joRemainingLeeces.getString("FTD_CY"));
                                        mtdLYrem += Double.parseDouble(joRemainingLeeces.getString("MTD_LY"));
                                        mtdCYrem += Double.parseDouble(joRemainingLeeces.getString("MTD_CYACH_CORP"));
                                        variance1 += variance2;

                                        // ROIH is optional; rows without it add nothing to the
                                        // ROIH sum.
                                        if(joRemainingLeeces.has("ROIH")){
                                            roihSum1 += Double.parseDouble(joRemainingLeeces.getString("ROIH"));
                                        }
                                    }

                                    ftmLYOverall += ftmLYrem;
                                    ftmAOPOverall += ftmAOPrem;
                                    ftmSOPOverall += ftmSOPrem;
                                    ftdLYOverall += ftdLYrem;
                                    ftdCYOverall += ftdCYrem;
                                    mtdLYOverall += mtdLYrem;
                                    mtdCYOverall += mtdCYrem;
                                    variance += variance1;
                                    roih += roihSum1;
                                }

                                if (joArrPlans != null && joArrPlans.length() > 0) {
                                    // All plan rows are listed through parseClientData; the check
                                    // below only decides which of them count toward the totals.
                                    arrClientData.addAll(parseClientData(joArrPlans, true));

                                    double ftmLYpln = 0;
                                    double ftmAOPpln = 0;
                                    double ftmSOPpln = 0;
                                    double ftdLYpln = 0;
                                    double ftdCYpln = 0;
                                    double mtdLYpln = 0;
                                    double mtdCYpln = 0;
                                    double variance2 = 0;
                                    double roihSum = 0;

                                    for (int i = 0; i < joArrPlans.length(); i++) {
                                        JSONObject joPlan = joArrPlans.getJSONObject(i);

                                        // Empty text or the string null counts as 0 for this check
                                        // only; the sums below parse the raw strings again.
                                        double ftmAOP_Plan = (!TextUtils.isEmpty(joPlan.getString("FTM_AOP")) && !joPlan.getString("FTM_AOP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(joPlan.getString("FTM_AOP"))
                                                                : 0);
                                        double ftmSOP_Plan = (!TextUtils.isEmpty(joPlan.getString("FTM_SOP")) && !joPlan.getString("FTM_SOP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(joPlan.getString("FTM_SOP"))
                                                                : 0);
                                        double mtdCY_Plan = (!TextUtils.isEmpty(joPlan.getString("MTD_CYACH_CORP")) && !joPlan.getString("MTD_CYACH_CORP").equalsIgnoreCase("null") ?
                                                                Double.parseDouble(joPlan.getString("MTD_CYACH_CORP"))
                                                                : 0);

                                        // Plans without any AOP, SOP or achievement are left out of the totals
                                        if(ftmAOP_Plan > 0 || ftmSOP_Plan > 0 || mtdCY_Plan > 0) {
                                            double vari = Double.parseDouble(joPlan.getString("FTM_AOP")) - Double.parseDouble(joPlan.getString("MTD_CYACH_CORP"));

                                            ftmLYpln += Double.parseDouble(joPlan.getString("FTM_LY"));
                                            ftmAOPpln += Double.parseDouble(joPlan.getString("FTM_AOP"));
                                            ftmSOPpln += Double.parseDouble(joPlan.getString("FTM_SOP"));
                                            ftdLYpln += Double.parseDouble(joPlan.getString("FTD_LY"));
                                            ftdCYpln += Double.parseDouble(joPlan.getString("FTD_CY"));
                                            mtdLYpln += Double.parseDouble(joPlan.getString("MTD_LY"));
                                            mtdCYpln += Double.parseDouble(joPlan.getString("MTD_CYACH_CORP"));
                                            variance2 += vari;

                                            if(joPlan.has("ROIH")){
                                                roihSum += Double.parseDouble(joPlan.getString("ROIH"));
                                            }
                                        }
                                    }
                                    ftmLYOverall += ftmLYpln;
                                    ftmAOPOverall += ftmAOPpln;
                                    ftmSOPOverall += ftmSOPpln;
                                    ftdLYOverall += ftdLYpln;
                                    ftdCYOverall += ftdCYpln;
                                    mtdLYOverall += mtdLYpln;
                                    mtdCYOverall += mtdCYpln;
                                    variance += variance2;
                                    roih += roihSum;
                                }

                                // The total row is added only when at least one table had rows,
                                // and it always comes last, after both tables.
                                if((joArrRemainingLeaves != null && joArrRemainingLeaves.length() > 0) || (joArrPlans != null && joArrPlans.length() > 0)) {
                                    Log.e("mtdLY", mtdLYOverall+" - "+mtdCYOverall);
                                    // Growth comes from calculateGrowth as an int and is widened
                                    // to double, so a result of 12 is passed on as the text 12.0
                                    // before formatting; unlike the other total columns it is not
                                    // a sum.
                                    int mtdGrowthRate = AppConstants.calculateGrowth(mtdCYOverall, mtdLYOverall);
                                    double mtdGr = 0.0 + (double) mtdGrowthRate;

                                    Log.e("mtdGr", ""+mtdGr);
                                    // The total row is formatted with convertValuesWithoutDec,
                                    // where detail rows use convertValuesUptoOne, and it carries
                                    // an empty client code.
                                    arrClientData.add(new ClientData(0, "", AppConstants.TOTAL,
                                            AppConstants.convertValuesWithoutDec(ftmLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftmAOPOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftmSOPOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftdLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(ftdCYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdLYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdCYOverall + ""),
                                            AppConstants.convertValuesWithoutDec(mtdGr + ""),
                                            AppConstants.convertValuesWithoutDec(variance + ""),
                                            "",
                                            AppConstants.convertValuesWithoutDec(roih + ""), false));
                                }
                            }
                        } else {
                            // On a non-success status the server's message is shown and the empty
                            // list is still passed on below.
                            Toast.makeText(HomeBLCorpActivity.this, joResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Reached for both success and non-success status, but not when the HTTP
                        // response itself was unsuccessful, since this sits inside that check.
                        setClientDataAdapterForTL(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Only the backing list is emptied here; no adapter method is called, so the rows
                // on screen are not refreshed by this callback.
                arrClientData = new ArrayList<>();
                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
