package com.pririno.sales.missing;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_TL_Data;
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
 * Screen that loads missing entries level by level into arrMissingFTD_TL, attaching each fetched
 * level to the parent row at a given position and rebuilding the adapter from that row.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    //region Variable Declaration
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;

    /**
     * Supplies the user id, unit and level sent with every request; it must be set before either
     * loader runs, or the call throws before any request goes out.
     */
    private Login.Data loginInfo;
    /**
     * Single-flight guard shared by both loaders: while one request is pending, any further
     * sub-category or client request is silently dropped rather than queued.
     */
    boolean isClientCalled = false;
    /**
     * Parent rows of the expandable list. Loaders append children to models of the entry at the
     * given position, so that position must already exist when the response arrives.
     */
    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();

    /**
     * Sent as the last argument of every request. It starts as "0" and is read with toString at
     * call time, so edits made before a call are what the server receives.
     */
    StringBuilder sbEditor = new StringBuilder("0");

    //endregion

    private void getFTDTopLevelSubCategory(MissingFTD_TL_Data model, int pos, String missingFor) {

        // Maps the spinner code to the label the server expects: "lo" becomes LOCAL, "lc" becomes
        // STATE, "grc" becomes OTHER STATE. Any other selection sends an empty string. The match
        // ignores case.
        String strMissingType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") ? "LOCAL" :
                spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc") ? "STATE" :
                        spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // Returns without a request, progress dialog or message when another call is in flight, so
        // a second tap during loading has no effect.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            Log.e("Sub Category", new Gson().toJson(model));
            RestClient.get().getMissing_TL_SubCategory(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingFor, strMissingType, txtMissingDate.getText().toString()
                    , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                    , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                    , model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                // The guard is cleared and the dialog dismissed first, before parsing, so a
                // malformed body caught below still leaves the screen usable.
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    String strSubCategory;
                    String strMissingGroup;
                    String strDB;
                    try {
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // Re-parses the Gson tree as org.json text. A null body on a
                            // successful response throws here and is swallowed by the catch, so no
                            // rows are added.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only an exact status match counts as success; any other status shows
                            // the server's message and leaves the list unchanged.
                            if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                    .equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    MissingFTD_TL_Data tempModel;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject temp = jsonArray.getJSONObject(i);
                                        // MISSING_TYPE, MISSING_GROUP and DB are optional per row
                                        // and default to an empty string. SUB_CATG,
                                        // MISSING_CATEGORY, MISSING_SEGMENT and the COMP fields
                                        // are required, and a missing one aborts the rest of the
                                        // loop.
                                        strSubCategory = temp.has("MISSING_TYPE") ? temp.getString("MISSING_TYPE") : "";
                                        strMissingGroup = temp.has("MISSING_GROUP") ? temp.getString("MISSING_GROUP") : "";
                                        strDB = temp.has("DB") ? temp.getString("DB") : "";

                                        // For Coo users, a comparison column whose COMPn_NAME is
                                        // "NA" shows the literal "NA" instead of a formatted
                                        // value. Other levels always format all four values.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            tempModel = new MissingFTD_TL_Data(
                                                    5, temp.getString("SUB_CATG"),
                                                    strSubCategory,
                                                    strMissingGroup,
                                                    temp.getString("MISSING_CATEGORY"),
                                                    (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                    (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                    (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                    (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                    AppConstants.convertValuesWithoutDec(strDB),
                                                    model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                    temp.getString("MISSING_SEGMENT"),
                                                    R.color.level7,
                                                    1, false);

                                            // Appends to the existing children. Calling again for
                                            // the same position adds the rows a second time, and
                                            // rows added before a parse error stay in place.
                                            arrMissingFTD_TL.get(pos).models.add(tempModel);
                                        } else {
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                    5, temp.getString("SUB_CATG"),
                                                    strSubCategory,
                                                    strMissingGroup,
                                                    temp.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(strDB),
                                                    model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                    temp.getString("MISSING_SEGMENT"),
                                                    R.color.level7,
                                                    1, false
                                            ));
                                        }
                                    }
                                }
                                // Refreshes even when the data array is empty, so the parent at
                                // pos is redrawn with whatever children it already had.
                                setFtdTopLevelAdapter(pos);
                            } else
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Any parse or index error ends here with only a stack trace; the user
                        // sees no message.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Releases the guard on network failure so the user can retry.
                    isClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads client rows under the parent at pos. childNumber 5 sends MISSING_SEGMENT as the
     * segment with an empty extra argument. Any other value sends STATE_PUB as the segment and
     * passes MISSING_SEGMENT in the extra slot.
     */
    private void getFTDTopLevelClient(MissingFTD_TL_Data model, int pos, String missingFor, int childNumber) {

        // Same spinner-to-label mapping as the sub-category loader; the two must stay in step.
        String strMissingType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") ? "LOCAL" :
                spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc") ? "STATE" :
                        spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // Shares the isClientCalled guard with getFTDTopLevelSubCategory, so a pending
        // sub-category call also blocks this one.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            // Written at error level so the request model is visible in logcat whatever the log
            // filter.
            Log.e("Client", childNumber + " - " + new Gson().toJson(model));
            Call<JsonElement> list;
            // The branch chosen here must match the branch used when the rows are built below,
            // because the parent label comes from MISSING_SEGMENT in one case and STATE_PUB in the
            // other.
            if (childNumber == 5) {
                list = RestClient.get().getMissing_TL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                        missingFor, strMissingType, txtMissingDate.getText().toString()
                        , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                        , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                        , model.MISSING_SEGMENT, getMissingTypeValue(), "", sbEditor.toString());
            } else {
                list = RestClient.get().getMissing_TL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                        missingFor, strMissingType, txtMissingDate.getText().toString()
                        , model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1
                        , model.MISSING_SEGMENT_LEVEL_2, model.MISSING_SEGMENT_LEVEL_3
                        , model.STATE_PUB, getMissingTypeValue(), model.MISSING_SEGMENT, sbEditor.toString());
            }
            list.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    String strSubCategory;
                    String strMissingGroup;
                    int isAddAll;
                    String strDB;
                    try {
                        // Cleared before parsing for the same reason as in the sub-category
                        // response: a parse failure must not leave further taps blocked.
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                    .equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    MissingFTD_TL_Data tempModel;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // client_id and missing_id are required on every client
                                        // row, on top of the fields required for sub-category
                                        // rows.
                                        JSONObject temp = jsonArray.getJSONObject(i);
                                        strSubCategory = temp.has("MISSING_TYPE") ? temp.getString("MISSING_TYPE") : "";
                                        strMissingGroup = temp.has("MISSING_GROUP") ? temp.getString("MISSING_GROUP") : "";
                                        strDB = temp.has("DB") ? temp.getString("DB") : "";

                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            if (childNumber == 5) {
                                                // Reduces to 1 only when the spinner shows "lc";
                                                // "lo", "grc" and anything else give 0. The "lo"
                                                // test is redundant with the negated "lc" test.
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Coo rows built from childNumber 5 take the parent
                                                // label and segment from MISSING_SEGMENT and mask
                                                // "NA" columns.
                                                tempModel = new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strSubCategory,
                                                        strMissingGroup,
                                                        model.MISSING_SEGMENT,
                                                        (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                        (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                        (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                        (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false);

                                                arrMissingFTD_TL.get(pos).models.add(tempModel);
                                            } else {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Coo rows from other childNumbers use STATE_PUB for
                                                // both the label and the segment, mirroring the
                                                // request that passed STATE_PUB as the segment.
                                                tempModel = new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strSubCategory,
                                                        strMissingGroup,
                                                        model.STATE_PUB,
                                                        (temp.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP1"))),
                                                        (temp.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP2"))),
                                                        (temp.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP3"))),
                                                        (temp.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(temp.getString("COMP4"))),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.STATE_PUB,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false);

                                                arrMissingFTD_TL.get(pos).models.add(tempModel);
                                            }

                                        } else {
                                            if (childNumber == 5) {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                // Non-Coo rows always take MISSING_CATEGORY as the
                                                // label, whichever branch applies, and never mask
                                                // "NA" comparison columns.
                                                arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strSubCategory,
                                                        strMissingGroup,
                                                        model.MISSING_CATEGORY,
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.MISSING_SEGMENT,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false
                                                ));
                                            } else {
                                                isAddAll = ((spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) ||
                                                        (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc"))) ? 0 : 1;

                                                arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(
                                                        childNumber, temp.getString("MISSING_SEGMENT"),
                                                        strSubCategory,
                                                        strMissingGroup,
                                                        model.MISSING_CATEGORY,
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP1")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP2")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP3")),
                                                        AppConstants.convertValuesWithoutDec(temp.getString("COMP4")),
                                                        AppConstants.convertValuesWithoutDec(strDB),
                                                        model.MISSING_SEGMENT_LEVEL_0, model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT_LEVEL_2,
                                                        model.MISSING_SEGMENT_LEVEL_3, model.STATE_PUB,
                                                        temp.getString("client_id"), temp.getString("missing_id"),
                                                        R.color.level5,
                                                        isAddAll, false
                                                ));
                                            }
                                        }
                                    }
                                }
                                // Runs after every successful status, including an empty list, and
                                // only for the position the request was made for.
                                setFtdTopLevelAdapter(pos);
                            } else
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // As in the sub-category loader, failures are only printed, and rows added
                        // before the error are kept.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Frees the shared guard so either loader can be called again after a network
                    // error.
                    isClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
