/*
 * The constructor sets the label to All and fetches the edition list in the background. show then
 * builds a fresh dialog over whatever the list holds at that moment. getSelectedEditions reads the
 * label and the adapter of the last dialog to build the request value. A call to show made before
 * the fetch succeeds finds the list empty and shows the error text instead of a list.
 */
package com.pririno.sales.missing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.market_share.EditionsAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The edition filter of the report tabs: loads the user's editions, lets the user pick some in
 * dialog_edition, shows the pick on a label ("All" for none) and gives it as the request value.
 */
public class EditionPicker {

    private final TextView txtEdition;
    /**
     * Stays empty until a successful response with status success and non-null data replaces it;
     * any other outcome leaves it as it was.
     */
    private ArrayList<MarketShareEditions.Data> arrEditions = new ArrayList<>();
    /**
     * Created by show only when there are editions to list, and kept after the dialog closes, so
     * getSelectedEditions reads the choice made in the last dialog.
     */
    private EditionsAdapter editionsAdapter;

    public EditionPicker(TextView txtEdition, String userId) {
        this.txtEdition = txtEdition;
        txtEdition.setText("All");
        RestClient.get().getMarketShareEditions(userId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is parsed once as a JSONObject only to check the status field,
                        // then again with Gson into MarketShareEditions.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MarketShareEditions marketShareEditions = new Gson().fromJson(response.body().toString(), MarketShareEditions.class);
                            if (marketShareEditions.getData() != null) {
                                arrEditions = new ArrayList<>(marketShareEditions.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    // A missing status key, a null body or bad JSON ends up here and leaves
                    // arrEditions unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("getMarketShareEditions", "Error");
            }
        });
    }

    /**
     * "0" when the label reads All, else the picked editions quoted and joined: 'A','B'.
     */
    public String getSelectedEditions() {
        // The label check comes first, so after Clear the result is "0" whatever the adapter still
        // holds.
        if (editionsAdapter == null || txtEdition.getText().toString().trim().equalsIgnoreCase("All")
                || editionsAdapter.getSelectedEditionsList().isEmpty()) {
            return "0";
        }
        StringBuilder selEditions = new StringBuilder();
        for (MarketShareEditions.Data data : editionsAdapter.getSelectedEditionsList()) {
            // The comma goes before every entry but the first: editions A then B give 'A', then
            // 'A','B'.
            selEditions.append(selEditions.length() > 0 ? "," : "").append("'").append(data.getEdition()).append("'");
        }
        return selEditions.toString();
    }

    /**
     * Add and Clear close the dialog, set the label and run onChange.
     */
    public void show(Activity activity, final Runnable onChange) {
        final Dialog dialogEdition = new Dialog(activity, R.style.CustomDialog);
        dialogEdition.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEdition.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogEdition.setContentView(R.layout.dialog_edition);
        dialogEdition.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rvEdition = dialogEdition.findViewById(R.id.rvEdition);
        TextView txtEditionError = dialogEdition.findViewById(R.id.txtEditionError);
        // With no editions no new adapter is made, so editionsAdapter keeps the one from any
        // earlier dialog.
        if (arrEditions.size() > 0) {
            editionsAdapter = new EditionsAdapter(arrEditions, activity);
            rvEdition.setAdapter(editionsAdapter);
            rvEdition.addItemDecoration(new SimpleDividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
        }
        txtEditionError.setVisibility(arrEditions.isEmpty() ? View.VISIBLE : View.GONE);
        rvEdition.setVisibility(arrEditions.isEmpty() ? View.GONE : View.VISIBLE);

        // Clear unchecks every loaded edition and sets the label to All, so getSelectedEditions
        // then returns "0".
        dialogEdition.findViewById(R.id.btnClear).setOnClickListener(v -> {
            for (MarketShareEditions.Data data : arrEditions) {
                data.setChecked(false);
            }
            txtEdition.setText("All");
            dialogEdition.dismiss();
            onChange.run();
        });
        dialogEdition.findViewById(R.id.btnAdd).setOnClickListener(v -> {
            // The label joins the picked entries with commas; an empty pick falls back to All,
            // which getSelectedEditions reads as "0".
            String label = editionsAdapter == null ? "" : TextUtils.join(",", editionsAdapter.getSelectedEditionsList());
            txtEdition.setText(TextUtils.isEmpty(label) ? "All" : label);
            dialogEdition.dismiss();
            onChange.run();
        });
        // Close only dismisses: the label stays and onChange does not run.
        dialogEdition.findViewById(R.id.imgClose).setOnClickListener(v -> dialogEdition.dismiss());
        dialogEdition.show();
    }
}
