package com.pririno.sales.missing;
import android.text.TextUtils;
import android.util.Log;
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
import com.pririno.sales.bean.MissingRemarks;
import com.pririno.sales.bean.MissingRemarksDetails;
import com.pririno.sales.bean.States;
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

public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    private Login.Data loginInfo;
    /**
     * 0, 1 and 2 select the FTD, MTD and YTD requests throughout this class.
     */
    int switchPosition = 0;
    MTD_YTD_BL_Adapter mtd_ytd_bl_adapter;
    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();
    /**
     * Starts as "0" and is sent as-is with the category request.
     */
    StringBuilder sbEditor = new StringBuilder("0");
    boolean isCategoryCalled = false;
    String remarksType = "";
    String remarksContent = "";
    ArrayList<MissingRemarksDetails.Data> arrMissingRemarksDetails = new ArrayList<>();

    /**
     * Builds the adapter on the first call and binds arrMissingFTD_BL to it. Each later call
     * expands the row at position. The position argument is ignored on the first call.
     */
    private void setMTD_YTD_BL_Adapter(int position) {
        if (mtd_ytd_bl_adapter == null) {
            // Taps walk down a tree of levels 0 to 4. The next request depends on the row level,
            // the selected missing type (grc, lo or others), the EDU category and the FTD/MTD/YTD
            // switch. A combination with no branch does nothing.
            mtd_ytd_bl_adapter = new MTD_YTD_BL_Adapter(MissingActivity.this, new MTD_YTD_BL_Adapter.OnStateClickListener() {
                @Override
                public void onStateClickListener(int pos, MissingFTD_BL_Data model) {
                    Log.e("model.level ", "" + model.level);
                    if (model.level == 0) {
                        // For GRC, the switch picks the drill direction: checked goes state to
                        // client, unchecked goes client to state. Each direction opens a different
                        // third level.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelStateToClientL2(model, pos);
                            } else {
                                getMTDYTDBottomLevelClientToStateL2(model, pos);
                            }
                        } else {
                            if (switchPosition == 0) {
                                getMTDYTDBottomLevelCategory(model, pos, "FTD");
                            } else if (switchPosition == 1) {
                                getMTDYTDBottomLevelCategory(model, pos, "MTD");
                            } else if (switchPosition == 2) {
                                getMTDYTDBottomLevelCategory(model, pos, "YTD");
                            }
                        }
                    } else if (model.level == 1) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelStateToClientL3(model, pos);
                            }
                        } else {
                            // EDU rows have an extra sub-category level, so their client and
                            // publication requests come one level deeper (3 and 4) than other
                            // categories (2 and 3).
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "FTD");
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "MTD");
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelSubCategory(model, pos, "YTD");
                                }
                            } else {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelClient(model, pos, "FTD", 2);
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelClient(model, pos, "MTD", 2);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelClient(model, pos, "YTD", 2);
                                }
                            }
                        }
                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (switchGRCValue.isChecked()) {
                                getMTDYTDBottomLevelClientToStateL3(model, pos);
                            }
                        } else {
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (switchPosition == 0) {
                                    getMTDYTDBottomLevelClient(model, pos, "FTD", 3);
                                } else if (switchPosition == 1) {
                                    getMTDYTDBottomLevelClient(model, pos, "MTD", 3);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelClient(model, pos, "YTD", 3);
                                }
                            } else if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") &&
                                    switchPosition != 0) {
                                if (switchPosition == 1) {
                                    getMTDYTDBottomLevelPublication(model, pos, "MTD", 3);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelPublication(model, pos, "YTD", 3);
                                }
                            }
                        }
                    } else if (model.level == 3) {
                        // GRC has no deeper level to open
                        if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                            if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") &&
                                    model.MISSING_CATEGORY.equalsIgnoreCase("EDU") && switchPosition != 0) {
                                if (switchPosition == 1) {
                                    getMTDYTDBottomLevelPublication(model, pos, "MTD", 4);
                                } else if (switchPosition == 2) {
                                    getMTDYTDBottomLevelPublication(model, pos, "YTD", 4);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_BL_Data model) {
                    // A long press toggles the highlight, and only that row is redrawn.
                    if (model.highlight) {
                        model.highlight = false;
                    } else {
                        model.highlight = true;
                    }
                    mtd_ytd_bl_adapter.notifyItemChanged(pos);
                }

                @Override
                public void onLongClickCompListener(int pos, MissingFTD_BL_Data model) {
                    // A long press on the component area opens the remarks dialog only on
                    // leaf-like rows that carry a MISSING_ID. GRC rows use CLIENT_ID at levels 2
                    // and 3 but STATE_PUB at level 1. For lo and lc, non-EDU rows qualify at level
                    // 2 and EDU rows at level 3.
                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                        if (model.level == 2 || model.level == 3) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                // The details request is fired alongside the remarks request.
                                // Whichever answers first, remarksType and remarksContent hold the
                                // first saved remark, or empty strings, once it completes.
                                getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID,model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        } else if (model.level == 1) {
                            if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                getMissingRemarksDetails(model.MISSING_ID,model.STATE_PUB);
                                getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.STATE_PUB, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                            }
                        }
                    } else {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo") || spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                            if (!model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {
                                if (model.level == 2) {
                                    if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                        getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                        getRemarks(model.MISSING_SEGMENT, model.MISSING_ID,model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                    }
                                }
                            } else {
                                if (model.level == 3) {
                                    if (!TextUtils.isEmpty(model.MISSING_ID)) {
                                        getMissingRemarksDetails(model.MISSING_ID,model.CLIENT_ID);
                                        getRemarks(model.MISSING_SEGMENT, model.MISSING_ID, model.CLIENT_ID, model.COMP1, model.COMP2, model.COMP3, model.COMP4);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            rvMissing.setAdapter(mtd_ytd_bl_adapter);
            rvMissing.setNestedScrollingEnabled(false);
            mtd_ytd_bl_adapter.setData(arrMissingFTD_BL);
        } else {
            // Later calls expand one row in place: the children stored in the tapped row's models
            // list are spliced in right after it. For example, with position 2 and three children,
            // the new rows take indexes 3 to 5 and the old row 3 moves to 6.
            MissingFTD_BL_Data model = arrMissingFTD_BL.get(position);
            arrMissingFTD_BL.addAll(position + 1, model.models);
            mtd_ytd_bl_adapter.notifyItemRangeInserted(position + 1, model.models.size());
            // Rows after the inserted block shift index, so they are rebound. Holders that cache
            // their position would otherwise report stale indexes on the next tap.
            mtd_ytd_bl_adapter.notifyItemRangeChanged(position + model.models.size(), arrMissingFTD_BL.size() - (position + model.models.size()));
            mtd_ytd_bl_adapter.notifyItemRangeChanged(position, arrMissingFTD_BL.size() - position);
            // Marking the row OPENED after the insert lets the adapter show it as expanded.
            model.state = States.OPENED;
        }
    }

    /**
     * Fetches the remark already saved for this missing item and period. switchPosition 0, 1 and 2
     * map to FTD, MTD and YTD. Any other value sends an empty period.
     */
    private void getMissingRemarksDetails(String missingId, String clientId) {
        String missingFor = "";
        if (switchPosition == 0) {
            missingFor = "FTD";
        } else if (switchPosition == 1) {
            missingFor = "MTD";
        } else if (switchPosition == 2) {
            missingFor = "YTD";
        }
        RestClient.get().getMissingRemarksDetails(loginInfo.getUSER_ID(), missingId, missingFor, clientId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Previous details are dropped up front, so a failed call never leaves the
                    // last item's remarks showing.
                    arrMissingRemarksDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("MissingRemarksDetails", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            MissingRemarksDetails missingRemarksDetails = gson.fromJson(response.body().toString(), MissingRemarksDetails.class);
                            if (missingRemarksDetails.getData() != null && missingRemarksDetails.getData().size() > 0) {
                                arrMissingRemarksDetails.addAll(missingRemarksDetails.getData());
                                // Only the first returned entry seeds the prefilled type and
                                // content. An empty field becomes an empty string rather than
                                // staying from an earlier item.
                                if (!TextUtils.isEmpty(missingRemarksDetails.getData().get(0).getRemark_type())) {
                                    remarksType = missingRemarksDetails.getData().get(0).getRemark_type();
                                } else {
                                    remarksType = "";
                                }
                                if (!TextUtils.isEmpty(missingRemarksDetails.getData().get(0).getRemark_content())) {
                                    remarksContent = missingRemarksDetails.getData().get(0).getRemark_content();
                                } else {
                                    remarksContent = "";
                                }
                            } else {
                                remarksContent = "";
                                remarksType = "";
                            }
                        } else {
                            remarksContent = "";
                            remarksType = "";
                        }
                    } else {
                        remarksContent = "";
                        remarksType = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                arrMissingRemarksDetails = new ArrayList<>();
                remarksContent = "";
                remarksType = "";
            }
        });
    }

    /**
     * Loads the remark choices and then opens the feedback dialog, even when no choices could be
     * loaded. In that case the list holds only a "No Remarks Found" placeholder.
     */
    private void getRemarks(String clientName, String missingId, String clientId, String comp1, String comp2, String comp3, String comp4) {
        showProgressDialog();
        RestClient.get().getMissingRemarks(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("getRemarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            MissingRemarks missingRemarks = gson.fromJson(response.body().toString(), MissingRemarks.class);
                            if (missingRemarks.getData() != null && missingRemarks.getData().size() > 0) {
                                // The list is reset with the "Select Remarks" placeholder before
                                // the server entries are added, so the placeholder always sits at
                                // index 0.
                                addRemarksMessage(false);
                                arrRemarks.addAll(missingRemarks.getData());
                                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                            } else {
                                addRemarksMessage(true);
                                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                            }
                        }
                    } else {
                        addRemarksMessage(true);
                        showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                addRemarksMessage(true);
                showFeedbackDialog(clientName, missingId, clientId, comp1, comp2, comp3, comp4);
            }
        });
    }

    /**
     * Replaces arrRemarks with a new list holding a single entry with id "0". Callers must add
     * real remarks only after this call, or they are lost.
     */
    public void addRemarksMessage(boolean isError) {
        arrRemarks = new ArrayList<>();
        MissingRemarks missingRemarks = new MissingRemarks();
        MissingRemarks.Data data = missingRemarks.new Data();
        data.setId("0");
        if (isError) {
            data.setRemark_type("No Remarks Found");
        } else {
            data.setRemark_type("Select Remarks");
        }
        arrRemarks.add(data);
    }

    private void getMTDYTDBottomLevelCategory(MissingFTD_BL_Data model, int pos, String startMTDYTD) {
        // Only one category request runs at a time. Repeated taps while it is in flight are
        // dropped, so the same children are not appended twice to one row.
        if (!isCategoryCalled) {
            isCategoryCalled = true;
            showProgressDialog();
            Log.e("Category bl", new Gson().toJson(model));
            RestClient.get().getMissing_MTD_YTD_BL_Category(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), startMTDYTD, model.MISSING_GROUP, txtMissingDate.getText().toString(), model.MISSING_SEGMENT, sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The flag is cleared first in both callbacks, so a parse exception
                        // further down cannot leave category loading blocked for good.
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Children are appended to the tapped row's models list,
                                        // not to the visible list. setMTD_YTD_BL_Adapter then
                                        // copies them in after pos. Each child is level 1 with the
                                        // level1 colour, which routes its next tap to the level-1
                                        // branch.
                                        arrMissingFTD_BL.get(pos).models.add(new MissingFTD_BL_Data(1,
                                                model.MISSING_SEGMENT,
                                                jsonObject1.getString("MISSING_TYPE"),
                                                jsonObject1.getString("MISSING_GROUP"),
                                                jsonObject1.getString("MISSING_CATEGORY"),
                                                jsonObject1.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP1")),
                                                jsonObject1.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP2")),
                                                jsonObject1.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP3")),
                                                jsonObject1.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject1.getString("COMP4")),
                                                AppConstants.convertValuesWithoutDec(jsonObject1.getString("DB")),
                                                jsonObject1.getString("STATE_PUB"),
                                                R.color.level1,
                                                1,
                                                jsonObject1.getString("MISSING_CATEGORY"),
                                                false));
                                    }
                                }
                                // This runs even when the data array is empty, so the row is still
                                // marked OPENED with no children inserted.
                                setMTD_YTD_BL_Adapter(pos);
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
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
