package com.pririno.sales.home;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MailerInfo;
import com.pririno.sales.bean.UnitFtdPopup;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivitySeason extends NavigationDrawer {
    private Login.Data loginInfo;
    @BindView(R.id.imgDropDown)
    ImageView imgDropDown;
    @BindView(R.id.imgDropDownSeason)
    ImageView imgDropDownSeason;
    @BindView(R.id.llForQuarter1)
    LinearLayout llForQuarter1;
    @BindView(R.id.llForQuarterDivider)
    View llForQuarterDivider;
    @BindView(R.id.llForQuarter2)
    LinearLayout llForQuarter2;
    @BindView(R.id.llForQuarter2Divider)
    View llForQuarter2Divider;
    @BindView(R.id.llForQuarter3)
    LinearLayout llForQuarter3;
    @BindView(R.id.llForQuarter3Divider)
    View llForQuarter3Divider;
    @BindView(R.id.llForQuarter4)
    LinearLayout llForQuarter4;
    @BindView(R.id.llForQuarter4Divider)
    View llForQuarter4Divider;
    @BindView(R.id.llSeason)
    LinearLayout llSeason;
    @BindView(R.id.llSeasonDivider)
    View llSeasonDivider;
    @BindView(R.id.llFTDBox)
    LinearLayout llFTDBox;
    ArrayList<UnitFtdPopup> arrUnitFTD = new ArrayList<>();

    /**
     * Fetches the current-date FTD figures and builds a three-level tree of rows for the popup:
     * state (level 1), vertical group (level 2), and vertical/unit (level 3).
     */
    private void getFTDPopupCurrentDate() {
        showProgressDialog();
        // The request is made with the logged-in user's id; loginInfo must be set before this is
        // called.
        RestClient.get().getFTDPopupCurrentDateTopLevel(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The progress dialog is dismissed first so it also closes when parsing below
                    // throws.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getUnitFTDPopup : ", response.body().toString());
                        JSONObject jsonObjRes = new JSONObject(response.body().toString());
                        // The list is reset on every successful response so repeated calls do not
                        // accumulate rows.
                        arrUnitFTD = new ArrayList<>();
                        if (jsonObjRes.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                            double dblLastAchTotal = 0;
                            double dblCurrAchTotal = 0;

                            JSONArray jsonArray = jsonObjRes.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty array adds no rows, so no grand total row is produced
                            // either.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjState = jsonArray.getJSONObject(i);
                                    String strState, strLastAchievement, strCurrAchievement;

                                    strState = jsonObjState.getString("STATE");
                                    strLastAchievement = jsonObjState.getString("LAST_ACHIEVEMENT");
                                    strCurrAchievement = jsonObjState.getString("CURRENT_ACHIEVEMENT");

                                    // Achievements arrive as strings and are parsed here. A
                                    // non-numeric value throws, the catch below swallows it, and
                                    // the dialog is never shown.
                                    dblLastAchTotal += Double.parseDouble(strLastAchievement);
                                    dblCurrAchTotal += Double.parseDouble(strCurrAchievement);

                                    arrUnitFTD.add(new UnitFtdPopup(1, strState, strLastAchievement, strCurrAchievement));

                                    // The grand total row is appended after the last state row.
                                    // The group data of that last state is still read afterwards,
                                    // under the index of its own state row, which comes before the
                                    // total row.
                                    if (i == jsonArray.length() - 1) {
                                        // Totals are formatted through convertValues, while
                                        // individual rows keep the raw server strings.
                                        arrUnitFTD.add(new UnitFtdPopup(1, AppConstants.TOTAL, AppConstants.convertValues("" + dblLastAchTotal), AppConstants.convertValues("" + dblCurrAchTotal)));
                                    }

                                    JSONArray jsonArrayVertical = jsonObjState.getJSONArray("VERTICAL_GRP_DATA");

                                    // States with no group data get no level-2 rows, no sub-total
                                    // and no group total.
                                    if (jsonArrayVertical.length() > 0) {
                                        double dblLastAchTotal2 = 0;
                                        double dblCurrAchTotal2 = 0;
                                        for (int j = 0; j < jsonArrayVertical.length(); j++) {
                                            JSONObject jsonObjData = jsonArrayVertical.getJSONObject(j);

                                            String strVertical, strLastAchievementVertical, strCurrAchievementVertical;

                                            strVertical = jsonObjData.getString("VERTICAL_GRP");
                                            strLastAchievementVertical = jsonObjData.getString("LAST_ACHIEVEMENT");
                                            strCurrAchievementVertical = jsonObjData.getString("CURRENT_ACHIEVEMENT");

                                            // A sub-total row of the groups so far goes before the first GRC/GOVT group
                                            if (strVertical.contains("GRC") || strVertical.contains("GOVT")) {
                                                // Only one sub-total row is inserted per state. It
                                                // holds the sums of the groups before the first GRC
                                                // or GOVT group, because dblLastAchTotal2 and
                                                // dblCurrAchTotal2 are added to only after this
                                                // check. For example, groups A=10, B=5, then GRC=7
                                                // give a sub-total of 15 placed before the GRC row.
                                                if (!checkForSubTotal(arrUnitFTD.get(i).models)) {
                                                    arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.SUB_TOTAL, AppConstants.convertValues("" + dblLastAchTotal2), AppConstants.convertValues("" + dblCurrAchTotal2)));
                                                }
                                            }

                                            dblLastAchTotal2 += Double.parseDouble(strLastAchievementVertical);
                                            dblCurrAchTotal2 += Double.parseDouble(strCurrAchievementVertical);

                                            arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, strVertical, strLastAchievementVertical, strCurrAchievementVertical));

                                            if (j == jsonArrayVertical.length() - 1) {
                                                arrUnitFTD.get(i).models.add(new UnitFtdPopup(2, AppConstants.TOTAL, AppConstants.convertValues("" + dblLastAchTotal2), AppConstants.convertValues("" + dblCurrAchTotal2)));
                                            }
                                        }

                                        // This second pass attaches level-3 rows
                                        // (VERTICAL/UNIT_CODE) to every level-2 row whose name
                                        // matches the group name. Matching ignores case. It scans
                                        // all states' models, not only state i, so a group name
                                        // shared by states gets the rows under each of them.
                                        for (int j = 0; j < jsonArrayVertical.length(); j++) {
                                            JSONObject jsonObjData = jsonArrayVertical.getJSONObject(j);
                                            for (int state = 0; state < arrUnitFTD.size(); state++) {
                                                for (int vertical = 0; vertical < arrUnitFTD.get(state).models.size(); vertical++) {
                                                    // Sub-total rows are skipped so a group literally
                                                    // named like the sub-total label does not receive
                                                    // detail rows. Total rows are not skipped here.
                                                    if (!arrUnitFTD.get(state).models.get(vertical).STATE.equalsIgnoreCase(AppConstants.SUB_TOTAL))
                                                        if (arrUnitFTD.get(state).models.get(vertical).STATE.equalsIgnoreCase(jsonObjData.getString("VERTICAL_GRP"))) {
                                                            JSONArray jsonArrayData = jsonObjData.getJSONArray("VERTICAL_DATA");

                                                            if (jsonArrayData.length() > 0) {
                                                                for (int k = 0; k < jsonArrayData.length(); k++) {
                                                                    JSONObject jsonObjVerticalData = jsonArrayData.getJSONObject(k);
                                                                    String strLastAchievementData, strCurrAchievementData, strDataVertical;

                                                                    strDataVertical = jsonObjVerticalData.getString("VERTICAL") + "/" + jsonObjVerticalData.getString("UNIT_CODE");
                                                                    strLastAchievementData = jsonObjVerticalData.getString("LAST_ACHIEVEMENT");
                                                                    strCurrAchievementData = jsonObjVerticalData.getString("CURRENT_ACHIEVEMENT");

                                                                    arrUnitFTD.get(state).models.get(vertical).models.add(new UnitFtdPopup(3, strDataVertical, strLastAchievementData, strCurrAchievementData));
                                                                }
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The dialog is shown even when the data array is empty, so it can
                            // open with no rows.
                            showUnitFTDDialog();
                        } else
                            Toast.makeText(HomeActivitySeason.this, jsonObjRes.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("getFTDSum : ", "Error");
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the first quarter section and switches its arrow to point up. The arrow is changed
     * through the background drawable, not the image source.
     */
    private void showForQuarter1() {
        llForQuarter1.setVisibility(View.VISIBLE);
        llForQuarterDivider.setVisibility(View.VISIBLE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    private void hideForQuarter1() {
        llForQuarter1.setVisibility(View.GONE);
        llForQuarterDivider.setVisibility(View.GONE);
        imgDropDown.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    /**
     * The second section uses imgDropDownSeason as its arrow. The third and fourth sections and
     * the season section change no arrow.
     */
    private void hideForQuarter2() {
        llForQuarter2.setVisibility(View.GONE);
        llForQuarter2Divider.setVisibility(View.GONE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down));
    }

    private void showForQuarter2() {
        llForQuarter2.setVisibility(View.VISIBLE);
        llForQuarter2Divider.setVisibility(View.VISIBLE);
        imgDropDownSeason.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_chevron_up));
    }

    private void hideForQuarter3() {
        llForQuarter3.setVisibility(View.GONE);
        llForQuarter3Divider.setVisibility(View.GONE);
    }

    private void showForQuarter3() {
        llForQuarter3.setVisibility(View.VISIBLE);
        llForQuarter3Divider.setVisibility(View.VISIBLE);
    }

    private void hideForQuarter4() {
        llForQuarter4.setVisibility(View.GONE);
        llForQuarter4Divider.setVisibility(View.GONE);
    }

    private void showForQuarter4() {
        llForQuarter4.setVisibility(View.VISIBLE);
        llForQuarter4Divider.setVisibility(View.VISIBLE);
    }

    private void hideSeason() {
        llSeason.setVisibility(View.GONE);
        llSeasonDivider.setVisibility(View.GONE);
    }

    private void showSeason() {
        llSeason.setVisibility(View.VISIBLE);
        llSeasonDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ftd, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_ftd) {

            // Toggles the FTD box between visible and gone. The state is read from the view itself
            // rather than kept in a field.
            if (llFTDBox.getVisibility() == View.VISIBLE) {
                llFTDBox.setVisibility(View.GONE);
            } else {
                llFTDBox.setVisibility(View.VISIBLE);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches mailer info for a state and opens the email dialog only when the response status
     * matches success and data is present.
     */
    private void getMailerInfo(String strState) {
        showProgressDialog();
        RestClient.post().getMailerInfo(strState).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getMailerInfo", response.body().toString());

                        JSONObject jsonObjRes = new JSONObject(response.body().toString());
                        if (jsonObjRes.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MailerInfo mailerInfo = new Gson().fromJson(response.body().toString(), MailerInfo.class);
                            // A success response with no data does nothing and shows no message.
                            if (mailerInfo.getData() != null) {
                                openSendEmailDialog(mailerInfo.getData(), strState);
                            }
                        } else
                            Toast.makeText(HomeActivitySeason.this, jsonObjRes.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
