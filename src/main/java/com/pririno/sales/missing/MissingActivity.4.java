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

public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener
{
    private Login.Data loginInfo;

    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;


    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;


    /**
     * These are the top-level rows. Each row's models list receives its fetched children, and the
     * pos argument indexes into this list.
     */
    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();

    /**
     * This is sent as the last request parameter on every level's call. It starts as "0".
     */
    StringBuilder sbEditor = new StringBuilder("0");

    /**
     * These are the per-level in-flight flags. Each one is set before enqueueing and cleared in
     * both onResponse and onFailure.
     */
    boolean isVerticalGrpCalled = false;
    boolean isVerticalCalled = false;
    boolean isSegmentCalled = false;
    boolean isCategoryCalled = false;


    /**
     * This loads the level-1 children of the parent at pos and appends them to that parent's
     * models list. The request is keyed on the parent's MISSING_SEGMENT, the selected date, the
     * spinner's missing type and sbEditor.
     */
    private void getFTDTopLevelVerticalGroup(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        // The spinner's short codes are mapped to the server's names: "lo" to "LOCAL", "lc" to
        // "STATE" and "grc" to "OTHER STATE". Matching ignores case. Any other selection sends an
        // empty string. Only the selected item's text is used, not its position.
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // This guard drops repeated taps while a vertical-group request is pending. It is not a
        // queue: a second call made during the request is ignored, even one for a different row or
        // pos, and is not replayed afterwards.
        if (!isVerticalGrpCalled)
        {
            isVerticalGrpCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_VerticalGroup(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT,
                    getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        // The in-flight flag is cleared before any parsing, so a malformed body
                        // that throws below still lets the user retry. The progress dialog is also
                        // dismissed first for the same reason.
                        isVerticalGrpCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            // The response body is re-serialised from the Gson tree and parsed
                            // again with org.json. A null body on a successful response throws
                            // here, and the catch below swallows it.
                            JSONObject mainObj = new JSONObject(response.body().toString());

                            // When the status field is not the success value, the server's message
                            // is shown as a toast and no rows are added. A response that is not
                            // successful at the HTTP level is ignored silently.
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                // An empty data array adds no children, but the adapter is still
                                // refreshed for pos.
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++)
                                    {
                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // For a "Coo" user level, a competitor column whose
                                            // COMPn_NAME is "NA" is stored as the literal "NA"
                                            // instead of a converted number, so a competitor that
                                            // does not apply shows as "NA" rather than as a value.
                                            // Other user levels always convert all four columns.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT,
                                                    R.color.level1, 1, false));

                                        }else{
                                            // For user levels other than "Coo", all four
                                            // competitor values are converted without checking
                                            // COMPn_NAME. The row is otherwise identical to the
                                            // "Coo" branch at level 1.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(1,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT,
                                                    R.color.level1, 1, false));
                                        }
                                    }
                                }
                                // The adapter is refreshed after all of the children have been
                                // appended to the parent at pos. Because rows are only ever added
                                // with add, calling this again for the same parent appends the
                                // rows a second time.
                                setFtdTopLevelAdapter(pos);
                            }else{
                                // This fails with an exception that the catch swallows when the
                                // message key is absent, so then no toast is shown.
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // On a network or conversion failure, the flag and the dialog are reset so that
                // the request can be issued again.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isVerticalGrpCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
            }
    }

    /**
     * This loads the level-2 children of the parent at pos. The level-0 segment is passed
     * alongside the parent's own segment, so the server can resolve the full path.
     */
    private void getFTDTopLevelVertical(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        // This uses its own flag, separate from the level-1 flag, so requests for different levels
        // can overlap, while a second request at the same level is dropped.
        if (!isVerticalCalled)
        {
            isVerticalCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_Vertical(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isVerticalCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());

                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++)
                                    {
                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // The child records the path as level-0 followed by
                                            // the parent's segment. Later levels read this path
                                            // back from the model to build their own requests.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level2, 1, false));

                                        }else{

                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(2,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level2, 1, false));
                                        }
                                    }
                                }
                                // The adapter is refreshed for pos after the children have been
                                // appended, as at level 1.
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isVerticalCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the level-3 children. It needs level-0 and level-1 already set on the model, so
     * it only works on a row created by getFTDTopLevelVertical.
     */
    private void getFTDTopLevelSegment(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";

        if (!isSegmentCalled)
        {
            isSegmentCalled = true;

            showProgressDialog();
            RestClient.get().getMissing_TL_Segment(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT_LEVEL_1, model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isSegmentCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {

                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // The path grows by one entry: level-0, then level-1,
                                            // then the parent segment. The color changes to level3
                                            // to show the depth.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level3, 1, false));

                                        }else{
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(3,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    "",
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level3, 1, false));
                                        }
                                    }
                                }
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isSegmentCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This loads the level-4 leaves. The request carries levels 0 to 2 plus the parent segment, so
     * the model must come from getFTDTopLevelSegment.
     */
    private void getFTDTopLevelCategory(MissingFTD_TL_Data model, int pos, String missingFor)
    {
        String misType = spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")
                ? "LOCAL"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lc")
                ? "STATE"
                : spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc") ? "OTHER STATE" : "";
        if (!isCategoryCalled)
        {
            isCategoryCalled = true;

            showProgressDialog();
            // This logs the whole model as JSON at error level on every category request.
            Log.e("Category",new Gson().toJson(model));
            RestClient.get().getMissing_TL_Category(loginInfo.getUSER_ID(), loginInfo.getUNIT(),
                    loginInfo.getUSER_LEVEL(), missingFor, misType, txtMissingDate.getText().toString(), model.MISSING_SEGMENT_LEVEL_0,
                    model.MISSING_SEGMENT_LEVEL_1,model.MISSING_SEGMENT_LEVEL_2,
                    model.MISSING_SEGMENT, getMissingTypeValue(), sbEditor.toString()).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
                {
                    try {
                        isCategoryCalled = false;
                        dismissProgressDialog();
                        if (response.isSuccessful()) {

                            JSONObject mainObj = new JSONObject(response.body().toString());
                            if (mainObj.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            {
                                JSONArray arrData = mainObj.getJSONArray(AppConstants.ResponseStatus.data);
                                if(arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {

                                        JSONObject jsonObject = arrData.getJSONObject(i);
                                        if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                            // Unlike the earlier levels, the fifth argument is
                                            // MISSING_SEGMENT instead of an empty string, so a
                                            // leaf row carries its own segment in that slot.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(4,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA")?"NA": AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level4, 1, false));

                                        }else{
                                            // The leaf rows for other user levels follow the same
                                            // layout as the "Coo" branch, except that the
                                            // competitor values are always converted.
                                            arrMissingFTD_TL.get(pos).models.add(new MissingFTD_TL_Data(4,
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    jsonObject.getString("MISSING_TYPE"),
                                                    jsonObject.getString("MISSING_GROUP"),
                                                    jsonObject.getString("MISSING_SEGMENT"),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
                                                    AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")),
                                                    model.MISSING_SEGMENT_LEVEL_0,
                                                    model.MISSING_SEGMENT_LEVEL_1,
                                                    model.MISSING_SEGMENT_LEVEL_2,
                                                    model.MISSING_SEGMENT,
                                                    R.color.level4, 1, false));
                                        }
                                    }
                                }
                                setFtdTopLevelAdapter(pos);
                            }else{
                                Toast.makeText(MissingActivity.this, mainObj.getString(AppConstants.ResponseStatus.message),Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t)
                {
                    isCategoryCalled = false;
                    dismissProgressDialog();
                    Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


}
