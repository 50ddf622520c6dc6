package com.pririno.sales.missing;

import static com.pririno.sales.utils.AppConstants.convertValuesWithoutDec;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_BL_Data;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants.ResponseStatus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen listing missing entries in nested levels; each request appends child rows under the entry
 * at a given position of arrMissingFTD_BL and then refreshes the adapter for that position.
 */
public class MissingActivity extends NavigationDrawer
        implements CompoundButton.OnCheckedChangeListener {

    // login information
    private Login.Data loginInfo;

    /**
     * Date text sent as-is in every request; its format is whatever the view holds.
     */
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    /**
     * Its selected position feeds getMissingTypeValue.
     */
    @BindView(R.id.spnType)
    Spinner spnType;
    /**
     * Its selected text decides pos1 for client rows.
     */
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;

    // Bottom level
    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();

    // Guards against starting the same request twice
    boolean isClientCalled = false;
    /**
     * Set and cleared only by getMTDYTDBottomLevelClientToStateL2.
     */
    boolean isStateToClientCalled = false;
    /**
     * Set and cleared only by getMTDYTDBottomLevelStateToClientL2.
     */
    boolean isClientToStateCalled = false;

    /**
     * Read as the period selector: 0 is FTD, 1 is MTD, 2 is YTD.
     */
    int switchPosition = 0;
    // Bottom level end

    StringBuilder sbEditor = new StringBuilder("0");

    // bottom level sub category details
    private void getMTDYTDBottomLevelSubCategory(final MissingFTD_BL_Data model, final int pos, final String missingFor) {
        // isClientCalled is shared with getMTDYTDBottomLevelClient, so while either request is in
        // flight, a call to the other is dropped silently, not queued.
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_MTD_YTD_BL_SubCategory(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, model.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // The guard is released and the dialog dismissed before parsing,
                                // so a malformed body or a thrown JSON exception still leaves the
                                // screen usable. A non-2xx response shows no message.
                                isClientCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    // The Gson tree is turned back into text so it can be read
                                    // with org.json. A null body throws here and is caught below.
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    // Only an exact, case-sensitive match with the success status
                                    // adds rows. Any other status shows the server's message
                                    // instead.
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        // An empty data array adds nothing, but the adapter below
                                        // is still refreshed.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Sub-category rows are created at level 2 with the
                                                // level7 colour. Values whose COMPn_NAME is "NA" are
                                                // stored as "NA" instead of being converted.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(2,
                                                        object.getString("SUB_CATEGORY"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        object.getString("MISSING_CATEGORY"),
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        "",
                                                        object.getString("MISSING_SEGMENT"),
                                                        R.color.level7,
                                                        1,
                                                        false
                                                );
                                                // Appends to the existing children of the entry at
                                                // pos. Nothing is cleared first, so repeating the
                                                // request adds the rows again.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                            }
                                        }
                                        // Runs even when no rows were added, so the entry at pos
                                        // is redrawn either way.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        // Shows the server-supplied message when the status is not
                                        // success.
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors are only printed. The user sees no message, and
                                // rows added before the error remain.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isClientCalled = false;
                            dismissProgressDialog();
                            // Network failure: the guard is released so the user can retry.
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    // bottom level client details
    private void getMTDYTDBottomLevelClient(final MissingFTD_BL_Data model, final int pos, final String missingFor, final int ll) {
        if (!isClientCalled) {
            isClientCalled = true;
            showProgressDialog();
            // With ll == 2, the segment goes in the segment slot and the last argument is empty.
            // At any other level, CLIENT_ID takes the segment slot and the segment moves to the
            // last argument.
            Call<JsonElement> call = ll == 2 ? RestClient.get().getMissing_MTD_YTD_BL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, model.MISSING_CATEGORY, sbEditor.toString(),
                    getMissingTypeValue(), "")
                    :
                    RestClient.get().getMissing_MTD_YTD_BL_Client(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                            loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                            txtMissingDate.getText().toString(), model.CLIENT_ID, model.MISSING_CATEGORY, sbEditor.toString(),
                            getMissingTypeValue(), model.MISSING_SEGMENT);
            // Logs the level and the whole model as JSON before the call.
            Log.e("Client bl", (ll) + " - " + new Gson().toJson(model));
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The guard is released before parsing, so a failed parse does not block
                        // later taps.
                        isClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    int pos1 = 0;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // pos1 becomes 1 only when the selected missing type
                                        // equals "lc", ignoring case. Any other value, including
                                        // "lo", gives 0.
                                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                                                || !spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                            pos1 = 0;
                                        } else {
                                            pos1 = 1;
                                        }
                                        // Client rows use the level passed in (ll), the level2
                                        // colour, and pos1 from the spinner.
                                        MissingFTD_BL_Data bl = new MissingFTD_BL_Data(ll,
                                                object.getString("CLIENT_NAME"),
                                                object.getString("MISSING_TYPE"),
                                                object.getString("MISSING_GROUP"),
                                                object.getString("MISSING_CATEGORY"),
                                                object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                convertValuesWithoutDec(object.getString("DB")),
                                                object.getString("MISSING_ID"),
                                                object.getString("MISSING_SEGMENT"),
                                                object.getString("CLIENT_ID"),
                                                R.color.level2,
                                                pos1,
                                                false
                                        );
                                        // Appends under the entry at pos; earlier children are
                                        // kept.
                                        arrMissingFTD_BL.get(pos).models.add(bl);
                                    }
                                }
                                // Refreshes the entry at pos even if the response had no rows.
                                setMTD_YTD_BL_Adapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Errors are printed only, with no message shown to the user.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientCalled = false;
                    dismissProgressDialog();
                    // The guard is released on failure so the request can be retried.
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // - GRC (state to client) level 2
    private void getMTDYTDBottomLevelStateToClientL2(final MissingFTD_BL_Data model, final int pos) {
        String missinfFor;
        // switchPosition 0, 1 or 2 selects FTD, MTD or YTD. Any other value sends an empty period.
        if (switchPosition == 0) {
            missinfFor = "FTD";
        } else if (switchPosition == 1) {
            missinfFor = "MTD";
        } else if (switchPosition == 2) {
            missinfFor = "YTD";
        } else {
            missinfFor = "";
        }
        // This flag is set and cleared only inside this method. It blocks a second request of this
        // kind but not the client-to-state request.
        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            // The category argument is fixed at "0"; the segment comes from the tapped model.
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missinfFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), "0", getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Reset first, so an exception in the nested parsing below cannot
                                // leave this request locked.
                                isClientToStateCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // State rows are created at level 1 with the level1
                                                // colour, and STATE_PUB is used both as the label
                                                // and as the extra key argument.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(1,
                                                        object.getString("STATE_PUB"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        object.getString("MISSING_ID"),
                                                        model.MISSING_SEGMENT,
                                                        "",
                                                        object.getString("STATE_PUB"),
                                                        R.color.level1,
                                                        1,
                                                        object.getString("STATE_PUB"),
                                                        false

                                                );
                                                // The state row must be added before its units,
                                                // because the units are attached by the same index
                                                // i.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                                // getJSONArray throws if UNIT_WISE is absent. The
                                                // catch then ends the whole loop: rows already
                                                // appended stay, and setMTD_YTD_BL_Adapter is not
                                                // called for this response.
                                                JSONArray array = object.getJSONArray("UNIT_WISE");
                                                if (array.length() > 0) {
                                                    for (int j = 0; j < array.length(); j++) {
                                                        JSONObject child = array.getJSONObject(j);
                                                        // Whether each unit value shows as "NA" depends on
                                                        // the parent object's COMPn_NAME, not the child's,
                                                        // so a unit row always matches its state row's
                                                        // column layout.
                                                        MissingFTD_BL_Data child2 = new MissingFTD_BL_Data(2,
                                                                child.getString("pub_unit"),
                                                                child.getString("missingtype"),
                                                                child.getString("mssgrp"),
                                                                child.getString("missing_category"),
                                                                object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp1")),
                                                                object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp2")),
                                                                object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp3")),
                                                                object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(child.getString("comp4")),
                                                                convertValuesWithoutDec(child.getString("db")),
                                                                child.getString("missing_id"),
                                                                child.getString("state_pub"),
                                                                child.getString("pub_unit"),
                                                                model.MISSING_SEGMENT,
                                                                R.color.level2,
                                                                1,
                                                                false
                                                        );
                                                        // Uses index i to find the parent row, so it only
                                                        // finds the row added just above when the models
                                                        // list at pos was empty before this response
                                                        // arrived.
                                                        arrMissingFTD_BL.get(pos).models.get(i).models.add(child2);
                                                    }
                                                }
                                            }
                                        }
                                        // Refreshes once after all states and units have been
                                        // attached.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            isClientToStateCalled = false;
                            dismissProgressDialog();
                            // The guard is released on failure so the request can be retried.
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Spinner position 0, 1 or 2 gives "ALL", "FULL" or "SHARE". Any other position sends an empty
     * string.
     */
    public String getMissingTypeValue() {
        return (spnType.getSelectedItemPosition() == 0 ? "All" :
                spnType.getSelectedItemPosition() == 1 ? "Full" :
                        spnType.getSelectedItemPosition() == 2 ? "Share" : "")
                .toUpperCase();
    }

    // - GRC (client to state) level 2
    private void getMTDYTDBottomLevelClientToStateL2(final MissingFTD_BL_Data model, final int pos) {
        // Same period mapping as the state-to-client request: 0 is FTD, 1 is MTD, 2 is YTD,
        // anything else is empty.
        String missinfFor;
        if (switchPosition == 0) {
            missinfFor = "FTD";
        } else if (switchPosition == 1) {
            missinfFor = "MTD";
        } else if (switchPosition == 2) {
            missinfFor = "YTD";
        } else {
            missinfFor = "";
        }
        // This flag is set and cleared only inside this method. It blocks a second request of this
        // kind but not the state-to-client request.
        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            // Segment and category are sent as "0", so only the group, the date and the type
            // filter narrow this request.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missinfFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), sbEditor.toString(), "0", "0",
                    "0", getMissingTypeValue())
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try {
                                // Reset first, so an exception while parsing cannot leave this
                                // request locked.
                                isStateToClientCalled = false;
                                dismissProgressDialog();
                                if (response.isSuccessful()) {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    if (jsonObject.getString(ResponseStatus.status).equals(ResponseStatus.status_success)) {
                                        JSONArray jsonArray = jsonObject.getJSONArray(ResponseStatus.data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                // Client rows are created at level 1, with CLIENT_ID
                                                // and CLIENT_NAME in the key slots.
                                                MissingFTD_BL_Data bl = new MissingFTD_BL_Data(1,
                                                        object.getString("CLIENT_NAME"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : convertValuesWithoutDec(object.getString("COMP4")),
                                                        convertValuesWithoutDec(object.getString("DB")),
                                                        object.getString("MISSING_ID"),
                                                        model.MISSING_SEGMENT,
                                                        "",
                                                        object.getString("CLIENT_ID"),
                                                        R.color.level1,
                                                        1,
                                                        object.getString("CLIENT_NAME"),
                                                        false

                                                );
                                                // Appends under the entry at pos without clearing
                                                // earlier children.
                                                arrMissingFTD_BL.get(pos).models.add(bl);
                                            }
                                        }
                                        // Refreshes even when the data array was empty.
                                        setMTD_YTD_BL_Adapter(pos);
                                    } else {
                                        Toast.makeText(MissingActivity.this, jsonObject.getString(ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            // The guard is released on failure so the request can be retried.
                            isStateToClientCalled = false;
                            dismissProgressDialog();
                            Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
