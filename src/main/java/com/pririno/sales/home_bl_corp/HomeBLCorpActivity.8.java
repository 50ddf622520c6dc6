/*
 * Fetches sales figures for the logged-in user and turns each JSON reply into row trees shown in
 * two RecyclerViews: a team list and a season team list. getTeamData and getSeasonTeamData each
 * rebuild their own list as executive rows, each holding segment rows, each holding category rows,
 * plus one totals row at the end, then hand it to the matching adapter setter.
 * getBetaCategoryClientData works on a CategoryData passed in, appending client rows to its
 * children and then refreshing the adapter at that position. All three read the user id from
 * loginInfo, so it must be set before any request is sent.
 */
package com.pririno.sales.home_bl_corp;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.CategoryData;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.TeamData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home_bl_state.TeamDataAdapter;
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
 * Extends NavigationDrawer for the shared screen frame and the progress dialog helpers, and
 * listens for category clicks from BetaCategoryDataAdapter.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Login details whose user id is the only request parameter of the team calls and the first
     * one of the client call.
     */
    private Login.Data loginInfo;

    /**
     * Both views are bound through ButterKnife from the layout and receive a new TeamDataAdapter
     * each time their list is rebuilt.
     */
    @BindView(R.id.rvTeamData)
    RecyclerView rvTeamData;
    @BindView(R.id.rvSeasonTeamData)
    RecyclerView rvSeasonTeamData;

    /**
     * Each list is replaced by a fresh instance on every response, so an adapter already attached
     * keeps the list it was given until the setter runs again.
     */
    ArrayList<TeamData> arrSeasonTeamData = new ArrayList<>();
    ArrayList<TeamData> arrTeamData = new ArrayList<>();

    /**
     * Loads client rows for one category and nests them under it; pos is only forwarded to
     * setBetaCategoryDataAdapter so that position is redrawn.
     */
    private void getBetaCategoryClientData(final int pos, final CategoryData model) {
        showProgressDialog();
        // The category's segment, title and assignment fields are sent as the query, so a model
        // missing any of them yields whatever the server returns for that combination.
        RestClient.get().getBetaCategoryClientData(loginInfo.getUSER_ID(), model.segment, model.title, model.assignment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The dialog is dismissed before parsing, so a parse failure still leaves the
                    // screen usable.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.e("getBetaCategoryClien", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // Only a status equal to the success constant is read as data; any other
                        // status shows the server's message text instead.
                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array leaves model.models unchanged and skips the
                            // refresh.
                            if (jArr.length() > 0) {
                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Growth falls back to "0" when the field is empty or holds
                                    // the literal text "null", as JSON nulls come back from
                                    // getString in that form.
                                    if (!TextUtils.isEmpty(jData.getString("CORP_MTD_GR_CORP")) && !jData.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        growth = jData.getString("CORP_MTD_GR_CORP");
                                    }
                                    // Rows are appended, not replaced, so a second load of the
                                    // same category adds the clients again. Level 4 marks a client
                                    // row; its label puts title and code on two lines, e.g.
                                    // "Alpha" and "C01" become "Alpha\nC01".
                                    model.models.add(new CategoryData(4, jData.getString("TITLE") + "\n" + jData.getString("CLIENT_CODE"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));
                                }
                                setBetaCategoryDataAdapter(pos);
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any parse error lands here, leaving the rows added so far in place but
                    // skipping the refresh.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed call only clears the dialog and shows a toast; the category's rows stay
                // as they were.
                dismissProgressDialog();
                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the client call, this request shows no progress dialog.
     */
    private void getTeamData() {
        RestClient.get().getTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // An unsuccessful HTTP reply is ignored silently: no toast, and the list and
                    // adapter keep their previous state.
                    if (response.isSuccessful()) {

                        Log.e("getTeamData", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // The list is reset before the status check, so a non-success reply ends
                        // with an empty list and the setter below leaves the view untouched.
                        arrTeamData = new ArrayList<>();

                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jArr.length() > 0) {

                                // Running sums over all executives, used only for the totals row.
                                double FTM_LY = 0, FTM_AOP = 0, FTM_SOP = 0, FTD_LY = 0, FTD_CY = 0, MTD_LY = 0, MTD_CY = 0, MTD_PROJ = 0;
                                double GROWTH = 0, TOTAL_GROWTH = 0;

                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Same empty-or-"null" fallback as the client rows; segment
                                    // and category rows below take this field raw with no
                                    // fallback.
                                    if (!TextUtils.isEmpty(jData.getString("CORP_MTD_GR_CORP")) && !jData.getString("CORP_MTD_GR_CORP").equalsIgnoreCase("null")) {
                                        growth = jData.getString("CORP_MTD_GR_CORP");
                                    }
                                    // Level 1 marks an executive row; the segment rows are
                                    // attached to it further down.
                                    arrTeamData.add(new TeamData(1, jData.getString("EXE_NAME"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));

                                    // A value that does not parse as a number, such as the text
                                    // "null", throws here and aborts the whole list, so the
                                    // adapter is never set for this reply.
                                    FTM_LY += Double.parseDouble(jData.getString("FTM_LY"));
                                    FTM_AOP += Double.parseDouble(jData.getString("FTM_AOP"));
                                    FTM_SOP += Double.parseDouble(jData.getString("FTM_SOP"));
                                    FTD_LY += Double.parseDouble(jData.getString("FTD_LY"));
                                    FTD_CY += Double.parseDouble(jData.getString("FTD_CY"));
                                    MTD_LY += Double.parseDouble(jData.getString("MTD_LY"));
                                    MTD_CY += Double.parseDouble(jData.getString("MTD_CY"));
                                    MTD_PROJ += Double.parseDouble(jData.getString("MTD_PROJ"));
                                    // Append a totals row after the last executive
                                    if (j == (jArr.length() - 1)) {
                                        // Growth for the totals row is worked out from the summed
                                        // MTD figures rather than by adding each executive's
                                        // growth; for example MTD_CY 60 and 40 with MTD_LY 50 and
                                        // 50 are passed on as 100 and 100.
                                        GROWTH = AppConstants.calculateGrowth(MTD_CY, MTD_LY);
                                        // This block runs once per response, so TOTAL_GROWTH ends
                                        // equal to GROWTH.
                                        TOTAL_GROWTH += GROWTH;
                                        // Every summed double is turned into text and formatted
                                        // through convertValues before it becomes a row cell.
                                        arrTeamData.add(new TeamData(1, AppConstants.TOTAL, AppConstants.convertValues(FTM_LY + ""), AppConstants.convertValues(FTM_AOP + ""), AppConstants.convertValues(FTM_SOP + ""), AppConstants.convertValues(FTD_LY + ""), AppConstants.convertValues(FTD_CY + ""), AppConstants.convertValues(MTD_LY + ""), AppConstants.convertValues(MTD_CY + ""), AppConstants.convertValues(TOTAL_GROWTH + ""), AppConstants.convertValues(MTD_PROJ + "")));
                                    }

                                    // For the last executive the totals row is already appended,
                                    // yet get(j) still reaches that executive because the totals
                                    // row sits at index jArr.length().
                                    JSONArray jSegArr = jData.getJSONArray("EXECUTIVE_WISE_SEGMENT");
                                    if (jSegArr.length() > 0) {
                                        for (int n = 0; n < jSegArr.length(); n++) {
                                            JSONObject jSegData = jSegArr.getJSONObject(n);
                                            // Level 2 marks a segment row, nested in the executive
                                            // at index j.
                                            arrTeamData.get(j).models.add(new TeamData(2, jSegData.getString("SEGMENT"), jSegData.getString("FTM_LY"), jSegData.getString("FTM_AOP"), jSegData.getString("FTM_SOP"), jSegData.getString("FTD_LY"), jSegData.getString("FTD_CY"), jSegData.getString("MTD_LY"), jSegData.getString("MTD_CY"), jSegData.getString("CORP_MTD_GR_CORP"), jSegData.getString("MTD_PROJ")));

                                            JSONArray jCatArr = jSegData.getJSONArray("EXECUTIVE_WISE_CATEGORY");
                                            if (jCatArr.length() > 0) {
                                                for (int m = 0; m < jCatArr.length(); m++) {
                                                    JSONObject jCatData = jCatArr.getJSONObject(m);
                                                    // Level 3 marks a category row; get(n) reaches the
                                                    // segment just added because segments are appended
                                                    // in loop order to a list that starts empty.
                                                    arrTeamData.get(j).models.get(n).models.add(new TeamData(3, jCatData.getString("CATEGORY"), jCatData.getString("FTM_LY"), jCatData.getString("FTM_AOP"), jCatData.getString("FTM_SOP"), jCatData.getString("FTD_LY"), jCatData.getString("FTD_CY"), jCatData.getString("MTD_LY"), jCatData.getString("MTD_CY"), jCatData.getString("CORP_MTD_GR_CORP"), jCatData.getString("MTD_PROJ")));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Called on any successful HTTP reply, including a non-success status, but
                        // it only acts when the list has rows.
                        setTeamDataAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Clearing the list here has no visible effect, since the setter skips empty lists
                // and the old adapter stays attached.
                arrTeamData = new ArrayList<>();
                setTeamDataAdapter();

                Log.e("getTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter each time instead of updating the old one; its click callback does
     * nothing.
     */
    private void setTeamDataAdapter() {
        // An empty list leaves the previous adapter, if any, on screen.
        if (arrTeamData.size() > 0) {

            TeamDataAdapter adapter = new TeamDataAdapter(this, new TeamDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, TeamData model) {
                }
            });
            rvTeamData.setAdapter(adapter);
            // The adapter is attached before it gets its data, so the list reaches the view
            // through setData.
            adapter.setData(arrTeamData);

            // Nested scrolling is turned off so the list scrolls with its parent.
            rvTeamData.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Mirrors getTeamData for the season endpoint, differing only in reading the growth field
     * MTD_GR and filling arrSeasonTeamData.
     */
    private void getSeasonTeamData() {
        RestClient.get().getSeasonTeamData(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {

                        Log.e("getSeasonTeamData", response.body().toString());

                        JSONObject jObj = new JSONObject(response.body().toString());
                        // Reset before the status check, with the same result as in getTeamData: a
                        // non-success reply leaves the season view unchanged.
                        arrSeasonTeamData = new ArrayList<>();

                        if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            JSONArray jArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                            if (jArr.length() > 0) {

                                double FTM_LY = 0, FTM_AOP = 0, FTM_SOP = 0, FTD_LY = 0, FTD_CY = 0, MTD_LY = 0, MTD_CY = 0, MTD_PROJ = 0;
                                double GROWTH = 0, TOTAL_GROWTH = 0;

                                for (int j = 0; j < jArr.length(); j++) {
                                    JSONObject jData = jArr.getJSONObject(j);

                                    String growth = "0";
                                    // Empty or "null" MTD_GR becomes "0" for the executive row
                                    // only.
                                    if (!TextUtils.isEmpty(jData.getString("MTD_GR")) && !jData.getString("MTD_GR").equalsIgnoreCase("null")) {
                                        growth = jData.getString("MTD_GR");
                                    }
                                    arrSeasonTeamData.add(new TeamData(1, jData.getString("EXE_NAME"), jData.getString("FTM_LY"), jData.getString("FTM_AOP"), jData.getString("FTM_SOP"), jData.getString("FTD_LY"), jData.getString("FTD_CY"), jData.getString("MTD_LY"), jData.getString("MTD_CY"), growth, jData.getString("MTD_PROJ")));

                                    FTM_LY += Double.parseDouble(jData.getString("FTM_LY"));
                                    FTM_AOP += Double.parseDouble(jData.getString("FTM_AOP"));
                                    FTM_SOP += Double.parseDouble(jData.getString("FTM_SOP"));
                                    FTD_LY += Double.parseDouble(jData.getString("FTD_LY"));
                                    FTD_CY += Double.parseDouble(jData.getString("FTD_CY"));
                                    MTD_LY += Double.parseDouble(jData.getString("MTD_LY"));
                                    MTD_CY += Double.parseDouble(jData.getString("MTD_CY"));
                                    MTD_PROJ += Double.parseDouble(jData.getString("MTD_PROJ"));
                                    // Append a totals row after the last executive
                                    if (j == (jArr.length() - 1)) {
                                        // Same rule as the team totals: growth comes from summed
                                        // MTD_CY against summed MTD_LY, not from the executives'
                                        // growth values.
                                        GROWTH = AppConstants.calculateGrowth(MTD_CY, MTD_LY);
                                        TOTAL_GROWTH += GROWTH;
                                        arrSeasonTeamData.add(new TeamData(1, AppConstants.TOTAL, AppConstants.convertValues(FTM_LY + ""), AppConstants.convertValues(FTM_AOP + ""), AppConstants.convertValues(FTM_SOP + ""), AppConstants.convertValues(FTD_LY + ""), AppConstants.convertValues(FTD_CY + ""), AppConstants.convertValues(MTD_LY + ""), AppConstants.convertValues(MTD_CY + ""), AppConstants.convertValues(TOTAL_GROWTH + ""), AppConstants.convertValues(MTD_PROJ + "")));
                                    }

                                    JSONArray jSegArr = jData.getJSONArray("EXECUTIVE_WISE_SEGMENT");
                                    if (jSegArr.length() > 0) {
                                        for (int n = 0; n < jSegArr.length(); n++) {
                                            JSONObject jSegData = jSegArr.getJSONObject(n);
                                            // Segment rows take MTD_GR unchecked, so an empty or
                                            // "null" value is passed through as is.
                                            arrSeasonTeamData.get(j).models.add(new TeamData(2, jSegData.getString("SEGMENT"), jSegData.getString("FTM_LY"), jSegData.getString("FTM_AOP"), jSegData.getString("FTM_SOP"), jSegData.getString("FTD_LY"), jSegData.getString("FTD_CY"), jSegData.getString("MTD_LY"), jSegData.getString("MTD_CY"), jSegData.getString("MTD_GR"), jSegData.getString("MTD_PROJ")));

                                            JSONArray jCatArr = jSegData.getJSONArray("EXECUTIVE_WISE_CATEGORY");
                                            if (jCatArr.length() > 0) {
                                                for (int m = 0; m < jCatArr.length(); m++) {
                                                    JSONObject jCatData = jCatArr.getJSONObject(m);
                                                    arrSeasonTeamData.get(j).models.get(n).models.add(new TeamData(3, jCatData.getString("CATEGORY"), jCatData.getString("FTM_LY"), jCatData.getString("FTM_AOP"), jCatData.getString("FTM_SOP"), jCatData.getString("FTD_LY"), jCatData.getString("FTD_CY"), jCatData.getString("MTD_LY"), jCatData.getString("MTD_CY"), jCatData.getString("MTD_GR"), jCatData.getString("MTD_PROJ")));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        // Runs only after a successful HTTP reply; parse errors skip it and leave
                        // the earlier season adapter in place.
                        setSeasonTeamDataAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // As with the team list, this empty list is ignored by the setter, so only the
                // toast signals the failure.
                arrSeasonTeamData = new ArrayList<>();
                setSeasonTeamDataAdapter();

                Log.e("getSeasonTeamData", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as setTeamDataAdapter but bound to the season view; a fresh adapter with a no-op click
     * callback replaces any earlier one when rows exist.
     */
    private void setSeasonTeamDataAdapter() {
        if (arrSeasonTeamData.size() > 0) {

            TeamDataAdapter adapter = new TeamDataAdapter(this, new TeamDataAdapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int position, TeamData model) {
                }
            });
            rvSeasonTeamData.setAdapter(adapter);
            adapter.setData(arrSeasonTeamData);

            rvSeasonTeamData.setNestedScrollingEnabled(false);
        }
    }

}
