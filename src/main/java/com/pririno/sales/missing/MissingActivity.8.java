package com.pririno.sales.missing;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_BL_Data;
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
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.llDBComp1)
    LinearLayout llDBComp1;
    @BindView(R.id.llDBComp2)
    LinearLayout llDBComp2;
    @BindView(R.id.llDBComp3)
    LinearLayout llDBComp3;
    @BindView(R.id.llDBComp4)
    LinearLayout llDBComp4;
    @BindView(R.id.llMSComp1)
    LinearLayout llMSComp1;
    @BindView(R.id.llMSComp2)
    LinearLayout llMSComp2;
    @BindView(R.id.llMSComp3)
    LinearLayout llMSComp3;
    @BindView(R.id.llMSComp4)
    LinearLayout llMSComp4;
    @BindView(R.id.txtDBComp1)
    TextView txtDBComp1;
    @BindView(R.id.txtDBComp2)
    TextView txtDBComp2;
    @BindView(R.id.txtDBComp3)
    TextView txtDBComp3;
    @BindView(R.id.txtDBComp4)
    TextView txtDBComp4;
    @BindView(R.id.txtMSComp1)
    TextView txtMSComp1;
    @BindView(R.id.txtMSComp2)
    TextView txtMSComp2;
    @BindView(R.id.txtMSComp3)
    TextView txtMSComp3;
    @BindView(R.id.txtMSComp4)
    TextView txtMSComp4;
    /**
     * Replaced with a new list on every response and every failure, never cleared in place. Code
     * holding the old reference keeps the old rows.
     */
    ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();
    private Login.Data loginInfo;
    /**
     * Sent as-is with every bottom-level request; it starts as "0".
     */
    StringBuilder sbEditor = new StringBuilder("0");
    /**
     * Column titles stay empty until a response names at least one non-"NA" column in its first
     * row.
     */
    String comp1Title = "", comp2Title = "", comp3Title = "", comp4Title = "";

    /**
     * Fetches the missing-data tree for the chosen group and date and rebuilds arrMissingFTD_BL
     * from the response. The request also carries sbEditor and the selected missing type. Rows are
     * nested by level: 1 segment, 2 category, then sub-category, client and publication unit,
     * depending on the type and category. The adapter is set only after a successful HTTP response
     * has been parsed without an exception.
     */
    private void getFTDBottomLevel(String missingFor, String missingGroup) {
        showProgressDialog();
        RestClient.get().getMissingFTDBottomLevel(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor, missingGroup, txtMissingDate.getText().toString(), sbEditor.toString(), getMissingTypeValue()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                try {
                    // Dismissed before any parsing, so an exception thrown below still leaves no
                    // dialog showing.
                    dismissProgressDialog();
                    // On an unsuccessful HTTP status nothing is parsed and the adapter is not set.
                    // The previous list and screen remain as they were.
                    if (response.isSuccessful()) {
                        Log.e("getMissingFTDBottom", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        arrMissingFTD_BL = new ArrayList<>();
                        // A status other than success only shows the server message. The list is
                        // already empty at this point, so the adapter call below then shows no
                        // rows.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            // An empty data array leaves the list empty and the column titles and
                            // visibility unchanged.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                                    // The four column titles and their visibility come only from
                                    // the first segment row. Later rows are assumed to use the
                                    // same COMPn_NAME set. If a name is "NA", the previous title
                                    // in comp1Title to comp4Title is kept, not cleared.
                                    if (i == 0) {
                                        if (jsonObjectData.getString("COMP1_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp1.setVisibility(View.GONE);
                                            llMSComp1.setVisibility(View.GONE);
                                        } else {
                                            llDBComp1.setVisibility(View.VISIBLE);
                                            llMSComp1.setVisibility(View.VISIBLE);
                                            txtDBComp1.setText(jsonObjectData.getString("COMP1_NAME"));
                                            txtMSComp1.setText(jsonObjectData.getString("COMP1_NAME"));
                                            comp1Title = jsonObjectData.getString("COMP1_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP2_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp2.setVisibility(View.GONE);
                                            llMSComp2.setVisibility(View.GONE);
                                        } else {
                                            llDBComp2.setVisibility(View.VISIBLE);
                                            llMSComp2.setVisibility(View.VISIBLE);
                                            txtDBComp2.setText(jsonObjectData.getString("COMP2_NAME"));
                                            txtMSComp2.setText(jsonObjectData.getString("COMP2_NAME"));
                                            comp2Title = jsonObjectData.getString("COMP2_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP3_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp3.setVisibility(View.GONE);
                                            llMSComp3.setVisibility(View.GONE);
                                        } else {
                                            llDBComp3.setVisibility(View.VISIBLE);
                                            llMSComp3.setVisibility(View.VISIBLE);
                                            txtDBComp3.setText(jsonObjectData.getString("COMP3_NAME"));
                                            txtMSComp3.setText(jsonObjectData.getString("COMP3_NAME"));
                                            comp3Title = jsonObjectData.getString("COMP3_NAME");
                                        }
                                        if (jsonObjectData.getString("COMP4_NAME").equalsIgnoreCase("NA")) {
                                            llDBComp4.setVisibility(View.GONE);
                                            llMSComp4.setVisibility(View.GONE);
                                        } else {
                                            llDBComp4.setVisibility(View.VISIBLE);
                                            llMSComp4.setVisibility(View.VISIBLE);
                                            txtDBComp4.setText(jsonObjectData.getString("COMP4_NAME"));
                                            txtMSComp4.setText(jsonObjectData.getString("COMP4_NAME"));
                                            comp4Title = jsonObjectData.getString("COMP4_NAME");
                                        }

                                    }
                                    // Each value column becomes the literal "NA" when its
                                    // COMPn_NAME is "NA" (any case). Otherwise the value is passed
                                    // through convertValuesWithoutDec. Every level below repeats
                                    // this rule, so hidden columns carry "NA" rather than a
                                    // number.
                                    arrMissingFTD_BL.add(new MissingFTD_BL_Data(1, jsonObjectData.getString("MISSING_SEGMENT"), jsonObjectData.getString("MISSING_TYPE"), jsonObjectData.getString("MISSING_GROUP"), "",
                                            jsonObjectData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP1")),
                                            jsonObjectData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP2")),
                                            jsonObjectData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP3")),
                                            jsonObjectData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectData.getString("DB")), R.color.level0, 1, false));
                                    // For the "grc" type the tree stops at the segment level.
                                    // CATEGORY_WISE is not read, so it may be absent from the
                                    // response in that case. For every other type, a missing
                                    // CATEGORY_WISE key makes getJSONArray throw. Parsing then
                                    // aborts and the adapter is not refreshed.
                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {
                                        JSONArray jsonArrayCategoryWise = jsonObjectData.getJSONArray("CATEGORY_WISE");
                                        if (jsonArrayCategoryWise.length() > 0) {
                                            for (int j = 0; j < jsonArrayCategoryWise.length(); j++) {
                                                JSONObject jsonObjectCategoryWise = jsonArrayCategoryWise.getJSONObject(j);
                                                // Rows are found by index into the lists being
                                                // built. This works because exactly one level-1 row
                                                // is appended per i, and one level-2 row per j,
                                                // before any child is added under it. The list was
                                                // also freshly created at the start of this
                                                // response. Adding or skipping a row at any level
                                                // before its children would attach the children to
                                                // the wrong parent.
                                                arrMissingFTD_BL.get(i).models.add(new MissingFTD_BL_Data(2, jsonObjectCategoryWise.getString("MISSING_CATEGORY"), jsonObjectCategoryWise.getString("MISSING_TYPE"), jsonObjectCategoryWise.getString("MISSING_GROUP"), jsonObjectCategoryWise.getString("MISSING_SEGMENT"),
                                                        jsonObjectCategoryWise.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP1")),
                                                        jsonObjectCategoryWise.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP2")),
                                                        jsonObjectCategoryWise.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP3")),
                                                        jsonObjectCategoryWise.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectCategoryWise.getString("DB")), R.color.level1, 1, false));

                                                JSONArray jsonArraySubCategoryWise = jsonObjectCategoryWise.getJSONArray("SUB_CATEGORY_WISE");
                                                if (jsonArraySubCategoryWise.length() > 0) {
                                                    for (int k = 0; k < jsonArraySubCategoryWise.length(); k++) {
                                                        JSONObject jsonObjectSubCategoryData = jsonArraySubCategoryWise.getJSONObject(k);
                                                        // Only "EDU" categories have an extra sub-category
                                                        // row (level 3). Under it come clients at level 4
                                                        // and publication units at level 5. Other categories
                                                        // add their clients directly at level 3 and
                                                        // publication units at level 4. The sub-category
                                                        // entry itself is not added in that case.
                                                        if (jsonObjectSubCategoryData.getString("MISSING_CATEGORY").equalsIgnoreCase("EDU")) {
                                                            Log.e("SUB_CATEGORY", jsonObjectSubCategoryData.getString("SUB_CATEGORY") + " =");
                                                            arrMissingFTD_BL.get(i).models.get(j).models.add(new MissingFTD_BL_Data(3, jsonObjectSubCategoryData.getString("SUB_CATEGORY"), jsonObjectSubCategoryData.getString("MISSING_TYPE"), jsonObjectSubCategoryData.getString("MISSING_GROUP"), jsonObjectSubCategoryData.getString("MISSING_CATEGORY"),
                                                                    jsonObjectSubCategoryData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP1")),
                                                                    jsonObjectSubCategoryData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP2")),
                                                                    jsonObjectSubCategoryData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP3")),
                                                                    jsonObjectSubCategoryData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectSubCategoryData.getString("DB")), "", R.color.level7, 1, false));

                                                            JSONArray jsonArrayClientData = jsonObjectSubCategoryData.getJSONArray("CLIENT_WISE");
                                                            if (jsonArrayClientData.length() > 0) {
                                                                for (int l = 0; l < jsonArrayClientData.length(); l++) {
                                                                    JSONObject jsonObjectClient = jsonArrayClientData.getJSONObject(l);
                                                                    // isClient is 1 only for the "lc" type. For "lo" and
                                                                    // any other type it stays 0. The value is stored on
                                                                    // the client row as the same argument that is 1 on
                                                                    // segment and category rows and 0 on publication
                                                                    // rows.
                                                                    int isClient = 0;
                                                                    // The spinner selection is read again for every
                                                                    // client. Changing the selection while a response is
                                                                    // being parsed would mix rules within one tree.
                                                                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        isClient = 0;
                                                                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                                                        isClient = 1;
                                                                    }
                                                                    arrMissingFTD_BL.get(i).models.get(j).models.get(k).models.add(new MissingFTD_BL_Data(4, jsonObjectClient.getString("CLIENT_NAME"), jsonObjectClient.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectClient.getString("MISSING_CATEGORY"),
                                                                            jsonObjectClient.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP1")),
                                                                            jsonObjectClient.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP2")),
                                                                            jsonObjectClient.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP3")),
                                                                            jsonObjectClient.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("DB")), jsonObjectClient.getString("MISSING_ID"), jsonObjectClient.getString("CLIENT_ID"), R.color.level2, isClient, false));

                                                                    // For the "lo" type the tree ends at the client
                                                                    // rows. PUBLICATION_UNIT is read only for the other
                                                                    // types and must then be present on every client.
                                                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        JSONArray jsonArrayPublicationData = jsonObjectClient.getJSONArray("PUBLICATION_UNIT");
                                                                        if (jsonArrayPublicationData.length() > 0) {
                                                                            for (int m = 0; m < jsonArrayPublicationData.length(); m++) {
                                                                                JSONObject jsonObjectPublicationData = jsonArrayPublicationData.getJSONObject(m);
                                                                                // Publication rows take MISSING_GROUP from their
                                                                                // parent client object, not from the publication
                                                                                // object. Every other field comes from the
                                                                                // publication entry.
                                                                                arrMissingFTD_BL.get(i).models.get(j).models.get(k).models.get(l).models.add(new MissingFTD_BL_Data(5, jsonObjectPublicationData.getString("PUBLICATION_UNIT"), jsonObjectPublicationData.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectPublicationData.getString("MISSING_CATEGORY"),
                                                                                        jsonObjectPublicationData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP1")),
                                                                                        jsonObjectPublicationData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP2")),
                                                                                        jsonObjectPublicationData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP3")),
                                                                                        jsonObjectPublicationData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("DB")), jsonObjectPublicationData.getString("MISSING_ID"), R.color.level3, 0, false));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            JSONArray jsonArrayClientData = jsonObjectSubCategoryData.getJSONArray("CLIENT_WISE");
                                                            if (jsonArrayClientData.length() > 0) {
                                                                for (int l = 0; l < jsonArrayClientData.length(); l++) {
                                                                    JSONObject jsonObjectClient = jsonArrayClientData.getJSONObject(l);
                                                                    // Same isClient rule as in the EDU branch: 1 only
                                                                    // for "lc", otherwise 0.
                                                                    int isClient = 0;
                                                                    if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        isClient = 0;
                                                                    } else if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")) {
                                                                        isClient = 1;
                                                                    }
                                                                    // Clients here sit directly under the category at
                                                                    // level 3, so the sub-category index k is not used
                                                                    // in the path.
                                                                    arrMissingFTD_BL.get(i).models.get(j).models.add(new MissingFTD_BL_Data(3, jsonObjectClient.getString("CLIENT_NAME"), jsonObjectClient.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectClient.getString("MISSING_CATEGORY"),
                                                                            jsonObjectClient.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP1")),
                                                                            jsonObjectClient.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP2")),
                                                                            jsonObjectClient.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP3")),
                                                                            jsonObjectClient.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectClient.getString("DB")), jsonObjectClient.getString("MISSING_ID"), jsonObjectClient.getString("CLIENT_ID"), R.color.level2, isClient, false));

                                                                    // As in the EDU branch, publication units are
                                                                    // skipped for "lo".
                                                                    if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {
                                                                        JSONArray jsonArrayPublicationData = jsonObjectClient.getJSONArray("PUBLICATION_UNIT");
                                                                        if (jsonArrayPublicationData.length() > 0) {
                                                                            for (int m = 0; m < jsonArrayPublicationData.length(); m++) {
                                                                                JSONObject jsonObjectPublicationData = jsonArrayPublicationData.getJSONObject(m);
                                                                                arrMissingFTD_BL.get(i).models.get(j).models.get(l).models.add(new MissingFTD_BL_Data(4, jsonObjectPublicationData.getString("PUBLICATION_UNIT"), jsonObjectPublicationData.getString("MISSING_TYPE"), jsonObjectClient.getString("MISSING_GROUP"), jsonObjectPublicationData.getString("MISSING_CATEGORY"),
                                                                                        jsonObjectPublicationData.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP1")),
                                                                                        jsonObjectPublicationData.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP2")),
                                                                                        jsonObjectPublicationData.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP3")),
                                                                                        jsonObjectPublicationData.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("COMP4")), AppConstants.convertValuesWithoutDec(jsonObjectPublicationData.getString("DB")), jsonObjectPublicationData.getString("MISSING_ID"), R.color.level3, 0, false));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both the success and the message branch, always passing 0. It
                        // runs only when no JSON exception was thrown above.
                        setFtdBottomLevelAdapter(0);
                    }
                } catch (Exception e) {
                    // Any missing key or non-string value anywhere in the tree ends up here. A
                    // partly built list is left in arrMissingFTD_BL, but it is not shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                // On a network or conversion failure the rows are dropped and a generic message is
                // shown. The adapter is not set in this callback.
                arrMissingFTD_BL = new ArrayList<>();
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
