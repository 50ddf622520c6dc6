package com.pririno.sales.missing;

import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * This screen shows a drill-down tree of missing-report rows. Each drill-down request is guarded
 * by its own flag, so only one request of each kind runs at a time, while requests of different
 * kinds may overlap.
 */
public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

	private Login.Data loginInfo;
	@BindView(R.id.txtMissingDate)
	TextView txtMissingDate;
	/**
	 * These are the top-level rows. Each method takes position as an index into this list, so the
	 * list must not be reordered while a request is pending.
	 */
	ArrayList<MissingFTD_BL_Data> arrMissingFTD_BL = new ArrayList<>();

	/**
	 * This selects the report period used by the drill-down requests. 0 = FTD, 1 = MTD, 2 = YTD.
	 */
	int switchPosition = 0;
	StringBuilder sbEditor = new StringBuilder("0");
	boolean isStateToClientCalled = false;
	boolean isClientToStateCalled = false;
	boolean isPublicationCalled = false;

	private void getMTDYTDBottomLevelClientToStateL3(MissingFTD_BL_Data missingModel, int position) {
		String missingType = "";
		// switchPosition 0, 1 and 2 map to FTD, MTD and YTD. Any other value sends an empty type.
		if (switchPosition == 0)
			missingType = "FTD";
		else if (switchPosition == 1)
			missingType = "MTD";
		else if (switchPosition == 2)
			missingType = "YTD";
		if (!isStateToClientCalled) {
			isStateToClientCalled = true;
			showProgressDialog();
			// The literal "0" fills a fixed parameter slot. sbEditor starts as "0" and is sent as
			// text.
			final Call<JsonElement> responseCall = RestClient.get().getMissing_GRC_ClientToState(loginInfo.getUSER_ID(),
					loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
					missingType, missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), sbEditor.toString(), "0",
					missingModel.MISSING_SEGMENT_PARENT, missingModel.MISSING_CATEGORY_PARENT, getMissingTypeValue());
			// This logs the whole model at error level on every request.
			Log.e("C to S -  bl", " - " + new Gson().toJson(missingModel));
			responseCall.enqueue(new Callback<JsonElement>() {
				@Override
				public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
					try {
						// The guard flag is reset first, so a later parse error still lets the
						// user retry. The catch below only prints the trace and shows no toast.
						isStateToClientCalled = false;
						dismissProgressDialog();
						// A non-2xx response closes the dialog but shows no message.
						if (response.isSuccessful()) {
							JSONObject responseObject = new JSONObject(response.body().toString());
							if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
								JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
								if (data.length() > 0) {
									for (int i = 0; i < data.length(); i++) {
										JSONObject jsonObject = data.getJSONObject(i);
										// rows are appended to the tapped row's own models list,
										// so repeating the call adds duplicate children. Each row
										// is level 3, tinted level3, with the parent's
										// MISSING_CATEGORY carried down.
										arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(3,
												jsonObject.getString("CLIENT_NAME"), jsonObject.getString("MISSING_TYPE"),
												jsonObject.getString("MISSING_GROUP"), jsonObject.getString("MISSING_CATEGORY"),
												jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
												jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
												jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
												jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
												AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
												jsonObject.getString("SEGMENT"),
												missingModel.MISSING_CATEGORY, "", jsonObject.getString("CLIENT_ID"), R.color.level3, 0 , false));
									}
								}
								// The adapter is refreshed even when data is empty, so the tapped
								// row is redrawn with no children.
								setMTD_YTD_BL_Adapter(position);
							} else {
								Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
	 * Note the flag and method names are crossed: this method calls getMissing_GRC_StateToClient
	 * but guards it with isClientToStateCalled, while the ClientToState method uses
	 * isStateToClientCalled.
	 */
	private void getMTDYTDBottomLevelStateToClientL3(MissingFTD_BL_Data missingModel, int position) {
		String missingType = "";
		if (switchPosition == 0)
			missingType = "FTD";
		else if (switchPosition == 1)
			missingType = "MTD";
		else if (switchPosition == 2)
			missingType = "YTD";
		// The flag is cleared only inside onResponse or onFailure, so while a request is in flight
		// a second tap on this drill-down is silently ignored, with no queueing.
		if (!isClientToStateCalled) {
			isClientToStateCalled = true;
			showProgressDialog();
			final Call<JsonElement> responseCall = RestClient.get().getMissing_GRC_StateToClient(loginInfo.getUSER_ID(),
					loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(),
					missingType, missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.MISSING_SEGMENT,
					"0", sbEditor.toString(), missingModel.STATE_PUB, getMissingTypeValue());
			responseCall.enqueue(new Callback<JsonElement>() {
				@Override
				public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
					try {
						isClientToStateCalled = false;
						dismissProgressDialog();
						if (response.isSuccessful()) {
							JSONObject responseObject = new JSONObject(response.body().toString());
							if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
								JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
								if (data.length() > 0) {
									for (int i = 0; i < data.length(); i++) {
										JSONObject jsonObject = data.getJSONObject(i);
										arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(2,
												jsonObject.getString("STATE_PUB"), jsonObject.getString("MISSING_TYPE"),
												jsonObject.getString("MISSING_GROUP"), "",
												jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
												jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
												jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
												jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
												AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
												missingModel.MISSING_SEGMENT, "", jsonObject.getString("STATE_PUB"), R.color.level2, 1 , false));
										// Unit-wise rows are nested under the state row just added
										JSONArray jsonArray = jsonObject.getJSONArray("UNIT_WISE");
										// When UNIT_WISE is empty, the state row keeps an empty
										// child list. A missing UNIT_WISE key throws, and the
										// catch drops every row after it.
										if (jsonArray.length() > 0) {
											for (int j = 0; j < jsonArray.length(); j++) {
												JSONObject jObject = jsonArray.getJSONObject(j);
												// The unit rows are attached by index i, the
												// position of the state row in this response. That
												// holds only while the parent's models list was
												// empty before this loop; if it already held rows,
												// the units go under the wrong parent.
												arrMissingFTD_BL.get(position).models.get(i).models.add(new MissingFTD_BL_Data(3,
														jObject.getString("pub_unit"), jObject.getString("missingtype"),
														jObject.getString("mssgrp"), "",
														jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp1")),
														jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp2")),
														jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp3")),
														jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jObject.getString("comp4")),
														AppConstants.convertValuesWithoutDec(jObject.getString("db")), jObject.getString("missing_id"),
														jObject.getString("state_pub"), jObject.getString("pub_unit"), "", R.color.level3, 0 , false));
											}
										}
									}
								}
								setMTD_YTD_BL_Adapter(position);
							} else {
								Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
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
					Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * level is passed straight through as the level of each new row, so the child rows take the
	 * caller's level rather than the parent's level plus one.
	 */
	private void getMTDYTDBottomLevelPublication(MissingFTD_BL_Data missingModel, int position, String missingFor, int level) {
		if (!isPublicationCalled) {
			isPublicationCalled = true;
			showProgressDialog();
			Call<JsonElement> responseCall = null;

			// A level-3 caller drills in by its own client and category. Other levels prefer the
			// parent segment and category when MISSING_SEGMENT_PARENT is set, and otherwise fall
			// back to the model's own client and category.
			if (level == 3) {
				responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
						loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
						missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.CLIENT_NAME,
						missingModel.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
			} else {
				if (!TextUtils.isEmpty(missingModel.MISSING_SEGMENT_PARENT)) {
					responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
							loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
							missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.MISSING_SEGMENT_PARENT,
							missingModel.MISSING_CATEGORY_PARENT, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
				} else {
					responseCall = RestClient.get().getMissing_MTD_YTD_BL_Publication(loginInfo.getUSER_ID(),
							loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), missingFor,
							missingModel.MISSING_GROUP, txtMissingDate.getText().toString(), missingModel.CLIENT_NAME,
							missingModel.MISSING_CATEGORY, sbEditor.toString(), getMissingTypeValue(), missingModel.CLIENT_ID);
				}
			}
			Log.e("Publication bl", level + " - " + new Gson().toJson(missingModel));
			responseCall.enqueue(new Callback<JsonElement>() {
				@Override
				public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
					try {
						isPublicationCalled = false;
						dismissProgressDialog();
						if (response.isSuccessful()) {
							JSONObject responseObject = new JSONObject(response.body().toString());
							if (responseObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
								JSONArray data = responseObject.getJSONArray(AppConstants.ResponseStatus.data);
								if (data.length() > 0) {
									for (int i = 0; i < data.length(); i++) {
										JSONObject jsonObject = data.getJSONObject(i);
										// Publication rows leave group and category empty and use
										// the shorter constructor, always coloured level3 with 0
										// in the following int slot.
										arrMissingFTD_BL.get(position).models.add(new MissingFTD_BL_Data(level ,
												jsonObject.getString("PUBLICATION_UNIT"), jsonObject.getString("MISSING_TYPE"),
												"", "",
												jsonObject.getString("COMP1_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP1")),
												jsonObject.getString("COMP2_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP2")),
												jsonObject.getString("COMP3_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP3")),
												jsonObject.getString("COMP4_NAME").equalsIgnoreCase("NA") ? "NA" : AppConstants.convertValuesWithoutDec(jsonObject.getString("COMP4")),
												AppConstants.convertValuesWithoutDec(jsonObject.getString("DB")), jsonObject.getString("MISSING_ID"),
												R.color.level3, 0 , false));
									}
								}
								setMTD_YTD_BL_Adapter(position);
							} else {
								Toast.makeText(MissingActivity.this, responseObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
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
}
