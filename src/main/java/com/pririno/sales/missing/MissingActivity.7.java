package com.pririno.sales.missing;
import android.util.Log;
import android.widget.CompoundButton;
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
 * Screen for drilling into missing figures, row by row. Each expand triggers one request, and the
 * results are nested under the row that was tapped.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    /**
     * These are the top-level rows. Each fetch appends children to the entry at the tapped
     * position, so that index has to stay valid until the response arrives.
     */
    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();


    private Login.Data loginInfo;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    int switchPosition = 0;
    /**
     * The editor filter is sent as text. It starts as "0" so that every request carries a value
     * even before a filter is chosen.
     */
    StringBuilder sbEditor = new StringBuilder("0");
    boolean isStateToClientCalled = false;
    boolean isClientToStateCalled = false;


    /**
     * Fetches the client breakdown under a level-2 row and appends it to that row's children at
     * the given position.
     */
    private void getFTDTopLevelClientToStateL2(final MissingFTD_TL_Data objSeg, final int position) {


        String missingType = "";
        // switchPosition 0, 1 and 2 select FTD, MTD and YTD. Any other value leaves missingType as
        // "", and the request is still sent with that value.
        if (switchPosition == 0) {
            missingType = "FTD";
        } else if (switchPosition == 1) {
            missingType = "MTD";
        } else if (switchPosition == 2) {
            missingType = "YTD";
        }
        Log.e("C to S - 2", new Gson().toJson(objSeg));

        if (!isStateToClientCalled) {
            // This flag is shared with getFTDTopLevelClientToStateL1, so only one client-to-state
            // request of either level can be in flight. A tap made while one is pending is dropped
            // silently, not queued.
            isStateToClientCalled = true;

            showProgressDialog();
            // The segment arguments are sent in the order MISSING_SEGMENT_LEVEL_3, then _1, then
            // _2. That is the order the call's parameters expect, not the numeric order of the
            // levels.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingType, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    sbEditor.toString(), objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2,
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        // The guard flag is cleared before anything else so that a malformed body,
                        // which jumps to the catch below, still lets the next tap start a new
                        // request.
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            // The body is parsed again as org.json from its Gson string form. A
                            // successful response with no body would throw here and be caught
                            // below.
                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        // For the "Coo" level, a competitor value is replaced by
                                        // the literal "NA" whenever its COMPn_NAME is "NA",
                                        // compared without regard to case. Other levels always
                                        // format the raw COMPn value.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // Client rows fetched here are built at level 3 with
                                            // colour level3. They keep all four segment levels
                                            // from the tapped row and take SEGMENT from the
                                            // response as their last key.
                                            model = new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("SEGMENT"), R.color.level3, 0, false);
                                            attpDataArrayList.add(model);

                                        } else {
                                            model = new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("SEGMENT"), R.color.level3, 0, false);
                                            arrMissingFTD_TL.get(position).models.add(model);

                                        }


                                    }
                                }

                                // The adapter for the tapped row is rebuilt even when the data
                                // array is empty. This way the row's expanded state is shown with
                                // no children.
                                setFtdTopLevelAdapter(position);

                            } else {
                                // If the status is not the success value, the server's own message
                                // is shown, and the list is left as it was.
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        // Any parse or lookup error is only logged. By this point the progress
                        // dialog has already been dismissed and the guard cleared.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On a network failure, the guard is cleared and the dialog is dismissed, so
                    // the user can retry. No rows are added.
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }


    /**
     * Fetches the level-1 client breakdown for the row at the given position and appends the
     * results to its children.
     */
    private void getFTDTopLevelClientToStateL1(final MissingFTD_TL_Data objSeg, final int position) {


        String missingType = "";
        // This uses the same mapping as the other fetches: 0 is FTD, 1 is MTD, 2 is YTD, and any
        // other value gives "".
        if (switchPosition == 0) {
            missingType = "FTD";
        } else if (switchPosition == 1) {
            missingType = "MTD";
        } else if (switchPosition == 2) {
            missingType = "YTD";
        }
        Log.e("C to S - 1", new Gson().toJson(objSeg));

        if (!isStateToClientCalled) {
            isStateToClientCalled = true;

            showProgressDialog();
            // At level 1 only the tapped row's MISSING_SEGMENT is sent as the first segment
            // argument, and the two deeper levels are sent as "0". The level-2 call instead sends
            // levels 3, 1 and 2 in that order.
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingType, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    sbEditor.toString(), objSeg.MISSING_SEGMENT, "0", "0",
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // Level 1 rows carry MISSING_ID rather than SEGMENT as
                                            // their key, and use colour level1 with flag 1. The
                                            // row passed in keeps every segment level unchanged.
                                            model = new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("MISSING_ID"), R.color.level1, 1, false);
                                            attpDataArrayList.add(model);

                                        } else {
                                            model = new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("CLIENT_NAME"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_CATEGORY"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT_LEVEL_0, objSeg.MISSING_SEGMENT_LEVEL_1, objSeg.MISSING_SEGMENT_LEVEL_2, objSeg.MISSING_SEGMENT_LEVEL_3, objSeg.MISSING_SEGMENT, jsonObject.getString("CLIENT_ID"),
                                                    jsonObject.getString("MISSING_ID"), R.color.level1, 1, false);
                                            arrMissingFTD_TL.get(position).models.add(model);

                                        }


                                    }
                                }

                                // The adapter is refreshed after every row has been appended, so
                                // the list is redrawn once rather than once per row.
                                setFtdTopLevelAdapter(position);

                            } else {
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This failure path releases the same shared client-to-state guard.
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    /**
     * Fetches the states for a client row and, under each state, its unit-wise rows. This builds
     * two nested levels in a single response.
     */
    private void getFTDTopLevelStateToClientL2(final MissingFTD_TL_Data objSeg, final int position) {


        String missingType = "";
        // This uses the same position-to-period mapping as the client-to-state fetches.
        if (switchPosition == 0) {
            missingType = "FTD";
        } else if (switchPosition == 1) {
            missingType = "MTD";
        } else if (switchPosition == 2) {
            missingType = "YTD";
        }

        if (!isClientToStateCalled) {
            // This guard is separate from the one used by the client-to-state methods, so a
            // state-to-client request and a client-to-state request can run at the same time. Two
            // state-to-client requests cannot.
            isClientToStateCalled = true;

            showProgressDialog();
            Log.e("S to C - 2", new Gson().toJson(objSeg));
            // Both filter positions before the editor string are fixed at "0". The tapped row's
            // CLIENT_ID selects the client whose states are listed.
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
                    missingType, objSeg.MISSING_GROUP, txtMissingDate.getText().toString(),
                    "0", "0", sbEditor.toString(), objSeg.CLIENT_ID,
                    getMissingTypeValue()
            ).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                    try {
                        // The flag is reset before the body is parsed, so any exception caught
                        // below does not leave further state-to-client taps blocked.
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject jsonObjectMain = new JSONObject(response.body().toString());
                            if (jsonObjectMain.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {

                                JSONArray jsonArray = jsonObjectMain.getJSONArray(AppConstants.ResponseStatus.data);

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        MissingFTD_TL_Data model;
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            ArrayList<MissingFTD_TL_Data> attpDataArrayList;
                                            attpDataArrayList = arrMissingFTD_TL.get(position).models;
                                            // State rows are level 2 with colour level2. Their
                                            // blank segment fields are left as "", and MISSING_ID
                                            // and STATE_PUB become their two keys.
                                            model = new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("STATE_PUB"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT, "", "", "", "", jsonObject.getString("MISSING_ID"),
                                                    jsonObject.getString("STATE_PUB"), R.color.level2, 1, false);
                                            attpDataArrayList.add(model);

                                            // getJSONArray throws if UNIT_WISE is missing. That
                                            // exception ends the whole loop through the catch
                                            // below, so any rows added so far stay in the list
                                            // without an adapter refresh.
                                            JSONArray jasonUnitWiseArray = jsonObject.getJSONArray("UNIT_WISE");
                                            MissingFTD_TL_Data model1;
                                            if (jasonUnitWiseArray.length() > 0) {

                                                for (int j = 0; j < jasonUnitWiseArray.length(); j++) {
                                                    JSONObject objUNIT_WISE = jasonUnitWiseArray.getJSONObject(j);
                                                    // Unit-wise rows are attached to the entry at index
                                                    // i of the tapped row's children, so they nest under
                                                    // the state row that this loop iteration just added.
                                                    ArrayList<MissingFTD_TL_Data> list = arrMissingFTD_TL.get(position).models.get(i).models;
                                                    // Keys in the unit-wise objects are lower case
                                                    // ("pub_unit", "comp1", "db"), but the name checks
                                                    // still read upper-case COMPn_NAME keys.
                                                    model1 = new MissingFTD_TL_Data(3,
                                                            objUNIT_WISE.getString("pub_unit"),
                                                            objUNIT_WISE.getString("missingtype"),
                                                            objUNIT_WISE.getString("mssgrp"),
                                                            "",
                                                            objUNIT_WISE.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp1")),
                                                            objUNIT_WISE.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp2")),
                                                            objUNIT_WISE.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp3")),
                                                            objUNIT_WISE.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp4")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("db")), objUNIT_WISE.getString("missing_id"),
                                                            objUNIT_WISE.getString("state_pub"), objUNIT_WISE.getString("pub_unit"), "", R.color.level3, 0, false);
                                                    list.add(model1);

                                                }
                                            }
                                        } else {
                                            model = new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("STATE_PUB"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    objSeg.MISSING_SEGMENT, "", "", "", "", jsonObject.getString("MISSING_ID"),
                                                    jsonObject.getString("STATE_PUB"), R.color.level2, 1, false);
                                            arrMissingFTD_TL.get(position).models.add(model);
                                            JSONArray jasonUnitWiseArray = jsonObject.getJSONArray("UNIT_WISE");
                                            MissingFTD_TL_Data model1;
                                            if (jasonUnitWiseArray.length() > 0) {

                                                for (int j = 0; j < jasonUnitWiseArray.length(); j++) {
                                                    JSONObject objUNIT_WISE = jasonUnitWiseArray.getJSONObject(j);
                                                    model1 = new MissingFTD_TL_Data(3,
                                                            objUNIT_WISE.getString("pub_unit"),
                                                            objUNIT_WISE.getString("missingtype"),
                                                            objUNIT_WISE.getString("mssgrp"),
                                                            "",
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp1")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp2")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp3")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("comp4")),
                                                            AppConstants.convertValuesWithoutDec(objUNIT_WISE.getString("db")), objUNIT_WISE.getString("missing_id"),
                                                            objUNIT_WISE.getString("state_pub"), objUNIT_WISE.getString("pub_unit"), "", R.color.level3, 0, false);
                                                    // The same nesting is used here: each unit row goes
                                                    // under the i-th child of the tapped row, one level
                                                    // deeper than the state rows.
                                                    arrMissingFTD_TL.get(position).models.get(i).models.add(model1);

                                                }
                                            }
                                        }


                                    }
                                }

                                // The adapter is refreshed only after both the state rows and
                                // their unit-wise children are in place.
                                setFtdTopLevelAdapter(position);

                            } else {
                                Toast.makeText(MissingActivity.this, jsonObjectMain.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // This failure path releases the state-to-client guard, so a retry is
                    // possible.
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

}
