package com.pririno.sales.missing;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_BL_Data;
import com.pririno.sales.bean.States;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    FTD_BL_Adapter ftd_bl_adapter;
    private Login.Data loginInfo;
    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    int switchPosition = 0;
    /**
     * sbEditor starts as "0" and is sent as-is in every drill-down request.
     */
    StringBuilder sbEditor = new StringBuilder("0");

    @BindView(R.id.llHeaderState)
    View llHeaderState;

    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;

    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;

    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;

    @BindView(R.id.txtError)
    TextView txtError;

    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;

    private void setFtdBottomLevelAdapter(int position) {

        // The first call builds the adapter and binds the whole list. Every later call treats
        // position as a row to expand, so it assumes the adapter already shows arrMissingFTD_BL.
        if (ftd_bl_adapter == null) {
            // Taps drill down one level. Which request runs depends on the row's level, the GRC
            // spinner choice and the switch direction. Rows at other levels, or other spinner
            // types, do nothing on tap.
            ftd_bl_adapter = new FTD_BL_Adapter(MissingActivity.this, new FTD_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTD_BL_Data model) {

                    if (model.level == 1) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getFTDBottomLevelStateToClientL2(model, pos);
                            } else {
                                getFTDBottomLevelClientToStateL2(model, pos);
                            }
                        }
                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!switchGRCValue.isChecked()) {
                                getFTDBottomLevelStateToClientL3(model, pos);
                            }
                        }
                    } else if (model.level == 3) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getFTDBottomLevelClientToStateL3(model, pos);
                            }
                        }
                    } else {
                        int level = model.level;
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_BL_Data model) {
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    ftd_bl_adapter.notifyItemChanged(pos);
                }

                // Remarks open only for rows that carry a MISSING_ID. For GRC, that means levels 2
                // to 4. For LO and LC, it means level 4 under the EDU category and level 3
                // otherwise, which matches the depth of each tree.
                @Override
                public void onLongClickCompListener(int pos, MissingFTD_BL_Data model) {
                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                        if (model.level == 2 || model.level == 3 || model.level == 4) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        }
                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") || spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                        if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                            if (model.level == 4) {
                                if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                    getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                    getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                }
                            }
                        } else {
                            if (model.level == 3) {
                                if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                    getMissingRemarksDetails(model.MISSING_ID, model.CLIENT_ID);
                                    getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                }
                            }
                        }
                    }
                }
            });
            rvMissing.setAdapter(ftd_bl_adapter);
            ftd_bl_adapter.setData(arrMissingFTD_BL);
            rvMissing.setNestedScrollingEnabled(false);
        } else {
            // Expanding a row splices that row's child models into the flat list right after it.
            // For example, with position 2 and 3 children, the new rows take indexes 3 to 5, and
            // everything from index 2 to the end is then refreshed.
            MissingFTD_BL_Data data = arrMissingFTD_BL.get(position);
            arrMissingFTD_BL.addAll(position + 1, data.models);
            ftd_bl_adapter.notifyItemRangeInserted(position + 1, data.models.size());
            ftd_bl_adapter.notifyItemRangeChanged(position + data.models.size(), arrMissingFTD_BL.size() - (position + data.models.size()));
            // This refresh starts at the expanded row itself so that its own view redraws in the
            // OPENED state too.
            ftd_bl_adapter.notifyItemRangeChanged(position, arrMissingFTD_BL.size() - position);
            data.state = States.OPENED;
        }


        // An empty list hides the header and the list and shows the error text instead.
        if (arrMissingFTD_BL.size() > 0) {
            llHeaderState.setVisibility(View.VISIBLE);
            rvMissing.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        } else {
            llHeaderState.setVisibility(View.GONE);
            rvMissing.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    boolean isStateToClientCalled = false;

    /**
     * The state-to-client fetch for a top-level row builds level-2 state rows. Each one is already
     * filled with its level-3 unit rows from UNIT_WISE, so no extra request is needed to open
     * them.
     */
    private void getFTDBottomLevelStateToClientL2(MissingFTD_BL_Data model, int pos) {
        String connectedText = "";
        // switchPosition 0, 1 and 2 map to FTD, MTD and YTD. Any other value sends an empty period
        // string.
        if (switchPosition == 0) {
            connectedText = "FTD";
        } else if (switchPosition == 1) {
            connectedText = "MTD";
        } else if (switchPosition == 2) {
            connectedText = "YTD";
        }
        // This flag drops repeat taps while a request is in flight. It is reset on both success
        // and failure.
        if (!isClientToStateCalled) {
            isClientToStateCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), connectedText, model.MISSING_GROUP, txtMissingDate.getText().toString(), model.MISSING_SEGMENT, "0", sbEditor.toString(), "0", getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // The busy flag is cleared and the dialog dismissed first, before any parsing.
                    // That way a malformed body, which lands in the catch below, does not block
                    // later taps.
                    try {
                        isClientToStateCalled = false;
                        dismissProgressDialog();
                        // A non-2xx response only clears the dialog. Nothing is added and no
                        // message is shown.
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        // A component whose name is "NA" is shown as the literal
                                        // "NA" rather than a formatted figure. This rule is
                                        // applied per component, both here and for the unit rows.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(2, dataObject.getString("STATE_PUB"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_SEGMENT, "", dataObject.getString("STATE_PUB"), R.color.level1, 1, false));
                                        JSONArray misArray = dataObject.getJSONArray("UNIT_WISE");
                                        if (misArray.length() > 0) {
                                            for (int j = 0; j < misArray.length(); j++) {
                                                JSONObject misObj = misArray.getJSONObject(j);
                                                // The unit-wise rows attach to models.get(i), the
                                                // child just added for this item. The index only
                                                // lines up if the parent's models list was empty
                                                // before the loop.
                                                arrMissingFTD_BL.get(pos).models.get(i).models.add(new MissingFTD_BL_Data(3, misObj.getString("pub_unit"), misObj.getString("missingtype"), misObj.getString("mssgrp"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(misObj.getString("comp4")), AppConstants.convertValuesWithoutDec(misObj.getString("db")), misObj.getString("missing_id"), misObj.getString("state_pub"), misObj.getString("pub_unit"), "", R.color.level2, 1, false));
                                            }
                                        }
                                    }
                                }
                                // The children are added to the tapped row's models, and then the
                                // row is expanded in place. This also runs when the data array is
                                // empty, which still marks the row OPENED.
                                setFtdBottomLevelAdapter(pos);
                            } else {
                                Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed. The list is left as it was, and the row
                        // is not expanded.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    isClientToStateCalled = false;
                    dismissProgressDialog();
                    // A network failure resets the busy flag so the same row can be tapped again.
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    boolean isClientToStateCalled = false;

    /**
     * The level-3 client-to-state fetch passes the row's parent segment and category, so the
     * server can scope the clients. The children it creates are level-4 client rows.
     */
    private void getFTDBottomLevelClientToStateL3(MissingFTD_BL_Data model, int pos) {
        String connectedText = "";
        if (switchPosition == 0) {
            connectedText = "FTD";
        } else if (switchPosition == 1) {
            connectedText = "MTD";
        } else if (switchPosition == 2) {
            connectedText = "YTD";
        }

        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), connectedText, model.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0", model.MISSING_SEGMENT_PARENT, model.MISSING_CATEGORY_PARENT, getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        // Client rows keep the parent's segment and category and
                                        // carry CLIENT_ID, which the remarks calls on long press
                                        // need.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(4, dataObject.getString("CLIENT_NAME"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_SEGMENT_PARENT, model.MISSING_CATEGORY_PARENT, "", dataObject.getString("CLIENT_ID"), R.color.level3, 0, false));
                                    }
                                }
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
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The level-2 client-to-state fetch sends "0" for both parent segment and category because the
     * tapped row is a top-level row. The children are level-2 rows holding STATE_NAME.
     */
    private void getFTDBottomLevelClientToStateL2(MissingFTD_BL_Data model, int pos) {
        String connectedText = "";
        if (switchPosition == 0) {
            connectedText = "FTD";
        } else if (switchPosition == 1) {
            connectedText = "MTD";
        } else if (switchPosition == 2) {
            connectedText = "YTD";
        }

        if (!isStateToClientCalled) {
            isStateToClientCalled = true;
            showProgressDialog();
            RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), connectedText, model.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0", "0", "0", getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        isStateToClientCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObject = jsonArray.getJSONObject(i);
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(2, dataObject.getString("CLIENT_NAME"), dataObject.getString("MISSING_TYPE"), dataObject.getString("MISSING_GROUP"), "", dataObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP1")), dataObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP2")), dataObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP3")), dataObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(dataObject.getString("COMP4")), AppConstants.convertValuesWithoutDec(dataObject.getString("DB")), dataObject.getString("MISSING_ID"), model.MISSING_CATEGORY, model.MISSING_SEGMENT, dataObject.getString("STATE_NAME"), dataObject.getString("CLIENT_ID"), R.color.level1, 1, false));
                                    }
                                }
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
                    isStateToClientCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
