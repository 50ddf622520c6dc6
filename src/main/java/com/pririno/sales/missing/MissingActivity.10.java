package com.pririno.sales.missing;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_BL_Data;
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

// Loads bottom-level missing data from the server for the FTD, MTD and YTD views and fills
// the related lists and labels.
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rvMissing)       RecyclerView rvMissing;
    @BindView(R.id.spnMissingType)  Spinner spnMissingType;

    @BindView(R.id.txtMissingDate)  TextView txtMissingDate;
    @BindView(R.id.txtError)        TextView txtError;

    @BindView(R.id.llHeaderState)       View llHeaderState;

    @BindView(R.id.llDBComp1)           LinearLayout llDBComp1;
    @BindView(R.id.txtDBComp1)          TextView txtDBComp1;
    @BindView(R.id.llDBComp2)           LinearLayout llDBComp2;
    @BindView(R.id.txtDBComp2)          TextView txtDBComp2;
    @BindView(R.id.llDBComp3)           LinearLayout llDBComp3;
    @BindView(R.id.txtDBComp3)          TextView txtDBComp3;
    @BindView(R.id.llDBComp4)           LinearLayout llDBComp4;
    @BindView(R.id.txtDBComp4)          TextView txtDBComp4;

    @BindView(R.id.llMSComp1)           LinearLayout llMSComp1;
    @BindView(R.id.txtMSComp1)          TextView txtMSComp1;
    @BindView(R.id.llMSComp2)           LinearLayout llMSComp2;
    @BindView(R.id.txtMSComp2)          TextView txtMSComp2;
    @BindView(R.id.llMSComp3)           LinearLayout llMSComp3;
    @BindView(R.id.txtMSComp3)          TextView txtMSComp3;
    @BindView(R.id.llMSComp4)           LinearLayout llMSComp4;
    @BindView(R.id.txtMSComp4)          TextView txtMSComp4;


    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    int                     switchPosition      = 0;
    StringBuilder           sbEditor            = new StringBuilder("0");
    String comp1Title = "", comp2Title = "", comp3Title = "", comp4Title = "";
    private Login.Data loginInfo;
    boolean isClientToStateCalled = false;

    /**
     * Adds state rows (level 3) under the row at pos, and unit rows (level 4) under each state,
     * from one server call. The call goes out for the period chosen by switchPosition: 0 is FTD, 1
     * is MTD, 2 is YTD, and any other value sends an empty period. pos must still be a valid index
     * into arrMissingFTD_BL when the reply arrives.
     */
    private void getFTDBottomLevelStateToClientL3(final MissingFTD_BL_Data model, final int pos) {
        String missingFor = switchPosition == 0 ? "FTD" : switchPosition == 1 ? "MTD" : switchPosition == 2 ? "YTD" : "";
        // Only one state-to-client request can run at a time. A second call made while the first
        // is pending is dropped without notice, not queued.
        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            Call<JsonElement> call = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
                    loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, model.MISSING_GROUP,
                    txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), model.CLIENT_ID,
                    getMissingTypeValue());

            Log.e("S to C 3", " - " + new Gson().toJson(model));
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared before any parsing. A reply that fails to parse
                        // still frees the next request, but it builds no rows.
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray arrStateArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (arrStateArray.length() > 0) {
                                    for (int i = 0; i < arrStateArray.length(); i++) {
                                        JSONObject objStateData = arrStateArray.getJSONObject(i);
                                        // The state rows are appended to the children of pos. Any
                                        // children already there stay, so calling this twice for
                                        // the same pos can list the states twice.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(3, objStateData.getString("STATE_PUB"),
                                                objStateData.getString("MISSING_TYPE"), objStateData.getString("MISSING_GROUP"), "",
                                                objStateData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP1")),
                                                objStateData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP2")),
                                                objStateData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP3")),
                                                objStateData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objStateData.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(objStateData.getString("DB")),
                                                objStateData.getString("MISSING_ID"),
                                                model.MISSING_SEGMENT, "", objStateData.getString("STATE_PUB"),
                                                R.color.level2, 1, false));

                                        // A state with no UNIT_WISE key throws here, inside the
                                        // loop. Every state before it keeps its rows, but
                                        // setFtdBottomLevelAdapter is skipped.
                                        JSONArray arrUnitArray = objStateData.getJSONArray("UNIT_WISE");
                                        if (arrUnitArray.length() > 0) {
                                            for (int j = 0; j < arrUnitArray.length(); j++) {
                                                JSONObject objUnitData = arrUnitArray.getJSONObject(j);
                                                // Unit rows are added under models.get(i), the i-th
                                                // child of pos. This matches the state just added
                                                // only when pos had no children before this call. If
                                                // it had some, the units attach to an earlier child,
                                                // or the call throws once i runs past the end.
                                                arrMissingFTD_BL.get(pos).models.get(i).models.add(new MissingFTD_BL_Data(4, objUnitData.getString("pub_unit"),
                                                        objUnitData.getString("missingtype"), objUnitData.getString("mssgrp"), "",
                                                        objStateData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp1")),
                                                        objStateData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp2")),
                                                        objStateData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp3")),
                                                        objStateData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objUnitData.getString("comp4")),
                                                        AppConstants.convertValuesWithoutDec(objUnitData.getString("db")),
                                                        objUnitData.getString("missing_id"),
                                                        objUnitData.getString("state_pub"), objUnitData.getString("pub_unit"),
                                                        "", R.color.level3, 0, false));
                                            }
                                        }
                                    }
                                }
                                // Runs even when the data array is empty, so the adapter still
                                // refreshes for pos.
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On network failure the flag is cleared too, so the user can try again.
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Replaces the whole list with the segment rows (level 0) for the MTD or YTD period in
     * missingFor. The first row also sets which component columns are visible and what their
     * titles say.
     */
    private void getMTD_YTD_BL_Segment(final String missingFor, String missingGroup) {
        showProgressDialog();
        RestClient.get().getMissing_MTD_YTD_BL_Segment(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                loginInfo.getUSER_LEVEL(), missingFor, missingGroup, txtMissingDate.getText().toString(),
                sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getMTD_YTD_BL_Segm", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list is cleared before the status is checked. Any successful HTTP
                        // reply empties it, even when the server reports an error.
                        arrMissingFTD_BL = new ArrayList<>();
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray arrFTDArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            if (arrFTDArray.length() > 0) {
                                for (int i = 0; i < arrFTDArray.length(); i++) {
                                    JSONObject objFTDData = arrFTDArray.getJSONObject(i);
                                    // The first row decides which component columns are shown and their titles
                                    if (i == 0) {
                                        // "NA" hides both the DB and MS headers for that
                                        // component. Otherwise both headers show the name, and it
                                        // is also kept in comp1Title for later use. When a column
                                        // is hidden, its old title string is kept rather than
                                        // reset.
                                        if (objFTDData.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp1.setVisibility(View.GONE);
                                            llMSComp1.setVisibility(View.GONE);
                                        } else {
                                            llDBComp1.setVisibility(View.VISIBLE);
                                            llMSComp1.setVisibility(View.VISIBLE);
                                            txtDBComp1.setText(objFTDData.getString("COMP1_NAME"));
                                            txtMSComp1.setText(objFTDData.getString("COMP1_NAME"));
                                            comp1Title = objFTDData.getString("COMP1_NAME");
                                        }

                                        if (objFTDData.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp2.setVisibility(View.GONE);
                                            llMSComp2.setVisibility(View.GONE);
                                        } else {
                                            llDBComp2.setVisibility(View.VISIBLE);
                                            llMSComp2.setVisibility(View.VISIBLE);
                                            txtDBComp2.setText(objFTDData.getString("COMP2_NAME"));
                                            txtMSComp2.setText(objFTDData.getString("COMP2_NAME"));
                                            comp2Title = objFTDData.getString("COMP2_NAME");
                                        }

                                        if (objFTDData.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp3.setVisibility(View.GONE);
                                            llMSComp3.setVisibility(View.GONE);
                                        } else {
                                            llDBComp3.setVisibility(View.VISIBLE);
                                            llMSComp3.setVisibility(View.VISIBLE);
                                            txtDBComp3.setText(objFTDData.getString("COMP3_NAME"));
                                            txtMSComp3.setText(objFTDData.getString("COMP3_NAME"));
                                            comp3Title = objFTDData.getString("COMP3_NAME");
                                        }

                                        if (objFTDData.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp4.setVisibility(View.GONE);
                                            llMSComp4.setVisibility(View.GONE);
                                        } else {
                                            llDBComp4.setVisibility(View.VISIBLE);
                                            llMSComp4.setVisibility(View.VISIBLE);
                                            txtDBComp4.setText(objFTDData.getString("COMP4_NAME"));
                                            txtMSComp4.setText(objFTDData.getString("COMP4_NAME"));
                                            comp4Title = objFTDData.getString("COMP4_NAME");
                                        }
                                    }
                                    // Segment level rows
                                    arrMissingFTD_BL.add(new MissingFTD_BL_Data(0,
                                            objFTDData.getString("MISSING_SEGMENT"),
                                            objFTDData.getString("MISSING_TYPE"),
                                            objFTDData.getString("MISSING_GROUP"), "",
                                            objFTDData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP1")),
                                            objFTDData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP2")),
                                            objFTDData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP3")),
                                            objFTDData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(objFTDData.getString("COMP4")),
                                            AppConstants.convertValuesWithoutDec(objFTDData.getString("DB")),
                                            R.color.level0, 1, false));
                                }

                                // The adapter is set only when at least one row arrived. With no
                                // rows, the views below show the error state instead.
                                setMTD_YTD_BL_Adapter(0);
                            }

                            // With a success status, the list decides whether the list or the
                            // error text shows. The header goes with the list.
                            if (arrMissingFTD_BL.size() > 0) {
                                llHeaderState.setVisibility(View.VISIBLE);
                                rvMissing.setVisibility(View.VISIBLE);
                                txtError.setVisibility(View.GONE);
                            } else {
                                llHeaderState.setVisibility(View.GONE);
                                rvMissing.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With an error status, the server's message is shown as a toast, and
                            // the list area switches to the error text.
                            llHeaderState.setVisibility(View.GONE);
                            rvMissing.setVisibility(View.GONE);
                            txtError.setVisibility(View.VISIBLE);
                            Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // On a network failure the list is emptied and the error text shows. llHeaderState
                // is not hidden here, unlike the error-status branch.
                arrMissingFTD_BL = new ArrayList<>();
                rvMissing.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the spinner's current selection as text. It assumes there is a selected item.
     */
    public String getSelectedType() {
        return spnMissingType.getSelectedItem().toString();
    }
}
