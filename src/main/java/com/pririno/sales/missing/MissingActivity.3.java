package com.pririno.sales.missing;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingFTD_TL_Data;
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

    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    @BindView(R.id.txtError)
    TextView txtError;

    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;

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


    ArrayList<MissingFTD_TL_Data> arrMissingFTD_TL = new ArrayList<>();
    int switchPosition = 0; // FTD 0  MTD 1   YTD 2
    private Login.Data loginInfo;

    StringBuilder sbEditor = new StringBuilder("0");


    /**
     * Loads the top level of the missing report for the current user and fills arrMissingFTD_TL.
     * The request carries the date text and sbEditor exactly as they stand when the call is made,
     * so they must be set before calling.
     */
    private void getFTDTopLevelState(String missingFor, String missingGroup) {

        showProgressDialog();
        RestClient.get().getMissing_TL_State(loginInfo.getUSER_ID(),
                loginInfo.getUNIT(),
                loginInfo.getUSER_LEVEL(),
                missingFor, missingGroup, txtMissingDate.getText().toString(), sbEditor.toString(), getMissingTypeValue())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {

                                Log.e("getMissingFTDTLState", response.body().toString());

                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // The list is replaced, not cleared, before the status is checked.
                                // An error response therefore still leaves an empty list behind,
                                // while the adapter keeps the list it was given earlier.
                                arrMissingFTD_TL = new ArrayList<MissingFTD_TL_Data>();
                                if (jsonObject.getString(AppConstants.ResponseStatus.status)
                                        .equals(AppConstants.ResponseStatus.status_success)) {

                                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                                    if (jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject object = jsonArray.getJSONObject(i);

                                            // Only "Coo" users get per-response column headers.
                                            // Every other level shows all four comparison columns
                                            // with whatever labels they already carry.
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {

                                                // The column headers come from the first row alone.
                                                // Later rows are assumed to use the same COMP names,
                                                // and their names are not read for headers.
                                                if (i == 0) {

                                                    // A COMPn_NAME of "NA", in any case, hides both the
                                                    // DB and MS columns for that comparison together.
                                                    // The two layouts must stay in step.
                                                    if (object.getString("COMP1_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp1.setVisibility(View.GONE);
                                                        llMSComp1.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp1.setVisibility(View.VISIBLE);
                                                        llMSComp1.setVisibility(View.VISIBLE);

                                                        txtDBComp1.setText(object.getString("COMP1_NAME"));
                                                        txtMSComp1.setText(object.getString("COMP1_NAME"));
                                                    }

                                                    if (object.getString("COMP2_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp2.setVisibility(View.GONE);
                                                        llMSComp2.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp2.setVisibility(View.VISIBLE);
                                                        llMSComp2.setVisibility(View.VISIBLE);

                                                        txtDBComp2.setText(object.getString("COMP2_NAME"));
                                                        txtMSComp2.setText(object.getString("COMP2_NAME"));
                                                    }

                                                    if (object.getString("COMP3_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp3.setVisibility(View.GONE);
                                                        llMSComp3.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp3.setVisibility(View.VISIBLE);
                                                        llMSComp3.setVisibility(View.VISIBLE);

                                                        txtDBComp3.setText(object.getString("COMP3_NAME"));
                                                        txtMSComp3.setText(object.getString("COMP3_NAME"));
                                                    }

                                                    if (object.getString("COMP4_NAME").equalsIgnoreCase("NA")) {

                                                        llDBComp4.setVisibility(View.GONE);
                                                        llMSComp4.setVisibility(View.GONE);

                                                    } else {

                                                        llDBComp4.setVisibility(View.VISIBLE);
                                                        llMSComp4.setVisibility(View.VISIBLE);

                                                        txtDBComp4.setText(object.getString("COMP4_NAME"));
                                                        txtMSComp4.setText(object.getString("COMP4_NAME"));
                                                    }
                                                }

                                            } else {

                                                // This runs once per row, but it is idempotent, so
                                                // repeating it has no effect beyond the first pass.
                                                llDBComp1.setVisibility(View.VISIBLE);
                                                llMSComp1.setVisibility(View.VISIBLE);

                                                llDBComp2.setVisibility(View.VISIBLE);
                                                llMSComp2.setVisibility(View.VISIBLE);

                                                llDBComp3.setVisibility(View.VISIBLE);
                                                llMSComp3.setVisibility(View.VISIBLE);

                                                llDBComp4.setVisibility(View.VISIBLE);
                                                llMSComp4.setVisibility(View.VISIBLE);
                                            }


                                            // For "Coo" users, a hidden comparison stores the
                                            // literal "NA" instead of a converted value. The row
                                            // then never formats a COMPn field that may not hold a
                                            // number.
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {

                                                // Every row built here is a top-level row: level 0,
                                                // colour level0, not highlighted. Level 0 is what
                                                // routes a click to the first drill-down in
                                                // onStateClickListener.
                                                arrMissingFTD_TL.add(new MissingFTD_TL_Data(0,
                                                        object.getString("MISSING_SEGMENT"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        object.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP1")),
                                                        object.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP2")),
                                                        object.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP3")),
                                                        object.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(object.getString("COMP4")),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("DB"))),
                                                        R.color.level0,
                                                        1,
                                                        false));


                                            } else {

                                                arrMissingFTD_TL.add(new MissingFTD_TL_Data(0,
                                                        object.getString("MISSING_SEGMENT"),
                                                        object.getString("MISSING_TYPE"),
                                                        object.getString("MISSING_GROUP"),
                                                        "",
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP1"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP2"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP3"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("COMP4"))),
                                                        (AppConstants.convertValuesWithoutDec(object.getString("DB"))),
                                                        R.color.level0,
                                                        1,
                                                        false));
                                            }

                                        }

                                        // Index 0 only matters on the first build. If the adapter
                                        // already exists, this call takes the else branch and
                                        // inserts arrMissingFTD_TL.get(0).models after row 0
                                        // instead of showing the new list.
                                        setFtdTopLevelAdapter(0);
                                    }

                                    // An empty but successful data array skips the adapter call
                                    // and lands here, so the error text is shown instead of a
                                    // blank list.
                                    if (arrMissingFTD_TL.size() > 0) {
                                        rvMissing.setVisibility(View.VISIBLE);
                                        txtError.setVisibility(View.GONE);
                                    } else {
                                        rvMissing.setVisibility(View.GONE);
                                        txtError.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    rvMissing.setVisibility(View.GONE);
                                    txtError.setVisibility(View.VISIBLE);
                                    Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                rvMissing.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A network failure hides the list and shows both the error text and a
                        // toast, so an earlier result is not left on screen.
                        dismissProgressDialog();
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        rvMissing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                    }
                });
    }


    FTD_TL_Adapter ftd_tl_adapter;

    /**
     * Creates the adapter on first use. After that, it expands the row at index by inserting that
     * row's child models directly beneath it.
     */
    private void setFtdTopLevelAdapter(int index) {

        if (ftd_tl_adapter == null) {

            // The click handler routes by the row's level, the selected missing type and the
            // period. For "grc", switchGRCValue picks between state-to-client and client-to-state
            // paths. For every other type, switchPosition picks FTD, MTD or YTD. A switchPosition
            // outside 0 to 2 does nothing.
            ftd_tl_adapter = new FTD_TL_Adapter(this, new FTD_TL_Adapter.OnStateClickListener() {

                @Override
                public void onStateClickListener(int pos, MissingFTD_TL_Data model) {

                    Log.e("Click level", model.level + "");

                    if (model.level == 0) {

                        // The spinner's selected item must not be null here, or this throws while
                        // handling the click.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked())
                                getFTDTopLevelStateToClientL1(model, pos);
                            else
                                getFTDTopLevelClientToStateL1(model, pos);
                        } else {

                            if (switchPosition == 0)
                                getFTDTopLevelVerticalGroup(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelVerticalGroup(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelVerticalGroup(model, pos, "YTD");
                        }

                    } else if (model.level == 1) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            // With the GRC switch checked, level-1 rows have no next step, so
                            // clicks on them do nothing.
                            if (switchGRCValue.isChecked()) {

                            } else
                                getFTDTopLevelStateToClientL2(model, pos);

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelVertical(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelVertical(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelVertical(model, pos, "YTD");
                        }

                    } else if (model.level == 2) {
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            // With the GRC switch unchecked, level-2 rows do not expand.
                            if (switchGRCValue.isChecked())
                                getFTDTopLevelClientToStateL2(model, pos);
                            else {
                            }

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelSegment(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelSegment(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelSegment(model, pos, "YTD");
                        }

                    } else if (model.level == 3) {

                        // For "grc", rows at level 3 and deeper never expand, whatever the switch
                        // and period are.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {
                            if (switchPosition == 0)
                                getFTDTopLevelCategory(model, pos, "FTD");
                            else if (switchPosition == 1)
                                getFTDTopLevelCategory(model, pos, "MTD");
                            else if (switchPosition == 2)
                                getFTDTopLevelCategory(model, pos, "YTD");
                        }

                    } else if (model.level == 4) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {

                            // EDU rows take one extra step through the sub-category. That is why
                            // the client level is 5 here and 6 on the EDU path, and why the
                            // publication level is 6 versus 7.
                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                if (switchPosition == 0)
                                    getFTDTopLevelSubCategory(model, pos, "FTD");
                                else if (switchPosition == 1)
                                    getFTDTopLevelSubCategory(model, pos, "MTD");
                                else if (switchPosition == 2)
                                    getFTDTopLevelSubCategory(model, pos, "YTD");

                            } else {

                                if (switchPosition == 0)
                                    getFTDTopLevelClient(model, pos, "FTD", 5);
                                else if (switchPosition == 1)
                                    getFTDTopLevelClient(model, pos, "MTD", 5);
                                else if (switchPosition == 2)
                                    getFTDTopLevelClient(model, pos, "YTD", 5);
                            }
                        }

                    } else if (model.level == 5) {

                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")) {

                            if (switchGRCValue.isChecked()) {
                                if (switchPosition == 0) {

                                } else if (switchPosition == 1) {

                                } else if (switchPosition == 2) {

                                }

                            } else {
                            }

                        } else {

                            if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                if (switchPosition == 0)
                                    getFTDTopLevelClient(model, pos, "FTD", 6);
                                else if (switchPosition == 1)
                                    getFTDTopLevelClient(model, pos, "MTD", 6);
                                else if (switchPosition == 2)
                                    getFTDTopLevelClient(model, pos, "YTD", 6);
                            } else {
                                // For "lo", non-EDU rows stop at level 5. No publication level is
                                // fetched for them.
                                if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {

                                    if (switchPosition == 0)
                                        getFTDTopLevelPublication(model, pos, "FTD", 6);
                                    else if (switchPosition == 1)
                                        getFTDTopLevelPublication(model, pos, "MTD", 6);
                                    else if (switchPosition == 2)
                                        getFTDTopLevelPublication(model, pos, "YTD", 6);

                                }
                            }
                        }

                    } else if (model.level == 6) {

                        // Level 6 only expands EDU rows, into publications at level 7, and never
                        // for "lo". Any other level-6 click does nothing.
                        if (spnMissingType.getSelectedItem().toString().equalsIgnoreCase("grc")
                                && switchGRCValue.isChecked()) {

                            if (switchPosition == 0) {

                            } else if (switchPosition == 1) {

                            } else if (switchPosition == 2) {

                            }

                        } else {

                            if (!spnMissingType.getSelectedItem().toString().equalsIgnoreCase("lo")) {

                                if (model.MISSING_CATEGORY.equalsIgnoreCase("EDU")) {

                                    if (switchPosition == 0)
                                        getFTDTopLevelPublication(model, pos, "FTD", 7);
                                    else if (switchPosition == 1)
                                        getFTDTopLevelPublication(model, pos, "MTD", 7);
                                    else if (switchPosition == 2)
                                        getFTDTopLevelPublication(model, pos, "YTD", 7);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLongClickListener(int pos, MissingFTD_TL_Data model) {

                    // A long press toggles the highlight on that row alone and redraws only that
                    // position.
                    if (model.highlight)
                        model.highlight = false;
                    else
                        model.highlight = true;
                    ftd_tl_adapter.notifyItemChanged(pos);
                }
            });
            // Nested scrolling is turned off, so the list does not fight an enclosing scroll
            // container for scroll gestures.
            rvMissing.setAdapter(ftd_tl_adapter);
            rvMissing.setNestedScrollingEnabled(false);
            ftd_tl_adapter.setData(arrMissingFTD_TL);

        } else {

            // levelData.models must already hold the children fetched for this row, and index must
            // be a valid position in arrMissingFTD_TL.
            MissingFTD_TL_Data levelData = arrMissingFTD_TL.get(index);

            // The children go in right after the parent, which keeps each subtree contiguous. For
            // example, with 3 children under index 2, they take positions 3 to 5, and the old
            // position 3 moves to 6.
            arrMissingFTD_TL.addAll(index + 1, levelData.models);
            ftd_tl_adapter.notifyItemRangeInserted(index + 1, levelData.models.size());

            // items below the inserted children updated
            ftd_tl_adapter.notifyItemRangeChanged(index + levelData.models.size(), arrMissingFTD_TL.size()
                    - (index + levelData.models.size()));

            // This refreshes everything from the parent down to the end of the list, which covers
            // the narrower range notified above, so that rows bound to shifted positions rebind.
            ftd_tl_adapter.notifyItemRangeChanged(index, arrMissingFTD_TL.size() - index);
            // The row is marked OPENED only after its children have been inserted into the list.
            levelData.state = States.OPENED;
        }
    }

}
