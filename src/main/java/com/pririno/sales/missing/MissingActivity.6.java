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
 * Drill-down screen for the "missing" report. Rows live in arrMissingFTD_TL; each row's models
 * list holds its children, and the fetch methods below append children to the row at a given
 * position and then rebuild the adapter.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.spnMissingType) Spinner spnMissingType;
    @BindView(R.id.txtMissingDate) TextView txtMissingDate;

    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();

    private Login.Data loginInfo;

    int switchPosition = 0;
    StringBuilder sbEditor =new StringBuilder("0");

    boolean isClientToStateCalled = false;
    boolean isPublicationCalled = false;


    /**
     * Fetches publication-level rows under the row at position and appends them to that row's
     * models. It depends on the spinner selection, the date text, sbEditor and loginInfo at call
     * time. A second call while one is in flight is ignored rather than queued.
     */
    private void getFTDTopLevelPublication(MissingFTD_TL_Data objMissingFTD_TL, int position, String alertType
            , int intLevel){
        // A spinner value other than lo, lc or grc leaves tag as the empty string, and that empty
        // tag is still sent.
        String tag = "";
        if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")){
            tag = "LOCAL";
        }
        else if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")){
            tag = "STATE";
        }
        else if(spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")){
            tag = "OTHER STATE";
        }

        // This guard is shared by all publication requests. It is cleared in both onResponse and
        // onFailure, so a call that never returns would block further publication requests.
        if(!isPublicationCalled) {
            isPublicationCalled = true;

            showProgressDialog();
            // Logs the full row as JSON at error level on every request.
            Log.e("Pub", intLevel + " - " + new Gson().toJson(objMissingFTD_TL));
            Call<JsonElement> call;
            // Levels 4 and 6 send identical arguments. Any other level sends
            // MISSING_SEGMENT_LEVEL_4 where these send MISSING_CATEGORY. Keep the three branches
            // in step when changing the argument list.
            if(intLevel == 4) {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_CATEGORY,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }else if(intLevel == 6) {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_CATEGORY,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }else {
                call = RestClient.get().getMissing_TL_Publication(loginInfo.getUSER_ID(),
                        loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), alertType, tag,
                        txtMissingDate.getText().toString(), objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2,
                        objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3, objMissingFTD_TL.MISSING_SEGMENT_LEVEL_4,
                        getMissingTypeValue(), objMissingFTD_TL.CLIENT_ID, sbEditor.toString());
            }

            // Retrofit's enqueue delivers these callbacks on the Android main thread, so touching
            // views and the flag here needs no extra synchronisation.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag and dialog are reset before parsing, so a parse exception below
                        // cannot leave the screen locked.
                        isPublicationCalled = false;
                        dismissProgressDialog();
                        // A non-2xx response gives no message and no adapter refresh; only the
                        // progress dialog goes away.
                        if (response.isSuccessful()) {
                            JSONObject jObj = new JSONObject(response.body().toString());

                            if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jDataArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds nothing, but the adapter is still
                                // refreshed after this block.
                                if (jDataArr.length() > 0) {

                                        for (int i = 0; i < jDataArr.length(); i++) {
                                            JSONObject jCurrObj = jDataArr.getJSONObject(i);
                                            // These three keys are optional and default to the
                                            // empty string. COMP1..COMP4, DB and unit_pub are read
                                            // without a has() check, so a missing key throws. Rows
                                            // appended before that point stay in the list.
                                            String strMissingType = "";
                                            String strMissingGrp = "";
                                            String strDB = "";
                                            if(jCurrObj.has("MISSING_TYPE")){
                                                strMissingType = jCurrObj.getString("MISSING_TYPE");
                                            }
                                            if(jCurrObj.has("MISSING_GROUP")){
                                                strMissingGrp = jCurrObj.getString("MISSING_GROUP");
                                            }
                                            if(jCurrObj.has("DB")){
                                                // strDB is filled but never read; the constructor
                                                // below takes DB through convertValuesWithoutDec
                                                // instead.
                                                strDB = jCurrObj.getString("DB");
                                            }

                                            // Coo users see "NA" for competitors the server marks as NA
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                                // Children go into the row at the passed position.
                                                // If the list changed between the request and the
                                                // response, they land under whatever row now holds
                                                // that index, or an IndexOutOfBoundsException is
                                                // swallowed by the catch.
                                                ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                                // The Coo branch sends MISSING_SEGMENT in the slot
                                                // where the other branch sends
                                                // MISSING_SEGMENT_LEVEL_3. The argument list is
                                                // therefore one shorter, so it resolves to a
                                                // different constructor overload.
                                                objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(intLevel, jCurrObj.getString("unit_pub")
                                                        , strMissingType, strMissingGrp, "",
                                                        jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                        , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                        , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                        , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA"
                                                                :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2
                                                        , objMissingFTD_TL.MISSING_SEGMENT
                                                        , R.color.level6, 0, false));

                                            } else {
                                                // Calling again for the same position appends again.
                                                // Nothing clears models first, so repeated
                                                // expansions duplicate children.
                                                ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;

                                                objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(intLevel, jCurrObj.getString("unit_pub")
                                                        , strMissingType, strMissingGrp
                                                        , "", AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                        , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_0
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_1
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_2
                                                        , objMissingFTD_TL.MISSING_SEGMENT_LEVEL_3
                                                        , objMissingFTD_TL.MISSING_SEGMENT
                                                        , R.color.level6, 0, false));
                                            }

                                        }


                                }
                                // Refresh runs on every successful status, including when nothing
                                // was added.
                                setFtdTopLevelAdapter(position);
                            } else {
                                // A non-success status shows the server's message field; a missing
                                // message key throws into the catch, so nothing is shown.
                                Toast.makeText(MissingActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }catch(Exception ex){
                        // All parse and index errors end here silently apart from the stack trace.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isPublicationCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Fetches state-level rows (level 1) under the row at position. Each state row's UNIT_WISE
     * entries become its level 2 children. It uses its own in-flight flag, so it can run alongside
     * a publication request.
     */
    private void getFTDTopLevelStateToClientL1(MissingFTD_TL_Data objMissingFTD_TL, int position){
        String strTitle = "";
        // switchPosition values outside 0..2 send an empty title.
        if(switchPosition == 0){
            strTitle = "FTD";
        }else  if(switchPosition == 1){
            strTitle = "MTD";
        }else  if(switchPosition == 2){
            strTitle = "YTD";
        }

        if(!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            Log.e("S to C - 1", new Gson().toJson(objMissingFTD_TL));
            // The two literal "0" arguments are sent unchanged on every call.
            Call<JsonElement> call = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID()
                    , loginInfo.getUNIT(),loginInfo.getUSER_LEVEL(), strTitle, objMissingFTD_TL.MISSING_GROUP,
                    txtMissingDate.getText().toString(), "0", objMissingFTD_TL.MISSING_SEGMENT, sbEditor.toString(), "0", getMissingTypeValue());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jObj = new JSONObject(response.body().toString());

                            if (jObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jDataArr = jObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jDataArr.length() > 0) {

                                    for (int i = 0; i < jDataArr.length(); i++) {

                                        JSONObject jCurrObj = jDataArr.getJSONObject(i);
                                        // Coo users see "NA" instead of a value for any competitor
                                        // whose name the server marks as NA. Other users always
                                        // see the converted value.
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // State rows are appended after any children the row
                                            // already has.
                                            ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                            objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(1, jCurrObj.getString("STATE_PUB")
                                                    , jCurrObj.getString("MISSING_TYPE")
                                                    , jCurrObj.getString("MISSING_GROUP")
                                                    , ""
                                                    , jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA"
                                                    :AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                    , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                    , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                    , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA":
                                                    AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                    , objMissingFTD_TL.MISSING_SEGMENT
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , jCurrObj.getString("MISSING_ID")
                                                    , jCurrObj.getString("STATE_PUB")
                                                    ,R.color.level1, 1, false));

                                            // UNIT_WISE is read without has(), so a state object
                                            // lacking it aborts the loop via the catch after its
                                            // own row was added.
                                            JSONArray jUnitWiseArr = jCurrObj.getJSONArray("UNIT_WISE");
                                            if (jUnitWiseArr.length() > 0) {
                                                for (int j = 0; j < jUnitWiseArr.length(); j++) {
                                                    JSONObject jCurrUnitObj = jUnitWiseArr.getJSONObject(j);
                                                    // models.get(i) assumes the parent's models held
                                                    // nothing before this response, so index i is the
                                                    // state row just added. If the row was expanded
                                                    // before, i points at an older child and the units
                                                    // attach to the wrong state.
                                                    objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models.get(i).models;
                                                    // The NA test for units uses the parent state's
                                                    // COMPn_NAME, while the values come from the unit's
                                                    // lowercase comp1..comp4 keys.
                                                    objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(2, jCurrUnitObj.getString("pub_unit")
                                                            , jCurrUnitObj.getString("missingtype")
                                                            , jCurrUnitObj.getString("mssgrp")
                                                            , ""
                                                            , jCurrObj.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp1"))
                                                            , jCurrObj.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp2"))
                                                            , jCurrObj.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp3"))
                                                            , jCurrObj.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA":
                                                            AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp4"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("db"))
                                                            , jCurrUnitObj.getString("missing_id")
                                                            , jCurrUnitObj.getString("state_pub")
                                                            , jCurrUnitObj.getString("pub_unit")
                                                            , objMissingFTD_TL.MISSING_SEGMENT, R.color.level2, 1, false));
                                                }
                                            }
                                        } else {
                                            ArrayList<MissingFTD_TL_Data> objMissingFTD_TL_Level6 = arrMissingFTD_TL.get(position).models;
                                            objMissingFTD_TL_Level6.add(new MissingFTD_TL_Data(1, jCurrObj.getString("STATE_PUB")
                                                    , jCurrObj.getString("MISSING_TYPE")
                                                    , jCurrObj.getString("MISSING_GROUP")
                                                    , ""
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP1"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP2"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP3"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("COMP4"))
                                                    , AppConstants.convertValuesWithoutDec(jCurrObj.getString("DB"))
                                                    , objMissingFTD_TL.MISSING_SEGMENT
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , ""
                                                    , jCurrObj.getString("MISSING_ID")
                                                    , jCurrObj.getString("STATE_PUB"),
                                                    R.color.level1, 1, false));


                                            // Same indexing assumption as the Coo branch: i must
                                            // match the newly added state row's position in
                                            // models.
                                            JSONArray jUnitWiseArr = jCurrObj.getJSONArray("UNIT_WISE");
                                            if (jUnitWiseArr.length() > 0) {
                                                for (int j = 0; j < jUnitWiseArr.length(); j++) {
                                                    JSONObject jCurrUnitObj = jUnitWiseArr.getJSONObject(j);
                                                    // Unit keys are lowercase (pub_unit, missingtype,
                                                    // mssgrp, missing_id, state_pub, db) while state
                                                    // keys are uppercase. The server must keep both
                                                    // spellings.
                                                    arrMissingFTD_TL.get(position).models.get(i).models.add(new MissingFTD_TL_Data(2, jCurrUnitObj.getString("pub_unit")
                                                            , jCurrUnitObj.getString("missingtype")
                                                            , jCurrUnitObj.getString("mssgrp")
                                                            , ""
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp1"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp2"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp3"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("comp4"))
                                                            , AppConstants.convertValuesWithoutDec(jCurrUnitObj.getString("db"))
                                                            , jCurrUnitObj.getString("missing_id")
                                                            , jCurrUnitObj.getString("state_pub")
                                                            , jCurrUnitObj.getString("pub_unit")
                                                            , objMissingFTD_TL.MISSING_SEGMENT, R.color.level2, 1, false));
                                                }
                                            }
                                        }

                                    }
                                }
                                // Runs after all states and units are appended, so the adapter
                                // sees the whole two-level tree at once.
                                setFtdTopLevelAdapter(position);
                            } else {
                                Toast.makeText(MissingActivity.this, jObj.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Clearing the flag on failure lets the user retry.
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


}
